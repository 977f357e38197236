/*
 * Reports a void request whose HTTP status was not successful. On the UI thread it dismisses the
 * loading dialog and, when the fragment still has a view, shows the plain void-failed toast with
 * no detail.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.util.Log;
import android.widget.Toast;

import com.valsaren.sqlmpos.R;

class ShowVoidHttpErrorRunnable implements Runnable {
    final VoidIpayCallback callback;

    ShowVoidHttpErrorRunnable(final VoidIpayCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            this.callback.parent.clickListener.fragment.loadingDialog.dismissWithAnimation();
            // The view check keeps requireContext() from being called after the fragment's view is
            // destroyed.
            if (this.callback.parent.clickListener.fragment.getView() != null) {
                Toast.makeText(this.callback.parent.clickListener.fragment.requireContext(), this.callback.parent.clickListener.fragment.getString(R.string.string_generalVoidFail), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception ex) {
            Log.d("runOnUiThread", ex.toString());
        }
    }
}
