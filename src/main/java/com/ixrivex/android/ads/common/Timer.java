package com.ixrivex.android.ads.common;

/**
 * A countdown that calls onTick every interval and onFinish at the end,
 * on a background java.util.Timer thread (CountTimer hands both to its Handler). start restarts
 * it, cancel stops it, pause holds the time left and resume goes on from there; getRemainingTime
 * is the time left in ms.
 */
public abstract class Timer {
    private final long countDownMillis;
    private final long intervalMillis;
    private long stopTimeMillis;
    private java.util.Timer timer;
    private long pausedRemainingMillis = -1;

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
        pausedRemainingMillis = -1;
        schedule(countDownMillis);
    }

    public synchronized void pause() {
        if (timer != null) {
            pausedRemainingMillis = getRemainingTime();
            stopTimer();
        }
    }

    public synchronized void resume() {
        if (pausedRemainingMillis >= 0) {
            long remaining = pausedRemainingMillis;
            pausedRemainingMillis = -1;
            schedule(remaining);
        }
    }

    private void schedule(long millis) {
        stopTimer();
        stopTimeMillis = System.currentTimeMillis() + millis;
        timer = new java.util.Timer("CountTimer", true);
        timer.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                if (getRemainingTime() <= 0) {
                    Timer.this.cancel();
                    onFinish();
                } else {
                    onTick();
                }
            }
        }, intervalMillis, intervalMillis);
    }

    public synchronized void cancel() {
        pausedRemainingMillis = -1;
        stopTimer();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public long getRemainingTime() {
        if (pausedRemainingMillis >= 0) {
            return pausedRemainingMillis;
        }
        return Math.max(0L, stopTimeMillis - System.currentTimeMillis());
    }

    protected abstract void onTick();

    protected abstract void onFinish();
}
