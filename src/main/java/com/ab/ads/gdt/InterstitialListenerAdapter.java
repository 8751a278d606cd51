/*
 * Turns the GDT SDK's unified interstitial callbacks into the library's interstitial listeners and
 * reports. The load result goes to the ABInterstitialAdListener given at request time, and on
 * success that listener receives the GdtInterstitialAd holder. Click, exposure and close go to the
 * interaction listener later set on that holder, which is read fresh and null-checked at each
 * event. Clicks and exposures are also reported with the owning factory's slot, app and position
 * ids under the interstitial ad type, and the other callbacks only log.
 */
package com.ab.ads.gdt;

import android.view.ViewGroup;

import com.ab.ads.abadinterface.enums.AdInteractType;
import com.ab.ads.abadinterface.listener.ABInterstitialAdListener;
import com.ab.ads.model.AdType;
import com.ab.ads.model.PlatformType;
import com.ab.ads.report.ReportHelper;
import com.ab.ads.utils.Logger2;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * 插屏广告监听
 */
class InterstitialListenerAdapter implements UnifiedInterstitialADListener {
    final ViewGroup container;
    final  ABInterstitialAdListener listener;
    final GdtInterstitialAd interstitialHolder;
    final GdtAdFactory owner;
    InterstitialListenerAdapter(GdtAdFactory owner, ABInterstitialAdListener gdt, GdtInterstitialAd temp, ViewGroup container) {
        this.owner = owner;
        this.listener = gdt;
        this.interstitialHolder = temp;
        this.container = container;
    }

    @Override
    public void onADClicked() {
        if (interstitialHolder.getInteractionListener() != null) {
            // Every click and exposure is passed on as kWeb, whatever the ad actually leads to.
            interstitialHolder.getInteractionListener().onAdClicked(container, AdInteractType.kWeb);
        }
        ReportHelper.reportClick(owner.slotId, owner.appId, owner.posId, PlatformType.GDT.getPlatformType(), AdType.INTERSTITIAL.getAdType());
    }

    @Override
    public void onADClosed() {
        if (interstitialHolder.getInteractionListener() != null) {
            // A close is only forwarded to the holder's listener; no report is sent for it.
            interstitialHolder.getInteractionListener().onAdClose();
        }
    }

    @Override
    public void onADExposure() {
        Logger2.warnTagged("[GDT]", "interaction onADExposure", true);
        if (interstitialHolder.getInteractionListener() != null) {
            interstitialHolder.getInteractionListener().onAdShow(container, AdInteractType.kWeb);
        }
        ReportHelper.reportImpression(owner.slotId, owner.appId, owner.posId, PlatformType.GDT.getPlatformType(), AdType.INTERSTITIAL.getAdType());
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpened() {
        Logger2.warnTagged("[GDT]", "interaction onADOpened", true);
    }

    @Override
    public void onADReceive() {
        Logger2.warnTagged("[GDT]", "interaction onADReceive", true);
        listener.onAdLoadSucceeded(interstitialHolder);
    }

    @Override
    public void onNoAD(AdError error) {
        // The load listener hears of the failure before the error code and message are logged.
        listener.onAdLoadFailed(error.getErrorCode(), error.getErrorMsg());
        Logger2.warnTagged("[GDT]", String.format("LoadInterstitialAd Fail, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg()), true);
    }

    @Override
    public void onVideoCached() {
        Logger2.warnTagged("[GDT]", "interaction onVideoCached", true);
    }
}
