/*
 * Is run with a message so the toast is built on the thread that runs it. It cancels the toast
 * stored in the shared ToastUtils before storing and showing the new one. Because each run
 * replaces that field, at most one toast from it stays on screen.
 */
package com.ab.ads.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a ToastUtils message on the main thread, replacing the toast shown before.
 */
class ToastRunnable implements Runnable {
    final ToastUtils utils;
    final Context context;
    final String msg;
    final int duration;

    ToastRunnable(ToastUtils utils, Context context, String msg, int duration) {
        this.utils = utils;
        this.context = context;
        this.msg = msg;
        this.duration = duration;
    }

    @Override
    public void run() {
        if (utils.toast != null) {
            utils.toast.cancel();
        }
        utils.toast = Toast.makeText(context, msg, duration);
        utils.toast.show();
    }
}
