/*
 * Shows a paged feed of video rows in a pull-to-refresh list, with one ad row mixed into each page
 * for users whose VIP flag is not 1. Loading starts when the "autoInit" argument is true or when
 * the "home_page_feed_video_mv_init" broadcast arrives. It first reads the list cached in shared
 * preferences on a worker thread, then fetches an ad list, and only after that fetches a page of
 * videos. Worker threads write into a staging list and post message codes to one handler, and
 * doHandlerStuff copies the staging list into the list the adapter shows. The fields page,
 * currentMode, onrefresh and onLoadMore carry the state between these steps.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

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
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.GetAdIdolListRequest;
import com.ixrivex.android.apis.GetAdIdolListResponse;
import com.ixrivex.android.apis.HomePageMainFeedVideoMvListRequest;
import com.ixrivex.android.apis.HomePageMainFeedVideoMvListResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.HomepageMainFeedVideoParamSharedPreference;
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
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The layout is inflated in onCreateView, and onViewCreated wires the views and listeners and
 * registers the broadcast receiver. onDestroyView unregisters the receiver. Every UI change that
 * follows a network result goes through doHandlerStuff, so worker threads only post message codes
 * to the handler.
 */
public class MainFragmentMainFeedVideomv extends BaseFragment {

    private static final String TAG = "MainFragmentMainFeedVideomv";

    /**
     * Registered on the application context in onViewCreated and unregistered in onDestroyView, so
     * each created view gets one registration.
     */
    private MainPageReceiver mainPageReceiver;

    public static final int MAIN_FEED_VIDEO_MV_AD_POSITION = 4;//首页MainFeed视频mv列表的广告插入位置

    /**
     * Set to the application context in onViewCreated. The receiver, the worker threads, the
     * shared-preference helpers and every resource lookup in this class use it.
     */
    private Context context;

    private RestHttpUtil restHttpUtil;
    private ImageManager imageManager;

    /**
     * Screen density from DisplayMetrics. It is sent as a string field of the ad request, for
     * example 3.0f becomes "3.0".
     */
    private float density;

    /**
     * Display size in pixels, read once in onViewCreated and sent as the dvw and dvh fields of
     * both ad requests.
     */
    private int deviceWidth;
    private int deviceHeight;

    /**
     * Read from the "autoInit" argument and false when there are no arguments. When true,
     * onViewCreated schedules the cache load. When false, the fragment waits for the broadcast
     * instead.
     */
    private boolean autoInit = false;
    /**
     * Set by the receiver before it schedules the cache load, so a repeated broadcast does not
     * start a second first-time load.
     */
    private boolean hasInit = false;

    /**
     * Set to true when an ad-then-list refresh starts and cleared by each handler outcome.
     * onPullDownToRefresh does nothing while it is true.
     */
    private boolean onrefresh = false;
    /**
     * The mode tells the list request's callbacks which message to post on failure.
     * MODE_INIT_REFRESH leads to the full-screen error view, and MODE_PULL_DOWN_REFRESH leads to a
     * toast that keeps the current rows.
     */
    private final static int MODE_INIT_REFRESH = 10;
    private final static int MODE_PULL_DOWN_REFRESH = 11;

    /**
     * The callbacks of InitHomePageVideoListDataTask read this field directly when they choose an
     * outcome code. It has to be set before startInitAdIdolDataTask is called.
     */
    private int currentMode = MODE_INIT_REFRESH;

    /**
     * The 1-based page sent with each list request. Init and pull-down reset it to 1, the
     * load-more thread increments it before its request, and each load-more failure decrements it
     * again. For example, after page 2 has loaded, reaching the bottom requests page 3, and a
     * timeout brings page back to 2 so that a retry asks for 3 again.
     */
    private int page = 1;
    private String offset = null;
    /**
     * Set to true on the load-more worker threads and cleared by the handler outcomes. The scroll
     * listener checks it so that reaching the bottom does not start a second load while one is
     * pending.
     */
    private boolean onLoadMore = false;
    /**
     * Kept in step with the real footer state so that addFooterView is not called twice for the
     * same view. It is also passed to the adapter on every refresh.
     */
    private boolean containFooterView = false;//是否包含列表底部（当物理加载更多按钮）
    /**
     * 480 ms, used as the delay before the cache load and as the delay before the footer shows the
     * network-error tip again after a retry tap while offline.
     */
    private final static int INIT_CACHE_DATA_DELAYED = 480;//milliSeconds

    /**
     * These widgets live in emptyView, which is inflated separately and set as the list's empty
     * view only after an init failure or an empty init result. Its image and text are then set to
     * match the failure.
     */
    private TextView emptyTextView;
    private ImageView emptyImageView;
    private LinearLayout errorLinearLayout;
    private View emptyView;//nodata图片

    /**
     * Looked up in onViewCreated and not read again anywhere else in this class.
     */
    private RelativeLayout rootviewRelativeLayout;
    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    private MainFragmentMainFeedVideomvAdapter mainFragmentMainFeedVideoAdapter;

    /**
     * The loading cover is visible until the first result or init error arrives. Each full-refresh
     * outcome hides it together with refreshTextView and shows the list.
     */
    private RelativeLayout refreshRelativeLayout;
    private ImageView refreshImageView;
    private TextView refreshTextView;
    /**
     * The load-more footer is inflated once and added to the list only when it has more than 6
     * rows. It switches between loadMoreLinearLayout (loading) and loadMoreErrorTipLinearLayout
     * (tap to retry), and the code keeps exactly one of them visible.
     */
    private View footerView;
    private RelativeLayout loadMoreRelativeLayout;
    private LinearLayout loadMoreLinearLayout;
    private ProgressBar loadMoreProgressBar;
    private TextView loadMoreTextView;
    private LinearLayout loadMoreErrorTipLinearLayout;
    private TextView loadMoreErrorTipTextView;
    
    /**
     * The what codes that the worker threads post to the handler. Only their distinctness matters,
     * because doHandlerStuff switches on them.
     */
    private final static int INIT_HOMEPAGE_DATA_DONE = 1008;
    private final static int LOAD_MORE_HOMEPAGE_DATA_DONE = 1009;

    private final static int PULL_TO_REFRESH_NO_RESULT = 1077;
    private final static int LOAD_MORE_NO_RESULT = 1078;

    private final static int INIT_NO_RESULT = 1007;

    private final static int INIT_NETWORK_ERROR = 1014;

    private final static int ON_REFRESH_NETWORK_ERROR = 1047;

    private final static int LOAD_MORE_NETWORK_ERROR = 1087;

    private final static int INIT_TIMEOUT_ERROR = 1089;

    private final static int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
    private final static int LOAD_MORE_TIMEOUT_ERROR = 1069;

    /**
     * Posted when a list request fails with code 10115, in any mode.
     */
    private final static int USER_UN_LOGIN = 17441;

    /**
     * The list the adapter shows. The adapter receives this same instance, and doHandlerStuff
     * refills it in place by clearing it and copying in a source list.
     */
    private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideoArrayList = new ArrayList<StarPlanVideoDetailResponse>();
    /**
     * The staging list. The init list thread clears and refills it, and the load-more thread
     * appends a new page to it. The handler then copies all of it into the shown list. Between
     * loads it holds the same rows as the shown list, which is why load-more can append to it.
     */
    private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideoArrayListTemp = new ArrayList<StarPlanVideoDetailResponse>();

    /**
     * INIT_CACHE_DATA starts the cache read thread. INIT_CACHE_DATA_DONE carries that thread's
     * result back in a Bundle.
     */
    private final static int INIT_CACHE_DATA = 10414;
    private final static int INIT_CACHE_DATA_DONE = 10416;

    /**
     * The latest ad list for a full refresh, or null when that request failed or returned nothing.
     * The init list thread reads it to insert an ad row. adIdolListMoreResponse plays the same
     * role for load-more.
     */
    private GetAdIdolListResponse adIdolListResponse;
    private GetAdIdolListResponse adIdolListMoreResponse;

    /**
     * The ad step posts one of these codes on success, on a null response and on an exception
     * alike. The list request therefore always follows the ad request and never runs alongside it.
     */
    private final static int INIT_IDOL_AD_DONE = 1078110;
    private final static int LOAD_MORE_IDOL_AD_DONE = 1078117;

    /**
     * Passes every message to doHandlerStuff on the fragment reference that WeakReferenceHandler
     * hands to handleMessage.
     */
    private static class myHandler extends WeakReferenceHandler<MainFragmentMainFeedVideomv> {

        public myHandler(MainFragmentMainFeedVideomv reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainFragmentMainFeedVideomv reference,
                                     Message msg) {
            reference.doHandlerStuff(msg);

        }
    }

    /**
     * The single handler that all worker threads and callbacks post results to, and that the
     * footer retry uses for postDelayed.
     */
    myHandler handler = new myHandler(this);

    /**
     * Turns each posted code into list and view updates. Success codes copy a source list into the
     * shown list and notify the adapter, init failures show emptyView, and pull-down failures only
     * show a toast. Load-more failures roll back page and switch the footer to its retry tip. Most
     * branches end by clearing onrefresh and onLoadMore so that new pulls and loads are accepted.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case INIT_IDOL_AD_DONE:
                Logger.LOG(TAG, ">>>>>>++++++INIT_IDOL_AD_DONE>>>>>>");
                // The list request for a full refresh starts only here, after the ad step has
                // stored adIdolListResponse, so the ad is ready to be inserted.
                startInitHomePageVideoListDataTask(currentMode);
                break;

            case LOAD_MORE_IDOL_AD_DONE:
                Logger.LOG(TAG, ">>>>>>++++++LOAD_MORE_IDOL_AD_DONE>>>>>>");
                // The load-more page request likewise waits for adIdolListMoreResponse to be set,
                // or cleared, first.
                startLoadMoreHomePageVideoListDataTask();
                break;
                
            case INIT_HOMEPAGE_DATA_DONE:
            	Logger.LOG(TAG, ">>>>++++++++++初始化视频数据完成>>>>");
                // Pull is switched back on here because INIT_NO_RESULT turns it off.
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                // Clearing the list and copying into it, instead of replacing it, keeps the
                // instance the adapter holds. Afterwards the shown list equals the staging list
                // row for row.
                if (starPlanVideoDetailResponseVideoArrayList != null && starPlanVideoDetailResponseVideoArrayList.size() > 0) {
                    starPlanVideoDetailResponseVideoArrayList.clear();
                }

                if (starPlanVideoDetailResponseVideoArrayListTemp != null && starPlanVideoDetailResponseVideoArrayListTemp.size() > 0) {
                    for (int i = 0; i < starPlanVideoDetailResponseVideoArrayListTemp.size(); i++) {
                        StarPlanVideoDetailResponse starPlanVideoDetailResponseVideo = starPlanVideoDetailResponseVideoArrayListTemp.get(i);
                        starPlanVideoDetailResponseVideoArrayList.add(starPlanVideoDetailResponseVideo);
                        starPlanVideoDetailResponseVideo = null;
                    }
                }

                // The footer is attached only when there are more than 6 rows. For example, 10
                // videos plus 1 ad give 11 rows and the footer is added once, while 5 rows remove
                // it again.
                if (starPlanVideoDetailResponseVideoArrayList != null && starPlanVideoDetailResponseVideoArrayList.size() > 6) {
                    if (!containFooterView) {
                        listView.addFooterView(footerView);
                        containFooterView = true;
                    }
                } else {

                    listView.removeFooterView(footerView);
                    containFooterView = false;
                }

                // Before notifyDataSetChanged, the adapter gets the refresh flag, the footer state
                // and the list reference.
                mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
                mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);
                mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideoArrayList(starPlanVideoDetailResponseVideoArrayList);
                mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();

                refreshRelativeLayout.setVisibility(View.INVISIBLE);
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);

                // onRefreshComplete ends the pull header's refreshing state. Clearing the flags
                // afterwards lets the next pull or scroll start a request.
                pullToRefreshListView.onRefreshComplete();
                onrefresh = false;
                onLoadMore = false;
                break;

            // Copies the staging list the same way as after init, and it now holds the old rows
            // plus the new page. The footer is left as it was.
            case LOAD_MORE_HOMEPAGE_DATA_DONE:
            	Logger.LOG(TAG, ">>>>++++++++++加载更多视频数据完成>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                if (starPlanVideoDetailResponseVideoArrayList != null && starPlanVideoDetailResponseVideoArrayList.size() > 0) {
                    starPlanVideoDetailResponseVideoArrayList.clear();
                }

                if (starPlanVideoDetailResponseVideoArrayListTemp != null && starPlanVideoDetailResponseVideoArrayListTemp.size() > 0) {
                    for (int i = 0; i < starPlanVideoDetailResponseVideoArrayListTemp.size(); i++) {
                        StarPlanVideoDetailResponse starPlanVideoDetailResponseVideo = starPlanVideoDetailResponseVideoArrayListTemp.get(i);
                        starPlanVideoDetailResponseVideoArrayList.add(starPlanVideoDetailResponseVideo);
                        starPlanVideoDetailResponseVideo = null;
                    }
                }

                mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
                mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);
                mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideoArrayList(starPlanVideoDetailResponseVideoArrayList);
                mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();

                refreshRelativeLayout.setVisibility(View.INVISIBLE);
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);

                pullToRefreshListView.onRefreshComplete();
                onrefresh = false;
                onLoadMore = false;
                break;


            // The Bundle keys read here have to match those written by startInitcacheDataTask. The
            // list arrives in the Bundle, not through the staging field.
            case INIT_CACHE_DATA_DONE:
            	Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
                Bundle bundle = msg.getData();
                boolean cacheDataFinish = bundle.getBoolean("cacheDataFinish");
                ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailArrayListTemp = bundle.getParcelableArrayList("starPlanVideoDetailResponseVideoArrayListTemp");
                Logger.LOG(TAG, ">>>>>>++++++cacheDataFinish ==" + cacheDataFinish);
                Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseVideoArrayListTemp ==" + starPlanVideoDetailArrayListTemp);

                // On a cache hit the cached rows are shown at once. A network refresh then runs in
                // pull-down mode, so a failure gives a toast and the cached rows stay on screen.
                if (cacheDataFinish) {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    if (starPlanVideoDetailResponseVideoArrayList != null && starPlanVideoDetailResponseVideoArrayList.size() > 0) {
                        starPlanVideoDetailResponseVideoArrayList.clear();
                    }
                    if (starPlanVideoDetailArrayListTemp != null && starPlanVideoDetailArrayListTemp.size() > 0) {
                        for (int i = 0; i < starPlanVideoDetailArrayListTemp.size(); i++) {
                            StarPlanVideoDetailResponse starPlanVideoDetailResponseVideo = starPlanVideoDetailArrayListTemp.get(i);
                            starPlanVideoDetailResponseVideoArrayList.add(starPlanVideoDetailResponseVideo);
                            starPlanVideoDetailResponseVideo = null;
                        }
                    }


                    if (starPlanVideoDetailResponseVideoArrayList != null && starPlanVideoDetailResponseVideoArrayList.size() > 6) {
                        if (!containFooterView) {
                            listView.addFooterView(footerView);
                            containFooterView = true;
                        }
                    } else {

                        listView.removeFooterView(footerView);
                        containFooterView = false;
                    }

                    mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
                    mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);
                    mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideoArrayList(starPlanVideoDetailResponseVideoArrayList);
                    mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();

                    refreshRelativeLayout.setVisibility(View.INVISIBLE);
                    refreshTextView.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);

                    pullToRefreshListView.onRefreshComplete();

                    // Temp is reset to the cached rows, because they arrived through the bundle,
                    // not through temp. The network result replaces them.
                    if (starPlanVideoDetailResponseVideoArrayListTemp != null && starPlanVideoDetailResponseVideoArrayListTemp.size() > 0) {
                        starPlanVideoDetailResponseVideoArrayListTemp.clear();
                    }
                    starPlanVideoDetailResponseVideoArrayListTemp.addAll(starPlanVideoDetailResponseVideoArrayList);

                    // When offline, no request is made and the cached rows stay as they are.
                    if (IdolUtil.checkNet(context)) {
                        page = 1;
                        offset = null;
                        onLoadMore = false;
                        currentMode = MODE_PULL_DOWN_REFRESH;

                        startInitAdIdolDataTask();
                    }
                } else {
                    // On a cache miss the loading cover stays up with its text shown. Init mode
                    // makes any failure end on the full-screen error view.
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
                    if (IdolUtil.checkNet(context)) {
                        currentMode = MODE_INIT_REFRESH;
                        refreshTextView.setVisibility(View.VISIBLE);
                        startInitAdIdolDataTask();
                    } else {

                        // With no cache and no network, the init network error view is shown right
                        // away.
                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                    }
                }

                onrefresh = false;
                onLoadMore = false;
                break;

            // Empties both lists and turns pulling off, so the only way to retry is a tap on
            // emptyView's error layout. The list request posts this code even in pull-down mode
            // when the list comes back empty, so an empty pull-down result also clears the rows on
            // screen.
            case INIT_NO_RESULT:
            	Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                if (starPlanVideoDetailResponseVideoArrayList != null && starPlanVideoDetailResponseVideoArrayList.size() > 0) {
                    starPlanVideoDetailResponseVideoArrayList.clear();
                }

                if (starPlanVideoDetailResponseVideoArrayListTemp != null && starPlanVideoDetailResponseVideoArrayListTemp.size() > 0) {
                    starPlanVideoDetailResponseVideoArrayListTemp.clear();
                }

                mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
                mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);
                mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideoArrayList(starPlanVideoDetailResponseVideoArrayList);
                mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();

                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));

                pullToRefreshListView.onRefreshComplete();
                refreshRelativeLayout.setVisibility(View.INVISIBLE);
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);

                onrefresh = false;
                onLoadMore = false;
                break;

            // A null response or error during pull-down only ends the refresh. Both lists keep the
            // rows they had before the pull.
            case PULL_TO_REFRESH_NO_RESULT:
            	Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                onrefresh = false;
                onLoadMore = false;
                break;

            // Decrements page to undo the increment made by the load-more thread. The footer shows
            // the tap-to-retry tip, and tapping it runs the load-more chain again for the same
            // page.
            case LOAD_MORE_NO_RESULT:
            	Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                page--;
                onrefresh = false;
                onLoadMore = false;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));

                break;

            // Works like INIT_NO_RESULT but leaves pulling enabled and uses the network-error
            // image and text.
            case INIT_NETWORK_ERROR:
            	Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                if (starPlanVideoDetailResponseVideoArrayList != null && starPlanVideoDetailResponseVideoArrayList.size() > 0) {
                    starPlanVideoDetailResponseVideoArrayList.clear();
                }
                if (starPlanVideoDetailResponseVideoArrayListTemp != null && starPlanVideoDetailResponseVideoArrayListTemp.size() > 0) {
                    starPlanVideoDetailResponseVideoArrayListTemp.clear();
                }

                mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
                mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);
                mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideoArrayList(starPlanVideoDetailResponseVideoArrayList);
                mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();

                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_init_network_error_msg));

                pullToRefreshListView.onRefreshComplete();
                refreshRelativeLayout.setVisibility(View.INVISIBLE);
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);

                onrefresh = false;
                onLoadMore = false;
                break;

            // Rows are kept, and only a toast reports the timeout.
            case PULL_TO_REFRESH_TIMEOUT_ERROR:
            	Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onrefresh = false;
                onLoadMore = false;
                break;

            case ON_REFRESH_NETWORK_ERROR:
            	Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));

                onrefresh = false;
                onLoadMore = false;
                break;

            // Same as INIT_NETWORK_ERROR apart from the text, which asks the user to tap to retry.
            case INIT_TIMEOUT_ERROR:
            	Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                if (starPlanVideoDetailResponseVideoArrayList != null && starPlanVideoDetailResponseVideoArrayList.size() > 0) {
                    starPlanVideoDetailResponseVideoArrayList.clear();
                }
                if (starPlanVideoDetailResponseVideoArrayListTemp != null && starPlanVideoDetailResponseVideoArrayListTemp.size() > 0) {
                    starPlanVideoDetailResponseVideoArrayListTemp.clear();
                }

                mainFragmentMainFeedVideoAdapter.setNeedRefresh(true);
                mainFragmentMainFeedVideoAdapter.setContainFooterView(containFooterView);
                mainFragmentMainFeedVideoAdapter.setstarPlanVideoDetailResponseVideoArrayList(starPlanVideoDetailResponseVideoArrayList);
                mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();

                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));

                pullToRefreshListView.onRefreshComplete();
                refreshRelativeLayout.setVisibility(View.INVISIBLE);
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);

                onrefresh = false;
                onLoadMore = false;
                break;

            // Shows a toast, rolls back page and switches the footer to its retry tip, like
            // LOAD_MORE_NO_RESULT.
            case LOAD_MORE_TIMEOUT_ERROR:
            	Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                page--;
                onrefresh = false;
                onLoadMore = false;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));

                break;

            // Rolls back page like the other load-more failures, but the footer tip uses the
            // network-error text and no toast is shown.
            case LOAD_MORE_NETWORK_ERROR:
            	Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                page--;
                onrefresh = false;
                onLoadMore = false;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

                break;

            // Posted with a delay of INIT_CACHE_DATA_DELAYED, either from onViewCreated when
            // autoInit is set or from the receiver.
            case INIT_CACHE_DATA:
            	Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据>>>>>>");
                startInitcacheDataTask();
                break;

            // Only onrefresh is cleared here. onLoadMore and page keep their values.
            case USER_UN_LOGIN:
            	Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                IdolUtil.jumpTouserMainWelLogin();
                onrefresh = false;
                break;

            default:
                break;

        }
    }

    public MainFragmentMainFeedVideomv() {
        // Required empty public constructor
    }


    /**
     * No arguments are set, so autoInit stays false and loading waits for the broadcast.
     */
    public static MainFragmentMainFeedVideomv newInstance() {
        MainFragmentMainFeedVideomv fragment = new MainFragmentMainFeedVideomv();
        return fragment;
    }

    /**
     * The bundle may carry the boolean "autoInit", which onViewCreated reads to decide whether to
     * start loading by itself.
     */
    public static MainFragmentMainFeedVideomv newInstance(Bundle bundle) {
        MainFragmentMainFeedVideomv fragment = new MainFragmentMainFeedVideomv();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Logger.LOG(TAG, ">>>>>>++++++onCreateView>>>>>>");
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container.
        return inflater.inflate(R.layout.main_fragment_tab_feed_video_mv, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.LOG(TAG, ">>>>>>++++++onViewCreated>>>>>>");
        // The application context is stored for use by the worker threads, the receiver and
        // resource lookups after this call returns.
        context = getActivity().getApplicationContext();

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        // The raw display width and height are read through the activity's window manager and
        // later sent as ad request fields.
        deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        imageManager = IdolApplication.getImageLoader();

        restHttpUtil = RestHttpUtil.getInstance(context);

        rootviewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);

        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        refreshRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_refresh);
        refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
        refreshTextView = (TextView) view.findViewById(R.id.tv_refresh);
        /*第一次初始化的布局*/
        emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);

        // Inflated with no parent and attached only by the handler once there are more than 6
        // rows.
        footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
        loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
        loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
        loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
        loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
        loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
        loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);

        // Starting state: the loading cover is visible without its text, and the list is hidden
        // until a result arrives.
        refreshRelativeLayout.setVisibility(View.VISIBLE);
        refreshTextView.setVisibility(View.INVISIBLE);
        pullToRefreshListView.setVisibility(View.INVISIBLE);
        loadMoreProgressBar.setVisibility(View.GONE);
        loadMoreTextView.setText("正在加载...");

        // Without arguments autoInit keeps its default of false.
        if (getArguments() != null) {
            Logger.LOG(TAG, ">>>>>>++++++getArguments != null>>>>>>");
            autoInit = getArguments().getBoolean("autoInit");
        } else {
            Logger.LOG(TAG, ">>>>>>++++++getArguments == null>>>>>>");
        }

        // Acts only while the retry tip is showing, so taps during a load are ignored. Online, it
        // shows the loading state and starts the ad-then-page chain. Offline, it shows the loading
        // state briefly and then, after INIT_CACHE_DATA_DELAYED, puts the network-error tip back.
        loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
                if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE
                        && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                    if (IdolUtil.checkNet(context)) {
                        // Because onLoadMore is cleared first, the branch below always runs, so
                        // every accepted tap starts a new load-more chain.
                        onLoadMore = false;
                        loadMoreLinearLayout.setVisibility(View.VISIBLE);
                        loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                        if (!onLoadMore) {
                            Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
                            startLoadMoreAdIdolDataTask();//获取主列表页插入的广告

                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
                        }
                    } else {
                        onLoadMore = false;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                            }
                        }, INIT_CACHE_DATA_DELAYED);
                    }
                }
            }
        });

        // Tapping the error view restarts loading from scratch: page goes back to 1, the mode is
        // set to init and the loading cover is shown. When offline, the init network error is
        // shown again.
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
                refreshRelativeLayout.setVisibility(View.VISIBLE);
                refreshTextView.setVisibility(View.VISIBLE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);
                if (IdolUtil.checkNet(context)) {

                    page = 1;
                    offset = null;
                    onLoadMore = false;
                    currentMode = MODE_INIT_REFRESH;

                    startInitAdIdolDataTask();//获取主列表页插入的广告

                } else {

                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);

                }
            }
        });

        // The ListView inside the pull-to-refresh wrapper. The footer and the adapter are attached
        // to it.
        listView = pullToRefreshListView.getRefreshableView();
        // No divider, a transparent cache hint and a transparent selector, so only the row layouts
        // draw.
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));

        // The adapter is handed the shown list itself. Later handler refills reach it through that
        // shared instance as well as through setstarPlanVideoDetailResponseVideoArrayList.
        mainFragmentMainFeedVideoAdapter = new MainFragmentMainFeedVideomvAdapter(context, getActivity(), starPlanVideoDetailResponseVideoArrayList);
        listView.setAdapter(mainFragmentMainFeedVideoAdapter);
        // Marks the adapter busy while the user drags or flings. When scrolling stops it clears
        // the flag, refreshes the rows and checks whether the end of the list is visible to start
        // load-more.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        mainFragmentMainFeedVideoAdapter.setBusy(true);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        mainFragmentMainFeedVideoAdapter.setBusy(false);
                        mainFragmentMainFeedVideoAdapter.notifyDataSetChanged();

                        //当不滚动的时候
                        //判断是否滚动到底部
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            if (!onLoadMore) {
                                Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
                                if (IdolUtil.checkNet(context)) {

                                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

                                    startLoadMoreAdIdolDataTask();//获取主列表页插入的广告

                                } else {

                                    // Offline at the bottom: no request is made, and the footer
                                    // shows the network-error tip at once.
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
                        mainFragmentMainFeedVideoAdapter.setBusy(true);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }

        });

        // Only pull from the top is enabled. onPullUpToRefresh just logs, and paging is driven by
        // the scroll listener.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // Set a listener to be invoked when the list should be refreshed.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
                // Ignored while onrefresh is set, so overlapping full refreshes are not started.
                if (!onrefresh) {
                    if (starPlanVideoDetailResponseVideoArrayListTemp != null && starPlanVideoDetailResponseVideoArrayListTemp.size() > 0) {
                        // Temp is reset to the visible rows up front, and a list response with
                        // items replaces it.
                        starPlanVideoDetailResponseVideoArrayListTemp.clear();
                    }
                    // The staging list is reloaded with the rows on screen, so a pull-down that
                    // fails leaves it matching the shown list and later load-more appends to the
                    // right rows.
                    starPlanVideoDetailResponseVideoArrayListTemp.addAll(starPlanVideoDetailResponseVideoArrayList);
                    if (IdolUtil.checkNet(context)) {

                        page = 1;
                        offset = null;
                        onLoadMore = false;
                        currentMode = MODE_PULL_DOWN_REFRESH;

                        startInitAdIdolDataTask();//获取主列表页插入的广告

                    } else {

                        // Offline during a pull: only a toast, and the rows stay.
                        handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);

                    }
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
            }
        });

        // These two listeners only log or do nothing. Load-more is started from the scroll
        // listener.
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

        // Init mode here makes an error on the first load lead to the full-screen error view.
        currentMode = MODE_INIT_REFRESH;

		/*
         * 注册广播
		 */
        IntentFilter home_page_filter = new IntentFilter();
        // The action has to match the one used by the sender of the broadcast, and onReceive
        // checks it again.
        home_page_filter.addAction("home_page_feed_video_mv_init");
        mainPageReceiver = new MainPageReceiver();
        // Registered on the application context, so onDestroyView has to unregister it through the
        // same context.
        context.registerReceiver(mainPageReceiver, home_page_filter);


        // With autoInit set, the cache load starts after INIT_CACHE_DATA_DELAYED without waiting
        // for the broadcast.
        if (autoInit) {
            Logger.LOG(TAG, ">>>>>>++++++autoInit>>>>>>");
            handler.sendEmptyMessageDelayed(INIT_CACHE_DATA, INIT_CACHE_DATA_DELAYED);//初始化缓存数据
        } else {
            Logger.LOG(TAG, ">>>>>>++++++!autoInit>>>>>>");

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

    /**
     * Unregistering is wrapped in try/catch because Context.unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.LOG(TAG, ">>>>>>++++++onDestroyView>>>>>>");

        try {
            if (mainPageReceiver != null) context.unregisterReceiver(mainPageReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>>>");
    }


    /**
     * broadcast intent receiver
     */
    class MainPageReceiver extends BroadcastReceiver {


        /**
         * Starts the first load only when the fragment was not created with autoInit and has not
         * started a broadcast-driven load before. Any later broadcast is ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("home_page_feed_video_mv_init")) {
                Logger.LOG(TAG, ">>>>>>>>>>=====home_page_feed_video_mv_init>>>>>>");
                if (!autoInit) {
                    Logger.LOG(TAG, ">>>>>>++++++!autoInit>>>>>>");
                    if (!hasInit) {
                        Logger.LOG(TAG, ">>>>>>++++++!hasInit>>>>>>");
                        hasInit = true;
                        handler.sendEmptyMessageDelayed(INIT_CACHE_DATA, INIT_CACHE_DATA_DELAYED);
                    }
                }
            }
        }
    }


    /**
     * Reads the cached list on a new thread and posts INIT_CACHE_DATA_DONE with a Bundle.
     * cacheDataFinish is true only when the cached list is non-null and non-empty. The list is
     * sent even when it is null, and the handler guards against that.
     */
    public void startInitcacheDataTask() {


        new Thread(new Runnable() {
            @Override
            public void run() {

                boolean cacheDataFinish = false;

                //读取本地缓存的首页FEED视频数据
                ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailArrayListTemp = HomepageMainFeedVideoParamSharedPreference.getInstance().getHomePageFeedVideomvArrayList(context);
                if (starPlanVideoDetailArrayListTemp != null && starPlanVideoDetailArrayListTemp.size() > 0) {
                    Logger.LOG(TAG, ">>>>>>>===starPlanVideoDetailResponseVideoArrayListTemp !=null>>>>>>");
                    cacheDataFinish = true;

                } else {
                    Logger.LOG(TAG, ">>>>>>>===starPlanVideoDetailResponseVideoArrayListTemp ==null>>>>>>");
                    cacheDataFinish = false;

                }


				/*是否所有的模块全部缓存完成了*/
                if (cacheDataFinish) {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
                } else {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
                }
                Message msg = Message.obtain();

                msg.what = INIT_CACHE_DATA_DONE;
                Bundle bundle = new Bundle();
                bundle.putBoolean("cacheDataFinish", cacheDataFinish);
                // putParcelableArrayList requires the element type to be Parcelable. The handler
                // reads the list back under the same key.
                bundle.putParcelableArrayList("starPlanVideoDetailResponseVideoArrayListTemp", starPlanVideoDetailArrayListTemp);
                msg.setData(bundle);
                handler.sendMessage(msg);

            }
        }).start();

    }


    /**
     * Collects channel, device, display, network, locale and location fields on its own thread,
     * then sends the ad list request. Whatever happens, it stores the response or null in
     * adIdolListResponse, writes that value to the ad preferences and posts INIT_IDOL_AD_DONE, so
     * the list request always follows.
     */
    class InitAdIdolDataTask extends Thread {

        /**
         * The user agent is read on the caller's thread in startInitAdIdolDataTask and passed in
         * before the thread starts.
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

        @Override
        public void run() {
            super.run();

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String imsi = IdolUtil.getIMSI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++imsi ==" + imsi);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

            // The same 15 is passed as the last argument when the response is saved to
            // preferences.
            int ad_location = 15;
            Logger.LOG(TAG, ">>>>>++++++ad_location ==" + ad_location);

            int debug = 0;
            Logger.LOG(TAG, ">>>>>++++++debug ==" + debug);

            String action = IdolUtil.getAdPlatform();
            Logger.LOG(TAG, ">>>>>++++++action ==" + action);

            String idol_version = IdolUtil.getVersionCode(IdolApplication.getContext());
            Logger.LOG(TAG, ">>>>>++++++idol_version ==" + idol_version);

            String platform = "android";
            Logger.LOG(TAG, ">>>>>++++++platform ==" + platform);

            int net = NetworkUtil.getCurrentNetworkType();
            Logger.LOG(TAG, ">>>>>++++++net ==" + net);

            int dvw = deviceWidth;
            Logger.LOG(TAG, ">>>>>++++++dvw ==" + dvw);

            int dvh = deviceHeight;
            Logger.LOG(TAG, ">>>>>++++++dvh ==" + dvh);

            String adid = null;
            Logger.LOG(TAG, ">>>>>++++++adid ==" + adid);

            String aaid = null;
            Logger.LOG(TAG, ">>>>>++++++aaid ==" + aaid);

            String model = Build.MODEL;
            Logger.LOG(TAG, ">>>>>++++++model ==" + model);

            String brand = Build.BRAND;
            Logger.LOG(TAG, ">>>>>++++++brand ==" + brand);

            String dn = Build.USER;
            Logger.LOG(TAG, ">>>>>++++++dn ==" + dn);

            String osv = Build.VERSION.RELEASE;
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

            String latstr = null;

            double latvalue;
            latvalue = IdolUtil.getLocationLatitude();

            // Only a value above zero is sent. Otherwise latstr stays null. For example, 0.0
            // leaves it null, and 31.5 becomes "31.5" through string concatenation.
            if (latvalue > 0) {
                latstr = "" + latvalue;
            }
            Logger.LOG(TAG, ">>>>>++++++latvalue ==" + latvalue);
            Logger.LOG(TAG, ">>>>>++++++latstr ==" + latstr);

            String lonstr = null;

            double lonvalue;
            lonvalue = IdolUtil.getLocationLongitude();

            if (lonvalue > 0) {
                lonstr = "" + lonvalue;
            }
            Logger.LOG(TAG, ">>>>>++++++lonvalue ==" + lonvalue);
            Logger.LOG(TAG, ">>>>>++++++lonstr ==" + lonstr);

            String lan = null;
            // The system locale's language code, such as "en" for an English locale. Any exception
            // during the lookup leaves lan as null.
            try {
                if (IdolApplication.getContext() != null
                        && IdolApplication.getContext().getResources() != null
                        && IdolApplication.getContext().getResources().getConfiguration() != null
                        && IdolApplication.getContext().getResources().getConfiguration().locale != null) {
                    if (IdolApplication.getContext().getResources().getConfiguration().locale != null) {
                        Locale currentSysLocale = IdolApplication.getContext().getResources().getConfiguration().locale;
                        if (currentSysLocale != null) {
                            lan = currentSysLocale.getLanguage();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                lan = null;
            }
            Logger.LOG(TAG, ">>>>>++++++lan ==" + lan);

            String gpid = null;
            Logger.LOG(TAG, ">>>>>++++++gpid ==" + gpid);

            String ifa = null;
            Logger.LOG(TAG, ">>>>>++++++ifa ==" + ifa);


            String secure_0 = null;
            secure_0 = "0";
            Logger.LOG(TAG, ">>>>>++++++secure ==" + secure_0);

            String ua;
            ua = getDefaultUserAgent();
            Logger.LOG(TAG, ">>>>>++++++ua ==" + ua);

            // The Builder takes positional arguments, so their order has to match its constructor.
            // The numeric and display values are turned into strings with "" + value.
            GetAdIdolListRequest getAdIdolListRequest = new GetAdIdolListRequest.Builder(channelId, imei, imsi, mac, ad_location, debug,
                    action, idol_version, platform, "" + net, "" + dvw, "" + dvh, adid, aaid, model, brand, dn,
                    osv, ssid, operator, idfa, brk, openudid, vendor, "" + density, "0",
                    latstr, lonstr, lan, gpid, ifa, secure_0, ua, null, null, DeviceUtils.getOaid()).create();

            // Both callbacks only set fields and post a message. The UI is updated later in
            // doHandlerStuff.
            restHttpUtil.request(getAdIdolListRequest, new ResponseListener<GetAdIdolListResponse>() {

                @Override
                public void onComplete(GetAdIdolListResponse response) {

                    Logger.LOG(TAG, ">>>>>++++++response ==" + response);

                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>++++++response != null>>>>>>");
                        adIdolListResponse = response;

                        Logger.LOG(TAG, ">>>>>++++++adIdolListResponse ==" + String.valueOf(adIdolListResponse));


                        //缓存数据到本地
                        HomepageStarMainIdolAdParamSharedPreference.getInstance().setHomePageMainIdolAdList(context, adIdolListResponse, 15);

                        handler.sendEmptyMessage(INIT_IDOL_AD_DONE);//广告请求完成

                    } else {
                        Logger.LOG(TAG, ">>>>>++++++response == null>>>>>>");
                        adIdolListResponse = null;

                        //缓存广告数据到本地
                        HomepageStarMainIdolAdParamSharedPreference.getInstance().setHomePageMainIdolAdList(context, adIdolListResponse, 15);

                        handler.sendEmptyMessage(INIT_IDOL_AD_DONE);//广告请求完成
                    }

                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>++++++RestException error ==" + e.toString());

                    adIdolListResponse = null;

                    //缓存广告数据到本地
                    HomepageStarMainIdolAdParamSharedPreference.getInstance().setHomePageMainIdolAdList(context, adIdolListResponse, 15);

                    handler.sendEmptyMessage(INIT_IDOL_AD_DONE);//广告请求失败

                }

            });
        }

    }

    /**
     * Sets onrefresh before the worker starts, so that pulls made while the request runs are
     * ignored.
     */
    public void startInitAdIdolDataTask() {

        Logger.LOG(TAG, ">>>>++++++startInitAdIdolDataTask>>>>>>>>>>>>>");
        onrefresh = true;

        String ua = null;
        ua = IdolUtil.getwebViewuserAgent();
        Logger.LOG(TAG, ">>>>>++++++webViewuserAgent ==" + ua);

        InitAdIdolDataTask task = new InitAdIdolDataTask(ua);
        task.start();
    }


    /**
     * Sends the same ad request as InitAdIdolDataTask, but stores its result in
     * adIdolListMoreResponse, does not write the preferences, and posts LOAD_MORE_IDOL_AD_DONE in
     * all three outcomes.
     */
    class LoadMoreAdIdolDataTask extends Thread {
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


        @Override
        public void run() {
            super.run();

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String imsi = IdolUtil.getIMSI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++imsi ==" + imsi);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

            // Set on this worker thread as the load-more chain begins. It stays true until a
            // load-more outcome in the handler clears it.
            onLoadMore = true;

            int ad_location = 15;
            Logger.LOG(TAG, ">>>>>++++++ad_location ==" + ad_location);

            int debug = 0;
            Logger.LOG(TAG, ">>>>>++++++debug ==" + debug);

            String action = IdolUtil.getAdPlatform();
            Logger.LOG(TAG, ">>>>>++++++action ==" + action);

            String idol_version = IdolUtil.getVersionCode(IdolApplication.getContext());
            Logger.LOG(TAG, ">>>>>++++++idol_version ==" + idol_version);

            String platform = "android";
            Logger.LOG(TAG, ">>>>>++++++platform ==" + platform);

            int net = NetworkUtil.getCurrentNetworkType();
            Logger.LOG(TAG, ">>>>>++++++net ==" + net);

            int dvw = deviceWidth;
            Logger.LOG(TAG, ">>>>>++++++dvw ==" + dvw);

            int dvh = deviceHeight;
            Logger.LOG(TAG, ">>>>>++++++dvh ==" + dvh);

            String adid = null;
            Logger.LOG(TAG, ">>>>>++++++adid ==" + adid);

            String aaid = null;
            Logger.LOG(TAG, ">>>>>++++++aaid ==" + aaid);

            String model = Build.MODEL;
            Logger.LOG(TAG, ">>>>>++++++model ==" + model);

            String brand = Build.BRAND;
            Logger.LOG(TAG, ">>>>>++++++brand ==" + brand);

            String dn = Build.USER;
            Logger.LOG(TAG, ">>>>>++++++dn ==" + dn);

            String osv = Build.VERSION.RELEASE;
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

            String latstr = null;

            double latvalue;
            latvalue = IdolUtil.getLocationLatitude();

            if (latvalue > 0) {
                latstr = "" + latvalue;
            }
            Logger.LOG(TAG, ">>>>>++++++latvalue ==" + latvalue);
            Logger.LOG(TAG, ">>>>>++++++latstr ==" + latstr);

            String lonstr = null;

            double lonvalue;
            lonvalue = IdolUtil.getLocationLongitude();

            if (lonvalue > 0) {
                lonstr = "" + lonvalue;
            }
            Logger.LOG(TAG, ">>>>>++++++lonvalue ==" + lonvalue);
            Logger.LOG(TAG, ">>>>>++++++lonstr ==" + lonstr);

            String lan = null;
            try {
                if (IdolApplication.getContext() != null
                        && IdolApplication.getContext().getResources() != null
                        && IdolApplication.getContext().getResources().getConfiguration() != null
                        && IdolApplication.getContext().getResources().getConfiguration().locale != null) {
                    if (IdolApplication.getContext().getResources().getConfiguration().locale != null) {
                        Locale currentSysLocale = IdolApplication.getContext().getResources().getConfiguration().locale;
                        if (currentSysLocale != null) {
                            lan = currentSysLocale.getLanguage();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                lan = null;
            }
            Logger.LOG(TAG, ">>>>>++++++lan ==" + lan);

            String gpid = null;
            Logger.LOG(TAG, ">>>>>++++++gpid ==" + gpid);

            String ifa = null;
            Logger.LOG(TAG, ">>>>>++++++ifa ==" + ifa);


            String secure_0 = null;
            secure_0 = "0";
            Logger.LOG(TAG, ">>>>>++++++secure ==" + secure_0);

            String ua;
            ua = getDefaultUserAgent();
            Logger.LOG(TAG, ">>>>>++++++ua ==" + ua);

            GetAdIdolListRequest getAdIdolListRequest = new GetAdIdolListRequest.Builder(channelId, imei, imsi, mac, ad_location, debug,
                    action, idol_version, platform, "" + net, "" + dvw, "" + dvh, adid, aaid, model, brand, dn,
                    osv, ssid, operator, idfa, brk, openudid, vendor, "" + density, "0",
                    latstr, lonstr, lan, gpid, ifa, secure_0, ua, null, null, DeviceUtils.getOaid()).create();

            restHttpUtil.request(getAdIdolListRequest, new ResponseListener<GetAdIdolListResponse>() {

                @Override
                public void onComplete(GetAdIdolListResponse response) {

                    Logger.LOG(TAG, ">>>>>++++++response ==" + response);

                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>++++++response != null>>>>>>");
                        adIdolListMoreResponse = response;

                        Logger.LOG(TAG, ">>>>>++++++adIdolListMoreResponse ==" + String.valueOf(adIdolListMoreResponse));
                        // The page request runs after this message is handled, and it reads
                        // adIdolListMoreResponse.
                        handler.sendEmptyMessage(LOAD_MORE_IDOL_AD_DONE);//广告请求完成


                    } else {
                        Logger.LOG(TAG, ">>>>>++++++response == null>>>>>>");
                        adIdolListMoreResponse = null;

                        handler.sendEmptyMessage(LOAD_MORE_IDOL_AD_DONE);//广告请求完成
                    }

                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>++++++RestException error ==" + e.toString());

                    adIdolListMoreResponse = null;

                    handler.sendEmptyMessage(LOAD_MORE_IDOL_AD_DONE);//广告请求失败

                }

            });

        }

    }

    /**
     * Reads the user agent on the calling thread and starts the load-more ad request, which leads
     * to the page request.
     */
    public void startLoadMoreAdIdolDataTask() {

        Logger.LOG(TAG, ">>>>++++++startLoadMoreAdIdolDataTask>>>>>>>>>>>>>");

        String ua = null;
        ua = IdolUtil.getwebViewuserAgent();
        Logger.LOG(TAG, ">>>>>++++++webViewuserAgent ==" + ua);

        LoadMoreAdIdolDataTask task = new LoadMoreAdIdolDataTask(ua);
        task.start();
    }

    /**
     * The mode is stored in the task, but the callbacks pick outcome codes from the field
     * currentMode.
     */
    public void startInitHomePageVideoListDataTask(int mode) {

        Logger.LOG(TAG, ">>>>>>++++++startInitHomePageVideoListDataTask>>>>>>>>>>>>>");
        InitHomePageVideoListDataTask task = new InitHomePageVideoListDataTask(mode);
        task.start();

    }

    /**
     * Requests the page held in page, which is 1 after init or pull-down resets. On a non-empty
     * result it replaces the staging list, inserts one ad row for non-VIP users, caches the rows
     * and posts INIT_HOMEPAGE_DATA_DONE. Other outcomes are mapped to message codes according to
     * currentMode.
     */
    class InitHomePageVideoListDataTask extends Thread {

        private int mode;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public InitHomePageVideoListDataTask(int mode) {
            this.mode = mode;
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

            // Requests 10 items of kind "mv" for the current page.
            HomePageMainFeedVideoMvListRequest mainFeedVideoMvListRequest = new HomePageMainFeedVideoMvListRequest.Builder(channelId, imei, mac, "mv", page, 10).create();

            restHttpUtil.request(mainFeedVideoMvListRequest, new ResponseListener<HomePageMainFeedVideoMvListResponse>() {

                @Override
                public void onComplete(HomePageMainFeedVideoMvListResponse response) {

                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>=======response != null>>>>>>");
                        Logger.LOG(TAG, ">>>>>=======response ==" + response);

                        // The staging list is cleared only when rows arrived. With an empty or
                        // null list it keeps the copy taken when the pull started.
                        if (response.list != null && response.list.length > 0) {
                            Logger.LOG(TAG, ">>>>>>++++++response.list !=null>>>>>>");

                            if (starPlanVideoDetailResponseVideoArrayListTemp != null && starPlanVideoDetailResponseVideoArrayListTemp.size() > 0) {
                                starPlanVideoDetailResponseVideoArrayListTemp.clear();
                            }

                            if (response.list != null && response.list.length > 0) {
                                for (int i = 0; i < response.list.length; i++) {
                                    StarPlanVideoDetailResponse starPlanVideoDetailResponse = response.list[i];
                                    // Every item's views value is set to 0 before it is staged.
                                    starPlanVideoDetailResponse.setViews(0);
                                    starPlanVideoDetailResponseVideoArrayListTemp.add(starPlanVideoDetailResponse);
                                    starPlanVideoDetailResponse = null;
                                }
                            }

                            // Users whose VIP flag is 1 get no ad row. Any other value, including
                            // a missing preference value, gets one.
                            int isVip = UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext());
                            if (isVip == 1) {//会员
                                Logger.LOG(TAG, ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++!UserInfo.USER_IS_VIP - 非会员用户>>>>>>");
                                if (starPlanVideoDetailResponseVideoArrayListTemp != null && starPlanVideoDetailResponseVideoArrayListTemp.size() > 0) {
                                    Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseVideoArrayListTemp != null>>>>>>");
                                    // Only the first entry of the ad list is used. It is wrapped
                                    // in an empty StarPlanVideoDetailResponse with item type 4 so
                                    // that the adapter can tell it apart from video rows.
                                    if (adIdolListResponse != null && adIdolListResponse.list != null && adIdolListResponse.list.length > 0) {
                                        Logger.LOG(TAG, ">>>>>>++++++adIdolListResponse != null>>>>>>");
                                        AdIdol homepageMainFeedVideoMvAdIdol = adIdolListResponse.list[0];
                                        StarPlanVideoDetailResponse starPlanVideoDetailResponseVideoAdIdol = new StarPlanVideoDetailResponse();
                                        starPlanVideoDetailResponseVideoAdIdol.setItemType(4);
                                        starPlanVideoDetailResponseVideoAdIdol.setAdIdol(homepageMainFeedVideoMvAdIdol);

                                        // The ad goes in at index 3 when there are more than 3
                                        // rows, and otherwise at the end. With 10 videos it
                                        // becomes the fourth row of 11. With 2 videos it lands at
                                        // index 2, after both.
                                        if (3 < starPlanVideoDetailResponseVideoArrayListTemp.size()) {
                                            starPlanVideoDetailResponseVideoArrayListTemp.add(3, starPlanVideoDetailResponseVideoAdIdol);
                                        } else {
                                            starPlanVideoDetailResponseVideoArrayListTemp.add(starPlanVideoDetailResponseVideoAdIdol);
                                        }

                                        starPlanVideoDetailResponseVideoAdIdol = null;
                                        homepageMainFeedVideoMvAdIdol = null;
                                    }
                                }
                            }

                            //缓存数据到本地
                            HomepageMainFeedVideoParamSharedPreference.getInstance().setHomePageFeedVideomvArrayList(context, starPlanVideoDetailResponseVideoArrayListTemp);

                            handler.sendEmptyMessage(INIT_HOMEPAGE_DATA_DONE);

                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++response.list ==null>>>>>>");

                            // A response without items leads to INIT_NO_RESULT in both modes, so a
                            // pull-down that returns an empty list clears the rows on screen.
                            switch (currentMode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                    break;

                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                    break;

                            }
                        }

                    } else {
                        Logger.LOG(TAG, ">>>>======response == null>>>>>");

                        // A null response during pull-down leads to PULL_TO_REFRESH_NO_RESULT,
                        // which keeps the rows, unlike the empty-list case above.
                        switch (currentMode) {
                            case MODE_INIT_REFRESH:
                                handler.sendEmptyMessage(INIT_NO_RESULT);
                                break;

                            case MODE_PULL_DOWN_REFRESH:
                                handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                break;

                        }
                    }

                }

                @Override
                public void onRestException(RestException e) {
                    // Error codes are mapped as follows: 10115 gives USER_UN_LOGIN in any mode,
                    // 10094 and 10097 give the network-error codes, and 10098 and 10099 give the
                    // timeout codes. Every other code, 10114 and 10096 included, gives the
                    // no-result code for the current mode.
                    switch (e.getCode()) {
                        case 10114:
                            Logger.LOG(TAG, ">>>>onRestException 登陆失败>>>>");
                            switch (currentMode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                    break;

                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                    break;

                            }
                            break;

                        case 10115:
                            Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            break;

                        case 10094:
                            Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
                            switch (currentMode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                    break;

                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                    break;

                            }

                            break;

                        case 10096:
                            Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
                            switch (currentMode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                    break;

                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                    break;

                            }

                            break;

                        case 10097:
                            Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
                            switch (currentMode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                    break;

                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                    break;

                            }

                            break;

                        case 10098:
                            Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
                            switch (currentMode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                    break;

                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                    break;

                            }

                            break;

                        case 10099:
                            Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
                            switch (currentMode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                    break;

                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                    break;

                            }

                            break;

                        default:
                            switch (currentMode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                    break;

                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                    break;

                            }

                            break;

                    }
                }

            });
        }

    }

    /**
     * Reached from the handler after the load-more ad step. The thread itself increments page.
     */
    public void startLoadMoreHomePageVideoListDataTask() {

        Logger.LOG(TAG, ">>>>>>++++++startLoadMoreHomePageVideoListDataTask>>>>>>>>>>>>>");
        LoadMoreHomePageVideoListDataTask task = new LoadMoreHomePageVideoListDataTask();
        task.start();

    }

    /**
     * Requests the next page and builds it into a separate list, so the ad lands at index 3 of the
     * new page and not of the whole feed. It appends that page to the staging list, which still
     * holds the rows on screen, and posts LOAD_MORE_HOMEPAGE_DATA_DONE.
     */
    class LoadMoreHomePageVideoListDataTask extends Thread {

        public LoadMoreHomePageVideoListDataTask() {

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

            // Incremented before the request. Each failure path decrements it in the handler, so
            // the next attempt asks for the same page.
            page++;
            Logger.LOG(TAG, ">>>>>++++++page ==" + page);

            onLoadMore = true;

            HomePageMainFeedVideoMvListRequest mainFeedVideoMvListRequest = new HomePageMainFeedVideoMvListRequest.Builder(channelId, imei, mac, "mv", page, 10).create();

            restHttpUtil.request(mainFeedVideoMvListRequest, new ResponseListener<HomePageMainFeedVideoMvListResponse>() {

                @Override
                public void onComplete(HomePageMainFeedVideoMvListResponse response) {

                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>=======response != null>>>>>>");
                        Logger.LOG(TAG, ">>>>>=======response ==" + response);

                        if (response.list != null && response.list.length > 0) {
                            Logger.LOG(TAG, ">>>>>>++++++response.list !=null>>>>>>");

                            // For example, with 11 rows on screen (10 videos and an ad), a new
                            // page of 10 videos plus its ad becomes 11 rows. Its ad sits at
                            // overall index 14, and the staging list grows to 22.
                            ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseArrayListLoadMoreTemp = new ArrayList<StarPlanVideoDetailResponse>();

                            if (response.list != null && response.list.length > 0) {
                                for (int i = 0; i < response.list.length; i++) {
                                    StarPlanVideoDetailResponse starPlanVideoDetailResponse = response.list[i];
                                    starPlanVideoDetailResponse.setViews(0);
                                    starPlanVideoDetailResponseArrayListLoadMoreTemp.add(starPlanVideoDetailResponse);
                                    starPlanVideoDetailResponse = null;
                                }
                            }

                            int isVip = UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext());
                            if (isVip == 1) {//会员
                                Logger.LOG(TAG, ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++!UserInfo.USER_IS_VIP - 非会员用户>>>>>>");
                                if (starPlanVideoDetailResponseArrayListLoadMoreTemp != null && starPlanVideoDetailResponseArrayListLoadMoreTemp.size() > 0) {
                                    Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponseVideoArrayListTemp != null>>>>>>");
                                    if (adIdolListMoreResponse != null && adIdolListMoreResponse.list != null && adIdolListMoreResponse.list.length > 0) {
                                        Logger.LOG(TAG, ">>>>>>++++++adIdolListMoreResponse != null>>>>>>");
                                        AdIdol homepageMainFeedVideoMvAdIdol = adIdolListMoreResponse.list[0];
                                        StarPlanVideoDetailResponse starPlanVideoDetailResponseVideoAdIdol = new StarPlanVideoDetailResponse();
                                        starPlanVideoDetailResponseVideoAdIdol.setItemType(4);
                                        starPlanVideoDetailResponseVideoAdIdol.setAdIdol(homepageMainFeedVideoMvAdIdol);

                                        if (3 < starPlanVideoDetailResponseArrayListLoadMoreTemp.size()) {
                                            starPlanVideoDetailResponseArrayListLoadMoreTemp.add(3, starPlanVideoDetailResponseVideoAdIdol);
                                        } else {
                                            starPlanVideoDetailResponseArrayListLoadMoreTemp.add(starPlanVideoDetailResponseVideoAdIdol);
                                        }

                                        starPlanVideoDetailResponseVideoAdIdol = null;
                                        homepageMainFeedVideoMvAdIdol = null;
                                    }
                                }
                            }

                            // Appended after the old rows, which the staging list still holds from
                            // the previous copy. The handler then copies all 22 rows into the
                            // shown list.
                            if (starPlanVideoDetailResponseArrayListLoadMoreTemp.size() > 0) {
                                for (int i = 0; i < starPlanVideoDetailResponseArrayListLoadMoreTemp.size(); i++) {
                                    StarPlanVideoDetailResponse starPlanVideoDetailResponse = starPlanVideoDetailResponseArrayListLoadMoreTemp.get(i);
                                    starPlanVideoDetailResponseVideoArrayListTemp.add(starPlanVideoDetailResponse);
                                    starPlanVideoDetailResponse = null;
                                }
                            }

                            starPlanVideoDetailResponseArrayListLoadMoreTemp = null;
                            handler.sendEmptyMessage(LOAD_MORE_HOMEPAGE_DATA_DONE);


                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++response.list ==null>>>>>>");
                            // An empty or null page is treated as no result: page is rolled back
                            // and the footer offers a retry.
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                        }

                    } else {
                        Logger.LOG(TAG, ">>>>======response == null>>>>>");
                        handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                    }

                }

                @Override
                public void onRestException(RestException e) {
                    // Unlike the init mapping, 10114 is not listed here and falls to the default,
                    // which gives LOAD_MORE_NO_RESULT. 10115 gives USER_UN_LOGIN, which clears
                    // only onrefresh.
                    switch (e.getCode()) {
                        case 10094:
                            Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                            break;

                        case 10115:
                            Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            break;

                        case 10096:
                            Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                            break;

                        case 10097:
                            Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                            break;

                        case 10098:
                            Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                            break;

                        case 10099:
                            Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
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


}
