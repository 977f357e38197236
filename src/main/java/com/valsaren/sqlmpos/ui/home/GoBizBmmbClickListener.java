/*
 * Handles the confirm click of a Sweetalert dialog tied to a GoBizReceiver. It dismisses the
 * dialog and hands off to the fragment's own settlement routine if a MyDebit or Bmmb card
 * settlement is pending. Otherwise it locks orientation, runs GoBizBmmbSettlementTask on a new
 * thread, waits for it to end, unlocks orientation and posts GoBizBmmbNavigateTask to the UI
 * thread.
 */
package com.valsaren.sqlmpos.ui.home;

import android.util.Log;
import android.widget.Toast;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;

import taimoor.sultani.sweetalert2.Sweetalert;

class GoBizBmmbClickListener implements Sweetalert.OnSweetClickListener {
    /**
     * Reached through to get the HomeFragment whose flags, binding and activity every step uses.
     */
    final GoBizReceiver receiver;

    GoBizBmmbClickListener(GoBizReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(Sweetalert sDialog) {
        sDialog.dismissWithAnimation();

        // MyDebit is checked first, so when both flags are set only settlementM1MyDebit runs.
        if (receiver.homeFragment.needSettlementMyDebit) {
            receiver.homeFragment.settlementM1MyDebit();
        } else if (receiver.homeFragment.needSettlementBmmbCard) {
            receiver.homeFragment.settlementBmmbCard();
        } else {
            ((MainActivity) receiver.homeFragment.requireActivity()).lockOrientation();
            Thread threadSettlement = new Thread(new GoBizBmmbSettlementTask(this));
            threadSettlement.start();
            try {
                // join blocks this method until closeCounter has returned, so navigation never
                // starts before the counter is closed.
                threadSettlement.join();
            } catch (InterruptedException e) {
                Log.d("HomeFragment", "threadSettlement interrupted: " + e);
                // The interrupt flag is restored for callers up the stack, and orientation is
                // unlocked here too because it was locked before the thread started.
                Thread.currentThread().interrupt();
                ((MainActivity) receiver.homeFragment.requireActivity()).unlockOrientation();
                Toast.makeText(receiver.homeFragment.requireActivity(), receiver.homeFragment.getString(R.string.string_generalError), Toast.LENGTH_SHORT).show();
                return;
            }
            ((MainActivity) receiver.homeFragment.requireActivity()).unlockOrientation();
            receiver.homeFragment.requireActivity().runOnUiThread(new GoBizBmmbNavigateTask(this));
        }
    }
}
