/*
 * Wraps a loaded TT SDK full-screen video in a TTFullScreenVideoAdAdapter for
 * ABFullScreenVideoListener. The appId, sourceTag, codeId and activity all come from the loader.
 * Load errors are forwarded with the SDK code and message unchanged.
 */
package com.ab.ads.tt;

import com.ab.ads.abadinterface.listener.ABFullScreenVideoListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

class FullScreenVideoAdLoadListener implements TTAdNative.FullScreenVideoAdListener {
    final TTAdFactory loader;
    final ABFullScreenVideoListener listener;

    FullScreenVideoAdLoadListener(TTAdFactory loader, ABFullScreenVideoListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String error) {
        this.listener.onAdLoadFailed(code, error);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        this.listener.onAdLoadSucceeded(new TTFullScreenVideoAdAdapter(this.loader.appId, this.loader.sourceTag,
                this.loader.codeId, ttFullScreenVideoAd, this.loader.activity));
    }

    /**
     * The cache-complete signal is not passed on, unlike the reward-video listener, which forwards
     * it.
     */
    @Override
    public void onFullScreenVideoCached() {

    }
}
