/*
 * Forwards TT SDK express-ad clicks and impressions to ABNativeExpressAdInteractionListener and
 * reports each one through ReportHelper. The reports use the appId, positionId and adId held by
 * the wrapping TTNativeExpressAdAdapter and are tagged with the TT platform and the NATIVE_AD ad
 * type. Render success and render failure are not forwarded.
 */
package com.ab.ads.tt;

import android.view.View;

import com.ab.ads.abadinterface.listener.adlistener.ABNativeExpressAdInteractionListener;
import com.ab.ads.model.AdType;
import com.ab.ads.model.PlatformType;
import com.ab.ads.report.ReportHelper;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class ExpressInteractionAdapter implements TTNativeExpressAd.ExpressAdInteractionListener {
    final TTNativeExpressAdAdapter adapter;
    final ABNativeExpressAdInteractionListener listener;

    ExpressInteractionAdapter(TTNativeExpressAdAdapter adapter, ABNativeExpressAdInteractionListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onAdClicked(View view, int i) {
        // The app listener is notified before the click report is sent, and it receives the
        // wrapping adapter rather than the SDK view.
        this.listener.onADClicked(adapter);
        ReportHelper.reportClick(this.adapter.appId,
                this.adapter.positionId,
                this.adapter.adId,
                PlatformType.TT.getPlatformType(),
                AdType.NATIVE_AD.getAdType());
    }

    @Override
    public void onAdShow(View view, int i) {
        this.listener.onADShow(adapter);
        ReportHelper.reportImpression(this.adapter.appId,
                this.adapter.positionId,
                this.adapter.adId,
                PlatformType.TT.getPlatformType(),
                AdType.NATIVE_AD.getAdType());
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {

    }

    @Override
    public void onRenderFail(View view, String s, int i) {

    }
}
