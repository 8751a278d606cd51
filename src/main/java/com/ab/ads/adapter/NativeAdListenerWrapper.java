/*
 * Relays native-ad interaction callbacks to the app's listener, replacing the ad argument with the
 * NativeAdWrapper that registered it, so every ad-bearing callback reports that wrapper rather
 * than the object passed in; the three dialog callbacks are forwarded unchanged.
 */
package com.ab.ads.adapter;

import android.view.View;

import com.ab.ads.abadinterface.ABNativeAd;
import com.ab.ads.abadinterface.listener.ABAdInteractionListener;

class NativeAdListenerWrapper implements ABAdInteractionListener {
    /**
     * Fixed at construction; all three ad-bearing callbacks report this object.
     */
    final NativeAdWrapper nativeAd;
    final ABAdInteractionListener listener;

    NativeAdListenerWrapper(NativeAdWrapper nativeAd, ABAdInteractionListener listener) {
        this.nativeAd = nativeAd;
        this.listener = listener;
    }

    @Override
    public void onAdClicked(View view, ABNativeAd nativeAd) {
        listener.onAdClicked(view, this.nativeAd);
    }

    @Override
    public void onAdCreativeClick(View view, ABNativeAd ad) {
        listener.onAdCreativeClick(view, nativeAd);
    }

    @Override
    public void onAdShow(ABNativeAd ad) {
        listener.onAdShow(nativeAd);
    }

    @Override
    public void onDialogConfirm() {
        listener.onDialogConfirm();
    }

    @Override
    public void onDialogDismiss() {
        listener.onDialogDismiss();
    }

    @Override
    public void onDialogShow() {
        listener.onDialogShow();
    }
}
