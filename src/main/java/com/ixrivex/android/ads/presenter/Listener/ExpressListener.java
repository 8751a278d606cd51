/*
 * Receives load, click and close events for template ads, split into API-built views and SDK
 * express views; onNoAD carries no data at all.
 */
package com.ixrivex.android.ads.presenter.Listener;

import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

/**
 * 大模板广告监听
 */
public interface ExpressListener {

    void onApiLoaded(List<ApiTemplateView> data);

    void onSdkLoaded(List<NativeExpressADView> data);

    void onNoAD();

    void onApiClicked(ApiTemplateView view);

    void onSdkClicked(NativeExpressADView view);

    void onApiClose(ApiTemplateView view);

    void onSdkClose(NativeExpressADView view);

}
