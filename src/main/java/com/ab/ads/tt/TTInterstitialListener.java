/*
 * Forwards TT interaction-ad callbacks to the host's interstitial listener and reports clicks and
 * impressions through ReportHelper, using ids read from the TTInterstitialAdAdapter. Clicks and
 * shows notify the host first and report second, while dismissal only calls onAdClose.
 */
package com.ab.ads.tt;

import com.ab.ads.abadinterface.enums.AdInteractType;
import com.ab.ads.abadinterface.listener.adlistener.ABInterstitialInteractionListener;
import com.ab.ads.report.ReportHelper;
import com.ab.ads.model.AdType;
import com.ab.ads.model.PlatformType;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

class TTInterstitialListener implements TTInteractionAd.AdInteractionListener {

    final TTInterstitialAdAdapter adapter;
    final ABInterstitialInteractionListener listener;

    TTInterstitialListener(TTInterstitialAdAdapter adapter, ABInterstitialInteractionListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        // The host receives a null view and whichever constant AdInteractType declares first,
        // whatever the ad itself does.
        listener.onAdClicked(null, AdInteractType.values()[0]);
        // The ids go in the order adUnitId, requestId, posId, with TT as the platform and
        // INTERSTITIAL as the ad type; onAdShow reports an impression the same way.
        ReportHelper.reportClick(adapter.adUnitId, adapter.requestId,
                adapter.posId, PlatformType.TT.getPlatformType(), AdType.INTERSTITIAL.getAdType());
    }

    @Override
    public void onAdDismiss() {
        listener.onAdClose();
    }

    @Override
    public void onAdShow() {
        listener.onAdShow(null, AdInteractType.values()[0]);
        ReportHelper.reportImpression(adapter.adUnitId, adapter.requestId,
                adapter.posId, PlatformType.TT.getPlatformType(), AdType.INTERSTITIAL.getAdType());

    }
}
