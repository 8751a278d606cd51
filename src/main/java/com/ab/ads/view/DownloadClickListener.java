/*
 * Sends taps on the ad's action button to DrawExpressAdView.onAdClick as a DOWNLOAD click, which
 * reports the click and then handles it.
 */
package com.ab.ads.view;

import android.view.View;

import com.ab.ads.abadinterface.enums.ClickType;

class DownloadClickListener implements View.OnClickListener {
    final DrawExpressAdView adView;

    DownloadClickListener(DrawExpressAdView drawExpressAdView) {
        this.adView = drawExpressAdView;
    }

    @Override
    public void onClick(View v) {
        adView.onAdClick(v, ClickType.DOWNLOAD);
    }
}
