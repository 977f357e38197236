/*
 * Holds process-wide static fields for a token, its type, scope, expiry and request status, which
 * any caller can overwrite.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass;

public class EInvoiceHandler_OLD {


    public static boolean resultStatus;
    public static String access_token;
    public static int statusCode;

    public static String token_type;
    public static long expireTime;
    public static String scope;

    public static boolean processing;

}
