/*
 * Wraps one native ad as a draw express video whose actual view, a DrawExpressAdView, is created
 * only when setInteractionListener is called. Both getView(policy) and render use that view, so
 * they throw a NullPointerException if called first. The view gets the policy built in the
 * constructor, which has user control on, and the policy argument to getView is ignored.
 */
package com.ab.ads.adapter;

import android.app.Activity;
import android.view.View;

import com.ab.ads.abadinterface.ABDrawExpressVideoAd;
import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.entity.ABAdSize;
import com.ab.ads.abadinterface.listener.adlistener.ABDrawExpressAdInteractionListener;
import com.ab.ads.abnativead.ABAdNative;
import com.ab.ads.abnativead.NativeAdLoader;
import com.ab.ads.entity.ABAdData;
import com.ab.ads.loader.ImageLoader2;
import com.ab.ads.report.ChannelHolder;
import com.ab.ads.view.DrawExpressAdView;

public class DrawExpressVideoAdImpl implements ABDrawExpressVideoAd {
    private ABAdNative nativeAd;
    private ABAdData adData;
    private ImageLoader2 reporter;
    private ABAdSize adSize;
    private String sessionId;
    private ABDrawExpressAdInteractionListener listener;
    private Activity activity;
    private NativeAdLoader videoHelper;
    private DrawExpressAdView videoView;
    private ABAdNativeVideoPolicy policy;


    public DrawExpressVideoAdImpl(ABAdNative nativeAd, Activity activity, ABAdSize adSize) {
        this.nativeAd = nativeAd;
        adData = nativeAd.getAdData();
        videoHelper = nativeAd.getShowReporter();
        reporter = new ImageLoader2();
        sessionId = ChannelHolder.getChannel();
        this.activity = activity;
        this.adSize = adSize;

        policy = new ABAdNativeVideoPolicy();
        policy.userControlEnable = true;

    }

    @Override
    public View getView() {
        // The variant without a policy always returns null for this platform.
        return null;
    }

    @Override
    public View getView(ABAdNativeVideoPolicy policy) {
        return videoView.getView();
    }

    @Override
    public void render() {
        videoView.notifyRenderResult();
    }


    @Override
    public void setInteractionListener(ABDrawExpressAdInteractionListener listener) {
        this.listener = listener;
        // Each call builds a new view and replaces any earlier one, passing this wrapper along
        // with the ad, the size and the constructor's policy.
        videoView = new DrawExpressAdView(activity, policy, nativeAd, adSize, this);

        videoView.setInteractionListener(listener);
    }
}
