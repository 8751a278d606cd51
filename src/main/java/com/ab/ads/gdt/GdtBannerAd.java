/*
 * Holds a GDT unified banner view, where and how it is to be shown, and the interaction listener
 * that BannerListenerAdapter reads on each click and exposure. The view and its placement arrive
 * later through bindView, separately from the ids given to the constructor. showBanner then adds
 * the view to the container.
 */
package com.ab.ads.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.ABBannerAd;
import com.ab.ads.abadinterface.entity.ABAdSize;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.adlistener.ABBannerInteractionListener;
import com.ab.ads.utils.DisplayUtils2;
import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * 封装banner广告
 */
public class GdtBannerAd implements ABBannerAd {
    private UnifiedBannerView bannerView;
    private ABBannerInteractionListener listener;
    private ViewGroup container;
    private Activity activity;
    private ABAdSize size;

    private String appId;
    private String reqId;
    private String posId;

    public GdtBannerAd(String appId, String posId, String reqId) {
        this.appId = appId;
        this.posId = posId;
        this.reqId = reqId;
    }

    public ABBannerInteractionListener getInteractionListener() {
        return listener;
    }

    /**
     * Must run before showBanner, which dereferences the container and size stored here.
     */
    public void bindView(UnifiedBannerView bannerView, ViewGroup container, Activity activity, ABAdSize size) {
        this.bannerView = bannerView;
        this.container = container;
        this.activity = activity;
        this.size = size;
    }

    public void showBanner() {
        // Only the activity and the requested width are passed to DisplayUtils2 to build the
        // layout params.
        this.container.addView(this.bannerView, DisplayUtils2.createBannerLayoutParams(activity, size.getWidth()));
    }

    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kGDTPlatform;
    }

    @Override
    public void setInteractionListener(ABBannerInteractionListener listener) {
        this.listener = listener;
    }

}
