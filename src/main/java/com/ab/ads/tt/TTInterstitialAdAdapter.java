/*
 * Wraps either a classic SDK interaction ad or a template ad behind ABInterstitialAd, with
 * isExpress choosing which one show() and setInteractionListener use. Display happens only through
 * show(), which uses the activity given at construction.
 */
package com.ab.ads.tt;

import android.app.Activity;

import com.ab.ads.abadinterface.ABInterstitialAd;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.adlistener.ABInterstitialInteractionListener;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TTInterstitialAdAdapter implements ABInterstitialAd {

    /**
     * Package-private so InterstitialExpressInteractionListener can report with these ids.
     */
    String requestId;
    String posId;
    String adUnitId;
    private TTNativeExpressAd expressAd;
    private TTInteractionAd interactionAd;
    private boolean isExpress;
    private Activity activity;


    // TouTiao InterstitialAd Wrapper
    public TTInterstitialAdAdapter(TTInteractionAd ad, String tag, String requestId, String posId, Activity activity, boolean isExpress) {
        // Only interactionAd is set here, so isExpress must be false for show() to reach it.
        this.interactionAd = ad;
        this.adUnitId = tag;
        this.requestId = requestId;
        this.posId = posId;
        this.activity = activity;
        this.isExpress = isExpress;
    }

    /**
     * isExpress is passed separately, so callers must pass true here; the flag alone decides which
     * field show() uses.
     */
    public TTInterstitialAdAdapter(TTNativeExpressAd ad, String tag, String requestId, String posId, Activity activity,
                                   boolean isExpress) {
        this.expressAd = ad;
        this.adUnitId = tag;
        this.requestId = requestId;
        this.posId = posId;
        this.activity = activity;
        this.isExpress = isExpress;
    }

    /**
     * Setting the interaction listener first lets the show callback reach the caller.
     */
    public void show() {
        if (isExpress) {
            expressAd.showInteractionExpressAd(activity);
        } else {
            interactionAd.showInteractionAd(activity);
        }
    }

    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kTTPlatform;
    }

    @Override
    public void setInteractionListener(ABInterstitialInteractionListener abInterstitialInteractionListener) {
        if (isExpress) {
            expressAd.setExpressInteractionListener(new InterstitialExpressInteractionListener(this, abInterstitialInteractionListener));
            // Only the express branch installs a download listener, built from this adapter.
            expressAd.setDownloadListener(new InterstitialDownloadListener(this));
        } else {
            interactionAd.setAdInteractionListener(new TTInterstitialListener(this, abInterstitialInteractionListener));
        }
    }
}
