/*
 * Loads and shows a paged list of IdolLive items for one of three list types, where types 2 and 3
 * each have two sub-modes that the user switches with a pair of header tabs. On start, a worker
 * thread reads the cached lists from HomepageMainFeedLiveParamSharedPreference and posts them to
 * the handler, which shows the cache or falls back to a network fetch of page 1. Worker threads
 * append server results to idoLiveVideoArrayListTemp and post a message code; doHandlerStuff then
 * rebuilds idolLiveVideoArrayList from that buffer and refreshes the adapter. The fields page,
 * onLoadMore, currentMode and sysTime are shared between the UI callbacks, the worker threads and
 * the handler, and a separate single-item fetch opens one item's screen.
 */
package com.ixrivex.android.activity.main.userlive.publish;

import android.content.Context;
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
import com.ixrivex.android.apis.HomePageMainFeedLiveNewListRequest;
import com.ixrivex.android.apis.HomePageMainFeedLiveNewListResponse;
import com.ixrivex.android.apis.PayLiveSingleRequest;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.HomepageMainFeedLiveParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Owns two lists, the paging counters and the spinner, empty-view and footer widgets. All of them
 * are changed by click and scroll callbacks, by worker threads and by the handler, so each load
 * path has to reset the same fields in the same order: clear the buffer, set page to 1, clear
 * onLoadMore, pick the mode and start the task.
 */
public class MainFoundVideoLiveMoreFragment extends BaseFragment {
    private static final String TAG = "MainFoundVideoLiveMoreFragment";
    /**
     * Chooses which failure message InitMainFoundVideoDataTask posts. MODE_INIT_REFRESH leads to
     * the full-screen empty view, and MODE_PULL_DOWN_REFRESH mostly leads to a toast that keeps
     * the current rows. The field is set just before each call to startInitMainFoundVideoDataTask
     * and is passed in by value.
     */
    private int currentMode = MODE_INIT_REFRESH;
    private static final int MODE_INIT_REFRESH = 10;// 初始化刷新数据
    private static final int MODE_PULL_DOWN_REFRESH = 11;// 下拉刷新数据
    private RestHttpUtil restHttpUtil;
    private Context context;
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    private RelativeLayout rootviewRelativeLayout;
    private LinearLayout actionbarTypeLinearLayout;
    private RelativeLayout actionbarHotRelativeLayout;
    private LinearLayout actionbarHotoffLinearLayout;
    private TextView actionbarHotoffTextView;
    private LinearLayout actionbarHotonLinearLayout;
    private TextView actionbarHotonTextView;
    private RelativeLayout actionbarAllRelativeLayout;
    private LinearLayout actionbarAlloffLinearLayout;
    private TextView actionbarAlloffTextView;
    private LinearLayout actionbarAllonLinearLayout;
    private TextView actionbarAllonTextView;
    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    private ImageManager imageManager;
    private ImageView refreshImageView;
    private LinearLayout needIdolLiveTipLinearLayout;
    private LinearLayout transparentLinearLayout;
    /**
     * Display list that the adapter holds. It is changed only in doHandlerStuff, which clears it
     * and copies in every element of idoLiveVideoArrayListTemp, so the adapter never sees a list
     * that is half appended.
     */
    private ArrayList<IdolLive> idolLiveVideoArrayList = new ArrayList<IdolLive>();
    /**
     * Buffer that collects results across pages and is written from worker threads. Each page-1
     * path clears it before the request, and each load-more appends to it. For example, page 1
     * with 10 items and then page 2 with 10 items leave 20 here, and the display list is rebuilt
     * with all 20.
     */
    private ArrayList<IdolLive> idoLiveVideoArrayListTemp = new ArrayList<IdolLive>();
    /**
     * Server time passed to the adapter through setSysTime. It comes from the cache bundle for the
     * current type and mode or from sys_time in a page-1 response, and stays null until one of
     * them arrives. Load-more responses do not update it.
     */
    private String sysTime;
    /**
     * List type that drives every switch in this class: 1 hides the tab bar, while 2 and 3 use the
     * trailer and last sub-modes. When arguments are present, getInt replaces this default; a
     * missing key yields 0, which matches no case in any switch here.
     */
    private int idolVideoLiveType = 2;
    /**
     * Sub-mode strings, compared with equalsIgnoreCase. The trailer mode takes "101" or "102" and
     * the last mode takes "103" or "104", and the log labels call the first of each pair recommend
     * and the second all. Arguments can replace them with null, in which case the branches only
     * log.
     */
    private String idolVideoLiveTrailerMode = "101";
    private String idolVideoLiveLastMode = "103";
    private MainFoundVideoLiveMoreFragmentAdapter mainFoundVideoLiveMoreFragmentAdapter;
    /**
     * Guard that keeps the scroll trigger from starting a second load-more while one is in flight.
     * It is set true just before a load-more task starts, and each list-related case in
     * doHandlerStuff sets it back to false.
     */
    private boolean onLoadMore = false;
    private View footerView;
    private RelativeLayout loadMoreRelativeLayout;
    private LinearLayout loadMoreLinearLayout;
    private ProgressBar loadMoreProgressBar;
    private TextView loadMoreTextView;
    private LinearLayout loadMoreErrorTipLinearLayout;
    private TextView loadMoreErrorTipTextView;
    /**
     * One-based page number sent with each list request. Page-1 paths reset it to 1,
     * LoadMoreMainFoundVideoDataTask increments it on its worker thread before building the
     * request, and the three load-more failure cases decrement it so the next attempt asks for the
     * same page again.
     */
    private int page = 1;
    /**
     * Page size sent with every list request.
     */
    private int count = 10;
    private View emptyView;
    private TextView emptyTextView;
    private ImageView emptyImageView;
    private LinearLayout errorLinearLayout;
    /**
     * Records whether footerView is currently attached, so addFooterView runs only once even when
     * several successes in a row each have more than six items. The same value is passed to the
     * adapter through setContainFooterView.
     */
    private boolean containFooterView = false;
    /**
     * Codes for the messages that worker threads and click paths post to the handler and
     * doHandlerStuff switches on. Each value only needs to differ from the others.
     */
    private static final int USER_UN_LOGIN = 17441;//用户没有登陆
    private static final int INIT_NETWORK_ERROR = 1014;
    private static final int PULL_TO_REFRESH_NO_RESULT = 1077;//无刷新数据
    private static final int LOAD_MORE_NO_RESULT = 1078;//无加载数据
    private static final int ON_REFRESH_NETWORK_ERROR = 1047;
    private static final int INIT_NO_RESULT = 1007;//无结果
    private static final int INIT_TIMEOUT_ERROR = 1089;//超时错误
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;//下拉刷新超时错误
    private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;//超时错误
    private static final int LOAD_MORE_NETWORK_ERROR = 1087;
    private static final int INIT_CACHE_DATA_DONE = 10476;
    private static final int LOAD_MORE_FOUND_VIDEO_DONE = 10478;
    private static final int INIT_FOUND_VIDEO_DONE = 10477;
    private static final int REFRESH_MAIN_PAY_LIVE_DONE = 140741;
    private static final int REFRESH_MAIN_PAY_LIVE_FAIL = 140747;

    /**
     * Creates the fragment with no arguments, so the defaults stay in place: type 2, trailer mode
     * "101" and last mode "103".
     */
    public static MainFoundVideoLiveMoreFragment newInstance() {
        MainFoundVideoLiveMoreFragment mainFoundVideoLiveMoreFragment = new MainFoundVideoLiveMoreFragment();
        return mainFoundVideoLiveMoreFragment;
    }

    /**
     * The bundle is read in onViewCreated under the keys "idolVideoLiveType" as an int and
     * "idolVideoLiveTrailerMode" and "idolVideoLiveLastMode" as strings, and those values replace
     * the field defaults.
     */
    public static MainFoundVideoLiveMoreFragment newInstance(Bundle b) {
        MainFoundVideoLiveMoreFragment mainFoundVideoLiveMoreFragment = new MainFoundVideoLiveMoreFragment();
        mainFoundVideoLiveMoreFragment.setArguments(b);
        return mainFoundVideoLiveMoreFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container; the inflater only uses the container for layout parameters.
        View rootView = inflater.inflate(
                R.layout.main_fragment_tab_found_video_live_more, container,
                false);
        return rootView;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The host activity is kept as the context for inflating, resource lookups, network
        // checks, preference access and request parameters, including inside the worker threads.
        // Every later step therefore needs the fragment to be attached.
        context = this.getActivity();
        // Reads the display's density and pixel size from the default display of the activity's
        // window.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getActivity().getWindowManager().getDefaultDisplay()
                .getWidth();
        deviceHeight = getActivity().getWindowManager().getDefaultDisplay()
                .getHeight();
        imageManager = IdolApplication.getImageLoader();
        // Arguments replace the three field defaults one by one. A missing string key becomes null
        // and a missing int key becomes 0, and that value then flows into every switch and
        // comparison below.
        if (getArguments() != null) {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments != null>>>>>>");
            idolVideoLiveType = getArguments().getInt("idolVideoLiveType");
            idolVideoLiveTrailerMode = getArguments().getString("idolVideoLiveTrailerMode");
            idolVideoLiveLastMode = getArguments().getString("idolVideoLiveLastMode");
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++idolVideoLiveType ==" + idolVideoLiveType);
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++idolVideoLiveTrailerMode ==" + idolVideoLiveTrailerMode);
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++idolVideoLiveLastMode ==" + idolVideoLiveLastMode);
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments == null>>>>>>");
        }
        // Must run after context and the arguments are read, because initComponent branches on the
        // type and modes and ends by starting the cache load that uses context.
        initComponent(v);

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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Binds the views, sets the tab markers for the current type and mode, installs the click,
     * scroll and refresh listeners, starts the spinner, builds the empty view and the footer, and
     * attaches the adapter. The cache load comes last so that its handler message finds every view
     * and the adapter ready.
     */
    private void initComponent(View v) {

        rootviewRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_rootview);
        actionbarTypeLinearLayout = (LinearLayout) v.findViewById(R.id.ll_actionbar_type);
        actionbarHotRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_actionbar_hot);
        actionbarHotoffLinearLayout = (LinearLayout) v.findViewById(R.id.ll_actionbar_hot_off);
        actionbarHotoffTextView = (TextView) v.findViewById(R.id.tv_actionbar_hot_off);
        actionbarHotonLinearLayout = (LinearLayout) v.findViewById(R.id.ll_actionbar_hot_on);
        actionbarHotonTextView = (TextView) v.findViewById(R.id.tv_actionbar_hot_on);

        actionbarAllRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_actionbar_all);
        actionbarAlloffLinearLayout = (LinearLayout) v.findViewById(R.id.ll_actionbar_all_off);
        actionbarAlloffTextView = (TextView) v.findViewById(R.id.tv_actionbar_all_off);
        actionbarAllonLinearLayout = (LinearLayout) v.findViewById(R.id.ll_actionbar_all_on);
        actionbarAllonTextView = (TextView) v.findViewById(R.id.tv_actionbar_all_on);

        pullToRefreshListView = (PullToRefreshListView) v.findViewById(R.id.pull_refresh_list);
        refreshImageView = (ImageView) v.findViewById(R.id.imgv_refresh);
        needIdolLiveTipLinearLayout = (LinearLayout) v.findViewById(R.id.ll_need_idol_live_tip);
        transparentLinearLayout = (LinearLayout) v.findViewById(R.id.ll_transparent);

        restHttpUtil = RestHttpUtil.getInstance(context);
        // Sets the initial state of the header. Type 1 hides the tab bar. Types 2 and 3 show the
        // "on" layout under one tab and the "off" layout under the other, depending on the mode,
        // and an unknown mode leaves both as the layout file sets them.
        switch (idolVideoLiveType) {

            case 1: {
                Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_ON ==");
                actionbarTypeLinearLayout.setVisibility(View.GONE);
            }
            break;

            case 2: {
                Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_TRAILER ==");
                actionbarTypeLinearLayout.setVisibility(View.VISIBLE);
                // For "101", the hot tab shows its selected layout and the all tab shows its
                // unselected one; "102" is the mirror image. Because INVISIBLE keeps each pair's
                // space reserved, the tab widths do not change when the selection flips.
                if (idolVideoLiveTrailerMode != null && idolVideoLiveTrailerMode.equalsIgnoreCase("101")) {
                    Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_MODE_RECOMMEND ==");
                    actionbarHotoffLinearLayout.setVisibility(View.INVISIBLE);
                    actionbarHotonLinearLayout.setVisibility(View.VISIBLE);
                    actionbarAlloffLinearLayout.setVisibility(View.VISIBLE);
                    actionbarAllonLinearLayout.setVisibility(View.INVISIBLE);
                } else if (idolVideoLiveTrailerMode != null && idolVideoLiveTrailerMode.equalsIgnoreCase("102")) {
                    Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_MODE_ALL ==");
                    actionbarHotoffLinearLayout.setVisibility(View.VISIBLE);
                    actionbarHotonLinearLayout.setVisibility(View.INVISIBLE);
                    actionbarAlloffLinearLayout.setVisibility(View.INVISIBLE);
                    actionbarAllonLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>>===error+++>>>>>>>");
                }
            }
            break;

            case 3: {
                Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_LAST ==");
                if (idolVideoLiveLastMode != null && idolVideoLiveLastMode.equalsIgnoreCase("103")) {
                    Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_MODE_RECOMMEND ==");
                    actionbarHotoffLinearLayout.setVisibility(View.INVISIBLE);
                    actionbarHotonLinearLayout.setVisibility(View.VISIBLE);
                    actionbarAlloffLinearLayout.setVisibility(View.VISIBLE);
                    actionbarAllonLinearLayout.setVisibility(View.INVISIBLE);
                } else if (idolVideoLiveLastMode != null && idolVideoLiveLastMode.equalsIgnoreCase("104")) {
                    Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_MODE_ALL ==");
                    actionbarHotoffLinearLayout.setVisibility(View.VISIBLE);
                    actionbarHotonLinearLayout.setVisibility(View.INVISIBLE);
                    actionbarAlloffLinearLayout.setVisibility(View.INVISIBLE);
                    actionbarAllonLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>>===error+++>>>>>>>");
                }
            }
            break;

            default:
                break;
        }

        actionbarHotonLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++actionbarHotonLinearLayout onClick>>>>>");

            }
        });

        // Tapping the unselected hot tab selects it. Type 2 forces trailer mode "101" and type 3
        // forces last mode "103". The tab markers are updated, the spinner replaces the list, and
        // page 1 is fetched straight from the network without looking at the cache, or
        // INIT_NETWORK_ERROR is posted when offline.
        actionbarHotoffLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++actionbarHotoffLinearLayout onClick>>>>>");
                switch (idolVideoLiveType) {

                    case 1: {
                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_ON ==");
                        actionbarTypeLinearLayout.setVisibility(View.GONE);
                    }
                    break;

                    case 2: {
                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_TRAILER ==");
                        actionbarTypeLinearLayout.setVisibility(View.VISIBLE);
                        // The field is written before the request starts, so the new task takes
                        // "101" and its onComplete writes the result under the recommend cache
                        // keys.
                        idolVideoLiveTrailerMode = "101";
                        if (idolVideoLiveTrailerMode != null && idolVideoLiveTrailerMode.equalsIgnoreCase("101")) {
                            Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_MODE_RECOMMEND ==");
                            actionbarHotoffLinearLayout.setVisibility(View.INVISIBLE);
                            actionbarHotonLinearLayout.setVisibility(View.VISIBLE);
                            actionbarAlloffLinearLayout.setVisibility(View.VISIBLE);
                            actionbarAllonLinearLayout.setVisibility(View.INVISIBLE);
                        } else if (idolVideoLiveTrailerMode != null && idolVideoLiveTrailerMode.equalsIgnoreCase("102")) {
                            Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_MODE_ALL ==");
                            actionbarHotoffLinearLayout.setVisibility(View.VISIBLE);
                            actionbarHotonLinearLayout.setVisibility(View.INVISIBLE);
                            actionbarAlloffLinearLayout.setVisibility(View.INVISIBLE);
                            actionbarAllonLinearLayout.setVisibility(View.VISIBLE);
                        } else {
                            Logger.LOG(TAG, ">>>>>>>===error+++>>>>>>>");
                        }
                        // Same spinner setup as at start-up: refresh_anim with a linear
                        // interpolator so it runs at an even rate. The list is made INVISIBLE
                        // until a handler case clears the animation and shows the list again.
                        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                        LinearInterpolator lin = new LinearInterpolator();
                        operatingAnim.setInterpolator(lin);
                        refreshImageView.startAnimation(operatingAnim);
                        refreshImageView.setVisibility(View.VISIBLE);
                        pullToRefreshListView.setVisibility(View.INVISIBLE);
                        boolean isNetWorkAvailable = IdolUtil.checkNet(context);
                        if (isNetWorkAvailable) {
                            // The buffer has to be empty before a page-1 request, because
                            // onComplete appends to it. Without this step the new tab's first page
                            // would be added after the previous tab's rows and cached together
                            // with them.
                            if (idoLiveVideoArrayListTemp != null && idoLiveVideoArrayListTemp.size() > 0) {
                                idoLiveVideoArrayListTemp.clear();
                            }
                            // The order matters: page goes back to 1 for the new request,
                            // onLoadMore is cleared so scrolling can page again later, and
                            // currentMode makes a failure show the full-screen empty view.
                            page = 1;
                            onLoadMore = false;
                            currentMode = MODE_INIT_REFRESH;
                            startInitMainFoundVideoDataTask(currentMode, idolVideoLiveType, idolVideoLiveTrailerMode, idolVideoLiveLastMode);
                        } else {
                            handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                        }
                    }
                    break;

                    case 3: {
                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_LAST ==");
                        idolVideoLiveLastMode = "103";
                        if (idolVideoLiveLastMode != null && idolVideoLiveLastMode.equalsIgnoreCase("103")) {
                            Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_MODE_RECOMMEND ==");
                            actionbarHotoffLinearLayout.setVisibility(View.INVISIBLE);
                            actionbarHotonLinearLayout.setVisibility(View.VISIBLE);
                            actionbarAlloffLinearLayout.setVisibility(View.VISIBLE);
                            actionbarAllonLinearLayout.setVisibility(View.INVISIBLE);
                        } else if (idolVideoLiveLastMode != null && idolVideoLiveLastMode.equalsIgnoreCase("104")) {
                            Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_MODE_ALL ==");
                            actionbarHotoffLinearLayout.setVisibility(View.VISIBLE);
                            actionbarHotonLinearLayout.setVisibility(View.INVISIBLE);
                            actionbarAlloffLinearLayout.setVisibility(View.INVISIBLE);
                            actionbarAllonLinearLayout.setVisibility(View.VISIBLE);
                        } else {
                            Logger.LOG(TAG, ">>>>>>>===error+++>>>>>>>");
                        }
                        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                        LinearInterpolator lin = new LinearInterpolator();
                        operatingAnim.setInterpolator(lin);
                        refreshImageView.startAnimation(operatingAnim);
                        refreshImageView.setVisibility(View.VISIBLE);
                        pullToRefreshListView.setVisibility(View.INVISIBLE);
                        boolean isNetWorkAvailable = IdolUtil.checkNet(context);
                        if (isNetWorkAvailable) {
                            if (idoLiveVideoArrayListTemp != null && idoLiveVideoArrayListTemp.size() > 0) {
                                idoLiveVideoArrayListTemp.clear();
                            }
                            page = 1;
                            onLoadMore = false;
                            currentMode = MODE_INIT_REFRESH;
                            startInitMainFoundVideoDataTask(currentMode, idolVideoLiveType, idolVideoLiveTrailerMode, idolVideoLiveLastMode);
                        } else {
                            handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                        }
                    }
                    break;

                    default:
                        break;
                }
            }
        });

        actionbarAllonLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++actionbarAllonLinearLayout onClick>>>>>");
            }
        });

        // Tapping the unselected all tab selects it. Type 2 forces trailer mode "102" and type 3
        // forces "104", and the rest matches the hot tab path. With these modes the request
        // builder gets null instead of "1" as its fifth argument.
        actionbarAlloffLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++actionbarAlloffLinearLayout onClick>>>>>");
                switch (idolVideoLiveType) {

                    case 1: {
                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_ON ==");
                        actionbarTypeLinearLayout.setVisibility(View.GONE);
                    }
                    break;
                    case 2: {
                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_TRAILER ==");
                        actionbarTypeLinearLayout.setVisibility(View.VISIBLE);
                        idolVideoLiveTrailerMode = "102";
                        if (idolVideoLiveTrailerMode != null && idolVideoLiveTrailerMode.equalsIgnoreCase("101")) {
                            Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_MODE_RECOMMEND ==");
                            actionbarHotoffLinearLayout.setVisibility(View.INVISIBLE);
                            actionbarHotonLinearLayout.setVisibility(View.VISIBLE);
                            actionbarAlloffLinearLayout.setVisibility(View.VISIBLE);
                            actionbarAllonLinearLayout.setVisibility(View.INVISIBLE);
                        } else if (idolVideoLiveTrailerMode != null && idolVideoLiveTrailerMode.equalsIgnoreCase("102")) {
                            Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_MODE_ALL ==");
                            actionbarHotoffLinearLayout.setVisibility(View.VISIBLE);
                            actionbarHotonLinearLayout.setVisibility(View.INVISIBLE);
                            actionbarAlloffLinearLayout.setVisibility(View.INVISIBLE);
                            actionbarAllonLinearLayout.setVisibility(View.VISIBLE);
                        } else {
                            Logger.LOG(TAG, ">>>>>>>===error+++>>>>>>>");
                        }
                        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                        LinearInterpolator lin = new LinearInterpolator();
                        operatingAnim.setInterpolator(lin);
                        refreshImageView.startAnimation(operatingAnim);
                        refreshImageView.setVisibility(View.VISIBLE);
                        pullToRefreshListView.setVisibility(View.INVISIBLE);
                        boolean isNetWorkAvailable = IdolUtil.checkNet(context);
                        if (isNetWorkAvailable) {
                            if (idoLiveVideoArrayListTemp != null && idoLiveVideoArrayListTemp.size() > 0) {
                                idoLiveVideoArrayListTemp.clear();
                            }
                            page = 1;
                            onLoadMore = false;
                            currentMode = MODE_INIT_REFRESH;
                            startInitMainFoundVideoDataTask(currentMode, idolVideoLiveType, idolVideoLiveTrailerMode, idolVideoLiveLastMode);
                        } else {
                            handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                        }
                    }
                    break;
                    case 3: {
                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_LAST ==");
                        idolVideoLiveLastMode = "104";
                        if (idolVideoLiveLastMode != null && idolVideoLiveLastMode.equalsIgnoreCase("103")) {
                            Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_MODE_RECOMMEND ==");
                            actionbarHotoffLinearLayout.setVisibility(View.INVISIBLE);
                            actionbarHotonLinearLayout.setVisibility(View.VISIBLE);
                            actionbarAlloffLinearLayout.setVisibility(View.VISIBLE);
                            actionbarAllonLinearLayout.setVisibility(View.INVISIBLE);
                        } else if (idolVideoLiveLastMode != null && idolVideoLiveLastMode.equalsIgnoreCase("104")) {
                            Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_MODE_ALL ==");
                            actionbarHotoffLinearLayout.setVisibility(View.VISIBLE);
                            actionbarHotonLinearLayout.setVisibility(View.INVISIBLE);
                            actionbarAlloffLinearLayout.setVisibility(View.INVISIBLE);
                            actionbarAllonLinearLayout.setVisibility(View.VISIBLE);
                        } else {
                            Logger.LOG(TAG, ">>>>>>>===error+++>>>>>>>");
                        }
                        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                        LinearInterpolator lin = new LinearInterpolator();
                        operatingAnim.setInterpolator(lin);
                        refreshImageView.startAnimation(operatingAnim);
                        refreshImageView.setVisibility(View.VISIBLE);
                        pullToRefreshListView.setVisibility(View.INVISIBLE);
                        boolean isNetWorkAvailable = IdolUtil.checkNet(context);
                        if (isNetWorkAvailable) {
                            if (idoLiveVideoArrayListTemp != null && idoLiveVideoArrayListTemp.size() > 0) {
                                idoLiveVideoArrayListTemp.clear();
                            }
                            page = 1;
                            onLoadMore = false;
                            currentMode = MODE_INIT_REFRESH;
                            startInitMainFoundVideoDataTask(currentMode, idolVideoLiveType, idolVideoLiveTrailerMode, idolVideoLiveLastMode);
                        } else {
                            handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        });

        transparentLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++transparentLinearLayout onClick>>>>>>");

            }
        });


        // Tapping the tip hides only the tip. The transparent overlay stays until the single-item
        // fetch posts its done or fail message.
        needIdolLiveTipLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++needIdolLiveTipLinearLayout onClick>>>>>>");
                if (needIdolLiveTipLinearLayout.getVisibility() == View.VISIBLE) {
                    needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        // The spinner starts here and keeps running until a handler case for the cache or for the
        // network result clears it and shows the list.
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        refreshImageView.startAnimation(operatingAnim);
        refreshImageView.setVisibility(View.VISIBLE);
        pullToRefreshListView.setVisibility(View.INVISIBLE);

        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflated with no parent and installed through setEmptyView only by the three init
        // failure cases. Those cases also swap its image and text to fit the error.
        emptyView = mInflater.inflate(R.layout.idol_error, null);
        emptyTextView = (TextView) emptyView
                .findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView
                .findViewById(R.id.imgv_error_tip);
        errorLinearLayout = (LinearLayout) emptyView
                .findViewById(R.id.ll_error);
        // The footer is inflated once and reused. It is attached or detached by the item-count
        // rule in the init success cases, and its loading row and error row take turns through
        // INVISIBLE so the footer's height stays the same.
        footerView = LayoutInflater.from(context).inflate(
                R.layout.idol_list_item_more, null);
        loadMoreRelativeLayout = (RelativeLayout) footerView
                .findViewById(R.id.rl_load_more);
        loadMoreLinearLayout = (LinearLayout) footerView
                .findViewById(R.id.ll_load_more);
        loadMoreProgressBar = (ProgressBar) footerView
                .findViewById(R.id.pb_load_more);
        loadMoreTextView = (TextView) footerView
                .findViewById(R.id.tv_load_more);
        loadMoreErrorTipLinearLayout = (LinearLayout) footerView
                .findViewById(R.id.ll_error_tip);
        loadMoreErrorTipTextView = (TextView) footerView
                .findViewById(R.id.tv_error_tip);
        loadMoreProgressBar.setVisibility(View.GONE);
        loadMoreTextView.setText("正在载入...");

        // Retry tap on the footer's error row. It acts only while the error row is showing and the
        // loading row is hidden, which is the state that every load-more failure leaves.
        loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
                if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {

                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

                    boolean isNetWorkAvailable = IdolUtil.checkNet(context);
                    if (isNetWorkAvailable) {
                        // Clearing onLoadMore first means the check below passes, so each
                        // qualifying tap starts a load-more task.
                        onLoadMore = false;
                        loadMoreLinearLayout.setVisibility(View.VISIBLE);
                        loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                        if (!onLoadMore) {
                            Logger.LOG(TAG,
                                    ">>>>>>++++++~onLoadMore>>>>>>");
                            onLoadMore = true;
                            startLoadMoreMainFoundVideoDataTask(idolVideoLiveType, idolVideoLiveTrailerMode, idolVideoLiveLastMode);
                        } else {
                            Logger.LOG(TAG,
                                    ">>>>>>++++++onLoadMore>>>>>>");
                        }
                    } else {
                        onLoadMore = false;
                        // When offline, the loading row set above stays visible for 480 ms before
                        // the network error text comes back, so the tap still gets visible
                        // feedback.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                            }
                        }, 480L);
                    }
                }
            }
        });

        // Retry from the full-screen empty view. It repeats the page-1 reset and fetch with the
        // current type and modes, or posts INIT_NETWORK_ERROR again when offline.
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                refreshImageView.startAnimation(operatingAnim);
                refreshImageView.setVisibility(View.VISIBLE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);
                boolean isNetWorkAvailable = IdolUtil.checkNet(context);
                if (isNetWorkAvailable) {
                    if (idoLiveVideoArrayListTemp != null && idoLiveVideoArrayListTemp.size() > 0) {
                        idoLiveVideoArrayListTemp.clear();
                    }
                    page = 1;
                    onLoadMore = false;
                    currentMode = MODE_INIT_REFRESH;
                    startInitMainFoundVideoDataTask(currentMode, idolVideoLiveType, idolVideoLiveTrailerMode, idolVideoLiveLastMode);
                } else {
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }
            }
        });

        // The inner ListView has its divider removed, a cache color hint of 0 and a transparent
        // selector. The adapter gets a reference to the shared display list, the current sysTime
        // (still null here) and the type, and later setters update them.
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));
        mainFoundVideoLiveMoreFragmentAdapter = new MainFoundVideoLiveMoreFragmentAdapter(context, this ,idolLiveVideoArrayList ,sysTime ,idolVideoLiveType);
        listView.setAdapter(mainFoundVideoLiveMoreFragmentAdapter);
        /*************************加载更多时，滚动事件****************************/
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Marks the adapter busy through setBusy while the list is dragged or flung, and
            // clears it with a notifyDataSetChanged once scrolling stops. A load-more is tried
            // only when the list comes to rest.
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        mainFoundVideoLiveMoreFragmentAdapter.setBusy(false);
                        mainFoundVideoLiveMoreFragmentAdapter.notifyDataSetChanged();
                        // The trigger is the last adapter position being visible, and getCount
                        // includes any header or footer rows. For example, if getCount returns 12,
                        // a load-more starts once position 11 is the last visible row.
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            if (!onLoadMore) {
                                Logger.LOG(TAG,
                                        ">>>>>>++++++~onLoadMore>>>>>>");
                                boolean isNetWorkAvailable = IdolUtil.checkNet(context);
                                if (isNetWorkAvailable) {

                                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                                    // The flag is set before the task starts, so a second idle
                                    // event that arrives before the result cannot start a
                                    // duplicate request.
                                    onLoadMore = true;
                                    startLoadMoreMainFoundVideoDataTask(idolVideoLiveType, idolVideoLiveTrailerMode, idolVideoLiveLastMode);
                                } else {
                                    // No request is sent when offline, so page is left as it is
                                    // and the footer switches straight to its network error row,
                                    // where a tap can retry.
                                    onLoadMore = false;
                                    loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                                    loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                                    loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                                }
                            } else {
                                Logger.LOG(TAG,
                                        ">>>>>>++++++onLoadMore>>>>>>");
                            }

                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        mainFoundVideoLiveMoreFragmentAdapter.setBusy(true);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        mainFoundVideoLiveMoreFragmentAdapter.setBusy(true);

                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });
        // Pulling is disabled until a page-1 load succeeds. The success cases switch it to
        // PULL_FROM_START, and the init failure cases disable it again.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Pull-down reloads page 1 with MODE_PULL_DOWN_REFRESH, so most failures keep the visible
        // rows and show a toast. An empty list in the response still goes to INIT_NO_RESULT and
        // clears the screen.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
                boolean isNetWorkAvailable = IdolUtil.checkNet(context);
                if (isNetWorkAvailable) {
                    if (idoLiveVideoArrayListTemp != null && idoLiveVideoArrayListTemp.size() > 0) {
                        idoLiveVideoArrayListTemp.clear();
                    }
                    page = 1;
                    onLoadMore = false;
                    currentMode = MODE_PULL_DOWN_REFRESH;
                    startInitMainFoundVideoDataTask(currentMode, idolVideoLiveType, idolVideoLiveTrailerMode, idolVideoLiveLastMode);
                } else {
                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                }
            }

            // Pull-up starts a load-more directly, without setting onLoadMore or changing the
            // footer rows. When offline it posts LOAD_MORE_NETWORK_ERROR.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
                boolean isNetWorkAvailable = IdolUtil.checkNet(context);
                if (isNetWorkAvailable) {
                    startLoadMoreMainFoundVideoDataTask(idolVideoLiveType, idolVideoLiveTrailerMode, idolVideoLiveLastMode);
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
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

            }
        });

        // Started last so the handler's reply finds the adapter, the footer and the empty view
        // already built.
        startInitcacheDataTask();
    }

    /**
     * Reads all five cached lists and their five times on a new thread, whatever the current type
     * is. It decides whether the list for the current type and mode holds at least one item, and
     * posts everything in one INIT_CACHE_DATA_DONE message, so the preference reads happen off the
     * handler's thread.
     */
    public void startInitcacheDataTask() {
        Logger.LOG(TAG, ">>>>>>++++++startInitcacheDataTask>>>>>>");
        new Thread(new Runnable() {
            @Override
            public void run() {

                ArrayList<IdolLive> idolVideoLiveTrailerItemArrayListTemp = HomepageMainFeedLiveParamSharedPreference.getInstance().getHomePageFeedVideoLiveTrailerList(context);
                ArrayList<IdolLive> idolVideoLiveTrailerAllItemArrayListTemp = HomepageMainFeedLiveParamSharedPreference.getInstance().getHomePageFeedVideoLiveTrailerAllList(context);
                String idolVideoLiveTrailersysTime = HomepageMainFeedLiveParamSharedPreference.getInstance().getHomePageFeedVideoLiveTrailerListsysTime(context);
                String idolVideoLiveTrailerAllsysTime = HomepageMainFeedLiveParamSharedPreference.getInstance().getHomePageFeedVideoLiveTrailerAllListsysTime(context);
                ArrayList<IdolLive> idolVideoLiveOnItemArrayListTemp = HomepageMainFeedLiveParamSharedPreference.getInstance().getHomePageFeedVideoLiveOnList(context);
                String idolVideoLiveOnsysTime = HomepageMainFeedLiveParamSharedPreference.getInstance().getHomePageFeedVideoLiveOnListsysTime(context);
                ArrayList<IdolLive> idolVideoLiveLastItemArrayListTemp = HomepageMainFeedLiveParamSharedPreference.getInstance().getHomePageFeedVideoLiveLastList(context);
                ArrayList<IdolLive> idolVideoLiveLastAllItemArrayListTemp = HomepageMainFeedLiveParamSharedPreference.getInstance().getHomePageFeedVideoLiveLastAllList(context);
                String idolVideoLiveLastsysTime = HomepageMainFeedLiveParamSharedPreference.getInstance().getHomePageFeedVideoLiveLastListsysTime(context);
                String idolVideoLiveLastAllsysTime = HomepageMainFeedLiveParamSharedPreference.getInstance().getHomePageFeedVideoLiveLastAllListsysTime(context);
                // For example, type 2 with mode "102" and eight cached items in the trailer-all
                // list gives true, and the handler then shows the cache. A null or empty list, an
                // unknown mode or an unknown type gives false, and the handler then fetches from
                // the network.
                boolean cacheDataFinish = false;

                switch (idolVideoLiveType) {

                    case 1: {
                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_ON ==");
                        if (idolVideoLiveOnItemArrayListTemp != null && idolVideoLiveOnItemArrayListTemp.size() > 0) {
                            Logger.LOG(TAG, ">>>>>>>===idolVideoLiveOnItemArrayListTemp ==" + idolVideoLiveOnItemArrayListTemp);
                            cacheDataFinish = true;
                        } else {
                            Logger.LOG(TAG, ">>>>>>>===idolVideoLiveOnItemArrayListTemp == null>>>>>>>");
                            cacheDataFinish = false;
                        }
                    }
                    break;
                    case 2: {
                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_TRAILER ==");
                        if (idolVideoLiveTrailerMode != null && idolVideoLiveTrailerMode.equalsIgnoreCase("101")) {
                            Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_MODE_RECOMMEND ==");
                            if (idolVideoLiveTrailerItemArrayListTemp != null && idolVideoLiveTrailerItemArrayListTemp.size() > 0) {
                                Logger.LOG(TAG, ">>>>>>>===idolVideoLiveTrailerItemArrayListTemp ==" + idolVideoLiveTrailerItemArrayListTemp);
                                cacheDataFinish = true;
                            } else {
                                Logger.LOG(TAG, ">>>>>>>===idolVideoLiveTrailerItemArrayListTemp == null>>>>>>>");
                                cacheDataFinish = false;
                            }
                        } else if (idolVideoLiveTrailerMode != null && idolVideoLiveTrailerMode.equalsIgnoreCase("102")) {
                            Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_MODE_ALL ==");
                            if (idolVideoLiveTrailerAllItemArrayListTemp != null && idolVideoLiveTrailerAllItemArrayListTemp.size() > 0) {
                                Logger.LOG(TAG, ">>>>>>>===idolVideoLiveTrailerAllItemArrayListTemp ==" + idolVideoLiveTrailerAllItemArrayListTemp);
                                cacheDataFinish = true;
                            } else {
                                Logger.LOG(TAG, ">>>>>>>===idolVideoLiveTrailerAllItemArrayListTemp == null>>>>>>>");
                                cacheDataFinish = false;
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>>===error+++>>>>>>>");
                            cacheDataFinish = false;
                        }
                    }
                    break;
                    case 3: {
                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_LAST ==");
                        if (idolVideoLiveLastMode != null && idolVideoLiveLastMode.equalsIgnoreCase("103")) {
                            Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_MODE_RECOMMEND ==");
                            if (idolVideoLiveLastItemArrayListTemp != null && idolVideoLiveLastItemArrayListTemp.size() > 0) {
                                Logger.LOG(TAG, ">>>>>>>===idolVideoLiveLastItemArrayListTemp ==" + idolVideoLiveLastItemArrayListTemp);
                                cacheDataFinish = true;
                            } else {
                                Logger.LOG(TAG, ">>>>>>>===idolVideoLiveLastItemArrayListTemp == null>>>>>>>");
                                cacheDataFinish = false;
                            }
                        } else if (idolVideoLiveLastMode != null && idolVideoLiveLastMode.equalsIgnoreCase("104")) {
                            Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_MODE_ALL ==");
                            if (idolVideoLiveLastAllItemArrayListTemp != null && idolVideoLiveLastAllItemArrayListTemp.size() > 0) {
                                Logger.LOG(TAG, ">>>>>>>===idolVideoLiveLastAllItemArrayListTemp ==" + idolVideoLiveLastAllItemArrayListTemp);
                                cacheDataFinish = true;
                            } else {
                                Logger.LOG(TAG, ">>>>>>>===idolVideoLiveLastAllItemArrayListTemp == null>>>>>>>");
                                cacheDataFinish = false;
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>>===error+++>>>>>>>");
                            cacheDataFinish = false;
                        }
                    }
                    break;

                    default: {
                        cacheDataFinish = false;
                    }
                    break;
                }
                // Message.obtain takes a pooled message. The lists go in as parcelable array
                // lists, and the type and both modes are captured at this moment so the handler
                // decides on exactly what this thread read.
                Message msg = Message.obtain();
                msg.what = INIT_CACHE_DATA_DONE;
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("idolVideoLiveTrailerItemArrayListTemp", idolVideoLiveTrailerItemArrayListTemp);
                bundle.putParcelableArrayList("idolVideoLiveTrailerAllItemArrayListTemp", idolVideoLiveTrailerAllItemArrayListTemp);
                bundle.putString("idolVideoLiveTrailersysTime", idolVideoLiveTrailersysTime);
                bundle.putString("idolVideoLiveTrailerAllsysTime", idolVideoLiveTrailerAllsysTime);
                bundle.putString("idolVideoLiveTrailerMode", idolVideoLiveTrailerMode);
                bundle.putParcelableArrayList("idolVideoLiveOnItemArrayListTemp", idolVideoLiveOnItemArrayListTemp);
                bundle.putString("idolVideoLiveOnsysTime", idolVideoLiveOnsysTime);
                bundle.putParcelableArrayList("idolVideoLiveLastItemArrayListTemp", idolVideoLiveLastItemArrayListTemp);
                bundle.putParcelableArrayList("idolVideoLiveLastAllItemArrayListTemp", idolVideoLiveLastAllItemArrayListTemp);
                bundle.putString("idolVideoLiveLastsysTime", idolVideoLiveLastsysTime);
                bundle.putString("idolVideoLiveLastAllsysTime", idolVideoLiveLastAllsysTime);
                bundle.putString("idolVideoLiveLastMode", idolVideoLiveLastMode);
                bundle.putInt("idolVideoLiveType", idolVideoLiveType);
                bundle.putBoolean("cacheDataFinish", cacheDataFinish);
                msg.setData(bundle);
                // Posting through the handler moves the view work in doHandlerStuff off this
                // worker thread and onto the handler's thread.
                handler.sendMessage(msg);
            }
        }).start();

    }

    /**
     * Fetches one item by id and opens its screen when the fetch succeeds. A null id, an empty id
     * or the literal text "null" is ignored, and when offline nothing happens at all. Otherwise
     * the overlay and the tip show until the done or fail message hides them.
     */
    public void startInitIdolLive(String _id) {
        if (_id != null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")) {
            boolean isNetWorkAvailable = IdolUtil.checkNet(context);
            if (isNetWorkAvailable) {
                setTransparentBgVisibility(View.VISIBLE);
                needIdolLiveTipLinearLayout.setVisibility(View.VISIBLE);
                startInitPayLiveDataTask(_id);
            }
        }
    }

    /**
     * Passes a View visibility constant such as View.VISIBLE or View.INVISIBLE straight to the
     * overlay.
     */
    public void setTransparentBgVisibility(int type) {
        transparentLinearLayout.setVisibility(type);
    }


    /**
     * One handler per fragment. It is used by every worker thread's callbacks, by the delayed
     * runnables and by the click paths that post error codes.
     */
    myHandler handler = new myHandler(this);

    // Dispatches messages to the fragment through a weak reference.
    private static class myHandler extends WeakReferenceHandler<MainFoundVideoLiveMoreFragment> {
        public myHandler(MainFoundVideoLiveMoreFragment reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainFoundVideoLiveMoreFragment reference,
                                     Message msg) {
            // Forwards each message to the fragment instance that the weak reference resolves to.
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Runs the result of each load on the handler's thread. Init failures empty the list and show
     * the empty view, refresh and load-more failures keep the rows and only reset indicators, and
     * the three success codes rebuild the display list from the buffer. Every list-related case
     * clears onLoadMore.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            // Both lists are cleared and the empty list is pushed to the adapter, so the empty
            // view appears with the network error image and text. The spinner then stops and the
            // list becomes visible so that empty view can be seen.
            case INIT_NETWORK_ERROR://初始化网络异常
                Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");

                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                if (idoLiveVideoArrayListTemp != null && idoLiveVideoArrayListTemp.size() != 0) {
                    idoLiveVideoArrayListTemp.clear();
                }
                if (idolLiveVideoArrayList != null && idolLiveVideoArrayList.size() != 0) {
                    idolLiveVideoArrayList.clear();
                }
                mainFoundVideoLiveMoreFragmentAdapter.setContainFooterView(containFooterView);
                mainFoundVideoLiveMoreFragmentAdapter.setSysTime(sysTime);
                mainFoundVideoLiveMoreFragmentAdapter.setVideoItemList(idolLiveVideoArrayList);
                mainFoundVideoLiveMoreFragmentAdapter.notifyDataSetChanged();
                // Installed on each init failure. The list was emptied just above, so the empty
                // view is what shows in place of the rows.
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(
                        emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources()
                        .getString(R.string.idol_on_network_error));
                mainFoundVideoLiveMoreFragmentAdapter.notifyDataSetChanged();

                // Ends any pull-refresh indicator that may still be showing, then swaps the
                // spinner for the list.
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;

            // Ends the pull indicator and leaves the rows that are already shown untouched.
            case PULL_TO_REFRESH_NO_RESULT://无刷新数据
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                break;
            // Undoes the task's ++page so the retry asks for the same page again. For example,
            // after page 2 has loaded, a load-more sets page to 3; an empty reply brings it back
            // to 2, the footer shows its tap-to-load text, and the next tap requests page 3 again.
            case LOAD_MORE_NO_RESULT://无加载数据
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
                break;
            // Ends the pull indicator and shows a toast, keeping the rows that are already on
            // screen.
            case ON_REFRESH_NETWORK_ERROR://刷新时，网络异常
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context,
                        context.getResources().getString(
                                R.string.idol_on_refresh_network_error));
                onLoadMore = false;
                break;
            // Same clearing and empty-view steps as the network error case, but with the data
            // error image and text. Both init modes can reach this case when the response comes
            // back with an empty list.
            case INIT_NO_RESULT://初始化时，没有返回数据
                Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");

                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                if (idoLiveVideoArrayListTemp != null && idoLiveVideoArrayListTemp.size() != 0) {
                    idoLiveVideoArrayListTemp.clear();
                }
                if (idolLiveVideoArrayList != null && idolLiveVideoArrayList.size() != 0) {
                    idolLiveVideoArrayList.clear();
                }
                mainFoundVideoLiveMoreFragmentAdapter.setContainFooterView(containFooterView);
                mainFoundVideoLiveMoreFragmentAdapter.setSysTime(sysTime);
                mainFoundVideoLiveMoreFragmentAdapter.setVideoItemList(idolLiveVideoArrayList);
                mainFoundVideoLiveMoreFragmentAdapter.notifyDataSetChanged();
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(
                        emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(
                        R.string.idol_on_access_data_error));
                mainFoundVideoLiveMoreFragmentAdapter.notifyDataSetChanged();

                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            // Same clearing and empty-view steps, with the network image and a timeout text that
            // invites a retry tap on the empty view.
            case INIT_TIMEOUT_ERROR: //初始化时，请求超时
                Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");

                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                if (idoLiveVideoArrayListTemp != null && idoLiveVideoArrayListTemp.size() != 0) {
                    idoLiveVideoArrayListTemp.clear();
                }
                if (idolLiveVideoArrayList != null && idolLiveVideoArrayList.size() != 0) {
                    idolLiveVideoArrayList.clear();
                }
                mainFoundVideoLiveMoreFragmentAdapter.setContainFooterView(containFooterView);
                mainFoundVideoLiveMoreFragmentAdapter.setSysTime(sysTime);
                mainFoundVideoLiveMoreFragmentAdapter.setVideoItemList(idolLiveVideoArrayList);
                mainFoundVideoLiveMoreFragmentAdapter.notifyDataSetChanged();
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(
                        emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources()
                        .getString(R.string.idol_on_network_timeout_error_click_to_retry));
                mainFoundVideoLiveMoreFragmentAdapter.notifyDataSetChanged();

                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            // A pull-down timeout keeps the current rows and only ends the indicator and shows a
            // toast.
            case PULL_TO_REFRESH_TIMEOUT_ERROR://下拉刷新超时错误
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context,
                        context.getResources().getString(
                                R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;
                break;
            // Shows a toast and then does the same rollback as the load-more no-result case: page
            // is decremented and the footer shows its tap-to-load text.
            case LOAD_MORE_TIMEOUT_ERROR://超时错误
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(
                        R.string.idol_on_network_timeout_error_retry_later));

                onLoadMore = false;
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
                break;
            // Rolls page back like the other load-more failures, but the footer shows the network
            // error text instead.
            case LOAD_MORE_NETWORK_ERROR://加载更多时，网络异常
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                break;

            // Cache result. The local names shadow the fields on purpose, so the type and modes
            // used below are the ones the cache thread snapshotted. The matching cached list
            // replaces the buffer, and its stored time becomes sysTime even when that list is
            // empty.
            case INIT_CACHE_DATA_DONE://初始化缓存数据完成
                Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");

                Bundle bundlex = msg.getData();
                ArrayList<IdolLive> idolVideoLiveTrailerItemArrayListTemp = bundlex.getParcelableArrayList("idolVideoLiveTrailerItemArrayListTemp");
                ArrayList<IdolLive> idolVideoLiveTrailerAllItemArrayListTemp = bundlex.getParcelableArrayList("idolVideoLiveTrailerAllItemArrayListTemp");
                String idolVideoLiveTrailersysTime = bundlex.getString("idolVideoLiveTrailersysTime");
                String idolVideoLiveTrailerAllsysTime = bundlex.getString("idolVideoLiveTrailerAllsysTime");
                String idolVideoLiveTrailerMode = bundlex.getString("idolVideoLiveTrailerMode");
                ArrayList<IdolLive> idolVideoLiveOnItemArrayListTemp = bundlex.getParcelableArrayList("idolVideoLiveOnItemArrayListTemp");
                String idolVideoLiveOnsysTime = bundlex.getString("idolVideoLiveOnsysTime");
                ArrayList<IdolLive> idolVideoLiveLastItemArrayListTemp = bundlex.getParcelableArrayList("idolVideoLiveLastItemArrayListTemp");
                ArrayList<IdolLive> idolVideoLiveLastAllItemArrayListTemp = bundlex.getParcelableArrayList("idolVideoLiveLastAllItemArrayListTemp");
                String idolVideoLiveLastsysTime = bundlex.getString("idolVideoLiveLastsysTime");
                String idolVideoLiveLastAllsysTime = bundlex.getString("idolVideoLiveLastAllsysTime");
                String idolVideoLiveLastMode = bundlex.getString("idolVideoLiveLastMode");
                int idolVideoLiveType = bundlex.getInt("idolVideoLiveType");
                boolean cacheDataFinish = bundlex.getBoolean("cacheDataFinish");

                switch (idolVideoLiveType) {

                    case 1: {
                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_ON ==");
                        sysTime = idolVideoLiveOnsysTime;
                        if (idolVideoLiveOnItemArrayListTemp != null && idolVideoLiveOnItemArrayListTemp.size() > 0) {
                            Logger.LOG(TAG, ">>>>>>>===idolVideoLiveOnItemArrayListTemp ==" + idolVideoLiveOnItemArrayListTemp);
                            if (idoLiveVideoArrayListTemp != null && idoLiveVideoArrayListTemp.size() > 0) {
                                idoLiveVideoArrayListTemp.clear();
                            }
                            if (idolVideoLiveOnItemArrayListTemp != null && idolVideoLiveOnItemArrayListTemp.size() > 0) {
                                for (int i = 0; i < idolVideoLiveOnItemArrayListTemp.size(); i++) {
                                    idoLiveVideoArrayListTemp.add(idolVideoLiveOnItemArrayListTemp.get(i));
                                }
                            }
                        }
                    }
                    break;

                    case 2: {
                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_TRAILER ==");
                        if (idolVideoLiveTrailerMode != null && idolVideoLiveTrailerMode.equalsIgnoreCase("101")) {
                            Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_MODE_RECOMMEND ==");
                            sysTime = idolVideoLiveTrailersysTime;
                            if (idolVideoLiveTrailerItemArrayListTemp != null && idolVideoLiveTrailerItemArrayListTemp.size() > 0) {
                                Logger.LOG(TAG, ">>>>>>>===idolVideoLiveTrailerItemArrayListTemp ==" + idolVideoLiveTrailerItemArrayListTemp);
                                if (idoLiveVideoArrayListTemp != null && idoLiveVideoArrayListTemp.size() > 0) {
                                    idoLiveVideoArrayListTemp.clear();
                                }
                                if (idolVideoLiveTrailerItemArrayListTemp != null && idolVideoLiveTrailerItemArrayListTemp.size() > 0) {
                                    for (int i = 0; i < idolVideoLiveTrailerItemArrayListTemp.size(); i++) {
                                        idoLiveVideoArrayListTemp.add(idolVideoLiveTrailerItemArrayListTemp.get(i));
                                    }
                                }
                            }
                        } else if (idolVideoLiveTrailerMode != null && idolVideoLiveTrailerMode.equalsIgnoreCase("102")) {
                            Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_MODE_ALL ==");
                            sysTime = idolVideoLiveTrailerAllsysTime;
                            if (idolVideoLiveTrailerAllItemArrayListTemp != null && idolVideoLiveTrailerAllItemArrayListTemp.size() > 0) {
                                Logger.LOG(TAG, ">>>>>>>===idolVideoLiveTrailerAllItemArrayListTemp ==" + idolVideoLiveTrailerAllItemArrayListTemp);
                                if (idoLiveVideoArrayListTemp != null && idoLiveVideoArrayListTemp.size() > 0) {
                                    idoLiveVideoArrayListTemp.clear();
                                }
                                if (idolVideoLiveTrailerAllItemArrayListTemp != null && idolVideoLiveTrailerAllItemArrayListTemp.size() > 0) {
                                    for (int i = 0; i < idolVideoLiveTrailerAllItemArrayListTemp.size(); i++) {
                                        idoLiveVideoArrayListTemp.add(idolVideoLiveTrailerAllItemArrayListTemp.get(i));
                                    }
                                }
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>>===error+++>>>>>>>");
                        }
                    }
                    break;
                    case 3: {
                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_LAST ==");
                        if (idolVideoLiveLastMode != null && idolVideoLiveLastMode.equalsIgnoreCase("103")) {
                            Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_MODE_RECOMMEND ==");
                            sysTime = idolVideoLiveLastsysTime;
                            if (idolVideoLiveLastItemArrayListTemp != null && idolVideoLiveLastItemArrayListTemp.size() > 0) {
                                Logger.LOG(TAG, ">>>>>>>===idolVideoLiveLastItemArrayListTemp ==" + idolVideoLiveLastItemArrayListTemp);
                                if (idoLiveVideoArrayListTemp != null && idoLiveVideoArrayListTemp.size() > 0) {
                                    idoLiveVideoArrayListTemp.clear();
                                }
                                if (idolVideoLiveLastItemArrayListTemp != null && idolVideoLiveLastItemArrayListTemp.size() > 0) {
                                    for (int i = 0; i < idolVideoLiveLastItemArrayListTemp.size(); i++) {
                                        idoLiveVideoArrayListTemp.add(idolVideoLiveLastItemArrayListTemp.get(i));
                                    }
                                }
                            }
                        } else if (idolVideoLiveLastMode != null && idolVideoLiveLastMode.equalsIgnoreCase("104")) {
                            Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_MODE_ALL ==");
                            sysTime = idolVideoLiveLastAllsysTime;
                            if (idolVideoLiveLastAllItemArrayListTemp != null && idolVideoLiveLastAllItemArrayListTemp.size() > 0) {
                                Logger.LOG(TAG, ">>>>>>>===idolVideoLiveLastAllItemArrayListTemp ==" + idolVideoLiveLastAllItemArrayListTemp);
                                if (idoLiveVideoArrayListTemp != null && idoLiveVideoArrayListTemp.size() > 0) {
                                    idoLiveVideoArrayListTemp.clear();
                                }
                                if (idolVideoLiveLastAllItemArrayListTemp != null && idolVideoLiveLastAllItemArrayListTemp.size() > 0) {
                                    for (int i = 0; i < idolVideoLiveLastAllItemArrayListTemp.size(); i++) {
                                        idoLiveVideoArrayListTemp.add(idolVideoLiveLastAllItemArrayListTemp.get(i));
                                    }
                                }
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>>===error+++>>>>>>>");
                        }
                    }
                    break;

                    default:
                        break;
                }
                // Cache hit: the display list is rebuilt from the buffer, the footer rule is
                // applied, the spinner stops and the list shows. When online, pulling is enabled,
                // the list scrolls to the top, and after 100 ms setRefreshing(false) is called on
                // the pull view.
                if (cacheDataFinish) {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
                    if (idolLiveVideoArrayList != null && idolLiveVideoArrayList.size() > 0) {
                        idolLiveVideoArrayList.clear();
                    }
                    if (idoLiveVideoArrayListTemp != null && idoLiveVideoArrayListTemp.size() > 0) {
                        for (int i = 0; i < idoLiveVideoArrayListTemp.size(); i++) {
                            idolLiveVideoArrayList.add(idoLiveVideoArrayListTemp.get(i));
                        }
                    }

                    // The footer is attached only for seven or more items. With six cached items
                    // it is removed, and with ten it is added once; containFooterView keeps a
                    // later pass from adding it a second time.
                    if (idolLiveVideoArrayList != null && idolLiveVideoArrayList.size() > 6) {
                        if (!containFooterView) {
                            listView.addFooterView(footerView);
                            containFooterView = true;
                        }
                    } else {
                        listView.removeFooterView(footerView);
                        containFooterView = false;
                    }

                    mainFoundVideoLiveMoreFragmentAdapter.setContainFooterView(containFooterView);
                    mainFoundVideoLiveMoreFragmentAdapter.setSysTime(sysTime);
                    mainFoundVideoLiveMoreFragmentAdapter.setVideoItemList(idolLiveVideoArrayList);
                    mainFoundVideoLiveMoreFragmentAdapter.notifyDataSetChanged();
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    pullToRefreshListView.onRefreshComplete();
                    boolean isNetWorkAvailable = IdolUtil.checkNet(context);
                    if (isNetWorkAvailable) {
                        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        listView.setSelection(0);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pullToRefreshListView.setRefreshing(false);
                            }
                        }, 100);
                    }
                } else {
                    // Cache miss: online, the buffer is reset and page 1 is fetched with the
                    // snapshot type and modes while the start-up spinner keeps running; offline,
                    // INIT_NETWORK_ERROR is posted and the empty view is shown.
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
                    boolean isNetWorkAvailable = IdolUtil.checkNet(context);
                    if (isNetWorkAvailable) {
                        if (idoLiveVideoArrayListTemp != null && idoLiveVideoArrayListTemp.size() > 0) {
                            idoLiveVideoArrayListTemp.clear();
                        }
                        page = 1;
                        currentMode = MODE_INIT_REFRESH;
                        startInitMainFoundVideoDataTask(currentMode, idolVideoLiveType, idolVideoLiveTrailerMode, idolVideoLiveLastMode);
                    } else {
                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                    }
                }
                onLoadMore = false;
                break;

            // A page-1 fetch has finished. The buffer was cleared before the request, so it holds
            // only that page. Pulling is enabled, the display list is rebuilt, the footer rule is
            // applied and sysTime from the response reaches the adapter.
            case INIT_FOUND_VIDEO_DONE:
                Logger.LOG(TAG, ">>>>++++++初始化视频数据完成>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                if (idolLiveVideoArrayList != null && idolLiveVideoArrayList.size() > 0) {
                    idolLiveVideoArrayList.clear();
                }
                if (idoLiveVideoArrayListTemp != null && idoLiveVideoArrayListTemp.size() > 0) {
                    for (int i = 0; i < idoLiveVideoArrayListTemp.size(); i++) {
                        idolLiveVideoArrayList.add(idoLiveVideoArrayListTemp.get(i));
                    }
                }
                if (idolLiveVideoArrayList != null && idolLiveVideoArrayList.size() > 6) {
                    if (!containFooterView) {
                        listView.addFooterView(footerView);
                        containFooterView = true;
                    }
                } else {
                    listView.removeFooterView(footerView);
                    containFooterView = false;
                }
                mainFoundVideoLiveMoreFragmentAdapter.setContainFooterView(containFooterView);
                mainFoundVideoLiveMoreFragmentAdapter.setSysTime(sysTime);
                mainFoundVideoLiveMoreFragmentAdapter.setVideoItemList(idolLiveVideoArrayList);
                mainFoundVideoLiveMoreFragmentAdapter.notifyDataSetChanged();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                break;

            // The buffer now holds every page fetched so far, and the display list is rebuilt from
            // all of it. For example, 10 rows plus a page of 10 give 20. The footer and sysTime
            // are left as they are.
            case LOAD_MORE_FOUND_VIDEO_DONE:
                Logger.LOG(TAG, ">>>>++++++加载更多视频数据完成>>>>");
                if (idolLiveVideoArrayList != null && idolLiveVideoArrayList.size() > 0) {
                    idolLiveVideoArrayList.clear();
                }
                if (idoLiveVideoArrayListTemp != null && idoLiveVideoArrayListTemp.size() > 0) {
                    for (int i = 0; i < idoLiveVideoArrayListTemp.size(); i++) {
                        idolLiveVideoArrayList.add(idoLiveVideoArrayListTemp.get(i));
                    }
                }
                mainFoundVideoLiveMoreFragmentAdapter.setVideoItemList(idolLiveVideoArrayList);
                mainFoundVideoLiveMoreFragmentAdapter.notifyDataSetChanged();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                break;
            // Opens the fetched item through JumpUtil with the value 4 as its last argument, then
            // hides the overlay and the tip. If the message carries no bundle, only the hiding
            // step runs.
            case REFRESH_MAIN_PAY_LIVE_DONE:
                Logger.LOG(TAG, ">>>>>>++++++REFRESH_MAIN_PAY_LIVE_DONE>>>>>>");
                Bundle bundle = msg.getData();
                if (bundle != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>>>>>");
                    IdolLive idolLive = bundle
                            .getParcelable("idolLive");
                    JumpUtil.jumpToIdolLiveNew(context, idolLive, 4);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>>>>>");
                }

                setTransparentBgVisibility(View.INVISIBLE);
                needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
                break;
            // Hides the overlay and the tip without opening anything.
            case REFRESH_MAIN_PAY_LIVE_FAIL:
                Logger.LOG(TAG, ">>>>>>++++++REFRESH_MAIN_PAY_LIVE_FAIL>>>>>>");
                setTransparentBgVisibility(View.INVISIBLE);
                needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * Each call starts a new thread. The type and modes are passed by value, while page, count and
     * the buffer are read from the fragment when the thread runs.
     */
    public void startInitMainFoundVideoDataTask(int mode, int idolVideoLiveType, String idolVideoLiveTrailerMode, String idolVideoLiveLastMode) {
        Logger.LOG(TAG,
                ">>>>++++++startInitIdolMoviesDetailRelatedDataTask>>>>>>>>>>>>>");
        InitMainFoundVideoDataTask task = new InitMainFoundVideoDataTask(mode, idolVideoLiveType, idolVideoLiveTrailerMode, idolVideoLiveLastMode);
        task.start();
    }

    /**
     * Each call starts a new thread. The page increment happens on that thread, not here.
     */
    public void startLoadMoreMainFoundVideoDataTask(int idolVideoLiveType, String idolVideoLiveTrailerMode, String idolVideoLiveLastMode) {
        Logger.LOG(TAG,
                ">>>>++++++startLoadMoreIdolMoviesDetailRelatedDataTask>>>>>>>>>>>>>");
        LoadMoreMainFoundVideoDataTask task = new LoadMoreMainFoundVideoDataTask(idolVideoLiveType, idolVideoLiveTrailerMode, idolVideoLiveLastMode);
        task.start();
    }

    /**
     * Each call starts a new thread for the single-item fetch of the given id.
     */
    public void startInitPayLiveDataTask(String _id) {
        Logger.LOG(TAG,
                ">>>>>>++++++startInitPayVideoDataTask>>>>>>>>>>>>>");
        InitPayLiveDataTask task = new InitPayLiveDataTask(_id);
        task.start();
    }

    /**
     * Worker thread for a page-1 request. It keeps the mode that selects failure messages and its
     * own copies of the type and both sub-modes, which choose the request builder's arguments and
     * the cache keys its results are written under.
     */
    class InitMainFoundVideoDataTask extends Thread {
        private int mode;
        private int idolVideoLiveType;
        private String idolVideoLiveTrailerMode;
        private String idolVideoLiveLastMode;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getIdolVideoLiveType() {
            return idolVideoLiveType;
        }

        public void setIdolVideoLiveType(int idolVideoLiveType) {
            this.idolVideoLiveType = idolVideoLiveType;
        }

        public String getIdolVideoLiveTrailerMode() {
            return idolVideoLiveTrailerMode;
        }

        public void setIdolVideoLiveTrailerMode(String idolVideoLiveTrailerMode) {
            this.idolVideoLiveTrailerMode = idolVideoLiveTrailerMode;
        }

        public String getIdolVideoLiveLastMode() {
            return idolVideoLiveLastMode;
        }

        public void setIdolVideoLiveLastMode(String idolVideoLiveLastMode) {
            this.idolVideoLiveLastMode = idolVideoLiveLastMode;
        }

        public InitMainFoundVideoDataTask(int mode, int idolVideoLiveType, String idolVideoLiveTrailerMode, String idolVideoLiveLastMode) {
            this.mode = mode;
            this.idolVideoLiveType = idolVideoLiveType;
            this.idolVideoLiveTrailerMode = idolVideoLiveTrailerMode;
            this.idolVideoLiveLastMode = idolVideoLiveLastMode;
        }

        @Override
        public void run() {
            super.run();
            // The channel id, IMEI and MAC come from IdolUtil and are passed as the first three
            // arguments of every list request.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            // Stays null when the type or mode matches none of the branches below, and it is
            // handed to restHttpUtil in that state.
            HomePageMainFeedLiveNewListRequest request = null;
            switch (MainFoundVideoLiveMoreFragment.this.idolVideoLiveType) {

                case 1: {
                    Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_ON ==");
                    request = new HomePageMainFeedLiveNewListRequest.Builder(channelId, imei, mac, idolVideoLiveType, null, page, count).create();
                }
                break;
                case 2: {
                    Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_TRAILER ==");
                    if (idolVideoLiveTrailerMode != null && idolVideoLiveTrailerMode.equalsIgnoreCase("101")) {
                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_MODE_RECOMMEND ==");
                        // The builder takes the type, a fifth argument of "1" for the first
                        // sub-mode of each pair or null otherwise, then page and count. For
                        // example, type 2 with mode "101" on page 1 gives (…, 2, "1", 1, 10).
                        request = new HomePageMainFeedLiveNewListRequest.Builder(channelId, imei, mac, idolVideoLiveType, "1", page, count).create();
                    } else if (idolVideoLiveTrailerMode != null && idolVideoLiveTrailerMode.equalsIgnoreCase("102")) {
                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_MODE_ALL ==");
                        request = new HomePageMainFeedLiveNewListRequest.Builder(channelId, imei, mac, idolVideoLiveType, null, page, count).create();
                    }
                }
                break;
                case 3: {
                    Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_LAST ==");
                    if (idolVideoLiveLastMode != null && idolVideoLiveLastMode.equalsIgnoreCase("103")) {
                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_MODE_RECOMMEND ==");
                        request = new HomePageMainFeedLiveNewListRequest.Builder(channelId, imei, mac, idolVideoLiveType, "1", page, count).create();
                    } else if (idolVideoLiveLastMode != null && idolVideoLiveLastMode.equalsIgnoreCase("104")) {
                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_MODE_ALL ==");
                        request = new HomePageMainFeedLiveNewListRequest.Builder(channelId, imei, mac, idolVideoLiveType, null, page, count).create();
                    }
                }
                break;

                default:
                    break;
            }

            // request http
            restHttpUtil.request(request, new ResponseListener<HomePageMainFeedLiveNewListResponse>() {
                // On success, sysTime is taken first and every returned item is appended to the
                // buffer. The whole buffer is then stored under the cache keys for the task's type
                // and mode, together with the type through setHomePageFeedVideoLiveMode, before
                // INIT_FOUND_VIDEO_DONE is posted.
                @Override
                public void onComplete(HomePageMainFeedLiveNewListResponse homePageMainFeedLiveNewListResponse) {
                    // 处理响应
                    if (homePageMainFeedLiveNewListResponse != null) {
                        Logger.LOG(TAG, ">>>>>>>===response != null ==");
                        IdolLive[] IdolLives = homePageMainFeedLiveNewListResponse.list;
                        sysTime = homePageMainFeedLiveNewListResponse.sys_time;
                        if (IdolLives != null && IdolLives.length > 0) {
                            ArrayList<IdolLive> idolLiveList = new ArrayList<IdolLive>();
                            for (int i = 0; i < IdolLives.length; i++) {
                                Logger.LOG(TAG, ">>>>>>>===idolLiveVideo ==" + IdolLives[i]);
                                idolLiveList.add(IdolLives[i]);
                                idoLiveVideoArrayListTemp.add(IdolLives[i]);
                            }
                            switch (idolVideoLiveType) {

                                case 1: {
                                    Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_ON ==");
                                    // Stores the whole buffer, which holds only this page because
                                    // every page-1 path clears it first. The next start-up shows
                                    // this list from the cache.
                                    HomepageMainFeedLiveParamSharedPreference.getInstance().setHomePageFeedVideoLiveOnList(context, idoLiveVideoArrayListTemp);
                                    HomepageMainFeedLiveParamSharedPreference.getInstance().setHomePageFeedVideoLiveOnListsysTime(context, sysTime);
                                    HomepageMainFeedLiveParamSharedPreference.getInstance().setHomePageFeedVideoLiveMode(context, 1);
                                }
                                break;
                                case 2: {
                                    Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_TRAILER ==");
                                    if (idolVideoLiveTrailerMode != null && idolVideoLiveTrailerMode.equalsIgnoreCase("101")) {
                                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_MODE_RECOMMEND ==");
                                        HomepageMainFeedLiveParamSharedPreference.getInstance().setHomePageFeedVideoLiveTrailerList(context, idoLiveVideoArrayListTemp);
                                        HomepageMainFeedLiveParamSharedPreference.getInstance().setHomePageFeedVideoLiveTrailerListsysTime(context, sysTime);
                                    } else if (idolVideoLiveTrailerMode != null && idolVideoLiveTrailerMode.equalsIgnoreCase("102")) {
                                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_MODE_ALL ==");
                                        HomepageMainFeedLiveParamSharedPreference.getInstance().setHomePageFeedVideoLiveTrailerAllList(context, idoLiveVideoArrayListTemp);
                                        HomepageMainFeedLiveParamSharedPreference.getInstance().setHomePageFeedVideoLiveTrailerAllListsysTime(context, sysTime);
                                    } else {
                                        Logger.LOG(TAG, ">>>>>>>===error+++>>>>>>>");
                                    }
                                    HomepageMainFeedLiveParamSharedPreference.getInstance().setHomePageFeedVideoLiveMode(context, 2);
                                }
                                break;
                                case 3: {
                                    Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_LAST ==");
                                    if (idolVideoLiveLastMode != null && idolVideoLiveLastMode.equalsIgnoreCase("103")) {
                                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_MODE_RECOMMEND ==");
                                        HomepageMainFeedLiveParamSharedPreference.getInstance().setHomePageFeedVideoLiveLastList(context, idoLiveVideoArrayListTemp);
                                        HomepageMainFeedLiveParamSharedPreference.getInstance().setHomePageFeedVideoLiveLastListsysTime(context, sysTime);
                                    } else if (idolVideoLiveLastMode != null && idolVideoLiveLastMode.equalsIgnoreCase("104")) {
                                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_MODE_ALL ==");
                                        HomepageMainFeedLiveParamSharedPreference.getInstance().setHomePageFeedVideoLiveLastAllList(context, idoLiveVideoArrayListTemp);
                                        HomepageMainFeedLiveParamSharedPreference.getInstance().setHomePageFeedVideoLiveLastAllListsysTime(context, sysTime);
                                    } else {
                                        Logger.LOG(TAG, ">>>>>>>===error+++>>>>>>>");
                                    }
                                    HomepageMainFeedLiveParamSharedPreference.getInstance().setHomePageFeedVideoLiveMode(context, 3);
                                }
                                break;

                                default:
                                    break;
                            }

                            handler.sendEmptyMessage(INIT_FOUND_VIDEO_DONE);
                        } else {
                            // An empty list posts INIT_NO_RESULT in both modes, so an empty
                            // pull-down reply also clears the screen. A null response in pull-down
                            // mode instead posts PULL_TO_REFRESH_NO_RESULT and keeps the rows.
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
                    // 请求异常
                    Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
                    int errorCode = e.getCode();
                    // Error codes are routed per mode. The log labels call 10096 a server error,
                    // 10097 a network error, 10094 network unavailable, and 10098 and 10099
                    // timeouts. Any code not listed falls back to the no-result message for the
                    // mode, as do 10114 and 10115.
                    switch (errorCode) {
                        case 10096:
                            Logger.LOG(TAG,
                                    ">>>>++++++onRestException 服务器错误>>>>");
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
                            Logger.LOG(TAG,
                                    ">>>>++++++onRestException 网络错误>>>>");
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
                            Logger.LOG(TAG,
                                    ">>>>++++++onRestException 登陆失败>>>>");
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
                        case 10115:
                            Logger.LOG(TAG,
                                    ">>>>++++++onRestException 用户没有登陆>>>>");
                            // Posts USER_UN_LOGIN first, then the same no-result message as 10114.
                            handler.sendEmptyMessage(USER_UN_LOGIN);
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
                        case 10094:
                            Logger.LOG(TAG,
                                    ">>>>++++++onRestException 网络不可用>>>>");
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
                            Logger.LOG(TAG,
                                    ">>>>++++++onRestException 服务器响应超时>>>>");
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
                            Logger.LOG(TAG,
                                    ">>>>++++++onRestException 服务器请求超时>>>>");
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
     * Worker thread for the next page. It uses the same request shape as the page-1 task but a
     * larger page number, appends to the buffer without clearing it, and does not write to the
     * cache.
     */
    class LoadMoreMainFoundVideoDataTask extends Thread {
        private int idolVideoLiveType;
        private String idolVideoLiveTrailerMode;
        private String idolVideoLiveLastMode;

        public int getIdolVideoLiveType() {
            return idolVideoLiveType;
        }

        public void setIdolVideoLiveType(int idolVideoLiveType) {
            this.idolVideoLiveType = idolVideoLiveType;
        }

        public String getIdolVideoLiveTrailerMode() {
            return idolVideoLiveTrailerMode;
        }

        public void setIdolVideoLiveTrailerMode(String idolVideoLiveTrailerMode) {
            this.idolVideoLiveTrailerMode = idolVideoLiveTrailerMode;
        }

        public String getIdolVideoLiveLastMode() {
            return idolVideoLiveLastMode;
        }

        public void setIdolVideoLiveLastMode(String idolVideoLiveLastMode) {
            this.idolVideoLiveLastMode = idolVideoLiveLastMode;
        }

        public LoadMoreMainFoundVideoDataTask(int idolVideoLiveType, String idolVideoLiveTrailerMode, String idolVideoLiveLastMode) {
            this.idolVideoLiveType = idolVideoLiveType;
            this.idolVideoLiveTrailerMode = idolVideoLiveTrailerMode;
            this.idolVideoLiveLastMode = idolVideoLiveLastMode;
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

            // Incremented here on the worker thread. Each load-more failure case in doHandlerStuff
            // decrements it, so after a failure page again names the last page that loaded.
            ++page;
            HomePageMainFeedLiveNewListRequest request = null;
            switch (MainFoundVideoLiveMoreFragment.this.idolVideoLiveType) {

                case 1: {
                    Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_ON ==");
                    request = new HomePageMainFeedLiveNewListRequest.Builder(channelId, imei, mac, idolVideoLiveType, null, page, count).create();
                }
                break;
                case 2: {
                    Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_TRAILER ==");
                    if (idolVideoLiveTrailerMode != null && idolVideoLiveTrailerMode.equalsIgnoreCase("101")) {
                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_MODE_RECOMMEND ==");
                        request = new HomePageMainFeedLiveNewListRequest.Builder(channelId, imei, mac, idolVideoLiveType, "1", page, count).create();
                    } else if (idolVideoLiveTrailerMode != null && idolVideoLiveTrailerMode.equalsIgnoreCase("102")) {
                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TRAILER_MODE_ALL ==");
                        request = new HomePageMainFeedLiveNewListRequest.Builder(channelId, imei, mac, idolVideoLiveType, null, page, count).create();
                    }
                }
                break;
                case 3: {
                    Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_LAST ==");
                    if (idolVideoLiveLastMode != null && idolVideoLiveLastMode.equalsIgnoreCase("103")) {
                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_MODE_RECOMMEND ==");
                        request = new HomePageMainFeedLiveNewListRequest.Builder(channelId, imei, mac, idolVideoLiveType, "1", page, count).create();
                    } else if (idolVideoLiveLastMode != null && idolVideoLiveLastMode.equalsIgnoreCase("104")) {
                        Logger.LOG(TAG, ">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_LAST_MODE_ALL ==");
                        request = new HomePageMainFeedLiveNewListRequest.Builder(channelId, imei, mac, idolVideoLiveType, null, page, count).create();
                    }
                }
                break;

                default:
                    break;
            }

            // request http
            restHttpUtil.request(request, new ResponseListener<HomePageMainFeedLiveNewListResponse>() {
                // Items are appended to the buffer and LOAD_MORE_FOUND_VIDEO_DONE is posted,
                // leaving sysTime and the cache unchanged. A null response or an empty list both
                // post LOAD_MORE_NO_RESULT, which rolls page back.
                @Override
                public void onComplete(HomePageMainFeedLiveNewListResponse homePageMainFeedLiveNewListResponse) {
                    // 处理响应
                    if (homePageMainFeedLiveNewListResponse != null) {
                        Logger.LOG(TAG, ">>>>>>>===response != null ==");
                        IdolLive[] IdolLives = homePageMainFeedLiveNewListResponse.list;
                        if (IdolLives != null && IdolLives.length > 0) {
                            ArrayList<IdolLive> idolLiveList = new ArrayList<IdolLive>();
                            for (int i = 0; i < IdolLives.length; i++) {
                                idolLiveList.add(IdolLives[i]);
                                idoLiveVideoArrayListTemp.add(IdolLives[i]);
                            }
                            handler.sendEmptyMessage(LOAD_MORE_FOUND_VIDEO_DONE);

                        } else {
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                        }
                    } else {
                        handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    // 请求异常
                    Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
                    int errorCode = e.getCode();
                    // Load-more failures map onto the three load-more messages, and each of them
                    // rolls page back in doHandlerStuff. Any code not listed counts as no result,
                    // as do 10114 and 10115.
                    switch (errorCode) {
                        case 10096:
                            Logger.LOG(TAG,
                                    ">>>>++++++onRestException 服务器错误>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                            break;
                        case 10097:
                            Logger.LOG(TAG,
                                    ">>>>++++++onRestException 网络错误>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                            break;
                        case 10114:
                            Logger.LOG(TAG,
                                    ">>>>++++++onRestException 登陆失败>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                            break;
                        case 10115:
                            Logger.LOG(TAG,
                                    ">>>>++++++onRestException 用户没有登陆>>>>");
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                            break;
                        case 10094:
                            Logger.LOG(TAG,
                                    ">>>>++++++onRestException 网络不可用>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                            break;
                        case 10098:
                            Logger.LOG(TAG,
                                    ">>>>++++++onRestException 服务器响应超时>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                            break;
                        case 10099:
                            Logger.LOG(TAG,
                                    ">>>>++++++onRestException 服务器请求超时>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                            break;
                        default:
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                            break;

                    }
                }
            });
        }

    }

    /**
     * Worker thread that fetches a single IdolLive by id with PayLiveSingleRequest and reports the
     * outcome through the done and fail message codes.
     */
    class InitPayLiveDataTask extends Thread {

        private String _id;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public InitPayLiveDataTask(String _id) {
            this._id = _id;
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

            // Unlike the list requests, this request is built from the id alone; the device values
            // fetched above only go to the log.
            PayLiveSingleRequest request = new PayLiveSingleRequest.Builder(_id).create();
            // Success sends the item in a bundle under the key "idolLive" right away. A null
            // result or an exception posts the fail message after 1000 ms, so the tip stays on
            // screen for a second before it is hidden.
            restHttpUtil.request(request, new ResponseListener<IdolLive>() {
                @Override
                public void onComplete(IdolLive idolLive) {
                    if (idolLive != null) {
                        Logger.LOG(TAG, ">>>>>>response != null");
                        Logger.LOG(TAG, ">>>>>>++++++idolLive ==" + idolLive);
                        Message msg = Message.obtain();
                        msg.what = REFRESH_MAIN_PAY_LIVE_DONE;
                        Bundle b = new Bundle();
                        b.putParcelable("idolLive", idolLive);
                        msg.setData(b);
                        handler.sendMessage(msg);
                    } else {

                        handler.sendEmptyMessageDelayed(
                                REFRESH_MAIN_PAY_LIVE_FAIL, 1000);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
                    handler.sendEmptyMessageDelayed(
                            REFRESH_MAIN_PAY_LIVE_FAIL, 1000);
                }
            });
        }
    }


}
