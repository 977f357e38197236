/*
 * Reads one key from a JSON object and always hands back a plain value. A missing key, a JSON
 * null, a conversion that throws, or even a null object gives the type's default ("", false, 0 or
 * 0.0), so callers never see an exception. Strings can be read from org.json or Gson objects; the
 * other types take org.json only.
 */
package com.valsaren.sqlmpos.ui.utills;

import com.google.gson.JsonObject;

import org.json.JSONObject;

public class JsonParser {

    public static String parseJsonString(JSONObject json, String key) {
        try {
            if (!json.has(key)) return "";
            if (json.isNull(key)) return "";
            return json.getString(key);
        } catch (Exception e) {
            return "";
        }
    }

    public static String parseJsonString(JsonObject json, String key) {
        try {
            if (!json.has(key)) return "";
            // Gson's has() is true for a key stored as JSON null, so this check is needed.
            // getAsString on a nested object throws and ends in the catch.
            if (json.get(key).isJsonNull()) return "";
            return json.get(key).getAsString();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean parseJsonBoolean(JSONObject json, String key) {
        try {
            if (!json.has(key)) return false;
            if (json.isNull(key)) return false;
            return json.getBoolean(key);
        } catch (Exception e) {
            return false;
        }
    }

    public static double parseJsonDouble(JSONObject json, String key) {
        try {
            if (!json.has(key)) return 0.00;
            if (json.isNull(key)) return 0.00;

            return json.getDouble(key);
        } catch (Exception e) {
            return 0.00;
        }
    }

    public static int parseJsonInt(JSONObject json, String key) {
        try {
            if (!json.has(key)) return 0;
            if (json.isNull(key)) return 0;

            return json.getInt(key);
        } catch (Exception e) {
            return 0;
        }
    }

    public static long parseJsonLong(JSONObject json, String key) {
        try {
            if (!json.has(key)) return 0;
            if (json.isNull(key)) return 0;

            return json.getLong(key);
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean parseJsonCharBoolean(JSONObject json, String key) {
        try {
            if (!json.has(key)) return false;
            if (json.isNull(key)) return false;
            // Only the exact upper-case "T" gives true; "t", "true" or "Y" give false.
            if (json.getString(key).equals("T")) return true;
        } catch (Exception e) {
        }
        return false;
    }
}
