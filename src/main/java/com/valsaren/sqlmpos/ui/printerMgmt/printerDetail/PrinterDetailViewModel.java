/*
 * Plain holder for printer-detail state: one printer entity, a new-printer flag and a printer
 * list, with no methods.
 */
package com.valsaren.sqlmpos.ui.printerMgmt.printerDetail;

import androidx.lifecycle.ViewModel;

import com.valsaren.sqlmpos.database.Printer.PrinterEntity;

import java.util.ArrayList;

public class PrinterDetailViewModel extends ViewModel {
    public PrinterEntity Printer;
    public boolean newPrinter;

    ArrayList<PrinterEntity> printerEntityArrayList;


}
