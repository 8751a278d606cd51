/*
 * Callbacks GdtBannerView relays from the SDK banner: loaded, no ad, closed, clicked.
 */
package com.ixrivex.android.ads.gdt.banner;

import com.qq.e.comm.util.AdError;

public interface GdtBannerListener {

    void onBannerLoaded();

    void onBannerNoAd(AdError adError);

    void onBannerClose();

    void onBannerClick();
}
