/*
 * Wraps an SDK full-screen video ad with the request ids and activity it should use.
 * setInteractionListener installs a FullScreenVideoInteractionListener that forwards and reports
 * playback events, and showFullScreenVideoAd plays the ad on the stored activity.
 */
package com.ab.ads.tt;

import android.app.Activity;

import com.ab.ads.abadinterface.ABFullScreenVideoAd;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.adlistener.ABFullScreenVideoInteractionListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class TTFullScreenVideoAdAdapter implements ABFullScreenVideoAd {

    /**
     * Package-private so FullScreenVideoInteractionListener can report with these ids.
     */
    String requestId;
    String posId;
    String adUnitId;
    private TTFullScreenVideoAd fullScreenAd;
    private Activity activity;

    /**
     * Argument order differs from the other adapters: ids come first, then the SDK ad, then the
     * activity. tag becomes adUnitId.
     */
    public TTFullScreenVideoAdAdapter(String tag, String requestId, String posId, TTFullScreenVideoAd fs, Activity wr) {
        this.adUnitId = tag;
        this.requestId = requestId;
        this.posId = posId;
        this.fullScreenAd = fs;
        this.activity = wr;
    }

    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kTTPlatform;
    }

    @Override
    public TTFullScreenVideoAd getTTFullScreenVideoAd() {
        // Gives callers the underlying SDK object itself.
        return fullScreenAd;
    }

    @Override
    public void setInteractionListener(ABFullScreenVideoInteractionListener abFullScreenVideoInteractionListener) {
        fullScreenAd.setFullScreenVideoAdInteractionListener(new FullScreenVideoInteractionListener(this,
                abFullScreenVideoInteractionListener));
    }

    @Override
    public void showFullScreenVideoAd() {
        // Showing with a null ad does nothing instead of throwing.
        if (fullScreenAd != null) {
            fullScreenAd.showFullScreenVideoAd(activity);
        }
    }
}
