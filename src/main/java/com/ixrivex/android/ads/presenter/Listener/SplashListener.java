/*
 * Splash ad callbacks that carry no view objects; onTick passes the remaining countdown in
 * milliseconds.
 */
package com.ixrivex.android.ads.presenter.Listener;

/**
 * 开屏广告监听
 */
public interface SplashListener {

    void onApiLoaded();

    void onSdkLoaded(boolean fetchDelay);

    void onNoAD();

    void onApiClicked();

    void onSdkClicked();

    void onTick(long millisUntilFinished);

    void onDismissed();
}
