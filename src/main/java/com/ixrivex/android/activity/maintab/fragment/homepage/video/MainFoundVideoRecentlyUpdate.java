/*
 * Shows a pull-to-refresh list of videos for one star id, first from a per-star SharedPreferences
 * cache and then from the network. Loading starts only when a "home_page_init_video_data"
 * broadcast arrives. That broadcast schedules a cache read on a background thread, and the result
 * comes back as a message to the handler. If cached videos exist, they are shown at once and, when
 * online, the list is put into its refreshing state. Otherwise the first page is requested
 * directly. Every network request runs on its own thread, appends results to
 * starPlanVideoArrayListTemp and reports back through a message code. doHandlerStuff then rebuilds
 * the displayed list and switches between the list, the spinner and the error panel. The paging
 * fields page, offset and loadFinish are shared between the UI callbacks and these threads. Any of
 * the four reset paths sets them back before a first-page request.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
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
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.StarPlanVideoListRequest;
import com.ixrivex.android.apis.StarPlanVideoListResponse;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.MainFoundVideoParamSharedPreference;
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
 * Fragment whose visible state is one of three views: the spinning refresh image, the error panel,
 * or the list. Exactly one of them is made visible at each step in doHandlerStuff and the click
 * handler.
 */
public class MainFoundVideoRecentlyUpdate extends BaseFragment {

    private static final String TAG = "MainFoundVideoRecentlyUpdate";


    /**
     * Application context taken in onViewCreated. It is used by the worker threads, for resources,
     * and for registering the receiver, and the same object is used again when unregistering in
     * onDestroy.
     */
    private Context context;
    private MainPageReceiver mainPageReceiver;
    private ImageView refreshImageView;
    private LinearLayout errorLinearLayout;
    private TextView errorTipTextView;
    private ImageView errorTipImageView;
    private MainFoundVideoAdapter mainFoundVideoAdapter;
    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;

    /**
     * Star whose videos are cached and requested. It must be set through setStarid before
     * onViewCreated, because that is when it is handed to the adapter.
     */
    private int starid;
    private StarInfoListItem starInfoListItem;
    /**
     * The list instance the adapter shows. It is only refilled inside doHandlerStuff, by copying
     * from the temp list, so worker threads never append to it directly.
     */
    private ArrayList<StarPlanVideo> starPlanVideoArrayList = new ArrayList<>();
    /**
     * Accumulates every page fetched since the last reset. Both request threads append to it, and
     * each reset path clears it before fetching page 1.
     */
    private ArrayList<StarPlanVideo> starPlanVideoArrayListTemp = new ArrayList<>();
    /**
     * Chooses the pull mode after data arrives: true allows only pull-down, false allows both
     * pull-down and pull-up.
     */
    private boolean loadFinish = false;
    /**
     * Page number sent with the request. It is reset to 1 for a first-page fetch and incremented
     * before each load-more request.
     */
    private int page = 1;
    /**
     * Paging anchor sent with each request. It is null for a first-page fetch, then set to the
     * public_time of the first item that page returned, so following pages are requested against
     * that same value.
     */
    private String offset = null;

    private RestHttpUtil restHttpUtil;
    private ImageManager imageManager;



    /**
     * Message codes handled by doHandlerStuff. Only their identity matters, so each must stay
     * distinct from every other code in this class.
     */
    private static final int INIT_CACHE_DATA = 10414;
    private static final int INIT_CACHE_DATA_DONE = 10416;
    private static final int INIT_VIDEO_LIST_DATA_DONE = 1074;
    private static final int INIT_NETWORK_ERROR = 1014;
    private static final int INIT_NO_RESULT = 1077;

    /**
     * Codes for the outcome of a pull-up load-more request.
     */
    private static final int LOAD_MORE_VIDEO_LIST_DATA_DONE = 1089;
    private static final int LOAD_MORE_NETWORK_ERROR = 1087;
    private static final int LOAD_MORE_NO_RESULT = 1078;

    /**
     * Sent when a pull-down refresh is attempted while IdolUtil.checkNet reports no network.
     */
    private static final int ON_REFRESH_NETWORK_ERROR = 1047;



    /**
     * Delay in milliseconds between receiving the start broadcast and reading the cache.
     */
    private static  final int INIT_CACHE_DATA_DELAYED = 1000;



    /**
     * One-shot guard: the first start broadcast clears it, so later broadcasts do not reload the
     * cache for this fragment instance.
     */
    private boolean onInitData = true;




    public int getStarid() {
        return starid;
    }

    /**
     * Only affects the adapter if it is called before onViewCreated builds the adapter with the
     * current value.
     */
    public void setStarid(int starid) {
        this.starid = starid;
    }

    /**
     * Worker threads post their results here, so every view change in doHandlerStuff runs on the
     * handler's thread rather than on a request thread.
     */
    myHandler handler = new myHandler(this);

    /**
     * Holds the fragment through WeakReferenceHandler and forwards each message to doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<MainFoundVideoRecentlyUpdate> {

        public myHandler(MainFoundVideoRecentlyUpdate reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainFoundVideoRecentlyUpdate reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Central dispatcher: each request, cache read and broadcast ends up here as a message code,
     * and this method is the only place that rebuilds the displayed list.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            // First page arrived: the displayed list is replaced with everything in the temp list,
            // which after a reset holds just this page.
            case INIT_VIDEO_LIST_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++初始化视频列表数据>>>>");
                if (loadFinish) {
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                }

                // The list is cleared and refilled rather than swapped, so the adapter keeps
                // working on the same instance it was constructed with.
                if (starPlanVideoArrayList != null && starPlanVideoArrayList.size() > 0) {
                    starPlanVideoArrayList.clear();
                }
                for (int i = 0; i < starPlanVideoArrayListTemp.size(); i++) {
                    starPlanVideoArrayList.add(starPlanVideoArrayListTemp.get(i));
                }
                mainFoundVideoAdapter.setStarPlanVideoArrayList(starPlanVideoArrayList);
                mainFoundVideoAdapter.notifyDataSetChanged();


                // Stops the pull header and the spinner, then shows the list and hides the error
                // panel.
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();

                pullToRefreshListView.setVisibility(View.VISIBLE);
                errorLinearLayout.setVisibility(View.INVISIBLE);
                refreshImageView.setVisibility(View.INVISIBLE);


                break;
            case INIT_NETWORK_ERROR:
                // With cached videos present, whatever is on screen is kept and only the refresh
                // indicator is stopped. With no cache, the network-error panel replaces the list.
                Logger.LOG(TAG, ">>>>++++++初始化时，网络异常>>>>");
                //判断本地是否用缓存的数据在内存里
                ArrayList<StarPlanVideo> starPlanVideoItemArrayListCache1 = MainFoundVideoParamSharedPreference.getInstance().getStarPlanVideoItemArrayList(context, starid);
                if (starPlanVideoItemArrayListCache1 != null && starPlanVideoItemArrayListCache1.size() > 0) {
                    //说明之前有缓存数据
                    pullToRefreshListView.onRefreshComplete();
                } else {
                    //说明之前没有缓存数据
                    imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_network_error);
                    errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

                    refreshImageView.clearAnimation();
                    pullToRefreshListView.setVisibility(View.INVISIBLE);
                    errorLinearLayout.setVisibility(View.VISIBLE);
                    refreshImageView.setVisibility(View.INVISIBLE);
                }

                break;
            case LOAD_MORE_VIDEO_LIST_DATA_DONE:
                // Temp holds every page since the last reset, so the whole list is rebuilt. For
                // example, 3 items already shown plus a page of 2 gives a rebuilt list of 5.
                Logger.LOG(TAG, ">>>>++++++加载更多视频列表数据>>>>");
                if (starPlanVideoArrayList != null && starPlanVideoArrayList.size() > 0) {
                    starPlanVideoArrayList.clear();
                }
                for (int i = 0; i < starPlanVideoArrayListTemp.size(); i++) {
                    starPlanVideoArrayList.add(starPlanVideoArrayListTemp.get(i));
                }
                mainFoundVideoAdapter.setStarPlanVideoArrayList(starPlanVideoArrayList);
                mainFoundVideoAdapter.notifyDataSetChanged();

                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                pullToRefreshListView.setVisibility(View.VISIBLE);
                errorLinearLayout.setVisibility(View.INVISIBLE);
                refreshImageView.setVisibility(View.INVISIBLE);
                break;
            case LOAD_MORE_NETWORK_ERROR:
                // Load-more failure leaves the shown list untouched and only reports the problem
                // with a toast.
                Logger.LOG(context, ">>>>++++++加载更多时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();

                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
                break;
            case INIT_NO_RESULT:
                // Reached on an empty or null response and on any REST exception during a
                // first-page fetch. It behaves like INIT_NETWORK_ERROR but shows the access-data
                // error image and text.
                Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
                //判断本地是否用缓存的数据在内存里
                ArrayList<StarPlanVideo> starPlanVideoItemArrayListCache2 = MainFoundVideoParamSharedPreference.getInstance().getStarPlanVideoItemArrayList(context, starid);
                if (starPlanVideoItemArrayListCache2 != null && starPlanVideoItemArrayListCache2.size() > 0) {
                    //说明之前有缓存数据
                    pullToRefreshListView.onRefreshComplete();
                } else {
                    //说明之前没有缓存数据
                    imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_access_data_error);
                    errorTipTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));

                    refreshImageView.clearAnimation();
                    pullToRefreshListView.setVisibility(View.INVISIBLE);
                    errorLinearLayout.setVisibility(View.VISIBLE);
                    refreshImageView.setVisibility(View.INVISIBLE);
                }
                break;

            case LOAD_MORE_NO_RESULT:
                // Also reached on a load-more REST exception. Only the pull indicator is stopped,
                // with no toast.
                Logger.LOG(context, ">>>>++++++加载更多时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                break;

            case ON_REFRESH_NETWORK_ERROR:
                // The list stays as it was; the user only sees a toast.
                Logger.LOG(context, ">>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();

                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
                break;

            case INIT_CACHE_DATA_DONE:
                Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
                // Bundle keys must match the ones written in startInitcacheDataTask.
                Bundle bundle = msg.getData();
                boolean cacheDataFinish = bundle.getBoolean("cacheDataFinish");

                // This may be null when cacheDataFinish is false, and it is only read inside the
                // true branch.
                ArrayList<StarPlanVideo> starPlanVideoItemArrayList = bundle.getParcelableArrayList("starPlanVideoItemArrayList");

                if (cacheDataFinish) {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
                    // The size check only chooses which log line is written; it changes no state.
                    if (starPlanVideoItemArrayList.size() < 10) {
                        Logger.LOG(TAG, ">>>>++++++已加载完全部数据>>>>");
                    } else {
                        Logger.LOG(TAG, ">>>>++++++没有加载完全部数据>>>>");
                    }


                    if (loadFinish) {
                        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                    }


                    // The adapter is pointed at the cached list itself, not at
                    // starPlanVideoArrayList. The next INIT_VIDEO_LIST_DATA_DONE or
                    // LOAD_MORE_VIDEO_LIST_DATA_DONE points it back.
                    mainFoundVideoAdapter.setStarPlanVideoArrayList(starPlanVideoItemArrayList);
                    mainFoundVideoAdapter.notifyDataSetChanged();


                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);

                    pullToRefreshListView.onRefreshComplete();

                    // When online, the list is limited to pull-down and scrolled to the top. Then,
                    // 100 ms later, the pull-to-refresh view is set refreshing. The mode is
                    // widened again only when a later done message sets it.
                    if (IdolUtil.checkNet(context)) {
                        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        listView.setSelection(0);

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pullToRefreshListView.setRefreshing(false);
                            }
                        }, 100L);
                    }
                } else {
                    // Without cached videos: online resets paging and fetches page 1 directly,
                    // offline goes straight to the network-error panel.
                    if (IdolUtil.checkNet(context)) {
                        if (starPlanVideoArrayListTemp != null && starPlanVideoArrayListTemp.size() > 0) {
                            starPlanVideoArrayListTemp.clear();
                        }
                        page = 1;
                        loadFinish = false;
                        offset = null;
                        startInitMainPlanDetailVideoDataTask();


                    } else {
                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                    }
                }

                break;
            // Arrives INIT_CACHE_DATA_DELAYED ms after the start broadcast. It moves the cache
            // read onto a background thread.
            case INIT_CACHE_DATA:
                Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据>>>>>>");
                startInitcacheDataTask();
                break;


            default:
                break;

        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment machinery attaches the returned view itself.
        View fragmentView = inflater.inflate(R.layout.main_fragment_tab_found_video, null);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getActivity() must be non-null here, which holds while the view is being created for an
        // attached fragment.
        context = getActivity().getApplicationContext();
        restHttpUtil = RestHttpUtil.getInstance(context);
        imageManager = IdolApplication.getImageLoader();

        refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
        errorLinearLayout = (LinearLayout) view.findViewById(R.id.ll_error);
        errorTipTextView = (TextView) view.findViewById(R.id.tv_error_tip);
        errorTipImageView = (ImageView) view.findViewById(R.id.imgv_error_tip);
        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);

        // Tapping the error panel retries from scratch. It shows the spinner, then either resets
        // paging and fetches page 1, or re-shows the network-error panel if still offline.
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
                LinearInterpolator interpolator = new LinearInterpolator();
                animation.setInterpolator(interpolator);
                refreshImageView.startAnimation(animation);

                pullToRefreshListView.setVisibility(View.INVISIBLE);
                errorLinearLayout.setVisibility(View.INVISIBLE);
                refreshImageView.setVisibility(View.VISIBLE);

                if (IdolUtil.checkNet(context)) {

                    if (starPlanVideoArrayListTemp != null && starPlanVideoArrayListTemp.size() > 0) {
                        starPlanVideoArrayListTemp.clear();
                    }
                    page = 1;
                    loadFinish = false;
                    offset = null;


                    startInitMainPlanDetailVideoDataTask();
                } else {
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }
            }
        });


        // Initial state is the spinner alone. The list or the error panel appears only after a
        // message reaches doHandlerStuff, which waits for the start broadcast.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        refreshImageView.startAnimation(animation);

        pullToRefreshListView.setVisibility(View.INVISIBLE);
        errorLinearLayout.setVisibility(View.INVISIBLE);
        refreshImageView.setVisibility(View.VISIBLE);


        starid = getStarid();


        // Removes the divider and makes the cache-color hint and selector transparent, so rows
        // draw on the layout's own background.
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));

        // Starts with both pull directions enabled. Done messages later narrow this according to
        // loadFinish.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

        // The adapter receives the same list instance that doHandlerStuff clears and refills.
        mainFoundVideoAdapter = new MainFoundVideoAdapter(context, starid, starPlanVideoArrayList);
        listView.setAdapter(mainFoundVideoAdapter);

        // The adapter is marked busy while the user drags or flings. When scrolling settles to
        // idle, busy is cleared and the adapter is notified so visible rows are rebound.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view, int scrollState) {

                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        mainFoundVideoAdapter.setBusy(true);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        mainFoundVideoAdapter.setBusy(false);

                        mainFoundVideoAdapter.notifyDataSetChanged();

                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        mainFoundVideoAdapter.setBusy(true);
                        break;

                    default:
                        break;
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });


        // Pull-down resets page to 1, offset to null and clears the accumulated pages before
        // fetching page 1, so the result replaces rather than extends the list.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");

                if (IdolUtil.checkNet(context)) {
                    if (starPlanVideoArrayListTemp != null && starPlanVideoArrayListTemp.size() > 0) {
                        starPlanVideoArrayListTemp.clear();
                    }
                    page = 1;
                    loadFinish = false;
                    offset = null;


                    startInitMainPlanDetailVideoDataTask();
                } else {
                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                }
            }

            // Pull-up keeps page, offset and the temp list, and fetches the next page on top of
            // them.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>++++++onPullUpToRefresh>>>>");
                if (IdolUtil.checkNet(context)) {
                    startLoadMoreMainPlanDetailVideoDataTask();
                } else {
                    handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                }

            }
        });
        // Only logs; loading more is driven by the pull-up callback, not by reaching the last row.
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                Logger.LOG(context, ">>>>++++++onLastItemVisible>>>>");

            }
        });

        // Nothing loads until this action is broadcast. The receiver turns the first such
        // broadcast into the delayed cache read.
        IntentFilter homePageIntentFilter = new IntentFilter();
        homePageIntentFilter.addAction("home_page_init_video_data");

        mainPageReceiver = new MainPageReceiver();
        context.registerReceiver(mainPageReceiver, homePageIntentFilter);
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
     * The receiver is unregistered only when IdolUtil.checkNet returns true. Any exception thrown
     * while doing so is printed and not rethrown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (IdolUtil.checkNet(context)) {
                context.unregisterReceiver(mainPageReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the cached list for starid off the UI thread and always answers with
     * INIT_CACHE_DATA_DONE. cacheDataFinish is true only when the list is non-null and non-empty.
     */
    public void startInitcacheDataTask() {

        new Thread(new Runnable() {
            @Override
            public void run() {

                ArrayList<StarPlanVideo> starPlanVideoItemArrayList = MainFoundVideoParamSharedPreference.getInstance().getStarPlanVideoItemArrayList(context, starid);

                boolean cacheDataFinish = false;
                if (starPlanVideoItemArrayList != null && starPlanVideoItemArrayList.size() > 0) {
                    Logger.LOG(TAG, ">>>>>>>===starPlanVideoItemArrayList ==" + starPlanVideoItemArrayList);
                    cacheDataFinish = true;
                } else {
                    Logger.LOG(TAG, ">>>>>>>===starPlanVideoItemArrayList ==null>>>>>>");
                    cacheDataFinish = false;
                }
                if (cacheDataFinish) {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
                } else {
                    Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
                }
                // The list is placed in the bundle even when null or empty; the handler reads it
                // only when the flag is true.
                Message msg = new Message();
                msg.what = INIT_CACHE_DATA_DONE;
                Bundle bundle = new Bundle();
                bundle.putBoolean("cacheDataFinish", cacheDataFinish);
                bundle.putParcelableArrayList("starPlanVideoItemArrayList", starPlanVideoItemArrayList);

                msg.setData(bundle);

                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Each call starts a new thread, so overlapping pulls can run more than one request at a time
     * against the shared paging fields.
     */
    public void startInitMainPlanDetailVideoDataTask() {
        Logger.LOG(TAG, ">>>>++++++startInitMainPlanDetailVideoDataTask>>>>>>>>>>>>>");
        InitMainPlanDetailVideoDataTask initMainPlanDetailVideoDataTask = new InitMainPlanDetailVideoDataTask();
        initMainPlanDetailVideoDataTask.start();
    }

    /**
     * Fetches one page using the current page and offset, which every reset path sets to 1 and
     * null before starting this task.
     */
    class InitMainPlanDetailVideoDataTask extends Thread {

        @Override
        public void run() {
            super.run();

            // Device identifiers passed into the request builder along with starid, page and
            // offset.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());

            String imei = IdolUtil.getIMEI(context.getApplicationContext());

            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

            StarPlanVideoListRequest request = new StarPlanVideoListRequest.Builder(channelId, imei, mac, starid, null, page, offset).create();

            // The response is processed inside the callback, and only a message code is sent to
            // the handler, which does the view work.
            restHttpUtil.request(request, new ResponseListener<StarPlanVideoListResponse>() {
                @Override
                public void onComplete(StarPlanVideoListResponse response) {
                    if (response != null) {
                        StarPlanVideo[] mainStarVideoList = response.list;
                        if (mainStarVideoList != null && mainStarVideoList.length > 0) {
                            // The first returned item's public_time becomes the anchor for all
                            // following load-more requests until the next reset.
                            offset = mainStarVideoList[0].getPublic_time();
                            int len = mainStarVideoList.length;
                            // The final list holds only this page and is written to the cache for
                            // starid, while temp keeps accumulating for display.
                            ArrayList<StarPlanVideo> starPlanVideoArrayListFinal = new ArrayList<>();
                            for (int i = 0; i < mainStarVideoList.length; i++) {
                                starPlanVideoArrayListFinal.add(mainStarVideoList[i]);
                                starPlanVideoArrayListTemp.add(mainStarVideoList[i]);
                            }
                            // Logging only; it reads each field of every returned item and changes
                            // no state.
                            for (int i = 0; i < mainStarVideoList.length; i++) {
                                String _id = mainStarVideoList[i]._id;
                                String text = mainStarVideoList[i].text;
                                String author_name = mainStarVideoList[i].author_name;
                                String origin_author = mainStarVideoList[i].origin_author;
                                String public_time = mainStarVideoList[i].public_time;
                                String url_source = mainStarVideoList[i].url_source;
                                String url_page = mainStarVideoList[i].url_page;
                                ImgItemwithId[] images = mainStarVideoList[i].images;
                                Collector collector = mainStarVideoList[i].collector;
                                String web_page = mainStarVideoList[i].web_page;
                                int comment_num = mainStarVideoList[i].comment_num;


                                Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse _id == " + _id + "");
                                Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse text ==" + text + "");
                                Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse author_name ==" + author_name + "");
                                Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse origin_author ==" + origin_author + "");
                                Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse public_time ==" + public_time + "");
                                Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse url_source ==" + url_source + "");
                                Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse url_page ==" + url_page + "");
                                Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse images ==" + Arrays.toString(images) + "");
                                Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse collector ==" + collector + "");
                                Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse web_page ==" + web_page + "");
                                Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse comment_num ==" + comment_num + "");
                            }
                            //缓存数据
                            MainFoundVideoParamSharedPreference.getInstance().setStarPlanVideoItemArrayList(context, starPlanVideoArrayListFinal, starid);

                            // The cache has already been written at this point, so a later
                            // INIT_NETWORK_ERROR or INIT_NO_RESULT will find it and keep the
                            // screen as it is.
                            handler.sendEmptyMessage(INIT_VIDEO_LIST_DATA_DONE);
                        } else {
                            // An empty list is treated like a failed fetch: the handler shows the
                            // access-data error unless cached videos exist.
                            handler.sendEmptyMessage(INIT_NO_RESULT);
                        }
                    } else {
                        handler.sendEmptyMessage(INIT_NO_RESULT);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
                    // A REST failure is reported as INIT_NO_RESULT rather than INIT_NETWORK_ERROR,
                    // so without a cache the access-data error is shown.
                    handler.sendEmptyMessage(INIT_NO_RESULT);
                }
            });
        }
    }

    /**
     * Starts a new thread per pull-up; the page number is advanced inside that thread.
     */
    public void startLoadMoreMainPlanDetailVideoDataTask() {
        Logger.LOG(TAG, ">>>>++++++startLoadMoreMainPlanDetailVideoDataTask>>>>>>>>>>>>>");
        LoadMoreMainPlanDetailVideoDataTask loadMoreMainPlanDetailVideoDataTask = new LoadMoreMainPlanDetailVideoDataTask();
        loadMoreMainPlanDetailVideoDataTask.start();
    }

    /**
     * Fetches the next page with the offset fixed by the last first-page fetch.
     */
    class LoadMoreMainPlanDetailVideoDataTask extends Thread {

        @Override
        public void run() {
            super.run();

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());

            String imei = IdolUtil.getIMEI(context.getApplicationContext());

            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);

            // Incremented before building the request. After a reset, the first pull-up asks for
            // page 2 and the next for page 3.
            page++;
            StarPlanVideoListRequest request = new StarPlanVideoListRequest.Builder(channelId, imei, mac, starid, null, page, offset).create();

            restHttpUtil.request(request, new ResponseListener<StarPlanVideoListResponse>() {
                @Override
                public void onComplete(StarPlanVideoListResponse response) {
                    if (response != null) {
                        StarPlanVideo[] mainStarVideoList = response.list;
                        // Non-empty pages are appended to temp, and the handler then rebuilds the
                        // displayed list from it.
                        if (mainStarVideoList != null && mainStarVideoList.length > 0) {
                            ArrayList<StarPlanVideo> starPlanVideoArrayListFinal = new ArrayList<>();
                            for (int i = 0; i < mainStarVideoList.length; i++) {
                                starPlanVideoArrayListFinal.add(mainStarVideoList[i]);
                                starPlanVideoArrayListTemp.add(mainStarVideoList[i]);
                            }
                            for (int i = 0; i < mainStarVideoList.length; i++) {
                                String _id = mainStarVideoList[i]._id;
                                String text = mainStarVideoList[i].text;
                                String author_name = mainStarVideoList[i].author_name;
                                String origin_author = mainStarVideoList[i].origin_author;
                                String public_time = mainStarVideoList[i].public_time;
                                String url_source = mainStarVideoList[i].url_source;
                                String url_page = mainStarVideoList[i].url_page;
                                ImgItemwithId[] images = mainStarVideoList[i].images;

                                Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse _id == " + _id + "");
                                Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse text ==" + text + "");
                                Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse author_name ==" + author_name + "");
                                Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse origin_author ==" + origin_author + "");
                                Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse public_time ==" + public_time + "");
                                Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse url_source ==" + url_source + "");
                                Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse url_page ==" + url_page + "");
                                Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse images ==" + Arrays.toString(images) + "");
                            }

                            // The handler rebuilds the list from temp, which now includes this
                            // page.
                            handler.sendEmptyMessage(LOAD_MORE_VIDEO_LIST_DATA_DONE);
                        } else {
                            // An empty page only stops the pull indicator; page keeps its
                            // incremented value.
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                        }
                    } else {
                        handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, ">>>>>>RestException ==" + e.toString());
                    // A failed load-more is reported as LOAD_MORE_NO_RESULT, so it stops the
                    // indicator without a toast.
                    handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                }
            });
        }
    }


    /**
     * Registered in onViewCreated. Its only job is to turn the start broadcast into the first
     * cache read.
     */
    class MainPageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Compared against the same literal used when the filter was built in onViewCreated.
            if (intent.getAction().equals("home_page_init_video_data")) {

                Logger.LOG(TAG, ">>>>>>++++++home_page_init_video_data>>>>>>");
                // Only the first matching broadcast schedules the cache read; onInitData is never
                // set back to true in this class.
                if (onInitData) {
                    onInitData = false;
                    //初始化缓存数据
                    handler.sendEmptyMessageDelayed(INIT_CACHE_DATA, INIT_CACHE_DATA_DELAYED);
                }

            }
        }
    }


}
