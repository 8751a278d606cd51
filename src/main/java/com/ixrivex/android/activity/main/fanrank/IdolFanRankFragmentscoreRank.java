/*
 * Shows a paged score ranking of users for one star, or for all stars, in a pull-to-refresh list.
 * It has a spinner before the first data, an error view with tap-to-retry and a load-more footer.
 * Loading starts from the autoInit argument or an init broadcast: a worker thread reads the cached
 * first page from shared preferences, and the handler shows it and then asks the server for fresh
 * rows. InitRankListDataTask fetches the first page and rewrites that cache, and
 * LoadMoreRankListDataTask appends the next page; both write userRankArrayListTemp and post a
 * message code to myHandler. doHandlerStuff copies that list into the adapter's list and sets the
 * spinner, footer and error views. MainPageReceiver switches the star, forces reloads and patches
 * follow flags in rows already loaded.
 */
package com.ixrivex.android.activity.main.fanrank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.UserRankListRequest;
import com.ixrivex.android.apis.UserRankListResponse;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserRank;
import com.ixrivex.android.apis.bean.UserTagTotal;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.UserRankListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 排行榜fragment
 *
 */
public class IdolFanRankFragmentscoreRank extends BaseFragment {

    private static final String TAG = "IdolFanRankFragmentscoreRank";

    /**
     * The mode picks which failure messages the init task posts. MODE_INIT_REFRESH failures empty
     * the list and show the error view. MODE_PULL_DOWN_REFRESH failures only end the refresh or
     * show a toast, so rows already on screen stay. Success posts the same message in both modes.
     */
    private static final int MODE_INIT_REFRESH = 10;// 初始化刷新
    private static final int MODE_PULL_DOWN_REFRESH = 11;// 下拉刷新

    /**
     * Application context, set first thing in onViewCreated. It is used for inflation, resources,
     * network checks, the preference cache and the receiver, so it must be set before any task,
     * listener or broadcast runs.
     */
    private Context context;
    private PullToRefreshListView pullToRefreshListView;
    private float density;
    private int deviceWidth, deviceHeight;
    /**
     * Rotating spinner shown while the list is hidden during a full load. Each result case that
     * ends such a load clears its animation and makes the list visible again.
     */
    private ImageView refreshImageView;
    private ImageManager imageManager;
    /**
     * Error layout, with emptyImageView and emptyTextView inside it. It is attached as the list's
     * empty view only by the init failure cases, each with its own image and text, and its
     * errorLinearLayout starts a full reload when tapped.
     */
    private View emptyView;
    private ImageView emptyImageView;
    private TextView emptyTextView;
    /**
     * Load-more footer holding a progress row and a tap-to-retry tip row. Exactly one of the two
     * is made visible at a time, and the footer is attached to the list only while more than six
     * rows are shown.
     */
    private View footerView;
    private LinearLayout errorLinearLayout;
    /**
     * Mode handed to the next init task. The reload paths set it before starting the task, and the
     * cache path falls back to whatever it holds when nothing is cached.
     */
    private int currentMode = MODE_INIT_REFRESH;

    private RestHttpUtil restHttpUtil;

    private RelativeLayout rootViewRelativeLayout;

    private RelativeLayout loadMoreRelativeLayout;
    private LinearLayout loadMoreLinearLayout;
    private ProgressBar loadMoreProgressBar;
    private TextView loadMoreTextView;
    private LinearLayout loadMoreErrorTipLinearLayout;
    private TextView loadMoreErrorTipTextView;
    private ListView listView;

    /**
     * Built once in onViewCreated. After that it changes only through its setters followed by
     * notifyDataSetChanged, and it is always handed userRankArrayList, never the working temp
     * list.
     */
    private IdolFanRankFragmentscoreRankAdapter idolFanRankFragmentscoreRankAdapter;

    /**
     * Ranking category sent with every request. Nothing in this class assigns it after this line.
     */
    private String type = "level";// 分类
    /**
     * Star id sent with requests and used as the key for the cached rows, time and total. The
     * update broadcast replaces it, and one fixed incoming id is stored as "all" instead.
     */
    private String starid = "all";// 明星ID，all为全部
    /**
     * Copied from the update broadcast, and reset to 0 whenever the incoming id is mapped to
     * "all".
     */
    private int starOpen = 0;
    private boolean autoInit = false;// 是否在视图创建后立即初始化
    /**
     * Set by whichever start path runs first. After that, the init broadcast no longer starts the
     * cache load and only reloads when needUpdate is set.
     */
    private boolean hasInit = false;// 是否已经初始化过了
    /**
     * Set by the update broadcast when the new star id differs, ignoring case, from the current
     * one. The next init broadcast clears it and does a full reload.
     */
    private boolean needUpdate = false;
    /**
     * Incremented by each load-more run before its request, and decremented by the load-more
     * failure cases so that a retry asks for the same page. For example, after page 2 loads a
     * scroll asks for page 3; if that fails, page drops back to 2 and the retry asks for 3 again.
     * The reload paths reset it to 1.
     */
    private int page = 1;// 页索引 从1 开始
    private int count = 10;// 页大小
    /**
     * Sent with every request, but this class only ever assigns it null.
     */
    private String offset = null;// 偏移标识
    /**
     * Server time from the latest response, handed to the adapter with each update. The cache path
     * hands over the cached time without changing this field.
     */
    private String sysTime;// 服务器时间
    /**
     * Total reported by the latest response. The init task also writes it to the cache next to the
     * rows.
     */
    private int allcount;// 返回总数
    /**
     * Stops a second load-more from starting. The load-more thread sets it just before its
     * request, and the handler cases that end a load, together with the reload paths, clear it.
     */
    private boolean onLoadMore = false;
    /**
     * Mirrors whether footerView is attached, so addFooterView runs at most once per attach. The
     * value is also passed to the adapter on every update.
     */
    private boolean containFooterView = false;

    /**
     * Rows the adapter shows. They are rebuilt only by clearing this list and copying
     * userRankArrayListTemp across, in doHandlerStuff or in the follow-change broadcasts.
     */
    private ArrayList<UserRank> userRankArrayList = new ArrayList<UserRank>();
    /**
     * Working list of every row loaded so far. The worker threads write it: the init task clears
     * and refills it, and load-more appends to it. The cache path also fills it, and the follow
     * broadcasts edit its rows in place.
     */
    private ArrayList<UserRank> userRankArrayListTemp = new ArrayList<UserRank>();
    /**
     * Registered on the application context in onViewCreated and unregistered in onDestroy.
     */
    private MainPageReceiver mainPageReceiver;

    private boolean loadFinish;

    /**
     * ui消息处理
     */
    private static final int INIT_NO_RESULT = 1007;
    /**
     * Each code is posted by a worker thread or a listener and handled by one case in
     * doHandlerStuff. The values only need to differ from one another and from the other codes.
     */
    private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
    private static final int LOAD_MORE_NO_RESULT = 1078;
    private static final int INIT_RANK_DATA_DONE = 1008;
    private static final int LOAD_MORE_RANK_DATA_DONE = 1046;
    private static final int ON_REFRESH_NETWORK_ERROR = 1047;
    private static final int INIT_NETWORK_ERROR = 1014;
    private static final int LOAD_MORE_NETWORK_ERROR = 1087;
    private static final int INIT_TIMEOUT_ERROR = 1089;
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
    private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;

    private static final int USER_UN_LOGIN = 17441;

    /**
     * Posted by the cache thread. Its data Bundle carries the cached rows, the server time, the
     * total and a flag saying whether any rows were found.
     */
    private static final int INIT_CACHE_DATA_DONE = 10416;

    /**
     * Without arguments autoInit stays false, so nothing loads until the init broadcast arrives.
     */
    public static IdolFanRankFragmentscoreRank newInstance() {
        IdolFanRankFragmentscoreRank idolFanRankFragmentscoreRank = new IdolFanRankFragmentscoreRank();
        return idolFanRankFragmentscoreRank;
    }

    /**
     * Only the boolean "autoInit" is read from args, in onViewCreated. A missing key gives false,
     * so the fragment waits for the init broadcast.
     */
    public static IdolFanRankFragmentscoreRank newInstance(Bundle args) {
        IdolFanRankFragmentscoreRank idolFanRankFragmentscoreRank = new IdolFanRankFragmentscoreRank();
        idolFanRankFragmentscoreRank.setArguments(args);
        return idolFanRankFragmentscoreRank;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.LOG(TAG, ">>>>++++++onCreateView>>>>");
        // Inflated without a parent; the returned view is attached to the container by the
        // fragment framework.
        View rootView = inflater.inflate(R.layout.idol_fan_rank_score, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onViewCreated>>>>");
        // The application context is stored rather than the activity, and it is what the receiver
        // is registered and unregistered on.
        context = getActivity().getApplicationContext();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);

        // 获取ImageManager实例
        imageManager = IdolApplication.getImageLoader();
        restHttpUtil = RestHttpUtil.getInstance(context);

        // Start the spinner and hide the list until a result case in doHandlerStuff reverses both.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        refreshImageView.startAnimation(animation);
        refreshImageView.setVisibility(View.VISIBLE);
        pullToRefreshListView.setVisibility(View.INVISIBLE);

        // The error and footer layouts are inflated once here and reused. Each init failure case
        // re-attaches the same emptyView with a different image and message.
        emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);

        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);

        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);

        footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);

        loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
        loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
        loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
        loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);

        loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
        loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);

        // The key is read only when arguments exist; with no Bundle, autoInit keeps its default of
        // false.
        if (getArguments() != null) {
            Logger.LOG(TAG, ">>>>>>++++++getArguments() != null>>>>>>");
            autoInit = this.getArguments().getBoolean("autoInit");
        } else {
            Logger.LOG(TAG, ">>>>>>++++++getArguments() == null>>>>>>");
        }

        // Retry for a failed load-more. It only acts while the tip row is showing and the progress
        // row is hidden, so taps during a load do nothing.
        loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
                if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE
                        && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                    // With network it swaps back to the progress row and starts the next page. The
                    // page that failed was already rolled back by its failure case, so the same
                    // page is asked for again.
                    if (IdolUtil.checkNet(context)) {
                        onLoadMore = false;
                        loadMoreLinearLayout.setVisibility(View.VISIBLE);
                        loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                        if (!onLoadMore) {
                            Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
                            startLoadMoreRankListDataTask(type, starid);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
                        }
                    } else {
                        onLoadMore = false;
                        // Without network the progress row stays up for 480 ms before the tip
                        // returns with the network-error text, so the tap still shows some
                        // response.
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

        // Full reload from the error view. It restarts the spinner, drops every loaded row, resets
        // page and offset, and runs the init task in MODE_INIT_REFRESH, so a second failure shows
        // the error view again. With no network it posts INIT_NETWORK_ERROR at once.
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                refreshImageView.startAnimation(animation);
                refreshImageView.setVisibility(View.VISIBLE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);
                if (IdolUtil.checkNet(context)) {
                    if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                        userRankArrayListTemp.clear();
                    }
                    page = 1;
                    offset = null;
                    onLoadMore = false;
                    currentMode = MODE_INIT_REFRESH;
                    startInitRankListDataTask(currentMode, type, starid);
                } else {
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }
            }
        });

        // No divider, and a transparent cache hint and selector, so rows draw only their own
        // backgrounds.
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));
        // At this point sysTime is still null and userRankArrayList is empty; both reach the
        // adapter later through its setters.
        idolFanRankFragmentscoreRankAdapter = new IdolFanRankFragmentscoreRankAdapter(context, sysTime, containFooterView, userRankArrayList);
        listView.setAdapter(idolFanRankFragmentscoreRankAdapter);
        // Marks the adapter busy while the list is touched or flung and clears that when scrolling
        // stops, refreshing the rows then. Reaching the end while idle starts the next page.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {

                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        idolFanRankFragmentscoreRankAdapter.setBusy(true);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        idolFanRankFragmentscoreRankAdapter.setBusy(false);
                        idolFanRankFragmentscoreRankAdapter.notifyDataSetChanged();
                        // Fires only when scrolling stops with the last list position on screen.
                        // Once the footer is attached, that last position is the footer.
                        if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                            if (!onLoadMore) {
                                Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
                                if (IdolUtil.checkNet(context)) {
                                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                                    startLoadMoreRankListDataTask(type, starid);
                                } else {
                                    // Offline: the footer tip is shown directly and no message is
                                    // posted, so page is left unchanged.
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
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        idolFanRankFragmentscoreRankAdapter.setBusy(true);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // In this class the mode is only ever set to DISABLED, and every handler path sets it
        // again. The list's own pull gestures stay off; reloads come from the listeners, the error
        // view, the cache path and the broadcasts.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
                if (IdolUtil.checkNet(context)) {
                    if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                        userRankArrayListTemp.clear();
                    }
                    page = 1;
                    offset = null;
                    onLoadMore = false;
                    currentMode = MODE_PULL_DOWN_REFRESH;
                    startInitRankListDataTask(currentMode, type, starid);
                } else {
                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
                // Pull-up asks for the next page through the same task as the scroll trigger.
                if (IdolUtil.checkNet(context)) {
                    startLoadMoreRankListDataTask(type, starid);
                } else {
                    handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                }
            }

        });
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");
            }
        });
        pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state,
                    PullToRefreshBase.Mode direction) {
            }
        });

        // Four actions are handled by MainPageReceiver: the init trigger, a star change and two
        // follow-status changes. Because registration uses the application context, broadcasts
        // keep arriving until onDestroy unregisters.
        IntentFilter filter = new IntentFilter();
        filter.addAction("idol_fans_rank_init_score_rank");
        filter.addAction("idol_fans_rank_update_idol");
        filter.addAction("main_fragment_master_follow_status_change_follow");
        filter.addAction("main_fragment_master_follow_status_change_followed");
        mainPageReceiver = new MainPageReceiver();
        context.registerReceiver(mainPageReceiver, filter);

        // Reset before the first load, so that the cache path's fallback request, when nothing is
        // cached, runs in MODE_INIT_REFRESH.
        currentMode = MODE_INIT_REFRESH;
        if (autoInit) {
            Logger.LOG(TAG, ">>>>>>++++++autoInit>>>>>>");
            // Marks the fragment as started so a later init broadcast does not start the cache
            // load a second time.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.LOG(TAG, ">>>>++++++onDestroyView>>>>");
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * the call is wrapped and the exception only printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.LOG(TAG, ">>>>++++++onDestroy>>>>");
        try {
            if (mainPageReceiver != null) {
                context.unregisterReceiver(mainPageReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles every code the worker threads and listeners post, so network and cache results reach
     * the views only here. Success cases copy userRankArrayListTemp into userRankArrayList. Init
     * failures empty both lists and show the error view. Load-more failures roll back page and
     * show the footer tip. Pull-down failures only end the refresh, keeping the rows on screen.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            // Both lists are emptied, so the adapter has no rows and the list shows emptyView with
            // the data-error image and text. The spinner then gives way to the list.
            case INIT_NO_RESULT:
                Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                if (userRankArrayListTemp != null && userRankArrayListTemp.size() != 0) {
                    userRankArrayListTemp.clear();
                }
                if (userRankArrayList != null && userRankArrayList.size() != 0) {
                    userRankArrayList.clear();
                }
                idolFanRankFragmentscoreRankAdapter.setSysTime(sysTime);
                idolFanRankFragmentscoreRankAdapter.setContainFooterView(containFooterView);
                idolFanRankFragmentscoreRankAdapter.setUserRankArrayList(userRankArrayList);
                idolFanRankFragmentscoreRankAdapter.notifyDataSetChanged();
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error_rank));
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);

                onLoadMore = false;
                break;
            // Same as the no-result case, but with the network-error image and text.
            case INIT_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                if (userRankArrayListTemp != null && userRankArrayListTemp.size() != 0) {
                    userRankArrayListTemp.clear();
                }
                if (userRankArrayList != null && userRankArrayList.size() != 0) {
                    userRankArrayList.clear();
                }
                idolFanRankFragmentscoreRankAdapter.setSysTime(sysTime);
                idolFanRankFragmentscoreRankAdapter.setContainFooterView(containFooterView);
                idolFanRankFragmentscoreRankAdapter.setUserRankArrayList(userRankArrayList);
                idolFanRankFragmentscoreRankAdapter.notifyDataSetChanged();
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                idolFanRankFragmentscoreRankAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);

                onLoadMore = false;
                break;
            // The rows on screen are kept; the refresh is ended and a toast reports the failure.
            case ON_REFRESH_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
                onLoadMore = false;
                break;
            // page-- undoes the increment made by the load-more run. For example, page 3 that
            // failed becomes 2, so tapping the tip asks for 3 again. The footer switches to the
            // tip with the network-error text.
            case LOAD_MORE_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

                break;
            // The adapter's list is rebuilt from the working list. It is copied rather than
            // shared, so the worker threads never write the list the adapter is showing.
            case INIT_RANK_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++++++加载排行数据完成>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                if (userRankArrayList != null && userRankArrayList.size() != 0) {
                    userRankArrayList.clear();
                }
                if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                    for (int i = 0; i < userRankArrayListTemp.size(); i++) {
                        userRankArrayList.add(userRankArrayListTemp.get(i));
                    }
                }
                // For example, 7 rows adds the footer if it is absent, while 6 or fewer removes
                // it. removeFooterView just returns false when the footer is not attached.
                if (userRankArrayList != null && userRankArrayList.size() > 6) {// 超过6条时显示底部加载更多
                    if (containFooterView == false) {
                        listView.addFooterView(footerView);
                        containFooterView = true;
                    }
                } else {
                    listView.removeFooterView(footerView);
                    containFooterView = false;
                }
                idolFanRankFragmentscoreRankAdapter.setSysTime(sysTime);
                idolFanRankFragmentscoreRankAdapter.setContainFooterView(containFooterView);
                idolFanRankFragmentscoreRankAdapter.setUserRankArrayList(userRankArrayList);
                idolFanRankFragmentscoreRankAdapter.notifyDataSetChanged();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();

                onLoadMore = false;
                break;
            // Rebuilds the list with all rows, old and new. The footer is not re-checked here
            // because this path only follows a load started from a list already holding rows.
            case LOAD_MORE_RANK_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++++++加载更多排行数据>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                if (userRankArrayList != null && userRankArrayList.size() != 0) {
                    userRankArrayList.clear();
                }
                if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                    for (int i = 0; i < userRankArrayListTemp.size(); i++) {
                        userRankArrayList.add(userRankArrayListTemp.get(i));
                    }
                }
                idolFanRankFragmentscoreRankAdapter.setSysTime(sysTime);
                idolFanRankFragmentscoreRankAdapter.setContainFooterView(containFooterView);
                idolFanRankFragmentscoreRankAdapter.setUserRankArrayList(userRankArrayList);
                idolFanRankFragmentscoreRankAdapter.notifyDataSetChanged();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();

                onLoadMore = false;
                break;
            // Nothing came back on a pull-down refresh, so the rows already shown stay and only
            // the refresh state ends.
            case PULL_TO_REFRESH_NO_RESULT:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                break;
            // Rolls back page as in the other load-more failures. The tip text invites a tap, and
            // the tap retries the same page.
            case LOAD_MORE_NO_RESULT:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
                break;
            // Same as the init network-error case, but the text says the request timed out and
            // asks for a retry.
            case INIT_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                if (userRankArrayListTemp != null && userRankArrayListTemp.size() != 0) {
                    userRankArrayListTemp.clear();
                }
                if (userRankArrayList != null && userRankArrayList.size() != 0) {
                    userRankArrayList.clear();
                }
                idolFanRankFragmentscoreRankAdapter.setSysTime(sysTime);
                idolFanRankFragmentscoreRankAdapter.setContainFooterView(containFooterView);
                idolFanRankFragmentscoreRankAdapter.setUserRankArrayList(userRankArrayList);
                idolFanRankFragmentscoreRankAdapter.notifyDataSetChanged();
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
                idolFanRankFragmentscoreRankAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);

                onLoadMore = false;
                break;
            // Keeps the rows and only toasts the timeout.
            case PULL_TO_REFRESH_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;
                break;
            // Toasts the timeout and also rolls back page and shows the footer tip, so the next
            // page can be retried by tapping.
            case LOAD_MORE_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));

                break;
            // Hands off to IdolUtil.jumpTouserMainWelLogin. This case leaves the spinner, the list
            // visibility and onLoadMore as they are.
            case USER_UN_LOGIN:
                Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                IdolUtil.jumpTouserMainWelLogin();
                break;
            // Result of startInitcacheDataTask. Rows are drawn from the cache first, then a fresh
            // request follows, or, with nothing cached, a normal first load.
            case INIT_CACHE_DATA_DONE:
                Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
                Bundle bundle = msg.getData();
                boolean cacheDataFinish = bundle.getBoolean("cacheDataFinish");
                // These locals shadow the fields of the same names. Inside this case the plain
                // names mean the Bundle values, and only this. reaches the fields.
                ArrayList<UserRank> userRankArrayListTemp = null;
                userRankArrayListTemp = bundle.getParcelableArrayList("userscoreRankArrayListTemp");
                String sysTime = bundle.getString("sysTime");
                bundle.getInt("allcount");
                // The flag is true only when the cached list was non-null and non-empty, so the
                // addAll below never receives null.
                if (cacheDataFinish) {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                    if (userRankArrayList != null && userRankArrayList.size() != 0) {
                        userRankArrayList.clear();
                    }
                    if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                        for (int i = 0; i < userRankArrayListTemp.size(); i++) {
                            userRankArrayList.add(userRankArrayListTemp.get(i));
                        }
                    }
                    if (userRankArrayList != null && userRankArrayList.size() > 6) {// 超过6条时显示底部加载更多
                        if (containFooterView == false) {
                            listView.addFooterView(footerView);
                            containFooterView = true;
                        }
                    } else {
                        listView.removeFooterView(footerView);
                        containFooterView = false;
                    }
                    // The cached server time goes to the adapter here; the sysTime field is left
                    // as it was.
                    idolFanRankFragmentscoreRankAdapter.setSysTime(sysTime);
                    idolFanRankFragmentscoreRankAdapter.setContainFooterView(containFooterView);
                    idolFanRankFragmentscoreRankAdapter.setUserRankArrayList(userRankArrayList);
                    idolFanRankFragmentscoreRankAdapter.notifyDataSetChanged();
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    pullToRefreshListView.onRefreshComplete();

                    //手动刷新
                    // This must be the field, not the local list from the bundle. It takes the
                    // cached rows here, and the init task clears and refills it on success.
                    if (this.userRankArrayListTemp != null && this.userRankArrayListTemp.size() > 0) {
                        this.userRankArrayListTemp.clear();
                    }
                    this.userRankArrayListTemp.addAll(userRankArrayListTemp);
                    // The fresh request runs in MODE_PULL_DOWN_REFRESH, so if it fails the cached
                    // rows stay on screen instead of being replaced by the error view. Without
                    // network nothing is requested and the cached rows simply remain.
                    if (IdolUtil.checkNet(context)) {
                        page = 1;
                        offset = null;
                        onLoadMore = false;
                        currentMode = MODE_PULL_DOWN_REFRESH;
                        startInitRankListDataTask(currentMode, type, starid);
                    }

                } else {
                    // Nothing cached: a normal first load in currentMode, or the network-error
                    // view when offline. The spinner keeps turning until that result arrives.
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
                    if (IdolUtil.checkNet(context)) {
                        startInitRankListDataTask(currentMode, type, starid);
                    } else {
                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                    }
                }

                onLoadMore = false;
                break;
        }
    }

    /**
     * Forwards each message to doHandlerStuff on the fragment it was built with; the worker
     * threads and listeners post to it instead of touching views themselves.
     */
    private static class myHandler extends WeakReferenceHandler<IdolFanRankFragmentscoreRank> {

        public myHandler(IdolFanRankFragmentscoreRank reference) {
            super(reference);
        }

        @Override
        public void handleMessage(IdolFanRankFragmentscoreRank reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Created along with the fragment. Every code listed above, and the 480 ms retry delay, goes
     * through this handler.
     */
    myHandler handler = new myHandler(this);

    /**
     * Reads the cached rows, server time and total for the current starid on a new thread, then
     * posts INIT_CACHE_DATA_DONE. Rows count as found only when the list is non-null and
     * non-empty. loadFinish is set when the cached size equals the total, for example 10 cached
     * rows of 10.
     */
    public void startInitcacheDataTask() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                boolean cacheDataFinish = false;
                ArrayList<UserRank> userscoreRankArrayListTemp = UserRankListParamSharedPreference.getInstance()
                        .getUserscoreRankArrayList(context, starid);
                String sysTime = UserRankListParamSharedPreference.getInstance().getUserscoreRanksysTime(context, starid);
                int allcount = UserRankListParamSharedPreference.getInstance().getUserscoreRankAllcount(context, starid);
                if (userscoreRankArrayListTemp != null && userscoreRankArrayListTemp.size() > 0) {
                    Logger.LOG(TAG, ">>>>>>>===userscoreRankArrayListTemp ==" + userscoreRankArrayListTemp);
                    cacheDataFinish = true;
                } else {
                    Logger.LOG(TAG, ">>>>>>>===userscoreRankArrayListTemp == null>>>>>>>");
                    cacheDataFinish = false;
                }
                if (cacheDataFinish) {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
                    if (userscoreRankArrayListTemp.size() == allcount) {
                        loadFinish = true;
                    }
                }

                Message msg = Message.obtain();
                msg.what = INIT_CACHE_DATA_DONE;
                Bundle bundle = new Bundle();
                bundle.putBoolean("cacheDataFinish", cacheDataFinish);
                // The key must match the one read back in the INIT_CACHE_DATA_DONE case. The list
                // is put even when it is null; the flag tells the handler whether to use it.
                bundle.putParcelableArrayList("userscoreRankArrayListTemp", userscoreRankArrayListTemp);

                bundle.putString("sysTime", sysTime);
                bundle.putInt("allcount", allcount);

                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Each call starts a new thread. Nothing here waits for or stops a task started earlier.
     */
    public void startInitRankListDataTask(int mode, String type, String starid) {
        Logger.LOG(TAG, ">>>>>>++++++startInitRankListDataTask>>>>>>>>>>>>>");
        InitRankListDataTask initRankListDataTask = new InitRankListDataTask(mode, type, starid);
        initRankListDataTask.start();
    }

    /**
     * Fetches the first page. Mode, type and star id are copied when the task is built, but page,
     * count and offset are read from the fragment fields when it runs, so callers reset those
     * before starting it.
     */
    class InitRankListDataTask extends Thread {

        private int mode;
        private String type;
        private String starid;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStarid() {
            return starid;
        }

        public void setStarid(String starid) {
            this.starid = starid;
        }

        public InitRankListDataTask(int mode, String type, String starid) {
            this.mode = mode;
            this.type = type;
            this.starid = starid;
        }

        @Override
        public void run() {
            super.run();
            // The channel id, IMEI and MAC are read on this thread and sent with the request
            // together with type, star id, page, size and offset.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            UserRankListRequest request = new UserRankListRequest.Builder(channelId, imei, mac, type, starid, page, count, offset).create();
            restHttpUtil.request(request, new ResponseListener<UserRankListResponse>() {

                @Override
                public void onComplete(UserRankListResponse response) {
                    // A null response is handled like an empty list: a no-result code chosen by
                    // mode.
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++UserRankListResponse != null");
                        UserRank[] userRankItemList = response.list;
                        sysTime = response.sys_time;
                        allcount = response.allcount;
                        Logger.LOG(TAG, ">>>>>>++++++userRankItemList ==" + userRankItemList);
                        Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
                        Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);
                        // The working list is cleared only once a non-null response arrives, so on
                        // any failure the previous rows, or the cached ones, stay in it.
                        if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                            userRankArrayListTemp.clear();
                        }
                        if (userRankItemList != null && userRankItemList.length > 0) {

                            for (int i = 0; i < userRankItemList.length; i++) {
                                UserRank userRank = userRankItemList[i];
                                // Index 0, 1 and 2 get item types 1, 2 and 3 and every later row
                                // gets 0. The rank is index + 1, so a page of 10 is ranked 1 to
                                // 10.
                                if (i == 0) {
                                    userRank.setItemType(1);
                                } else if (i == 1) {
                                    userRank.setItemType(2);
                                } else if (i == 2) {
                                    userRank.setItemType(3);
                                } else {
                                    userRank.setItemType(0);
                                }
                                /**
                                 * 添加排名
                                 */
                                userRank.setRankNum(i + 1);

                                /**
                                 * 标签
                                 */

                                UserTagTotal[] tagTotalList = userRank.getTag_list();
                                // Tag colour 1 becomes item type 0, colour 2 becomes 1 and colour
                                // 3 becomes 2. Any other colour leaves the tag's item type as it
                                // was.
                                if (tagTotalList != null) {
                                    Logger.LOG(TAG, ">>>>>>++++++tagTotalList != null >>>>>>");
                                    Logger.LOG(TAG, ">>>>>>++++++tagTotalList ==" + Arrays.toString(tagTotalList));
                                    for (int n = 0; n < tagTotalList.length; n++) {
                                        UserTagTotal userTagTotal = tagTotalList[n];
                                        userTagTotal.getTag_value();
                                        int tag_color = userTagTotal.getTag_color();
                                        switch (tag_color) {
                                            case 1:
                                                Logger.LOG(TAG, ">>>>>>++++++user_tag_color_bg_red>>>>>>");
                                                userTagTotal.setItemType(0);
                                                break;
                                            case 2:
                                                Logger.LOG(TAG, ">>>>>>++++++user_tag_color_bg_yellow>>>>>>");
                                                userTagTotal.setItemType(1);
                                                break;
                                            case 3:
                                                Logger.LOG(TAG, ">>>>>>++++++user_tag_color_bg_purple>>>>>>");
                                                userTagTotal.setItemType(2);
                                                break;
                                        }

                                    }
                                }

                                userRankArrayListTemp.add(userRank);
                            }
                            // Only this task writes the cache, keyed by the task's star id. The
                            // cache therefore always holds a first page, never rows appended by
                            // load-more.
                            UserRankListParamSharedPreference.getInstance().setUserscoreRankArrayList(context, userRankArrayListTemp, starid);
                            UserRankListParamSharedPreference.getInstance().setUserscoreRanksysTime(context, sysTime, starid);
                            UserRankListParamSharedPreference.getInstance().setUserscoreRankAllcount(context, allcount, starid);
                            // Success posts the same code in either mode, so a pull-down refresh
                            // also rebuilds the list and re-checks the footer.
                            handler.sendEmptyMessage(INIT_RANK_DATA_DONE);
                        } else {
                            // An empty list posts the no-result code chosen by mode, and the
                            // working list stays empty after the clear above.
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
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++UserRankListResponse == null");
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
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
                    int restErrorCode = e.getCode();
                    // Init errors map by code. 10094 and 10097 go to the network error messages,
                    // and 10099 and 10098 go to the timeout messages. 10115 goes to USER_UN_LOGIN,
                    // and 10096, 10114 and any unlisted code go to no-result. Which message is sent
                    // depends on mode.
                    if (restErrorCode == 10094) {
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
                    } else if (restErrorCode == 10114) {
                        Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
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
                    } else if (restErrorCode == 10115) {
                        Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                        handler.sendEmptyMessage(USER_UN_LOGIN);
                    } else if (restErrorCode == 10099) {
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
                    } else if (restErrorCode == 10098) {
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
                    } else if (restErrorCode == 10097) {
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
                    } else if (restErrorCode == 10096) {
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
                    } else {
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
            });

        }
    }

    /**
     * Starts one load-more thread per call. The onLoadMore guard is checked by the scroll
     * listener, and is set only once the thread is running.
     */
    public void startLoadMoreRankListDataTask(String type, String starid) {
        Logger.LOG(TAG, ">>>>>>++++++startLoadMoreRankListDataTask>>>>>>>>>>>>>");
        LoadMoreRankListDataTask initLoadMoreRankListDataTask = new LoadMoreRankListDataTask(type, starid);
        initLoadMoreRankListDataTask.start();
    }

    /**
     * Appends the next page to userRankArrayListTemp. Unlike the init task, it neither clears the
     * list nor writes the cache, and every failure goes to a load-more code.
     */
    class LoadMoreRankListDataTask extends Thread {

        private String type;
        private String starid;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStarid() {
            return starid;
        }

        public void setStarid(String starid) {
            this.starid = starid;
        }

        public LoadMoreRankListDataTask(String type, String starid) {
            this.type = type;
            this.starid = starid;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            // page is advanced before the request and the load-more failure cases roll it back;
            // onLoadMore is set here, on the worker thread.
            page++;
            Logger.LOG(TAG, ">>>>>++++++page ==" + page);

            onLoadMore = true;
            UserRankListRequest request = new UserRankListRequest.Builder(channelId, imei, mac, type, starid, page, count, offset).create();
            restHttpUtil.request(request, new ResponseListener<UserRankListResponse>() {

                @Override
                public void onComplete(UserRankListResponse response) {
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++UserRankListResponse != null");
                        UserRank[] userRankItemList = response.list;
                        sysTime = response.sys_time;
                        allcount = response.allcount;
                        Logger.LOG(TAG, ">>>>>>++++++userRankItemList ==" + userRankItemList);
                        Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
                        Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);

                        if (userRankItemList != null && userRankItemList.length > 0) {

                            // New ranks continue from the rows already held. With 10 rows loaded,
                            // a page of 10 is ranked 11 to 20.
                            int tempSize = 0;
                            if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                                Logger.LOG(TAG, ">>>>>>++++++userRankArrayListTemp != null>>>>>>");
                                tempSize = userRankArrayListTemp.size();
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++userRankArrayListTemp != null>>>>>>");
                                tempSize = 0;
                            }

                            for (int i = 0; i < userRankItemList.length; i++) {
                                UserRank userRank = userRankItemList[i];
                                // Every appended row gets item type 0; only the first three rows
                                // of the init page get types 1 to 3.
                                userRank.setItemType(0);

                                /**
                                 * 添加排名
                                 */
                                userRank.setRankNum(tempSize + i + 1);

                                /**
                                 * 标签
                                 */

                                UserTagTotal[] tagTotalList = userRank.getTag_list();
                                // Same tag colour mapping as the init task: colours 1, 2 and 3
                                // become item types 0, 1 and 2.
                                if (tagTotalList != null) {
                                    Logger.LOG(TAG, ">>>>>>++++++tagTotalList != null >>>>>>");
                                    Logger.LOG(TAG, ">>>>>>++++++tagTotalList ==" + Arrays.toString(tagTotalList));
                                    for (int n = 0; n < tagTotalList.length; n++) {
                                        UserTagTotal userTagTotal = tagTotalList[n];
                                        userTagTotal.getTag_value();
                                        int tag_color = userTagTotal.getTag_color();
                                        switch (tag_color) {
                                            case 1:
                                                Logger.LOG(TAG, ">>>>>>++++++user_tag_color_bg_red>>>>>>");
                                                userTagTotal.setItemType(0);
                                                break;
                                            case 2:
                                                Logger.LOG(TAG, ">>>>>>++++++user_tag_color_bg_yellow>>>>>>");
                                                userTagTotal.setItemType(1);
                                                break;
                                            case 3:
                                                Logger.LOG(TAG, ">>>>>>++++++user_tag_color_bg_purple>>>>>>");
                                                userTagTotal.setItemType(2);
                                                break;
                                        }

                                    }
                                }

                                userRankArrayListTemp.add(userRank);
                            }
                            // The handler copies the grown working list across; a page with no
                            // rows posts LOAD_MORE_NO_RESULT instead.
                            handler.sendEmptyMessage(LOAD_MORE_RANK_DATA_DONE);
                        } else {
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++UserRankListResponse == null");
                        handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                    }

                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
                    int restErrorCode = e.getCode();
                    // Load-more errors map by code. 10094 and 10097 go to LOAD_MORE_NETWORK_ERROR,
                    // and 10099 and 10098 go to LOAD_MORE_TIMEOUT_ERROR. 10115 goes to
                    // USER_UN_LOGIN, and 10096, 10114 and unlisted codes go to LOAD_MORE_NO_RESULT.
                    if (restErrorCode == 10094) {
                        Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
                        handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                    } else if (restErrorCode == 10114) {
                        Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
                        handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                    } else if (restErrorCode == 10115) {
                        Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                        handler.sendEmptyMessage(USER_UN_LOGIN);
                    } else if (restErrorCode == 10099) {
                        Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
                        handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                    } else if (restErrorCode == 10098) {
                        Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
                        handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                    } else if (restErrorCode == 10097) {
                        Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
                        handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                    } else if (restErrorCode == 10096) {
                        Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
                        handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                    } else {
                        handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                    }
                }
            });
        }
    }

    /**
     * Handles four actions: the init trigger, a star change and two follow-status changes. The
     * onReceive parameter named context shadows the fragment field, so the fragment's own context
     * is reached as IdolFanRankFragmentscoreRank.this.context.
     */
    class MainPageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("idol_fans_rank_init_score_rank")) {
                Logger.LOG(TAG, ">>>>>>>>>>=====idol_fans_rank_init_score_rank>>>>>>");
                // The first init broadcast starts the cache load, unless autoInit already did,
                // which sets hasInit.
                if (!hasInit) {
                    Logger.LOG(TAG, ">>>>>>>>>>=====!hasInit>>>>>>");
                    hasInit = true;
                    startInitcacheDataTask();
                } else {
                    Logger.LOG(TAG, ">>>>>>>>>>=====hasInit>>>>>>");
                    // After the first start, this broadcast forces a full reload only when the
                    // star changed, and clears the flag so the reload happens once. The animation
                    // is loaded with the receiver's context parameter.
                    if (needUpdate) {//需要强制更新
                        Logger.LOG(TAG, ">>>>>>>>>>=====needUpdate>>>>>>");
                        needUpdate = false;
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                        LinearInterpolator lin = new LinearInterpolator();
                        animation.setInterpolator(lin);
                        refreshImageView.startAnimation(animation);
                        refreshImageView.setVisibility(View.VISIBLE);
                        pullToRefreshListView.setVisibility(View.INVISIBLE);

                        if (IdolUtil.checkNet(IdolFanRankFragmentscoreRank.this.context)) {
                            if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                                userRankArrayListTemp.clear();
                            }
                            page = 1;
                            offset = null;
                            onLoadMore = false;
                            currentMode = MODE_INIT_REFRESH;
                            startInitRankListDataTask(currentMode, type, starid);
                        } else {
                            handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>>>>>=====!needUpdate>>>>>>");
                        //do nothing...
                    }
                }

            } else if (intent.getAction().equals("idol_fans_rank_update_idol")) {
                Logger.LOG(TAG, ">>>>>>>>>>=====idol_fans_rank_update_idol>>>>>>");

                // Reads the page index, star id, name, logo and open flag from the extras. Name
                // and logo are only logged.
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>>>>>=====bundleExtra != null>>>>>>");
                    int currentPager = bundleExtra.getInt("currentPager");
                    String starid = bundleExtra.getString("starid");//明星ID
                    String starName = bundleExtra.getString("starName");//明星名字
                    String starLogo = bundleExtra.getString("starLogo");//明星Logo
                    int starOpen = bundleExtra.getInt("starOpen");

                    Logger.LOG(TAG, ">>>>>>>>>>=====currentPager ==" + currentPager);
                    Logger.LOG(TAG, ">>>>>>>>>>=====starid ==" + starid);
                    Logger.LOG(TAG, ">>>>>>>>>>=====starName ==" + starName);
                    Logger.LOG(TAG, ">>>>>>>>>>=====starLogo ==" + starLogo);
                    Logger.LOG(TAG, ">>>>>>>>>>=====starOpen ==" + starOpen);

                    // needUpdate compares the old id with the new one before the field is
                    // replaced. For example, going from "all" to any other id sets it to true,
                    // while the same id in a different letter case sets it to false.
                    if (IdolFanRankFragmentscoreRank.this.starid == null) {
                        needUpdate = false;
                    } else if (IdolFanRankFragmentscoreRank.this.starid != null && !IdolFanRankFragmentscoreRank.this.starid.equalsIgnoreCase(starid)) {
                        needUpdate = true;
                    } else {
                        needUpdate = false;
                    }
                    // One fixed id is stored as "all" with starOpen 0; any other id, including
                    // null, is stored as sent.
                    if (starid != null && starid.equalsIgnoreCase("18401714")) {
                        IdolFanRankFragmentscoreRank.this.starid = "all";
                        IdolFanRankFragmentscoreRank.this.starOpen = 0;
                    } else {
                        IdolFanRankFragmentscoreRank.this.starid = starid;
                        IdolFanRankFragmentscoreRank.this.starOpen = starOpen;
                    }

                    // When the page index is 1, the new star is loaded at once in
                    // MODE_INIT_REFRESH. Otherwise only the stored star id changes, and needUpdate
                    // decides whether the next init broadcast reloads.
                    if (currentPager == 1) {
                        Logger.LOG(TAG, ">>>>>>>>>>=====currentPager == IdolFanRankMain.PAGER_RANK_SCORE>>>>>>");

                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                        LinearInterpolator lin = new LinearInterpolator();
                        animation.setInterpolator(lin);
                        refreshImageView.startAnimation(animation);
                        refreshImageView.setVisibility(View.VISIBLE);
                        pullToRefreshListView.setVisibility(View.INVISIBLE);

                        if (IdolUtil.checkNet(IdolFanRankFragmentscoreRank.this.context)) {
                            if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                                userRankArrayListTemp.clear();
                            }
                            page = 1;
                            offset = null;
                            onLoadMore = false;
                            currentMode = MODE_INIT_REFRESH;
                            // The field is named explicitly because the local starid holds the id
                            // as sent, before any mapping to "all".
                            startInitRankListDataTask(currentMode, type, IdolFanRankFragmentscoreRank.this.starid);
                        } else {
                            handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>>>>>=====currentPager != IdolFanRankMain.PAGER_RANK_SCORE>>>>>>");
                    }

                } else {
                    Logger.LOG(TAG, ">>>>>>>>>>=====bundleExtra == null>>>>>>");
                }
            } else if (intent.getAction().equals("main_fragment_master_follow_status_change_follow")) {
                // Sets bi_follow to 0 on the first row whose user id matches, ignoring case, then
                // rebuilds the adapter's list and footer the same way INIT_RANK_DATA_DONE does.
                // The spinner is hidden and the list shown.
                Logger.LOG(TAG, ">>>>>>>>>>=====main_fragment_master_follow_status_change_follow>>>>>>");

                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>+++++=bundleExtra !=null>>>>>>");
                    String userId = bundleExtra.getString("userId");
                    // A null, empty or literal "null" user id is ignored, and so is an empty
                    // working list; nothing is redrawn in those cases.
                    if (userId != null && !userId.equalsIgnoreCase("") && !userId.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>+++++=userId != null>>>>>>");
                        if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                            Logger.LOG(TAG, ">>>>>>+++++=userRankArrayListTemp !=null>>>>>>");
                            for (int i = 0; i < userRankArrayListTemp.size(); i++) {
                                UserRank userrank = userRankArrayListTemp.get(i);
                                UserInfo user_info = userrank.getUser_info();
                                if (user_info != null && user_info.get_id() != null) {
                                    String user_info_id = user_info.get_id();
                                    if (user_info_id.equalsIgnoreCase(userId)) {
                                        user_info.setBi_follow(0);
                                        // Stops at the first match, so if the same user appears in
                                        // several rows, only the first of them changes.
                                        break;
                                    }
                                }
                            }

                            // The rebuild also re-checks the footer: more than six rows attaches
                            // it, six or fewer removes it.
                            pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                            if (userRankArrayList != null && userRankArrayList.size() != 0) {
                                userRankArrayList.clear();
                            }
                            if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                                for (int i = 0; i < userRankArrayListTemp.size(); i++) {
                                    userRankArrayList.add(userRankArrayListTemp.get(i));
                                }
                            }
                            if (userRankArrayList != null && userRankArrayList.size() > 6) {
                                if (containFooterView == false) {
                                    listView.addFooterView(footerView);
                                    containFooterView = true;
                                }
                            } else {
                                listView.removeFooterView(footerView);
                                containFooterView = false;
                            }
                            idolFanRankFragmentscoreRankAdapter.setSysTime(sysTime);
                            idolFanRankFragmentscoreRankAdapter.setContainFooterView(containFooterView);
                            idolFanRankFragmentscoreRankAdapter.setUserRankArrayList(userRankArrayList);
                            idolFanRankFragmentscoreRankAdapter.notifyDataSetChanged();
                            refreshImageView.clearAnimation();
                            refreshImageView.setVisibility(View.INVISIBLE);
                            pullToRefreshListView.setVisibility(View.VISIBLE);
                            pullToRefreshListView.onRefreshComplete();

                            onLoadMore = false;

                        } else {
                            Logger.LOG(TAG, ">>>>>>+++++=userRankArrayListTemp ==null>>>>>>");
                        }

                    } else {
                        Logger.LOG(TAG, ">>>>>>+++++=userId == null>>>>>>");
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>>>>>=====bundleExtra == null>>>>>>");
                }
            } else if (intent.getAction().equals("main_fragment_master_follow_status_change_followed")) {
                // Same as the previous action, but sets bi_follow to 1 on the first matching row
                // before rebuilding the list.
                Logger.LOG(TAG, ">>>>>>>>>>=====main_fragment_master_follow_status_change_followed>>>>>>");

                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>+++++=bundleExtra !=null>>>>>>");
                    String userId = bundleExtra.getString("userId");
                    // The same id checks apply: a null, empty or literal "null" id, or an empty
                    // working list, changes nothing.
                    if (userId != null && !userId.equalsIgnoreCase("") && !userId.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>+++++=userId != null>>>>>>");
                        if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                            Logger.LOG(TAG, ">>>>>>+++++=userRankArrayListTemp !=null>>>>>>");
                            for (int i = 0; i < userRankArrayListTemp.size(); i++) {
                                UserRank userrank = userRankArrayListTemp.get(i);
                                UserInfo user_info = userrank.getUser_info();
                                if (user_info != null && user_info.get_id() != null) {
                                    String user_info_id = user_info.get_id();
                                    if (user_info_id.equalsIgnoreCase(userId)) {
                                        user_info.setBi_follow(1);
                                        break;
                                    }
                                }
                            }


                            pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                            if (userRankArrayList != null && userRankArrayList.size() != 0) {
                                userRankArrayList.clear();
                            }
                            if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                                for (int i = 0; i < userRankArrayListTemp.size(); i++) {
                                    userRankArrayList.add(userRankArrayListTemp.get(i));
                                }
                            }
                            if (userRankArrayList != null && userRankArrayList.size() > 6) {
                                if (containFooterView == false) {
                                    listView.addFooterView(footerView);
                                    containFooterView = true;
                                }
                            } else {
                                listView.removeFooterView(footerView);
                                containFooterView = false;
                            }
                            idolFanRankFragmentscoreRankAdapter.setSysTime(sysTime);
                            idolFanRankFragmentscoreRankAdapter.setContainFooterView(containFooterView);
                            idolFanRankFragmentscoreRankAdapter.setUserRankArrayList(userRankArrayList);
                            idolFanRankFragmentscoreRankAdapter.notifyDataSetChanged();
                            refreshImageView.clearAnimation();
                            refreshImageView.setVisibility(View.INVISIBLE);
                            pullToRefreshListView.setVisibility(View.VISIBLE);
                            pullToRefreshListView.onRefreshComplete();

                            onLoadMore = false;

                        } else {
                            Logger.LOG(TAG, ">>>>>>+++++=userRankArrayListTemp ==null>>>>>>");
                        }

                    } else {
                        Logger.LOG(TAG, ">>>>>>+++++=userId == null>>>>>>");
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>>>>>=====bundleExtra == null>>>>>>");
                }
            }


        }
    }
}
