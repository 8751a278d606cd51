package com.ixrivex.android;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * For tests in PAUSED looper mode whose screens wait on the backend stand-in: runs the main looper
 * (and its clock) while the app's request threads answer.
 */
public final class Await {

    private Await() {
    }

    /**
     * Test JVMs run side by side (and CI's machine may be small): a wait gets this many times the
     * time a test names before it gives up.
     */
    private static final int SLACK = Integer.getInteger("await.slack", 3);

    /** Runs the main looper until the condition holds or the time runs out; returns the condition. */
    public static boolean until(BooleanSupplier condition, long millis) throws InterruptedException {
        return poll(condition, millis * SLACK);
    }

    private static boolean poll(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(30);
        }
    }

    /** Runs the main looper for a while. */
    public static void settle(long millis) throws InterruptedException {
        poll(() -> false, millis);
    }
}
