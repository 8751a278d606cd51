/*
 * Callbacks through which a draw-style template video ad reports render success with its width and
 * height, render failure with a message and code, showing, and clicks.
 */
package com.ab.ads.abadinterface.listener.adlistener;

import com.ab.ads.abadinterface.ABDrawExpressVideoAd;

public interface ABDrawExpressAdInteractionListener {

    /***
     * 广告渲染成功回调
     *
     */
    void onRenderSuccess(ABDrawExpressVideoAd ad, float width, float height);

    /***
     * 广告渲染失败回调
     *
     */
    void onRenderFail(ABDrawExpressVideoAd ad, String msg, int code);

    /***
     *广告展示回调
     *
     */
    void onADShow(ABDrawExpressVideoAd ad);

    /***
     * 广告点击事件回调
     *
     */
    void onADClicked(ABDrawExpressVideoAd ad);

}
