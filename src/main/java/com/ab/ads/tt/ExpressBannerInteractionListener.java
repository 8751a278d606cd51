/*
 * Receives template banner events from the SDK. Clicks and impressions go to the caller's banner
 * listener and are reported as TT banner events, and a successful render makes the owner's express
 * ad show itself on the owner's activity.
 */
package com.ab.ads.tt;

import android.view.View;

import com.ab.ads.abadinterface.enums.AdInteractType;
import com.ab.ads.abadinterface.listener.adlistener.ABBannerInteractionListener;
import com.ab.ads.model.AdType;
import com.ab.ads.model.PlatformType;
import com.ab.ads.report.ReportHelper;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class ExpressBannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final ABBannerInteractionListener listener;
    final TTBannerAdAdapter owner;

    ExpressBannerInteractionListener(TTBannerAdAdapter owner, ABBannerInteractionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onAdClicked(View view, int i) {
        // The SDK's int type is dropped in favour of the first AdInteractType constant.
        listener.onAdClicked(view, AdInteractType.values()[0]);
        ReportHelper.reportClick(owner.adUnitId, owner.requestId, owner.posId, PlatformType.TT.getPlatformType(), AdType.BANNER_AD.getAdType());
    }

    @Override
    public void onAdShow(View view, int i) {
        listener.onAdShow(view, AdInteractType.values()[0]);
        ReportHelper.reportImpression(owner.adUnitId, owner.requestId, owner.posId, PlatformType.TT.getPlatformType(), AdType.BANNER_AD.getAdType());
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        // Display is driven by render success, so the banner appears only after the SDK has
        // rendered it. This uses the owner's package-private expressAd and activity, which the
        // template constructor sets.
        owner.expressAd.showInteractionExpressAd(owner.activity);
    }
}
