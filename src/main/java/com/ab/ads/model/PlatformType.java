/*
 * Ad source platforms, each with a fixed integer code returned by getPlatformType: GDT is 1 and TT
 * is 2.
 */
package com.ab.ads.model;

/**
 * 媒体类型
 *
 */
public enum PlatformType {
    GDT(1),   // 优量汇
    TT(2);    // 穿山甲
    private int platformType;
    private PlatformType(int mPlatformType) {
        this.platformType = mPlatformType;
    }
    public int getPlatformType() {
        return platformType;
    }
}
