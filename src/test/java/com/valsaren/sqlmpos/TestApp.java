package com.valsaren.sqlmpos;

import android.app.Dialog;

import androidx.core.content.FileProvider;

import com.valsaren.sqlmpos.database.PosSysDatabase;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Robolectric runs the app as this subclass of App (its "Test" + name rule). Before the app starts,
 * the update check points at a closed port of this machine (a test that needs the update stand-in
 * sets its own URL); after each test open dialogs are dismissed, the database singleton is closed and
 * FileProvider's root cache cleared, so the next test opens its own fresh files.
 */
public class TestApp extends App implements TestLifecycleApplication {
    @Override
    public void onCreate() {
        getSharedPreferences("setting", MODE_PRIVATE).edit()
                .putString("update_url", "http://127.0.0.1:9/update").commit();
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        // a dialog left open would take late answers of its background work into the next test
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        PosSysDatabase db = ReflectionHelpers.getStaticField(PosSysDatabase.class, "INSTANCE");
        if (db != null) {
            db.close();
            ReflectionHelpers.setStaticField(PosSysDatabase.class, "INSTANCE", null);
        }
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }
}
