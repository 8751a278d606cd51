/*
 * Sends taps on the ad's icon to DrawExpressAdView.onAdClick as an ICON click, which reports the
 * click and then handles it.
 */
package com.ab.ads.view;

import android.view.View;

import com.ab.ads.abadinterface.enums.ClickType;

class IconClickListener implements View.OnClickListener {
    final DrawExpressAdView adView;

    IconClickListener(DrawExpressAdView drawExpressAdView) {
        adView = drawExpressAdView;
    }

    @Override
    public void onClick(View v) {
        adView.onAdClick(v, ClickType.ICON);
    }

}
