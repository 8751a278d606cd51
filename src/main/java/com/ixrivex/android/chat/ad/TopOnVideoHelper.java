/*
 * Wraps one rewarded-video placement of a mediation SDK: goToWatchVideo creates the ad, registers
 * a listener and starts loading, while videoAdShow plays it when ready or defers playback until
 * loading ends. Three flags are shared by both methods and the listener: isLoading while a load
 * runs, canShow when a show was asked for before the ad was ready, and isShowSuccess once the
 * current show granted a reward. After each close the ad is reloaded for the next show. Both
 * methods return early when IdolGlobalConfig.THIRD_AD_OPEN is false.
 */
package com.ixrivex.android.chat.ad;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.CustomToast;

public class TopOnVideoHelper implements AdVideoHelper {
    /**
     * Placement ids that callers pass to the constructor; the trailing comments name the screen
     * each one belongs to.
     */
    public static final String TaskCenterPlacementId = "YOUR_TASK_CENTER_PLACEMENT_ID";//任务中心
    public static final String ClusterKnotPlacementId = "YOUR_CLUSTER_KNOT_PLACEMENT_ID";//members申请
    public static final String RewardVideoPlacementId = "YOUR_REWARD_VIDEO_PLACEMENT_ID";//我的粉头-激励视频
    public static final String VideoPlacementId = "YOUR_VIDEO_PLACEMENT_ID";//视频观看
    public static final String RewardDialogPlacementId = "YOUR_REWARD_DIALOG_PLACEMENT_ID";//弹窗广告
    private Activity activity;
    private ATRewardVideoAd mRewardVideoAd;
    private String placementId;
    private CustomToast loadingToast;
    private boolean canShow = false;
    private boolean isLoading = false;
    private boolean isShowSuccess = false;


    public TopOnVideoHelper(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void goToWatchVideo(AdVideoCallBack callBack) {
        if (!IdolGlobalConfig.THIRD_AD_OPEN) return;
        // Each call replaces the previous ad object and its listener, so events from the new ad go
        // to the newest callBack.
        mRewardVideoAd = new ATRewardVideoAd(activity, placementId);
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Logs.i("onRewardedVideoAdLoaded----------广告加载成功回调");
                isLoading = false;
                if (loadingToast != null)
                    loadingToast.cancel();
                if (callBack!=null){
                    callBack.videoAdLoaded();
                }
                // Honors a show request that came in while loading; with canShow false the loaded
                // ad waits for videoAdShow.
                if (canShow)
                    videoAdShow();
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Logs.i("onRewardedVideoAdFailed----------广告加载失败回调" + adError.printStackTrace());
                ReportApi.noVideoAd();
                isLoading = false;
                if (loadingToast != null)
                    loadingToast.cancel();
                if (callBack!=null){
                    callBack.videoNoAd();
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                Logs.i("onRewardedVideoAdPlayStart----------广告开始播放回调");
                // Clears the pending request so that later reloads do not start playback on their
                // own.
                canShow = false;
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                Logs.i("onRewardedVideoAdPlayEnd----------广告播放结束回调");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                Logs.i("onRewardedVideoAdPlayFailed----------广告播放失败回调");
                if (callBack!=null){
                    callBack.videoNoAd();
                }
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                Logs.i("onRewardedVideoAdClosed----------广告关闭回调");
                // Preloads the next ad right after close; videoClose is sent only when no reward
                // was granted, because onReward has already sent videoAdPlayEnd.
                isLoading = true;
                mRewardVideoAd.load();
                if (!isShowSuccess)
                    if (callBack!=null){
                        callBack.videoClose();
                    }
            }

            @Override
            public void onReward(ATAdInfo entity) {
                Logs.i("onReward----------下发激励的时候会回调该接口");
                isShowSuccess = true;
                if (callBack!=null){
                    callBack.videoAdPlayEnd();
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                Logs.i("onRewardedVideoAdPlayClicked----------广告点击");
            }


        });
        isLoading = true;
        mRewardVideoAd.load();
    }

    @Override
    public void videoAdShow() {
        if (!IdolGlobalConfig.THIRD_AD_OPEN) return;
        if (mRewardVideoAd == null) return;
        if (mRewardVideoAd.isAdReady()) {
            // Reset before every show so that a close without onReward is reported as videoClose.
            isShowSuccess = false;
            mRewardVideoAd.show(activity);
        } else {
            // Example: a tap while a load runs shows the loading toast, and a tap with no load
            // running starts one; either way onRewardedVideoAdLoaded then plays the ad because
            // canShow is true.
            canShow = true;
            if (!isLoading) {
                isLoading = true;
                mRewardVideoAd.load();
            } else {
                loadingToast = CustomToast.makeText(activity,"视频加载中",0, 1);
                loadingToast.showLoading(false);
            }
        }
    }
}
