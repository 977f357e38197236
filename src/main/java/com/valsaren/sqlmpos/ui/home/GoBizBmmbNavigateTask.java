/*
 * Runs on the UI thread after the Bmmb settlement thread has finished. If the profile no longer
 * marks the counter as opening, it opens the settlement screen for the last closed counter and
 * asks for automatic posting and printing.
 */
package com.valsaren.sqlmpos.ui.home;

import android.os.Bundle;

import androidx.navigation.NavOptions;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.counter.CounterValue;

class GoBizBmmbNavigateTask implements Runnable {
    final GoBizBmmbClickListener listener;
    GoBizBmmbNavigateTask(GoBizBmmbClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        // While counterOpening is true, nothing is set and no navigation happens.
        if (!((MainActivity) listener.receiver.homeFragment.requireActivity()).mainViewModel.POSProfile.counterOpening) {
            Bundle bundle = new Bundle();
            // ClosedNo comes from lastCounter.closeNo; popUpTo nav_counter, not inclusive, keeps
            // the counter screen under settlement on the back stack.
            bundle.putString("ClosedNo", listener.receiver.homeFragment.lastCounter.closeNo);
            bundle.putBoolean("AutoPost", true);
            bundle.putBoolean("AutoPrint", true);

            ((MainActivity) listener.receiver.homeFragment.requireActivity()).mainViewModel.lastTab = CounterValue.CounterTab;
            ((MainActivity) listener.receiver.homeFragment.requireActivity()).navController.navigate(R.id.nav_settlement, bundle, new NavOptions.Builder().setPopUpTo(R.id.nav_counter, false).build());
        }
    }
}
