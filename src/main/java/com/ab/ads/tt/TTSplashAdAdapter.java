/*
 * Wraps a TT SDK splash ad for the app's ABSplashAd interface and puts it on screen in two steps.
 * The constructor creates a RelativeLayout and adds it to the caller's container at once.
 * attachSplashView later places the SDK's splash view inside that layout. The interaction listener
 * is bridged through SplashInteractionAdapter.
 */
package com.ab.ads.tt;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ab.ads.abadinterface.ABSplashAd;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.adlistener.ABSplashInteractionListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * 穿山甲类型的开屏广告
 */
public class TTSplashAdAdapter implements ABSplashAd {
    String appId;
    String positionId;
    String adId;

    private TTSplashAd splashAd;
    private RelativeLayout container;
    private final ViewGroup.LayoutParams layoutParams;

    public TTSplashAdAdapter(TTSplashAd splashAd,
                             String appId,
                             String positionId,
                             String adId,
                             Activity activity,
                             ViewGroup container) {
        this.splashAd = splashAd;
        this.appId = appId;
        this.positionId = positionId;
        this.adId = adId;

        // The layout is created here and then added to the constructor's container parameter,
        // which shadows the field, so it lands in the caller's view group.
        this.container = new RelativeLayout(activity);
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 把RelativeLayout添加到container中
        container.addView(this.container);
    }

    public void attachSplashView() {
        // This uses the field, so the splash view goes into the host layout, stretched to
        // MATCH_PARENT in width and height.
        container.addView(splashAd.getSplashView(), layoutParams);
    }

    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kTTPlatform;
    }

    @Override
    public void setInteractionListener(ABSplashInteractionListener listener) {
        splashAd.setSplashInteractionListener(new SplashInteractionAdapter(this, listener));
    }
}
