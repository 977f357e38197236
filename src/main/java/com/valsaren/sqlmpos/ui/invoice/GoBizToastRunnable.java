/*
 * Shows a result message, passed in by the caller, as a short toast on the listener's fragment.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.util.Log;
import android.widget.Toast;

/** Shows the GoBiz result message. */
class GoBizToastRunnable implements Runnable {
    final GoBizResultListener listener;
    final String resultMessage;
    GoBizToastRunnable(GoBizResultListener listener, String resultMessage) {
        this.listener = listener;
        this.resultMessage = resultMessage;
    }

    @Override
    public void run() {
        // Any failure, such as requireContext on a detached fragment, is only logged under the
        // "M1result GoBiz" tag, so run never throws.
        try {
            Toast.makeText(listener.fragment.requireContext(), resultMessage, Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            Log.d("M1result GoBiz",e.toString());
        }
    }
}
