/*
 * Reports a void the server answered but did not accept, meaning it had no Status element or a
 * non-zero Status. It dismisses the loading dialog and shows the same plain void-failed toast as
 * the HTTP error case.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.util.Log;
import android.widget.Toast;

import com.valsaren.sqlmpos.R;

class ShowVoidRejectedRunnable implements Runnable {
    final VoidIpayCallback callback;

    ShowVoidRejectedRunnable(final VoidIpayCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            this.callback.parent.clickListener.fragment.loadingDialog.dismissWithAnimation();
            if (this.callback.parent.clickListener.fragment.getView() != null) {
                Toast.makeText(this.callback.parent.clickListener.fragment.requireContext(), this.callback.parent.clickListener.fragment.getString(R.string.string_generalVoidFail), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception ex) {
            // Exceptions here are only logged.
            Log.d("runOnUiThread", ex.toString());
        }
    }
}
