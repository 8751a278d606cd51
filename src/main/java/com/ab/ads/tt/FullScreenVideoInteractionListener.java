/*
 * Translates full-screen video playback events for the caller's listener. Close, skip and
 * completion are only forwarded, while show and the video bar click are also reported as a TT
 * full-screen video impression and click.
 */
package com.ab.ads.tt;

import com.ab.ads.abadinterface.listener.adlistener.ABFullScreenVideoInteractionListener;
import com.ab.ads.model.AdType;
import com.ab.ads.model.PlatformType;
import com.ab.ads.report.ReportHelper;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

class FullScreenVideoInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    final ABFullScreenVideoInteractionListener listener;
    final TTFullScreenVideoAdAdapter owner;

    FullScreenVideoInteractionListener(TTFullScreenVideoAdAdapter owner, ABFullScreenVideoInteractionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onAdClose() {
        listener.onAdClose();
    }

    @Override
    public void onAdShow() {
        listener.onAdShow();
        ReportHelper.reportImpression(owner.adUnitId, owner.requestId, owner.posId, PlatformType.TT.getPlatformType(), AdType.FULLSCREEN_VIDEO_AD.getAdType());
    }

    @Override
    public void onAdVideoBarClick() {
        // A tap on the video bar is the only event mapped to the caller's onAdClick, and it counts
        // as a click in the report.
        listener.onAdClick();
        ReportHelper.reportClick(owner.adUnitId, owner.requestId, owner.posId, PlatformType.TT.getPlatformType(), AdType.FULLSCREEN_VIDEO_AD.getAdType());
    }

    @Override
    public void onSkippedVideo() {
        listener.onSkippedVideo();
    }

    @Override
    public void onVideoComplete() {
        listener.onVideoComplete();
    }
}
