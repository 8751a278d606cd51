/*
 * Forwards TT SDK splash interaction events to ABSplashInteractionListener for a
 * TTSplashAdAdapter. Clicks and shows are also reported through ReportHelper with the adapter's
 * appId, positionId and adId, the TT platform and the SPLASH_AD type. Skip and time-over are only
 * forwarded.
 */
package com.ab.ads.tt;

import android.view.View;

import com.ab.ads.abadinterface.listener.adlistener.ABSplashInteractionListener;
import com.ab.ads.model.AdType;
import com.ab.ads.model.PlatformType;
import com.ab.ads.report.ReportHelper;
import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashInteractionAdapter implements TTSplashAd.AdInteractionListener {
    final TTSplashAdAdapter adapter;
    final ABSplashInteractionListener listener;

    SplashInteractionAdapter(TTSplashAdAdapter adapter, ABSplashInteractionListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onAdClicked(View view, int ad_type) {
        // The listener receives the clicked view but not the SDK's ad_type value.
        this.listener.onAdClicked(view);

        // 点击
        ReportHelper.reportClick(this.adapter.appId, this.adapter.positionId, this.adapter.adId,
                PlatformType.TT.getPlatformType(), AdType.SPLASH_AD.getAdType());

    }

    @Override
    public void onAdShow(View view, int ad_type) {
        this.listener.onAdShow();

        // 曝光
        ReportHelper.reportImpression(this.adapter.appId, this.adapter.positionId, this.adapter.adId,
                PlatformType.TT.getPlatformType(), AdType.SPLASH_AD.getAdType());

    }

    @Override
    public void onAdSkip() {
        this.listener.onAdSkip();

    }

    @Override
    public void onAdTimeOver() {
        // The SDK's countdown-ended event reaches the app as onAdTimeout.
        this.listener.onAdTimeout();

    }
}
