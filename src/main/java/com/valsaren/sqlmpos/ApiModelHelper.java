/*
 * Static wrappers around platform constructors and methods that exist only from particular Android
 * versions. Each is annotated with the API level it needs, so callers must check
 * Build.VERSION.SDK_INT first, as App does before creating its notification channel.
 */
package com.valsaren.sqlmpos;

import android.app.NotificationChannel;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

final class ApiModelHelper {
    /**
     * Not instantiable; all members are static.
     */
    private ApiModelHelper() {
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @ColorInt
    static int getColor(@NonNull FragmentActivity activity, @ColorRes int id) {
        return activity.getColor(id);
    }

    @RequiresApi(Build.VERSION_CODES.O)
    static NotificationChannel createNotificationChannel(@NonNull String id,
                                                         @NonNull CharSequence name,
                                                         int importance) {
        // NotificationChannel exists only from API 26, hence the O requirement.
        return new NotificationChannel(id, name, importance);
    }

    @RequiresApi(Build.VERSION_CODES.N)
    static LocaleList createLocaleList(@NonNull Locale[] locales) {
        return new LocaleList(locales);
    }
}
