/*
 * Shows the signed-in user's saved topic posts as a pull-to-refresh list with a load-more footer,
 * and keeps an on-device copy of the first page. The first load reads that copy on a worker
 * thread. If the copy has rows it shows them, and otherwise it requests page one from the server.
 * Network work runs in Thread subclasses whose callbacks only touch the accumulating list
 * userEnshrineDataArrayListTemp, the page counter and sysTime, then post a message code.
 * doHandlerStuff turns each code into view changes by copying the accumulated list into the
 * adapter's list. A broadcast receiver starts the first load, removes a saved post, or forces a
 * refresh.
 */
package com.ixrivex.android.activity.main.userenshrine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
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
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.UserEnshrineListHuatiRequest;
import com.ixrivex.android.apis.UserEnshrineListHuatiResponse;
import com.ixrivex.android.apis.UserEnshrineRemoveRequest;
import com.ixrivex.android.apis.UserEnshrineRemoveResponse;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.UserEnshrineHuati;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.UsercollectionListSharedPreference;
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

public class UserEnshrineNewActivityFragmentHuati extends BaseFragment{

	private static final String TAG = "UserEnshrineNewActivityFragmentHuati";

	/**
	 * Activity taken in onViewCreated; every worker thread, the receiver registration and resource
	 * lookups use it, so nothing here may run before onViewCreated.
	 */
	private Context context;
	private PullToRefreshListView pullToRefreshListView;
	/**
	 * Spinning image shown in place of the list until the first handler message for a load swaps
	 * the two back.
	 */
	private ImageView refreshImageView;
	private TextView emptyTextView;
	private ImageView emptyImageView;
	/**
	 * Error layout inflated without a parent; it becomes the list's empty view only in the three
	 * init failure cases, and tapping its errorLinearLayout retries the first load.
	 */
	private View emptyView;

	/**
	 * Load-more footer parts: the loading row (loadMoreLinearLayout) and the tap-to-retry tip
	 * (loadMoreErrorTipLinearLayout) are flipped as a pair between VISIBLE and INVISIBLE.
	 */
	private RelativeLayout loadMoreRelativeLayout;
	private LinearLayout loadMoreLinearLayout;
	private TextView loadMoreTextView;
	private ProgressBar loadMoreProgressBar;
	private LinearLayout loadMoreErrorTipLinearLayout;
	private TextView loadMoreErrorTipTextView;
	private View footerView;

	/**
	 * Adapter bound once to userEnshrineDataArrayList; the handler refills that same list object
	 * in place and then calls notifyDataSetChanged.
	 */
	private UserEnshrineNewActivityFragmentHuatiAdapter userEnshrineNewActivityFragmentAdapter;
	private ListView listView;
	private float density;  
	private int deviceWidth;
    private int deviceHeight;

	private RestHttpUtil restHttpUtil;

	private ImageManager imageManager;
	private LinearLayout errorLinearLayout;
	/**
	 * Mode handed to the next InitMainDataTask; it picks both the page sent and which failure
	 * codes are posted.
	 */
	private int currentMode = MODE_INIT_REFRESH;
	/**
	 * Rows the adapter displays; changed only in doHandlerStuff, always by clearing it and copying
	 * from userEnshrineDataArrayListTemp.
	 */
	private ArrayList<UserEnshrineHuati> userEnshrineDataArrayList = new ArrayList<UserEnshrineHuati>();
	/**
	 * All rows fetched so far across pages; network callbacks append to it, a pull-down result
	 * replaces it, and the unenshrine broadcast removes from it.
	 */
	private ArrayList<UserEnshrineHuati> userEnshrineDataArrayListTemp = new ArrayList<UserEnshrineHuati>();

	/**
	 * Server time from the last list response or from the cache, passed to the adapter with every
	 * rebuild.
	 */
	private String sysTime;
	/**
	 * Read from the "autoInit" argument; when true the cache load starts at the end of
	 * onViewCreated instead of waiting for the init broadcast.
	 */
	private boolean autoInit;
	/**
	 * In-flight guard for load-more: set by startLoadMoreMainDataTask and cleared by every handler
	 * outcome, so a scroll to the bottom during a pending request starts no second one.
	 */
	private boolean onLoadMore = false;
	/**
	 * Tracks whether footerView is attached, so addFooterView is not called twice and the adapter
	 * learns whether a footer row exists.
	 */
	private boolean containFooterView = false;
	/**
	 * Last page requested; LoadMoreMainDataTask raises it before sending, and the load-more
	 * failure cases lower it again. Example: page 1, load more asks for 2, a timeout puts it back
	 * to 1, so the next attempt asks for 2 again.
	 */
	private int page = 1;
	/**
	 * Page size sent with every list request.
	 */
	private	int count = 10;

	/**
	 * Registered in onViewCreated and set to null in onDestroyView after unregistering, which lets
	 * onDestroy skip a second unregister.
	 */
	private	MainPageReceiver mainPageReceiver;
	/**
	 * Guards only the broadcast path, so repeated "user_enshrine_new_huati_init" broadcasts load
	 * the cache once; the autoInit path does not set it.
	 */
	private boolean hasInit;
	/**
	 * Built with this fragment and used by every thread and callback to get results into
	 * doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);
	/**
	 * Only two modes exist; the code pattern-matches on them in every callback, and any other
	 * value posts nothing on failure.
	 */
	private static final int MODE_INIT_REFRESH = 10;
	private static final int MODE_PULL_DOWN_REFRESH = 11;

	/**
	 * Message codes for handler.what; only their distinctness matters, they carry no data except
	 * INIT_CACHE_DATA_DONE's bundle.
	 */
	private static final int INIT_CACHE_DATA_DONE = 10476;
	private static final int INIT_ENSHRINE_LIST_DATA_DONE = 10477;
	private static final int LOAD_MORE_ENSHRINE_LIST_DATA_DONE = 10478;
	private static final int INIT_ENSHRINE_REMOVE_DONE = 147505;
	private static final int INIT_ENSHRINE_REMOVE_FAIL = 147506;

	/**
	 * Failure codes, split by the phase that raised them (first load, pull-down, load more)
	 * because each phase restores a different part of the screen.
	 */
	private static final int INIT_TIMEOUT_ERROR= 1089;
	private static final int INIT_NETWORK_ERROR= 1014;
	private static final int INIT_NO_RESULT= 1007;
	private static final int ON_REFRESH_NETWORK_ERROR= 1047;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR= 1068;
	private static final int PULL_TO_REFRESH_NO_RESULT= 1077;
	private static final int LOAD_MORE_TIMEOUT_ERROR= 1069;
	private static final int LOAD_MORE_NETWORK_ERROR= 1087;
	private static final int LOAD_MORE_NO_RESULT= 1078;
	private static final int USER_UN_LOGIN= 17441;

	/**
	 * Without arguments autoInit stays false, so the list stays on its spinner until the init
	 * broadcast arrives.
	 */
	public static UserEnshrineNewActivityFragmentHuati newInstance() {
		UserEnshrineNewActivityFragmentHuati userEnshrineNewActivityFragment = new UserEnshrineNewActivityFragmentHuati();
		return userEnshrineNewActivityFragment;
	}	

	/**
	 * The bundle's boolean "autoInit" decides whether loading starts as soon as the view exists.
	 */
	public static UserEnshrineNewActivityFragmentHuati newInstance(Bundle data) {
		UserEnshrineNewActivityFragmentHuati userEnshrineNewActivityFragment = new UserEnshrineNewActivityFragmentHuati();
		userEnshrineNewActivityFragment.setArguments(data);
		return userEnshrineNewActivityFragment;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_my_collection_new_fragment_huati, container,false);
		return v;
	}	

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Stored before any helper that needs a Context is created below.
		context = getActivity();

		// Density and screen size are read once here from the default display.
		DisplayMetrics dm = new DisplayMetrics();      
		this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);      
		density  = dm.density; 
		deviceWidth = this.getActivity().getWindowManager().getDefaultDisplay().getWidth();    
		deviceHeight = this.getActivity().getWindowManager().getDefaultDisplay().getHeight();    

		// Shared image loader, used here only to fill the empty view's picture.
		imageManager = IdolApplication.getImageLoader();

		// A missing bundle leaves autoInit false.
		if(getArguments()!=null){
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments != null>>>>>>");
			autoInit = getArguments().getBoolean("autoInit");
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++autoInit =="+autoInit);
		}else{
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments == null>>>>>>");
		}

		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);	
		refreshImageView = (ImageView)view.findViewById(R.id.imgv_refresh);
		restHttpUtil = RestHttpUtil.getInstance(context);

		//旋转动画
		Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		// Spinner runs and the list is hidden until a handler case calls clearAnimation and makes
		// the list visible.
		refreshImageView.startAnimation(operatingAnim);
		refreshImageView.setVisibility(View.VISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);

		// Inflated with a null parent because it is attached later through setEmptyView rather
		// than added to a layout here.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error, null);
		emptyTextView = (TextView)emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView) emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout)emptyView.findViewById(R.id.ll_error);

		// The footer is inflated now but attached only once more than six rows are shown.
		footerView = LayoutInflater.from(context).inflate(R.layout.idol_list_item_more, null);
		loadMoreRelativeLayout = (RelativeLayout)footerView.findViewById(R.id.rl_load_more);
		loadMoreLinearLayout = (LinearLayout)footerView.findViewById(R.id.ll_load_more);
		loadMoreProgressBar = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
		loadMoreTextView = (TextView) footerView.findViewById(R.id.tv_load_more);
		loadMoreErrorTipLinearLayout = (LinearLayout) footerView.findViewById(R.id.ll_error_tip);
		loadMoreErrorTipTextView = (TextView) footerView.findViewById(R.id.tv_error_tip);
		// Footer starts with its progress bar hidden and a loading label.
		loadMoreProgressBar.setVisibility(View.GONE);
		loadMoreTextView.setText("正在载入...");

		// Tap on the footer's retry tip, shown after a failed or empty load-more.
		loadMoreErrorTipLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++loadMoreErrorTipLinearLayout onClick>>>>>>");
				// Acts only while the tip is showing and the loading row is hidden, so taps during
				// a running load do nothing.
				if(loadMoreLinearLayout.getVisibility() == View.INVISIBLE&&loadMoreErrorTipLinearLayout.getVisibility() == View.VISIBLE){
					loadMoreLinearLayout.setVisibility(View.VISIBLE);
					loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);

					// With a connection the guard is cleared and a new load-more starts; without
					// one the loading row stays visible for 480 ms before the network error tip
					// returns, so the tap shows a visible response.
					boolean testNet = IdolUtil.checkNet(context);
					if(testNet){
						onLoadMore = false;
						loadMoreLinearLayout.setVisibility(View.VISIBLE);
						loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
						if(onLoadMore == false){
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
							startLoadMoreMainDataTask();
						}else{
							Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
						}
					}else{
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

		// Retry from the full-screen error view: shows the spinner again and restarts the first
		// load from page one.
		errorLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				//旋转动画
				Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				LinearInterpolator lin = new LinearInterpolator();
				operatingAnim.setInterpolator(lin);
				refreshImageView.startAnimation(operatingAnim);
				refreshImageView.setVisibility(View.VISIBLE);
				pullToRefreshListView.setVisibility(View.INVISIBLE);


				boolean testNet = IdolUtil.checkNet(context);
				if(testNet){
					// Accumulated rows are dropped and page reset so the new first page is not
					// appended to stale data.
					if(userEnshrineDataArrayListTemp != null && userEnshrineDataArrayListTemp.size()>0){
						userEnshrineDataArrayListTemp.clear();
					}	
					page = 1;
					onLoadMore = false;
					currentMode = MODE_INIT_REFRESH;
					startInitMainDataTask(currentMode);
				}else{
					// Offline retry goes straight to the same network error screen through the
					// handler.
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});


		// Rows draw without dividers, and the transparent cache hint and selector avoid colored
		// flashes while scrolling or pressing.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		userEnshrineNewActivityFragmentAdapter = new UserEnshrineNewActivityFragmentHuatiAdapter(context, userEnshrineDataArrayList);
		listView.setAdapter(userEnshrineNewActivityFragmentAdapter);

		// Scroll state drives two things: the adapter's busy flag and the load-more trigger.
		listView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				// While flinging or dragging the adapter is told it is busy.
				case OnScrollListener.SCROLL_STATE_FLING:
					userEnshrineNewActivityFragmentAdapter.setBusy(true);
					break;
				// When scrolling stops the busy flag is cleared and the rows rebind. If the last
				// position is visible, a load-more starts. getCount includes the footer once it is
				// attached, so with 10 rows plus footer the trigger is position 10.
				case OnScrollListener.SCROLL_STATE_IDLE:
					userEnshrineNewActivityFragmentAdapter.setBusy(false);
					userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();
					if(view.getLastVisiblePosition() == view.getCount() - 1){ 
						if(onLoadMore == false){
							Logger.LOG(TAG, ">>>>>>++++++~onLoadMore>>>>>>");
							if(IdolUtil.checkNet(context)){
								loadMoreLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.INVISIBLE);
								startLoadMoreMainDataTask();
							}else{
								// Offline at the bottom: no request, the footer shows the network
								// error tip instead.
								onLoadMore = false;
								loadMoreLinearLayout.setVisibility(View.INVISIBLE);
								loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
								loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
							}
						}else{
							Logger.LOG(TAG, ">>>>>>++++++onLoadMore>>>>>>");
						}	
					}
					break;
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					userEnshrineNewActivityFragmentAdapter.setBusy(true);
					break;
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});


		// Pull gestures stay off until data has been shown; the success handler cases switch the
		// mode to PULL_FROM_START.
		pullToRefreshListView.setMode(Mode.DISABLED);
		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullDownToRefresh>>>>");
				boolean testNet = IdolUtil.checkNet(context);
				// Pull-down refreshes in MODE_PULL_DOWN_REFRESH, which always requests page one
				// and keeps the current rows on failure.
				if(testNet){
					onLoadMore = false;
					currentMode = MODE_PULL_DOWN_REFRESH;
					startInitMainDataTask(currentMode);
				}else{
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>>>++++++onPullUpToRefresh>>>>");
				boolean testNet = IdolUtil.checkNet(context);
				if(testNet){
					startLoadMoreMainDataTask();
				}else{
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}
		});

		pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>onLastItemVisible>>>>");
			}
		});

		pullToRefreshListView.setOnPullEventListener(new OnPullEventListener<ListView>() {
			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView, State state, Mode direction) {

			}
		});


		//注册广播接收器
		IntentFilter mainPageIntentFilter = new IntentFilter();
		// Three actions: start the first load, remove a confirmed unsaved topic, and refresh the
		// list.
		mainPageIntentFilter.addAction("user_enshrine_new_huati_init");
		mainPageIntentFilter.addAction("idol_user_main_unenshrine_confirm");
		mainPageIntentFilter.addAction("idol_main_quanzi_huati_refresh");
		mainPageReceiver = new MainPageReceiver();
		// Registered on the activity context, so it must be unregistered on the same context in
		// onDestroyView or onDestroy.
		context.registerReceiver(mainPageReceiver, mainPageIntentFilter);


		// With autoInit the cache load starts now; otherwise the init broadcast starts it.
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

	/**
	 * Usually finds the receiver already null after onDestroyView; the catch absorbs the exception
	 * that unregisterReceiver throws for a receiver that is not registered.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		try{
			if(mainPageReceiver != null){
				context.unregisterReceiver(mainPageReceiver);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Unregisters first and then nulls the field, so the later onDestroy call skips the
	 * unregister.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try{
			if(mainPageReceiver != null){
				context.unregisterReceiver(mainPageReceiver);
				mainPageReceiver = null;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Reads the saved first page and its server time off the main thread, then hands both to the
	 * handler in a bundle under INIT_CACHE_DATA_DONE.
	 */
	public void startInitcacheDataTask(){
		Logger.LOG(TAG, ">>>>>>++++++startInitcacheDataTask>>>>>>");
		Thread initcacheDataTask = new Thread(new Runnable(){

			@Override
			public void run() {

				// This local list shadows the field; the cached rows reach the UI only through the
				// message bundle, while sysTime is written straight to the field.
				ArrayList<UserEnshrineHuati> userEnshrineDataArrayListTemp = UsercollectionListSharedPreference.getInstance().getUserEnshrineHuatiList(context);
				sysTime = UsercollectionListSharedPreference.getInstance().getUserEnshrineHuatisysTime(context);
				boolean cacheDataFinish = false;
				// Only a non-empty cache counts as finished; null or empty makes the handler fall
				// back to a network load.
				if(userEnshrineDataArrayListTemp != null && userEnshrineDataArrayListTemp.size()>0){
					Logger.LOG(TAG, ">>>>>>>===userEnshrineDataArrayListTemp =="+userEnshrineDataArrayListTemp);
					cacheDataFinish = true;
				}else{
					Logger.LOG(TAG, ">>>>>>>===userEnshrineDataArrayListTemp ==null>>>>>>");
				}

				Message msg = Message.obtain();
				msg.what = INIT_CACHE_DATA_DONE;	
				Bundle b = new Bundle();// 存放数据
				b.putBoolean("cacheDataFinish", cacheDataFinish);
				// The list goes into the bundle as a parcelable list, so UserEnshrineHuati must
				// stay Parcelable.
				b.putParcelableArrayList("userEnshrineDataArrayListTemp", userEnshrineDataArrayListTemp);
				msg.setData(b);
				handler.sendMessage(msg);
			}
		});
		initcacheDataTask.start();
	}

	/**
	 * startInitMainDataTask(初始化数据)
	 */
	public void startInitMainDataTask(int mode){	
		Logger.LOG(TAG, ">>>>++++++startInitMainDataTask>>>>>>>>>>>>>");
		InitMainDataTask initMainDataTask = new InitMainDataTask(mode);
		initMainDataTask.start();
	}

	/**
	 * startLoadMoreMainDataTask(上拉加载更多数据)
	 */
	public void startLoadMoreMainDataTask(){	
		Logger.LOG(TAG, ">>>>++++++startLoadMoreMainDataTask>>>>>>>>>>>>>");
		onLoadMore = true;
		LoadMoreMainDataTask loadMoreMainDataTask = new LoadMoreMainDataTask();
		loadMoreMainDataTask.start();
	}

	/**
	 * startInitUserEnshrineRemoveDataTask(移除收藏数据)
	 */
	public void startInitUserEnshrineRemoveDataTask(String objid){	
		Logger.LOG(TAG, ">>>>>>++++++startInitUserEnshrineRemoveDataTask>>>>>>>>>>>>>");
		InitUserEnshrineRemoveDataTask initUserEnshrineRemoveDataTask = new InitUserEnshrineRemoveDataTask(objid);
		initUserEnshrineRemoveDataTask.start();
	}

	/**
	 * 初始化数据
	 */
	class InitMainDataTask extends Thread{
		private int mode;
		public int getMode() {
			return mode;
		}
		public void setMode(int mode) {
			this.mode = mode;
		}
		public InitMainDataTask(int mode) {
			super();
			this.mode = mode;
		}

		@Override
		public void run() {
			super.run();
			// Channel id, IMEI and MAC are read only for logging; the request does not take them.
			String channelId =  IdolUtil.getChanelId(context.getApplicationContext());
			String imei =  IdolUtil.getIMEI(context.getApplicationContext());
			String mac =  IdolUtil.getMac(context.getApplicationContext());

			Logger.LOG(TAG, ">>>>>++++++channelId =="+channelId);
			Logger.LOG(TAG, ">>>>>++++++imei =="+imei);
			Logger.LOG(TAG, ">>>>>++++++mac =="+mac);

			// Pull-down always asks for page 1. The first load asks for the current page, which
			// every caller sets to 1 first. Example: after two load-mores page is 3, and a
			// pull-down still sends 1.
			UserEnshrineListHuatiRequest userEnshrineListHuatiRequest = new UserEnshrineListHuatiRequest.Builder(4,1, mode == MODE_PULL_DOWN_REFRESH ? 1 : page, count).create();
			restHttpUtil.request(userEnshrineListHuatiRequest, new ResponseListener<UserEnshrineListHuatiResponse>(){

				@Override
				public void onComplete(UserEnshrineListHuatiResponse response) {
					// A null response is treated as no result for the current mode.
					if(response != null){
						UserEnshrineHuati[] userEnshrineDataItemList = response.list;	
						sysTime = response.sys_time;
						// Collects just this response's rows, which alone are written to the
						// cache.
						ArrayList<UserEnshrineHuati> userEnshrineDataArrayListTemp = new ArrayList<UserEnshrineHuati>();
						if(userEnshrineDataItemList != null&&userEnshrineDataItemList.length>0){
							// A non-empty pull-down result replaces everything loaded so far, so
							// page returns to 1 and the accumulator is emptied before appending.
							// An empty pull-down result leaves the old rows in place.
							if(mode == MODE_PULL_DOWN_REFRESH){
								page = 1;
								UserEnshrineNewActivityFragmentHuati.this.userEnshrineDataArrayListTemp.clear();
							}
							// Each row gets a pair of item types: one on its message and one on
							// the row itself. The logs call the video branch the video structure
							// and the other branch the topic structure.
							for(int i=0;i<userEnshrineDataItemList.length;i++){
								Logger.LOG(TAG, ">>>>>>++++++userEnshrineDataItem =="+userEnshrineDataItemList[i]);		
								QuanziHuatiMessage quanziHuatiMessage = userEnshrineDataItemList[i].getMessage();
								String _id = quanziHuatiMessage.get_id();
								String publicTime = quanziHuatiMessage.getPublic_time();
								String text = quanziHuatiMessage.getText();
								String title = quanziHuatiMessage.getTitle();
								String userId = quanziHuatiMessage.getUserid();
								int commentNum = quanziHuatiMessage.getComment_num();
								UserInfo author = quanziHuatiMessage.getUserinfo();
								ImgItemwithId[] images = quanziHuatiMessage.getImages();
								int istop= quanziHuatiMessage.getIstop();
								QuanziNew quanziNew= quanziHuatiMessage.getQuanzi();
								String videoid= quanziHuatiMessage.getVideoid();
								StarPlanVideoDetailResponse video= quanziHuatiMessage.getVideo();
								Logger.LOG(TAG, ">>>>>>++++++_id =="+_id);				
								Logger.LOG(TAG, ">>>>>>++++++public_time =="+publicTime);			
								Logger.LOG(TAG, ">>>>>>++++++text =="+text);
								Logger.LOG(TAG, ">>>>>>++++++title =="+title);
								Logger.LOG(TAG, ">>>>>>++++++userid =="+userId);
								Logger.LOG(TAG, ">>>>>>++++++commentNum =="+commentNum);
								Logger.LOG(TAG, ">>>>>>++++++author =="+author);
								Logger.LOG(TAG, ">>>>>>++++++images =="+images);
								Logger.LOG(TAG, ">>>>>>++++++istop =="+istop);
								Logger.LOG(TAG, ">>>>>>++++++quanziNew =="+quanziNew);
								Logger.LOG(TAG, ">>>>>>++++++videoid =="+videoid);
								Logger.LOG(TAG, ">>>>>>++++++video =="+video);
								int totalimageNum = 0;
								if(images != null){
									Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
									totalimageNum = images.length;
									Logger.LOG(TAG, ">>>>>>++++++totalimageNum =="+totalimageNum);
								}else{
									Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
								}
								// A video counts only when its id is non-null, non-empty and not
								// the literal text "null" (case-insensitive); such rows get the
								// pair 7/4 whatever their image count.
								if(video != null&&video.get_id() != null&&!video.get_id().equalsIgnoreCase("")&&!video.get_id().equalsIgnoreCase("null")){
									Logger.LOG(TAG, ">>>>>>++++++video - 视频类型结构>>>>>>");
									userEnshrineDataItemList[i].getMessage().setItemType(7);	
									userEnshrineDataItemList[i].setItemType(4);
								}else{
									Logger.LOG(TAG, ">>>>>>++++++video - 话题类型结构>>>>>>");
									// Non-video rows are typed by image count: 0 gives 6/3, 1
									// gives 5/2, 2 gives 4/1, and 3 or more gives 3/0. Example: a
									// post with 5 images gets 3 on its message and 0 on the row.
									if(totalimageNum == 0){
										Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_no_photo>>>>>>");
										userEnshrineDataItemList[i].getMessage().setItemType(6);	
										userEnshrineDataItemList[i].setItemType(3);

									}else if(totalimageNum == 1){
										Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_single_photo>>>>>>");
										userEnshrineDataItemList[i].getMessage().setItemType(5);	
										userEnshrineDataItemList[i].setItemType(2);

									}else if(totalimageNum == 2){
										Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_double_photo>>>>>>");
										userEnshrineDataItemList[i].getMessage().setItemType(4);	
										userEnshrineDataItemList[i].setItemType(1);
									}else if(totalimageNum > 2){
										Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_multi_photo>>>>>>");
										userEnshrineDataItemList[i].getMessage().setItemType(3);	
										userEnshrineDataItemList[i].setItemType(0);
									}else{
										Logger.LOG(TAG, ">>>>>>++++++totalimageNum == error>>>>>>");
									}
								}	
								// The row goes into the cache list and into the shared accumulator
								// that the handler copies into the adapter.
								userEnshrineDataArrayListTemp.add(userEnshrineDataItemList[i]);
								UserEnshrineNewActivityFragmentHuati.this.userEnshrineDataArrayListTemp.add(userEnshrineDataItemList[i]);
							}

							// The cache is overwritten with this page only, together with the new
							// server time, before the UI is told.
							UsercollectionListSharedPreference.getInstance().setUserEnshrineHuatiList(context, userEnshrineDataArrayListTemp);
							UsercollectionListSharedPreference.getInstance().setUserEnshrineHuatisysTime(context, sysTime);
							handler.sendEmptyMessage(INIT_ENSHRINE_LIST_DATA_DONE);
						}else{
							// An empty result also overwrites the cache with an empty list, so the
							// next cache load falls through to the network.
							UsercollectionListSharedPreference.getInstance().setUserEnshrineHuatiList(context, userEnshrineDataArrayListTemp);
							UsercollectionListSharedPreference.getInstance().setUserEnshrineHuatisysTime(context, sysTime);
							switch(mode){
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
						switch(mode){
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
					Logger.LOG(TAG, ">>>>>>RestException =="+e.toString());
					int httpStatusCode = e.getCode();
					switch (httpStatusCode) {
					case 10098:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
						switch(mode){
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
						switch(mode){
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
					case 10099:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
						switch(mode){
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
					case 10094:
						Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
						switch(mode){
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
					case 10097:
						Logger.LOG(TAG, ">>>>++++++onRestException 网络错误>>>>");
						switch(mode){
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
						// Logged as a failed login; it is shown the same way as an empty result.
						handler.sendEmptyMessage(mode == MODE_INIT_REFRESH ? INIT_NO_RESULT : PULL_TO_REFRESH_NO_RESULT);
						break;
					case 10115:
						Logger.LOG(TAG, ">>>>++++++onRestException 用户没有登陆>>>>");
						// Logged as a user who is not logged in; USER_UN_LOGIN is posted first,
						// but the handler does nothing with it, so the no-result message is what
						// changes the screen.
						handler.sendEmptyMessage(USER_UN_LOGIN);
						handler.sendEmptyMessage(mode == MODE_INIT_REFRESH ? INIT_NO_RESULT : PULL_TO_REFRESH_NO_RESULT);
						break;
					default:
						switch(mode){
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
	 * 上滑加载更多数据
	 */
	class LoadMoreMainDataTask extends Thread{
		public LoadMoreMainDataTask(){
		}
		@Override
		public void run() {
			super.run();
			String channelId =  IdolUtil.getChanelId(context.getApplicationContext());
			String imei =  IdolUtil.getIMEI(context.getApplicationContext());
			String mac =  IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId =="+channelId);
			Logger.LOG(TAG, ">>>>>++++++imei =="+imei);
			Logger.LOG(TAG, ">>>>>++++++mac =="+mac);
			// page is raised before the request; each load-more failure case in the handler lowers
			// it again.
			page += 1;
			UserEnshrineListHuatiRequest userEnshrineListHuatiRequest = new UserEnshrineListHuatiRequest.Builder(4, 1, page, count).create();
			restHttpUtil.request(userEnshrineListHuatiRequest, new ResponseListener<UserEnshrineListHuatiResponse>(){
				@Override
				public void onComplete(UserEnshrineListHuatiResponse response) {
					if(response != null){
						UserEnshrineHuati[] userEnshrineDataItemList = response.list;
						// Rows are typed with the same rules as the first load.
						if(userEnshrineDataItemList != null&&userEnshrineDataItemList.length>0){
							for(int i=0;i<userEnshrineDataItemList.length;i++){
								Logger.LOG(TAG, ">>>>>>++++++userEnshrineDataItem =="+userEnshrineDataItemList[i]);		
								QuanziHuatiMessage quanziHuatiMessage = userEnshrineDataItemList[i].getMessage();
								String _id = quanziHuatiMessage.get_id();
								String publicTime = quanziHuatiMessage.getPublic_time();
								String text = quanziHuatiMessage.getText();
								String title = quanziHuatiMessage.getTitle();
								String userId = quanziHuatiMessage.getUserid();
								int commentNum = quanziHuatiMessage.getComment_num();
								UserInfo author = quanziHuatiMessage.getUserinfo();
								ImgItemwithId[] images = quanziHuatiMessage.getImages();
								int istop= quanziHuatiMessage.getIstop();
								QuanziNew quanziNew= quanziHuatiMessage.getQuanzi();
								String videoid= quanziHuatiMessage.getVideoid();
								StarPlanVideoDetailResponse video= quanziHuatiMessage.getVideo();
								Logger.LOG(TAG, ">>>>>>++++++_id =="+_id);				
								Logger.LOG(TAG, ">>>>>>++++++public_time =="+publicTime);			
								Logger.LOG(TAG, ">>>>>>++++++text =="+text);
								Logger.LOG(TAG, ">>>>>>++++++title =="+title);
								Logger.LOG(TAG, ">>>>>>++++++userid =="+userId);
								Logger.LOG(TAG, ">>>>>>++++++commentNum =="+commentNum);
								Logger.LOG(TAG, ">>>>>>++++++author =="+author);
								Logger.LOG(TAG, ">>>>>>++++++images =="+images);
								Logger.LOG(TAG, ">>>>>>++++++istop =="+istop);
								Logger.LOG(TAG, ">>>>>>++++++quanziNew =="+quanziNew);
								Logger.LOG(TAG, ">>>>>>++++++videoid =="+videoid);
								Logger.LOG(TAG, ">>>>>>++++++video =="+video);
								int totalimageNum = 0;
								if(images != null){
									Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
									totalimageNum = images.length;
									Logger.LOG(TAG, ">>>>>>++++++totalimageNum =="+totalimageNum);
								}else{
									Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
								}
								if(video != null&&video.get_id() != null&&!video.get_id().equalsIgnoreCase("")&&!video.get_id().equalsIgnoreCase("null")){
									Logger.LOG(TAG, ">>>>>>++++++video - 视频类型结构>>>>>>");
									userEnshrineDataItemList[i].getMessage().setItemType(7);	
									userEnshrineDataItemList[i].setItemType(4);
								}else{
									Logger.LOG(TAG, ">>>>>>++++++video - 话题类型结构>>>>>>");
									if(totalimageNum == 0){
										Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_no_photo>>>>>>");
										userEnshrineDataItemList[i].getMessage().setItemType(6);	
										userEnshrineDataItemList[i].setItemType(3);

									}else if(totalimageNum == 1){
										Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_single_photo>>>>>>");
										userEnshrineDataItemList[i].getMessage().setItemType(5);	
										userEnshrineDataItemList[i].setItemType(2);

									}else if(totalimageNum == 2){
										Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_double_photo>>>>>>");
										userEnshrineDataItemList[i].getMessage().setItemType(4);	
										userEnshrineDataItemList[i].setItemType(1);
									}else if(totalimageNum > 2){
										Logger.LOG(TAG, ">>>>>>++++++type_quanzi_huati_multi_photo>>>>>>");
										userEnshrineDataItemList[i].getMessage().setItemType(3);	
										userEnshrineDataItemList[i].setItemType(0);
									}else{
										Logger.LOG(TAG, ">>>>>>++++++totalimageNum == error>>>>>>");
									}	
								}
								// Only the accumulator grows; the cache keeps just the first page.
								UserEnshrineNewActivityFragmentHuati.this.userEnshrineDataArrayListTemp.add(userEnshrineDataItemList[i]);
							}
							// An empty or null page counts as no result, which rolls page back and
							// shows the tap-to-load tip.
							handler.sendEmptyMessage(LOAD_MORE_ENSHRINE_LIST_DATA_DONE);
						}else{
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					}else{
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>RestException =="+e.toString());
					int httpStatusCode = e.getCode();
					switch (httpStatusCode) {
					case 10098:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;
					case 10096:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器错误>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						break;
					case 10099:
						Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
						handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
						break;
					case 10094:
						Logger.LOG(TAG, ">>>>++++++onRestException 网络不可用>>>>");
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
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
					default:
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						break;
					}
				}
			});
		}

	}

	/**
	 * 移除收藏数据
	 */
	class InitUserEnshrineRemoveDataTask extends Thread{
		private String objid;
		public String getObjid() {
			return objid;
		}
		public void setObjid(String objid) {
			this.objid = objid;
		}
		public InitUserEnshrineRemoveDataTask(String objid){
			this.objid = objid;
		}
		@Override
		public void run() {
			super.run();
			String channelId =  IdolUtil.getChanelId(context.getApplicationContext());
			String imei =  IdolUtil.getIMEI(context.getApplicationContext());
			String mac =  IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId =="+channelId);
			Logger.LOG(TAG, ">>>>>imei =="+imei);
			Logger.LOG(TAG, ">>>>>mac =="+mac);
			Logger.LOG(TAG, ">>>>>objid =="+objid);
			UserEnshrineRemoveRequest userEnshrineRemoveRequest = new UserEnshrineRemoveRequest.Builder(objid).create();
			restHttpUtil.request(userEnshrineRemoveRequest, new ResponseListener<UserEnshrineRemoveResponse>(){
				@Override
				public void onComplete(UserEnshrineRemoveResponse response) {
					// Success needs a non-null response whose ok field equals "1", ignoring case;
					// anything else posts the failure code.
					if(response != null&&response.ok != null&&response.ok.equalsIgnoreCase("1")){
						Logger.LOG(TAG, ">>>>>>UserEnshrineRemoveResponse != null");
						handler.sendEmptyMessage(INIT_ENSHRINE_REMOVE_DONE);
					}else{
						Logger.LOG(TAG, ">>>>>>UserEnshrineRemoveResponse == null");
						handler.sendEmptyMessage(INIT_ENSHRINE_REMOVE_FAIL);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>onRestException =="+e.toString());
					// Any transport error is reported as a failed removal.
					handler.sendEmptyMessage(INIT_ENSHRINE_REMOVE_FAIL);
				}
			});

		}

	}



	/**
	 * Forwards each message to doHandlerStuff on the fragment it was constructed with.
	 */
	private  static class myHandler extends WeakReferenceHandler<UserEnshrineNewActivityFragmentHuati> { 
		public myHandler(UserEnshrineNewActivityFragmentHuati fragment) {
			super(fragment);
		}	
		@Override 
		public void handleMessage(UserEnshrineNewActivityFragmentHuati fragment, Message msg) {
			fragment.doHandlerStuff(msg);
		}		
	}

	/**
	 * Every list and view change for the results posted by the threads and the receiver happens
	 * here, keyed on msg.what. Each outcome clears onLoadMore except INIT_ENSHRINE_LIST_DATA_DONE
	 * with an empty accumulator, which goes through INIT_NO_RESULT instead.
	 */
	public void doHandlerStuff(Message msg){
		switch (msg.what) {		
		// Shows the cached rows. If the cache was empty, loading falls through to a first network
		// load, or to the network error screen when offline.
		case INIT_CACHE_DATA_DONE: {
			Logger.LOG(TAG, ">>>>>>++++++初始化缓存数据完成>>>>>>");
			Bundle bundle= msg.getData();
			boolean cacheDataFinish =  bundle.getBoolean("cacheDataFinish");			
			ArrayList<UserEnshrineHuati> userEnshrineDataArrayListTemp = bundle.getParcelableArrayList("userEnshrineDataArrayListTemp");		
			if(cacheDataFinish){	
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
				// The adapter's list is rebuilt from the bundle's rows; the accumulator field
				// stays as it was until a network load fills it.
				if(userEnshrineDataArrayList != null&&userEnshrineDataArrayList.size()>0){
					userEnshrineDataArrayList.clear();
				}
				for(int i=0;i<userEnshrineDataArrayListTemp.size();i++){
					userEnshrineDataArrayList.add(userEnshrineDataArrayListTemp.get(i));
				}
				// The footer appears only above six rows. Example: 7 rows add it once; 6 or fewer
				// remove it, and removing a footer that was never added is harmless for ListView.
				if(userEnshrineDataArrayList != null&&userEnshrineDataArrayList.size()>6){
					if(containFooterView == false){
						listView.addFooterView(footerView);
						containFooterView = true;
					}
				}else{
					listView.removeFooterView(footerView);
					containFooterView = false;
				}
				// The footer flag is passed before notifyDataSetChanged so the adapter counts rows
				// with the footer already known.
				userEnshrineNewActivityFragmentAdapter.setSysTime(sysTime);
				userEnshrineNewActivityFragmentAdapter.setContainFooterView(containFooterView);
				userEnshrineNewActivityFragmentAdapter.setEnshrineItemList(userEnshrineDataArrayList);
				userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();

				// The spinner stops and the list shows; onRefreshComplete ends any pull still in
				// progress.
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				pullToRefreshListView.setVisibility(View.VISIBLE);
				pullToRefreshListView.onRefreshComplete();

				// Online, pulling is enabled and the list scrolls to the top. After 100 ms the
				// list is asked to enter its refreshing state, so the cached rows appear first.
				if(IdolUtil.checkNet(context)){
					pullToRefreshListView.setMode(Mode.PULL_FROM_START);
					listView.setSelection(0);
					handler.postDelayed(new Runnable() {  
						@Override
						public void run() {  
							pullToRefreshListView.setRefreshing(false);
						}
					}, 100); 
				}
			}else{
				// Cache missing or empty: the first network load starts from page one, or the
				// network error screen shows when offline.
				Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");	
				boolean testNet = IdolUtil.checkNet(context);
				if(testNet){
					if(userEnshrineDataArrayListTemp !=null&&userEnshrineDataArrayListTemp.size()>0){
						userEnshrineDataArrayListTemp.clear();
					}
					page = 1;
					currentMode = MODE_INIT_REFRESH;
					startInitMainDataTask(currentMode);
				}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
			onLoadMore = false;
			break;
		}
		// Reached after a first load or pull-down succeeds, and after the receiver removes a row
		// locally; in every case the display is rebuilt from the accumulator.
		case INIT_ENSHRINE_LIST_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++初始化数据完成>>>>");
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
			// An accumulator left empty, for example after the last saved topic is removed,
			// switches to the empty screen through INIT_NO_RESULT.
			if(userEnshrineDataArrayListTemp != null&&userEnshrineDataArrayListTemp.size()>0){
				if(userEnshrineDataArrayList != null&&userEnshrineDataArrayList.size()>0){
					userEnshrineDataArrayList.clear();
				}
				for(int i=0;i<userEnshrineDataArrayListTemp.size();i++){
					userEnshrineDataArrayList.add(userEnshrineDataArrayListTemp.get(i));
				}
				if(userEnshrineDataArrayList != null&&userEnshrineDataArrayList.size()>6){
					if(containFooterView == false){
						listView.addFooterView(footerView);
						containFooterView = true;
					}
				}else{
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

			}else{
				handler.sendEmptyMessage(INIT_NO_RESULT);
			}
			break;
		// Removal outcomes are only logged; the local list was already changed by the receiver, so
		// a failed removal is not rolled back here.
		case INIT_ENSHRINE_REMOVE_DONE:
			Logger.LOG(TAG, ">>>>++++++取消收藏完成>>>>");
			break;
		case INIT_ENSHRINE_REMOVE_FAIL:
			Logger.LOG(TAG, ">>>>++++++取消收藏失败>>>>");
			break;
		// The whole display is recopied from the accumulator rather than just the new page being
		// appended. The footer decision is not made again here, because a load-more only happens
		// once the footer is already attached.
		case LOAD_MORE_ENSHRINE_LIST_DATA_DONE:
			Logger.LOG(TAG, ">>>>++++++加载更多视频数据完成>>>>");			
			if(userEnshrineDataArrayList != null&&userEnshrineDataArrayList.size()>0){
				userEnshrineDataArrayList.clear();
			}
			for(int i=0;i<userEnshrineDataArrayListTemp.size();i++){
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
		// First load found nothing: pull is disabled, both lists are emptied, and the error layout
		// becomes the empty view with the no-collection image and text; tapping it retries the
		// first load.
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode(Mode.DISABLED);
			if(userEnshrineDataArrayListTemp != null&&userEnshrineDataArrayListTemp.size()!=0){				
				userEnshrineDataArrayListTemp.clear();
			}
			if(userEnshrineDataArrayList != null&&userEnshrineDataArrayList.size()!=0){		
				userEnshrineDataArrayList.clear();
			}
			userEnshrineNewActivityFragmentAdapter.setSysTime(sysTime);
			userEnshrineNewActivityFragmentAdapter.setContainFooterView(containFooterView);
			userEnshrineNewActivityFragmentAdapter.setEnshrineItemList(userEnshrineDataArrayList);
			userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();
			// setEmptyView is what makes the error layout replace the list now that the adapter
			// has no rows.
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
		// Same empty screen as the no-result case, but with the network error image and message.
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
			pullToRefreshListView.setMode(Mode.DISABLED);
			if(userEnshrineDataArrayListTemp != null&&userEnshrineDataArrayListTemp.size()!=0){				
				userEnshrineDataArrayListTemp.clear();
			}
			if(userEnshrineDataArrayList != null&&userEnshrineDataArrayList.size()!=0){		
				userEnshrineDataArrayList.clear();
			}
			userEnshrineNewActivityFragmentAdapter.setSysTime(sysTime);
			userEnshrineNewActivityFragmentAdapter.setContainFooterView(containFooterView);
			userEnshrineNewActivityFragmentAdapter.setEnshrineItemList(userEnshrineDataArrayList);
			userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();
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
		// Same empty screen again, with the timeout text that invites a retry.
		case INIT_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
			pullToRefreshListView.setMode(Mode.DISABLED);
			if(userEnshrineDataArrayListTemp != null&&userEnshrineDataArrayListTemp.size()!=0){				
				userEnshrineDataArrayListTemp.clear();
			}
			if(userEnshrineDataArrayList != null&&userEnshrineDataArrayList.size()!=0){		
				userEnshrineDataArrayList.clear();
			}
			userEnshrineNewActivityFragmentAdapter.setSysTime(sysTime);
			userEnshrineNewActivityFragmentAdapter.setContainFooterView(containFooterView);
			userEnshrineNewActivityFragmentAdapter.setEnshrineItemList(userEnshrineDataArrayList);
			userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);			
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
			userEnshrineNewActivityFragmentAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();	
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);	
			onLoadMore = false;
			break;
		// Pull-down failures keep the rows already shown; they only end the refresh, with a toast
		// for network and timeout errors.
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();	
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));		
			onLoadMore = false;
			break;
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			break;
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));	
			onLoadMore = false;
			break;
		// A failed or empty load-more rolls page back by one, so a retry asks for the same page
		// again, and the footer switches to the tap-to-load tip.
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			page = page -1;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			break;
		// Like the no-result case, plus a timeout toast.
		case LOAD_MORE_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));	
			onLoadMore = false;
			page = page -1;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_click_to_load_more_data));
			break;
		// Like the no-result case, but the tip text names the network error.
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			onLoadMore = false;
			page = page -1;
			loadMoreLinearLayout.setVisibility(View.INVISIBLE);
			loadMoreErrorTipLinearLayout.setVisibility(View.VISIBLE);
			loadMoreErrorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			break;
		// No view change; the no-result message posted right after it does the visible work.
		case USER_UN_LOGIN:
			break;
		default:
			break;
		}

	}

	/**
	 * Handles the three actions registered in onViewCreated; it is an inner class, so it reads and
	 * writes the fragment's fields directly.
	 */
	class MainPageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Starts the cache load once per fragment instance, whatever number of init broadcasts
			// arrive.
			if (intent.getAction().equals("user_enshrine_new_huati_init")) {
				Logger.LOG(TAG, ">>>>>>>++++++++MainPageReceiver - user_enshrine_new_huati_init>>>>>>>");
				if(hasInit == false){
					hasInit = true;
					startInitcacheDataTask();
				}
			}else if (intent.getAction().equals("idol_user_main_unenshrine_confirm")) {
				Logger.LOG(TAG, ">>>>>>>++++++++MainPageReceiver - idol_user_main_unenshrine_confirm>>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if(bundleExtra != null){
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
					int type = bundleExtra.getInt("type");			
					String _id = bundleExtra.getString("_id");
					Logger.LOG(TAG, ">>>>>>++++++type =="+type);	
					Logger.LOG(TAG, ">>>>>>++++++_id =="+_id);	
					// 3: 话题类型
					if(type==3){
						Logger.LOG(TAG, ">>>>>>++++++type == MyCollectionDeleteNewDialog.TYPE_HUATI ==");
						// The server request is sent first and not awaited; the row is removed
						// locally at once.
						startInitUserEnshrineRemoveDataTask(_id);
						// Only the first row whose message id matches _id (ignoring case) is
						// removed; rows with null, empty or literal "null" ids are skipped.
						if(userEnshrineDataArrayListTemp != null&&userEnshrineDataArrayListTemp.size()>0){
							for(int i=0;i<userEnshrineDataArrayListTemp.size();i++){
								UserEnshrineHuati userEnshrineHuati = userEnshrineDataArrayListTemp.get(i);
								if(userEnshrineHuati != null&&userEnshrineHuati.getMessage() != null&&userEnshrineHuati.getMessage().get_id() != null&&!userEnshrineHuati.getMessage().get_id().equalsIgnoreCase("")&&!userEnshrineHuati.getMessage().get_id().equalsIgnoreCase("null")){
									if(userEnshrineHuati.getMessage().get_id().equalsIgnoreCase(_id)){
										Logger.LOG(TAG, ">>>>>>++++++++++++userEnshrineHuati Message=="+userEnshrineHuati);
										userEnshrineDataArrayListTemp.remove(i);
										break;
									}
								}
							}
						}
						// Rebuilds the display from the accumulator; if it is now empty, the empty
						// screen appears.
						handler.sendEmptyMessage(INIT_ENSHRINE_LIST_DATA_DONE);
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
				}
			}else if (intent.getAction().equals("idol_main_quanzi_huati_refresh")) {
				Logger.LOG(TAG, ">>>>>>++++++IDOL_MAIN_QUANZI_HUATI_REFRESH>>>>>>");
				boolean testNet = IdolUtil.checkNet(IdolApplication.getContext());
				if(testNet){
					if(userEnshrineDataArrayListTemp != null&&userEnshrineDataArrayListTemp.size()>0){
						userEnshrineDataArrayListTemp.clear();
					}
					page = 1;
					onLoadMore = false;
					currentMode = MODE_PULL_DOWN_REFRESH;
					startInitMainDataTask(currentMode);
				}
			}			
		}
	}






}
