/*
 * Shows a pull-to-refresh list of subscription entries of type "push", first from a list cached in
 * shared preferences and then from the server. onCreate builds the views, zeroes the subscribe
 * unread counter, broadcasts the change and starts a thread that reads the cache. That thread,
 * InitDetailDataTask and LoadMoreDetailDataTask report their outcome by posting message codes to
 * the handler, and doHandlerStuff applies them to the views. The tasks write into
 * idolsubscribeDetailArrayListTemp, and the handler copies it into idolsubscribeDetailArrayList,
 * the list the adapter shows. page, offset and onLoadMore are shared by the tasks and the handler;
 * they control paging and stop scrolling from starting overlapping load-more requests.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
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
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.GetAdIdolListResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeHomepageListRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeHomepageListResponse;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.NotificationParam;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainsubscribePushLatestParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainsubscribePushParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnPullEventListener;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.State;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Registered with IdolApplicationManager in onCreate, and closed either by the back control in the
 * title bar or by an "activity_finish" broadcast.
 */
public class MainFragmentMainsubscribePush extends BaseActivity  {
	
	private static final String TAG = "MainFragmentMainsubscribePush";
    /**
     * Set to this activity in onCreate and null before that; the task threads and the handler use
     * it for resources, preferences and network checks.
     */
    private Context context = null;
    
	private ImageManager imageManager = null;
    private float density;
    private int deviceWidth;
    private int deviceHeight;

    private RelativeLayout rootviewRelativeLayout;
    private RelativeLayout titleRelativeLayout;
    private LinearLayout actionbarReturnLinearLayout;
    private TextView returnTextView;
    private TextView titleTextView;
    private PullToRefreshListView pullToRefreshListView;
    private ImageView refreshImageView;
    //empty
    private View emptyView;
    private TextView emptyTextView;
    private ImageView emptyImageView;
    private LinearLayout errorLinearLayout;
    //footer
    private View footerView;
    private RelativeLayout loadMoreRelativeLayout;
    private LinearLayout loadMoreLinearLayout;
    private ProgressBar loadMoreProgressBar;
    private TextView loadMoreTextView;
    private LinearLayout loadMoreErrorTipLinearLayout;
    private TextView loadMoreErrorTipTextView;
    private ListView listView;
    
    private MainReceiver mainReceiver;

    //handler消息
    private static final int INIT_CACHE_DATA_DONE = 10416;
    /**
     * Message codes posted to handler and dispatched by doHandlerStuff; the two *_DATA_FINISH
     * codes rebuild the shown list from idolsubscribeDetailArrayListTemp, and USER_UN_LOGIN opens
     * the login flow.
     */
    private static final int INIT_DATA_FINISH = 10483;
    private static final int LOAD_MORE_DATA_FINISH = 10484;
    private static final int USER_UN_LOGIN = 17441;

    /**
     * Load-more outcomes; doHandlerStuff lowers page by one and clears onLoadMore for each of
     * them.
     */
    private static final int LOAD_MORE_NO_RESULT = 1008;
    private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
    private static final int LOAD_MORE_NETWORK_ERROR = 1087;

    /**
     * Outcomes of a request made in MODE_INIT_REFRESH; each of them empties both lists, disables
     * pulling and installs emptyView.
     */
    private static final int INIT_NO_RESULT = 1077;
    private static final int INIT_TIMEOUT_ERROR = 1089;
    private static final int INIT_NETWORK_ERROR = 1014;

    /**
     * A task picks these instead of the INIT_ codes when its mode is MODE_PULL_DOWN_REFRESH, so a
     * failed pull-down never swaps the list for emptyView.
     */
    private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
    private static final int ON_REFRESH_NETWORK_ERROR = 1047;
    private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;

    
    //初始化加载
    private static final int MODE_INIT_REFRESH = 10;
    //下拉刷新
    private static final int MODE_PULL_DOWN_REFRESH = 11;
    
    //当前模式
    private int currentMode = MODE_INIT_REFRESH;

    /**
     * True while footerView is attached to listView; it is checked before addFooterView so the
     * footer is added at most once, and it is passed on to the adapter.
     */
    private boolean containFooterView = false;
	/**
	 * Set true just before a load-more task starts and cleared by each LOAD_MORE_ message; while
	 * it is true the scroll listener starts no second task.
	 */
	private boolean onLoadMore = false;
	
	/**
	 * Shares idolsubscribeDetailArrayList with this activity; every handler case that changes rows
	 * hands the list over again before notifying.
	 */
	private MainFragmentMainsubscribePushAdapter mainFragmentMainsubscribeAdapter;
	
	private RestHttpUtil restHttpUtil = null;
	
	private GetAdIdolListResponse adIdolListResponse ;
	private GetAdIdolListResponse adIdolListMoreResponse ;

	/**
	 * Page number sent with each request; init and pull-down reset it to 1, and load-more raises
	 * it by one before sending.
	 */
	private int page=1;
	/**
	 * Number of items requested per page.
	 */
	private int count=10;
	/**
	 * Null until the first item of an init or pull-down response sets it to that item's public
	 * time; every later request, load-more included, sends that value.
	 */
	private String offset = null;
	/**
	 * Set to the current time in milliseconds, as a string, by the cache thread and replaced by
	 * the response's sys_time on each init success; handler cases pass it to the adapter through
	 * setSysTime.
	 */
	private String sysTime;
	
	/**
	 * Rows the adapter shows; only doHandlerStuff changes it, by clearing it and, on success,
	 * copying the staging list into it.
	 */
	private ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayList = new ArrayList<IdolsubscribeDetail>();
	/**
	 * Staging list the tasks fill: an init response clears it and adds its items, while a
	 * load-more response appends to it. INIT_CACHE_DATA_DONE can replace this field with the
	 * cached list object, so a reference taken earlier may no longer be the field's list.
	 */
	private ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayListTemp = new ArrayList<IdolsubscribeDetail>();

	
	/**
	 * Holds this activity through WeakReferenceHandler and forwards each message to
	 * doHandlerStuff; the threads use it to hand results to the code that touches views.
	 */
	myHandler handler = new myHandler(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>++++++++++onCreate>>>>>");
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_tab_subscribe_push);
		context = MainFragmentMainsubscribePush.this;
		restHttpUtil = RestHttpUtil.getInstance(this);
		imageManager = IdolApplication.getImageLoader();
		IdolApplicationManager.getInstance().addActivity(this);
		//获取设置基本数据
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();

		Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);

		//获取view
		rootviewRelativeLayout = (RelativeLayout)findViewById(R.id.rl_rootview);
		titleRelativeLayout  = (RelativeLayout)findViewById(R.id.rl_title);
		actionbarReturnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView)findViewById(R.id.tv_return);
		titleTextView = (TextView)findViewById(R.id.tv_title);
		pullToRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		refreshImageView = (ImageView)findViewById(R.id.imgv_refresh);
		restHttpUtil = RestHttpUtil.getInstance(context);



		
		// The spinning refresh image is shown and the list hidden until a handler case swaps them
		// back; the linear interpolator keeps the spin at a constant speed.
		Animation refreshAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		refreshAnimation.setInterpolator(new LinearInterpolator());
		refreshImageView.startAnimation(refreshAnimation);
		refreshImageView.setVisibility(View.VISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);

		// Inflated here but installed as the list's empty view only by the INIT_ failure cases;
		// tapping its error area repeats the init request.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error_subscribe, null);
		emptyTextView = (TextView)emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView)emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout)emptyView.findViewById(R.id.ll_error);
		
		// Holds the footer's loading row and error tip; it is attached to listView only after rows
		// have arrived (see containFooterView).
		footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null); 
		loadMoreRelativeLayout = (RelativeLayout)footerView.findViewById(R.id.rl_load_more);
		loadMoreLinearLayout = (LinearLayout)footerView.findViewById(R.id.ll_load_more);
		loadMoreProgressBar = (ProgressBar)footerView.findViewById(R.id.pb_load_more);
		loadMoreTextView = (TextView)footerView.findViewById(R.id.tv_load_more);
		loadMoreErrorTipLinearLayout = (LinearLayout)footerView.findViewById(R.id.ll_error_tip);
		loadMoreErrorTipTextView = (TextView)footerView.findViewById(R.id.tv_error_tip);
		
		actionbarReturnLinearLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});

		// Retry for load-more. It acts only while the footer shows the error tip and hides the
		// loading row, so repeat taps are ignored once a retry has swapped them.
		loadMoreErrorTipLinearLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
				if (loadMoreLinearLayout.getVisibility() == View.INVISIBLE && loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE) {
					loadMoreLinearLayout.setVisibility(View.VISIBLE);
					loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

					boolean isNetConnect = IdolUtil.checkNet(context);
					if (isNetConnect) {
						// onLoadMore is cleared just before the check below, so a tap with network
						// always starts a new task.
						onLoadMore =false;
						loadMoreLinearLayout.setVisibility(View.VISIBLE);
						loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

						if (!onLoadMore) {
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
							onLoadMore = true;
							startLoadMoreDetailDataTask();
						} else {
							Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
						}
					} else {
						onLoadMore = false;
						// Without network the loading row shown above stays for 480 ms, then the
						// network error text replaces it.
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



		// Retry after an init failure: shows the spinner again and repeats the init request from
		// page 1. With no network it posts INIT_NETWORK_ERROR at once, which brings emptyView
		// back.
		errorLinearLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++errorLinearLayout onClick>>>>>>");
				Animation refreshAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				refreshAnimation.setInterpolator(new LinearInterpolator());
				refreshImageView.startAnimation(refreshAnimation);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);
				boolean isNetConnect = IdolUtil.checkNet(context);
				if (isNetConnect) {
					if(idolsubscribeDetailArrayListTemp !=null && idolsubscribeDetailArrayListTemp.size() > 0) {
						idolsubscribeDetailArrayListTemp.clear();
					}
					page = 1;
					currentMode = MODE_INIT_REFRESH;
					startInitDetailDataTask(currentMode);
				}else{
				    handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		
		
		
		// The wrapped ListView has its dividers, scroll cache colour and pressed-row highlight
		// turned off; ColorDrawable(0) is fully transparent.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		// sysTime is still null here because the cache thread sets it later; handler cases supply
		// the value through setSysTime.
		mainFragmentMainsubscribeAdapter = new MainFragmentMainsubscribePushAdapter(context, this,sysTime, idolsubscribeDetailArrayList);
		listView.setAdapter(mainFragmentMainsubscribeAdapter);
		listView.setOnScrollListener(new OnScrollListener() {

		    @Override
		    public void onScrollStateChanged(AbsListView view, int scrollState) {
		        switch (scrollState) {
                case SCROLL_STATE_FLING:
                    // 快速滑动时暂停加载图片
                    mainFragmentMainsubscribeAdapter.setBusy(true);
                    break;
                // Once scrolling stops the adapter may load images again, and notifyDataSetChanged
                // rebinds the visible rows so they pick the images up.
                case SCROLL_STATE_IDLE:
                    //停止滑动后加载图片
                    mainFragmentMainsubscribeAdapter.setBusy(false);
                    mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
						//加载更多
						int lastVisiblePosition = view.getLastVisiblePosition();
						// Load-more triggers only when the last position is visible at rest.
						// getCount includes the footer once it is attached, so with 10 rows and
						// the footer the count is 11 and position 10 must be visible.
						if (lastVisiblePosition == view.getCount() - 1) {

							if (!onLoadMore) {
								Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
								// Network is checked before the flag is set, so an offline attempt
								// leaves onLoadMore false and the next stop at the bottom can try
								// again.
								boolean isNetConnect = IdolUtil.checkNet(context);
								if (isNetConnect) {
									loadMoreLinearLayout.setVisibility(View.VISIBLE);
									loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

									onLoadMore = true;
									startLoadMoreDetailDataTask();
								} else {
									// Offline, the footer switches to the error tip; another idle
									// stop at the bottom or a tap on the tip can retry.
									onLoadMore=false;
									loadMoreLinearLayout.setVisibility(View.INVISIBLE);
									loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);

									loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
								}
							} else {
								Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
							}
						}
				    break;
                case SCROLL_STATE_TOUCH_SCROLL:
                    //触摸滚动时暂停加载图片
                    mainFragmentMainsubscribeAdapter.setBusy(true);

                    break;
		        }
		    }
		    @Override
		    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		    }
		});

		// Only pull-down is enabled. onPullUpToRefresh and onLastItemVisible just log, onPullEvent
		// is empty, and load-more is driven by the scroll listener.
		pullToRefreshListView.setMode(Mode.PULL_FROM_START);
		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>++++++onPullDownToRefresh>>>>");
				boolean isNetConnect = IdolUtil.checkNet(context);
				if (isNetConnect) {
					Logger.LOG(TAG, ">>>>++++++idolUtil network normal>>>>>>");
					if(idolsubscribeDetailArrayListTemp !=null && idolsubscribeDetailArrayListTemp.size() > 0) {
						idolsubscribeDetailArrayListTemp.clear();
					}
					// Pull-down starts over from page 1 in MODE_PULL_DOWN_REFRESH, so a failure
					// maps to the PULL_TO_REFRESH_ codes.
					page = 1;
					currentMode = MODE_PULL_DOWN_REFRESH;
					startInitDetailDataTask(currentMode);
				} else {
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}
			
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>++++++onPullUpToRefresh>>>>");
			}
			
		});

		pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>++++++onLastItemVisible>>>>");
			}
		});
		

		pullToRefreshListView.setOnPullEventListener(new OnPullEventListener<ListView>() {

			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView,
					State state, Mode direction) {
			}
		});


        // Clears the subscribe unread count and takes it off the total, never going below 0: a
        // total of 12 with 4 subscribe gives 8, and a total of 3 with 5 subscribe gives -2, which
        // is stored as 0.
        int unread = NotificationParam.getInstance().getNotificationSubscribeMsgUnread(context);
        Logger.LOG(TAG, ">>>>>>++++++unread ==" + unread);
        int totalUnread = NotificationParam.getInstance().getNotificationTotalUnread(context);
        int totalUnread_unread = totalUnread - unread;
        NotificationParam.getInstance().setNotificationTotalUnread(context, totalUnread_unread < 0 ? 0 : totalUnread_unread);
        Logger.LOG(TAG, ">>>>>>++++++totalUnread - unread ==" + totalUnread_unread);
        NotificationParam.getInstance().setNotificationSubscribeMsgUnread(context, 0);

        // Clears the stored latest item before the broadcast below announces the change.
        MainFragmentMainsubscribePushLatestParamSharedPreference.getInstance().setIdolsubscribeDetailLatestItem(IdolApplication.getContext(), null);

        //通知更新subscribe 红点
        Intent unreadIntent = new Intent();
        unreadIntent.setAction("idol_subscribe_push_new");
        IdolApplication.getContext().sendBroadcast(unreadIntent);

        //注册广播
        IntentFilter mainFilter = new IntentFilter();
        // An "activity_finish" broadcast closes this screen through MainReceiver; onDestroy
        // unregisters the receiver.
        mainFilter.addAction("activity_finish");
        mainReceiver = new MainReceiver();
        context.registerReceiver( mainReceiver, mainFilter);
		
		//加载数据
		startInitcacheDataTask();
	}
	
	@Override
	public void onResume(){
		super.onResume();
	}

	@Override
	public void onPause(){
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>+++++onDestroy>>>>");
		// Wrapped in try/catch because unregisterReceiver throws IllegalArgumentException for a
		// receiver that is not registered.
		try {
            if (mainReceiver != null) {
                context.unregisterReceiver(mainReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	

	
	
	/**
	 * Reads the cached list on a new thread and posts INIT_CACHE_DATA_DONE with the list and
	 * whether it had items. The handler then either shows it or, when the cache is empty, starts
	 * the network request.
	 */
	public void startInitcacheDataTask() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean cacheAllDataFinish = false;
                // This local shadows the field of the same name, so the field stays untouched
                // until the handler assigns it from the bundle.
                ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayListTemp = MainFragmentMainsubscribePushParamSharedPreference.getInstance().getIdolsubscribeDetailItemArrayList(context);
                sysTime = "" + System.currentTimeMillis();
                // A null or empty cache is sent as a new empty list with cacheAllDataFinish false,
                // so the bundle always carries a list.
                if(idolsubscribeDetailArrayListTemp !=null && idolsubscribeDetailArrayListTemp.size() > 0){
                    Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayListTemp !=null>>>>>>");
                    cacheAllDataFinish = true;
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayListTemp ==null>>>>>>");
                    idolsubscribeDetailArrayListTemp = new ArrayList<IdolsubscribeDetail>();
                }

                Message msg = Message.obtain();
                msg.what = INIT_CACHE_DATA_DONE;
                Bundle bundle = new Bundle();
                bundle.putBoolean("cacheAllDataFinish", cacheAllDataFinish);
                // putParcelableArrayList requires Parcelable elements, so IdolsubscribeDetail has
                // to stay Parcelable for this handoff to compile.
                bundle.putParcelableArrayList("idolsubscribeDetailArrayListTemp", idolsubscribeDetailArrayListTemp);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        });
        thread.start();
    }

	/**
	 * Each call starts a new InitDetailDataTask thread; mode decides which family of message codes
	 * its failures produce.
	 */
	public void startInitDetailDataTask(int mode){
       Logger.LOG(TAG, ">>>>++++++startInitDetailDataTask>>>>>>>>>>>>>");
       InitDetailDataTask mInitDetailDataTask=new InitDetailDataTask(mode);
       mInitDetailDataTask.start();
	}
	
	/**
	 * Callers set onLoadMore to true before calling, and the LOAD_MORE_ message posted when the
	 * task ends clears it.
	 */
	public void startLoadMoreDetailDataTask(){
	       Logger.LOG(TAG, ">>>>++++++startLoadMoreDetailDataTask>>>>>>>>>>>>>");
       LoadMoreDetailDataTask mLoadMoreDetailDataTask=new LoadMoreDetailDataTask();
       mLoadMoreDetailDataTask.start();
	}
	
	
	/**
	 * Fetches the current page of "push" entries, sets each item's row type, replaces the staging
	 * list and the cache with them, and posts INIT_DATA_FINISH. Failures become INIT_ or
	 * PULL_TO_REFRESH_ codes depending on mode.
	 */
	class InitDetailDataTask extends Thread{
		private int mode;
		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitDetailDataTask(int mode){
			this.mode = mode;
		}
		
		public void run(){
			super.run();
			// Channel id, IMEI and MAC address are sent with every request.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			String type ="push";
			// page, count and offset are read from the activity's fields when the request is
			// built, not when the task was created.
			GetMainFragmentsubscribeHomepageListRequest mGetMainFragmentsubscribeHomepageListRequest = new GetMainFragmentsubscribeHomepageListRequest.Builder(channelId,imei,mac,type,page,count,offset).create();
			restHttpUtil.request(mGetMainFragmentsubscribeHomepageListRequest, new ResponseListener<GetMainFragmentsubscribeHomepageListResponse> (){
				@Override
				public void onComplete(GetMainFragmentsubscribeHomepageListResponse response){
					if(response != null){
						//更新UI
						Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeHomepageListResponse != null");
						Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeHomepageListResponse response==" + response);
						IdolsubscribeDetail[] idolsubscribeDetailList = response.list;
						sysTime = response.sys_time;
                        // The staging list is cleared only once a response arrives, so on failure
                        // it keeps whatever the caller left there.
                        if(idolsubscribeDetailArrayListTemp !=null && idolsubscribeDetailArrayListTemp.size() > 0) {
                        	idolsubscribeDetailArrayListTemp.clear();
                        }
                        ArrayList<IdolsubscribeDetail> idolsubscribeDetailList2 = new ArrayList<IdolsubscribeDetail>();
						if(idolsubscribeDetailList != null && idolsubscribeDetailList.length >0){
							Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailList != null");
							Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailList.length ==" + idolsubscribeDetailList.length);
							for (int i = 0; i < idolsubscribeDetailList.length ; i++) {
								IdolsubscribeDetail idolsubscribeDetail = idolsubscribeDetailList[i];
								if (i==0) {
									offset = idolsubscribeDetail.getPublic_time();
								}
								// Row type is chosen in order and the first match wins. A first
								// mix picture with a non-empty is_video gives 11, then a video id
								// that is neither empty nor "null" (any case) gives 8, more than
								// one image gives 7, one image gives 6, and text gives 5. An item
								// with a video id and 3 images therefore gets 8, and an item
								// matching none of these keeps its current type.
								if (idolsubscribeDetail != null && idolsubscribeDetail.getMix_pics() != null && idolsubscribeDetail.getMix_pics().length > 0 && idolsubscribeDetail.getMix_pics()[0] != null && !TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0].getIs_video())) {
								    idolsubscribeDetail.setItemType(11);
                                } else if(idolsubscribeDetail != null && idolsubscribeDetail.getVideo() != null && idolsubscribeDetail.getVideo().get_id() != null
                                        && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("")
                                        &&  !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribeDetail.getVideo.get_id>>>>>>");
                                    idolsubscribeDetail.setItemType(8);
								} else if(idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length > 1) {
                                    idolsubscribeDetail.setItemType(7);
								} else if(idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length == 1) {
                                    idolsubscribeDetail.setItemType(6);
								} else if(idolsubscribeDetail != null && idolsubscribeDetail.getText() != null){
                                    idolsubscribeDetail.setItemType(5);
								}
                                idolsubscribeDetailList2.add(idolsubscribeDetail);
                                idolsubscribeDetailArrayListTemp.add(idolsubscribeDetail);
							}
							// The whole first page is saved as the cache that
							// startInitcacheDataTask reads in the next onCreate, and sysTime is
							// saved beside it.
							MainFragmentMainsubscribePushParamSharedPreference.getInstance().setIdolsubscribeDetailItemArrayList(context, idolsubscribeDetailArrayListTemp);
							MainFragmentMainsubscribePushParamSharedPreference.getInstance().setSystemTime(context, sysTime);
							handler.sendEmptyMessage(INIT_DATA_FINISH);
						}else{
							// A missing or empty list is treated as no result rather than as an
							// error; the same mode switch picks the code in each failure path
							// below.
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
					}else{
						Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeHomepageResponse == null");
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
				public void onRestException(RestException e){
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
					
						// 10099 and 10098 are the codes logged as request and response timeouts,
						// and 10097 and 10094 those logged as network errors; they map to the
						// mode's timeout or network code. 10096, logged as a server error, and any
						// unknown code count as no result.
						switch(e.getCode()){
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
						// Not-logged-in posts USER_UN_LOGIN whatever the mode, and no INIT_ or
						// PULL_TO_REFRESH_ code.
						case 10115:
							Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
							handler.sendEmptyMessage(USER_UN_LOGIN);
							break;
						case 10114:
							Logger.LOG(TAG, ">>>>++++++onRestException 登陆失败>>>>");
							
							break;
						default:
							//未知异常处理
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
 * Fetches the next page with the current offset, appends its items to the staging list and posts
 * LOAD_MORE_DATA_FINISH. It never clears the staging list, so each success grows the shown list by
 * one page.
 */
class LoadMoreDetailDataTask extends Thread{
		
		public void run(){
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);
			// The page number is raised before the request is sent. LOAD_MORE_NETWORK_ERROR,
			// LOAD_MORE_TIMEOUT_ERROR and LOAD_MORE_NO_RESULT each lower it again in
			// doHandlerStuff, so the next attempt asks for the same page. For example, if page 3
			// fails, page drops back to 2 and the retry requests 3 again. Codes 10114 and 10115
			// end as LOAD_MORE_NO_RESULT.
			page++;
			String type ="push";
			GetMainFragmentsubscribeHomepageListRequest mGetMainFragmentsubscribeHomepageListRequest = new GetMainFragmentsubscribeHomepageListRequest.Builder(channelId,imei,mac,type,page,count,offset).create();
			restHttpUtil.request(mGetMainFragmentsubscribeHomepageListRequest, new ResponseListener<GetMainFragmentsubscribeHomepageListResponse> (){
				@Override
				public void onComplete(GetMainFragmentsubscribeHomepageListResponse mGetMainFragmentsubscribeHomepageListResponse){
					if(mGetMainFragmentsubscribeHomepageListResponse != null){
						//更新UI
						Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeHomepageListResponse != null");
						IdolsubscribeDetail[] idolsubscribeDetailList = mGetMainFragmentsubscribeHomepageListResponse.list;
						ArrayList<IdolsubscribeDetail> idolsubscribeDetailList2 = new ArrayList<IdolsubscribeDetail>();
						if(idolsubscribeDetailList != null && idolsubscribeDetailList.length >0){
							Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailList != null");
							for (int i = 0; i < idolsubscribeDetailList.length; i++) {
								IdolsubscribeDetail idolsubscribeDetail = idolsubscribeDetailList[i];
								// Same row-type rules as InitDetailDataTask. Unlike that task, it
								// leaves offset alone and writes nothing to the cache, so the
								// cache holds only the first page.
								if (idolsubscribeDetail != null && idolsubscribeDetail.getMix_pics() != null && idolsubscribeDetail.getMix_pics().length > 0 && idolsubscribeDetail.getMix_pics()[0] != null && !TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0].getIs_video())) {
								    idolsubscribeDetail.setItemType(11);
								} else if(idolsubscribeDetail != null && idolsubscribeDetail.getVideo() != null && idolsubscribeDetail.getVideo().get_id() != null
                                        && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("")
                                        &&  !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("null")) {
								                                  Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribeDetail.getVideo.get_id>>>>>>");
                                    idolsubscribeDetail.setItemType(8);
                                } else if(idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length > 1) {
                                    idolsubscribeDetail.setItemType(7);
                                } else if(idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length == 1) {
                                    idolsubscribeDetail.setItemType(6);
                                } else if(idolsubscribeDetail != null && idolsubscribeDetail.getText() != null){
                                    idolsubscribeDetail.setItemType(5);
                                }
                                idolsubscribeDetailList2.add(idolsubscribeDetail);
                                idolsubscribeDetailArrayListTemp.add(idolsubscribeDetail);
							}
							
							handler.sendEmptyMessage(LOAD_MORE_DATA_FINISH);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailList == null");
							// An empty page is handled like a failure and leaves the footer
							// showing the tap-to-load-more tip.
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					}else{
						Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeMainListResponse == null");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}
				}
				
				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
					// Timeouts (10099, 10098) and network errors (10097, 10094) get their own
					// codes; all other codes end as LOAD_MORE_NO_RESULT.
					switch(e.getCode()){
					case 10099:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;
					case 10098:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;
					case 10097:
						Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					case 10094:
						Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
						break;
					case 10096:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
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
						//未知异常处理
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						break;
					}
				}
			});
		}
	}

/**
 * Finishes this activity on "activity_finish", the only action in the filter it is registered with
 * in onCreate.
 */
class MainReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("activity_finish")) {
				Logger.LOG(TAG, ">>>>++++++MainReceiver activity_finish>>>>");
				finish();
			}
		}
	}
	
	/**
	 * Static, so it holds no implicit reference to the activity; WeakReferenceHandler passes the
	 * referenced activity into handleMessage.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFragmentMainsubscribePush> {
        public myHandler(MainFragmentMainsubscribePush reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainFragmentMainsubscribePush reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }
	
	/**
	 * Applies each outcome to the views. Success codes copy the staging list into the shown list
	 * and attach the footer, INIT_ failures switch to emptyView, load-more failures roll page
	 * back, and INIT_CACHE_DATA_DONE either shows the cache or starts the network request.
	 */
	public void doHandlerStuff(Message msg) {
        switch (msg.what) {
        case USER_UN_LOGIN:
            Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
            IdolUtil.jumpTouserMainWelLogin();
            break;
            // Pull-to-refresh failures keep the current rows, put them back into the temp list that
            // load-more rebuilds from, and end the refresh.
            // ON_REFRESH_NETWORK_ERROR and PULL_TO_REFRESH_TIMEOUT_ERROR show a toast;
            // PULL_TO_REFRESH_NO_RESULT is silent.
            case ON_REFRESH_NETWORK_ERROR:
                idolsubscribeDetailArrayListTemp.clear();
                idolsubscribeDetailArrayListTemp.addAll(idolsubscribeDetailArrayList);
                Logger.LOG(TAG, ">>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
                onLoadMore = false;
             
                break;
            case PULL_TO_REFRESH_TIMEOUT_ERROR:
                idolsubscribeDetailArrayListTemp.clear();
                idolsubscribeDetailArrayListTemp.addAll(idolsubscribeDetailArrayList);
                Logger.LOG(TAG, ">>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                onLoadMore = false;
                
                break;
            case PULL_TO_REFRESH_NO_RESULT:
                idolsubscribeDetailArrayListTemp.clear();
                idolsubscribeDetailArrayListTemp.addAll(idolsubscribeDetailArrayList);
                Logger.LOG(TAG, ">>>>+++++下拉刷新时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                

                onLoadMore = false;
                
                
                break;
            // Init failures empty both lists and disable pulling, so retrying goes through the
            // error area of emptyView; INIT_DATA_FINISH enables PULL_FROM_START again.
            case INIT_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>++++++初始化时，网络异常>>>>");
                if(idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() > 0)  {
                    idolsubscribeDetailArrayList.clear();
                }   
                if(idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0)  {
                    idolsubscribeDetailArrayListTemp.clear();
                }
                
                
                mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeDetailArrayList);
                mainFragmentMainsubscribeAdapter.setNeedDatasetChanged(true);
                mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
                pullToRefreshListView.setMode(Mode.DISABLED);
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_subscribe_main_list_empty);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error_subscribe_push_data));
                
                mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
                
                // onRefreshComplete ends any pull-down in progress; the spinner then stops and the
                // list is made visible so emptyView can show.
                pullToRefreshListView.onRefreshComplete();
                
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                
                onLoadMore = false;
                break;
            // This case and INIT_NO_RESULT repeat INIT_NETWORK_ERROR's steps and set the same
            // empty text.
            case INIT_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>++++++初始化时，请求超时>>>>");
                
                
                if(idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() > 0)  {
                    idolsubscribeDetailArrayList.clear();
                }   
                if(idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0)  {
                    idolsubscribeDetailArrayListTemp.clear();
                }
                
                mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeDetailArrayList);
                mainFragmentMainsubscribeAdapter.setNeedDatasetChanged(true);
                mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
                pullToRefreshListView.setMode(Mode.DISABLED);
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_subscribe_main_list_empty);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error_subscribe_push_data));
                
                
                pullToRefreshListView.onRefreshComplete();
                
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                
                onLoadMore = false;
                
                break;
            case INIT_NO_RESULT:
                Logger.LOG(TAG, ">>>>++++++初始化时，没有返回数据>>>>");
                
                
                if(idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() > 0)  {
                    idolsubscribeDetailArrayList.clear();
                }   
                if(idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0)  {
                    idolsubscribeDetailArrayListTemp.clear();
                }
                
                
                mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeDetailArrayList);
                mainFragmentMainsubscribeAdapter.setNeedDatasetChanged(true);
                mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
                pullToRefreshListView.setMode(Mode.DISABLED);
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_subscribe_main_list_empty);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error_subscribe_push_data));
                
                mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
                
                pullToRefreshListView.onRefreshComplete();
                
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                
                onLoadMore = false;
                break;
            // Only a toast is shown here; unlike the timeout and no-result cases, the footer's
            // views are left as they are.
            case LOAD_MORE_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>++++++加载更多时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
                
                onLoadMore = false;
                page--;
                
             
                break;
            case LOAD_MORE_TIMEOUT_ERROR:
                Logger.LOG(TAG, ">>>>++++++加载更多时，请求超时>>>>");
            
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                
                onLoadMore = false;
                page--;
                
                // The footer switches to the tip asking for a tap, and its click listener retries
                // the same page.
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
                
                break;
            case LOAD_MORE_NO_RESULT:
                Logger.LOG(TAG, ">>>>++++++加载更多时，没有返回数据>>>>");
                
                pullToRefreshListView.onRefreshComplete();
                onLoadMore = false;
                page--;
                loadMoreLinearLayout.setVisibility(View.INVISIBLE);
                loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
                loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
                
                break;
                
            // Rebuilds the shown list from the whole staging list, which now holds the earlier
            // pages plus the new one: 10 shown rows plus a page of 10 items give 20 rows.
            case LOAD_MORE_DATA_FINISH:
                Logger.LOG(TAG, ">>>>++++++++++LOAD_MORE_DATA_FINISH>>>>");
                
                if(idolsubscribeDetailArrayList !=null && idolsubscribeDetailArrayList.size() != 0) {
                	idolsubscribeDetailArrayList.clear();
                }
                
              //加载更多更新
                if (idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
                    for (int i = 0; i < idolsubscribeDetailArrayListTemp.size(); i++) {
                        idolsubscribeDetailArrayList.add(idolsubscribeDetailArrayListTemp.get(i));
                    }
                }
                
                // The footer is attached only when there are rows and removed otherwise, which
                // keeps containFooterView in step with listView.
                if(idolsubscribeDetailArrayList !=null && idolsubscribeDetailArrayList.size()>0){
                	Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayList !=null>>>>>>");
                	if (!containFooterView) {
                		listView.addFooterView(footerView);
                		containFooterView = true;
                	}
                }else{
                	Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayList ==null>>>>>>");
                	listView.removeFooterView(footerView);
                	containFooterView = false;
                }
               
                
                // The adapter gets sysTime, the list and the footer state again before
                // notifyDataSetChanged, with setNeedDatasetChanged(true) set first.
                mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
                mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeDetailArrayList);
                mainFragmentMainsubscribeAdapter.setContainFooterView(containFooterView);
                mainFragmentMainsubscribeAdapter.setNeedDatasetChanged(true);
                mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
                
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                
                pullToRefreshListView.onRefreshComplete();
                
                onLoadMore = false;
                break;
            // Same rebuild as LOAD_MORE_DATA_FINISH, but the task cleared the staging list first,
            // so the shown list becomes just the new first page. Pulling is enabled again because
            // INIT_ failures disable it.
            case INIT_DATA_FINISH:
                Logger.LOG(TAG, ">>>>++++++++++INIT_DATA_FINISH>>>>");
                
                pullToRefreshListView.setMode(Mode.PULL_FROM_START);
                
                
                if(idolsubscribeDetailArrayList !=null && idolsubscribeDetailArrayList.size() != 0) {
                	idolsubscribeDetailArrayList.clear();
                }
                
                if (idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
                    for (int i = 0; i < idolsubscribeDetailArrayListTemp.size(); i++) {
                        idolsubscribeDetailArrayList.add(idolsubscribeDetailArrayListTemp.get(i));
                    }
                }
            
                if(idolsubscribeDetailArrayList !=null && idolsubscribeDetailArrayList.size()>0){
                	Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayList !=null>>>>>>");
                	if(!containFooterView) {
                		listView.addFooterView(footerView);
                		containFooterView = true;
                	}
                }else{
                	Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayList ==null>>>>>>");
                	listView.removeFooterView(footerView);
                	containFooterView = false;
                }
                
                mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
                mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeDetailArrayList);
                mainFragmentMainsubscribeAdapter.setContainFooterView(containFooterView);
                mainFragmentMainsubscribeAdapter.setNeedDatasetChanged(true);
                mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
                
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                
                pullToRefreshListView.onRefreshComplete();
                
                onLoadMore = false;
                break;
                
            // First message after onCreate. A non-empty cached list replaces the staging list
            // field, so a later load-more appends to the cached rows.
            case INIT_CACHE_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++++++INIT_CACHE_DATA_DONE>>>>");
                Bundle bundle = msg.getData();
                boolean cacheAllDataFinish = bundle.getBoolean("cacheAllDataFinish");
                //用缓存数据更新idolsubscribeDetailArrayListTemp
                ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayListTemp2 = bundle.getParcelableArrayList("idolsubscribeDetailArrayListTemp");
                // An empty cached list leaves the field's current list in place.
                if(idolsubscribeDetailArrayListTemp2 !=null && idolsubscribeDetailArrayListTemp2.size() > 0){
                    idolsubscribeDetailArrayListTemp = idolsubscribeDetailArrayListTemp2;
              }
                
                // With a cache the rows show at once. Without one, the first network request
                // starts here, or INIT_NETWORK_ERROR shows emptyView when offline.
                if (cacheAllDataFinish) {
                    pullToRefreshListView.setMode(Mode.PULL_FROM_START);
                    if(idolsubscribeDetailArrayList !=null && idolsubscribeDetailArrayList.size() != 0) {
                        idolsubscribeDetailArrayList.clear();
                    }

                    if (idolsubscribeDetailArrayListTemp2 != null && idolsubscribeDetailArrayListTemp2.size() > 0) {
                       
                        for (int i = 0; i < idolsubscribeDetailArrayListTemp2.size(); i++) {
                            idolsubscribeDetailArrayList.add(idolsubscribeDetailArrayListTemp2.get(i));
                        }
                    }
                
                    if(idolsubscribeDetailArrayList !=null && idolsubscribeDetailArrayList.size()>0) {
                        Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayList !=null>>>>>>");
                        if(!containFooterView) {
                            listView.addFooterView(footerView);
                            containFooterView = true;
                        }
                    } else{
                        Logger.LOG(TAG, ">>>>>>++++++idolsubscribeDetailArrayList ==null>>>>>>");
                        listView.removeFooterView(footerView);
                        containFooterView = false;
                    }
                    mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
                    mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeDetailArrayList);
                    mainFragmentMainsubscribeAdapter.setContainFooterView(containFooterView);
                    mainFragmentMainsubscribeAdapter.setNeedDatasetChanged(true);
                    mainFragmentMainsubscribeAdapter.notifyDataSetChanged();
                
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                
                    pullToRefreshListView.onRefreshComplete();
                    
                    //网络情况更新,初始化列表
                    boolean isNetConnect = IdolUtil.checkNet(context);
                    // With network the list scrolls to the top and enters its refreshing state 100
                    // ms later; offline, the cached rows stay without it.
                    if (isNetConnect) {
                        pullToRefreshListView.setMode(Mode.PULL_FROM_START);
                        listView.setSelection(0);
                        handler.postDelayed(new Runnable() {  
                            //等待ListView先渲染数据，数据渲染之后设置。  
                         public void run() {  
                            pullToRefreshListView.setRefreshing(false);
                         }  
                         }, 100);  
                    }
                    
 
                } else {
                    //无缓存数据时从网络加载
                    boolean isNetConnect = IdolUtil.checkNet(context);
                    if (isNetConnect) {
                        if(idolsubscribeDetailArrayListTemp !=null && idolsubscribeDetailArrayListTemp.size() > 0) {
                            idolsubscribeDetailArrayListTemp.clear();
                        }
                        // No cache: start from page 1 in MODE_INIT_REFRESH, so failures show
                        // emptyView instead of a toast.
                        page = 1;
                        currentMode = MODE_INIT_REFRESH;
                        startInitDetailDataTask(currentMode);
                    } else {
                        handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                    }
                }
                
                // Cleared on both branches so the first idle stop at the bottom can start a
                // load-more.
                onLoadMore = false;
                break;
        }
  	
    }

}
