package com.ab.ads.abadinterface.listener.adlistener;

/**激励视频的回调接口
 */
public interface ABRewardVideoInteractionListener {

    /**
     * 激励视频广告页面展示
     */
    void onAdShow();

    /**
     * 激励视频广告验证回调
     */
    void onRewardVerify(boolean rewardVerify, int rewardAmount,
                        String rewardName);

    /**
     * 激励视频广告页面点击
     */
    void onAdClick();

    /**
     * 视频播放完成回调
     */
    void onVideoComplete();

    /**
     * 视频播放出错 回调
     */
    void onVideoError(int code, String msg);

    /**
     * 视频播放页关闭事件
     */
    void onAdClose();

    /**
     * 用户在观看过程中点击了跳过按钮
     */
    void onSkippedVideo();

    /**
     * 用户在视频播放过程中达到激励条件
     */
    void onReward();
}
