/*
 * Forwards a draw native video ad's clicks, creative clicks and impressions to the caller, passing
 * the owning TTDrawNativeVideoAdAdapter instead of the SDK ad. Each event is also reported as a TT
 * draw video ad using the owner's ids.
 */
package com.ab.ads.tt;

import android.view.View;

import com.ab.ads.abadinterface.listener.adlistener.ABDrawNativeAdInteractionListener;
import com.ab.ads.model.AdType;
import com.ab.ads.model.PlatformType;
import com.ab.ads.report.ReportHelper;
import com.bytedance.sdk.openadsdk.TTNativeAd;

class DrawNativeInteractionListener implements TTNativeAd.AdInteractionListener {
    final ABDrawNativeAdInteractionListener listener;
    final TTDrawNativeVideoAdAdapter owner;

    DrawNativeInteractionListener(TTDrawNativeVideoAdAdapter owner, ABDrawNativeAdInteractionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ttNativeAd) {
        // Ordinary clicks notify the caller before reporting, while the creative-click and show
        // handlers below report first. Either way, each SDK callback produces one caller call and
        // one report.
        listener.onAdClicked(view, owner);
        ReportHelper.reportClick(owner.adUnitId, owner.requestId, owner.posId, PlatformType.TT.getPlatformType(), AdType.DRAW_VIDEO_AD.getAdType());
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
        ReportHelper.reportClick(owner.adUnitId, owner.requestId, owner.posId, PlatformType.TT.getPlatformType(), AdType.DRAW_VIDEO_AD.getAdType());
        listener.onAdCreativeClick(view, owner);
    }

    @Override
    public void onAdShow(TTNativeAd ttNativeAd) {
        ReportHelper.reportImpression(owner.adUnitId, owner.requestId, owner.posId, PlatformType.TT.getPlatformType(), AdType.DRAW_VIDEO_AD.getAdType());
        listener.onAdShow(owner);
    }

}
