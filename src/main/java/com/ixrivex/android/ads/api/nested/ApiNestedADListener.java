/*
 * Callbacks through which ApiNestedAD reports a nested ad's load result and the user's clicks and
 * closes.
 */
package com.ixrivex.android.ads.api.nested;

public interface ApiNestedADListener {

    /**
     * 无广告
     */
    void onApiNoAd();

    /**
     * 加载成功
     */
    void onApiLoadSuccess(ApiNestedView apiNestedView);

    /**
     * 点击广告
     */
    void onApiADClicked(ApiNestedView apiNestedView);

    /**
     * 关闭广告
     */
    void onApiADClosed(ApiNestedView apiNestedView);
}
