/*
 * Shows a paged feed for one star id, filling the list from a local cache first and then from the
 * network with one ad row mixed in. The worker threads and network callbacks never touch the list
 * views themselves. They post message codes to a handler, and doHandlerStuff turns each code into
 * a list rebuild, an error view, a toast or a footer tip. Every refresh runs as a chain: an ad
 * request stores its response, then its done-message starts the feed request that may insert that
 * ad. Background threads fill homePageFeedListItemArrayListTemp, and the handler copies it into
 * the list the adapter displays. page, onLoadMore and currentMode are shared by every task, and
 * three broadcasts can strip ad rows out of the feed.
 */
package com.ixrivex.android.activity.main.feedidol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.dialog.IdolAdcloseDialog;
import com.ixrivex.android.activity.main.dialog.VipGuideDialog;
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.apis.GetAdIdolListRequest;
import com.ixrivex.android.apis.GetAdIdolListResponse;
import com.ixrivex.android.apis.HomePageGetFeedListRequest;
import com.ixrivex.android.apis.HomePageGetFeedListResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.HomePageStarListItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.apis.bean.StarPlanPhoto;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.HomePageFeedNewListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.HomepageStarMainIdolAdParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.DeviceUtils;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.Locale;

/**
 *  偶像新首页
 */
public class MainFoundMainHomePageFeedNewFragment extends BaseFragment {

    /**
     * fragment标识
     */
    private static final String TAG = "MainFoundMainHomePageFeedNewFragment";
    /**
     * 上下文
     */
    private Context context;
    /**
     * 设备像素比
     */
    private float density;
    /**
     * 当前手机的宽度
     */
    private int deviceWidth;
    /**
     * 当前手机的高度
     */
    private int deviceHeight;
    /**
     * 刷新区域控件
     */
    private PullToRefreshListView pullToRefreshListView;
    /**
     * 刷新图标
     */
    private ImageView refreshImageView;
    /**
     * 下拉列表
     */
    private ListView listView;
    /**
     * 异步图片加载器
     */
    private ImageManager imageManager;
    /**
     * REST对象
     */
    private RestHttpUtil restHttpUtil;
    /**
     * 空数据布局
     */
    private View emptyView;
    /**
     *  空数据文本提示控件
     */
    private TextView emptyTextView;
    /**
     * 空数据图标提示控件
     */
    private ImageView emptyImageView;
    /**
     * 空数据布局整体控件
     */
    private LinearLayout errorLinearLayout;
    /**
     * 加载更多区域
     */
    private View footerView;
    /**
     * 分页数据区域的整体区域
     */
    private RelativeLayout loadMoreRelativeLayout;
    /**
     * 底部加载更多区域
     */
    private LinearLayout loadMoreLinearLayout;
    /**
     *  底部限制区域的圆形进度条
     */
    private ProgressBar loadMoreProgressBar;
    /**
     *  "正在加载更多"
     */
    private TextView loadMoreTextView;
    /**
     * 加载更多结果提示
     */
    private LinearLayout loadMoreErrorTipLinearLayout;
    /**
     * 加载更多结果内容提示
     */
    private TextView loadMoreErrorTipTextView;
    /**
     * 根布局
     */
    private RelativeLayout rootViewRelativeLayout;
    /**
     * 正在进行的网络操作模式
     * 初始化刷新/下拉加载更多
     */
    private int currentMode = MODE_INIT_REFRESH;
    /**
     * 第一次进入初始化为某个偶像的主页时的偶像信息对象
     */
    private StarInfoListItem starInfoListItem;
    /**
     * 数据类型
     */
    private String type = "level";
    /**
     * 某个偶像的id
     */
    private int starid;
    /**
     * 偶像的档位
     */
    private int starOpen = 0;
    /**
     * 是否是通过onCreate也就是自动做了请求初始化
     */
    private boolean autoInit = false;
    /**
     * 是否已经进行了初始化
     */
    private boolean hasInit = false;
    /**
     * 是否需要刷新数据
     */
    private boolean needUpdate = false;
    /**
     * 第几页,
     */
    private int page = 1;
    /**
     * 每页多少条数据
     */
    private int count = 10;
    /**
     * 是否执行加载更多操作
     */
    private boolean onLoadMore = false;
    /**
     * 列表是否已添加底部加载更多区域
     */
    private boolean containFooterView = false;
    /**
     * 暂无数据，没有排名
     */
    private static final int INIT_NO_RESULT = 1007;
    /**
     * 初始化偶像资源排行数据完成
     */
    private static final int INIT_DATA_DONE = 1008;
    /**
     * 初始化偶像广告数据完成
     */
    private static final int INIT_IDOL_AD_DONE = 1078110;
    /**
     * 暂无数据，没有排名
     */
    private static final int LOAD_MORE_NO_RESULT = 1078;
    /**
     * 加载更多偶像广告数据完成
     */
    private static final int LOAD_MORE_IDOL_AD_DONE = 1078117;
    /**
     * 加载偶像资源排行数据完成
     */
    private static final int LOAD_MORE_DATA_DONE = 1046;
    /**
     *  刷新时,网络异常
     */
    private static final int ON_REFRESH_NETWORK_ERROR = 1047;
    /**
     *  初始化数据时，网络异常
     */
    private static final int INIT_NETWORK_ERROR = 1014;
    /**
     * 加载更多时出现网络异常
     */
    private static final int LOAD_MORE_NETWORK_ERROR = 1087;
    /**
     * 刷新时出现超时错误
     */
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
    /**
     * 初始化数据时出现超时错误
     */
    private static final int INIT_TIMEOUT_ERROR = 1089;
    /**
     * 刷新时无结果
     */
    private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
    /**
     * 加载更多数据时请求超时
     */
    private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
    /**
     * 初始化缓存数据完成
     */
    private static final int INIT_CACHE_DATA_DONE = 10416;
    /**
     * 用户未登录
     */
    private static final int USER_UN_LOGIN = 17441;
    /**
     * 模式:初始化刷新数据
     */
    private static final int MODE_INIT_REFRESH = 10;
    /**
     * 模式:下拉刷新
     */
    private static final int MODE_PULL_DOWN_REFRESH = 11;
    /**
     * 偶像主页信息流数据
     */
    private ArrayList<HomePageStarListItem> homePageFeedListItemArrayList = new ArrayList<HomePageStarListItem>();

    /**
     * 偶像主页信息流数据
     */
    private ArrayList<HomePageStarListItem> homePageFeedListItemArrayListTemp = new ArrayList<HomePageStarListItem>();
    /**
     * 数据总数
     */
    private int allcount;
    /**
     * 系统时间
     */
    private String sysTime;
    /**
     * 是否已经拉取完了数据
     */
    private boolean loadFinish;
    /**
     * 该偶像广告对象响应数据
     */
    private GetAdIdolListResponse adIdolListResponse;
    /**
     * 每页的该偶像的信息更多广告对象响应数据
     */
    private GetAdIdolListResponse adIdolListMoreResponse;
    /**
     * 偶像APP广告弹窗
     */
    private IdolAdcloseDialog idolAdcloseDialog;
    /**
     * 偶像详情页面适配器
     */
    private MainFoundMainHomePageFeedNewFragmentAdapter mainFoundMainHomePageFeedNewFragmentAdapter;
    /**
     * 广播接收器
     */
    private MainPageReceiver mainPageReceiver;
    /**
     * 广告位置
     */
    public static final int MAIN_FEED_HOMEPAGE_MORE_AD_POSITION = 4;

    /**
     * Read from the "offset" argument and null when absent; passed unchanged in every feed
     * request, both the initial one and each load-more page, and never reassigned afterwards.
     */
    private String offset; //请求的偏移参数

    /**
     * Turns each message code from the task threads into a UI change. Success codes rebuild the
     * displayed list from the temp list. Init failures clear both lists and show the empty view.
     * Pull-down failures only toast. Load-more failures roll the page back and show the footer
     * tip. Each branch that ends a request clears onLoadMore so the scroll listener may start
     * another page.
     */
    public void doHandlerStuff(Message msg) {
        Bundle bundle;
        switch (msg.what) {
            // Result of a full feed fetch in either init or pull-down mode: InitHomePageDataTask
            // has already rebuilt the temp list, with any ad inserted, and written it to the
            // cache.
            case INIT_DATA_DONE://初始化偶像的资源排行数据完成
                Logger.LOG(TAG, ">>>>++++++++++INIT_IDOL_MOVIE_DETAIL_DATA_DONE>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                // The displayed list is emptied and refilled in place rather than replaced,
                // because the adapter was built around this same list instance.
                if (homePageFeedListItemArrayList != null && homePageFeedListItemArrayList.size() != 0) {
                    homePageFeedListItemArrayList.clear();
                }
                if (homePageFeedListItemArrayListTemp != null && homePageFeedListItemArrayListTemp.size() > 0) {
                    for (int i = 0; i < homePageFeedListItemArrayListTemp.size(); i++) {
                        homePageFeedListItemArrayList.add(homePageFeedListItemArrayListTemp.get(i));
                    }
                }
                // The load-more footer appears only for more than six rows: 10 rows adds it once,
                // guarded by containFooterView so it is never added twice, while 5 rows removes it
                // and clears the flag.
                if (homePageFeedListItemArrayList != null && homePageFeedListItemArrayList.size() > 6) {
                    if (!containFooterView) {
                        listView.addFooterView(footerView);
                        containFooterView = true;
                    }
                } else {
                    listView.removeFooterView(footerView);
                    containFooterView = false;
                }
                // The adapter gets the server time, the footer flag and the list before
                // notifyDataSetChanged, so rows redraw with the current values.
                mainFoundMainHomePageFeedNewFragmentAdapter.setSysTime(sysTime);
                mainFoundMainHomePageFeedNewFragmentAdapter.setContainFooterView(containFooterView);
                mainFoundMainHomePageFeedNewFragmentAdapter.setHomePageFeedListItemArrayList(homePageFeedListItemArrayList);
                mainFoundMainHomePageFeedNewFragmentAdapter.notifyDataSetChanged();
                // Stops the spinning refresh icon shown since view creation, reveals the list and
                // ends any pull-to-refresh indicator; clearing onLoadMore reopens the load-more
                // gate.
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                break;
            // Sent by startInitcacheDataTask; the bundle keys match the ones it writes. The locals
            // shadow the fields of the same names, so the adapter gets the cached sysTime while
            // the sysTime field stays unchanged.
            case INIT_CACHE_DATA_DONE: {//初始化偶像的资源排行缓存数据
                Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
                bundle = msg.getData();
                boolean cacheDataFinish = bundle.getBoolean("cacheDataFinish");
                ArrayList<HomePageStarListItem> homePageFeedListItemArrayListTemp = bundle.getParcelableArrayList("homePageFeedListItemArrayListTemp");
                String sysTime = bundle.getString("sysTime");
                int allcount = bundle.getInt("allcount");
                // With a non-empty cache the cached rows are shown at once, including any ad row
                // saved with them, and a network refresh then follows in the background.
                if (cacheDataFinish) {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    if (homePageFeedListItemArrayList != null && homePageFeedListItemArrayList.size() != 0) {
                        homePageFeedListItemArrayList.clear();
                    }
                    if (homePageFeedListItemArrayListTemp != null && homePageFeedListItemArrayListTemp.size() > 0) {
                        for (int i = 0; i < homePageFeedListItemArrayListTemp.size(); i++) {
                            HomePageStarListItem homePageStarListItem = homePageFeedListItemArrayListTemp.get(i);
                            homePageFeedListItemArrayList.add(homePageStarListItem);
                        }
                        // The cached rows are also copied into the field temp list, so load-more
                        // appends after them and ad-removal broadcasts can find them.
                        this.homePageFeedListItemArrayListTemp.clear();
                        this.homePageFeedListItemArrayListTemp.addAll(homePageFeedListItemArrayListTemp);
                    }
                    if (homePageFeedListItemArrayList != null && homePageFeedListItemArrayList.size() > 6) {
                        if (!containFooterView) {
                            listView.addFooterView(footerView);
                            containFooterView = true;
                        }
                    } else {
                        listView.removeFooterView(footerView);
                        containFooterView = false;
                    }
                    mainFoundMainHomePageFeedNewFragmentAdapter.setSysTime(sysTime);
                    mainFoundMainHomePageFeedNewFragmentAdapter.setContainFooterView(containFooterView);
                    mainFoundMainHomePageFeedNewFragmentAdapter.setHomePageFeedListItemArrayList(homePageFeedListItemArrayList);
                    mainFoundMainHomePageFeedNewFragmentAdapter.notifyDataSetChanged();
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    pullToRefreshListView.onRefreshComplete();
                    // The follow-up refresh runs in pull-down mode, so network errors and timeouts
                    // arrive as toasts and leave the cached rows on screen instead of switching to
                    // the error view. When offline, nothing is requested and the cache stays.
                    if (IdolUtil.checkNet(context)) {
                        page = 1;
                        onLoadMore = false;
                        currentMode = MODE_PULL_DOWN_REFRESH;
                        //获取广告
                        startInitAdIdolDataTask();
                    }
                } else {
                    // Without a cache the list is still hidden behind the spinner. currentMode is
                    // still MODE_INIT_REFRESH from onViewCreated, so any failure replaces the
                    // spinner with the empty view.
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
                    //获取广告
                    if (IdolUtil.checkNet(context)) {//初始化数据重新加载
                        startInitAdIdolDataTask();
                    } else {
                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                    }
                }
                // Reset on both branches so the load-more gate is open whether or not a refresh
                // was started.
                onLoadMore = false;
                break;
            }
            // Sent after every ad request outcome: success, null response or exception. The feed
            // step therefore always follows and reads adIdolListResponse after it has been set.
            // The feed task gets currentMode as it is at this moment.
            case INIT_IDOL_AD_DONE:
                Logger.LOG(TAG, ">>>>>>++++++INIT_IDOL_AD_DONE>>>>>>");
                startInitHomePageDataTask(currentMode);
                break;
            // Empty or failed fetch in init mode, and also an empty fetch in pull-down mode.
            // Disabling pull mode means the only way back is tapping the error layout inside
            // emptyView.
            case INIT_NO_RESULT://初始化或者下拉刷新时，偶像资源排行数据为空
                Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                if (homePageFeedListItemArrayListTemp != null && homePageFeedListItemArrayListTemp.size() != 0) {
                    homePageFeedListItemArrayListTemp.clear();
                }
                if (homePageFeedListItemArrayList != null && homePageFeedListItemArrayList.size() != 0) {
                    homePageFeedListItemArrayList.clear();
                }
                mainFoundMainHomePageFeedNewFragmentAdapter.setSysTime(sysTime);
                mainFoundMainHomePageFeedNewFragmentAdapter.setContainFooterView(containFooterView);
                mainFoundMainHomePageFeedNewFragmentAdapter.setHomePageFeedListItemArrayList(homePageFeedListItemArrayList);
                mainFoundMainHomePageFeedNewFragmentAdapter.notifyDataSetChanged();
                // The PullToRefreshListView shows emptyView once the adapter has no rows, which
                // the clears above guarantee; its image and text are set for the data-error case.
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
                mainFoundMainHomePageFeedNewFragmentAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            // Pull-down with a null response, server error or unknown error: the rows already on
            // screen are kept and only the pull indicator is closed.
            case PULL_TO_REFRESH_NO_RESULT://下拉刷新时，异常
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                break;
            // The temp list already has the new page appended by LoadMoreHomePageDataTask; the
            // displayed list is rebuilt from it. The footer is not re-evaluated here, because
            // load-more only starts from the bottom of the list.
            case LOAD_MORE_DATA_DONE://加载更多数据完成
                Logger.LOG(TAG, ">>>>++++++++++LOAD_MORE_DATA_DONE>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                if (homePageFeedListItemArrayList != null && homePageFeedListItemArrayList.size() != 0) {
                    homePageFeedListItemArrayList.clear();
                }
                if (homePageFeedListItemArrayListTemp != null && homePageFeedListItemArrayListTemp.size() > 0) {
                    for (int i = 0; i < homePageFeedListItemArrayListTemp.size(); i++) {
                        homePageFeedListItemArrayList.add(homePageFeedListItemArrayListTemp.get(i));
                    }
                }
                mainFoundMainHomePageFeedNewFragmentAdapter.setSysTime(sysTime);
                mainFoundMainHomePageFeedNewFragmentAdapter.setContainFooterView(containFooterView);
                mainFoundMainHomePageFeedNewFragmentAdapter.setHomePageFeedListItemArrayList(homePageFeedListItemArrayList);
                mainFoundMainHomePageFeedNewFragmentAdapter.notifyDataSetChanged();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                break;
            // Pull-down failed for lack of network: the existing rows stay and a toast tells the
            // user.
            case ON_REFRESH_NETWORK_ERROR://下拉刷新时，网络异常
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                //网络异常
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
                onLoadMore = false;
                break;
            // Same clearing as INIT_NO_RESULT, but with the network-error image and text. Also
            // sent directly when the cache is empty and no network is available, or when the error
            // layout is tapped offline.
            case INIT_NETWORK_ERROR://初始化时,网络异常
                Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                if (homePageFeedListItemArrayListTemp != null && homePageFeedListItemArrayListTemp.size() != 0) {
                    homePageFeedListItemArrayListTemp.clear();
                }
                if (homePageFeedListItemArrayList != null && homePageFeedListItemArrayList.size() != 0) {
                    homePageFeedListItemArrayList.clear();
                }
                mainFoundMainHomePageFeedNewFragmentAdapter.setSysTime(sysTime);
                mainFoundMainHomePageFeedNewFragmentAdapter.setContainFooterView(containFooterView);
                mainFoundMainHomePageFeedNewFragmentAdapter.setHomePageFeedListItemArrayList(homePageFeedListItemArrayList);
                mainFoundMainHomePageFeedNewFragmentAdapter.notifyDataSetChanged();
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                mainFoundMainHomePageFeedNewFragmentAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            // page was incremented before the request in LoadMoreHomePageDataTask, so decrementing
            // it makes a retry ask for the same page: 2 becomes 3 for the request, fails, and
            // returns to 2, so the next attempt requests 3 again. The loading row is swapped for
            // the tappable error tip.
            case LOAD_MORE_NETWORK_ERROR://加载更多时,网络异常
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                page--;
                //网络异常
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                break;
            // Pull-down timeout: the existing rows stay and a retry-later toast is shown.
            case PULL_TO_REFRESH_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                //网络异常
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;
                break;
            // Init-mode timeout: clears both lists like the other init failures, with text asking
            // the user to tap to retry.
            case INIT_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                if (homePageFeedListItemArrayListTemp != null && homePageFeedListItemArrayListTemp.size() != 0) {
                    homePageFeedListItemArrayListTemp.clear();
                }
                if (homePageFeedListItemArrayList != null && homePageFeedListItemArrayList.size() != 0) {
                    homePageFeedListItemArrayList.clear();
                }
                mainFoundMainHomePageFeedNewFragmentAdapter.setSysTime(sysTime);
                mainFoundMainHomePageFeedNewFragmentAdapter.setContainFooterView(containFooterView);
                mainFoundMainHomePageFeedNewFragmentAdapter.setHomePageFeedListItemArrayList(homePageFeedListItemArrayList);
                mainFoundMainHomePageFeedNewFragmentAdapter.notifyDataSetChanged();
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
                mainFoundMainHomePageFeedNewFragmentAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            // Load-more timeout shows both a toast and the footer tip, and rolls page back so the
            // same page is asked for again.
            case LOAD_MORE_TIMEOUT_ERROR://加载更多时,超时异常
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                //网络异常
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
                break;
            // An empty page is handled like a failure: page rolls back and the footer offers to
            // load more again. Each tap then re-requests the same next page, since no end-of-list
            // state is set here.
            case LOAD_MORE_NO_RESULT://加载更多时，没有返回数据
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                page--;
                //暂无返回数据
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
                break;
            // The page's ad response, or null, is now in adIdolListMoreResponse, so the feed page
            // request can start.
            case LOAD_MORE_IDOL_AD_DONE:
                Logger.LOG(TAG, ">>>>>>++++++LOAD_MORE_IDOL_AD_DONE>>>>>>");
                startLoadMoreHomePageDataTask();
                break;
            // Sent when a feed request fails with the not-logged-in code; control moves to the
            // login screen.
            case USER_UN_LOGIN://用户未登录
                Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                IdolUtil.jumpTouserMainWelLogin();
                break;
            default:
                break;
        }
    }

    /**
     * 静态内部类，通过弱引用持有fragment，把消息交给doHandlerStuff处理
     */
    private static class myHandler extends WeakReferenceHandler<MainFoundMainHomePageFeedNewFragment> {
        public myHandler(MainFoundMainHomePageFeedNewFragment reference) {
            super(reference);
        }

        /**
         * Forwards every message to the fragment so all view changes go through doHandlerStuff.
         */
        @Override
        public void handleMessage(MainFoundMainHomePageFeedNewFragment reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Created when the fragment is constructed and shared by all task threads, the network
     * callbacks and the delayed retry runnable of the footer tip.
     */
    myHandler handler = new myHandler(this);

    /**
     * With no arguments autoInit stays false and starid 0, so nothing is loaded when the view is
     * created.
     */
    public static MainFoundMainHomePageFeedNewFragment newInstance() {
        MainFoundMainHomePageFeedNewFragment fragment = new MainFoundMainHomePageFeedNewFragment();
        return fragment;
    }

    /**
     * The bundle may carry the keys "autoInit", "starid", "offset" and "starInfoListItem", which
     * onViewCreated reads.
     */
    public static MainFoundMainHomePageFeedNewFragment newInstance(Bundle args) {
        MainFoundMainHomePageFeedNewFragment mainFoundMainHomePageFeedFragment = new MainFoundMainHomePageFeedNewFragment();
        mainFoundMainHomePageFeedFragment.setArguments(args);
        return mainFoundMainHomePageFeedFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
    }

    /**
     * Inflating with a null parent means the root's layout_ attributes in XML are not applied to
     * the root view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.LOG(TAG, ">>>>++++++onCreateView>>>>");
        return inflater.inflate(R.layout.main_fragment_tab_found_main_feed_fragment, null);
    }

    /**
     * Wires all views and listeners, registers the broadcast receiver and, only when autoInit is
     * set, starts the cache-first load. Must finish before any task runs, because the tasks and
     * the handler use the views, context and adapter set here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onViewCreated>>>>");
        // The application context is used for resources, checks and receiver registration;
        // onDestroyView unregisters on this same context.
        context = this.getActivity().getApplicationContext();
        DisplayMetrics dm = new DisplayMetrics();
        // density is sent as a string in every ad request; width and height become the dvw and dvh
        // ad parameters.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();//获得当前屏幕宽度
        deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();//获得当前屏幕高度
        //------------------------------------------------------------------------------------------------------

        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
        imageManager = IdolApplication.getImageLoader();
        //同一个context下，只产生一个restHttpUtil对象
        restHttpUtil = RestHttpUtil.getInstance(context);
        idolAdcloseDialog = new IdolAdcloseDialog.Builder(getActivity()).create();
        // The spinning icon stands in for the list until the first handler result makes the list
        // visible again.
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
        refreshImageView.startAnimation(hyperspaceJumpAnimation);
        refreshImageView.setVisibility(View.VISIBLE);
        pullToRefreshListView.setVisibility(View.INVISIBLE);

        // Inflated once and kept detached until an init failure installs it as the list's empty
        // view; its error layout is the tap-to-retry target.
        emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
        // The load-more footer holds two swappable rows, loading and error tip; the list attaches
        // it only while more than six rows are shown.
        footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
        loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
        loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
        loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
        loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
        loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
        loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);

        // Without arguments the defaults apply: autoInit false, starid 0, offset null.
        if (this.getArguments() != null) {
            Logger.LOG(TAG, ">>>>>>++++++getArguments() != null>>>>>>");
            autoInit = this.getArguments().getBoolean("autoInit");
            starid = this.getArguments().getInt("starid");
            offset = this.getArguments().getString("offset", null);
            starInfoListItem = this.getArguments().getParcelable("starInfoListItem");

        } else {
            Logger.LOG(TAG, ">>>>>>++++++getArguments() == null>>>>>>");
        }
        Logger.LOG(TAG, ">>>>>>++++++autoInit ==" + autoInit);
        Logger.LOG(TAG, ">>>>>>++++++starid ==" + starid);
        Logger.LOG(TAG, ">>>>>>++++++offset ==" + offset);
        /*---------------------------------------------------------------------------------------------*/
        loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
                //只有底部显示加载错误可刷新的提示的时候才会触发点击事件，否则不会触发
                if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                    if (IdolUtil.checkNet(context)) {
                        onLoadMore = false;
                        loadMoreLinearLayout.setVisibility(View.VISIBLE);
                        loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                        // onLoadMore was cleared just above, so this branch always restarts the
                        // load-more chain with its ad request.
                        if (!onLoadMore) {
                            Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
                            //还有更多数据
                            startLoadMoreAdIdolDataTask();
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
                        }
                    } else {
                        onLoadMore = false;
                        // Offline: the loading row shows for 480 ms and then the error tip
                        // returns, so the tap visibly did something before failing again.
                        final Runnable r = new Runnable() {
                            public void run() {
                                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                            }
                        };
                        handler.postDelayed(r, 480L);
                    }
                }
            }
        });
        // Retry from the empty view: repeats the whole network load in init mode from page 1 and
        // skips the cache, with the spinner covering the list meanwhile.
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
                Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
                refreshImageView.startAnimation(hyperspaceJumpAnimation);
                refreshImageView.setVisibility(View.VISIBLE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);
                // Offline, INIT_NETWORK_ERROR shows the same empty view again, with the spinner
                // hidden once more.
                if (IdolUtil.checkNet(context)) {
                    if (homePageFeedListItemArrayListTemp != null && homePageFeedListItemArrayListTemp.size() > 0) {
                        homePageFeedListItemArrayListTemp.clear();
                    }
                    page = 1;
                    onLoadMore = false;
                    currentMode = MODE_INIT_REFRESH;
                    startInitAdIdolDataTask();
                } else {
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }
            }
        });
        //------------------------------------------------------------------------------------------------------
        //列表视图
        listView = pullToRefreshListView.getRefreshableView();
        // No divider, plus a transparent cache hint and selector, so rows draw without separators
        // or a pressed highlight.
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));
        //偶像详情页面适配器
        mainFoundMainHomePageFeedNewFragmentAdapter = new MainFoundMainHomePageFeedNewFragmentAdapter(context, starid, sysTime, containFooterView, homePageFeedListItemArrayList);
        listView.setAdapter(mainFoundMainHomePageFeedNewFragmentAdapter);
        // The scroll state sets the adapter's busy flag. Load-more starts only when scrolling
        // stops with the last position visible.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 当不滚动时
                    case OnScrollListener.SCROLL_STATE_IDLE:
                        // 判断滚动到底部
                        mainFoundMainHomePageFeedNewFragmentAdapter.setBusy(false);
                        mainFoundMainHomePageFeedNewFragmentAdapter.notifyDataSetChanged();
                        //getLastVisiblePosition返回可以看到的最后一个项目的位置
                        if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                            // onLoadMore is set by the load-more tasks and cleared by the handler,
                            // so a page already in flight is not requested twice by further
                            // scrolling.
                            if (!onLoadMore) {
                                Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
                                //还有更多数据
                                if (IdolUtil.checkNet(context)) {
                                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                                    startLoadMoreAdIdolDataTask();
                                } else {
                                    //网络异常
                                    onLoadMore = false;
                                    loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                                    loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                                    loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
                            }
                        }
                        break;
                    // Touch scrolling and flinging both mark the adapter busy; the idle branch
                    // clears the flag and redraws.
                    case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        // 正在滚动时
                        mainFoundMainHomePageFeedNewFragmentAdapter.setBusy(true);
                        break;
                    case OnScrollListener.SCROLL_STATE_FLING:
                        // 手指抛动时,即手指离开屏幕时,但他的惯性还会继续这样的一个状态
                        mainFoundMainHomePageFeedNewFragmentAdapter.setBusy(true);
                        break;
                }
            }

            // Not used; load-more depends only on the scroll state.
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

        });
        /*---------------------------------------------------------------------------------------------*/
        //PullToRefreshBase.Mode.PULL_FROM_START-顶部下拉，内容从头部打开
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        //设置刷新监听器
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            // Pull-down restarts the ad-then-feed chain from page 1 in pull-down mode, so a
            // failure keeps the current rows and only toasts.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
                //网络是好的
                if (IdolUtil.checkNet(context)) {
                    // The temp list is emptied before the request even though InitHomePageDataTask
                    // clears it again when the response arrives.
                    if (homePageFeedListItemArrayListTemp != null && homePageFeedListItemArrayListTemp.size() > 0) {
                        homePageFeedListItemArrayListTemp.clear();
                    }
                    page = 1;
                    onLoadMore = false;
                    currentMode = MODE_PULL_DOWN_REFRESH;
                    startInitAdIdolDataTask();
                } else {
                    // Offline, the handler closes the pull indicator and shows a toast.
                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                }

            }

            // Pull-up never happens, because the mode is only ever PULL_FROM_START or DISABLED;
            // this only logs.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
            }

        });

        // Only logs; load-more is started by the scroll listener instead.
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");
                //已经滚动到了listView最后一条数据时的回调
            }

        });
        // Pull events are ignored.
        pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

            @Override
            public void onPullEvent(PullToRefreshBase<ListView> arg0, PullToRefreshBase.State arg1, PullToRefreshBase.Mode arg2) {
                //当拉动时状态的的改变(也就是触摸区域在屏幕内容，拨弄滚动的时候)的回调
            }

        });
        // Three broadcast actions: one offers the VIP prompt after an ad is closed, one removes a
        // closed ad, and one removes all ads after VIP payment.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("idol_ad_close_dialog");
        intentFilter.addAction("idol_ad_close_current");
        intentFilter.addAction("idol_vip_pay_done");
        mainPageReceiver = new MainPageReceiver();
        // From API 33 the receiver is registered as not exported. Older versions register it with
        // a permission from IdolBroadcastConfig and a null scheduler, so onReceive runs on the
        // main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mainPageReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(mainPageReceiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }
        // Init mode is set before the optional auto load, so an empty cache followed by a failed
        // fetch shows the empty view instead of a toast.
        currentMode = MODE_INIT_REFRESH;
        // With autoInit the cache is read first; otherwise nothing loads until the error layout is
        // tapped, since no other entry point here starts a load.
        if (autoInit) {// 如果不为空的话，则自动执行初始化，否则不自动执行
            Logger.LOG(TAG, ">>>>>>++++++autoInit>>>>>>");
            hasInit = true;
            startInitcacheDataTask();
        } else {
            Logger.LOG(TAG, ">>>>>>++++++!autoInit>>>>>>");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.LOG(TAG, ">>>>++++++onResume>>>>");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.LOG(TAG, ">>>>++++++onPause>>>>");
    }

    /**
     * The receiver is unregistered with the view and the field is nulled, so a second call skips
     * it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.LOG(TAG, ">>>>++++++onDestroyView>>>>");
        if (mainPageReceiver != null) {
            context.unregisterReceiver(mainPageReceiver);
            mainPageReceiver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.LOG(TAG, ">>>>++++++onDestroy>>>>");
    }

    /**
     * 开始初始化，加载缓存数据
     */
    public void startInitcacheDataTask() {

        // Reads the cached list, server time and total count for starid off the calling thread,
        // then passes them to the handler in a bundle.
        new Thread(new Runnable() {

            @Override
            public void run() {
                ArrayList<HomePageStarListItem> homePageFeedListItemArrayListTempCache = HomePageFeedNewListParamSharedPreference.getInstance().getHomePageStarListItemArrayList(context, starid);
                String syscache = HomePageFeedNewListParamSharedPreference.getInstance().getSystemTime(context, starid);
                int allcachecount = HomePageFeedNewListParamSharedPreference.getInstance().getAllcount(context, starid);
                boolean cacheDataFinish = false;
                // The cache counts as usable only when the list has at least one row; null or
                // empty means a network load is needed.
                if (homePageFeedListItemArrayListTempCache != null && homePageFeedListItemArrayListTempCache.size() > 0) {
                    Logger.LOG(TAG, ">>>>>>>===homePageFeedListItemArrayListTemp ==" + homePageFeedListItemArrayListTempCache);
                    cacheDataFinish = true;
                } else {
                    Logger.LOG(TAG, ">>>>>>>===homePageFeedListItemArrayListTemp == null>>>>>>>");
                    cacheDataFinish = false;
                }
                if (cacheDataFinish) {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
                    // A cache holding every row marks the feed as fully loaded: 25 cached rows
                    // with a cached allcount of 25 sets loadFinish.
                    if (homePageFeedListItemArrayListTempCache.size() == allcachecount) {
                        loadFinish = true;
                    }
                }
                // Message.obtain takes a pooled message; the bundle carries the list as a
                // parcelable ArrayList under the key the handler reads.
                Message message = Message.obtain();
                message.what = INIT_CACHE_DATA_DONE;
                Bundle bundle = new Bundle();
                bundle.putBoolean("cacheDataFinish", cacheDataFinish);
                bundle.putParcelableArrayList("homePageFeedListItemArrayListTemp", homePageFeedListItemArrayListTempCache);
                bundle.putString("sysTime", syscache);
                bundle.putInt("allcount", allcachecount);
                message.setData(bundle);
                handler.sendMessage(message);
            }

        }).start();
    }

    /**
     * 开始初始化，获取新的数据
     */
    public void startInitAdIdolDataTask() {
        // The user agent string is read on the calling thread before the ad thread starts, then
        // handed to the task, which sends it as the ua parameter.
        Logger.LOG(TAG, ">>>>++++++startInitAdIdolDataTask>>>>>>>>>>>>>");
        String webViewuserAgent = IdolUtil.getwebViewuserAgent();
        Logger.LOG(TAG, ">>>>>++++++webViewuserAgent ==" + webViewuserAgent);
        InitAdIdolDataTask initAdIdolDataTask = new InitAdIdolDataTask(webViewuserAgent);
        initAdIdolDataTask.start();
    }

    /**
     * First step of the load-more chain; its done-message starts LoadMoreHomePageDataTask.
     */
    public void startLoadMoreAdIdolDataTask() {
        Logger.LOG(TAG, ">>>>++++++startLoadMoreAdIdolDataTask>>>>>>>>>>>>>");
        String webViewuserAgent = IdolUtil.getwebViewuserAgent();
        Logger.LOG(TAG, ">>>>>++++++webViewuserAgent ==" + webViewuserAgent);
        LoadMoreAdIdolDataTask loadMoreAdIdolDataTask = new LoadMoreAdIdolDataTask(webViewuserAgent);
        loadMoreAdIdolDataTask.start();
    }

    /**
     * 开始初始化，获取偶像主页的信息流
     */
    public void startInitHomePageDataTask(int mode) {
        Logger.LOG(TAG, ">>>>>>++++++startInitRankListDataTask>>>>>>>>>>>>>");
        InitHomePageDataTask initStarHomePageTask = new InitHomePageDataTask(mode);
        initStarHomePageTask.start();
    }

    /**
     * 加载更多偶像主页的信息流
     */
    public void startLoadMoreHomePageDataTask() {
        Logger.LOG(TAG, ">>>>startLoadMoreHomePageDataTask>>>>>>>>>>>>>");
        LoadMoreHomePageDataTask loadMoreHomePageDataTask = new LoadMoreHomePageDataTask();
        loadMoreHomePageDataTask.start();
    }

    //-------------------------------------------------------------------------------------------------------

    /**
     * 初始化偶像主页信息流任务线程
     */
    class InitHomePageDataTask extends Thread {
        /**
         * Fixed for the task's life; picks the failure message for each outcome: init codes clear
         * the list, pull-down codes only toast.
         */
        private int mode;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public InitHomePageDataTask(int mode) {
            this.mode = mode;
        }

        /**
         * Fetches the page held in the page field, which every caller of the init chain first sets
         * to 1, with count 10 and the offset argument.
         */
        @Override
        public void run() {
            super.run();
            String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + chanelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

            HomePageGetFeedListRequest homePageGetFeedListRequest = new HomePageGetFeedListRequest.Builder(chanelId, imei, mac, starid, page, count, offset, 2).create();
            // The callbacks below report only through handler messages, so the rows are applied to
            // the views in doHandlerStuff.
            restHttpUtil.request(homePageGetFeedListRequest, new ResponseListener<HomePageGetFeedListResponse>() {

                @Override
                public void onComplete(HomePageGetFeedListResponse response) {
                    // The response's server time and total count overwrite the shared fields, and
                    // the temp list is rebuilt from scratch rather than appended to.
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++HomePageGetFeedListResponse != null");
                        HomePageStarListItem[] homePageStarListItemItemList = response.list;
                        sysTime = response.sys_time;
                        allcount = response.allcount;
                        Logger.LOG(TAG, ">>>>>>++++++homePageStarListItemItemList ==" + homePageStarListItemItemList);
                        Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
                        Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);
                        if (homePageFeedListItemArrayListTemp != null && homePageFeedListItemArrayListTemp.size() > 0) {
                            homePageFeedListItemArrayListTemp.clear();
                        }
                        // Each item's server type is turned into an item type for the adapter: 1
                        // becomes 12, 2 becomes 6, 3 becomes 13. Other types are dropped, so types
                        // [1, 2, 4, 3] give three rows.
                        if (homePageStarListItemItemList != null && homePageStarListItemItemList.length > 0) {//有动态数据的情况下
                            for (int i = 0; i < homePageStarListItemItemList.length; i++) {
                                HomePageStarListItem homePageStarListItem = homePageStarListItemItemList[i];
                                int type = homePageStarListItem.getType();
                                String public_time = homePageStarListItem.getPublic_time();
                                StarPlanNews data_news = homePageStarListItem.getData_news();
                                StarPlanPhoto data_image = homePageStarListItem.getData_image();
                                StarPlanVideo data_video = homePageStarListItem.getData_video();
                                Logger.LOG(TAG, ">>>==type ==" + type);
                                Logger.LOG(TAG, ">>>==public_time ==" + public_time);
                                Logger.LOG(TAG, ">>>==data_news ==" + data_news);
                                Logger.LOG(TAG, ">>>==data_image ==" + data_image);
                                Logger.LOG(TAG, ">>>==data_video ==" + data_video);
                                //1-资讯，2-图片，3-视频
                                switch (type) {
                                    case 1:
                                        //1-资讯
                                        Logger.LOG(TAG, ">>>>>>>>>==feed_type_news ==");
                                        homePageStarListItem.setItemType(12);
                                        homePageFeedListItemArrayListTemp.add(homePageStarListItem);
                                        break;
                                    case 2:
                                        //2-图片
                                        Logger.LOG(TAG, ">>>>>>>>>==feed_type_photo ==");
                                        homePageStarListItem.setItemType(6);
                                        homePageFeedListItemArrayListTemp.add(homePageStarListItem);
                                        break;
                                    case 3:
                                        //3-视频
                                        Logger.LOG(TAG, ">>>>>>>>>==feed_type_video ==");
                                        homePageStarListItem.setItemType(13);
                                        homePageFeedListItemArrayListTemp.add(homePageStarListItem);
                                        break;
                                    default:
                                        //其他类型不处理
                                        break;
                                }

                            }
                            // A VIP flag of 1 means no ad row is inserted; any other value lets
                            // the first ad from the preceding ad request be inserted.
                            if(UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext())==1){
                                Logger.LOG(TAG, ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
                            }else {
                                Logger.LOG(TAG, ">>>>>>++++++!UserInfo.USER_IS_VIP - 非会员用户>>>>>>");
                                //如果具备展示广告的数据的条件,那么展示广告
                                if (homePageFeedListItemArrayListTemp != null && homePageFeedListItemArrayListTemp.size() > 0) {
                                    Logger.LOG(TAG, ">>>>>>++++++homePageFeedListItemArrayListTemp != null>>>>>>");
                                    //第四条显示广告
                                    if (adIdolListResponse != null && adIdolListResponse.list != null && adIdolListResponse.list.length > 0) {
                                        Logger.LOG(TAG, ">>>>>>++++++adIdolListResponse != null>>>>>>");
                                        AdIdol adIdol = adIdolListResponse.list[0];
                                        // On this initial path the ad is inserted the same way
                                        // whether or not it has a usable uri_scheme, meaning not
                                        // empty and not the literal "null"; the scheme branch only
                                        // adds logging.
                                        if (adIdol != null && adIdol.getUri_scheme() != null && !adIdol.getUri_scheme().equalsIgnoreCase("") && !adIdol.getUri_scheme().equalsIgnoreCase("null")) {
                                            Logger.LOG(TAG, ">>>>>>++++++uri_scheme !=null>>>>>>==");
                                            Logger.LOG(TAG, ">>>>>>++++++uri_scheme ==" + adIdol.getUri_scheme());
                                            // More than one image gives a row of type and item
                                            // type 35; zero or one image, or a null image array,
                                            // gives 34.
                                            if (adIdol != null && adIdol.getAd_img_arr() != null && adIdol.getAd_img_arr().length > 1) {
                                                //需要多张广告图，显示多图广告的类型
                                                Logger.LOG(TAG, ">>>>>++++++=======adIdol != null>>>>>>");
                                                HomePageStarListItem homePageStarListItem = new HomePageStarListItem();
                                                homePageStarListItem.setType(35);
                                                homePageStarListItem.setItemType(35);
                                                homePageStarListItem.setAdIdol(adIdol);
                                                // The ad goes at index 3, the fourth row, when more
                                                // than three rows exist, and is appended otherwise:
                                                // 10 rows put it at index 3 and make 11, 2 rows put
                                                // it at index 2.
                                                if (3 < homePageFeedListItemArrayListTemp.size()) {
                                                    homePageFeedListItemArrayListTemp.add(3, homePageStarListItem);
                                                } else {
                                                    homePageFeedListItemArrayListTemp.add(homePageStarListItem);
                                                }
                                            } else {
                                                Logger.LOG(TAG, ">>>>>++++++=======adIdol == null>>>>>>");
                                                HomePageStarListItem homePageStarListItem = new HomePageStarListItem();
                                                homePageStarListItem.setType(34);
                                                homePageStarListItem.setItemType(34);
                                                homePageStarListItem.setAdIdol(adIdol);
                                                if (3 < homePageFeedListItemArrayListTemp.size()) {
                                                    homePageFeedListItemArrayListTemp.add(3, homePageStarListItem);
                                                } else {
                                                    homePageFeedListItemArrayListTemp.add(homePageStarListItem);
                                                }
                                            }
                                        } else {
                                            Logger.LOG(TAG, ">>>>>>++++++uri_scheme ==null>>>>>>==");
                                            // Without a usable scheme the ad is still inserted if
                                            // it is non-null, with the same 34/35 choice and
                                            // position rule as above.
                                            if (adIdol != null) {
                                                Logger.LOG(TAG, ">>>>>=======adIdol != null>>>>>>");
                                                if (adIdol != null && adIdol.getAd_img_arr() != null && adIdol.getAd_img_arr().length > 1) {
                                                    //需要多张广告图，显示多图广告的类型
                                                    Logger.LOG(TAG, ">>>>>++++++=======adIdol != null>>>>>>");
                                                    HomePageStarListItem homePageStarListItem = new HomePageStarListItem();
                                                    homePageStarListItem.setType(35);
                                                    homePageStarListItem.setItemType(35);
                                                    homePageStarListItem.setAdIdol(adIdol);
                                                    if (3 < homePageFeedListItemArrayListTemp.size()) {
                                                        homePageFeedListItemArrayListTemp.add(3, homePageStarListItem);
                                                    } else {
                                                        homePageFeedListItemArrayListTemp.add(homePageStarListItem);
                                                    }
                                                } else {
                                                    Logger.LOG(TAG, ">>>>>++++++=======adIdol == null>>>>>>");
                                                    HomePageStarListItem homePageStarListItem = new HomePageStarListItem();
                                                    homePageStarListItem.setType(34);
                                                    homePageStarListItem.setItemType(34);
                                                    homePageStarListItem.setAdIdol(adIdol);
                                                    if (3 < homePageFeedListItemArrayListTemp.size()) {
                                                        homePageFeedListItemArrayListTemp.add(3, homePageStarListItem);
                                                    } else {
                                                        homePageFeedListItemArrayListTemp.add(homePageStarListItem);
                                                    }

                                                }
                                            }
                                        }

                                    }

                                }
                            }

                            //将数据缓存起来
                            HomePageFeedNewListParamSharedPreference.getInstance().setHomePageStarListItemArrayList(context, homePageFeedListItemArrayListTemp, starid);
                            HomePageFeedNewListParamSharedPreference.getInstance().setSystemTime(context, sysTime, starid);
                            HomePageFeedNewListParamSharedPreference.getInstance().setAllcount(context, allcount, starid);
                            // INIT_DATA_DONE copies the finished temp list to the screen on the
                            // handler side.
                            handler.sendEmptyMessage(INIT_DATA_DONE);
                        } else {//没有动态数据的情况下
                            //将数据缓存起来
                            HomePageFeedNewListParamSharedPreference.getInstance().setHomePageStarListItemArrayList(context, homePageFeedListItemArrayListTemp, starid);
                            HomePageFeedNewListParamSharedPreference.getInstance().setSystemTime(context, sysTime, starid);
                            HomePageFeedNewListParamSharedPreference.getInstance().setAllcount(context, allcount, starid);
                            // Both modes send INIT_NO_RESULT, so an empty pull-down result also
                            // clears the list and shows the empty view.
                            switch (mode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++UserRankListResponse == null");
                        // A null response is reported by mode: init clears to the empty view,
                        // pull-down only closes the indicator.
                        switch (mode) {
                            case MODE_INIT_REFRESH:
                                handler.sendEmptyMessage(INIT_NO_RESULT);
                                break;
                            case MODE_PULL_DOWN_REFRESH:
                                handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                break;
                            default:
                                break;
                        }
                    }
                }

                @Override
                public void onRestException(RestException restException) {
                    Logger.LOG(TAG, ">>>>>>++++++RestException ==" + restException.toString());
                    // Failure codes map by mode: 10094 and 10097 to network errors, 10098 and
                    // 10099 to timeouts, 10096 and any other code to no-result, 10115 to the login
                    // jump. 10114 only logs and sends nothing.
                    switch (restException.getCode()) {
                        case 10094:
                            Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
                            switch (mode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 10114:
                            Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
                            break;
                        case 10115:
                            Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            break;
                        case 10096:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
                            switch (mode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 10097:
                            Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
                            switch (mode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 10098:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
                            switch (mode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 10099:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
                            switch (mode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            switch (mode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                    break;
                                default:
                                    break;
                            }
                            break;
                    }
                }

            });
        }

    }

    /**
     * 初始化广告任务线程
     */
    class InitAdIdolDataTask extends Thread {

        /**
         * Captured by startInitAdIdolDataTask before the thread starts; sent as the ua parameter.
         */
        private String defaultUserAgent;

        public String getDefaultUserAgent() {
            return defaultUserAgent;
        }

        public void setDefaultUserAgent(String defaultUserAgent) {
            this.defaultUserAgent = defaultUserAgent;
        }

        public InitAdIdolDataTask(String defaultUserAgent) {
            this.defaultUserAgent = defaultUserAgent;
        }

        /**
         * Collects device, network and locale values for the ad request at location 17. Every
         * outcome ends in INIT_IDOL_AD_DONE so the feed fetch runs.
         */
        @Override
        public void run() {
            super.run();
            int ad_location = 0;//广告位置代码
            int debug = 0;//默认为0,1:测试使用
            int dvw = 0;//设备的宽，个数是像素。
            int dvh = 0;//设备的高，个数是像素。

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String imsi = IdolUtil.getIMSI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++imsi ==" + imsi);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            ad_location = 17;
            Logger.LOG(TAG, ">>>>>++++++ad_location ==" + ad_location);
            debug = 0;
            Logger.LOG(TAG, ">>>>>++++++debug ==" + debug);
            String action = IdolUtil.getAdPlatform();
            Logger.LOG(TAG, ">>>>>++++++action ==" + action);
            // With the DEBUG_LINKACTIVE flag the request sets debug to 1 and action to "test"
            // instead of the value from getAdPlatform.
            if (IdolGlobalConfig.DEBUG_LINKACTIVE) {
                debug = 1;
                action = "test";
                Logger.LOG(TAG, ">>>>>++++++debug ==" + debug);
                Logger.LOG(TAG, ">>>>>++++++action ==" + action);
            }
            String idol_version = IdolUtil.getVersionCode(IdolApplication.getContext());
            Logger.LOG(TAG, ">>>>>++++++idol_version ==" + idol_version);
            String platform = "android";
            Logger.LOG(TAG, ">>>>>++++++platform ==" + platform);
            // The network type is an int here and is sent as its decimal string, like dvw and dvh.
            int net = NetworkUtil.getCurrentNetworkType();
            Logger.LOG(TAG, ">>>>>++++++net ==" + net);
            dvw = deviceWidth;
            Logger.LOG(TAG, ">>>>>++++++dvw ==" + dvw);
            dvh = deviceHeight;
            Logger.LOG(TAG, ">>>>>++++++dvh ==" + dvh);
            // adid, aaid, idfa, brk, openudid, gpid, ifa and sdkversion are always null in this
            // request.
            String adid = null;
            Logger.LOG(TAG, ">>>>>++++++adid ==" + adid);
            String aaid = null;
            Logger.LOG(TAG, ">>>>>++++++aaid ==" + aaid);
            String model = android.os.Build.MODEL;
            Logger.LOG(TAG, ">>>>>++++++model ==" + model);
            String brand = android.os.Build.BRAND;
            Logger.LOG(TAG, ">>>>>++++++brand ==" + brand);
            // dn is the build's USER field, model, brand and vendor come from Build, and osv is
            // the release string.
            String dn = android.os.Build.USER;
            Logger.LOG(TAG, ">>>>>++++++dn ==" + dn);
            String osv = android.os.Build.VERSION.RELEASE;
            Logger.LOG(TAG, ">>>>>++++++osv ==" + osv);
            String ssid = NetworkUtil.getWifiSsid();
            Logger.LOG(TAG, ">>>>>++++++ssid ==" + ssid);
            String operator = NetworkUtil.getProvider();
            Logger.LOG(TAG, ">>>>>++++++operator ==" + operator);
            String idfa = null;
            Logger.LOG(TAG, ">>>>>++++++idfa ==" + idfa);
            String brk = null;
            Logger.LOG(TAG, ">>>>>++++++brk ==" + brk);
            String openudid = null;
            Logger.LOG(TAG, ">>>>>++++++openudid ==" + openudid);
            String vendor = Build.MANUFACTURER;
            Logger.LOG(TAG, ">>>>>++++++vendor ==" + vendor);

            // Latitude and longitude are sent only when strictly positive: 0.0 or any negative
            // value is sent as null, and 31.2 is sent as "31.2".
            double latvalue = IdolUtil.getLocationLatitude();
            String latstr = null;
            if (latvalue > 0) {
                latstr = latvalue + "";
            }
            Logger.LOG(TAG, ">>>>>++++++latvalue ==" + latvalue);
            Logger.LOG(TAG, ">>>>>++++++latstr ==" + latstr);
            double lonvalue = IdolUtil.getLocationLongitude();
            String lonstr = null;
            if (lonvalue > 0) {
                lonstr = lonvalue + "";
            }
            Logger.LOG(TAG, ">>>>>++++++lonvalue ==" + lonvalue);
            Logger.LOG(TAG, ">>>>>++++++lonstr ==" + lonstr);
            // The language code comes from the application configuration's locale. Any null along
            // the chain, or any exception, leaves it null.
            String lan = null;
            try {
                if (IdolApplication.getContext() != null && IdolApplication.getContext().getResources() != null && IdolApplication.getContext().getResources().getConfiguration() != null) {
                    Locale locale = IdolApplication.getContext().getResources().getConfiguration().locale;
                    if (locale != null) {
                        lan = locale.getLanguage();
                    }
                }
            } catch (Exception e) {
                lan = null;
                e.printStackTrace();
            }
            Logger.LOG(TAG, ">>>>>++++++lan ==" + lan);
            String gpid = null;
            Logger.LOG(TAG, ">>>>>++++++gpid ==" + gpid);
            String ifa = null;
            Logger.LOG(TAG, ">>>>>++++++ifa ==" + ifa);
            String secure = "0";
            Logger.LOG(TAG, ">>>>>++++++secure ==" + secure);
            String ua = defaultUserAgent;
            Logger.LOG(TAG, ">>>>>++++++ua ==" + ua);
            // The star id goes in as the keywords parameter, for example 12 becomes "12".
            String keywords = starid + "";
            String sdkversion = null;
            String oaid = DeviceUtils.getOaid();
            // The builder takes the positional arguments in this exact order, so changing or
            // inserting one means matching the builder's signature.
            GetAdIdolListRequest getAdIdolListRequest = new GetAdIdolListRequest.Builder(channelId, imei, imsi, mac, ad_location, debug, action, idol_version, platform, net + "", dvw + "", dvh + "", adid, aaid, model, brand, dn, osv, ssid, operator, idfa, brk, openudid, vendor, density + "", "0", latstr, lonstr, lan, gpid, ifa, secure, ua, keywords, sdkversion, oaid).create();
            restHttpUtil.request(getAdIdolListRequest, new ResponseListener<GetAdIdolListResponse>() {

                // A non-null response is kept for the feed step and saved to the preference store
                // under location 17; a null response stores and saves null.
                @Override
                public void onComplete(GetAdIdolListResponse response) {
                    Logger.LOG(TAG, ">>>>>++++++response ==" + response);
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>++++++response != null>>>>>>");
                        adIdolListResponse = response;
                        Logger.LOG(TAG, ">>>>>++++++adIdolListResponse ==" + String.valueOf(adIdolListResponse));
                        HomepageStarMainIdolAdParamSharedPreference.getInstance().setHomePageMainIdolAdList(context, adIdolListResponse, 17);
                        handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
                    } else {
                        Logger.LOG(TAG, ">>>>>++++++response == null>>>>>>");
                        adIdolListResponse = null;
                        HomepageStarMainIdolAdParamSharedPreference.getInstance().setHomePageMainIdolAdList(context, adIdolListResponse, 17);
                        handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
                    }
                }

                // On a failure the ad is cleared and the cache overwritten with null, so no stale
                // ad is inserted into the next feed.
                @Override
                public void onRestException(RestException restException) {
                    Logger.LOG(TAG, ">>>>>++++++RestException error ==" + restException.toString());
                    adIdolListResponse = null;
                    HomepageStarMainIdolAdParamSharedPreference.getInstance().setHomePageMainIdolAdList(context, adIdolListResponse, 17);
                    handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
                }

            });

        }

    }

    /**
     * 加载新一页广告任务线程
     */
    class LoadMoreAdIdolDataTask extends Thread {

        /**
         * Captured by startLoadMoreAdIdolDataTask before the thread starts; sent as the ua
         * parameter.
         */
        private String defaultUserAgent;

        public String getDefaultUserAgent() {
            return defaultUserAgent;
        }

        public void setDefaultUserAgent(String defaultUserAgent) {
            this.defaultUserAgent = defaultUserAgent;
        }

        public LoadMoreAdIdolDataTask(String defaultUserAgent) {
            this.defaultUserAgent = defaultUserAgent;
        }

        /**
         * Same ad request as the initial one, except it closes the load-more gate and skips the
         * debug override. Its result goes to adIdolListMoreResponse and is not cached.
         */
        @Override
        public void run() {
            super.run();
            int ad_location = 0;//广告位置代码
            int debug = 0;//默认为0,1:测试使用
            int dvw = 0;//设备的宽，个数是像素。
            int dvh = 0;//设备的高，个数是像素。

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String imsi = IdolUtil.getIMSI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++imsi ==" + imsi);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

            // Closes the load-more gate from this thread; every load-more outcome in the handler
            // clears it again.
            onLoadMore = true;
            ad_location = 17;
            Logger.LOG(TAG, ">>>>>++++++ad_location ==" + ad_location);
            debug = 0;
            Logger.LOG(TAG, ">>>>>++++++debug ==" + debug);
            String action = IdolUtil.getAdPlatform();
            Logger.LOG(TAG, ">>>>>++++++action ==" + action);
            String idol_version = IdolUtil.getVersionCode(IdolApplication.getContext());
            Logger.LOG(TAG, ">>>>>++++++idol_version ==" + idol_version);
            String platform = "android";
            Logger.LOG(TAG, ">>>>>++++++platform ==" + platform);
            int net = NetworkUtil.getCurrentNetworkType();
            Logger.LOG(TAG, ">>>>>++++++net ==" + net);
            dvw = deviceWidth;
            Logger.LOG(TAG, ">>>>>++++++dvw ==" + dvw);
            dvh = deviceHeight;
            Logger.LOG(TAG, ">>>>>++++++dvh ==" + dvh);
            String adid = null;
            Logger.LOG(TAG, ">>>>>++++++adid ==" + adid);
            String aaid = null;
            Logger.LOG(TAG, ">>>>>++++++aaid ==" + aaid);
            String model = android.os.Build.MODEL;
            Logger.LOG(TAG, ">>>>>++++++model ==" + model);
            String brand = android.os.Build.BRAND;
            Logger.LOG(TAG, ">>>>>++++++brand ==" + brand);
            String dn = android.os.Build.USER;
            Logger.LOG(TAG, ">>>>>++++++dn ==" + dn);
            String osv = android.os.Build.VERSION.RELEASE;
            Logger.LOG(TAG, ">>>>>++++++osv ==" + osv);
            String ssid = NetworkUtil.getWifiSsid();
            Logger.LOG(TAG, ">>>>>++++++ssid ==" + ssid);
            String operator = NetworkUtil.getProvider();
            Logger.LOG(TAG, ">>>>>++++++operator ==" + operator);
            String idfa = null;
            Logger.LOG(TAG, ">>>>>++++++idfa ==" + idfa);
            String brk = null;
            Logger.LOG(TAG, ">>>>>++++++brk ==" + brk);
            String openudid = null;
            Logger.LOG(TAG, ">>>>>++++++openudid ==" + openudid);
            String vendor = Build.MANUFACTURER;
            Logger.LOG(TAG, ">>>>>++++++vendor ==" + vendor);

            // Same location rule as the initial request: only strictly positive coordinates are
            // sent.
            double latvalue = IdolUtil.getLocationLatitude();
            String latstr = null;
            if (latvalue > 0) {
                latstr = latvalue + "";
            }
            Logger.LOG(TAG, ">>>>>++++++latvalue ==" + latvalue);
            Logger.LOG(TAG, ">>>>>++++++latstr ==" + latstr);
            double lonvalue = IdolUtil.getLocationLongitude();
            String lonstr = null;
            if (lonvalue > 0) {
                lonstr = lonvalue + "";
            }
            Logger.LOG(TAG, ">>>>>++++++lonvalue ==" + lonvalue);
            Logger.LOG(TAG, ">>>>>++++++lonstr ==" + lonstr);
            String lan = null;
            try {
                if (IdolApplication.getContext() != null && IdolApplication.getContext().getResources() != null && IdolApplication.getContext().getResources().getConfiguration() != null) {
                    Locale locale = IdolApplication.getContext().getResources().getConfiguration().locale;
                    if (locale != null) {
                        lan = locale.getLanguage();
                    }
                }
            } catch (Exception e) {
                lan = null;
                e.printStackTrace();
            }
            Logger.LOG(TAG, ">>>>>++++++lan ==" + lan);
            String gpid = null;
            Logger.LOG(TAG, ">>>>>++++++gpid ==" + gpid);
            String ifa = null;
            Logger.LOG(TAG, ">>>>>++++++ifa ==" + ifa);
            String secure = "0";
            Logger.LOG(TAG, ">>>>>++++++secure ==" + secure);
            String ua = defaultUserAgent;
            Logger.LOG(TAG, ">>>>>++++++ua ==" + ua);
            String keywords = starid + "";
            String sdkversion = null;
            String oaid = DeviceUtils.getOaid();
            // Identical parameter list to the initial ad request; debug here is always 0.
            GetAdIdolListRequest getAdIdolListRequest = new GetAdIdolListRequest.Builder(channelId, imei, imsi, mac, ad_location, debug, action, idol_version, platform, net + "", dvw + "", dvh + "", adid, aaid, model, brand, dn, osv, ssid, operator, idfa, brk, openudid, vendor, density + "", "0", latstr, lonstr, lan, gpid, ifa, secure, ua, keywords, sdkversion, oaid).create();
            restHttpUtil.request(getAdIdolListRequest, new ResponseListener<GetAdIdolListResponse>() {

                // Every outcome, null and failure included, continues to LOAD_MORE_IDOL_AD_DONE so
                // the page is fetched with or without an ad.
                @Override
                public void onComplete(GetAdIdolListResponse response) {
                    Logger.LOG(TAG, ">>>>>++++++response ==" + response);
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>++++++response != null>>>>>>");
                        adIdolListMoreResponse = response;
                        Logger.LOG(TAG, ">>>>>++++++adIdolListMoreResponse ==" + String.valueOf(adIdolListMoreResponse));
                        handler.sendEmptyMessage(LOAD_MORE_IDOL_AD_DONE);
                    } else {
                        Logger.LOG(TAG, ">>>>>++++++response == null>>>>>>");
                        adIdolListMoreResponse = null;
                        handler.sendEmptyMessage(LOAD_MORE_IDOL_AD_DONE);
                    }
                }

                @Override
                public void onRestException(RestException restException) {
                    Logger.LOG(TAG, ">>>>>++++++RestException error ==" + restException.toString());
                    adIdolListMoreResponse = null;
                    handler.sendEmptyMessage(LOAD_MORE_IDOL_AD_DONE);
                }

            });

        }

    }

    /**
     * 加载更多偶像主页信息流任务线程
     */
    class LoadMoreHomePageDataTask extends Thread {
        /**
         * Fetches the next page and appends it to the temp list. page rises before the request,
         * and the handler undoes that on failure or an empty page.
         */
        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            // Example: after the first screen page is 1, so this request asks for page 2 with
            // count 10.
            page++;
            Logger.LOG(TAG, ">>>>>++++++page ==" + page);
            onLoadMore = true;
            HomePageGetFeedListRequest homePageGetFeedListRequest = new HomePageGetFeedListRequest.Builder(channelId, imei, mac, starid, page, count, offset, 2).create();
            restHttpUtil.request(homePageGetFeedListRequest, new ResponseListener<HomePageGetFeedListResponse>() {

                @Override
                public void onComplete(HomePageGetFeedListResponse response) {
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>=======response != null>>>>>>");
                        HomePageStarListItem[] homePageFeedListItemList = response.list;
                        // The page's items are mapped into a fresh list first (1 to 12, 2 to 6, 3
                        // to 13, others dropped), so the ad position is counted within this page
                        // only.
                        if (homePageFeedListItemList != null && homePageFeedListItemList.length > 0) {//有动态数据的情况下
                            Logger.LOG(TAG, ">>>==homePageFeedListItemList != null>>>>>>");
                            ArrayList<HomePageStarListItem> feedListItemArrayListMore = new ArrayList<HomePageStarListItem>();
                            for (int i = 0; i < homePageFeedListItemList.length; i++) {
                                HomePageStarListItem homePageStarListItem = homePageFeedListItemList[i];
                                int type = homePageStarListItem.getType();
                                String public_time = homePageStarListItem.getPublic_time();
                                StarPlanNews data_news = homePageStarListItem.getData_news();
                                StarPlanPhoto data_image = homePageStarListItem.getData_image();
                                StarPlanVideo data_video = homePageStarListItem.getData_video();
                                Logger.LOG(TAG, ">>>==type ==" + type);
                                Logger.LOG(TAG, ">>>==public_time ==" + public_time);
                                Logger.LOG(TAG, ">>>==data_news ==" + data_news);
                                Logger.LOG(TAG, ">>>==data_image ==" + data_image);
                                Logger.LOG(TAG, ">>>==data_video ==" + data_video);
                                //1-资讯，2-图片，3-视频
                                switch (type) {
                                    case 1:
                                        //1-资讯
                                        Logger.LOG(TAG, ">>>>>>>>>==feed_type_news ==");
                                        homePageStarListItem.setItemType(12);
                                        feedListItemArrayListMore.add(homePageStarListItem);
                                        break;
                                    case 2:
                                        //2-图片
                                        Logger.LOG(TAG, ">>>>>>>>>==feed_type_photo ==");
                                        homePageStarListItem.setItemType(6);
                                        feedListItemArrayListMore.add(homePageStarListItem);
                                        break;
                                    case 3:
                                        //3-视频
                                        Logger.LOG(TAG, ">>>>>>>>>==feed_type_video ==");
                                        homePageStarListItem.setItemType(13);
                                        feedListItemArrayListMore.add(homePageStarListItem);
                                        break;
                                    default:
                                        //其他类型不处理
                                        break;
                                }
                            }
                            // VIP users (flag 1) get no ad row on any page.
                            if(UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext())==1){
                                Logger.LOG(TAG, ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
                            }else {
                                Logger.LOG(TAG, ">>>>>>++++++!UserInfo.USER_IS_VIP - 非会员用户>>>>>>");
                                //如果具备展示广告的数据的条件,那么展示广告
                                if (feedListItemArrayListMore != null && feedListItemArrayListMore.size() > 0) {
                                    Logger.LOG(TAG, ">>>>>>++++++homePageFeedListItemArrayListTemp != null>>>>>>");
                                    //第四条显示广告
                                    if (adIdolListMoreResponse != null && adIdolListMoreResponse.list != null && adIdolListMoreResponse.list.length > 0) {
                                        Logger.LOG(TAG, ">>>>>>++++++adIdolListMoreResponse != null>>>>>>");
                                        AdIdol adIdol = adIdolListMoreResponse.list[0];
                                        // An ad with a usable uri_scheme is inserted only for ad
                                        // type 19 or when IdolUtil.initPackage returns true for
                                        // its CPA package name; otherwise this page gets no ad.
                                        if (adIdol != null && adIdol.getUri_scheme() != null && !adIdol.getUri_scheme().equalsIgnoreCase("") && !adIdol.getUri_scheme().equalsIgnoreCase("null")) {
                                            Logger.LOG(TAG, ">>>>>>++++++uri_scheme !=null>>>>>>==");
                                            Logger.LOG(TAG, ">>>>>>++++++uri_scheme ==" + adIdol.getUri_scheme());
                                            boolean needUrischemeAd = false;
                                            if (adIdol != null && (adIdol.getAd_type() == 19)) {
                                                //小米类型的广告直接展示
                                                Logger.LOG(TAG, ">>>>>>++++++adIdol.getAd_type == AdIdol.AD_TYPE_XIAOMI>>>>>>==");
                                                needUrischemeAd = true;
                                            } else {
                                                Logger.LOG(TAG, ">>>>>>++++++adIdol.getAd_type != AdIdol.AD_TYPE_XIAOMI>>>>>>==");
                                                if (adIdol != null && IdolUtil.initPackage(adIdol.getAd_cpa_package_name())) {
                                                    Logger.LOG(TAG, ">>>>>>++++++initPackage++++++>>>>>>");
                                                    needUrischemeAd = true;
                                                } else {
                                                    needUrischemeAd = false;
                                                    Logger.LOG(TAG, ">>>>>>++++++!initPackage++++++>>>>>>");
                                                }
                                            }
                                            Logger.LOG(TAG, ">>>>>>++++++needUrischemeAd ==" + needUrischemeAd);
                                            //广告的类型为小米，或者广告的应用包可用，那么展示一条广告，否则的话，就展示普通的动态信息
                                            if (needUrischemeAd) {
                                                if (adIdol != null && adIdol.getAd_img_arr() != null && adIdol.getAd_img_arr().length > 1) {
                                                    //需要多张广告图，显示多图广告的类型
                                                    Logger.LOG(TAG, ">>>>>++++++=======adIdol != null>>>>>>");
                                                    HomePageStarListItem homePageStarListItem = new HomePageStarListItem();
                                                    homePageStarListItem.setType(35);
                                                    homePageStarListItem.setItemType(35);
                                                    homePageStarListItem.setAdIdol(adIdol);
                                                    // Index 3 of the new page: with 11 rows already
                                                    // shown and 10 new rows, the ad becomes overall
                                                    // index 14.
                                                    if (3 < feedListItemArrayListMore.size()) {
                                                        feedListItemArrayListMore.add(3, homePageStarListItem);
                                                    } else {
                                                        feedListItemArrayListMore.add(homePageStarListItem);
                                                    }
                                                } else {
                                                    Logger.LOG(TAG, ">>>>>++++++=======adIdol == null>>>>>>");
                                                    HomePageStarListItem homePageStarListItem = new HomePageStarListItem();
                                                    homePageStarListItem.setType(34);
                                                    homePageStarListItem.setItemType(34);
                                                    homePageStarListItem.setAdIdol(adIdol);
                                                    if (3 < feedListItemArrayListMore.size()) {
                                                        feedListItemArrayListMore.add(3, homePageStarListItem);
                                                    } else {
                                                        feedListItemArrayListMore.add(homePageStarListItem);
                                                    }
                                                }
                                            }
                                        } else {
                                            // An ad without a usable scheme is inserted whenever
                                            // it is non-null, with no type or package check.
                                            Logger.LOG(TAG, ">>>>>>++++++uri_scheme ==null>>>>>>==");
                                            if (adIdol != null) {
                                                Logger.LOG(TAG, ">>>>>=======adIdol != null>>>>>>");
                                                if (adIdol != null && adIdol.getAd_img_arr() != null && adIdol.getAd_img_arr().length > 1) {
                                                    //需要多张广告图，显示多图广告的类型
                                                    Logger.LOG(TAG, ">>>>>++++++=======adIdol != null>>>>>>");
                                                    HomePageStarListItem homePageStarListItem = new HomePageStarListItem();
                                                    homePageStarListItem.setType(35);
                                                    homePageStarListItem.setItemType(35);
                                                    homePageStarListItem.setAdIdol(adIdol);
                                                    if (3 < feedListItemArrayListMore.size()) {
                                                        feedListItemArrayListMore.add(3, homePageStarListItem);
                                                    } else {
                                                        feedListItemArrayListMore.add(homePageStarListItem);
                                                    }
                                                } else {
                                                    Logger.LOG(TAG, ">>>>>++++++=======adIdol == null>>>>>>");
                                                    HomePageStarListItem homePageStarListItem = new HomePageStarListItem();
                                                    homePageStarListItem.setType(34);
                                                    homePageStarListItem.setItemType(34);
                                                    homePageStarListItem.setAdIdol(adIdol);
                                                    if (3 < feedListItemArrayListMore.size()) {
                                                        feedListItemArrayListMore.add(3, homePageStarListItem);
                                                    } else {
                                                        feedListItemArrayListMore.add(homePageStarListItem);
                                                    }
                                                }
                                            }
                                        }

                                    }

                                }
                            }


                            // Only the temp list grows; the preference cache still holds the first
                            // page, so a later cache-first start shows just that page.
                            if (feedListItemArrayListMore != null && feedListItemArrayListMore.size() > 0) {
                                for (int i = 0; i < feedListItemArrayListMore.size(); i++) {
                                    HomePageStarListItem homePageStarListItem = feedListItemArrayListMore.get(i);
                                    homePageFeedListItemArrayListTemp.add(homePageStarListItem);
                                }
                            }
                            handler.sendEmptyMessage(LOAD_MORE_DATA_DONE);
                        } else {
                            Logger.LOG(TAG, ">>>>>=====homePageFeedListItemList == null>>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>======response == null>>>>>");
                        // Both modes send the same code; currentMode does not change the outcome
                        // on this path.
                        switch (currentMode) {
                            case MODE_INIT_REFRESH:
                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                break;
                            case MODE_PULL_DOWN_REFRESH:
                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                break;
                            default:
                                break;
                        }
                    }
                }

                @Override
                public void onRestException(RestException restException) {
                    // 10094 and 10097 become network errors, 10098 and 10099 timeouts, 10096
                    // no-result, 10115 the login jump. Unknown codes count as network errors,
                    // unlike the initial path, and 10114 sends nothing.
                    switch (restException.getCode()) {
                        case 10094:
                            Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
                            switch (currentMode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 10114:
                            Logger.LOG(TAG, ">>>>onRestException 登陆失败>>>>");
                            break;
                        case 10115:
                            Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            break;
                        case 10096:
                            Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
                            switch (currentMode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 10097:
                            Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
                            switch (currentMode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 10098:
                            Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
                            switch (currentMode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 10099:
                            Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
                            switch (currentMode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                            break;
                    }
                }

            });
        }

    }

    /**
     * 广播接收器
     */
    class MainPageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // After an ad's close dialog, a type 4 broadcast triggers a privilege check; status 0
            // then shows the VIP guide dialog. The adIdol extra is only logged.
            if (intent.getAction().equals("idol_ad_close_dialog")) {
                Logger.LOG(TAG, ">>>>>>++++++IDOL_AD_CLOSE_DIALOG>>>>>>");
                //如果是总部请求的广告图关闭
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
                    int type = bundleExtra.getInt("type");
                    AdIdol adIdol = bundleExtra.getParcelable("adIdol");
                    Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
                    Logger.LOG(TAG, ">>>>>>++++++adIdol ==" + adIdol);
                    //弹出特权提示
                    if (type == 4) {
                        IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
                            @Override
                            public void privilegeStatus(int status) {
                                if (status == 0) {
                                    //非会员，弹非会员功能提示
                                    listView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            VipGuideDialog vipGuideDialog = new VipGuideDialog(MainFoundMainHomePageFeedNewFragment.this.getActivity());
                                            // setFrom(1) and the click statistics call tie this
                                            // dialog to the feed ad flow.
                                            vipGuideDialog.setFrom(1);
                                            vipGuideDialog.setEventListener(new VipGuideDialog.EventListener() {
                                                @Override
                                                public void confirmClick() {
                                                    IdolUtilstatistical.getInstance();
                                                    IdolUtilstatistical.sensorIdolPrivilegefeedAdclick();
                                                }

                                                @Override
                                                public void dismissed() {

                                                }
                                            });
                                            vipGuideDialog.show();
                                        }
                                    });
                                }
                            }
                        }, 1);
                    }
                }
            } else if (intent.getAction().equals("idol_ad_close_current")) {
                Logger.LOG(TAG, ">>>>>>++++++IDOL_AD_CLOSE_CURRENT>>>>>>");
                //如果是总部请求的广告图关闭
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
                    int type = bundleExtra.getInt("type");
                    AdIdol adIdol = bundleExtra.getParcelable("adIdol");
                    Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
                    Logger.LOG(TAG, ">>>>>>++++++adIdol ==" + adIdol);
                    if (type == 4) {//点击了信息流里面的总部请求的广告
                        //需要删除homePageFeedListItemArrayListTemp列表中的对应的总部请求的广告
                        //判断当前点击的广告的ad_img是否homePageFeedListItemArrayListTemp的某条信息的ad_img是否相同
                        //如果是，那么就移除
                        if (homePageFeedListItemArrayListTemp != null && homePageFeedListItemArrayListTemp.size() > 0) {
                            for (int i = 0; i < homePageFeedListItemArrayListTemp.size(); i++) {
                                HomePageStarListItem homePageStarListItem = homePageFeedListItemArrayListTemp.get(i);
                                if (homePageStarListItem != null && homePageStarListItem.getItemType() == 34) {
                                    Logger.LOG(TAG, ">>>>>>+++++++homePageStarListItem.getItemType == STAR_HOMEPAGE_TYPE_IDOL_AD>>>>>>");
                                    AdIdol adIdolHomePage = homePageStarListItem.getAdIdol();
                                    Logger.LOG(TAG, ">>>>>>+++++++adIdolHomePage ==" + adIdolHomePage);
                                    if (adIdolHomePage != null && adIdolHomePage.getAd_img() != null) {
                                        if (adIdol != null) {
                                            if (adIdolHomePage.getAd_img().equalsIgnoreCase(adIdol.getAd_img())) {
                                                //移除
                                                homePageFeedListItemArrayListTemp.remove(i);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        //去除多图广告
                        if (homePageFeedListItemArrayListTemp != null && homePageFeedListItemArrayListTemp.size() > 0) {
                            for (int i = 0; i < homePageFeedListItemArrayListTemp.size(); i++) {
                                HomePageStarListItem homePageStarListItem = homePageFeedListItemArrayListTemp.get(i);
                                if (homePageStarListItem != null && homePageStarListItem.getItemType() == 35) {
                                    Logger.LOG(TAG, ">>>>>>+++++++homePageStarListItem.getItemType == STAR_HOMEPAGE_TYPE_IDOL_AD_MULTI>>>>>>");
                                    AdIdol adIdolHomePage = homePageStarListItem.getAdIdol();
                                    Logger.LOG(TAG, ">>>>>>+++++++adIdolHomePage ==" + adIdolHomePage);
                                    if (adIdolHomePage != null && adIdolHomePage.getAd_img() != null) {
                                        if (adIdol != null) {
                                            if (adIdolHomePage.getAd_img().equalsIgnoreCase(adIdol.getAd_img())) {
                                                //移除
                                                homePageFeedListItemArrayListTemp.remove(i);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        //去除圈子广告
                        if (homePageFeedListItemArrayListTemp != null && homePageFeedListItemArrayListTemp.size() > 0) {
                            for (int i = 0; i < homePageFeedListItemArrayListTemp.size(); i++) {
                                HomePageStarListItem homePageStarListItem = homePageFeedListItemArrayListTemp.get(i);
                                if (homePageStarListItem != null && homePageStarListItem.getItemType() == 36) {
                                    Logger.LOG(TAG, ">>>>>>+++++++homePageStarListItem.getItemType == STAR_HOMEPAGE_TYPE_IDOL_AD_QUANZI>>>>>>");
                                    if (homePageStarListItem != null && homePageStarListItem.getMainQuanziHuatiMessage() != null) {
                                        Logger.LOG(TAG, ">>>>>>+++++++homePageStarListItem.getMainQuanziHuatiMessage !=null>>>>>>");
                                        AdIdol adIdolHomePage = homePageStarListItem.getMainQuanziHuatiMessage().getAdIdol();
                                        Logger.LOG(TAG, ">>>>>>+++++++adIdolHomePage ==" + adIdolHomePage);
                                        if (adIdolHomePage != null && adIdolHomePage.getAd_img() != null) {
                                            if (adIdol != null) {
                                                if (adIdolHomePage.getAd_img().equalsIgnoreCase(adIdol.getAd_img())) {
                                                    //移除
                                                    homePageFeedListItemArrayListTemp.remove(i);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        //去除多图圈子广告
                        if (homePageFeedListItemArrayListTemp != null && homePageFeedListItemArrayListTemp.size() > 0) {
                            for (int i = 0; i < homePageFeedListItemArrayListTemp.size(); i++) {
                                HomePageStarListItem homePageStarListItem = homePageFeedListItemArrayListTemp.get(i);
                                if (homePageStarListItem != null && homePageStarListItem.getItemType() == 37) {
                                    Logger.LOG(TAG, ">>>>>>+++++++homePageStarListItem.getItemType == STAR_HOMEPAGE_TYPE_IDOL_AD_QUANZI_MULTI>>>>>>");
                                    if (homePageStarListItem != null && homePageStarListItem.getMainQuanziHuatiMessage() != null) {
                                        Logger.LOG(TAG, ">>>>>>+++++++homePageStarListItem.getMainQuanziHuatiMessage !=null>>>>>>");
                                        AdIdol adIdolHomePage = homePageStarListItem.getMainQuanziHuatiMessage().getAdIdol();
                                        Logger.LOG(TAG, ">>>>>>+++++++adIdolHomePage ==" + adIdolHomePage);
                                        if (adIdolHomePage != null && adIdolHomePage.getAd_img() != null) {
                                            if (adIdol != null) {
                                                if (adIdolHomePage.getAd_img().equalsIgnoreCase(adIdol.getAd_img())) {
                                                    //移除
                                                    homePageFeedListItemArrayListTemp.remove(i);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The displayed list is rebuilt from the edited temp list and the adapter
                        // refreshed, the same copy the handler performs.
                        if (homePageFeedListItemArrayList != null) {
                            homePageFeedListItemArrayList.clear();
                        }
                        if (homePageFeedListItemArrayListTemp != null && homePageFeedListItemArrayListTemp.size() > 0) {
                            for (int i = 0; i < homePageFeedListItemArrayListTemp.size(); i++) {
                                HomePageStarListItem homePageStarListItem = homePageFeedListItemArrayListTemp.get(i);
                                homePageFeedListItemArrayList.add(homePageStarListItem);
                            }
                        }
                        mainFoundMainHomePageFeedNewFragmentAdapter.setHomePageFeedListItemArrayList(homePageFeedListItemArrayList);
                        mainFoundMainHomePageFeedNewFragmentAdapter.notifyDataSetChanged();
                        // Clears the spinner and any pull indicator so the list is shown in a
                        // settled state after the edit.
                        refreshImageView.clearAnimation();
                        refreshImageView.setVisibility(View.INVISIBLE);
                        pullToRefreshListView.setVisibility(View.VISIBLE);
                        pullToRefreshListView.onRefreshComplete();
                    }
                }
            } else if (intent.getAction().equals("idol_vip_pay_done")) {
                Logger.LOG(TAG, ">>>>>>++++++IDOL_VIP_PAY_DONE>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
                    int type = bundleExtra.getInt("type");
                    Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
                    if (type == 4) {
                        //开通会员后，移除homePageFeedListItemArrayListTemp列表中的所有总部请求的广告
                        if (homePageFeedListItemArrayListTemp != null && homePageFeedListItemArrayListTemp.size() > 0) {
                            for (int i = 0; i < homePageFeedListItemArrayListTemp.size(); i++) {
                                HomePageStarListItem homePageStarListItem = homePageFeedListItemArrayListTemp.get(i);
                                if (homePageStarListItem != null && homePageStarListItem.getItemType() == 34) {
                                    Logger.LOG(TAG, ">>>>>>+++++++homePageStarListItem.getItemType == STAR_HOMEPAGE_TYPE_IDOL_AD>>>>>>");
                                    AdIdol adIdolHomePage = homePageStarListItem.getAdIdol();
                                    Logger.LOG(TAG, ">>>>>>+++++++adIdolHomePage ==" + adIdolHomePage);
                                    if (adIdolHomePage != null && adIdolHomePage.getAd_img() != null) {
                                        //移除
                                        homePageFeedListItemArrayListTemp.remove(i);
                                    }
                                }
                            }
                        }
                        //去除多图广告
                        if (homePageFeedListItemArrayListTemp != null && homePageFeedListItemArrayListTemp.size() > 0) {
                            for (int i = 0; i < homePageFeedListItemArrayListTemp.size(); i++) {
                                HomePageStarListItem homePageStarListItem = homePageFeedListItemArrayListTemp.get(i);
                                if (homePageStarListItem != null && homePageStarListItem.getItemType() == 35) {
                                    Logger.LOG(TAG, ">>>>>>+++++++homePageStarListItem.getItemType == STAR_HOMEPAGE_TYPE_IDOL_AD_MULTI>>>>>>");
                                    AdIdol adIdolHomePage = homePageStarListItem.getAdIdol();
                                    Logger.LOG(TAG, ">>>>>>+++++++adIdolHomePage ==" + adIdolHomePage);
                                    if (adIdolHomePage != null && adIdolHomePage.getAd_img() != null) {
                                        //移除
                                        homePageFeedListItemArrayListTemp.remove(i);
                                    }
                                }
                            }
                        }
                        //去除圈子广告
                        if (homePageFeedListItemArrayListTemp != null && homePageFeedListItemArrayListTemp.size() > 0) {
                            for (int i = 0; i < homePageFeedListItemArrayListTemp.size(); i++) {
                                HomePageStarListItem homePageStarListItem = homePageFeedListItemArrayListTemp.get(i);
                                if (homePageStarListItem != null && homePageStarListItem.getItemType() == 36) {
                                    Logger.LOG(TAG, ">>>>>>+++++++homePageStarListItem.getItemType == STAR_HOMEPAGE_TYPE_IDOL_AD_QUANZI>>>>>>");
                                    if (homePageStarListItem != null && homePageStarListItem.getMainQuanziHuatiMessage() != null) {
                                        Logger.LOG(TAG, ">>>>>>+++++++homePageStarListItem.getMainQuanziHuatiMessage !=null>>>>>>");
                                        AdIdol adIdolHomePage = homePageStarListItem.getMainQuanziHuatiMessage().getAdIdol();
                                        Logger.LOG(TAG, ">>>>>>+++++++adIdolHomePage ==" + adIdolHomePage);
                                        if (adIdolHomePage != null && adIdolHomePage.getAd_img() != null) {
                                            //移除
                                            homePageFeedListItemArrayListTemp.remove(i);
                                        }
                                    }
                                }
                            }
                        }
                        //去除多图圈子广告
                        if (homePageFeedListItemArrayListTemp != null && homePageFeedListItemArrayListTemp.size() > 0) {
                            for (int i = 0; i < homePageFeedListItemArrayListTemp.size(); i++) {
                                HomePageStarListItem homePageStarListItem = homePageFeedListItemArrayListTemp.get(i);
                                if (homePageStarListItem != null && homePageStarListItem.getItemType() == 37) {
                                    Logger.LOG(TAG, ">>>>>>+++++++homePageStarListItem.getItemType == STAR_HOMEPAGE_TYPE_IDOL_AD_QUANZI_MULTI>>>>>>");
                                    if (homePageStarListItem != null && homePageStarListItem.getMainQuanziHuatiMessage() != null) {
                                        Logger.LOG(TAG, ">>>>>>+++++++homePageStarListItem.getMainQuanziHuatiMessage !=null>>>>>>");
                                        AdIdol adIdolHomePage = homePageStarListItem.getMainQuanziHuatiMessage().getAdIdol();
                                        Logger.LOG(TAG, ">>>>>>+++++++adIdolHomePage ==" + adIdolHomePage);
                                        if (adIdolHomePage != null && adIdolHomePage.getAd_img() != null) {
                                            //移除
                                            homePageFeedListItemArrayListTemp.remove(i);
                                        }
                                    }
                                }
                            }
                        }
                        // Rebuilt in place, so the adapter keeps the same list instance.
                        if (homePageFeedListItemArrayList != null) {
                            homePageFeedListItemArrayList.clear();
                        }
                        if (homePageFeedListItemArrayListTemp != null && homePageFeedListItemArrayListTemp.size() > 0) {
                            for (int i = 0; i < homePageFeedListItemArrayListTemp.size(); i++) {
                                HomePageStarListItem homePageStarListItem = homePageFeedListItemArrayListTemp.get(i);
                                homePageFeedListItemArrayList.add(homePageStarListItem);
                            }
                        }
                        mainFoundMainHomePageFeedNewFragmentAdapter.setHomePageFeedListItemArrayList(homePageFeedListItemArrayList);
                        mainFoundMainHomePageFeedNewFragmentAdapter.notifyDataSetChanged();
                        //滚动到顶部
                        listView.setSelection(0);
                        refreshImageView.clearAnimation();
                        refreshImageView.setVisibility(View.INVISIBLE);
                        pullToRefreshListView.setVisibility(View.VISIBLE);
                        pullToRefreshListView.onRefreshComplete();
                    }
                }
            }
        }
    }

}
