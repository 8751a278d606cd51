/*
 * Callbacks a rewarded-video helper uses to report load, rewarded completion, no ad and close.
 */
package com.ixrivex.android.chat.ad;

public interface AdVideoCallBack {
    void videoAdLoaded();

    void videoAdPlayEnd();

    void videoNoAd();

    void videoClose();
}
