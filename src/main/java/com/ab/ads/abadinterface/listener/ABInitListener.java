package com.ab.ads.abadinterface.listener;

import com.ab.ads.abadinterface.ABAdManager;

/**
 * Result of ABAdSdk.initSdk: the manager on success, the reason on failure.
 */
public interface ABInitListener {
    void onInitSuccess(ABAdManager manager);

    void onInitFailed(String error);
}
