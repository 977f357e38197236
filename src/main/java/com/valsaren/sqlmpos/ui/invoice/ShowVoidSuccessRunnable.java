/*
 * Shows a short void-succeeded toast on the UI thread. It is posted last in the accepted-void
 * path, after the save, the title update, optional printing and posting the bill; the dialog was
 * already dismissed by the title update.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.util.Log;
import android.widget.Toast;

import com.valsaren.sqlmpos.R;

class ShowVoidSuccessRunnable implements Runnable {
    final VoidIpayCallback callback;

    ShowVoidSuccessRunnable(final VoidIpayCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Toast.makeText(this.callback.parent.clickListener.fragment.requireContext(), this.callback.parent.clickListener.fragment.getString(R.string.string_generalVoidSuccessfully), Toast.LENGTH_SHORT).show();
        }
        catch (Exception ex) {
            Log.d("runOnUiThread", ex.toString());
        }
    }
}
