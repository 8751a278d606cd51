/*
 * Completion callback for a draw native video load. On success it wraps every loaded native ad
 * with wrapDrawNativeAds and passes the list on. On failure it logs the error and reports its code
 * with a fixed message. Both paths skip the listener when it is null.
 */
package com.ab.ads.adapter;

import com.ab.ads.AdError2;
import com.ab.ads.AdPlacementController;
import com.ab.ads.abadinterface.listener.ABDrawNativeVideoListener;
import com.ab.ads.abnativead.ABAdNative;
import com.ab.ads.utils.Logger2;

import java.util.List;

class DrawNativeLoadCallback implements AdPlacementController.Callback2 {

    final AdFactoryAdapter loader;
    final ABDrawNativeVideoListener listener;


    DrawNativeLoadCallback(AdFactoryAdapter loader, ABDrawNativeVideoListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        final List<ABAdNative> nativeAds = loader.nativeAdUnit.init();
        if (null != listener) {
            listener.onAdLoadSucceeded(loader.wrapDrawNativeAds(nativeAds));
        }
    }

    @Override
    public void onResult(AdPlacementController adPlacementController, AdError2 adError2) {
        Logger2.warnTagged("[jdoe][ABAdFactoryAdapter]","loadAd failed " + adError2, true);
        if (null != listener) {
            listener.onAdLoadFailed(adError2.getCode(),"AB广告请求无返回");
        }
    }

}
