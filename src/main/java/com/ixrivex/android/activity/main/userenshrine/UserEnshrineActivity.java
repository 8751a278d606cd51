/*
 * Shows the user's saved items as a pull-to-refresh list that loads pages of ten from the server
 * and keeps a local cache of the first page. onCreate shows any cached list at once, then starts a
 * fresh first-page request if the network is up. accessCollectionList runs each request on a new
 * thread and fills userEnshrinesTemp, the list of every loaded page. It then posts message codes,
 * and doHandlerStuff copies userEnshrinesTemp into userEnshrines, which the adapter shows, and
 * switches between the list and the empty, no-result and no-network views. Items can be removed by
 * broadcast, both from the list and on the server.
 */
package com.ixrivex.android.activity.main.userenshrine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.UserEnshrineListRequest;
import com.ixrivex.android.apis.UserEnshrineListResponse;
import com.ixrivex.android.apis.UserEnshrineRemoveRequest;
import com.ixrivex.android.apis.UserEnshrineRemoveResponse;
import com.ixrivex.android.apis.bean.UserEnshrine;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.api.UsercollectionListSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * 我的收藏界面
 */
public class UserEnshrineActivity extends BaseActivity {
    private final static String TAG = "UserEnshrineActivity";
    private RestHttpUtil restHttpUtil = null;
    private Context context = null;
    private LinearLayout returnLinearLayout = null;
    private PullToRefreshListView pullToRefreshListView = null;
    private RelativeLayout noResultRelativeLayout = null;
    private RelativeLayout noNetworkRelativeLayout = null;
    private RelativeLayout noCollectionRelativeLayout = null;
    private ImageView refreshImageView = null;
    /**
     * Number of the last page requested. accessCollectionList increments it before each request,
     * so 0 means the next request asks for page 1. A failed request decrements it again.
     */
    private int page = 0;
    private ListView listView = null;
    /**
     * Rows the adapter shows. GET_USER_COLLECTION_LIST_DONE rebuilds this list in full from
     * userEnshrinesTemp, and the broadcast receiver removes rows from it by position.
     */
    private ArrayList<UserEnshrine> userEnshrines = new ArrayList<UserEnshrine>();
    private UserEnshrineActivityAdapter adapter = null;
    /**
     * Page size sent with every list request. It is also the total row count at which pulling up
     * to load more is turned on.
     */
    private static final int COLLECTION_PAGE_COUNT = 10;

    private UserEnshrineActivityReceiver receiver = null;
    /**
     * All pages loaded so far. It is cleared when page 1 arrives and appended for later pages.
     * onCreate also fills it from the cache. The request thread and the receiver both write to it.
     */
    private ArrayList<UserEnshrine> userEnshrinesTemp = new ArrayList<UserEnshrine>();

    /**
     * Message codes posted by the request threads, onCreate, the retry clicks and the receiver.
     * doHandlerStuff turns each one into view changes.
     */
    private static final int GET_USER_COLLECTION_LIST_DONE = 10010;
    private static final int GET_USER_COLLECTION_LIST_NO_RESULT = 10011;
    private static final int GET_USER_COLLECTION_LIST_NO_NETWORK = 10012;
    private static final int ON_REFRESH_NETWORK_ERROR = 10013;
    private static final int REMOVE_TO_COLLECTION_DONE = 10014;
    private static final int REMOVE_TO_COLLECTION_FAIL = 10015;

    MyHandler handler = new MyHandler(this);

    /**
     * Being a static nested class, it holds no implicit reference to the activity. The activity
     * goes to WeakReferenceHandler instead, and each message is passed on to its doHandlerStuff.
     */
    private static class MyHandler extends WeakReferenceHandler<UserEnshrineActivity> {
        public MyHandler(UserEnshrineActivity reference) {
            super(reference);
        }

        @Override
        public void handleMessage(UserEnshrineActivity reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Only this method changes the list's view state in response to load results. The request
     * threads never touch views themselves; they only post the codes handled here.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case GET_USER_COLLECTION_LIST_DONE:
                Logger.LOG(TAG, "加载收藏列表完成");
                // The pull gesture's refresh indicator is ended first in every load branch,
                // whatever the outcome.
                pullToRefreshListView.onRefreshComplete();
                openAnimation(false, refreshImageView);
                noResultRelativeLayout.setVisibility(View.GONE);
                noNetworkRelativeLayout.setVisibility(View.GONE);
                noCollectionRelativeLayout.setVisibility(View.GONE);

                // An empty result counts as "no saved items" only while page is 1 or less. For
                // example, a first page of 0 items shows the empty view, and break skips the
                // adapter update. An empty third page leaves userEnshrinesTemp with the earlier
                // rows, so the list stays.
                if (userEnshrinesTemp != null && userEnshrinesTemp.size() == 0 && page <= 1) {
                    Logger.LOG(TAG, "收藏列表为空");
                    noCollectionRelativeLayout.setVisibility(View.VISIBLE);
                    pullToRefreshListView.setVisibility(View.INVISIBLE);
                    break;
                } else {
                    pullToRefreshListView.setVisibility(View.VISIBLE);

                }

                // userEnshrines is cleared and rebuilt, not appended to, because userEnshrinesTemp
                // already holds every loaded page.
                if (userEnshrinesTemp != null) {
                    if (userEnshrines != null && userEnshrines.size() > 0) {
                        userEnshrines.clear();
                    }

                    for (int i = 0; i < userEnshrinesTemp.size(); i++) {
                        UserEnshrine userEnshrine = userEnshrinesTemp.get(i);
                        // Each item is marked type 1 when it carries image data and type 0
                        // otherwise, before it is added to the shown list.
                        if (userEnshrine.getData_image() != null) {
                            Logger.LOG(TAG, "图片类型");
                            userEnshrine.setItemType(1);
                        } else {
                            Logger.LOG(TAG, "视频类型");
                            userEnshrine.setItemType(0);
                        }

                        userEnshrines.add(userEnshrine);
                    }

                    Logger.LOG(TAG, "收藏列表大小：" + userEnshrines.size());
                    // The check uses the total row count, not the size of the last page. A first
                    // page of 10 rows gives 10 >= 10, so pulling up is enabled; a first page of 7
                    // allows only pulling down. With 23 rows after three pages it stays BOTH.
                    if (userEnshrines != null && userEnshrines.size() >= COLLECTION_PAGE_COUNT) {
                        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                    } else {
                        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }

                    adapter.setUserEnshrineArrayList(userEnshrines);
                    adapter.notifyDataSetChanged();
                }
                break;
            // When any cached list exists, this branch stops after ending the pull refresh. The
            // shown list and the refresh image are left as they are, so cached rows are not hidden
            // behind the no-result view.
            case GET_USER_COLLECTION_LIST_NO_RESULT:
                Logger.LOG(TAG, "加载收藏列表无数据");
                pullToRefreshListView.onRefreshComplete();
                if (UsercollectionListSharedPreference.getInstance().getUserEnshrineList(context) != null) {
                    break;
                }
                openAnimation(false, refreshImageView);
                noResultRelativeLayout.setVisibility(View.VISIBLE);
                noNetworkRelativeLayout.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);

                noCollectionRelativeLayout.setVisibility(View.INVISIBLE);
                break;
            // Same rule as the no-result case: with a cache present, the cached list stays visible
            // instead of the no-network view.
            case GET_USER_COLLECTION_LIST_NO_NETWORK:
                Logger.LOG(TAG, "初始化网络异常");
                pullToRefreshListView.onRefreshComplete();
                if (UsercollectionListSharedPreference.getInstance().getUserEnshrineList(context) != null) {
                    break;
                }
                openAnimation(false, refreshImageView);
                noNetworkRelativeLayout.setVisibility(View.VISIBLE);
                noResultRelativeLayout.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);

                noCollectionRelativeLayout.setVisibility(View.INVISIBLE);
                break;
            // A pull-to-refresh without network only shows a toast. No layout changes, so the
            // current rows stay on screen.
            case ON_REFRESH_NETWORK_ERROR:
                Logger.LOG(context, "上下拉刷新时，网络异常");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
                break;
            // Posted only when the server answered ok equal to "1". The row itself was already
            // removed locally by the receiver.
            case REMOVE_TO_COLLECTION_DONE:
                Logger.LOG(TAG, "已取消收藏");
                UIHelper.ToastMessage(context, "已取消收藏");
                break;

            case REMOVE_TO_COLLECTION_FAIL:
                Logger.LOG(TAG, "取消收藏失败");
                UIHelper.ToastMessage(context, "取消收藏失败");
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);//禁止横竖屏切换
        setContentView(R.layout.activity_my_collection);
        context = this;

        // The receiver is registered before the views are built and is unregistered in onDestroy.
        // initView must run before setOnclickEvent, because the listeners are attached to views it
        // looks up.
        restHttpUtil = RestHttpUtil.getInstance(this);
        IdolApplicationManager.getInstance().addActivity(this);
        // The three actions that UserEnshrineActivityReceiver tells apart: close the screen,
        // remove by list position, and remove by video or image id.
        IntentFilter filter = new IntentFilter();
        filter.addAction("activity_finish");
        filter.addAction("delete_my_collection_item");
        filter.addAction("delete_my_collection_item_in_detail");
        receiver = new UserEnshrineActivityReceiver();
        registerReceiver(receiver, filter);
        initView();

        setOnclickEvent();

        // With a cache, the cached rows are shown at once through a DONE message, and a fresh
        // request runs in the background only if the network is up. Without a cache, the spinner
        // shows until the request ends, or the no-network view appears.
        ArrayList<UserEnshrine> userEnshrinesCache = UsercollectionListSharedPreference.getInstance().getUserEnshrineList(context);
        if (userEnshrinesCache != null) {
            Logger.LOG(TAG, "有缓存");
            if (IdolUtil.checkNet(context)) {
                // Resetting to 0 makes the request ask for page 1, which replaces
                // userEnshrinesTemp and rewrites the cache.
                page = 0;
                accessCollectionList();
            }

            for (int i = 0; i < userEnshrinesCache.size(); i++) {
                userEnshrinesTemp.add(userEnshrinesCache.get(i));
            }
            handler.sendEmptyMessage(GET_USER_COLLECTION_LIST_DONE);
        } else {
            openAnimation(true, refreshImageView);
            //没有收藏缓存
            if (IdolUtil.checkNet(context)) {
                accessCollectionList();
            } else {
                handler.sendEmptyMessage(GET_USER_COLLECTION_LIST_NO_NETWORK);
            }
        }
    }

    private void setOnclickEvent() {
        returnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Returning true consumes the long press, so nothing else reacts to it.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                return true;
            }
        });
        // Both error views work as retry buttons. Each shows the spinner, hides itself and reloads
        // from page 1, or posts no-network again when offline.
        noResultRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAnimation(true, refreshImageView);
                noResultRelativeLayout.setVisibility(View.INVISIBLE);
                if (IdolUtil.checkNet(context)) {
                    page = 0;
                    accessCollectionList();
                } else {
                    handler.sendEmptyMessage(GET_USER_COLLECTION_LIST_NO_NETWORK);
                }
            }
        });

        noNetworkRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAnimation(true, refreshImageView);
                noNetworkRelativeLayout.setVisibility(View.INVISIBLE);
                if (IdolUtil.checkNet(context)) {
                    page = 0;
                    accessCollectionList();
                } else {
                    handler.sendEmptyMessage(GET_USER_COLLECTION_LIST_NO_NETWORK);
                }
            }
        });
    }

    private void initView() {
        returnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);

        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        noResultRelativeLayout = (RelativeLayout) findViewById(R.id.rl_no_result_error);
        noNetworkRelativeLayout = (RelativeLayout) findViewById(R.id.rl_network_error);
        noCollectionRelativeLayout = (RelativeLayout) findViewById(R.id.rl_no_collection);
        refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);

        // The PullToRefreshListView wraps a plain ListView. The adapter and scroll listener go on
        // that inner view.
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));
        // Only pulling down is allowed at first. doHandlerStuff switches to BOTH once a full page
        // of rows is present.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The adapter is given the same userEnshrines list that doHandlerStuff and the receiver
        // change.
        adapter = new UserEnshrineActivityAdapter(context, userEnshrines);
        listView.setAdapter(adapter);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The adapter is flagged busy while the list is being dragged or flung. On idle
                // the flag is cleared and notifyDataSetChanged redraws the visible rows.
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        adapter.setBusy(false);
                        adapter.notifyDataSetChanged();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        adapter.setBusy(true);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        adapter.setBusy(true);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // Pulling down resets page so the request fetches page 1 and replaces the list.
                // Pulling up keeps page, so the request fetches the next page and appends it.
                if (IdolUtil.checkNet(context)) {
                    page = 0;
                    accessCollectionList();
                } else {
                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                }
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>++++++onPullUpToRefresh>>>>");
                if (IdolUtil.checkNet(context)) {
                    accessCollectionList();
                } else {
                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                }
            }

        });
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
            }
        });
    }

    /**
     * The refresh animation is loaded again on each call with a linear interpolator. true starts
     * it and shows the image; false clears it and hides the image with GONE.
     */
    private void openAnimation(boolean isAnimation, ImageView animationImageView) {
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        if (isAnimation) {
            animationImageView.startAnimation(operatingAnim);
            animationImageView.setVisibility(View.VISIBLE);
        } else {
            animationImageView.clearAnimation();
            animationImageView.setVisibility(View.GONE);
        }
    }

    /**
     * The request is sent from a new thread, and its results reach the UI only through handler
     * messages. Nothing stops a second request from starting while one is running.
     */
    public void accessCollectionList() {
        Thread myThread = new Thread() {
            @Override
            public void run() {
                // Incremented before building the request. For example, page 0 becomes 1 and the
                // server is asked for page 1 with 10 rows; after that, a pull-up moves it from 1
                // to 2.
                ++page;
                Logger.LOG(TAG, "request page = " + page);
                UserEnshrineListRequest.Builder builder = new UserEnshrineListRequest.Builder(page, COLLECTION_PAGE_COUNT);
                final UserEnshrineListRequest userEnshrineListRequest = builder.create();
                restHttpUtil.request(userEnshrineListRequest, new ResponseListener<UserEnshrineListResponse>() {

                    @Override
                    public void onComplete(UserEnshrineListResponse usersenshrinelistresponse) {
                        // A null response or a null list is reported as no result, not as an empty
                        // list.
                        if (usersenshrinelistresponse != null && usersenshrinelistresponse.list != null) {
                            Logger.LOG(TAG, "收藏列表response != null" + usersenshrinelistresponse.toString());
                            UserEnshrine[] userEnshrineList = usersenshrinelistresponse.list;
                            if (userEnshrineList != null) {
                                // A first-page result replaces the rows gathered so far; any later
                                // page is appended.
                                if (userEnshrinesTemp != null && userEnshrinesTemp.size() > 0 && page <= 1) {
                                    userEnshrinesTemp.clear();
                                }

                                for (int i = 0; i < userEnshrineList.length; i++) {
                                    userEnshrinesTemp.add(userEnshrineList[i]);
                                }

                                // Only the first page is written to the cache. At that point
                                // userEnshrinesTemp holds just the page-1 rows, so the cache never
                                // grows past one page.
                                if (page <= 1) {
                                    UsercollectionListSharedPreference.getInstance().setUserEnshrineList(context, userEnshrinesTemp);
                                }
                                Logger.LOG(TAG, "收藏列表加载完成：" + userEnshrinesTemp.size());
                            }
                            handler.sendEmptyMessage(GET_USER_COLLECTION_LIST_DONE);
                        } else {
                            Logger.LOG(TAG, "response == null");
                            handler.sendEmptyMessage(GET_USER_COLLECTION_LIST_NO_RESULT);
                        }
                    }

                    @Override
                    public void onRestException(RestException restexception) {
                        Logger.LOG(TAG, "获取圈子管理员列表出现异常：" + restexception.toString());
                        // Undoing the increment makes a retry ask for the same page. For example,
                        // a pull-up from page 1 that fails on page 2 leaves page at 1.
                        --page;
                        handler.sendEmptyMessage(GET_USER_COLLECTION_LIST_NO_RESULT);
                    }
                });
            }
        };
        myThread.start();
    }

    /**
     * Sends one removal request for objid on a new thread. A null response or a null ok field, as
     * well as an exception, posts the failure code. ok equal to "1" posts success, and any other
     * ok value posts nothing.
     */
    public void accessRemoveToCollection(final String objid) {
        Thread myThread = new Thread() {
            @Override
            public void run() {
                UserEnshrineRemoveRequest.Builder builder = new UserEnshrineRemoveRequest.Builder(objid);
                final UserEnshrineRemoveRequest userEnshrineRemoveRequest = builder.create();
                restHttpUtil.request(userEnshrineRemoveRequest, new ResponseListener<UserEnshrineRemoveResponse>() {

                    @Override
                    public void onComplete(UserEnshrineRemoveResponse UserEnshrineRemoveResponse) {
                        if (UserEnshrineRemoveResponse != null && UserEnshrineRemoveResponse.ok != null) {
                            Logger.LOG(TAG, "从收藏移除：" + UserEnshrineRemoveResponse.toString());
                            if (UserEnshrineRemoveResponse.ok.equals("1")) {
                                handler.sendEmptyMessage(REMOVE_TO_COLLECTION_DONE);
                            }
                        } else {
                            Logger.LOG(TAG, "response == null");
                            handler.sendEmptyMessage(REMOVE_TO_COLLECTION_FAIL);
                        }
                    }

                    @Override
                    public void onRestException(RestException restexception) {
                        Logger.LOG(TAG, "从收藏移除异常：" + restexception.toString());
                        handler.sendEmptyMessage(REMOVE_TO_COLLECTION_FAIL);
                    }
                });
            }
        };
        myThread.start();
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
        // Unregistering is wrapped in try, so an error there is logged instead of stopping the
        // activity's teardown.
        try {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            Logger.LOG(TAG, ">>>>>>++++++ error ==" + e.toString());
        }

    }

    /**
     * 广播接收器
     */
    class UserEnshrineActivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with this action closes the screen.
            if (intent.getAction().equalsIgnoreCase("activity_finish")) {
                finish();
            } else if (intent.getAction().equalsIgnoreCase("delete_my_collection_item")) {
                if (IdolUtil.checkNet(context)) {
                    // A missing extra gives 0. The position must be valid in both lists, because
                    // the same index is removed from each.
                    int position = intent.getIntExtra("position", 0);
                    if (position < 0 || position >= userEnshrines.size() || position >= userEnshrinesTemp.size()) {
                        Logger.LOG(TAG, "position out of range: " + position);
                        return;
                    }
                    String objId;
                    // The server id comes from the image when the row has image data, and from the
                    // video otherwise.
                    if (!(userEnshrines.get(position) == null || userEnshrines.get(position).getData_image() == null)) {
                        objId = userEnshrines.get(position).getData_image().getImage().get_id();
                    } else {
                        objId = userEnshrines.get(position).getData_video().getVideo().get_id();
                    }

                    // The server removal starts in the background, and the row is removed locally
                    // at once, without waiting for the result.
                    accessRemoveToCollection(objId);

                    userEnshrines.remove(position);
                    userEnshrinesTemp.remove(position);
                    adapter.setUserEnshrineArrayList(userEnshrines);
                    adapter.notifyDataSetChanged();

                    // While only the first page is loaded, the shown rows match the cached first
                    // page, so the same position also indexes the cache. The cache is rewritten
                    // without that row.
                    if (page <= 1) {
                        ArrayList<UserEnshrine> userEnshrineListCache = UsercollectionListSharedPreference.getInstance().getUserEnshrineList(context);
                        if (position < userEnshrineListCache.size() && userEnshrineListCache.contains(userEnshrineListCache.get(position))) {
                            userEnshrineListCache.remove(userEnshrineListCache.get(position));
                        }

                        UsercollectionListSharedPreference.getInstance().setUserEnshrineList(context, userEnshrineListCache);
                        // Once the cache is empty, the no-items view replaces the list.
                        if (userEnshrineListCache.size() <= 0) {
                            noCollectionRelativeLayout.setVisibility(View.VISIBLE);
                            pullToRefreshListView.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    // Without network nothing is removed; only the refresh-error toast is shown.
                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                }

            } else if (intent.getAction().equals("delete_my_collection_item_in_detail")) {
                // Removal reported from the detail screen is matched by id, not position. A video
                // id wins, and the image id is only checked when the video id is empty.
                String videoId = intent.getStringExtra("video_id");
                String imageId = intent.getStringExtra("image_id");
                Logger.LOG(TAG, "列表进入详情页，取消收藏的是视频：" + videoId);
                Logger.LOG(TAG, "列表进入详情页，取消收藏的是图片：" + imageId);
                if (!TextUtils.isEmpty(videoId)) {
                    for (int i = 0; i < userEnshrinesTemp.size(); i++) {
                        // Rows without video data, or with a different video id, are skipped. Ids
                        // are compared ignoring case.
                        if (userEnshrinesTemp.get(i).getData_video() == null || userEnshrinesTemp.get(i).getData_video().getVideo() == null || !userEnshrinesTemp.get(i).getData_video().getVideo().get_id().equalsIgnoreCase(videoId)) {
                            continue;
                        }

                        // Each match is removed from userEnshrinesTemp. The DONE message then
                        // rebuilds userEnshrines and the adapter from it.
                        userEnshrinesTemp.remove(userEnshrinesTemp.get(i));
                        handler.sendEmptyMessage(GET_USER_COLLECTION_LIST_DONE);
                    }

                } else if (!TextUtils.isEmpty(imageId)) {
                    for (int i = 0; i < userEnshrinesTemp.size(); i++) {
                        // Same matching as for videos, using the image id. Rows without image data
                        // are skipped.
                        if (userEnshrinesTemp.get(i).getData_image() == null || userEnshrinesTemp.get(i).getData_image().getImage() == null || !userEnshrinesTemp.get(i).getData_image().getImage().get_id().equalsIgnoreCase(imageId)) {
                            continue;
                        }

                        userEnshrinesTemp.remove(userEnshrinesTemp.get(i));
                        handler.sendEmptyMessage(GET_USER_COLLECTION_LIST_DONE);
                    }
                }
            }
        }

    }

}
