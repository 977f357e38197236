/*
 * Replaces a null string with a fallback, and in the two-argument form an empty one too, so
 * neither method returns null.
 */
package com.valsaren.sqlmpos.ui.utills;

public class StringHandler {
    public static String getNotNullString(String str){
        return (str == null) ? "" : str;
    }

    public static String getNotNullString(String str, String DefaultStr){
        return (str == null || str.isEmpty()) ? ((DefaultStr == null) ? "" : DefaultStr ) : str;
    }
}
