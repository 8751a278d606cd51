/*
 * Exposes an SDK template draw video ad as ABDrawExpressVideoAd, and render() asks the SDK to
 * render it. Render results, shows and clicks then arrive through ExpressVideoInteractionListener,
 * which hands this adapter to the caller.
 */
package com.ab.ads.tt;

import android.app.Activity;
import android.view.View;

import com.ab.ads.abadinterface.ABDrawExpressVideoAd;
import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.listener.adlistener.ABDrawExpressAdInteractionListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TTExpressVideoAdAdapter implements ABDrawExpressVideoAd {

    String requestId;
    String posId;
    String adUnitId;
    private TTNativeExpressAd expressAd;
    private Activity activity;

    public TTExpressVideoAdAdapter(TTNativeExpressAd ad, String tag, String requestId, String posId, Activity activity) {
        this.expressAd = ad;
        this.adUnitId = tag;
        this.requestId = requestId;
        this.posId = posId;
        this.activity = activity;
    }

    @Override
    public View getView() {
        // The no-argument overload always returns null; the SDK view comes only from the policy
        // overload below.
        return null;
    }

    @Override
    public View getView(ABAdNativeVideoPolicy abAdNativeVideoPolicy) {
        // The policy is not consulted; a null expressAd yields null rather than throwing.
        return expressAd != null ? expressAd.getExpressAdView() : null;
    }

    @Override
    public void render() {
        if (expressAd != null) {
            expressAd.render();
        }
    }

    @Override
    public void setInteractionListener(ABDrawExpressAdInteractionListener abDrawExpressAdInteractionListener) {
        // Render callbacks reach the caller only through the listener installed here.
        expressAd.setExpressInteractionListener(new ExpressVideoInteractionListener(this, abDrawExpressAdInteractionListener));
    }
}
