/*
 * Ad kinds the SDK handles, each carrying a fixed integer code from getAdType; the codes run 1 to
 * 5, then 7 and 8.
 */
package com.ab.ads.model;

/**
 * 广告类型
 *
 */
public enum AdType {
    NATIVE_AD(1),
    SPLASH_AD(2),
    BANNER_AD(3),
    REWARD_VIDEO_AD(4),
    INTERSTITIAL(5),
    FULLSCREEN_VIDEO_AD(7),
    DRAW_VIDEO_AD(8);
    private int adType;
    private AdType(int mAdType) {
        this.adType = mAdType;
    }
    public int getAdType() {
        return adType;
    }
}
