package com.ixrivex.android.activity.main.usermessage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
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
import com.ixrivex.android.apis.GetUserLightwallSingleResponse;
import com.ixrivex.android.apis.NotificationListInteractivewithTypeRequest;
import com.ixrivex.android.apis.NotificationListInteractivewithTypeResponse;
import com.ixrivex.android.apis.bean.GetUserPraiseListItem;
import com.ixrivex.android.apis.bean.NotificationListInteractivewithType;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.NotificationParam;
import com.ixrivex.android.config.sharedpreference.api.NotificationReviewDataParamSharedPreference;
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
 *
 *   此Activity/Fragment的作用对象是
 *
 *   主界面的，消息的，评论回复模块。
 *
 *
 */
public class MainNoticeFragmentInteractiveReview extends Fragment{


    private static final String TAG = "MainNoticeFragmentInteractiveReview";
    private Context context;
    private float density; // 屏幕密度
    private int deviceWidth = 0; // 屏幕宽度
    private int deviceHeight = 0; // 屏幕高度
    private int currentMode = MODE_INIT_REFRESH; // 当前执行的刷新模式
    private int type = NotificationListInteractivewithTypeRequest.TYPE_REVIEW; // 通知类型, 参数"type"
    private boolean refreshFrominit = true;


    private RestHttpUtil restHttpUtil;

    private ImageManager imageManager;



    private PullToRefreshListView pullToRefreshListView;
    private ImageView refreshImageView;
    private ListView listView;
    private MainNoticeFragmentInteractiveReplyListAdapter mainFragmentNoticeListAdapter;

    private View emptyView;
    private LinearLayout errorLinearLayout;
    private TextView emptyTextView;
    private ImageView emptyImageView;

    /** 系统时间*/
    private String sysTime;

    private String offset = null;



    private int unread;//未读的消息条数

    private NoticeInteractiveReceiver noticeInteractiveReceiver;

    public static final int TOAST_MESSAGE=1881;
    private static final int MODE_INIT_REFRESH = 10; //刷新数据状态
    private static final int MODE_PULL_DOWN_REFRESH = 11; //刷新数据状态


    private static final int INIT_NOTIFICATION_LIST_DATA_DONE = 0; //下拉刷新得到数据
    private static final int LOAD_MORE_NOTIFICATION_LIST_DATA_DONE = 1; //加载更多得到数据


    private static final int USER_UN_LOGIN = 14; //用户未登录


    private static final int INIT_TIMEOUT_ERROR = 1089; //获取评论通知列表数据网络超时
    private static final int INIT_NETWORK_ERROR = 1014; //获取评论通知列表数据网络异常
    private static final int INIT_NO_RESULT = 1077; //获取评论通知列表数据为空



    private static final int ON_REFRESH_NETWORK_ERROR = 1047; //获取评论通知列表数据网络异常
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068; //获取评论通知列表数据网络超时
    private static final int PULL_TO_REFRESH_NO_RESULT = 1037; //获取评论通知列表数据为空


    private static final int LOAD_MORE_TIMEOUT_ERROR = 1069; //获取评论通知列表数据网络超时
    private static final int LOAD_MORE_NETWORK_ERROR =1087; //获取评论通知列表数据网络异常
    private static final int LOAD_MORE_NO_RESULT = 1008; //获取评论通知列表数据为空


    private int page = 1;

    private ArrayList<NotificationListInteractivewithType>  notificationItemArrayList = new ArrayList<NotificationListInteractivewithType>();
    private ArrayList<NotificationListInteractivewithType>  notificationItemArrayListTemp = new ArrayList<NotificationListInteractivewithType>();

    public void doHandlerStuff(Message msg){

        switch (msg.what) {
            case INIT_NOTIFICATION_LIST_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++评论通知列表数据>>>>");
                if(notificationItemArrayListTemp != null && notificationItemArrayListTemp.size() < 10){
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }else {
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                if(notificationItemArrayList == null
                        || notificationItemArrayList.size() == 0){
                    //do nothing
                }else {
                    notificationItemArrayList.clear();
                }

                for(int i=0;i<notificationItemArrayListTemp.size();i++){
                    notificationItemArrayList.add(notificationItemArrayListTemp.get(i));
                }
                mainFragmentNoticeListAdapter.setSysTime(sysTime);
                mainFragmentNoticeListAdapter.setNotificationItemArrayList(notificationItemArrayList);
                mainFragmentNoticeListAdapter.notifyDataSetChanged();
                listView.setSelection(0);
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();

                if(refreshFrominit){
                    Logger.LOG(TAG, ">>>>>>>>++++++初始化下拉刷新数据>>>>>>");
                    refreshFrominit = false;//非初始化名模式
                }else {
                    Logger.LOG(TAG, ">>>>>>>>++++++非初始化下拉刷新数据>>>>>>");
                    if(currentMode == MODE_PULL_DOWN_REFRESH){
                        Logger.LOG(TAG, ">>>>当前为下拉刷新模式>>>>>");
                        //如果是下拉刷新
                        // 1获取评论通知未读数
                        int interactiveUnread = NotificationParam.getInstance().getNotificationinteractiveReviewUnread(context);
                        // 2获取总的未读数
                        int notice_total_unread = NotificationParam.getInstance().getNotificationTotalUnread(context);
                        //3 更新总的未读数，减去评论未读数
                        notice_total_unread = notice_total_unread - interactiveUnread;
                        if(notice_total_unread < 0){
                            notice_total_unread = 0;
                        }
                        NotificationParam.getInstance().setNotificationTotalUnread(context, notice_total_unread);
                        //4 更新 评论状态未读数
                        NotificationParam.getInstance().setNotificationinteractiveReviewUnread(context, 0);
                    }else {
                        //非下拉刷新,啥都不用做
                        Logger.LOG(TAG, ">>>>>>当前非下拉刷新模式>>>>>>>>");
                    }
                }
                //每次刷新后立即更新首页底部的未读消息
                IdolUtil.updateMainTabnotice();

                break;
            case LOAD_MORE_NOTIFICATION_LIST_DATA_DONE:
                Logger.LOG(TAG, ">>>>更多评论通知列表数据>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                for(int i=(page-1)*10;i<notificationItemArrayListTemp.size();i++){
                    notificationItemArrayList.add(notificationItemArrayListTemp.get(i));
                }
                mainFragmentNoticeListAdapter.setSysTime(sysTime);
                mainFragmentNoticeListAdapter.setNotificationItemArrayList(notificationItemArrayList);
                mainFragmentNoticeListAdapter.notifyDataSetChanged();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();


                break;
            case INIT_TIMEOUT_ERROR:

                Logger.LOG(context, ">>>>初始化时，请求超时>>>>");
                //其他error异常的处理
                if(notificationItemArrayList != null && notificationItemArrayList.size() > 0){
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_without_retry));

                }else {
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    pullToRefreshListView.setEmptyView(emptyView);
                    imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                    emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

                    mainFragmentNoticeListAdapter.notifyDataSetChanged();
                    pullToRefreshListView.onRefreshComplete();
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);

                }
                break;
            case INIT_NETWORK_ERROR:

                Logger.LOG(context, ">>>>初始化时，网络异常>>>>");
                //其他error异常的处理

                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));

                mainFragmentNoticeListAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);

                break;
            case INIT_NO_RESULT:

                Logger.LOG(context, ">>>>初始化时，没有返回数据>>>>");
                //数据error异常的处理

                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText("还没有收到评论哦~");

                mainFragmentNoticeListAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);


                break;
            case ON_REFRESH_NETWORK_ERROR:

                Logger.LOG(context, ">>>>下拉刷新时，网络异常>>>>");
                //其他error异常的处理
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));

                break;
            case PULL_TO_REFRESH_NO_RESULT:

                Logger.LOG(context, ">>>>下拉刷新时，没有返回数据>>>>");
                //数据error异常的处理
                pullToRefreshListView.onRefreshComplete();
                break;
            case PULL_TO_REFRESH_TIMEOUT_ERROR:

                Logger.LOG(context, ">>>>下拉刷新时，网络异常>>>>");
                //数据error异常的处理
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));

                break;

            case LOAD_MORE_NETWORK_ERROR:

                Logger.LOG(context, ">>>>加载更多时，网络异常>>>>");
                //其他error异常的处理
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_load_more_network_error));

                break;
            case LOAD_MORE_NO_RESULT:

                Logger.LOG(context, ">>>>加载更多时，没有返回数据>>>>");
                //数据error异常的处理
                pullToRefreshListView.onRefreshComplete();
                break;
            case LOAD_MORE_TIMEOUT_ERROR:
                Logger.LOG(context, ">>>>加载更多时，请求超时>>>>");
                //数据error异常的处理
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                break;
            case USER_UN_LOGIN:
                IdolUtil.jumpTouserMainWelLogin();
                break;

            case TOAST_MESSAGE:
                String toastmsg=msg.getData().getString("msg_data");
                UIHelper.ToastMessage(context, toastmsg);
                break;
            default:
                break;
        }

    }





    public static MainNoticeFragmentInteractiveReview newInstance(Bundle args) {
        MainNoticeFragmentInteractiveReview fragment = new MainNoticeFragmentInteractiveReview();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View fragment_view = inflater.inflate(R.layout.main_fragment_tab_notice_interactive_review, container, false);

        return fragment_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.LOG(TAG, ">>>>onViewCreated>>>>");
        context = this.getActivity().getApplicationContext();
        if (getArguments() != null) type = getArguments().getInt("type", type);
        DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = this.getActivity().getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = this.getActivity().getWindowManager().getDefaultDisplay().getHeight();

        imageManager = IdolApplication.getImageLoader();
        restHttpUtil = RestHttpUtil.getInstance(context);

        pullToRefreshListView = (PullToRefreshListView)view.findViewById(R.id.pull_refresh_list);


        refreshImageView = (ImageView)view.findViewById(R.id.imgv_refresh);
        Animation refresh_anim = AnimationUtils.loadAnimation(context,R.anim.refresh_anim);
        LinearInterpolator mtLinearInterpolator = new LinearInterpolator();
        refresh_anim.setInterpolator(mtLinearInterpolator);
        refreshImageView.startAnimation(refresh_anim);
        refreshImageView.setVisibility(View.VISIBLE);

        pullToRefreshListView.setVisibility(View.INVISIBLE);


        emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error_transparent, null);
        emptyTextView = (TextView)emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView)emptyView.findViewById(R.id.imgv_error_tip);
        errorLinearLayout = (LinearLayout)emptyView.findViewById(R.id.ll_error);
        errorLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Animation refresh_anim = AnimationUtils.loadAnimation(context,R.anim.refresh_anim);
                LinearInterpolator lin = new LinearInterpolator();
                refresh_anim.setInterpolator(lin);
                refreshImageView.startAnimation(refresh_anim);
                refreshImageView.setVisibility(View.VISIBLE);

                pullToRefreshListView.setVisibility(View.INVISIBLE);


                if(IdolUtil.checkNet(context)){

                    notificationItemArrayListTemp.clear();
                    page =1;
                    offset = null;
                    currentMode = MODE_INIT_REFRESH;

                    startInitNotificationListDataTask(MODE_INIT_REFRESH);

                }else {
                    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                }
            }
        });


        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));
        mainFragmentNoticeListAdapter = new MainNoticeFragmentInteractiveReplyListAdapter(context,notificationItemArrayList, sysTime, density,deviceWidth,deviceHeight);
        listView.setAdapter(mainFragmentNoticeListAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch(scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        mainFragmentNoticeListAdapter.setBusy(true);//手指滑动屏幕还在滑行，代表在用户活动：返回true
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        mainFragmentNoticeListAdapter.setBusy(false);
                        mainFragmentNoticeListAdapter.notifyDataSetChanged();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        mainFragmentNoticeListAdapter.setBusy(true);//手指触着滑动：返回true
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });

        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // Set up the on pull listener
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // 下拉刷新数据
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");

                if(IdolUtil.checkNet(context)){

                    notificationItemArrayListTemp.clear();
                    page =1;
                    offset = null;
                    currentMode = MODE_PULL_DOWN_REFRESH;
                    startInitNotificationListDataTask(MODE_PULL_DOWN_REFRESH);

                }else {
                    handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                }
            }

            // 上拉加载更多数据
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.LOG(TAG, ">>>>onPullUpToRefresh>>>>");

                if(IdolUtil.checkNet(context)){
                    startLoadMoreNotificationListDataTask();
                }else {
                    handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                }
            }
        });


        // Add an end-of-list listener
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            public void onLastItemVisible() {
                Logger.LOG(context, ">>>>++++++onLastItemVisible>>>>");
            }
        });

        pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

            public void onPullEvent(PullToRefreshBase<ListView> refreshView,
                                    PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                Logger.LOG(TAG, ">>>>++++++onPullEvent>>>>");
            }

        });

        IntentFilter filter_interactive = new IntentFilter();
        filter_interactive.addAction("notice_interactive_review_content_update");
        noticeInteractiveReceiver = new NoticeInteractiveReceiver();
        context.registerReceiver(noticeInteractiveReceiver, filter_interactive);

        //第一次进入先获取缓存数据！！
        ArrayList<NotificationListInteractivewithType>  notificationItemArrayListTemp_nofity;
        boolean dataReady;

        notificationItemArrayListTemp_nofity = NotificationReviewDataParamSharedPreference.getInstance().getNotificationListItemArrayList(context);
        String sysTime_notify = NotificationReviewDataParamSharedPreference.getInstance().getSystemTime(context);

        if(notificationItemArrayListTemp_nofity != null && notificationItemArrayListTemp_nofity.size() > 0){
            //说明本地的缓存数据已经取到了！
            Logger.LOG(TAG, ">>>>>>>===notificationItemArrayListTemp ==" + notificationItemArrayListTemp_nofity);
            for(int i=0;i<notificationItemArrayListTemp_nofity.size();i++){
                NotificationListInteractivewithType notificationItem = notificationItemArrayListTemp_nofity.get(i);
                notificationItem.setMsgstate("1");
            }
            dataReady = true;
        }else {
            //说明本地没有缓存数据
            Logger.LOG(TAG, ">>>>>>>===notificationItemArrayListTemp == null>>>>>>>");
            dataReady = false;
        }

        if(dataReady){
            Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
            if(notificationItemArrayListTemp_nofity != null && notificationItemArrayListTemp_nofity.size() < 10){
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }else {
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            if(notificationItemArrayList == null
                    || notificationItemArrayList.size() == 0){
                //do nothing
            }else {
                notificationItemArrayList.clear();
            }

            for(int i=0;i<notificationItemArrayListTemp_nofity.size();i++){
                notificationItemArrayList.add(notificationItemArrayListTemp_nofity.get(i));
            }
            mainFragmentNoticeListAdapter.setSysTime(sysTime_notify);
            mainFragmentNoticeListAdapter.setNotificationItemArrayList(notificationItemArrayList);
            mainFragmentNoticeListAdapter.notifyDataSetChanged();
            listView.setSelection(0);
            refreshImageView.clearAnimation();
            refreshImageView.setVisibility(View.INVISIBLE);
            pullToRefreshListView.setVisibility(View.VISIBLE);
            pullToRefreshListView.onRefreshComplete();


            if(currentMode == MODE_PULL_DOWN_REFRESH){
                Logger.LOG(TAG, ">>>>当前为下拉刷新模式>>>>>");
                //如果是下拉刷新
                // 1获取评论通知未读数
                int interactiveUnread = NotificationParam.getInstance().getNotificationinteractiveReviewUnread(context);
                // 2获取总的未读数
                int notice_total_unread = NotificationParam.getInstance().getNotificationTotalUnread(context);
                //3 更新总的未读数，减去评论未读数
                notice_total_unread = notice_total_unread - interactiveUnread;
                if(notice_total_unread < 0){
                    notice_total_unread = 0;
                }
                NotificationParam.getInstance().setNotificationTotalUnread(context, notice_total_unread);
                //4 更新 评论状态未读数
                NotificationParam.getInstance().setNotificationinteractiveReviewUnread(context, 0);
            }else {
                //非下拉刷新,啥都不用做
                Logger.LOG(TAG, ">>>>>>当前非下拉刷新模式>>>>>>>>");
            }

            //每次刷新后立即更新首页底部的未读消息
            IdolUtil.updateMainTabnotice();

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
        }else {
            if(IdolUtil.checkNet(context)){

                notificationItemArrayListTemp.clear();
                page =1;
                offset = null;
                currentMode = MODE_INIT_REFRESH;

                startInitNotificationListDataTask(MODE_INIT_REFRESH);

            }else {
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            if (noticeInteractiveReceiver != null) {
                context.unregisterReceiver(noticeInteractiveReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    // 请求通知列表数据
    public void startInitNotificationListDataTask(int mode) {
        Logger.LOG(context,">>>>startInitNotificationListDataTask>>>>>>>>>>>>>");
        InitNotificationListDataTask initNotificationListDataTask =  new InitNotificationListDataTask(mode);
        initNotificationListDataTask.start();
    }

    // 加载更多通知列表数据

    public void startLoadMoreNotificationListDataTask() {
        Logger.LOG(context,">>>>startLoadMoreNotificationListDataTask>>>>>>>>>>>>>");
        LoadMoreNotificationListDataTask loadMoreNotificationListDataTask = new LoadMoreNotificationListDataTask();
        loadMoreNotificationListDataTask.start();
    }



    class NoticeInteractiveReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action.equals("notice_interactive_review_content_update")){

                Logger.LOG(TAG, ">>>>NoticeInteractiveReceiver notice_interactive_review_content_update>>>>");
            }
        }

    }
    class InitNotificationListDataTask extends Thread {
        private int mode;
        public InitNotificationListDataTask(int mode) {
            this.mode = mode;
        }
        public void run() {

            super.run();

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>imei ==" + imei);
            Logger.LOG(TAG, ">>>>>mac ==" + mac);
            Logger.LOG(TAG, ">>>>>offset ==" + offset);
            Logger.LOG(TAG, ">>>>>page ==" + page);

            NotificationListInteractivewithTypeRequest notificationListInteractiveRequest = new NotificationListInteractivewithTypeRequest
                    .Builder(channelId, imei, mac, page, offset,0,type)
                    .create();
            restHttpUtil.request(notificationListInteractiveRequest,
                    new ResponseListener<NotificationListInteractivewithTypeResponse>() {

                        @Override
                        public void onComplete(NotificationListInteractivewithTypeResponse notificationListInteractivewithTypeResponse) {
                            if(notificationListInteractivewithTypeResponse != null){
                                NotificationListInteractivewithType[] list = notificationListInteractivewithTypeResponse.list;
                                sysTime = notificationListInteractivewithTypeResponse.sys_time;
                                unread = notificationListInteractivewithTypeResponse.unread;
                                if(list != null && list.length > 0){
                                    ArrayList<NotificationListInteractivewithType>  temparraylist = new ArrayList<NotificationListInteractivewithType>();
                                    for(int i=0;i<list.length;i++){
                                        temparraylist.add(list[i]);
                                        notificationItemArrayListTemp.add(list[i]);
                                    }

                                    offset = temparraylist.get(0).getPublic_time();

                                    //1 获取评论通知未读数，非初始化的下拉刷新时全部视为已读
                                    int interactiveUnread = NotificationParam.getInstance().getNotificationinteractiveReviewUnread(context);
                                    if(currentMode == MODE_PULL_DOWN_REFRESH){
                                        Logger.LOG(TAG, ">>>>>=====当前下拉刷新模式>>>>>>");
                                        if(!refreshFrominit){
                                            Logger.LOG(TAG, ">>>>>>>>++++++非初始化下拉刷新数据>>>>>>");
                                            interactiveUnread = 0;
                                        }
                                    }else {
                                        Logger.LOG(TAG, ">>>>>=====当前非下拉刷新模式>>>>>>");
                                    }
                                    //2 按未读数设置每条通知的状态
                                    for(int i=0;i<notificationItemArrayListTemp.size();i++){
                                        if(i<interactiveUnread){
                                            Logger.LOG(TAG, ">>>>>>>>++++++interactiveUnread ==" + interactiveUnread);
                                            notificationItemArrayListTemp.get(i).setMsgstate("0");
                                        }else {
                                            notificationItemArrayListTemp.get(i).setMsgstate("1");
                                        }
                                    }

                                    for(int i=0;i<list.length;i++){

                                        NotificationListInteractivewithType notificationListInteractivewithType = list[i];
                                        String notificationId = notificationListInteractivewithType.get_id();
                                        Logger.LOG(TAG, ">>>>>>++++++notificationId ==" + notificationId);

                                        notificationListInteractivewithType.getStarid();

                                        StarInfoListItem starInfoListItem = notificationListInteractivewithType.getStarinfo();

                                        int type = notificationListInteractivewithType.getType();
                                        Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
                                        Logger.LOG(TAG, ">>>>>>++++++starInfoListItem ==" + starInfoListItem);



                                        GetUserLightwallSingleResponse getUserLightwallSingleResponse = notificationListInteractivewithType.getMessage();
                                        GetUserPraiseListItem getUserPraiseListItem = notificationListInteractivewithType.getAttitude();

                                        if(getUserLightwallSingleResponse != null){
                                            Logger.LOG(TAG, ">>>>>>>++++++=======getUserLightwallSingleResponse ==" + getUserLightwallSingleResponse);
                                        }else {
                                            Logger.LOG(TAG, ">>>>>>>++++++=======getUserLightwallSingleResponse == null>>>>>>");
                                        }
                                        if(getUserPraiseListItem != null){
                                            Logger.LOG(TAG, ">>>>>=========++++++getUserPraiseListItem ==" + getUserPraiseListItem);
                                        }else {
                                            Logger.LOG(TAG, ">>>>>>>=======++++++getUserPraiseListItem == null>>>>>>");
                                        }


                                        String publicTime = notificationListInteractivewithType.getPublic_time();
                                        Logger.LOG(TAG, ">>>>>====++++++public_time ==" + publicTime);


                                        String msgState = notificationListInteractivewithType.getMsgstate();
                                        Logger.LOG(TAG, ">>>>>====++++++msgstate ==" + msgState);

                                    }

                                    //将评论回复列表缓存
                                    NotificationReviewDataParamSharedPreference.getInstance().setNotificationListItemArrayList(context, notificationItemArrayListTemp);
                                    //将系统时间缓存
                                    NotificationReviewDataParamSharedPreference.getInstance().setSystemTime(context, sysTime);
                                    handler.sendEmptyMessage(INIT_NOTIFICATION_LIST_DATA_DONE);
                                }else {
                                    if(mode == MODE_INIT_REFRESH){
                                        handler.sendEmptyMessage(INIT_NO_RESULT);
                                    }else if(mode == MODE_PULL_DOWN_REFRESH){
                                        handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                    }else {
                                        Logger.LOG(TAG, ">>>>mode error>>>>");
                                    }
                                }
                            }else {
                                if(mode == MODE_INIT_REFRESH){
                                    handler.sendEmptyMessage(INIT_NO_RESULT);
                                }else if(mode == MODE_PULL_DOWN_REFRESH){
                                    handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                }else {
                                    Logger.LOG(TAG, ">>>>mode error>>>>");
                                }
                            }
                        }

                        @Override
                        public void onRestException(RestException e) {
                            Logger.LOG(TAG, ">>>>>>IdolException ==" + e.toString());

                            int status = e.getCode();
                            switch (status) {
                                case 10094://网络不可用
                                    Logger.LOG(TAG, ">>>>onIdolException 网络不可用>>>>");
                                    if(mode == MODE_INIT_REFRESH){
                                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                    }else if(mode == MODE_PULL_DOWN_REFRESH){
                                        handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                    }else {
                                        Logger.LOG(TAG, ">>>>mode error>>>>");
                                    }
                                    break;

                                case 10097://网络错误
                                    Logger.LOG(TAG, ">>>>onIdolException 网络错误>>>>");
                                    if(mode == MODE_INIT_REFRESH){
                                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                    }else if(mode == MODE_PULL_DOWN_REFRESH){
                                        handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                    }else {
                                        Logger.LOG(TAG, ">>>>mode error>>>>");
                                    }

                                    break;
                                case 10096://服务器错误
                                    Logger.LOG(TAG, ">>>>onIdolException 服务器错误>>>>");

                                    if(mode == MODE_INIT_REFRESH){
                                        handler.sendEmptyMessage(INIT_NO_RESULT);
                                    }else if(mode == MODE_PULL_DOWN_REFRESH){
                                        handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
                                    }else {
                                        Logger.LOG(TAG, ">>>>mode error>>>>");
                                    }
                                    break;
                                case 10098://服务器响应超时
                                    Logger.LOG(TAG, ">>>>onIdolException 服务器响应超时>>>>");
                                    if(mode == MODE_INIT_REFRESH){
                                        handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                    }else if(mode == MODE_PULL_DOWN_REFRESH){
                                        handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                    }else {
                                        Logger.LOG(TAG, ">>>>mode error>>>>");
                                    }
                                    break;
                                case 10099://服务器请求超时
                                    Logger.LOG(TAG, ">>>>onIdolException 服务器请求超时>>>>");
                                    if(mode == MODE_INIT_REFRESH){
                                        handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
                                    }else if(mode == MODE_PULL_DOWN_REFRESH){
                                        handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
                                    }else {
                                        Logger.LOG(TAG, ">>>>mode error>>>>");
                                    }
                                    break;
                                case 10115://用户没有登陆
                                    Logger.LOG(TAG,">>>>onIdolException 用户没有登陆>>>>");
                                    handler.sendEmptyMessage(USER_UN_LOGIN);
                                    break;
                                default:
                                    if(mode == MODE_INIT_REFRESH){
                                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                                    }else if(mode == MODE_PULL_DOWN_REFRESH){
                                        handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                                    }else {
                                        Logger.LOG(TAG, ">>>>mode error>>>>");
                                    }
                                    break;
                            }
                        }

                    });

        }
    }

    class LoadMoreNotificationListDataTask extends Thread {

        public void run() {

            super.run();

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());


            page++;


            Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>imei ==" + imei);
            Logger.LOG(TAG, ">>>>>mac ==" + mac);
            Logger.LOG(TAG, ">>>>>offset ==" + offset);
            Logger.LOG(TAG, ">>>>>page ==" + page);

            NotificationListInteractivewithTypeRequest notificationListInteractiveRequest = new NotificationListInteractivewithTypeRequest
                    .Builder(channelId, imei, mac, page, offset,0,type)
                    .create();
            restHttpUtil.request(notificationListInteractiveRequest,
                    new ResponseListener<NotificationListInteractivewithTypeResponse>() {

                        @Override
                        public void onComplete(NotificationListInteractivewithTypeResponse notificationListInteractivewithTypeResponse) {
                            if(notificationListInteractivewithTypeResponse != null){
                                NotificationListInteractivewithType[] list = notificationListInteractivewithTypeResponse.list;
                                sysTime = notificationListInteractivewithTypeResponse.sys_time;
                                unread = notificationListInteractivewithTypeResponse.unread;
                                if(list != null && list.length > 0){
                                    ArrayList<NotificationListInteractivewithType>  temparraylist = new ArrayList<NotificationListInteractivewithType>();
                                    for(int i=0;i<list.length;i++){
                                        temparraylist.add(list[i]);
                                        notificationItemArrayListTemp.add(list[i]);
                                    }
                                    //1首先获得评论回复当前未读数
                                    int interactiveUnread = NotificationParam.getInstance().getNotificationinteractiveReviewUnread(context);
                                    Logger.LOG(TAG, ">>>>>>=====================interactiveUnread ==" + interactiveUnread);
                                    //2分别对第一次进入和再次进入的状态进行设置
                                    int notification_index = (page-1)*10;
                                    Logger.LOG(TAG, ">>>>>>======================notification_index ==" + notification_index);
                                    for(int i=notification_index;i<notificationItemArrayListTemp.size();i++){
                                        if(i<interactiveUnread){
                                            notificationItemArrayListTemp.get(i).setMsgstate("0");
                                        }else {
                                            notificationItemArrayListTemp.get(i).setMsgstate("1");
                                        }
                                    }
                                    handler.sendEmptyMessage(LOAD_MORE_NOTIFICATION_LIST_DATA_DONE);
                                }else {
                                    handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                                }
                            }else {
                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
                            }
                        }

                        @Override
                        public void onRestException(RestException e) {
                            Logger.LOG(TAG, ">>>>>>IdolException ==" + e.toString());

                            int status = e.getCode();
                            switch (status) {
                                case 10094://网络不可用
                                    Logger.LOG(TAG, ">>>>onIdolException 网络不可用>>>>");
                                    handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                                    break;

                                case 10097://网络错误
                                    Logger.LOG(TAG, ">>>>onIdolException 网络错误>>>>");

                                    handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                                    break;
                                case 10096://服务器错误
                                    Logger.LOG(TAG, ">>>>onIdolException 服务器错误>>>>");
                                    handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);

                                    break;
                                case 10098://服务器响应超时
                                    Logger.LOG(TAG, ">>>>onIdolException 服务器响应超时>>>>");
                                    handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                                    break;
                                case 10099://服务器请求超时
                                    Logger.LOG(TAG, ">>>>onIdolException 服务器请求超时>>>>");
                                    handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
                                    break;
                                case 10115://用户没有登陆
                                    Logger.LOG(TAG,">>>>onIdolException 用户没有登陆>>>>");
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


    private static class myHandler extends WeakReferenceHandler<MainNoticeFragmentInteractiveReview> {

        public myHandler(MainNoticeFragmentInteractiveReview reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainNoticeFragmentInteractiveReview reference,Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    myHandler handler = new myHandler(this);




}
