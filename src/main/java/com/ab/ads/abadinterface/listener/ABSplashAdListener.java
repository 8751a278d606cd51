package com.ab.ads.abadinterface.listener;

import com.ab.ads.abadinterface.ABSplashAd;

/**
 * Load result of one ad request: either the ad, or an error code and message when no platform
 * filled it.
 */
public interface ABSplashAdListener {
    void onAdLoadSucceeded(ABSplashAd splashAd);

    void onAdLoadFailed(int errorCode, String errorMsg);
}
