package com.ixrivex.android.util.logger;

import android.util.Log;

import com.ixrivex.android.BuildConfig;

/**
 * The app's log call: LOG(tag, message) writes a debug line and errord(...) an error line.
 * Debug lines only print in debug builds (BuildConfig.DEBUG); error lines always print.
 */
public class Logger {

    private static final String DEFAULT_TAG = "Logger";

    public static void LOG(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(tag == null ? DEFAULT_TAG : tag, String.valueOf(msg));
        }
    }

    /**
     * Tagged with the caller object itself (an activity, dialog or context): its simple class name.
     */
    public static void LOG(Object tag, String msg) {
        LOG(tag == null ? DEFAULT_TAG : tag.getClass().getSimpleName(), msg);
    }

    public static void errord(String msg) {
        errord(DEFAULT_TAG, msg);
    }

    public static void errord(String tag, String msg) {
        Log.e(tag == null ? DEFAULT_TAG : tag, String.valueOf(msg));
    }
}
