/*
 * Shows the user's collected photos in a pull-to-refresh list. The list is filled first from a
 * copy cached in shared preferences, then from the server page by page. Loading starts from the
 * autoInit argument or from the first init broadcast. startInitcacheDataTask reads the cache, and
 * doHandlerStuff either shows it and schedules a refresh or starts InitMainDataTask for page 1.
 * The background tasks never touch views: they update userEnshrineDataArrayListTemp, page or
 * sysTime and send a code through handler. doHandlerStuff then copies the temp list into the
 * adapter's list and sets the footer, empty view and spinner. MainPageReceiver removes a photo
 * locally while sending the removal request.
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
import android.view.View.OnClickListener;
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
import com.ixrivex.android.apis.UserEnshrineListPhotoRequest;
import com.ixrivex.android.apis.UserEnshrineListPhotoResponse;
import com.ixrivex.android.apis.UserEnshrineRemoveRequest;
import com.ixrivex.android.apis.UserEnshrineRemoveResponse;
import com.ixrivex.android.apis.bean.UserEnshrinePhoto;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.api.UsercollectionListSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * 用户图片新版本page
 */
public class UserEnshrineNewActivityFragmentPhoto extends BaseFragment {

    private static final String TAG = "UserEnshrineNewActivityFragmentPhoto";

    /**
     * The hosting activity, set in onViewCreated. Every task, the receiver registration and
     * unregistration, and every resource lookup go through it, so none of them may run before
     * onViewCreated.
     */
    private Context context;

    private int deviceWidth;
    private int deviceHeight;

    private float density;

    private ImageManager imageManager;

    private RestHttpUtil restHttpUtil;

    /**
     * Registered in onViewCreated and unregistered in onDestroy, so it outlives the view and can
     * still change userEnshrineDataArrayListTemp between those two points.
     */
    private MainPageReceiver mainPageReceiver;

    private PullToRefreshListView pullToRefreshListView;

    private ListView listView;

    /**
     * Shows userEnshrineDataArrayList. doHandlerStuff hands it that same list again before each
     * notifyDataSetChanged, so rebuilding the list in place is how new data reaches the screen.
     */
    private UserEnshrineNewActivityFragmentPhotoAdapter userEnshrineNewActivityFragmentAdapter;

    /**
     * Inflated without a parent and attached only through setEmptyView by the INIT_ error cases.
     * Its errorLinearLayout is the retry target that reloads page 1.
     */
    private View emptyView;
    private ImageView emptyImageView;
    private TextView emptyTextView;
    /**
     * The load-more row. It is added to listView only while more than six items are shown, and
     * containFooterView mirrors whether it is attached.
     */
    private View footerView;
    /**
     * Spinner shown while a first load is running. Every _DONE and INIT_ error case clears its
     * animation and shows the list again.
     */
    private ImageView refreshImageView;
    private LinearLayout errorLinearLayout;
    private RelativeLayout loadMoreRelativeLayout;
    private LinearLayout loadMoreLinearLayout;
    private ProgressBar loadMoreProgressBar;
    private TextView loadMoreTextView;
    private LinearLayout loadMoreErrorTipLinearLayout;
    private TextView loadMoreErrorTipTextView;


    //页面初始对数据加载模式
    private static final int MODE_INIT_REFRESH = 10;
    //下拉刷新
    private static final int MODE_PULL_DOWN_REFRESH = 11;
    //初始化数据完成
    private static final int INIT_CACHE_DATA_DONE = 10476;
    /**
     * Codes for messages sent to handler. doHandlerStuff switches on msg.what, so each code must
     * differ from every other code here. Only INIT_CACHE_DATA_DONE carries a Bundle; the others
     * are empty messages whose data is already in fields.
     */
    private static final int INIT_ENSHRINE_LIST_DATA_DONE = 10477;
    private static final int LOAD_MORE_ENSHRINE_LIST_DATA_DONE = 10478;
    private static final int INIT_ENSHRINE_REMOVE_DONE = 147505;
    private static final int INIT_ENSHRINE_REMOVE_FAIL = 147506;

    //网络错误
    private static final int LOAD_MORE_NETWORK_ERROR = 1087;
    /**
     * The prefix picks the handling. INIT_ codes empty both lists, disable pulling and show
     * emptyView. ON_REFRESH_ and PULL_TO_REFRESH_ codes keep the list and at most show a toast.
     * LOAD_MORE_ codes undo the page increment and show a tip in the footer.
     */
    private static final int INIT_NETWORK_ERROR = 1014;
    private static final int ON_REFRESH_NETWORK_ERROR = 1047;
    //超时错误
    private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
    private static final int INIT_TIMEOUT_ERROR = 1089;
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
    //服务器无返回数据
    private static final int LOAD_MORE_NO_RESULT = 1078;
    private static final int PULL_TO_REFRESH_NO_RESULT = 1077;
    private static final int INIT_NO_RESULT = 1007;

    //用户没有登陆
    private static final int USER_UN_LOGIN = 17441;

    /**
     * Selects the request page and the failure codes in InitMainDataTask. MODE_INIT_REFRESH uses
     * the current page and INIT_ codes; MODE_PULL_DOWN_REFRESH asks for page 1 and uses the
     * pull-down codes.
     */
    private int currentMode = MODE_INIT_REFRESH;
    //用户收藏数据
    private ArrayList<UserEnshrinePhoto> userEnshrineDataArrayList = new ArrayList<UserEnshrinePhoto>();
    /**
     * This list holds every page fetched so far, in server order. InitMainDataTask and
     * LoadMoreMainDataTask append to it from their threads, and MainPageReceiver removes from it.
     * Callers clear it before a fresh page-1 load, and a pull-down clears it once its first page
     * arrives; otherwise the first page would be appended after stale items.
     */
    private ArrayList<UserEnshrinePhoto> userEnshrineDataArrayListTemp = new ArrayList<UserEnshrinePhoto>();
    //是否在加载更多
    private boolean onLoadMore = false;

    /**
     * Set by the first "user_enshrine_new_photo_init" broadcast, so later broadcasts of that
     * action do not reload the cache. The autoInit path does not set it.
     */
    private boolean hasInit;
    /**
     * Guards addFooterView so the footer is attached at most once. It is also passed to the
     * adapter through setContainFooterView.
     */
    private boolean containFooterView = false;

    //current page
    private int page = 1;
    //每页10项
    private int count = 10;

    /**
     * Server time from the last page-1 response, or from the cache. It is written on background
     * threads and passed to the adapter through setSysTime before each refresh. Load-more
     * responses do not change it.
     */
    private String sysTime;

    /**
     * Read from the "autoInit" argument. When true, onViewCreated starts the cache load itself
     * instead of waiting for the init broadcast.
     */
    private boolean autoInit;

    /**
     * Every background task reports through this handler. Views are changed only in
     * doHandlerStuff, never on the task threads.
     */
    myHandler handler = new myHandler(this);

    /**
     * Delivers each message together with the fragment reference to doHandlerStuff. All of the
     * handling lives in the fragment.
     */
    private static class myHandler extends WeakReferenceHandler<UserEnshrineNewActivityFragmentPhoto> {
        public myHandler(UserEnshrineNewActivityFragmentPhoto reference) {
            super(reference);
        }

        @Override
        public void handleMessage(UserEnshrineNewActivityFragmentPhoto reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Applies the outcome of a task, chosen by msg.what. On success it rebuilds
     * userEnshrineDataArrayList from the cache bundle or from userEnshrineDataArrayListTemp,
     * re-applies the footer rule and refreshes the adapter. On failure it picks an empty view, a
     * toast or a footer tip according to the phase. Every case except the two removal logs clears
     * onLoadMore, so another load can start afterwards.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case INIT_CACHE_DATA_DONE:
                Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");

                // The bundle comes from startInitcacheDataTask. cacheDataFinish is true only when
                // the cached list was non-null and non-empty, so the loop below never sees null.
                Bundle cacheBundle = msg.getData();
                boolean cacheDataFinish = cacheBundle.getBoolean("cacheDataFinish");
                ArrayList<UserEnshrinePhoto> localUEnshrineDataList = cacheBundle.getParcelableArrayList("userEnshrineDataArrayListTemp");
                if (cacheDataFinish) {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
                    if (userEnshrineDataArrayList != null && userEnshrineDataArrayList.size() > 0) {
                        userEnshrineDataArrayList.clear();
                    }

                    // Both lists start equal to the cache. A later load-more then appends page 2
                    // after the cached page 1 in the temp list.
                    userEnshrineDataArrayListTemp.clear();
                    for (int i = 0; i < localUEnshrineDataList.size(); i++) {
                        userEnshrineDataArrayList.add(localUEnshrineDataList.get(i));
                        userEnshrineDataArrayListTemp.add(localUEnshrineDataList.get(i));
                    }

                    // Footer rule: for example, 10 cached items add the footer once, while 4 items
                    // remove it. Removing a footer that is not attached has no effect, and the
                    // flag becomes false.
                    if (userEnshrineDataArrayList != null && userEnshrineDataArrayList.size() > 6) {
                        if (!containFooterView) {
                            listView.addFooterView(footerView);
                            containFooterView = true;
                        }
                    } else {
                        listView.removeFooterView(footerView);
                        containFooterView = false;
                    }

                    //设置当前时间
                    userEnshrineNewActivityFragmentAdapter.setSysTime(sysTime);
                    userEnshrineNewActivityFragmentAdapter.setContainFooterView(containFooterView);
                    userEnshrineNewActivityFragmentAdapter.setEnshrineItemList(userEnshrineDataArrayList);
                    userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();
                    // Hides the spinner started in onViewCreated and shows the list with the
                    // cached items.
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    pullToRefreshListView.onRefreshComplete();
                    // When online, the cached items are shown and then a server refresh is
                    // requested. The list is scrolled to the top, and the setRefreshing call is
                    // posted 100 ms later, after this layout pass. When offline, the cached items
                    // stay and pulling is not enabled here.
                    if (IdolUtil.checkNet(context)) {
                        //设置模式
                        pullToRefreshListView.setMode(Mode.PULL_FROM_START);
                        //刷新时让listview从顶部
                        listView.setSelection(0);
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                pullToRefreshListView.setRefreshing(false);
                            }
                        }, 100);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
                    // Nothing usable is cached. When online, page 1 is fetched in init mode; when
                    // offline, the INIT_NETWORK_ERROR empty view is shown instead.
                    if (IdolUtil.checkNet(context)) {
                        if (localUEnshrineDataList != null && localUEnshrineDataList.size() > 0) {
                            localUEnshrineDataList.clear();
                        }
                          /*
                        初始化当页
                         */
                        page = 1;
                        currentMode = MODE_INIT_REFRESH;
                        startInitMainDataTask(currentMode);
                    } else {
                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                    }
                }
                onLoadMore = false;
                break;
            case INIT_ENSHRINE_LIST_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++初始化数据完成>>>>");
                // Besides a successful first or pull-down load, MainPageReceiver sends this code
                // after removing an item. The list shown is therefore always rebuilt from
                // userEnshrineDataArrayListTemp here.
                pullToRefreshListView.setMode(Mode.PULL_FROM_START);
                //保存数据没有被清空
                if (userEnshrineDataArrayListTemp != null && userEnshrineDataArrayListTemp.size() > 0) {
                    //当前数据是否已清空
                    if (userEnshrineDataArrayList != null && userEnshrineDataArrayList.size() > 0) {
                        userEnshrineDataArrayList.clear();
                    }

                    for (int i = 0; i < userEnshrineDataArrayListTemp.size(); i++) {
                        userEnshrineDataArrayList.add(userEnshrineDataArrayListTemp.get(i));
                    }

                    // Same footer rule as for the cache. For example, removing one item from a
                    // list of 7 leaves 6 and detaches the footer.
                    if (userEnshrineDataArrayList != null && userEnshrineDataArrayList.size() > 6) {
                        if (!containFooterView) {
                            listView.addFooterView(footerView);
                            containFooterView = true;
                        }
                    } else {
                        listView.removeFooterView(footerView);
                        containFooterView = false;
                    }
                    //设置当前时间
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
                    // An empty temp list is shown as no result. For example, removing the last
                    // collected photo ends in the INIT_NO_RESULT empty view with pulling disabled.
                    handler.sendEmptyMessage(INIT_NO_RESULT);
                }
                break;
            case LOAD_MORE_ENSHRINE_LIST_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++加载更多视频数据完成>>>>");
                // The temp list now holds all pages, so the shown list is rebuilt in full rather
                // than appended to. The footer and containFooterView are left as they were.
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
            //收藏取消完成
            case INIT_ENSHRINE_REMOVE_DONE:
                // Removal results are only logged. The item was already taken out of the list when
                // the broadcast arrived, and it is not put back on failure.
                Logger.LOG(TAG, ">>>>++++++取消收藏完成>>>>");
                break;
            //收藏取消失败
            case INIT_ENSHRINE_REMOVE_FAIL:
                Logger.LOG(TAG, ">>>>++++++取消收藏失败>>>>");
                break;

            //加载更多时，网络异常
            case LOAD_MORE_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
                // LoadMoreMainDataTask raised page before the request, so the decrement makes the
                // next attempt ask for the same page. For example, page 1 becomes 2 for the
                // request and goes back to 1 here; tapping the tip requests 2 again.
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                break;

            case INIT_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
                // Pulling is disabled while the error view shows, so recovery goes through the
                // errorLinearLayout tap, which reloads page 1.
                pullToRefreshListView.setMode(Mode.DISABLED);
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
                // Both lists are empty at this point, so the list shows emptyView with the
                // network-error image and text.
                pullToRefreshListView.setEmptyView(emptyView);
                //没有数据图片
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;

            //刷新时，网络异常
            case ON_REFRESH_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                // A failed pull-down keeps the current items; only a toast reports the failure.
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
                onLoadMore = false;
                break;

            //下拉刷新时，请求超时
            case PULL_TO_REFRESH_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
                // As for a pull-down network error, the current items stay; only the toast text
                // differs.
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;
                break;

            //加载更多时，请求超时
            case LOAD_MORE_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
                // The timeout both shows a toast and rolls page back. The footer tip offers a
                // retry of the same page.
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
                break;

            //初始化时，请求超时
            case INIT_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
                pullToRefreshListView.setMode(Mode.DISABLED);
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
                pullToRefreshListView.setEmptyView(emptyView);
                //没有数据图片
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
                userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;

            //下拉刷新时，没有返回数据
            case PULL_TO_REFRESH_NO_RESULT:
                Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
                // An empty or failed pull-down leaves the list unchanged. InitMainDataTask clears
                // the temp list only when a pull-down returns items.
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                break;

            //加载更多时，没有返回数据
            case LOAD_MORE_NO_RESULT:
                Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                // The page rollback and footer tip match the other load-more failures, so a tap on
                // the tip retries the same page.
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
                break;

            //初始化时，没有返回数据
            case INIT_NO_RESULT:
                Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
                // Same reset as the other INIT_ failures, but the image and text report that there
                // is no collection data instead of an error.
                pullToRefreshListView.setMode(Mode.DISABLED);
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
                pullToRefreshListView.setEmptyView(emptyView);
                //没有数据图片
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.ic_no_collection_data);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error_enshrine));
                userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                onLoadMore = false;
                break;

            default:
                break;
        }
    }

    public UserEnshrineNewActivityFragmentPhoto() {
    }

    public static UserEnshrineNewActivityFragmentPhoto newInstance() {
        UserEnshrineNewActivityFragmentPhoto instance = new UserEnshrineNewActivityFragmentPhoto();
        return instance;
    }

    /**
     * 打开该Fragment的指定Page
     */
    public static UserEnshrineNewActivityFragmentPhoto newInstance(Bundle reviveBundle) {
        // Of these arguments, only the boolean "autoInit" is read, in onViewCreated.
        UserEnshrineNewActivityFragmentPhoto instance = new UserEnshrineNewActivityFragmentPhoto();
        instance.setArguments(reviveBundle);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_my_collection_new_fragment_photo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds the views, the list, its listeners and the broadcast receiver. When autoInit is
        // true it also starts the cache load, which must come last because that load reports into
        // the views set up here.
        context = getActivity();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        /*
        图片缓存Manager
         */
        imageManager = IdolApplication.getImageLoader();

        if (getArguments() != null) {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments != null>>>>>>");
            autoInit = getArguments().getBoolean("autoInit");
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++autoInit ==" + autoInit);
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments == null>>>>>>");
        }

        /**
         * PulltoRefreshListview
         */
        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        /**
         * 刷新图片
         */
        refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
        restHttpUtil = RestHttpUtil.getInstance(context);
        //刷新
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        LinearInterpolator interpolator = new LinearInterpolator();  //匀速
        anim.setInterpolator(interpolator);
        // The list stays hidden behind the spinner until the first handler result arrives; every
        // result case shows it again.
        refreshImageView.startAnimation(anim);
        refreshImageView.setVisibility(View.VISIBLE);
        pullToRefreshListView.setVisibility(View.INVISIBLE);

        // View emptyView
        LayoutInflater mInflater = LayoutInflater.from(context);
        emptyView = mInflater.inflate(R.layout.idol_error, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
        //加载出错提示
        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
        /*
        加载更多
         */
        footerView = mInflater.inflate(R.layout.idol_list_item_more, null);
        loadMoreRelativeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_load_more);
        loadMoreLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
        loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
        loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
        loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
        loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);

        // The footer's progress bar stays hidden, so a load in progress is shown only by the
        // loading text row.
        loadMoreProgressBar.setVisibility(View.GONE);
        loadMoreTextView.setText("正在载入...");

        //设置底部
        loadMoreErrorTipLinearLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
                // This passes only after a load-more failure has swapped the loading row for the
                // error tip, so taps at other times do nothing.
                if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
                    // When online, the load is retried with the page that the failure rolled back.
                    // When offline, the loading row is shown for 480 ms and then the network-error
                    // tip comes back, so the tap is visibly acknowledged.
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

        //错误提示的时候 错误的按钮
        errorLinearLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Retry from the empty view: the spinner is shown again, the temp list is emptied
                // and page 1 is requested in init mode. When offline, the INIT_NETWORK_ERROR view
                // is shown again.
                Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                LinearInterpolator interpolator = new LinearInterpolator();  //匀速
                anim.setInterpolator(interpolator);
                refreshImageView.startAnimation(anim);
                refreshImageView.setVisibility(View.VISIBLE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);
                if (IdolUtil.checkNet(context)) {
                    if (userEnshrineDataArrayListTemp != null && userEnshrineDataArrayListTemp.size() > 0) {
                        userEnshrineDataArrayListTemp.clear();
                    }
					/*
					初始化当页
					 */
                    page = 1;
                    onLoadMore = false;
                    currentMode = MODE_INIT_REFRESH;

                    startInitMainDataTask(currentMode);
                } else {
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }
            }
        });

        // The footer, divider, selector and adapter all belong to this inner ListView, not to the
        // pull-to-refresh wrapper.
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setCacheColorHint(0);

        listView.setSelector(new ColorDrawable(0));
        userEnshrineNewActivityFragmentAdapter = new UserEnshrineNewActivityFragmentPhotoAdapter(context, userEnshrineDataArrayList);
        listView.setAdapter(userEnshrineNewActivityFragmentAdapter);

        //滑动停止且到达底部时加载更多
        listView.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case OnScrollListener.SCROLL_STATE_FLING:
                        // While the list is moving, the adapter is marked busy. On idle, the flag
                        // is cleared and the adapter is refreshed so visible rows can update.
                        userEnshrineNewActivityFragmentAdapter.setBusy(true);
                        break;
                    case OnScrollListener.SCROLL_STATE_IDLE:
                        userEnshrineNewActivityFragmentAdapter.setBusy(false);
                        userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();
                        /*
                        判断--是否为加载模式
                         */
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            if (!onLoadMore) {
                                Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
                                if (IdolUtil.checkNet(context)) {
                                    loadMoreLinearLayout.setVisibility(View.VISIBLE);
                                    loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

									/*
									开启加载任务
									 */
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
                    case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        userEnshrineNewActivityFragmentAdapter.setBusy(true);
                        break;
                    default:
                        break;
                }
            }
        });

        /**
         * 下拉刷新
         */
        pullToRefreshListView.setMode(Mode.DISABLED);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
                // A pull-down resets onLoadMore and asks for page 1 in pull-down mode. page itself
                // is reset only when that request returns items.
                if (IdolUtil.checkNet(context)) {
					/*
					初始化当页
					 */
                    onLoadMore = false;
                    currentMode = MODE_PULL_DOWN_REFRESH;
                    startInitMainDataTask(currentMode);
                } else {
                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
                // Loads the next page, or reports a load-more network error, which also rolls page
                // back by one.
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
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, Mode direction) {

            }

        });

        /*
		注册BroadcastReceiver
		 */
        IntentFilter mainPageIntentFilter = new IntentFilter();
        // Both actions go to MainPageReceiver: the first starts the cache load once, the second
        // removes a photo.
        mainPageIntentFilter.addAction("user_enshrine_new_photo_init");
        mainPageIntentFilter.addAction("idol_user_main_unenshrine_confirm");
        mainPageReceiver = new MainPageReceiver();
        // On Android 13 and later the RECEIVER_NOT_EXPORTED flag keeps other apps from reaching
        // this receiver. Earlier versions instead require senders to hold the permission from
        // IdolBroadcastConfig. Without a scheduler, onReceive runs on the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mainPageReceiver, mainPageIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(mainPageReceiver, mainPageIntentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }

        if(autoInit){
            Logger.LOG(TAG, ">>>>>>++++++autoInit>>>>>>");
            startInitcacheDataTask();
        }else{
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
        super.onDestroy();
        try {
            // Unregistering a receiver that is not registered throws, so the call is wrapped and
            // any failure is only printed.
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
     * Reads the cached list and its time on a new thread. The list travels in the message bundle,
     * while sysTime is written straight to the field. doHandlerStuff decides between showing the
     * cache and fetching page 1.
     */
    public void startInitcacheDataTask() {
        Logger.LOG(TAG, ">>>>>>++++++startInitcacheDataTask>>>>>>");
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<UserEnshrinePhoto> localUEnshrineDataList = UsercollectionListSharedPreference.getInstance().getUserEnshrinePhotoList(context);
                sysTime = UsercollectionListSharedPreference.getInstance().getUserEnshrinePhotosysTime(context);
                boolean cacheDataFinish = false;
                if (localUEnshrineDataList != null && localUEnshrineDataList.size() > 0) {
                    cacheDataFinish = true;
                    Logger.LOG(TAG, ">>>>>>>===userEnshrineDataArrayListTemp ==" + localUEnshrineDataList);
                } else {
                    Logger.LOG(TAG, ">>>>>>>===userEnshrineDataArrayListTemp ==null>>>>>>");
                }
                Message msg = Message.obtain();
                msg.what = INIT_CACHE_DATA_DONE;
                Bundle cacheBundle = new Bundle();
                cacheBundle.putBoolean("cacheDataFinish", cacheDataFinish);
                cacheBundle.putParcelableArrayList("userEnshrineDataArrayListTemp", localUEnshrineDataList);
                msg.setData(cacheBundle);
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 初始化--主数据
     */
    public void startInitMainDataTask(int mode) {
        Logger.LOG(TAG, ">>>>++++++startInitMainDataTask>>>>>>>>>>>>>");
        InitMainDataTask initMainTask = new InitMainDataTask(mode);
        initMainTask.start();
    }

    /**
     * 加载更多---主数据
     */
    public void startLoadMoreMainDataTask() {
        Logger.LOG(TAG, ">>>>++++++startLoadMoreMainDataTask>>>>>>>>>>>>>");
        // The flag is set on the caller's thread before the task starts, so a scroll or footer
        // event arriving in between does not start a second load.
        onLoadMore = true;
        LoadMoreMainDataTask loadMoreMainDataTask = new LoadMoreMainDataTask();
        loadMoreMainDataTask.start();
    }

    /**
     * 取消收藏
     */
    public void startInitUserEnshrineRemoveDataTask(String objid) {
        // Sends the removal request on its own thread; the result only reaches the log through
        // handler.
        Logger.LOG(TAG, ">>>>>>++++++startInitUserEnshrineRemoveDataTask>>>>>>>>>>>>>");
        InitUserEnshrineRemoveDataTask initUserEnshrineRemoveDataTask = new InitUserEnshrineRemoveDataTask(objid);
        initUserEnshrineRemoveDataTask.start();
    }

    /**
     * 取消收藏任务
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
            final String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            final String imei = IdolUtil.getIMEI(context.getApplicationContext());
            final String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>imei ==" + imei);
            Logger.LOG(TAG, ">>>>>mac ==" + mac);
            Logger.LOG(TAG, ">>>>>objid ==" + objid);

            // Only the item id goes into the request. The callback result does not change either
            // list.
            UserEnshrineRemoveRequest userEnshrineRemoveRequest = new UserEnshrineRemoveRequest.Builder(objid).create();
            restHttpUtil.request(userEnshrineRemoveRequest, new ResponseListener<UserEnshrineRemoveResponse>() {
                @Override
                public void onComplete(UserEnshrineRemoveResponse response) {
                    // Success means a non-null response whose ok field equals "1", ignoring case.
                    // A null response, a null ok or any other value sends
                    // INIT_ENSHRINE_REMOVE_FAIL.
                    if (response != null && response.ok != null && response.ok.equalsIgnoreCase("1")) {
                        Logger.LOG(TAG, ">>>>>>UserEnshrineRemoveResponse != null");
                        handler.sendEmptyMessage(INIT_ENSHRINE_REMOVE_DONE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>UserEnshrineRemoveResponse == null");
                        handler.sendEmptyMessage(INIT_ENSHRINE_REMOVE_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException restException) {
                    Logger.LOG(TAG, ">>>>>>onRestException ==" + restException.toString());
                    handler.sendEmptyMessage(INIT_ENSHRINE_REMOVE_FAIL);
                }
            });
        }
    }

    /**
     * 初始化--主数据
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
            final String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            final String imei = IdolUtil.getIMEI(context.getApplicationContext());
            final String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

            // The arguments are a fixed first value, then the page (1 for a pull-down) and page size.
            UserEnshrineListPhotoRequest userEnshrineListPhotoRequest = new UserEnshrineListPhotoRequest.Builder(2, mode == MODE_PULL_DOWN_REFRESH ? 1 : page, count).create();
            restHttpUtil.request(userEnshrineListPhotoRequest, new ResponseListener<UserEnshrineListPhotoResponse>() {
                @Override
                public void onComplete(UserEnshrineListPhotoResponse response) {
                    // A non-null response always updates sysTime, even when it carries no items.
                    if (response != null) {
                        UserEnshrinePhoto[] userEnshrineDataArray = response.list;
                        sysTime = response.sys_time;
                        // This local list holds only the page just received and is what gets
                        // written to the cache. The temp list gets the same items appended.
                        ArrayList<UserEnshrinePhoto> userEnshrineDataArrayList = new ArrayList<UserEnshrinePhoto>();
                        if (userEnshrineDataArray != null && userEnshrineDataArray.length > 0) {
                            // A pull-down with items starts over from page 1. For example, after
                            // loading pages 2 and 3, page is 3 during the request; once items
                            // arrive it becomes 1 and the old pages are dropped, so the next
                            // load-more asks for page 2.
                            if (mode == MODE_PULL_DOWN_REFRESH) {
                                page = 1;
                                userEnshrineDataArrayListTemp.clear();
                            }
                            for (int i = 0; i < userEnshrineDataArray.length; i++) {
                                Logger.LOG(TAG, ">>>>>>++++++userEnshrineDataItem ==" + userEnshrineDataArray[i]);
                                userEnshrineDataArrayList.add(userEnshrineDataArray[i]);
                                userEnshrineDataArrayListTemp.add(userEnshrineDataArray[i]);
                            }
                            // The cache keeps only this latest page and its sysTime.
                            // startInitcacheDataTask therefore shows at most one page.
                            UsercollectionListSharedPreference.getInstance().setUserEnshrinePhotoList(context, userEnshrineDataArrayList);
                            UsercollectionListSharedPreference.getInstance().setUserEnshrinePhotosysTime(context, sysTime);
                            handler.sendEmptyMessage(INIT_ENSHRINE_LIST_DATA_DONE);
                        } else {
                            // An empty page still overwrites the cache with an empty list. The
                            // next cache load then finds nothing and fetches from the server.
                            UsercollectionListSharedPreference.getInstance().setUserEnshrinePhotoList(context, userEnshrineDataArrayList);
                            UsercollectionListSharedPreference.getInstance().setUserEnshrinePhotosysTime(context, sysTime);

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
                        // A null response is treated as no result for the current mode, and the
                        // cache is left as it was.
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
                public void onRestException(RestException restException) {
                    Logger.LOG(TAG, ">>>>>>RestException ==" + restException.toString());
                    // The exception code only selects the message. 10094 and 10097 report network
                    // errors, 10098 and 10099 report timeouts, and 10096 and any unlisted code
                    // report no result, and so do 10114 and 10115 (which also sends USER_UN_LOGIN).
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
                            }
                            break;
                        case 10114:
                            Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
                            //TODO 错误处理 : PLEASE LOGIN
                            handler.sendEmptyMessage(mode == MODE_INIT_REFRESH ? INIT_NO_RESULT : PULL_TO_REFRESH_NO_RESULT);
                            break;
                        case 10115:
                            Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            //TODO 错误处理 : PLEASE LOGIN
                            handler.sendEmptyMessage(mode == MODE_INIT_REFRESH ? INIT_NO_RESULT : PULL_TO_REFRESH_NO_RESULT);
                            break;
                        case 10096:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
                            //TODO 错误处理 : SERVER ERROR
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
                            //TODO 错误处理 : SERVER TIMEOUT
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
     * 加载更多数据
     */
    class LoadMoreMainDataTask extends Thread {
        public LoadMoreMainDataTask() {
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
            // page is raised here on the task thread, before the request. Each load-more failure
            // lowers it again in doHandlerStuff, while success keeps it. For example, from page 2
            // a success leaves page at 3.
            page = page + 1;
            final UserEnshrineListPhotoRequest userEnshrineListPhotoRequest = new UserEnshrineListPhotoRequest.Builder(2, page, count).create();
            restHttpUtil.request(userEnshrineListPhotoRequest, new ResponseListener<UserEnshrineListPhotoResponse>() {
                @Override
                public void onComplete(UserEnshrineListPhotoResponse response) {
                    if (response != null) {
                        UserEnshrinePhoto[] userEnshrineDataArray = response.list;
                        if (userEnshrineDataArray != null && userEnshrineDataArray.length > 0) {
                            ArrayList<UserEnshrinePhoto> userEnshrineDataArrayListLoadMore = new ArrayList<UserEnshrinePhoto>();
                            for (int i = 0; i < userEnshrineDataArray.length; i++) {
                                Logger.LOG(TAG, ">>>>>>++++++userEnshrineDataItem ==" + userEnshrineDataArray[i]);
                                userEnshrineDataArrayListLoadMore.add(userEnshrineDataArray[i]);
                                // Items are appended to the temp list in server order. The cache
                                // is not written for pages after the first.
                                userEnshrineDataArrayListTemp.add(userEnshrineDataArray[i]);
                            }
                            handler.sendEmptyMessage(LOAD_MORE_ENSHRINE_LIST_DATA_DONE);
                        } else {
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                        }
                    } else {
                        handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                    }
                }

                @Override
                public void onRestException(RestException restException) {
                    Logger.LOG(TAG, ">>>>>>RestException ==" + restException.toString());
                    // Same codes as for the first load, mapped onto the load-more messages: 10094
                    // and 10097 report a network error, 10098 and 10099 report a timeout, and
                    // every other code reports no result. Each of these also rolls back the page
                    // increment.
                    switch (restException.getCode()) {
                        case 10094:
                            Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                            break;
                        case 10114:
                            Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
                            //TODO 错误处理 : PLEASE LOGIN
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                            break;
                        case 10115:
                            Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            //TODO 错误处理 : PLEASE LOGIN
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                            break;
                        case 10096:
                            Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
                            //TODO 错误处理 : SERVER ERROR
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                            break;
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
                            //TODO 错误处理 : SERVER TIMEOUT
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
     * The Class MainPageReceiver.
     */
    class MainPageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the main thread, like doHandlerStuff, so its edits to
            // userEnshrineDataArrayListTemp happen between handler messages.
            if (intent.getAction().equals("user_enshrine_new_photo_init")) {
                Logger.LOG(TAG, ">>>>>>>++++++++MainPageReceiver - user_enshrine_new_photo_init>>>>>>>");
                if (!hasInit) {
                    hasInit = true;
                    startInitcacheDataTask();
                }
            } else if (intent.getAction().equals("idol_user_main_unenshrine_confirm")) {
                Logger.LOG(TAG, ">>>>>>>++++++++MainPageReceiver - idol_user_main_unenshrine_confirm>>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
                    // A missing "type" reads as 0, and only type 4 is handled; any other type is
                    // ignored.
                    int type = bundleExtra.getInt("type");
                    String objId = bundleExtra.getString("_id");
                    Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
                    Logger.LOG(TAG, ">>>>>>++++++_id ==" + objId);
                    switch (type) {
                        //图片类型
                        case 4:
                            Logger.LOG(TAG, ">>>>>>++++++type == MyCollectionDeleteNewDialog.TYPE_PHOTO ==");

                            //发送取消收藏post
                            startInitUserEnshrineRemoveDataTask(objId);
                            /*
                            从数据中删除
                             */
                            if (userEnshrineDataArrayListTemp != null && userEnshrineDataArrayListTemp.size() > 0) {
                                // Scans in order and removes only the first item whose image id
                                // matches objId, ignoring case. Items without an image, or whose
                                // id is null, empty or the text "null", are skipped. i advances
                                // only when nothing was removed, and the loop then stops at the
                                // break.
                                int i = 0;
                                while (i < userEnshrineDataArrayListTemp.size()) {
                                    UserEnshrinePhoto userEnshrineHuati = userEnshrineDataArrayListTemp.get(i);
                                    if (userEnshrineHuati != null && userEnshrineHuati.getImage() != null) {
                                        if (userEnshrineHuati.getImage().get_id() != null &&
                                                !(userEnshrineHuati.getImage().get_id().equalsIgnoreCase("")) &&
                                                !(userEnshrineHuati.getImage().get_id().equalsIgnoreCase("null"))) {
                                            if (userEnshrineHuati.getImage().get_id().equalsIgnoreCase(objId)) {
                                                Logger.LOG(TAG, ">>>>>>++++++++++++userEnshrineHuati Photo==" + userEnshrineHuati);
                                                userEnshrineDataArrayListTemp.remove(i);
                                                break;
                                            }
                                        }
                                    }
                                    i++;
                                }
                            }

                            // Rebuilds the shown list from the trimmed temp list. If that list is
                            // now empty, the INIT_NO_RESULT empty view is shown.
                            handler.sendEmptyMessage(INIT_ENSHRINE_LIST_DATA_DONE);
                            break;
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
                }

            }
        }

    }
}
