/*
 * Shows resultMessage as a short Toast through the HomeFragment held by a MyDebitReceiver.
 * requireContext throws once the fragment is detached; that or any other exception is only logged.
 */
package com.valsaren.sqlmpos.ui.home;

import android.util.Log;
import android.widget.Toast;

class MyDebitToastTask implements Runnable {
    final MyDebitReceiver receiver;
    final String resultMessage;

    MyDebitToastTask(MyDebitReceiver receiver, String resultMessage) {
        this.receiver = receiver;
        this.resultMessage = resultMessage;
    }

    @Override
    public void run() {
        try {
            Toast.makeText(receiver.homeFragment.requireContext(), resultMessage,
                    Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.d("M1result MyDebit", e.toString());
        }
    }
}
