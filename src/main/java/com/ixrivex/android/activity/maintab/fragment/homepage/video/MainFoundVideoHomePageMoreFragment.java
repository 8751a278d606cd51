/*
 * Shows one paged video feed, chosen by the "main_part" argument ("recommend", "mv" or "xc"), in a
 * pull-to-refresh list that gets an in-feed ad row for users who are not VIP. On view creation a
 * worker thread reads the cached first page for that part, and the handler then shows the cache or
 * starts a first network load. Each network load has two steps: an ad request whose callback posts
 * a message, then a worker thread that sends the REST request and fills
 * startPlanVideoEntityArrayListTemp. Every outcome, success or failure, reaches doHandlerStuff as
 * a message. doHandlerStuff copies the temp list into the shown list and sets page, the footer,
 * onLoadMore and the empty or error views.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.video;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import com.ixrivex.android.activity.main.dialog.VipGuideDialog;
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.ads.api.template.ApiTemplateAD;
import com.ixrivex.android.ads.api.template.ApiTemplateADListener;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.entity.ExpressViewType;
import com.ixrivex.android.apis.HomePageMainFeedVideoListRequest;
import com.ixrivex.android.apis.HomePageMainFeedVideoListResponse;
import com.ixrivex.android.apis.HomePageMainFeedVideoLiveListRequest;
import com.ixrivex.android.apis.HomePageMainFeedVideoLiveListResponse;
import com.ixrivex.android.apis.HomePageMainFeedVideoMvListRequest;
import com.ixrivex.android.apis.HomePageMainFeedVideoMvListResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.entity.StartPlanVideoEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFoundVideoHomePageMoreParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment owns two entity lists, a page counter and a load-more flag. The ad callbacks,
 * worker threads, request callbacks and handler all read or write these, and doHandlerStuff is the
 * one place where the shown list and views change. It also serves as the RefreshListener for its
 * host through refresh().
 */
public class MainFoundVideoHomePageMoreFragment  extends BaseFragment implements RefreshListener {

    private static final String TAG = "MainFoundVideoHomePageMoreFragment";
    /**
     * Set to the host activity in onViewCreated. The worker threads and request callbacks use it
     * for device ids, the user id, preferences and resources, so nothing that reads it may run
     * before onViewCreated.
     */
    private Context context;
    /**
     * Shared REST client fetched in onViewCreated. Both data tasks send their requests through it
     * and receive results in ResponseListener callbacks, which post messages to handler.
     */
    private RestHttpUtil restHttpUtil;
    private ImageManager imageManager;
    /**
     * Outer pull-to-refresh wrapper. Its mode, refreshing state, empty view and visibility are
     * switched by doHandlerStuff, while listView is the inner list it wraps.
     */
    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    /**
     * Parts of emptyView, which is shown only by the init failure cases. The text and image are
     * swapped for each kind of failure, and a tap on errorLinearLayout restarts the first load
     * from page 1.
     */
    private TextView emptyTextView;
    private TextView refreshTextView;
    private ImageView emptyImageView;
    private LinearLayout errorLinearLayout;

    /**
     * Parts of footerView. loadMoreLinearLayout holds the spinner shown while a page loads, and
     * loadMoreErrorTipLinearLayout replaces it after a load-more failure and retries on tap. Each
     * listener and handler case flips the two as a pair.
     */
    private TextView loadMoreTextView;
    private ProgressBar loadMoreProgressBar;
    private LinearLayout loadMoreLinearLayout;
    private LinearLayout loadMoreErrorTipLinearLayout;
    private TextView loadMoreErrorTipTextView;
    private RelativeLayout loadMoreRelativeLayout;

    /**
     * Both views are inflated without a parent, so they can be attached to the list later:
     * emptyView through setEmptyView and footerView through the footer rule.
     */
    private View emptyView;
    private View footerView;
    /**
     * Decides which failure messages the next first-page task posts. MODE_INIT_REFRESH, used for a
     * cache miss and the empty-view retry, leads to the full-page empty view.
     * MODE_PULL_DOWN_REFRESH keeps the rows and shows a toast.
     */
    private int currentMode = MODE_INIT_REFRESH;

    private float density;
    private int deviceWidth;
    private int deviceHeight;

    /**
     * Feed part read from the "main_part" argument. Only "recommend", "mv" and "xc", compared
     * ignoring case, build a request. With any other value or null, both tasks return without
     * sending a request or posting a message. It also keys the cache and is passed to the adapter.
     */
    private String main_part;

    /**
     * Created in onViewCreated over startPlanVideoEntities. Each success case hands it the list
     * and the footer flag before notifyDataSetChanged.
     */
    private MainFoundVideoHomePageMoreFragmentAdapter mainFoundVideoHomePageMoreFragmentAdapter;
    /**
     * List the adapter shows. Only the handler rebuilds it: from cache, or by copying the temp
     * list in full after a load.
     */
    private ArrayList<StartPlanVideoEntity> startPlanVideoEntities = new ArrayList<StartPlanVideoEntity> ();//Video
    /**
     * Working list that the request callbacks append to. It holds the rows shown so far plus each
     * newly fetched page and ad, and the done messages copy it into the shown list.
     */
    private ArrayList<StartPlanVideoEntity> startPlanVideoEntityArrayListTemp = new ArrayList<StartPlanVideoEntity> ();//Video
    /**
     * One-based row for the ad inside each fetched page. The code inserts at index 4 - 1 = 3, so
     * on a first page of 10 videos the ad becomes the fourth row and the list grows to 11 rows.
     */
    public static final int MAIN_FEED_VIDEO_RECOMMEND_AD_POSITION = 4;
    /**
     * True while a load-more request is outstanding. It is set when the load-more ad is requested
     * and again on the load-more worker thread, and cleared by every handler outcome, so
     * scroll-to-end and retry taps start a new load only after the previous one ends.
     */
    private boolean onLoadMore = false;
    /**
     * Tracks whether footerView is attached, so that addFooterView runs only once while it is
     * present. The adapter receives the same value through setContainFooterView.
     */
    private boolean containFooterView = false;;
    /**
     * Page number sent with the next request, starting at 1. A cache miss, the empty-view retry
     * and a pull-down reset it to 1. The load-more thread adds 1 before each request, and each
     * load-more failure subtracts 1, so a retry asks for the same page again.
     */
    private int page = 1;
    /**
     * Page saved when a pull-down starts, so restorePullDownState can put it back if the pull
     * fails. For example, with page 3 shown a pull sets page to 1, and a timeout then restores 3.
     */
    private int pageBeforePullDown = 1;
    /**
     * Page size sent with every request, for all three parts and for both first-page and load-more
     * requests.
     */
    private int count = 10;

    /**
     * Values for currentMode and for the mode field of the first-page task. They are compared
     * against mode only in the task's callbacks.
     */
    private static final int MODE_INIT_REFRESH = 10;
    private static final int MODE_PULL_DOWN_REFRESH = 11;
    /**
     * Message what codes, each naming one outcome of a load. They are posted to handler and
     * decoded by the switch in doHandlerStuff, so each must be distinct.
     */
    private static final int INIT_FOUND_VIDEO_DONE 				    = 10477;
    private static final int LOAD_MORE_FOUND_VIDEO_DONE 			= 10478;
    private static final int INIT_CACHE_DATA_DONE 					= 10476;

    private static final int INIT_NO_RESULT                         = 1007;
    private static final int INIT_NETWORK_ERROR                     = 1014;
    private static final int INIT_TIMEOUT_ERROR                		= 1089;
    private static final int LOAD_MORE_NO_RESULT             		= 1079;
    private static final int LOAD_MORE_NO_RESULT_LIST_EMPTY         = 1078;
    private static final int LOAD_MORE_NETWORK_ERROR             	= 1087;
    private static final int LOAD_MORE_TIMEOUT_ERROR             	= 1069;
    private static final int PULL_TO_REFRESH_NO_RESULT          	= 1077;
    private static final int ON_REFRESH_NETWORK_ERROR          	    = 1047;
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR          = 1068;
    private static final int USER_UN_LOGIN                          = 17441;

    /**
     * Posted by the ad listeners when an ad request ends, with or without an ad. They move the
     * flow on to the matching data task.
     */
    private static final int INIT_IDOL_AD_DONE      = 1078110;
    private static final int LOAD_MORE_IDOL_AD_DONE = 1078117;

    /**
     * Receives every outcome message from the cache thread, ad callbacks and request callbacks, so
     * all list and view changes happen in doHandlerStuff. It also runs the delayed runnables for
     * the refreshing state and the offline retry tip.
     */
    myHandler handler = new myHandler(this);
    /**
     * Static nested class, so it holds no implicit reference to the fragment. The fragment
     * reference goes through WeakReferenceHandler, and each message is forwarded to
     * doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<MainFoundVideoHomePageMoreFragment> {
        public myHandler(MainFoundVideoHomePageMoreFragment reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainFoundVideoHomePageMoreFragment reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }
    /**
     * Turns one message into UI state. Success cases replace the shown list and clear onLoadMore.
     * Init failures empty both lists and show emptyView. Load-more failures step page back and
     * show the footer tip. Pull-down failures keep the rows and restore the state from before the
     * pull. The two ad messages start the matching data task.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case INIT_CACHE_DATA_DONE:
                Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
                // The bundle comes from startInitcacheDataTask. The list may be null or empty when
                // cacheDataFinish is false, and it is read only in the true branch.
                Bundle data     = msg.getData();
                boolean cacheDataFinish         = data.getBoolean("cacheDataFinish");
                ArrayList<StarPlanVideoDetailResponse> starPlanVideoItemArrayListTemp = data.getParcelableArrayList("starPlanVideoItemArrayListTemp");
                if(cacheDataFinish){
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
                    if(startPlanVideoEntities != null && startPlanVideoEntities.size() > 0){
                        startPlanVideoEntities.clear();
                    }
                    // Cached items are wrapped as non-ad entities that keep the item type stored
                    // with each one. Unlike a network load, no ad row is added to cached content.
                    for(int i = 0; i < starPlanVideoItemArrayListTemp.size();i++){
                        StartPlanVideoEntity startPlanVideoEntity = new StartPlanVideoEntity();
                        startPlanVideoEntity.isAd                   = false;
                        startPlanVideoEntity.data                   = starPlanVideoItemArrayListTemp.get(i);
                        startPlanVideoEntity.itemType               = starPlanVideoItemArrayListTemp.get(i).getItemType();
                        startPlanVideoEntities.add(startPlanVideoEntity);
                    }
                    // Footer rule: more than 6 rows attaches the load-more footer once, and 6 or
                    // fewer detaches it. For example, 10 cached items add it and 4 remove it, so a
                    // short list shows no footer row under its items.
                    if((startPlanVideoEntities != null) && (startPlanVideoEntities.size() > 6)){
                        if(!containFooterView){
                            listView.addFooterView(footerView);
                            containFooterView = true;
                        }

                    }else{
                        listView.removeFooterView(footerView);
                        containFooterView = false;
                    }
                    // The adapter receives the footer flag and the list before the redraw, and the
                    // loading placeholder gives way to the list.
                    mainFoundVideoHomePageMoreFragmentAdapter.setContainFooterView(containFooterView);
                    mainFoundVideoHomePageMoreFragmentAdapter.setVideoItemList(startPlanVideoEntities);
                    mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();
                    refreshTextView.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    pullToRefreshListView.onRefreshComplete();
                    // Online, the cached rows stay on screen and the list jumps to the top. After
                    // 100 ms the wrapper is put into its refreshing state. Pull mode is switched
                    // to PULL_FROM_START first because onViewCreated leaves it DISABLED. Offline,
                    // the cache simply stays on screen.
                    if(IdolUtil.checkNet(context)){
                        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        listView.setSelection(0);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pullToRefreshListView.setRefreshing(false);
                            }
                        }, 100);
                    }
                }else{
                    // Cache miss: online, a first load starts in MODE_INIT_REFRESH from page 1
                    // with an empty temp list, behind the refreshTextView placeholder. Offline,
                    // the flow goes straight to the network-error empty view.
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
                    if(IdolUtil.checkNet(context)){
                        if(startPlanVideoEntityArrayListTemp != null && startPlanVideoEntityArrayListTemp.size() > 0){
                            startPlanVideoEntityArrayListTemp.clear();
                        }
                        page = 1;
                        currentMode = MODE_INIT_REFRESH;

                        refreshTextView.setVisibility(View.VISIBLE);
                        pullToRefreshListView.setVisibility(View.INVISIBLE);

                        requestAd();

                    }else{
                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                    }
                }
                // Cleared on both branches, so the first scroll to the bottom can start a
                // load-more.
                onLoadMore = false;
                break;
            case INIT_FOUND_VIDEO_DONE:
                Logger.LOG(TAG, ">>>>++++++初始化视频数据完成>>>>");
                // Enables pull-down, which stays DISABLED after start-up or an init error. The
                // temp list already holds the whole new first page with its ad, so the shown list
                // is rebuilt from it rather than appended to.
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                if(startPlanVideoEntities != null && startPlanVideoEntities.size() > 0){
                    startPlanVideoEntities.clear();
                }

                for(int j = 0;j < startPlanVideoEntityArrayListTemp.size();j++){
                    startPlanVideoEntities.add(startPlanVideoEntityArrayListTemp.get(j));
                }
                // Same footer rule as the cache case. For example, 10 videos plus an ad give 11
                // rows and keep the footer, while 3 videos plus an appended ad give 4 rows and
                // drop it.
                if((startPlanVideoEntities != null) && (startPlanVideoEntities.size() > 6)){
                    if(!containFooterView){
                        listView.addFooterView(footerView);
                        containFooterView = true;
                    }
                }else{
                    listView.removeFooterView(footerView);
                    containFooterView = false;
                }
                mainFoundVideoHomePageMoreFragmentAdapter.setContainFooterView(containFooterView);
                mainFoundVideoHomePageMoreFragmentAdapter.setVideoItemList(startPlanVideoEntities);
                mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                break;
            case LOAD_MORE_FOUND_VIDEO_DONE:
                Logger.LOG(TAG, ">>>>++++++加载更多视频数据完成>>>>");
                // The temp list holds the earlier rows followed by the new page and its ad, so the
                // shown list is replaced by a full copy of it. The footer state is not recomputed
                // in this case.
                if(startPlanVideoEntities != null && startPlanVideoEntities.size() > 0){
                    startPlanVideoEntities.clear();
                }

                for(int j = 0;j < startPlanVideoEntityArrayListTemp.size();j++){
                    startPlanVideoEntities.add(startPlanVideoEntityArrayListTemp.get(j));
                }
                mainFoundVideoHomePageMoreFragmentAdapter.setVideoItemList(startPlanVideoEntities);
                mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                break;
            // Init failures disable pulling and empty both lists. emptyView is then set as the
            // wrapper's empty view, with an image and text for the kind of failure. A tap on its
            // errorLinearLayout retries the first load.
            case INIT_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                // The temp list must be empty here because the next first load appends into it.
                // Leftover rows would otherwise be copied back in with the new page.
                if((startPlanVideoEntityArrayListTemp != null) && (startPlanVideoEntityArrayListTemp.size() != 0)){
                    startPlanVideoEntityArrayListTemp.clear();
                }
                if((startPlanVideoEntities != null) && (startPlanVideoEntities.size() != 0)){
                    startPlanVideoEntities.clear();
                }
                mainFoundVideoHomePageMoreFragmentAdapter.setContainFooterView(containFooterView);
                mainFoundVideoHomePageMoreFragmentAdapter.setVideoItemList(startPlanVideoEntities);
                mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

                mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();

                pullToRefreshListView.onRefreshComplete();
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            // Same steps as the network error case, but with the data-error image and text. Empty
            // responses, null responses and most server error codes on a first load land here.
            case INIT_NO_RESULT:
                Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");

                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                if((startPlanVideoEntityArrayListTemp != null) && (startPlanVideoEntityArrayListTemp.size() != 0)){
                    startPlanVideoEntityArrayListTemp.clear();
                }
                if((startPlanVideoEntities != null) && (startPlanVideoEntities.size() != 0)){
                    startPlanVideoEntities.clear();
                }
                mainFoundVideoHomePageMoreFragmentAdapter.setContainFooterView(containFooterView);
                mainFoundVideoHomePageMoreFragmentAdapter.setVideoItemList(startPlanVideoEntities);
                mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));

                mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();

                pullToRefreshListView.onRefreshComplete();
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            // Same steps again, with the network-error image and the text that offers a retry
            // after a timeout.
            case INIT_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

                if((startPlanVideoEntityArrayListTemp != null)&&(startPlanVideoEntityArrayListTemp.size() != 0)){
                    startPlanVideoEntityArrayListTemp.clear();
                }
                if((startPlanVideoEntities != null) && (startPlanVideoEntities.size() != 0)){
                    startPlanVideoEntities.clear();
                }
                mainFoundVideoHomePageMoreFragmentAdapter.setContainFooterView(containFooterView);
                mainFoundVideoHomePageMoreFragmentAdapter.setVideoItemList(startPlanVideoEntities);

                mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));

                mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();

                pullToRefreshListView.onRefreshComplete();
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            // Load-more failures leave the shown rows as they are. They undo the page++ done by
            // the load-more thread, clear onLoadMore and swap the footer spinner for the tappable
            // tip. For example, if page 2 fails, page goes back to 1 and the next try asks for 2
            // again.
            case LOAD_MORE_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                break;
            // Same footer handling for a server-side failure code, with the text that invites
            // another tap.
            case LOAD_MORE_NO_RESULT:
                Logger.LOG(TAG, ">>>>>>++++++LOAD_MORE_NO_RESULT - 加载更多时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
                break;
            // A null response or an empty list on load-more lands here with its own text. Because
            // page steps back, the next tap asks the server for that same page again.
            case LOAD_MORE_NO_RESULT_LIST_EMPTY:
                Logger.LOG(TAG, ">>>>>>++++++LOAD_MORE_NO_RESULT_LIST_EMPTY - 加载更多时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data_empty));
                break;
            // Same as the no-result case, plus a toast before the footer tip appears.
            case LOAD_MORE_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
                pullToRefreshListView.onRefreshComplete();

                UIHelper.ToastMessage(context, context.getResources()
                        .getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
                break;
            case PULL_TO_REFRESH_TIMEOUT_ERROR:
                // Pull-down failures keep the current rows on screen. The spinner stops, a toast
                // appears, and the temp list and page go back to their state before the pull.
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                restorePullDownState();
                pullToRefreshListView.onRefreshComplete();

                UIHelper.ToastMessage(context, context.getResources()
                        .getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;
                break;
            // A pull that returns no data restores the pre-pull state silently, without a toast.
            case PULL_TO_REFRESH_NO_RESULT:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
                restorePullDownState();
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                break;
            // Also posted directly by onPullDownToRefresh when there is no network, before any ad
            // or data request.
            case ON_REFRESH_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                restorePullDownState();
                pullToRefreshListView.onRefreshComplete();

                UIHelper.ToastMessage(context, context.getResources()
                        .getString(R.string.idol_on_refresh_network_error));
                onLoadMore = false;
                break;
            // The load-more ad request has ended. The data task starts only now, so it can read
            // apiMoreTemplateViews when it inserts the ad row.
            case LOAD_MORE_IDOL_AD_DONE:
                Logger.LOG(TAG, ">>>>>>++++++LOAD_MORE_IDOL_AD_DONE>>>>>>");
                startLoadMoreMainFoundVideoDataTask(main_part);
                break;
            // The first-page ad request has ended. currentMode was set before requestAd and
            // decides which failure messages the task will post.
            case INIT_IDOL_AD_DONE:
                Logger.LOG(TAG, ">>>>>>++++++INIT_IDOL_AD_DONE>>>>>>");
                startInitMainFoundVideoDataTask(currentMode, main_part);
                break;
        }
    };

    /**
     * Puts the temp list and page back to match the rows still shown after a failed pull-down.
     */
    private void restorePullDownState() {
        // The shown rows are copied back because onPullDownToRefresh emptied the temp list, and a
        // later load-more appends to it. Without this copy, the next load-more would replace the
        // shown rows with that page alone.
        startPlanVideoEntityArrayListTemp.clear();
        startPlanVideoEntityArrayListTemp.addAll(startPlanVideoEntities);
        page = pageBeforePullDown;
    }

    /**
     * RefreshListener hook: puts the wrapper into its refreshing state. Before onViewCreated has
     * set the view, it does nothing.
     */
    @Override
    public void refresh() {
        if (pullToRefreshListView != null) {
            pullToRefreshListView.setRefreshing();
        }
    }

    /**
     * The no-argument form leaves main_part null, so neither data task sends a request. Use the
     * Bundle form with a "main_part" entry.
     */
    public static MainFoundVideoHomePageMoreFragment newInstance() {
        final MainFoundVideoHomePageMoreFragment fragment = new MainFoundVideoHomePageMoreFragment();
        return fragment;
    }
    /**
     * The args should carry "main_part", which onViewCreated reads and uses as the feed part and
     * the cache key.
     */
    public static MainFoundVideoHomePageMoreFragment newInstance(final Bundle args) {
        final MainFoundVideoHomePageMoreFragment fragment = new MainFoundVideoHomePageMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only inflates the layout. All lookups and wiring happen in onViewCreated, which runs after
     * this returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_fragment_tab_found_video_homepage_more, container, false);
    }

    /**
     * Wires everything in this order: context and helpers, main_part, the empty and footer views
     * with their click listeners, the list with adapter and scroll listener, the refresh listener,
     * and finally the cache read. The cache task must start last because its message touches
     * listView, the adapter and footerView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context                 = this.getActivity();
        DisplayMetrics dm       = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        density                 = dm.density;
        deviceWidth             = this.getActivity().getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight            = this.getActivity().getWindowManager().getDefaultDisplay().getHeight();

        imageManager                                = IdolApplication.getImageLoader();

        // Without arguments, main_part stays null. The adapter still gets created, but no load
        // ever reaches the network.
        if (getArguments() != null) {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments != null>>>>>>");
            main_part                               = getArguments().getString("main_part");
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++main_part ==" + main_part);
        }else{
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments == null>>>>>>");
        }

        pullToRefreshListView                                                             = (PullToRefreshListView)view.findViewById(R.id.pull_refresh_list);
        refreshTextView                                                             =(TextView) view.findViewById(R.id.tv_refresh);

        restHttpUtil                            = RestHttpUtil.getInstance(context);

        /////////////////////////////////////////////////////////////empty view//////////////////////////////////////////////////////////////
        LayoutInflater layoutInflaterTemp    			            = LayoutInflater.from(context);
        // Inflated without a parent. It becomes visible only when an init failure passes it to
        // setEmptyView.
        emptyView                                                   = layoutInflaterTemp.inflate(R.layout.idol_error_white, null);
        emptyTextView                                               = (TextView)emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView                                              = (ImageView)emptyView.findViewById(R.id.imgv_error_tip);
        errorLinearLayout                                           = (LinearLayout)emptyView.findViewById(R.id.ll_error);

        /////////////////////////////////////////////////////////////footer view//////////////////////////////////////////////////////////////
        LayoutInflater layoutInflaterTemp2    			                = LayoutInflater.from(context);
        // The footer starts with its spinner shown and its text hidden. It is attached only later,
        // by the footer rule in doHandlerStuff.
        footerView                                                      = layoutInflaterTemp2.inflate(R.layout.idol_list_item_more_video, null);
        loadMoreRelativeLayout                                          = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
        loadMoreLinearLayout                                            = (LinearLayout)footerView.findViewById(R.id.ll_load_more);
        loadMoreProgressBar                                             = (ProgressBar)footerView.findViewById(R.id.pb_load_more);
        loadMoreTextView                                                = (TextView)footerView.findViewById(R.id.tv_load_more);
        loadMoreErrorTipLinearLayout                                    = (LinearLayout)footerView.findViewById(R.id.ll_error_tip);
        loadMoreErrorTipTextView                                        = (TextView)footerView.findViewById(R.id.tv_error_tip);

        loadMoreProgressBar.setVisibility(View.VISIBLE);
        loadMoreTextView.setText("正在载入...");
        loadMoreTextView.setVisibility(View.GONE);


        // Retries a failed load-more. The visibility check makes taps do nothing unless the error
        // tip is showing and the spinner is hidden, which is the state every load-more failure
        // case leaves.
        loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
                if(loadMoreLinearLayout.getVisibility() == View.INVISIBLE
                        && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE){
                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                    // Online: the flag is cleared, then set again as the next page's ad is
                    // requested. The data request follows LOAD_MORE_IDOL_AD_DONE.
                    if(IdolUtil.checkNet(context)){
                        onLoadMore = false;
                        loadMoreLinearLayout.setVisibility(View.VISIBLE);
                        loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                        if((!onLoadMore)){
                            Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
                            onLoadMore = true;
                            requestMoreAd();
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
                        }
                    }else{
                        // Offline: the spinner shows for 480 ms, then the tip comes back with the
                        // network error text, so the tap still gets visible feedback without a
                        // request.
                        onLoadMore = false;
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
        // Retries the first load from the init empty view. It hides the list behind the
        // placeholder, resets page and the temp list, forces MODE_INIT_REFRESH and starts with the
        // ad request. Offline, it posts INIT_NETWORK_ERROR again.
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshTextView.setVisibility(View.VISIBLE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);
                if(IdolUtil.checkNet(context)){
                    if(startPlanVideoEntityArrayListTemp != null && startPlanVideoEntityArrayListTemp.size() > 0){
                        startPlanVideoEntityArrayListTemp.clear();
                    }
                    page = 1;
                    onLoadMore = false;
                    currentMode = MODE_INIT_REFRESH;
                    requestAd();
                }else{
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }
            }
        });
        // The inner ListView gets the adapter, the footer and the scroll listener. The divider is
        // removed, and the cache hint and selector are made fully transparent.
        listView                          = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));
        // The adapter is built over the shown list itself and later updated through
        // setVideoItemList, so the handler must keep using the same list object.
        mainFoundVideoHomePageMoreFragmentAdapter                               = new MainFoundVideoHomePageMoreFragmentAdapter(context,startPlanVideoEntities,main_part);
        listView.setAdapter(mainFoundVideoHomePageMoreFragmentAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // Once scrolling stops, the adapter is no longer busy and is redrawn, and a
                    // bottom check decides whether to load the next page.
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        mainFoundVideoHomePageMoreFragmentAdapter.setBusy(false);
                        mainFoundVideoHomePageMoreFragmentAdapter.notifyDataSetChanged();
                        // 判断滚动到底部
                        if(view.getLastVisiblePosition() == (view.getCount() - 1)){
                            // getCount includes the footer. With 10 rows and the footer attached,
                            // the count is 11, so loading starts when position 10 is visible;
                            // without the footer, the last data row counts. onLoadMore blocks a
                            // second start until the handler clears it.
                            if((!onLoadMore)){
                                Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
                                if(IdolUtil.checkNet(context)){
                                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                                    onLoadMore = true;
                                    requestMoreAd();
                                }else{
                                    onLoadMore = false;
                                    loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                                    loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                                    loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                                }
                            }else{
                                Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
                            }
                        }
                        break;
                    // During a fling or finger scroll, the adapter is marked busy until the idle
                    // state clears the flag.
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        mainFoundVideoHomePageMoreFragmentAdapter.setBusy(true);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        mainFoundVideoHomePageMoreFragmentAdapter.setBusy(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }

        });
        // Pulling stays off until data or cache is shown. The success cases switch it to
        // PULL_FROM_START, and init failures set it back to DISABLED.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // Saves page first so restorePullDownState can undo the reset. Online, it empties the
            // temp list and reloads page 1 in MODE_PULL_DOWN_REFRESH. The shown rows stay until
            // INIT_FOUND_VIDEO_DONE replaces them.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
                pageBeforePullDown = page;
                if(IdolUtil.checkNet(context)){
                    if(startPlanVideoEntityArrayListTemp != null && startPlanVideoEntityArrayListTemp.size() > 0){
                        startPlanVideoEntityArrayListTemp.clear();
                    }

                    page = 1;
                    onLoadMore = false;
                    currentMode = MODE_PULL_DOWN_REFRESH;
                    requestAd();

                }else{
                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                }
            }

            // Only logs. The shown code never sets a mode that allows pulling from the end, so
            // paging runs through the scroll listener instead.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
            }
        });
        // Both of these listeners only log or do nothing. Loading is driven by the scroll listener
        // and the refresh listener above.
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


        // Starts the cache read. Its INIT_CACHE_DATA_DONE message chooses between showing cached
        // rows and a first network load.
        startInitcacheDataTask();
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
     * Releases each ad loader that was created. Either may still be null if that kind of ad was
     * never requested.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (apiTemplateAD != null) {
            apiTemplateAD.destroy();
        }
        if (apiMoreTemplateAD != null) {
            apiMoreTemplateAD.destroy();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Reads the saved first page for main_part on a new thread and posts INIT_CACHE_DATA_DONE. The
     * message carries a flag that is true only for a non-empty list, plus the list itself, which
     * may be null.
     */
    public void startInitcacheDataTask(){
        Logger.LOG(TAG, ">>>>>>++++++startInitcacheDataTask>>>>>>");
        new Thread (new Runnable(){
            public void run(){
                boolean cacheDataFinish             = false;
                ArrayList<StarPlanVideoDetailResponse> starPlanVideoItemArrayListTemp             = MainFoundVideoHomePageMoreParamSharedPreference.getInstance().getStarPlanVideoDetailItemArrayList(context,main_part);

                if(starPlanVideoItemArrayListTemp != null && starPlanVideoItemArrayListTemp.size() > 0){
                    cacheDataFinish                 = true;
                    Logger.LOG(TAG, ">>>>>>>===starPlanVideoItemArrayListTemp ==" + starPlanVideoItemArrayListTemp);
                }else{
                    Logger.LOG(TAG, ">>>>>>>===starPlanVideoItemArrayListTemp ==null>>>>>>");
                    cacheDataFinish                 = false;
                }

                Message msg 				    = Message.obtain();
                msg.what                        = INIT_CACHE_DATA_DONE;
                Bundle data                     = new Bundle();
                data.putBoolean("cacheDataFinish", cacheDataFinish);
                data.putParcelableArrayList("starPlanVideoItemArrayListTemp", starPlanVideoItemArrayListTemp);
                msg.setData(data);
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Views and loader of the first-page ad request. requestAd nulls the views before each load,
     * so an ad from an earlier load is never reused; the first-page task reads them to insert the
     * ad row.
     */
    private List<ApiTemplateView> apiTemplateViews;
    private ApiTemplateAD apiTemplateAD;
    /**
     * Starts the ad load that comes before every first-page and pull-down load. Both the loaded
     * and no-ad callbacks post INIT_IDOL_AD_DONE, so the data request waits for the ad result. If
     * neither callback fires, no data request is sent.
     */
    private void requestAd() {
        apiTemplateViews = null;
        apiTemplateAD = new ApiTemplateAD(this.getContext(), null,  null, 14, ExpressViewType.LEFT_IMAGE_NO_CLOSE, new ApiTemplateADListener() {
            @Override
            public void onApiLoaded(List<ApiTemplateView> adList) {
                apiTemplateViews = adList;
                handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
            }

            @Override
            public void onApiNoAd() {
                handler.sendEmptyMessage(INIT_IDOL_AD_DONE);
            }

            // On a click, initVipPrivilege is asked for a status. Status 0 opens VipGuideDialog
            // with setFrom(1), and its confirm button reports a statistics event; any other status
            // does nothing.
            @Override
            public void onApiADClicked(ApiTemplateView apiTemplateView) {
                IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
                    @Override
                    public void privilegeStatus(int status) {
                        if(status == 0){
                            VipGuideDialog vipGuideDialog = new VipGuideDialog(getActivity());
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
                    }
                }, 1);

            }


            // A close of this ad runs the same privilege check and dialog as a click.
            @Override
            public void onApiADClosed(ApiTemplateView apiTemplateView) {
                IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
                    @Override
                    public void privilegeStatus(int status) {
                        if(status == 0){
                            VipGuideDialog vipGuideDialog = new VipGuideDialog(getActivity());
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
                    }
                }, 1);

            }
        });
        apiTemplateAD.loadAd();
    }
    /**
     * Load-more counterparts of the first-page ad fields. requestMoreAd nulls the views before
     * each load, and the load-more task reads them.
     */
    private ApiTemplateAD apiMoreTemplateAD;
    private List<ApiTemplateView> apiMoreTemplateViews;
    /**
     * Load-more counterpart of requestAd. Either result posts LOAD_MORE_IDOL_AD_DONE, which starts
     * the load-more task. Clicks and closes of this ad do nothing.
     */
    private void requestMoreAd() {
        apiMoreTemplateViews = null;
        apiMoreTemplateAD = new ApiTemplateAD(this.getContext(), null, null, 14, ExpressViewType.LEFT_IMAGE_NO_CLOSE,new ApiTemplateADListener() {
            @Override
            public void onApiLoaded(List<ApiTemplateView> adList) {
                apiMoreTemplateViews = adList;
                handler.sendEmptyMessage(LOAD_MORE_IDOL_AD_DONE);
            }

            @Override
            public void onApiNoAd() {
                handler.sendEmptyMessage(LOAD_MORE_IDOL_AD_DONE);
            }

            @Override
            public void onApiADClicked(ApiTemplateView apiTemplateView) {

            }

            @Override
            public void onApiADClosed(ApiTemplateView apiTemplateView) {

            }
        });
        apiMoreTemplateAD.loadAd();
    }

    /**
     * Runs one first-page load on a new thread with the given mode and part. page and count are
     * read from the fields when the request is built.
     */
    public void startInitMainFoundVideoDataTask(int mode,String main_part){
        Logger.LOG(TAG, ">>>>++++++startInitMainDataTask>>>>>>>>>>>>>");
        new InitMainFoundVideoDataTask(mode,main_part).start();
    }

    /**
     * Runs one load-more on a new thread for the given part. That thread advances page itself.
     */
    public void startLoadMoreMainFoundVideoDataTask(String main_part){
        Logger.LOG(TAG, ">>>>++++++startLoadMoreMainDataTask>>>>>>>>>>>>>");
        new LoadMoreMainFoundVideoDataTask(main_part).start();
    }

    /**
     * Thread for a first page, either on init or on pull-down. It picks a request type by
     * main_part, sends it, fills the temp list in the callback, caches the raw items and posts one
     * outcome message chosen by mode.
     */
    class InitMainFoundVideoDataTask extends Thread {
        private int mode;
        private String main_part;
        /**
         * Plain accessors. run reads the fields directly, so changing them matters only before
         * start.
         */
        public int getMode() {
            return mode;
        }
        public void setMode(int mode) {
            this.mode = mode;
        }
        public String getMain_part() {
            return main_part;
        }
        public void setMain_part(String main_part) {
            this.main_part = main_part;
        }
        public InitMainFoundVideoDataTask(int mode,String main_part){
            this.mode   = mode;
            this.main_part = main_part;
        }
        /**
         * The channel id, device id and mac are read on this thread and sent with each request. No
         * request is built when main_part matches none of the three parts.
         */
        public void run(){
            super.run();
            String channelId                = IdolUtil.getChanelId(context.getApplicationContext());
            String imei                     = IdolUtil.getIMEI(context.getApplicationContext());
            String mac				        = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            // The recommend feed sends the user id from UserParamSharedPreference, while the mv
            // and xc feeds send their part name in that position.
            if((main_part != null) && (main_part.equalsIgnoreCase("recommend"))){
                HomePageMainFeedVideoListRequest ideovideoListRequest        = new HomePageMainFeedVideoListRequest.Builder(channelId, imei, mac, UserParamSharedPreference.getInstance().getUserId(context),page,count).create();

                restHttpUtil.request(ideovideoListRequest, new ResponseListener<HomePageMainFeedVideoListResponse>() {


                    // A non-empty list becomes non-ad rows appended to the temp list, which was
                    // emptied before requestAd. A null response or an empty list posts the
                    // no-result message for the current mode.
                    @Override
                    public void onComplete(HomePageMainFeedVideoListResponse response) {
                        if (response != null) {
                            StarPlanVideoDetailResponse[] starPlanVideoDetailResponses = response.list;
                            if (starPlanVideoDetailResponses != null && starPlanVideoDetailResponses.length > 0) {
                                //updateCash
                                ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseArrayListUpdate = new ArrayList<StarPlanVideoDetailResponse> ();
                                for(int i = 0; i < starPlanVideoDetailResponses.length;i++){
                                    StarPlanVideoDetailResponse starPlanVideoDetailResponse = starPlanVideoDetailResponses[i];
                                    // Views are set to 0 on each item before it is both cached and
                                    // shown.
                                    starPlanVideoDetailResponse.setViews(0);
                                    starPlanVideoDetailResponseArrayListUpdate.add(starPlanVideoDetailResponse);
                                    StartPlanVideoEntity startPlanVideoEntity = new StartPlanVideoEntity();
                                    startPlanVideoEntity.isAd                   = false;
                                    startPlanVideoEntity.itemType               = 0;
                                    startPlanVideoEntity.data                   = starPlanVideoDetailResponse;
                                    startPlanVideoEntityArrayListTemp.add(startPlanVideoEntity);
                                }
                                // A user whose VIP value is 1 gets no ad row. Others get the first
                                // loaded ad view, if any, at index 3, or at the end when the list
                                // has 3 rows or fewer. For example, with 2 videos, 3 < 2 fails and
                                // the ad is appended as row 3.
                                if(UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1){
                                    Logger.LOG(TAG, ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
                                }else{
                                    Logger.LOG(TAG, ">>>>>>++++++!UserInfo.USER_IS_VIP - 非会员用户>>>>>>");
                                    if((startPlanVideoEntityArrayListTemp != null)&&(startPlanVideoEntityArrayListTemp.size() > 0)){
                                        Logger.LOG(TAG, ">>>>>>++++++MainFoundVideoHomePageMoreFragment.this.starPlanVideoArrayListTemp != null>>>>>>");
                                        if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
                                            StartPlanVideoEntity videoEntity = new StartPlanVideoEntity();
                                            videoEntity.isAd = true;
                                            videoEntity.itemType = 4;
                                            videoEntity.adView = (View) apiTemplateViews.get(0);
                                            //插入广告该在哪个位置
                                            if ((MAIN_FEED_VIDEO_RECOMMEND_AD_POSITION - 1) < startPlanVideoEntityArrayListTemp.size()) {
                                                startPlanVideoEntityArrayListTemp.add((MAIN_FEED_VIDEO_RECOMMEND_AD_POSITION - 1), videoEntity);
                                            } else {
                                                startPlanVideoEntityArrayListTemp.add(videoEntity);
                                            }
                                        }
                                    }
                                }
                                // Only the raw items, without the ad row, are written to the cache
                                // for main_part, replacing what was there. The done message
                                // follows 300 ms later.
                                MainFoundVideoHomePageMoreParamSharedPreference.getInstance().setStarPlanVideoDetailItemArrayList(context, starPlanVideoDetailResponseArrayListUpdate,main_part);
                                handler.sendEmptyMessageDelayed(INIT_FOUND_VIDEO_DONE, 300);
                            } else {
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                }
                            }
                        } else {
                            if (mode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_NO_RESULT);
                            } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                            }
                        }
                    }

                    // mode chooses between full-page init errors and pull-down toasts for each
                    // code.
                    @Override
                    public void onRestException(RestException e) {
                        Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
                        // Codes 10096 and any unlisted code map to no-result. 10094 and 10097 map
                        // to network error, and 10099 and 10098 to timeout. 10115 also posts
                        // USER_UN_LOGIN, and both 10115 and 10114 map to no-result as well.
                        switch (e.getCode()) {
                            case 10096:
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                }
                                break;
                            case 10094:
                                Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                }
                                break;
                            case 10097:
                                Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                }
                                break;
                            case 10099:
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                }
                                break;
                            case 10098:
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                }
                                break;
                            case 10115:
                                Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                                handler.sendEmptyMessage(USER_UN_LOGIN);
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                }
                                break;
                            case 10114:
                                Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                }
                                break;
                            default:
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                }
                                break;
                        }
                    }
                });
            }else if((main_part != null) && (main_part.equalsIgnoreCase("mv"))){
                // Same flow as the recommend branch, but with the mv request type and the literal
                // part name in place of the user id.
                HomePageMainFeedVideoMvListRequest homePageMainFeedVideoMvListRequest        = new HomePageMainFeedVideoMvListRequest.Builder(channelId, imei, mac, "mv",page,count).create();
                restHttpUtil.request(homePageMainFeedVideoMvListRequest, new ResponseListener<HomePageMainFeedVideoMvListResponse>() {

                    // Handled exactly like the recommend branch: rows appended to the temp list,
                    // an ad at index 3 for users who are not VIP, a cache write under main_part
                    // and a delayed INIT_FOUND_VIDEO_DONE.
                    @Override
                    public void onComplete(HomePageMainFeedVideoMvListResponse response) {
                        if (response != null) {
                            StarPlanVideoDetailResponse[] starPlanVideoDetailResponses = response.list;
                            if (starPlanVideoDetailResponses != null && starPlanVideoDetailResponses.length > 0) {
                                //updateCash
                                ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseArrayListUpdate = new ArrayList<StarPlanVideoDetailResponse> ();
                                for(int i = 0; i < starPlanVideoDetailResponses.length;i++){
                                    StarPlanVideoDetailResponse starPlanVideoDetailResponse = starPlanVideoDetailResponses[i];
                                    starPlanVideoDetailResponse.setViews(0);
                                    starPlanVideoDetailResponseArrayListUpdate.add(starPlanVideoDetailResponse);
                                    StartPlanVideoEntity startPlanVideoEntity = new StartPlanVideoEntity();
                                    startPlanVideoEntity.isAd                   = false;
                                    startPlanVideoEntity.itemType               = 0;
                                    startPlanVideoEntity.data                   = starPlanVideoDetailResponse;
                                    startPlanVideoEntityArrayListTemp.add(startPlanVideoEntity);
                                }
                                if(UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1){
                                    Logger.LOG(TAG, ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
                                }else{
                                    Logger.LOG(TAG, ">>>>>>++++++!UserInfo.USER_IS_VIP - 非会员用户>>>>>>");
                                    if((startPlanVideoEntityArrayListTemp != null)&&(startPlanVideoEntityArrayListTemp.size() > 0)){
                                        Logger.LOG(TAG, ">>>>>>++++++MainFoundVideoHomePageMoreFragment.this.starPlanVideoArrayListTemp != null>>>>>>");
                                        if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
                                            StartPlanVideoEntity videoEntity = new StartPlanVideoEntity();
                                            videoEntity.isAd = true;
                                            videoEntity.itemType = 4;
                                            videoEntity.adView = (View) apiTemplateViews.get(0);
                                            //插入广告该在哪个位置
                                            if ((MAIN_FEED_VIDEO_RECOMMEND_AD_POSITION - 1) < startPlanVideoEntityArrayListTemp.size()) {
                                                startPlanVideoEntityArrayListTemp.add((MAIN_FEED_VIDEO_RECOMMEND_AD_POSITION - 1), videoEntity);
                                            } else {
                                                startPlanVideoEntityArrayListTemp.add(videoEntity);
                                            }
                                        }
                                    }
                                }
                                // The cache for the mv part gets only the video items, and the
                                // shown list is rebuilt 300 ms later.
                                MainFoundVideoHomePageMoreParamSharedPreference.getInstance().setStarPlanVideoDetailItemArrayList(context, starPlanVideoDetailResponseArrayListUpdate,main_part);
                                handler.sendEmptyMessageDelayed(INIT_FOUND_VIDEO_DONE, 300);
                            } else {
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                }
                            }
                        } else {
                            if (mode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_NO_RESULT);
                            } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                            }
                        }
                    }

                    // Same code-to-message mapping as the recommend branch, chosen per mode.
                    @Override
                    public void onRestException(RestException e) {
                        Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
                        switch (e.getCode()) {
                            case 10096:
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                }
                                break;
                            case 10094:
                                Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                }
                                break;
                            case 10097:
                                Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                }
                                break;
                            case 10099:
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                }
                                break;
                            case 10098:
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                }
                                break;
                            case 10115:
                                Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                                handler.sendEmptyMessage(USER_UN_LOGIN);
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                }
                                break;
                            case 10114:
                                Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                }
                                break;
                            default:
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                }
                                break;
                        }
                    }
                });
            }else if((main_part != null) && (main_part.equalsIgnoreCase("xc"))){
                // Same flow for the xc part, using the live-list request type and the literal part
                // name.
                HomePageMainFeedVideoLiveListRequest  homePageMainFeedVideoLiveListRequest        = new HomePageMainFeedVideoLiveListRequest.Builder(channelId, imei,mac, "xc",page,count).create();
                restHttpUtil.request(homePageMainFeedVideoLiveListRequest, new ResponseListener<HomePageMainFeedVideoLiveListResponse>() {


                    // Same handling as the other two parts: append, insert an ad for users who are
                    // not VIP, cache the items, then post the delayed done message.
                    @Override
                    public void onComplete(HomePageMainFeedVideoLiveListResponse response) {
                        if (response != null) {
                            StarPlanVideoDetailResponse[] starPlanVideoDetailResponses = response.list;
                            if (starPlanVideoDetailResponses != null && starPlanVideoDetailResponses.length > 0) {
                                //updateCash
                                ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseArrayListUpdate = new ArrayList<StarPlanVideoDetailResponse> ();
                                for(int i = 0; i < starPlanVideoDetailResponses.length;i++){
                                    StarPlanVideoDetailResponse starPlanVideoDetailResponse = starPlanVideoDetailResponses[i];
                                    starPlanVideoDetailResponse.setViews(0);
                                    starPlanVideoDetailResponseArrayListUpdate.add(starPlanVideoDetailResponse);
                                    StartPlanVideoEntity startPlanVideoEntity = new StartPlanVideoEntity();
                                    startPlanVideoEntity.isAd                   = false;
                                    startPlanVideoEntity.itemType               = 0;
                                    startPlanVideoEntity.data                   = starPlanVideoDetailResponse;
                                    startPlanVideoEntityArrayListTemp.add(startPlanVideoEntity);
                                }
                                if(UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1){
                                    Logger.LOG(TAG, ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
                                }else{
                                    Logger.LOG(TAG, ">>>>>>++++++!UserInfo.USER_IS_VIP - 非会员用户>>>>>>");
                                    if((startPlanVideoEntityArrayListTemp != null)&&(startPlanVideoEntityArrayListTemp.size() > 0)){
                                        Logger.LOG(TAG, ">>>>>>++++++MainFoundVideoHomePageMoreFragment.this.starPlanVideoArrayListTemp != null>>>>>>");
                                        if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
                                            StartPlanVideoEntity videoEntity = new StartPlanVideoEntity();
                                            videoEntity.isAd = true;
                                            videoEntity.itemType = 4;
                                            videoEntity.adView = (View) apiTemplateViews.get(0);
                                            //插入广告该在哪个位置
                                            if ((MAIN_FEED_VIDEO_RECOMMEND_AD_POSITION - 1) < startPlanVideoEntityArrayListTemp.size()) {
                                                startPlanVideoEntityArrayListTemp.add((MAIN_FEED_VIDEO_RECOMMEND_AD_POSITION - 1), videoEntity);
                                            } else {
                                                startPlanVideoEntityArrayListTemp.add(videoEntity);
                                            }
                                        }
                                    }
                                }
                                // The cache for the xc part gets only the video items, without the
                                // ad row.
                                MainFoundVideoHomePageMoreParamSharedPreference.getInstance().setStarPlanVideoDetailItemArrayList(context, starPlanVideoDetailResponseArrayListUpdate,main_part);
                                handler.sendEmptyMessageDelayed(INIT_FOUND_VIDEO_DONE, 300);
                            } else {
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                }
                            }
                        } else {
                            if (mode == MODE_INIT_REFRESH) {
                                handler.sendEmptyMessage(INIT_NO_RESULT);
                            } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                            }
                        }
                    }

                    // Same code-to-message mapping as the other first-page branches.
                    @Override
                    public void onRestException(RestException e) {
                        Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
                        switch (e.getCode()) {
                            case 10096:
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                }
                                break;
                            case 10094:
                                Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                }
                                break;
                            case 10097:
                                Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                }
                                break;
                            case 10099:
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                }
                                break;
                            case 10098:
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                }
                                break;
                            case 10115:
                                Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                                handler.sendEmptyMessage(USER_UN_LOGIN);
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                }
                                break;
                            case 10114:
                                Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                }
                                break;
                            default:
                                if (mode == MODE_INIT_REFRESH) {
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                } else if (mode == MODE_PULL_DOWN_REFRESH) {
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                }
                                break;
                        }
                    }
                });
            }

        }
    }
    /**
     * Thread for the next page of the current part. It advances page, sends the request, appends
     * the page after the rows already in the temp list and posts a LOAD_MORE_ outcome. Nothing is
     * cached by load-more.
     */
    class LoadMoreMainFoundVideoDataTask extends Thread {
        private String main_part;
        /**
         * Plain accessors for the part. run reads the field directly.
         */
        public String getMain_part() {
            return main_part;
        }
        public void setMain_part(String main_part) {
            this.main_part = main_part;
        }
        public LoadMoreMainFoundVideoDataTask(String main_part){
            this.main_part      = main_part;
        }
        public void run(){
            super.run();
            String channelId                = IdolUtil.getChanelId(context.getApplicationContext());
            String imei                     = IdolUtil.getIMEI(context.getApplicationContext());
            String mac				        = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            // page is raised here on the worker thread, before the request is built, and each
            // load-more failure message undoes it. For example, after a first page, page becomes
            // 2.
            page++;
            // Set again in case the task was started while the flag was clear. The handler clears
            // it on every load-more outcome.
            onLoadMore = true;
            // Uses the part copied into the task when it started, the same three part names as the
            // first-page task.
            if((main_part != null) && (main_part.equalsIgnoreCase("recommend"))){
                HomePageMainFeedVideoListRequest ideovideoListRequest        = new HomePageMainFeedVideoListRequest.Builder(channelId, imei, mac, UserParamSharedPreference.getInstance().getUserId(context),page,count).create();
                restHttpUtil.request(ideovideoListRequest, new ResponseListener<HomePageMainFeedVideoListResponse>() {

                    // The new rows are appended after the rows already in the temp list, which
                    // carries the shown rows forward, and LOAD_MORE_FOUND_VIDEO_DONE copies the
                    // whole list.
                    @Override
                    public void onComplete(HomePageMainFeedVideoListResponse response) {
                        if (response != null) {
                            StarPlanVideoDetailResponse[] starPlanVideoDetailResponses = response.list;
                            if (starPlanVideoDetailResponses != null && starPlanVideoDetailResponses.length > 0) {
                                ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseArrayListUpdate = new ArrayList<StarPlanVideoDetailResponse> ();
                                for(int i = 0; i < starPlanVideoDetailResponses.length;i++){
                                    StarPlanVideoDetailResponse starPlanVideoDetailResponse = starPlanVideoDetailResponses[i];
                                    starPlanVideoDetailResponse.setViews(0);
                                    starPlanVideoDetailResponseArrayListUpdate.add(starPlanVideoDetailResponse);
                                    StartPlanVideoEntity startPlanVideoEntity = new StartPlanVideoEntity();
                                    startPlanVideoEntity.isAd                   = false;
                                    startPlanVideoEntity.itemType               = 0;
                                    startPlanVideoEntity.data                   = starPlanVideoDetailResponse;
                                    startPlanVideoEntityArrayListTemp.add(startPlanVideoEntity);
                                }
                                //根据当前列表长度插入广告 并根据是否是会员 不同处理
                                int base_position = startPlanVideoEntityArrayListTemp.size() - starPlanVideoDetailResponseArrayListUpdate.size() ;
                                if(UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1){
                                    Logger.LOG(TAG, ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
                                }else{
                                    // base_position is the temp size before this page, counting
                                    // ads. For example, 11 rows (10 videos and an ad) plus a new
                                    // page of 10 give 21, so base is 11, the insert index is 14,
                                    // and the ad becomes the 4th row of the new page. With only 2
                                    // new rows the size is 13, index 14 is past the end, and the
                                    // ad is appended.
                                    if (apiMoreTemplateViews != null && !apiMoreTemplateViews.isEmpty()) {
                                        StartPlanVideoEntity videoEntity = new StartPlanVideoEntity();
                                        videoEntity.isAd = true;
                                        videoEntity.itemType = 4;
                                        videoEntity.adView = (View) apiMoreTemplateViews.get(0);
                                        //插入广告该在哪个位置
                                        int adInsertPositon = base_position + MAIN_FEED_VIDEO_RECOMMEND_AD_POSITION - 1;
                                        if ((adInsertPositon) < startPlanVideoEntityArrayListTemp.size()) {
                                            startPlanVideoEntityArrayListTemp.add(adInsertPositon, videoEntity);
                                        } else {
                                            startPlanVideoEntityArrayListTemp.add(videoEntity);
                                        }
                                    }
                                }
                                // Posted without delay, unlike the first-page done message.
                                handler.sendEmptyMessage(LOAD_MORE_FOUND_VIDEO_DONE);
                            } else {
                                // A null response or an empty list posts
                                // LOAD_MORE_NO_RESULT_LIST_EMPTY, which steps page back and shows
                                // its own footer text.
                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT_LIST_EMPTY);
                            }
                        } else {
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT_LIST_EMPTY);
                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
                        // Load-more failures map to LOAD_MORE_* codes and never to the init empty
                        // view, so the rows already shown stay. 10115 also posts USER_UN_LOGIN,
                        // and both 10115 and 10114 map to no-result as well.
                        switch (e.getCode()) {
                            case 10096:
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                break;
                            case 10094:
                                Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
                                handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                                break;
                            case 10097:
                                Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
                                handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                                break;
                            case 10099:
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
                                handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                                break;
                            case 10098:
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
                                handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                                break;
                            case 10115:
                                Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                                handler.sendEmptyMessage(USER_UN_LOGIN);
                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                break;
                            case 10114:
                                Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                break;
                            default:
                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                break;
                        }
                    }
                });
            }else if((main_part != null) && (main_part.equalsIgnoreCase("mv"))){
                // Same load-more flow for the mv part, sending the literal part name.
                HomePageMainFeedVideoMvListRequest homePageMainFeedVideoMvListRequest        = new HomePageMainFeedVideoMvListRequest.Builder(channelId, imei, mac, "mv",page,count).create();
                restHttpUtil.request(homePageMainFeedVideoMvListRequest, new ResponseListener<HomePageMainFeedVideoMvListResponse>() {
                    // Handled like the recommend load-more: the page is appended, the ad goes at
                    // base_position plus 3 or at the end for users who are not VIP, and the done
                    // or empty message is posted.
                    @Override
                    public void onComplete(HomePageMainFeedVideoMvListResponse response) {
                        if (response != null) {
                            StarPlanVideoDetailResponse[] starPlanVideoDetailResponses = response.list;
                            if (starPlanVideoDetailResponses != null && starPlanVideoDetailResponses.length > 0) {
                                ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseArrayListUpdate = new ArrayList<StarPlanVideoDetailResponse> ();
                                for(int i = 0; i < starPlanVideoDetailResponses.length;i++){
                                    StarPlanVideoDetailResponse starPlanVideoDetailResponse = starPlanVideoDetailResponses[i];
                                    starPlanVideoDetailResponse.setViews(0);
                                    starPlanVideoDetailResponseArrayListUpdate.add(starPlanVideoDetailResponse);
                                    StartPlanVideoEntity startPlanVideoEntity = new StartPlanVideoEntity();
                                    startPlanVideoEntity.isAd                   = false;
                                    startPlanVideoEntity.itemType               = 0;
                                    startPlanVideoEntity.data                   = starPlanVideoDetailResponse;
                                    startPlanVideoEntityArrayListTemp.add(startPlanVideoEntity);
                                }
                                //根据当前列表长度插入广告 并根据是否是会员 不同处理
                                int base_position = startPlanVideoEntityArrayListTemp.size() - starPlanVideoDetailResponseArrayListUpdate.size() ;
                                if(UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1){
                                    Logger.LOG(TAG, ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
                                }else{
                                    // Same insert rule as the recommend branch, using the
                                    // load-more ad views rather than the first-page ones.
                                    if (apiMoreTemplateViews != null && !apiMoreTemplateViews.isEmpty()) {
                                        StartPlanVideoEntity videoEntity = new StartPlanVideoEntity();
                                        videoEntity.isAd = true;
                                        videoEntity.itemType = 4;
                                        videoEntity.adView = (View) apiMoreTemplateViews.get(0);
                                        //插入广告该在哪个位置
                                        int adInsertPositon = base_position + MAIN_FEED_VIDEO_RECOMMEND_AD_POSITION - 1;
                                        if ((adInsertPositon) < startPlanVideoEntityArrayListTemp.size()) {
                                            startPlanVideoEntityArrayListTemp.add(adInsertPositon, videoEntity);
                                        } else {
                                            startPlanVideoEntityArrayListTemp.add(videoEntity);
                                        }
                                    }
                                }
                                // The shown list is replaced by the temp list in the handler, not
                                // here.
                                handler.sendEmptyMessage(LOAD_MORE_FOUND_VIDEO_DONE);

                            } else {
                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT_LIST_EMPTY);
                            }
                        } else {
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT_LIST_EMPTY);
                        }
                    }

                    // Maps codes the same way as the recommend load-more branch.
                    @Override
                    public void onRestException(RestException e) {
                        Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
                        switch (e.getCode()) {
                            case 10096:
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                break;
                            case 10094:
                                Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
                                handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                                break;
                            case 10097:
                                Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
                                handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                                break;
                            case 10099:
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
                                handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                                break;
                            case 10098:
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
                                handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                                break;
                            case 10115:
                                Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                                handler.sendEmptyMessage(USER_UN_LOGIN);
                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                break;
                            case 10114:
                                Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                break;
                            default:
                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                break;
                        }
                    }
                });
            }else if((main_part != null) && (main_part.equalsIgnoreCase("xc"))){
                // Same load-more flow for the xc part with the live-list request type.
                HomePageMainFeedVideoLiveListRequest  homePageMainFeedVideoLiveListRequest        = new HomePageMainFeedVideoLiveListRequest.Builder(channelId, imei,mac, "xc",page,count).create();
                restHttpUtil.request(homePageMainFeedVideoLiveListRequest, new ResponseListener<HomePageMainFeedVideoLiveListResponse>() {

                    // Same handling as the other load-more branches, including the ad offset from
                    // base_position.
                    @Override
                    public void onComplete(HomePageMainFeedVideoLiveListResponse response) {
                        if (response != null) {
                            StarPlanVideoDetailResponse[] starPlanVideoDetailResponses = response.list;
                            if (starPlanVideoDetailResponses != null && starPlanVideoDetailResponses.length > 0) {
                                ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseArrayListUpdate = new ArrayList<StarPlanVideoDetailResponse> ();
                                for(int i = 0; i < starPlanVideoDetailResponses.length;i++){
                                    StarPlanVideoDetailResponse starPlanVideoDetailResponse = starPlanVideoDetailResponses[i];
                                    starPlanVideoDetailResponse.setViews(0);
                                    starPlanVideoDetailResponseArrayListUpdate.add(starPlanVideoDetailResponse);
                                    StartPlanVideoEntity startPlanVideoEntity = new StartPlanVideoEntity();
                                    startPlanVideoEntity.isAd                   = false;
                                    startPlanVideoEntity.itemType               = 0;
                                    startPlanVideoEntity.data                   = starPlanVideoDetailResponse;
                                    startPlanVideoEntityArrayListTemp.add(startPlanVideoEntity);
                                }
                                //根据当前列表长度插入广告 并根据是否是会员 不同处理
                                int base_position = startPlanVideoEntityArrayListTemp.size() - starPlanVideoDetailResponseArrayListUpdate.size() ;
                                if(UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1){
                                    Logger.LOG(TAG, ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
                                }else{
                                    // Users who are not VIP get the first load-more ad view placed
                                    // as the 4th row of the new page, or appended if the page is
                                    // shorter.
                                    if (apiMoreTemplateViews != null && !apiMoreTemplateViews.isEmpty()) {
                                        StartPlanVideoEntity videoEntity = new StartPlanVideoEntity();
                                        videoEntity.isAd = true;
                                        videoEntity.itemType = 4;
                                        videoEntity.adView = (View) apiMoreTemplateViews.get(0);
                                        //插入广告该在哪个位置
                                        int adInsertPositon = base_position + MAIN_FEED_VIDEO_RECOMMEND_AD_POSITION - 1;
                                        if ((adInsertPositon) < startPlanVideoEntityArrayListTemp.size()) {
                                            startPlanVideoEntityArrayListTemp.add(adInsertPositon, videoEntity);
                                        } else {
                                            startPlanVideoEntityArrayListTemp.add(videoEntity);
                                        }
                                    }
                                }
                                handler.sendEmptyMessage(LOAD_MORE_FOUND_VIDEO_DONE);

                            } else {
                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT_LIST_EMPTY);

                            }
                        } else {
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT_LIST_EMPTY);

                        }
                    }

                    // Maps codes the same way as the other load-more branches.
                    @Override
                    public void onRestException(RestException e) {
                        Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
                        switch (e.getCode()) {
                            case 10096:
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                break;
                            case 10094:
                                Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
                                handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                                break;
                            case 10097:
                                Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
                                handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                                break;
                            case 10099:
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
                                handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                                break;
                            case 10098:
                                Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
                                handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                                break;
                            case 10115:
                                Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                                handler.sendEmptyMessage(USER_UN_LOGIN);
                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                break;
                            case 10114:
                                Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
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
}
