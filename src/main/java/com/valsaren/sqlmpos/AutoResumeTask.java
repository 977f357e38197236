/*
 * Reads the counter-opening status from the database and posts an AutoResumeCallback with the
 * result to the activity's UI thread. The status defaults to false when there is no information
 * row or the read throws, so the callback is posted in every case.
 */
package com.valsaren.sqlmpos;

import android.content.SharedPreferences;
import android.util.Log;

import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;

class AutoResumeTask implements Runnable {
    final MainActivity activity;
    final boolean autoCounterEnabled;
    final SharedPreferences prefs;

    AutoResumeTask(final MainActivity activity, final boolean autoCounterEnabled, final SharedPreferences prefs) {
        this.activity = activity;
        this.autoCounterEnabled = autoCounterEnabled;
        this.prefs = prefs;
    }

    @Override
    public void run() {
        // Stays false unless a stored row says otherwise.
        boolean counterOpening = false;
        try {
            final PosSysDatabase db = PosSysDatabase.getInstance(activity.getApplicationContext());
            final InformationEntity info = db.informationDAO().getInfo();
            if (info != null) {
                counterOpening = info.counterOpening;
            }
        } catch (final Exception e) {
            // Only logged; execution continues to post the callback with false.
            Log.e("AutoResume", "Error reading counter status from database: " + e.toString(), e);
        }
        // Hands this task along so the callback can reach the activity, flag and preferences.
        activity.runOnUiThread(new AutoResumeCallback(this, counterOpening));
    }
}
