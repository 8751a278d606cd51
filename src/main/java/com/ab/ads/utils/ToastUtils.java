/*
 * Process-wide toast helper: one lazily created instance posts each message to the main thread
 * through a Handler on the main looper, so show can be called from any thread. Messages use the
 * short duration and the SDK manager's context.
 */
package com.ab.ads.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ab.ads.abadinterface.ABAdSDKManager;

public class ToastUtils {
    protected Handler handler;
    protected Toast toast;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    protected static volatile ToastUtils instance;

    private ToastUtils() {
        handler = new Handler(Looper.getMainLooper());
        toast = null;
    }

    private void showToast(Context context, String msg, int duration) {
        // Null or empty messages are dropped before anything is posted.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        handler.post(new ToastRunnable(this,context, msg, duration));
    }

    public static ToastUtils getInstance() {
        if (instance == null) {
            synchronized (ToastUtils.class) {
                if (instance == null) {
                    instance = new ToastUtils();
                }
            }
        }
        return instance;
    }

    public void show(String msg) {
        Context context = null;
        if(ABAdSDKManager.getInstance() != null && ABAdSDKManager.getInstance().getContext() != null) {
            context = ABAdSDKManager.getInstance().getContext();
        } else if(ABAdSDKManager.getInstance() != null && ABAdSDKManager.getInstance().getContext() != null) {
            context = ABAdSDKManager.getInstance().getContext().getApplicationContext();
        } else {
            // With no context available the message is dropped silently.
            return;
        }
        showToast(context, msg, Toast.LENGTH_SHORT);
    }
}
