/*
 * Receives a MyDebit result broadcast for HomeFragment, unregisters the receiver the fragment
 * keeps in br_M1MyDebit and logs the arrival. The MyDebit listeners and tasks reach homeFragment
 * through this object.
 */
package com.valsaren.sqlmpos.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class MyDebitReceiver extends BroadcastReceiver {
    final HomeFragment homeFragment;

    MyDebitReceiver(HomeFragment hostFragment) {
        this.homeFragment = hostFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (homeFragment.br_M1MyDebit != null) {
            // unregisterReceiver throws for a receiver that is not registered; such a failure is
            // only logged.
            try {
                homeFragment.requireActivity().unregisterReceiver(homeFragment.br_M1MyDebit);
            } catch (Exception e) {
                Log.d("unregisterReceiver", e.toString());
            }
        }
        intent.getAction();
        Log.d("M1result #######", "MyDebit");
    }
}
