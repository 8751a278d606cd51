/*
 * A fragment that passes its start, resume, stop and destroy events to a DialogLifecycleCallback,
 * each after the matching super call. The callback is held weakly, so this fragment does not keep
 * it alive. Before setListener, or after the callback is collected, events are dropped.
 */
package com.ab.ads.abnativead;

import android.app.Fragment;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class LifecycleFragment extends Fragment {

    /**
     * Null until setListener is called.
     */
    private WeakReference<DialogLifecycleCallback> listener;

    /**
     * Replaces any earlier callback. A null argument is wrapped too, so its get() returns null and
     * events are dropped.
     */
    public void setListener(DialogLifecycleCallback listener) {
        this.listener = new WeakReference<>(listener);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips forwarding when no callback was set or it has been collected; the same check
        // guards each lifecycle method below.
        if (listener != null && listener.get() != null) {
            listener.get().onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener != null && listener.get() != null) {
            listener.get().onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (listener != null && listener.get() != null) {
            listener.get().onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (listener != null && listener.get() != null) {
            listener.get().onStop();
        }
    }

}
