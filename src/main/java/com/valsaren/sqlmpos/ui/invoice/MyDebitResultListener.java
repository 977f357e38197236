package com.valsaren.sqlmpos.ui.invoice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valsaren.sqlmpos.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Receives the MyDebit void result for the bill shown in InvoiceFragment. It handles one delivery:
 * the result message is toasted, and result code 0 voids the bill in memory and in the database,
 * refreshes the title, reprints and posts it, the same steps as the e-wallet void.
 */
class MyDebitResultListener extends BroadcastReceiver {
    final InvoiceFragment fragment;

    MyDebitResultListener(InvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            fragment.requireActivity().unregisterReceiver(this);
        } catch (Exception e) {
            Log.d("unregisterReceiver", e.toString());
        }
        Log.d("M1result #######", "MyDebit");
        // A missing result code counts as failure; only 0 voids the bill.
        final int resultCode = intent.getIntExtra("resultCode", -1);
        if (intent.hasExtra("resultMessage")) {
            fragment.requireActivity().runOnUiThread(new MyDebitToastRunnable(this, intent.getStringExtra("resultMessage")));
        }
        if (resultCode != 0) {
            return;
        }
        try {
            fragment.curBill.void_respone = "";
            fragment.curBill.voided = true;
            fragment.curBill.voidCashier = ((MainActivity) fragment.requireActivity()).mainViewModel.POSProfile.cashier;
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());
            fragment.curBill.voidDatetime = format.format(date);
            // Printing and posting below read the voided row, so the save is waited for.
            Thread saveThread = new Thread(new MyDebitVoidSaveRunnable(this, format, date));
            saveThread.start();
            saveThread.join();
            fragment.requireActivity().runOnUiThread(new MyDebitUiUpdateRunnable(this));
            fragment.printInvoice(false);
            fragment.postBillToServer();
            fragment.requireActivity().runOnUiThread(new MyDebitSuccessRunnable(this));
        } catch (Exception e) {
            Log.d("M1result MyDebit", e.toString());
        }
    }
}
