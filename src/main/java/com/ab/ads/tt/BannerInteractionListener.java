/*
 * Relays click and impression events from a classic banner to the caller's banner listener. Each
 * event is then reported with the owning adapter's unit, request and position ids, tagged as a TT
 * banner.
 */
package com.ab.ads.tt;

import android.view.View;

import com.ab.ads.abadinterface.enums.AdInteractType;
import com.ab.ads.abadinterface.listener.adlistener.ABBannerInteractionListener;
import com.ab.ads.model.AdType;
import com.ab.ads.model.PlatformType;
import com.ab.ads.report.ReportHelper;
import com.bytedance.sdk.openadsdk.TTBannerAd;

class BannerInteractionListener implements TTBannerAd.AdInteractionListener {
    final ABBannerInteractionListener listener;
    final TTBannerAdAdapter owner;

    BannerInteractionListener(TTBannerAdAdapter owner, ABBannerInteractionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onAdClicked(View view, int i) {
        // The SDK's int interaction type is ignored and the caller always gets the first declared
        // AdInteractType constant. The report runs after the caller's callback returns, so an
        // exception there skips it.
        listener.onAdClicked(view, AdInteractType.values()[0]);
        ReportHelper.reportClick(owner.adUnitId, owner.requestId, owner.posId, PlatformType.TT.getPlatformType(), AdType.BANNER_AD.getAdType());
    }

    @Override
    public void onAdShow(View view, int i) {
        listener.onAdShow(view, AdInteractType.values()[0]);
        ReportHelper.reportImpression(owner.adUnitId, owner.requestId, owner.posId, PlatformType.TT.getPlatformType(), AdType.BANNER_AD.getAdType());
    }
}
