package com.ab.ads.abadinterface;

import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.adlistener.ABRewardVideoInteractionListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * @Description 激励视频广告的接口类
 */
public interface ABRewardVideoAd {

    /**
     * 是否已经展示
     *
     * @return
     */
    boolean hasShown();


    /**
     * 获取广告来源于哪个售卖平台
     *
     * @return
     */
    AdPlatform getAdSourcePlatform();

    /**
     * 激励视频对象
     */
    TTRewardVideoAd getTTRewardVideoAd();


    /**
     * 显示激励视频广告
     */
    void showRewardVideoAd();

    /**
     * 设置激励视频广告交互监听
     *
     * @param listener
     */
    void setInteractionListener(ABRewardVideoInteractionListener listener);

}
