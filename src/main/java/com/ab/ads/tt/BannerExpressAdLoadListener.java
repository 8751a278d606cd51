/*
 * Handles express-template banner loads from the TT SDK. It turns the first returned ad into the
 * same TTBannerAdAdapter type that the plain banner listener produces, so callers of
 * ABBannerAdListener get one adapter type for both request styles. The activity, container and
 * closeable flag captured at construction travel into that adapter.
 */
package com.ab.ads.tt;

import android.app.Activity;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.listener.ABBannerAdListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class BannerExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {
    final ABBannerAdListener listener;

    final TTAdFactory loader;
    final Activity activity;
    final ViewGroup container;
    final boolean closeable;

    BannerExpressAdLoadListener(TTAdFactory loader,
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
    public void onError(int code, String error) {
        this.listener.onAdLoadFailed(code, error);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // Only the first ad is used and any extra ads are dropped. An empty list invokes neither
        // the success nor the failure callback.
        if (list.size() > 0) {
            // Rendering is started before the listener receives the adapter.
            list.get(0).render();
            this.listener.onAdLoadSucceeded(new TTBannerAdAdapter(list.get(0),
                    this.loader.appId,
                    this.loader.sourceTag,
                    this.loader.codeId,
                    this.activity,
                    this.container,
                    this.closeable));
        }
    }
}
