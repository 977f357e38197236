package com.valsaren.sqlmpos.ui.utills;

import android.content.Context;

/**
 * Values about the app itself.
 */
public class AppValueHandler {
    private AppValueHandler() {
    }

    /**
     * The app's label with all whitespace removed, used as the first part of exported file names.
     */
    public static String getAppNameNoSpace(Context context) {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label.toString().replaceAll("\\s", "");
    }
}
