/*
 * Adapts the TT SDK native-ad interaction callbacks of a TTFeedAdAdapter to
 * ABAdInteractionListener. Each event is also reported through ReportHelper with the adapter's
 * appId, positionId and adId, the TT platform and the NATIVE_AD type. The app listener receives
 * the TTFeedAdAdapter in place of the SDK's TTNativeAd.
 */
package com.ab.ads.tt;

import android.view.View;

import com.ab.ads.abadinterface.listener.ABAdInteractionListener;
import com.ab.ads.model.AdType;
import com.ab.ads.model.PlatformType;
import com.ab.ads.report.ReportHelper;
import com.bytedance.sdk.openadsdk.TTNativeAd;

class FeedInteractionAdapter implements TTNativeAd.AdInteractionListener {
    final TTFeedAdAdapter adapter;
    final ABAdInteractionListener listener;

    FeedInteractionAdapter(TTFeedAdAdapter adapter, ABAdInteractionListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        this.listener.onAdClicked(view, adapter);
        ReportHelper.reportClick(this.adapter.appId,
                this.adapter.positionId,
                this.adapter.adId,
                PlatformType.TT.getPlatformType(),
                AdType.NATIVE_AD.getAdType());
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        // Creative clicks use the same reportClick call and arguments as ordinary clicks, so the
        // report does not tell the two apart.
        this.listener.onAdCreativeClick(view, adapter);
        ReportHelper.reportClick(this.adapter.appId,
                this.adapter.positionId,
                this.adapter.adId,
                PlatformType.TT.getPlatformType(),
                AdType.NATIVE_AD.getAdType());
    }

    @Override
    public void onAdShow(TTNativeAd tt_ad) {
        // The listener is called before the impression report, so an exception thrown by the
        // listener would skip the report.
        this.listener.onAdShow(this.adapter);
        ReportHelper.reportImpression(this.adapter.appId,
                this.adapter.positionId,
                this.adapter.adId,
                PlatformType.TT.getPlatformType(),
                AdType.NATIVE_AD.getAdType());
    }
}
