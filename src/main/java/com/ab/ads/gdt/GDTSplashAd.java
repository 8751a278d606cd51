/*
 * Holds a GDT SplashAD and the ViewGroup it should fill. setSplashAd must run before show, which
 * hands that stored container to SplashAD.showAd. The layout passed to the constructor and the id
 * fields are only stored, and the interaction listener is only stored and returned.
 */
package com.ab.ads.gdt;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ab.ads.abadinterface.ABSplashAd;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.adlistener.ABSplashInteractionListener;
import com.qq.e.ads.splash.SplashAD;

/**
 * GDT 开屏广告
 */

public class GDTSplashAd implements ABSplashAd {
    private String appId;
    private String posId;
    private String codeId;
    private SplashAD splashAd;
    private FrameLayout frameLayout;
    private ABSplashInteractionListener interactionListener;
    private ViewGroup container;

    public GDTSplashAd(FrameLayout layout, String appId, String posId, String codeId) {
        this.appId = appId;
        this.posId = posId;
        this.codeId = codeId;
        this.frameLayout = layout;
    }

    public ABSplashInteractionListener getInteractionListener() {
        return interactionListener;
    }

    /**
     * 展示广告，成功调用后，开屏被填充到container内
     */
    public void show() {
        // Throws a NullPointerException if setSplashAd has not yet supplied the SDK ad; the
        // constructor's frameLayout plays no part here.
        splashAd.showAd(container);
    }

    public void setSplashAd(SplashAD splashAd, ViewGroup container) {
        this.splashAd = splashAd;
        this.container = container;
    }

    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kGDTPlatform;
    }

    @Override
    public void setInteractionListener(ABSplashInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }
}
