package com.valsaren.sqlmpos.ui.utills;

import android.content.Context;

import com.valsaren.sqlmpos.database.PosSysDatabase;

import org.json.JSONObject;

/**
 * Reads the WhatsApp own-API configuration ({@code tenantid_ws},
 * {@code token_ws}, {@code apiurl_ws}) from a JSON object and overwrites
 * the stored values with it.
 */
public class WhatsAppConfigHandler {

    /** Carrier of the three own-API fields, after trimming. */
    public static class WsConfig {
        public final String apiUrl;
        public final String tenantId;
        public final String token;

        public WsConfig(String apiUrl, String tenantId, String token) {
            // Trimming turns whitespace-only values into "", which isComplete treats as missing.
            this.apiUrl   = apiUrl   == null ? "" : apiUrl.trim();
            this.tenantId = tenantId == null ? "" : tenantId.trim();
            this.token    = token    == null ? "" : token.trim();
        }

        /** True when every field carries a non-empty value. */
        public boolean isComplete() {
            return !apiUrl.isEmpty() && !tenantId.isEmpty() && !token.isEmpty();
        }
    }

    /**
     * Reads the three WhatsApp own-API keys from {@code json}; the
     * {@link WsConfig} constructor turns null values into empty strings.
     */
    public static WsConfig readFromJson(JSONObject json) {
        String tenantId = JsonParser.parseJsonString(json, "tenantid_ws");
        String token    = JsonParser.parseJsonString(json, "token_ws");
        String apiUrl   = JsonParser.parseJsonString(json, "apiurl_ws");
        return new WsConfig(apiUrl, tenantId, token);
    }

    /**
     * Returns the configuration when at least one of the three keys is
     * present in {@code json}, otherwise null.
     */
    public static WsConfig readIfAnyKeyPresent(JSONObject json) {
        try {
            // A null json throws here and is caught, so nothing is read or written.
            boolean anyKey = json.has("tenantid_ws")
                    || json.has("token_ws")
                    || json.has("apiurl_ws");
            if (!anyKey) return null;
        } catch (Exception e) {
            return null;
        }
        return readFromJson(json);
    }

    /**
     * If any of the three WhatsApp keys is present, overwrites the stored
     * settings with the payload's values, blank ones included.
     */
    public static void persistOverwriteIfAnyKeyPresent(Context context, JSONObject json) {
        WsConfig ws = readIfAnyKeyPresent(json);
        if (ws == null) return;
        try {
            // The write is not gated by isComplete. A payload holding only {"token_ws":"abc"}
            // stores an empty apiUrl and an empty tenantId.
            PosSysDatabase.getInstance(context)
                    .informationDAO()
                    .setWhatsAppOwnApiConfig(ws.apiUrl, ws.tenantId, ws.token);
        } catch (Exception ignored) {
            // A settings-write failure does not break the calling flow.
        }
    }
}
