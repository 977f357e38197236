/*
 * Handles any exception thrown while reading or acting on a successful void response. On the UI
 * thread it dismisses the loading dialog and, when the fragment's view exists, shows a short
 * toast: the void-failed message, a colon, then the exception text.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.util.Log;
import android.widget.Toast;

import com.valsaren.sqlmpos.R;

class ShowVoidExceptionRunnable implements Runnable {
    final VoidIpayCallback callback;
    final Exception error;

    ShowVoidExceptionRunnable(final VoidIpayCallback callback, final Exception error) {
        super();
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        try {
            this.callback.parent.clickListener.fragment.loadingDialog.dismissWithAnimation();
            if (this.callback.parent.clickListener.fragment.getView() != null) {
                Toast.makeText(this.callback.parent.clickListener.fragment.requireContext(), this.callback.parent.clickListener.fragment.getString(R.string.string_generalVoidFail) + " : " + this.error.toString(), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception ex) {
            // Errors in this handler are logged under the runOnUiThread tag and otherwise ignored.
            Log.d("runOnUiThread", ex.toString());
        }
    }
}
