package com.valsaren.sqlmpos;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.valsaren.sqlmpos";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "sqlmposPhone";
    public static final String NAME_FLAVOR = "sqlmpos";
    public static final String DEVICES_FLAVOR = "phone";
    public static final int VERSION_CODE = 49;
    public static final String VERSION_NAME = "2.7.1";
    public static final String FLAVOR_name = "sqlmpos";
    public static final String FLAVOR_devices = "phone";
}
