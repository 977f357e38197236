package com.valsaren.sqlmpos.ui.utills;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * Wipes app-local data:
 *   - database ("PosSystemDatabase")
 *   - AuthBackupManager data
 *   - SharedPreferences: license_cache / open_counter_prefs / setting
 *   - filesDir/images/               (company logo cache)
 *   - externalFilesDir/itemImages/
 *   - externalFilesDir/bill/
 *   - cacheDir contents
 *
 * It does not exit or kill the process. Per-resource failures are logged
 * and otherwise ignored.
 */
public final class PosSysResetHelper {

    private PosSysResetHelper() {}

    /**
     * A null context does nothing. Each step has its own try, so one failure does not stop the
     * steps after it.
     */
    public static void clearAllAppData(Context ctx) {
        if (ctx == null) return;
        Context app = ctx.getApplicationContext();

        // 1. Database
        try {
            app.deleteDatabase("PosSystemDatabase");
        } catch (Throwable t) {
            Log.e("resetHelper", "deleteDatabase failed", t);
        }

        // 2. AuthBackupManager
        try {
            AuthBackupManager.clear(app);
        } catch (Throwable t) {
            Log.e("resetHelper", "AuthBackupManager.clear failed", t);
        }

        // 3. Known SharedPreferences files.
        clearPrefs(app, "license_cache");      // logo checksum
        clearPrefs(app, "open_counter_prefs");
        // Clearing "setting" resets api_timeout and file_timeout to 10 s and 120 s. "user_prefs"
        // is not in this list, so the saved app language survives.
        clearPrefs(app, "setting");

        // 4. Logo cache
        deleteDir(new File(app.getFilesDir(), "images"));

        // 5. Item images + bills (external dir, app-private)
        File extRoot = app.getExternalFilesDir("");
        if (extRoot != null) {
            deleteDir(new File(extRoot, "itemImages"));
            deleteDir(new File(extRoot, "bill"));
        }

        // 6. Generic cache
        deleteDirContents(app.getCacheDir());
    }

    private static void clearPrefs(Context app, String name) {
        if (name == null || name.isEmpty()) return;
        try {
            // commit() writes synchronously, so the file is already emptied when this returns.
            app.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
        } catch (Throwable t) {
            Log.e("resetHelper", "clearPrefs(" + name + ") failed", t);
        }
    }

    private static void deleteDir(File dir) {
        try {
            if (dir != null && dir.exists()) MyFileUtils.deleteDirectory(dir);
        } catch (Throwable t) {
            Log.e("resetHelper", "deleteDir(" + dir + ") failed", t);
        }
    }

    private static void deleteDirContents(File dir) {
        try {
            if (dir == null || !dir.exists()) return;
            File[] children = dir.listFiles();
            if (children == null) return;
            for (File c : children) MyFileUtils.deleteDirectory(c);
        } catch (Throwable t) {
            Log.e("resetHelper", "deleteDirContents(" + dir + ") failed", t);
        }
    }
}
