// Stand-in for the upload-service library's configuration entry point (the registry serves only
// version 3.3, which lacks it). It keeps what App passes at start-up: the application, the
// notification channel that upload notifications use, and the debug flag.
package net.gotev.uploadservice;

import android.app.Application;

public final class UploadServiceConfig {
    private static Application context;
    private static String defaultNotificationChannel;
    private static boolean debug;

    private UploadServiceConfig() {
    }

    public static void initialize(Application context, String defaultNotificationChannel, boolean debug) {
        UploadServiceConfig.context = context;
        UploadServiceConfig.defaultNotificationChannel = defaultNotificationChannel;
        UploadServiceConfig.debug = debug;
    }

    public static String getDefaultNotificationChannel() {
        return defaultNotificationChannel;
    }
}
