/*
 * Presents a full-screen video through ABFullscreenVideoAdActivity. setInteractionListener hands
 * the ad, the full-screen info and the listener to that activity class's static start method.
 * showFullScreenVideoAd launches the activity with a plain intent that carries no extras, so start
 * is the only shown way the ad reaches the activity.
 */
package com.ab.ads.adapter;

import android.app.Activity;
import android.content.Intent;

import com.ab.ads.abadinterface.ABFullScreenVideoAd;
import com.ab.ads.abadinterface.entity.ABFullScreenInfo;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.adlistener.ABFullScreenVideoInteractionListener;
import com.ab.ads.abnativead.ABAdNative;
import com.ab.ads.abnativead.ABFullscreenVideoAdActivity;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenVideoAdImpl implements ABFullScreenVideoAd {

    private Activity activity;
    private ABAdNative nativeAd;
    private ABFullScreenInfo fullScreenInfo;

    public FullScreenVideoAdImpl(Activity activity, ABAdNative nativeAd, ABFullScreenInfo fullScreenInfo) {
        this.activity = activity;
        this.nativeAd = nativeAd;
        this.fullScreenInfo = fullScreenInfo;
    }


    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kABPlatform;
    }

    @Override
    public void showFullScreenVideoAd() {

        Intent intent = new Intent(activity, ABFullscreenVideoAdActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void setInteractionListener(ABFullScreenVideoInteractionListener mInteractionListener) {


        ABFullscreenVideoAdActivity.start(nativeAd, fullScreenInfo, mInteractionListener);
    }

    @Override
    public TTFullScreenVideoAd getTTFullScreenVideoAd() {
        // No TT ad backs this platform, so this always returns null.
        return null;
    }
}
