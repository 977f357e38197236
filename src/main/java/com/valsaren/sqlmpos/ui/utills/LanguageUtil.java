/*
 * Reads the "app_language" entry of the "user_prefs" preferences and applies it as the app locale,
 * using the device default language when nothing is saved. On API 33 and up the locale goes to the
 * system LocaleManager as the per-app setting. Below that, the process default and the given
 * context's resource configuration are overwritten directly. getAppLocale reads the language back
 * from the context's configuration.
 */
package com.valsaren.sqlmpos.ui.utills;

import android.app.LocaleManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Locale;

public class LanguageUtil {

    public static String getLanguage(@NonNull final Context context) {
        Locale defaultLocale = Locale.getDefault();
        SharedPreferences prefs = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
        String lang = prefs.getString("app_language", defaultLocale.getLanguage());
        // The fallback passed to getString is never returned: with no saved entry the caller gets
        // null, which keeps "never chosen" apart from a saved code.
        if (prefs.contains("app_language")){
            return lang;
        }else {
            return null;
        }
    }

    public static void setAppLocale(@NonNull final Context context) {
        Locale defaultLocale = Locale.getDefault();
        SharedPreferences prefs = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
        String lang = prefs.getString("app_language", defaultLocale.getLanguage());
        Log.d("setAppLocale","app_language: "+lang);
        Log.d("setAppLocale","default_language: "+defaultLocale.getLanguage());
        // With no saved choice this reapplies the device default language, for example "en",
        // through the two-argument overload.
        setAppLocale(context, lang);
    }

    public static void setAppLocale(@NonNull final Context context, @NonNull final String localeCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ((LocaleManager) context.getSystemService(Context.LOCALE_SERVICE)).setApplicationLocales(
                    new android.os.LocaleList(
                            Locale.forLanguageTag(localeCode)));
        } else {
            final Locale locale = Locale.forLanguageTag(localeCode);
            // Older releases have no per-app locale service, so the JVM default is replaced and
            // the passed context's resources are updated in place.
            Locale.setDefault(locale);

            final Resources resources = context.getResources();
            final Configuration configuration = resources.getConfiguration();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocale(locale);
            } else {
                configuration.locale = locale;
            }
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    public static String getAppLocale(@NonNull final Context context) {
        // Get the current locale
        try {
            // Only the language part is returned, e.g. "en" for an en_US configuration; any
            // failure yields null.
            String language = context.getResources().getConfiguration().locale.getLanguage();
            String locale = Locale.getDefault().toString(); // Full locale with region, e.g., en_US
            String country = context.getResources().getConfiguration().locale.getCountry(); // Region only, e.g., US
            LogHandler.show("Language",language);
            return language;
        }catch (Exception ex){}
        return null;
    }
}
