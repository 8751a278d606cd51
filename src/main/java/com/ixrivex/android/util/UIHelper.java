package com.ixrivex.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast helpers used all over the app. Calls may come from worker threads (request callbacks),
 * so the toast is always shown on the main thread.
 */
public class UIHelper {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Plain short toast.
     */
    public static void ToastMessage(Context context, CharSequence msg) {
        show(context, msg, false);
    }

    public static void ToastMessage(Context context, int msgResId) {
        if (context == null) {
            return;
        }
        show(context, context.getString(msgResId), false);
    }

    /**
     * Toast shown in the middle of the screen (the app's "custom" style prompt).
     */
    public static void ToastCustomMessage(Context context, CharSequence msg) {
        show(context, msg, true);
    }

    public static void ToastCustomMessage(Context context, int msgResId) {
        if (context == null) {
            return;
        }
        show(context, context.getString(msgResId), true);
    }

    private static void show(final Context context, final CharSequence msg, final boolean center) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(appContext, msg, Toast.LENGTH_SHORT);
                if (center) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }
}
