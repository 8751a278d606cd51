/*
 * Completion callback for a reward video load. On success it wraps only the first loaded native ad
 * in a RewardVideoAdWrapper and tells the listener that it loaded and then that it is cached, one
 * right after the other. An empty result or a load error becomes onAdLoadFailed.
 */
package com.ab.ads.adapter;

import android.app.Activity;

import com.ab.ads.AdError2;
import com.ab.ads.AdPlacementController;
import com.ab.ads.abadinterface.entity.ABRewardInfo;
import com.ab.ads.abadinterface.listener.ABRewardVideoAdListener;
import com.ab.ads.abnativead.ABAdNative;
import com.ab.ads.utils.Logger2;

import java.util.List;

class RewardVideoLoadCallback implements AdPlacementController.Callback2 {


    RewardVideoLoadCallback(AdFactoryAdapter loader, Activity activity, ABRewardInfo rewardInfo, ABRewardVideoAdListener listener) {
        this.loader = loader;
        this.activity = activity;
        this.rewardInfo = rewardInfo;
        this.listener = listener;
    }

    final AdFactoryAdapter loader;
    final Activity activity;
    final ABRewardInfo rewardInfo;
    final ABRewardVideoAdListener listener;



    @Override
    public void onFinish() {
        Logger2.warnTagged("[jdoe][ABAdFactoryAdapter]", "loadAd Reward succeed ", true);

        final List<ABAdNative> nativeAds = loader.nativeAdUnit.init();
        // An empty list is reported with code -2 and the same fixed message as a real load error,
        // so callers can tell the two apart only by the code.
        if (nativeAds.size() > 0) {
            final RewardVideoAdWrapper rewardVideoAdWrapper = new RewardVideoAdWrapper(nativeAds.get(0), activity, rewardInfo);
            if (null != listener) {
                listener.onAdLoadSucceeded(rewardVideoAdWrapper);
                // The cached callback is sent at once, with nothing awaited between it and the
                // success callback.
                listener.onAdRewardVideoCached();
            }
        }else {
            if (null != listener) {
                listener.onAdLoadFailed(-2,"AB广告请求无返回");
            }
        }


    }

    @Override
    public void onResult(AdPlacementController adPlacementController, AdError2 adError2) {
        if (null != listener) {
            listener.onAdLoadFailed(adError2.getCode(),"AB广告请求无返回");
        }
    }


}
