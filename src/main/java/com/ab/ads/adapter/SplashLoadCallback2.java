/*
 * Completion callback for a splash load. On success it builds an InterstitialAdImpl dialog from
 * the first loaded native ad and reports it through an interstitial listener. An empty result
 * reports code -2, and a load error reports the error's own code. Every report is skipped when the
 * listener is null.
 */
package com.ab.ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.ab.ads.AdError2;
import com.ab.ads.AdPlacementController;
import com.ab.ads.abadinterface.listener.ABInterstitialAdListener;
import com.ab.ads.abnativead.ABAdNative;
import com.ab.ads.utils.Logger2;

import java.util.List;

class SplashLoadCallback2 implements AdPlacementController.Callback2 {

    final Activity activity;
    final AdFactoryAdapter loader;
    final ABInterstitialAdListener listener;


    SplashLoadCallback2(AdFactoryAdapter loader, Activity activity, ViewGroup container, ABInterstitialAdListener listener) {
        this.loader = loader;
        this.activity = activity;
        this.container = container;
        this.listener = listener;
    }

    final ViewGroup container;

    @Override
    public void onFinish() {
        Logger2.warnTagged("[jdoe][ABAdFactoryAdapter]", "loadAd splash succeed ", true);

        final List<ABAdNative> nativeAds = loader.nativeAdUnit.init();
        if (nativeAds.size() > 0) {
            // Building the interstitial inflates its layout and starts the image load now, before
            // the listener decides whether to show it; calling show is left to the caller.
            final InterstitialAdImpl interstitialAd = new InterstitialAdImpl(nativeAds.get(0), activity, container);
            if (null != listener) {
                listener.onAdLoadSucceeded(interstitialAd);
            }
        }else {
            if (null != listener) {
                listener.onAdLoadFailed(-2,"AB广告请求无返回");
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
