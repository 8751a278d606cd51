package com.ixrivex.android.live;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.bean.UserRankLiveNew;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Rank list for a live room. roomType picks the visual style and which switcher is shown: the two
 * navigator tabs, or the latest/hot action bar. Tab or button taps reset paging and reload through
 * startInitcacheDataTask. The empty-view retry reloads through startInitRankListDataTask.
 */
public class IdolLiveFragmentRankNew extends BaseFragment {

    // Context
    private Context context;// 上下文

    // 屏幕分辩率
    private float density; // 屏幕密度（0.75 / 1.0 / 1.5）
    private int deviceWidth; // 屏幕宽
    private int deviceHeight; // 屏幕高

    // UIHandler
    myHandler handler = new myHandler(this);

    // 图片加载
    private ImageManager imageManager;

    // View相关
    private View emptyView;// listview为空时View
    /**
     * The footer is inflated here along with its progress row and error tip, which the retry
     * handler toggles.
     */
    private View footerView;// listview底部加载更多View

    // listview为空时子View相关
    private ImageView emptyImageView;
    private TextView emptyTextView;
    private LinearLayout errorLinearLayout;

    // listview底部加载更多View子View相关
    private RelativeLayout loadMoreRelativeLayout;
    private LinearLayout loadMoreLinearLayout;
    private ProgressBar loadMoreProgressBar;
    private TextView loadMoreTextView;
    private LinearLayout loadMoreErrorTipLinearLayout;
    private TextView loadMoreErrorTipTextView;

    // Rootview
    private RelativeLayout rootViewRelativeLayout;

    // Title bar
    private RelativeLayout liveTitlebarRelativeLayout;

    // Pull list
    private RelativeLayout pullToRefreshListRelativeLayout;
    private PullToRefreshListView pullToRefreshListView;
    private LinearLayout loadDarkLinearLayout;
    private ImageView refreshImageView;
    private TextView progressBarTextView;

    // navigator
    private LinearLayout navigatorLinearLayout;
    private RelativeLayout tabNavigatorHomeRelativeLayout;
    private TextView navigatorHomeTextView;
    private View navigatorHomeLineView;
    private RelativeLayout tabNavigatorAllRelativeLayout;
    private TextView navigatorAllTextView;
    private View navigatorAllLineView;

    // actionbar type
    private LinearLayout actionbarTypeLinearLayout;
    private RelativeLayout actionbarLatestRelativeLayout;
    private LinearLayout actionbarLatestOffLinearLayout;
    private LinearLayout actionbarLatestOnLinearLayout;
    private RelativeLayout actionbarHotRelativeLayout;
    private LinearLayout actionbarHotOffLinearLayout;
    private LinearLayout actionbarHotOnLinearLayout;

    private RestHttpUtil restHttpUtil;
    private IdolLiveFragmentRankNewAdapter idolLiveFragmentRankAdapter;

    private ListView listView;

    private MainPageReceiver mainPageReceiver;

    /**
     * The reload handlers set 11 when the column being opened has already been initialized and 10
     * when it has not. The empty-view retry and the first load always use 10, and pull-down uses
     * 11.
     */
    private int currentMode = 10;
    /**
     * Every reload path sets this back to 100740, the same value it starts with.
     */
    private int rankRequestType = 100740; // 直播页面-排行榜页面数据

    private boolean autoInit = false;// 是否自动初始化获取数据
    private boolean hasInit = false;
    /**
     * Read by the home tab and the "latest" action bar button. Together with hasInitFragmentAll it
     * picks currentMode 11 (already initialized, network checked first) or 10 (first visit, no
     * network check) when a column is opened.
     */
    private boolean hasInitFragmentcurrent = false; // 当前栏目是否初始化过
    /**
     * The same rule as hasInitFragmentcurrent, read by the "all" tab and the "hot" action bar
     * button.
     */
    private boolean hasInitFragmentAll = false; // 全部栏目是否初始化过
    private String liveUserId;
    private String roomId;
    /**
     * page and offset always reset together (page 1, offset null) before a full reload, so the
     * next request starts from the top of the list.
     */
    private int page = 1;
    private String offset;
    /**
     * Read from the arguments with a default of 0, and only logged in this method.
     */
    private int screenType = 0; // 当前屏幕的显示模式
    /**
     * Every tab and button handler ignores taps while this is true. Every reload path sets it to
     * true before starting its task, so a second tap during a load cannot change the tab highlight
     * or start another request.
     */
    private boolean onRefresh;
    /**
     * Guards load-more. The scroll listener starts a page fetch only while this is false. Every
     * full reload clears it along with page and offset.
     */
    private boolean onLoadMore = false;

    // 流量排行榜活动时间
    private String begindate; // 活动开始时间
    private String enddate; // 活动结束时间

    // 所有用于保存当前表下单页请求的数据的集合
    private ArrayList<UserRankLiveNew> userRankLiveNewItemArrayList = new ArrayList<UserRankLiveNew>(); // 用于保存当前表下每一页的总和的集合
    /**
     * Cleared on every full reload, together with the three fan and idol Temp lists below.
     */
    private ArrayList<UserRankLiveNew> userRankLiveNewItemArrayListTemp = new ArrayList<UserRankLiveNew>(); // 用于保存当前表下每一页的总和的集合
    private ArrayList<UserRankLiveNew> userRankLiveNewFanTotalArrayListTemp = new ArrayList<UserRankLiveNew>(); // 用于保存当前表下每一页获取到的粉丝数据的集合
    private ArrayList<UserRankLiveNew> userRankLiveNewFanArrayListTemp = new ArrayList<UserRankLiveNew>(); // 用于保存当前表下每一页获取到的粉丝数据的集合
    private ArrayList<UserRankLiveNew> userRankLiveNewIdolArrayListTemp = new ArrayList<UserRankLiveNew>(); // 用于保存当前表下每一页获取到的艾豆数据的集合

    // 当前直播房间类型(统一使用UserRankLiveNewListParamSharedPreference其中的"房间类型"定义)
    // 1：正在直播用户首页-白色风格
    // 2：正在直播用户首页-黑色风格
    private int roomType = 1; // 默认值
    // 当前直播房间排行榜类型(统一使用UserRankLiveNewListParamSharedPreference其中的"榜单类型"定义)
    // 1：对榜榜单
    // 2：粉丝榜榜单
    private int rankType = 2; // 默认值

    // 弹框相关
    private IdolLiveFragmentRankNewMainvipOpenDialog idolLiveFragmentRankNewMainvipOpenDialog; // 开通VIP对话框

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++onViewCreated>>>>");

        // The application context is used for resources and for the receiver registered below.
        // Android requires unregistering a receiver on the same context it was registered on, so
        // this context must be used for that as well.
        context = getActivity().getApplicationContext();

        // 检测屏幕大小
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        // fragment
        rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
        liveTitlebarRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_live_title_bar);
        pullToRefreshListRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_pull_refresh_list);
        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        loadDarkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_loading_dark);
        refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
        progressBarTextView = (TextView) view.findViewById(R.id.tv_progressbar);

        // navigator
        navigatorLinearLayout = (LinearLayout) view.findViewById(R.id.ll_navigator);
        tabNavigatorHomeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_tab_navigator_home);
        navigatorHomeTextView = (TextView) view.findViewById(R.id.tv_navigator_home);
        navigatorHomeLineView = (View) view.findViewById(R.id.view_navigator_home_line);
        tabNavigatorAllRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_tab_navigator_all);
        navigatorAllTextView = (TextView) view.findViewById(R.id.tv_navigator_all);
        navigatorAllLineView = (View) view.findViewById(R.id.view_navigator_all_line);

        // actionbar type
        actionbarTypeLinearLayout = (LinearLayout) view.findViewById(R.id.ll_actionbar_type);

        // actionbar type latest
        actionbarLatestRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_actionbar_latest);
        actionbarLatestOffLinearLayout = (LinearLayout) view.findViewById(R.id.ll_actionbar_latest_off);
        actionbarLatestOnLinearLayout = (LinearLayout) view.findViewById(R.id.ll_actionbar_latest_on);

        // actionbar type hot
        actionbarHotRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_actionbar_hot);
        actionbarHotOffLinearLayout = (LinearLayout) view.findViewById(R.id.ll_actionbar_hot_off);
        actionbarHotOnLinearLayout = (LinearLayout) view.findViewById(R.id.ll_actionbar_hot_on);

        imageManager = IdolApplication.getImageLoader();
        restHttpUtil = RestHttpUtil.getInstance(context);

        // 初始化listview空VIEW
        emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error_transparent_new, null);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);

        // 初始化listview底部VIEW
        footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
        loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
        loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
        loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
        loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
        loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
        loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);

        // Without arguments the defaults stay: autoInit false, roomType 1, rankType 2, screenType
        // 0. liveUserId and roomId stay null and are still passed to the load tasks.
        if (getArguments() != null) {

            Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++getArguments != null>>>>>>");

            autoInit = getArguments().getBoolean("autoInit", false);
            liveUserId = getArguments().getString("liveUserId");
            roomId = getArguments().getString("roomId");
            roomType = getArguments().getInt("roomType", 1);
            rankType = getArguments().getInt("rankType", 2);
            screenType = getArguments().getInt("screenType", 0);
        } else {

            Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++getArguments == null>>>>>>");

        }

        Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++autoInit ==" + autoInit);
        Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++liveUserId ==" + liveUserId);
        Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++roomId ==" + roomId);
        Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++roomType ==" + roomType);
        Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++rankType ==" + rankType);
        Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++screenType ==" + screenType);

        // The dialog is built from the Activity rather than the application context, because a
        // dialog needs an Activity window.
        idolLiveFragmentRankNewMainvipOpenDialog = new IdolLiveFragmentRankNewMainvipOpenDialog.Builder(getActivity(), this).create();// 开通VIP提示框对象

        liveTitlebarRelativeLayout.setVisibility(View.VISIBLE);
        // roomType 1 (white) shows the latest/hot action bar and hides the navigator tabs.
        // roomType 2 (black) does the opposite and uses a dark list background with white
        // empty-view text. Any other value falls back to the white layout.
        if (roomType == 1) {

            Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_WHITE>>>>>>");

            navigatorLinearLayout.setVisibility(View.GONE);
            actionbarTypeLinearLayout.setVisibility(View.VISIBLE);
            // View.setBackground only exists from API 16. Older devices use setBackgroundDrawable
            // with the same drawable, so both branches must be kept in step.
            if (Build.VERSION.SDK_INT >= 16) {
                rootViewRelativeLayout.setBackground(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
                pullToRefreshListRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));

            } else {
                rootViewRelativeLayout.setBackgroundDrawable(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
                pullToRefreshListRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
            }
        } else if (roomType == 2) {

            Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");

            navigatorLinearLayout.setVisibility(View.VISIBLE);
            actionbarTypeLinearLayout.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= 16) {
                rootViewRelativeLayout.setBackground(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
                pullToRefreshListRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
            } else {
                rootViewRelativeLayout.setBackgroundDrawable(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
                pullToRefreshListRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
            }
        } else {

            Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++roomType == error>>>>>>");
            navigatorLinearLayout.setVisibility(View.GONE);
            actionbarTypeLinearLayout.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= 16) {
                rootViewRelativeLayout.setBackground(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
                pullToRefreshListRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
            } else {
                rootViewRelativeLayout.setBackgroundDrawable(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
                pullToRefreshListRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
            }
        }

        // 设置progressBar
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        LinearInterpolator lir = new LinearInterpolator(); // 设置动作的速率
        anim.setInterpolator(lir);
        // 应用动画
        refreshImageView.startAnimation(anim);
        progressBarTextView.setTextColor(context.getResources().getColor(R.color.white));

        // The list starts hidden behind the spinning loading overlay. It stays that way until a
        // load task shows it, including when autoInit is false and nothing is fetched here.
        refreshImageView.setVisibility(View.VISIBLE);
        loadDarkLinearLayout.setVisibility(View.VISIBLE);

        // pullToRefreshListView
        pullToRefreshListView.setVisibility(View.INVISIBLE);

        // The footer retry acts only while the error tip is showing and the progress row is
        // hidden. Any other tap on it is ignored.
        loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");

                if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {

                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                    if (IdolUtil.checkNet(context)) {

                        // onLoadMore is cleared first, so the check just below always passes and a
                        // retry tap always starts a fetch for the next page.
                        onLoadMore = false;

                        loadMoreLinearLayout.setVisibility(View.VISIBLE);
                        loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                        if (!onLoadMore) {

                            Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++~onLoadMore>>>>>>");

                            startLoadMoreRankLiveListDataTask(liveUserId, roomId);
                        } else {

                            Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++onLoadMore>>>>>>");

                        }
                    } else {

                        onLoadMore = false;

                        // 延时显示无网络提示
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                            }

                        }, 480);
                    }
                }
            }
        });
        // The empty-view retry reloads the current rankType from page 1 in mode 10. Unlike the tab
        // handlers, it calls startInitRankListDataTask directly and does not go through
        // startInitcacheDataTask.
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++errorLinearLayout onClick>>>>>>");

                // 设置当前显示数据为loading显示
                Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                LinearInterpolator lin = new LinearInterpolator(); // 设置动作的速率
                anim.setInterpolator(lin);
                // 应用动画
                refreshImageView.startAnimation(anim);
                // This path sets the progress text to grey, while the first load above sets it to
                // white.
                progressBarTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_grey));

                refreshImageView.setVisibility(View.VISIBLE);
                loadDarkLinearLayout.setVisibility(View.VISIBLE);

                // pullToRefreshListView
                pullToRefreshListView.setVisibility(View.INVISIBLE);

                if (IdolUtil.checkNet(context)) { // 检测网络状况

                    if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
                        userRankLiveNewItemArrayListTemp.clear();
                    }
                    if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
                        userRankLiveNewFanTotalArrayListTemp.clear();
                    }
                    if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
                        userRankLiveNewFanArrayListTemp.clear();
                    }
                    if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
                        userRankLiveNewIdolArrayListTemp.clear();
                    }

                    page = 1;
                    offset = null;
                    onLoadMore = false;
                    rankRequestType = 100740;
                    currentMode = 10;
                    onRefresh = true; // 这句比较关键，实际上只是让正在进行刷新的值为true
                    startInitRankListDataTask(currentMode, liveUserId, roomId);
                } else {// 网络获取失败，提示无网络
                    // With no network, no request is started and the loading overlay set up above
                    // stays visible. The handler shows the no-network state.
                    handler.sendEmptyMessage(1014);
                }
            }
        });

        // The home tab reloads with rankType 2 and the "all" tab with rankType 1. These values
        // follow the field definition: 1 is the 对榜 list and 2 is the fan list.
        tabNavigatorHomeRelativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++tabNavigatorHomeRelativeLayout onClick>>>>>>");

                if (!onRefresh) { // 如果当前不是刷新状态才可以改变

                    Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++!onRefresh>>>>>>");

                    // The highlight changes before the network check, so with no network the tab
                    // shows as selected while the old data and the handler's no-network message
                    // stay on screen.
                    navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    navigatorHomeLineView.setVisibility(View.VISIBLE);
                    navigatorAllTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_textview));
                    navigatorAllLineView.setVisibility(View.INVISIBLE);

                    if (hasInitFragmentcurrent) {
                        if (IdolUtil.checkNet(context)) { // 检测网络状况

                            // 设置当前显示数据为loading显示
                            Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                            LinearInterpolator lin = new LinearInterpolator(); // 设置动作的速率
                            anim.setInterpolator(lin);
                            // 应用动画
                            refreshImageView.startAnimation(anim);
                            refreshImageView.setVisibility(View.VISIBLE);
                            loadDarkLinearLayout.setVisibility(View.VISIBLE);

                            // pullToRefreshListView
                            pullToRefreshListView.setVisibility(View.INVISIBLE);

                            if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
                                userRankLiveNewItemArrayListTemp.clear();
                            }
                            if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
                                userRankLiveNewFanTotalArrayListTemp.clear();
                            }
                            if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
                                userRankLiveNewFanArrayListTemp.clear();
                            }
                            if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
                                userRankLiveNewIdolArrayListTemp.clear();
                            }

                            page = 1;
                            offset = null;
                            onLoadMore = false;
                            rankType = 2;
                            rankRequestType = 100740;
                            currentMode = 11;
                            onRefresh = true; // 这句比较关键，实际上只是让正在进行刷新的值为true
                            // An initialized column checks the network before reloading. A column
                            // opened for the first time skips that check.
                            startInitcacheDataTask();

                        } else {// 网络获取失败，提示无网络
                            // Message 1047 is the no-network message shared by all four tab and
                            // action bar handlers and by pull-down.
                            handler.sendEmptyMessage(1047);
                        }

                    } else {

                        // 设置当前显示数据为loading显示
                        Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                        LinearInterpolator lin = new LinearInterpolator(); // 设置动作的速率
                        anim.setInterpolator(lin);
                        // 应用动画
                        refreshImageView.startAnimation(anim);
                        refreshImageView.setVisibility(View.VISIBLE);
                        loadDarkLinearLayout.setVisibility(View.VISIBLE);

                        // pullToRefreshListView
                        pullToRefreshListView.setVisibility(View.INVISIBLE);

                        if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
                            userRankLiveNewItemArrayListTemp.clear();
                        }
                        if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
                            userRankLiveNewFanTotalArrayListTemp.clear();
                        }
                        if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
                            userRankLiveNewFanArrayListTemp.clear();
                        }
                        if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
                            userRankLiveNewIdolArrayListTemp.clear();
                        }

                        page = 1;
                        offset = null;
                        onLoadMore = false;
                        rankType = 2;
                        rankRequestType = 100740;
                        currentMode = 10;
                        onRefresh = true; // 这句比较关键，实际上只是让正在进行刷新的值为true
                        startInitcacheDataTask();
                    }

                } else {

                    Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++onRefresh>>>>>>");

                }
            }
        });

        tabNavigatorAllRelativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++tabNavigatorAllRelativeLayout onClick>>>>>>");

                if (!onRefresh) { // 如果当前不是刷新状态才可以改变

                    Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++!onRefresh>>>>>>");

                    navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_textview));
                    navigatorHomeLineView.setVisibility(View.INVISIBLE);
                    navigatorAllTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                    navigatorAllLineView.setVisibility(View.VISIBLE);

                    if (hasInitFragmentAll) {
                        if (IdolUtil.checkNet(context)) { // 检测网络状况

                            // 设置当前显示数据为loading显示
                            Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                            LinearInterpolator lin = new LinearInterpolator(); // 设置动作的速率
                            anim.setInterpolator(lin);
                            // 应用动画
                            refreshImageView.startAnimation(anim);
                            refreshImageView.setVisibility(View.VISIBLE);
                            loadDarkLinearLayout.setVisibility(View.VISIBLE);

                            // pullToRefreshListView
                            pullToRefreshListView.setVisibility(View.INVISIBLE);

                            if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
                                userRankLiveNewItemArrayListTemp.clear();
                            }
                            if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
                                userRankLiveNewFanTotalArrayListTemp.clear();
                            }
                            if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
                                userRankLiveNewFanArrayListTemp.clear();
                            }
                            if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
                                userRankLiveNewIdolArrayListTemp.clear();
                            }

                            page = 1;
                            offset = null;
                            onLoadMore = false;
                            rankType = 1;
                            rankRequestType = 100740;
                            currentMode = 11;
                            onRefresh = true; // 这句比较关键，实际上只是让正在进行刷新的值为true
                            startInitcacheDataTask();

                        } else {// 网络获取失败，提示无网络
                            handler.sendEmptyMessage(1047);
                        }

                    } else {

                        // 设置当前显示数据为loading显示
                        Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                        LinearInterpolator lin = new LinearInterpolator(); // 设置动作的速率
                        anim.setInterpolator(lin);
                        // 应用动画
                        refreshImageView.startAnimation(anim);
                        refreshImageView.setVisibility(View.VISIBLE);
                        loadDarkLinearLayout.setVisibility(View.VISIBLE);

                        // pullToRefreshListView
                        pullToRefreshListView.setVisibility(View.INVISIBLE);

                        if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
                            userRankLiveNewItemArrayListTemp.clear();
                        }
                        if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
                            userRankLiveNewFanTotalArrayListTemp.clear();
                        }
                        if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
                            userRankLiveNewFanArrayListTemp.clear();
                        }
                        if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
                            userRankLiveNewIdolArrayListTemp.clear();
                        }

                        page = 1;
                        offset = null;
                        onLoadMore = false;
                        rankType = 1;
                        rankRequestType = 100740;
                        currentMode = 10;
                        onRefresh = true; // 这句比较关键，实际上只是让正在进行刷新的值为true
                        startInitcacheDataTask();
                    }

                } else {

                    Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++onRefresh>>>>>>");

                }
            }
        });

        // The "latest" button mirrors the home tab: rankType 2, with mode 11 or 10 chosen by
        // hasInitFragmentcurrent.
        actionbarLatestOffLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++actionbarLatestOffLinearLayout onClick>>>>>>");
                Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++actionbarLatestOffLinearLayout onRefresh==" + onRefresh);
                Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++actionbarLatestOffLinearLayout hasInitFragmentcurrent==" + hasInitFragmentcurrent);

                if (!onRefresh) { // 如果当前不是刷新状态才可以改变

                    Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++!onRefresh>>>>>>");

                    // Only one of each on/off pair is visible at a time. The "latest" pair is set
                    // to on and the "hot" pair to off.
                    actionbarHotOnLinearLayout.setVisibility(View.INVISIBLE);
                    actionbarHotOffLinearLayout.setVisibility(View.VISIBLE);
                    actionbarLatestOnLinearLayout.setVisibility(View.VISIBLE);
                    actionbarLatestOffLinearLayout.setVisibility(View.INVISIBLE);

                    if (hasInitFragmentcurrent) {
                        if (IdolUtil.checkNet(context)) { // 检测网络状况

                            // 设置当前显示数据为loading显示
                            Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                            LinearInterpolator lin = new LinearInterpolator(); // 设置动作的速率
                            anim.setInterpolator(lin);
                            // 应用动画
                            refreshImageView.startAnimation(anim);
                            refreshImageView.setVisibility(View.VISIBLE);
                            loadDarkLinearLayout.setVisibility(View.VISIBLE);

                            // pullToRefreshListView
                            pullToRefreshListView.setVisibility(View.INVISIBLE);

                            if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
                                userRankLiveNewItemArrayListTemp.clear();
                            }
                            if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
                                userRankLiveNewFanTotalArrayListTemp.clear();
                            }
                            if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
                                userRankLiveNewFanArrayListTemp.clear();
                            }
                            if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
                                userRankLiveNewIdolArrayListTemp.clear();
                            }

                            page = 1;
                            offset = null;
                            onLoadMore = false;
                            rankType = 2;
                            rankRequestType = 100740;
                            currentMode = 11;
                            onRefresh = true; // 这句比较关键，实际上只是让正在进行刷新的值为true
                            startInitcacheDataTask();

                        } else {// 网络获取失败，提示无网络
                            handler.sendEmptyMessage(1047);
                        }

                    } else {

                        // 设置当前显示数据为loading显示
                        Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                        LinearInterpolator lin = new LinearInterpolator(); // 设置动作的速率
                        anim.setInterpolator(lin);
                        // 应用动画
                        refreshImageView.startAnimation(anim);
                        refreshImageView.setVisibility(View.VISIBLE);
                        loadDarkLinearLayout.setVisibility(View.VISIBLE);

                        // pullToRefreshListView
                        pullToRefreshListView.setVisibility(View.INVISIBLE);

                        if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
                            userRankLiveNewItemArrayListTemp.clear();
                        }
                        if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
                            userRankLiveNewFanTotalArrayListTemp.clear();
                        }
                        if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
                            userRankLiveNewFanArrayListTemp.clear();
                        }
                        if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
                            userRankLiveNewIdolArrayListTemp.clear();
                        }

                        page = 1;
                        offset = null;
                        onLoadMore = false;
                        rankType = 2;
                        rankRequestType = 100740;
                        currentMode = 10;
                        onRefresh = true; // 这句比较关键，实际上只是让正在进行刷新的值为true
                        startInitcacheDataTask();
                    }

                } else {

                    Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++onRefresh>>>>>>");

                }
            }
        });

        // Tapping the already selected "latest" button only logs. It never reloads.
        actionbarLatestOnLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++actionbarLatestOnLinearLayout onClick>>>>>>");

            }
        });

        // The "hot" button mirrors the "all" tab: rankType 1, with mode 11 or 10 chosen by
        // hasInitFragmentAll.
        actionbarHotOffLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++actionbarHotOffLinearLayout onClick>>>>>>");
                Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++actionbarHotOffLinearLayout onRefresh ==" + onRefresh);
                Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++actionbarHotOffLinearLayout hasInitFragmentAll ==" + hasInitFragmentAll);

                if (!onRefresh) { // 如果当前不是刷新状态才可以改变

                    Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++!onRefresh>>>>>>");

                    actionbarHotOnLinearLayout.setVisibility(View.VISIBLE);
                    actionbarHotOffLinearLayout.setVisibility(View.INVISIBLE);
                    actionbarLatestOnLinearLayout.setVisibility(View.INVISIBLE);
                    actionbarLatestOffLinearLayout.setVisibility(View.VISIBLE);

                    if (hasInitFragmentAll) {
                        if (IdolUtil.checkNet(context)) { // 检测网络状况

                            // 设置当前显示数据为loading显示
                            Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                            LinearInterpolator lin = new LinearInterpolator(); // 设置动作的速率
                            anim.setInterpolator(lin);
                            // 应用动画
                            refreshImageView.startAnimation(anim);
                            refreshImageView.setVisibility(View.VISIBLE);
                            loadDarkLinearLayout.setVisibility(View.VISIBLE);

                            // pullToRefreshListView
                            pullToRefreshListView.setVisibility(View.INVISIBLE);

                            if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
                                userRankLiveNewItemArrayListTemp.clear();
                            }
                            if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
                                userRankLiveNewFanTotalArrayListTemp.clear();
                            }
                            if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
                                userRankLiveNewFanArrayListTemp.clear();
                            }
                            if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
                                userRankLiveNewIdolArrayListTemp.clear();
                            }

                            page = 1;
                            offset = null;
                            onLoadMore = false;
                            rankType = 1;
                            rankRequestType = 100740;
                            currentMode = 11;
                            onRefresh = true; // 这句比较关键，实际上只是让正在进行刷新的值为true
                            startInitcacheDataTask();

                        } else {// 网络获取失败，提示无网络
                            handler.sendEmptyMessage(1047);
                        }

                    } else {

                        // 设置当前显示数据为loading显示
                        Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                        LinearInterpolator lin = new LinearInterpolator(); // 设置动作的速率
                        anim.setInterpolator(lin);
                        // 应用动画
                        refreshImageView.startAnimation(anim);
                        refreshImageView.setVisibility(View.VISIBLE);
                        loadDarkLinearLayout.setVisibility(View.VISIBLE);

                        // pullToRefreshListView
                        pullToRefreshListView.setVisibility(View.INVISIBLE);

                        if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
                            userRankLiveNewItemArrayListTemp.clear();
                        }
                        if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
                            userRankLiveNewFanTotalArrayListTemp.clear();
                        }
                        if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
                            userRankLiveNewFanArrayListTemp.clear();
                        }
                        if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
                            userRankLiveNewIdolArrayListTemp.clear();
                        }

                        page = 1;
                        offset = null;
                        onLoadMore = false;
                        rankType = 1;
                        rankRequestType = 100740;
                        currentMode = 10;
                        onRefresh = true; // 这句比较关键，实际上只是让正在进行刷新的值为true
                        startInitcacheDataTask();
                    }

                } else {

                    Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++onRefresh>>>>>>");

                }
            }
        });

        // Tapping the already selected "hot" button only logs. It never reloads.
        actionbarHotOnLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Logger.LOG("IdolLiveFragmentRankNew", ">>>>>++++++++++++++++++++++++actionbarHotOnLinearLayout onClick>>>>>>");

            }
        });

        // 初始化添加listview相关参数
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The adapter is given userRankLiveNewItemArrayList plus the three Temp lists of fan and
        // idol rows, not userRankLiveNewItemArrayListTemp. In this class those lists are only
        // cleared in place and never reassigned, so the adapter and the fragment keep referring to
        // the same list objects. roomType and rankType are ints passed by value, so later rankType
        // changes made by the tab handlers do not reach this adapter through this call.
        idolLiveFragmentRankAdapter = new IdolLiveFragmentRankNewAdapter(context, userRankLiveNewItemArrayList, userRankLiveNewFanTotalArrayListTemp, userRankLiveNewFanArrayListTemp, userRankLiveNewIdolArrayListTemp, begindate, enddate, roomType, rankType);
        listView.setAdapter(idolLiveFragmentRankAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                switch (scrollState) {

                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 判断滚动到底部
                        idolLiveFragmentRankAdapter.setBusy(false);
                        idolLiveFragmentRankAdapter.notifyDataSetChanged();
                        // Load-more triggers only when the last row is fully reached. For example,
                        // with 20 items the last visible position must be 19. It fires only on the
                        // idle state, not during a fling.
                        if (view.getLastVisiblePosition() == (view.getCount() - 1)) {

                            // With no network the fetch is skipped without any tip. onLoadMore
                            // stays false, so the next idle scroll at the bottom tries again.
                            if (!onLoadMore) { // 如果上拉加载更多不是正在加载数据请求状态才可以进行从服务器拉取数据

                                Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++~onLoadMore>>>>>>");

                                if (IdolUtil.checkNet(context)) { // 检测网络状况

                                    startLoadMoreRankLiveListDataTask(liveUserId, roomId);
                                } else {
                                    onLoadMore = false;
                                }
                            } else {

                                Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++onLoadMore>>>>>>");

                            }
                        }

                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        idolLiveFragmentRankAdapter.setBusy(true);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        idolLiveFragmentRankAdapter.setBusy(true);
                        break;
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // 加载更多listview
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            // Pull-down resets paging and onRefresh the same way a tab reload does, in mode 11,
            // and leaves rankType unchanged.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++onPullDownToRefresh>>>>");

                if (IdolUtil.checkNet(context)) { // 检测网络状况

                    if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
                        userRankLiveNewItemArrayListTemp.clear();
                    }
                    if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
                        userRankLiveNewFanTotalArrayListTemp.clear();
                    }
                    if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
                        userRankLiveNewFanArrayListTemp.clear();
                    }
                    if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
                        userRankLiveNewIdolArrayListTemp.clear();
                    }

                    page = 1;
                    offset = null;
                    onLoadMore = false;
                    rankRequestType = 100740;
                    currentMode = 11;
                    onRefresh = true; // 这句比较关键，实际上只是让正在进行刷新的值为true
                } else {// 网络获取失败，提示无网络
                    handler.sendEmptyMessage(1047);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++onPullUpToRefresh>>>>");

                if (IdolUtil.checkNet(context)) { // 检测网络状况

                    startLoadMoreRankLiveListDataTask(liveUserId, roomId);
                } else {// 网络获取失败，提示无网络
                    // Pull-up with no network sends message 1087 instead of the 1047 used for
                    // pull-down.
                    handler.sendEmptyMessage(1087);
                }
            }

        });
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {

                Logger.LOG("IdolLiveFragmentRankNew", ">>>>onLastItemVisible>>>>");

            }
        });

        pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

            }
        });

        // 接收广播相关
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("show_follow_max_dialog_live_rank");
        intentFilter.addAction("main_fragment_live_rank_follow");
        intentFilter.addAction("main_fragment_live_rank_unfollow");
        intentFilter.addAction("main_fragment_live_rank_new_init");
        mainPageReceiver = new MainPageReceiver();
        context.registerReceiver(mainPageReceiver, intentFilter);

        // 添加数据
        currentMode = 10;
        if (autoInit) {

            Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++autoInit>>>>>>");

            hasInit = true;
            startInitcacheDataTask();
        } else {

            Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++!autoInit>>>>>>");

        }
    }
}
