/*
 * Turns the result code and Intent returned by the BMMB Pay activity into a BmmbAppResult. parse
 * reads the resultCode, resultMsg and transData extras. It treats only RESULT_OK with resultCode
 * "0" as success, and gets a reference number from the transData JSON through
 * parseRefnoFromTransData. optStringFromTransData lets callers read any other field from the
 * stored JSON later, with the same empty-on-failure rule.
 */
package com.valsaren.sqlmpos.ui.payment.bmmb;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import org.json.JSONObject;

/** Parses an Activity result from BMMB Pay into a {@link BmmbAppResult}. */
public final class BmmbAppResultParser {

    private static final String TAG = "BmmbAppResultParser";

    private BmmbAppResultParser() { }

    /**
     * Extract BMMB result from the raw activity result.
     * Handles RESULT_OK success/fail as well as non-OK / null data.
     */
    public static BmmbAppResult parse(int activityResultCode, Intent data) {
        if (activityResultCode == Activity.RESULT_OK && data != null) {
            // Missing extras become empty strings, so the later equals and isEmpty calls cannot
            // hit null.
            String resultCode = data.getStringExtra("resultCode") != null
                    ? data.getStringExtra("resultCode") : "";
            String resultMsg  = data.getStringExtra("resultMsg")  != null
                    ? data.getStringExtra("resultMsg")  : "";
            String transData  = data.getStringExtra("transData")  != null
                    ? data.getStringExtra("transData")  : "";

            String refNo = parseRefnoFromTransData(transData);

            // A literal "0" is the only success code; any other value, including an empty one, is
            // a failure.
            if ("0".equals(resultCode)) {
                return new BmmbAppResult(true, resultMsg, transData, refNo);
            } else {
                // Example: resultCode "05" with no message gives the message "resultCode=05".
                String msg = resultMsg.isEmpty() ? "resultCode=" + resultCode : resultMsg;
                return new BmmbAppResult(false, msg, transData, refNo);
            }
        }

        // Non-RESULT_OK or null data: try to extract resultMsg if present
        String resultMsg = (data != null && data.getStringExtra("resultMsg") != null)
                ? data.getStringExtra("resultMsg").trim() : "";
        // rc is read only for the log line; on this path transData and refNo are always returned
        // empty.
        String rc = data != null ? data.getStringExtra("resultCode") : null;
        String msg = !resultMsg.isEmpty() ? resultMsg
                : "User cancelled or no result data";
        Log.w(TAG, "Non-OK or null data: activityResultCode=" + activityResultCode
                + " resultCode=" + rc + " msg=" + resultMsg);
        return new BmmbAppResult(false, msg, "", "");
    }

    /**
     * Tries rrn, refNo, traceNo, orgTraceNo, then orderNo, and returns the first non-empty value;
     * {"rrn":"","traceNo":"12"} yields "12". Input that is not valid JSON yields empty.
     */
    private static String parseRefnoFromTransData(String transDataStr) {
        if (transDataStr == null || transDataStr.isEmpty()) return "";
        try {
            JSONObject json = new JSONObject(transDataStr);
            String v;
            v = json.optString("rrn", "");
            if (!v.isEmpty()) return v;
            v = json.optString("refNo", "");
            if (!v.isEmpty()) return v;
            v = json.optString("traceNo", "");
            if (!v.isEmpty()) return v;
            v = json.optString("orgTraceNo", "");
            if (!v.isEmpty()) return v;
            v = json.optString("orderNo", "");
            return v;
        } catch (Exception ignored) {
            return "";
        }
    }

    /** Return the JSON value for {@code key} from {@code transData}, or "" when absent/parse failure. */
    public static String optStringFromTransData(String transDataJson, String key) {
        // Empty or unparsable JSON gives "" instead of an exception, as does a missing key.
        if (transDataJson == null || transDataJson.isEmpty()) return "";
        try {
            JSONObject json = new JSONObject(transDataJson);
            return json.optString(key, "");
        } catch (Exception ignored) {
            return "";
        }
    }
}
