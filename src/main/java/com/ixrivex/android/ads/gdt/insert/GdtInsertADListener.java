/*
 * Callbacks GdtInsertAD relays from the SDK interstitial: loaded, no ad, closed, clicked.
 */
package com.ixrivex.android.ads.gdt.insert;

import com.qq.e.comm.util.AdError;

public interface GdtInsertADListener {

    void onInsertLoaded();

    void onInsertNoAd(AdError adError);

    void onInsertClose();

    void onInsertClick();
}
