/*
 * Holds the draft stock group entity for the creation form across fragment recreation.
 */
package com.valsaren.sqlmpos.ui.productMgmt.stockGroup;

import androidx.lifecycle.ViewModel;

import com.valsaren.sqlmpos.database.StockGroup.StockGroupEntity;

public class NewStockGroupViewModel extends ViewModel {
    StockGroupEntity stockGroup;
}
