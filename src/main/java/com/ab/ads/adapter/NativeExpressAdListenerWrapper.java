/*
 * Converts native-ad interaction callbacks into express-ad callbacks for one
 * NativeExpressAdWrapper. Both click kinds become onADClicked and a show becomes onADShow, each
 * reporting the wrapper instead of the view or ad passed in, while the three dialog callbacks are
 * dropped.
 */
package com.ab.ads.adapter;

import android.view.View;

import com.ab.ads.abadinterface.ABNativeAd;
import com.ab.ads.abadinterface.listener.ABAdInteractionListener;
import com.ab.ads.abadinterface.listener.adlistener.ABNativeExpressAdInteractionListener;

class NativeExpressAdListenerWrapper implements ABAdInteractionListener {
    final NativeExpressAdWrapper expressAd;
    final ABNativeExpressAdInteractionListener listener;

    NativeExpressAdListenerWrapper(NativeExpressAdWrapper expressAd, ABNativeExpressAdInteractionListener listener) {
        this.expressAd = expressAd;
        this.listener = listener;
    }

    @Override
    public void onAdClicked(View view, ABNativeAd nativeAd) {
        listener.onADClicked(expressAd);
    }

    @Override
    public void onAdCreativeClick(View view, ABNativeAd ad) {
        // A creative click is reported exactly like a normal click, so the express listener cannot
        // tell the two apart.
        listener.onADClicked(expressAd);
    }

    @Override
    public void onAdShow(ABNativeAd ad) {
        listener.onADShow(expressAd);
    }

    @Override
    public void onDialogConfirm() {

    }

    @Override
    public void onDialogDismiss() {

    }

    @Override
    public void onDialogShow() {

    }
}
