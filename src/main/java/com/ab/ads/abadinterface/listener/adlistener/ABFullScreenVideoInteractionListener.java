package com.ab.ads.abadinterface.listener.adlistener;

/**
 * Same video callbacks as the reward listener, without any reward events. onVideoError takes
 * (code, msg).
 */
public interface ABFullScreenVideoInteractionListener {
    /**
     * 全屏视频广告的页面展示回调
     */
    void onAdShow();

    /**
     * 视频广告点击回调
     */
    void onAdClick();

    /**
     * 视频正常播放完毕事件回调
     */
    void onVideoComplete();

    /**
     * 视频广告Activity关闭 回调
     */
    void onAdClose();

    /**
     * 用户跳过视频 回调
     */
    void onSkippedVideo();

    /**
     * 广告在视频播放过程中展示错误回调
     * @param code
     * @param msg
     */
    void onVideoError(int code, String msg);

}
