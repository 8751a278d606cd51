/*
 * Represents a loaded full-screen video ad that is shown later through showFullScreenVideoAd. It
 * reports its source platform, takes an interaction listener and exposes the underlying TT
 * full-screen ad object.
 */
package com.ab.ads.abadinterface;

import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.adlistener.ABFullScreenVideoInteractionListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public interface ABFullScreenVideoAd {

    /**
     * 广告源平台
     */
    AdPlatform getAdSourcePlatform();

    /**
     * @return 获取穿山甲全屏视频实例
     */
    TTFullScreenVideoAd getTTFullScreenVideoAd();

    /**
     * 全屏视频广告交互监听事件
     *
     * @param interactionListener 交互监听
     */
    void setInteractionListener(ABFullScreenVideoInteractionListener interactionListener);

    /**
     * 展示全屏广告
     */
    void showFullScreenVideoAd();

}
