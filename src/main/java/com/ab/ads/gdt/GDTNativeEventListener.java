/*
 * Relays GDT native ad events from GDTNativeAd to the host's interaction listener and to
 * ReportHelper. An exposure reports an impression, then calls onAdShow. A click reports, calls
 * onAdClicked with the ad's view group, and schedules a GDTNativeResumeTask five seconds later.
 * Errors and status changes are ignored.
 */
package com.ab.ads.gdt;

import android.os.Handler;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.listener.ABAdInteractionListener;
import com.ab.ads.report.ReportHelper;
import com.ab.ads.model.AdType;
import com.ab.ads.model.PlatformType;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

class GDTNativeEventListener implements NativeADEventListener {


    final GDTNativeAd nativeAd;
    final ABAdInteractionListener listener;
    final ViewGroup container;

    GDTNativeEventListener(GDTNativeAd adapter, ABAdInteractionListener listener, ViewGroup closeView) {
        this.nativeAd = adapter;
        this.listener = listener;
        this.container = closeView;
    }

    @Override
    public void onADClicked() {
        ReportHelper.reportClick(nativeAd.appId, nativeAd.slotId,
                nativeAd.requestId, PlatformType.GDT.getPlatformType(), AdType.NATIVE_AD.getAdType());
        listener.onAdClicked(container, nativeAd);
        // new Handler() binds to the calling thread's Looper, so this callback must arrive on a
        // thread that has one; after 5000 ms the task calls resume on the ad data.
        new Handler().postDelayed(new GDTNativeResumeTask(this), 5000L);
    }

    @Override
    public void onADError(AdError adError) {

    }

    @Override
    public void onADExposed() {
        ReportHelper.reportImpression(nativeAd.appId, nativeAd.slotId,
                nativeAd.requestId, PlatformType.GDT.getPlatformType(), AdType.NATIVE_AD.getAdType());
        listener.onAdShow(nativeAd);
    }

    @Override
    public void onADStatusChanged() {

    }
}
