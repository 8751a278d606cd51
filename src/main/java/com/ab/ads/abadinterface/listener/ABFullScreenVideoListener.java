package com.ab.ads.abadinterface.listener;

import com.ab.ads.abadinterface.ABFullScreenVideoAd;

/**
 * Load result of one ad request: either the ad, or an error code and message when no platform
 * filled it.
 */
public interface ABFullScreenVideoListener {
    void onAdLoadSucceeded(ABFullScreenVideoAd ad);

    void onAdLoadFailed(int errorCode, String errorMsg);
}
