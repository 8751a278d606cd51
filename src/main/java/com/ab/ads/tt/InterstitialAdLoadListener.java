/*
 * Turns a loaded TT SDK interaction ad into a TTInterstitialAdAdapter for
 * ABInterstitialAdListener. The activity and closeable flag come from the request and are stored
 * here. The appId, sourceTag and codeId are read from the loader when the ad arrives.
 */
package com.ab.ads.tt;

import android.app.Activity;

import com.ab.ads.abadinterface.listener.ABInterstitialAdListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

// 穿山甲插屏广告加载回调
class InterstitialAdLoadListener implements TTAdNative.InteractionAdListener {
    final TTAdFactory loader;
    final ABInterstitialAdListener listener;
    /**
     * This activity is passed to the adapter in place of the loader's own activity field.
     */
    final Activity activity;
    final boolean closeable;

    InterstitialAdLoadListener(TTAdFactory loader,
                               ABInterstitialAdListener listener,
                               Activity activity,
                               boolean closeable) {
        this.loader = loader;
        this.listener = listener;
        this.activity = activity;
        this.closeable = closeable;
    }

    @Override
    public void onError(int code, String error) {
        // The SDK code and message are passed through without a prefix.
        this.listener.onAdLoadFailed(code, error);
    }

    @Override
    public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {
        this.listener.onAdLoadSucceeded(new TTInterstitialAdAdapter(ttInteractionAd,
                this.loader.appId,
                this.loader.sourceTag,
                this.loader.codeId,
                this.activity,
                this.closeable));
    }
}
