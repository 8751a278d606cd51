/*
 * Callback contract for banner ads, with separate load and click methods for API-built views and
 * SDK express views, plus a no-ad signal.
 */
package com.ixrivex.android.ads.presenter.Listener;

import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

public interface BannerExpressListener {

    void onApiLoaded(List<ApiBannerView> data);

    void onSdkLoaded(List<NativeExpressADView> data);

    void onNoAD();

    void onApiClicked(ApiBannerView view);

    void onSdkClicked(NativeExpressADView view);
}
