/*
 * Callbacks GdtExpandInsertAD sends: a loaded view, no ad, a close and a click.
 */
package com.ixrivex.android.ads.gdt.insert;

public interface GdtExpandInsertADListener {

    void onLoadSuccessView(GdtExpandInsertADView adView);

    void onNoAd();

    void onADClosed(GdtExpandInsertADView adView);

    void onADClicked(GdtExpandInsertADView expandInsertADView);
}
