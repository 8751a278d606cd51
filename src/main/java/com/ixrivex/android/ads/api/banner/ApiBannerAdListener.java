/*
 * Callback for ApiBannerAD: it receives a sorted list of views on success, onApiNoAd on every kind
 * of failure, and the clicked view on a click.
 */
package com.ixrivex.android.ads.api.banner;

import java.util.List;

/**
 * 自己api接口返回的广告callback
 */
public interface ApiBannerAdListener {
    void onApiLoadSuccess(List<ApiBannerView> data);

    void onApiNoAd();

    void onApiADClicked(ApiBannerView apiExpressView);

}
