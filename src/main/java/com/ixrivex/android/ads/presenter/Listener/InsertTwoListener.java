/*
 * Callback contract for insert ads that delivers a single view rather than a list, with paired API
 * and SDK methods for load, click and close.
 */
package com.ixrivex.android.ads.presenter.Listener;

import com.ixrivex.android.ads.api.insert.ApiInsertView;
import com.ixrivex.android.ads.gdt.insert.GdtExpandInsertADView;

public interface InsertTwoListener {

    void onApiLoaded(ApiInsertView view);

    void onSdkLoaded(GdtExpandInsertADView adView);

    void onNoAD();

    void onApiClicked(ApiInsertView view);

    void onSdkClicked(GdtExpandInsertADView adView);

    void onApiClose(ApiInsertView view);

    void onSdkClose(GdtExpandInsertADView adView);
}
