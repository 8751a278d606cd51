/*
 * Presents a TT SDK reward video through ABRewardVideoAd and limits each instance to one showing.
 * The shown flag starts false and flips on the first show request that reaches the SDK; later
 * requests only log an error. Interaction events reach the app through a
 * RewardVideoInteractionAdapter, which reports with this adapter's ids.
 */
package com.ab.ads.tt;

import android.app.Activity;

import com.ab.ads.abadinterface.ABRewardVideoAd;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.adlistener.ABRewardVideoInteractionListener;
import com.ab.ads.utils.Logger2;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class TTRewardVideoAdAdapter implements ABRewardVideoAd {
    String appId;
    String positionId;
    String adId;
    private TTRewardVideoAd rewardVideoAd;
    private Activity activity;
    private boolean shown = false;
    private static String TAG = "TTRewardVideoAdAdapter";

    public TTRewardVideoAdAdapter(String appId, String positionId, String adId, TTRewardVideoAd rewardVideoAd,
                                  Activity activity) {
        this.appId = appId;
        this.positionId = positionId;
        this.adId = adId;
        this.rewardVideoAd = rewardVideoAd;
        this.activity = activity;
    }

    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kTTPlatform;
    }

    @Override
    public TTRewardVideoAd getTTRewardVideoAd() {
        return this.rewardVideoAd;
    }

    @Override
    public boolean hasShown() {
        return this.shown;
    }

    @Override
    public void setInteractionListener(ABRewardVideoInteractionListener listener) {
        rewardVideoAd.setRewardAdInteractionListener(new RewardVideoInteractionAdapter(this, listener));
    }

    @Override
    public void showRewardVideoAd() {
        // With no SDK ad, nothing is shown, nothing is logged and the shown flag stays false.
        if (this.rewardVideoAd != null) {
            if (!this.shown) {
                this.rewardVideoAd.showRewardVideoAd(this.activity);
                // The flag is set after the show call, so if that call throws, the ad still counts
                // as unshown.
                this.shown = true;
            } else {
                Logger2.errorTagged(TAG, "此条广告已经展示过，请再次请求广告后进行广告展示! ", false);
            }
        }
    }
}
