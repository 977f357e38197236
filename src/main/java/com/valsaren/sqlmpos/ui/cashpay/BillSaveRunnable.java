/*
 * Writes a finished cash bill to the local database on whatever thread runs it, reading the item
 * lines, remark, stock moves and on-hold data from the fragment it was given. It first passes the
 * bill number to DocNoHandler.updateBillNo, then inserts the header only if no bill with that
 * number exists. After a successful insert it adds the details, upserts the remark, adds the stock
 * moves, removes the held bill when there is one, and calls saveInfoNoThread. A duplicate bill
 * number skips every write after the header check.
 */
package com.valsaren.sqlmpos.ui.cashpay;

import android.content.Context;
import android.util.Log;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.ui.utills.DocNoHandler;

// Saves a closed cash bill with its details, remark and stock moves, then clears the on-hold record
class BillSaveRunnable implements Runnable {
    final CashPayFragment fragment;
    final MainActivity mainActivity;
    final BillEntity newbill;
    final Context appContext;

    BillSaveRunnable(final CashPayFragment fragment, final MainActivity mainActivity,
                     final BillEntity newbill, final Context appContext) {
        this.fragment = fragment;
        this.mainActivity = mainActivity;
        this.newbill = newbill;
        this.appContext = appContext;
    }

    @Override
    public void run() {
        DocNoHandler.updateBillNo(mainActivity, newbill.billNo);
        final boolean inserted = PosSysDatabase.getInstance(appContext)
                .IOHDDao()
                .insertIfBillNoAbsent(newbill);
        if (!inserted) {
            Log.w("CashPay", "Bill already exists, skip duplicate insert: " + newbill.billNo);
        } else {
            final String billNo = newbill.billNo;
            // The detail lines arrive from JSON in the fragment, so each one is given the header's
            // bill number here before insertion.
            for (final BillDetailEntity billDetailEntity : fragment.billItemList) {
                billDetailEntity.billNo = billNo;
            }
            PosSysDatabase.getInstance(appContext)
                    .IODTDao()
                    .insertAll(fragment.billItemList);
            PosSysDatabase.getInstance(appContext)
                    .billRemarkDAO()
                    .upsertByBillNo(fragment.billRemark);
            PosSysDatabase.getInstance(appContext)
                    .stockTransDAO()
                    .insertAll(fragment.stockTransArrayList);

            //delete old billOnHold
            if (fragment.OnHold) {
                PosSysDatabase.getInstance(appContext).OnHoldDao().deleteWithOnHoldNo(fragment.OnHoldNo);
                PosSysDatabase.getInstance(appContext).OnHoldDetailDao().deletAllwithOnHoldNo(fragment.OnHoldNo);
            }
            mainActivity.saveInfoNoThread();
        }
    }
}
