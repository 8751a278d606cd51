/*
 * Shows a dialog for collecting a star reward, either directly or after watching a reward video.
 * On create it binds the views and asks the server for the task's log. A task status of -1 shows
 * the ad panel, starts loading a reward video and fills up to three reward rows; any other status,
 * or a failed request, shows the no-ad panel. The collect buttons dismiss the dialog and post the
 * star count. The play button shows the loaded video, and once the ad SDK has verified the reward
 * and the video is closed, the task gift is requested and summarised in a toast.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.hjq.toast.ToastUtils;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.CurrGif;
import com.ixrivex.android.apis.bean.Task;
import com.ixrivex.android.apis.bean.TaskGift;
import com.ixrivex.android.apis.bean.TaskLog;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.manager.TTAdManagerHolder;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.NApiService;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * 任务领取弹窗
 */

@Deprecated
public class StarRewardDialog extends AlertDialog implements View.OnClickListener {

    /**
     * These view fields are assigned by StarRewardDialog_ViewBinding when onCreate calls
     * ButterKnife.bind, so nothing may touch them before onCreate has run.
     */
    TextView mTvGet, mTvGetTwo, mTvStarNum, mTvOriStar;
    /**
     * mTv1–mTv3, mIvIcon1–mIvIcon3 and mLl1–mLl3 make up three reward rows, filled in list order
     * by initTaskReward.
     */
    TextView mTv1, mTv2, mTv3;
    TextView mTvPlay;
    ImageView mIvIcon1, mIvIcon2, mIvIcon3;
    /**
     * showAdLl and hideAdLl always switch these two as a pair, so exactly one of them is visible
     * after either call.
     */
    LinearLayout mLl1, mLl2, mLl3, mLlHaveAd, mLlNoAd;

    /**
     * Base star count. It is posted as votetimes on the direct path and added to every "rank_star"
     * gift amount shown or announced.
     */
    private int starNum;

    /**
     * Task id sent with the task-log and gift requests, and also used as the reward name of the ad
     * slot.
     */
    private static final String TASK_ID = "5d4bde3f15923132c96e2713";
    /**
     * Set when the reward video finishes loading and cleared as soon as it is shown, so each
     * loaded ad can be played at most once.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Set by onRewardVerify on a verified play and consumed by onAdClose. The gift request is made
     * only if verification arrived before the close.
     */
    private boolean isAdVerifyDone;
    private Callback callback;

    /**
     * Reward-flow constructor; it uses the R.style.dialog theme and keeps the star count and the
     * listener told about collected rewards.
     */
    public StarRewardDialog(Context context, int starNum, Callback callback) {
        super(context, R.style.dialog);
        this.starNum = starNum;
        this.callback = callback;
    }

    /**
     * With this constructor and the next one, starNum stays 0 and callback stays null; both reward
     * paths skip a null callback.
     */
    public StarRewardDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected StarRewardDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the content view must exist before binding, binding before initClick
        // attaches listeners, and the task-log request comes last because its callbacks write to
        // bound views.
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_star_reward, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        initClick();
        startGetTaskLog();
    }

    /**
     * Example: starNum 5 sets mTvOriStar to "5守护星" with the number highlighted; mTvStarNum gets
     * the same count through the tx_star_num format string.
     */
    private void initView() {
        mTvStarNum.setText(StringUtil.highlightForNum(getContext().getResources().getString(R.string.tx_star_num, starNum)));
        mTvOriStar.setText(StringUtil.highlightForNum(starNum + "守护星"));
    }

    private void showAdLl() {
        mLlHaveAd.setVisibility(View.VISIBLE);
        mLlNoAd.setVisibility(View.GONE);
    }

    private void hideAdLl() {
        mLlHaveAd.setVisibility(View.GONE);
        mLlNoAd.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing unless an ad has loaded and third-party ads are enabled. The video is shown on
     * the application's current activity, not on the dialog's context.
     */
    private void startPlayAd() {
        if (mttRewardVideoAd != null && IdolGlobalConfig.THIRD_AD_OPEN) {
            mttRewardVideoAd.showRewardVideoAd(IdolApplication.getInstance().getCurrentActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "idoltask");
            mttRewardVideoAd = null;
        }
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, which binds the text views that initView
        // writes; initView must therefore come after it.
        super.show();
        initView();
    }


    private void initClick() {
        mTvGet.setOnClickListener(this);
        mTvGetTwo.setOnClickListener(this);
        mTvPlay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both collect buttons take the same no-video path; only mTvPlay leads to the ad.
        if (v == mTvGet) {
            startGetRewardNoVideo();
        } else if (v == mTvGetTwo) {
            startGetRewardNoVideo();
        } else if (v == mTvPlay) {
            startPlayAd();
        }
    }

    /**
     * Sends userid and the fixed task id; the reply decides which panel is visible and whether an
     * ad is loaded at all.
     */
    private void startGetTaskLog() {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", UserParamSharedPreference.getInstance().getUserId(getContext()));
        params.put("taskid", TASK_ID);
        NApiService apiService = RetrofitUtil.getRetrofit().create(NApiService.class);
        String baseUrl = "https://api.example/api_wxapp_list.php?action=coin_task_log";
        IdolHttpRequest.setSubscribe(apiService.getTaskLog(baseUrl, params), new Observer<TaskLog>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("onError:" + e.toString());
                hideAdLl();
            }

            @Override
            public void onNext(TaskLog taskLog) {
                Logs.i("onNext:" + taskLog.toString());
                if (taskLog != null) {
                    // Only status -1 opens the ad path (ad panel, ad loading, reward rows); any
                    // other status shows the no-ad panel.
                    if (taskLog.getTask().getStatus() == -1) {
                        //有广告
                        showAdLl();
                        initAd();
                        initTaskReward(taskLog.getTask());
                    } else {
                        //没有广告
                        hideAdLl();
                    }
                }
            }
        });
    }

    /**
     * Fills at most the first three gifts; later entries are ignored, and rows with no gift keep
     * their layout's visibility. Example: a "rank_star" gift of 10 with starNum 5 shows "15 "
     * followed by its type name.
     */
    private void initTaskReward(Task task) {
        List<CurrGif> currGifList = task.getNow_gift();
        for (int i = 0; i < currGifList.size(); i++) {
            CurrGif currGif = currGifList.get(i);
            if (i == 0) {
                String str = (isStarType(currGif) ? (currGif.getNum() + starNum) : currGif.getNum()) + " " + currGif.getType_name();
                mTv1.setText(StringUtil.highlightForNum(str));
                mLl1.setVisibility(View.VISIBLE);
                GlideManager.loadNoPlaceHolder(getContext(), currGif.getIcon(), mIvIcon1);
            } else if (i == 1) {
                String str = (isStarType(currGif) ? (currGif.getNum() + starNum) : currGif.getNum()) + " " + currGif.getType_name();
                mLl2.setVisibility(View.VISIBLE);
                mTv2.setText(StringUtil.highlightForNum(str));
                GlideManager.loadNoPlaceHolder(getContext(), currGif.getIcon(), mIvIcon2);
            } else if (i == 2) {
                String str = (isStarType(currGif) ? (currGif.getNum() + starNum) : currGif.getNum()) + " " + currGif.getType_name();
                mLl3.setVisibility(View.VISIBLE);
                mTv3.setText(StringUtil.highlightForNum(str));
                GlideManager.loadNoPlaceHolder(getContext(), currGif.getIcon(), mIvIcon3);
            }
        }
    }

    private boolean isStarType(CurrGif currGif) {
        // Only the exact type string "rank_star" counts as stars; any other type shows its own
        // amount unchanged.
        return currGif.getType().equals("rank_star");
    }

    /**
     * The dialog is dismissed before the request is sent, so the outcome reaches the user only
     * through a toast and the callback.
     */
    private void startGetRewardNoVideo() {
        dismiss();
        Map<String, Object> params = new HashMap<>();
        params.put("votetimes", starNum);
        NApiService apiService = RetrofitUtil.getRetrofit().create(NApiService.class);
        String baseUrl = "https://api.example/api_guard_angle.php?action=collect_votetimes";
        IdolHttpRequest.setSubscribe(apiService.getRewardStarNoVideo(baseUrl, params), new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("onError:" + e.toString());
                ToastUtils.show("领取失败");
            }

            @Override
            public void onNext(NormalResponse response) {
                Logs.i("onNext:" + response.toString());
                // Success requires ok to equal the string "1"; any other value toasts a failure
                // and skips the callback.
                if (response.getOk().equals("1")) {
                    ToastUtils.show("领取成功，守护星+" + starNum + "颗");
                    if (callback != null) {
                        callback.onRewardGet();
                    }
                } else {
                    ToastUtils.show("领取失败");
                }
            }
        });
    }


    /**
     * Reached only from onAdClose after a verified play. The dialog is dismissed in onCompleted,
     * so it stays open if the request fails.
     */
    private void startGetReward() {
        Map<String, Object> params = new HashMap<>();
        params.put("taskid", TASK_ID);
        NApiService apiService = RetrofitUtil.getRetrofit().create(NApiService.class);
        String baseUrl = "https://api.example/api_wxapp_list.php?action=coin_task_get_gift_qq_app";
        IdolHttpRequest.setSubscribe(apiService.getRewardStar(baseUrl, params), new Observer<TaskGift>() {
            @Override
            public void onCompleted() {
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("onError:" + e.toString());
            }

            @Override
            public void onNext(TaskGift taskGift) {
                Logs.i("onNext:" + taskGift.toString());
                if (taskGift != null) {
                    List<CurrGif> currGifList = taskGift.getTask_gift();
                    String str = "恭喜获得";
                    // Builds the toast text. Example: starNum 5 and gifts [rank_star 10, coin 3
                    // named "金币"] give "恭喜获得15守护星，3金币". A star entry always adds a trailing "，",
                    // while other entries add "," unless they are last.
                    for (int i = 0; i < currGifList.size(); i++) {
                        CurrGif currGif = currGifList.get(i);
                        if (currGif.getType().equals("rank_star")) {
                            str += (currGif.getNum() + starNum) + "守护星，";
                        } else {
                            str += currGif.getNum() + currGif.getType_name() + (i == currGifList.size() - 1 ? "" : ",");
                        }
                    }
                    ToastUtils.show(str);
                    if (callback != null) {
                        callback.onRewardGet();
                    }
                }
            }
        });
    }

    /**
     * 初始化广告
     */
    private void initAd() {
        // With third-party ads off nothing is loaded, so the ad panel stays up and the play button
        // stays inert.
        if (!IdolGlobalConfig.THIRD_AD_OPEN) return;
        /* 广告开始加载 */
        ReportApi.mtaLoading_Ad(1);
        //step2:(可选，强烈建议在合适的时机调用):申请部分权限，如read_phone_state,防止获取不了imei时候，下载类广告没有填充的问题。
        TTAdManagerHolder.get().requestPermissionIfNecessary(getContext());
        //step3:创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(getContext());
        //step4:创建广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_VIDEO_CODE_ID")
                .setSupportDeepLink(true)
                .setUserID(UserParamSharedPreference.getInstance().getUserId(getContext()))
                .setImageAcceptedSize(1080, 1920)
                .setRewardName(TASK_ID) //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID(UserParamSharedPreference.getInstance().getUserId(getContext()))//用户id,必传参数
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setMediaExtra("android")
                .build();
        //step5:请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // A load failure switches the dialog to the no-ad panel.
            @Override
            public void onError(int code, String message) {
                Logs.i("onError");
                hideAdLl();

			/* 广告加载失败 */
                ReportApi.mtaLoad_Ad_false(1);
            }

            @Override
            public void onRewardVideoCached() {
                Logs.i("onRewardVideoCached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

			/* 广告加载成功 */
                ReportApi.mtaLoad_Ad_true(1);

                Logs.i("onRewardVideoAdLoad");
                // Keeping the ad here is what lets startPlayAd show it later.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setShowDownLoadBar(true);
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logs.i("onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logs.i("onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        Logs.i("onAdClose");

					/* “关闭或跳过广告”广告事件 */
                        ReportApi.mtaAdclose(1);

                        // The flag is reset before requesting, so a later close cannot claim the
                        // gift twice.
                        if (isAdVerifyDone) {
                            isAdVerifyDone = false;
                            startGetReward();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Logs.i("onVideoComplete");


                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Logs.i("onRewardVerify rewardVerify = " + rewardVerify);
                        Logs.i("onRewardVerify rewardAmount = " + rewardAmount);
                        Logs.i("onRewardVerify rewardName = " + rewardName);

                        // On a failed verification the flag stays false, so closing the video
                        // requests nothing.
                        if (rewardVerify) {
						/* 播放验证完成 */
                            ReportApi.mtaAdverifyDone(1);

                            isAdVerifyDone = true;
                        } else {
						/* 播放验证异常 */
                            ReportApi.mtaAdverifyError(1);

                            UIHelper.ToastMessage(getContext(), "播放验证失败");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logs.i("onSkippedVideo");

                    }
                });
            }
        });
    }

    /**
     * Called after a reward is collected on either path: on an ok of "1" for the direct path, and
     * on any non-null gift reply for the video path.
     */
    public interface Callback {
        void onRewardGet();
    }
}
