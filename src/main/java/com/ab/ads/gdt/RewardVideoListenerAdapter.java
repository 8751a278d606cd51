/*
 * Turns the GDT SDK's reward video callbacks into the library's reward listeners and reports. Load
 * success, caching and errors go to the ABRewardVideoAdListener given at request time. Click,
 * close, show, reward, completion and errors go to the interaction listener set on the
 * GDTRewardVideoAd holder, which is read fresh and null-checked each time. Clicks and exposures
 * are also reported with the owning factory's slot, app and position ids under the reward video ad
 * type.
 */
package com.ab.ads.gdt;

import android.util.Log;

import com.ab.ads.abadinterface.listener.ABRewardVideoAdListener;
import com.ab.ads.model.AdType;
import com.ab.ads.model.PlatformType;
import com.ab.ads.report.ReportHelper;
import com.ab.ads.utils.Logger2;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

/**
 * 激励视频监听
 */
class RewardVideoListenerAdapter implements RewardVideoADListener {
    final GdtAdFactory owner;
    final ABRewardVideoAdListener listener;
    final GDTRewardVideoAd rewardHolder;
    RewardVideoListenerAdapter(GdtAdFactory owner, ABRewardVideoAdListener listener, GDTRewardVideoAd temp) {
        this.owner = owner;
        this.listener = listener;
        this.rewardHolder = temp;
    }

    @Override
    public void onADClick() {
        Log.i("[GDT]", "onADClick");
        if (rewardHolder.getInteractionListener() != null) {
            rewardHolder.getInteractionListener().onAdClick();
        }
        ReportHelper.reportClick(owner.slotId, owner.appId, owner.posId, PlatformType.GDT.getPlatformType(), AdType.REWARD_VIDEO_AD.getAdType());
    }

    @Override
    public void onADClose() {
        Log.i("[GDT]", "onADClose");
        if (rewardHolder.getInteractionListener() != null) {
            rewardHolder.getInteractionListener().onAdClose();
        }
    }

    @Override
    public void onADExpose() {
        Log.i("[GDT]", "onADExpose");
        ReportHelper.reportImpression(owner.slotId, owner.appId, owner.posId, PlatformType.GDT.getPlatformType(), AdType.REWARD_VIDEO_AD.getAdType());
    }

    @Override
    public void onADLoad() {
        //成功回调
        listener.onAdLoadSucceeded(rewardHolder);
        Log.i("[GDT]", "onADLoad");
    }


    @Override
    public void onADShow() {
        Log.i("[GDT]", "onADShow");
        if (rewardHolder.getInteractionListener() != null) {
            rewardHolder.getInteractionListener().onAdShow();
        }
    }

    @Override
    public void onError(AdError adError) {
        //错误回调
        listener.onAdLoadFailed(adError.getErrorCode(), adError.getErrorMsg());
        Logger2.warnTagged("[GDT]", String.format("LoadRewardVideoAd Fail, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()), true);
        if (rewardHolder.getInteractionListener() != null) {
            rewardHolder.getInteractionListener().onVideoError(adError.getErrorCode(), adError.getErrorMsg());
        }
    }

    public void onReward() {
        Log.i("[GDT]", "onReward");
        if (rewardHolder.getInteractionListener() != null) {
            rewardHolder.getInteractionListener().onReward();
        }
    }

    @Override
    public void onVideoCached() {
        Log.i("[GDT]", "onVideoCached");
        // Tells the load listener that the video is cached, separately from the load success sent
        // by onADLoad.
        listener.onAdRewardVideoCached();
    }

    @Override
    public void onVideoComplete() {
        Log.i("[GDT]", "onVideoComplete");
        if (rewardHolder.getInteractionListener() != null) {
            rewardHolder.getInteractionListener().onVideoComplete();
        }
    }
}
