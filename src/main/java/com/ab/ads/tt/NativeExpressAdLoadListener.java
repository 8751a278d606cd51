/*
 * Receives TT SDK native express-ad loads and delivers the loader's convertExpressAds result for
 * the full list to ABNativeExpressAdListener.
 */
package com.ab.ads.tt;

import com.ab.ads.abadinterface.listener.ABNativeExpressAdListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class NativeExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {
    final ABNativeExpressAdListener listener;
    final TTAdFactory loader;

    NativeExpressAdLoadListener(TTAdFactory loader, ABNativeExpressAdListener listener) {
        this.loader = loader;
        this.listener = listener;
    }


    @Override
    public void onError(int code, String error) {
        // Errors keep their code but gain a [TT] message prefix; for example, "timeout" becomes
        // "[TT]timeout".
        this.listener.onAdLoadFailed(code, "[TT]" + error);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        this.listener.onAdLoadSucceeded(this.loader.convertExpressAds(list));
    }
}
