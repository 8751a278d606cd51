package com.ab.ads.abadinterface.listener;

import com.ab.ads.abadinterface.ABInterstitialAd;

/**
 * Load result of one ad request: either the ad, or an error code and message when no platform
 * filled it.
 */
public interface ABInterstitialAdListener {
    void onAdLoadSucceeded(ABInterstitialAd ad);

    void onAdLoadFailed(int errorCode, String errorMsg);
}
