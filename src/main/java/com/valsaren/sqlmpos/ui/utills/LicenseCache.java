package com.valsaren.sqlmpos.ui.utills;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Holds the cached company logo checksum.
 *
 * The logo bytes live at filesDir/images/companyLogo.jpg; this class only
 * tracks the checksum.
 */
public final class LicenseCache {

    private static final String PREF_NAME = "license_cache";
    private static final String KEY_LOGO_CHECKSUM = "logoChecksum";
    private static final String LOGO_REL_PATH = "images/companyLogo.jpg";

    private LicenseCache() {}

    private static SharedPreferences prefs(Context ctx) {
        return ctx.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getLogoChecksum(Context ctx) {
        String v = prefs(ctx).getString(KEY_LOGO_CHECKSUM, null);
        // An empty stored value is reported as null, the same as no value.
        return (v == null || v.isEmpty()) ? null : v;
    }

    /**
     * Returns the saved logoChecksum ONLY if a usable logo file actually
     * exists on disk. If the cached checksum exists but the file is missing,
     * empty or cannot be decoded as an image, the cached checksum is cleared
     * and null is returned.
     */
    public static String getSafeLogoChecksum(Context ctx) {
        String cached = getLogoChecksum(ctx);
        if (cached == null) return null;
        // The checksum is only returned while the logo it describes is present and decodable. Each
        // failing branch clears it, so later calls also return null.
        File f = new File(ctx.getApplicationContext().getFilesDir(), LOGO_REL_PATH);
        if (!f.exists() || f.length() == 0) {
            // Logo file missing or empty: drop the cached checksum.
            clearLogoChecksum(ctx);
            return null;
        }
        // Check that the logo actually decodes as an image.
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // A bounds-only decode reads the image header without allocating pixels. A file that
            // is not a decodable image leaves a non-positive width or height.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(f.getAbsolutePath(), opts);
            if (opts.outWidth <= 0 || opts.outHeight <= 0) {
                clearLogoChecksum(ctx);
                return null;
            }
        } catch (Throwable t) {
            clearLogoChecksum(ctx);
            return null;
        }
        return cached;
    }

    public static void setLogoChecksum(Context ctx, String checksum) {
        SharedPreferences.Editor e = prefs(ctx).edit();
        if (checksum == null || checksum.isEmpty()) {
            // Treat empty as a cache-clear so we don't save an invalid checksum.
            e.remove(KEY_LOGO_CHECKSUM);
        } else {
            e.putString(KEY_LOGO_CHECKSUM, checksum);
        }
        e.apply();
    }

    public static void clearLogoChecksum(Context ctx) {
        SharedPreferences.Editor e = prefs(ctx).edit();
        e.remove(KEY_LOGO_CHECKSUM);
        e.apply();
    }

    /**
     * Deletes the cached logo file. Safe no-op if nothing cached.
     */
    public static void deleteLocalLogo(Context ctx) {
        // The checksum is left in place. The next getSafeLogoChecksum call clears it because the
        // file is gone.
        try {
            Context app = ctx.getApplicationContext();
            File f = new File(app.getFilesDir(), LOGO_REL_PATH);
            if (f.exists()) {
                //noinspection ResultOfMethodCallIgnored
                f.delete();
            }
        } catch (Throwable ignored) {}
    }
}
