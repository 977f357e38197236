/*
 * Shows resultMessage as a short Toast through the HomeFragment held by a GoBizReceiver.
 * requireContext throws once the fragment is detached; that or any other exception is only logged.
 */
package com.valsaren.sqlmpos.ui.home;

import android.util.Log;
import android.widget.Toast;

class GoBizToastTask implements Runnable {
    final GoBizReceiver receiver;
    final String resultMessage;

    GoBizToastTask(GoBizReceiver receiver, String resultMessage) {
        this.receiver = receiver;
        this.resultMessage = resultMessage;
    }

    @Override
    public void run() {
        try {
            Toast.makeText(receiver.homeFragment.requireContext(), resultMessage,
                    Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.d("M1result GoBiz", e.toString());
        }
    }
}
