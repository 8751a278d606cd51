/*
 * Delivers express (rendered) native ads to the caller once the loader finishes. It reads the
 * renderers from the adapter's current loader and wraps each one with the stored ad size. Errors
 * pass their code to the listener with a fixed message.
 */
package com.ab.ads.adapter;

import com.ab.ads.AdError2;
import com.ab.ads.AdPlacementController;
import com.ab.ads.abadinterface.entity.ABAdSize;
import com.ab.ads.abadinterface.listener.ABNativeExpressAdListener;
import com.ab.ads.abnativead.NativeAdRenderer;
import com.ab.ads.utils.Logger2;

import java.util.List;

class NativeExpressLoadCallback implements AdPlacementController.Callback2 {
    final AdFactoryAdapter adapter;
    final ABNativeExpressAdListener listener;
    final ABAdSize adSize;

    NativeExpressLoadCallback(AdFactoryAdapter adFactoryAdapter, ABNativeExpressAdListener adNativeExpressListener, ABAdSize abAdSize) {
        this.adapter = adFactoryAdapter;
        this.listener = adNativeExpressListener;
        this.adSize = abAdSize;
    }

    @Override
    public void onFinish() {
        Logger2.warnTagged("[cwww][ABAdFactoryAdapter]", "ABExpress loadAd succeed 2", true);

        //Get Feed Ads from SDK, if successful.
        List<NativeAdRenderer> adNative = adapter.nativeAdUnit.getExpressAds();
        if (listener != null) {
            // There is no empty check here, so an empty renderer list is still reported as a
            // success with an empty list. A null list from the loader reaches the listener as
            // null.
            listener.onAdLoadSucceeded(adapter.wrapNativeExpressAds(adNative, adSize));
        }
    }

    @Override
    public void onResult(AdPlacementController target, AdError2 error) {
        // Unlike the native callback, failures are not logged here before the listener is called.
        if (listener != null) {
            listener.onAdLoadFailed(error.getCode(), "AB广告请求无返回");
        }
    }
}
