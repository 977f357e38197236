package com.valsaren.sqlmpos.ui.cashpay;

import android.content.Context;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.ui.utills.BillSaveHelper;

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
        BillSaveHelper.saveClosedBillInCurrentTransaction(appContext, mainActivity, newbill,
                fragment.billItemList, fragment.billRemark, fragment.stockTransArrayList,
                fragment.OnHold, fragment.OnHoldNo);
    }
}
