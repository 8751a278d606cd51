/*
 * Passes click and exposure events of a bound draw video ad to the caller's interaction listener,
 * after reporting each one with the ad's ids. A click also schedules ResumeTask, which resumes the
 * ad's native data five seconds later.
 */
package com.ab.ads.gdt;

import android.os.Handler;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.listener.adlistener.ABDrawNativeAdInteractionListener;
import com.ab.ads.model.AdType;
import com.ab.ads.model.PlatformType;
import com.ab.ads.report.ReportHelper;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

/**
 * 视频广告交互监听
 */
class DrawVideoInteractionListener implements NativeADEventListener {
    final GdtDrawVideoAd owner;
    final ABDrawNativeAdInteractionListener listener;
    final ViewGroup container;

    DrawVideoInteractionListener(GdtDrawVideoAd gdt, ABDrawNativeAdInteractionListener listener, ViewGroup adView) {
        this.owner = gdt;
        this.listener = listener;
        this.container = adView;
    }

    @Override
    public void onADClicked() {
        ReportHelper.reportClick(owner.appId, owner.posId, owner.reqId, PlatformType.GDT.getPlatformType(), AdType.DRAW_VIDEO_AD.getAdType());
        listener.onAdClicked(container, owner);
        // new Handler() binds to the calling thread's Looper, so this callback must run on a
        // thread that has one; the 5000 ms delay is fixed.
        new Handler().postDelayed(new ResumeTask(this), 5000);
    }

    @Override
    public void onADError(AdError adError) {

    }

    @Override
    public void onADExposed() {
        ReportHelper.reportImpression(owner.appId, owner.posId, owner.reqId, PlatformType.GDT.getPlatformType(), AdType.DRAW_VIDEO_AD.getAdType());
        listener.onAdShow(owner);
    }

    @Override
    public void onADStatusChanged() {

    }
}
