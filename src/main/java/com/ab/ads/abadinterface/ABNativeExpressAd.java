/*
 * Declares the contract for a template-style ad: callers get its view, ask which selling platform
 * supplied it, trigger rendering, register a listener for show, click and close events, and
 * destroy it when finished.
 */
package com.ab.ads.abadinterface;

import android.view.View;

import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.adlistener.ABNativeExpressAdInteractionListener;

/**
 * @Description 模板广告的接口类
 */
public interface ABNativeExpressAd {
    /**
     * 返回广告视图
     **/
    View getABNativeExrepssView();

    /**
     * 取广告来源于哪个售卖平台
     *
     * @return
     */
    AdPlatform getAdSourcePlatform();

    /**
     * Returns nothing, so any outcome of rendering can only reach the caller through side effects
     * or callbacks.
     */
    void render();

    void destroy();

    /**
     * 设置模板广告交互监听
     *
     * @param listener
     */
    void setInteractionListener(ABNativeExpressAdInteractionListener listener);

}
