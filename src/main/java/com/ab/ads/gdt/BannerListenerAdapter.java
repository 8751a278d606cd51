/*
 * Turns the GDT SDK's unified banner callbacks into the library's banner listeners and reports.
 * The load result goes to the ABBannerAdListener given at request time, and on success that
 * listener receives the GdtBannerAd holder. Clicks and exposures go to the interaction listener
 * later set on that holder, which is read fresh and null-checked at each event, and they are also
 * reported with the owning factory's slot, app and position ids. Events that arrive before the
 * listener is set reach only the reports.
 */
package com.ab.ads.gdt;

import android.view.ViewGroup;

import com.ab.ads.abadinterface.enums.AdInteractType;
import com.ab.ads.abadinterface.listener.ABBannerAdListener;
import com.ab.ads.loader.MultiPlatformAdFactory;
import com.ab.ads.model.AdType;
import com.ab.ads.model.PlatformType;
import com.ab.ads.report.ReportHelper;
import com.ab.ads.utils.Logger2;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

/**
 * banner广告监听
 */
class BannerListenerAdapter implements UnifiedBannerADListener {
    /**
     * Passed back to the interaction listener on click and exposure so it knows which view fired.
     */
    final ViewGroup container;
    final ABBannerAdListener listener;
    final  GdtBannerAd bannerHolder;
    final GdtAdFactory owner;

    BannerListenerAdapter(GdtAdFactory owner, ABBannerAdListener listener, GdtBannerAd bannerHolder, ViewGroup container) {
        this.owner = owner;
        this.listener = listener;
        this.bannerHolder = bannerHolder;
        this.container = container;
    }

    @Override
    public void onADClicked() {
        if (bannerHolder.getInteractionListener() != null) {
            bannerHolder.getInteractionListener().onAdClicked(container, AdInteractType.kWeb);
        }
        ReportHelper.reportClick(owner.slotId, owner.appId, owner.posId, PlatformType.GDT.getPlatformType(), AdType.BANNER_AD.getAdType());
    }

    @Override
    public void onADCloseOverlay() {

    }

    @Override
    public void onADClosed() {
        Logger2.warnTagged("TAG", "onADClosed()", true);
        // Closing sets a process-wide static flag on MultiPlatformAdFactory instead of notifying
        // the holder's listener.
        MultiPlatformAdFactory.destroyed = true;
    }

    @Override
    public void onADExposure() {
        if (bannerHolder.getInteractionListener() != null) {
            bannerHolder.getInteractionListener().onAdShow(container, AdInteractType.kWeb);
        }
        ReportHelper.reportImpression(owner.slotId, owner.appId, owner.posId, PlatformType.GDT.getPlatformType(), AdType.BANNER_AD.getAdType());
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADReceive() {
        //回调
        listener.onAdLoadSucceeded(bannerHolder);
    }

    @Override
    public void onNoAD(AdError error) {
        Logger2.warnTagged("TAG", "onADClosed()", true);
        listener.onAdLoadFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
