package com.ab.ads.abadinterface.listener;

import com.ab.ads.abadinterface.ABNativeExpressAd;

import java.util.List;

/**
 * Load result of one ad request: either the ad, or an error code and message when no platform
 * filled it.
 */
public interface ABNativeExpressAdListener {
    void onAdLoadSucceeded(List<ABNativeExpressAd> ads);

    void onAdLoadFailed(int errorCode, String errorMsg);
}
