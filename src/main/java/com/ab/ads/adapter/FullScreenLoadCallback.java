/*
 * Completion callback for a full-screen video load. On success it wraps the loaded native ads with
 * the full-screen info and hands only the first wrapper to the listener. On failure it reports the
 * error code. It logs success but not failure.
 */
package com.ab.ads.adapter;

import com.ab.ads.AdError2;
import com.ab.ads.AdPlacementController;
import com.ab.ads.abadinterface.ABFullScreenVideoAd;
import com.ab.ads.abadinterface.entity.ABFullScreenInfo;
import com.ab.ads.abadinterface.listener.ABFullScreenVideoListener;
import com.ab.ads.abnativead.ABAdNative;
import com.ab.ads.utils.Logger2;

import java.util.List;

class FullScreenLoadCallback implements AdPlacementController.Callback2 {

    final AdFactoryAdapter loader;
    final ABFullScreenInfo fullScreenInfo;
    final ABFullScreenVideoListener listener;


    FullScreenLoadCallback(AdFactoryAdapter loader, ABFullScreenVideoListener listener, ABFullScreenInfo fullScreenInfo) {
        this.loader = loader;
        this.listener = listener;
        this.fullScreenInfo = fullScreenInfo;
    }


    @Override
    public void onFinish() {
        Logger2.warnTagged("[jdoe][ABAdFactoryAdapter]", "loadAd succeed ", true);

        final List<ABAdNative> nativeAds = loader.nativeAdUnit.init();

        // wrapFullScreenAds runs once for the null check and again to get the list used. A null or
        // empty result sends no callback, so the listener hears neither success nor failure.
        if (null != listener && loader.wrapFullScreenAds(nativeAds, fullScreenInfo) != null) {
            final List<ABFullScreenVideoAd> fullScreenAds = loader.wrapFullScreenAds(nativeAds, fullScreenInfo);
            if (fullScreenAds != null && fullScreenAds.size() > 0) {
                listener.onAdLoadSucceeded(fullScreenAds.get(0));
            }
        }

    }

    @Override
    public void onResult(AdPlacementController adPlacementController, AdError2 adError2) {

        if (null != listener) {
            listener.onAdLoadFailed(adError2.getCode(),"AB广告请求无返回");
        }
    }



}
