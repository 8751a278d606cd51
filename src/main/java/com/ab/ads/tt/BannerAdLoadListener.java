/*
 * Bridges the TT SDK banner load callback to the app's ABBannerAdListener. The SDK callback
 * delivers only the ad, so the display context given at request time (activity, container,
 * closeable flag) is held here. On success it is combined with the loader's appId, sourceTag and
 * codeId into a TTBannerAdAdapter.
 */
package com.ab.ads.tt;

import android.app.Activity;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.listener.ABBannerAdListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;

class BannerAdLoadListener implements TTAdNative.BannerAdListener {
    final ABBannerAdListener listener;
    final TTAdFactory loader;
    final Activity activity;
    final ViewGroup container;
    final boolean closeable;

    BannerAdLoadListener(TTAdFactory loader,
                         ABBannerAdListener listener,
                         Activity activity,
                         ViewGroup container,
                         boolean closeable) {
        this.loader = loader;
        this.listener = listener;
        this.activity = activity;
        this.container = container;
        this.closeable = closeable;
    }

    @Override
    public void onBannerAdLoad(TTBannerAd ttBannerAd) {
        this.listener.onAdLoadSucceeded(new TTBannerAdAdapter(ttBannerAd,
                this.loader.appId,
                this.loader.sourceTag,
                this.loader.codeId,
                this.activity,
                this.container,
                this.closeable));
    }

    @Override
    public void onError(int code, String error) {
        // Failures reach the listener with the SDK code and message unchanged, without the [TT]
        // prefix that some other listeners add.
        this.listener.onAdLoadFailed(code, error);
    }
}
