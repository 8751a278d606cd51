/*
 * Shows a ranked list of users with a bean counter above it for a live room or a video, loading it
 * first from preferences and then from the network in two steps. startInitcacheDataTask reads the
 * cached list, and for the live ranks the cached total, on a worker thread, and doHandlerStuff
 * shows them. When online, doHandlerStuff then starts one totals task chosen by roomType and
 * rankType. Each totals task reports through handler, which then starts InitRankListDataTask; that
 * task fills userRankArrayListTemp, stores it and posts a message that copies it into
 * userRankArrayList, the adapter's list. Scrolling to the end runs LoadMoreRankLiveListDataTask to
 * append the next page, and broadcasts change follow flags or start the first load.
 */
package com.ixrivex.android.live;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.PayWalletstatusResponse;
import com.ixrivex.android.apis.UserRankLiveDiamondTotalResponse;
import com.ixrivex.android.apis.UserRankVideoDiamondTotalResponse;
import com.ixrivex.android.apis.bean.UserRankLive;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.WeakReferenceHandler;

import java.util.ArrayList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixrivex.android.R;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import android.content.BroadcastReceiver;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserRankLiveListParamSharedPreference;
import com.ixrivex.android.apis.UserRankLiveAllListRequest;
import com.ixrivex.android.apis.UserRankLiveAllListResponse;
import com.ixrivex.android.apis.UserRankLiveListRequest;
import com.ixrivex.android.apis.UserRankLiveListResponse;
import com.ixrivex.android.apis.UserRankVideoListRequest;
import com.ixrivex.android.apis.UserRankVideoListResponse;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.apis.PayWalletstatusRequest;
import com.ixrivex.android.apis.UserRankLiveDiamondTotalRequest;
import com.ixrivex.android.apis.UserRankVideoDiamondTotalRequest;

/**
 * 直播间：排行榜. <br/>
 *
 */
public class IdolLiveFragmentRank extends BaseFragment {

    private static final String TAG = "IdolLiveFragmentRank";

    /**
     * These are msg.what values posted to handler and switched on in doHandlerStuff. They only
     * need to differ from one another, since two equal constants would clash as case labels in
     * that switch and the class would not compile. Values are not sent anywhere else, so new codes
     * can be added freely as long as they stay distinct.
     */
    private static final int INIT_RANK_DATA_DONE = 1008;

    /**
     * Pull-to-refresh results are posted by InitRankListDataTask in mode MODE_PULL_DOWN_REFRESH
     * and by the refresh paths when offline. Their handler cases keep the rows from the last load
     * on screen and only show a toast, except the no-result code, which forwards to INIT_NO_RESULT
     * and so empties the list.
     */
    private static final int ON_REFRESH_NETWORK_ERROR = 1047;
    private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;

    /**
     * First-load results are posted by InitRankListDataTask in mode MODE_INIT_REFRESH, and
     * INIT_NETWORK_ERROR also by the offline branches. Each of their handler cases empties both
     * lists and shows emptyView with its own message text, turning pull-down off even for roomType
     * 4.
     */
    private static final int INIT_NETWORK_ERROR = 1014;
    private static final int INIT_NO_RESULT = 1007;
    private static final int INIT_TIMEOUT_ERROR = 1089;

    /**
     * Load-more failures are posted by LoadMoreRankLiveListDataTask, and LOAD_MORE_NETWORK_ERROR
     * also by onPullUpToRefresh when offline. Each handler case takes page back by one and swaps
     * the footer's loading row for the tap-to-retry row; the rows already shown are kept.
     */
    private static final int LOAD_MORE_NETWORK_ERROR = 1087;
    private static final int LOAD_MORE_NO_RESULT = 1078;
    private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;

    /**
     * Posted for error code 10115 by both the list task and the load-more task, in any mode. Its
     * case calls IdolUtil.jumpTouserMainWelLogin and clears only onRefresh.
     */
    private static final int USER_UN_LOGIN = 17441;

    /**
     * Posted with a delay after a load-more page has already been appended to
     * userRankArrayListTemp. Its case copies that whole list into the adapter's list and leaves
     * the counter text alone.
     */
    private static final int LOAD_MORE_RANK_DATA_DONE = 1046;

    /**
     * Values for currentMode and InitRankListDataTask.mode. They decide which failure codes the
     * list task posts: in MODE_INIT_REFRESH a failure clears the list and shows emptyView, in
     * MODE_PULL_DOWN_REFRESH it keeps the rows and shows a toast. The first load and the
     * error-view retry use the first; reloads over rows already shown use the second.
     */
    private static final int MODE_INIT_REFRESH = 10;
    private static final int MODE_PULL_DOWN_REFRESH = 11;

    /**
     * Posted by the cache thread with a bundle holding the boolean cacheDataFinish and the cached
     * list under userRankLiveArrayListTemp. The handler reads both keys back by these exact names.
     */
    private static final int INIT_CACHE_DATA_DONE = 10416;

    /**
     * The three delays are in milliseconds and are passed to sendMessageDelayed for the cache
     * result, the first-page result and the load-more result. Only success messages are delayed;
     * every failure message is sent with sendEmptyMessage and reaches the handler without waiting.
     */
    private static final int INIT_CACHE_DATA_DONE_DELAYED = 480;

    private static final int INIT_RANK_DATA_DONE_DELAYED = 480;

    private static final int LOAD_MORE_RANK_DATA_DONE_DELAYED = 480;

    /**
     * Results of InitLiveRankDiamondTotalDataTask: DONE after a non-null response, FAIL for a null
     * response, ERROR for a RestException. The handler treats all three alike, marking the
     * rankType 1 rank as loaded and starting the list task, so a failed total never stops the list
     * from loading.
     */
    private static final int INIT_LIVE_DIAMOND_TOTAL_DONE = 100741;
    private static final int INIT_LIVE_DIAMOND_TOTAL_FAIL = 100747;
    private static final int INIT_LIVE_DIAMOND_TOTAL_ERROR = 100748;

    /**
     * Results of InitVideoRankDiamondTotalDataTask, which runs only for roomType 4. Their handler
     * cases set hasInitFragmentAll rather than hasInitFragmentcurrent before starting the list
     * task.
     */
    private static final int INIT_VIDEO_DIAMOND_USER_TOTAL_DONE = 180741;
    private static final int INIT_VIDEO_DIAMOND_USER_TOTAL_FAIL = 180747;
    private static final int INIT_VIDEO_DIAMOND_USER_TOTAL_ERROR = 180748;

    /**
     * Results of InitLiveRankUserDiamondTotalDataTask, the wallet-status request used as the total
     * for rankType 2. Each of the three sets hasInitFragmentAll and starts the list task.
     */
    private static final int INIT_LIVE_DIAMOND_USER_TOTAL_DONE = 140741;
    private static final int INIT_LIVE_DIAMOND_USER_TOTAL_FAIL = 140747;
    private static final int INIT_LIVE_DIAMOND_USER_TOTAL_ERROR = 140748;

    /**
     * Application context taken in onViewCreated. The receiver is registered on it, so the
     * registration lasts past the fragment's view until onDestroy. Every worker thread reads it
     * for device values and preferences, so no task may start before onViewCreated has run.
     */
    private Context context;

    /**
     * Image loader taken from IdolApplication in onViewCreated. It is used only to put the error
     * drawable into emptyImageView for roomType 3 and 4.
     */
    private ImageManager imageManager;

    /**
     * Mode given to InitRankListDataTask when a totals result arrives. Each path that starts a
     * totals task sets it first, because the handler reads it only later, when the totals message
     * comes back; changing the order would start the list task in the mode of an earlier load.
     */
    private int currentMode = MODE_INIT_REFRESH;

    // 是否自动请求数据
    private boolean autoInit = false;
    /**
     * Set true on each path that starts startInitcacheDataTask: onViewCreated with autoInit,
     * initIoolLiveFragmentRankData and the init broadcast.
     */
    private boolean hasInit = false;

    /**
     * Whether the rankType 1 rank (current) and the rankType 2 rank (all) have had a totals
     * result. A tab or action-bar switch checks the flag of the rank it switches to: false goes
     * through the cache load behind a loading overlay, true reloads straight from the network.
     * Neither flag is ever set back to false.
     */
    private boolean hasInitFragmentcurrent = false;
    private boolean hasInitFragmentAll = false;

    /**
     * Shared REST client taken in onViewCreated. Every request here is sent with
     * restHttpUtil.request and answered through a ResponseListener's onComplete or
     * onRestException.
     */
    private RestHttpUtil restHttpUtil;

    /**
     * Page number and page size sent with every list request. page starts at 1, each refresh path
     * resets it to 1, LoadMoreRankLiveListDataTask adds one before its request and the load-more
     * failure cases take one away. Example: when the first two pages each returned 10 rows, the
     * third page's rows get rank numbers 21 to 30.
     */
    private int page = 1;
    private int count = 10;
    /**
     * onLoadMore is true while a load-more task is in flight: it is set on the worker thread and
     * cleared by the handler cases. The scroll trigger skips a new request while it is true; the
     * retry tap clears it before checking and onPullUpToRefresh does not check it.
     */
    private boolean onLoadMore = false;
    private boolean containFooterView = false;

    /**
     * Ids that pick the request: roomId for the rankType 1 rank and its total, liveUserId for the
     * rankType 2 rank and the wallet total, videoId and cid for roomType 4. All are read from the
     * arguments in onViewCreated and copied into each task when it is created.
     */
    private String liveUserId;
    private String roomId;
    private String videoId;
    // 频道id
    private String cid;

    /**
     * userRankArrayList is the list object the adapter holds. It is rebuilt only from
     * userRankArrayListTemp, by clearing it and adding every element, in the handler cases and the
     * follow receivers. userRankArrayListTemp collects rows in the request callbacks: the list
     * task replaces its contents and the load-more task appends to it, and its size sets the next
     * rank number.
     */
    private ArrayList<UserRankLive> userRankArrayList = new ArrayList<UserRankLive>();
    private ArrayList<UserRankLive> userRankArrayListTemp = new ArrayList<UserRankLive>();

    //排行榜请求参数
    private String offset;

    //排行榜请求参数roomType
    private int roomType = 1;
    //排行榜请求参数 rankType
    private int rankType = 2;

    /**
     * Footer inflated in onViewCreated from idol_list_item_more. Its loading row and retry row are
     * switched by the load-more handler cases and by the retry tap.
     */
    private View footerView;

    /**
     * onRefess刷新用到的参数
     */
    private boolean onRefresh = false;

    /**
     * The one receiver this fragment registers. onViewCreated unregisters an earlier one before
     * creating a new one, and onDestroy unregisters it.
     */
    private MainPageReceiver mainPageReceiver;

    /**
     * Loading overlay holding refreshImageView. It is shown with the list hidden while a first
     * load runs, and hidden by the handler cases that end a load.
     */
    private LinearLayout loadDarkLinearLayout;

    // 用户收入总计
    private PayWalletstatusResponse payWalletstatusResponse;

    // 直播间收入总计收入总计
    private UserRankLiveDiamondTotalResponse userRankLiveDiamondTotalResponse;

    // 视频用户收入总计
    private UserRankVideoDiamondTotalResponse userRankVideoDiamondTotalResponse;

    /**
     * Measured from the default display in onViewCreated: density from DisplayMetrics, width and
     * height from Display.getWidth and getHeight.
     */
    private float density;
    private int deviceHeight;
    private int deviceWidth;

    /**
     * Title bar views. onViewCreated shows or hides them per roomType; none of them change after
     * that.
     */
    private RelativeLayout rootViewRelativeLayout;
    private RelativeLayout liveTitlebarRelativeLayout;
    private LinearLayout titlebarLinearLayout;
    private RelativeLayout titlebarRelativeLayout;
    private TextView titleTextView;
    private TextView titleLandscapeTextView;
    private TextView returnTextView;

    /**
     * Action-bar views. The return and close layouts send broadcasts. The hot and latest pairs
     * form a two-state switch in which only the Off half of each pair reacts, by changing rankType
     * and loading that rank.
     */
    private LinearLayout actionbarCloseLinearLayout;
    private LinearLayout actionbarReturnLinearLayout;
    private LinearLayout actionbarTypeLinearLayout;
    private RelativeLayout actionbarHotRelativeLayout;
    private LinearLayout actionbarHotOnLinearLayout;
    private LinearLayout actionbarHotOffLinearLayout;
    private RelativeLayout actionbarLatestRelativeLayout;
    private LinearLayout actionbarLatestOnLinearLayout;
    private LinearLayout actionbarLatestOffLinearLayout;

    /**
     * Navigator tabs used by roomType 1 and 2. The home tab selects rankType 1 and the all tab
     * rankType 2; the selected tab gets a red label and a visible underline.
     */
    private LinearLayout navigatorLinearLayout;
    private RelativeLayout tabNavigatorHomeRelativeLayout;
    private TextView navigatorHomeTextView;
    private View navigatorHomeLineView;
    private RelativeLayout tabNavigatorAllRelativeLayout;
    private TextView navigatorAllTextView;
    private View navigatorAllLineView;

    /**
     * Bar holding beanTextView. It is hidden while a load runs and shown by the cases that display
     * rows or the no-result state.
     */
    private LinearLayout beanLinearLayout;
    // 数字显示
    private TextView beanTextView;

    /**
     * listView is the PullToRefreshListView's inner ListView, taken with getRefreshableView. The
     * adapter and the scroll listener are set on it, while pull mode and refresh listeners are set
     * on the outer view.
     */
    private RelativeLayout pullToRefreshListRelativeLayout;
    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    // adapter
    private IdolLiveFragmentRankAdapter idolLiveFragmentRankAdapter;
    /**
     * Dialog shown by the receiver when followNum reaches the limit for the user's VIP status. It
     * is built once in onViewCreated with the activity.
     */
    private IdolLiveFragmentRankMainvipOpenDialog idolLiveFragmentRankMainvipOpenDialog;

    // 空数据和错误 or 网络异常通用提示相关项
    private View emptyView;
    /**
     * Parts of emptyView, which the first-load failure cases set as the list's empty view. A click
     * on errorLinearLayout retries the first load.
     */
    private ImageView emptyImageView;
    private TextView emptyTextView;
    private LinearLayout errorLinearLayout;
    private ImageView refreshImageView;
    private TextView progressBarTextView;

    /**
     * Footer rows: loadMoreLinearLayout is the loading row and loadMoreErrorTipLinearLayout the
     * tap-to-retry row. Each place that switches them shows one and hides the other.
     */
    private RelativeLayout loadMoreRelativeLayout;
    // 点击加载更多
    private LinearLayout loadMoreLinearLayout;
    private ProgressBar loadMoreProgressBar;
    private TextView loadMoreTextView;
    private LinearLayout loadMoreErrorTipLinearLayout;
    private TextView loadMoreErrorTipTextView;

    // Forwards messages to the fragment while it is still referenced
    private static class myHandler extends WeakReferenceHandler<IdolLiveFragmentRank> {

        public myHandler(IdolLiveFragmentRank idolliveFragmentrank) {
            super(idolliveFragmentrank);
        }

        @Override
        public void handleMessage(IdolLiveFragmentRank reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Created with the fragment, so it exists before any task runs. Workers and request callbacks
     * reach the UI only by posting to it, and doHandlerStuff then makes every view change on the
     * handler's thread.
     */
    myHandler handler = new myHandler(this);

    /**
     * Handles every msg.what code the rank tasks post. It is the only place shown that changes the
     * list, the counter text and the loading views. Each case ends with onLoadMore and onRefresh
     * false, except USER_UN_LOGIN, which leaves onLoadMore as it was.
     */
    public void doHandlerStuff(Message msg) {
        // Working values for the INIT_CACHE_DATA_DONE case: the cache flag and the cached list
        // read from the message bundle.
        Boolean cacheDataFinishValue;
        ArrayList<UserRankLive> userRankArrayListTempCurrent = null;
        switch(msg.what) {
            // These nine cases differ only in the flag they set. Each one starts
            // InitRankListDataTask with currentMode and the fragment's current ids, whatever the
            // totals request returned, so the list loads even when the total failed. None of them
            // clears onLoadMore or onRefresh; the case that handles the list result does that.
            case INIT_LIVE_DIAMOND_TOTAL_DONE:
                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++INIT_LIVE_DIAMOND_TOTAL_DONE>>>>");
                hasInitFragmentcurrent = true;
                startInitRankListDataTask(currentMode, videoId, cid, liveUserId, roomId, roomType, rankType);
                break;
            case INIT_LIVE_DIAMOND_TOTAL_FAIL:
                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++INIT_LIVE_DIAMOND_TOTAL_FAIL>>>>");
                hasInitFragmentcurrent = true;
                startInitRankListDataTask(currentMode, videoId, cid, liveUserId, roomId, roomType, rankType);
                break;
            case INIT_LIVE_DIAMOND_TOTAL_ERROR:
                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++INIT_LIVE_DIAMOND_TOTAL_ERROR>>>>");
                hasInitFragmentcurrent = true;
                startInitRankListDataTask(currentMode, videoId, cid, liveUserId, roomId, roomType, rankType);
                break;
            // Wallet-status results for rankType 2 mark the rankType 2 rank as loaded, so a later
            // switch back to it reloads from the network instead of the cache.
            case INIT_LIVE_DIAMOND_USER_TOTAL_DONE:
                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++INIT_LIVE_DIAMOND_USER_TOTAL_DONE>>>>");
                hasInitFragmentAll = true;
                startInitRankListDataTask(currentMode, videoId, cid, liveUserId, roomId, roomType, rankType);
                break;
            case INIT_LIVE_DIAMOND_USER_TOTAL_FAIL:
                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++INIT_LIVE_DIAMOND_USER_TOTAL_FAIL>>>>");
                hasInitFragmentAll = true;
                startInitRankListDataTask(currentMode, videoId, cid, liveUserId, roomId, roomType, rankType);
                break;
            case INIT_LIVE_DIAMOND_USER_TOTAL_ERROR:
                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++INIT_LIVE_DIAMOND_USER_TOTAL_ERROR>>>>");
                hasInitFragmentAll = true;
                startInitRankListDataTask(currentMode, videoId, cid, liveUserId, roomId, roomType, rankType);
                break;
            // The video total for roomType 4 also sets hasInitFragmentAll, so in roomType 4 no
            // totals result sets hasInitFragmentcurrent.
            case INIT_VIDEO_DIAMOND_USER_TOTAL_DONE:
                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++INIT_VIDEO_DIAMOND_USER_TOTAL_DONE>>>>");
                hasInitFragmentAll = true;
                startInitRankListDataTask(currentMode, videoId, cid, liveUserId, roomId, roomType, rankType);
                break;
            case INIT_VIDEO_DIAMOND_USER_TOTAL_FAIL:
                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++INIT_VIDEO_DIAMOND_USER_TOTAL_FAIL>>>>");
                hasInitFragmentAll = true;
                startInitRankListDataTask(currentMode, videoId, cid, liveUserId, roomId, roomType, rankType);
                break;
            case INIT_VIDEO_DIAMOND_USER_TOTAL_ERROR:
                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++INIT_VIDEO_DIAMOND_USER_TOTAL_ERROR>>>>");
                hasInitFragmentAll = true;
                startInitRankListDataTask(currentMode, videoId, cid, liveUserId, roomId, roomType, rankType);
                break;
            // 初始化缓存数据的进度
            case INIT_CACHE_DATA_DONE:
                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++初始化缓存数据完成>>>>>>");
                Bundle bundle = msg.getData();
                // getBoolean returns a primitive that is autoboxed into cacheDataFinishValue. The
                // cache thread always puts this key, so it is never missing.
                cacheDataFinishValue = bundle.getBoolean("cacheDataFinish");
                // The cached list comes from the bundle, not from a field. It is null when nothing
                // was cached, which is why it is checked before copying.
                userRankArrayListTempCurrent = bundle.getParcelableArrayList("userRankLiveArrayListTemp");
                // 有缓存时先显示缓存数据，再从网络刷新；否则直接从网络请求数据
                if (cacheDataFinishValue) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
                    // Pull-down is enabled only for roomType 4. The other room types keep the list
                    // in DISABLED mode and refresh only through the tabs, the action bar or the
                    // error view.
                    if (roomType == 4) {
                        pullToRefreshListView.setMode(Mode.PULL_FROM_START);
                    } else {
                        pullToRefreshListView.setMode(Mode.DISABLED);
                    }
                    // The displayed list is cleared and refilled in place, not replaced, because
                    // the adapter was given this same list object in onViewCreated.
                    if (userRankArrayList != null && userRankArrayList.size() != 0) {
                        userRankArrayList.clear();
                    }
                    if (userRankArrayListTempCurrent != null && userRankArrayListTempCurrent.size() > 0) {
                        for (int i = 0; i < userRankArrayListTempCurrent.size(); i++) {
                            userRankArrayList.add(userRankArrayListTempCurrent.get(i));
                        }
                    }
                    idolLiveFragmentRankAdapter.setUserRankLiveArrayList(userRankArrayList);
                    idolLiveFragmentRankAdapter.notifyDataSetChanged();
                    // Counter text source: roomType 4 uses the video total; otherwise rankType 1
                    // uses the live-room total, rankType 2 the wallet status and any other
                    // rankType the live-room total. A total that is still null shows 0. The same
                    // choice is repeated in INIT_RANK_DATA_DONE and INIT_NO_RESULT.
                    if (roomType == 4) {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                        // The cache thread does not load the video total, so in roomType 4 the
                        // first cached display shows 0 here unless a network result has already
                        // set the field.
                        if (userRankVideoDiamondTotalResponse != null) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankVideoDiamondTotalResponse !=null>>>>");
                            beanTextView.setText("累计获得魔豆 : " + userRankVideoDiamondTotalResponse.bean);
                            beanTextView.setVisibility(View.VISIBLE);
                        } else {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankVideoDiamondTotalResponse ==null>>>>");
                            beanTextView.setText("累计获得魔豆 : 0");
                            beanTextView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                        if (rankType == 1) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
                            if (userRankLiveDiamondTotalResponse != null) {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse !=null>>>>");
                                beanTextView.setText("当前直播获得魔豆 : " + userRankLiveDiamondTotalResponse.bean);
                                beanTextView.setVisibility(View.VISIBLE);
                            } else {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse ==null>>>>");
                                beanTextView.setText("当前直播获得魔豆 : 0");
                                beanTextView.setVisibility(View.VISIBLE);
                            }
                        } else if (rankType == 2) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
                            // For rankType 2 the cache thread has already set
                            // payWalletstatusResponse from preferences, so a cached total can show
                            // here before the network answers.
                            if (payWalletstatusResponse != null) {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++payWalletstatusResponse !=null>>>>");
                                beanTextView.setText("累计获得魔豆 : " + payWalletstatusResponse.bean);
                                beanTextView.setVisibility(View.VISIBLE);
                            } else {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++payWalletstatusResponse ==null>>>>");
                                beanTextView.setText("累计获得魔豆 : 0");
                                beanTextView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
                            if (userRankLiveDiamondTotalResponse != null) {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse !=null>>>>");
                                beanTextView.setText("当前直播获得魔豆 : " + userRankLiveDiamondTotalResponse.bean);
                                beanTextView.setVisibility(View.VISIBLE);
                            } else {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse ==null>>>>");
                                beanTextView.setText("当前直播获得魔豆 : 0");
                                beanTextView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // Ends the loading state: the spinner's animation is cleared before the
                    // spinner is hidden, and the list is shown with any pull refresh marked
                    // complete.
                    refreshImageView.clearAnimation();
                    beanLinearLayout.setVisibility(View.VISIBLE);
                    refreshImageView.setVisibility(View.INVISIBLE);
                    loadDarkLinearLayout.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    pullToRefreshListView.onRefreshComplete();
                    // With cached rows on screen and a connection, the same rank is fetched again.
                    // Without a connection nothing more happens and the cached rows stay.
                    if (IdolUtil.checkNet(context)) {
                        // Rows are dropped from the temp list before the reload. The cached rows
                        // stay visible in userRankArrayList until a new result replaces them, and
                        // a timeout or network error in this mode keeps them.
                        if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                            userRankArrayListTemp.clear();
                        }
                        // 初始化参数
                        page = 1;
                        offset = null;
                        onLoadMore = false;
                        // Mode MODE_PULL_DOWN_REFRESH marks a reload that runs after cached rows
                        // are already on screen. Path MODE_INIT_REFRESH (line 275) is used when
                        // nothing was cached.
                        currentMode = MODE_PULL_DOWN_REFRESH;
                        onRefresh = true;
                        // Only the totals request starts here. The list request follows from the
                        // totals cases at the top of this switch when their message arrives.
                        if (roomType == 4) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                            startInitVideoRankDiamondTotalDataTask(videoId, cid);
                        } else {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                            if (rankType == 1) {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
                                startInitLiveRankDiamondTotalDataTask(roomId);
                            } else if (rankType == 2) {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
                                startInitLiveRankUserDiamondTotalDataTask(liveUserId);
                            } else {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
                                startInitLiveRankDiamondTotalDataTask(roomId);
                            }
                        }
                    }
                } else {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
                    // Nothing was cached. With a connection the totals and the list are fetched in
                    // MODE_INIT_REFRESH, so an empty result or an error shows emptyView instead of
                    // a toast.
                    if (IdolUtil.checkNet(context)) {
                        currentMode = MODE_INIT_REFRESH;
                        onRefresh = true;
                        if (roomType == 4) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                            startInitVideoRankDiamondTotalDataTask(videoId, cid);
                        } else {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                            if (rankType == 1) {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
                                startInitLiveRankDiamondTotalDataTask(roomId);
                            } else if (rankType == 2) {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
                                startInitLiveRankUserDiamondTotalDataTask(liveUserId);
                            } else {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
                                startInitLiveRankDiamondTotalDataTask(roomId);
                            }
                        }
                    } else {
                        // With no cache and no network, the tab goes straight to the network-error
                        // state (case INIT_NETWORK_ERROR).
                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                    }
                }
                // Both flags are cleared at the end of this case even when a totals task was just
                // started; that task sets onRefresh back to true when its own thread runs.
                onLoadMore = false;
                onRefresh = false;
                break;
            // Reached after InitRankListDataTask has replaced userRankArrayListTemp and stored it.
            // Because of the delay, rows appear no sooner than 480 ms after the response. The temp
            // list is copied element by element so that the adapter keeps its own list object.
            case INIT_RANK_DATA_DONE:
                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++INIT_RANK_DATA_DONE>>>>");
                if (roomType == 4) {
                    pullToRefreshListView.setMode(Mode.PULL_FROM_START);
                } else {
                    pullToRefreshListView.setMode(Mode.DISABLED);
                }
                if (userRankArrayList != null && userRankArrayList.size() != 0) {
                    userRankArrayList.clear();
                }
                if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                    for (int i = 0; i < userRankArrayListTemp.size(); i++) {
                        userRankArrayList.add(userRankArrayListTemp.get(i));
                    }
                }
                idolLiveFragmentRankAdapter.setUserRankLiveArrayList(userRankArrayList);
                idolLiveFragmentRankAdapter.notifyDataSetChanged();
                // Counter text after a network load, chosen as in INIT_CACHE_DATA_DONE. Each total
                // field holds what its totals task stored, or its earlier or cached value when
                // that request failed, or 0 when it was never set.
                if (roomType == 4) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                    if (userRankVideoDiamondTotalResponse != null) {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankVideoDiamondTotalResponse !=null>>>>");
                        beanTextView.setText("累计获得魔豆 : " + userRankVideoDiamondTotalResponse.bean);
                        beanTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankVideoDiamondTotalResponse ==null>>>>");
                        beanTextView.setText("累计获得魔豆 : 0");
                        beanTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                    if (rankType == 1) {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
                        if (userRankLiveDiamondTotalResponse != null) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse !=null>>>>");
                            beanTextView.setText("当前直播获得魔豆 : " + userRankLiveDiamondTotalResponse.bean);
                            beanTextView.setVisibility(View.VISIBLE);
                        } else {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse ==null>>>>");
                            beanTextView.setText("当前直播获得魔豆 : 0");
                            beanTextView.setVisibility(View.VISIBLE);
                        }
                    } else if (rankType == 2) {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
                        if (payWalletstatusResponse != null) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++payWalletstatusResponse !=null>>>>");
                            beanTextView.setText("累计获得魔豆 : " + payWalletstatusResponse.bean);
                            beanTextView.setVisibility(View.VISIBLE);
                        } else {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++payWalletstatusResponse ==null>>>>");
                            beanTextView.setText("累计获得魔豆 : 0");
                            beanTextView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
                        if (userRankLiveDiamondTotalResponse != null) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse !=null>>>>");
                            beanTextView.setText("当前直播获得魔豆 : " + userRankLiveDiamondTotalResponse.bean);
                            beanTextView.setVisibility(View.VISIBLE);
                        } else {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse ==null>>>>");
                            beanTextView.setText("当前直播获得魔豆 : 0");
                            beanTextView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                refreshImageView.clearAnimation();
                beanLinearLayout.setVisibility(View.VISIBLE);
                refreshImageView.setVisibility(View.INVISIBLE);
                loadDarkLinearLayout.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                onRefresh = false;
                break;
            // Also reached from PULL_TO_REFRESH_NO_RESULT. Both lists are emptied and the adapter
            // notified before the empty view is set, so the list shows emptyView rather than old
            // rows. Pull-down is switched off, even for roomType 4.
            case INIT_NO_RESULT:
                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++\u521d\u59cb\u5316\u65f6\uff0c\u6ca1\u6709\u8fd4\u56de\u6570\u636e>>>>");
                pullToRefreshListView.setMode(Mode.DISABLED);
                if (userRankArrayListTemp != null && userRankArrayListTemp.size() != 0) {
                    userRankArrayListTemp.clear();
                }
                if (userRankArrayList != null && userRankArrayList.size() != 0) {
                    userRankArrayList.clear();
                }
                idolLiveFragmentRankAdapter.setUserRankLiveArrayList(userRankArrayList);
                idolLiveFragmentRankAdapter.notifyDataSetChanged();
                //ListView 空数据的情况下，要显示的View
                pullToRefreshListView.setEmptyView(emptyView);
                // Only the white-background layouts, roomType 3 and 4, show the error image.
                // roomType 1, 2 and any other value hide it.
                if (roomType == 1) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
                    emptyImageView.setVisibility(View.GONE);
                } else if (roomType == 2) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                    emptyImageView.setVisibility(View.GONE);
                } else if (roomType == 3) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
                    imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                    emptyImageView.setVisibility(View.VISIBLE);
                } else if (roomType == 4) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
                    imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                    emptyImageView.setVisibility(View.VISIBLE);
                } else {
                    emptyImageView.setVisibility(View.GONE);
                }
                // Unlike the timeout and network-error cases, this case also sets the counter and
                // shows beanLinearLayout, so the total stays visible above an empty rank.
                emptyTextView.setText(context.getResources().getString((R.string.idol_on_access_data_error_no_live_rank)));
                if (roomType == 4) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                    if (userRankVideoDiamondTotalResponse != null) {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankVideoDiamondTotalResponse !=null>>>>");
                        beanTextView.setText("累计获得魔豆 : " + userRankVideoDiamondTotalResponse.bean);
                        beanTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankVideoDiamondTotalResponse ==null>>>>");
                        beanTextView.setText("累计获得魔豆 : 0");
                        beanTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                    if (rankType == 1) {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
                        if (userRankLiveDiamondTotalResponse != null) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse !=null>>>>");
                            beanTextView.setText("当前直播获得魔豆 : " + userRankLiveDiamondTotalResponse.bean);
                            beanTextView.setVisibility(View.VISIBLE);
                        } else {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse ==null>>>>");
                            beanTextView.setText("当前直播获得魔豆 : 0");
                            beanTextView.setVisibility(View.VISIBLE);
                        }
                    } else if (rankType == 2) {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
                        if (payWalletstatusResponse != null) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++payWalletstatusResponse !=null>>>>");
                            beanTextView.setText("累计获得魔豆 : " + payWalletstatusResponse.bean);
                            beanTextView.setVisibility(View.VISIBLE);
                        } else {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++payWalletstatusResponse ==null>>>>");
                            beanTextView.setText("累计获得魔豆 : 0");
                            beanTextView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
                        if (userRankLiveDiamondTotalResponse != null) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse !=null>>>>");
                            beanTextView.setText("当前直播获得魔豆 : " + userRankLiveDiamondTotalResponse.bean);
                            beanTextView.setVisibility(View.VISIBLE);
                        } else {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++userRankLiveDiamondTotalResponse ==null>>>>");
                            beanTextView.setText("当前直播获得魔豆 : 0");
                            beanTextView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                beanLinearLayout.setVisibility(View.VISIBLE);
                refreshImageView.setVisibility(View.INVISIBLE);
                loadDarkLinearLayout.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                onRefresh = false;
                break;
            // A first-load timeout clears the list like INIT_NO_RESULT does. It does not set the
            // counter text or beanLinearLayout, so those keep their earlier state.
            case INIT_TIMEOUT_ERROR:
                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++\u521d\u59cb\u5316\u65f6\uff0c\u8bf7\u6c42\u8d85\u65f6>>>>");
                pullToRefreshListView.setMode(Mode.DISABLED);
                if (userRankArrayListTemp != null && userRankArrayListTemp.size() != 0) {
                    userRankArrayListTemp.clear();
                }
                if (userRankArrayList != null && userRankArrayList.size() != 0) {
                    userRankArrayList.clear();
                }
                idolLiveFragmentRankAdapter.setUserRankLiveArrayList(userRankArrayList);
                idolLiveFragmentRankAdapter.notifyDataSetChanged();
                //ListView 空数据的情况下，要显示的View
                pullToRefreshListView.setEmptyView(emptyView);
                if (roomType == 1) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
                    emptyImageView.setVisibility(View.GONE);
                } else if (roomType == 2) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                    emptyImageView.setVisibility(View.GONE);
                } else if (roomType == 3) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
                    imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                    emptyImageView.setVisibility(View.VISIBLE);
                } else if (roomType == 4) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
                    imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                    emptyImageView.setVisibility(View.VISIBLE);
                } else {
                    emptyImageView.setVisibility(View.GONE);
                }
                // Each first-load failure sets its own text from resources. In every case, tapping
                // errorLinearLayout inside emptyView runs the retry wired in onViewCreated.
                emptyTextView.setText(context.getResources().getString((R.string.idol_on_network_timeout_error_click_to_retry)));
                idolLiveFragmentRankAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                loadDarkLinearLayout.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                onRefresh = false;
                break;
            // First-load network error. Besides any failure posted elsewhere, it is also reached from
            // case INIT_CACHE_DATA_DONE when nothing was cached and there is no connection.
            case INIT_NETWORK_ERROR:
                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++\u521d\u59cb\u5316\u65f6\uff0c\u7f51\u7edc\u5f02\u5e38>>>>");
                pullToRefreshListView.setMode(Mode.DISABLED);
                if (userRankArrayListTemp != null && userRankArrayListTemp.size() != 0) {
                    userRankArrayListTemp.clear();
                }
                if (userRankArrayList != null && userRankArrayList.size() != 0) {
                    userRankArrayList.clear();
                }
                idolLiveFragmentRankAdapter.setUserRankLiveArrayList(userRankArrayList);
                idolLiveFragmentRankAdapter.notifyDataSetChanged();
                //ListView 空数据的情况下，要显示的View
                pullToRefreshListView.setEmptyView(emptyView);
                if (roomType == 1) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
                    emptyImageView.setVisibility(View.GONE);
                } else if (roomType == 2) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                    emptyImageView.setVisibility(View.GONE);
                } else if (roomType == 3) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
                    imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                    emptyImageView.setVisibility(View.VISIBLE);
                } else if (roomType == 4) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
                    imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                    emptyImageView.setVisibility(View.VISIBLE);
                } else {
                    emptyImageView.setVisibility(View.GONE);
                }
                // Neither this case nor INIT_TIMEOUT_ERROR touches beanLinearLayout. After an
                // offline start it therefore stays GONE, as onViewCreated set it for room types 1
                // to 4.
                emptyTextView.setText(context.getResources().getString((R.string.idol_on_network_error)));
                idolLiveFragmentRankAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                loadDarkLinearLayout.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                onRefresh = false;
                break;
            // Only this load-more failure shows a toast. The no-result and network cases change
            // the footer without one.
            case LOAD_MORE_TIMEOUT_ERROR:
                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++\u52a0\u8f7d\u66f4\u591a\u65f6\uff0c\u8bf7\u6c42\u8d85\u65f6>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;
                onRefresh = false;
                // Takes page back by one on a failed load-more (for example 3 becomes 2), so the
                // failed page is not counted as loaded. Cases LOAD_MORE_NO_RESULT and
                // LOAD_MORE_NETWORK_ERROR do the same.
                page--;
                // The loading row is hidden and the retry row shown. A tap on the retry row runs
                // the click handler in onViewCreated, which swaps them back and asks for the same
                // page again.
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString((R.string.idol_on_click_to_load_more_data)));
                break;
            // Also posted when the server returns an empty page, so reaching the end of the rank
            // ends here. Example: with 25 rows, page 3 returns 5 rows and succeeds, leaving page
            // at 3. The next end-of-list stop asks page 4, gets nothing, and page goes back to 3,
            // so the next attempt asks page 4 again.
            case LOAD_MORE_NO_RESULT:
                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++\u52a0\u8f7d\u66f4\u591a\u65f6\uff0c\u6ca1\u6709\u8fd4\u56de\u6570\u636e>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                onRefresh = false;
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString((R.string.idol_on_click_to_load_more_data)));
                break;
            case LOAD_MORE_NETWORK_ERROR:
                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++\u52a0\u8f7d\u66f4\u591a\u65f6\uff0c\u7f51\u7edc\u5f02\u5e38>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                onRefresh = false;
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                // Uses the network-error text, while the timeout and no-result cases use the
                // load-more text.
                loadMoreErrorTipTextView.setText(context.getResources().getString((R.string.idol_on_network_error)));
                break;
            // The whole temp list, old rows plus the new page, is copied into the displayed list;
            // the counter is left as it is. Example: 10 rows shown and a page of 10 appended gives
            // 20 adapter rows after this case.
            case LOAD_MORE_RANK_DATA_DONE:
                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++LOAD_MORE_RANK_DATA_DONE>>>>");
                if (roomType == 4) {
                    pullToRefreshListView.setMode(Mode.PULL_FROM_START);
                } else {
                    pullToRefreshListView.setMode(Mode.DISABLED);
                }
                if (userRankArrayList != null && userRankArrayList.size() != 0) {
                    userRankArrayList.clear();
                }
                if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                    for (int i = 0; i < userRankArrayListTemp.size(); i++) {
                        userRankArrayList.add(userRankArrayListTemp.get(i));
                    }
                }
                idolLiveFragmentRankAdapter.setUserRankLiveArrayList(userRankArrayList);
                idolLiveFragmentRankAdapter.notifyDataSetChanged();
                refreshImageView.clearAnimation();
                beanLinearLayout.setVisibility(View.VISIBLE);
                refreshImageView.setVisibility(View.INVISIBLE);
                loadDarkLinearLayout.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                onRefresh = false;
                break;
            // A refresh timeout keeps the rows from the last load on screen and only shows a
            // toast. page is not changed here, since the refresh already set it to 1.
            case PULL_TO_REFRESH_TIMEOUT_ERROR:
                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++\u4e0b\u62c9\u5237\u65b0\u65f6\uff0c\u7f51\u7edc\u5f02\u5e38>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;
                onRefresh = false;
                break;
            // Posted by the refresh paths when offline, and by the list task for network errors in
            // MODE_PULL_DOWN_REFRESH. The list on screen is kept.
            case ON_REFRESH_NETWORK_ERROR:
                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++\u4e0b\u62c9\u5237\u65b0\u65f6\uff0c\u7f51\u7edc\u5f02\u5e38>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
                onLoadMore = false;
                onRefresh = false;
                break;
            case PULL_TO_REFRESH_NO_RESULT:
                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++\u4e0b\u62c9\u5237\u65b0\u65f6\uff0c\u6ca1\u6709\u8fd4\u56de\u6570\u636e>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                onRefresh = false;
                // An empty result on pull-to-refresh is handed to case INIT_NO_RESULT. That case
                // clears both lists, so rows already on screen are dropped.
                handler.sendEmptyMessage(INIT_NO_RESULT);
                break;
            // Reached from either request task for code 10115. Unlike the load-more failure cases,
            // this case does not change page.
            case USER_UN_LOGIN:
                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++++++\u7528\u6237\u672a\u767b\u5f55>>>>");
                IdolUtil.jumpTouserMainWelLogin();
                onRefresh = false;
                break;
            default:
                break;
        }
    }

    /**
     * Inflates idol_live_rank without attaching it to container. All view lookup and wiring
     * happens in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onCreateView>>>>");
        View view = inflater.inflate(R.layout.idol_live_rank, null);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onCreate>>>>");
    }

    /**
     * Entry point for hosts that create the fragment with autoInit false; with autoInit true the
     * load already started in onViewCreated and this only stores liveUserId. The handler case it
     * leads to touches views, so call it after onViewCreated. onViewCreated also reassigns
     * liveUserId whenever arguments exist, replacing a value set here earlier.
     */
    public void initIoolLiveFragmentRankData(String liveUserId) {
        this.liveUserId = liveUserId;
        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++this.liveUserId ==" + this.liveUserId);
        // 未开启自动初始化时，在这里手动加载缓存数据
        if (!autoInit) {
            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++autoInit>>>>>>");
            hasInit = true;
            startInitcacheDataTask();
        } else {
            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++!autoInit>>>>>>");
        }
    }

    /**
     * Without arguments, onViewCreated keeps the field defaults: autoInit false, roomType 1,
     * rankType 2 and null ids. Nothing loads until initIoolLiveFragmentRankData is called or the
     * init broadcast arrives.
     */
    public static IdolLiveFragmentRank newInstance() {
        IdolLiveFragmentRank eleFragmentIndex = new IdolLiveFragmentRank();
        return eleFragmentIndex;
    }

    /**
     * The bundle is read in onViewCreated under the keys autoInit, videoId, cid, liveUserId,
     * roomId, roomType and rankType.
     */
    public static IdolLiveFragmentRank newInstance(Bundle bundle) {
        IdolLiveFragmentRank eleFragmentIndex = new IdolLiveFragmentRank();
        eleFragmentIndex.setArguments(bundle);
        return eleFragmentIndex;
    }

    /**
     * Wires everything in a fixed order: views, arguments, the look for each roomType, click and
     * scroll listeners, the adapter, the receiver, and last the optional first load. The load must
     * come last because its handler cases use the adapter, views and ids set up before it.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onViewCreated>>>>");
        // getActivity must be non-null here. context must be set before any load starts, because
        // every worker thread reads it.
        context = this.getActivity().getApplicationContext();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = displayMetrics.density;
        deviceWidth = this.getActivity().getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = this.getActivity().getWindowManager().getDefaultDisplay().getHeight();
        rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_root_view);
        liveTitlebarRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_live_title_bar);
        titlebarLinearLayout = (LinearLayout) view.findViewById(R.id.ll_title_bar);
        titlebarRelativeLayout = (RelativeLayout) view.findViewById(R.id.title_bar);
        actionbarReturnLinearLayout = (LinearLayout) view.findViewById(R.id.ll_actionbar_return);
        actionbarCloseLinearLayout = (LinearLayout) view.findViewById(R.id.ll_actionbar_close);
        returnTextView = (TextView) view.findViewById(R.id.tv_return);
        titleTextView = (TextView) view.findViewById(R.id.tv_title);
        titleLandscapeTextView = (TextView) view.findViewById(R.id.tv_title_landscape);
        pullToRefreshListRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_pull_refresh_list);
        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        loadDarkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_loading_dark);
        refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
        progressBarTextView = (TextView) view.findViewById(R.id.tv_progressbar);
        navigatorLinearLayout = (LinearLayout) view.findViewById(R.id.ll_navigator);
        tabNavigatorHomeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_tab_navigator_home);
        navigatorHomeTextView = (TextView) view.findViewById(R.id.tv_navigator_home);
        navigatorHomeLineView = view.findViewById(R.id.view_navigator_home_line);
        tabNavigatorAllRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_tab_navigator_all);
        navigatorAllTextView = (TextView) view.findViewById(R.id.tv_navigator_all);
        navigatorAllLineView = view.findViewById(R.id.view_navigator_all_line);
        actionbarTypeLinearLayout = (LinearLayout) view.findViewById(R.id.ll_actionbar_type);
        actionbarLatestRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_actionbar_latest);
        actionbarLatestOffLinearLayout = (LinearLayout) view.findViewById(R.id.ll_actionbar_latest_off);
        actionbarLatestOnLinearLayout = (LinearLayout) view.findViewById(R.id.ll_actionbar_latest_on);
        actionbarHotRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_actionbar_hot);
        actionbarHotOffLinearLayout = (LinearLayout) view.findViewById(R.id.ll_actionbar_hot_off);
        actionbarHotOnLinearLayout = (LinearLayout) view.findViewById(R.id.ll_actionbar_hot_on);
        beanLinearLayout = (LinearLayout) view.findViewById(R.id.ll_bean);
        beanTextView = (TextView) view.findViewById(R.id.tv_bean);
        imageManager = IdolApplication.getImageLoader();
        restHttpUtil = RestHttpUtil.getInstance(context);
        emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error_transparent_new, null);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
        footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
        loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
        loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
        loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
        loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
        loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
        loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);
        // Missing keys fall back to autoInit false, roomType 1 and rankType 2, the same as the
        // field defaults. The string ids come back null when absent.
        if (getArguments() != null) {
            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++getArguments != null>>>>>>");
            autoInit = getArguments().getBoolean("autoInit", false);
            videoId = getArguments().getString("videoId");
            cid = getArguments().getString("cid");
            liveUserId = getArguments().getString("liveUserId");
            roomId = getArguments().getString("roomId");
            roomType = getArguments().getInt("roomType", 1);
            rankType = getArguments().getInt("rankType", 2);
        } else {
            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++getArguments == null>>>>>>");
        }
        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++autoInit ==" + autoInit);
        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++videoId ==" + videoId);
        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++cid ==" + cid);
        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++liveUserId ==" + liveUserId);
        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomId ==" + roomId);
        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType ==" + roomType);
        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++rankType ==" + rankType);
        if (rankType == 1) {
            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
        } else if (rankType == 2) {
            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
        } else {
            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
        }
        // The dialog needs the activity rather than context, and is built once per view. The
        // receiver reuses it for each over-limit broadcast, changing only its tip text.
        idolLiveFragmentRankMainvipOpenDialog = new IdolLiveFragmentRankMainvipOpenDialog.Builder(getActivity(), IdolLiveFragmentRank.this).create();
        //首先根据房间类型 设置Rootview、背景、标题栏、类型选择、加载状态
        if (roomType == 1) {
            //首页：竖屏，带titlebar、navigator，带加载
            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
            // roomType 1 shows the title bar with its return button and the navigator tabs, on
            // dark translucent backgrounds with white empty text. The close button and the
            // landscape title stay hidden.
            liveTitlebarRelativeLayout.setVisibility(View.VISIBLE);
            titlebarLinearLayout.setVisibility(View.VISIBLE);
            navigatorLinearLayout.setVisibility(View.VISIBLE);
            actionbarTypeLinearLayout.setVisibility(View.GONE);
            actionbarReturnLinearLayout.setVisibility(View.VISIBLE);
            titleTextView.setVisibility(View.VISIBLE);
            // Both branches apply the same backgrounds. View.setBackground exists from API 16
            // (JELLY_BEAN), so older releases use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                rootViewRelativeLayout.setBackground(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
                beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                pullToRefreshListRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
            } else {
                rootViewRelativeLayout.setBackgroundDrawable(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
                beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                pullToRefreshListRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
            }
            actionbarCloseLinearLayout.setVisibility(View.INVISIBLE);
            titleLandscapeTextView.setVisibility(View.INVISIBLE);
            // Each of room types 1 to 4 starts with the spinner running, the list hidden and the
            // counter bar gone. The first handler case that ends a load reverses this.
            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
            hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
            refreshImageView.startAnimation(hyperspaceJumpAnimation);
            progressBarTextView.setTextColor(context.getResources().getColor(R.color.white));
            beanLinearLayout.setVisibility(View.GONE);
            refreshImageView.setVisibility(View.VISIBLE);
            loadDarkLinearLayout.setVisibility(View.VISIBLE);
            pullToRefreshListView.setVisibility(View.INVISIBLE);
        } else if (roomType == 2) {
            //全屏
            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
            // roomType 2 differs from 1 by hiding the return button and title and showing the
            // close button and the landscape title instead.
            liveTitlebarRelativeLayout.setVisibility(View.VISIBLE);
            titlebarLinearLayout.setVisibility(View.VISIBLE);
            navigatorLinearLayout.setVisibility(View.VISIBLE);
            actionbarTypeLinearLayout.setVisibility(View.GONE);
            actionbarReturnLinearLayout.setVisibility(View.INVISIBLE);
            titleTextView.setVisibility(View.INVISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                rootViewRelativeLayout.setBackground(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
                beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                pullToRefreshListRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
            } else {
                rootViewRelativeLayout.setBackgroundDrawable(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
                beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                pullToRefreshListRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
            }
            actionbarCloseLinearLayout.setVisibility(View.VISIBLE);
            titleLandscapeTextView.setVisibility(View.VISIBLE);
            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
            hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
            refreshImageView.startAnimation(hyperspaceJumpAnimation);
            progressBarTextView.setTextColor(context.getResources().getColor(R.color.white));
            beanLinearLayout.setVisibility(View.GONE);
            refreshImageView.setVisibility(View.VISIBLE);
            loadDarkLinearLayout.setVisibility(View.VISIBLE);
            pullToRefreshListView.setVisibility(View.INVISIBLE);
        } else if (roomType == 3) {
            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
            // roomType 3 replaces the title bar and navigator with the hot and latest switch, on
            // white backgrounds with grey text. Its empty state also shows the error image.
            liveTitlebarRelativeLayout.setVisibility(View.VISIBLE);
            titlebarLinearLayout.setVisibility(View.GONE);
            navigatorLinearLayout.setVisibility(View.GONE);
            actionbarTypeLinearLayout.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                rootViewRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                pullToRefreshListRelativeLayout.setBackground(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
                emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
            } else {
                rootViewRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                pullToRefreshListRelativeLayout.setBackgroundDrawable(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
                emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
            }
            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
            hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
            refreshImageView.startAnimation(hyperspaceJumpAnimation);
            progressBarTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_grey));
            beanLinearLayout.setVisibility(View.GONE);
            refreshImageView.setVisibility(View.VISIBLE);
            loadDarkLinearLayout.setVisibility(View.VISIBLE);
            pullToRefreshListView.setVisibility(View.INVISIBLE);
        } else if (roomType == 4) {
            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
            // roomType 4 also hides the live title bar. It is the only type that uses the video
            // requests and allows pull-down refresh.
            liveTitlebarRelativeLayout.setVisibility(View.GONE);
            titlebarLinearLayout.setVisibility(View.GONE);
            navigatorLinearLayout.setVisibility(View.GONE);
            actionbarTypeLinearLayout.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                rootViewRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                pullToRefreshListRelativeLayout.setBackground(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
                emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
            } else {
                rootViewRelativeLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                pullToRefreshListRelativeLayout.setBackgroundDrawable(IdolApplication.getContext().getResources().getDrawable(R.drawable.idol_transparent_bg));
                emptyTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
            }
            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
            hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
            refreshImageView.startAnimation(hyperspaceJumpAnimation);
            progressBarTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_grey));
            beanLinearLayout.setVisibility(View.GONE);
            refreshImageView.setVisibility(View.VISIBLE);
            loadDarkLinearLayout.setVisibility(View.VISIBLE);
            pullToRefreshListView.setVisibility(View.INVISIBLE);
        } else {
            // Any other roomType keeps the layout defaults, and no loading overlay or spinner is
            // started.
            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType ==error>>>>>>");
        }
        // Return and close are sent on as broadcasts for the host to act on. The fragment's own
        // receiver does not register either action.
        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
                Intent intentActionbar = new Intent();
                intentActionbar.setAction("main_fragment_live_rank_live_return");
                context.sendBroadcast(intentActionbar);
            }
        });
        // Sends the close action the same way return sends its own.
        actionbarCloseLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++actionbarCloseLinearLayout onClick>>>>>>");
                Intent intentActionbar = new Intent();
                intentActionbar.setAction("main_fragment_live_rank_live_close");
                context.sendBroadcast(intentActionbar);
            }
        });
        // Acts only when the retry row is showing and the loading row hidden, so taps while a
        // request is running do nothing.
        loadMoreErrorTipLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
                if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                    if (IdolUtil.checkNet(context)) {
                        //检查网络
                        // onLoadMore is cleared just before the check below, so a retry here
                        // always starts a load-more request when online.
                        onLoadMore = false;
                        loadMoreLinearLayout.setVisibility(View.VISIBLE);
                        loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                        if (!onLoadMore) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++~onLoadMore>>>>>>");
                            startLoadMoreRankLiveListDataTask(videoId, cid, liveUserId, roomId, roomType, rankType);
                        } else {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++onLoadMore>>>>>>");
                        }
                    } else {
                        //网络没连接
                        onLoadMore = false;
                        // Offline, the loading row stays up for 480 ms, then the retry row comes
                        // back with the network-error text.
                        handler.postDelayed(new Runnable() {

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
        // Retry from emptyView after a first-load failure. It restarts the load with the same ids
        // and rankType.
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++errorLinearLayout onClick>>>>>>");
                // The loading overlay comes back before the network check. It is already showing
                // when the offline branch posts INIT_NETWORK_ERROR.
                Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
                refreshImageView.startAnimation(hyperspaceJumpAnimation);
                progressBarTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_grey));
                beanLinearLayout.setVisibility(View.GONE);
                refreshImageView.setVisibility(View.VISIBLE);
                loadDarkLinearLayout.setVisibility(View.VISIBLE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);
                if (IdolUtil.checkNet(context)) {
                    //检查网络
                    // A refresh resets the paging state: the temp list is emptied, page goes back
                    // to 1 and offset to null. The next request therefore starts from the first
                    // page instead of continuing where load-more stopped.
                    if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                        userRankArrayListTemp.clear();
                    }
                    page = 1;
                    offset = null;
                    onLoadMore = false;
                    // The error-view retry counts as an initial load, so it uses mode
                    // MODE_INIT_REFRESH like the first load, not MODE_PULL_DOWN_REFRESH like a
                    // refresh.
                    currentMode = MODE_INIT_REFRESH;
                    onRefresh = true;
                    // Same totals choice as the first load: roomType 4 the video total, otherwise
                    // rankType 1 the live total, rankType 2 the wallet status and any other value
                    // the live total. The list request follows from the totals result.
                    if (roomType == 4) {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                        startInitVideoRankDiamondTotalDataTask(videoId, cid);
                    } else {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                        if (rankType == 1) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
                            //当前主播榜单直播间
                            startInitLiveRankDiamondTotalDataTask(roomId);
                        } else if (rankType == 2) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
                            //全部榜单直播间
                            startInitLiveRankUserDiamondTotalDataTask(liveUserId);
                        } else {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
                            //当前主播榜单直播间
                            startInitLiveRankDiamondTotalDataTask(roomId);
                        }
                    }
                } else {
                    //网络没连接
                    //网络错误
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                    return;
                }
            }
        });
        // Ignored while onRefresh is true. It acts only when rankType is 2, so tapping the tab
        // that is already selected does nothing; it recolours both tabs and sets rankType to 1
        // before loading.
        tabNavigatorHomeRelativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++tabNavigatorHomeRelativeLayout onClick>>>>>>");
                if (!onRefresh) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++!onRefresh>>>>>>");
                    if (rankType == 1) {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
                    } else if (rankType == 2) {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
                        navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                        navigatorHomeLineView.setVisibility(View.VISIBLE);
                        navigatorAllTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_textview));
                        navigatorAllLineView.setVisibility(View.INVISIBLE);
                        rankType = 1;
                        // First visit to rankType 1 goes through the cache. startInitcacheDataTask
                        // reads rankType when its thread runs, so the assignment just above must
                        // come first.
                        if (!hasInitFragmentcurrent) {
                            //没有刷新数据有loading
                            beanLinearLayout.setVisibility(View.GONE);
                            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                            hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
                            refreshImageView.startAnimation(hyperspaceJumpAnimation);
                            refreshImageView.setVisibility(View.VISIBLE);
                            loadDarkLinearLayout.setVisibility(View.VISIBLE);
                            pullToRefreshListView.setVisibility(View.INVISIBLE);
                            startInitcacheDataTask();
                        } else {
                            // A rank already loaded once is reloaded from the network with the
                            // counter bar shown. The rows of the previous rank stay on screen
                            // until the new result replaces them.
                            beanLinearLayout.setVisibility(View.VISIBLE);
                            if (IdolUtil.checkNet(context)) {
                                //检查网络
                                if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                                    userRankArrayListTemp.clear();
                                }
                                page = 1;
                                offset = null;
                                onLoadMore = false;
                                // Refreshes and tab switches use mode MODE_PULL_DOWN_REFRESH. Only
                                // the first load and the error-view retry use MODE_INIT_REFRESH.
                                currentMode = MODE_PULL_DOWN_REFRESH;
                                onRefresh = true;
                                if (roomType == 4) {
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                                    startInitVideoRankDiamondTotalDataTask(videoId, cid);
                                } else {
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                                    if (rankType == 1) {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
                                        //当前主播榜单直播间
                                        startInitLiveRankDiamondTotalDataTask(roomId);
                                    } else if (rankType == 2) {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
                                        //全部榜单直播间
                                        startInitLiveRankUserDiamondTotalDataTask(liveUserId);
                                    } else {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
                                        //当前主播榜单直播间
                                        startInitLiveRankDiamondTotalDataTask(roomId);
                                    }
                                }
                            } else {
                                //网络没连接
                                // This refresh path posts ON_REFRESH_NETWORK_ERROR when offline.
                                // The error-view retry posts INIT_NETWORK_ERROR and pull-up posts
                                // LOAD_MORE_NETWORK_ERROR, so the three offline cases reach the
                                // handler with different codes.
                                //网络错误
                                handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                return;
                            }
                        }
                    } else {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
                    }
                } else {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++onRefresh>>>>>>");
                }
            }
        });
        // Mirror of the home tab: it acts only when rankType is 1, switches it to 2 and checks
        // hasInitFragmentAll to choose between the cache load and a network reload.
        tabNavigatorAllRelativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++tabNavigatorAllRelativeLayout onClick>>>>>>");
                if (!onRefresh) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++!onRefresh>>>>>>");
                    if (rankType == 1) {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
                        navigatorHomeTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_textview));
                        navigatorHomeLineView.setVisibility(View.INVISIBLE);
                        navigatorAllTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                        navigatorAllLineView.setVisibility(View.VISIBLE);
                        rankType = 2;
                        if (!hasInitFragmentAll) {
                            //没有刷新数据有loading
                            beanLinearLayout.setVisibility(View.GONE);
                            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                            hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
                            refreshImageView.startAnimation(hyperspaceJumpAnimation);
                            refreshImageView.setVisibility(View.VISIBLE);
                            loadDarkLinearLayout.setVisibility(View.VISIBLE);
                            pullToRefreshListView.setVisibility(View.INVISIBLE);
                            startInitcacheDataTask();
                        } else {
                            beanLinearLayout.setVisibility(View.VISIBLE);
                            if (IdolUtil.checkNet(context)) {
                                //检查网络
                                if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                                    userRankArrayListTemp.clear();
                                }
                                page = 1;
                                offset = null;
                                onLoadMore = false;
                                currentMode = MODE_PULL_DOWN_REFRESH;
                                onRefresh = true;
                                if (roomType == 4) {
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                                    startInitVideoRankDiamondTotalDataTask(videoId, cid);
                                } else {
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                                    if (rankType == 1) {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
                                        //当前主播榜单直播间
                                        startInitLiveRankDiamondTotalDataTask(roomId);
                                    } else if (rankType == 2) {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
                                        //全部榜单直播间
                                        startInitLiveRankUserDiamondTotalDataTask(liveUserId);
                                    } else {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
                                        //当前主播榜单直播间
                                        startInitLiveRankDiamondTotalDataTask(roomId);
                                    }
                                }
                            } else {
                                //网络没连接
                                //网络错误
                                handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                return;
                            }
                        }
                    } else if (rankType == 2) {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
                    } else {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
                    }
                } else {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++onRefresh>>>>>>");
                }
            }
        });
        // Latest and Hot form a two-part switch for roomType 3 and 4. Tapping the Off half of
        // Latest selects rankType 1 and shows Latest On and Hot Off. Unlike the tabs it does not
        // check the current rankType, and it is ignored while onRefresh is true.
        actionbarLatestOffLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++actionbarLatestOffLinearLayout onClick>>>>>>");
                if (!onRefresh) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++!onRefresh>>>>>>");
                    actionbarHotOnLinearLayout.setVisibility(View.INVISIBLE);
                    actionbarHotOffLinearLayout.setVisibility(View.VISIBLE);
                    actionbarLatestOnLinearLayout.setVisibility(View.VISIBLE);
                    actionbarLatestOffLinearLayout.setVisibility(View.INVISIBLE);
                    rankType = 1;
                    //切换当前榜单
                    if (!hasInitFragmentcurrent) {
                        //没有刷新数据有loading
                        beanLinearLayout.setVisibility(View.GONE);
                        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                        hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
                        refreshImageView.startAnimation(hyperspaceJumpAnimation);
                        refreshImageView.setVisibility(View.VISIBLE);
                        loadDarkLinearLayout.setVisibility(View.VISIBLE);
                        pullToRefreshListView.setVisibility(View.INVISIBLE);
                        startInitcacheDataTask();
                    } else {
                        beanLinearLayout.setVisibility(View.VISIBLE);
                        if (IdolUtil.checkNet(context)) {
                            //检查网络
                            if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                                userRankArrayListTemp.clear();
                            }
                            page = 1;
                            offset = null;
                            onLoadMore = false;
                            currentMode = MODE_PULL_DOWN_REFRESH;
                            onRefresh = true;
                            if (roomType == 4) {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                                startInitVideoRankDiamondTotalDataTask(videoId, cid);
                            } else {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                                if (rankType == 1) {
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
                                    //当前主播榜单直播间
                                    startInitLiveRankDiamondTotalDataTask(roomId);
                                } else if (rankType == 2) {
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
                                    //全部榜单直播间
                                    startInitLiveRankUserDiamondTotalDataTask(liveUserId);
                                } else {
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
                                    //当前主播榜单直播间
                                    startInitLiveRankDiamondTotalDataTask(roomId);
                                }
                            }
                        } else {
                            //网络没连接
                            //网络错误
                            handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                            return;
                        }
                    }
                } else {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++onRefresh>>>>>>");
                }
            }
        });
        // Tapping the selected half only logs, and rankType stays as it is.
        actionbarLatestOnLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++actionbarLatestOnLinearLayout onClick>>>>>>");
            }
        });
        // Selects rankType 2 the same way the Latest switch selects 1, checking
        // hasInitFragmentAll.
        actionbarHotOffLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++actionbarHotOffLinearLayout onClick>>>>>>");
                if (!onRefresh) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++!onRefresh>>>>>>");
                    actionbarHotOnLinearLayout.setVisibility(View.VISIBLE);
                    actionbarHotOffLinearLayout.setVisibility(View.INVISIBLE);
                    actionbarLatestOnLinearLayout.setVisibility(View.INVISIBLE);
                    actionbarLatestOffLinearLayout.setVisibility(View.VISIBLE);
                    rankType = 2;
                    //切换全部榜单
                    if (!hasInitFragmentAll) {
                        //没有刷新数据有loading
                        beanLinearLayout.setVisibility(View.GONE);
                        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                        hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
                        refreshImageView.startAnimation(hyperspaceJumpAnimation);
                        refreshImageView.setVisibility(View.VISIBLE);
                        loadDarkLinearLayout.setVisibility(View.VISIBLE);
                        pullToRefreshListView.setVisibility(View.INVISIBLE);
                        startInitcacheDataTask();
                    } else {
                        beanLinearLayout.setVisibility(View.VISIBLE);
                        if (IdolUtil.checkNet(context)) {
                            //检查网络
                            if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                                userRankArrayListTemp.clear();
                            }
                            page = 1;
                            offset = null;
                            onLoadMore = false;
                            currentMode = MODE_PULL_DOWN_REFRESH;
                            onRefresh = true;
                            if (roomType == 4) {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                                startInitVideoRankDiamondTotalDataTask(videoId, cid);
                            } else {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                                if (rankType == 1) {
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
                                    //当前主播榜单直播间
                                    startInitLiveRankDiamondTotalDataTask(roomId);
                                } else if (rankType == 2) {
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
                                    //全部榜单直播间
                                    startInitLiveRankUserDiamondTotalDataTask(liveUserId);
                                } else {
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
                                    //当前主播榜单直播间
                                    startInitLiveRankDiamondTotalDataTask(roomId);
                                }
                            }
                        } else {
                            //网络没连接
                            //网络错误
                            handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                            return;
                        }
                    }
                } else {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++onRefresh>>>>>>");
                }
            }
        });
        actionbarHotOnLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++actionbarHotOnLinearLayout onClick>>>>>>");
            }
        });
        // Dividers, the cache colour hint and the selector are cleared, so rows draw without
        // dividers or a pressed highlight.
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0x00000000));
        // The adapter gets roomType and the userRankArrayList object itself. Later updates change
        // that list in place, then call setUserRankLiveArrayList and notifyDataSetChanged.
        idolLiveFragmentRankAdapter = new IdolLiveFragmentRankAdapter(context, roomType, userRankArrayList);
        listView.setAdapter(idolLiveFragmentRankAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // While the list flings or is dragged the adapter is marked busy; when scrolling
                // stops, busy is cleared and the rows are redrawn before the end-of-list check.
                switch(scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        idolLiveFragmentRankAdapter.setBusy(true);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        idolLiveFragmentRankAdapter.setBusy(false);
                        idolLiveFragmentRankAdapter.notifyDataSetChanged();
                        // Reaching the end means the last visible position equals the last index.
                        // Example: with 20 positions, a stop showing position 19 starts the next
                        // page, unless a load-more is already running or there is no connection.
                        int last = view.getLastVisiblePosition();
                        if (last == view.getCount() - 1) {
                            //已经在listview的末尾
                            if (!onLoadMore) {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++~onLoadMore>>>>>>");
                                if (IdolUtil.checkNet(context)) {
                                    //检查网络
                                    startLoadMoreRankLiveListDataTask(videoId, cid, liveUserId, roomId, roomType, rankType);
                                } else {
                                    //网络没连接
                                    // When offline, this trigger shows nothing: no message is
                                    // posted and the footer keeps its current state.
                                    onLoadMore = false;
                                    return;
                                }
                            } else {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++onLoadMore>>>>>>");
                            }
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        idolLiveFragmentRankAdapter.setBusy(true);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, final int firstVisibleItem, int visibleItemCount, final int totalItemCount) {
            }
        });
        // The list starts with pulling disabled for every room type. The data cases then enable
        // pull-down only for roomType 4.
        PullToRefreshBase.Mode mode = PullToRefreshBase.Mode.DISABLED;
        pullToRefreshListView.setMode(mode);
        // OnRefreshListener2 gives separate callbacks for pulling from the start and from the end
        // of the list.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++onPullDownToRefresh>>>>");
                // Same reset and totals choice as the tab reloads, in MODE_PULL_DOWN_REFRESH, so
                // failures show a toast and keep the rows.
                if (IdolUtil.checkNet(context)) {
                    //检查网络
                    if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                        userRankArrayListTemp.clear();
                    }
                    page = 1;
                    offset = null;
                    onLoadMore = false;
                    currentMode = MODE_PULL_DOWN_REFRESH;
                    onRefresh = true;
                    if (roomType == 4) {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                        startInitVideoRankDiamondTotalDataTask(videoId, cid);
                    } else {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                        if (rankType == 1) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
                            //当前主播榜单直播间
                            startInitLiveRankDiamondTotalDataTask(roomId);
                        } else if (rankType == 2) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
                            //全部榜单直播间
                            startInitLiveRankUserDiamondTotalDataTask(liveUserId);
                        } else {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
                            //当前主播榜单直播间
                            startInitLiveRankDiamondTotalDataTask(roomId);
                        }
                    }
                } else {
                    //网络没连接
                    //网络错误
                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                    return;
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++onPullUpToRefresh>>>>");
                //加载更多
                if (IdolUtil.checkNet(context)) {
                    //检查网络
                    // Unlike the scroll trigger, this path does not check onLoadMore before
                    // starting a request.
                    startLoadMoreRankLiveListDataTask(videoId, cid, liveUserId, roomId, roomType, rankType);
                } else {
                    //网络没连接
                    //网络错误
                    handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                    return;
                }
            }
        });
        // Both of these listeners only log or do nothing. Loading at the end of the list is driven
        // by the scroll listener.
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                Logger.LOG("IdolLiveFragmentRank", ">>>>onLastItemVisible>>>>");
            }
        });
        pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
            }
        });
        // 注册intent filter
        IntentFilter intentFilter = new IntentFilter();
        // The four actions handled by MainPageReceiver: the follow-limit dialog, follow and
        // unfollow updates, and a start signal for hosts that use autoInit false.
        intentFilter.addAction("show_follow_max_dialog_live_rank");
        intentFilter.addAction("main_fragment_live_rank_follow");
        intentFilter.addAction("main_fragment_live_rank_unfollow");
        intentFilter.addAction("main_fragment_live_rank_init");
        // onViewCreated can run more than once per instance, so the earlier receiver is
        // unregistered before a new one is registered. Otherwise each new view would add another
        // receiver for the same actions.
        if (mainPageReceiver != null) {
            context.unregisterReceiver(mainPageReceiver);
        }
        mainPageReceiver = new MainPageReceiver();
        context.registerReceiver(mainPageReceiver, intentFilter);
        // Reset to MODE_INIT_REFRESH just before the first load. onViewCreated can run again on the
        // same fragment instance when its view is recreated, and the field would otherwise still
        // hold MODE_PULL_DOWN_REFRESH from an earlier refresh.
        currentMode = MODE_INIT_REFRESH;
        // With autoInit true the load starts here, after everything it uses has been set up.
        if (autoInit) {
            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++autoInit>>>>>>");
            hasInit = true;
            startInitcacheDataTask();
        } else {
            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++!autoInit>>>>>>");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onResume>>>>");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onPause>>>>");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onDestroyView>>>>");
    }

    /**
     * unregisterReceiver throws when the receiver is not registered, and the catch keeps onDestroy
     * running in that case. mainPageReceiver is still null only if onViewCreated never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onDestroy>>>>");
        try {
            if (IdolLiveFragmentRank.this.mainPageReceiver != null) {
                context.unregisterReceiver(IdolLiveFragmentRank.this.mainPageReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the cache on a new thread and reports by message, without touching views. rankType is
     * read when the thread runs, so a caller switching rank must set rankType first, as the tab
     * and action-bar handlers do.
     */
    public void startInitcacheDataTask() {
        Thread mThread = new Thread(new Runnable() {

            @Override
            public void run() {
                // This local shadows the field userRankArrayListTemp. The cached list reaches the
                // handler in the message bundle and never enters the field here.
                ArrayList<UserRankLive> userRankArrayListTemp = null;
                boolean cacheDataFinish = false;
                // rankType is compared here with the preference class constants, while the rest of
                // the class uses literal values. The matching cached total is written into its
                // field at once, from this thread, before the message is posted.
                if (rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
                    userRankArrayListTemp = UserRankLiveListParamSharedPreference.getInstance().getUserRankLiveArrayList(IdolApplication.getContext(), roomId, roomType);
                    userRankLiveDiamondTotalResponse = UserRankLiveListParamSharedPreference.getInstance().getUserRankLiveDiamondTotalResponse(IdolApplication.getContext(), roomId, roomType);
                } else if (rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
                    userRankArrayListTemp = UserRankLiveListParamSharedPreference.getInstance().getUserRankLiveAllArrayList(IdolApplication.getContext(), liveUserId, roomId, roomType);
                    payWalletstatusResponse = UserRankLiveListParamSharedPreference.getInstance().getUserRankLiveUserDiamondTotalResponse(IdolApplication.getContext(), liveUserId, roomType);
                } else {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
                    userRankArrayListTemp = UserRankLiveListParamSharedPreference.getInstance().getUserRankLiveArrayList(IdolApplication.getContext(), roomId, roomType);
                    userRankLiveDiamondTotalResponse = UserRankLiveListParamSharedPreference.getInstance().getUserRankLiveDiamondTotalResponse(IdolApplication.getContext(), roomId, roomType);
                }
                // A cached list counts only when it has at least one row. Null and empty both give
                // cacheDataFinish false, which sends the handler to the network path.
                if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>>===userRankLiveArrayListTemp ==" + userRankArrayListTemp);
                    cacheDataFinish = true;
                } else {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>>===userRankLiveArrayListTemp == null>>>>>>>");
                    cacheDataFinish = false;
                }
                Message msg = Message.obtain();
                msg.what = INIT_CACHE_DATA_DONE;
                Bundle b = new Bundle();
                b.putBoolean("cacheDataFinish", cacheDataFinish);
                b.putParcelableArrayList("userRankLiveArrayListTemp", userRankArrayListTemp);
                msg.setData(b);
                // The result reaches the handler as message INIT_CACHE_DATA_DONE no sooner than 480
                // ms after the cache read. cacheDataFinish is true only for a non-empty list, and
                // the list in the bundle may be null when it is false.
                handler.sendMessageDelayed(msg, INIT_CACHE_DATA_DONE_DELAYED);
            }
        });
        mThread.start();
    }

    /**
     * Starts the total request for rankType 1 and for unknown rank types. Its result message makes
     * the handler start the list request, so this is the first of two requests in a load.
     */
    public void startInitLiveRankDiamondTotalDataTask(String roomId) {
        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++startInitLiveRankDiamondTotalDataTask>>>>>>>>>>>>>");
        InitLiveRankDiamondTotalDataTask initLiveRankDiamondTotalDataTask = new InitLiveRankDiamondTotalDataTask(roomId);
        initLiveRankDiamondTotalDataTask.start();
    }

    /**
     * The roomType 4 version of the totals request. The list request that follows uses the same
     * videoId and cid.
     */
    public void startInitVideoRankDiamondTotalDataTask(String videoId, String cid) {
        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++startInitVideoRankDiamondTotalDataTask>>>>>>>>>>>>>");
        InitVideoRankDiamondTotalDataTask initVideoRankDiamondTotalDataTask = new InitVideoRankDiamondTotalDataTask(videoId, cid);
        initVideoRankDiamondTotalDataTask.start();
    }

    /**
     * The rankType 2 version of the totals request. It sends liveUserId to the wallet-status
     * request.
     */
    public void startInitLiveRankUserDiamondTotalDataTask(String liveUserId) {
        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++startInitLiveRankUserDiamondTotalDataTask>>>>>>>>>>>>>");
        InitLiveRankUserDiamondTotalDataTask initLiveRankUserDiamondTotalDataTask = new InitLiveRankUserDiamondTotalDataTask(liveUserId);
        initLiveRankUserDiamondTotalDataTask.start();
    }

    /**
     * Takes the arguments of startLoadMoreRankLiveListDataTask, in the same order, with the mode
     * first.
     */
    public void startInitRankListDataTask(int mode, String videoId, String cid, String liveUserId, String roomId, int roomType, int rankType) {
        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++startInitRankListDataTask>>>>>>>>>>>>>");
        // page and count are not arguments. The task reads the fragment's fields when it builds
        // its request, so any page reset must happen before this runs.
        InitRankListDataTask initRankListDataTask = new InitRankListDataTask(mode, videoId, cid, liveUserId, roomId, roomType, rankType);
        initRankListDataTask.start();
    }

    /**
     * Fetches the next page on its own thread and appends it to userRankArrayListTemp, numbering
     * ranks after the rows already there. The ids are copied in at construction, while page, count
     * and the temp list are the fragment's fields. It builds the same request as
     * InitRankListDataTask for each roomType and rankType, but reports with the LOAD_MORE codes.
     */
    class LoadMoreRankLiveListDataTask extends Thread {

        private String videoId;

        private String cid;

        private String liveUserId;

        private String roomId;

        private int roomType;

        private int rankType;

        /**
         * @return the liveUserId
         */
        public String getLiveUserId() {
            return liveUserId;
        }

        /**
         * @param liveUserId the liveUserId to set
         */
        public void setLiveUserId(String liveUserId) {
            this.liveUserId = liveUserId;
        }

        /**
         * @return the roomId
         */
        public String getRoomId() {
            return roomId;
        }

        /**
         * @param roomId the roomId to set
         */
        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        /**
         * @return the roomType
         */
        public int getRoomType() {
            return roomType;
        }

        /**
         * @param roomType the roomType to set
         */
        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

        /**
         * @return the rankType
         */
        public int getRankType() {
            return rankType;
        }

        /**
         * @param rankType the rankType to set
         */
        public void setRankType(int rankType) {
            this.rankType = rankType;
        }

        /**
         * Copies the ids passed by startLoadMoreRankLiveListDataTask, so a running task keeps its
         * rank even if a tab switch changes the fragment's rankType afterwards.
         */
        public LoadMoreRankLiveListDataTask(String videoId, String cid, String liveUserId, String roomId, int roomType, int rankType) {
            super();
            this.videoId = videoId;
            this.cid = cid;
            this.liveUserId = liveUserId;
            this.roomId = roomId;
            this.roomType = roomType;
            this.rankType = rankType;
        }

        @Override
        public void run() {
            super.run();
            // Device values sent with every request, taken from IdolUtil through the application
            // context.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++imei ==" + imei);
            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++mac ==" + mac);
            // page is raised before the request is built, so this request asks for the next page.
            // Example: after the first load page is 1, so this asks page 2, and a failure case
            // later brings it back to 1.
            page++;
            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++page ==" + page);
            // onLoadMore becomes true only here, once the thread runs, not when the task is
            // started.
            onLoadMore = true;
            // roomType 4 pages through the video rank by videoId and cid whatever rankType holds.
            // The other room types choose the request by rankType.
            if (roomType == 4) {
                Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                UserRankVideoListRequest request = new UserRankVideoListRequest.Builder(channelId, imei, mac, videoId, cid, page, count).create();
                restHttpUtil.request(request, new ResponseListener<UserRankVideoListResponse>() {

                    @Override
                    public void onComplete(UserRankVideoListResponse response) {
                        if (response != null) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankVideoListResponse != null");
                            UserRankLive[] userRankItemList = response.list;
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankItemList ==" + userRankItemList);
                            // A null or empty list is handled like a null response: nothing is
                            // appended, no rank numbers are used up, and LOAD_MORE_NO_RESULT is
                            // posted.
                            if (userRankItemList != null && userRankItemList.length > 0) {
                                // Rank numbers continue from the rows already held. Example: 10
                                // rows held and a page of 10 numbers the new rows 11 to 20.
                                int previousRankNum = 0;
                                if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankArrayListTemp != null>>>>>>");
                                    previousRankNum = userRankArrayListTemp.size();
                                } else {
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankArrayListTemp != null>>>>>>");
                                    previousRankNum = 0;
                                }
                                // Appended rows get only the plain item type, 0, or 4 for roomType
                                // 3 and 4. The three special types go only to the first three rows
                                // of a first load.
                                for (int i = 0; i < userRankItemList.length; i++) {
                                    UserRankLive userRankLive = userRankItemList[i];
                                    if (roomType == 1) {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
                                        userRankLive.setItemType(0);
                                    } else if (roomType == 2) {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                                        userRankLive.setItemType(0);
                                    } else if (roomType == 3) {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
                                        userRankLive.setItemType(4);
                                    } else if (roomType == 4) {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
                                        userRankLive.setItemType(4);
                                    } else {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType ==error>>>>>>");
                                        userRankLive.setItemType(0);
                                    }
                                    userRankLive.setRankNum(previousRankNum + i + 1);
                                    userRankArrayListTemp.add(userRankLive);
                                }
                                // The page is already appended before the message is sent. Success
                                // is posted with a 480 ms delay, while the empty and null cases
                                // post LOAD_MORE_NO_RESULT at once.
                                handler.sendEmptyMessageDelayed(LOAD_MORE_RANK_DATA_DONE, LOAD_MORE_RANK_DATA_DONE_DELAYED);
                                return;
                            } else {
                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                return;
                            }
                        } else {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankVideoListResponse == null");
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                            return;
                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++RestException ==" + e.toString());
                        // Error codes collapse onto four handler messages. 10096 and any unlisted
                        // code post LOAD_MORE_NO_RESULT. 10097 and 10094 post
                        // LOAD_MORE_NETWORK_ERROR. 10099 and 10098, both logged as timeouts, post
                        // LOAD_MORE_TIMEOUT_ERROR. 10115 posts USER_UN_LOGIN. No error path appends
                        // anything to the list.
                        int code = e.getCode();
                        switch(code) {
                            case 10096:
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器错误>>>>");
                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                break;
                            case 10097:
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络错误>>>>");
                                handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                                break;
                            case 10099:
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器请求超时>>>>");
                                handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                                break;
                            case 10098:
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器响应超时>>>>");
                                handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                                break;
                            case 10094:
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络不可用>>>>");
                                handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                                break;
                            case 10114:
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 登陆失败>>>>");
                                break;
                            case 10115:
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 用户没有登陆>>>>");
                                handler.sendEmptyMessage(USER_UN_LOGIN);
                                break;
                            default:
                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                break;
                        }
                    }
                });
            } else {
                Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                // rankType 1 pages through the room's rank by roomId.
                if (rankType == 1) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
                    // Uses the page just raised and count 10, like the video request.
                    UserRankLiveListRequest request = new UserRankLiveListRequest.Builder(channelId, imei, mac, roomId, page, count).create();
                    restHttpUtil.request(request, new ResponseListener<UserRankLiveListResponse>() {

                        @Override
                        public void onComplete(UserRankLiveListResponse response) {
                            if (response != null) {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveListResponse != null");
                                UserRankLive[] userRankItemList = response.list;
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankItemList ==" + userRankItemList);
                                // Same append rule as the video branch: ranks continue from the
                                // temp list's size and rows get only the plain item type.
                                if (userRankItemList != null && userRankItemList.length > 0) {
                                    int previousRankNum = 0;
                                    if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankArrayListTemp != null>>>>>>");
                                        previousRankNum = userRankArrayListTemp.size();
                                    } else {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankArrayListTemp != null>>>>>>");
                                        previousRankNum = 0;
                                    }
                                    for (int i = 0; i < userRankItemList.length; i++) {
                                        UserRankLive userRankLive = userRankItemList[i];
                                        if (roomType == 1) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
                                            userRankLive.setItemType(0);
                                        } else if (roomType == 2) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                                            userRankLive.setItemType(0);
                                        } else if (roomType == 3) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
                                            userRankLive.setItemType(4);
                                        } else if (roomType == 4) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
                                            userRankLive.setItemType(4);
                                        } else {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType ==error>>>>>>");
                                            userRankLive.setItemType(0);
                                        }
                                        userRankLive.setRankNum(previousRankNum + i + 1);
                                        userRankArrayListTemp.add(userRankLive);
                                    }
                                    handler.sendEmptyMessageDelayed(LOAD_MORE_RANK_DATA_DONE, LOAD_MORE_RANK_DATA_DONE_DELAYED);
                                    return;
                                } else {
                                    handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                    return;
                                }
                            } else {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveListResponse == null");
                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                return;
                            }
                        }

                        @Override
                        public void onRestException(RestException e) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++RestException ==" + e.toString());
                            int code = e.getCode();
                            switch(code) {
                                case 10096:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器错误>>>>");
                                    handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                    break;
                                case 10097:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络错误>>>>");
                                    handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                                    break;
                                case 10099:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器请求超时>>>>");
                                    handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                                    break;
                                case 10098:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器响应超时>>>>");
                                    handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                                    break;
                                case 10094:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络不可用>>>>");
                                    handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                                    break;
                                case 10114:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 登陆失败>>>>");
                                    break;
                                case 10115:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 用户没有登陆>>>>");
                                    handler.sendEmptyMessage(USER_UN_LOGIN);
                                    break;
                                default:
                                    handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                    break;
                            }
                        }
                    });
                } else if (rankType == 2) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
                    // rankType 2 pages through the rank keyed by liveUserId.
                    UserRankLiveAllListRequest request = new UserRankLiveAllListRequest.Builder(channelId, imei, mac, liveUserId, page, count).create();
                    restHttpUtil.request(request, new ResponseListener<UserRankLiveAllListResponse>() {

                        @Override
                        public void onComplete(UserRankLiveAllListResponse response) {
                            if (response != null) {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveAllListResponse != null");
                                UserRankLive[] userRankItemList = response.list;
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankItemList ==" + userRankItemList);
                                if (userRankItemList != null && userRankItemList.length > 0) {
                                    int previousRankNum = 0;
                                    if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankArrayListTemp != null>>>>>>");
                                        previousRankNum = userRankArrayListTemp.size();
                                    } else {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankArrayListTemp != null>>>>>>");
                                        previousRankNum = 0;
                                    }
                                    for (int i = 0; i < userRankItemList.length; i++) {
                                        UserRankLive userRankLive = userRankItemList[i];
                                        if (roomType == 1) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
                                            userRankLive.setItemType(0);
                                        } else if (roomType == 2) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                                            userRankLive.setItemType(0);
                                        } else if (roomType == 3) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
                                            userRankLive.setItemType(4);
                                        } else if (roomType == 4) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
                                            userRankLive.setItemType(4);
                                        } else {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType ==error>>>>>>");
                                            userRankLive.setItemType(0);
                                        }
                                        userRankLive.setRankNum(previousRankNum + i + 1);
                                        userRankArrayListTemp.add(userRankLive);
                                    }
                                    handler.sendEmptyMessageDelayed(LOAD_MORE_RANK_DATA_DONE, LOAD_MORE_RANK_DATA_DONE_DELAYED);
                                    return;
                                } else {
                                    handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                    return;
                                }
                            } else {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveAllListResponse == null");
                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                return;
                            }
                        }

                        @Override
                        public void onRestException(RestException e) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++RestException ==" + e.toString());
                            int code = e.getCode();
                            switch(code) {
                                case 10096:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器错误>>>>");
                                    handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                    break;
                                case 10097:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络错误>>>>");
                                    handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                                    break;
                                case 10099:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器请求超时>>>>");
                                    handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                                    break;
                                case 10098:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器响应超时>>>>");
                                    handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                                    break;
                                case 10094:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络不可用>>>>");
                                    handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                                    break;
                                case 10114:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 登陆失败>>>>");
                                    break;
                                case 10115:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 用户没有登陆>>>>");
                                    handler.sendEmptyMessage(USER_UN_LOGIN);
                                    break;
                                default:
                                    handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                    break;
                            }
                        }
                    });
                } else {
                    // Any other rankType falls back to the roomId request, as InitRankListDataTask
                    // and the totals choice also do.
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
                    //默认跳转到现在的排行榜
                    UserRankLiveListRequest request = new UserRankLiveListRequest.Builder(channelId, imei, mac, roomId, page, count).create();
                    restHttpUtil.request(request, new ResponseListener<UserRankLiveListResponse>() {

                        @Override
                        public void onComplete(UserRankLiveListResponse response) {
                            if (response != null) {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveListResponse != null");
                                UserRankLive[] userRankItemList = response.list;
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankItemList ==" + userRankItemList);
                                if (userRankItemList != null && userRankItemList.length > 0) {
                                    int previousRankNum = 0;
                                    if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankArrayListTemp != null>>>>>>");
                                        previousRankNum = userRankArrayListTemp.size();
                                    } else {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankArrayListTemp != null>>>>>>");
                                        previousRankNum = 0;
                                    }
                                    for (int i = 0; i < userRankItemList.length; i++) {
                                        UserRankLive userRankLive = userRankItemList[i];
                                        if (roomType == 1) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
                                            userRankLive.setItemType(0);
                                        } else if (roomType == 2) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                                            userRankLive.setItemType(0);
                                        } else if (roomType == 3) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
                                            userRankLive.setItemType(4);
                                        } else if (roomType == 4) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
                                            userRankLive.setItemType(4);
                                        } else {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType ==error>>>>>>");
                                            userRankLive.setItemType(0);
                                        }
                                        userRankLive.setRankNum(previousRankNum + i + 1);
                                        userRankArrayListTemp.add(userRankLive);
                                    }
                                    handler.sendEmptyMessageDelayed(LOAD_MORE_RANK_DATA_DONE, LOAD_MORE_RANK_DATA_DONE_DELAYED);
                                    return;
                                } else {
                                    handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                    return;
                                }
                            } else {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveListResponse == null");
                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                return;
                            }
                        }

                        @Override
                        public void onRestException(RestException e) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++RestException ==" + e.toString());
                            int code = e.getCode();
                            switch(code) {
                                case 10096:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器错误>>>>");
                                    handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                    break;
                                case 10097:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络错误>>>>");
                                    handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                                    break;
                                case 10099:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器请求超时>>>>");
                                    handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                                    break;
                                case 10098:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器响应超时>>>>");
                                    handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                                    break;
                                case 10094:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络不可用>>>>");
                                    handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                                    break;
                                case 10114:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 登陆失败>>>>");
                                    break;
                                case 10115:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 用户没有登陆>>>>");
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
        }
    }

    /**
     * Each call starts a new thread with the ids passed in. Callers pass the fragment's current
     * fields.
     */
    public void startLoadMoreRankLiveListDataTask(String videoId, String cid, String liveUserId, String roomId, int roomType, int rankType) {
        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++startLoadMoreRankLiveListDataTask>>>>>>>>>>>>>");
        LoadMoreRankLiveListDataTask loadMoreRankLiveListDataTask = new LoadMoreRankLiveListDataTask(videoId, cid, liveUserId, roomId, roomType, rankType);
        loadMoreRankLiveListDataTask.start();
    }

    /**
     * Handles the four actions registered in onViewCreated. Because registerReceiver is called
     * without a scheduler, onReceive runs on the main thread and can change views directly.
     */
    class MainPageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("show_follow_max_dialog_live_rank")) {
                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++MainReceiver 直播魔豆榜 - 显示关注上限对话框对话框>>>>");
                Bundle b = intent.getExtras();
                // getInt returns 0 when followNum is missing, which is below every limit, so no
                // dialog is shown.
                int followNum = b.getInt("followNum");
                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++followNum ==" + followNum);
                // Limits by VIP status: status 1 shows the dialog from 3000 follows, status 2 and
                // any other value from 800, each with its own tip text. Example: a non-VIP user
                // with 800 follows sees the dialog, with 799 does not.
                if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 1) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++author == 会员用户>>>>>>");
                    if (followNum >= 3000) {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++followNum > IdolGlobalConfig.DEFALUT_VIP_USER_FOLLOW_MAX>>>>>>");
                        idolLiveFragmentRankMainvipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_vip_max));
                        idolLiveFragmentRankMainvipOpenDialog.show();
                    } else {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++followNum <= IdolGlobalConfig.DEFALUT_VIP_USER_FOLLOW_MAX>>>>>>");
                    }
                } else if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 2) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++author == 过期会员用户>>>>>>");
                    if (followNum >= 800) {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++followNum > IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
                        idolLiveFragmentRankMainvipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_vip_expire_max));
                        idolLiveFragmentRankMainvipOpenDialog.show();
                    } else {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++followNum <= IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
                    }
                } else {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++author == 非会员用户>>>>>>");
                    if (followNum >= 800) {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++followNum > IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
                        idolLiveFragmentRankMainvipOpenDialog.setVipTip(context.getResources().getString(R.string.idol_vip_detail_follow_max));
                        idolLiveFragmentRankMainvipOpenDialog.show();
                    } else {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++followNum <= IdolGlobalConfig.DEFALUT_USER_FOLLOW_MAX>>>>>>");
                    }
                }
            } else if (intent.getAction().equals("main_fragment_live_rank_follow")) {
                Logger.LOG("IdolLiveFragmentRank", ">>>>>>>>>>=====main_fragment_live_rank_follow>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>+++++=bundleExtra !=null>>>>>>");
                    // userId must be non-empty and not the text null. It is compared with each
                    // row's user id ignoring case.
                    String userId = bundleExtra.getString("userId");
                    if (userId != null && !userId.equalsIgnoreCase("") && !userId.equalsIgnoreCase("null")) {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>+++++=userId != null>>>>>>");
                        // Only the temp list is searched and changed. Its row objects are the same
                        // ones the displayed list holds, and the displayed list is rebuilt from it
                        // below.
                        if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>+++++=userRankArrayListTemp !=null>>>>>>");
                            for (int i = 0; i < userRankArrayListTemp.size(); i++) {
                                UserRankLive userRankLive = userRankArrayListTemp.get(i);
                                UserInfo user_info = userRankLive.getUser_info();
                                // Stops at the first matching row, so a user listed twice keeps
                                // the old flag on later rows. The follow action writes bi_follow
                                // 0.
                                if (user_info != null && user_info.get_id() != null && user_info.get_id().equalsIgnoreCase(userId)) {
                                    user_info.setBi_follow(0);
                                    break;
                                }
                            }
                            // Then the same rebuild as a data result: set the pull mode, copy into
                            // the displayed list, notify, and end any loading state. The counter
                            // is not touched.
                            if (roomType == 4) {
                                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            } else {
                                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                            }
                            if (userRankArrayList != null && userRankArrayList.size() != 0) {
                                userRankArrayList.clear();
                            }
                            if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                                for (int i = 0; i < userRankArrayListTemp.size(); i++) {
                                    UserRankLive userRankLive = userRankArrayListTemp.get(i);
                                    userRankArrayList.add(userRankLive);
                                }
                            }
                            idolLiveFragmentRankAdapter.setUserRankLiveArrayList(userRankArrayList);
                            idolLiveFragmentRankAdapter.notifyDataSetChanged();
                            loadDarkLinearLayout.setVisibility(View.INVISIBLE);
                            pullToRefreshListView.setVisibility(View.VISIBLE);
                            pullToRefreshListView.onRefreshComplete();
                            onLoadMore = false;
                            onRefresh = false;
                        } else {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>+++++=userRankArrayListTemp ==null>>>>>>");
                        }
                    } else {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>+++++=userId == null>>>>>>");
                    }
                } else {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>>>>>=====bundleExtra == null>>>>>>");
                }
            } else if (intent.getAction().equals("main_fragment_live_rank_unfollow")) {
                Logger.LOG("IdolLiveFragmentRank", ">>>>>>>>>>=====main_fragment_live_rank_unfollow>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>+++++=bundleExtra !=null>>>>>>");
                    String userId = bundleExtra.getString("userId");
                    if (userId != null && !userId.equalsIgnoreCase("") && !userId.equalsIgnoreCase("null")) {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>+++++=userId != null>>>>>>");
                        if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>+++++=userRankArrayListTemp !=null>>>>>>");
                            for (int i = 0; i < userRankArrayListTemp.size(); i++) {
                                UserRankLive userRankLive = userRankArrayListTemp.get(i);
                                UserInfo user_info = userRankLive.getUser_info();
                                if (user_info != null && user_info.get_id() != null && user_info.get_id().equalsIgnoreCase(userId)) {
                                    // The unfollow action writes bi_follow 1, the reverse of the
                                    // follow action; the rest matches the follow branch.
                                    user_info.setBi_follow(1);
                                    break;
                                }
                            }
                            if (roomType == 4) {
                                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            } else {
                                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                            }
                            if (userRankArrayList != null && userRankArrayList.size() != 0) {
                                userRankArrayList.clear();
                            }
                            if (userRankArrayListTemp != null && userRankArrayListTemp.size() > 0) {
                                for (int i = 0; i < userRankArrayListTemp.size(); i++) {
                                    UserRankLive userRankLive = userRankArrayListTemp.get(i);
                                    userRankArrayList.add(userRankLive);
                                }
                            }
                            idolLiveFragmentRankAdapter.setUserRankLiveArrayList(userRankArrayList);
                            idolLiveFragmentRankAdapter.notifyDataSetChanged();
                            loadDarkLinearLayout.setVisibility(View.INVISIBLE);
                            pullToRefreshListView.setVisibility(View.VISIBLE);
                            pullToRefreshListView.onRefreshComplete();
                            onLoadMore = false;
                            onRefresh = false;
                        } else {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>+++++=userRankArrayListTemp ==null>>>>>>");
                        }
                    } else {
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>+++++=userId == null>>>>>>");
                    }
                } else {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>>>>>=====bundleExtra == null>>>>>>");
                }
            } else if (intent.getAction().equals("main_fragment_live_rank_init")) {
                Logger.LOG("IdolLiveFragmentRank", ">>>>>>>>>>=====main_fragment_live_rank_init>>>>>>");
                if (!autoInit) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++autoInit>>>>>>");
                    hasInit = true;
                    startInitcacheDataTask();
                } else {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++!autoInit>>>>>>");
                }
            }
        }
    }

    /**
     * Fetches the first page of the chosen rank, replaces userRankArrayListTemp with it and stores
     * it in preferences for the next cache load. The ids are copied at construction; page, count
     * and the temp list are the fragment's fields. Success posts INIT_RANK_DATA_DONE in every
     * mode, while failure codes depend on the mode.
     */
    class InitRankListDataTask extends Thread {

        /**
         * Selects which set of message codes is used for failures and empty results:
         * MODE_INIT_REFRESH and MODE_PULL_DOWN_REFRESH each have their own codes. Any other value
         * sends no message at all on those paths, and only a successful load or the 10115 case will
         * reach the handler.
         */
        private int mode;

        private String videoid;

        private String cid;

        private String liveUserId;

        private String roomId;

        private int roomType;

        private int rankType;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String getVideoid() {
            return videoid;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getLiveUserId() {
            return liveUserId;
        }

        public void setLiveUserId(String liveUserId) {
            this.liveUserId = liveUserId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public int getRoomType() {
            return roomType;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

        public int getRankType() {
            return rankType;
        }

        public void setRankType(int rankType) {
            this.rankType = rankType;
        }

        /**
         * Copies the mode and ids at creation, so a later change to currentMode or rankType does
         * not affect a task already created.
         */
        public InitRankListDataTask(int mode, String videoid, String cid, String liveUserId, String roomId, int roomType, int rankType) {
            super();
            this.mode = mode;
            this.videoid = videoid;
            this.cid = cid;
            this.liveUserId = liveUserId;
            this.roomId = roomId;
            this.roomType = roomType;
            this.rankType = rankType;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++imei ==" + imei);
            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++mac ==" + mac);
            // roomType 4 uses the video rank whatever rankType holds. Its result is still stored
            // with setUserRankLiveArrayList under roomId and roomType.
            if (roomType == 4) {
                Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                // page is the fragment's field as it stands when this runs. The refresh paths set
                // it to 1 before starting the totals task that leads here.
                UserRankVideoListRequest.Builder requestBuilder = new UserRankVideoListRequest.Builder(channelId, imei, mac, videoid, cid, page, count);
                UserRankVideoListRequest rankVideoListRequest = requestBuilder.create();
                restHttpUtil.request(rankVideoListRequest, new ResponseListener<UserRankVideoListResponse>() {

                    @Override
                    public void onComplete(UserRankVideoListResponse result) {
                        if (result != null) {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankVideoListResponse != null");
                            UserRankLive[] userRankItemList = result.list;
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankItemList ==" + userRankItemList);
                            // The temp list is cleared only once a response arrives, so an
                            // exception leaves the previous rows in it. An empty response still
                            // clears it.
                            if (null != userRankArrayListTemp && userRankArrayListTemp.size() > 0) {
                                userRankArrayListTemp.clear();
                            }
                            // An empty or missing list is reported the same way as a null
                            // response or a server error: INIT_NO_RESULT for mode
                            // MODE_INIT_REFRESH, PULL_TO_REFRESH_NO_RESULT for mode
                            // MODE_PULL_DOWN_REFRESH.
                            if (userRankItemList != null && userRankItemList.length > 0) {
                                // The first three rows get their own item types: 1 to 3 for
                                // roomType 1 and 2, 5 to 7 for roomType 3 and 4, and later rows 0
                                // or 4. Any other roomType sets no item type. Example: a page of
                                // 10 for roomType 3 gives types 5, 6, 7, then 4 seven times, with
                                // ranks 1 to 10.
                                for (int i = 0; i < userRankItemList.length; i++) {
                                    UserRankLive userRankLive = userRankItemList[i];
                                    if (roomType == 1) {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
                                        if (i == 0) {
                                            userRankLive.setItemType(1);
                                        } else if (i == 1) {
                                            userRankLive.setItemType(2);
                                        } else if (i == 2) {
                                            userRankLive.setItemType(3);
                                        } else {
                                            userRankLive.setItemType(0);
                                        }
                                    } else if (roomType == 2) {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                                        if (i == 0) {
                                            userRankLive.setItemType(1);
                                        } else if (i == 1) {
                                            userRankLive.setItemType(2);
                                        } else if (i == 2) {
                                            userRankLive.setItemType(3);
                                        } else {
                                            userRankLive.setItemType(0);
                                        }
                                    } else if (roomType == 3) {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
                                        if (i == 0) {
                                            userRankLive.setItemType(5);
                                        } else if (i == 1) {
                                            userRankLive.setItemType(6);
                                        } else if (i == 2) {
                                            userRankLive.setItemType(7);
                                        } else {
                                            userRankLive.setItemType(4);
                                        }
                                    } else if (roomType == 4) {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
                                        if (i == 0) {
                                            userRankLive.setItemType(5);
                                        } else if (i == 1) {
                                            userRankLive.setItemType(6);
                                        } else if (i == 2) {
                                            userRankLive.setItemType(7);
                                        } else {
                                            userRankLive.setItemType(4);
                                        }
                                    } else {
                                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType ==error>>>>>>");
                                    }
                                    userRankLive.setRankNum(i + 1);
                                    userRankArrayListTemp.add(userRankLive);
                                }
                                // This is the list that startInitcacheDataTask reads back next
                                // time under the same roomId and roomType.
                                UserRankLiveListParamSharedPreference.getInstance().setUserRankLiveArrayList(context, userRankArrayListTemp, roomId, roomType);
                                // The list is stored before the message is posted, so whatever
                                // handles INIT_RANK_DATA_DONE can read the full list. The 480 ms
                                // delay applies only to success; failure messages are sent at once.
                                handler.sendEmptyMessageDelayed(INIT_RANK_DATA_DONE, INIT_RANK_DATA_DONE_DELAYED);
                            } else {
                                switch(mode) {
                                    case MODE_INIT_REFRESH:
                                        handler.sendEmptyMessage(INIT_NO_RESULT);
                                        break;
                                    case MODE_PULL_DOWN_REFRESH:
                                        handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                        break;
                                }
                            }
                        } else {
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankVideoListResponse == null");
                            switch(mode) {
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
                        Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++RestException ==" + e.toString());
                        // Error codes map to messages as follows. Network unavailable (10094)
                        // and network error (10097) send INIT_NETWORK_ERROR or
                        // ON_REFRESH_NETWORK_ERROR. Request timeout (10099) and response timeout
                        // (10098) send INIT_TIMEOUT_ERROR or PULL_TO_REFRESH_TIMEOUT_ERROR. Server
                        // error (10096) and any other code send INIT_NO_RESULT or
                        // PULL_TO_REFRESH_NO_RESULT.
                        switch(e.getCode()) {
                            case 10114:
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 登陆失败>>>>");
                                break;
                            // Not logged in sends USER_UN_LOGIN whatever the mode. It is the only
                            // failure reported outside modes MODE_INIT_REFRESH and
                            // MODE_PULL_DOWN_REFRESH.
                            case 10115:
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 用户没有登陆>>>>");
                                handler.sendEmptyMessage(USER_UN_LOGIN);
                                break;
                            case 10094:
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络不可用>>>>");
                                switch(mode) {
                                    case MODE_INIT_REFRESH:
                                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                        break;
                                    case MODE_PULL_DOWN_REFRESH:
                                        handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                        break;
                                }
                                break;
                            case 10096:
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器错误>>>>");
                                switch(mode) {
                                    case MODE_INIT_REFRESH:
                                        handler.sendEmptyMessage(INIT_NO_RESULT);
                                        break;
                                    case MODE_PULL_DOWN_REFRESH:
                                        handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                        break;
                                }
                                break;
                            case 10097:
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络错误>>>>");
                                switch(mode) {
                                    case MODE_INIT_REFRESH:
                                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                        break;
                                    case MODE_PULL_DOWN_REFRESH:
                                        handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                        break;
                                }
                                break;
                            case 10099:
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器请求超时>>>>");
                                switch(mode) {
                                    case MODE_INIT_REFRESH:
                                        handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                        break;
                                    case MODE_PULL_DOWN_REFRESH:
                                        handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                        break;
                                }
                                break;
                            case 10098:
                                Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器响应超时>>>>");
                                switch(mode) {
                                    case MODE_INIT_REFRESH:
                                        handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                        break;
                                    case MODE_PULL_DOWN_REFRESH:
                                        handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                        break;
                                }
                                break;
                            default:
                                switch(mode) {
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
            } else {
                Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++!UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN ==");
                // rankType 1 requests the room's rank by roomId and caches it with
                // setUserRankLiveArrayList.
                if (rankType == 1) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_CURRENT>>>>>>");
                    UserRankLiveListRequest.Builder requestBuilder = new UserRankLiveListRequest.Builder(channelId, imei, mac, roomId, page, count);
                    UserRankLiveListRequest rankLisRequest = requestBuilder.create();
                    restHttpUtil.request(rankLisRequest, new ResponseListener<UserRankLiveListResponse>() {

                        @Override
                        public void onComplete(UserRankLiveListResponse result) {
                            if (result != null) {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveListResponse != null");
                                UserRankLive[] userRankItemList = result.list;
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankItemList ==" + userRankItemList);
                                if (null != userRankArrayListTemp && userRankArrayListTemp.size() > 0) {
                                    userRankArrayListTemp.clear();
                                }
                                // Same item typing and 1-based rank numbering as the video branch.
                                if (userRankItemList != null && userRankItemList.length > 0) {
                                    for (int i = 0; i < userRankItemList.length; i++) {
                                        UserRankLive userRankLive = userRankItemList[i];
                                        if (roomType == 1) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
                                            if (i == 0) {
                                                userRankLive.setItemType(1);
                                            } else if (i == 1) {
                                                userRankLive.setItemType(2);
                                            } else if (i == 2) {
                                                userRankLive.setItemType(3);
                                            } else {
                                                userRankLive.setItemType(0);
                                            }
                                        } else if (roomType == 2) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                                            if (i == 0) {
                                                userRankLive.setItemType(1);
                                            } else if (i == 1) {
                                                userRankLive.setItemType(2);
                                            } else if (i == 2) {
                                                userRankLive.setItemType(3);
                                            } else {
                                                userRankLive.setItemType(0);
                                            }
                                        } else if (roomType == 3) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
                                            if (i == 0) {
                                                userRankLive.setItemType(5);
                                            } else if (i == 1) {
                                                userRankLive.setItemType(6);
                                            } else if (i == 2) {
                                                userRankLive.setItemType(7);
                                            } else {
                                                userRankLive.setItemType(4);
                                            }
                                        } else if (roomType == 4) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
                                            if (i == 0) {
                                                userRankLive.setItemType(5);
                                            } else if (i == 1) {
                                                userRankLive.setItemType(6);
                                            } else if (i == 2) {
                                                userRankLive.setItemType(7);
                                            } else {
                                                userRankLive.setItemType(4);
                                            }
                                        } else {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType ==error>>>>>>");
                                        }
                                        userRankLive.setRankNum(i + 1);
                                        userRankArrayListTemp.add(userRankLive);
                                    }
                                    UserRankLiveListParamSharedPreference.getInstance().setUserRankLiveArrayList(context, userRankArrayListTemp, roomId, roomType);
                                    handler.sendEmptyMessageDelayed(INIT_RANK_DATA_DONE, INIT_RANK_DATA_DONE_DELAYED);
                                } else {
                                    switch(mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_NO_RESULT);
                                            break;
                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                            break;
                                    }
                                }
                            } else {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveListResponse == null");
                                switch(mode) {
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
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++RestException ==" + e.toString());
                            switch(e.getCode()) {
                                case 10114:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 登陆失败>>>>");
                                    break;
                                case 10115:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 用户没有登陆>>>>");
                                    handler.sendEmptyMessage(USER_UN_LOGIN);
                                    break;
                                case 10094:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络不可用>>>>");
                                    switch(mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                            break;
                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                            break;
                                    }
                                    break;
                                case 10096:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器错误>>>>");
                                    switch(mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_NO_RESULT);
                                            break;
                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                            break;
                                    }
                                    break;
                                case 10097:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络错误>>>>");
                                    switch(mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                            break;
                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                            break;
                                    }
                                    break;
                                case 10099:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器请求超时>>>>");
                                    switch(mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                            break;
                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                            break;
                                    }
                                    break;
                                case 10098:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器响应超时>>>>");
                                    switch(mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                            break;
                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                            break;
                                    }
                                    break;
                                default:
                                    switch(mode) {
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
                } else if (rankType == 2) {
                    // rankType 2 requests the rank keyed by liveUserId and caches it with
                    // setUserRankLiveAllArrayList under liveUserId, roomId and roomType, the key
                    // the cache thread reads for rankType 2.
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_ALL>>>>>>");
                    UserRankLiveAllListRequest.Builder requestBuilder = new UserRankLiveAllListRequest.Builder(channelId, imei, mac, liveUserId, page, count);
                    UserRankLiveAllListRequest rankLiveAllListRequest = requestBuilder.create();
                    restHttpUtil.request(rankLiveAllListRequest, new ResponseListener<UserRankLiveAllListResponse>() {

                        @Override
                        public void onComplete(UserRankLiveAllListResponse result) {
                            if (result != null) {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveAllListResponse != null");
                                UserRankLive[] userRankItemList = result.list;
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankItemList ==" + userRankItemList);
                                if (null != userRankArrayListTemp && userRankArrayListTemp.size() > 0) {
                                    userRankArrayListTemp.clear();
                                }
                                if (userRankItemList != null && userRankItemList.length > 0) {
                                    for (int i = 0; i < userRankItemList.length; i++) {
                                        UserRankLive userRankLive = userRankItemList[i];
                                        if (roomType == 1) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
                                            if (i == 0) {
                                                userRankLive.setItemType(1);
                                            } else if (i == 1) {
                                                userRankLive.setItemType(2);
                                            } else if (i == 2) {
                                                userRankLive.setItemType(3);
                                            } else {
                                                userRankLive.setItemType(0);
                                            }
                                        } else if (roomType == 2) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                                            if (i == 0) {
                                                userRankLive.setItemType(1);
                                            } else if (i == 1) {
                                                userRankLive.setItemType(2);
                                            } else if (i == 2) {
                                                userRankLive.setItemType(3);
                                            } else {
                                                userRankLive.setItemType(0);
                                            }
                                        } else if (roomType == 3) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
                                            if (i == 0) {
                                                userRankLive.setItemType(5);
                                            } else if (i == 1) {
                                                userRankLive.setItemType(6);
                                            } else if (i == 2) {
                                                userRankLive.setItemType(7);
                                            } else {
                                                userRankLive.setItemType(4);
                                            }
                                        } else if (roomType == 4) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
                                            if (i == 0) {
                                                userRankLive.setItemType(5);
                                            } else if (i == 1) {
                                                userRankLive.setItemType(6);
                                            } else if (i == 2) {
                                                userRankLive.setItemType(7);
                                            } else {
                                                userRankLive.setItemType(4);
                                            }
                                        } else {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType ==error>>>>>>");
                                        }
                                        userRankLive.setRankNum(i + 1);
                                        userRankArrayListTemp.add(userRankLive);
                                    }
                                    UserRankLiveListParamSharedPreference.getInstance().setUserRankLiveAllArrayList(context, userRankArrayListTemp, liveUserId, roomId, roomType);
                                    handler.sendEmptyMessageDelayed(INIT_RANK_DATA_DONE, INIT_RANK_DATA_DONE_DELAYED);
                                } else {
                                    switch(mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_NO_RESULT);
                                            break;
                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                            break;
                                    }
                                }
                            } else {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveListResponse == null");
                                switch(mode) {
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
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++RestException ==" + e.toString());
                            switch(e.getCode()) {
                                case 10114:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 登陆失败>>>>");
                                    break;
                                case 10115:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 用户没有登陆>>>>");
                                    handler.sendEmptyMessage(USER_UN_LOGIN);
                                    break;
                                case 10094:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络不可用>>>>");
                                    switch(mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                            break;
                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                            break;
                                    }
                                    break;
                                case 10096:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器错误>>>>");
                                    switch(mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_NO_RESULT);
                                            break;
                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                            break;
                                    }
                                    break;
                                case 10097:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络错误>>>>");
                                    switch(mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                            break;
                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                            break;
                                    }
                                    break;
                                case 10099:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器请求超时>>>>");
                                    switch(mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                            break;
                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                            break;
                                    }
                                    break;
                                case 10098:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器响应超时>>>>");
                                    switch(mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                            break;
                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                            break;
                                    }
                                    break;
                                default:
                                    switch(mode) {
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
                } else {
                    // Any other rankType falls back to the roomId request and caches the result
                    // the same way as rankType 1.
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++++++++++++++++++++rankType == error>>>>>>");
                    UserRankLiveListRequest.Builder requestBuilder = new UserRankLiveListRequest.Builder(channelId, imei, mac, roomId, page, count);
                    UserRankLiveListRequest rankLisRequest = requestBuilder.create();
                    restHttpUtil.request(rankLisRequest, new ResponseListener<UserRankLiveListResponse>() {

                        @Override
                        public void onComplete(UserRankLiveListResponse result) {
                            if (result != null) {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveListResponse != null");
                                UserRankLive[] userRankItemList = result.list;
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++userRankItemList ==" + userRankItemList);
                                if (null != userRankArrayListTemp && userRankArrayListTemp.size() > 0) {
                                    userRankArrayListTemp.clear();
                                }
                                if (userRankItemList != null && userRankItemList.length > 0) {
                                    for (int i = 0; i < userRankItemList.length; i++) {
                                        UserRankLive userRankLive = userRankItemList[i];
                                        if (roomType == 1) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN>>>>>>");
                                            if (i == 0) {
                                                userRankLive.setItemType(1);
                                            } else if (i == 1) {
                                                userRankLive.setItemType(2);
                                            } else if (i == 2) {
                                                userRankLive.setItemType(3);
                                            } else {
                                                userRankLive.setItemType(0);
                                            }
                                        } else if (roomType == 2) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                                            if (i == 0) {
                                                userRankLive.setItemType(1);
                                            } else if (i == 1) {
                                                userRankLive.setItemType(2);
                                            } else if (i == 2) {
                                                userRankLive.setItemType(3);
                                            } else {
                                                userRankLive.setItemType(0);
                                            }
                                        } else if (roomType == 3) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL>>>>>>");
                                            if (i == 0) {
                                                userRankLive.setItemType(5);
                                            } else if (i == 1) {
                                                userRankLive.setItemType(6);
                                            } else if (i == 2) {
                                                userRankLive.setItemType(7);
                                            } else {
                                                userRankLive.setItemType(4);
                                            }
                                        } else if (roomType == 4) {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType == UserRankLiveListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_VERTICAL_MAIN>>>>>>");
                                            if (i == 0) {
                                                userRankLive.setItemType(5);
                                            } else if (i == 1) {
                                                userRankLive.setItemType(6);
                                            } else if (i == 2) {
                                                userRankLive.setItemType(7);
                                            } else {
                                                userRankLive.setItemType(4);
                                            }
                                        } else {
                                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++roomType ==error>>>>>>");
                                        }
                                        userRankLive.setRankNum(i + 1);
                                        userRankArrayListTemp.add(userRankLive);
                                    }
                                    UserRankLiveListParamSharedPreference.getInstance().setUserRankLiveArrayList(context, userRankArrayListTemp, roomId, roomType);
                                    handler.sendEmptyMessageDelayed(INIT_RANK_DATA_DONE, INIT_RANK_DATA_DONE_DELAYED);
                                } else {
                                    switch(mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_NO_RESULT);
                                            break;
                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                            break;
                                    }
                                }
                            } else {
                                Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveListResponse == null");
                                switch(mode) {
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
                            Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++RestException ==" + e.toString());
                            switch(e.getCode()) {
                                case 10114:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 登陆失败>>>>");
                                    break;
                                case 10115:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 用户没有登陆>>>>");
                                    handler.sendEmptyMessage(USER_UN_LOGIN);
                                    break;
                                case 10094:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络不可用>>>>");
                                    switch(mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                            break;
                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                            break;
                                    }
                                    break;
                                case 10096:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器错误>>>>");
                                    switch(mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_NO_RESULT);
                                            break;
                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                            break;
                                    }
                                    break;
                                case 10097:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 网络错误>>>>");
                                    switch(mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                            break;
                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                            break;
                                    }
                                    break;
                                case 10099:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器请求超时>>>>");
                                    switch(mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                            break;
                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                            break;
                                    }
                                    break;
                                case 10098:
                                    Logger.LOG("IdolLiveFragmentRank", ">>>>++++++onRestException 服务器响应超时>>>>");
                                    switch(mode) {
                                        case MODE_INIT_REFRESH:
                                            handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                            break;
                                        case MODE_PULL_DOWN_REFRESH:
                                            handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                            break;
                                    }
                                    break;
                                default:
                                    switch(mode) {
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
        }
    }

    /**
     * Fetches the live room's total by roomId. On success the response is kept in
     * userRankLiveDiamondTotalResponse and stored under roomId and the fragment's roomType. Every
     * outcome posts one of the three INIT_LIVE_DIAMOND_TOTAL codes, which start the list request.
     */
    class InitLiveRankDiamondTotalDataTask extends Thread {

        private String roomId;

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public InitLiveRankDiamondTotalDataTask(String roomId) {
            this.roomId = roomId;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++imei ==" + imei);
            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++mac ==" + mac);
            // onRefresh is set from this thread when it runs, which blocks tab and action-bar
            // switches until a list-result case clears it.
            onRefresh = true;
            UserRankLiveDiamondTotalRequest userRankLiveDiamondTotalRequest = new UserRankLiveDiamondTotalRequest.Builder(channelId, imei, mac, roomId).create();
            restHttpUtil.request(userRankLiveDiamondTotalRequest, new ResponseListener<UserRankLiveDiamondTotalResponse>() {

                @Override
                public void onComplete(UserRankLiveDiamondTotalResponse response) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankLiveDiamondTotalResponse Finish>>>>>>");
                    if (response != null) {
                        // A null response leaves the field as it was, so the counter shows the
                        // cached or earlier value, or 0 if it was never set.
                        userRankLiveDiamondTotalResponse = response;
                        UserRankLiveListParamSharedPreference.getInstance().setUserRankLiveDiamondTotalResponse(context, userRankLiveDiamondTotalResponse, roomId, roomType);
                        handler.sendEmptyMessage(INIT_LIVE_DIAMOND_TOTAL_DONE);
                    } else {
                        handler.sendEmptyMessage(INIT_LIVE_DIAMOND_TOTAL_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG("IdolLiveFragmentRank", e.toString());
                    handler.sendEmptyMessage(INIT_LIVE_DIAMOND_TOTAL_ERROR);
                }
            });
        }
    }

    /**
     * Fetches the video's total by videoId and cid for roomType 4 and stores it with
     * setVideoRankDiamondTotalResponse. The cache thread does not read this value back.
     */
    class InitVideoRankDiamondTotalDataTask extends Thread {

        private String videoId;

        private String cid;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public InitVideoRankDiamondTotalDataTask(String videoId, String cid) {
            this.videoId = videoId;
            this.cid = cid;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++imei ==" + imei);
            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++mac ==" + mac);
            // Sets onRefresh in the same way as the live totals task.
            onRefresh = true;
            UserRankVideoDiamondTotalRequest userRankVideoDiamondTotalRequest = new UserRankVideoDiamondTotalRequest.Builder(channelId, imei, mac, videoId, cid).create();
            restHttpUtil.request(userRankVideoDiamondTotalRequest, new ResponseListener<UserRankVideoDiamondTotalResponse>() {

                @Override
                public void onComplete(UserRankVideoDiamondTotalResponse response) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++UserRankVideoDiamondTotalResponse Finish>>>>>>");
                    if (response != null) {
                        userRankVideoDiamondTotalResponse = response;
                        UserRankLiveListParamSharedPreference.getInstance().setVideoRankDiamondTotalResponse(context, userRankVideoDiamondTotalResponse, videoId, cid, roomType);
                        handler.sendEmptyMessage(INIT_VIDEO_DIAMOND_USER_TOTAL_DONE);
                    } else {
                        handler.sendEmptyMessage(INIT_VIDEO_DIAMOND_USER_TOTAL_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG("IdolLiveFragmentRank", e.toString());
                    handler.sendEmptyMessage(INIT_VIDEO_DIAMOND_USER_TOTAL_ERROR);
                }
            });
        }
    }

    /**
     * Fetches wallet status for the given user id, used as the counter for rankType 2. The request
     * is built from the user id alone, without the channel id, IMEI or MAC.
     */
    class InitLiveRankUserDiamondTotalDataTask extends Thread {

        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public InitLiveRankUserDiamondTotalDataTask(String userId) {
            this.userId = userId;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++channelId ==" + channelId);
            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++imei ==" + imei);
            Logger.LOG("IdolLiveFragmentRank", ">>>>>++++++mac ==" + mac);
            onRefresh = true;
            PayWalletstatusRequest userRankLiveDiamondTotalRequest = new PayWalletstatusRequest.Builder(userId).create();
            restHttpUtil.request(userRankLiveDiamondTotalRequest, new ResponseListener<PayWalletstatusResponse>() {

                @Override
                public void onComplete(PayWalletstatusResponse response) {
                    Logger.LOG("IdolLiveFragmentRank", ">>>>>>++++++PayWalletstatusResponse Finish>>>>>>");
                    if (response != null) {
                        // Stored under userId and roomType, the key the cache thread uses for
                        // rankType 2 with liveUserId. The handler then sets hasInitFragmentAll.
                        payWalletstatusResponse = response;
                        UserRankLiveListParamSharedPreference.getInstance().setUserRankLiveUserDiamondTotalResponse(context, payWalletstatusResponse, userId, roomType);
                        handler.sendEmptyMessage(INIT_LIVE_DIAMOND_USER_TOTAL_DONE);
                    } else {
                        handler.sendEmptyMessage(INIT_LIVE_DIAMOND_USER_TOTAL_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG("IdolLiveFragmentRank", e.toString());
                    handler.sendEmptyMessage(INIT_LIVE_DIAMOND_USER_TOTAL_ERROR);
                }
            });
        }
    }


}
