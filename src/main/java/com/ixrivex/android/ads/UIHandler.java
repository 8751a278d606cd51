/*
 * Lazily creates one process-wide holder for a Handler bound to the main Looper, so code on any
 * thread can post work to the UI thread through mainHandler().
 */
package com.ixrivex.android.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

public class UIHandler {
    private static final AtomicReference<UIHandler> INSTANCE = new AtomicReference<UIHandler>();
    private Handler uiHandler;

    private UIHandler() {
        if (this.uiHandler == null) {
            this.uiHandler = new Handler(Looper.getMainLooper());
        }
    }

    private static UIHandler getInstance() {
        // Lock-free lazy start: if two threads race, each builds an instance, but only the
        // compareAndSet winner is kept and the loser loops round to read it.
        while (true) {
            UIHandler current = INSTANCE.get();
            if (current != null) {
                return current;
            }
            UIHandler created = new UIHandler();
            if (INSTANCE.compareAndSet(null, created)) {
                return created;
            }
        }
    }

    public static Handler mainHandler() {
        return getInstance().uiHandler;
    }
}
