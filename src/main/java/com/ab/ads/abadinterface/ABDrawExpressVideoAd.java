/*
 * Represents a loaded template-rendered vertical video ad. Callers can set an interaction
 * listener, call render, and get the view to place, with an optional playback policy applied when
 * getting it.
 */
package com.ab.ads.abadinterface;

import android.view.View;

import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.listener.adlistener.ABDrawExpressAdInteractionListener;

public interface ABDrawExpressVideoAd {

    /**
     * 返回视频广告view
     *
     * @return View
     */
    View getView();

    /**
     * 返回视频广告view,
     * 并设置视频广告的播放策略
     */
    View getView(ABAdNativeVideoPolicy videoPolicy);

    /**
     * 设置广告事件监听
     *
     * @param videoInteractionListener ABDrawExpressAdInteractionListener
     */
    void setInteractionListener(ABDrawExpressAdInteractionListener videoInteractionListener);

    /**
     * 渲染
     */
    void render();

}
