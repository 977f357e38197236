/*
 * Handles the confirm click of a Sweetalert dialog tied to a MyDebitReceiver. It dismisses the
 * dialog and defers to settlementBmmbCard when a Bmmb card settlement is pending. Otherwise it
 * locks orientation, runs MyDebitSettlementTask on a new thread, waits for it, unlocks orientation
 * and posts MyDebitNavigateTask to the UI thread.
 */
package com.valsaren.sqlmpos.ui.home;

import android.util.Log;
import android.widget.Toast;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;

import taimoor.sultani.sweetalert2.Sweetalert;

class MyDebitClickListener implements Sweetalert.OnSweetClickListener {
    /**
     * The route to the HomeFragment whose flag, binding and activity every step uses.
     */
    final MyDebitReceiver receiver;

    MyDebitClickListener(MyDebitReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(Sweetalert sDialog) {
        sDialog.dismissWithAnimation();

        // Only the Bmmb flag is checked; the MyDebit flag is not consulted here.
        if (receiver.homeFragment.needSettlementBmmbCard) {
            receiver.homeFragment.settlementBmmbCard();
        } else {
            ((MainActivity) receiver.homeFragment.requireActivity()).lockOrientation();
            Thread threadSettlement = new Thread(new MyDebitSettlementTask(this));
            threadSettlement.start();
            try {
                // join holds this method until closeCounter has returned, so navigation never
                // starts early.
                threadSettlement.join();
            } catch (InterruptedException e) {
                Log.d("HomeFragment", "threadSettlement interrupted: " + e);
                // Restores the interrupt flag and unlocks orientation, since it was locked before
                // the thread started.
                Thread.currentThread().interrupt();
                ((MainActivity) receiver.homeFragment.requireActivity()).unlockOrientation();
                Toast.makeText(receiver.homeFragment.requireActivity(), receiver.homeFragment.getString(R.string.string_generalError), Toast.LENGTH_SHORT).show();
                return;
            }
            ((MainActivity) receiver.homeFragment.requireActivity()).unlockOrientation();
            receiver.homeFragment.requireActivity().runOnUiThread(new MyDebitNavigateTask(this));
        }
    }

}
