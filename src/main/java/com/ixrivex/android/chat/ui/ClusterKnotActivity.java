/*
 * Shows one chat group's gather session for a star and lets the user start, join or invite others
 * to it. initPageData fires five independent requests: the paged session detail, the user's
 * current gather for this star, the group name, the task list and today's in-app gather counts.
 * Each response fills its own views and is also kept in a shared field (clusterKnotDetail,
 * newGather, gatherTimes, clusterTaskNum, guardAngle). Methods that need two of these fields
 * return early until both are set, so the responses may arrive in any order. A main-thread Handler
 * runs four countdowns, and each one reloads the page once it passes zero. Tapping the main button
 * first checks group membership and then creates or joins a gather; success dialogs can start a
 * rewarded video whose result is reported back to the server.
 */
package com.ixrivex.android.chat.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.ToastUtils;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.chat.ad.AdVideoCallBack;
import com.ixrivex.android.chat.ad.AdVideoHelper;
import com.ixrivex.android.chat.ad.TopOnVideoHelper;
import com.ixrivex.android.chat.adapter.ClusterKnotMemberAdapter;
import com.ixrivex.android.chat.adapter.ScrollGridView;
import com.ixrivex.android.chat.bean.ResultOk;
import com.ixrivex.android.chat.bean.cluster.ClusterKnotDetail;
import com.ixrivex.android.chat.bean.cluster.ClusterTaskNum;
import com.ixrivex.android.chat.bean.cluster.GatherTimes;
import com.ixrivex.android.chat.bean.cluster.GroupClusterName;
import com.ixrivex.android.chat.bean.cluster.GuardAngle;
import com.ixrivex.android.chat.bean.cluster.NewGather;
import com.ixrivex.android.chat.bean.cluster.UserInfo;
import com.ixrivex.android.chat.dialog.ClusterKnotMemberDialog;
import com.ixrivex.android.chat.dialog.ClusterKnotSuccessDialog;
import com.ixrivex.android.chat.dialog.LookVideoErrorDialog;
import com.ixrivex.android.chat.dialog.LookVideoSuccessDialog;
import com.ixrivex.android.chat.kit.ChatInfo;
import com.ixrivex.android.chat.util.ToastUtil;
import com.ixrivex.android.chat.view.base.ClusterKnotCountView;
import com.ixrivex.android.chat.view.base.ClusterKnotMemberView;
import com.ixrivex.android.chat.view.base.ClusterKnotTaskView;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ChatApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.teenmodel.TeenModelParam;
import com.ixrivex.android.teenmodel.TeenModelTipDialog;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshScrollView;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.statusbar.StatusBarUtil;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * Acts as the click listener for the close button, notification settings, rank link, main action
 * button, status layout and the three leading-member views; initedViews registers all of them.
 */
public class ClusterKnotActivity extends BaseActivityNew implements View.OnClickListener {

    //基础视图
    ImageView mFinish;//关闭
    RoundedImageView mGroupHead;//明星头像
    TextView mUserName;//明星名称
    TextView mGroupName;//群名称
    TextView mNotifySet;//设置
    ScrollGridView mGridView;//集结信息列表

    TextView mGotoTop;//榜单
    TextView mInvolved;//参与集结
    TextView mInvolvedJoin;//参与文字提示
    RelativeLayout mInvolvedLayout;//参与集结布局
    TextView mInvolvedStatus;//参与状态文字
    TextView mInvolvedTime;//参与状态时间

    /**
     * Holds the latest page response and is replaced on every successful getPageData call,
     * including pull-up pages. After page 2 loads it holds page 2's user list, while the three
     * leading member views still show page 1's users.
     */
    private ClusterKnotDetail clusterKnotDetail;
    //实时集结数据
    private  NewGather newGather;
    //参与集结数据
    private GatherTimes gatherTimes;
    //集结任务
    private ClusterTaskNum clusterTaskNum;
    /**
     * These separators are shown or hidden by the try blocks in getTaskData. mTaskViewLeft01 is
     * written by both the first and second block, so its final visibility follows the second
     * block.
     */
    View mTaskViewLeft01;
    View mTaskViewLeft02;
    View mTaskViewLeft03;
    ClusterKnotTaskView mTaskView01;
    ClusterKnotTaskView mTaskView02;
    ClusterKnotTaskView mTaskView03;
    ClusterKnotTaskView mTaskView04;


    /**
     * The first three users of page 1 fill these three slots: initiator, vanguard 1 and vanguard
     * 2. A slot set to null has no user, and clicks on it are ignored.
     */
    ClusterKnotMemberView mMemberView01;
    ClusterKnotMemberView mMemberView02;
    ClusterKnotMemberView mMemberView03;
    private ClusterKnotMemberAdapter mAdapter;

    /**
     * Pieces of the two progress bars that setAssemblyTask sizes by layout weight. The left parts
     * take the completed count, the right parts take the remainder up to the limit.
     */
    TextView mLayout01Center;
    View mLayout01Left;
    View mLayout01Right;
    TextView mLayout02Left;
    View mLayout02Right;

    PullToRefreshScrollView mPullToRefreshScrollView;

    TextView mDataText;
    View mDataTop;
    TextView mDataLastTime;//剩余时间

    TextView mProcessTitle;//进度标题
    ClusterKnotCountView mProcessCountView;//集结成功次数
    TextView mProcessCount;//进度提示
    //聊天信息
    private ChatInfo mChatInfo;

    private ClusterKnotSuccessDialog mSuccessDialog;
    private ClusterKnotMemberDialog mMemberDialog;
    private TeenModelTipDialog teenModelTipDialog;
    private LookVideoErrorDialog lookVideoErrorDialog;
    private LookVideoSuccessDialog lookVideoSuccessDialog;
    private AdVideoHelper adVideoHelper;


    /**
     * 集结类型
     */
    private final String type01 = "立即发起";
    /**
     * The button's label doubles as its state. onClick and showGuardAngleDialog compare
     * mInvolved's current text against these constants to choose between start, join and invite,
     * so editing a label string changes behaviour.
     */
    private final String type02 = "立即参与";
    private final String type03 = "邀请群友集结";
    private final String type04 = "邀请集结";

    /**
     * These are the what-codes for the four countdowns. Codes 1 and 2 drive mDataLastTime, and
     * codes 4 and 5 drive mInvolvedTime. setClusterData removes 1 and 2, and setInvolvedStatus
     * removes 4 and 5, before restarting them, so each reload leaves one chain per code.
     */
    private final int msg01 = 1;
    private final int msg02 = 2;
    private final int msg04 = 4;
    private final int msg05 = 5;
    /**
     * Delay between countdown ticks, in milliseconds. Each tick recomputes the remaining seconds
     * from the wall clock against the stored end time, so a late delivery only delays the
     * on-screen update and adds no lasting error.
     */
    private final long MSGTIME = 996L;
    /**
     * End times in epoch seconds, each set to the current time divided by 1000 plus the server's
     * remaining seconds. For example, next_left 90 read at 1,000,000 s gives 1,000,090.
     */
    private long msgEndTime01;
    private long msgEndTime02;
    private long msgEndTime04;
    private long msgEndTime05;

    /**
     * Read by the ad callback: the first no-ad report after the helper is created is swallowed,
     * and later ones are treated as a doubling. The flag also clears once an ad loads.
     */
    private boolean firstLoadAd = true;
    private String gatherType = "create";
    /**
     * Member-list page, counted from 1, with 21 users requested per page. Pull-down and every
     * countdown expiry reset it to 1. Pull-up increments it before the request, and getPageData's
     * onError steps it back, so a failed page can be retried at the same number.
     */
    private int page = 1;
    private int pageCount = 21;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cluster_knot;
    }

    @Override
    public void initedViews() {
        // Tints the status bar with the screen's theme colour, at zero alpha for the overlay.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.cluster_knot_theme_color),0);
        mFinish.setOnClickListener(this);
        mNotifySet.setOnClickListener(this);
        mGotoTop.setOnClickListener(this);
        mInvolved.setOnClickListener(this);
        mInvolvedLayout.setOnClickListener(this);
        mMemberView01.setOnClickListener(this);
        mMemberView02.setOnClickListener(this);
        mMemberView03.setOnClickListener(this);

        // Stops the grid, which sits inside the pull-to-refresh scroll view, from taking focus
        // when it is filled.
        mGridView.setFocusable(false);
        // BOTH enables both gestures: pulling down reloads everything from page 1, and pulling up
        // fetches the next member page.
        mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshScrollView.setPullToRefreshOverScrollEnabled(false);
        mPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // page is reset before the reload because getPageData reads page to decide what to
                // request and initViewData reads it to decide between replacing and appending.
                page = 1;
                initPageData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Only the member page is requested here; the other four sources are left as they
                // are.
                page++;
                getPageData();
            }
        });
        mAdapter = new ClusterKnotMemberAdapter();
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any exception from the cast or from setShowMemberDialog is swallowed, so a tap
                // on an unusable item does nothing.
                try {
                    UserInfo userInfo = (UserInfo) mAdapter.getItem(position);
                    setShowMemberDialog(userInfo);
                } catch (Exception e) {
                }
            }
        });

        // Every request reads gid and starid from this extra, so the caller must supply it. It is
        // read before initPageData and getGuardAngle below.
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");

        initPageData();

        // Fetches the guard-angle data in advance without a dialog, so a later tap can go straight
        // to showGuardAngleDialog from inGroup. The response also sets timeDifference, which
        // isStarActivity uses.
        getGuardAngle(false);
        //初始化青少年模式
        TeenModelParam.getInstance().initTeenModelMessage(this,null);

    }

    /**
     * Compares the clicked view by identity against each registered field. Only the main button
     * and the member views act on loaded data; the other targets navigate or close.
     */
    @Override
    public void onClick(View v) {
        if (v == mFinish) {
            finish();
        } else if (v == mNotifySet) {
            JumpUtil.jumpToModifysettingNotify();
        } else if (v == mGotoTop) {
            if(clusterKnotDetail != null) {
                JumpUtil.jump2StarRankDetail(clusterKnotDetail.getStar().getSid(),clusterKnotDetail.getStar().getName(), DateType.week.getDateType(),0);
            }
        } else if (v == mInvolved) {
            // The start and join labels lead to the membership check. Any other label, meaning one
            // of the two invite labels, leads to setShareMessage.
            if(mInvolved.getText().toString().equals(type01) || mInvolved.getText().toString().equals(type02)) {
                if(clusterKnotDetail != null && gatherTimes != null) {
                    // A freeze value of "1" blocks the action with a toast saying this group's
                    // gathering is frozen.
                    if(clusterKnotDetail.getFreeze().equals("1")) {
                        ToastUtil.toastShortMessage("该群集结已被冻结");
                        return;
                    }
                    inGroup();
                }else {
                    // The detail or today's counts have not arrived yet, so this tap reloads all
                    // data and shows a loading toast instead of acting.
                    initPageData();
                    ToastUtil.toastShortMessage("数据加载中");
                }
            }else  {
                //邀请群友
                setShareMessage();
            }
        } else if (v == mInvolvedLayout) {
            // Uses the same test setInvolvedStatus applies to decide this group is free. If the
            // test holds, the toast says this group cannot start for now; otherwise it says only
            // one gather per star may be started or joined in the same period.
            if(newGather == null || newGather.getGather() == null || newGather.getGather().get_id() == null || newGather.getGather().get_id().equals(clusterKnotDetail.get_id())) {
                showToast("本群暂不可发起");
            }else{
                showToast("同一时间段内只能为同一明星发起或参与一次集结");
            }
        } else if (v == mMemberView01) {
            if(mMemberView01.getUserInfo() != null) {
                setShowMemberDialog(mMemberView01.getUserInfo());
            }
        } else if (v == mMemberView02) {
            if(mMemberView02.getUserInfo() != null) {
                setShowMemberDialog(mMemberView02.getUserInfo());
            }
        } else if (v == mMemberView03) {
            if(mMemberView03.getUserInfo() != null) {
                setShowMemberDialog(mMemberView03.getUserInfo());
            }
        }
    }

    /**
     * Unlike ToastUtil, this toast is centred on the screen.
     */
    private void showToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Members with special == 1 or a positive acc_count get the info dialog. Everyone else goes
     * straight to their personal center.
     */
    private void setShowMemberDialog(UserInfo userInfo) {
        if(userInfo.getAngle().getSpecial() == 1) {
            showMemberDialog(userInfo);
        }else if(userInfo.getAngle().getAcc_count() > 0) {
            showMemberDialog(userInfo);
        }else {
            JumpUtil.jumpToPersonalCenter(this, userInfo.get_id());
        }
    }

    /**
     * 初始化全部数据
     */
    private void initPageData() {
        // The five requests run independently and finish in any order. getPageData uses the
        // current page value, so callers that want a full reload set page to 1 before calling
        // this.
        getPageData();
        getNowStarGroupGather();
        getGroupName();
        getTaskData();
        getAppGatherTimes();
    }

    private void getPageData() {
        // page and count paginate the member list; gid and starid pick the group and the star.
        Map params = new HashMap<>();
        params.put("page", "" + page);
        params.put("count", "" + pageCount);
        params.put("gid", mChatInfo.getGid());
        params.put("starid", mChatInfo.getStarid());
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ChatApiService.class).getWxStarGroupGather("https://data.starrank.example/api_mobile_star_rank.php?action=get_wx_star_group_gather", params), new Observer<ClusterKnotDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The refresh indicator is stopped on failure as well as on success, so a failed
                // pull never stays spinning.
                mPullToRefreshScrollView.onRefreshComplete();
                Log.d("ClusterKnotActivity", "onError:" + e.toString());
                // Undoes the pull-up increment. For example, a failed request for page 3 puts page
                // back to 2, and page 1 is never lowered to 0.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onNext(ClusterKnotDetail clusterKnot) {
                mPullToRefreshScrollView.onRefreshComplete();
                // setProcessView needs gatherTimes as well. If that response has not arrived yet
                // it returns early, and getAppGatherTimes repeats the call when its data lands.
                clusterKnotDetail = clusterKnot;
                setProcessView();
                initViewData();
            }
        });
    }

    private void getNowStarGroupGather() {
        Map<String, Object> params = new HashMap<>();
        params.put("starid", mChatInfo.getStarid());
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ChatApiService.class).getNowStarGroupGather("https://data.starrank.example/api_mobile_star_rank.php?action=get_now_star_group_gather", params), new Observer<NewGather>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d("ClusterKnotActivity", "onError:" + e.toString());
            }

            @Override
            public void onNext(NewGather newGather) {
                // setInvolvedStatus returns early until clusterKnotDetail exists. initViewData
                // calls it again on page 1, so the status is drawn by whichever of the two
                // responses arrives second.
                ClusterKnotActivity.this.newGather = newGather;
                setInvolvedStatus();
            }
        });
    }


    //获取群名
    private void getGroupName() {
        Map<String, Object> params = new HashMap<>();
        params.put("gid", mChatInfo.getGid());
        params.put("starid", mChatInfo.getStarid());
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ChatApiService.class).getIdolwxGroupInfo("https://data.starrank.example/api_mobile_star_rank.php?action=get_idolwx_group_info", params), new Observer<GroupClusterName>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d("ClusterKnotActivity", "onError:" + e.toString());
            }

            @Override
            public void onNext(GroupClusterName resultOk) {
                // Falls back to share_name when name is empty or is the literal text "null".
                if(!TextUtils.isEmpty(resultOk.getName()) && !resultOk.getName().equals("null")) {
                    mGroupName.setText(resultOk.getName());
                }else {
                    mGroupName.setText(resultOk.getShare_name());
                }
            }
        });
    }

    private void getTaskData() {
        // This request takes no parameters, so an empty map is passed.
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ChatApiService.class).getGroupGatherTask("https://data.starrank.example/api_mobile_star_rank.php?action=get_group_gather_task", new HashMap<>()), new Observer<ClusterTaskNum>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d("ClusterKnotActivity", "onError:" + e.toString());
            }

            @Override
            public void onNext(ClusterTaskNum tasks) {
                // Stored for setShareMessage, which passes gather_times back to the caller.
                clusterTaskNum = tasks;
                // The progress bars use today's gather count against the server's limit;
                // setAssemblyTask clamps the count into range.
                setAssemblyTask(tasks.getGather_times(), tasks.getGather_limit());
                // Each of the four blocks fills one task slot from list index 0 to 3 and reads two
                // gift texts. Any out-of-range index or null in those reads hides that slot, so a
                // list of two tasks shows slots 1 and 2 and hides slots 3 and 4.
                try {
                    mTaskViewLeft01.setVisibility(View.VISIBLE);
                    mTaskView01.setTaskText(tasks.getList().get(0).getTask_num(), tasks.getList().get(0).getNow_gift().get(0).getText(),tasks.getList().get(0).getNow_gift().get(1).getText());
                    // A task counts as complete once gather_times reaches its task_num. For
                    // example, 5 gathers against task_num 5 is complete, and 4 is not.
                    mTaskView01.setTaskComple(tasks.getGather_times() >= tasks.getList().get(0).getTask_num());
                } catch (Exception e) {
                    mTaskViewLeft01.setVisibility(View.GONE);
                }
                try {
                    // This block writes mTaskViewLeft01 again, so that separator ends up visible
                    // only when the second task renders.
                    mTaskViewLeft01.setVisibility(View.VISIBLE);
                    mTaskView02.setVisibility(View.VISIBLE);
                    mTaskView02.setTaskText(tasks.getList().get(1).getTask_num(), tasks.getList().get(1).getNow_gift().get(0).getText(),tasks.getList().get(1).getNow_gift().get(1).getText());
                    mTaskView02.setTaskComple(tasks.getGather_times() >= tasks.getList().get(1).getTask_num());
                } catch (Exception e) {
                    mTaskViewLeft01.setVisibility(View.GONE);
                    mTaskView02.setVisibility(View.GONE);
                }
                try {
                    mTaskViewLeft02.setVisibility(View.VISIBLE);
                    mTaskView03.setVisibility(View.VISIBLE);
                    mTaskView03.setTaskText(tasks.getList().get(2).getTask_num(), tasks.getList().get(2).getNow_gift().get(0).getText(),tasks.getList().get(2).getNow_gift().get(1).getText());
                    mTaskView03.setTaskComple(tasks.getGather_times() >= tasks.getList().get(2).getTask_num());
                } catch (Exception e) {
                    mTaskViewLeft02.setVisibility(View.GONE);
                    mTaskView03.setVisibility(View.GONE);
                }
                try {
                    mTaskViewLeft03.setVisibility(View.VISIBLE);
                    mTaskView04.setVisibility(View.VISIBLE);
                    mTaskView04.setTaskText(tasks.getList().get(3).getTask_num(), tasks.getList().get(3).getNow_gift().get(0).getText(),tasks.getList().get(3).getNow_gift().get(1).getText());
                    mTaskView04.setTaskComple(tasks.getGather_times() >= tasks.getList().get(3).getTask_num());

                } catch (Exception e) {
                    mTaskViewLeft03.setVisibility(View.GONE);
                    mTaskView04.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getAppGatherTimes() {
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ChatApiService.class).getAppGatherTimes("https://data.starrank.example/api_mobile_star_rank.php?action=get_app_gather_times", new HashMap<>()), new Observer<GatherTimes>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d("ClusterKnotActivity", "onError:" + e.toString());
            }

            @Override
            public void onNext(GatherTimes gatherTimes) {
                ClusterKnotActivity.this.gatherTimes = gatherTimes;
                setProcessView();
            }
        });
    }

    private void setProcessView() {

        // Both the detail and today's counts are required, and whichever response arrives second
        // draws this view.
        if(gatherTimes == null || clusterKnotDetail == null) {
            return;
        }

        // A response with error code 10110 leaves the progress views as they were.
        if(gatherTimes.getError_code() == 10110) {
            return;
        }

        // The title states the extra guard value each of the first three successful in-app gathers
        // adds per day.
        mProcessTitle.setText("每日APP内前3次集结成功可额外为爱豆贡献" + gatherTimes.getApp_gather_plus_rank_star() + "守护值");
        mProcessCountView.setCount(gatherTimes.getApp_gather_success_count());
        // The "currently gathering in the app" text needs all of these: this group's session is
        // still running, has_join is "1", today's successes are under 3, and the user's entry in
        // platforms is android or ios. Otherwise the text shows either that nothing has succeeded
        // yet or the bonus earned so far.
        if(clusterKnotDetail.getJoin_left() > 0 && clusterKnotDetail.getHas_join() != null && clusterKnotDetail.getHas_join().equals("1")&& gatherTimes.getApp_gather_success_count() < 3 && isAndroidOrIos()) {
            mProcessCount.setText("你当前正在APP内集结，集结结束并成功可额外为爱豆贡献+" + gatherTimes.getApp_gather_plus_rank_star() + "守护值");
        }else{
            if(gatherTimes.getApp_gather_success_count() == 0) {
                mProcessCount.setText("今日还未在APP内参与集结成功~");
            }else{
                // The bonus earned so far is the success count times the per-gather bonus. For
                // example, 2 successes at 50 each shows 100.
                mProcessCount.setText("今日APP内集结成功已额外贡献" + (gatherTimes.getApp_gather_success_count() * gatherTimes.getApp_gather_plus_rank_star()) + "守护值~");
            }
        }
    }

    /**
     * Scans platforms for an entry whose userid equals the stored user id and whose platform is
     * android or ios, returning true on the first match. clusterKnotDetail and its platforms list
     * must be non-null here.
     */
    private boolean isAndroidOrIos() {
        for (int i = 0; i < clusterKnotDetail.getPlatforms().size(); i++) {
            if (UserParamSharedPreference.getInstance().getUserId(this).equals(clusterKnotDetail.getPlatforms().get(i).getUserid())
                    && (clusterKnotDetail.getPlatforms().get(i).getPlatform().equals("android") || clusterKnotDetail.getPlatforms().get(i).getPlatform().equals("ios"))) {
                return true;
            }
        }
        return false;
    }

    private void initViewData() {
        mGroupHead.setIdolHeadImageView(clusterKnotDetail.getStar().getLogo_img().getMiddle_pic(), false);
        mUserName.setText(clusterKnotDetail.getStar().getName());

        // Page 1 rebuilds the leading slots and replaces the grid list. Later pages only append to
        // the grid and refresh the timer area.
        if (page == 1) {
            //显示发起人信息和看细则的信息
            if(clusterKnotDetail.getUserInfo() == null || clusterKnotDetail.getUserInfo().size() == 0) {
                mDataTop.setVisibility(View.GONE);
                mDataText.setVisibility(View.INVISIBLE);
                mDataLastTime.setVisibility(View.INVISIBLE);

                mMemberView01.setUserInfo(null,"发起人");
                mMemberView02.setUserInfo(null,"先锋1号");
                mMemberView03.setUserInfo(null,"先锋2号");

                mAdapter.setList(null);
            }else{
                // Slots take indices 0, 1 and 2 in order, and each missing index leaves its slot
                // empty. A list of two users fills the initiator and vanguard 1 slots and leaves
                // vanguard 2 empty.
                if(clusterKnotDetail.getUserInfo().size() >= 1) {
                    mMemberView01.setUserInfo(clusterKnotDetail.getUserInfo().get(0),"发起人");
                }else {
                    mMemberView01.setUserInfo(null,"发起人");
                }
                if(clusterKnotDetail.getUserInfo().size() >= 2) {
                    mMemberView02.setUserInfo(clusterKnotDetail.getUserInfo().get(1),"先锋1号");
                } else {
                    mMemberView02.setUserInfo(null,"先锋1号");
                }
                if(clusterKnotDetail.getUserInfo().size() >= 3) {
                    mMemberView03.setUserInfo(clusterKnotDetail.getUserInfo().get(2),"先锋2号");
                }else {
                    mMemberView03.setUserInfo(null,"先锋2号");
                }

                mAdapter.setList(clusterKnotDetail.getUserInfo());

                setClusterData();
            }
            //进去页面时已存在实时的集结，应该显示 邀请集结
            setInvolvedStatus();
        }else{
            // On later pages the timers are recomputed from this page's response before its users
            // are appended to the grid.
            setClusterData();
            mAdapter.addList(clusterKnotDetail.getUserInfo());
        }
    }


    private void setClusterData() {
        // Clears any running chain for codes 1 and 2 before sending a new one, so a reload doesn't
        // stack a second tick sequence on the same code.
        handler.removeMessages(msg01);
        handler.removeMessages(msg02);
        // join_left of 0 means no session is running. If next_left is also 0 and there are no
        // users, the timer area is hidden. Otherwise it shows the last result and counts down to
        // the next allowed start.
        if (clusterKnotDetail.getJoin_left() == 0) {
            if(clusterKnotDetail.getNext_left() == 0 && clusterKnotDetail.getUserInfo().size() == 0) {
                mDataTop.setVisibility(View.GONE);
                mDataText.setVisibility(View.INVISIBLE);
                mDataLastTime.setVisibility(View.INVISIBLE);
            }else{
                mDataTop.setVisibility(View.VISIBLE);
                mDataText.setVisibility(View.VISIBLE);
                mDataLastTime.setVisibility(View.VISIBLE);
                //判断上次集结是否成功
                if(mMemberView03.getUserInfo() != null) {
                    mDataText.setText("集结成功 守护值+" + clusterKnotDetail.getGuard_votes());
                }else {
                    mDataText.setText("集结失败 继续加油！");
                }
                // Converts the server's relative seconds into an absolute end time for the handler
                // to count against.
                msgEndTime01 = System.currentTimeMillis() / 1000 + clusterKnotDetail.getNext_left() ;
                Message message = handler.obtainMessage(msg01);
                message.obj = "距本群下次发起剩：";
                // The first tick is sent immediately, so the remaining time appears without
                // waiting one interval.
                handler.sendMessage(message);
            }
        } else {
            // A session is running, so the text shows the current member count and guard votes,
            // and the countdown uses join_left.
            mDataTop.setVisibility(View.VISIBLE);
            mDataText.setVisibility(View.VISIBLE);
            mDataLastTime.setVisibility(View.VISIBLE);
            mDataText.setText("当前人数:" + clusterKnotDetail.getMember_num()+ "    获得守护值:" + clusterKnotDetail.getGuard_votes());
            msgEndTime02 = System.currentTimeMillis() / 1000 + clusterKnotDetail.getJoin_left() ;
            Message message = handler.obtainMessage(msg02);
            message.obj = "本群集结剩余时间：";
            handler.sendMessage(message);
        }
    }

    /**
     * Chooses the main button and the status layout from this group's detail and from the user's
     * current gather. Codes 4 and 5 are cleared first so only the branch chosen below restarts a
     * countdown.
     */
    private void setInvolvedStatus() {
        if(clusterKnotDetail == null) {
            return;
        }

        handler.removeMessages(msg04);
        handler.removeMessages(msg05);
        // This group is free to act when the user has no current gather, or when the current
        // gather has this session's _id. In that case: no users shows start now; a running session
        // shows invite if the user has joined, otherwise join now; an ended session with next_left
        // > 0 hides the button and shows only the join hint; an ended session without a cooldown
        // shows start now.
        if(newGather == null || newGather.getGather() == null || newGather.getGather().get_id() == null || newGather.getGather().get_id().equals(clusterKnotDetail.get_id())) {
            if (clusterKnotDetail.getUserInfo() == null || clusterKnotDetail.getUserInfo().size() == 0) {//未开始
                mInvolved.setVisibility(View.VISIBLE);
                mInvolved.setText(type01);
                mInvolvedLayout.setVisibility(View.GONE);
            }else{
                if (clusterKnotDetail.getJoin_left() > 0) {//本群未结束
                    mInvolved.setVisibility(View.VISIBLE);
                    mInvolvedLayout.setVisibility(View.GONE);
                    if (clusterKnotDetail.getHas_join() != null && clusterKnotDetail.getHas_join().equals("1")) {// 是否已参与 1 已参与
                        mInvolved.setText(type03);
                    } else {
                        mInvolved.setText(type02);
                    }
                }else{
                    if(clusterKnotDetail.getNext_left() > 0) {
                        mInvolved.setVisibility(View.GONE);
                        mInvolvedLayout.setVisibility(View.VISIBLE);
                        mInvolvedStatus.setVisibility(View.GONE);
                        mInvolvedTime.setVisibility(View.GONE);
                        mInvolvedJoin.setVisibility(View.VISIBLE);
                    }else {
                        mInvolved.setVisibility(View.VISIBLE);
                        mInvolved.setText(type01);
                        mInvolvedLayout.setVisibility(View.GONE);
                    }
                }
            }
        }else{
            // The user's gather belongs to another group, so the status layout is shown. The
            // button offers invite only while this group's own session is still running.
            mInvolvedLayout.setVisibility(View.VISIBLE);
            //本群集结进行中时仍可邀请集结
            if (clusterKnotDetail.getUserInfo() != null && clusterKnotDetail.getUserInfo().size() != 0) {
                if (clusterKnotDetail.getJoin_left() > 0) {
                    mInvolved.setVisibility(View.VISIBLE);
                    mInvolved.setText(type04);
                } else {
                    mInvolved.setVisibility(View.GONE);
                }
            } else {
                mInvolved.setVisibility(View.GONE);
            }
            // If the other gather is still running, code 4 counts down its join_left. Otherwise,
            // if a cooldown remains, code 5 counts down next_left. If neither applies, the layout
            // is hidden.
            if(newGather.getGather().getJoin_left() > 0) {
                mInvolvedJoin.setVisibility(View.GONE);
                mInvolvedStatus.setVisibility(View.VISIBLE);
                mInvolvedTime.setVisibility(View.VISIBLE);
                mInvolvedStatus.setText("正在【" + newGather.getGather().getGroup_simple_name() + "】中集结");
                msgEndTime04 = System.currentTimeMillis() / 1000 + newGather.getGather().getJoin_left();
                handler.sendEmptyMessage(msg04);
            }else{
                if(newGather.getGather().getNext_left() > 0) {
                    mInvolvedJoin.setVisibility(View.GONE);
                    mInvolvedStatus.setVisibility(View.VISIBLE);
                    mInvolvedTime.setVisibility(View.VISIBLE);
                    mInvolvedStatus.setText("距离我下次发起/参与集结还需");
                    msgEndTime05 = System.currentTimeMillis() / 1000 + newGather.getGather().getNext_left();
                    handler.sendEmptyMessage(msg05);
                }else {
                    mInvolvedLayout.setVisibility(View.GONE);
                }
            }
        }

    }


    /**
     * The colour span starts at the end of the header, so only the HH:MM:SS part is drawn in the
     * accent colour.
     */
    private void setDataLastTime(String header, long nextLeft) {
        SpannableString spanString = new SpannableString(header + getDataLastTime(nextLeft));
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF488D"));
        spanString.setSpan(span, header.length(), spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDataLastTime.setText(spanString);
    }

    private String getDataLastTime(long nextLeft) {
        // Formats seconds as zero-padded HH:MM:SS. Hours are not wrapped at 24, so 3725 gives
        // 01:02:05 and 90061 gives 25:01:01.
        long hour = nextLeft / 3600;
        String hr = hour >= 10 ? "" + hour : "0" + hour;

        long minute = (nextLeft % 3600) / 60;
        String min = minute >= 10 ? "" + minute : "0" + minute;

        long second = nextLeft % 60;
        String sec = second >= 10 ? "" + second : "0" + second;

        String allTime = hr + ":" + min + ":" + sec;
        return allTime;
    }

    /**
     * 设置 集结任务进度
     */
    private void setAssemblyTask(int taskCount, int countLimit) {
        // Clamps the count into 0 to countLimit, then sets the filled and remaining weights on
        // both bars. For example, 7 against a limit of 5 becomes 5 with weights 5 and 0 and the
        // label "已完成" (done), while 2 against 5 gives weights 2 and 3 and the label "2".
        if (taskCount <= 0) {
            taskCount = 0;
        } else if (taskCount >= countLimit) {
            taskCount = countLimit;
        }
        float layout01LeftWeight = taskCount;
        float layout01RightWeight = countLimit - taskCount;
        float layout02LeftWeight = layout01LeftWeight;
        float layout02RightWeight = layout01RightWeight;
        // The casts require each of these views to sit directly inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mLayout01Left.getLayoutParams();
        layoutParams1.weight = layout01LeftWeight;
        mLayout01Left.setLayoutParams(layoutParams1);
        if (taskCount == countLimit) {
            mLayout01Center.setText("已完成");
        } else {
            mLayout01Center.setText("" + taskCount);
        }

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mLayout01Right.getLayoutParams();
        layoutParams2.weight = layout01RightWeight;
        mLayout01Right.setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) mLayout02Left.getLayoutParams();
        layoutParams5.weight = layout02LeftWeight;
        mLayout02Left.setLayoutParams(layoutParams5);
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) mLayout02Right.getLayoutParams();
        layoutParams6.weight = layout02RightWeight;
        mLayout02Right.setLayoutParams(layoutParams6);
    }

    /**
     * The no-argument Handler binds to the looper of the creating thread, which is the main thread
     * here. Each case recomputes the remaining seconds and, while the value is at least 0, renders
     * it and re-posts itself after MSGTIME. Once the value goes negative, the case reloads from
     * page 1, and the fresh server values restart whichever countdowns apply.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case msg01:
                    // The value turns negative one tick after 00:00:00 is shown. For example, an
                    // end time of 1,000,090 read at 1,000,091 gives -1 and triggers the reload.
                    long value1 = msgEndTime01 - (System.currentTimeMillis() / 1000);
                    if (value1 >= 0) {
                        setDataLastTime((String) msg.obj,value1);
                        Message message1 = handler.obtainMessage(msg01);
                        // Codes 1 and 2 carry their header text in obj, so each re-posted message
                        // copies it forward.
                        message1.obj = msg.obj;
                        handler.sendMessageDelayed(message1, MSGTIME);
                    } else {
                        //刷新页面
                        page = 1;
                        initPageData();
                    }
                    break;
                case msg02:
                    long value2 = msgEndTime02 - (System.currentTimeMillis() / 1000);
                    if (value2 >= 0) {
                        setDataLastTime((String) msg.obj,value2);
                        Message message2 = handler.obtainMessage(msg02);
                        message2.obj = msg.obj;
                        handler.sendMessageDelayed(message2, MSGTIME);
                    } else {
                        //刷新页面
                        page = 1;
                        initPageData();
                    }
                    break;
                case msg04://立即参与 时间 gather的时间
                    long value4 = msgEndTime04 - (System.currentTimeMillis() / 1000);
                    if (value4 >= 0) {
                        mInvolvedTime.setText("剩余时间 " +getDataLastTime(value4));
                        handler.sendEmptyMessageDelayed(msg04,MSGTIME);
                    } else {
                        //刷新页面
                        mInvolvedLayout.setVisibility(View.GONE);
                        page = 1;
                        initPageData();
                    }
                    break;
                case msg05://发起时间 新gather的
                    long value5 = msgEndTime05 - (System.currentTimeMillis() / 1000);
                    if (value5 >= 0) {
                        mInvolvedTime.setText(getDataLastTime(value5));
                        handler.sendEmptyMessageDelayed(msg05,MSGTIME);
                    } else {
                        //刷新页面
                        mInvolvedLayout.setVisibility(View.GONE);
                        page = 1;
                        initPageData();
                    }
                    break;

            }
        }
    };

    /**
     * Asks the server whether the user belongs to this group and continues only when ok is "1";
     * otherwise the server's message is toasted. The cached guardAngle is used if the prefetch has
     * finished; if not, it is fetched with the dialog flag set.
     */
    private void inGroup() {
        Map<String, Object> params = new HashMap<>();
        params.put("starid", mChatInfo.getStarid());
        params.put("gid", mChatInfo.getGid());
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ChatApiService.class).getUserInGroup("https://data.starrank.example/api_app_chat.php?action=get_user_in_group", params), new Observer<ResultOk>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d("ClusterKnotActivity", "onError:" + e.toString());
            }

            @Override
            public void onNext(ResultOk resultOk) {
                if (resultOk.getOk().equals("1")) {
                    if (guardAngle != null) {
                        showGuardAngleDialog();
                    } else {
                        getGuardAngle(true);
                    }
                } else {
                    ToastUtil.toastShortMessage(resultOk.getMsg());
                }
            }
        });
    }

    //守护天使
    private GuardAngle guardAngle;

    /**
     * with_acc and user_id are sent along with the star id. showDialog is true only on the path
     * from inGroup, where the gather action must follow the fetch.
     */
    private void getGuardAngle(boolean showDialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("starid", mChatInfo.getStarid());
        params.put("with_acc", "1");
        params.put("user_id", UserParamSharedPreference.getInstance().getUserId(this));
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ChatApiService.class).getGuardAngle("https://data.starrank.example/api_guard_angle.php?action=get_guard_angle", params), new Observer<GuardAngle>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d("ClusterKnotActivity", "onError:" + e.toString());
            }

            @Override
            public void onNext(GuardAngle guardAngle) {
                ClusterKnotActivity.this.guardAngle = guardAngle;
                if(ClusterKnotActivity.this.guardAngle != null && ClusterKnotActivity.this.guardAngle.getStarInfo() != null) {
                    // Server time minus local time, in seconds. For example, server 1000 against
                    // local 990 gives +10, which isStarActivity adds to the local clock.
                    timeDifference = ClusterKnotActivity.this.guardAngle.getStarInfo().getNow_time() - System.currentTimeMillis()/1000;
                }
                if (showDialog) {
                    showGuardAngleDialog();
                }
            }
        });
    }

    /**
     * Stays 0 until a guard-angle response with starInfo arrives, and isStarActivity returns false
     * until guardAngle is set.
     */
    private long timeDifference = 0;

    /**
     * Despite the name, no dialog is opened here. Users whose VIP flag is not 1 get the video
     * helper set up first. The button label then picks create for start now or join for join now,
     * and any other label does nothing.
     */
    private void showGuardAngleDialog() {
        if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) != 1) {//非VIP
            //初始化广告
            initWatchVideo();
        }
        if (mInvolved.getText().toString().equals(type01)) {
            createWxGather(false);
        } else if (mInvolved.getText().toString().equals(type02)) {
            joinWxGather(false);
        }
    }

    private void createWxGather(boolean startAd) {
        Map<String, Object> params = new HashMap<>();
        params.put("gid", mChatInfo.getGid());
        params.put("starid", mChatInfo.getStarid());
        // The teen-mode state is sent as "1" or "0", and a "0" reply with younger_limit_open 1 is
        // answered with the teen-mode dialog.
        if(TeenModelParam.getInstance().getTeenModelStatus(this)) {
            params.put("younger_limit_open", "1");
        }else{
            params.put("younger_limit_open", "0");
        }
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ChatApiService.class).createWxGather("https://data.starrank.example/api_mobile_star_rank.php?action=create_wx_gather", params), new Observer<ResultOk>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d("ClusterKnotActivity", "onError:" + e.toString());
            }

            @Override
            public void onNext(ResultOk resultOk) {
                // On ok "1" the vote count is stored before coinTaskLog, so the success dialog
                // shows the new value. On "0" without the teen limit, the page reloads and the
                // server message is toasted, falling back to "已有群友发起集结" (a group member already
                // started one). Any other value reloads and toasts "发起集结失败" (start failed).
                if (resultOk.getOk().equals("1")) {
                    guardianResult = resultOk.getGather_rank_star_info().getGroup_gather_vote_times();
                    coinTaskLog(resultOk.getGather_rank_star_info().getIs_vip());
                } else if (resultOk.getOk().equals("0")) {
                    if(resultOk.getYounger_limit_open() == 1 ) {
                        showTeenModelDialog();
                    }else {
                        initPageData();
                        if(resultOk.getMsg() != null) {
                            ToastUtil.toastShortMessage(resultOk.getMsg());
                        }else {
                            ToastUtil.toastShortMessage("已有群友发起集结");//已有发起数据
                        }
                    }
                } else {
                    initPageData();
                    ToastUtil.toastShortMessage("发起集结失败");
                }
            }
        });

    }

    private void joinWxGather(boolean startAd) {
        if (clusterKnotDetail == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Joining targets this group's current session by its _id, so the detail must already be
        // loaded.
        params.put("gatherid", clusterKnotDetail.get_id());
        if(TeenModelParam.getInstance().getTeenModelStatus(this)) {
            params.put("younger_limit_open", "1");
        }else{
            params.put("younger_limit_open", "0");
        }
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ChatApiService.class).joinWxGather("https://data.starrank.example/api_mobile_star_rank.php?action=join_wx_gather", params), new Observer<ResultOk>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d("ClusterKnotActivity", "onError:" + e.toString());
            }

            @Override
            public void onNext(ResultOk resultOk) {
                if (resultOk.getOk().equals("1")) {
                    guardianResult = resultOk.getGather_rank_star_info().getGroup_gather_vote_times();
                    coinTaskLog(resultOk.getGather_rank_star_info().getIs_vip());
                } else {
                    // Only an ok of "0" with the teen limit returns early with the teen-mode
                    // dialog. Every other failure reloads and toasts the server message, or
                    // "发起集结失败" when there is none.
                    if (resultOk.getOk().equals("0")) {
                        if(resultOk.getYounger_limit_open() == 1 ) {
                            showTeenModelDialog();
                            return;
                        }
                    }
                    initPageData();
                    if(resultOk.getMsg() != null) {
                        ToastUtil.toastShortMessage(resultOk.getMsg());
                    }else {
                        ToastUtil.toastShortMessage("发起集结失败");
                    }
                }
            }
        });
    }


    /**
     * Creates the helper once. Later calls return at once, so the callbacks registered here stay
     * the only ones for this activity.
     */
    private void initWatchVideo() {
        if (adVideoHelper != null) {
            return;
        }
        adVideoHelper = new TopOnVideoHelper(this, "YOUR_TOPON_PLACEMENT_ID");
        adVideoHelper.goToWatchVideo(new AdVideoCallBack() {
            @Override
            public void videoNoAd() {
                // The first no-ad report after creation only clears the flag. Any later one tells
                // the user the doubling still succeeded and reports it to the server through
                // setGroupGatherAdStatus.
                if(firstLoadAd) {
                    firstLoadAd = false;
                }else {
                    ToastUtils.show("未获取到视频，仍翻倍成功~");
                    setGroupGatherAdStatus(false);
                }
            }

            @Override
            public void videoAdLoaded() {
                firstLoadAd = false;
            }

            // A finished video reports the ad result, which leads to the doubled success dialog.
            @Override
            public void videoAdPlayEnd() {
                /** 视频播放完成回调*/
                setGroupGatherAdStatus(true);
            }

            // Closing the video opens the error dialog, which offers a retry.
            @Override
            public void videoClose() {
                showLookVideoErrorDialog();
            }
        });
    }

    private void watchVideoFinish() {
        if (gatherType.equals("create")) {
            createWxGather(true);
        } else {
            joinWxGather(true);
        }
    }

    /**
     * Reports the ad result for this group and star. Any response reloads the page; ok "1" then
     * stores the new vote count and shows the doubled success dialog, and anything else toasts the
     * server message or "网络异常，请稍后再试" (network error, try later).
     */
    private void setGroupGatherAdStatus(boolean showDialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("gid", mChatInfo.getGid());
        params.put("starid", mChatInfo.getStarid());
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ChatApiService.class).setGroupGatherAdStatus("https://data.starrank.example/api_mobile_star_rank.php?action=set_group_gather_ad_status", params), new Observer<ResultOk>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d("ClusterKnotActivity", "onError:" + e.toString());
            }

            @Override
            public void onNext(ResultOk resultOk) {
                initPageData();
                if (resultOk.getOk().equals("1")) {
                    guardianResult = resultOk.getGather_rank_star_info().getGroup_gather_vote_times();
                    showLookVideoSuccessDialog();
                } else {
                    ToastUtil.toastShortMessage(resultOk.getMsg() != null ? resultOk.getMsg() : "网络异常，请稍后再试");
                }
            }
        });
    }

    /**
     * The vote count shown by both success dialogs. The create, join and ad-status responses write
     * it just before opening their dialog.
     */
    private int guardianResult = 0;

    /**
     * Reloads the page so the new member and counts show behind the success dialog.
     */
    private void coinTaskLog(int isVip) {
        initPageData();
        showSuccessDialog(isVip);
    }





    /**
     * 集结成功的对话框
     */
    private void showSuccessDialog(int isVip) {
        // guardAngle is set on every path that reaches here through inGroup, because inGroup
        // either uses the cached value or fetches it before continuing. The dialog's active state
        // comes from the server-corrected time window in isStarActivity.
        mSuccessDialog = new ClusterKnotSuccessDialog.Builder(this)
                .setGuardianCount(guardianResult)
                .setIsVip(isVip)
                .setStarInfo(guardAngle.getStarInfo())
                .isActive(isStarActivity())
                .setGatherTimes(gatherTimes)
                .setPositiveButton("去观看视频赚取守护奖励",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                JumpUtil.jump2RewardVideo(ClusterKnotActivity.this,null);
                            }
                        })
                .setNegativeButton("邀请群友集结",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                setShareMessage();
                            }
                        })
                .setNeutralButton("看视频x10倍",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // VIP users never had the helper created in showGuardAngleDialog,
                                // so it is created here before the ad is shown.
                                initWatchVideo();
                                adVideoHelper.videoAdShow();
                            }
                        })
                .create();
        mSuccessDialog.setCanceledOnTouchOutside(false);
        mSuccessDialog.setCancelable(true);
        mSuccessDialog.show();
    }

    private boolean isStarActivity() {
        if (guardAngle != null && guardAngle.getStarInfo() != null) {
            // The window is half-open, with start included and end excluded. Using local time plus
            // timeDifference, a start of 100 and an end of 200 count 100 to 199 as active.
            return (System.currentTimeMillis()/1000 + timeDifference) >= guardAngle.getStarInfo().getActivity_star_time() && (System.currentTimeMillis()/1000 + timeDifference) < guardAngle.getStarInfo().getActivity_end_time();
        } else {
            return false;
        }
    }


    /**
     * Does nothing unless both the detail and the task data are loaded. Otherwise it returns
     * RESULT_OK with the gather count as a string and the star name, then closes, leaving the
     * invitation to the activity that started this one for a result.
     */
    private void setShareMessage() {
        if (clusterKnotDetail == null || clusterTaskNum == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("taskNum", "" + clusterTaskNum.getGather_times());
        intent.putExtra("starName", clusterKnotDetail.getStar().getName());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Shown after a successful ad report, with the doubled vote count and the title "翻倍成功"
     * (doubled successfully).
     */
    private void showLookVideoSuccessDialog() {
        lookVideoSuccessDialog = new LookVideoSuccessDialog.Builder(this)
                .setGuardianCount(guardianResult)
                .setTitle("翻倍成功")
                .setPositiveButton("去观看视频赚取守护奖励",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                JumpUtil.jump2RewardVideo(ClusterKnotActivity.this,null);
                            }
                        })
                .setNegativeButton("邀请群友集结",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                setShareMessage();
                            }
                        })
                .create();
        lookVideoSuccessDialog.setCanceledOnTouchOutside(false);
        lookVideoSuccessDialog.setCancelable(true);
        lookVideoSuccessDialog.show();
    }

    private void showLookVideoErrorDialog() {
        lookVideoErrorDialog = new LookVideoErrorDialog.Builder(this)
                .setPositiveButton("重新看视频",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // A retry is allowed only while this group's session still runs
                                // (join_left not 0). The helper exists here because this dialog is
                                // opened only from its own callback.
                                if(clusterKnotDetail != null && clusterKnotDetail.getJoin_left() != 0) {
                                    adVideoHelper.videoAdShow();
                                }else{
                                    ToastUtil.toastShortMessage("翻倍失败，本次集结已结束~");
                                }
                            }
                        })
                .setNegativeButton("放弃翻倍",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .create();
        lookVideoErrorDialog.setCanceledOnTouchOutside(false);
        lookVideoErrorDialog.setCancelable(true);
        lookVideoErrorDialog.show();
    }


    /**
     * userInfo is captured by the button listener, so the dialog opens the personal center of the
     * member it was built for.
     */
    private void showMemberDialog(UserInfo userInfo) {
        mMemberDialog = new ClusterKnotMemberDialog.Builder(this)
                .setUserInfo(userInfo)
                .setPositiveButton("访问ta的主页",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                JumpUtil.jumpToPersonalCenter(ClusterKnotActivity.this, userInfo.get_id());
                            }
                        })
                .create();
        mMemberDialog.setCanceledOnTouchOutside(false);
        mMemberDialog.setCancelable(true);
        mMemberDialog.show();
    }

    //青少年提示弹框
    private void showTeenModelDialog() {
        // The message includes the teen-mode limit time. The positive button opens the teen-mode
        // page in a browser so the user can switch the mode off.
        teenModelTipDialog = new TeenModelTipDialog.Builder(this)
                .setTitle("青少年模式中")
                .setMessage("青少年模式开启中，打榜和集结功能在" + TeenModelParam.getInstance().getTeenModelLimitTime(this) + "无法使用。")
                .setPositiveButton("关闭青少年模式 >", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        JumpUtil.jumpToBrowserByHttp(context, TeenModelParam.getInstance().getTeenModelUrl(ClusterKnotActivity.this));
                    }
                })
                .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create();
        teenModelTipDialog.setCanceledOnTouchOutside(false);
        teenModelTipDialog.setCancelable(true);
        teenModelTipDialog.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        //重新校验青少年模式
        if (TeenModelParam.jumpTeenModelActivity) {
           TeenModelParam.getInstance().initTeenModelMessage(this,null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every dialog that may still be showing is dismissed so none outlives the activity's
        // window.
        if(mSuccessDialog != null) {
            mSuccessDialog.dismiss();
        }
        if(mMemberDialog != null) {
            mMemberDialog.dismiss();
        }
        if(teenModelTipDialog != null) {
            teenModelTipDialog.dismiss();
        }
        if(lookVideoSuccessDialog != null) {
            lookVideoSuccessDialog.dismiss();
        }
        if(lookVideoErrorDialog != null) {
            lookVideoErrorDialog.dismiss();
        }
        // All four codes are removed so no pending tick renders views or calls initPageData after
        // the activity is gone.
        if(handler != null) {
            handler.removeMessages(msg01);
            handler.removeMessages(msg02);
            handler.removeMessages(msg04);
            handler.removeMessages(msg05);
        }
    }

}
