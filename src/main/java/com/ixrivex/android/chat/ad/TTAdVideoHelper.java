/*
 * Loads a rewarded video through the ad SDK and plays it as soon as it has loaded, reporting
 * progress to an AdVideoCallBack. goToWatchVideo runs TTAdManagerHolder's permission step, builds
 * the ad request and registers a load listener. On success, that listener attaches interaction and
 * download listeners to the ad, shows it on the stored activity and clears the ad field. The
 * interaction listener records whether the reward was verified and whether the video was skipped,
 * and on close turns these into either videoAdPlayEnd or videoClose.
 */
package com.ixrivex.android.chat.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.manager.TTAdManagerHolder;
import com.ixrivex.android.util.logger.Logs;

public class TTAdVideoHelper implements AdVideoHelper{
    private Activity activity;
    /**
     * Holds a loaded ad only until it is shown; both show paths set it back to null, so one ad
     * instance is shown at most once.
     */
    private TTRewardVideoAd mttRewardVideoAd;

    public TTAdVideoHelper(Activity activity) {
        this.activity = activity;
    }

    //获取激励视频
    @Override
    public void goToWatchVideo(AdVideoCallBack callBack) {
        //申请部分权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(activity);
        //创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Request for one vertically oriented rewarded video with a reward amount of 1, tagged
        // with the current user's id from shared preferences and the media extra "android".
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_PANGLE_CODE_ID")
                .setSupportDeepLink(true)
                .setUserID(UserParamSharedPreference.getInstance().getUserId(activity))
                .setImageAcceptedSize(1080, 1920)
                .setRewardAmount(1)  //奖励数量
                .setUserID(UserParamSharedPreference.getInstance().getUserId(activity)) //用户id
                .setOrientation(TTAdConstant.VERTICAL)  //期望视频的播放方向
                .setMediaExtra("android")  //媒体扩展字段
                .build();
        //请求广告，加载完成后直接播放
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Reports the failed load and then tells the caller no ad is available; the SDK's
                // error code and message are not passed on.
                ReportApi.mtaLoad_Ad_false(4);
                Logs.i("onError");
                if(callBack!=null){
                    callBack.videoNoAd();
                }
            }

            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {
                Logs.i("onRewardVideoCached");

            }

            //视频广告的素材加载完毕的回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logs.i( "onRewardVideoAdLoad");
                if(callBack!=null){
                    // The caller hears videoAdLoaded before the ad is shown further down in this
                    // same callback.
                    callBack.videoAdLoaded();
                }
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setShowDownLoadBar(true);
                // Events here only log, except that reward verification and skipping are recorded,
                // and onAdClose is the single point where the caller learns playback is over.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // These flags live in this per-ad listener, so every newly loaded ad starts
                    // with both false; onRewardVerify and onSkippedVideo set them and onAdClose
                    // reads them.
                    private boolean rewardVerified;
                    private boolean videoSkipped;

                    @Override
                    public void onAdShow() {
                        Logs.i( "onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logs.i( "onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        // Only a verified reward without a skip counts as finished; e.g. a
                        // verified video that was then skipped, or a close with no onRewardVerify
                        // at all, reaches videoClose instead.
                        Logs.i( "onAdClose");
                        //用户关闭广告的回调
                        if(callBack!=null && rewardVerified && !videoSkipped){
                            callBack.videoAdPlayEnd();
                        }else if(callBack!=null){
                            callBack.videoClose();
                        }

                    }

                    @Override
                    public void onVideoComplete() {
                        Logs.i( "onVideoComplete");
                    }
                    @Override
                    public void onVideoError() {
                        Logs.i( "onVideoError");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg) {
                        Logs.i( "onRewardVerify rewardVerify = "+rewardVerify);
                        Logs.i( "onRewardVerify rewardAmount = "+rewardAmount);
                        Logs.i( "onRewardVerify rewardName = "+rewardName);
                        // Keeps only the latest verification result, so a later false report
                        // overrides an earlier true one.
                        rewardVerified = rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logs.i( "onSkippedVideo");
                        videoSkipped = true;
                    }
                });
                // Download progress events for the ad are only logged.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        Logs.i( "onIdle");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Logs.i( "onDownloadActive");
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Logs.i( "onDownloadPaused");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Logs.i( "onDownloadFailed");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Logs.i( "onDownloadFinished");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Logs.i( "onInstalled:"+appName);
                    }
                });
                // Shows at once with the custom scene tag "idoltask", then drops the reference so
                // videoAdShow cannot show the same ad again.
                if(mttRewardVideoAd !=null){
                    mttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "idoltask");
                    mttRewardVideoAd = null;
                }
            }
        });
    }

    //显示广告
    @Override
    public void videoAdShow() {
        // Does nothing when no ad is held, which is the case before any load succeeded and after
        // the load callback has already shown the ad.
        if(mttRewardVideoAd!=null){
            mttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "idoltask");
            mttRewardVideoAd = null;
        }
    }
}
