/*
 * Turns the end of a banner load into one BannerAdView for the caller's banner listener. When the
 * loader finishes, it takes the first loaded ad and builds the view in the stored activity and
 * container at the requested size. A load error forwards the error code with a fixed message, and
 * an empty result fails with code -2.
 */
package com.ab.ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.ab.ads.AdError2;
import com.ab.ads.AdPlacementController;
import com.ab.ads.abadinterface.entity.ABAdSize;
import com.ab.ads.abadinterface.listener.ABBannerAdListener;
import com.ab.ads.abnativead.ABAdNative;
import com.ab.ads.utils.Logger2;

import java.util.List;

class BannerLoadCallback implements AdPlacementController.Callback2 {
    final AdFactoryAdapter adapter;
    final Activity activity;
    final ViewGroup container;
    final ABAdSize adSize;
    final ABBannerAdListener listener;

    BannerLoadCallback(AdFactoryAdapter adFactoryAdapter, Activity activity, ViewGroup containerView, ABAdSize abAdSize,
                                     ABBannerAdListener mAdBannerListener) {
        this.adapter = adFactoryAdapter;
        this.activity = activity;
        this.container = containerView;
        this.adSize = abAdSize;
        this.listener = mAdBannerListener;
    }

    @Override
    public void onFinish() {
        Logger2.warnTagged("[cwww][ABAdFactoryAdapter]", "loadAd splash succeed ", true);

        //Get Feed Ads from SDK, if successful.
        List<ABAdNative> adNative = adapter.nativeAdUnit.init();
        // Only the first ad is shown even if more were loaded. Zero ads is treated as a failure
        // with code -2 rather than a success.
        if (adNative.size() > 0) {
            BannerAdView bannerAdView = new BannerAdView(adNative.get(0),activity, container, adSize);

            // A null listener is allowed; the view is then built but handed to no one.
            if (listener != null) {
                listener.onAdLoadSucceeded(bannerAdView);
            }
        } else if (listener != null) {
            listener.onAdLoadFailed(-2, "AB广告请求无返回");
        }
    }

    @Override
    public void onResult(AdPlacementController target, AdError2 error) {
        if (listener != null) {
            // The code is taken from the error object, but the message is always the same fixed
            // text rather than the error's own description.
            listener.onAdLoadFailed(error.getCode(), "AB广告请求无返回");
        }
    }
}
