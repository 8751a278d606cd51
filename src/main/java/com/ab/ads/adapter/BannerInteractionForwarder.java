/*
 * Relays native-ad events to the banner's public listener, which is read from the owner at call
 * time. It converts the ad data's integer interact type into an AdInteractType by ordinal.
 */
package com.ab.ads.adapter;

import android.view.View;

import com.ab.ads.abadinterface.ABNativeAd;
import com.ab.ads.abadinterface.enums.AdInteractType;
import com.ab.ads.abadinterface.listener.ABAdBannerInteractionListener;

class BannerInteractionForwarder implements ABAdBannerInteractionListener{
    final BannerAdView owner;

    BannerInteractionForwarder(BannerAdView owner) {
        this.owner = owner;
    }

    public void onAdShow(ABNativeAd adResource) {
        // The shown view is always the owner's ad image, not anything taken from adResource. An
        // interact type outside the enum's ordinal range throws ArrayIndexOutOfBoundsException.
        owner.interactionListener.onAdShow(owner.imageView, AdInteractType.values()[ owner.adData.getInteractType()]);
    }

    public void onAdClicked(View view, ABNativeAd adResource) {
        owner.interactionListener.onAdClicked(view, AdInteractType.values()[ owner.adData.getInteractType()]);
    }

    /**
     * Creative clicks are reported as ordinary clicks, so the listener cannot tell the two apart.
     */
    public void onAdCreativeClick(View view, ABNativeAd adResource) {
        owner.interactionListener.onAdClicked(view, AdInteractType.values()[ owner.adData.getInteractType()]);
    }

    /**
     * Dialog events are dropped; only show, click and file-load results reach the listener.
     */
    public void onDialogShow() {

    }

    public void onDialogDismiss() {

    }

    public void onDialogConfirm() {

    }

    public void loadFileSuccessed() {
        owner.interactionListener.loadFileSuccessed();
    }

    public void loadFileFailed(int errorCode, String message) {
        owner.interactionListener.loadFileFailed(errorCode, message);
    }
}
