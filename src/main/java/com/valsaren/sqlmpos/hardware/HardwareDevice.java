/*
 * Declares the operations a hardware backend offers: setup with a Context, invoice and settlement
 * printing from a MainActivity, and scanning. Unlike POSDevice's static methods, implementations
 * receive no PrinterEntity or tax summary.
 */
package com.valsaren.sqlmpos.hardware;

import android.content.Context;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.ui.utills.CollectedPayment;

import java.util.ArrayList;

public interface HardwareDevice {
    void initialize(Context context);

    void printInvoice(final MainActivity act, BillEntity bill, BillRemarkEntity billRemark, ArrayList<BillDetailEntity> billDetailEntityArrayList);

    void printSettlement(final MainActivity act, CounterEntity settlement, ArrayList<CollectedPayment> paymentList);

    /**
     * Returns the scanned content as a String rather than delivering it to a Fragment.
     */
    String scan();
}
