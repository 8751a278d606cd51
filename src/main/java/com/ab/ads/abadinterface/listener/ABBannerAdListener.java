package com.ab.ads.abadinterface.listener;

import com.ab.ads.abadinterface.ABBannerAd;

/**
 * Load result of one ad request: either the ad, or an error code and message when no platform
 * filled it.
 */
public interface ABBannerAdListener {
    void onAdLoadSucceeded(ABBannerAd bannerAd);

    void onAdLoadFailed(int errorCode, String errorMsg);
}
