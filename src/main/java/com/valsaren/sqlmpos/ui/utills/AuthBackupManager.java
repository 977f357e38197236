package com.valsaren.sqlmpos.ui.utills;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * A copy of the activation credentials outside the database, so that a broken database can still
 * be uploaded to or restored from the cloud backup server. Kept in its own preferences file with
 * the times of the last backup upload and the last counter close.
 */
public class AuthBackupManager {
    private static final String PREFS = "auth_backup";
    private static final String KEY_PRODUCT_ID = "productId";
    private static final String KEY_COUNTER_ID = "counterId";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SERVER_URL = "serverUrl";
    private static final String KEY_COMPANY = "company";
    private static final String KEY_LAST_UPLOAD_TIME = "lastUploadTime";
    private static final String KEY_LAST_UPLOAD_NAME = "lastUploadName";
    private static final String KEY_LAST_CLOSE_COUNTER_TIME = "lastCloseCounterTime";

    private AuthBackupManager() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** A null value removes its key, so the getter gives null again. */
    private static void put(SharedPreferences.Editor editor, String key, String value) {
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
    }

    /** Written at once (commit), since the app may be restarted right after. */
    public static void save(Context context, String productId, String counterId, String token,
                            String serverUrl, String company) {
        SharedPreferences.Editor editor = prefs(context).edit();
        put(editor, KEY_PRODUCT_ID, productId);
        put(editor, KEY_COUNTER_ID, counterId);
        put(editor, KEY_TOKEN, token);
        put(editor, KEY_SERVER_URL, serverUrl);
        put(editor, KEY_COMPANY, company);
        editor.commit();
    }

    /** True when product id, counter id and token are all stored and not empty. */
    public static boolean hasCredentials(Context context) {
        return notEmpty(getProductId(context)) && notEmpty(getCounterId(context)) && notEmpty(getToken(context));
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    public static String getProductId(Context context) {
        return prefs(context).getString(KEY_PRODUCT_ID, null);
    }

    public static String getCounterId(Context context) {
        return prefs(context).getString(KEY_COUNTER_ID, null);
    }

    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, null);
    }

    /** The backup server URL; null when none was saved. */
    public static String getServerUrl(Context context) {
        return prefs(context).getString(KEY_SERVER_URL, null);
    }

    public static String getCompany(Context context) {
        return prefs(context).getString(KEY_COMPANY, null);
    }

    /** Nulls clear the record, e.g. after a restore replaced the database. */
    public static void setLastUpload(Context context, String time, String name) {
        SharedPreferences.Editor editor = prefs(context).edit();
        put(editor, KEY_LAST_UPLOAD_TIME, time);
        put(editor, KEY_LAST_UPLOAD_NAME, name);
        editor.commit();
    }

    /** "yyyy/MM/dd HH:mm:ss", so it compares as text with the close time. Null if none. */
    public static String getLastUploadTime(Context context) {
        return prefs(context).getString(KEY_LAST_UPLOAD_TIME, null);
    }

    public static String getLastUploadName(Context context) {
        return prefs(context).getString(KEY_LAST_UPLOAD_NAME, null);
    }

    public static void setLastCloseCounterTime(Context context, String time) {
        SharedPreferences.Editor editor = prefs(context).edit();
        put(editor, KEY_LAST_CLOSE_COUNTER_TIME, time);
        editor.commit();
    }

    public static String getLastCloseCounterTime(Context context) {
        return prefs(context).getString(KEY_LAST_CLOSE_COUNTER_TIME, null);
    }

    /** Removes everything stored here. */
    public static void clear(Context context) {
        prefs(context).edit().clear().commit();
    }

    /**
     * The schema version (user_version) from a SQLite file header: the big-endian int at offset
     * 60 of a file that starts with "SQLite format 3". Read straight from the file, so it works
     * on a database that will not open. Any other file, or a read failure, gives 0.
     */
    public static int readSqliteVersion(File dbFile) {
        if (dbFile == null || !dbFile.isFile()) return 0;
        try (RandomAccessFile raf = new RandomAccessFile(dbFile, "r")) {
            if (raf.length() < 100) return 0;
            byte[] magic = new byte[16];
            raf.readFully(magic);
            if (!new String(magic, 0, 15, "US-ASCII").equals("SQLite format 3") || magic[15] != 0) {
                return 0;
            }
            raf.seek(60);
            return raf.readInt();
        } catch (Exception e) {
            return 0;
        }
    }
}
