/*
 * Delivers loaded native ads to the caller's native listener, wrapping each ad from the adapter's
 * current loader. Failures are logged and then reported with the error's code and a fixed message.
 */
package com.ab.ads.adapter;

import com.ab.ads.AdError2;
import com.ab.ads.AdPlacementController;
import com.ab.ads.abadinterface.listener.ABNativeAdListener;
import com.ab.ads.abnativead.ABAdNative;
import com.ab.ads.utils.Logger2;

import java.util.List;

class NativeLoadCallback implements AdPlacementController.Callback2 {
    final AdFactoryAdapter adapter;
    final ABNativeAdListener listener;

    NativeLoadCallback(AdFactoryAdapter adFactoryAdapter, ABNativeAdListener adNativeListener) {
        this.adapter = adFactoryAdapter;
        this.listener = adNativeListener;
    }

    @Override
    public void onFinish() {
        Logger2.warnTagged("[cwww][ABAdFactoryAdapter]", "loadAd succeed ", true);

        //Get Feed Ads from SDK, if successful.
        List<ABAdNative> adNative = adapter.nativeAdUnit.init();
        // Success is reported even when no ads came back; the listener then gets an empty list, or
        // null if the loader gave null.
        if (listener != null) {
            listener.onAdLoadSucceeded(adapter.wrapNativeAds(adNative));
        }
    }

    @Override
    public void onResult(AdPlacementController target, AdError2 error) {
        // The error object is concatenated into the log text through its toString.
        Logger2.warnTagged("[cwww][ABAdFactoryAdapter]", "loadAd failed " + error, true);
        if (listener != null) {
            listener.onAdLoadFailed(error.getCode(), "AB广告请求无返回");
        }
    }
}
