/*
 * Translates TT SDK reward-video playback events into ABRewardVideoInteractionListener calls for a
 * TTRewardVideoAdAdapter. Only the show and video-bar click events also produce ReportHelper
 * impression and click reports, tagged with the TT platform and the REWARD_VIDEO_AD type. Close,
 * completion, skip, error and reward verification are forwarded without a report.
 */
package com.ab.ads.tt;

import com.ab.ads.abadinterface.listener.adlistener.ABRewardVideoInteractionListener;
import com.ab.ads.model.AdType;
import com.ab.ads.model.PlatformType;
import com.ab.ads.report.ReportHelper;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class RewardVideoInteractionAdapter implements TTRewardVideoAd.RewardAdInteractionListener {
    final TTRewardVideoAdAdapter adapter;
    final ABRewardVideoInteractionListener listener;

    RewardVideoInteractionAdapter(TTRewardVideoAdAdapter adapter, ABRewardVideoInteractionListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onAdShow() {
        this.listener.onAdShow();
        ReportHelper.reportImpression(this.adapter.appId, this.adapter.positionId, this.adapter.adId,
                PlatformType.TT.getPlatformType(), AdType.REWARD_VIDEO_AD.getAdType());

    }

    @Override
    public void onAdVideoBarClick() {
        // A click on the video bar counts as the ad's click, both for the listener and for the
        // report.
        this.listener.onAdClick();
        ReportHelper.reportClick(this.adapter.appId, this.adapter.positionId, this.adapter.adId,
                PlatformType.TT.getPlatformType(), AdType.REWARD_VIDEO_AD.getAdType());

    }

    @Override
    public void onAdClose() {
        this.listener.onAdClose();

    }

    @Override
    public void onVideoComplete() {
        this.listener.onVideoComplete();

    }

    @Override
    public void onVideoError() {
        // The SDK callback carries no code or message, so a fixed code of 408 and a fixed text are
        // supplied.
        this.listener.onVideoError(408, "穿山甲视频播放错误");
    }

    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        this.listener.onRewardVerify(rewardVerify, rewardAmount, rewardName);
    }

    @Override
    public void onSkippedVideo() {
        this.listener.onSkippedVideo();
    }
}
