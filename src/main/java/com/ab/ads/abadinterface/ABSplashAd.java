package com.ab.ads.abadinterface;

import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.adlistener.ABSplashInteractionListener;

/**
 * @Description 开屏广告的接口类
 */
public interface ABSplashAd {
    /**
     * 取广告来源于哪个售卖平台
     *
     * @return
     */
    AdPlatform getAdSourcePlatform();

    /**
     * 设置开屏广告交互监听
     *
     * @param listener
     */
    void setInteractionListener(ABSplashInteractionListener listener);

}
