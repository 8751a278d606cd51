package com.ixrivex.android.ads.common;

/**
 * A countdown that calls onTick every interval and onFinish at the end,
 * on a background java.util.Timer thread (CountTimer hands both to its Handler). start restarts
 * it, cancel stops it; getRemainingTime is the time left in ms.
 */
public abstract class Timer {
    private final long countDownMillis;
    private final long intervalMillis;
    private long stopTimeMillis;
    private java.util.Timer timer;

    public Timer() {
        this(1000L, 60000L);
    }

    /**
     * The first value is the tick interval and the second the length, the order the callers use
     * (CountTimer(1000, 30000): a tick every second over 30 s).
     */
    public Timer(long intervalMillis, long countDownMillis) {
        this.intervalMillis = intervalMillis;
        this.countDownMillis = countDownMillis;
    }

    public synchronized void start() {
        cancel();
        stopTimeMillis = System.currentTimeMillis() + countDownMillis;
        timer = new java.util.Timer("CountTimer", true);
        timer.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                if (getRemainingTime() <= 0) {
                    cancel();
                    onFinish();
                } else {
                    onTick();
                }
            }
        }, intervalMillis, intervalMillis);
    }

    public synchronized void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public long getRemainingTime() {
        return Math.max(0L, stopTimeMillis - System.currentTimeMillis());
    }

    protected abstract void onTick();

    protected abstract void onFinish();
}
