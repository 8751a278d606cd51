/*
 * Shows a paged list of live trailer entries for the current user, first from a preference cache
 * and then from the server. onCreate builds the views and starts a thread that reads the cache.
 * That thread and every request thread report back as Message codes to doHandlerStuff, which is
 * the only code that updates the list, footer, empty view and spinner. The worker threads fill
 * idolLiveArrayListTemp, and the handler copies that buffer into idolLiveArrayList, the list the
 * adapter shows. page, onLoadMore and currentMode are shared by the scroll listener, the click
 * handlers, the threads and the handler. Together they decide which page is requested next and
 * which failure message is sent.
 */
package com.ixrivex.android.activity.main.userlive.publish;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.HomePageMainFeedVideoLiveUserListRequest;
import com.ixrivex.android.apis.HomePageMainFeedVideoLiveUserListResponse;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserVideoLiveTrailerListParamSharedPreference;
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
 * Activity that owns the trailer list. It forwards the entry flag from to its adapter and to the
 * screens it opens, and it finishes itself on any of three broadcasts.
 */
public class MainFoundVideoLiveNewTrailerList extends BaseActivity {
    private static final String TAG = "MainFoundVideoLiveNewTrailerList";

    /**
     * Handler code for the not-logged-in error reply. Both request threads send it, and its case
     * only calls IdolUtil.jumpTouserMainWelLogin.
     */
    private static final int USER_UN_LOGIN = 17441;

    //################控制消息################
    private static final int INIT_CACHE_DATA_DONE = 10416;//初始化缓存数据完成
    //------初始化 开始
    private static final int INIT_VIDEO_DATA_DONE = 1008;//初始化完成
    /**
     * The three INIT_ failure codes replace the whole screen with the empty view. The pull-down
     * and load-more codes leave the rows already on screen in place.
     */
    private static final int INIT_NO_RESULT = 1007;//初始化时，没有返回数据
    private static final int INIT_NETWORK_ERROR = 1014;//初始化时，网络异常
    private static final int INIT_TIMEOUT_ERROR = 1089;//初始化时，请求超时
    //------初始化 结束
    private static final int LOAD_MORE_VIDEO_DATA_DONE = 1046;//加载更多完成
    private static final int ON_REFRESH_NETWORK_ERROR = 1047;//下拉刷新时，网络异常
    /**
     * Each LOAD_MORE_ failure case in the handler steps page back by one, so the next attempt asks
     * for the same page again.
     */
    private static final int LOAD_MORE_NO_RESULT = 1078;//加载更多时，没有返回数据
    private static final int LOAD_MORE_NETWORK_ERROR = 1087;//加载更多时，网络异常
    private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;//加载更多时，请求超时
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;//下拉刷新时，请求超时
    private static final int PULL_TO_REFRESH_NO_RESULT = 1077;//下拉刷新时，没有返回数据

    //---------模式
    private static final int MODE_INIT_REFRESH = 0X000A;//初始化刷新
    /**
     * The mode chooses which family of messages InitVideoLiveNewListDataTask sends.
     * MODE_INIT_REFRESH maps failures to INIT_ codes, which show the empty view.
     * MODE_PULL_DOWN_REFRESH maps them to pull-to-refresh codes, which show a toast or nothing.
     */
    private static final int MODE_PULL_DOWN_REFRESH = 0X000B;//下拉刷新
    /**
     * Switched to MODE_PULL_DOWN_REFRESH once cached rows are on screen, and back to
     * MODE_INIT_REFRESH when the empty view is tapped.
     */
    private int currentMode = MODE_INIT_REFRESH;//默认是初始化刷新
    //################控制消息################

    private int from;//入口标识

    /**
     * The activity itself, set in onCreate. The worker threads also read it to reach the
     * application context and the preference cache.
     */
    private Context context;
    /**
     * Checked once at the end of onCreate. When it is true, hasInit is set and the cache read
     * starts at once.
     */
    private boolean autoInit = true;//是否在进入当前Activity就进行初始化
    private boolean hasInit = false;//是否已完成过初始化

    private float density;//设备密度
    private int deviceWidth;//设备宽度
    private int deviceHeight;//设备高度

    /**
     * Shared HTTP helper. Both request threads send through it and get the reply or the error in a
     * ResponseListener.
     */
    private RestHttpUtil restHttpUtil;
    private ImageManager imageManager;
    private RelativeLayout rootViewRelativeLayout;
    private RelativeLayout titlebarRelativeLayout;
    private LinearLayout actionbarReturnLinearLayout;//返回按钮
    private TextView returnTextView;//返回
    private TextView titleTextView;//标题
    private RelativeLayout pullRefreshListRelativeLayout;
    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    /**
     * Built with a reference to idolLiveArrayList. The handler passes that list and sysTime to it
     * again through its setters before each notifyDataSetChanged.
     */
    private MainFoundVideoLiveNewTrailerListAdapter mainFoundVideoLiveNewTrailerListAdapter;
    /**
     * Spinning image shown while the first load, or a retry from the empty view, is running. Each
     * handler path that ends such a load clears its animation, hides it and makes the list
     * visible.
     */
    private ImageView refreshImageView;

    private LinearLayout actionbarLiveTrailerNewLinearLayout;//预告/最新切换
    private TextView liveNewTrailerTextView;//预告
    private LinearLayout liveNewLinearLayout;//最新
    private View liveNewViewLine;//最新--Line
    private RelativeLayout newLiveRelativeLayout;
    private TextView newLiveTextView;//新

    /**
     * True while a load-more request is in flight. The load-more thread sets it, and every named
     * handler case except USER_UN_LOGIN clears it. The scroll listener checks it so it does not
     * start a second load-more.
     */
    private boolean onLoadMore = false;
    /**
     * Load-more footer inflated from idol_list_item_more. It holds a spinner row and a
     * tap-to-retry row, and it is attached only while more than six rows are shown.
     */
    private View footerView;//底部加载更多提示用的

    /**
     * Tracks whether footerView is attached, so addFooterView is not called a second time for the
     * same view.
     */
    private boolean containFooterView = false;
    /**
     * Set by the cache thread when the number of cached rows equals the cached allcount.
     */
    private boolean loadFinish;//是否完成加载

    private RelativeLayout loadMoreRelativeLayout;
    private LinearLayout loadMoreLinearLayout;
    private ProgressBar loadMoreProgressBar;
    private TextView loadMoreTextView;

    private LinearLayout errorLinearLayout;
    private LinearLayout loadMoreErrorTipLinearLayout;
    private TextView loadMoreErrorTipTextView;

    /**
     * Empty view inflated from idol_error. The INIT_ failure cases set its image and text and hand
     * it to the pull list. Tapping its errorLinearLayout starts the first load again.
     */
    private View emptyView;
    private TextView emptyTextView;
    private ImageView emptyImageView;

    /**
     * Registered in onCreate for three actions and unregistered in onDestroy.
     */
    private MainReceiver mainReceiver;

    private String offset;
    /**
     * 1-based number of the last page requested. A load-more raises it before sending, and the
     * load-more failure cases lower it again. Example: page 1 is shown and a load-more asks for
     * page 2. A timeout sets page back to 1, so the next load-more asks for page 2 again.
     */
    private int page = 1;
    /**
     * Page size sent with every request, by both the first-page task and the load-more task.
     */
    private int count = 10;
    /**
     * Total count from the last reply or from the cache. It is written on the worker threads.
     */
    private int allcount;
    /**
     * Server time string from the last reply or from the cache. It is passed to the adapter with
     * each list update and is null until one of those arrives.
     */
    private String sysTime;
    /**
     * The list the adapter displays. Only doHandlerStuff rebuilds it, by clearing it and copying
     * in the buffer or the cached list.
     */
    private ArrayList<IdolLive> idolLiveArrayList = new ArrayList<IdolLive>();
    /**
     * Buffer filled by the worker threads. A first-page reply replaces its contents and a
     * load-more appends to it, so after page 2 it holds the rows of pages 1 and 2. The handler
     * copies it whole into idolLiveArrayList, and the INIT_ failure cases clear it.
     */
    private ArrayList<IdolLive> idolLiveArrayListTemp = new ArrayList<IdolLive>();

    /**
     * Created together with the activity, so the messages that worker threads send to it are
     * handled on the main thread, where the views can be changed.
     */
    myHandler handler = new myHandler(this);

    /**
     * Passes each message, together with the activity the handler was built with, on to
     * doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<MainFoundVideoLiveNewTrailerList> {
        public myHandler(MainFoundVideoLiveNewTrailerList reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainFoundVideoLiveNewTrailerList reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Single place where cache and request results reach the views. The success cases copy the
     * buffer into the shown list and refresh the adapter. The INIT_ failures empty both lists and
     * show the empty view. The pull-down and load-more failures keep the rows on screen and only
     * end the refresh, show a toast or show the retry footer.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {

            case INIT_VIDEO_DATA_DONE:
                //初始化完成
                Logger.LOG(TAG, ">>>>++++++++++加载数据完成>>>>");
                //关闭下拉的功能
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                // Replace rather than append: the buffer already holds everything that should be
                // shown.
                if (idolLiveArrayList != null && idolLiveArrayList.size() != 0) {
                    idolLiveArrayList.clear();
                }
                if (idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() > 0) {
                    for (int i = 0; i < idolLiveArrayListTemp.size(); i++) {
                        idolLiveArrayList.add(idolLiveArrayListTemp.get(i));
                    }
                }

                // With more than six rows the footer is attached once; with six or fewer it is
                // detached. Example: a first page of 10 rows attaches it, and a reply of 4 rows
                // removes it.
                if (idolLiveArrayList != null && idolLiveArrayList.size() > 6) {//大于底部
                    if (containFooterView == false) {
                        listView.addFooterView(footerView);
                        containFooterView = true;
                    }
                } else {
                    listView.removeFooterView(footerView);
                    containFooterView = false;
                }

                // The time is set before the list, so rows are bound with the new time when
                // notifyDataSetChanged runs.
                mainFoundVideoLiveNewTrailerListAdapter.setSysTime(sysTime);
                mainFoundVideoLiveNewTrailerListAdapter.setVideoItemList(idolLiveArrayList);
                mainFoundVideoLiveNewTrailerListAdapter.notifyDataSetChanged();

                // Stops the first-load spinner and shows the list that onCreate hid.
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                break;

            // Load-more success. The buffer now holds the earlier pages plus the new one, so the
            // shown list is rebuilt from it. The footer is left as it was.
            case LOAD_MORE_VIDEO_DATA_DONE:
                //加载更多完成
                Logger.LOG(TAG, ">>>>++++++++++加载更多数据>>>>");
                if (idolLiveArrayList != null && idolLiveArrayList.size() != 0) {
                    idolLiveArrayList.clear();
                }
                if (idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() > 0) {
                    for (int i = 0; i < idolLiveArrayListTemp.size(); i++) {
                        idolLiveArrayList.add(idolLiveArrayListTemp.get(i));
                    }
                }
                mainFoundVideoLiveNewTrailerListAdapter.setSysTime(sysTime);
                mainFoundVideoLiveNewTrailerListAdapter.setVideoItemList(idolLiveArrayList);
                mainFoundVideoLiveNewTrailerListAdapter.notifyDataSetChanged();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                break;

            // First-load network failure. Both lists are emptied so the adapter shows no rows, and
            // the pull list shows emptyView with the network-error picture and text in their
            // place.
            case INIT_NETWORK_ERROR:
                //初始化时，网络异常
                Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
                //关闭下拉的功能
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                if (idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() != 0) {
                    idolLiveArrayListTemp.clear();
                }
                if (idolLiveArrayList != null && idolLiveArrayList.size() != 0) {
                    idolLiveArrayList.clear();
                }
                mainFoundVideoLiveNewTrailerListAdapter.setSysTime(sysTime);
                mainFoundVideoLiveNewTrailerListAdapter.setVideoItemList(idolLiveArrayList);
                mainFoundVideoLiveNewTrailerListAdapter.notifyDataSetChanged();

                // emptyView is attached again on each INIT_ failure, and its image and text are
                // set again each time after that.
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                mainFoundVideoLiveNewTrailerListAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();

                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;

            // Pull-down network failure. The current rows stay; only the refresh indicator ends
            // and a toast is shown.
            case ON_REFRESH_NETWORK_ERROR:
                //下拉刷新时，网络异常
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
                onLoadMore = false;
                break;

            // Same as INIT_NETWORK_ERROR but with the data-error picture and text. It is reached
            // from an empty or null first-page reply, from the 10096 error and from any error code
            // that is not listed.
            case INIT_NO_RESULT://初始化时，没有返回数据
                Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
                //关闭下拉的功能
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                if (idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() != 0) {
                    idolLiveArrayListTemp.clear();
                }
                if (idolLiveArrayList != null && idolLiveArrayList.size() != 0) {
                    idolLiveArrayList.clear();
                }
                mainFoundVideoLiveNewTrailerListAdapter.setSysTime(sysTime);
                mainFoundVideoLiveNewTrailerListAdapter.setVideoItemList(idolLiveArrayList);
                mainFoundVideoLiveNewTrailerListAdapter.notifyDataSetChanged();
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
                mainFoundVideoLiveNewTrailerListAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();

                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;

            // A pull-down refresh came back empty or null, or failed with 10096 or an unlisted
            // code. The rows on screen are kept.
            case PULL_TO_REFRESH_NO_RESULT:
                //下拉刷新时，没有返回数据
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                break;

            // Load-more got no rows back. page is stepped back, and the footer swaps its spinner
            // for a tap-to-load-more tip.
            case LOAD_MORE_NO_RESULT:
                //加载更多时，没有返回数据
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;

                // Undoes the increment made in LoadMoreVideoLiveNewListDataTask, so a retry asks
                // for the same page again.
                page = page - 1;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
                break;
            // Same as LOAD_MORE_NO_RESULT, but the tip shows the network-error text.
            // onPullUpToRefresh also sends it directly when checkNet fails.
            case LOAD_MORE_NETWORK_ERROR:
                //加载更多时，网络异常
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;

                page = page - 1;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

                break;

            // Load-more timeout. It shows a toast, then does the same page step-back and retry tip
            // as the no-result case.
            case LOAD_MORE_TIMEOUT_ERROR:
                //加载更多时，请求超时
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;

                page = page - 1;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
                break;

            // Pull-down timeout. Only a toast is shown, and the rows are kept.
            case PULL_TO_REFRESH_TIMEOUT_ERROR://下拉刷新时，请求超时
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;
                break;

            // First-load timeout. The empty view shows the network-error picture with the timeout
            // text.
            case INIT_TIMEOUT_ERROR://初始化时，请求超时
                Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
                //关闭下拉的功能
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                if (idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() != 0) {
                    idolLiveArrayListTemp.clear();
                }
                if (idolLiveArrayList != null && idolLiveArrayList.size() != 0) {
                    idolLiveArrayList.clear();
                }
                mainFoundVideoLiveNewTrailerListAdapter.setSysTime(sysTime);
                mainFoundVideoLiveNewTrailerListAdapter.setVideoItemList(idolLiveArrayList);
                mainFoundVideoLiveNewTrailerListAdapter.notifyDataSetChanged();

                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
                mainFoundVideoLiveNewTrailerListAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();

                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;

            // Sent by both request threads for the not-logged-in error code.
            case USER_UN_LOGIN://用户未登录
                Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                IdolUtil.jumpTouserMainWelLogin();
                break;

            // Result of startInitcacheDataTask. If rows were cached, they are shown at once and a
            // pull-down-mode request then refreshes them. If none were cached, a first load runs
            // in currentMode, or the network-error empty view is shown when checkNet fails.
            case INIT_CACHE_DATA_DONE:
                Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
                Bundle bundleInitCacheDataDone = msg.getData();
                boolean cacheDataFinish = bundleInitCacheDataDone.getBoolean("cacheDataFinish");
                // The cached list arrives through the bundle, not through the
                // idolLiveArrayListTemp field. The field is refilled from the shown list before the
                // follow-up refresh.
                ArrayList<IdolLive> cachedIdolLiveArrayList = bundleInitCacheDataDone.getParcelableArrayList("idolLiveArrayListTemp");
                String sysTimeTemp = bundleInitCacheDataDone.getString("sysTime");
                int allcountTemp = bundleInitCacheDataDone.getInt("allcount");

                // cacheDataFinish is true only when the cache held at least one row.
                if (cacheDataFinish) {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                    if (idolLiveArrayList != null && idolLiveArrayList.size() != 0) {
                        idolLiveArrayList.clear();
                    }
                    if (cachedIdolLiveArrayList != null && cachedIdolLiveArrayList.size() > 0) {
                        for (int i = 0; i < cachedIdolLiveArrayList.size(); i++) {
                            idolLiveArrayList.add(cachedIdolLiveArrayList.get(i));
                        }
                    }

                    if (idolLiveArrayList != null && idolLiveArrayList.size() > 6) {//大于底部
                        if (containFooterView == false) {
                            listView.addFooterView(footerView);
                            containFooterView = true;
                        }
                    } else {
                        listView.removeFooterView(footerView);
                        containFooterView = false;
                    }

                    // Uses the cached time carried in the bundle, the same value the cache thread
                    // also wrote into the sysTime field.
                    mainFoundVideoLiveNewTrailerListAdapter.setSysTime(sysTimeTemp);
                    mainFoundVideoLiveNewTrailerListAdapter.setVideoItemList(idolLiveArrayList);
                    mainFoundVideoLiveNewTrailerListAdapter.notifyDataSetChanged();

                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    pullToRefreshListView.onRefreshComplete();

                    // Seeds the buffer with the shown rows so it matches the screen. The refresh
                    // that follows clears and refills it when a reply with a list arrives.
                    if (idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() > 0) {
                        idolLiveArrayListTemp.clear();
                    }
                    idolLiveArrayListTemp.addAll(idolLiveArrayList);
                    // The refresh runs in pull-down mode because cached rows are already showing.
                    // A failure then ends in a toast or nothing, rather than replacing those rows
                    // with the empty view.
                    if (IdolUtil.checkNet(context)) {
                        page = 1;
                        offset = null;
                        onLoadMore = false;
                        currentMode = MODE_PULL_DOWN_REFRESH;
                        startInitVideoLiveNewListDataTask(MODE_PULL_DOWN_REFRESH, UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()));
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
                    if (IdolUtil.checkNet(context)) {
                        // currentMode is normally MODE_INIT_REFRESH here, as set in onCreate just
                        // before the cache thread starts. A failure therefore shows the empty
                        // view.
                        startInitVideoLiveNewListDataTask(currentMode, UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()));
                    } else {
                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                    }
                }
                onLoadMore = false;
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
        // Must come before setContentView; requesting a window feature after the content is set
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.main_fragment_tab_found_video_live_new_trailer_list_main);
        this.context = MainFoundVideoLiveNewTrailerList.this;//上下文
        IdolApplicationManager.getInstance().addActivity(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
        imageManager = IdolApplication.getImageLoader();

        restHttpUtil = RestHttpUtil.getInstance(context);

        //====================================根布局====================================
        rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_root_view);

        titlebarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);

        actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        returnTextView = (TextView) findViewById(R.id.tv_return);
        titleTextView = (TextView) findViewById(R.id.tv_title);

        pullRefreshListRelativeLayout = (RelativeLayout) findViewById(R.id.rl_pull_refresh_list);

        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
        actionbarLiveTrailerNewLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_live_trailer_new);
        liveNewTrailerTextView = (TextView) findViewById(R.id.tv_live_trailer_new);
        liveNewLinearLayout = (LinearLayout) findViewById(R.id.ll_new_live);
        liveNewViewLine = findViewById(R.id.view_new_live_line);
        newLiveRelativeLayout = (RelativeLayout) findViewById(R.id.rl_new_live);
        newLiveTextView = (TextView) findViewById(R.id.tv_new_live);

        Intent intent = getIntent();
        Bundle bundleExtra = intent.getExtras();

        // from stays 0 when no extras are passed. It has to be read before the adapter below is
        // built, because the adapter receives it.
        if (bundleExtra != null) {
            Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
            from = bundleExtra.getInt("from");
            Logger.LOG(TAG, ">>>>>>++++++from ==" + from);
        } else {
            Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
        }

        // The inner ListView carries the adapter, the footer and the scroll listener.
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        // A cache color hint of 0, no divider and a transparent selector let rows draw their own
        // backgrounds while scrolling or pressed.
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The adapter gets the same idolLiveArrayList object the handler later refills, and the
        // still-null sysTime.
        mainFoundVideoLiveNewTrailerListAdapter = new MainFoundVideoLiveNewTrailerListAdapter(context, from, idolLiveArrayList, sysTime);
        listView.setAdapter(mainFoundVideoLiveNewTrailerListAdapter);

        // Loading more pages is driven by this listener. Every setMode call shown sets the pull
        // list to DISABLED, which turns off the pull gestures.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 滚动停止
                        mainFoundVideoLiveNewTrailerListAdapter.setBusy(false);
                        mainFoundVideoLiveNewTrailerListAdapter.notifyDataSetChanged();
                        // getCount counts footer views too, so this holds whenever the last item
                        // of any kind is on screen. That includes a short list with no footer
                        // attached.
                        if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                            // Skipped while a load-more is already in flight.
                            if (onLoadMore == false) {
                                Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
                                if (IdolUtil.checkNet(context)) {
                                    // The footer spinner is shown before the request is sent. A
                                    // failure case in the handler swaps it back for the retry tip.
                                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                                    startLoadMoreVideoLiveNewListDataTask(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()));
                                } else {
                                    // Offline: no request is sent and page is not changed. The
                                    // retry tip is shown so a later tap can try again.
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
                        // 正在滚动
                        mainFoundVideoLiveNewTrailerListAdapter.setBusy(true);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        // 手指抛动时
                        mainFoundVideoLiveNewTrailerListAdapter.setBusy(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        //================================下拉刷新===============================
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // These callbacks run only if the mode allows pulling. Pull-down restarts from page 1 in
        // pull-down mode, and pull-up starts a load-more.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
                if (IdolUtil.checkNet(context)) {
                    if (idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() > 0) {
                        idolLiveArrayListTemp.clear();
                    }
                    // Paging restarts at page 1, so the next load-more asks for page 2.
                    page = 1;
                    offset = null;
                    onLoadMore = false;
                    currentMode = MODE_PULL_DOWN_REFRESH;
                    startInitVideoLiveNewListDataTask(MODE_PULL_DOWN_REFRESH, UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()));
                } else {
                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
                if (IdolUtil.checkNet(context)) {
                    startLoadMoreVideoLiveNewListDataTask(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()));
                } else {
                    // Offline pull-up goes straight to the load-more network-error case.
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

        // The back control only finishes this activity.
        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
                finish();
            }
        });

        // Both switch controls open their screen with the same from value, so the next screen sees
        // the same entry point.
        actionbarLiveTrailerNewLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++actionbarLiveTrailerNewLinearLayout onClick>>>>>>");
                Intent intent = new Intent();
                intent.setClass(context, MainFoundVideoLiveNewTrailer.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putInt("from", from);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        liveNewLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++liveNewLinearLayout onClick>>>>>>");
                Intent intent = new Intent();
                intent.setClass(context, MainFoundVideoLiveNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putInt("from", from);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // The spinner keeps turning until a handler case clears its animation, and the list stays
        // invisible until then.
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        refreshImageView.startAnimation(operatingAnim);
        refreshImageView.setVisibility(View.VISIBLE);
        pullToRefreshListView.setVisibility(View.INVISIBLE);

        //------空白页面
        emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);

        // The footer is inflated here, but only the handler adds it to the list, once more than
        // six rows are shown.
        footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
        loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
        loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
        loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
        loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
        loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
        loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);

        // Retry tap on the footer tip. It acts only while the tip is showing and the spinner is
        // hidden, so taps during a running request do nothing.
        loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
                if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                    if (IdolUtil.checkNet(context)) {
                        onLoadMore = false;
                        loadMoreLinearLayout.setVisibility(View.VISIBLE);
                        loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                        if (onLoadMore == false) {
                            Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
                            startLoadMoreVideoLiveNewListDataTask(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()));
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
                        }
                    } else {
                        onLoadMore = false;
                        // Offline: the spinner stays up for 480 ms, then the tip comes back with
                        // the network-error text. page is not changed.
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

        // Tap on the empty view. It restarts the spinner, hides the list and runs a first load
        // from page 1 in MODE_INIT_REFRESH, so a failure brings the empty view back.
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
                Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                refreshImageView.startAnimation(operatingAnim);
                refreshImageView.setVisibility(View.VISIBLE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);

                if (IdolUtil.checkNet(context)) {
                    if (idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() > 0) {
                        idolLiveArrayListTemp.clear();
                    }
                    page = 1;
                    offset = null;
                    onLoadMore = false;
                    currentMode = MODE_INIT_REFRESH;
                    startInitVideoLiveNewListDataTask(MODE_INIT_REFRESH, UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()));
                } else {
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }
            }
        });

        //注册广播监听器
        IntentFilter intentFilter = new IntentFilter();
        // All three actions finish the activity; see MainReceiver.
        intentFilter.addAction("activity_finish");
        intentFilter.addAction("idol_live_publish_trailer_done");
        intentFilter.addAction("idol_live_publish_live_done");
        mainReceiver = new MainReceiver();
        registerReceiver(mainReceiver, intentFilter);

        // Set before the cache thread starts; the no-cache path passes it on to the first request.
        currentMode = MODE_INIT_REFRESH;
        if (autoInit) {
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
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The catch keeps onDestroy from failing in that case.
        try {
            if (mainReceiver != null) {
                unregisterReceiver(mainReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the cached list, time and total on a new thread and sends them to the handler in one
     * INIT_CACHE_DATA_DONE message. The sysTime and allcount fields are also written from this
     * thread.
     */
    public void startInitcacheDataTask() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<IdolLive> idolLiveArrayListTemp = UserVideoLiveTrailerListParamSharedPreference.getInstance().getUserVideoTrailerListArrayList(context);
                sysTime = UserVideoLiveTrailerListParamSharedPreference.getInstance().getUserVideoTrailerListsysTime(context);
                allcount = UserVideoLiveTrailerListParamSharedPreference.getInstance().getUserVideoTrailerListAllcount(context);
                boolean cacheDataFinish = false;
                // A null or empty cached list counts as not cached, which sends the handler to the
                // network.
                if (idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() > 0) {
                    Logger.LOG(TAG, ">>>>>>>===idolLiveArrayListTemp ==" + idolLiveArrayListTemp);
                    cacheDataFinish = true;
                } else {
                    Logger.LOG(TAG, ">>>>>>>===idolLiveArrayListTemp == null>>>>>>>");
                    cacheDataFinish = false;
                }
                if (cacheDataFinish) {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
                    // Example: 10 cached rows with a cached allcount of 10 set loadFinish; 10 rows
                    // out of 25 leave it unchanged.
                    if (idolLiveArrayListTemp.size() == allcount) {
                        loadFinish = true;
                    }
                }
                Message messageInitCachDataDone = Message.obtain();
                messageInitCachDataDone.what = INIT_CACHE_DATA_DONE;
                Bundle bundle = new Bundle();
                bundle.putBoolean("cacheDataFinish", cacheDataFinish);
                // The bundle requires IdolLive to be Parcelable. A null list goes in as null, and
                // the handler checks for that before copying.
                bundle.putParcelableArrayList("idolLiveArrayListTemp", idolLiveArrayListTemp);
                bundle.putString("sysTime", sysTime);
                bundle.putInt("allcount", allcount);
                messageInitCachDataDone.setData(bundle);
                handler.sendMessage(messageInitCachDataDone);
            }
        }).start();
    }

    /**
     * Starts a thread that requests the page held in page, read when the thread runs, with count
     * rows. mode chooses the failure messages.
     */
    public void startInitVideoLiveNewListDataTask(int mode, String userid) {
        Logger.LOG(TAG, ">>>>>>++++++startInitVideoLiveNewDataTask>>>>>>>>>>>>>");
        InitVideoLiveNewListDataTask initVideoLiveNewListDataTask = new InitVideoLiveNewListDataTask(mode, userid);
        initVideoLiveNewListDataTask.start();
    }

    /**
     * Starts a thread that raises page by one and fetches that page.
     */
    public void startLoadMoreVideoLiveNewListDataTask(String userid) {
        Logger.LOG(TAG, ">>>>>>++++++startLoadMoreVideoLiveNewListDataTask>>>>>>>>>>>>>");
        LoadMoreVideoLiveNewListDataTask loadMoreVideoLiveNewListDataTask = new LoadMoreVideoLiveNewListDataTask(userid);
        loadMoreVideoLiveNewListDataTask.start();
    }

    /**
     * Load-more request thread. It raises page and sets onLoadMore before sending, appends the
     * reply to idolLiveArrayListTemp and reports with LOAD_MORE_ codes. Unlike the first-page
     * task, it writes nothing to the preference cache.
     */
    class LoadMoreVideoLiveNewListDataTask extends Thread {
        private String userid;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public LoadMoreVideoLiveNewListDataTask(String userid) {
            this.userid = userid;
        }

        @Override
        public void run() {
            super.run();
            // Channel and device identifiers sent with each request; the first-page task reads
            // them the same way.
            final String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            final String imei = IdolUtil.getIMEI(context.getApplicationContext());
            final String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            // Raised here, on the worker thread. Each LOAD_MORE_ failure case in the handler
            // lowers it again.
            page = page + 1;
            Logger.LOG(TAG, ">>>>>++++++page ==" + page);
            onLoadMore = true;
            // The builder gets the identifiers, two fixed strings, the user id, page and count.
            // The first-page task passes the same values, so the two requests differ only in the
            // page number.
            final HomePageMainFeedVideoLiveUserListRequest request = new HomePageMainFeedVideoLiveUserListRequest.Builder(channelId, imei, mac, "2", "1", userid, page, count).create();
            restHttpUtil.request(request, new ResponseListener<HomePageMainFeedVideoLiveUserListResponse>() {
                @Override
                public void onComplete(HomePageMainFeedVideoLiveUserListResponse response) {
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++HomePageMainFeedVideoLiveUserListResponse != null");
                        IdolLive[] idoLiveItemList = response.list;
                        sysTime = response.sys_time;
                        allcount = response.allcount;
                        Logger.LOG(TAG, ">>>>>>++++++idoLiveItemList ==" + idoLiveItemList);
                        Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
                        Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);

                        // Append, not replace: the buffer keeps all earlier pages, and the handler
                        // shows it whole. Example: with pages of 10, after the third page the
                        // buffer holds 30 rows.
                        if (idoLiveItemList != null && idoLiveItemList.length > 0) {
                            for (int i = 0; i < idoLiveItemList.length; i++) {
                                final IdolLive idolLive = idoLiveItemList[i];
                                idolLiveArrayListTemp.add(idolLive);
                            }
                            handler.sendEmptyMessage(LOAD_MORE_VIDEO_DATA_DONE);
                        } else {
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                        }
                    } else {
                        // A null reply is handled like an empty one and sends LOAD_MORE_NO_RESULT.
                        Logger.LOG(TAG, ">>>>>>++++++HomePageMainFeedVideoLiveUserListResponse == null");
                        handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
                    // Error codes map to messages: 10097 and 10094 to network error, 10098 and
                    // 10099 to timeout, 10096 and any unlisted code to no result, and 10115 to
                    // not-logged-in. 10114 only logs.
                    int errorCode = e.getCode();
                    switch (errorCode) {
                        case 10097:
                            Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                            break;
                        case 10098:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                            break;
                        case 10099:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                            break;
                        case 10096:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                            break;
                        case 10094:
                            Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                            break;
                        case 10114:
                            Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
                            break;
                        case 10115:
                            Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                            handler.sendEmptyMessage(USER_UN_LOGIN);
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
     * First-page request thread, used for the first load, pull-down refresh, the refresh after
     * cached rows are shown and the empty-view retry. A reply with a list replaces the buffer and
     * is written to the preference cache. The result is reported with codes chosen by mode.
     */
    class InitVideoLiveNewListDataTask extends Thread {
        private int mode;
        private String userid;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public InitVideoLiveNewListDataTask(int mode, String userid) {
            this.mode = mode;
            this.userid = userid;
        }

        @Override
        public void run() {
            super.run();
            final String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            final String imei = IdolUtil.getIMEI(context.getApplicationContext());
            final String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            // Sends the current page, which each shown caller leaves at 1 before starting this
            // task.
            final HomePageMainFeedVideoLiveUserListRequest request = new HomePageMainFeedVideoLiveUserListRequest.Builder(channelId, imei, mac, "2", "1", userid, page, count).create();
            restHttpUtil.request(request, new ResponseListener<HomePageMainFeedVideoLiveUserListResponse>() {
                @Override
                public void onComplete(HomePageMainFeedVideoLiveUserListResponse response) {
                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++HomePageMainFeedVideoLiveUserListResponse != null");
                        IdolLive[] idolLiveItemList = response.list;
                        sysTime = response.sys_time;
                        allcount = response.allcount;
                        Logger.LOG(TAG, ">>>>>>++++++idolLiveItemList ==" + idolLiveItemList);
                        Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
                        Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);

                        // Cleared before filling, so a first page replaces whatever pages the
                        // buffer held.
                        if (idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() > 0) {
                            idolLiveArrayListTemp.clear();
                        }
                        if (idolLiveItemList != null && idolLiveItemList.length > 0) {
                            for (int i = 0; i < idolLiveItemList.length; i++) {
                                final IdolLive idolLive = idolLiveItemList[i];
                                idolLiveArrayListTemp.add(idolLive);
                            }

                            // The first page, its time and its total are cached for the next
                            // startInitcacheDataTask.
                            UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListArrayList(context, idolLiveArrayListTemp);
                            UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListsysTime(context, sysTime);
                            UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListAllcount(context, allcount);

                            handler.sendEmptyMessage(INIT_VIDEO_DATA_DONE);
                        } else {
                            // An empty list still overwrites the cache, with an empty list. The
                            // next cache read then finds nothing and goes to the network.
                            UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListArrayList(context, idolLiveArrayListTemp);
                            UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListsysTime(context, sysTime);
                            UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListAllcount(context, allcount);
                            // Only the two known modes send a message; any other mode value sends
                            // none.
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
                        // A null reply writes nothing to the cache and is reported like an empty
                        // reply.
                        Logger.LOG(TAG, ">>>>>>++++++HomePageMainFeedVideoLiveUserListResponse == null");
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
                    int errorCode = e.getCode();
                    // Same code mapping as the load-more task, with each result split by mode into
                    // an INIT_ code or a pull-down code. 10114 again only logs.
                    switch (errorCode) {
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
     * Finishes the activity for each of the three actions registered in onCreate.
     */
    class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getAction is compared with the same literals used in onCreate's IntentFilter; any
            // other action is ignored.
            if (intent.getAction().equals("activity_finish")) {
                Logger.LOG(TAG, ">>>>>>>>>>>======activity_finish>>>>>");
                finish();
            } else if (intent.getAction().equals("idol_live_publish_trailer_done")) {
                Logger.LOG(TAG, ">>>>>>>>>>>======idol_live_publish_trailer_done>>>>>");
                finish();
            } else if (intent.getAction().equals("idol_live_publish_live_done")) {
                Logger.LOG(TAG, ">>>>>>>>>>>======idol_live_publish_live_done>>>>>");
                finish();
            }
        }

    }

}
