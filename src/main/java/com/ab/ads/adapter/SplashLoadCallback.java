/*
 * Builds a SplashAdWrapper from the first ad the adapter's current loader returned and hands it to
 * the splash listener. The wrapper is placed in the activity and container given at construction.
 * An empty result fails with code -2, and a load error forwards its code with a fixed message.
 */
package com.ab.ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.ab.ads.AdError2;
import com.ab.ads.AdPlacementController;
import com.ab.ads.abadinterface.listener.ABSplashAdListener;
import com.ab.ads.abnativead.ABAdNative;
import com.ab.ads.utils.Logger2;

import java.util.List;

class SplashLoadCallback implements AdPlacementController.Callback2 {
    final AdFactoryAdapter adapter;
    final ABSplashAdListener listener;
    final Activity activity;
    final ViewGroup container;

    SplashLoadCallback(AdFactoryAdapter adFactoryAdapter, ABSplashAdListener adSplashListener, Activity activity1,
                                     ViewGroup viewGroup) {
        this.adapter = adFactoryAdapter;
        this.listener = adSplashListener;
        this.activity = activity1;
        this.container = viewGroup;
    }

    @Override
    public void onFinish() {
        Logger2.warnTagged("[cwww][ABAdFactoryAdapter]", "loadAd splash succeed ", true);

        //Get Feed Ads from SDK, if successful.
        List<ABAdNative> adNative = adapter.nativeAdUnit.init();
        // Only the first ad is used, and an empty list is a failure with code -2.
        if (adNative.size() > 0) {
            if (listener != null) {
                // The wrapper is created only when there is a listener to receive it.
                SplashAdWrapper splashAdWrapper = new SplashAdWrapper(adNative.get(0), activity, container);
                listener.onAdLoadSucceeded(splashAdWrapper);
            }
        } else if (listener != null) {
            listener.onAdLoadFailed(-2, "AB广告请求无返回");
        }
    }

    @Override
    public void onResult(AdPlacementController target, AdError2 error) {
        // A null listener means load errors are silently dropped.
        if (listener != null) {
            listener.onAdLoadFailed(error.getCode(), "AB广告请求无返回");
        }
    }
}
