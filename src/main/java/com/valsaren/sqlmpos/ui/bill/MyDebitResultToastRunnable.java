/*
 * Shows a short toast with the MyDebit result message on the owning BillFragment.
 */
package com.valsaren.sqlmpos.ui.bill;

import android.util.Log;
import android.widget.Toast;

class MyDebitResultToastRunnable implements Runnable {
    final BillFragment owner;
    final String resultMessage;

    MyDebitResultToastRunnable(BillFragment owner, String resultMessage) {
        this.owner = owner;
        this.resultMessage = resultMessage;
    }

    @Override
    public void run() {
        try {
            // Duration 0 is Toast.LENGTH_SHORT. If the fragment is not attached, requireContext
            // throws and the exception is logged instead of shown.
            Toast.makeText(
                    owner.requireContext(),
                    this.resultMessage,
                    0
            ).show();
        } catch (Exception e) {
            Log.d("M1result MyDebit", e.toString());
        }

    }
}
