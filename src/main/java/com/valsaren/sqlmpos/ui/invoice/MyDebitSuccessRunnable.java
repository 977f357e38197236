/*
 * Shows a short toast on the listener's fragment saying the void succeeded.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.util.Log;
import android.widget.Toast;

import com.valsaren.sqlmpos.R;

/** Tells the cashier the MyDebit void succeeded. */
class MyDebitSuccessRunnable implements Runnable {
    final MyDebitResultListener listener;

    MyDebitSuccessRunnable(MyDebitResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // A failure such as requireContext on a detached fragment is logged under the
        // CounterFragment tag and swallowed, so run never throws.
        try {
            Toast.makeText(listener.fragment.requireContext(), listener.fragment.getString(R.string.string_generalVoidSuccessfully), Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            Log.d("CounterFragment",e.toString());
        }
    }
}
