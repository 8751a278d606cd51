/*
 * Adapts generic ad interaction events into splash interaction events for one SplashAdWrapper.
 * Clicks stop the skip countdown, and dismissing a dialog restarts it from the remaining duration
 * that the timer last stored. Other events pass straight through.
 */
package com.ab.ads.adapter;

import android.view.View;

import com.ab.ads.abadinterface.ABNativeAd;
import com.ab.ads.abadinterface.listener.ABAdInteractionListener;
import com.ab.ads.abadinterface.listener.adlistener.ABSplashInteractionListener;

class SplashInteractionAdapter implements ABAdInteractionListener {
    final SplashAdWrapper holder;
    final ABSplashInteractionListener listener;

    SplashInteractionAdapter(SplashAdWrapper splashAdWrapper, ABSplashInteractionListener adInteractionListener) {
        this.holder = splashAdWrapper;
        this.listener = adInteractionListener;
    }

    @Override
    public void onAdClicked(View view, ABNativeAd adNative) {
        // Cancelling on click keeps the timeout from firing while the user is following the ad.
        holder.countDownTimer.cancel();
        listener.onAdClicked(view);
    }

    @Override
    public void onAdCreativeClick(View view, ABNativeAd adNative) {
        holder.countDownTimer.cancel();
        // A creative click is reported as an ordinary click, since the splash listener has only
        // the one click callback.
        listener.onAdClicked(view);
    }

    @Override
    public void onAdShow(ABNativeAd adNative) {
        listener.onAdShow();
    }

    @Override
    public void onDialogConfirm() {
        listener.onDialogConfirm();
    }

    @Override
    public void onDialogDismiss() {
        // The countdown restarts with the time left at the last tick, so a dialog shown
        // mid-countdown does not reset it to the full length.
        holder.startCountdown(holder.duration);
        listener.onDialogDismiss();
    }

    @Override
    public void onDialogShow() {
        listener.onDialogShow();
    }
}
