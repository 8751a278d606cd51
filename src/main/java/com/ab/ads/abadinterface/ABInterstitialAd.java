/*
 * Represents a loaded interstitial ad: it reports its source platform and takes a listener for its
 * interaction events.
 */
package com.ab.ads.abadinterface;

import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.adlistener.ABInterstitialInteractionListener;

public interface ABInterstitialAd {
    /**
     * 获取广告源平台
     */
    AdPlatform getAdSourcePlatform();
    /**
     * 设置广告事件监听
     */
    void setInteractionListener(ABInterstitialInteractionListener interactionListener);
}
