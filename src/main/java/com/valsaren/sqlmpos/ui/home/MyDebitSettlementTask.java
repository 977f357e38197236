/*
 * Body of the worker thread started by MyDebitClickListener. It loads the records stored under the
 * profile's current closedNo, passes them to HomeFragment.closeCounter, then posts
 * MyDebitHideCounterTask to the UI thread. The listener joins this thread, so its navigation step
 * starts only after this method returns.
 */
package com.valsaren.sqlmpos.ui.home;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.database.PosSysDatabase;

import java.util.ArrayList;

class MyDebitSettlementTask implements Runnable {
    final MyDebitClickListener listener;

    MyDebitSettlementTask(MyDebitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Close the counter with all records of the current closed number, then restore the UI
        ArrayList listIoh = new ArrayList<>(PosSysDatabase.getInstance(listener.receiver.homeFragment.getContext()).IOHDDao().findWithClosedNo(((MainActivity) listener.receiver.homeFragment.requireActivity()).mainViewModel.POSProfile.closedNo));
        // closeCounter gets a new ArrayList built from the DAO result, not the DAO's own list.
        listener.receiver.homeFragment.closeCounter(listIoh);
        listener.receiver.homeFragment.requireActivity().runOnUiThread(new MyDebitHideCounterTask(this));

        boolean linkServer = ((MainActivity) listener.receiver.homeFragment.requireActivity()).mainViewModel.POSProfile.linkServer;
    }
}
