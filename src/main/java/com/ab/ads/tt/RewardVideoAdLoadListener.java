/*
 * Wraps a loaded TT SDK reward video in a TTRewardVideoAdAdapter for ABRewardVideoAdListener. The
 * loader's sourceTag becomes the adapter's positionId and its codeId becomes the adId. The
 * activity comes from this listener's constructor rather than from the loader, and the adapter
 * later shows the video in that activity.
 */
package com.ab.ads.tt;

import android.app.Activity;

import com.ab.ads.abadinterface.listener.ABRewardVideoAdListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

// 穿山甲激励视频加载回调
class RewardVideoAdLoadListener implements TTAdNative.RewardVideoAdListener {
    final TTAdFactory loader;
    final ABRewardVideoAdListener listener;
    final Activity activity;

    RewardVideoAdLoadListener(TTAdFactory loader,
                              ABRewardVideoAdListener listener,
                              Activity activity) {
        this.loader = loader;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String error) {
        this.listener.onAdLoadFailed(code, error);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        this.listener.onAdLoadSucceeded(new TTRewardVideoAdAdapter(this.loader.appId,
                this.loader.sourceTag,
                this.loader.codeId,
                ttRewardVideoAd,
                this.activity));

    }

    @Override
    public void onRewardVideoCached() {
        // Cache completion is forwarded as its own event, separate from load success.
        this.listener.onAdRewardVideoCached();
    }
}
