/*
 * Callbacks from the pre-patch wrapper: load result, click, close, back and play events.
 */
package com.ixrivex.android.ads.gdt.patch;

public interface GdtPrePatchADListener {

	/**
	 * 没有广告返回。
	 */
	void onNoAd();

	/**
	 * Delivers the wrapper view after the first loaded ad was placed in it.
	 */
	void onADLoadSuccessPatchView(GdtPrePatchADView gdtPatchTopAdView);

	/**
	 * 广告点击。
	 */
	void onADClicked(GdtPrePatchADView gdtPatchTopAdView);

	/**
	 * 广告关闭。
	 */
	void onADClosed(GdtPrePatchADView gdtPatchTopAdView);

	/**
	 * 广告全屏按钮返回。
	 */
	void onADback();

	/**
	 * 广告播放。
	 */
	void onAdPlayed();

}
