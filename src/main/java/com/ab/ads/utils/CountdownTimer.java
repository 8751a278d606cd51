package com.ab.ads.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Load deadline of a multi-platform ad request: after start, onTick gets the seconds left once a
 * second and onFinish fires when the timeout (ms) has passed, unless stop was called first.
 * Runs on the main thread.
 */
public class CountdownTimer {
    public interface Listener {
        void onFinish();

        void onTick(int tick);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int timeout;
    private final Listener listener;
    private long deadline;
    private boolean running;

    private final Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long left = deadline - android.os.SystemClock.uptimeMillis();
            if (left <= 0) {
                running = false;
                listener.onFinish();
                return;
            }
            listener.onTick((int) ((left + 999) / 1000));
            handler.postDelayed(this, Math.min(1000L, left));
        }
    };

    public CountdownTimer(Context context, int timeout, Listener listener) {
        this.timeout = timeout;
        this.listener = listener;
    }

    public void start() {
        running = true;
        deadline = android.os.SystemClock.uptimeMillis() + timeout;
        handler.removeCallbacks(tickTask);
        handler.post(tickTask);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tickTask);
    }
}
