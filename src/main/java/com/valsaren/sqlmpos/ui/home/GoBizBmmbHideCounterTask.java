/*
 * Posted to the UI thread by GoBizBmmbSettlementTask after closeCounter returns; it hides the
 * open-counter loading indicator and shows the open-counter view again.
 */
package com.valsaren.sqlmpos.ui.home;

import android.util.Log;
import android.view.View;

class GoBizBmmbHideCounterTask implements Runnable {
    final GoBizBmmbSettlementTask settlementTask;
    GoBizBmmbHideCounterTask(GoBizBmmbSettlementTask settlementTask) {
        this.settlementTask = settlementTask;
    }
    @Override
    public void run() {
        // Any exception from these view calls is logged and dropped, so the posted runnable cannot
        // crash the UI thread.
        try {
            settlementTask.listener.receiver.homeFragment.binding.homeOpencounterAvi.smoothToHide();
            settlementTask.listener.receiver.homeFragment.binding.homeOpenCounter.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.d("CounterFragment", e.toString());
        }
    }
}
