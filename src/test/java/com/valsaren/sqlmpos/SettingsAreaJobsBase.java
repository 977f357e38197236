package com.valsaren.sqlmpos;

import android.content.Context;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;

/**
 * The start shared by the settings, users, document-number, WhatsApp, help and kiosk job tests:
 * MgmtJobsBase's launch behind the gate, with the app's update check pointed at the stand-in.
 */
public abstract class SettingsAreaJobsBase extends MgmtJobsBase {

    @Before
    public void pointUpdateCheckAtStandIn() {
        app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
                .putString("update_url", server.baseUrl() + "/update").commit();
    }

    /** Picks an entry of a drop-down field as a user does. */
    protected void pick(TextInputLayout field, String text) {
        choose((AutoCompleteTextView) field.getEditText(), text);
    }
}
