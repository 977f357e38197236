/*
 * Startup screen that sets the app locale, checks that an existing database can be opened, and
 * launches MainActivity. If that check throws, it opens DatabaseErrorActivity instead, passing the
 * exception message. It finishes itself in both cases.
 */
package com.valsaren.sqlmpos;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.ui.utills.LanguageUtil;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        long startupStart = startupNow();
        super.onCreate(savedInstanceState);
        logStartup("super.onCreate", startupStart);
        LanguageUtil.setAppLocale(this);
        logStartup("set locale", startupStart);

        try {
            // When no database file exists yet, the check is skipped and MainActivity starts
            // directly.
            if (getDatabasePath("PosSystemDatabase").exists()) {
                long dbStart = startupNow();
                // Requesting a readable database forces the database to actually open here, so an
                // open failure is caught below rather than inside MainActivity.
                PosSysDatabase.getInstance(this).getOpenHelper().getReadableDatabase();
                logStartupStep("db readable check", startupStart, dbStart);
            }
            startActivity(new Intent(this, MainActivity.class));
            logStartup("start MainActivity", startupStart);
        } catch (Exception e) {
            Intent intent = new Intent(this, DatabaseErrorActivity.class);
            // getMessage may be null, so the error extra can be absent in effect.
            intent.putExtra("error", e.getMessage());
            startActivity(intent);
        }

        // Runs on both paths, so back navigation never returns to this screen.
        finish();
    }

    private void logStartup(String step, long startStartupTime) {
    }

    private long startupNow() {
        return 0L;
    }

    private void logStartupStep(String step, long startStartupTime, long stepStartTime) {
    }
}
