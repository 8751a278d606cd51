/*
 * Closes the interstitial by dismissing the owner's dialog first and then calling the listener's
 * onAdClose, both for a close-button tap and for a back press routed through it.
 */
package com.ab.ads.adapter;

import android.view.View;

import com.ab.ads.abadinterface.listener.adlistener.ABInterstitialInteractionListener;

class InterstitialCloseClickListener implements View.OnClickListener {

    final InterstitialAdImpl owner;
    final ABInterstitialInteractionListener listener;

    InterstitialCloseClickListener(InterstitialAdImpl owner, ABInterstitialInteractionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public void onClick(View view) {
        owner.dialog.dismiss();
        listener.onAdClose();
    }
}
