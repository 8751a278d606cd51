/*
 * Turns the GDT SDK's splash callbacks into the library's splash listeners and reports. The load
 * result goes to the ABSplashAdListener given at request time, and on success that listener
 * receives the GDTSplashAd holder. Click, dismissal and exposure go to the interaction listener
 * set on that holder, which is read and null-checked at each event. Clicks and exposures are
 * reported with the owning factory's ids and the literal platform value 1 under the splash ad
 * type.
 */
package com.ab.ads.gdt;

import android.view.ViewGroup;

import com.ab.ads.abadinterface.listener.ABSplashAdListener;
import com.ab.ads.abadinterface.listener.adlistener.ABSplashInteractionListener;
import com.ab.ads.model.AdType;
import com.ab.ads.report.ReportHelper;
import com.ab.ads.utils.Logger2;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * 开屏监听
 */
class SplashListenerAdapter implements SplashADListener {
    final ViewGroup container;
    final ABSplashAdListener listener;
    final GDTSplashAd holder;
    final GdtAdFactory owner;
    SplashListenerAdapter(GdtAdFactory owner, GDTSplashAd temp, ABSplashAdListener gdt, ViewGroup container) {
        this.owner=owner;
        this.holder=temp;
        this.listener=gdt;
        this.container=container;
    }

    @Override
    public void onADClicked() {
        ABSplashInteractionListener l = holder.getInteractionListener();
        if (l != null) {
            Logger2.warnTagged("[GDT]", "splashAd onADClicked", true);
            l.onAdClicked(container);
        }
        ReportHelper.reportClick(owner.slotId, owner.appId, owner.posId, 1, AdType.SPLASH_AD.getAdType());
    }

    @Override
    public void onADDismissed() {
        // A dismissal is passed on through the listener's onAdTimeout.
        ABSplashInteractionListener l = holder.getInteractionListener();
        if (l != null) {
            Logger2.warnTagged("[GDT]", "splashAd onADDismissed", true);
            l.onAdTimeout();
        }
    }

    @Override
    public void onADExposure() {
        Logger2.errorTagged("print", "onADExposure", true);
        if (holder.getInteractionListener() != null) {
            holder.getInteractionListener().onAdShow();
        }
        ReportHelper.reportImpression(owner.slotId, owner.appId, owner.posId, 1, AdType.SPLASH_AD.getAdType());
    }

    @Override
    public void onADLoaded(long l) {
        Logger2.errorTagged("print", "onADLoaded", true);
        listener.onAdLoadSucceeded(holder);
    }

    @Override
    public void onADPresent() {
        Logger2.errorTagged("print", "onADPresent", true);
    }

    @Override
    public void onADTick(long l) {

    }

    @Override
    public void onNoAD(AdError error) {
        listener.onAdLoadFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
