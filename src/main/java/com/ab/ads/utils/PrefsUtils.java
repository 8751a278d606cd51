package com.ab.ads.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ab.ads.AdPrefs;

/**
 * The SDK's settings (app id, version, ids, user agent, cached init config), kept in the
 * SharedPreferences file AdPrefs.spName under keys prefixed with AdPrefs.prefix (the ad domain).
 */
public class PrefsUtils {
    private static SharedPreferences prefs() {
        Context context = AppContext.getAppContext();
        return context == null ? null : context.getSharedPreferences(AdPrefs.spName, Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putString(AdPrefs.prefix + key, value).apply();
        }
    }

    public static String getStringWithDefault(String key, String defaultValue) {
        SharedPreferences sp = prefs();
        return sp == null ? defaultValue : sp.getString(AdPrefs.prefix + key, defaultValue);
    }

    /** The stored value, or "" when none is stored. */
    public static String getString2(String key) {
        return getStringWithDefault(key, "");
    }
}
