/*
 * An overlay layout, not a window dialog, that lets the user collect guard stars directly or
 * through a rewarded video. show() requests the task log. Depending on the task status and a
 * stored video-ad switch, it then shows either the ad layout with up to three gift rows or the
 * plain layout. A direct claim posts starNum and hands the result to SFDialogManager. The video
 * path claims the task gift after playback, then fetches the task log again to open a
 * VideoRewardDialog or show a summary. Each report call picks the "support" event family when from
 * is 2, and the "angel" family otherwise.
 */
package com.ixrivex.android.activity.main.sprite.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hjq.toast.ToastUtils;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.dialog.VideoRewardDialog;
import com.ixrivex.android.apis.bean.CurrGif;
import com.ixrivex.android.apis.bean.SFItem;
import com.ixrivex.android.apis.bean.Task;
import com.ixrivex.android.apis.bean.TaskGift;
import com.ixrivex.android.apis.bean.TaskLog;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.chat.ad.AdVideoCallBack;
import com.ixrivex.android.chat.ad.AdVideoHelper;
import com.ixrivex.android.chat.ad.TopOnVideoHelper;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.manager.SFDialogManager;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.NApiService;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class RewardDialog extends RelativeLayout implements View.OnClickListener {
    /**
     * Blocks repeat show() calls while a request is in flight; only dismiss() resets it.
     */
    private boolean ishow = false;

    /**
     * Set through the setters before show(). starNum is displayed, sent as votetimes and added to
     * star-type gift amounts.
     */
    private int starNum;
    private int from;
    private int sid;
    private String starName;

    TextView mTvStarNum;
    TextView mTvOriStar;
    TextView mTv1;
    TextView mTv2;
    TextView mTv3;
    ImageView mIvIcon1;
    ImageView mIvIcon2;
    ImageView mIvIcon3;
    LinearLayout mLl1;
    LinearLayout mLl2;
    LinearLayout mLl3;
    TextView mTvGet;
    TextView mTvGetTwo;
    TextView mTvPlay;
    LinearLayout mLlHaveAd;
    LinearLayout mLlNoAd;

    private Callback callback;
    private VideoRewardDialogCallback videoRewardDialogCallback;
    /**
     * Created lazily by initAd and reused for later plays.
     */
    private AdVideoHelper adVideoHelper;
    /**
     * Set when an ad finishes loading and consumed at play end, so one load triggers at most one
     * gift request.
     */
    private boolean isAdVerifyDone;
    /**
     * The same task id goes to both task-log requests and to the gift claim.
     */
    private static final String TASK_ID = "5d4bde3f15923132c96e2713";


    public RewardDialog(Context context) {
        super(context);
        init();
    }

    public RewardDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RewardDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The view starts GONE and only becomes visible once the task-log request resolves through
     * showAdLl or hideAdLl.
     */
    private void init() {
        View view = View.inflate(getContext(), R.layout.dialog_star_reward, null);
        ButterKnife.bind(this, view);
        addView(view);
        initClick();
        setVisibility(View.GONE);
    }

    private void initView() {
        mTvStarNum.setText(StringUtil.highlightForNum(getContext().getResources().getString(R.string.tx_star_num, starNum)));
        mTvOriStar.setText(StringUtil.highlightForNum(starNum + "守护星"));
    }

    /**
     * The first report argument marks which layout was shown: 0 for the ad layout, 1 for the plain
     * one.
     */
    private void showAdLl() {
        mLlHaveAd.setVisibility(View.VISIBLE);
        mLlNoAd.setVisibility(View.GONE);
        if (from == 2) {
            ReportApi.supportgetstarShow(0, sid, starName);
        } else {
            ReportApi.angelgetstarShow(0);
        }
        setVisibility(View.VISIBLE);
    }

    private void hideAdLl() {
        mLlHaveAd.setVisibility(View.GONE);
        mLlNoAd.setVisibility(View.VISIBLE);
        if (from == 2) {
            ReportApi.supportgetstarShow(1, sid, starName);
        } else {
            ReportApi.angelgetstarShow(1);
        }
        setVisibility(View.VISIBLE);

    }

    private void startPlayAd() {
        // initAd also registers the callbacks that handle no-fill, load and play end, so it must
        // run before videoAdShow.
        if (adVideoHelper == null) {
            initAd();
        }
        adVideoHelper.videoAdShow();
    }

    public void show() {
        if (ishow) {
            return;
        }
        ishow = true;
        initView();
        startGetTaskLog();
    }

    /**
     * Only hides the view, so the same instance can be shown again.
     */
    public void dismiss() {
        ishow = false;
        setVisibility(View.GONE);
    }

    private void initClick() {
        mTvGet.setOnClickListener(this);
        mTvGetTwo.setOnClickListener(this);
        mTvPlay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both claim buttons run the same request; they differ only in the first report argument,
        // 1 for mTvGet and 0 for mTvGetTwo.
        if (v == mTvGet) { //无广告
            startGetRewardNoVideo();
            if (from == 2) {
                ReportApi.supportgetstar(1, sid, starName);
            } else {
                ReportApi.angelgetstar(1);
            }
        } else if (v == mTvGetTwo) {
            startGetRewardNoVideo();
            if (from == 2) {
                ReportApi.supportgetstar(0, sid, starName);
            } else {
                ReportApi.angelgetstar(0);
            }
        } else if (v == mTvPlay) { //有广告
            startPlayAd();
            if (from == 2) {
                ReportApi.supportgetstarvideo();
            } else {
                ReportApi.angelgetstarvideo();
            }
        }

    }

    /**
     * A request error falls back to the plain layout, so the view still appears without a task
     * status.
     */
    private void startGetTaskLog() {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", UserParamSharedPreference.getInstance().getUserId(getContext()));
        params.put("taskid", TASK_ID);
        Observable observable = RetrofitUtil.getRetrofit().create(NApiService.class).getTaskLog("https://data.app.example/api_wxapp_list.php?action=coin_task_log", params);
        IdolHttpRequest.setSubscribe(observable, new Observer<TaskLog>() {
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
                    Task task = taskLog.getTask();
                    // Defaults to 0, so the ad layout stays hidden until the switch has been
                    // stored as non-zero.
                    int open_video_ad = (int) SPUtils.get(IdolApplication.getContext(), "open_video_ad", 0);
                    Logs.i("读取视频广告任务开关：" + open_video_ad);
                    // Only a status of -1 with the switch on shows the ad layout and its gifts;
                    // any other status shows the plain layout.
                    if (task.getStatus() == -1 && open_video_ad != 0) {
                        showAdLl();
                        initTaskReward(taskLog.getTask());
                    } else {
                        hideAdLl();
                    }

                }
            }
        });
    }

    /**
     * Fills at most three rows from the gift list and ignores extra entries; unused rows keep
     * their layout visibility. For a rank_star gift of 5 with starNum 3, the row reads 8 followed
     * by the type name. Any exception is logged and leaves the rows filled up to that point.
     */
    private void initTaskReward(Task task) {
        try {
            List<CurrGif> data = task.getNow_gift();
            for (int i = 0; i < data.size(); i++) {
                CurrGif currGif = data.get(i);
                if (i == 0) {
                    String txt1 = (isStarType(currGif) ? currGif.getNum() + starNum : currGif.getNum()) + " " + currGif.getType_name();
                    Logs.i("守护星数量1：" + starNum);
                    mTv1.setText(StringUtil.highlightForNum(txt1));
                    mLl1.setVisibility(View.VISIBLE);
                    GlideManager.loadNoPlaceHolder(getContext(), currGif.getIcon(), mIvIcon1);
                } else if (i == 1) {
                    String txt1 = (isStarType(currGif) ? currGif.getNum() + starNum : currGif.getNum()) + " " + currGif.getType_name();
                    mLl2.setVisibility(View.VISIBLE);
                    mTv2.setText(StringUtil.highlightForNum(txt1));
                    GlideManager.loadNoPlaceHolder(getContext(), currGif.getIcon(), mIvIcon2);
                } else if (i == 2) {
                    String txt1 = (isStarType(currGif) ? currGif.getNum() + starNum : currGif.getNum()) + " " + currGif.getType_name();
                    mLl3.setVisibility(View.VISIBLE);
                    mTv3.setText(StringUtil.highlightForNum(txt1));
                    GlideManager.loadNoPlaceHolder(getContext(), currGif.getIcon(), mIvIcon3);
                }
            }
        } catch (Exception e) {
            Logs.i("数据填充错误：" + e.toString());
        }

    }

    private boolean isStarType(CurrGif currGif) {
        return currGif.getType().equals("rank_star");
    }


    /**
     * Hides first, so the button cannot be tapped again while the request runs. Success means the
     * ok field equals "1": the SF manager then either reports the activity display or falls back
     * to a success toast with the star count. onRewardGet(0) fires on success in both cases.
     */
    private void startGetRewardNoVideo() {
        dismiss();
        Map<String, Object> params = new HashMap<>();
        params.put("votetimes", starNum);
        Observable observable = RetrofitUtil.getRetrofit().create(NApiService.class).getRewardStarNoVideo("https://data.app.example/api_guard_angle.php?action=collect_votetimes", params);
        IdolHttpRequest.setSubscribe(observable, new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("onError:" + e.toString());
                ToastUtils.show("领取失败");

            }

            @Override
            public void onNext(NormalResponse normalResponse) {
                Logs.i("onNext:" + normalResponse.toString());
                if (normalResponse.getOk().equals("1")) {
                    SFDialogManager.initSFDialog(getContext(), sid, starName, from, "守护星+" + starNum, new SFDialogManager.SFInfoListener() {
                        @Override
                        public void onSFDay(SFItem item) {
                            if (from == 2) {
                                ReportApi.supportacitivshow(0, sid, starName);
                            } else {
                                ReportApi.angelactivityshow(0);
                            }
                        }

                        @Override
                        public void onNormalDay() {
                            ToastUtils.show("领取成功，守护星+" + starNum + "颗");
                        }
                    });
                    if (callback != null) { //无广告
                        callback.onRewardGet(0);
                    }
                } else {
                    ToastUtils.show("领取失败");
                }
            }
        });
    }

    /**
     * Runs only after a loaded video ends. The gift list from the response goes to a second
     * task-log fetch, and the callback gets 1. The view is hidden on completion only, so an error
     * leaves it visible.
     */
    private void startGetReward() {
        Map<String, Object> params = new HashMap<>();
        params.put("taskid", TASK_ID);
        Observable observable = RetrofitUtil.getRetrofit().create(NApiService.class).getRewardStar("https://data.app.example/api_wxapp_list.php?action=coin_task_get_gift_qq_app", params);
        IdolHttpRequest.setSubscribe(observable, new Observer<TaskGift>() {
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
                    startGetTaskLogResult(taskGift.getTask_gift());
                    if (callback != null) { //有广告
                        callback.onRewardGet(1);
                    }
                }
            }
        });
    }

    /**
     * Fetches the task status again after the gift claim, and calls onShow before either branch.
     * If the status is still -1, the gifts open in a VideoRewardDialog. Closing that dialog calls
     * initSFDialog with null texts, so only the activity check runs and no toast appears.
     * Otherwise it builds two summaries: with starNum 3 and gifts rank_star 5 and a second type of
     * 10, the toast lists 8 stars then 10 of that type, and the report text reads stars +8 then
     * type +10.
     */
    private void startGetTaskLogResult(List<CurrGif> gifList) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", UserParamSharedPreference.getInstance().getUserId(getContext()));
        params.put("taskid", TASK_ID);
        Observable observable = RetrofitUtil.getRetrofit().create(NApiService.class).getTaskLog("https://data.app.example/api_wxapp_list.php?action=coin_task_log", params);
        IdolHttpRequest.setSubscribe(observable, new Observer<TaskLog>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("onError:" + e.toString());
            }

            @Override
            public void onNext(TaskLog taskLog) {
                Logs.i("onNext:" + taskLog.toString());
                if (taskLog != null) {
                    Task task = taskLog.getTask();
                    if (videoRewardDialogCallback != null) {
                        videoRewardDialogCallback.onShow();
                    }
                    if (task.getStatus() == -1) { //可领取
                        VideoRewardDialog videoRewardDialog = new VideoRewardDialog(getContext());
                        videoRewardDialog.setArrGifts(gifList);
                        videoRewardDialog.setStarNum(starNum);
                        videoRewardDialog.setFrom(1);
                        videoRewardDialog.setDismissCallback(new VideoRewardDialog.DismissCallback() {
                            @Override
                            public void onDismiss() {
                                if (videoRewardDialogCallback != null) {
                                    videoRewardDialogCallback.onDismiss();
                                }
                            }
                        });
                        videoRewardDialog.setCloseCallback(new VideoRewardDialog.CloseCallback() {
                            @Override
                            public void onCloseClick() {
                                initSFDialog(null, null);
                            }
                        });
                        videoRewardDialog.show();
                    } else {
                        String contentTx = "恭喜获得";
                        String contentMta = "";
                        for (int i = 0; i < gifList.size(); i++) {
                            CurrGif currGif = gifList.get(i);
                            if (currGif.getType().equals("rank_star")) {
                                contentTx = contentTx + (currGif.getNum() + starNum) + "守护星，";
                                contentMta = contentMta + "守护星+" + (currGif.getNum() + starNum) + " ";
                            } else {
                                // A separator is added only between non-star items; star entries
                                // always end with their own separator.
                                contentTx = contentTx + currGif.getNum() + currGif.getType_name() + (i == gifList.size() - 1 ? "" : ",");
                                contentMta = contentMta + currGif.getType_name() + "+" + currGif.getNum() + " ";
                            }
                        }
                        initSFDialog(contentTx, contentMta);
                        if (videoRewardDialogCallback != null) {
                            videoRewardDialogCallback.onDismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * contentMta goes to the SF manager as the reward description. On a normal day the toast shows
     * only when contentTx is non-empty, which lets the close path pass null.
     */
    private void initSFDialog(final String contentTx, String contentMta) {
        SFDialogManager.initSFDialog(getContext(), sid, starName, from, contentMta, new SFDialogManager.SFInfoListener() {
            @Override
            public void onSFDay(SFItem item) {
                if (from == 2) {
                    ReportApi.supportacitivshow(1, sid, starName);
                } else {
                    ReportApi.angelactivityshow(1);
                }
            }

            @Override
            public void onNormalDay() {
                if (!TextUtils.isEmpty(contentTx)) {
                    ToastUtils.show(contentTx);
                }
            }
        });
    }

    private void initAd() {
        // The loading report fires on every call, even when the helper already exists and the
        // method returns early.
        ReportApi.mtaLoading_Ad(1);
        if (adVideoHelper != null) {
            return;
        }
        // The cast requires this view to be created with an Activity context.
        adVideoHelper = new TopOnVideoHelper((Activity) getContext(), "YOUR_TOPON_PLACEMENT_ID");
        adVideoHelper.goToWatchVideo(new AdVideoCallBack() {
            @Override
            public void videoNoAd() {
                // When no ad is available, the view switches to the plain layout so a direct claim
                // is still possible.
                hideAdLl();
                ReportApi.mtaLoad_Ad_false(1);
            }

            @Override
            public void videoAdLoaded() {
                ReportApi.mtaLoad_Ad_true(1);
                isAdVerifyDone = true;
            }

            @Override
            public void videoAdPlayEnd() {
                ReportApi.mtaAdclose(1);
                // The flag is cleared before the gift request, so a repeated play-end callback
                // cannot claim twice.
                if (isAdVerifyDone) {
                    isAdVerifyDone = false;
                    startGetReward();
                }
            }

            @Override
            public void videoClose() {
            }
        });
    }

    /**
     * Sets the video-dialog callback, not the reward callback set by setCallback.
     */
    public void setDismissCallback(VideoRewardDialogCallback callback) {
        this.videoRewardDialogCallback = callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setStarName(String starName) {
        this.starName = starName;
    }

    /**
     * onShow fires once the post-video task status arrives. onDismiss fires when the
     * VideoRewardDialog closes, or right after the summary toast path.
     */
    public interface VideoRewardDialogCallback {
        void onShow();

        void onDismiss();
    }


    public interface Callback {
        /**
         * Receives 0 after a direct claim and 1 after a gift claimed through the video.
         */
        public void onRewardGet(int from); //0无广告  1有广告
    }
}
