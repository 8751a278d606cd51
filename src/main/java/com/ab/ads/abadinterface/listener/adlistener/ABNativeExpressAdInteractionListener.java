package com.ab.ads.abadinterface.listener.adlistener;

import com.ab.ads.abadinterface.ABNativeExpressAd;

/**
 * @Description 广告交互接口
 */
public interface ABNativeExpressAdInteractionListener {

    /***
     * 展示回调
     *
     * @param ad
     */
    void onADShow(ABNativeExpressAd ad);

    /***
     * 广告点击事件回调
     *
     * @param ad
     */
    void onADClicked(ABNativeExpressAd ad);

    /***
     * 广告关闭回调
     *
     * @param ad
     */
    void onADClosed(ABNativeExpressAd ad);
}
