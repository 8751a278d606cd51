/*
 * Relays the superclass timer's tick and finish hooks through a Handler, so the abstract
 * onTickTime and onFinishTime run on the Looper of the thread that constructed the CountTimer.
 */
package com.ixrivex.android.ads.common;

import android.os.Handler;
import android.os.Message;

public abstract class CountTimer extends Timer {
    private static final int TICK_MSG = 1;
    private static final int FINISH_MSG = 2;

    /**
     * Both callbacks run while holding this object's monitor.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            synchronized (CountTimer.this) {
                if (msg.what == TICK_MSG) {
                    // Read when the message is handled, not when onTick posted it, so a queued
                    // tick reports the remaining time at delivery.
                    long millisLeft = getRemainingTime();
                    onTickTime(millisLeft);
                } else if (msg.what == FINISH_MSG) {
                    onFinishTime();
                }
            }
        }
    };

    public CountTimer() {
        super();
    }

    public CountTimer(long countDownMillis, long intervalMillis) {
        super(countDownMillis, intervalMillis);
    }

    @Override
    protected void onTick() {
        mHandler.sendEmptyMessage(TICK_MSG);
    }

    @Override
    protected void onFinish() {
        mHandler.sendEmptyMessage(FINISH_MSG);
    }

    public abstract void onFinishTime();

    public abstract void onTickTime(long millisUntilFinished);
}
