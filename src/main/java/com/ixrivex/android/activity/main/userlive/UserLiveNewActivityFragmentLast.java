/*
 * Shows a paged list of IdolLive rows in a pull-to-refresh list, filled first from a local cache
 * and then from the server. Threads do the loading: the cache reader, InitMainDataTask for page 1,
 * LoadMoreMainDataTask for later pages and InitUserLiveRemoveDataTask for deletes. None of them
 * touch views; each posts a what-code to the handler, and doHandlerStuff copies
 * idolLiveDataArrayListTemp into idolLiveDataArrayList, sets the footer, spinner and empty view,
 * and clears onLoadMore. Loading starts in onViewCreated when the autoInit argument is true, or on
 * the first init broadcast; a delete broadcast removes one row locally while a request deletes it
 * on the server. All tasks share page and the temp list: a first load or pull-down sets page to 1,
 * each load-more increments it before requesting, and each load-more failure decrements it again.
 */
package com.ixrivex.android.activity.main.userlive;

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
import com.ixrivex.android.apis.HomePageMainFeedVideoLiveUserListRequest;
import com.ixrivex.android.apis.HomePageMainFeedVideoLiveUserListResponse;
import com.ixrivex.android.apis.IdolUserLiveDeleteRequest;
import com.ixrivex.android.apis.IdolUserLiveDeleteResponse;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserLiveListParamSharedPreference;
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

public class UserLiveNewActivityFragmentLast extends BaseFragment {


    private static final String TAG = "UserLiveNewActivityFragmentLast";

    /**
     * What-codes for successful loads, posted by the cache reader, InitMainDataTask and
     * LoadMoreMainDataTask and read in doHandlerStuff. Every what-code in this class shares that
     * one switch, so each value must stay distinct from all the others, including the failure and
     * delete codes below.
     */
    private static final int INIT_LIST_DATA_DONE = 10472 + 5;

    private static final int LOAD_MORE_LIST_DATA_DONE = 10472 + 6;

    private static final int INIT_CACHE_DATA_DONE = 10472 + 4;


    /**
     * The INIT_* failure codes empty both lists, install emptyView with a failure-specific image
     * and text, and disable pulling. The user can then only recover by tapping errorLinearLayout,
     * which starts a new first load from page 1.
     */
    private static final int INIT_NO_RESULT = 1000 + 7;//初始化时，获取数据返回空
    private static final int INIT_NETWORK_ERROR = 1000 + 14;//初始化时，网络错误
    private static final int INIT_TIMEOUT_ERROR = 1000 + 89;//初始化时，请求超时

    /**
     * Pull-down failure codes leave the rows already on screen untouched. Their handlers only end
     * the refresh animation and, for the network and timeout cases, show a toast, so a failed
     * pull-down never empties the list.
     */
    private static final int PULL_TO_REFRESH_NO_RESULT = 1000 + 77;
    private static final int ON_REFRESH_NETWORK_ERROR = 1000 + 47;
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1000 + 68;

    /**
     * Load-more failure codes each roll page back by one and swap the footer's spinner row for the
     * tap-to-retry row. The next attempt therefore asks for the same page again, not the one after
     * it.
     */
    private static final int LOAD_MORE_NO_RESULT = 1000 + 78;
    private static final int LOAD_MORE_NETWORK_ERROR = 1000 + 87;
    private static final int LOAD_MORE_TIMEOUT_ERROR = 1000 + 69;


    /**
     * Outcome of the server delete request. Its handlers only log, because the receiver removes
     * the row from the local list at once, whatever the server later answers.
     */
    private static final int INIT_VIDEO_LIVE_REMOVE_DONE = 104756 + 15;
    private static final int INIT_VIDEO_LIVE_REMOVE_FAIL = 104756 + 22;

    /**
     * Posted by both list tasks when a request fails with code 10115.
     */
    private static final int USER_UN_LOGIN = 17441;

    /**
     * Modes handed to InitMainDataTask so one response handler can pick between the INIT_* codes,
     * which replace the screen, and the pull-down codes, which keep the rows. An empty row list
     * from the server maps to INIT_NO_RESULT in both modes.
     */
    private static final int MODE_INIT_REFRESH = 10;

    private static final int MODE_PULL_DOWN_REFRESH = 11;

    /**
     * Set just before each startInitMainDataTask call, which copies it into the task. It records
     * which kind of page-1 reload started last.
     */
    private int currentMode = MODE_INIT_REFRESH;//当前模式，默认是初始化模式

    /**
     * Spinning placeholder shown while the first load runs. The success and INIT_* handlers stop
     * its animation, hide it and show pullToRefreshListView in its place.
     */
    private ImageView refreshImageView;

    /**
     * Clickable area inside emptyView. Tapping it starts a first load from page 1, or reposts the
     * network error when offline.
     */
    private LinearLayout errorLinearLayout;

    /**
     * Load-more row, inflated once. It is attached to listView only while more than six rows are
     * shown, and containFooterView tracks whether it is attached.
     */
    private View footerView;

    private ProgressBar loadMoreProgressBar;

    private TextView loadMoreTextView;

    /**
     * Text of the footer's retry row. The failure handlers set it to either the tap-to-load-more
     * text or the network-error text.
     */
    private TextView loadMoreErrorTipTextView;

    private LinearLayout loadMoreLinearLayout;

    /**
     * Retry row inside the footer. It and loadMoreLinearLayout are always switched to opposite
     * visibility, and the retry click handler acts only while this row is visible.
     */
    private LinearLayout loadMoreErrorTipLinearLayout;

    private RelativeLayout loadMoreRelativeLayout;

    /**
     * Read from the "autoInit" argument. When true, onViewCreated loads the cache at once instead
     * of waiting for the init broadcast.
     */
    private boolean autoInit;

    /**
     * Set by the first init broadcast, so later init broadcasts don't start another cache load.
     */
    private boolean hasInit;

    private PullToRefreshListView pullToRefreshListView;

    /**
     * Shared request helper, obtained in onViewCreated. All three request threads pass their
     * request and listener to it.
     */
    private RestHttpUtil restHttpUtil;

    private Context context;

    /**
     * Error layout inflated without a parent. The INIT_* failure handlers install it as the list's
     * empty view and then set its image and text for the specific failure.
     */
    private View emptyView;

    private TextView emptyTextView;

    private ImageView emptyImageView;

    private float density;

    private int deviceWidth;
    private int deviceHeight;


    private ImageManager imageManager;

    /**
     * Inner ListView of pullToRefreshListView. The adapter, the footer and the scroll listener are
     * attached to it directly.
     */
    private ListView listView;

    private UserLiveNewActivityFragmentLastAdapter userLiveNewActivityFragmentLastAdapter;

    /**
     * Rows the adapter shows. Only doHandlerStuff changes this list: it clears it, copies
     * idolLiveDataArrayListTemp in, and hands it to the adapter again before each redraw.
     */
    private ArrayList<IdolLive> idolLiveDataArrayList = new ArrayList<IdolLive>();

    /**
     * Every row fetched since the last page-1 load, in page order. InitMainDataTask clears and
     * refills it, LoadMoreMainDataTask appends to it, and the delete broadcast removes from it.
     * Example: page 1 returns 10 rows and page 2 returns 4, so it holds 14, and
     * LOAD_MORE_LIST_DATA_DONE shows all 14.
     */
    private ArrayList<IdolLive> idolLiveDataArrayListTemp = new ArrayList<IdolLive>();

    /**
     * True while a load-more started by scrolling or by the retry tap is running, so a second idle
     * event at the bottom doesn't start another. Each handler case that ends a load sets it back
     * to false.
     */
    private boolean onLoadMore = false;

    private MainPageReceiver mainPageReceiver;

    /**
     * Mirrors whether footerView is attached, so addFooterView runs at most once per attachment.
     * The adapter also receives this value before each full redraw.
     */
    private boolean containFooterView = false;

    /**
     * Last page number requested, reset to 1 before each page-1 load. LoadMoreMainDataTask
     * increments it before requesting and the load-more failure handlers decrement it. Example: a
     * failed page-2 request leaves it at 1, so the next attempt asks for page 2 again.
     */
    private int page = 1;

    /**
     * Page size sent with every list request.
     */
    private int count = 10;

    /**
     * Server time string from the latest list response, or from the cache on startup. It is passed
     * to the adapter before each redraw and saved alongside the cached rows.
     */
    private String sysTime;

    myHandler handler = new myHandler(UserLiveNewActivityFragmentLast.this);

    /**
     * WeakReferenceHandler subclass that forwards each message, together with the fragment it
     * refers to, to doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<UserLiveNewActivityFragmentLast> {

        public myHandler(UserLiveNewActivityFragmentLast reference) {
            super(reference);
        }

        @Override
        public void handleMessage(UserLiveNewActivityFragmentLast reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * The one place where task results change the screen. Success cases copy
     * idolLiveDataArrayListTemp into the shown list, apply the six-row footer rule and redraw.
     * INIT_* failures swap in the error view, pull-down failures only end the refresh, and
     * load-more failures roll page back and show the retry row.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case INIT_CACHE_DATA_DONE:
                Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
                // The cache reader sends both its flag and its list in the message bundle, rather
                // than writing the shared lists from its own thread.
                Bundle bundleExtra = msg.getData();
                boolean cacheDataFinish = bundleExtra.getBoolean("cacheDataFinish");
                ArrayList<IdolLive> cacheDataArrayList = bundleExtra.getParcelableArrayList("idolLiveDataArrayListTemp");
                // The flag is true only when the cache held at least one row.
                if (cacheDataFinish/*全部缓存已经完成*/) {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");

                    // The shown list is cleared and refilled with the cached rows, so they replace
                    // whatever was displayed before.
                    if (idolLiveDataArrayList != null && idolLiveDataArrayList.size() > 0) {
                        idolLiveDataArrayList.clear();
                    }

                    for (int i = 0; i < cacheDataArrayList.size(); i++) {
                        idolLiveDataArrayList.add(cacheDataArrayList.get(i));
                    }

                    // Footer rule: with six rows or fewer the load-more footer is detached; with
                    // more it is attached, once. Example: 10 cached rows attach it and set
                    // containFooterView; a later result of 4 rows detaches it and clears the flag.
                    if (idolLiveDataArrayList == null || (idolLiveDataArrayList != null && idolLiveDataArrayList.size() <= 6)) {
                        listView.removeFooterView(footerView);
                        containFooterView = false;
                    } else if (idolLiveDataArrayList != null && idolLiveDataArrayList.size() > 6) {
                        if (!containFooterView) {
                            listView.addFooterView(footerView);
                            containFooterView = true;
                        }
                    }

                    // The adapter gets sysTime, the footer flag and the list before
                    // notifyDataSetChanged, so the redraw uses all three new values.
                    userLiveNewActivityFragmentLastAdapter.setSysTime(sysTime);

                    userLiveNewActivityFragmentLastAdapter.setContainFooterView(containFooterView);
                    userLiveNewActivityFragmentLastAdapter.setIdolLiveItemList(idolLiveDataArrayList);
                    userLiveNewActivityFragmentLastAdapter.notifyDataSetChanged();
                    // Swap the spinner for the list and end any refresh animation that is running.
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    pullToRefreshListView.onRefreshComplete();

                    // With a connection, pulling from the top is enabled, the list is scrolled to
                    // its first row and, 100 ms later, put into its refreshing state
                    // programmatically. Without a connection the cached rows stay and the pull
                    // mode is left as it was.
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
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
                    //开始获取数据
                    if (IdolUtil.checkNet(context)) {
                        if (idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0) {
                            idolLiveDataArrayListTemp.clear();
                        }
                        page = 1;
                        currentMode = MODE_INIT_REFRESH;
                        startInitMainDataTask(currentMode);
                    } else {
                        // Offline with no cache, so the error view is shown with the network
                        // message.
                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                    }
                }
                // Cleared on both branches, so a load-more can start once this case has run.
                onLoadMore = false;
                break;
            case INIT_LIST_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++初始化数据完成>>>>");
                // Pull-down is enabled as soon as page-1 data arrives; the INIT_* failure cases
                // disable it again.
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                // The temp list can be empty here when the delete broadcast sent this code after
                // removing the last row. That case posts INIT_NO_RESULT and shows the error view.
                if (idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0) {

                    if (idolLiveDataArrayList != null && idolLiveDataArrayList.size() > 0) {
                        idolLiveDataArrayList.clear();
                    }

                    for (int i = 0; i < idolLiveDataArrayListTemp.size(); i++) {
                        idolLiveDataArrayList.add(idolLiveDataArrayListTemp.get(i));
                    }

                    // Same six-row footer rule as for cached rows, applied again because the row
                    // count may have changed.
                    if (idolLiveDataArrayList == null || (idolLiveDataArrayList != null && idolLiveDataArrayList.size() <= 6)) {
                        listView.removeFooterView(footerView);
                        containFooterView = false;
                    } else if (idolLiveDataArrayList != null && idolLiveDataArrayList.size() > 6) {
                        if (!containFooterView) {
                            listView.addFooterView(footerView);
                            containFooterView = true;
                        }
                    }
                    userLiveNewActivityFragmentLastAdapter.setSysTime(sysTime);
                    userLiveNewActivityFragmentLastAdapter.setContainFooterView(containFooterView);
                    userLiveNewActivityFragmentLastAdapter.setIdolLiveItemList(idolLiveDataArrayList);
                    userLiveNewActivityFragmentLastAdapter.notifyDataSetChanged();
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    pullToRefreshListView.onRefreshComplete();
                    onLoadMore = false;
                } else {
                    // Handled as a separate message, so the empty-result reset runs through the
                    // one INIT_NO_RESULT case.
                    handler.sendEmptyMessage(INIT_NO_RESULT);
                }
                break;
            case LOAD_MORE_LIST_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++加载更多视频数据完成>>>>");
                // Redisplays the whole accumulated temp list, not just the new page. The footer
                // and containFooterView are left as the last page-1 result set them.
                if (idolLiveDataArrayList != null && idolLiveDataArrayList.size() > 0) {
                    idolLiveDataArrayList.clear();
                }
                for (int i = 0; i < idolLiveDataArrayListTemp.size(); i++) {
                    idolLiveDataArrayList.add(idolLiveDataArrayListTemp.get(i));
                }
                userLiveNewActivityFragmentLastAdapter.setSysTime(sysTime);
                userLiveNewActivityFragmentLastAdapter.setIdolLiveItemList(idolLiveDataArrayList);
                userLiveNewActivityFragmentLastAdapter.notifyDataSetChanged();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                break;
            // Empties both lists, redraws, and points the list at emptyView with the data-error
            // image and text. Pulling is disabled, so only a tap on the error view retries. It is
            // posted for an empty or null page-1 result, for code 10096 and for unknown codes in
            // init mode.
            case INIT_NO_RESULT:
                Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

                if (idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() != 0) {
                    idolLiveDataArrayListTemp.clear();
                }

                if (idolLiveDataArrayList != null && idolLiveDataArrayList.size() != 0) {
                    idolLiveDataArrayList.clear();
                }

                userLiveNewActivityFragmentLastAdapter.setSysTime(sysTime);
                userLiveNewActivityFragmentLastAdapter.setContainFooterView(containFooterView);
                userLiveNewActivityFragmentLastAdapter.setIdolLiveItemList(idolLiveDataArrayList);
                userLiveNewActivityFragmentLastAdapter.notifyDataSetChanged();

                // setEmptyView runs on each failure of this kind; the image and text that follow
                // are specific to this failure.
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_init_live_list_data_error_msg));
                userLiveNewActivityFragmentLastAdapter.notifyDataSetChanged();

                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            // Same reset as for no result, but with the network-error image and message. It is
            // posted by the offline checks before a first load and by code 10094 in init mode.
            case INIT_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

                if (idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() != 0) {
                    idolLiveDataArrayListTemp.clear();
                }

                if (idolLiveDataArrayList != null && idolLiveDataArrayList.size() != 0) {
                    idolLiveDataArrayList.clear();
                }

                userLiveNewActivityFragmentLastAdapter.setSysTime(sysTime);
                userLiveNewActivityFragmentLastAdapter.setContainFooterView(containFooterView);
                userLiveNewActivityFragmentLastAdapter.setIdolLiveItemList(idolLiveDataArrayList);
                userLiveNewActivityFragmentLastAdapter.notifyDataSetChanged();

                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                userLiveNewActivityFragmentLastAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            // Same reset, with the network-error image and the timeout click-to-retry message. It
            // is posted for codes 10099 and 10098 in init mode.
            case INIT_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

                if (idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() != 0) {
                    idolLiveDataArrayListTemp.clear();
                }

                if (idolLiveDataArrayList != null && idolLiveDataArrayList.size() != 0) {
                    idolLiveDataArrayList.clear();
                }

                userLiveNewActivityFragmentLastAdapter.setSysTime(sysTime);
                userLiveNewActivityFragmentLastAdapter.setContainFooterView(containFooterView);
                userLiveNewActivityFragmentLastAdapter.setIdolLiveItemList(idolLiveDataArrayList);
                userLiveNewActivityFragmentLastAdapter.notifyDataSetChanged();

                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
                userLiveNewActivityFragmentLastAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;
            // Pull-down with a null response or a server error: the rows on screen stay as they
            // were and only the refresh ends.
            case PULL_TO_REFRESH_NO_RESULT:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                break;
            // Pull-down failures caused by the network or a timeout end the refresh and show a
            // toast; the list is not cleared.
            case ON_REFRESH_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
                onLoadMore = false;
                break;
            case PULL_TO_REFRESH_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;
                break;
            // Undoes the page++ that LoadMoreMainDataTask made and shows the retry row with the
            // tap-to-load-more text. An empty page lands here too, so the end of the list shows
            // this retry text.
            case LOAD_MORE_NO_RESULT:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
                break;
            // Same rollback and retry row as for no result, plus a timeout toast.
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
            // Same rollback, with the network-error text on the retry row instead of the load-more
            // text.
            case LOAD_MORE_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                break;
            // Server delete results are only logged; the local row removal has already been
            // handled by the receiver.
            case INIT_VIDEO_LIVE_REMOVE_DONE:
                Logger.LOG(TAG, ">>>>++++++init_video_live_remove_done>>>>");
                break;
            case INIT_VIDEO_LIVE_REMOVE_FAIL:
                Logger.LOG(TAG, ">>>>++++++init_video_live_remove_fail>>>>");
                break;
            default:
                break;
        }
    }


    /**
     * Creates the fragment with no arguments, so autoInit stays false and loading waits for the
     * init broadcast.
     */
    public static UserLiveNewActivityFragmentLast newInstance() {
        UserLiveNewActivityFragmentLast fragment = new UserLiveNewActivityFragmentLast();

        return fragment;
    }

    /**
     * The bundle's "autoInit" boolean decides whether onViewCreated loads the cache immediately.
     */
    public static UserLiveNewActivityFragmentLast newInstance(Bundle b) {
        UserLiveNewActivityFragmentLast fragment = new UserLiveNewActivityFragmentLast();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_user_live_new_fragment_last, container, false);

        return view;
    }

    /**
     * Builds all views and listeners and registers the broadcast receiver, then starts loading
     * when autoInit is set. The footer, adapter, empty view and listeners must all exist before
     * any task posts to the handler, because the handler cases use every one of them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Activity context used for resources, network checks, request helpers and receiver
        // registration.
        context = this.getActivity();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = this.getActivity().getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = this.getActivity().getWindowManager().getDefaultDisplay().getHeight();

        imageManager = IdolApplication.getImageLoader();

        Bundle bundle = getArguments();

        if (bundle != null) {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments != null>>>>>>");
            // getBoolean returns false when the key is absent, so a bundle without it behaves like
            // no arguments.
            autoInit = getArguments().getBoolean("autoInit");
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++autoInit ==" + autoInit);
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments == null>>>>>>");
        }

        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);

        restHttpUtil = RestHttpUtil.getInstance(context);

        // Start the spinner and hide the list until the first result arrives.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        animation.setInterpolator(linearInterpolator);
        refreshImageView.startAnimation(animation);
        refreshImageView.setVisibility(View.VISIBLE);
        pullToRefreshListView.setVisibility(View.INVISIBLE);

        LayoutInflater _inflater = LayoutInflater.from(context);
        // Inflated with a null parent; the error layout appears only after a failure handler sets
        // it as the list's empty view.
        emptyView = _inflater.inflate(R.layout.idol_error, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        footerView = layoutInflater.inflate(R.layout.idol_list_item_more, null);
        loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
        loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
        loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
        loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
        loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
        loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);
        // Retry for a failed load-more. It acts only in the error state (loading row invisible,
        // retry row visible) and first switches back to the loading row. With a connection it
        // starts LoadMoreMainDataTask; offline it restores the network-error text after 480 ms, so
        // the loading row shows briefly first.
        loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
                if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                    if (IdolUtil.checkNet(context)) {
                        onLoadMore = false;
                        loadMoreLinearLayout.setVisibility(View.VISIBLE);
                        loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                        if (!onLoadMore) {
                            Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
                            onLoadMore = true;
                            startLoadMoreMainDataTask();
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
                        }, 480);
                    }
                }

            }
        });
        // Full reload from the error view. The spinner comes back and the list is hidden, then the
        // temp list is cleared and page reset to 1 before a first load starts. Offline, it reposts
        // INIT_NETWORK_ERROR, which hides the spinner again.
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                LinearInterpolator linearInterpolator = new LinearInterpolator();
                animation.setInterpolator(linearInterpolator);
                refreshImageView.startAnimation(animation);
                refreshImageView.setVisibility(View.VISIBLE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);
                if (IdolUtil.checkNet(context)) {
                    if (idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0) {
                        idolLiveDataArrayListTemp.clear();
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

        listView = pullToRefreshListView.getRefreshableView();
        // No dividers, a transparent cache hint and a transparent selector, so rows draw without
        // the list's default separators and highlight.
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));

        // The adapter starts with the same list instance that the handler cases later pass to
        // setIdolLiveItemList.
        userLiveNewActivityFragmentLastAdapter = new UserLiveNewActivityFragmentLastAdapter(context, idolLiveDataArrayList);
        listView.setAdapter(userLiveNewActivityFragmentLastAdapter);


        // Marks the adapter busy while the list moves, and checks whether to load more when
        // scrolling stops.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        // Once scrolling stops, the adapter is marked not busy and every visible
                        // row is rebound.
                        userLiveNewActivityFragmentLastAdapter.setBusy(false);
                        userLiveNewActivityFragmentLastAdapter.notifyDataSetChanged();
                        int lastVisiblePostion = view.getLastVisiblePosition();
                        // getCount includes any header and footer views, so this holds when the
                        // very last entry, usually the footer, is on screen. Example: if the
                        // ListView counts 12 entries, position 11 must be visible.
                        if (lastVisiblePostion == view.getCount() - 1) {
                            if (!onLoadMore) {
                                Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
                                //没有网络
                                if (!IdolUtil.checkNet(context)) {
                                    onLoadMore = false;
                                    loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                                    loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                                    loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                                } else {
                                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                                    // The flag is set before the thread starts, so further idle
                                    // events at the bottom are ignored until a handler case clears
                                    // it.
                                    onLoadMore = true;
                                    startLoadMoreMainDataTask();
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
                            }
                        }
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        // Touching or flinging marks the adapter busy until the next idle state.
                        userLiveNewActivityFragmentLastAdapter.setBusy(true);
                        break;
                    case SCROLL_STATE_FLING:
                        userLiveNewActivityFragmentLastAdapter.setBusy(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });


        // Pulling starts disabled; the page-1 success paths enable PULL_FROM_START once rows
        // exist.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
                //有网络
                if (IdolUtil.checkNet(context)) {
                    if (idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0) {
                        idolLiveDataArrayListTemp.clear();
                    }
                    page = 1;
                    onLoadMore = false;
                    currentMode = MODE_PULL_DOWN_REFRESH;
                    startInitMainDataTask(currentMode);
                } else {
                    // Offline pull-down ends the refresh with a toast and leaves the rows in
                    // place.
                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
                //有网络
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


        // Two actions are handled: one starts the first load, the other reports a deleted item.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("user_live_new_last_init");
        intentFilter.addAction("user_live_new_last_delete_confirm");
        mainPageReceiver = new MainPageReceiver();
        // On API 33 and above the receiver is registered with RECEIVER_NOT_EXPORTED; older
        // versions instead require senders to hold the permission from IdolBroadcastConfig. The
        // null scheduler means onReceive runs on the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mainPageReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(mainPageReceiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }


        // Started last, after every view and listener the handler uses has been set.
        if (autoInit) {
            Logger.LOG(TAG, ">>>>>>++++++autoInit>>>>>>");
            //初始化缓存数据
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


    /**
     * unregisterReceiver throws IllegalArgumentException if the receiver isn't registered; the
     * catch lets teardown continue.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mainPageReceiver != null)
                context.unregisterReceiver(mainPageReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Non-static inner class, so it reads and changes the fragment's fields and starts its tasks
     * directly.
     */
    class MainPageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("user_live_new_last_init")) {
                Logger.LOG(TAG, ">>>>>>>++++++++MainPageReceiver - user_live_new_last_init>>>>>>>");
                // Only the first init broadcast triggers a cache load.
                if (!hasInit) {
                    hasInit = true;
                    startInitcacheDataTask();

                }
            } else if (intent.getAction().equals("user_live_new_last_delete_confirm")) {
                Logger.LOG(TAG, ">>>>>>>++++++++MainPageReceiver - user_live_new_last_delete_confirm>>>>>>>");

                // Expects a "type" string and an "_id" string in the extras. Only type "3",
                // compared case-insensitively and the same literal the list requests send, is
                // acted on.
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
                    String type = bundleExtra.getString("type");
                    String _id = bundleExtra.getString("_id");
                    Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
                    Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);

                    if (type != null && type.equalsIgnoreCase("3")) {
                        Logger.LOG(TAG, ">>>>>>++++++type == HomePageMainFeedVideoLiveUserListRequest.TYPE_VIDEO_LIVE_LAST ==");
                        // The server delete runs on its own thread; the local row is removed right
                        // away, without waiting for its result.
                        startInitUserLiveRemoveDataTask(_id);

                        if (idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0) {
                            for (int i = 0; i < idolLiveDataArrayListTemp.size(); i++) {
                                IdolLive idolLive = idolLiveDataArrayListTemp.get(i);
                                // Matches ids case-insensitively and skips rows whose id is null,
                                // empty or the text "null". Only the first match is removed, and a
                                // null _id matches nothing. Example: rows a, b, c with _id "B"
                                // remove b and leave two rows.
                                if (idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("")
                                        && !idolLive.get_id().equalsIgnoreCase("null") && idolLive.get_id().equalsIgnoreCase(_id)) {
                                    Logger.LOG(TAG, ">>>>>>++++++++++++idolLive ==" + idolLive);
                                    idolLiveDataArrayListTemp.remove(i);
                                    break;
                                }
                            }
                        }

                        // Redisplays through the normal page-1 success case, so the footer rule is
                        // applied again and an emptied list turns into INIT_NO_RESULT. The cache
                        // is not rewritten here, so a restart shows the cached rows from before
                        // the delete.
                        handler.sendEmptyMessage(INIT_LIST_DATA_DONE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
                }

            }

        }
    }

    /**
     * Reads the cached rows and sysTime on a new thread, then posts INIT_CACHE_DATA_DONE with the
     * list and a flag that is true only for a non-empty list. The local list shadows the field, so
     * the shared temp list is not touched here.
     */
    public void startInitcacheDataTask() {
        Logger.LOG(TAG, ">>>>>>++++++startInitcacheDataTask>>>>>>");
        new Thread(new Runnable() {
            @Override
            public void run() {

                ArrayList<IdolLive> idolLiveDataArrayListTemp = UserLiveListParamSharedPreference.getInstance().getUserLiveLastList(context);
                sysTime = UserLiveListParamSharedPreference.getInstance().getUserLiveLastListsysTime(context);
                boolean cacheDataFinish = false;

                if (idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0) {
                    Logger.LOG(TAG, ">>>>>>>===idolLiveDataArrayListTemp ==" + idolLiveDataArrayListTemp);
                    cacheDataFinish = true;
                } else {
                    Logger.LOG(TAG, ">>>>>>>===idolLiveDataArrayListTemp ==null>>>>>>");
                }

                Message message = Message.obtain();
                message.what = INIT_CACHE_DATA_DONE;
                Bundle bundle = new Bundle();
                bundle.putBoolean("cacheDataFinish", cacheDataFinish);
                // A null cached list still goes into the bundle; the handler reads it only when
                // the flag is true.
                bundle.putParcelableArrayList("idolLiveDataArrayListTemp", idolLiveDataArrayListTemp);
                message.setData(bundle);
                handler.sendMessage(message);

            }
        }).start();
    }

    /**
     * Each call starts a new InitMainDataTask thread for the given mode.
     */
    public void startInitMainDataTask(int mode) {
        Logger.LOG(TAG, ">>>>++++++startInitMainDataTask>>>>>>>>>>>>>");
        InitMainDataTask initMainDataTask = new InitMainDataTask(mode);
        initMainDataTask.start();
    }

    /**
     * Each call starts a new LoadMoreMainDataTask thread, which increments page itself.
     */
    public void startLoadMoreMainDataTask() {
        Logger.LOG(TAG, ">>>>++++++startLoadMoreMainDataTask>>>>>>>>>>>>>");
        LoadMoreMainDataTask task = new LoadMoreMainDataTask();
        task.start();
    }

    public void startInitUserLiveRemoveDataTask(String _id) {
        Logger.LOG(TAG, ">>>>>>++++++startInitUserLiveRemoveDataTask>>>>>>>>>>>>>");
        InitUserLiveRemoveDataTask task = new InitUserLiveRemoveDataTask(_id);
        task.start();
    }

    /**
     * Sends the delete request for one id. It posts REMOVE_DONE only when the response's ok field
     * equals "1" case-insensitively; any other response, a null one included, or a RestException
     * posts REMOVE_FAIL.
     */
    class InitUserLiveRemoveDataTask extends Thread {
        private String objid;

        public String getObjid() {
            return objid;
        }

        public void setObjid(String objid) {
            this.objid = objid;
        }

        public InitUserLiveRemoveDataTask(String objid) {
            this.objid = objid;
        }

        @Override
        public void run() {
            super.run();

            //应用渠道id
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            //IMEI
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            //Mac
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>imei ==" + imei);
            Logger.LOG(TAG, ">>>>>mac ==" + mac);
            Logger.LOG(TAG, ">>>>>objid ==" + objid);

            IdolUserLiveDeleteRequest idolUserLiveDeleteRequest = new IdolUserLiveDeleteRequest.Builder(objid).create();
            restHttpUtil.request(idolUserLiveDeleteRequest, new ResponseListener<IdolUserLiveDeleteResponse>() {
                @Override
                public void onComplete(IdolUserLiveDeleteResponse idolUserLiveDeleteResponse) {
                    if (idolUserLiveDeleteResponse != null && idolUserLiveDeleteResponse.ok != null && idolUserLiveDeleteResponse.ok.equalsIgnoreCase("1")) {
                        Logger.LOG(TAG, ">>>>>>IdolUserLiveDeleteResponse != null");
                        handler.sendEmptyMessage(INIT_VIDEO_LIVE_REMOVE_DONE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>IdolUserLiveDeleteResponse == null");
                        handler.sendEmptyMessage(INIT_VIDEO_LIVE_REMOVE_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>onRestException ==" + e.toString());
                    handler.sendEmptyMessage(INIT_VIDEO_LIVE_REMOVE_FAIL);
                }
            });
        }
    }

    /**
     * Fetches the page numbered by page, with count rows, type "3", the channel id, IMEI, MAC and
     * the stored user id. Success clears and refills temp, saves it and sysTime to the cache and
     * posts INIT_LIST_DATA_DONE. Empty, null or failed results post codes chosen by mode.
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

        @Override
        public void run() {
            super.run();

            //应用渠道id
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            //IMEI
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            //Mac
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);


            // page is read when the request is built; each caller sets it to 1 before starting
            // this task.
            HomePageMainFeedVideoLiveUserListRequest homePageMainFeedVideoLiveUserListRequest = new HomePageMainFeedVideoLiveUserListRequest.Builder
                    (channelId, imei, mac, "3", null,
                            UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), page, count).create();
            restHttpUtil.request(homePageMainFeedVideoLiveUserListRequest, new ResponseListener<HomePageMainFeedVideoLiveUserListResponse>() {
                @Override
                public void onComplete(HomePageMainFeedVideoLiveUserListResponse homePageMainFeedVideoLiveUserListResponse) {
                    if (homePageMainFeedVideoLiveUserListResponse != null) {
                        IdolLive[] userIdolLiveDataList = homePageMainFeedVideoLiveUserListResponse.list;
                        // sysTime is updated from any non-null response, even one with no rows.
                        sysTime = homePageMainFeedVideoLiveUserListResponse.sys_time;
                        // Clearing inside the callback drops rows from earlier load-more pages, so
                        // temp then holds only this page.
                        if (idolLiveDataArrayListTemp != null && idolLiveDataArrayListTemp.size() > 0) {
                            idolLiveDataArrayListTemp.clear();
                        }
                        ArrayList<IdolLive> idolLiveDataArrayList = new ArrayList<IdolLive>();
                        if (userIdolLiveDataList != null && userIdolLiveDataList.length > 0) {
                            for (int i = 0; i < userIdolLiveDataList.length; i++) {
                                Logger.LOG(TAG, ">>>>>>++++++userIdolLiveDataList ==" + userIdolLiveDataList[i]);

                                IdolLive idolLive = userIdolLiveDataList[i];

                                int itemType = idolLive.getItemLiveType();
                                String _id = idolLive.get_id();
                                String title = idolLive.getTitle();
                                int like_num = idolLive.getLike_num();
                                int view_num = idolLive.getView_num();
                                String comment_num = idolLive.getComment_num();
                                int online_num = idolLive.getOnline_num();
                                int is_pay = idolLive.getIs_pay();
                                int live_status = idolLive.getLive_status();
                                String start_time = idolLive.getStart_time();
                                String end_time = idolLive.getEnd_time();
                                String price = idolLive.getPrice();
                                String img = idolLive.getImg();
                                String share_url = idolLive.getShare_url();
                                String introduction_url = idolLive.getIntroduction_url();
                                String html_text = idolLive.getHtml_text();
                                String video_length = idolLive.getVideo_length();
                                StarInfoListItem starInfoListItem = idolLive.getStar();
                                String star_tag = idolLive.getStar_tag();
                                UserInfo author = idolLive.getAuthor();
                                int live_type = idolLive.getLive_type();
                                String videoid = idolLive.getVideoid();
                                String start_time_str = idolLive.getStart_time_str();
                                String end_time_str = idolLive.getStart_time_str();
                                String page_url = idolLive.getPage_url();

                                Logger.LOG(TAG, ">>>>>>+++++itemType ==" + itemType);
                                Logger.LOG(TAG, ">>>>>>+++++_id ==" + _id);
                                Logger.LOG(TAG, ">>>>>>+++++title ==" + title);
                                Logger.LOG(TAG, ">>>>>>+++++like_num ==" + like_num);
                                Logger.LOG(TAG, ">>>>>>+++++view_num ==" + view_num);
                                Logger.LOG(TAG, ">>>>>>+++++comment_num ==" + comment_num);
                                Logger.LOG(TAG, ">>>>>>+++++online_num ==" + online_num);
                                Logger.LOG(TAG, ">>>>>>+++++is_pay ==" + is_pay);
                                Logger.LOG(TAG, ">>>>>>+++++live_status ==" + live_status);
                                Logger.LOG(TAG, ">>>>>>+++++start_time ==" + start_time);
                                Logger.LOG(TAG, ">>>>>>+++++end_time ==" + end_time);
                                Logger.LOG(TAG, ">>>>>>+++++price ==" + price);
                                Logger.LOG(TAG, ">>>>>>+++++img ==" + img);
                                Logger.LOG(TAG, ">>>>>>+++++share_url ==" + share_url);
                                Logger.LOG(TAG, ">>>>>>+++++introduction_url ==" + introduction_url);
                                Logger.LOG(TAG, ">>>>>>+++++html_text ==" + html_text);
                                Logger.LOG(TAG, ">>>>>>+++++video_length ==" + video_length);
                                Logger.LOG(TAG, ">>>>>>+++++starInfoListItem ==" + starInfoListItem);
                                Logger.LOG(TAG, ">>>>>>+++++star_tag ==" + star_tag);
                                Logger.LOG(TAG, ">>>>>>+++++author ==" + author);
                                Logger.LOG(TAG, ">>>>>>+++++live_type ==" + live_type);
                                Logger.LOG(TAG, ">>>>>>+++++videoid ==" + videoid);
                                Logger.LOG(TAG, ">>>>>>+++++start_time_str ==" + start_time_str);
                                Logger.LOG(TAG, ">>>>>>+++++end_time_str ==" + end_time_str);
                                Logger.LOG(TAG, ">>>>>>+++++page_url ==" + page_url);

                                idolLiveDataArrayList.add(userIdolLiveDataList[i]);
                                // temp receives every row in server order.
                                idolLiveDataArrayListTemp.add(userIdolLiveDataList[i]);
                            }
                            // Only this task writes the cache, so it holds the latest first page
                            // and never load-more pages.
                            UserLiveListParamSharedPreference.getInstance().setUserLiveLastList(context, idolLiveDataArrayListTemp);
                            UserLiveListParamSharedPreference.getInstance().setUserLiveLastListsysTime(context, sysTime);
                            handler.sendEmptyMessage(INIT_LIST_DATA_DONE);
                        } else {
                            // An empty page also writes the now-empty temp list to the cache, so
                            // the next start finds no cached rows and fetches from the server.
                            UserLiveListParamSharedPreference.getInstance().setUserLiveLastList(context, idolLiveDataArrayListTemp);
                            UserLiveListParamSharedPreference.getInstance().setUserLiveLastListsysTime(context, sysTime);
                            // An empty list maps to INIT_NO_RESULT in either mode and empties the
                            // screen. A null response, handled below, keeps the rows on pull-down.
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
                    Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());

                    // Codes map per mode: 10094 to the network error, 10099 and 10098 to the
                    // timeout error, and 10096 and unknown codes to no result. Init mode uses the
                    // INIT_* codes, which replace the screen; pull-down mode uses the codes that
                    // keep it.
                    switch (e.getCode()) {
                        //网络不可用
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
                        //登陆失败
                        case 10114:
                            Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
                            break;
                        //用户没有登陆
                        case 10115:
                            Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            break;
                        //服务器错误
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
                        //服务器请求超时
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
                        //服务器响应超时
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
     * Requests the next page and appends it to temp. Unlike InitMainDataTask, it never clears temp
     * and never writes the cache.
     */
    class LoadMoreMainDataTask extends Thread {
        public LoadMoreMainDataTask() {

        }

        @Override
        public void run() {
            super.run();

            //应用渠道id
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            //IMEI
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            //Mac
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);


            // Incremented on this thread before the request is built; the load-more failure
            // handlers undo it. Example: page 1 becomes 2 for this request, and if that fails,
            // page returns to 1.
            page++;
            HomePageMainFeedVideoLiveUserListRequest homePageMainFeedVideoLiveUserListRequest = new HomePageMainFeedVideoLiveUserListRequest.Builder
                    (channelId, imei, mac, "3", null,
                            UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), page, count).create();
            restHttpUtil.request(homePageMainFeedVideoLiveUserListRequest, new ResponseListener<HomePageMainFeedVideoLiveUserListResponse>() {
                @Override
                public void onComplete(HomePageMainFeedVideoLiveUserListResponse homePageMainFeedVideoLiveUserListResponse) {
                    if (homePageMainFeedVideoLiveUserListResponse != null) {
                        IdolLive[] userIdolLiveDataList = homePageMainFeedVideoLiveUserListResponse.list;
                        sysTime = homePageMainFeedVideoLiveUserListResponse.sys_time;

                        if (userIdolLiveDataList != null && userIdolLiveDataList.length > 0) {
                            ArrayList<IdolLive> idolLiveDataArrayList = new ArrayList<IdolLive>();
                            for (int i = 0; i < userIdolLiveDataList.length; i++) {
                                Logger.LOG(TAG, ">>>>>>++++++userIdolLiveDataList ==" + userIdolLiveDataList[i]);

                                IdolLive idolLive = userIdolLiveDataList[i];

                                int itemType = idolLive.getItemLiveType();
                                String _id = idolLive.get_id();
                                String title = idolLive.getTitle();
                                int like_num = idolLive.getLike_num();
                                int view_num = idolLive.getView_num();
                                String comment_num = idolLive.getComment_num();
                                int online_num = idolLive.getOnline_num();
                                int is_pay = idolLive.getIs_pay();
                                int live_status = idolLive.getLive_status();
                                String start_time = idolLive.getStart_time();
                                String end_time = idolLive.getEnd_time();
                                String price = idolLive.getPrice();
                                String img = idolLive.getImg();
                                String share_url = idolLive.getShare_url();
                                String introduction_url = idolLive.getIntroduction_url();
                                String html_text = idolLive.getHtml_text();
                                String video_length = idolLive.getVideo_length();
                                StarInfoListItem starInfoListItem = idolLive.getStar();
                                String star_tag = idolLive.getStar_tag();
                                UserInfo author = idolLive.getAuthor();
                                int live_type = idolLive.getLive_type();
                                String videoid = idolLive.getVideoid();
                                String start_time_str = idolLive.getStart_time_str();
                                String end_time_str = idolLive.getStart_time_str();
                                String page_url = idolLive.getPage_url();

                                Logger.LOG(TAG, ">>>>>>+++++itemType ==" + itemType);
                                Logger.LOG(TAG, ">>>>>>+++++_id ==" + _id);
                                Logger.LOG(TAG, ">>>>>>+++++title ==" + title);
                                Logger.LOG(TAG, ">>>>>>+++++like_num ==" + like_num);
                                Logger.LOG(TAG, ">>>>>>+++++view_num ==" + view_num);
                                Logger.LOG(TAG, ">>>>>>+++++comment_num ==" + comment_num);
                                Logger.LOG(TAG, ">>>>>>+++++online_num ==" + online_num);
                                Logger.LOG(TAG, ">>>>>>+++++is_pay ==" + is_pay);
                                Logger.LOG(TAG, ">>>>>>+++++live_status ==" + live_status);
                                Logger.LOG(TAG, ">>>>>>+++++start_time ==" + start_time);
                                Logger.LOG(TAG, ">>>>>>+++++end_time ==" + end_time);
                                Logger.LOG(TAG, ">>>>>>+++++price ==" + price);
                                Logger.LOG(TAG, ">>>>>>+++++img ==" + img);
                                Logger.LOG(TAG, ">>>>>>+++++share_url ==" + share_url);
                                Logger.LOG(TAG, ">>>>>>+++++introduction_url ==" + introduction_url);
                                Logger.LOG(TAG, ">>>>>>+++++html_text ==" + html_text);
                                Logger.LOG(TAG, ">>>>>>+++++video_length ==" + video_length);
                                Logger.LOG(TAG, ">>>>>>+++++starInfoListItem ==" + starInfoListItem);
                                Logger.LOG(TAG, ">>>>>>+++++star_tag ==" + star_tag);
                                Logger.LOG(TAG, ">>>>>>+++++author ==" + author);
                                Logger.LOG(TAG, ">>>>>>+++++live_type ==" + live_type);
                                Logger.LOG(TAG, ">>>>>>+++++videoid ==" + videoid);
                                Logger.LOG(TAG, ">>>>>>+++++start_time_str ==" + start_time_str);
                                Logger.LOG(TAG, ">>>>>>+++++end_time_str ==" + end_time_str);
                                Logger.LOG(TAG, ">>>>>>+++++page_url ==" + page_url);

                                idolLiveDataArrayList.add(userIdolLiveDataList[i]);
                                // Appended after the rows already in temp, so rows stay in page
                                // order.
                                idolLiveDataArrayListTemp.add(userIdolLiveDataList[i]);
                            }
                            // The handler copies all of temp, old pages and new, into the shown
                            // list.
                            handler.sendEmptyMessage(LOAD_MORE_LIST_DATA_DONE);
                        } else {
                            // An empty page is handled like a failure: page is rolled back and the
                            // retry row appears.
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                        }
                    } else {
                        handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                    }

                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
                    // 10094 shows the network text, 10099 and 10098 show a timeout toast, and
                    // every other code counts as no result; each of these rolls page back. For
                    // 10115, USER_UN_LOGIN is posted first and the following no-result still
                    // restores page.
                    switch (e.getCode()) {
                        //网络不可用
                        case 10094:
                            Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                            break;
                        //登陆失败
                        case 10114:
                            Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                            break;
                        //用户没有登陆
                        case 10115:
                            Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                            break;
                        //服务器错误
                        case 10096:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                            break;
                        //服务器请求超时
                        case 10099:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                            break;
                        //服务器响应超时
                        case 10098:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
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
