/*
 * Callbacks for splash ad load results, countdown ticks, dismissal and clicks.
 */
package com.ixrivex.android.ads.api.splash;

public interface ApiSplashADListener {

	void onApiLoadError();

	void onApiNoAD();

	void onApiLoaded();

	void onApiADTick(long millisUntilFinished);

	void onApiADDismissed();

	void onApiADClicked();

}
