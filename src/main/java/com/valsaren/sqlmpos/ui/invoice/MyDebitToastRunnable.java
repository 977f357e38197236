/*
 * Shows a result message, passed in by the caller, as a short toast on the listener's fragment.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.util.Log;
import android.widget.Toast;

/** Shows the MyDebit result message. */
class MyDebitToastRunnable implements Runnable {
    final MyDebitResultListener listener;
    final String resultMessage;
    MyDebitToastRunnable(MyDebitResultListener listener, String resultMessage) {
        this.listener = listener;
        this.resultMessage = resultMessage;
    }

    @Override
    public void run() {
        // Any failure, such as requireContext on a detached fragment, is only logged under the
        // "M1result MyDebit" tag, so nothing escapes run.
        try {
            Toast.makeText(listener.fragment.requireContext(), resultMessage, Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            Log.d("M1result MyDebit",e.toString());
        }
    }
}
