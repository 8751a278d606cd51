package com.ab.ads.utils;

import android.content.Context;

/**
 * The application context the SDK keeps from ABAdSDKManager.init, for the helpers that have no
 * context of their own.
 */
public class AppContext {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
