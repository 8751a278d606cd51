package com.ixrivex.android.chat.base;

/**
 * IM connection events that TUIKit passes on to its registered listeners. Each method does nothing
 * by default; a listener overrides the ones it cares about.
 */
public abstract class IMEventListener {

    /**
     * The account was logged in on another device and this one was logged out.
     */
    public void onForceOffline() {
    }

    /**
     * The user sig expired; the IM session is no longer valid.
     */
    public void onUserSigExpired() {
    }
}
