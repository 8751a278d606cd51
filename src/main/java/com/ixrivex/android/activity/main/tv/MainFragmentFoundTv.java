/*
 * Shows a pull-to-refresh list of TV channels fetched page by page from a server, and first shows
 * a copy cached in shared preferences when one exists. onViewCreated sets up the list, the error
 * view, the refresh and scroll listeners and a broadcast receiver, then either binds the cached
 * channels or starts a background request thread. Request threads append each page to a shared
 * staging list and post a message code through the handler; doHandlerStuff then copies the staging
 * lists into the adapter-backed lists and updates the spinner, empty view and refresh state. The
 * fields page and currentMode are shared by the UI callbacks and the request threads: page decides
 * which page is requested, and currentMode decides which message code an empty or failed initial
 * fetch produces. A "watch_korea_tv" broadcast opens a chat room activity for the channel carried
 * in its extras.
 */
package com.ixrivex.android.activity.main.tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.tv.korea.MainFoundKoreaTVChatRoomNew;
import com.ixrivex.android.apis.QuanziGetTvListRequest;
import com.ixrivex.android.apis.QuanziGetTvListResponse;
import com.ixrivex.android.apis.bean.QuanziTv;
import com.ixrivex.android.apis.bean.QuanziTvMain;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.QuanziTvListParamSharedPreference;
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

public class MainFragmentFoundTv extends BaseFragment {
    private static final String TAG = "MainFragmentFoundTv";
    private Context context;
    private RestHttpUtil restHttpUtil;
    /**
     * 1-based page number sent with every list request. The refresh paths reset it to 1. The
     * load-more thread increments it before requesting, and each load-more failure message
     * decrements it, so the same page is asked for again next time.
     */
    private int page = 1;
    /**
     * Overwritten with the server's allcount on every non-null response, from both the initial and
     * the load-more threads.
     */
    private int allcount;
    private ImageManager imageManager;
    private LinearLayout errorLinearLayout;
    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    private MainFragmentFoundTvAdapter mainFragmentQuanziTvAdapter;
    /**
     * Row-type list handed to the adapter. It is rebuilt in place as exactly two entries, item
     * type 0 followed by item type 1, so the adapter keeps the same list instance.
     */
    private ArrayList<QuanziTvMain>  quanziTvMainArrayList = new ArrayList<QuanziTvMain>();
    /**
     * Staging list for the two row-type entries. It is cleared and refilled before its contents
     * are copied into quanziTvMainArrayList.
     */
    private ArrayList<QuanziTvMain>  quanziTvMainTempArrayList = new ArrayList<QuanziTvMain>();
    /**
     * Channel list backing the adapter. Its contents are replaced from quanziTvTempArrayList on
     * each finish message rather than swapped for a new list.
     */
    private ArrayList<QuanziTv>  quanziTvArrayList = new ArrayList<QuanziTv>();
    /**
     * Accumulates the channels from every successful response, across the initial and load-more
     * threads. The refresh and retry paths clear it before requesting page 1, so it holds page 1
     * plus any pages appended after it.
     */
    private ArrayList<QuanziTv>  quanziTvTempArrayList = new ArrayList<QuanziTv>();

    // 异步操作需要的成员变量
    private static final int MODE_INIT_REFRESH = 10;
    /**
     * Choosing MODE_PULL_DOWN_REFRESH makes empty or failed fetches only complete the refresh or
     * show a toast, while MODE_INIT_REFRESH switches the list to the error empty view. The
     * load-more thread does not read this field.
     */
    private static final int MODE_PULL_DOWN_REFRESH = 11;
    private int currentMode = MODE_INIT_REFRESH;// 记录当前模式，默认是初始化刷新

    private ImageView refreshImageView;
    private View emptyView;
    private TextView emptyTextView;
    private ImageView emptyImageView;
    /**
     * Screen density and display size, captured once from the default display in onViewCreated.
     */
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    /**
     * Registered on the activity context in onViewCreated and unregistered in onDestroyView, or in
     * onDestroy if it is still set there.
     */
    private KoreaTvReceiver receiver;

    public static MainFragmentFoundTv newInstance(){
        MainFragmentFoundTv mainFragmentQuanziTv = new MainFragmentFoundTv();
        return mainFragmentQuanziTv;
    }

    /**
     * The bundle is attached with setArguments before the fragment is returned.
     */
    public static MainFragmentFoundTv newInstance(Bundle bundle){
        MainFragmentFoundTv mainFragmentQuanziTv = new MainFragmentFoundTv();
        mainFragmentQuanziTv.setArguments(bundle);
        return mainFragmentQuanziTv;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.main_fragment_tab_quanzi_tv, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.LOG(TAG,">>>>+++++onViewCreated>>>>");
        // The activity context is kept in a field because the worker threads, the receiver and the
        // handler messages all use it after this method returns.
        context = this.getActivity();
        restHttpUtil = RestHttpUtil.getInstance(context);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        imageManager = IdolApplication.getImageLoader();

        // This receiver is registered dynamically, so it only receives "watch_korea_tv" broadcasts
        // while this fragment's view exists.
        receiver = new KoreaTvReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("watch_korea_tv");
        context.registerReceiver(receiver, filter);

        // Until the first handler message arrives, the rotating refresh image is visible and the
        // list is hidden. Every init and finish message reverses this.
        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils
                .loadAnimation(context,
                        R.anim.refresh_anim);
        // 使用ImageView显示动画
        // 添加匀速转动动画
        LinearInterpolator lir = new LinearInterpolator();
        hyperspaceJumpAnimation.setInterpolator(lir);

        refreshImageView.startAnimation(hyperspaceJumpAnimation);
        pullToRefreshListView.setVisibility(View.INVISIBLE);
        refreshImageView.setVisibility(View.VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(context);
        // The error layout is inflated without a parent. It becomes the list's empty view only
        // when an init-mode message reports no data, a network error or a timeout.
        emptyView = inflater.inflate(R.layout.idol_error_transparent, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
        errorLinearLayout = (LinearLayout) emptyView.findViewById(R.id.ll_error);
        // Tapping the error area retries a full initial load. With a connection it clears both
        // staging lists, resets page to 1 and uses init mode. Without one it posts
        // INIT_NETWORK_ERROR, which hides the spinner again and keeps the error view.
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 加载动画
                Animation hyperspaceJumpAnimation = AnimationUtils
                        .loadAnimation(context,
                                R.anim.refresh_anim);
                // 使用ImageView显示动画
                // 添加匀速转动动画
                LinearInterpolator lir = new LinearInterpolator();
                hyperspaceJumpAnimation.setInterpolator(lir);
                refreshImageView.startAnimation(hyperspaceJumpAnimation);
                refreshImageView.setVisibility(View.VISIBLE);
                pullToRefreshListView.setVisibility(View.INVISIBLE);
                // 检测网络不可见错误
                boolean checkNetWork = IdolUtil.checkNet(context);
                if (checkNetWork) {
                    // The staging list must be emptied before page 1 is fetched again. Otherwise
                    // the new page would be appended after the old rows and the finish message
                    // would show duplicates.
                    if(quanziTvMainTempArrayList != null && quanziTvMainTempArrayList.size() > 0) {
                        quanziTvMainTempArrayList.clear();
                    }
                    if(quanziTvTempArrayList != null && quanziTvTempArrayList.size() > 0) {
                        quanziTvTempArrayList.clear();
                    }

                    page = 1;
                    currentMode = MODE_INIT_REFRESH;
                    startInitQuanziDataListTask(INIT_QUANZI_TV_DATA_FINISH);
                }
                else {
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }
            }
        });

        // Dividers are removed, and the cache-color hint and selector are made transparent, so the
        // rows draw with no list chrome.
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));
        mainFragmentQuanziTvAdapter = new MainFragmentFoundTvAdapter(context, quanziTvMainArrayList, quanziTvArrayList);
        listView.setAdapter(mainFragmentQuanziTvAdapter);

        // Scroll state drives the adapter's busy flag. Fling and touch-scroll mark it busy, and
        // idle clears it and calls notifyDataSetChanged, so rows rebound after scrolling can load
        // what was skipped meanwhile.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 滚动时一直回调，直到停止滚动时才停止回调。单击时回调一次。滚动时有三种状态（view
                // .SCROLL_STATE_TOUCH_SCROLL
                // 手指正在滚动; SCROLL_STATE_IDLE 界面停止翻滚;
                // SCROLL_STATE_FLING 用手指滑了一下导致翻滚）
                switch (scrollState) {
                    case SCROLL_STATE_FLING:
                        mainFragmentQuanziTvAdapter.setBusy(true);
                        break;
                    case SCROLL_STATE_IDLE:
                        mainFragmentQuanziTvAdapter.setBusy(false);
                        mainFragmentQuanziTvAdapter.notifyDataSetChanged();// 刷新一下图片显示，把刚刚滚动过程中没有加载的图片在该次刷新中显示出来。
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        mainFragmentQuanziTvAdapter.setBusy(true);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // firstVisibleItem 当前第一个可见的item的位置
                // visibleItemCount 当前能看见的列表项个数（小半个也算）
                // totalItemCount 列表项总数
                Logger.LOG(TAG, ">>>>>>>===========visibleItemCount ==" + visibleItemCount);
                Logger.LOG(TAG, ">>>>>>>===========firstVisibleItem ==" + firstVisibleItem);
                Logger.LOG(TAG, ">>>>>>>===========totalItemCount ==" + totalItemCount);
            }

        });

        // With PULL_FROM_START, only the pull-down gesture is enabled on this list.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");
                if(IdolUtil.checkNet(context)){
                    if(quanziTvMainTempArrayList != null && quanziTvMainTempArrayList.size() > 0) {
                        quanziTvMainTempArrayList.clear();
                    }
                    if(quanziTvTempArrayList != null && quanziTvTempArrayList.size() > 0) {
                        quanziTvTempArrayList.clear();
                    }
                    page = 1;
                    currentMode = MODE_PULL_DOWN_REFRESH;
                    startInitQuanziDataListTask(INIT_QUANZI_TV_DATA_FINISH);
                }
                else{
                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>onPullUpToRefresh>>>>");
                // 上拉加载更多
                if(IdolUtil.checkNet(context)){
                    startLoadMoreQuanziDataListTask();
                }
                else{
                    handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                }
            }


        });
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                Logger.LOG(TAG, ">>>>==============onLastItemVisible>>>>");
            }
        });

        pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state,
                                    PullToRefreshBase.Mode direction) {
            }
        });

        // This local list has the same name as the quanziTvTempArrayList field, so the cached
        // channels read from shared preferences are copied only into quanziTvArrayList. The
        // staging field stays as it was.
        ArrayList<QuanziTv> quanziTvTempArrayList = QuanziTvListParamSharedPreference.getInstance().getQuanziTvItemArrayList(context);
        boolean exist = false;
        if(quanziTvTempArrayList != null && quanziTvTempArrayList.size() > 0){
            Logger.LOG(TAG,">>>>>>>===quanziTvTempArrayList ==" + quanziTvTempArrayList);
            exist = true;
        }
        else{
            Logger.LOG(TAG,">>>>>>>===quanziTvTempArrayList == null>>>>>>>");
            exist = false;
        }
        // Cache hit: the same binding as the INIT_QUANZI_TV_DATA_FINISH message is done directly
        // here, so the cached rows appear without waiting for a request.
        if(exist){
            Logger.LOG(TAG,">>>>>>=====\u5fc5\u8981\u7684\u6a21\u5757\u6570\u636e\u5df2\u5168\u90e8\u7f13\u5b58>>>>>>");
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            if(quanziTvMainTempArrayList != null && quanziTvMainTempArrayList.size() != 0){
                quanziTvMainTempArrayList.clear();
            }
            // Both row-type entries are inserted at index 0, so the later one ends up first. Type
            // 1 is added giving [1], then type 0 is inserted before it giving [0, 1].
            QuanziTvMain quanziTvMain = new QuanziTvMain();
            quanziTvMain.setItemType(1);
            quanziTvMainTempArrayList.add(0,quanziTvMain);

            QuanziTvMain quanziTvMainHot = new QuanziTvMain();
            quanziTvMainHot.setItemType(0);
            quanziTvMainTempArrayList.add(0,quanziTvMainHot);

            if(quanziTvMainArrayList != null && quanziTvMainArrayList.size() != 0){
                quanziTvMainArrayList.clear();
            }
            for(int i = 0;i<quanziTvMainTempArrayList.size();i++){
                quanziTvMainArrayList.add(quanziTvMainTempArrayList.get(i));
            }
            if(quanziTvArrayList != null && quanziTvArrayList.size() != 0){
                quanziTvArrayList.clear();
            }
            for(int i = 0;i<quanziTvTempArrayList.size();i++){
                quanziTvArrayList.add(quanziTvTempArrayList.get(i));
            }
            mainFragmentQuanziTvAdapter.setQuanziTvMainArrayList(quanziTvMainArrayList);
            mainFragmentQuanziTvAdapter.setQuanziTvArrayList(quanziTvArrayList);
            mainFragmentQuanziTvAdapter.notifyDataSetChanged();
            refreshImageView.clearAnimation();
            refreshImageView.setVisibility(View.INVISIBLE);
            pullToRefreshListView.setVisibility(View.VISIBLE);
            pullToRefreshListView.onRefreshComplete();
            // With a network, the list is scrolled to the top and, 100 ms later, put into its
            // refreshing state with setRefreshing(false). The cached rows stay on screen while
            // that refresh state is shown.
            boolean netidAvaliable = true;
            netidAvaliable = IdolUtil.checkNet(context);
            if(netidAvaliable){//网络可用
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                listView.setSelection(0);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        pullToRefreshListView.setRefreshing(false);
                    }
                }, 100);
            }
        }
        else{
            // No cache: request page 1 in init mode, or post INIT_NETWORK_ERROR so the error view
            // replaces the spinner.
            if(IdolUtil.checkNet(context)){
                startInitQuanziDataListTask(INIT_QUANZI_TV_DATA_FINISH);
            }
            else{
                handler.sendEmptyMessage(INIT_NETWORK_ERROR);
            }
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
    public void onDestroyView() {
        super.onDestroyView();
        if(receiver != null){
            try{
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            receiver = null;
        }
        Logger.LOG(TAG,">>>>+++++onDestroyView>>>>");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(receiver != null){
            try{
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Logger.LOG(TAG,">>>>+++++onDestroy>>>>");
    }

    /**
     * Each call starts a new thread. The taskId is stored on the thread object.
     */
    public void startInitQuanziDataListTask(int taskId) {
        Logger.LOG(context, ">>>>startInitQuanziDataListTask>>>>>>>>>>>>>");
        InitQuanziDataListTask initQuanziDataListTask = new InitQuanziDataListTask(taskId);
        initQuanziDataListTask.start();
    }

    class InitQuanziDataListTask extends Thread {

        private int taskId;

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public InitQuanziDataListTask(int taskId) {
            this.taskId = taskId;
        }

        @Override
        public void run() {
            super.run();
            String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            QuanziGetTvListRequest request = new QuanziGetTvListRequest.Builder(chanelId, imei, mac, page).create();
            restHttpUtil.request(request, new ResponseListener<QuanziGetTvListResponse>() {

                @Override
                public void onComplete(QuanziGetTvListResponse response) {
                    // A non-null response with items appends each one to the shared staging list
                    // and saves that whole accumulated list to shared preferences, so the next
                    // onViewCreated can show it as the cache. A null response, or one with a null
                    // or empty list, posts the no-result code for the current mode.
                    if (null != response) {
                        Logger.LOG(TAG, ">>>>>>QuanziGetTvListResponse != null");
                        QuanziTv[] list = response.list;
                        allcount = response.allcount;//总共的可加载的记录数
                        if (list != null && list.length > 0) {
                            ArrayList<QuanziTv> tempQuanziArrayList = new ArrayList<QuanziTv>();
                            for (int i = 0; i < list.length; i++) {
                                tempQuanziArrayList.add(list[i]);
                                quanziTvTempArrayList.add(list[i]);
                            }
                            QuanziTvListParamSharedPreference.getInstance().setQuanziTvItemArrayList(context,quanziTvTempArrayList);

                            for (int i = 0; i < list.length; i++) {
                                QuanziTv quanziTv = list[i];
                                String _id = quanziTv.get_id();
                                String tvid = quanziTv.getTvid();
                                String title = quanziTv.getTitle();
                                String url_source = quanziTv.getUrl_source();
                                String logo = quanziTv.getLogo();
                                Logger.LOG(TAG, ">>>>>>>>++++ _id ==" + _id);
                                Logger.LOG(TAG, ">>>>>>>>++++ tvid ==" + tvid);
                                Logger.LOG(TAG, ">>>>>>>>++++ title ==" + title);
                                Logger.LOG(TAG, ">>>>>>>>++++ url_source ==" + url_source);
                                Logger.LOG(TAG, ">>>>>>>>++++ logo ==" + logo);
                            }
                            handler.sendEmptyMessage(INIT_QUANZI_TV_DATA_FINISH);
                        } else {
                            switch (currentMode) {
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
                        Logger.LOG(TAG, ">>>>>>QuanziGetTvListResponse == null");
                        switch (currentMode) {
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
                    // The RestException code chooses the message. Codes commented as network
                    // failures give network-error messages, the two timeout codes give timeout
                    // messages, and the server-error code and unknown codes give no-result
                    // messages, each picked by currentMode. The not-logged-in code posts
                    // USER_UN_LOGIN in either mode.
                    int code = e.getCode();
                    switch (code) {
                        case 10094://网络不可用
                            Logger.LOG(TAG, ">>>>onRestException \u7f51\u7edc\u4e0d\u53ef\u7528>>>>");
                            switch (currentMode) {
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
                        case 10099://服务器请求超时
                            Logger.LOG(TAG, ">>>>onRestException \u670d\u52a1\u5668\u8bf7\u6c42\u8d85\u65f6>>>>");
                            switch (currentMode) {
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
                        case 10098://服务器响应超时
                            Logger.LOG(TAG, ">>>>onRestException \u670d\u52a1\u5668\u54cd\u5e94\u8d85\u65f6>>>>");
                            switch (currentMode) {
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
                        case 10096://服务器错误
                            Logger.LOG(TAG, ">>>>onRestException \u670d\u52a1\u5668\u9519\u8bef>>>>");
                            switch (currentMode) {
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
                        case 10097://网络错误
                            Logger.LOG(TAG, ">>>>onRestException \u7f51\u7edc\u9519\u8bef>>>>");
                            switch (currentMode) {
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
                        case 10115://用户没有登录
                            Logger.LOG(TAG, ">>>>onRestException \u7528\u6237\u6ca1\u6709\u767b\u9646>>>>");
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            break;
                        case 10114://登录失败
                            Logger.LOG(TAG, ">>>>onRestException \u767b\u9646\u5931\u8d25>>>>");
                            break;
                        default:
                            // 其他未知错误
                            switch (currentMode) {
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
     * Starts one thread per pull-up. Each thread increments page once before sending its request.
     */
    public void startLoadMoreQuanziDataListTask() {
        Logger.LOG(context, ">>>>startLoadMoreQuanziDataListTask>>>>>>>>>>>>>");
        LoadMoreQuanziDataListTask loadMoreQuanziDataListTask = new LoadMoreQuanziDataListTask();
        loadMoreQuanziDataListTask.start();
    }

    class LoadMoreQuanziDataListTask extends Thread {

        public LoadMoreQuanziDataListTask() {
        }

        @Override
        public void run() {
            super.run();
            String chanelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            // The page is advanced before the request so the next page is fetched. For example,
            // page 1 becomes 2; if page 2 then times out, LOAD_MORE_TIMEOUT_ERROR sets page back
            // to 1, so the next pull-up asks for page 2 again.
            page = page + 1;
            QuanziGetTvListRequest request = new QuanziGetTvListRequest.Builder(chanelId, imei, mac, page).create();
            restHttpUtil.request(request, new ResponseListener<QuanziGetTvListResponse>() {

                @Override
                public void onComplete(QuanziGetTvListResponse response) {
                    // Any non-null response posts LOAD_MORE_QUANZI_TV_DATA_FINISH, even when its
                    // list is null or empty, and page stays advanced in that case. Only a null
                    // response posts LOAD_MORE_NO_RESULT. Unlike the initial load, the accumulated
                    // list is not written to shared preferences here.
                    if (null != response) {
                        Logger.LOG(TAG, ">>>>>>QuanziGetTvListResponse != null");
                        QuanziTv[] list = response.list;
                        allcount = response.allcount;//总共的可加载的记录数
                        if (list != null && list.length > 0) {
                            ArrayList<QuanziTv> tempQuanziArrayList = new ArrayList<QuanziTv>();
                            for (int i = 0; i < list.length; i++) {
                                tempQuanziArrayList.add(list[i]);
                                quanziTvTempArrayList.add(list[i]);
                            }
                            for (int i = 0; i < list.length; i++) {
                                QuanziTv quanziTv = list[i];
                                String _id = quanziTv.get_id();
                                String tvid = quanziTv.getTvid();
                                String title = quanziTv.getTitle();
                                String url_source = quanziTv.getUrl_source();
                                String logo = quanziTv.getLogo();
                                Logger.LOG(TAG, ">>>>>>>>++++ _id ==" + _id);
                                Logger.LOG(TAG, ">>>>>>>>++++ tvid ==" + tvid);
                                Logger.LOG(TAG, ">>>>>>>>++++ title ==" + title);
                                Logger.LOG(TAG, ">>>>>>>>++++ url_source ==" + url_source);
                                Logger.LOG(TAG, ">>>>>>>>++++ logo ==" + logo);
                            }
                        }
                        handler.sendEmptyMessage(LOAD_MORE_QUANZI_TV_DATA_FINISH);
                    } else {
                        handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    // Load-more maps errors without currentMode. Network and unknown codes give
                    // LOAD_MORE_NETWORK_ERROR, both timeouts give LOAD_MORE_TIMEOUT_ERROR, and the
                    // server-error code gives LOAD_MORE_NO_RESULT. Each of these decrements page
                    // when handled, while USER_UN_LOGIN leaves page unchanged.
                    int code = e.getCode();
                    switch (code) {
                        case 10094://网络不可用
                            Logger.LOG(TAG, ">>>>RestException \u7f51\u7edc\u4e0d\u53ef\u7528>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                            break;
                        case 10099://服务器请求超时
                            Logger.LOG(TAG, ">>>>RestException \u670d\u52a1\u5668\u8bf7\u6c42\u8d85\u65f6>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                            break;
                        case 10098://服务器响应超时
                            Logger.LOG(TAG, ">>>>RestException \u670d\u52a1\u5668\u54cd\u5e94\u8d85\u65f6>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                            break;
                        case 10096://服务器错误
                            Logger.LOG(TAG, ">>>>RestException \u670d\u52a1\u5668\u9519\u8bef>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                            break;
                        case 10097://网络错误
                            Logger.LOG(TAG, ">>>>RestException \u7f51\u7edc\u9519\u8bef>>>>");
                            handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                            break;
                        case 10115://用户没有登录
                            Logger.LOG(TAG, ">>>>RestException \u7528\u6237\u6ca1\u6709\u767b\u9646>>>>");
                            handler.sendEmptyMessage(USER_UN_LOGIN);
                            break;
                        default:
                            handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Called by myHandler for each message code the threads and UI callbacks post. All view and
     * adapter updates for fetch results happen here rather than in the request listeners.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            // The three init-mode failures differ only in the error image and text. Each installs
            // the error layout as the list's empty view, stops the refresh and swaps the spinner
            // for the list, so the error view shows when there are no rows and can be tapped to
            // retry.
            case INIT_NO_RESULT:
                // 初始化结果——没有数据，这个时候就需要显示
                // listView设置emptyView
                // 同时下拉刷新
                Logger.LOG(context, ">>>>\u521d\u59cb\u5316\u65f6\uff0c\u6ca1\u6709\u8fd4\u56de\u6570\u636e>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
                mainFragmentQuanziTvAdapter.notifyDataSetChanged();
                // 停止刷新
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                break;
            case INIT_NETWORK_ERROR:
                // 初始化网络异常
                Logger.LOG(context, ">>>>\u521d\u59cb\u5316\u65f6\uff0c\u7f51\u7edc\u5f02\u5e38>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                mainFragmentQuanziTvAdapter.notifyDataSetChanged();
                // 停止刷新
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                break;
            case INIT_TIMEOUT_ERROR:
                // 初始化超时错误
                Logger.LOG(context, ">>>>\u521d\u59cb\u5316\u65f6\uff0c\u8bf7\u6c42\u8d85\u65f6>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
                mainFragmentQuanziTvAdapter.notifyDataSetChanged();
                // 停止刷新
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                break;
            // Rebuilds the adapter data from the staging lists: the row types become [type 0, type
            // 1] and the channel list becomes a copy of everything staged. For example, with 20
            // channels staged from page 1, the adapter gets 2 row-type entries and 20 channels.
            case INIT_QUANZI_TV_DATA_FINISH:
                // 初始化结果完成
                Logger.LOG("MainFragmentFoundTv", ">>>>++++++++\u521d\u59cb\u5316\u6570\u636e\u5b8c\u6210>>>>");
                if(quanziTvMainTempArrayList != null && quanziTvMainTempArrayList.size() != 0){
                    quanziTvMainTempArrayList.clear();
                }
                QuanziTvMain quanziTvMain = new QuanziTvMain();
                quanziTvMain.setItemType(1);
                quanziTvMainTempArrayList.add(0,quanziTvMain);

                QuanziTvMain quanziTvMainHot = new QuanziTvMain();
                quanziTvMainHot.setItemType(0);
                quanziTvMainTempArrayList.add(0,quanziTvMainHot);

                if(quanziTvMainArrayList != null && quanziTvMainArrayList.size() != 0){
                    quanziTvMainArrayList.clear();
                }
                for(int i = 0;i<quanziTvMainTempArrayList.size();i++){
                    quanziTvMainArrayList.add(quanziTvMainTempArrayList.get(i));
                }
                if(quanziTvArrayList != null && quanziTvArrayList.size() != 0){
                    quanziTvArrayList.clear();
                }
                for(int i = 0;i<quanziTvTempArrayList.size();i++){
                    quanziTvArrayList.add(quanziTvTempArrayList.get(i));
                }
                mainFragmentQuanziTvAdapter.setQuanziTvMainArrayList(quanziTvMainArrayList);
                mainFragmentQuanziTvAdapter.setQuanziTvArrayList(quanziTvArrayList);
                mainFragmentQuanziTvAdapter.notifyDataSetChanged();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                // 停止刷新
                pullToRefreshListView.onRefreshComplete();
                break;
            // Pull-down failures keep the rows already shown and only end the refresh animation,
            // adding a toast for network and timeout errors.
            case PULL_TO_REFRESH_NO_RESULT:
                Logger.LOG(context, ">>>>\u4e0b\u62c9\u5237\u65b0\u65f6\uff0c\u6ca1\u6709\u8fd4\u56de\u6570\u636e>>>>");
                // 下拉刷新结果——没有数据，这个时候不改变显示
                pullToRefreshListView.onRefreshComplete();
                break;
            case ON_REFRESH_NETWORK_ERROR:
                Logger.LOG(context, ">>>>\u4e0b\u62c9\u5237\u65b0\u65f6\uff0c\u7f51\u7edc\u5f02\u5e38>>>>");
                // 下拉刷新网络错误，还是不改变显示
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
                break;
            case PULL_TO_REFRESH_TIMEOUT_ERROR:
                // 下拉刷新超时错误，还是不改变显示
                Logger.LOG(context, ">>>>\u4e0b\u62c9\u5237\u65b0\u65f6\uff0c\u7f51\u7edc\u5f02\u5e38>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                break;
            // The staging list holds every page fetched since the last reset, so the channel list
            // is replaced with all of it rather than appended to. For example, page 1 with 20 and
            // page 2 with 15 gives 35 rows; the row-type list is left as it is.
            case LOAD_MORE_QUANZI_TV_DATA_FINISH:
                // 加载更多结果完成
                Logger.LOG(context, ">>>>+++++++\u52a0\u8f7d\u66f4\u591a\u6570\u636e\u5b8c\u6210>>>>");
                if (quanziTvArrayList == null || quanziTvArrayList.size() == 0) {
                } else {
                    quanziTvArrayList.clear();
                }
                for (int i = 0; i < quanziTvTempArrayList.size(); i++) {
                    quanziTvArrayList.add(quanziTvTempArrayList.get(i));
                }
                mainFragmentQuanziTvAdapter.setQuanziTvArrayList(quanziTvArrayList);
                mainFragmentQuanziTvAdapter.notifyDataSetChanged();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                // 停止刷新
                pullToRefreshListView.onRefreshComplete();
                break;
            case LOAD_MORE_NO_RESULT:
                Logger.LOG(context, ">>>>\u52a0\u8f7d\u66f4\u591a\u65f6\uff0c\u6ca1\u6709\u8fd4\u56de\u6570\u636e>>>>");
                // Undoes the increment made by the load-more thread, so the same page is requested
                // on the next pull-up.
                page--;
                // 加载更多结果——没有数据，这个时候不需要改变显示
                pullToRefreshListView.onRefreshComplete();
                break;
            case LOAD_MORE_NETWORK_ERROR:
                // 加载更多网络错误，这个时候不需要改变显示，给出提示
                Logger.LOG(context, ">>>>\u52a0\u8f7d\u66f4\u591a\u65f6\uff0c\u7f51\u7edc\u5f02\u5e38>>>>");
                page--;
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_load_more_network_error));
                break;
            case LOAD_MORE_TIMEOUT_ERROR:
                // 加载更多超时错误，这个时候不需要改变显示，给出提示
                Logger.LOG(context, ">>>>\u52a0\u8f7d\u66f4\u591a\u65f6\uff0c\u8bf7\u6c42\u8d85\u65f6>>>>");
                page--;
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                break;
            case USER_UN_LOGIN:
                // 用户没有登陆，跳转到登陆页面重新登陆
                IdolUtil.jumpTouserMainWelLogin();
                break;
            default:
                break;
        }
    }

    /**
     * Message codes for the handler. They are only compared with one another in the doHandlerStuff
     * switch, and all twelve are distinct, as the switch labels require.
     */
    private static final int INIT_QUANZI_TV_DATA_FINISH = 0x0411;
    private static final int PULL_TO_REFRESH_NO_RESULT = 0x040d;
    private static final int LOAD_MORE_QUANZI_TV_DATA_FINISH = 0x0414;
    private static final int LOAD_MORE_NO_RESULT = 0x03f0;
    private static final int INIT_NO_RESULT = 0x0435;
    private static final int INIT_NETWORK_ERROR = 0x03f6;
    private static final int INIT_TIMEOUT_ERROR = 0x0441;
    private static final int ON_REFRESH_NETWORK_ERROR = 0x0417;
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 0x042c;
    private static final int LOAD_MORE_TIMEOUT_ERROR = 0x042d;

    private static final int LOAD_MORE_NETWORK_ERROR = 0x043f;
    private static final int USER_UN_LOGIN = 0x4421;

    /**
     * Opens the chat room for the channel selected in a "watch_korea_tv" broadcast. The channel is
     * read from the "quanziTv" extra, and nothing is started if that extra is null.
     */
    class KoreaTvReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent newIntent)
        {
            if(newIntent.getAction().equalsIgnoreCase("watch_korea_tv")){
                Logger.LOG(TAG,"\u63a5\u6536\u5230\u786e\u8ba4\u89c2\u770b\u97e9\u56fd\u7535\u89c6\u53f0\u5e7f\u64ad");
                QuanziTv quanziTv = (QuanziTv)newIntent.getExtras().get("quanziTv");
                if(quanziTv != null){
                    Intent intent = new Intent();
                    // FLAG_ACTIVITY_NEW_TASK is set because the activity is started from the
                    // context passed to a broadcast receiver. The source URL is sent both as the
                    // "programUrl" extra and as the intent data, and the title is sent as both
                    // "programName" and "displayName".
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(context, MainFoundKoreaTVChatRoomNew.class);
                    intent.putExtra("tvid", quanziTv.getTvid());
                    intent.putExtra("programName", quanziTv.getTitle());
                    intent.putExtra("programUrl", quanziTv.getUrl_source());
                    intent.putExtra("tvLogoUrl", quanziTv.getLogo());
                    intent.setData(Uri.parse(quanziTv.getUrl_source()));
                    intent.putExtra("displayName", quanziTv.getTitle());
                    context.startActivity(intent);
                }


            }
        }

    }

    /**
     * Static, so it holds no implicit reference to the fragment; the fragment is passed to the
     * WeakReferenceHandler base instead. handleMessage receives the fragment as its first argument
     * and forwards every message to doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<MainFragmentFoundTv> {

        public myHandler(MainFragmentFoundTv reference){
            super(reference);
        }

        @Override
        public void handleMessage(MainFragmentFoundTv object, Message msg) {
            object.doHandlerStuff(msg);
        }
    }

    /**
     * Created when the fragment instance is constructed, so it already exists before onViewCreated
     * posts messages or schedules the delayed setRefreshing call.
     */
    myHandler handler = new myHandler(MainFragmentFoundTv.this);

}
