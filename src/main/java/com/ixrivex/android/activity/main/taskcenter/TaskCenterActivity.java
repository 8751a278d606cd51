/*
 * Shows the signed-in user's coin, card and star balance and a server-built task list, and lets
 * the user claim rewards or start tasks from each row. initData fetches the balance and the list;
 * handleTaskList merges the priority, daily and completed sections, drops video and web tasks when
 * a stored switch is off, and gives the adapter a flat list whose first row per section carries a
 * header subtitle. Tasks are completed in three ways: a rewarded video ad whose play-end callback
 * reports the stored taskId, a dialog task timed by an interval that runs while this page is
 * hidden, and a protocol URL that either broadcasts to a sprite or opens a transit page. The
 * taskId, needTime, gameTask and timeCount fields carry state between those steps and the
 * lifecycle callbacks, and each successful status change calls initData again to refresh the page.
 */
package com.ixrivex.android.activity.main.taskcenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.dialog.GameTaskDialog;
import com.ixrivex.android.apis.bean.CurrGif;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.Task;
import com.ixrivex.android.apis.bean.TaskListRep;
import com.ixrivex.android.apis.bean.TaskLog;
import com.ixrivex.android.apis.bean.UserBalance;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.chat.ad.AdVideoCallBack;
import com.ixrivex.android.chat.ad.AdVideoHelper;
import com.ixrivex.android.chat.ad.TopOnVideoHelper;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.NApiService;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.MultipleStatusView;
import com.ixrivex.android.util.view.TagCloudLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TaskCenterActivity extends BaseActivityNew implements View.OnClickListener {

    MultipleStatusView mMultipView;
    ImageView mIvFinish;
    RelativeLayout mRlCoin;
    TextView mTvCoinNum;
    RelativeLayout mRlCard;
    TextView mTvCardNum;
    RelativeLayout mRlStar;
    TextView mTvStarNum;
    TextView mTvGorank;
    RecyclerView mRecycler;
    /**
     * Built once in initRecycler; its data is replaced wholesale by handleTaskList on every
     * reload.
     */
    private BaseQuickAdapter<Task, BaseViewHolder> adapter;

    /**
     * Read from the launching bundle's "from" key, defaulting to 1, and only forwarded unchanged
     * in the notify_sprite broadcast.
     */
    private int from = 1;
    /**
     * Armed only by the dialog task's go callback; onPause then starts the timer and onRestart
     * disarms it and checks the elapsed time.
     */
    private boolean needTime;
    /**
     * Last value emitted by the interval, or null before the first tick; tick n arrives about n +
     * 1 seconds after the timer starts.
     */
    private Long timeCount;
    /**
     * Created once and reused; every later ad show goes through this instance and the callback
     * registered at creation.
     */
    private AdVideoHelper adVideoHelper;
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Keeps the no-ad toast quiet for the silent preload started in initedViews; it is cleared by
     * the first load or failure and again before each user-requested show.
     */
    private boolean firstLoadAd = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    public void initedViews() {
        initView();
        initRecycler();
        initData();
        initTopOnVideoAd();
    }

    private void initView() {
        mIvFinish.setOnClickListener(this);
        mRlCoin.setOnClickListener(this);
        mRlCard.setOnClickListener(this);
        mRlStar.setOnClickListener(this);
        mTvGorank.setOnClickListener(this);
    }

    private void initData() {
        Logs.i("初始化数据");
        // Without a bundle, from keeps its current value, which is 1 on first load.
        if (bundle != null) {
            from = bundle.getInt("from", 1);
        }
        Logs.i("初始化数据 from==" + from);
        // An empty user id is allowed; the balance and task requests then omit the userid
        // parameter.
        String userId = UserParamSharedPreference.getInstance().getUserId(this);
        startGetUserBalance(userId);
        startGetTasks(userId);
    }

    private void setUserBalance(UserBalance balance) {
        mTvCardNum.setText(balance.getCard());
        mTvStarNum.setText(balance.getStar());
        mTvCoinNum.setText(balance.getCoin());
    }

    /**
     * Holds the single running timer; timer() and stopTimer() dispose it so at most one interval
     * is active.
     */
    private Subscription subs;

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // convert runs for every row bind, and rows are recycled, so each view property set in one
        // status branch has to be reset for the others, as the colors are before the switch.
        adapter = new BaseQuickAdapter<Task, BaseViewHolder>(R.layout.recycler_item_task) {
            @Override
            protected void convert(BaseViewHolder helper, final Task item) {
                // setGone shows the view when the flag is true, so the section header appears only
                // on rows that carry a subtitle.
                helper.setGone(R.id.tv_subtitle, !TextUtils.isEmpty(item.getSubTitle()));
                // The bottom divider is shown only on the last row of the list.
                helper.setGone(R.id.ll_line_bt, helper.getLayoutPosition() == getData().size() - 1);
                // The inner divider is shown only on rows without a header, so a header row does
                // not also get a separator.
                helper.setGone(R.id.ll_line, TextUtils.isEmpty(item.getSubTitle()));
                helper.setText(R.id.tv_subtitle, item.getSubTitle());
                helper.setText(R.id.tv_title, item.getTitle());
                // Progress text such as 2/5; for video-ad tasks it is overwritten below in status
                // 1 and -1.
                helper.setText(R.id.tv_schedule, "已完成:" + item.getSchedule() + "/" + item.getStage_num());
                ImageView ivIcon = helper.getView(R.id.iv_icon);
                GlideManager.loadCommonImg(TaskCenterActivity.this.context, item.getIcon(), ivIcon);
                List<CurrGif> now_gift = item.getNow_gift();
                TagCloudLayout tagCloudLayout = helper.getView(R.id.container);
                // The tag layout comes from a recycled row, so its old reward tags are cleared
                // before the new adapter is set.
                tagCloudLayout.clear();
                tagCloudLayout.setAdapter(new CurrRewardAdapter(TaskCenterActivity.this, now_gift));
                final TextView tvBtn = helper.getView(R.id.tv_btn_multi);
                final TextView tvSchedule = helper.getView(R.id.tv_schedule);
                tvBtn.setTextColor(getResources().getColor(R.color.white));
                tvSchedule.setTextColor(getResources().getColor(R.color.vip_goods_buy));
                // Status 0 makes the button claim the reward, -1 makes it start the task, and 1
                // shows the finished style; any other value leaves the reset colors and the
                // previous button look.
                final int status = item.getStatus();
                final String link_cont = item.getLink_cont();
                switch (status) {
                    case 0:
                        tvBtn.setText(item.getBtn_txt_2());
                        tvBtn.setBackground(getResources().getDrawable(R.drawable.bg_banyuan_ffbb00_fill));
                        tvSchedule.setTextColor(getResources().getColor(R.color.tv_task_can_done));
                        break;
                    case 1:
                        // Video-ad tasks replace the progress text with a daily-limit message once
                        // finished.
                        if (isWxTask(item))
                            helper.setText(R.id.tv_schedule, "今日奖励已领完");
                        tvBtn.setText(item.getBtn_txt_3());
                        tvBtn.setTextColor(getResources().getColor(R.color.btn_task_done));
                        tvBtn.setBackground(getResources().getDrawable(R.drawable.banyuan_stroke_ff5e65));
                        break;
                    case -1:
                        int schedule = item.getSchedule();
                        if (isWxTask(item))
                            helper.setText(R.id.tv_schedule, schedule > 0 ? "今日已领取" + schedule + "次奖励" : "看视频领奖励");
                        tvBtn.setText(item.getBtn_txt_1());
                        tvBtn.setBackground(getResources().getDrawable(R.drawable.banyuan_ff5b82_to_ff7f62));

                        break;
                }
                // A row tap does nothing for status -1, so an unstarted task starts only from its
                // button; for other statuses it passes fromOutSide true, which skips video ads and
                // the game dialog.
                helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (status != -1)
                            handleDoTask(item,true);
                    }
                });
                // Only the button path passes fromOutSide false, which is what plays the video ad
                // or opens the game dialog.
                helper.setOnClickListener(R.id.tv_btn_multi, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (status == 0) {
                            startGetTasksReward(item);
                        } else if (status == -1) {
                            handleDoTask(item,false);
                        } else if (status == 1) {
                            handleDoTask(item,true);
                        }
                    }
                });
            }
        };
        mRecycler.setAdapter(adapter);
    }

    /**
     * Video-ad tasks are marked by link_cont being exactly wx_ad; they are completed by watching a
     * rewarded ad rather than by following app_url.
     */
    private boolean isWxTask(Task item) {
        String link_cont = item.getLink_cont();
        return !TextUtils.isEmpty(link_cont) && link_cont.equals("wx_ad");
    }

    /**
     * Web tasks are recognised by the web action in their protocol URL and, like video tasks, are
     * dropped when the ad switch is off.
     */
    private boolean isH5Task(Task item) {
        String app_url = item.getApp_url();
        return !TextUtils.isEmpty(app_url) && app_url.contains("idolapp://appserver.example/start?action=web");
    }

    /**
     * Dialog tasks are recognised by their link_type label and are run through GameTaskDialog with
     * a play-time check.
     */
    private boolean isDialogTask(Task item) {
        String link_type = item.getLink_type();
        return !TextUtils.isEmpty(link_type) && link_type.equals("弹窗跳转");
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow and the rank label lead anywhere from the header.
        if (view == mIvFinish) {
            finish();
        } else if (view == mRlCoin) {

        } else if (view == mRlCard) {

        } else if (view == mRlStar) {

        } else if (view == mTvGorank) {
            JumpUtil.jump2StarRankListActivity(0, null, -1, 0);
        }
    }

    /**
     * Sections are joined in the fixed order priority, daily, completed; for example 2 priority, 3
     * daily and 1 completed task give 6 rows with headers at rows 0, 2 and 5.
     */
    private void handleTaskList(TaskListRep rep) {
        List<Task> temp = new ArrayList<>();
        List<Task> priority = handleTaskType(rep.getPriority(),0);
        List<Task> daily = handleTaskType(rep.getDaily(),1);
        List<Task> get = handleTaskType(rep.getGet(),2);
        if (priority != null && priority.size() > 0)
            temp.addAll(priority);
        if (daily != null && daily.size() > 0)
            temp.addAll(daily);
        if (get != null && get.size() > 0)
            temp.addAll(get);

        // Tasks of one task type are left out of the list by their literal label after the
        // sections are joined.
        List<Task> tasks = new ArrayList<>();
        for (Task t : temp) {
            if (!t.getTask_type().equals("群集结"))
                tasks.add(t);
        }

        // setNewData replaces the whole list, so rows from an earlier load never remain.
        adapter.setNewData(tasks);
        adapter.notifyDataSetChanged();

    }

    /**
     * Filters the given list in place and returns it, or null when it is null or empty before or
     * after filtering; the from parameter here is the section index 0, 1 or 2, not the field.
     */
    private List<Task> handleTaskType(List<Task> tasks,int from) {
        if (tasks == null || tasks.size() == 0)return null;

        // The switch is read from shared preferences with a default of 0, and 0 removes both
        // video-ad and web tasks.
        int open = (int) SPUtils.get(IdolApplication.getContext(), "open_video_ad", 0);
        Logs.i("读取视频广告任务开关：" + open);

        Iterator<Task> taskIterator = tasks.iterator();
        while (taskIterator.hasNext()) {
            Task task = taskIterator.next();
            if (open == 0 && isWxTask(task)) {
                taskIterator.remove();
            }
            if (open == 0 && isH5Task(task)) {
                taskIterator.remove();
            }
        }

        // Filtering can empty a section, which is then skipped by handleTaskList like a missing
        // one.
        if (tasks == null || tasks.size() == 0)return null;

        // Only the first task of a section gets the header text, which convert shows above that
        // row.
        switch (from){
            case 0:
                tasks.get(0).setSubTitle("推荐任务");
                break;
            case 1:
                tasks.get(0).setSubTitle("日常任务");
                break;
            case 2:
                tasks.get(0).setSubTitle("已完成任务");
                break;
        }
        return tasks;
    }

    //任务处理
    private void handleDoTask(Task item,boolean fromOutSide) {
        boolean wxTask = isWxTask(item);
        if (wxTask) {
            if (!fromOutSide){
                // The ad callback is shared by all shows and reads this field at play end, so the
                // id must be stored before the ad is shown.
                taskId = item.get_id();
                initVideoAd();
            }
            return;
        }
        boolean dialogTask = isDialogTask(item);
        if (dialogTask&&!fromOutSide){
            doDialogTask(item);
            return;
        }

        String urlProto = item.getApp_url();
        if (TextUtils.isEmpty(urlProto)) {
            UIHelper.ToastMessage(this, "未配置协议");
            return;
        }
        Logs.i("handleDoTask urlProto==" + urlProto);
        // The sprite action sends a notify_sprite broadcast carrying from and the URL's type
        // value, then closes this page.
        if (urlProto != null && urlProto.indexOf("action_go_sprite") != -1) {
            Logs.i("handleDoTask action==action_go_sprite");
            Uri uri = Uri.parse(urlProto);
            String type = uri.getQueryParameter("type");
            Logs.i("handleDoTask action==action_go_sprite type==" + type);

            // With no type parameter no broadcast is sent, but both pages are still closed.
            if (!TextUtils.isEmpty(type)) {
                int t = Integer.parseInt(type);
                notifySprite(from, t);
            }

            // Closes this page and asks, by broadcast, the page listening for close_reward_ac to
            // close as well.
            finish();
            finishRewardAc();
        } else {
            //action=web 或者 其他action,都要调到这个方法中.
            Logs.i("handleDoTask action!=action_go_sprite");
            // Web and every other action are handed to the transit page as a parsed Uri.
            JumpUtil.jump2TransitActivity(Uri.parse(urlProto));
        }
    }

    /**
     * Sends an action-only broadcast; only receivers registered for close_reward_ac react.
     */
    private void finishRewardAc() {
        Intent intent = new Intent();
        intent.setAction("close_reward_ac");
        sendBroadcast(intent);
    }

    private boolean verify;

    /**
     * The user leaves this page to play after confirming a dialog task, so the timer starts when
     * the page is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (needTime) {
            timer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The interval would otherwise keep ticking after the page is gone.
        stopTimer();
    }

    private Task gameTask;
    /**
     * The callback only records the task and arms needTime; the timer itself starts when the page
     * is paused.
     */
    private void doDialogTask(final Task item) {
        GameTaskDialog dialog = new GameTaskDialog(this,item, new GameTaskDialog.ClickCallback() {
            @Override
            public void onGoclick() {
                gameTask = item;
                needTime = true;
            }
        });
        dialog.show();
    }

    private void timer() {
        // The count is reset so a value left by an earlier session cannot satisfy the next check.
        stopTimer();
        timeCount = null;
        // Ticks are delivered on the main thread, the same thread that reads timeCount in
        // onRestart.
        subs = Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        Logs.i("定时器：" + aLong);
                        timeCount = aLong;
                    }
                });
    }

    private void checkGameTaskStatus() {
        Logs.i("检查间隔时长：" + timeCount);
        int second;
        // A check_second of 0 means the task uses the default of 60 seconds.
        if (gameTask.getCheck_second() == 0) {
            second = 60;
        } else {
            second = gameTask.getCheck_second();
        }

        // The check is strict: with 60 seconds it needs tick 61, about 62 seconds after the page
        // was hidden; a null count always fails.
        if (timeCount != null && timeCount > second) {
            updateGameTaskStatus(gameTask.get_id());
        } else {
            Logs.i("不满足条件");
            UIHelper.ToastMessage(TaskCenterActivity.this,"试玩满"+second+"秒才可以获得奖励哦~");
        }
    }

    /**
     * Safe to call repeatedly; an already disposed or absent subscription is skipped.
     */
    private void stopTimer() {
        if (subs != null && !subs.isUnsubscribed()) {
            subs.unsubscribe();
        }
    }

    /**
     * Sent through the application context so it still goes out while this page is finishing.
     */
    private void notifySprite(int from, int type) {
        Logs.i("notifySprite");
        Logs.i("notifySprite from==" + from);
        Logs.i("notifySprite type==" + type);

        Intent intent = new Intent();
        intent.setAction("notify_sprite");
        Bundle b = new Bundle();
        b.putInt("from", from);
        b.putInt("type", type);
        intent.putExtras(b);
        IdolApplication.getContext().sendBroadcast(intent);
    }

/**
 * The guard makes this run once; the callback registered here serves every later videoAdShow call.
 */
private void initTopOnVideoAd(){
    if (adVideoHelper != null)
        return;
    adVideoHelper = new TopOnVideoHelper(this, "YOUR_TOPON_PLACEMENT_ID");

    adVideoHelper.goToWatchVideo(new AdVideoCallBack() {

        @Override
        public void videoAdLoaded() {
            firstLoadAd = false;
            ReportApi.mtaLoad_Ad_true(2);
        }

        @Override
        public void videoAdPlayEnd() {
            //视频播放完成
            ReportApi.mtaAdclose(2);
            // Reports the id stored by handleDoTask for the video task that started this play.
            updateTaskStatus(taskId);
        }

        @Override
        public void videoNoAd() {
            //视频加载失败
            if (firstLoadAd){
                firstLoadAd = false;
                return;
            }
            ToastUtils.show("当前暂无可观看的视频，请稍后再试");
            ReportApi.mtaLoad_Ad_false(2);
        }
        @Override
        public void videoClose() {

        }
    });
}
    /**
     * Clears firstLoadAd before showing so a failure the user asked for shows the no-ad toast.
     */
    private void initVideoAd() {
        ReportApi.mtaLoading_Ad(2);
        if (adVideoHelper == null)
            initTopOnVideoAd();
        firstLoadAd = false;
        adVideoHelper.videoAdShow();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (needTime) {
            needTime = false;
            stopTimer();
            checkGameTaskStatus();
            return;
        }
        if (verify) {
            verify = false;
            return;
        }

        // Any other return to this page reloads the balance and list so progress made elsewhere
        // shows.
        initData();
    }


    /**
     * ****************************** REQUEST ******************************
     */
    private void startGetUserBalance(String userid) {
        // Errors are only logged, so the balance views keep their previous text.
        String GetUserBalanceUrl = "https://data.appserver.example/api_wxapp_list.php?action=user_rank_info";

        Map<String, Object> paramsMap = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(userid))
            paramsMap.put("userid", userid);

        NApiService apiService = RetrofitUtil.getRetrofit().create(NApiService.class);
        Observable<UserBalance> observer = apiService.getUserBalance(GetUserBalanceUrl, paramsMap);

        Observer<UserBalance> apiObserver = new Observer<UserBalance>() {

            public void onCompleted() {
            }

            public void onError(Throwable e) {
                Logs.e("onError：" + e.toString());

            }

            public void onNext(UserBalance result) {
                if (null != result) {
                    Logs.i("onNext：" + result.toString());
                    setUserBalance(result);
                }
            }
        };

        IdolHttpRequest.getInstance().setSubscribe(observer, apiObserver);
    }

    /**
     * A successful response goes straight to handleTaskList; errors leave the current list
     * unchanged.
     */
    private void startGetTasks(String userid) {
        String GetUserBalanceUrl = "https://data.appserver.example/api_wxapp_list.php?action=coin_task_v2";

        Map<String, Object> paramsMap = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(userid))
            paramsMap.put("userid", userid);

        NApiService apiService = RetrofitUtil.getRetrofit().create(NApiService.class);
        Observable<TaskListRep> observer = apiService.getTaskList(GetUserBalanceUrl, paramsMap);

        Observer<TaskListRep> apiObserver = new Observer<TaskListRep>() {

            public void onCompleted() {
            }

            public void onError(Throwable e) {
                Logs.e("onError：" + e.toString());

            }

            public void onNext(TaskListRep result) {
                if (null != result) {
                    Logs.i("onNext：" + result.toString());
                    handleTaskList(result);
                }
            }
        };

        IdolHttpRequest.getInstance().setSubscribe(observer, apiObserver);
    }

    /**
     * Claims the reward of a status-0 task; the task id is sent only when non-empty.
     */
    private void startGetTasksReward(final Task item) {
        String GetUserBalanceUrl = "https://data.appserver.example/api_wxapp_list.php?action=coin_task_get_gift";

        Map<String, Object> paramsMap = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(item.get_id()))
            paramsMap.put("taskid", item.get_id());

        NApiService apiService = RetrofitUtil.getRetrofit().create(NApiService.class);
        Observable<NormalResponse> observer = apiService.getTaskReward(GetUserBalanceUrl, paramsMap);

        Observer<NormalResponse> apiObserver = new Observer<NormalResponse>() {

            public void onCompleted() {
            }

            public void onError(Throwable e) {
                Logs.e("onError：" + e.toString());

            }

            public void onNext(NormalResponse result) {
                // Only an ok value of 1 counts as success; anything else is ignored without a
                // message.
                if (null != result && result.getOk().equals("1")) {
                    List<CurrGif> currGifs = item.getNow_gift();
                    String text = "获得";
                    // Joins the reward texts with commas after the prefix, so rewards A and B give
                    // the prefix followed by A,B.
                    for (int i = 0; i < currGifs.size(); i++) {
                        if (i == currGifs.size() - 1) {
                            text += currGifs.get(i).getText();
                        } else {
                            text += currGifs.get(i).getText() + ",";
                        }
                    }

                    // For this task type the rewards are listed one per line and shown on the
                    // guardian page instead of in a toast.
                    if (!TextUtils.isEmpty(item.getTask_type()) && item.getTask_type().equals("今日贡献值")) {
                        String result_guardian = "守护奖励领取成功！\n";
                        for (int i = 0; i < currGifs.size(); i++) {
                            result_guardian += currGifs.get(i).getText() + "\n";
                        }
                        startGetLongestStar(result_guardian);
                    } else {
                        ToastUtils.show(text);
                    }

                    // Reloads in both branches; in the guardian branch the page is closed later by
                    // startGetLongestStar.
                    initData();
                }
            }
        };

        IdolHttpRequest.getInstance().setSubscribe(observer, apiObserver);
    }

    /**
     * Fetches the task's updated record after an ad reward and shows it in the result dialog.
     */
    private void startGetTaskLog(final String taskId) {
        String token = UserParamSharedPreference.getInstance().getUserId(this);
        String url = "https://data.appserver.example/api_wxapp_list.php?action=coin_task_log";

        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("userid", token);
        paramsMap.put("taskid", taskId);

        NApiService apiService = RetrofitUtil.getRetrofit().create(NApiService.class);
        Observable<TaskLog> observer = apiService.getTaskLog(url, paramsMap);

        Observer<TaskLog> apiObserver = new Observer<TaskLog>() {

            public void onCompleted() {
            }

            public void onError(Throwable e) {
                Logs.i("onError:" + e.toString());
            }

            public void onNext(TaskLog result) {
                Logs.i("onNext:" + result.toString());
                if (result != null) {
                    Task task = result.getTask();
                    // Both branches open the same result dialog, whatever the status.
                    if(task.getStatus() == -1){
                        showResultDialog(task);
                        return;
                    }
                    showResultDialog(task);
                }
            }
        };

        IdolHttpRequest.setSubscribe(observer, apiObserver);
    }

    /**
     * Looks up the user's longest-held star over all days, opens its guardian page with the reward
     * text, then closes this page.
     */
    private void startGetLongestStar(final String reward) {
        String token = UserParamSharedPreference.getInstance().getUserId(this);
        String url = "https://data.appserver.example/api_wxapp_rank.php?action=get_user_rank_longest_star";

        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("userid", token);
        paramsMap.put("type", "alldays");

        NApiService apiService = RetrofitUtil.getRetrofit().create(NApiService.class);
        Observable<StarInfoListItem> observer = apiService.getLongestStar(url, paramsMap);

        Observer<StarInfoListItem> apiObserver = new Observer<StarInfoListItem>() {

            public void onCompleted() {
            }

            public void onError(Throwable e) {
                Logs.i("onError:" + e.toString());
            }

            public void onNext(StarInfoListItem result) {
                Logs.i("onNext:" + result.toString());
                if (result != null) {
                    JumpUtil.jump2IdolGuardian(result.getSid(), reward);
                    finish();
                }
            }
        };

        IdolHttpRequest.setSubscribe(observer, apiObserver);
    }

    /**
     * to_send 1 marks the task as completed through a watched ad; the response is not checked
     * before reloading and fetching the task log.
     */
    private void updateTaskStatus(final String taskId) {
        String GetUserBalanceUrl = "https://data.appserver.example/api_wxapp_list.php?action=coin_task_status";
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("taskid", taskId);
        paramsMap.put("to_send", 1);//用户通过广告激励方式完成了任务

        NApiService apiService = RetrofitUtil.getRetrofit().create(NApiService.class);
        Observable<NormalResponse> observer = apiService.updateTaskStatus(GetUserBalanceUrl, paramsMap);

        Observer<NormalResponse> apiObserver = new Observer<NormalResponse>() {

            public void onCompleted() {
            }

            public void onError(Throwable e) {
                Logs.i("onError:" + e.toString());
            }

            public void onNext(NormalResponse result) {
                Logs.i("onNext:" + result.toString());
                initData();
                startGetTaskLog(taskId);
            }
        };

        IdolHttpRequest.setSubscribe(observer, apiObserver);
    }

    /**
     * Same status endpoint without to_send, used once a dialog task's play time has passed.
     */
    private void updateGameTaskStatus(final String taskId) {
        String GetUserBalanceUrl = "https://data.appserver.example/api_wxapp_list.php?action=coin_task_status";
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("taskid", taskId);

        NApiService apiService = RetrofitUtil.getRetrofit().create(NApiService.class);
        Observable<NormalResponse> observer = apiService.updateTaskStatus(GetUserBalanceUrl, paramsMap);

        Observer<NormalResponse> apiObserver = new Observer<NormalResponse>() {

            public void onCompleted() {
            }

            public void onError(Throwable e) {
                Logs.i("onError:" + e.toString());
            }

            public void onNext(NormalResponse result) {
                Logs.i("onNext:" + result.toString());
                initData();
            }
        };

        IdolHttpRequest.setSubscribe(observer, apiObserver);
    }

    /**
     * Back closes the page directly instead of using the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set only when a video task starts from its button or the result dialog; read by the ad
     * play-end callback.
     */
    private String taskId;

    /**
     * Continue restarts the returned task with fromOutSide false, so for a video task another ad
     * plays straight away.
     */
    private void showResultDialog(Task task){
        VideoRewardDialog dialog = new VideoRewardDialog(TaskCenterActivity.this);
        dialog.setTask(task);
        dialog.setCallback(new VideoRewardDialog.ClickCallback() {
            @Override
            public void onGoonVideo() {
                 handleDoTask(task,false);
            }
        });
        dialog.show();
    }
}
