/*
 * Relays native-ad events to the interstitial listener. It reports the owner's image view as the
 * shown view and maps the ad data's integer interact type to an AdInteractType by ordinal, so an
 * out-of-range value throws.
 */
package com.ab.ads.adapter;

import android.view.View;

import com.ab.ads.abadinterface.ABNativeAd;
import com.ab.ads.abadinterface.enums.AdInteractType;
import com.ab.ads.abadinterface.listener.ABAdInteractionListener;
import com.ab.ads.abadinterface.listener.adlistener.ABInterstitialInteractionListener;

class InterstitialInteractionForwarder implements ABAdInteractionListener {

    final InterstitialAdImpl owner;
    final ABInterstitialInteractionListener listener;

    InterstitialInteractionForwarder(InterstitialAdImpl owner, ABInterstitialInteractionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }
    public void onAdShow(ABNativeAd adResource) {
        listener.onAdShow(owner.imageView, AdInteractType.values()[ owner.adData.getInteractType()]);
    }

    public void onAdClicked(View view, ABNativeAd adResource) {
        listener.onAdClicked(view, AdInteractType.values()[ owner.adData.getInteractType()]);
    }

    /**
     * Creative clicks are reported as plain clicks, and the dialog events below are dropped.
     */
    public void onAdCreativeClick(View view, ABNativeAd adResource) {
        listener.onAdClicked(view, AdInteractType.values()[ owner.adData.getInteractType()]);
    }

    public void onDialogShow() {

    }

    public void onDialogDismiss() {

    }

    public void onDialogConfirm() {

    }
}
