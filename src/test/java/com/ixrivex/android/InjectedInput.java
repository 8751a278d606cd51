package com.ixrivex.android;

import android.hardware.input.InputManagerGlobal;
import android.os.Handler;
import android.os.Looper;
import android.view.InputEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputManagerGlobal;
import org.robolectric.shadows.ShadowUiAutomation;

import java.util.concurrent.FutureTask;

/**
 * The runner's input injection: an event the app injects into its own windows (Instrumentation's
 * sendKeyDownUpSync, as the browser's Back does on a worker thread) reaches the focused window on the
 * main thread, as the system's input dispatcher hands it; Robolectric's input manager drops it.
 */
@Implements(value = InputManagerGlobal.class, isInAndroidSdk = false)
public class InjectedInput extends ShadowInputManagerGlobal {

    @Implementation
    protected boolean injectInputEvent(InputEvent event, int mode, int targetUid) throws Exception {
        FutureTask<Boolean> dispatch = new FutureTask<>(() -> ShadowUiAutomation.injectInputEvent(event));
        new Handler(Looper.getMainLooper()).post(dispatch);
        return dispatch.get();
    }
}
