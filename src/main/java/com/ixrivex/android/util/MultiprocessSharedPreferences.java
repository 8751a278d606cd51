package com.ixrivex.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared preferences that the app's processes (main, push, download service...) share: the file is
 * opened in multi-process mode, so each open sees what another process has written.
 */
public class MultiprocessSharedPreferences {

    @SuppressWarnings("deprecation")
    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode | Context.MODE_MULTI_PROCESS);
    }
}
