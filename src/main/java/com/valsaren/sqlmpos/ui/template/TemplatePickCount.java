/*
 * Plain mutable holder pairing a code string with an integer count.
 */
package com.valsaren.sqlmpos.ui.template;

class TemplatePickCount {
    public String code;
    public int count;
}
