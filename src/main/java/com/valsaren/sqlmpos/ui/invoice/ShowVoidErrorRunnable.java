/*
 * Runs on the UI thread when the void request fails at the network level. It closes the loading
 * dialog and, if the fragment still has a view, shows a short void-failed toast with the
 * IOException text appended directly after the message.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.util.Log;
import android.widget.Toast;

import com.valsaren.sqlmpos.R;

import java.io.IOException;

class ShowVoidErrorRunnable implements Runnable {
    final VoidIpayCallback callback;
    final IOException error;

    ShowVoidErrorRunnable(final VoidIpayCallback callback, final IOException error) {
        super();
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        try {
            this.callback.parent.clickListener.fragment.loadingDialog.dismissWithAnimation();
            // Skipping the toast when the view is gone avoids calling requireContext() on a
            // fragment that may no longer be attached.
            if (this.callback.parent.clickListener.fragment.getView() != null) {
                Toast.makeText(this.callback.parent.clickListener.fragment.requireContext(), this.callback.parent.clickListener.fragment.getString(R.string.string_generalVoidFail) + this.error.toString(), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception ex) {
            Log.d("runOnUiThread", ex.toString());
        }
    }
}
