/*
 * Runs a rewarded-video task screen that shows the gifts a finished view earns, the user's coin,
 * star and score totals, and one button whose action depends on the ad state. On start it
 * registers a receiver that can close the screen, fills the gift list from the launching intent or
 * the task-log request, builds the dialog, starts the video ad helper and fetches the totals. Ad
 * callbacks set currStatus to 2 (loaded) or 3 (no ad), and after a load the task log chooses
 * between 2 and 4 (done). When playback ends the task status is posted, and its reply sets
 * needShowdgs so that a later ad outcome is shown in the dialog and the totals refresh.
 */
package com.ixrivex.android.activity.main.rewardvideo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.dialog.VideoRewardDialog;
import com.ixrivex.android.apis.bean.CurrGif;
import com.ixrivex.android.apis.bean.TaskGiftTotal;
import com.ixrivex.android.apis.bean.TaskLog;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.chat.ad.AdVideoCallBack;
import com.ixrivex.android.chat.ad.AdVideoHelper;
import com.ixrivex.android.chat.ad.TopOnVideoHelper;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.NApiService;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class RewardVideoActivity extends BaseActivityNew implements View.OnClickListener {

    /**
     * These package-private view fields are filled by RewardVideoActivity_ViewBinding from layout
     * ids and set back to null by its unbind, so they are only usable between those two calls.
     */
    ImageView mIvFinish;
    ImageView mIvPlay;
    TextView mTvCoinNum;
    TextView mTvStarNum;
    TextView mTvScoreNum;
    TextView mTvPlay;
    TextView mTvStatus;
    RecyclerView mRecycler;
    RelativeLayout mRlnext;
    TextView mTvTips;

    //进度0=初始化, 2：视频已加载OK, 3，视频加载失败, 4，任务完成
    private int currStatus = 0;

    /**
     * Shown after a completed play, with from set to 2, 3 or 4 to match the page state. Its next
     * callback plays another ad only for 2.
     */
    private VideoRewardDialog dialog;
    private RewardAcReceiver receiver;
    private BaseQuickAdapter adapter;
    /**
     * Holds the gifts from the "gifts" extra or from the task log's now_gift. It stays null if
     * neither supplies them, yet it is still handed to the dialog.
     */
    private ArrayList<CurrGif> arrGifts;
    private CustomToast loadingToast;
    /**
     * Set by a tap in state 0 while ads are enabled. While it is true further taps are ignored,
     * and a task log with status -1 then starts playback at once. It is cleared by videoNoAd or
     * when the task-log request completes.
     */
    private boolean isFirstLoading = false;
    /**
     * Set only after the task status post succeeds. It makes the next ad outcome show the dialog
     * and is cleared once the task-log result has shown it.
     */
    private boolean needShowdgs = false;

    private static final String TASK_ID = "5d4bde3f15923132c96e2713";

    /**
     * Created once. Later initVideoAd calls find it set and reuse the existing helper and its
     * callbacks.
     */
    private AdVideoHelper adVideoHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward_video;
    }

    @Override
    public void initedViews() {
        // Registered first so a "close_reward_ac" broadcast can finish the screen at any time;
        // onDestroy unregisters it.
        initReceiev();

        // The adapter must exist before the gift list is set below or in the task-log reply.
        initRecycler();

        mIvFinish.setOnClickListener(this);
        mRlnext.setOnClickListener(this);

        // When the extra is present its list is used as is and no task log is requested here. The
        // log is still fetched with the dialog variant once the ad loads.
        arrGifts = (ArrayList<CurrGif>) getIntent().getSerializableExtra("gifts");
        if (arrGifts != null) {
            adapter.setNewData(arrGifts);
            setRewardTxt(arrGifts);
        } else {
            startGetTaskLog();
        }

        // The dialog must be built before the ad helper starts, because its callbacks may show the
        // dialog.
        initDialog();
        initVideoAd();

        startGetGiftTotal();

    }

    /**
     * This variant only fills the gift list and tips. It does not touch page state, and errors are
     * just logged.
     */
    private void startGetTaskLog() {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", UserParamSharedPreference.getInstance().getUserId(this));
        params.put("taskid", TASK_ID);
        Observable observable = RetrofitUtil.getRetrofit().create(NApiService.class).getTaskLog("https://data.coinapp.example/api_wxapp_list.php?action=coin_task_log", params);
        IdolHttpRequest.setSubscribe(observable, new Observer<TaskLog>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("onError:" + e.toString());
            }

            @Override
            public void onNext(TaskLog response) {
                Logs.i("onNext:" + response.toString());
                if (response != null) {
                    arrGifts = (ArrayList<CurrGif>) response.getTask().getNow_gift();
                    if (arrGifts != null) {
                        adapter.setNewData(arrGifts);
                        setRewardTxt(arrGifts);
                    }
                }
            }
        });
    }

    private void initReceiev() {
        receiver = new RewardAcReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("close_reward_ac");
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

        if (dialog != null) {
            dialog.dismiss();
        }

        if (loadingToast != null) {
            loadingToast.cancel();
        }

    }


    /**
     * Joins each gift's text with a full-width comma and ends the last one with a full-width
     * semicolon, so texts A and B give "A，B；". This string goes into the txt_reward_tips format.
     * An empty list inserts "".
     */
    private void setRewardTxt(ArrayList<CurrGif> arrGifts) {
        String tempTxt = "";
        for (int i = 0; i < arrGifts.size(); i++) {
            String ss = "，";
            if (i == arrGifts.size() - 1) {
                ss = "；";
            }
            tempTxt += arrGifts.get(i).getText() + ss;
        }
        mTvTips.setText(getResources().getString(R.string.txt_reward_tips, tempTxt));
    }

    private void initDialog() {
        dialog = new VideoRewardDialog(RewardVideoActivity.this);
        dialog.setCallback(new VideoRewardDialog.ClickCallback() {
            @Override
            public void onNextClick(int from) {
                // Only from 2 (ad loaded, task not done) starts the next ad. Other values do
                // nothing here.
                if (from == 2) {
                    startPlayAd();
                }
            }
        });
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycler.setLayoutManager(layoutManager);
        adapter = new BaseQuickAdapter<CurrGif, BaseViewHolder>(R.layout.recycler_item_reward) {
            @Override
            protected void convert(BaseViewHolder helper, CurrGif item) {
                // An item with num 5 becomes "+5 " plus its type name, and the highlight helper
                // then styles it.
                helper.setText(R.id.tv_gift_cotent, StringUtil.highlightForNumAndAdd("+" + item.getNum() + " " + item.getType_name()));
                GlideManager.loadCommonImg(IdolApplication.getContext(), item.getIcon(), helper.getView(R.id.iv_icon));
            }
        };

        mRecycler.setAdapter(adapter);

    }

    /**
     * Called at start and again after each successful status post, so the totals reflect the
     * latest reward.
     */
    private void startGetGiftTotal() {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", UserParamSharedPreference.getInstance().getUserId(this));
        Observable observable = RetrofitUtil.getRetrofit().create(NApiService.class).getTaskGiftTotal("https://data.coinapp.example/api_wxapp_list.php?action=get_coin_task_gift_total", params);
        IdolHttpRequest.setSubscribe(observable, new Observer<TaskGiftTotal>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("onError:" + e.toString());
            }

            @Override
            public void onNext(TaskGiftTotal response) {
                Logs.i("onNext:" + response.toString());
                if (response != null) {
                    updateView(response);
                }
            }
        });
    }

    private void updateView(TaskGiftTotal response) {
        Logs.i("更新值" + response.getRank_coin());
        // Concatenating with "" passes setText text instead of a raw number.
        mTvCoinNum.setText("" + response.getRank_coin());
        mTvStarNum.setText("" + response.getRank_star());
        mTvScoreNum.setText("" + response.getAngle_exp());
    }


    @Override
    public void onClick(View v) {
        if (v == mIvFinish) {
            finish();
        } else if (v == mRlnext) {
            // In state 0 the first tap shows a loading toast and marks isFirstLoading, so the ad
            // plays once the task log confirms it. With third-party ads off the tap does nothing.
            // State 2 plays the ad, and states 3 and 4 open the task center.
            switch (currStatus) {
                case 0:
                    if (isFirstLoading) {
                        return;
                    }
                    if (IdolGlobalConfig.THIRD_AD_OPEN) {
                        isFirstLoading = true;
                        loadingToast = CustomToast.makeText(RewardVideoActivity.this, "视频加载中", Toast.LENGTH_SHORT, 1);
                        loadingToast.showLoading(false);
                    }
                    break;
                case 1:

                    break;
                case 2:
                    startPlayAd();
                    break;
                case 3:
                case 4:
                    JumpUtil.jump2TaskCenterAc(0);
                    break;
            }
        }

    }


    private void initVideoAd() {
        // The report is sent on every call, including later calls that return at the guard below.
        ReportApi.mtaLoading_Ad(3);

        if (adVideoHelper != null) {
            return;
        }

        adVideoHelper = new TopOnVideoHelper(this, "YOUR_TOPON_PLACEMENT_ID");
        adVideoHelper.goToWatchVideo(new AdVideoCallBack() {
            @Override
            public void videoNoAd() {
                isFirstLoading = false;
                if (loadingToast != null) {
                    loadingToast.cancel();
                }
                ReportApi.mtaLoad_Ad_false(3);
                udpatePageState(3);
                if (needShowdgs) {
                    dialog.setArrGifts(arrGifts);
                    dialog.setFrom(3);
                    dialog.show();
                    closeCollectStarDialog();
                }
            }

            @Override
            public void videoAdLoaded() {
                if (loadingToast != null) {
                    loadingToast.cancel();
                }
                udpatePageState(2);
                ReportApi.mtaLoad_Ad_true(3);
                startGetTaskLog(needShowdgs);
            }

            @Override
            public void videoAdPlayEnd() {
                updateTaskStatus();
            }

            @Override
            public void videoClose() {

            }
        });
    }


    //0=初始化, 2：视频已加载OK, 3，视频加载失败, 4，任务完成
    private void udpatePageState(int status) {
        // Stores the status that onClick switches on. Cases 2–4 set the play icon, status text and
        // button label, while 1 and other values leave the views unchanged.
        currStatus = status;
        switch (currStatus) {
            case 1:

                break;
            case 2:
                mIvPlay.setVisibility(View.VISIBLE);
                mTvStatus.setVisibility(View.GONE);
                mTvPlay.setText(getResources().getString(R.string.tx_next_video));
                break;
            case 3:
                mIvPlay.setVisibility(View.GONE);
                mTvStatus.setVisibility(View.VISIBLE);
                mTvPlay.setText(getResources().getString(R.string.tx_next_noad));
                mTvStatus.setText(getResources().getString(R.string.tip_noad));

                break;
            case 4:
                mIvPlay.setVisibility(View.GONE);
                mTvStatus.setVisibility(View.VISIBLE);
                mTvPlay.setText(getResources().getString(R.string.tx_next_noad));
                mTvStatus.setText(getResources().getString(R.string.tip_task_done));
                break;
            default:
                break;
        }
    }

    /**
     * Relies on initVideoAd having created the helper. It is reached from a tap in state 2, the
     * dialog's next click and the auto-play after a pending tap.
     */
    private void startPlayAd() {
        //播放视频
        adVideoHelper.videoAdShow();
    }


    //更新任务状态
    private void updateTaskStatus() {
        Map<String, Object> params = new HashMap<>();
        params.put("taskid", TASK_ID);
        // This request sends taskid and to_send 1 but, unlike the other requests, no userid.
        params.put("to_send", 1);
        Observable observable = RetrofitUtil.getRetrofit().create(NApiService.class).updateTaskStatus("https://data.coinapp.example/api_wxapp_list.php?action=coin_task_status", params);
        IdolHttpRequest.setSubscribe(observable, new Observer<NormalResponse>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("onError:" + e.toString());
            }

            @Override
            public void onNext(NormalResponse response) {
                Logs.i("onNext:" + response.toString());
                // The flag is set before initVideoAd so a later ad callback shows the dialog.
                // initVideoAd itself only reports here because the helper already exists.
                needShowdgs = true;
                initVideoAd();
                startGetGiftTotal();
            }
        });
    }


    /**
     * needShowdg is captured when the call is made, while the needShowdgs field is cleared only
     * after the dialog is shown.
     */
    private void startGetTaskLog(final boolean needShowdg) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", UserParamSharedPreference.getInstance().getUserId(this));
        params.put("taskid", TASK_ID);
        Observable observable = RetrofitUtil.getRetrofit().create(NApiService.class).getTaskLog("https://data.coinapp.example/api_wxapp_list.php?action=coin_task_log", params);
        IdolHttpRequest.setSubscribe(observable, new Observer<TaskLog>() {

            @Override
            public void onCompleted() {
                // The observer gets onNext before onCompleted, so the auto-play check in onNext
                // still sees isFirstLoading as true.
                isFirstLoading = false;
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("onError:" + e.toString());
                // A failed log request is shown as task done (state 4), with the dialog shown when
                // needShowdg was set.
                udpatePageState(4);
                if (needShowdg) {
                    dialog.setArrGifts(arrGifts);
                    dialog.setFrom(4);
                    dialog.show();
                    closeCollectStarDialog();
                }
            }


            @Override
            public void onNext(TaskLog response) {
                Logs.i("onNext:" + response.toString());
                if (response != null) {
                    // Status -1 keeps the page playable (state 2), and any other value marks the
                    // task done (state 4).
                    if (response.getTask().getStatus() == -1) {
                        udpatePageState(2);
                        if (isFirstLoading) {
                            startPlayAd();
                        }

                        if (needShowdg) {
                            needShowdgs = false;
                            dialog.setArrGifts(arrGifts);
                            dialog.setFrom(2);
                            dialog.show();
                            closeCollectStarDialog();
                        }
                    } else {
                        udpatePageState(4);
                        if (needShowdg) {
                            needShowdgs = false;
                            dialog.setArrGifts(arrGifts);
                            dialog.setFrom(4);
                            dialog.show();
                            closeCollectStarDialog();
                        }
                    }
                }
            }
        });
    }


    private void closeCollectStarDialog() {
        Intent syncIntent = new Intent();
        syncIntent.setAction("close_collect_star_dialog");
        // Sent through the application context as a global broadcast that other screens listening
        // for this action can receive.
        IdolApplication.getContext().sendBroadcast(syncIntent);
    }


    private class RewardAcReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is matched ignoring case, and a match finishes the activity.
            if (action.equalsIgnoreCase("close_reward_ac")) {
                finish();
            }
        }
    }
}
