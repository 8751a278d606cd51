/*
 * Sends taps on the overlay's content layout to DrawExpressAdView.onAdClick as an ITEM click, so
 * the whole panel acts as the ad.
 */
package com.ab.ads.view;

import android.view.View;

import com.ab.ads.abadinterface.enums.ClickType;

class ItemClickListener2 implements View.OnClickListener {
    final DrawExpressAdView adView;

    ItemClickListener2(DrawExpressAdView drawExpressAdView) {
        this.adView = drawExpressAdView;
    }

    @Override
    public void onClick(View v) {
        adView.onAdClick(v, ClickType.ITEM);
    }

}
