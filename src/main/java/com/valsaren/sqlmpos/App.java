/*
 * Sets up process-wide state when the application starts. It forces light mode, registers a
 * low-importance notification channel on Android O and later, and initialises the upload service
 * with that channel's ID. It then publishes itself as a static instance and clears the
 * datatransport events database files. Because instance is assigned only after those steps,
 * getInstance returns null before onCreate has reached that line. The cleanup holds an exclusive
 * file lock and marks the database file and its companions with an _old_need_delete_ suffix. It
 * then deletes them on a background thread, or deletes directly if the rename fails.
 */
package com.valsaren.sqlmpos;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import net.gotev.uploadservice.UploadServiceConfig;

public class App extends Application {
    private final String TAG = App.class.getName();
    /**
     * The same ID names the channel created here and the channel handed to UploadServiceConfig, so
     * both must agree.
     */
    private final String notificationChannelID = "FTP Channel";
    private static App instance;
    public static Application getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so that secondary dex files are loadable before onCreate
        // runs any code from them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        long appCreateStart = startupNow();
        // Set at application start, before any activity exists, so every activity uses the
        // non-night theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate();
        logStartup("super.onCreate", appCreateStart);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            createNotificationChannel();
        }
        logStartup("create notification channel", appCreateStart);
        // The last argument is BuildConfig.DEBUG, which is false in this release build.
        UploadServiceConfig.initialize(this, notificationChannelID,BuildConfig.DEBUG);
        logStartup("upload service init", appCreateStart);
        instance=this;

       // Runs on the main thread during startup; only the final deletion of renamed files is moved
       // off it.
       clearMlKitEventDbSafely();
       logStartup("clear MLKit event db", appCreateStart);

    }

    private void createNotificationChannel() {
        NotificationChannel channel = ApiModelHelper.createNotificationChannel(
                this.notificationChannelID,
                "mPos Channel",
                NotificationManager.IMPORTANCE_LOW
        );

        NotificationManager notificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Deletes the database through the context, then removes any file in its directory whose name
     * starts with the database name, which also covers companion files. Individual delete results
     * are ignored, and any exception is printed and swallowed.
     */
    private void clearMlKitEventDb() {
        try {
            // 删除 ML Kit 内部数据库
            getApplicationContext().deleteDatabase("com.google.android.datatransport.events");

            // 删除 ML Kit 数据库文件
            File dbDir = getApplicationContext()
                    .getDatabasePath("com.google.android.datatransport.events")
                    .getParentFile();
            // getParentFile can return null, and the directory may not exist yet on a fresh
            // install.
            if (dbDir != null && dbDir.exists()) {
                File[] files = dbDir.listFiles();
                // listFiles returns null if the directory cannot be read.
                if (files != null) {
                    for (File f : files) {
                        if (f.getName().startsWith("com.google.android.datatransport.events")) {
                            f.delete();
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Renames the ML Kit database files under a file lock and deletes them in the background
    private void clearMlKitEventDbSafely() {
        // channel.lock blocks until this process holds the exclusive lock, and it is released when
        // the try block closes the resources.
        File lockFile = new File(getFilesDir(), "mlkit_db_clean.lock");

        try (RandomAccessFile raf = new RandomAccessFile(lockFile, "rw");
             FileChannel channel = raf.getChannel();
             FileLock lock = channel.lock()) {
            File dbFile = getApplicationContext().getDatabasePath("com.google.android.datatransport.events");
            // If the main database file is absent nothing is renamed or deleted, even if companion
            // files remain.
            if (dbFile.exists()) {
                // 新文件名：主数据库旧文件 + 时间戳
                String newFileName = "com.google.android.datatransport.events_old_need_delete_" + System.currentTimeMillis();

                // 使用 File.renameTo 重命名
                File newFile = new File(dbFile.getParent(), newFileName);
                // renameTo reports failure by returning false rather than throwing, which selects
                // the fallback branch.
                boolean renamed = dbFile.renameTo(newFile);
                if (renamed) {
                    File dbDir = dbFile.getParentFile();
                    // 遍历目录下所有文件，重命名残留
                    File[] files = dbDir.listFiles();
                    if (files != null) {
                        for (File f : files) {
                            // newFile also starts with the prefix and is skipped. Files left by an
                            // earlier run get a second suffix, so ..._old_need_delete_T1 becomes
                            // ..._old_need_delete_T1_old_need_delete_T2, which still matches the
                            // contains check below.
                            if (f.getName().startsWith("com.google.android.datatransport.events") && !f.equals(newFile)) {
                                String oldFileName = f.getName() + "_old_need_delete_"+ System.currentTimeMillis();
                                File oldFile = new File(f.getParent(), oldFileName);
                                f.renameTo(oldFile);
                            }
                        }
                    }
                    // Deletes every file containing the suffix, including leftovers from earlier
                    // runs. The thread is started inside the locked block but runs on its own, so
                    // its deletes are not covered by the lock.
                    new Thread(() -> {
                        try {
                            File[] filesSecond = dbFile.getParentFile().listFiles();
                            if (filesSecond != null) {
                                for (File f : filesSecond) {
                                    if (f.getName().contains("_old_need_delete_")) {
                                        f.delete();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Failed to delete old ML Kit db files", e);
                        }
                    }).start();
                } else {
                    // 重命名失败，fallback 直接删除所有文件
                    Log.d(TAG, "clearMlKitEventDbSafely: renameFailed");
                    // Falls back to deleting the database and its companion files in place.
                    clearMlKitEventDb();
                }
            }

        } catch (Exception e) {
            // Any failure, including opening or locking the lock file, is logged and startup
            // continues.
            Log.e(TAG, "clearMlKitEventDbSafely error", e);
        }
    }

    // Called by the system when the device configuration changes while your component is running.
    // Overriding this method is totally optional!
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    // This is called when the overall system is running low on memory,
    // and would like actively running processes to tighten their belts.
    // Overriding this method is totally optional!
    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    private long startupNow() {
        return 0L;
    }

    private void logStartup(String step, long startStartupTime) {
    }

}
