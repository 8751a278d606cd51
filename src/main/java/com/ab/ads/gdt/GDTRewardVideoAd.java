/*
 * Wraps a GDT RewardVideoAD behind the ABRewardVideoAd interface, with the SDK ad arriving after
 * construction through setRewardVideoAd. showRewardVideoAd plays it in the activity given at
 * construction only when it exists, has not been shown, and is more than a second from expiry;
 * otherwise it just logs an error. getTTRewardVideoAd always returns null for this GDT ad.
 */
package com.ab.ads.gdt;

import android.app.Activity;
import android.os.SystemClock;

import com.ab.ads.abadinterface.ABRewardVideoAd;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.adlistener.ABRewardVideoInteractionListener;
import com.ab.ads.utils.Logger2;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

/**
 * 描述: GDT激励视频
 */
public class GDTRewardVideoAd implements ABRewardVideoAd {

    private static String TAG = "GDTRewardVideoAdAdapter";
    private ABRewardVideoInteractionListener interactionListener;
    private String appId;
    private String posId;
    private String codeId;
    private Activity activity;
    private RewardVideoAD rewardVideoAd;

    public GDTRewardVideoAd(String appId, String posId, String codeId, Activity activity){
        this.appId = appId;
        this.posId = posId;
        this.codeId = codeId;
        this.activity = activity;
    }

    public ABRewardVideoInteractionListener getInteractionListener() {
        return interactionListener;
    }

    public void setRewardVideoAd(RewardVideoAD rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }

    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kGDTPlatform;
    }

    @Override
    public TTRewardVideoAd getTTRewardVideoAd() {
        return null;
    }

    @Override
    public boolean hasShown() {
        // There is no null check here, unlike in showRewardVideoAd, so setRewardVideoAd must have
        // been called first.
        return rewardVideoAd.hasShown();
    }

    @Override
    public void setInteractionListener(ABRewardVideoInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void showRewardVideoAd() {
        // A missing ad and an already shown ad both end in the same already-shown log branch.
        if (rewardVideoAd != null && !rewardVideoAd.hasShown()) {
            long delta = 1000; //过期前留出1秒余量
            // The expiry timestamp is compared with elapsedRealtime, e.g. with expiry at 60000 the
            // ad shows only while the clock reads below 59000.
            if (SystemClock.elapsedRealtime() < (rewardVideoAd.getExpireTimestamp() - delta)) {
                rewardVideoAd.showAD(activity);
            } else {
                Logger2.errorTagged(TAG, "激励视频广告已过期，请再次请求广告后进行广告展示！", false);
            }
        } else {
            Logger2.errorTagged(TAG, "此条广告已经展示过，请再次请求广告后进行广告展示! ", false);
        }
    }
}
