package com.ab.ads.abadinterface.enums;

/**
 *调用的是哪个平台
 */
public enum AdPlatform {

    /***
     * 自建平台
     */
    kABPlatform,

    /***
     * 穿山甲
     */
    kTTPlatform,

    /***
     * 广点通
     */
    kGDTPlatform,

}
