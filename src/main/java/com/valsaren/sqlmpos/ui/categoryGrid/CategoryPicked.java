/*
 * Pairs a category key with the number of picks made in it.
 */
package com.valsaren.sqlmpos.ui.categoryGrid;

public class CategoryPicked {
    public  String category;
    public  int count;
}
