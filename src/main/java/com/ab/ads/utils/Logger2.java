package com.ab.ads.utils;

import android.util.Log;

/**
 * The SDK's log. A message whose last argument is true is debug detail, written only after
 * ABAdSdk.setLogDebug(true); one with false (init failures and the like) is always written.
 */
public class Logger2 {
    private static final String DEFAULT_TAG = "ABAdSDK";
    private static volatile boolean loggable = false;

    public static void setLoggable(boolean isLoggable) {
        loggable = isLoggable;
    }

    private static boolean skip(boolean debugOnly) {
        return debugOnly && !loggable;
    }

    public static void errorTagged(String tag, String msg, boolean debugOnly) {
        if (!skip(debugOnly)) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void warnTagged(String tag, String msg, boolean debugOnly) {
        if (!skip(debugOnly)) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg, boolean debugOnly) {
        if (!skip(debugOnly)) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg, boolean debugOnly) {
        if (!skip(debugOnly)) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void debug(String msg, boolean debugOnly) {
        debug(DEFAULT_TAG, msg, debugOnly);
    }

    public static void error(String msg, boolean debugOnly) {
        errorTagged(DEFAULT_TAG, msg, debugOnly);
    }

    public static void warn(String msg, boolean debugOnly) {
        warnTagged(DEFAULT_TAG, msg, debugOnly);
    }

    public static void logMessage(String msg, boolean debugOnly) {
        debug(DEFAULT_TAG, msg, debugOnly);
    }

    /** Debug detail under the given tag. */
    public static void logStub(String tag, String msg) {
        debug(tag, msg, true);
    }

    /** Debug detail under the given tag. */
    public static void log(String tag, String msg) {
        debug(tag, msg, true);
    }
}
