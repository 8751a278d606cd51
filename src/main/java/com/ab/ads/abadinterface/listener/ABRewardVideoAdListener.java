package com.ab.ads.abadinterface.listener;

import com.ab.ads.abadinterface.ABRewardVideoAd;

/**
 * Load result of one ad request: either the ad, or an error code and message when no platform
 * filled it.
 */
public interface ABRewardVideoAdListener {
    void onAdLoadSucceeded(ABRewardVideoAd ad);

    void onAdLoadFailed(int errorCode, String errorMsg);

    /** The reward video has been cached and can be shown without waiting. */
    void onAdRewardVideoCached();
}
