package com.ab.ads.abadinterface.listener.adlistener;

import android.view.View;

import com.ab.ads.abadinterface.ABDrawNativeVideoAd;

/**
 *interaction listener of DrawNative
 */

public interface ABDrawNativeAdInteractionListener {
    /**
     * draw native ad show callback
     * @param inter
     */
    void onAdShow(ABDrawNativeVideoAd inter);

    /**
     * draw native ad click callback
     * @param view: ad-click view
     * @param inter: draw native ad
     */
    void onAdClicked(View view, ABDrawNativeVideoAd inter);

    /**
     * draw native ad creative-click callback
     * @param view: ad-creative-click view
     * @param inter: draw native ad
     */
    void onAdCreativeClick(View view, ABDrawNativeVideoAd inter);
}
