/*
 * Loads a star's plan calendar through three chained background requests and shows it as month
 * tabs over a pager of month pages, with a header for one chosen plan. The month request fills two
 * index-aligned lists (raw month values and tab labels) and stores the server time. Its completion
 * message starts the month-list task, which picks the month page to open, classifies that month's
 * plans, and picks the header item and the list row. That task's completion starts the
 * current-plan task. Each task reports by sending a message code to the handler, and
 * doHandlerStuff either builds the pages, fills the header and broadcasts the positions, or swaps
 * in the error view. The steps must run in this order because each one reads fields written by the
 * step before.
 */
package com.ixrivex.android.activity.main.quanzi.publish;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.StarPlanMonthListRequest;
import com.ixrivex.android.apis.StarPlanMonthListResponse;
import com.ixrivex.android.apis.StarPlanMonthNowRequest;
import com.ixrivex.android.apis.StarPlanMonthNowResponse;
import com.ixrivex.android.apis.StarPlanMonthRequest;
import com.ixrivex.android.apis.StarPlanMonthResponse;
import com.ixrivex.android.apis.bean.LiveItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.ScrollableTabView;
import com.ixrivex.android.util.view.ScrollingTabsAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Extends BaseActivity and lives from onCreate to onDestroy. The intent extras "starid" and "from"
 * decide whose plans are requested and what each month page receives. Either of the two actions
 * registered for MainReceiver closes the activity.
 */
public class MainFragmentMainQuanziHuatiPublishNewAssociatedPlan extends BaseActivity {
    private static final String TAG = "MainFragmentMainQuanziHuatiPublishNewAssociatedPlan";
    /**
     * Set true when startInitPlanMonthDataTask begins a load, and set false only when
     * doHandlerStuff finishes building pages; the error branches leave it as it was.
     */
    private boolean planDataOnRefreshing = false;
    /**
     * Guards currentStarPlanMonthListItem inside InitPlanMonthListDataTask: once a pass sets it
     * true, later passes leave the chosen item alone. Only the error-view retry sets it back to
     * false, so a reload without that reset would keep the earlier choice locked.
     */
    private boolean hasFoundNextplanLocation = false;
    private RestHttpUtil restHttpUtil;
    private Context context;
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    /**
     * Server time as a numeric string. It is first taken from the month response, then replaced by
     * the current-plan response when that response has items. The header countdown compares
     * against whichever value is held last.
     */
    private String sysTime;
    /**
     * Parsed once from the month response's sys_time and not updated afterward, so plan-type
     * classification in InitPlanMonthListDataTask always uses the month response's clock.
     */
    private Long sysTimeLon;
    /**
     * Month values from the server as numeric strings, in server order; index i here is page i of
     * the pager. They are parsed with Long.parseLong when choosing the starting month. The list is
     * filled by appending, so it must be cleared before any reload.
     */
    private ArrayList<String> starPlanMonthArrayList = new ArrayList<String>();
    /**
     * Tab labels made from starPlanMonthArrayList by longToDateFormater7, added in the same loop
     * order so label i always names page i.
     */
    private ArrayList<String> scrollBarMonthArrayList = new ArrayList<String>();

    /**
     * Message codes sent to the handler and matched in doHandlerStuff; their values only need to
     * differ from one another.
     */
    private static final int INIT_NETWORK_ERROR = 1014;
    private static final int INIT_TIMEOUT_ERROR = 1088;
    private static final int INIT_MONTH_DATA_DONE = 1089;
    private static final int INIT_PLAN_MONTH_NOW_FINISH = 1067;
    private static final int INIT_MONTH_LIST_DATA_DONE = 1476;
    private static final int INIT_NO_RESULT = 1077;

    /**
     * Countdown badge padding in dp; multiplied by density and truncated to whole pixels when
     * applied.
     */
    private static final int COUNT_TEXTVIEW_LEFT_RIGTH_PADDING = 4;
    private static final int COUNT_TEXTVIEW_TOP_BOTTOM_PADDING = 2;

    private ViewPager viewPager;
    private ScrollableTabView scrollableTabView;
    private ScrollingTabsAdapter scrollingTabsAdapter;

    /**
     * currentViewPagerPosition is the month page chosen by InitPlanMonthListDataTask, and
     * currentListViewPosition is the row of the first non-past plan in that month. Both start at
     * 0, are reset to 0 on retry, and are broadcast with the page build and the locate tap.
     */
    private int currentViewPagerPosition;
    private int currentListViewPosition;
    /**
     * Star id from the intent extras, 0 if the extras lack it; sent with every request and to
     * every month page.
     */
    private int starid;
    /**
     * Id of the header plan, copied from currentStarPlanMonthListItem when pages are built and
     * passed to the detail jump when the header is tapped. It stays null until an item with an id
     * has been shown.
     */
    private String _id;
    /**
     * Forwarded into each month page's arguments. It is replaced by the intent's "from" value
     * whenever extras are present, which gives 0 if that key is missing.
     */
    private int from = 17001;

    private LinearLayout actionbarReturnLinearLayout;
    private TextView titleTextView;

    private LinearLayout planNextLinearLayout;
    private RelativeLayout planNextRelativeLayout;
    private TextView planNextTextView;
    private TextView planTimeTextView;
    private TextView planTimecountTextView;
    private TextView planTitleTextView;
    private ImageView timeXdateImageView;
    private TextView timeXdateTextView;
    private ImageView planLocateImageView;
    private TextView planLocateTextView;
    private View planLocateLineView;
    private TextView planTypeTextView;
    private ImageView refreshImageView;
    private LinearLayout errorLinearLayout;
    private TextView errorTipTextView;
    private ImageView errorTipImageView;
    private RelativeLayout titlebarRelativeLayout;
    private LinearLayout locateLinearLayout;
    private ImageView locateImageView;

    private MainReceiver mainReceiver;

    /**
     * The header plan. InitPlanMonthListDataTask picks one, then InitPlanMonthNowTask replaces it
     * with the first item of its own response before doHandlerStuff reads it. If that request
     * fails or returns nothing, the replacement is null.
     */
    private StarPlanMonthListItem currentStarPlanMonthListItem;
    private ImageManager imageManager;

    /**
     * Receives completion and error codes from the worker threads and hands each to
     * doHandlerStuff; it also posts the delayed tab selection.
     */
    myHandler handler = new myHandler(this);

    /**
     * Passes each message to the activity it was constructed with by calling doHandlerStuff on it.
     */
    private static class myHandler extends WeakReferenceHandler<MainFragmentMainQuanziHuatiPublishNewAssociatedPlan> {

        public myHandler(MainFragmentMainQuanziHuatiPublishNewAssociatedPlan reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainFragmentMainQuanziHuatiPublishNewAssociatedPlan reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    private InitPlanMonthDataTask initPlanMonthDataTask;
    private InitPlanMonthListDataTask initPlanMonthListDataTask;
    private InitPlanMonthNowTask initPlanMonthNowTask;

    /**
     * Handed to the pager adapter at the moment pages are built, so setPagerChangeListener only
     * reaches the adapter if called before that; otherwise null is passed.
     */
    private TabPlanPagerChangeListener tabPlanPagerChangeListener;

    public interface TabPlanPagerChangeListener {
        public void onTabPlanPageSelected(int position);
    }

    public void setPagerChangeListener(TabPlanPagerChangeListener tabPlanPagerChangeListener) {
        this.tabPlanPagerChangeListener = tabPlanPagerChangeListener;
    }

    /**
     * Drives the load chain and the screen state. Month data done starts the month-list task,
     * month-list done starts the current-plan task, and the current-plan finish builds the pages
     * and the header. The error codes replace the content with the error view, except that a
     * timeout over visible pages only shows a toast.
     */
    public void doHandlerStuff(Message msg) {
        int what = msg.what;
        switch (what) {
            case INIT_MONTH_DATA_DONE: {
                Logger.LOG(TAG, ">>>>加载月份列表完成>>>>");
                startInitPlanMonthListDataTask();
                break;
            }
            case INIT_MONTH_LIST_DATA_DONE: {
                Logger.LOG(TAG, ">>>>加载月份数据完成>>>>");
                startInitPlanMonthNowTask();
                break;
            }
            case INIT_PLAN_MONTH_NOW_FINISH: {
                Logger.LOG(TAG, ">>>>加载下一个行程数据完成>>>>");
                // One month page per entry of starPlanMonthArrayList, each given its index, from,
                // starid, the sysTime string held at this moment, and its raw month value.
                ArrayList<Fragment> fragmentPager = new ArrayList<Fragment>();

                for (int i = 0; i < starPlanMonthArrayList.size(); i++) {
                    Bundle args = new Bundle();
                    args.putInt("com.ixrivex.android.POSITION", i);
                    args.putInt("from", from);
                    args.putInt("starid", starid);
                    args.putString("sysTime", sysTime);
                    args.putString("starPlanMonth", starPlanMonthArrayList.get(i));
                    MainFragmentMainQuanziHuatiPublishNewAssociatedPlanMonth mainFragmentMainQuanziHuatiPublishNewAssociatedPlanMonth = MainFragmentMainQuanziHuatiPublishNewAssociatedPlanMonth.newInstance(args);
                    fragmentPager.add(mainFragmentMainQuanziHuatiPublishNewAssociatedPlanMonth);
                }

                // With the limit equal to the page count, the pager keeps every month page alive
                // instead of recreating pages while swiping; 12 months, for example, gives a limit
                // of 12.
                viewPager.setOffscreenPageLimit(starPlanMonthArrayList.size());

                // The adapter receives the fragment list, the pager, the tab strip and the
                // listener as they are at this moment; later changes to the listener field do not
                // reach it.
                MainFragmentMainQuanziHuatiPublishNewAssociatedPlanViewPagerAdapter mainFragmentMainQuanziHuatiPublishNewAssociatedPlanViewPagerAdapter = new MainFragmentMainQuanziHuatiPublishNewAssociatedPlanViewPagerAdapter(
                        context, getSupportFragmentManager(), viewPager, tabPlanPagerChangeListener, scrollableTabView,
                        fragmentPager);
                mainFragmentMainQuanziHuatiPublishNewAssociatedPlanViewPagerAdapter
                        .setOnExtraPageChangeListener(new MainFragmentMainQuanziHuatiPublishNewAssociatedPlanViewPagerAdapter.OnExtraPageChangeListener() {
                            @Override
                            public void onExtraPageSelected(int i) {
                                Logger.LOG(TAG, ">>>>onExtraPageSelected ==" + i);
                            }
                        });

                // Tab labels come from scrollBarMonthArrayList, whose order matches the fragments
                // just created.
                initScrollableTabs(viewPager, scrollBarMonthArrayList);

                // The header text is filled only for an item with an id. Otherwise the else branch
                // just reveals the tabs and pager and leaves the header views in their loading
                // state.
                if (currentStarPlanMonthListItem != null && currentStarPlanMonthListItem.get_id() != null) {
                    _id = currentStarPlanMonthListItem.get_id();
                    int islving = currentStarPlanMonthListItem.getIslving();
                    if (islving == 1) {
                        Logger.LOG(TAG, ">>>>>>=====正在直播>>>>>>");
                    } else {
                        Logger.LOG(TAG, ">>>>>>=====非正在直播>>>>>>");
                    }

                    String xdate = currentStarPlanMonthListItem.getXdate();
                    // getXdate must hold a numeric string here; Long.parseLong throws on null or
                    // non-numeric text, which would end this message's handling.
                    String currentXdateFormat = StringUtil.longToDateFormater(Long.parseLong(xdate));

                    String tempXbegintime = currentStarPlanMonthListItem.getXbegintime();
                    String currentXbegintimeFormat = null;

                    // A begin time counts as missing when it is null, empty, or the text null in
                    // any letter case; xdate then stands in for it. The countdown and the
                    // plan-type classification use the same fallback.
                    if (tempXbegintime != null && !tempXbegintime.equalsIgnoreCase("") && !tempXbegintime.equalsIgnoreCase("null")) {
                        currentXbegintimeFormat = StringUtil.longToDateFormater18(Long.parseLong(tempXbegintime));
                    } else {
                        currentXbegintimeFormat = StringUtil.longToDateFormater18(Long.parseLong(xdate));
                    }

                    int planType = currentStarPlanMonthListItem.getPlanType();
                    // Plan types 0 and 1 get no countdown; other types get friendlyTimeAfter3 of
                    // the plan time against sysTime. If islving is 1, the text becomes
                    // next_plan_on_living on the secondary background. Otherwise the computed text
                    // stays, on the secondary background when it equals idol_time_today and on
                    // rrec_white87 for any other value.
                    if (planType == 0 || planType == 1) {
                        planTimecountTextView.setVisibility(View.INVISIBLE);
                    } else {
                        String friendlyTimeAfter = null;
                        if (tempXbegintime != null && !tempXbegintime.equalsIgnoreCase("") && !tempXbegintime.equalsIgnoreCase("null")) {
                            friendlyTimeAfter = StringUtil.friendlyTimeAfter3(Long.parseLong(tempXbegintime), Long.parseLong(sysTime));
                        } else {
                            friendlyTimeAfter = StringUtil.friendlyTimeAfter3(Long.parseLong(xdate), Long.parseLong(sysTime));
                        }
                        Logger.LOG(TAG, ">>>>currentXdateFormat ==" + currentXdateFormat);
                        Logger.LOG(TAG, ">>>>friendlyTimeAfter ==" + friendlyTimeAfter);
                        planTimecountTextView.setText(friendlyTimeAfter);
                        if (friendlyTimeAfter.equalsIgnoreCase(context.getResources().getString(R.string.idol_time_today))) {
                            if (islving == 1) {
                                Logger.LOG(TAG, ">>>>>>>>>>=====正在直播>>>>>>");
                                planTimecountTextView.setText(context.getResources().getString(R.string.next_plan_on_living));
                                planTimecountTextView.setBackgroundResource(R.drawable.rrec_secondary);
                                // Padding example: with density 3.0 the badge gets 12 px left and
                                // right and 6 px top and bottom; with density 1.5 it gets 6 and 3.
                                planTimecountTextView.setPadding((int) (density * COUNT_TEXTVIEW_LEFT_RIGTH_PADDING), (int) (density * COUNT_TEXTVIEW_TOP_BOTTOM_PADDING), (int) (density * COUNT_TEXTVIEW_LEFT_RIGTH_PADDING),
                                        (int) (density * COUNT_TEXTVIEW_TOP_BOTTOM_PADDING));
                            } else {
                                Logger.LOG(TAG, ">>>>>>>>>>=====非正在直播>>>>>>");
                                planTimecountTextView.setBackgroundResource(R.drawable.rrec_secondary);
                                planTimecountTextView.setPadding((int) (density * COUNT_TEXTVIEW_LEFT_RIGTH_PADDING), (int) (density * COUNT_TEXTVIEW_TOP_BOTTOM_PADDING), (int) (density * COUNT_TEXTVIEW_LEFT_RIGTH_PADDING),
                                        (int) (density * COUNT_TEXTVIEW_TOP_BOTTOM_PADDING));
                            }
                        } else {
                            if (islving == 1) {
                                Logger.LOG(TAG, ">>>>>>>>>>=====正在直播>>>>>>");
                                planTimecountTextView.setText(context.getResources().getString(R.string.next_plan_on_living));
                                planTimecountTextView.setBackgroundResource(R.drawable.rrec_secondary);
                                planTimecountTextView.setPadding((int) (density * COUNT_TEXTVIEW_LEFT_RIGTH_PADDING), (int) (density * COUNT_TEXTVIEW_TOP_BOTTOM_PADDING), (int) (density * COUNT_TEXTVIEW_LEFT_RIGTH_PADDING),
                                        (int) (density * COUNT_TEXTVIEW_TOP_BOTTOM_PADDING));
                            } else {
                                Logger.LOG(TAG, ">>>>>>>>>>=====非正在直播>>>>>>");
                                planTimecountTextView.setBackgroundResource(R.drawable.rrec_white87);
                                planTimecountTextView.setPadding((int) (density * COUNT_TEXTVIEW_LEFT_RIGTH_PADDING), (int) (density * COUNT_TEXTVIEW_TOP_BOTTOM_PADDING), (int) (density * COUNT_TEXTVIEW_LEFT_RIGTH_PADDING),
                                        (int) (density * COUNT_TEXTVIEW_TOP_BOTTOM_PADDING));
                            }
                        }
                    }

                    // This second time string, from longToDateFormater11, is made only from a real
                    // begin time. With no begin time the row shows plan_xbegintime_non rather than
                    // falling back to xdate.
                    String xbegintimeFormat = null;
                    if (tempXbegintime != null && !tempXbegintime.equalsIgnoreCase("null") && !tempXbegintime.equalsIgnoreCase("")) {
                        xbegintimeFormat = StringUtil.longToDateFormater11(Long.parseLong(tempXbegintime));
                    }

                    String city = currentStarPlanMonthListItem.getCity();
                    String area = currentStarPlanMonthListItem.getArea();
                    String public_station = currentStarPlanMonthListItem.getPublic_station();

                    planTimeTextView.setText(currentXbegintimeFormat);

                    String action = currentStarPlanMonthListItem.getAction();

                    planTitleTextView.setText(action);
                    if (xbegintimeFormat != null) {
                        timeXdateTextView.setText(xbegintimeFormat);
                    } else {
                        timeXdateTextView.setText(context.getResources().getString(R.string.plan_xbegintime_non));
                    }

                    // Location text prefers public_station, then city and area joined by a hyphen,
                    // then city alone; for example, city A with an empty area shows A. With no
                    // usable city, the row, icon and divider are hidden. Empty, null and the text
                    // null all count as missing.
                    if (public_station != null && !public_station.equalsIgnoreCase("null") && !public_station.equalsIgnoreCase("")) {
                        planLocateTextView.setText(public_station);
                        planLocateImageView.setVisibility(View.VISIBLE);
                        planLocateTextView.setVisibility(View.VISIBLE);
                        planLocateLineView.setVisibility(View.VISIBLE);
                    } else {
                        if (city != null && !city.equalsIgnoreCase("null") && !city.equalsIgnoreCase("")) {
                            if (area != null && !area.equalsIgnoreCase("null") && !area.equalsIgnoreCase("")) {
                                planLocateTextView.setText(city + "-" + area);
                                planLocateImageView.setVisibility(View.VISIBLE);
                                planLocateTextView.setVisibility(View.VISIBLE);
                                planLocateLineView.setVisibility(View.VISIBLE);
                            } else {
                                planLocateTextView.setText(city);
                                planLocateImageView.setVisibility(View.VISIBLE);
                                planLocateTextView.setVisibility(View.VISIBLE);
                                planLocateLineView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            planLocateTextView.setText(context.getResources().getString(R.string.plan_location_non));
                            planLocateImageView.setVisibility(View.GONE);
                            planLocateTextView.setVisibility(View.GONE);
                            planLocateLineView.setVisibility(View.GONE);
                        }
                    }
                    planTypeTextView.setText(currentStarPlanMonthListItem.getType_cn());

                    // Final visibility pass for the header. It runs after the location branch, so
                    // the locate icon and text end up visible whatever that branch chose, while
                    // the divider keeps the branch's setting. The countdown visibility repeats the
                    // plan-type 0 and 1 rule.
                    planNextLinearLayout.setVisibility(View.GONE);
                    planNextTextView.setVisibility(View.VISIBLE);
                    planTimeTextView.setVisibility(View.VISIBLE);
                    if (planType == 0 || planType == 1) {
                        planTimecountTextView.setVisibility(View.INVISIBLE);
                    } else {
                        planTimecountTextView.setVisibility(View.VISIBLE);
                    }

                    // Stops the spinner started in onCreate or on retry. It is then hidden along
                    // with the error view while the tabs and pager are shown.
                    refreshImageView.clearAnimation();
                    planNextLinearLayout.setVisibility(View.GONE);
                    planTitleTextView.setVisibility(View.VISIBLE);
                    timeXdateImageView.setVisibility(View.VISIBLE);
                    timeXdateTextView.setVisibility(View.VISIBLE);
                    planLocateImageView.setVisibility(View.VISIBLE);
                    planLocateTextView.setVisibility(View.VISIBLE);
                    planTypeTextView.setVisibility(View.VISIBLE);

                    scrollableTabView.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    refreshImageView.setVisibility(View.INVISIBLE);
                    locateLinearLayout.setVisibility(View.INVISIBLE);
                    errorLinearLayout.setVisibility(View.INVISIBLE);
                    errorTipTextView.setVisibility(View.INVISIBLE);

                } else {
                    refreshImageView.clearAnimation();
                    planNextLinearLayout.setVisibility(View.GONE);
                    scrollableTabView.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    refreshImageView.setVisibility(View.INVISIBLE);
                    locateLinearLayout.setVisibility(View.INVISIBLE);
                    errorLinearLayout.setVisibility(View.INVISIBLE);
                    errorTipTextView.setVisibility(View.INVISIBLE);
                }

                // Selecting the chosen month on the pager takes effect at once; the tab strip is
                // told to select the same index 480 ms later through the handler.
                planDataOnRefreshing = false;
                viewPager.setCurrentItem(currentViewPagerPosition);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollableTabView.selectTab(currentViewPagerPosition);
                    }
                }, 480L);

                // Broadcasts the chosen month page and row with action
                // init_main_fragment_plan_month_and_locate, so receivers registered for it can
                // position themselves. It is sent on every page build, including when no header
                // item exists.
                Intent intent = new Intent();
                intent.setAction("init_main_fragment_plan_month_and_locate");
                Bundle bundle = new Bundle();
                bundle.putInt("currentViewPagerPosition", currentViewPagerPosition);
                bundle.putInt("currentListViewPosition", currentListViewPosition);
                intent.putExtras(bundle);
                context.sendBroadcast(intent);

                break;
            }
            // Network error: network_error image and text, every content view hidden, and the
            // spinner stopped and hidden. The error layout is shown so it can be tapped to retry.
            case INIT_NETWORK_ERROR: {
                Logger.LOG(TAG, ">>>>初始化时，网络异常>>>>");

                imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_network_error);
                errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

                refreshImageView.clearAnimation();
                planNextLinearLayout.setVisibility(View.GONE);
                planNextTextView.setVisibility(View.INVISIBLE);
                planTimeTextView.setVisibility(View.INVISIBLE);
                planTimecountTextView.setVisibility(View.INVISIBLE);
                planTitleTextView.setVisibility(View.INVISIBLE);
                timeXdateImageView.setVisibility(View.INVISIBLE);
                timeXdateTextView.setVisibility(View.INVISIBLE);
                planLocateImageView.setVisibility(View.INVISIBLE);
                planLocateTextView.setVisibility(View.INVISIBLE);
                planTypeTextView.setVisibility(View.INVISIBLE);

                scrollableTabView.setVisibility(View.INVISIBLE);
                viewPager.setVisibility(View.INVISIBLE);
                refreshImageView.setVisibility(View.INVISIBLE);
                locateLinearLayout.setVisibility(View.INVISIBLE);
                errorLinearLayout.setVisibility(View.VISIBLE);
                errorTipTextView.setVisibility(View.VISIBLE);

                break;
            }
            // Same layout as the network error but with the access-data image and text; posted
            // when a response is null or has an empty list.
            case INIT_NO_RESULT: {
                Logger.LOG(TAG, ">>>>初始化时，没有返回数据>>>>");

                imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_access_data_error);
                errorTipTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));

                refreshImageView.clearAnimation();
                planNextLinearLayout.setVisibility(View.GONE);
                planNextTextView.setVisibility(View.INVISIBLE);
                planTimeTextView.setVisibility(View.INVISIBLE);
                planTimecountTextView.setVisibility(View.INVISIBLE);
                planTitleTextView.setVisibility(View.INVISIBLE);
                timeXdateImageView.setVisibility(View.INVISIBLE);
                timeXdateTextView.setVisibility(View.INVISIBLE);
                planLocateImageView.setVisibility(View.INVISIBLE);
                planLocateTextView.setVisibility(View.INVISIBLE);
                planTypeTextView.setVisibility(View.INVISIBLE);

                scrollableTabView.setVisibility(View.INVISIBLE);
                viewPager.setVisibility(View.INVISIBLE);
                refreshImageView.setVisibility(View.INVISIBLE);
                locateLinearLayout.setVisibility(View.INVISIBLE);
                errorLinearLayout.setVisibility(View.VISIBLE);
                errorTipTextView.setVisibility(View.VISIBLE);

                break;
            }
            case INIT_TIMEOUT_ERROR: {
                Logger.LOG(TAG, ">>>>初始化时，请求超时>>>>");

                // With month pages already shown, only a toast appears and the current pages stay.
                // Otherwise the error view replaces the content.
                if (starPlanMonthArrayList != null && starPlanMonthArrayList.size() > 0 && viewPager.getVisibility() == View.VISIBLE) {
                    UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_without_retry));
                } else {
                    // No visible pages yet, so the timeout falls back to the same error view as a
                    // network failure.
                    imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_network_error);
                    errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

                    refreshImageView.clearAnimation();
                    planNextLinearLayout.setVisibility(View.GONE);
                    planNextTextView.setVisibility(View.INVISIBLE);
                    planTimeTextView.setVisibility(View.INVISIBLE);
                    planTimecountTextView.setVisibility(View.INVISIBLE);
                    planTitleTextView.setVisibility(View.INVISIBLE);
                    timeXdateImageView.setVisibility(View.INVISIBLE);
                    timeXdateTextView.setVisibility(View.INVISIBLE);
                    planLocateImageView.setVisibility(View.INVISIBLE);
                    planLocateTextView.setVisibility(View.INVISIBLE);
                    planTypeTextView.setVisibility(View.INVISIBLE);

                    scrollableTabView.setVisibility(View.INVISIBLE);
                    viewPager.setVisibility(View.INVISIBLE);
                    refreshImageView.setVisibility(View.INVISIBLE);
                    locateLinearLayout.setVisibility(View.INVISIBLE);
                    errorLinearLayout.setVisibility(View.VISIBLE);
                    errorTipTextView.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>");

        // requestWindowFeature must come before setContentView; Android throws if a window feature
        // is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // NOSENSOR ignores the rotation sensor, so turning the device does not change the
        // orientation.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        this.setContentView(R.layout.activity_idol_video_publish_detail_associated_plan);
        this.context = this;
        IdolApplicationManager.getInstance().addActivity(this);

        // density converts the dp padding constants into pixels for the countdown badge.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();

        imageManager = IdolApplication.getImageLoader();

        titlebarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
        actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        titleTextView = (TextView) findViewById(R.id.tv_title);

        planNextLinearLayout = (LinearLayout) findViewById(R.id.ll_plan_next);
        planNextRelativeLayout = (RelativeLayout) findViewById(R.id.rl_plan_next);
        planNextTextView = (TextView) findViewById(R.id.tv_plan_next);
        planTimeTextView = (TextView) findViewById(R.id.tv_plan_time);
        planTimecountTextView = (TextView) findViewById(R.id.tv_plan_time_count);
        planTitleTextView = (TextView) findViewById(R.id.tv_plan_title);
        timeXdateImageView = (ImageView) findViewById(R.id.imgv_time_xdate);
        timeXdateTextView = (TextView) findViewById(R.id.tv_time_xdate);
        planLocateImageView = (ImageView) findViewById(R.id.imgv_plan_locate);
        planLocateTextView = (TextView) findViewById(R.id.tv_plan_locate);
        planLocateLineView = findViewById(R.id.view_plan_locate);
        planTypeTextView = (TextView) findViewById(R.id.tv_plan_type);
        scrollableTabView = (ScrollableTabView) findViewById(R.id.scrollabletabview);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
        locateLinearLayout = (LinearLayout) findViewById(R.id.ll_locate);
        locateImageView = (ImageView) findViewById(R.id.imgv_locate);
        errorLinearLayout = (LinearLayout) findViewById(R.id.ll_error);
        errorTipTextView = (TextView) findViewById(R.id.tv_error_tip);
        errorTipImageView = (ImageView) findViewById(R.id.imgv_error_tip);

        // Retry: shows the spinning refresh icon and hides everything else. With a network
        // connection it restarts the whole chain from the month request; without one it posts
        // INIT_NETWORK_ERROR to show the error view again.
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                refreshImageView.startAnimation(rotateAnimation);

                planNextLinearLayout.setVisibility(View.GONE);
                planNextTextView.setVisibility(View.INVISIBLE);
                planTimeTextView.setVisibility(View.INVISIBLE);
                planTimecountTextView.setVisibility(View.INVISIBLE);
                planTitleTextView.setVisibility(View.INVISIBLE);
                timeXdateImageView.setVisibility(View.INVISIBLE);
                timeXdateTextView.setVisibility(View.INVISIBLE);
                planLocateImageView.setVisibility(View.INVISIBLE);
                planLocateTextView.setVisibility(View.INVISIBLE);
                planTypeTextView.setVisibility(View.INVISIBLE);

                scrollableTabView.setVisibility(View.INVISIBLE);
                viewPager.setVisibility(View.INVISIBLE);
                refreshImageView.setVisibility(View.VISIBLE);
                locateLinearLayout.setVisibility(View.INVISIBLE);
                errorLinearLayout.setVisibility(View.INVISIBLE);
                errorTipTextView.setVisibility(View.INVISIBLE);

                if (IdolUtil.checkNet(context)) {
                    // InitPlanMonthDataTask appends to the month lists, so clearing them here
                    // keeps a second load from doubling the pages. Positions, the header item and
                    // its found flag are reset for the same fresh start.
                    starPlanMonthArrayList.clear();
                    scrollBarMonthArrayList.clear();

                    currentViewPagerPosition = 0;
                    currentListViewPosition = 0;

                    currentStarPlanMonthListItem = null;
                    hasFoundNextplanLocation = false;
                    startInitPlanMonthDataTask();
                } else {
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }
            }
        });

        planNextLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>planNextLinearLayout onClickListener");
            }
        });

        // Tapping the header opens the plan detail for starid and the current _id.
        planNextRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>planNextRelativeLayout onClickListener");
                JumpUtil.jump2MainPlanDetailV2(starid, _id, 3);
            }
        });


        // Initial state: the spinner rotates with a linear interpolator, and all content and the
        // error view stay hidden until the first result message arrives.
        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        refreshImageView.startAnimation(rotateAnimation);

        planNextLinearLayout.setVisibility(View.GONE);
        planNextTextView.setVisibility(View.INVISIBLE);
        planTimeTextView.setVisibility(View.INVISIBLE);
        planTimecountTextView.setVisibility(View.INVISIBLE);
        planTitleTextView.setVisibility(View.INVISIBLE);
        timeXdateImageView.setVisibility(View.INVISIBLE);
        timeXdateTextView.setVisibility(View.INVISIBLE);
        planLocateImageView.setVisibility(View.INVISIBLE);
        planLocateTextView.setVisibility(View.INVISIBLE);
        planTypeTextView.setVisibility(View.INVISIBLE);

        scrollableTabView.setVisibility(View.INVISIBLE);
        viewPager.setVisibility(View.INVISIBLE);
        refreshImageView.setVisibility(View.VISIBLE);
        locateLinearLayout.setVisibility(View.INVISIBLE);
        errorLinearLayout.setVisibility(View.INVISIBLE);
        errorTipTextView.setVisibility(View.INVISIBLE);

        // Without extras, starid stays 0 and from keeps its default.
        Bundle bundleExtra = null;
        try {
            bundleExtra = getIntent().getExtras();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bundleExtra != null) {
            Logger.LOG(TAG, ">>>>>>>>++++++bundleExtra != null>>>>>>");
            from = bundleExtra.getInt("from");
            starid = bundleExtra.getInt("starid");
        } else {
            Logger.LOG(TAG, ">>>>>>>>++++++bundleExtra == null>>>>>>");
        }

        restHttpUtil = RestHttpUtil.getInstance(context);

        // Jumps the pager back to the chosen month and broadcasts plan_listview_scrollto_location
        // with both positions, so receivers can scroll their list to the chosen row.
        locateLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(currentViewPagerPosition);
                Intent intent = new Intent();
                intent.setAction("plan_listview_scrollto_location");
                Bundle bundle = new Bundle();
                bundle.putInt("currentViewPagerPosition", currentViewPagerPosition);
                bundle.putInt("currentListViewPosition", currentListViewPosition);
                intent.putExtras(bundle);
                context.sendBroadcast(intent);
            }
        });

        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        //注册通知
        IntentFilter filter = new IntentFilter();
        filter.addAction("idol_main_quanzi_video_associated_plan_activity_finish");
        filter.addAction("activity_finish");

        // Stays registered until onDestroy unregisters it.
        mainReceiver = new MainReceiver();
        registerReceiver(mainReceiver, filter);

        // The chain starts only with a network connection; otherwise the error view appears at
        // once and nothing is requested until a retry.
        if (IdolUtil.checkNet(context)) {
            startInitPlanMonthDataTask();
        } else {
            handler.sendEmptyMessage(INIT_NETWORK_ERROR);
        }
    }

    /**
     * Finishes the activity on either registered action; both branches do the same thing.
     */
    class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("idol_main_quanzi_video_associated_plan_activity_finish")) {
                finish();
            } else if (intent.getAction().equals("activity_finish")) {
                finish();
            }
        }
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
    public void onDestroy() {
        super.onDestroy();
        Logger.LOG(TAG, ">>>>onDestroy>>>>");

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, hence the null check and the catch.
        try {
            if (mainReceiver != null) {
                unregisterReceiver(mainReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each start method creates a new thread for its task, and only this first one marks a load as
     * in progress. The chain must begin here because the other two tasks read the month lists and
     * server time this one stores.
     */
    public void startInitPlanMonthDataTask() {
        Logger.LOG(context, ">>>>startInitPlanMonthDataTask>>>>>>>>>>>>>");
        planDataOnRefreshing = true;
        initPlanMonthDataTask = new InitPlanMonthDataTask();
        initPlanMonthDataTask.start();
    }

    public void startInitPlanMonthListDataTask() {
        Logger.LOG(context, ">>>>startInitPlanMonthListDataTask>>>>>>>>>>>>>");
        initPlanMonthListDataTask = new InitPlanMonthListDataTask();
        initPlanMonthListDataTask.start();
    }

    public void startInitPlanMonthNowTask() {
        Logger.LOG(context, ">>>>startInitPlanMonthNowTask>>>>>>>>>>>>>");
        initPlanMonthNowTask = new InitPlanMonthNowTask();
        initPlanMonthNowTask.start();
    }

    /**
     * Builds a fresh tab adapter from the labels and links the strip to the pager; called on every
     * page build, replacing any previous adapter.
     */
    private void initScrollableTabs(ViewPager viewPager, ArrayList<String> scrollBarMonthArrayList) {
        scrollingTabsAdapter = new ScrollingTabsAdapter(this, scrollBarMonthArrayList);
        scrollableTabView.setAdapter(scrollingTabsAdapter);
        scrollableTabView.setViewPage(viewPager);
    }


    /**
     * First step: requests the month list for starid with device identifiers from IdolUtil, stores
     * the server time and both month lists, then posts INIT_MONTH_DATA_DONE. A null or empty reply
     * posts INIT_NO_RESULT, and any RestException posts INIT_TIMEOUT_ERROR.
     */
    class InitPlanMonthDataTask extends Thread {
        @Override
        public void run() {
            super.run();

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>imei ==" + imei);
            Logger.LOG(TAG, ">>>>>mac ==" + mac);

            StarPlanMonthRequest starPlanMonthRequest = new StarPlanMonthRequest.Builder(channelId, imei, mac, starid).create();
            restHttpUtil.request(starPlanMonthRequest, new ResponseListener<StarPlanMonthResponse>() {
                @Override
                public void onComplete(StarPlanMonthResponse starPlanMonthResponse) {
                    if (starPlanMonthResponse != null) {
                        String[] monthList = starPlanMonthResponse.list;
                        String tempSysTime = starPlanMonthResponse.sys_time;
                        // sysTime is stored only with a non-empty month list; Long.parseLong here
                        // throws if sys_time is null or not numeric.
                        if (monthList != null && monthList.length > 0) {
                            sysTime = tempSysTime;
                            sysTimeLon = Long.parseLong(tempSysTime);
                            Logger.LOG(TAG, ">>>>sysTime ==" + tempSysTime);

                            for (int i = 0; i < monthList.length; i++) {
                                starPlanMonthArrayList.add(monthList[i]);
                            }

                            // Each month value is parsed and formatted into the tab label at the
                            // same index.
                            for (int i = 0; i < monthList.length; i++) {
                                String temp = monthList[i];
                                String xdate = temp;
                                String xdateFormat = StringUtil.longToDateFormater7(Long.parseLong(xdate));
                                scrollBarMonthArrayList.add(xdateFormat);
                                Logger.LOG(TAG, ">>>>xdate ==" + xdate);
                                Logger.LOG(TAG, ">>>>xdateFormat ==" + xdateFormat);
                            }
                            // Posted only after both lists are fully filled, so the next task and
                            // the page build see complete, aligned lists.
                            handler.sendEmptyMessage(INIT_MONTH_DATA_DONE);
                        } else {
                            handler.sendEmptyMessage(INIT_NO_RESULT);
                        }
                    } else {
                        handler.sendEmptyMessage(INIT_NO_RESULT);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>IdolException ==" + e.toString());
                    handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                }
            });
        }
    }

    /**
     * Last step: asks for the current plan and, on a null reply, an empty list or an exception
     * alike, still posts INIT_PLAN_MONTH_NOW_FINISH, so the pages are built even when this request
     * fails.
     */
    class InitPlanMonthNowTask extends Thread {
        @Override
        public void run() {
            super.run();

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>imei ==" + imei);
            Logger.LOG(TAG, ">>>>>mac ==" + mac);

            StarPlanMonthNowRequest starPlanMonthNowRequest = new StarPlanMonthNowRequest.Builder(channelId, imei, mac, starid).create();
            restHttpUtil.request(starPlanMonthNowRequest, new ResponseListener<StarPlanMonthNowResponse>() {
                @Override
                public void onComplete(StarPlanMonthNowResponse starPlanMonthNowResponse) {
                    if (starPlanMonthNowResponse != null) {
                        StarPlanMonthListItem[] starPlanMonthNowListItem = starPlanMonthNowResponse.list;
                        if (starPlanMonthNowListItem != null && starPlanMonthNowListItem.length > 0) {
                            // Only the first returned item is kept; the response's sys_time
                            // replaces sysTime but not sysTimeLon.
                            currentStarPlanMonthListItem = starPlanMonthNowListItem[0];
                            sysTime = starPlanMonthNowResponse.sys_time;
                            handler.sendEmptyMessage(INIT_PLAN_MONTH_NOW_FINISH);
                        } else {
                            currentStarPlanMonthListItem = null;
                            handler.sendEmptyMessage(INIT_PLAN_MONTH_NOW_FINISH);
                        }
                    } else {
                        currentStarPlanMonthListItem = null;
                        handler.sendEmptyMessage(INIT_PLAN_MONTH_NOW_FINISH);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    // A failed request clears the header item but does not stop the page build.
                    currentStarPlanMonthListItem = null;
                    handler.sendEmptyMessage(INIT_PLAN_MONTH_NOW_FINISH);
                }
            });
        }
    }

    /**
     * Middle step: chooses the month page to open, loads that month's plans, and marks each with a
     * plan type. It then chooses the header item and the first non-past row. It depends on
     * sysTime, sysTimeLon and the month list stored by InitPlanMonthDataTask.
     */
    class InitPlanMonthListDataTask extends Thread {
        @Override
        public void run() {
            super.run();

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

            if (starPlanMonthArrayList != null && starPlanMonthArrayList.size() > 0) {
                Long temp = Long.parseLong(sysTime);

                int first = 0;

                // Walks the months in order, keeping the last one not later than server time.
                // Example: with months Jan, Feb and Mar and server time in Feb, Jan and Feb pass
                // and the position becomes 1; Mar then triggers the probe of Feb below and the
                // loop ends. If every month passes, the last one is chosen; if none does, month 0
                // is probed and stays chosen at position 0.
                Long nextPlanRequestMonthLong = Long.parseLong(starPlanMonthArrayList.get(first));
                for (int i = 0; i < starPlanMonthArrayList.size(); i++) {
                    Long sortPlanTimeLong = Long.parseLong(starPlanMonthArrayList.get(i));
                    if (sortPlanTimeLong <= temp) {
                        nextPlanRequestMonthLong = sortPlanTimeLong;
                        currentViewPagerPosition = i;
                    } else {
                        // 判断前一个月中是否有行程数据
                        String nextPlanRequestYear = StringUtil.longToDateFormater9(nextPlanRequestMonthLong);
                        String nextPlanRequestMonth = StringUtil.longToDateFormater10(nextPlanRequestMonthLong);
                        Logger.LOG(TAG, ">>>>>>>>>nextPlanRequestYear ==" + nextPlanRequestYear);
                        Logger.LOG(TAG, ">>>>>>>>>nextPlanRequestMonth ==" + nextPlanRequestMonth);
                        StarPlanMonthListRequest starPlanMonthListRequest = new StarPlanMonthListRequest.Builder(channelId, imei, mac, starid, Integer.parseInt(String.valueOf(nextPlanRequestYear)), Integer.parseInt(String.valueOf(nextPlanRequestMonth))).create();
                        try {
                            // Synchronous probe of the currently chosen month on this worker
                            // thread, to see whether its plans are all over.
                            StarPlanMonthListResponse starPlanMonthListResponse = restHttpUtil.request(starPlanMonthListRequest);
                            if (starPlanMonthListResponse != null) {
                                Logger.LOG(TAG, ">>>>>>++++++starPlanMonthListResponse !=null>>>>>>");
                                StarPlanMonthListItem[] starPlanMonthListItem = starPlanMonthListResponse.list;
                                if (starPlanMonthListItem != null && starPlanMonthListItem.length > 0) {
                                    // Any item with islving 1 becomes the header item. The scan
                                    // does not stop at a match, so the last such item in the month
                                    // wins.
                                    if (!hasFoundNextplanLocation) {
                                        for (int j = 0; j < starPlanMonthListItem.length; j++) {
                                            int islving = starPlanMonthListItem[j].getIslving();
                                            if (islving == 1) {
                                                currentStarPlanMonthListItem = starPlanMonthListItem[j];
                                                hasFoundNextplanLocation = true;
                                            }
                                        }
                                    }
                                    // Without such an item, the month's last plan decides. If its
                                    // begin time, or xdate when there is none, is earlier than
                                    // server time, the month at index i is chosen instead; in the
                                    // example, Feb's last plan is already past, so the position
                                    // moves to 2 and Mar is requested.
                                    if (!hasFoundNextplanLocation) {
                                        StarPlanMonthListItem item = starPlanMonthListItem[starPlanMonthListItem.length - 1];
                                        String xbegintime = item.getXbegintime();
                                        String xdate = item.getXdate();
                                        Long xbegintimeLong = null;
                                        if (xbegintime != null && !xbegintime.equalsIgnoreCase("") && !xbegintime.equalsIgnoreCase("null")) {
                                            xbegintimeLong = Long.parseLong(xbegintime);
                                        } else {
                                            xbegintimeLong = Long.parseLong(xdate);
                                        }
                                        if (xbegintimeLong < temp) {
                                            nextPlanRequestMonthLong = sortPlanTimeLong;
                                            currentViewPagerPosition = i;
                                        }
                                    }
                                    // Either outcome of a non-empty probe leaves the month loop
                                    // here.
                                    break;
                                } else {
                                    // An empty or failed probe posts INIT_NO_RESULT and leaves the
                                    // loop, and the request for the chosen month below still runs.
                                    Logger.LOG(TAG, ">>>>error starPlanMonthListItemList == null>>>>");
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++starPlanMonthListResponse ==null>>>>>>");
                                handler.sendEmptyMessage(INIT_NO_RESULT);
                            }
                        } catch (RestException e) {
                            Logger.LOG(TAG, ">>>>>>++++++error == " + e.toString());
                            handler.sendEmptyMessage(INIT_NO_RESULT);
                        }
                        break;
                    }
                }

                // The chosen month value becomes year and month integers, via longToDateFormater9
                // and longToDateFormater10, for the month-list request.
                String nextPlanRequestYear = StringUtil.longToDateFormater9(nextPlanRequestMonthLong);
                String nextPlanRequestMonth = StringUtil.longToDateFormater10(nextPlanRequestMonthLong);

                Logger.LOG(TAG, ">>>>>>>>>nextPlanRequestYear ==" + nextPlanRequestYear);
                Logger.LOG(TAG, ">>>>>>>>>nextPlanRequestMonth ==" + nextPlanRequestMonth);

                StarPlanMonthListRequest starPlanMonthListRequest = new StarPlanMonthListRequest.Builder(channelId, imei, mac, starid, Integer.parseInt(String.valueOf(nextPlanRequestYear)), Integer.parseInt(String.valueOf(nextPlanRequestMonth))).create();
                restHttpUtil.request(starPlanMonthListRequest, new ResponseListener<StarPlanMonthListResponse>() {
                    @Override
                    public void onComplete(StarPlanMonthListResponse starPlanMonthListResponse) {
                        if (starPlanMonthListResponse != null) {
                            StarPlanMonthListItem[] starPlanMonthListItem = starPlanMonthListResponse.list;
                            // For a non-empty month, items are classified and selected, then
                            // INIT_MONTH_LIST_DATA_DONE continues the chain. A null or empty list
                            // posts INIT_NO_RESULT and the chain stops there.
                            if (starPlanMonthListItem != null && starPlanMonthListItem.length > 0) {
                                ArrayList<StarPlanMonthListItem> starPlanMonthListItemList = new ArrayList<StarPlanMonthListItem>();
                                for (int j = 0; j < starPlanMonthListItem.length; j++) {
                                    starPlanMonthListItemList.add(starPlanMonthListItem[j]);
                                }

                                for (int i = 0; i < starPlanMonthListItem.length; i++) {
                                    String _id = starPlanMonthListItem[i].get_id();
                                    String xdate = starPlanMonthListItem[i].getXdate();
                                    String xbegintime = starPlanMonthListItem[i].getXbegintime();
                                    String action = starPlanMonthListItem[i].getAction();
                                    int islving = starPlanMonthListItem[i].getIslving();
                                    String public_station = starPlanMonthListItem[i].getPublic_station();
                                    String city = starPlanMonthListItem[i].getCity();
                                    String area = starPlanMonthListItem[i].getArea();
                                    LiveItem[] live = starPlanMonthListItem[i].getLive();
                                    int type = starPlanMonthListItem[i].getType();
                                    String type_cn = starPlanMonthListItem[i].getType_cn();
                                    String desc = starPlanMonthListItem[i].getDesc();
                                    String img = starPlanMonthListItem[i].getImg();

                                    Logger.LOG(TAG, ">>>_id ==" + _id);
                                    Logger.LOG(TAG, ">>>xdate ==" + xdate);
                                    Logger.LOG(TAG, ">>>xbegintime ==" + xbegintime);
                                    Logger.LOG(TAG, ">>>action ==" + action);
                                    Logger.LOG(TAG, ">>>islving ==" + islving);
                                    Logger.LOG(TAG, ">>>public_station ==" + public_station);
                                    Logger.LOG(TAG, ">>>city ==" + city);
                                    Logger.LOG(TAG, ">>>area ==" + area);
                                    Logger.LOG(TAG, ">>>live ==" + Arrays.toString(live));
                                    Logger.LOG(TAG, ">>>type ==" + type);
                                    Logger.LOG(TAG, ">>>type_cn ==" + type_cn);
                                    Logger.LOG(TAG, ">>>desc ==" + desc);
                                    Logger.LOG(TAG, ">>>img ==" + img);
                                }

                                // plan types: 0 past, 1 last one before the upcoming plans,
                                // 2 started earlier today, 3 upcoming today, 4 upcoming on a later day
                                for (int i = 0; i < starPlanMonthListItem.length; i++) {
                                    StarPlanMonthListItem item = starPlanMonthListItem[i];
                                    Long sortPlanTimeLong = null;
                                    String xdate = item.getXdate();
                                    String xbegintime = item.getXbegintime();


                                    // The sign of server time minus plan time separates future
                                    // from past, and StringUtil.isToday separates the same day
                                    // from other days. Example: with server time 10:00, a begin
                                    // time of 14:00 the same day gives a negative difference and
                                    // type 3. A begin of 08:00 that day gives type 2, and a future
                                    // begin on another day gives 4.
                                    if (xbegintime != null && !xbegintime.equalsIgnoreCase("") && !xbegintime.equalsIgnoreCase("null")) {
                                        Long xbegintimeLong = Long.parseLong(xbegintime);
                                        sortPlanTimeLong = sysTimeLon - xbegintimeLong;

                                        if (sortPlanTimeLong < 0) {

                                            boolean isToday = StringUtil.isToday(xbegintimeLong, sysTimeLon);
                                            if (isToday) {
                                                item.setPlanType(3);
                                            } else {
                                                item.setPlanType(4);
                                            }

                                        } else {

                                            boolean isToday = StringUtil.isToday(xbegintimeLong, sysTimeLon);
                                            if (isToday) {
                                                item.setPlanType(2);
                                            } else {
                                                item.setPlanType(0);
                                            }

                                        }
                                    } else {
                                        // Without a begin time, xdate is used, and a same-day plan
                                        // gets type 3 whether or not that time has passed; this
                                        // branch never yields type 2.
                                        Long xdateLong = Long.parseLong(xdate);
                                        sortPlanTimeLong = sysTimeLon - xdateLong;

                                        if (sortPlanTimeLong < 0) {

                                            boolean isToday = StringUtil.isToday(xdateLong, sysTimeLon);
                                            if (isToday) {
                                                item.setPlanType(3);
                                            } else {
                                                item.setPlanType(4);
                                            }

                                        } else {
                                            boolean isToday = StringUtil.isToday(xdateLong, sysTimeLon);
                                            if (isToday) {
                                                item.setPlanType(3);
                                            } else {
                                                item.setPlanType(0);
                                            }
                                        }

                                    }

                                }

                                // Same islving scan as in the probe, skipped when an item is
                                // already chosen; again the last match wins.
                                if (!hasFoundNextplanLocation) {

                                    for (int j = 0; j < starPlanMonthListItem.length; j++) {
                                        int islving = starPlanMonthListItem[j].getIslving();
                                        if (islving == 1) {
                                            currentStarPlanMonthListItem = starPlanMonthListItem[j];
                                            hasFoundNextplanLocation = true;
                                        }
                                    }
                                }

                                // The first item of type 2, 3 or 4 sets currentListViewPosition.
                                // The first time such an item has a predecessor, that predecessor
                                // is retyped to 1. Without a chosen header item, each item is
                                // taken in turn until a type 3 or 4 stops the loop. Example: types
                                // 0, 0, 2, 3 give row 2, item 1 retyped to 1, and item 3 as the
                                // header. With all types 0, the last item is taken and the row
                                // keeps its previous value.
                                boolean setListViewPosition = false;
                                boolean setAfterFirstPosition = false;

                                for (int k = 0; k < starPlanMonthListItem.length; k++) {
                                    int planType = starPlanMonthListItem[k].getPlanType();
                                    if (planType == 2 || planType == 3 || planType == 4) {


                                        if (!setListViewPosition) {
                                            currentListViewPosition = k;
                                            setListViewPosition = true;
                                        }

                                        if (!setAfterFirstPosition) {
                                            int firstAfterPlanIndex = k - 1;
                                            if (firstAfterPlanIndex >= 0 && firstAfterPlanIndex < starPlanMonthListItem.length) {
                                                starPlanMonthListItem[firstAfterPlanIndex].setPlanType(1);
                                                setAfterFirstPosition = true;
                                            }
                                        }

                                        // A type 2 item is taken only provisionally, so a later
                                        // type 3 or 4 in the same month replaces it.
                                        if (!hasFoundNextplanLocation) {
                                            if (planType == 3 || planType == 4) {
                                                currentStarPlanMonthListItem = starPlanMonthListItem[k];
                                                hasFoundNextplanLocation = true;
                                                break;
                                            } else {
                                                currentStarPlanMonthListItem = starPlanMonthListItem[k];
                                                hasFoundNextplanLocation = false;
                                                continue;
                                            }
                                        }
                                    } else {

                                        // Past items are also taken provisionally, so the header
                                        // falls back to the latest past plan when nothing later
                                        // exists in the month.
                                        if (!hasFoundNextplanLocation) {
                                            currentStarPlanMonthListItem = starPlanMonthListItem[k];
                                            hasFoundNextplanLocation = false;
                                        }

                                    }

                                }

                                handler.sendEmptyMessage(INIT_MONTH_LIST_DATA_DONE);

                            } else {
                                handler.sendEmptyMessage(INIT_NO_RESULT);
                            }
                        } else {
                            handler.sendEmptyMessage(INIT_NO_RESULT);
                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        Logger.LOG(TAG, ">>>>>>IdolException ==" + e.toString());
                        // Failure of the chosen month's request is handled as a timeout. That
                        // shows a toast when pages are already visible and the error view
                        // otherwise.
                        handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                    }
                });
            } else {
                // With no months stored, the chain ends here with the no-result view.
                handler.sendEmptyMessage(INIT_NO_RESULT);
            }
        }
    }

    /**
     * True only when the pager exists and shows page 0; with no months the current item is 0, so
     * this still returns true.
     */
    public boolean pagerItemFirst() {
        int ret = 0;
        boolean isFirst = false;
        if (starPlanMonthArrayList != null && viewPager != null) {
            ret = viewPager.getCurrentItem();
            Logger.LOG(TAG, ">>>>pagerItemFirst: " + ret + ", starPlanMonthArrayList " + starPlanMonthArrayList.size());
            if (ret == 0) {
                isFirst = true;
            } else {
                isFirst = false;
            }
        } else {
            isFirst = false;
        }

        return isFirst;
    }

    /**
     * True only when the current page is the last month; with 12 months that is page 11. With no
     * months the target is -1, so this returns false.
     */
    public boolean pagerItemEnd() {
        int ret = 0;
        boolean isEnd = false;
        if (starPlanMonthArrayList != null && viewPager != null) {
            ret = viewPager.getCurrentItem();
            Logger.LOG(TAG, ">>>>pagerItemEnd: " + ret + ", monthArrayList " + starPlanMonthArrayList.size());
            if (ret == starPlanMonthArrayList.size() - 1) {
                isEnd = true;
            } else {
                isEnd = false;
            }

        } else {
            isEnd = false;
        }

        return isEnd;
    }

}
