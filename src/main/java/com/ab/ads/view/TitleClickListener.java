/*
 * Sends taps on the ad's title to DrawExpressAdView.onAdClick as a TITLE click, which reports the
 * click and then handles it.
 */
package com.ab.ads.view;

import android.view.View;

import com.ab.ads.abadinterface.enums.ClickType;

class TitleClickListener implements View.OnClickListener {
    final DrawExpressAdView adView;

    TitleClickListener(DrawExpressAdView drawExpressAdView) {
        this.adView = drawExpressAdView;
    }

    @Override
    public void onClick(View v) {
        adView.onAdClick(v, ClickType.TITLE);
    }
}
