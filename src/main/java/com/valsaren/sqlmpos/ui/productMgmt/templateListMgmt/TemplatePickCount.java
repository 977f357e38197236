/*
 * Mutable holder pairing a template code with an integer count.
 */
package com.valsaren.sqlmpos.ui.productMgmt.templateListMgmt;

class TemplatePickCount{
    public String code;
    public int count;
    public TemplatePickCount(){

    }
}
