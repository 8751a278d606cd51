/*
 * Receives the TT SDK splash load outcome and reports it to ABSplashAdListener. A loaded ad is
 * wrapped in a TTSplashAdAdapter built from the loader's appId, sourceTag and codeId plus the
 * activity and container given at request time. Constructing that adapter already inserts a host
 * layout into the container.
 */
package com.ab.ads.tt;

import android.app.Activity;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.listener.ABSplashAdListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashAdLoadListener implements TTAdNative.SplashAdListener {
    final ABSplashAdListener listener;
    final TTAdFactory loader;

    final Activity activity;
    final ViewGroup container;

    SplashAdLoadListener(TTAdFactory loader,
                         ABSplashAdListener listener,
                         Activity activity,
                         ViewGroup container) {
        this.loader = loader;
        this.listener = listener;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onError(int code, String error) {
        this.listener.onAdLoadFailed(code, "[TT]" + error);
    }

    @Override
    public void onTimeout() {
        // A load timeout goes through the same failure callback as errors, with code -1 and a
        // [TT]-prefixed message.
        this.listener.onAdLoadFailed(-1, "[TT]splash onTimeout");
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        this.listener.onAdLoadSucceeded(new TTSplashAdAdapter(ttSplashAd,
                this.loader.appId, this.loader.sourceTag, this.loader.codeId,
                this.activity,
                this.container));
    }
}
