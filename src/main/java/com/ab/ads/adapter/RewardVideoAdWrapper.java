/*
 * Shows an ABAdNative reward ad once by launching ABRewardAdVideoActivity. The intent carries only
 * the ad, so the listener, reward info and show reporter reach the activity through a static
 * setter on that activity class, called from setInteractionListener. showRewardVideoAd then starts
 * the activity and sets a one-way shown flag, so any later call only logs an error.
 */
package com.ab.ads.adapter;

import android.app.Activity;
import android.content.Intent;

import com.ab.ads.abadinterface.ABRewardVideoAd;
import com.ab.ads.abadinterface.entity.ABRewardInfo;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.listener.adlistener.ABRewardVideoInteractionListener;
import com.ab.ads.abnativead.ABAdNative;
import com.ab.ads.abnativead.ABRewardAdVideoActivity;
import com.ab.ads.utils.Logger2;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoAdWrapper implements ABRewardVideoAd{

    private Activity activity;
    private ABAdNative adNative;
    private ABRewardInfo rewardInfo;
    private static String TAG ="[ABRewardVideo]";
    private ABRewardVideoInteractionListener listener;

    public RewardVideoAdWrapper(ABAdNative adNative, Activity activity, ABRewardInfo rewardInfo) {
        this.adNative = adNative;
        this.activity = activity;
        this.rewardInfo = rewardInfo;
    }

    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kABPlatform;
    }

    @Override
    public TTRewardVideoAd getTTRewardVideoAd() {
        return null;
    }


    private boolean shown=false;//标志变量 控制本广告是否已经展示过
    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public void setInteractionListener(ABRewardVideoInteractionListener  abRewardVideoInteractionListener) {
        listener = abRewardVideoInteractionListener;

        // The values are attached to the activity class rather than to this wrapper; this static
        // call is what makes the listener reachable from the activity that showRewardVideoAd
        // starts.
        ABRewardAdVideoActivity.setAdCallbacks(listener,rewardInfo,adNative.getShowReporter());
    }

    @Override
    public void showRewardVideoAd() {
        if(shown==false){
            Intent intent = new Intent(activity, ABRewardAdVideoActivity.class);
            intent.putExtra("adnative",adNative);
            activity.startActivity(intent);
            // Set only after startActivity returns, so an exception during the launch leaves the
            // ad showable again.
            shown = true;
        }else{
            Logger2.errorTagged(TAG,"此条广告已经展示过，请再次请求广告后进行广告展示! ",false);
        }
    }

}
