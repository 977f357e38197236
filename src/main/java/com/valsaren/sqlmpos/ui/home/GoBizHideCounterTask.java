/*
 * Posted to the UI thread by GoBizSettlementTask after closeCounter returns; it hides the
 * open-counter loading indicator and makes the open-counter view visible again.
 */
package com.valsaren.sqlmpos.ui.home;

import android.util.Log;
import android.view.View;

class GoBizHideCounterTask implements Runnable {
    final GoBizSettlementTask settlementTask;
    GoBizHideCounterTask(GoBizSettlementTask settlementTask) {
        this.settlementTask = settlementTask;
    }
    @Override
    public void run() {
        // Any exception from these view calls is logged and swallowed, so the posted runnable
        // cannot crash the UI thread.
        try {
            settlementTask.listener.receiver.homeFragment.binding.homeOpencounterAvi.smoothToHide();
            settlementTask.listener.receiver.homeFragment.binding.homeOpenCounter.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.d("CounterFragment", e.toString());
        }
    }
}
