/*
 * Callbacks from the nested ad wrapper; all except onNoAd pass the wrapping view.
 */
package com.ixrivex.android.ads.gdt.nested;

public interface GdtNestedADListener {

	void onNoAd();

	void onLoadSuccessPatchView(GdtNestedADView view);

	void onADClick(GdtNestedADView view);

	void onADClosed(GdtNestedADView view);

}
