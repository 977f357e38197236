/*
 * Posted to the UI thread by MyDebitSettlementTask after closeCounter returns; it hides the
 * open-counter loading indicator and makes the open-counter view visible again.
 */
package com.valsaren.sqlmpos.ui.home;

import android.util.Log;
import android.view.View;

class MyDebitHideCounterTask implements Runnable {
    final MyDebitSettlementTask settlementTask;
    MyDebitHideCounterTask(MyDebitSettlementTask settlementTask) {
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
