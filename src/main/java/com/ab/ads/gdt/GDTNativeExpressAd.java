/*
 * Adapts a GDT NativeExpressADView to the ABNativeExpressAd interface: the view itself is handed
 * to the host as the ad view, and render and destroy are passed through to it. Both calls check
 * for null, so they do nothing while no view is held. The interaction listener is only stored and
 * exposed through a getter, and the id fields are kept but not read by this class.
 */
package com.ab.ads.gdt;

import android.app.Activity;
import android.view.View;

import com.ab.ads.abadinterface.ABNativeExpressAd;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.adlistener.ABNativeExpressAdInteractionListener;
import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * GDT信息流Adapter
 */
public class GDTNativeExpressAd implements ABNativeExpressAd {
    private String appId;
    private String posId;
    private String codeId;
    private com.qq.e.ads.nativ.NativeExpressADView expressView;
    private ABNativeExpressAdInteractionListener interactionListener;

    public GDTNativeExpressAd(NativeExpressADView expressView, String appId, String posId, String codeId, Activity activity) {
        this.expressView = expressView;
        this.appId = appId;
        this.posId = posId;
        this.codeId = codeId;
    }


    public ABNativeExpressAdInteractionListener getInteractionListener() {
        return interactionListener;
    }

    /**
     * Replaces the held view without destroying the previous one; later render, destroy and
     * getABNativeExrepssView act on the new view.
     */
    public void setExpressView(NativeExpressADView expressView) {
        this.expressView = expressView;
    }

    @Override
    public void destroy() {
        if (null != expressView) {
            expressView.destroy();
        }
    }

    @Override
    public View getABNativeExrepssView() {
        return expressView;
    }

    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kGDTPlatform;
    }

    @Override
    public void render() {
        if (null != expressView) {
            expressView.render();
        }
    }

    @Override
    public void setInteractionListener(ABNativeExpressAdInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }
}
