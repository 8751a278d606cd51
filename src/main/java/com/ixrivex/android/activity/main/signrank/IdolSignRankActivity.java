/*
 * Runs the star sign-in ranking screen. It has a two-page ViewPager (Korea ranking on page 0,
 * Chinese ranking on page 1) with tab labels, a sign-in bar, a share button and a popup for rules
 * and past ranks. Signing in is a chain: a sign button starts a status-check thread, its result
 * reaches doHanderStuff through handler, and that either starts an info-fetch thread or opens a
 * star-picker dialog; a later "sign_for_idol" broadcast starts the sign-write thread. Worker
 * threads write shared preferences before posting, so the handler reads fresh cached state, and
 * the flag field blocks overlapping sign requests.
 */
package com.ixrivex.android.activity.main.signrank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.UserSignForIdolDialog;
import com.ixrivex.android.activity.main.dialog.UserSignSelectIdolDialog;
import com.ixrivex.android.activity.main.profile.ModifyProfileLevel;
import com.ixrivex.android.apis.GetStarSignInListResponse;
import com.ixrivex.android.apis.SignState;
import com.ixrivex.android.apis.UserSignInDetailRequest;
import com.ixrivex.android.apis.UserSignInDetailSetRequest;
import com.ixrivex.android.apis.UserSignInDetailSetResponse;
import com.ixrivex.android.apis.UserSignInInfoRequest;
import com.ixrivex.android.apis.UserSignInInfoResponse;
import com.ixrivex.android.apis.bean.RankVote;
import com.ixrivex.android.apis.bean.IdolRanking;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.PresentStarItemParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.StarSignInListChnSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.StarSignInListKoreaSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserSignInDetailSetSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserSignInInfoSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class IdolSignRankActivity extends BaseActivity {

    private static final String TAG = "IdolSignRankActivity";

    private LinearLayout returnLinearLayout;
    private LinearLayout shareLinearLayout;
    /**
     * Overlay shown while the rules popup is open; it is toggled only through the
     * "set_transparent_visibility" broadcast, which the receiver routes to
     * setTransparentVisibility.
     */
    private LinearLayout transparentLinearLayout;
    private Context context;
    private ImageManager imageManager;
    private IdolSignRankActivityReceiver receiver;
    private ViewPager mViewPager;

    private TextView koreaTextViewOn;
    private TextView koreaTextViewOff;
    private TextView cnTextViewOn;
    private TextView cnTextViewOff;

    private RelativeLayout mRlSignDetail;
    private TextView signTextView;
    private TextView signedTextView;
    private TextView addScoreTipsTextView;
    private ImageView moreIv;

    private static final int PAGE_KOREA_RANK = 0;
    private static final int PAGE_CHN_RANK = 1;
    /**
     * rank, name and finishTime are read by startInitMobshareTask when it builds the share text,
     * so the share click handler must assign all three before it calls that method.
     */
    private int rank;
    private String name;
    /**
     * Launch extra read in onCreate: 2 opens the Chinese page, 1 opens the Korea page, and any
     * other value (including a missing bundle, which leaves it 0) keeps the pager on page 0
     * without touching the tab labels.
     */
    private int from;

    private String finishTime;

    /**
     * Re-entry guard for the sign buttons: set true when a status check starts and reset by every
     * terminal handler case (NOT_SIGN, FAIL, SET_DONE, SET_FAIL, INFO_DONE, INFO_FAIL). HAS_SIGN
     * leaves it set because it chains into the info task, whose result clears it.
     */
    private boolean flag = false;

    /**
     * Message codes posted by the worker threads and dispatched in doHanderStuff; they only need
     * to be distinct from one another.
     */
    private static final int INIT_USER_SIGN_IN_HAS_SIGN = 10410;
    private static final int INIT_USER_SIGN_IN_NOT_SIGN = 10411;
    private static final int INIT_USER_SIGN_IN_FAIL = 10412;
    private static final int INIT_USER_SIGN_IN_SET_DONE = 10413;//签到成功
    private static final int INIT_USER_SIGN_IN_SET_FAIL = 10414;
    private static final int INIT_USER_SIGN_IN_INFO_DONE = 10415;
    private static final int INIT_USER_SIGN_IN_INFO_FAIL = 10416;


    /**
     * Pages are added Korea first and China second, and the tab clicks, onPageSelected and the
     * popup's "from" extra all rely on index 0 meaning Korea and index 1 meaning China.
     */
    private ArrayList<Fragment> pagerItemList = new ArrayList<Fragment>();

    /**
     * Worker threads never touch views; they post result codes through this handler, and it
     * forwards them to doHanderStuff.
     */
    MyHandler handler = new MyHandler(this);

    /**
     * 处理Handler消息
     *
     * @param msg
     */
    public void doHanderStuff(Message msg) {
        // Shared by the success cases that read a parcelable "response" from the message data; the
        // failure cases arrive as empty messages with no data.
        Bundle bundle = null;
        switch (msg.what) {
            case INIT_USER_SIGN_IN_HAS_SIGN:
                Logger.LOG(TAG, ">>>>>>++++++判断是否已签到 - 已签到>>>>>>");


                // The server already reports a sign-in for today, so fetch the full sign-in info
                // for the current home-page star. The sid is used only when the cached star has a
                // name; otherwise 0 is sent.
                int presentStarId = 0;
                StarInfoListItem presentStarItem = PresentStarItemParamSharedPreference.getInstance().getPresentStarItem(context);
                if (presentStarItem != null && presentStarItem.getName() != null) {
                    presentStarId = presentStarItem.getSid();
                }
                String userid = null;
                // A null userid goes into the info request as it stands. The flag stays true until
                // INFO_DONE or INFO_FAIL arrives from the chained task.
                startInitUserSignInInfoDetailDataTask(userid, presentStarId);
                break;
            case INIT_USER_SIGN_IN_NOT_SIGN:
                // Not signed today: release the guard and let the user pick a star. The pick comes
                // back later as a "sign_for_idol" broadcast that starts the write task.
                flag = false;

                Logger.LOG(TAG, ">>>>>>++++++判断是否已签到 - 未签到,弹出明星选择对话框>>>>>>");
                UserSignSelectIdolDialog userSignSelectIdolDialog = new UserSignSelectIdolDialog.Builder(context).create();
                userSignSelectIdolDialog.setFrom(1);
                userSignSelectIdolDialog.show();

                break;

            case INIT_USER_SIGN_IN_FAIL:
                Logger.LOG(TAG, ">>>>>>++++++签到失败>>>>>>");
                flag = false;
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.user_sign_fail));
                break;

            case INIT_USER_SIGN_IN_SET_DONE:
                Logger.LOG(TAG, ">>>>>>++++++执行签到操作成功>>>>>>");
                // The sign write succeeded. The set task has already stored the sign flag and the
                // current time in millis before posting, so the branch below normally reaches
                // signedView; the other branches cover cached values that are missing or stale.
                UserSignForIdolDialog userSignForIdolDialog = new UserSignForIdolDialog.Builder(context).create();

                bundle = msg.getData();
                if (bundle != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra!=null>>>>>");
                    UserSignInDetailSetResponse response = bundle.getParcelable("response");
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>+++++=response !=null>>>>>>");
                        Logger.LOG(TAG, ">>>>>>+++++=response ==" + response);

                        // The popup reads its days, star and reward from a sign-in info.
                        UserSignInInfoResponse signInfo = new UserSignInInfoResponse();
                        // continual_days and starinfo are copied over, and the vote gets an empty
                        // RankVote object so the popup has a non-null value to read.
                        signInfo.continual_days = response.continual_days;
                        signInfo.setStarinfo(response.getStarinfo());
                        signInfo.setVote(new RankVote());
                        userSignForIdolDialog.setSignInfo(signInfo);
                        userSignForIdolDialog.show();

                        boolean userSignIn = UserParamSharedPreference.getInstance().getUserSignIn(context);
                        if (!userSignIn) {
                            Logger.LOG(TAG, ">>>>>>++++++用户没有签到>>>>>>");
                            signView();
                            addScoreTipsTextView.setText("签到增长爱豆积分，提升自身等级");
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++用户已签到>>>>>>");
                            String userSignInTime = UserParamSharedPreference.getInstance().getUserSignInTime(context);
                            if (userSignInTime != null && !userSignInTime.equalsIgnoreCase("") && !userSignInTime.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++userSignInTime !=null>>>>>>");
                                // The stored time is parsed as a millisecond timestamp. A value
                                // that does not parse as a long throws NumberFormatException here
                                // on the handler's thread.
                                boolean today = StringUtil.isToday(Long.parseLong(userSignInTime), System.currentTimeMillis());
                                if (today) {
                                    Logger.LOG(TAG, ">>>>>>++++++日期数据没有跨天>>>>>>");
                                    signedView();
                                    if (response != null) {
                                        if (response.getStarinfo() != null) {
                                            // The tip is built from the star name plus the score
                                            // awarded by this sign-in, and highlightForNum styles
                                            // it for the text view.
                                            String signedText = "今日已为" + response.getStarinfo().getName() + "增加 " + response.getScore() + " 积分";
                                            SpannableStringBuilder style = StringUtil.highlightForNum(signedText);
                                            addScoreTipsTextView.setText(style);
                                        }
                                    }
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++日期数据已跨天>>>>>>");
                                    signView();
                                    addScoreTipsTextView.setText("签到增长爱豆积分，提升自身等级");
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++userSignInTime ==null>>>>>>");
                                signView();
                                addScoreTipsTextView.setText("签到增长爱豆积分，提升自身等级");
                            }
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>+++++=response ==null>>>>>>");
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra==null>>>>>");
                }

                // Sent on every SET_DONE, even when the bundle or response was missing, so
                // listeners can refresh the ranking data after a successful write.
                context.sendBroadcast(new Intent("update_rank_data"));//发送更新界面的广播
                flag = false;


                break;

            case INIT_USER_SIGN_IN_SET_FAIL:
                Logger.LOG(TAG, ">>>>>>++++++执行签到操作失败>>>>>>");
                flag = false;
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.user_sign_fail));
                break;

            case INIT_USER_SIGN_IN_INFO_DONE:
                Logger.LOG(TAG, ">>>>>>++++++获取用户签到信息成功>>>>>>");
                // The info fetch succeeded. Show the sign-in popup with the server's data, then
                // rebuild the sign bar from the cached flag and time, using the same rules as the
                // SET_DONE case.
                UserSignForIdolDialog userSignForIdolDialog3 = new UserSignForIdolDialog.Builder(context).create();

                bundle = msg.getData();
                if (bundle != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                    UserSignInInfoResponse response = bundle.getParcelable("response");
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++response !=null>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++++++++response ==" + response);

                        userSignForIdolDialog3.setSignInfo(response);
                        userSignForIdolDialog3.show();

                        // The status-check task set this flag to true before posting HAS_SIGN, so
                        // the normal path is signed. It shows the signed view only if the stored
                        // sign time also falls on today.
                        boolean userSignIn = UserParamSharedPreference.getInstance().getUserSignIn(context);
                        if (!userSignIn) {
                            Logger.LOG(TAG, ">>>>>>++++++用户没有签到>>>>>>");
                            signView();
                            addScoreTipsTextView.setText("签到增长爱豆积分，提升自身等级");
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++用户已签到>>>>>>");
                            String userSignInTime = UserParamSharedPreference.getInstance().getUserSignInTime(context);
                            if (userSignInTime != null && !userSignInTime.equalsIgnoreCase("") && !userSignInTime.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++userSignInTime !=null>>>>>>");
                                boolean today = StringUtil.isToday(Long.parseLong(userSignInTime), System.currentTimeMillis());
                                if (today) {
                                    Logger.LOG(TAG, ">>>>>>++++++日期数据没有跨天>>>>>>");
                                    signedView();
                                    if (response.getStarinfo() != null) {
                                        String signedText = "今日已为" + response.getStarinfo().getName() + "增加 " + response.getScore() + " 积分";
                                        SpannableStringBuilder style = StringUtil.highlightForNum(signedText);
                                        addScoreTipsTextView.setText(style);
                                    }
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++日期数据已跨天>>>>>>");
                                    signView();
                                    addScoreTipsTextView.setText("签到增长爱豆积分，提升自身等级");
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++userSignInTime ==null>>>>>>");
                                signView();
                                addScoreTipsTextView.setText("签到增长爱豆积分，提升自身等级");
                            }
                        }

                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++response ==null>>>>>>");
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
                // Ends the HAS_SIGN → info chain, so the sign buttons respond again.
                flag = false;
                break;


            case INIT_USER_SIGN_IN_INFO_FAIL:
                Logger.LOG(TAG, ">>>>>>++++++获取用户签到信息失败>>>>>>");
                flag = false;
                // Uses a different error string from the sign failures so the user can tell a
                // failed info fetch from a failed sign-in.
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.user_sign_info_fail));
                break;
        }

    }

    /**
     * Dispatches each message to the activity passed in at construction. Everything that touches
     * views runs from doHanderStuff rather than from the worker threads.
     */
    private static class MyHandler extends WeakReferenceHandler<IdolSignRankActivity> {

        public MyHandler(IdolSignRankActivity reference) {
            super(reference);
        }

        @Override
        protected void handleMessage(IdolSignRankActivity reference, Message msg) {
            reference.doHanderStuff(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title request must come before setContentView, which the platform requires for
        // requestWindowFeature.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_idol_sign_rank);
        context = IdolSignRankActivity.this;
        imageManager = IdolApplication.getImageLoader();
        IdolApplicationManager.getInstance().addActivity(this);
        //-----------------------------------------------------------
        Bundle bundle = getIntent().getExtras();
        // from must be read before initView runs, because initView uses it to choose the starting
        // tab.
        if (bundle != null) {
            from = bundle.getInt("from");
            Logger.LOG(TAG, ">>>>>>++++++from==>>>" + from);
        } else {
            Logger.LOG(TAG, ">>>>>>++++++bundle==null>>>");
        }
        //-----------------------------------------------------------
        initView();
        setClickEvent();
        //-----------------------------------------------------------
        if (UserFollowParamSharedPreference.getInstance().cotainopenIdol()) {//有公测明星
            Logger.LOG(TAG, ">>>>>>++++++containopenIdol>>>>>>");
            // The share button is shown only if the followed stars include an open one and either
            // the user has signed in, or the cached home-page star has open == 0. A missing
            // home-page star counts as not open.
            boolean containopenIdol = true;
            StarInfoListItem presentStarItem = PresentStarItemParamSharedPreference.getInstance().getPresentStarItem(context);
            if (presentStarItem != null) {
                int open = presentStarItem.getOpen();
                if (open == 0) {
                    containopenIdol = true;
                } else {
                    containopenIdol = false;
                }
            } else {
                containopenIdol = false;
            }
            Logger.LOG(TAG, ">>>>>>++++++UserParamSharedPreference.getInstance().getUserSignIn ==" + UserParamSharedPreference.getInstance().getUserSignIn(context));
            Logger.LOG(TAG, ">>>>>>++++++containopenIdol flag==" + containopenIdol);
            // Example: user not signed in, and the home star's getOpen() returns 0 →
            // containopenIdol is true → visible. Same user but getOpen() returns 1 → invisible.
            if (UserParamSharedPreference.getInstance().getUserSignIn(context) || containopenIdol) {
                shareLinearLayout.setVisibility(View.VISIBLE);
            } else {
                shareLinearLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            Logger.LOG(TAG, ">>>>>>++++++!containopenIdol>>>>>>");
            shareLinearLayout.setVisibility(View.INVISIBLE);
        }

        // Runs after initView, because it writes to the sign bar views that initView looks up.
        initSignModule();

    }

    /**
     * Looks up all views, registers the broadcast receiver, builds the pager and selects the
     * starting tab. onDestroy unregisters the receiver registered here.
     */
    private void initView() {
        returnLinearLayout = (LinearLayout) this.findViewById(R.id.ll_actionbar_return);
        shareLinearLayout = (LinearLayout) this.findViewById(R.id.ll_share);
        transparentLinearLayout = (LinearLayout) this.findViewById(R.id.ll_transparent);
        mViewPager = (ViewPager) this.findViewById(R.id.viewpager);

        mRlSignDetail = (RelativeLayout) findViewById(R.id.rl_sign);
        signTextView = (TextView) findViewById(R.id.tv_sign);
        signedTextView = (TextView) findViewById(R.id.tv_signed);
        addScoreTipsTextView = (TextView) findViewById(R.id.tv_addscore);
        moreIv = (ImageView) findViewById(R.id.iv_more);

        koreaTextViewOn = (TextView) this.findViewById(R.id.tv_navigator_korea_on);
        koreaTextViewOff = (TextView) this.findViewById(R.id.tv_navigator_korea_off);
        cnTextViewOn = (TextView) this.findViewById(R.id.tv_navigator_cn_on);
        cnTextViewOff = (TextView) this.findViewById(R.id.tv_navigator_cn_off);

        // "activity_finish" closes the screen, "sign_for_idol" starts the sign write, and
        // "set_transparent_visibility" toggles the overlay.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("activity_finish");
        intentFilter.addAction("sign_for_idol");
        intentFilter.addAction("set_transparent_visibility");
        receiver = new IdolSignRankActivityReceiver();
        registerReceiver(receiver, intentFilter);

        IdolSignRankActivityChinaFragment idolSignRankActivityChinaFragment = new IdolSignRankActivityChinaFragment();
        IdolSignRankActivityKoreaFragment idolSignRankActivityKoreaFragment = new IdolSignRankActivityKoreaFragment();
        pagerItemList.add(idolSignRankActivityKoreaFragment);
        pagerItemList.add(idolSignRankActivityChinaFragment);

        // The adapter reads pagerItemList directly, so the fragments must be added before it is
        // set.
        this.mViewPager.setAdapter(new ViewpagerFragmentPagerAdapter(getSupportFragmentManager()));

        // With from == 0 (no extra), neither branch runs, and the tab labels keep the visibility
        // set in the layout.
        if (from == 2) {
            changeToCnView();
        } else if (from == 1) {
            changeToKoreaView();
        }

        // 对ViewPager页面切换的监听
        this.mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Keeps the tab labels in step when the user swipes instead of tapping a tab.
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int page) {
                if (page == 0) {
                    changeToKoreaView();
                } else if (page == 1) {
                    changeToCnView();
                }
            }
        });

    }

    private void setClickEvent() {
        // Only closes this activity; nothing is saved.
        returnLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }

        });
        // Works out the countdown and the star's current rank, then opens a share sheet for each
        // ranking entry whose star name matches, case-insensitively.
        shareLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                UIHelper.ToastMessage(context, "邀请朋友签到，提升爱豆名次");

                // getRankFinishTime returns the whole days left in the week, or -1 on Sunday, when
                // the countdown drops to hours or minutes.
                int finshDayNum = getRankFinishTime();
                if (finshDayNum != -1) {
                    finishTime = finshDayNum + "天";
                } else {
                    // Sunday case. At 15:20, hour = 24 - 15 = 9, so the value is 9 plus an hour
                    // suffix. At 23:40, hour = 1, so it switches to minutes: 60 - 40 = 20 plus a
                    // minute suffix. HOUR_OF_DAY runs 0–23, so hour is always 1–24.
                    Calendar cal = Calendar.getInstance();
                    // get the hour value
                    int hour = 24 - cal.get(Calendar.HOUR_OF_DAY);


                    if (hour > 1) {
                        Logger.LOG(TAG, "结束时间小时：" + hour);
                        finishTime = hour + "小时";
                    } else if (hour == 1) {
                        int minute = 60 - cal.get(Calendar.MINUTE);
                        Logger.LOG(TAG, "结束时间分钟：" + minute);
                        finishTime = minute + "分钟";
                    }
                }

                // This local shadows the request guard field; it holds the cached sign-in state
                // only.
                boolean flag = false;
                flag = UserParamSharedPreference.getInstance().getUserSignIn(context);
                if (!flag) {
                    Logger.LOG(TAG, ">>>>>>++++++用户未签到>>>>>>");

                    //-----------------------------------
                    //获取主页明星数据
                    StarInfoListItem presentStarItem = PresentStarItemParamSharedPreference.getInstance().getPresentStarItem(context);
                    // Without a cached star name, name keeps its previous value, which may be
                    // null; in that case the null checks in both loops stop any match.
                    if (presentStarItem != null && presentStarItem.getName() != null) {
                        name = presentStarItem.getName();

                        Logger.LOG(TAG, "缓存的主页明星： " + name);
                    }
                    //-----------------------------------
                    GetStarSignInListResponse responseKorea = StarSignInListKoreaSharedPreference.getInstance().getStarSignInListKoreaResponse(context);
                    // Stays 0 if no list contains the star, and rank is set to it after both
                    // scans.
                    int rankTemp = 0;
                    if (responseKorea != null) {
                        Logger.LOG(TAG, "韩流签到排行榜 responseKorea != null");
                        IdolRanking[] list = responseKorea.list;
                        // Each matching entry sets rank before the share call, because the share
                        // text reads the rank field.
                        for (int i = 0; i < list.length; i++) {

                            String mname = list[i].getStarinfo().getName();
                            if (name != null && name.equalsIgnoreCase(mname)) {
                                rank = rankTemp = list[i].getRank();
                                try {
                                    //生成分享内容
                                    startInitMobshareTask(list[i].getStarinfo().getLogo_img(), responseKorea.web_url);
                                    Logger.LOG(TAG, "韩流签到排行榜 startInitMobshareTask...");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        Logger.LOG(TAG, "韩流签到排行榜 responseKorea == null");
                    }

                    // Scanned after the Korea list, so a match here overwrites a Korea rank and
                    // opens a second share sheet.
                    GetStarSignInListResponse responseChn = StarSignInListChnSharedPreference.getInstance().getStarSignInListChnResponse(context);
                    if (responseChn != null) {
                        Logger.LOG(TAG, "华语签到排行榜 responseKorea != null");
                        IdolRanking[] list = responseChn.list;
                        for (int i = 0; i < list.length; i++) {
                            String mname = list[i].getStarinfo().getName();
                            if (name != null && name.equalsIgnoreCase(mname)) {
                                // rank is assigned before the share call, as startInitMobshareTask
                                // reads it.
                                rank = rankTemp = list[i].getRank();
                                //生成分享内容
                                startInitMobshareTask(list[i].getStarinfo().getLogo_img(), responseChn.web_url);
                                Logger.LOG(TAG, "华语签到排行榜 startInitMobshareTask...");
                            }
                        }
                    } else {
                        Logger.LOG(TAG, "华语签到排行榜 responseKorea == null");
                    }

                    // Re-syncs rank with the last match. If there was no match, this resets it to
                    // 0.
                    rank = rankTemp;
                    Logger.LOG(TAG, "用户未签到，主页明星签到排名：" + rank + "姓名：" + name);

                } else {
                    Logger.LOG(TAG, ">>>>>>++++++用户已签到>>>>>>");

                    int rankTemp = 0;

                    GetStarSignInListResponse getStarSignInListResponse = null;

                    // The cached info response is preferred; the cached sign-write response is the
                    // fallback. Each supplies both the star name and the ranking type.
                    UserSignInInfoResponse userSignInInfoResponse = UserSignInInfoSharedPreference.getInstance().getUserSignInInfoResponse(context);
                    if (userSignInInfoResponse != null && userSignInInfoResponse.getStarinfo() != null) {
                        name = userSignInInfoResponse.getStarinfo().getName();
                        rankTemp = userSignInInfoResponse.getRank_type();
                    } else {
                        UserSignInDetailSetResponse userSignInInfoResponseTemp = UserSignInDetailSetSharedPreference.getInstance().getUserSignInInfoResponse(context);
                        if (userSignInInfoResponseTemp != null && userSignInInfoResponseTemp.getStarinfo() != null) {
                            name = userSignInInfoResponseTemp.getStarinfo().getName();
                            rankTemp = userSignInInfoResponseTemp.getRank_type();
                        }
                    }
                    //获取当前签到的明星的排名
                    if (rankTemp == 2) {//china
                        // rank_type 2 selects the cached Chinese list and 1 the Korea list. Any
                        // other value leaves the list null and falls through to the "no ranking"
                        // toast.
                        getStarSignInListResponse = StarSignInListChnSharedPreference.getInstance().getStarSignInListChnResponse(context);
                    } else if (rankTemp == 1) {
                        getStarSignInListResponse = StarSignInListKoreaSharedPreference.getInstance().getStarSignInListKoreaResponse(context);
                    }
                    if (getStarSignInListResponse != null) {
                        IdolRanking[] list1 = getStarSignInListResponse.list;
                        for (int i = 0; i < list1.length; i++) {
                            String mname = list1[i].getStarinfo().getName();
                            // Unlike the unsigned branch, name is not null-checked here, so it
                            // relies on one of the cached responses having supplied it.
                            if (name.equalsIgnoreCase(mname)) {
                                rank = list1[i].getRank();
                                //生成分享内容
                                startInitMobshareTask(list1[i].getStarinfo().getLogo_img(), getStarSignInListResponse.web_url);
                                Logger.LOG(TAG, "用户已签到 startInitMobshareTask...");
                            }
                        }

                    } else {
                        // Reached when the ranking type is neither 1 nor 2, or when the chosen
                        // list has no cache yet.
                        UIHelper.ToastMessage(context, "没有排行信息，暂时不能拉票~");
                    }
                }
            }
        });

        // The "on" and "off" labels for each region sit in the same place with only one visible at
        // a time, so both get the same listener.
        koreaTextViewOn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Logger.LOG(TAG, "koreaSignRelativeLayout onClick>>");

                changeToKoreaView();
                mViewPager.setCurrentItem(0);
            }
        });
        koreaTextViewOff.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Logger.LOG(TAG, "koreaSignRelativeLayout onClick>>");

                changeToKoreaView();
                mViewPager.setCurrentItem(0);
            }
        });
        cnTextViewOn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Logger.LOG(TAG, "cnSignRelativeLayout onClick>>");

                changeToCnView();
                mViewPager.setCurrentItem(1);
            }
        });
        cnTextViewOff.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Logger.LOG(TAG, "cnSignRelativeLayout onClick>>");

                changeToCnView();
                mViewPager.setCurrentItem(1);
            }
        });

        // Ignores taps while a request is in flight. It checks the network before setting the
        // guard, so an offline tap leaves the guard clear.
        signTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag) {
                    return;
                }
                if (IdolUtil.checkNet(context)) {
                    flag = true;
                    startInitUserSignInDetailDataTask();
                } else {
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
        // Same behaviour as the sign button: even after signing, a tap re-runs the status check,
        // which leads to the info popup.
        signedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag) {
                    return;
                }
                if (IdolUtil.checkNet(context)) {
                    flag = true;
                    startInitUserSignInDetailDataTask();
                } else {
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
        // Raises the overlay before the popup opens. The popup's dismiss listener sends the
        // matching hide broadcast.
        addScoreTipsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, "moreImageView onclik>>>");
                Intent intent = new Intent();
                intent.putExtra("visibility", true);
                intent.setAction("set_transparent_visibility");
                context.sendBroadcast(intent);
                showPopupWindow(moreIv);
            }
        });
        moreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, "moreImageView onclik>>>");
                Intent intent = new Intent();
                intent.putExtra("visibility", true);
                intent.setAction("set_transparent_visibility");
                context.sendBroadcast(intent);
                showPopupWindow(moreIv);
            }
        });
    }

    /**
     * Updates the labels and moves the pager to page 0. When called from onPageSelected, the pager
     * is already on that page.
     */
    private void changeToKoreaView() {

        koreaTextViewOn.setVisibility(View.VISIBLE);
        koreaTextViewOff.setVisibility(View.INVISIBLE);

        cnTextViewOn.setVisibility(View.INVISIBLE);
        cnTextViewOff.setVisibility(View.VISIBLE);
        mViewPager.setCurrentItem(0);
    }

    private void changeToCnView() {
        koreaTextViewOn.setVisibility(View.INVISIBLE);
        koreaTextViewOff.setVisibility(View.VISIBLE);

        cnTextViewOn.setVisibility(View.VISIBLE);
        cnTextViewOff.setVisibility(View.INVISIBLE);
        mViewPager.setCurrentItem(1);
    }


    /**
     * The sign and signed labels are mutually exclusive; exactly one is visible after either of
     * these methods runs.
     */
    private void signView() {
        signTextView.setVisibility(View.VISIBLE);
        signedTextView.setVisibility(View.INVISIBLE);
    }

    private void signedView() {
        signTextView.setVisibility(View.INVISIBLE);
        signedTextView.setVisibility(View.VISIBLE);

    }

    /**
     * Rebuilds the sign bar from cached preferences only, with no network call. It is public and
     * reads views, so it must run after initView.
     */
    public void initSignModule() {
        //初始化关注面板
        List<UserFollow> listData = UserFollowParamSharedPreference.getInstance().getUserFollow(context);
        // With a null or empty follow list, the sign bar keeps its layout visibility. Otherwise it
        // is shown only when at least one followed star has open == 0.
        if (listData != null && listData.size() > 0) {
            List<UserFollow> listtemptlist = new ArrayList<>();
            for (int i = 0; i < listData.size(); i++) {
                if (listData.get(i).getStarinfo().getOpen() == 0) {
                    listtemptlist.add(listData.get(i));
                }
            }
            if (listtemptlist.size() <= 0) {
                mRlSignDetail.setVisibility(View.GONE);
            } else {
                mRlSignDetail.setVisibility(View.VISIBLE);
            }
        }

        // Local shadow of the guard field, holding the cached sign-in state.
        boolean flag = false;
        flag = UserParamSharedPreference.getInstance().getUserSignIn(context);
        if (!flag) {
            Logger.LOG(TAG, "本地缓存用户未签到");
            signView();
            addScoreTipsTextView.setText("签到增长爱豆积分，提升自身等级");
        } else {
            Logger.LOG(TAG, "本地缓存用户已签到");
            String userSignInTime = UserParamSharedPreference.getInstance().getUserSignInTime(context);
            // An empty string or the literal "null" counts as no stored time. Example: flag true
            // but time "null" → sign view with the default tip.
            if (userSignInTime != null && !userSignInTime.equalsIgnoreCase("") && !userSignInTime.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++userSignInTime !=null>>>>>>");
                // A cached sign-in counts only if its time falls on the current day; yesterday's
                // sign-in shows the sign button again.
                boolean today = StringUtil.isToday(Long.parseLong(userSignInTime), System.currentTimeMillis());
                if (today) {
                    Logger.LOG(TAG, ">>>>>>++++++日期数据没有跨天>>>>>>");
                    signedView();

                    // The cached info response is preferred for the tip text. The cached
                    // sign-write response is the fallback, and if neither has a star the tip keeps
                    // its current text.
                    UserSignInInfoResponse userSignInInfoResponse = UserSignInInfoSharedPreference.getInstance().getUserSignInInfoResponse(context);
                    if (userSignInInfoResponse != null && userSignInInfoResponse.getStarinfo() != null) {
                        String signedText = "今日已为" + userSignInInfoResponse.getStarinfo().getName() + "增加 " + userSignInInfoResponse.getScore() + " 积分";
                        SpannableStringBuilder style = StringUtil.highlightForNum(signedText);
                        addScoreTipsTextView.setText(style);
                    } else {
                        UserSignInDetailSetResponse userSignInInfoResponseTemp = UserSignInDetailSetSharedPreference.getInstance().getUserSignInInfoResponse(context);
                        if (userSignInInfoResponseTemp != null) {
                            if (userSignInInfoResponseTemp.getStarinfo() != null) {
                                String signedText = "今日已为" + userSignInInfoResponseTemp.getStarinfo().getName() + "增加 " + userSignInInfoResponseTemp.getScore() + " 积分";
                                SpannableStringBuilder style = StringUtil.highlightForNum(signedText);
                                addScoreTipsTextView.setText(style);

                            }
                        }
                    }
                } else {
                    signView();
                    addScoreTipsTextView.setText("签到增长爱豆积分，提升自身等级");
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++userSignInTime ==null>>>>>>");
                signView();
                addScoreTipsTextView.setText("签到增长爱豆积分，提升自身等级");
            }
        }
    }

    /**
     * Uses Calendar.DAY_OF_WEEK, where Sunday is 1 and Saturday is 7. Monday gives 7, Saturday
     * gives 2, and Sunday gives -1, which tells the caller to switch to an hour or minute
     * countdown.
     */
    private int getRankFinishTime() {
        Calendar cal = Calendar.getInstance();
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        Logger.LOG(TAG, "当前系统时间星期：" + dayOfWeek);

        int finishTime = 0;
        if (dayOfWeek == 2) {
            finishTime = 7;
        } else if (dayOfWeek == 3) {
            finishTime = 6;
        } else if (dayOfWeek == 4) {
            finishTime = 5;
        } else if (dayOfWeek == 5) {
            finishTime = 4;
        } else if (dayOfWeek == 6) {
            finishTime = 3;
        } else if (dayOfWeek == 7) {
            finishTime = 2;
        } else if (dayOfWeek == 1) {
            finishTime = -1;
        }
        return finishTime;
    }

    /**
     * Inflates the rules/previous-ranks menu and anchors it below the given view. Each item starts
     * an activity and then dismisses the popup, and dismissing hides the overlay again.
     */
    private void showPopupWindow(View view) {

        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(R.layout.idol_sign_rank_pre_rule_dialog, null);

        LinearLayout ruleLinearLayout = (LinearLayout) contentView.findViewById(R.id.ll_rank_rule);
        LinearLayout previousLinearLayout = (LinearLayout) contentView.findViewById(R.id.ll_pre_rank);

        // Created focusable, so it takes input while shown.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Opens the level screen with defaultPager 1. NEW_TASK is set because the start goes
        // through the stored context.
        ruleLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, ModifyProfileLevel.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putInt("defaultPager", 1);
                intent.putExtras(bundle);
                context.startActivity(intent);
                popupWindow.dismiss();
            }
        });

        previousLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, IdolSignRankPreviousActivity.class);
                Bundle bundle = new Bundle();
                // Maps the pager index back to this activity's own "from" convention: page 1 → 2
                // (Chinese), otherwise 1 (Korea).
                if (mViewPager.getCurrentItem() == 1) {
                    bundle.putInt("from", 2);
                } else {
                    bundle.putInt("from", 1);
                }
                intent.putExtras(bundle);
                context.startActivity(intent);
                popupWindow.dismiss();
            }
        });

        // A non-null background is what lets the popup close on an outside touch on older platform
        // versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Runs on every way the popup closes, including the item clicks, so the overlay never
        // stays up after the popup is gone.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Logger.LOG(TAG, "popupWindow disimis>>>");
                Intent intent = new Intent();
                intent.putExtra("visibility", false);
                intent.setAction("set_transparent_visibility");
                context.sendBroadcast(intent);
            }
        });

        //沿着指定的view下侧弹出
        popupWindow.showAsDropDown(view);
    }


    /**
     * Common Function
     */

    public void startInitUserSignInDetailDataTask() {
        // Step one of the sign chain. The thread's result comes back as HAS_SIGN, NOT_SIGN or
        // FAIL.
        Logger.LOG(TAG, "是否签到>>>>>");
        new InitGetUserSignInDetailDataTask().start();
    }

    public void startInitUserSignInDetailSetDataTask(int starid) {
        // Started by the "sign_for_idol" broadcast. Its result comes back as SET_DONE or SET_FAIL.
        Logger.LOG(TAG, "签到,写入>>>>>");
        new InitGetUserSignInDetailSetDataTask(starid).start();
    }

    public void startInitUserSignInInfoDetailDataTask(String userid, int starid) {
        // Started from the HAS_SIGN case. Its result comes back as INFO_DONE or INFO_FAIL.
        Logger.LOG(TAG, "读取签到信息>>>>>");
        new InitGetUserSignInInfoDetailDataTask(userid, starid).start();
    }
    /**
     * Life cycle
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver that initView registered. Any exception, for example from a
        // second unregister, is swallowed.
        super.onDestroy();
        try {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
        } catch (Exception e) {
        }
    }

    /**
     * true shows the overlay; false makes it INVISIBLE, which keeps its layout space.
     */
    private void setTransparentVisibility(boolean flag) {
        if (flag) {
            transparentLinearLayout.setVisibility(View.VISIBLE);
        } else {
            transparentLinearLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void startInitMobshareTask(String logo_img, String web_url) {
        // An empty or null share URL falls back to a fixed default address.
        if (TextUtils.isEmpty(web_url)) {
            web_url = "http://share.example/app.html";
        }
        if (IdolUtil.checkNet(context)) {
            // The message is built from the name, rank and finishTime fields at call time, so
            // callers must set them first. Without a network connection only a toast is shown.
            ShareSdkManager.showShare(IdolSignRankActivity.this, "【爱豆人气大赛】" + name + "当前排第" + rank
                    + "，排名在慢慢下降，后面的爱豆要追上来了， 快来签到投票，比赛只剩" + finishTime + "！", "投票流程：下载爱豆APP-登录-首页签到-投票成功 ",
                    logo_img, web_url
            );
        } else {
            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
        }
    }

    /**
     * Inner, non-static receiver, so finish() and the task starters act on this activity. Actions
     * are compared case-insensitively.
     */
    class IdolSignRankActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("activity_finish")) {
                finish();
            } else if (intent.getAction().equalsIgnoreCase("set_transparent_visibility")) {
                boolean visibility = intent.getBooleanExtra("visibility", false);
                setTransparentVisibility(visibility);
            } else if (intent.getAction().equalsIgnoreCase("sign_for_idol")) {
                // A missing starid extra defaults to 0, which is passed to the write task as it
                // stands.
                int starid = intent.getIntExtra("starid", 0);
                startInitUserSignInDetailSetDataTask(starid);

            }
        }

    }

    public class ViewpagerFragmentPagerAdapter extends FragmentPagerAdapter {

        public ViewpagerFragmentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // The page count follows the list, currently two.
            return pagerItemList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Out-of-range positions fall back to the first fragment instead of throwing.
            Fragment ret = null;
            if (position < pagerItemList.size()) {
                ret = pagerItemList.get(position);
            } else {
                ret = pagerItemList.get(0);
            }
            return ret;
        }
    }

    /**
     * Inner Class
     */


    class InitGetUserSignInInfoDetailDataTask extends Thread {
        /**
         * The userid setter only matters before start(); run() reads the field once when it builds
         * the request.
         */
        private String userid;
        private int starid;

        public String getUserid() {
            return this.userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public InitGetUserSignInInfoDetailDataTask(String userid, int starid) {
            this.userid = userid;
            this.starid = starid;
        }

        @Override
        public void run() {
            super.run();
            // The channel id, IMEI and MAC are read from the application context for every
            // request. The same three values prefix all three request types.
            String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + chanelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            Logger.LOG(TAG, ">>>>>++++++starid ==" + starid);
            Logger.LOG(TAG, ">>>>>++++++userid ==" + userid);
            UserSignInInfoRequest request = new UserSignInInfoRequest.Builder(chanelId, imei, mac, userid, starid).create();
            RestHttpUtil.getInstance(context).request(request, new ResponseListener<UserSignInInfoResponse>() {
                @Override
                public void onComplete(UserSignInInfoResponse response) {
                    Logger.LOG(TAG, ">>>>>>++++++UserSignInInfoResponse ==" + response);
                    if (null != response) {
                        Logger.LOG(TAG, ">>>>>>++++++response !=null>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++response ==" + response);

                        // The message is posted before the preference write and the broadcast, so
                        // the handler may run while the cache still holds the previous response.
                        Message msgMessage = Message.obtain();
                        msgMessage.what = INIT_USER_SIGN_IN_INFO_DONE;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("response", response);
                        msgMessage.setData(bundle);
                        handler.sendMessage(msgMessage);
                        UserSignInInfoSharedPreference.getInstance().setUserSignInInfoResponse(context, response);

                        // Reuses the message's bundle as intent extras, so receivers get the same
                        // "response" parcelable plus signed = true.
                        Intent intent = new Intent();
                        intent.setAction("update_sign_button_state_koear");
                        intent.putExtra("signed", true);
                        intent.putExtras(bundle);
                        context.sendBroadcast(intent);

                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++response ==null>>>>>>");
                        handler.sendEmptyMessage(INIT_USER_SIGN_IN_INFO_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>++++++onRestException ==" + e.toString());
                    handler.sendEmptyMessage(INIT_USER_SIGN_IN_INFO_FAIL);
                }
            });
        }
    }

    class InitGetUserSignInDetailSetDataTask extends Thread {
        /**
         * The star the user picked in the selection dialog, as delivered by the "sign_for_idol"
         * broadcast.
         */
        private int starid;

        public InitGetUserSignInDetailSetDataTask(int starid) {
            this.starid = starid;
        }

        @Override
        public void run() {
            super.run();
            String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + chanelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            Logger.LOG(TAG, ">>>>>++++++starid ==" + starid);
            // The builder's last argument is passed as null.
            UserSignInDetailSetRequest request = new UserSignInDetailSetRequest.Builder(chanelId, imei, mac, starid,
                    null).create();
            RestHttpUtil.getInstance(context).request(request, new ResponseListener<UserSignInDetailSetResponse>() {
                @Override
                public void onComplete(UserSignInDetailSetResponse response) {
                    Logger.LOG(TAG, ">>>>>>++++++UserSignInDetailSetResponse ==" + response);
                    if (null != response) {
                        Logger.LOG(TAG, ">>>>>>++++++response !=null>>>>>>");

                        int alldays = response.alldays;
                        int continual_days = response.continual_days;
                        String last_day = response.last_day;
                        int next_score = response.next_score;
                        int rank = response.rank;
                        int score = response.score;

                        Logger.LOG(TAG, ">>>>>>++++++response ==" + response);
                        Logger.LOG(TAG, ">>>>>>++++++alldays ==" + alldays);
                        Logger.LOG(TAG, ">>>>>>++++++continual_days ==" + continual_days);
                        Logger.LOG(TAG, ">>>>>>++++++last_day ==" + last_day);
                        Logger.LOG(TAG, ">>>>>>++++++next_score ==" + next_score);
                        Logger.LOG(TAG, ">>>>>>++++++rank ==" + rank);
                        Logger.LOG(TAG, ">>>>>>++++++score ==" + score);

                        // Stores the sign time as the current millis in string form, which is the
                        // format initSignModule and the handler parse with Long.parseLong.
                        UserParamSharedPreference.getInstance().setUserSignInTime(context, System.currentTimeMillis() + "");
                        UserParamSharedPreference.getInstance().setUserSignIn(context, true);
                        if (response.starinfo != null) {
                            Logger.LOG(TAG, ">>>>>>++++++response.starinfo !=null>>>>>>");
                            // The signed-in star id is stored only when the response carries star
                            // info; otherwise the previous id stays.
                            UserParamSharedPreference.getInstance().setUserSignInstarId(context, response.starinfo.getSid());
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++response.starinfo ==null>>>>>>");
                        }

                        // Cached as the fallback source that initSignModule and the share click
                        // use when no info response is stored.
                        UserSignInDetailSetSharedPreference.getInstance().setUserSignInInfoResponse(context, response);

                        // Posted after all preference writes, so the SET_DONE case sees the sign
                        // flag true and today's time.
                        Message msgMessage = Message.obtain();
                        msgMessage.what = INIT_USER_SIGN_IN_SET_DONE;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("response", response);
                        msgMessage.setData(bundle);
                        handler.sendMessage(msgMessage);

                        // Listeners get the same "response" parcelable the handler receives.
                        Intent intent = new Intent();
                        intent.setAction("update_sign_button_state_china");
                        intent.putExtras(bundle);
                        context.sendBroadcast(intent);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++response ==null>>>>>>");
                        handler.sendEmptyMessage(INIT_USER_SIGN_IN_SET_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>++++++onRestException ==" + e.toString());
                    handler.sendEmptyMessage(INIT_USER_SIGN_IN_SET_FAIL);
                }
            });
        }
    }

    class InitGetUserSignInDetailDataTask extends Thread {
        public InitGetUserSignInDetailDataTask() {
        }

        @Override
        public void run() {
            super.run();
            String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + chanelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            UserSignInDetailRequest request = new UserSignInDetailRequest.Builder(chanelId, imei, mac).create();
            RestHttpUtil.getInstance(context).request(request, new ResponseListener<SignState>() {
                @Override
                public void onComplete(SignState response) {
                    Logger.LOG(TAG, ">>>>>>++++++SignState ==" + response);
                    if (null != response) {
                        Logger.LOG(TAG, ">>>>>>++++++response !=null>>>>>>");
                        // has_sign 1 means signed today and 0 means not signed. Any other value is
                        // treated as a failure.
                        int has_sign = response.has_sign;

                        if (has_sign == 1) {
                            Logger.LOG(TAG, ">>>>>>++++++用户已签到>>>>>>");

                            String userSignInTime = response.sign_time;
                            Logger.LOG(TAG, ">>>>>>++++++userSignInTime ==" + userSignInTime);
                            // The server's sign time is stored only when it is non-empty and not
                            // the literal "null"; otherwise the older stored time stays.
                            if (userSignInTime != null && !userSignInTime.equalsIgnoreCase("") && !userSignInTime.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++userSignInTime !=null>>>>>>");

                                UserParamSharedPreference.getInstance().setUserSignInTime(context, userSignInTime);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++userSignInTime ==null>>>>>>");
                            }

                            UserParamSharedPreference.getInstance().setUserSignIn(context, true);
                            // The flag and star id are written before HAS_SIGN is posted, so the
                            // handler's chained info request and bar update see them.
                            UserParamSharedPreference.getInstance().setUserSignInstarId(context, response.starid);

                            handler.sendEmptyMessage(INIT_USER_SIGN_IN_HAS_SIGN);

                        } else if (has_sign == 0) {
                            Logger.LOG(TAG, ">>>>>>++++++用户未签到>>>>>>");

                            UserParamSharedPreference.getInstance().setUserSignIn(context, false);
                            // -1 marks that no star is signed for today.
                            UserParamSharedPreference.getInstance().setUserSignInstarId(context, -1);

                            handler.sendEmptyMessage(INIT_USER_SIGN_IN_NOT_SIGN);

                        } else {
                            // An unknown has_sign value takes the same failure path as a null
                            // response or a network error: the guard is cleared and a toast is
                            // shown.
                            handler.sendEmptyMessage(INIT_USER_SIGN_IN_FAIL);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++response ==null>>>>>>");
                        handler.sendEmptyMessage(INIT_USER_SIGN_IN_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>++++++onRestException ==" + e.toString());
                    handler.sendEmptyMessage(INIT_USER_SIGN_IN_FAIL);
                }
            });
        }
    }

}
