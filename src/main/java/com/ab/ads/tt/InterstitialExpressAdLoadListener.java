/*
 * Handles express-template interstitial loads from the TT SDK. It renders the first returned ad
 * and wraps it in a TTInterstitialAdAdapter, the same adapter type that the non-express
 * interstitial listener produces. The activity and closeable flag captured at request time go into
 * that adapter, along with the loader's appId, sourceTag and codeId.
 */
package com.ab.ads.tt;

import android.app.Activity;

import com.ab.ads.abadinterface.listener.ABInterstitialAdListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class InterstitialExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {
    final TTAdFactory loader;
    final ABInterstitialAdListener listener;
    final Activity activity;
    final boolean closeable;

    InterstitialExpressAdLoadListener(TTAdFactory loader,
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
        this.listener.onAdLoadFailed(code, error);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // An empty list yields no callback to the listener at all. When several ads arrive, only
        // the first is rendered and delivered.
        if (list.size() > 0) {
            list.get(0).render();
            this.listener.onAdLoadSucceeded(new TTInterstitialAdAdapter(list.get(0),
                    this.loader.appId,
                    this.loader.sourceTag,
                    this.loader.codeId,
                    this.activity,
                    this.closeable));
        }
    }
}
