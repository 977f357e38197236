/*
 * Shows a short toast on the listener's fragment saying the void succeeded; requireContext throws
 * IllegalStateException if the fragment is no longer attached.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.widget.Toast;

import com.valsaren.sqlmpos.R;

/** Tells the cashier the GoBiz void succeeded. */
class GoBizSuccessRunnable implements Runnable {
    final GoBizResultListener listener;

    GoBizSuccessRunnable(GoBizResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Toast.makeText(listener.fragment.requireContext(), listener.fragment.getString(R.string.string_generalVoidSuccessfully), Toast.LENGTH_SHORT).show();
    }
}
