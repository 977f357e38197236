/*
 * Shows a long toast on the UI thread saying that saving failed, followed by the text of the
 * interrupted-thread error.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.util.Log;
import android.widget.Toast;

import com.valsaren.sqlmpos.R;

class ShowSaveErrorRunnable implements Runnable {
    final VoidPasscodeListener parent;
    final InterruptedException error;

    ShowSaveErrorRunnable(final VoidPasscodeListener parent, final InterruptedException error) {
        super();
        this.parent = parent;
        this.error = error;
    }

    @Override
    public void run() {
        try {
            Toast.makeText(this.parent.clickListener.fragment.getContext(), this.parent.clickListener.fragment.getString(R.string.string_generalSaveFail) + " : " + this.error.toString(), Toast.LENGTH_LONG).show();
        }
        catch (Exception ex) {
            // Any exception from building or showing the toast is only logged, so it never
            // propagates out of the UI-thread task.
            Log.d("runOnUiThread", ex.toString());
        }
    }
}
