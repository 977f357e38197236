/*
 * Holds the shared-preferences file name, preference keys and default timeout values that settings
 * code reads and writes, each key paired with its default.
 */
package com.valsaren.sqlmpos.ui.setting;

public class SettingValue {
    public static final String SettingSPSharedPreferencesName = "setting";
    public static final String SettingSPDualScreenName = "dual_screen";

    public static final String KEY_API_TIMEOUT = "api_timeout";
    public static final int DEFAULT_API_TIMEOUT = 10;

    public static final String KEY_FILE_TIMEOUT = "file_timeout";
    public static final int DEFAULT_FILE_TIMEOUT = 120;
}
