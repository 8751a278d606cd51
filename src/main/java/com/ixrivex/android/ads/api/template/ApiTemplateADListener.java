package com.ixrivex.android.ads.api.template;

import java.util.List;

/**
 * Receives load results and view events; nothing arrives after ApiTemplateAD.destroy() clears it.
 */
public interface ApiTemplateADListener {

    /**
     * 加载广告
     *
     * @param expressViewList
     */
    void onApiLoaded(List<ApiTemplateView> expressViewList);

    /**
     * 隐藏广告布局  点击删除广告按钮回调方法
     *
     * @param view
     */
    void onApiADClosed(ApiTemplateView view);

    /**
     * 广告布局被点击时的回调
     *
     * @param view
     */
    void onApiADClicked(ApiTemplateView view);

    /**
     *  没有广告时的回调
     */
    void onApiNoAd();

}
