/*
 * Shows the user's saved news items in a pull-to-refresh list, first from a local preference cache
 * and then from the server, with paging, retry views and un-saving driven by broadcasts. Worker
 * threads make the REST calls or read the cache and report back only by posting message codes to
 * one handler, and doHandlerStuff applies every UI change. Two lists are shared:
 * userEnshrineDataArrayListTemp collects what the threads fetch, and userEnshrineDataArrayList is
 * what the adapter shows, rebuilt from the first on each success. The page counter is raised
 * before a load-more request and lowered again when it fails, and a pull-down refresh saves the
 * page so a failed refresh can put it back. Loading starts from the autoInit argument or from the
 * first init broadcast, and the receiver is unregistered in onDestroy.
 */
package com.ixrivex.android.activity.main.userenshrine;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.UserEnshrineListNewsRequest;
import com.ixrivex.android.apis.UserEnshrineListNewsResponse;
import com.ixrivex.android.apis.UserEnshrineRemoveRequest;
import com.ixrivex.android.apis.UserEnshrineRemoveResponse;
import com.ixrivex.android.apis.bean.UserEnshrineNews;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.api.UsercollectionListSharedPreference;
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

/**
 * Fragment for the news tab of the saved-items screen; its layout, footer and empty view are built
 * in onViewCreated and all later state changes go through doHandlerStuff.
 */
public class UserEnshrineNewActivityFragmentNews extends BaseFragment {

    private static final String TAG = "UserEnshrineNewActivityFragmentNews";

    /**
     * Message codes for failures, grouped by which flow raised them: initial load, load-more or
     * pull-down refresh. The handler treats each group differently: an init failure clears the
     * list and shows the empty view, a load-more failure shows the footer's tap-to-retry row, and
     * a refresh failure keeps the current list and shows a toast or nothing.
     */
    private static final int INIT_NETWORK_ERROR = 1014;
    private static final int LOAD_MORE_NETWORK_ERROR = 1087;
    private static final int ON_REFRESH_NETWORK_ERROR = 1047;
    private static final int LOAD_MORE_NO_RESULT = 1078;
    private static final int INIT_NO_RESULT = 1007;
    private static final int PULL_TO_REFRESH_NO_RESULT = 1077;

    /**
     * Timeout codes. Both server timeout error codes from the REST layer map here, split by flow
     * the same way as the codes above.
     */
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
    private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
    private static final int INIT_TIMEOUT_ERROR = 1089;

    /**
     * The two modes passed to InitMainDataTask; the mode only decides which failure code gets
     * posted, since both modes send the same page-1 request.
     */
    private static final int MODE_INIT_REFRESH = 10;
    private static final int MODE_PULL_DOWN_REFRESH = 11;

    /**
     * Success codes posted by the cache thread, the first-page request and the load-more request.
     */
    private static final int INIT_CACHE_DATA_DONE = 10476;
    private static final int INIT_ENSHRINE_LIST_DATA_DONE = 10477;
    private static final int LOAD_MORE_ENSHRINE_LIST_DATA_DONE = 10478;
    /**
     * Posted when the server reports the user is not logged in; doHandlerStuff has no case for it,
     * so it reaches default and does nothing, and the INIT or PULL_TO_REFRESH no-result code
     * posted right after it drives the UI.
     */
    private static final int USER_UN_LOGIN = 17441;
    /**
     * Results of the un-save request; the handler only logs them, so the list has already lost the
     * item by the time either arrives.
     */
    private static final int INIT_ENSHRINE_REMOVE_DONE = 147505;
    private static final int INIT_ENSHRINE_REMOVE_FAIL = 147506;

    /**
     * Passed as the flags argument to registerReceiver on API 33 and above, where a flag stating
     * export status is required.
     */
    private static final int RECEIVER_NOT_EXPORTED_FLAG = 0x4;

    /**
     * Shared by every worker thread and callback in this class; all UI work is funnelled through
     * it into doHandlerStuff.
     */
    myHandler handler = new myHandler(this);

    /**
     * Holds the fragment through WeakReferenceHandler and forwards each message to doHandlerStuff
     * with the fragment as the receiver.
     */
    private static class myHandler extends WeakReferenceHandler<UserEnshrineNewActivityFragmentNews> {

        public myHandler(UserEnshrineNewActivityFragmentNews reference) {
            super(reference);
        }

        @Override
        public void handleMessage(UserEnshrineNewActivityFragmentNews reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Central state machine for the screen; each case updates the lists, the adapter, the footer,
     * the spinner and the pull mode for one outcome. Every case that ends a request clears
     * onLoadMore, which is what lets a new load-more start from the scroll listener.
     */
    public void doHandlerStuff(Message msg){
        switch (msg.what) {
            // Refresh timed out: the displayed list is untouched, and
            // restoreListAfterFailedRefresh refills the fetch list from it and restores the page
            // saved before the refresh, so a later load-more continues from where the user was.
            case PULL_TO_REFRESH_TIMEOUT_ERROR:
                restoreListAfterFailedRefresh();
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;

                break;
            // Load-more timed out. The page was raised before the request, so lowering it here
            // makes the next attempt ask for the same page; for example page 2 became 3 for the
            // request and goes back to 2.
            case LOAD_MORE_TIMEOUT_ERROR:

                Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");

                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));

                onLoadMore = false;

                // Loading row is hidden and the error row shown; tapping the error row retries
                // through the click listener set in onViewCreated.
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
                break;
            // First load timed out. Pulling is disabled, both lists are emptied and handed to the
            // adapter, so the list shows emptyView with the network-error image and a tap-to-retry
            // text; tapping it runs errorLinearLayout's listener.
            case INIT_TIMEOUT_ERROR:

                Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");

                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

                // The fetch list may already hold part of a page appended by InitMainDataTask;
                // clearing it keeps the next attempt from starting with stale entries.
                if (userEnshrineDataArrayListTemp != null && userEnshrineDataArrayListTemp.size() != 0) {
                    userEnshrineDataArrayListTemp.clear();
                }
                if (userEnshrineDataArrayList != null && userEnshrineDataArrayList.size() != 0) {
                    userEnshrineDataArrayList.clear();
                }

                // Adapter gets the emptied list plus the current sysTime and footer flag, so it
                // redraws with no rows.
                userEnshrineNewActivityFragmentAdapter.setSysTime(sysTime);
                userEnshrineNewActivityFragmentAdapter.setContainFooterView(containFooterView);
                userEnshrineNewActivityFragmentAdapter.setEnshrineItemList(userEnshrineDataArrayList);
                userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();

                // 设置没有数据时的刷新提示view
                pullToRefreshListView.setEmptyView(emptyView);

                // The same network-error image is used for both the timeout and the general
                // network case; only the text differs.
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));

                // Second notify after the empty view is set so the list re-evaluates emptiness
                // with the new view in place.
                userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();

                // Stops the loading spinner started in onViewCreated or by the retry tap, then
                // reveals the list so the empty view becomes visible.
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);

                pullToRefreshListView.setVisibility(View.VISIBLE);

                onLoadMore = false;

                break;
            // First load failed for lack of network, whether found by the checkNet test before
            // sending or reported by the REST layer; same steps as the timeout case with a
            // different message.
            case INIT_NETWORK_ERROR:

                Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");

                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

                if (userEnshrineDataArrayListTemp != null && userEnshrineDataArrayListTemp.size() != 0) {
                    userEnshrineDataArrayListTemp.clear();
                }
                if (userEnshrineDataArrayList != null && userEnshrineDataArrayList.size() != 0) {
                    userEnshrineDataArrayList.clear();
                }

                userEnshrineNewActivityFragmentAdapter.setSysTime(sysTime);
                userEnshrineNewActivityFragmentAdapter.setContainFooterView(containFooterView);
                userEnshrineNewActivityFragmentAdapter.setEnshrineItemList(userEnshrineDataArrayList);
                userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();

                // 设置没有数据时的刷新提示view
                pullToRefreshListView.setEmptyView(emptyView);

                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

                userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();

                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);

                pullToRefreshListView.setVisibility(View.VISIBLE);

                onLoadMore = false;

                break;
            // Load-more failed for lack of network; page is lowered for the same reason as in the
            // timeout case so the retry repeats the failed page.
            case LOAD_MORE_NETWORK_ERROR:

                Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");

                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;

                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);

                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

                break;

            // Pull-down refresh failed for lack of network: the list on screen is kept, the fetch
            // list and page are restored, and a toast explains why nothing changed.
            case ON_REFRESH_NETWORK_ERROR:
                restoreListAfterFailedRefresh();

                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
                onLoadMore = false;

                break;
            // Load-more got no items or a server-side error; the page is lowered and the footer
            // offers another try, so reaching the last page shows the tap-to-load row instead of
            // the spinner.
            case LOAD_MORE_NO_RESULT:

                Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;

                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));

                break;
            // Refresh returned nothing; the current list stays on screen and the fetch list and
            // page are restored from it without any message.
            case PULL_TO_REFRESH_NO_RESULT:
                restoreListAfterFailedRefresh();

                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;

                break;
            // First load returned nothing, or the list became empty after un-saving the last item;
            // the empty view shows the no-collection image and text instead of the network-error
            // one.
            case INIT_NO_RESULT:

                Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");

                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

                if (userEnshrineDataArrayListTemp != null && userEnshrineDataArrayListTemp.size() != 0) {
                    userEnshrineDataArrayListTemp.clear();
                }
                if (userEnshrineDataArrayList != null && userEnshrineDataArrayList.size() != 0) {
                    userEnshrineDataArrayList.clear();
                }

                userEnshrineNewActivityFragmentAdapter.setSysTime(sysTime);
                userEnshrineNewActivityFragmentAdapter.setContainFooterView(containFooterView);
                userEnshrineNewActivityFragmentAdapter.setEnshrineItemList(userEnshrineDataArrayList);
                userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();

                // 设置没有数据时的刷新提示view
                pullToRefreshListView.setEmptyView(emptyView);

                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.ic_no_collection_data);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error_enshrine));

                userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();

                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);

                pullToRefreshListView.setVisibility(View.VISIBLE);

                onLoadMore = false;

                break;
            // First page arrived, or the list changed after an un-save. Pull-to-refresh is enabled
            // from the top only; if the fetch list is empty this defers to INIT_NO_RESULT, so
            // deleting the last item switches to the empty screen.
            case INIT_ENSHRINE_LIST_DATA_DONE:

                Logger.LOG(TAG, ">>>>++++++初始化数据完成>>>>");

                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                if (userEnshrineDataArrayListTemp != null && userEnshrineDataArrayListTemp.size() > 0) {

                    if (userEnshrineDataArrayList != null && userEnshrineDataArrayList.size() > 0) {
                        userEnshrineDataArrayList.clear();
                    }
                    // The displayed list is rebuilt by copying the fetch list item by item, so the
                    // adapter never holds the list the worker threads append to.
                    for (int i = 0; i < userEnshrineDataArrayListTemp.size(); i++) {
                        userEnshrineDataArrayList.add(userEnshrineDataArrayListTemp.get(i));
                    }

                    // Footer rule: with 7 or more items the load-more footer is added once,
                    // guarded by containFooterView so it is not added twice; with 6 or fewer it is
                    // removed, so a short list shows no load-more row.
                    if (userEnshrineDataArrayList != null && userEnshrineDataArrayList.size() > 6) {
                        //如果数据大于六条，添加加载更多View，否则，remove加载更多view
                        if (!containFooterView) {
                            listView.addFooterView(footerView);
                            containFooterView = true;
                        }
                    } else {
                        listView.removeFooterView(footerView);
                        containFooterView = false;
                    }

                    userEnshrineNewActivityFragmentAdapter.setSysTime(sysTime);
                    userEnshrineNewActivityFragmentAdapter.setContainFooterView(containFooterView);
                    userEnshrineNewActivityFragmentAdapter.setEnshrineItemList(userEnshrineDataArrayList);
                    userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();

                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);

                    pullToRefreshListView.setVisibility(View.VISIBLE);

                    pullToRefreshListView.onRefreshComplete();

                    onLoadMore = false;

                } else {
                    handler.sendEmptyMessage(INIT_NO_RESULT);
                }

                break;
            // Next page arrived: the fetch list already holds the old items plus the new page, so
            // the displayed list is rebuilt from it in full. The footer is not touched here; it
            // stays as the first page left it.
            case LOAD_MORE_ENSHRINE_LIST_DATA_DONE:

                Logger.LOG(TAG, ">>>>++++++加载更多视频数据完成>>>>");

                if (userEnshrineDataArrayList != null && userEnshrineDataArrayList.size() > 0) {
                    userEnshrineDataArrayList.clear();
                }
                for (int i = 0; i < userEnshrineDataArrayListTemp.size(); i++) {
                    userEnshrineDataArrayList.add(userEnshrineDataArrayListTemp.get(i));
                }

                userEnshrineNewActivityFragmentAdapter.setSysTime(sysTime);
                userEnshrineNewActivityFragmentAdapter.setEnshrineItemList(userEnshrineDataArrayList);
                userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();

                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);

                pullToRefreshListView.setVisibility(View.VISIBLE);

                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;

                break;
            // Un-save result is only logged; the item was already removed from the list when the
            // broadcast arrived.
            case INIT_ENSHRINE_REMOVE_DONE:

                Logger.LOG(TAG, ">>>>++++++取消收藏完成>>>>");

                break;
            case INIT_ENSHRINE_REMOVE_FAIL:

                Logger.LOG(TAG, ">>>>++++++取消收藏失败>>>>");

                break;

            // Cache read finished. The bundle carries a flag saying the cache had items and the
            // cached list itself.
            case INIT_CACHE_DATA_DONE:

                Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
                Bundle bundle = msg.getData();

                boolean cacheDataFinish = bundle.getBoolean("cacheDataFinish");
                // This local shares the field's name, so within this case the name means the list
                // read from the bundle, and it is only copied into the displayed list.
                ArrayList<UserEnshrineNews> userEnshrineDataArrayListTemp = bundle.getParcelableArrayList("userEnshrineDataArrayListTemp");


                // Cached items exist: show them at once with the same footer rule as a network
                // load, then, if online, scroll to the top and start the library's refreshing
                // state 100 ms later.
                if (cacheDataFinish) {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");

                    if (userEnshrineDataArrayList != null && userEnshrineDataArrayList.size() > 0) {
                        userEnshrineDataArrayList.clear();
                    }

                    for (int i = 0; i < userEnshrineDataArrayListTemp.size(); i++) {
                        userEnshrineDataArrayList.add(userEnshrineDataArrayListTemp.get(i));
                    }

                    if (userEnshrineDataArrayList != null && userEnshrineDataArrayList.size() > 6) {
                        //如果数据大于六条，添加加载更多View，否则，remove加载更多view
                        if (!containFooterView) {
                            listView.addFooterView(footerView);
                            containFooterView = true;
                        }
                    } else {
                        listView.removeFooterView(footerView);
                        containFooterView = false;
                    }

                    userEnshrineNewActivityFragmentAdapter.setSysTime(sysTime);
                    userEnshrineNewActivityFragmentAdapter.setContainFooterView(containFooterView);
                    userEnshrineNewActivityFragmentAdapter.setEnshrineItemList(userEnshrineDataArrayList);
                    userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();

                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);

                    pullToRefreshListView.setVisibility(View.VISIBLE);

                    pullToRefreshListView.onRefreshComplete();
                    // Pull mode is enabled only when online, so with cached data and no network
                    // the list shows the cache but stays in DISABLED mode.
                    if (IdolUtil.checkNet(context)) {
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
                    // Empty cache: go straight to a page-1 network load when online, otherwise
                    // show the init network-error screen.
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");

                    if (IdolUtil.checkNet(context)) {

                        if (userEnshrineDataArrayListTemp != null && userEnshrineDataArrayListTemp.size() > 0) {
                            userEnshrineDataArrayListTemp.clear();
                        }

                        // Page reset to 1 because a fresh load always starts from the first page.
                        page = 1;
                        currentMode = MODE_INIT_REFRESH;
                        startInitMainDataTask(currentMode);

                    } else {
                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                    }
                }

                // Cleared for both cache outcomes so scrolling can trigger load-more.
                onLoadMore = false;

                break;
            default:
                break;
        }
    }

    /**
     * Set from getActivity() in onViewCreated and read by the worker threads and the receiver;
     * code run before that point would see null.
     */
    private Context context;
    private float density;
    private int deviceWidth;
    private int deviceHeight;

    private ImageManager imageManager;
    private RestHttpUtil restHttpUtil;

    /**
     * View references filled in onViewCreated; listView is the inner ListView of
     * pullToRefreshListView and holds the adapter and footer.
     */
    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    private ImageView refreshImageView;

    /**
     * Shown by the list when the adapter is empty; its image and text are set per failure case,
     * and errorLinearLayout inside it is the tap-to-retry area.
     */
    private View emptyView;
    private TextView emptyTextView;
    private ImageView emptyImageView;
    private LinearLayout errorLinearLayout;

    /**
     * Load-more footer, attached only while the list has more than 6 items. It has two rows: a
     * loading row and an error row; exactly one is meant to be visible at a time.
     */
    private View footerView;
    private RelativeLayout loadMoreRelativeLayout;
    private LinearLayout loadMoreLinearLayout;
    private ProgressBar loadMoreProgressBar;
    private TextView loadMoreTextView;
    private LinearLayout loadMoreErrorTipLinearLayout;
    private TextView loadMoreErrorTipTextView;

    /**
     * Mode of the latest page-1 load; set before each startInitMainDataTask call.
     */
    private int currentMode = MODE_INIT_REFRESH;
    /**
     * List the adapter shows; only the handler writes to it, always by clearing and copying from
     * the fetch list.
     */
    private ArrayList<UserEnshrineNews> userEnshrineDataArrayList = new ArrayList<>();
    /**
     * Fetch list the worker threads and the receiver write to; it accumulates page 1 plus every
     * loaded page and is the source for each rebuild of the displayed list.
     */
    private ArrayList<UserEnshrineNews> userEnshrineDataArrayListTemp = new ArrayList<>();
    private UserEnshrineNewActivityFragmentNewsAdapter userEnshrineNewActivityFragmentAdapter;
    private MainPageReceiver mainPageReceiver;

    /**
     * Read from the fragment arguments with default false; when true, the cache load starts as
     * soon as the view is created.
     */
    private boolean autoInit;
    /**
     * Guards the init broadcast so the cache load runs at most once per fragment instance through
     * that path.
     */
    private boolean hasInit;

    /**
     * True from the start of a load-more until the handler receives its outcome; checked by the
     * scroll listener to avoid parallel page requests.
     */
    private boolean onLoadMore = false;
    /**
     * Tracks whether footerView is attached, since addFooterView does not check for duplicates.
     */
    private boolean containFooterView = false;

    /**
     * Page last requested; 1-based. Load-more raises it before sending and failures lower it back.
     */
    private int page = 1;
    /**
     * Page size sent with every list request.
     */
    private int count = 10;
    /**
     * Page saved at the start of a pull-down refresh, restored if the refresh fails or returns
     * nothing; for example with page 3 a failed refresh sets page back to 3 instead of leaving it
     * at 1.
     */
    private int pageBeforeRefresh = 1;


    /**
     * Server time from the last list response or from the cache; handed to the adapter with each
     * list update.
     */
    private String sysTime;

    public UserEnshrineNewActivityFragmentNews() {
    }

    public static UserEnshrineNewActivityFragmentNews newInstance() {
        return new UserEnshrineNewActivityFragmentNews();
    }

    /**
     * Args may carry the boolean "autoInit" read in onViewCreated.
     */
    public static UserEnshrineNewActivityFragmentNews newInstance(Bundle args) {
        UserEnshrineNewActivityFragmentNews fragment = new UserEnshrineNewActivityFragmentNews();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 将一个fragment的布局inflate进来
     * @param inflater inflater
     * @param container container
     * @param savedInstanceState savedInstanceState
     * @return view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Only inflates the layout; all setup happens in onViewCreated once the view exists.
        View rootView = inflater.inflate(R.layout.activity_my_collection_new_fragment_news, container, false);
        return rootView;
    }

    /**
     * 初始化控件
     * @param view rootView
     * @param savedInstanceState bundle
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The activity is stored as context because the worker threads and the receiver need it
        // after this method returns.
        context = getActivity();

        DisplayMetrics displaysMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaysMetrics);
        density = displaysMetrics.density;

        deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        imageManager = IdolApplication.getImageLoader();


        // Missing arguments leave autoInit false, so loading waits for the init broadcast.
        if (getArguments() != null) {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments != null>>>>>>");

            autoInit = getArguments().getBoolean("autoInit");

            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++autoInit ==" + autoInit);
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments == null>>>>>>");
        }

        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);

        restHttpUtil = RestHttpUtil.getInstance(context);

        // Spinner runs and the list stays invisible until the handler reports the first outcome
        // and reverses both.
        Animation refreshAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        LinearInterpolator lin = new LinearInterpolator();
        refreshAnimation.setInterpolator(lin);
        refreshImageView.startAnimation(refreshAnimation);
        refreshImageView.setVisibility(View.VISIBLE);

        pullToRefreshListView.setVisibility(View.INVISIBLE);

        // Inflated without a parent; it is attached later through setEmptyView in the init failure
        // cases.
        emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);

        // Inflated here but added to the list only when a load brings more than 6 items.
        footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
        loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
        loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
        loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
        loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
        loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
        loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);


        loadMoreProgressBar.setVisibility(View.GONE);
        loadMoreTextView.setText("正在载入...");

        // Retry on the footer's error row; it acts only when the error row is showing, so taps
        // while loading are ignored.
        loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");

                if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE
                        && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);


                    // Online: swap to the loading row and request the next page right away.
                    if (IdolUtil.checkNet(context)) {
                        onLoadMore = false;
                        loadMoreLinearLayout.setVisibility(View.VISIBLE);
                        loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

                        if (!onLoadMore) {
                            Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");

                            startLoadMoreMainDataTask();
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
                        }
                    } else {
                        onLoadMore = false;

                        // Offline: the loading row stays visible for 480 ms before the error row
                        // returns, giving visible feedback that the tap was handled.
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

        // Retry on the empty view after a failed first load: restarts the spinner, hides the list
        // and runs a page-1 load, or reposts the network error when offline.
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation refreshAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                LinearInterpolator lin = new LinearInterpolator();
                refreshAnimation.setInterpolator(lin);
                refreshImageView.startAnimation(refreshAnimation);
                refreshImageView.setVisibility(View.VISIBLE);

                pullToRefreshListView.setVisibility(View.INVISIBLE);

                if (IdolUtil.checkNet(context)) {
                    if (userEnshrineDataArrayListTemp != null && userEnshrineDataArrayListTemp.size() > 0) {
                        userEnshrineDataArrayListTemp.clear();
                    }

                    page = 1;
                    onLoadMore = false;
                    currentMode = MODE_INIT_REFRESH;
                    startInitMainDataTask(currentMode);
                } else {
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }
            }
        });

        // No divider, transparent cache hint and a transparent selector, so rows draw only what
        // the adapter gives them.
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));

        // Adapter starts with the displayed list, which is empty at this point.
        userEnshrineNewActivityFragmentAdapter = new UserEnshrineNewActivityFragmentNewsAdapter(context, userEnshrineDataArrayList);
        listView.setAdapter(userEnshrineNewActivityFragmentAdapter);
        // Scroll listener drives lazy loading: the adapter is told when the list is busy
        // scrolling, and reaching the last position while idle starts load-more.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch(scrollState){

                    // On idle the adapter is told it may load images again and is refreshed so
                    // visible rows catch up.
                    case SCROLL_STATE_IDLE:
                        userEnshrineNewActivityFragmentAdapter.setBusy(false);
                        userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();
                        //判断是否滚动到最底部
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {

                            // Last visible position equals getCount() - 1 when the final row,
                            // counting the footer if attached, is on screen; the check happens
                            // only at idle so a fling does not fire repeated requests.
                            if (!onLoadMore) {
                                Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");

                                if (IdolUtil.checkNet(context)) {
                                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

                                    startLoadMoreMainDataTask();
                                } else {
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
                    // Touch and fling both mark the adapter busy until the next idle state.
                    case SCROLL_STATE_TOUCH_SCROLL:
                        userEnshrineNewActivityFragmentAdapter.setBusy(true);
                        break;
                    case SCROLL_STATE_FLING:
                        userEnshrineNewActivityFragmentAdapter.setBusy(true);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Pulling stays off until a load succeeds; the handler sets PULL_FROM_START on success or
        // cached data.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Pull-down refresh keeps the current list visible while page 1 is fetched again into a
        // cleared fetch list.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
                // Saved before page is reset so restoreListAfterFailedRefresh can undo it.
                pageBeforeRefresh = page;

                if (IdolUtil.checkNet(context)) {
                    if (userEnshrineDataArrayListTemp != null && userEnshrineDataArrayListTemp.size() > 0) {
                        userEnshrineDataArrayListTemp.clear();
                    }
                    page = 1;
                    onLoadMore = false;
                    currentMode = MODE_PULL_DOWN_REFRESH;
                    startInitMainDataTask(currentMode);
                } else {
                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                }
            }
            // Pull from the end; none of the modes this class sets enable it, so paging normally
            // comes from the scroll listener and the footer.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");

                if (IdolUtil.checkNet(context)) {
                    startLoadMoreMainDataTask();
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

        // Receiver listens for the init signal and for un-save confirmations from elsewhere in the
        // app.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("user_enshrine_new_news_init");
        intentFilter.addAction("idol_user_main_unenshrine_confirm");
        mainPageReceiver = new MainPageReceiver();
        // API 33 and later take the not-exported flag; older versions restrict senders with a
        // permission string instead.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(mainPageReceiver, intentFilter, RECEIVER_NOT_EXPORTED_FLAG);
        } else {
            context.registerReceiver(mainPageReceiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }

        // With autoInit the cache load starts now; without it, the first
        // "user_enshrine_new_news_init" broadcast starts it.
        if (autoInit) {
            Logger.LOG(TAG, ">>>>>>++++++autoInit>>>>>>");
            startInitcacheDataTask();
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

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering a receiver that is not registered throws, so the call is wrapped and the
        // error only printed.
        try {
            if (mainPageReceiver != null) {
                context.unregisterReceiver(mainPageReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reads the cached list and sysTime on a background thread and posts INIT_CACHE_DATA_DONE with
     * both results in a bundle; the handler then decides between showing the cache and going to
     * the network.
     */
    public void startInitcacheDataTask() {
        Logger.LOG(TAG, ">>>>>>++++++startInitcacheDataTask>>>>>>");

        // 在后台线程读取缓存数据
        Thread startInitcacheDataTaskThread = new Thread(new Runnable() {
            @Override
            public void run() {

                ArrayList<UserEnshrineNews> userEnshrineDataArrayListCache = new ArrayList<UserEnshrineNews>();
                final boolean[] cacheDataFinish = new boolean[1];

                userEnshrineDataArrayListCache = UsercollectionListSharedPreference.getInstance().getUserEnshrineNewsList(context);
                // sysTime is written from this thread before the message is posted, so the handler
                // sees the cached value when it reads the field.
                sysTime = UsercollectionListSharedPreference.getInstance().getUserEnshrineNewssysTime(context);

                // A null or empty cache sets the flag false, which makes the handler request page
                // 1 from the server.
                if (userEnshrineDataArrayListCache != null && userEnshrineDataArrayListCache.size() > 0) {

                    Logger.LOG(TAG, ">>>>>>>===userEnshrineDataArrayListTemp ==" + userEnshrineDataArrayListCache);

                    cacheDataFinish[0] = true;
                } else {
                    Logger.LOG(TAG, ">>>>>>>===userEnshrineDataArrayListTemp ==null>>>>>>");

                    cacheDataFinish[0] = false;
                }

                // The list travels inside the message bundle as a parcelable array list rather
                // than through a field.
                Message msg = Message.obtain();
                msg.what = INIT_CACHE_DATA_DONE;

                Bundle bundle = new Bundle();

                bundle.putBoolean("cacheDataFinish", cacheDataFinish[0]);
                bundle.putParcelableArrayList("userEnshrineDataArrayListTemp", userEnshrineDataArrayListCache);

                msg.setData(bundle);

                handler.sendMessage(msg);
            }
        });
        startInitcacheDataTaskThread.start();
    }

    /**
     * Starts a page-1 request on a new thread; the caller must reset page and clear the fetch list
     * first, as every caller here does.
     */
    public void startInitMainDataTask(int mode) {
        Logger.LOG(TAG, ">>>>++++++startInitMainDataTask>>>>>>>>>>>>>");

        InitMainDataTask initMainDataTask = new InitMainDataTask(mode);
        initMainDataTask.start();
    }

    /**
     * Sets onLoadMore before the thread starts so a second idle scroll event cannot launch another
     * request in between.
     */
    public void startLoadMoreMainDataTask() {
        Logger.LOG(TAG, ">>>>++++++startLoadMoreMainDataTask>>>>>>>>>>>>>");

        onLoadMore = true;
        LoadMoreMainDataTask loadMoreMainDataTask = new LoadMoreMainDataTask();
        loadMoreMainDataTask.start();
    }

    /**
     * Undo for a failed or empty refresh: the fetch list becomes a copy of what is on screen
     * again, and page returns to its value before the refresh.
     */
    private void restoreListAfterFailedRefresh() {
        userEnshrineDataArrayListTemp.clear();
        userEnshrineDataArrayListTemp.addAll(userEnshrineDataArrayList);
        page = pageBeforeRefresh;
    }

    /**
     * Sends the un-save request for one id on a new thread; the outcome only reaches the handler
     * as a log message.
     */
    public void startInitUserEnshrineRemoveDataTask(String _id) {
        Logger.LOG(TAG, ">>>>>>++++++startInitUserEnshrineRemoveDataTask>>>>>>>>>>>>>");

        InitUserEnshrineRemoveDataTask initUserEnshrineRemoveDataTask = new InitUserEnshrineRemoveDataTask(_id);
        initUserEnshrineRemoveDataTask.start();
    }

    /**
     * Handles app broadcasts; it is registered with the activity context in onViewCreated.
     */
    class MainPageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Init signal: starts the cache load only the first time, using hasInit.
            if(intent.getAction().equals("user_enshrine_new_news_init")) {

                Logger.LOG(TAG, ">>>>>>>++++++++MainPageReceiver - user_enshrine_new_news_init>>>>>>>");

                if (!hasInit) {
                    hasInit = true;

                    startInitcacheDataTask();
                }
            } else if (intent.getAction().equals("idol_user_main_unenshrine_confirm")) {
                Logger.LOG(TAG, ">>>>>>>++++++++MainPageReceiver - idol_user_main_unenshrine_confirm>>>>>>>");

                Bundle bundleExtra = intent.getExtras();

                // Without extras the confirmation is ignored.
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");

                    int type = bundleExtra.getInt("type");
                    String _id = bundleExtra.getString("_id");

                    Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
                    Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);

                    // 2 为新闻类型的收藏
                    if (type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++type == MyCollectionDeleteNewDialog.TYPE_NEWS ==");

                        // Type 2 is treated as a news item. The server request is sent and the
                        // item is removed from the local list at once, without waiting for the
                        // result.
                        startInitUserEnshrineRemoveDataTask(_id);

                        if (userEnshrineDataArrayListTemp != null && userEnshrineDataArrayListTemp.size() > 0) {
                            for (int i = 0; i < userEnshrineDataArrayListTemp.size(); i++) {
                                UserEnshrineNews userEnshrineHuati = userEnshrineDataArrayListTemp.get(i);
                                // Items with a null, empty or literal "null" id are skipped; ids
                                // are compared without regard to case, and only the first match is
                                // removed because of the break.
                                if (userEnshrineHuati != null && userEnshrineHuati.getNews() != null
                                        && userEnshrineHuati.getNews().get_id() != null
                                        && !userEnshrineHuati.getNews().get_id().equalsIgnoreCase("")
                                        && !userEnshrineHuati.getNews().get_id().equalsIgnoreCase("null")) {
                                    if (userEnshrineHuati.getNews().get_id().equalsIgnoreCase(_id)) {
                                        Logger.LOG(TAG, ">>>>>>++++++++++++userEnshrineHuati News==" + userEnshrineHuati);
                                        userEnshrineDataArrayListTemp.remove(i);
                                        break;
                                    }
                                }
                            }
                        }

                        // Rebuilds the displayed list from the fetch list; if that was the last
                        // item the handler moves on to the empty screen.
                        handler.sendEmptyMessage(INIT_ENSHRINE_LIST_DATA_DONE);

                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
                }
            }
        }
    }

    /**
     * Thread that requests page 1 with the current page and count values and turns the response or
     * error into one handler message chosen by mode.
     */
    class InitMainDataTask extends Thread {

        private int mode;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public InitMainDataTask(int mode) {
            this.mode = mode;
        }

        /**
         * The device values are read and logged only; the request is built from page and count
         * alone.
         */
        @Override
        public void run() {
            super.run();

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

            UserEnshrineListNewsRequest userEnshrineListNewsRequest = new UserEnshrineListNewsRequest.Builder(1, page, count).create();

            restHttpUtil.request(userEnshrineListNewsRequest, new ResponseListener<UserEnshrineListNewsResponse>() {
                @Override
                public void onComplete(final UserEnshrineListNewsResponse response) {

                    UserEnshrineNews[] userEnshrineDataArray = null;

                    // A non-null response updates sysTime; a null response leaves the cache and
                    // sysTime alone and is treated as no result.
                    if (response != null) {
                        userEnshrineDataArray = response.list;
                        sysTime = response.sys_time;

                        // Local copy for the preference cache, kept apart from the fetch field the
                        // handler copies from.
                        ArrayList<UserEnshrineNews> userEnshrineDataArrayListTemp = new ArrayList<>();

                        if (userEnshrineDataArray != null && userEnshrineDataArray.length > 0) {
                            for (int i = 0; i < userEnshrineDataArray.length; i++) {
                                Logger.LOG(TAG, ">>>>>>++++++userEnshrineDataItem ==" + userEnshrineDataArray[i]);

                                userEnshrineDataArrayListTemp.add(userEnshrineDataArray[i]);

                                // Items are also appended to the fetch field, which the caller
                                // cleared before starting, so after this loop it holds exactly
                                // page 1.
                                UserEnshrineNewActivityFragmentNews.this.userEnshrineDataArrayListTemp.add(userEnshrineDataArray[i]);
                            }

                            // A successful page replaces the cached list and time, so the next
                            // cache load shows this page.
                            UsercollectionListSharedPreference.getInstance().setUserEnshrineNewsList(context, userEnshrineDataArrayListTemp);
                            UsercollectionListSharedPreference.getInstance().setUserEnshrineNewssysTime(context, sysTime);

                            handler.sendEmptyMessage(INIT_ENSHRINE_LIST_DATA_DONE);
                        } else {
                            UsercollectionListSharedPreference.getInstance().setUserEnshrineNewsList(context, userEnshrineDataArrayListTemp);
                            UsercollectionListSharedPreference.getInstance().setUserEnshrineNewssysTime(context, sysTime);

                            switch (mode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                    break;
                            }
                        }
                    } else {
                        // Null response: the same no-result codes as an empty list, chosen by
                        // mode.
                        switch (mode) {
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
                    Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());

                    int errCode = e.getCode();

                    // Error codes map to three outcomes: 10094 and 10097 to network error, 10098
                    // and 10099 to timeout, and 10096, 10114 and any other code to no result;
                    // 10115 also posts USER_UN_LOGIN first.
                    switch (errCode) {
                        case 10094:
                            Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");

                            switch (mode) {
                                case MODE_INIT_REFRESH:
                                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                    break;
                                case MODE_PULL_DOWN_REFRESH:
                                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                    break;
                            }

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
                            }

                            break;
                        case 10114:
                            Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
                            // For a refresh this means the list on screen stays and the page is
                            // restored.
                            handler.sendEmptyMessage(mode == MODE_INIT_REFRESH ? INIT_NO_RESULT : PULL_TO_REFRESH_NO_RESULT);
                            break;
                        case 10115:
                            Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");

                            // Both messages are queued in this order, so the no-result case runs
                            // after USER_UN_LOGIN.
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            handler.sendEmptyMessage(mode == MODE_INIT_REFRESH ? INIT_NO_RESULT : PULL_TO_REFRESH_NO_RESULT);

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
                            }

                            break;
                    }
                }
            });
        }
    }

    /**
     * Thread that requests the next page and appends it to the fetch list; failure codes lower the
     * page back in the handler.
     */
    class LoadMoreMainDataTask extends Thread {

        public LoadMoreMainDataTask() {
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

            // Raised before the request, so a successful load leaves page pointing at the page
            // just shown, while every failure message undoes this in the handler.
            page += 1;

            UserEnshrineListNewsRequest userEnshrineListNewsRequest = new UserEnshrineListNewsRequest.Builder(1, page, count).create();

            restHttpUtil.request(userEnshrineListNewsRequest, new ResponseListener<UserEnshrineListNewsResponse>() {
                @Override
                public void onComplete(final UserEnshrineListNewsResponse response) {

                    UserEnshrineNews[] userEnshrineDataArray = null;

                    if (response != null) {

                        userEnshrineDataArray = response.list;

                        // An empty list means there is no further page; the handler then lowers
                        // the page and shows the tap-to-load row.
                        if (userEnshrineDataArray != null && userEnshrineDataArray.length > 0) {

                            ArrayList<UserEnshrineNews> userEnshrineDataArrayListAppend = new ArrayList<>();

                            for (int i = 0; i < userEnshrineDataArray.length; i++) {

                                Logger.LOG(TAG, ">>>>>>++++++userEnshrineDataItem ==" + userEnshrineDataArray[i]);

                                userEnshrineDataArrayListAppend.add(userEnshrineDataArray[i]);

                                // Appended after the items already fetched; the handler copies the
                                // whole fetch list to the screen, so the order is page 1 first and
                                // the newest page last.
                                userEnshrineDataArrayListTemp.add(userEnshrineDataArray[i]);
                            }

                            // sysTime and the preference cache are not updated by load-more; the
                            // cache keeps only the first page.
                            handler.sendEmptyMessage(LOAD_MORE_ENSHRINE_LIST_DATA_DONE);

                        } else {
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                        }
                    } else {
                        handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());

                    int errCode = e.getCode();

                    // Same code mapping as the first-page task, but each outcome uses a load-more
                    // code, and all load-more failures except the codes skipped by default lower
                    // the page.
                    switch (errCode) {
                        case 10094:
                            Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");

                            handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);

                            break;
                        case 10096:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");

                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);

                            break;
                        case 10097:
                            Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");

                            handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);

                            break;
                        case 10114:
                            Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                            break;
                        case 10115:
                            Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");

                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);

                            break;
                        case 10098:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");

                            handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);

                            break;
                        case 10099:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");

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
     * Thread that asks the server to remove one saved item by id; a response with ok equal to "1"
     * in any case counts as success.
     */
    class InitUserEnshrineRemoveDataTask extends Thread {

        private String objid;

        public String getObjid() {
            return objid;
        }

        public void setObjid(String objid) {
            this.objid = objid;
        }

        public InitUserEnshrineRemoveDataTask(String objid) {
            this.objid = objid;
        }

        @Override
        public void run() {
            super.run();

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>imei ==" + imei);
            Logger.LOG(TAG, ">>>>>mac ==" + mac);
            Logger.LOG(TAG, ">>>>>objid ==" + objid);

            // The request carries only the id given by the receiver's broadcast.
            UserEnshrineRemoveRequest userEnshrineRemoveRequest = new UserEnshrineRemoveRequest.Builder(objid).create();

            restHttpUtil.request(userEnshrineRemoveRequest, new ResponseListener<UserEnshrineRemoveResponse>() {
                @Override
                public void onComplete(final UserEnshrineRemoveResponse response) {

                    // A null response, a missing ok field or any other value all post the failure
                    // code.
                    if (response != null && response.ok != null && response.ok.equalsIgnoreCase("1")) {
                        Logger.LOG(TAG, ">>>>>>UserEnshrineRemoveResponse != null");

                        handler.sendEmptyMessage(INIT_ENSHRINE_REMOVE_DONE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>UserEnshrineRemoveResponse == null");

                        handler.sendEmptyMessage(INIT_ENSHRINE_REMOVE_FAIL);
                    }

                }

                // REST errors of any code are reported the same way as a failed response.
                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>onRestException ==" + e.toString());

                    handler.sendEmptyMessage(INIT_ENSHRINE_REMOVE_FAIL);
                }
            });
        }
    }

}
