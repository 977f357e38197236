/*
 * Sends values to Android's log. The int, Boolean, double and String overloads write a debug entry
 * under the caller's tag, and the Exception overload writes an error entry with its stack trace.
 * If the logging call itself throws, the error is logged under the fixed tag "LogHandler" instead
 * of reaching the caller.
 */
package com.valsaren.sqlmpos.ui.utills;

import android.util.Log;

public class LogHandler {
    public static void show(String TAG, int text) {
        LogHandler.showInt(TAG, text);
    }

    public static void show(String TAG, Boolean text) {
        LogHandler.showBoolean(TAG, text);
    }

    public static void show(String TAG, double text) {
        LogHandler.showDouble(TAG, text);
    }

    public static void show(String TAG, String text) {
        LogHandler.showString(TAG, text);
    }

    public static void show(String TAG, Exception error) {
        LogHandler.showError(TAG, error);
    }

    public static void showInt (String TAG, int text){
        try {
            Log.d(TAG, String.valueOf(text));
        }catch (Exception error){
            Log.e("LogHandler","showError: ",error);
        }
    }

    public static void showBoolean (String TAG, Boolean text){
        try {
            // A null Boolean prints as the text "null" because String.valueOf takes its Object
            // overload here.
            Log.d(TAG,String.valueOf(text));
        }catch (Exception error){
            Log.e("LogHandler","showError: ",error);
        }
    }

    public static void showDouble (String TAG, double text){
        try {
            Log.d(TAG, String.valueOf(text));
        }catch (Exception error){
            Log.e("LogHandler","showError: ",error);
        }
    }

    public static void showString (String TAG,String text){
        try {
            Log.d(TAG, text);
        }catch (Exception error){
            Log.e("LogHandler","showError: ",error);
        }
    }

    public static void showError(String TAG,Exception error){
        try {
            Log.e(TAG,"showError: ",error);
        }catch (Exception e){
            Log.e("LogHandler","showError: ",e);
        }
    }
}
