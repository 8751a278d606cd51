/*
 * Both methods pass the context straight to IdolUtil and return its result unchanged.
 */
package com.ixrivex.android.util;

import android.content.Context;

/**
 * Channel and package of the app.
 */
public class AppInfoUtils {

    public static String getChanelId(Context context) {
        return IdolUtil.getChanelId(context);
    }

    public static String getPackageName(Context context) {
        return IdolUtil.getPackageName(context);
    }
}
