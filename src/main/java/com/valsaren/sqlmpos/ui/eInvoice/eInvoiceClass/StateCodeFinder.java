package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass;

import android.content.Context;
import android.util.Log;

import com.valsaren.sqlmpos.App;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Resolves a state name, or a state code, to the code in assets/EInvoiceCodesJson/StateCodes.json
 * (an array of {"Code", "State"} objects). Input that cannot be resolved, and any load failure,
 * give DEFAULT_CODE "17", the code the e-invoice documents use for an empty state. The asset is
 * read through the application, loaded once and cached.
 */
public class StateCodeFinder {
    private static final String TAG = "StateCodeFinder";
    private static final String DEFAULT_CODE = "17";
    private static volatile List<String[]> CACHE;

    /**
     * Matching order: an exact code (so a stored code stays as it is), then the name ignoring case,
     * spaces and punctuation, then the longest name that contains the input or is contained in
     * it (so "kuala lumpur" finds a name ending in "Kuala Lumpur").
     */
    public static String findCodeByState(String stateInput) {
        if (stateInput == null || stateInput.trim().isEmpty()) {
            return DEFAULT_CODE;
        }
        List<String[]> entries = getEntries();
        String trimmed = stateInput.trim();
        for (String[] e : entries) {
            if (e[0].equalsIgnoreCase(trimmed)) return e[0];
        }
        String norm = normalize(trimmed);
        if (norm.isEmpty()) return DEFAULT_CODE;
        for (String[] e : entries) {
            if (e[2].equals(norm)) return e[0];
        }
        String[] best = null;
        for (String[] e : entries) {
            if (e[2].isEmpty()) continue;
            if (e[2].contains(norm) || norm.contains(e[2])) {
                if (best == null || e[2].length() > best[2].length()) best = e;
            }
        }
        return best != null ? best[0] : DEFAULT_CODE;
    }

    private static String normalize(String s) {
        return s.replaceAll("[^A-Za-z0-9]", "").toUpperCase();
    }

    /** Each entry is {code, name, normalized name}. */
    private static List<String[]> getEntries() {
        List<String[]> local = CACHE;
        if (local != null) return local;
        synchronized (StateCodeFinder.class) {
            if (CACHE != null) return CACHE;
            List<String[]> result = new ArrayList<>();
            Context context = App.getInstance();
            if (context == null) {
                // Not cached: the application may simply not be created yet.
                return result;
            }
            try (InputStream is = context.getAssets().open("EInvoiceCodesJson/StateCodes.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = is.read(buffer)) > 0) out.write(buffer, 0, n);
                JSONArray arr = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.optJSONObject(i);
                    if (obj == null) continue;
                    String code = obj.optString("Code", "");
                    String name = obj.optString("State", "");
                    if (code.isEmpty()) continue;
                    result.add(new String[]{code, name, normalize(name)});
                }
            } catch (Exception e) {
                Log.e(TAG, "load StateCodes.json failed", e);
            }
            CACHE = result;
            return result;
        }
    }
}
