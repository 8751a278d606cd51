/*
 * Adapts template draw video callbacks to the caller's draw express listener, handing over the
 * owning TTExpressVideoAdAdapter in place of the SDK view in each of the four callbacks. Clicks
 * and impressions are also reported as TT draw video events.
 */
package com.ab.ads.tt;

import android.view.View;

import com.ab.ads.abadinterface.listener.adlistener.ABDrawExpressAdInteractionListener;
import com.ab.ads.model.AdType;
import com.ab.ads.model.PlatformType;
import com.ab.ads.report.ReportHelper;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class ExpressVideoInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final ABDrawExpressAdInteractionListener listener;
    final TTExpressVideoAdAdapter owner;

    ExpressVideoInteractionListener(TTExpressVideoAdAdapter owner, ABDrawExpressAdInteractionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        listener.onADClicked(owner);
        ReportHelper.reportClick(owner.adUnitId, owner.requestId, owner.posId, PlatformType.TT.getPlatformType(), AdType.DRAW_VIDEO_AD.getAdType());
    }

    @Override
    public void onAdShow(View view, int type) {
        listener.onADShow(owner);
        ReportHelper.reportImpression(owner.adUnitId, owner.requestId, owner.posId, PlatformType.TT.getPlatformType(), AdType.DRAW_VIDEO_AD.getAdType());
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // Render results are only forwarded, never reported, so reports cover just show and click.
        listener.onRenderFail(owner, msg, code);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // Width and height are the rendered size as the SDK gives it, passed through unchanged.
        listener.onRenderSuccess(owner, width, height);
    }
}
