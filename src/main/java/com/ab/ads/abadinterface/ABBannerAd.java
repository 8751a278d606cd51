/*
 * Describes a loaded banner ad: it reports which platform supplied it and takes the listener that
 * receives its interaction events.
 */
package com.ab.ads.abadinterface;

import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.adlistener.ABBannerInteractionListener;

public interface ABBannerAd {
    /**
     * 获取广告源平台
     */
    AdPlatform getAdSourcePlatform();

    /**
     * 设置广告事件监听
     *
     * @param adInteractionListener ABBannerInteractionListener
     */
    void setInteractionListener(ABBannerInteractionListener adInteractionListener);
}
