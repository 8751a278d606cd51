/*
 * Sends taps on the ad's description text to DrawExpressAdView.onAdClick as a DESCRIPTION click,
 * which reports the click and then handles it.
 */
package com.ab.ads.view;

import android.view.View;

import com.ab.ads.abadinterface.enums.ClickType;

class DescriptionClickListener implements View.OnClickListener {
     final DrawExpressAdView adView;

    DescriptionClickListener(DrawExpressAdView drawExpressAdView) {
        this.adView = drawExpressAdView;
    }

    @Override
    public void onClick(View v) {
        adView.onAdClick(v, ClickType.DESCRIPTION);
    }
}
