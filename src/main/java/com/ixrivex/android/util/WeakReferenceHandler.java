package com.ixrivex.android.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler that holds its owner (an activity, fragment, view...) only weakly, so a pending
 * message does not keep the owner alive. Messages that arrive after the owner is gone are dropped;
 * the rest go to handleMessage(owner, msg).
 */
public abstract class WeakReferenceHandler<T> extends Handler {

    private final WeakReference<T> mReference;

    public WeakReferenceHandler(T reference) {
        mReference = new WeakReference<T>(reference);
    }

    @Override
    public void handleMessage(Message msg) {
        T reference = mReference.get();
        if (reference == null) {
            return;
        }
        handleMessage(reference, msg);
    }

    public T getReference() {
        return mReference.get();
    }

    protected abstract void handleMessage(T reference, Message msg);
}
