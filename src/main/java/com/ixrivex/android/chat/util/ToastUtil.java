package com.ixrivex.android.chat.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ixrivex.android.chat.config.TUIKit;

/**
 * The chat kit's toasts. They may be asked for from any thread and are shown on the main thread,
 * one at a time: a new message replaces the toast still on screen.
 */
public class ToastUtil {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Toast toast;

    public static void toastLongMessage(final String message) {
        toastMessage(message, Toast.LENGTH_LONG);
    }

    public static void toastShortMessage(final String message) {
        toastMessage(message, Toast.LENGTH_SHORT);
    }

    private static void toastMessage(final String message, final int duration) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(TUIKit.getAppContext(), message, duration);
                toast.show();
            }
        });
    }
}
