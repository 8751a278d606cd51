/*
 * Presents a TT SDK native express ad through ABNativeExpressAd. Setting an interaction listener
 * attaches two SDK callbacks at once, one for clicks and impressions and one for the dislike
 * dialog, and both report to the same app listener. Render and destroy pass through to the SDK ad
 * when one is present.
 */
package com.ab.ads.tt;

import android.app.Activity;
import android.view.View;

import com.ab.ads.abadinterface.ABNativeExpressAd;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.adlistener.ABNativeExpressAdInteractionListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TTNativeExpressAdAdapter implements ABNativeExpressAd {
    /**
     * These ids are package-visible so that the interaction adapter can read them for its reports.
     */
    String appId;
    String positionId;
    String adId;
    private TTNativeExpressAd expressAd;
    private Activity activity;

    public TTNativeExpressAdAdapter(TTNativeExpressAd expressAd, String appId, String positionId,
                                    String adId, Activity activity) {
        this.expressAd = expressAd;
        this.appId = appId;
        this.positionId = positionId;
        this.adId = adId;
        this.activity = activity;
    }

    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kTTPlatform;
    }

    @Override
    public View getABNativeExrepssView() {
        return expressAd.getExpressAdView();
    }

    @Override
    public void setInteractionListener(ABNativeExpressAdInteractionListener listener) {
        expressAd.setExpressInteractionListener(new ExpressInteractionAdapter(this, listener));
        // The SDK uses the stored activity for the dislike dialog; choosing a reason there ends in
        // the listener's onADClosed.
        expressAd.setDislikeCallback(this.activity,
                new DislikeCallbackAdapter(this, listener));
    }

    @Override
    public void render() {
        if (expressAd != null) {
            expressAd.render();
        }
    }

    @Override
    public void destroy() {
        if (expressAd != null) {
            expressAd.destroy();
        }
    }
}
