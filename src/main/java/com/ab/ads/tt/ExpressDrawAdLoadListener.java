/*
 * Receives TT SDK express draw-video loads and hands the whole returned list to the loader's
 * convertDrawExpressAds, passing the result to ABDrawExpressVideoListener. Load errors are
 * forwarded with the SDK code and message unchanged.
 */
package com.ab.ads.tt;

import com.ab.ads.abadinterface.listener.ABDrawExpressVideoListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class ExpressDrawAdLoadListener implements TTAdNative.NativeExpressAdListener {
    final TTAdFactory loader;
    final ABDrawExpressVideoListener listener;

    ExpressDrawAdLoadListener(TTAdFactory loader, ABDrawExpressVideoListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String error) {
        this.listener.onAdLoadFailed(code, error);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        this.listener.onAdLoadSucceeded(this.loader.convertDrawExpressAds(list));
    }
}
