/*
 * Carries template interstitial events to the caller. Dismissal becomes onAdClose, and clicks and
 * impressions are forwarded and reported as TT interstitial events with the owning adapter's ids.
 */
package com.ab.ads.tt;

import android.view.View;

import com.ab.ads.abadinterface.enums.AdInteractType;
import com.ab.ads.abadinterface.listener.adlistener.ABInterstitialInteractionListener;
import com.ab.ads.model.AdType;
import com.ab.ads.model.PlatformType;
import com.ab.ads.report.ReportHelper;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class InterstitialExpressInteractionListener implements TTNativeExpressAd.AdInteractionListener {
    final ABInterstitialInteractionListener listener;
    final TTInterstitialAdAdapter owner;

    InterstitialExpressInteractionListener(TTInterstitialAdAdapter owner, ABInterstitialInteractionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onAdDismiss() {
        // Dismissal is forwarded without any report.
        listener.onAdClose();
    }

    @Override
    public void onAdClicked(View view, int i) {
        // The SDK's int type is ignored and the first AdInteractType constant is passed, as in the
        // banner listeners.
        listener.onAdClicked(view, AdInteractType.values()[0]);
        ReportHelper.reportClick(owner.adUnitId, owner.requestId, owner.posId, PlatformType.TT.getPlatformType(), AdType.INTERSTITIAL.getAdType());
    }

    @Override
    public void onAdShow(View view, int i) {
        listener.onAdShow(view, AdInteractType.values()[0]);
        ReportHelper.reportImpression(owner.adUnitId, owner.requestId, owner.posId, PlatformType.TT.getPlatformType(), AdType.INTERSTITIAL.getAdType());
    }

    @Override
    public void onRenderFail(View view, String s, int i) {

    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {

    }
}
