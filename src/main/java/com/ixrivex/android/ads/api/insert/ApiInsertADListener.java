/*
 * Callbacks for the outcome of an API interstitial load and for user actions on the ad.
 */
package com.ixrivex.android.ads.api.insert;

public interface ApiInsertADListener {

    void onApiNoAd();

    void onApiADClicked(ApiInsertView view);

    void onApiADClosed(ApiInsertView view);

    void onApiLoadSuccess(ApiInsertView view);
}
