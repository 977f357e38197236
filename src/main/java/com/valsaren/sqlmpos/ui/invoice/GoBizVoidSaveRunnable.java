/*
 * Persists the void of the fragment's current bill. It reloads the stored row by bill number,
 * marks it voided with the profile's cashier and the time passed in, saves it, and then lets the
 * fragment record a cash refund if one applies.
 */
package com.valsaren.sqlmpos.ui.invoice;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Saves the voided GoBiz bill to the database. */
class GoBizVoidSaveRunnable implements Runnable {
    final GoBizResultListener listener;
    final SimpleDateFormat format;
    final Date date;

    GoBizVoidSaveRunnable(GoBizResultListener listener, SimpleDateFormat format, Date date) {
        this.listener = listener;
        this.format = format;
        this.date = date;
    }

    @Override
    public void run() {
        // The stored copy is reloaded and edited instead of saving curBill itself, so only the
        // void fields written below change on it.
        BillEntity bill = PosSysDatabase.getInstance(listener.fragment.getContext()).IOHDDao().findWithBillNo(listener.fragment.curBill.billNo);
        bill.voided = true;
        bill.voidCashier = ((MainActivity) listener.fragment.requireActivity()).mainViewModel.POSProfile.cashier;
        // The void time comes from the date and format given to the constructor, so the caller
        // fixes both the moment and the pattern.
        bill.voidDatetime = format.format(date);
        bill.void_respone = "";
        PosSysDatabase.getInstance(listener.fragment.getContext()).IOHDDao().update(bill);
        // The refund step runs after update and gets the same edited object.
        listener.fragment.recordVoidCashRefundIfNeeded(bill);
    }
}
