/*
 * Completion callback for a draw express video load. On success it wraps every ad returned by
 * loader.nativeAdUnit.init() at the requested size and hands the whole list to the listener. On
 * failure it logs the error and reports its code. A null listener makes both paths silent apart
 * from the log.
 */
package com.ab.ads.adapter;

import com.ab.ads.AdError2;
import com.ab.ads.AdPlacementController;
import com.ab.ads.abadinterface.entity.ABAdSize;
import com.ab.ads.abadinterface.listener.ABDrawExpressVideoListener;
import com.ab.ads.abnativead.ABAdNative;
import com.ab.ads.utils.Logger2;

import java.util.List;

class DrawExpressLoadCallback implements AdPlacementController.Callback2 {

    final AdFactoryAdapter loader;
    final ABDrawExpressVideoListener listener;
    final ABAdSize adSize;


    DrawExpressLoadCallback(AdFactoryAdapter loader, ABDrawExpressVideoListener listener, ABAdSize adSize) {
        this.loader = loader;
        this.listener = listener;
        this.adSize = adSize;
    }

    @Override
    public void onFinish() {
        final List<ABAdNative> nativeAds = loader.nativeAdUnit.init();
        if (null != listener) {
            listener.onAdLoadSucceeded(loader.wrapDrawExpressAds(nativeAds, adSize));
        }
    }

    @Override
    public void onResult(AdPlacementController adPlacementController, AdError2 adError2) {
        Logger2.warnTagged("[jdoe][ABAdFactoryAdapter]","loadAd failed " + adError2, true);

        if (null != listener) {
            // The message is a fixed string; only the code comes from the error.
            listener.onAdLoadFailed(adError2.getCode(),"AB广告请求无返回");
        }
    }

}
