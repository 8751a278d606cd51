/*
 * Adapts the native ad's interaction events to the draw native listener. It substitutes the
 * DrawNativeVideoAdImpl wrapper for the raw ad resource, so the caller receives the wrapper it
 * registered rather than the underlying ad.
 */
package com.ab.ads.adapter;

import android.view.View;

import com.ab.ads.abadinterface.ABNativeAd;
import com.ab.ads.abadinterface.listener.ABAdInteractionListener;
import com.ab.ads.abadinterface.listener.adlistener.ABDrawNativeAdInteractionListener;

class DrawNativeInteractionForwarder implements ABAdInteractionListener{

     final DrawNativeVideoAdImpl owner;
     final ABDrawNativeAdInteractionListener listener;

     DrawNativeInteractionForwarder(DrawNativeVideoAdImpl owner, ABDrawNativeAdInteractionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public void onAdShow(ABNativeAd adResource) {
        listener.onAdShow(owner);
    }

    public void onAdClicked(View view, ABNativeAd adResource) {
        listener.onAdClicked(view, owner);
    }

    /**
     * Creative clicks stay separate from ordinary clicks here, unlike in the banner and
     * interstitial forwarders. The dialog events below are dropped.
     */
    public void onAdCreativeClick(View view, ABNativeAd adResource) {
        listener.onAdCreativeClick(view, owner);
    }

    public void onDialogShow() {

    }

    public void onDialogDismiss() {

    }

    public void onDialogConfirm() {

    }
}
