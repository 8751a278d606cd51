/*
 * Shows a pull-to-refresh list of live items for one starid. It shows rows from a per-starid
 * preference cache first, then replaces them with rows from the server. Three worker paths do the
 * slow work: the cache read, the first-page request and the next-page request. They write shared
 * fields (the temp list, sysTime, allcount, page) and post message codes to handler.
 * doHandlerStuff turns each code into view changes: it refills the adapter's list, picks the pull
 * mode, and shows the empty view or a toast. The from argument chooses between the live-list and
 * fanclub-list requests, and a broadcast can start the first load once per instance.
 */
package com.ixrivex.android.activity.main.livelist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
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
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.GetIdolLiveFanclubListRequest;
import com.ixrivex.android.apis.GetIdolLiveFanclubListResponse;
import com.ixrivex.android.apis.GetIdolLiveListRequest;
import com.ixrivex.android.apis.GetIdolLiveListResponse;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainIdolLiveListParamSharedPreference;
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
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Setup happens in onViewCreated and teardown in onDestroy. The other lifecycle overrides only
 * call super or log.
 */
public class MainIdolLiveList extends BaseFragment{
	
	private static final String TAG = "MainIdolLiveList";                         	
	
	/**
	 * Set to true the first time the init broadcast is handled, so later broadcasts to this
	 * instance do nothing. Nothing resets it.
	 */
	private boolean onInitData = false;
	
	/**
	 * The application context, set in onViewCreated. It is used for preferences, resources,
	 * network checks and the receiver, so onDestroy depends on it having been set.
	 */
	private Context context;
	private RestHttpUtil restHttpUtil;
	private ImageManager imageManager;
	
	private MainPageReceiver mainPageReceiver;
	
	private float density;
	
	private int deviceWidth;
	private int deviceHeight;
	
	/**
	 * Passed to InitIdolLiveDataListTask to choose which failure message it posts. The init mode
	 * leads to the full-screen empty view; the pull-down mode leads to a toast, or only ends the
	 * refresh.
	 */
	private static final int MODE_INIT_REFRESH = 0x0000000A; 
	private static final int MODE_PULL_DOWN_REFRESH = 0x0000000B; 
	/**
	 * Starts as the init mode. A pull-down sets the pull-down mode and the error-area tap sets the
	 * init mode again. The receiver and the cache-miss path pass whatever value it holds at that
	 * moment.
	 */
	private int currentMode = MODE_INIT_REFRESH;
	
	/**
	 * Chooses the request: 100747 sends GetIdolLiveListRequest, 100741 sends
	 * GetIdolLiveFanclubListRequest, and any other value only logs. When arguments exist, it is
	 * overwritten by their "from" int, which Bundle.getInt returns as 0 if the key is absent.
	 */
	private int from = 100747;
	/**
	 * Key for both the cache entries and the requests. It stays 0 unless the arguments supply it.
	 */
	private int starid;
	
	private ImageView emptyImageView;
	private TextView emptyTextView;
	private View emptyView;
	private LinearLayout errorLinearLayout;
	
	/**
	 * Both fields are written by the request callbacks before they post a message. doHandlerStuff
	 * reads sysTime when it hands the list to the adapter.
	 */
	private int idolLiveListAllcount;
	private String sysTime;
	/**
	 * The same list object the adapter was constructed with. Handler cases clear and refill this
	 * object instead of replacing it, then pass it to the adapter again through
	 * setIdolLiveArrayList.
	 */
	private ArrayList<IdolLive> idolLiveItemArrayList = new ArrayList<IdolLive>();
	/**
	 * Filled by the network tasks. The init task clears it and adds the first page; the load-more
	 * task appends the next page without clearing. The success cases in doHandlerStuff then copy
	 * all of it into idolLiveItemArrayList.
	 */
	private ArrayList<IdolLive> idolLiveItemTempArrayList = new ArrayList<IdolLive>();
	
	private MainIdolLiveListAdapter mainIdolLiveListAdapter;
	private PullToRefreshListView pullToRefreshListView;
	private ImageView refreshImageView;
	private ListView listView;
		
	/**
	 * page is the 1-based page number sent with each request, and count is the page size of 10.
	 * page is set to 1 before a pull-down or error-tap reload, raised by one in the load-more
	 * task, and lowered again by the load-more failure messages.
	 */
	private int page = 1;
	private int count = 10;
	
	/**
	 * Message codes that the worker threads and listeners post to handler. Each one is handled by
	 * a case in doHandlerStuff.
	 */
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_NO_RESULT = 1077;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_NO_RESULT = 1008;
	private static final int INIT_TIMEOUT_ERROR = 1089;
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int USER_UN_LOGIN = 17441;
	private static final int INIT_CACHE_DATA_DONE = 17040;
	private static final int INIT_IDOL_LIVE_DATA_LIST_DONE = 17041;
	private static final int LOAD_MORE_IDOL_LIVE_DATA_LIST_DONE = 17044;
	
	/**
	 * Carries every worker result back to this fragment through myHandler. The delayed
	 * setRefreshing Runnables in the cache paths are also posted on it.
	 */
	myHandler handler = new myHandler(MainIdolLiveList.this);

	/**
	 * Applies one result code to the views. The three success cases clear and refill
	 * idolLiveItemArrayList, give it and sysTime to the adapter, stop and hide the spinning image,
	 * show the list and end any refresh. The init failures install emptyView with an image and
	 * text. Pull-down and load-more failures end the refresh and may toast, and the load-more ones
	 * also move page back.
	 */
	public void doHandlerStuff(Message msg){
		switch (msg.what) {				
		case INIT_CACHE_DATA_DONE:
			Logger.LOG(TAG, ">>>>>>++++++++初始化缓存数据完成>>>>");
			Bundle bundleExtra = msg.getData();
			if (null != bundleExtra) {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
				boolean cacheDataFinish = bundleExtra.getBoolean("cacheDataFinish");
				// This local list hides the field of the same name, which is why the lines below
				// use this. whenever they mean the field.
				ArrayList<IdolLive> idolLiveItemArrayList = bundleExtra.getParcelableArrayList("idolLiveItemArrayList");
				
				String sysTime = bundleExtra.getString("sysTime");
				int allcount = bundleExtra.getInt("allcount");
				Logger.LOG(TAG, ">>>>>>++++++cacheDataFinish =="+cacheDataFinish);
				Logger.LOG(TAG, ">>>>>>++++++idolLiveItemArrayList =="+idolLiveItemArrayList);
				Logger.LOG(TAG, ">>>>>>++++++sysTime =="+sysTime);
				Logger.LOG(TAG, ">>>>>>++++++allcount =="+allcount);
				// cacheDataFinish is true only when the cache task found a non-null, non-empty
				// cached list for this starid.
				if(cacheDataFinish){
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
					//首先查看缓存，有就先使用缓存数据这样会快
					if (null != this.idolLiveItemArrayList && this.idolLiveItemArrayList.size() > 0) {
						this.idolLiveItemArrayList.clear();
					}
					
					// Copies the cached rows into the field list one by one, so the adapter keeps
					// the same list object it was built with.
					if (null != idolLiveItemArrayList && idolLiveItemArrayList.size() > 0) {
						for (int i = 0; i < idolLiveItemArrayList.size(); i++) {
							this.idolLiveItemArrayList.add(idolLiveItemArrayList.get(i));
						}
					}
					


					// Fewer than six items allows only pull-down, which turns off pull-up loading;
					// six or more allows both ends. For example, a cached list of 4 gives
					// PULL_FROM_START, while one of 10 gives BOTH.
					if (null != idolLiveItemArrayList && idolLiveItemArrayList.size() < 6) {
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					} else {
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
					}
					
					mainIdolLiveListAdapter.setSysTime(sysTime);
					mainIdolLiveListAdapter.setIdolLiveArrayList(this.idolLiveItemArrayList);
					mainIdolLiveListAdapter.notifyDataSetChanged();
					
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					pullToRefreshListView.onRefreshComplete();
					
					// With a network, the list keeps the cached rows, scrolls to the top and is
					// limited to pull-down, overriding the mode just chosen. 100 ms later it is
					// put into its refreshing state. Without a network, the cached rows and the
					// chosen mode stay as they are.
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
					
				}else{
					Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
					//如果没有就使用网络请求
					if (IdolUtil.checkNet(context)) {
						// On a cache miss, a first-page request is made in the current mode. That
						// is the init mode unless a pull-down has already changed it.
						startInitIdolLiveDataListTask(currentMode, starid);
					} else {
						handler.sendEmptyMessage(INIT_NETWORK_ERROR);
					}
					
				}		
			}
			break;	
			
		// Posted after the init task has put a non-empty first page in the temp list and written
		// it to the cache.
		case INIT_IDOL_LIVE_DATA_LIST_DONE:
			Logger.LOG(TAG, ">>>>>>++++++++初始化直播间列表数据完成>>>>");
			if (null != idolLiveItemArrayList && idolLiveItemArrayList.size() > 0) {
				this.idolLiveItemArrayList.clear();
			}
			
			if (null != idolLiveItemTempArrayList && idolLiveItemTempArrayList.size() > 0) {
				for (int i = 0; i < idolLiveItemTempArrayList.size(); i++) {
					this.idolLiveItemArrayList.add(idolLiveItemTempArrayList.get(i));
				}
			}
			
			// Same six-item rule as in the cache case. A full first page of count (10) items
			// enables pull-up; a shorter page leaves only pull-down.
			if (null != idolLiveItemArrayList && idolLiveItemArrayList.size() < 6) {
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			} else {
				pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
			}
			
			mainIdolLiveListAdapter.setSysTime(sysTime);
			mainIdolLiveListAdapter.setIdolLiveArrayList(this.idolLiveItemArrayList);
			mainIdolLiveListAdapter.notifyDataSetChanged();
			
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();		
			break;
			
		// Posted after the load-more task has appended a non-empty page to the temp list. The
		// displayed rows are replaced with the whole temp list.
		case LOAD_MORE_IDOL_LIVE_DATA_LIST_DONE:
			Logger.LOG(TAG, ">>>>>>+++++++加载更多直播间列表数据完成>>>>");
			if (null != idolLiveItemArrayList && idolLiveItemArrayList.size() > 0) {
				this.idolLiveItemArrayList.clear();
			}
			
			if (null != idolLiveItemTempArrayList && idolLiveItemTempArrayList.size() > 0) {
				for (int i = 0; i < idolLiveItemTempArrayList.size(); i++) {
					this.idolLiveItemArrayList.add(idolLiveItemTempArrayList.get(i));
				}
			}
			
			// Unlike the init case, BOTH is set whatever the size. A short page therefore still
			// allows another pull-up, which then gets LOAD_MORE_NO_RESULT and moves page back.
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
			
			mainIdolLiveListAdapter.setSysTime(sysTime);
			mainIdolLiveListAdapter.setIdolLiveArrayList(this.idolLiveItemArrayList);
			mainIdolLiveListAdapter.notifyDataSetChanged();
			
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();
			break;
			
		// Each init failure makes emptyView the list's empty view and fills it with an image and a
		// message. The adapter is notified so the list can show it, and the list replaces the
		// spinner. Tapping errorLinearLayout in that view retries.
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，网络异常>>>>");
			// Only pull-down stays available on an error screen, so pull-up cannot run a load-more
			// from it.
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			this.imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			this.emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			mainIdolLiveListAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
			
		// Also reached when a reply has no rows or is null in init mode. It uses the data-error
		// image and the empty-list text instead of the network ones.
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			this.imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			this.emptyTextView.setText(context.getResources().getString(R.string.main_idol_live_list_empty));
			mainIdolLiveListAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
			
		// Same network image as INIT_NETWORK_ERROR, but with the message meant for tap-to-retry.
		case INIT_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++初始化时，请求超时>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			this.imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
			this.emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
			mainIdolLiveListAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
			
		// Pull-down failures keep the rows already shown. They end the refresh and add a toast for
		// the network and timeout cases.
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
			break;
			
		// No toast here. An empty or null pull-down reply, or a code mapped to no-result, only
		// ends the refresh.
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			break;
			
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			break;
			
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，网络异常>>>>");
			// Undoes the page++ done in LoadMoreIdolLiveDataListTask or by an offline pull-up, so
			// the next pull-up asks for the same page again. For example, if page 3 fails, page
			// goes back to 2 and the next request is for page 3.
			page--;
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_load_more_network_error));
			break;
			
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，没有返回数据>>>>");
			// Same rollback as the network case. For example, if page 2 came back empty, page
			// returns to 1 and the next pull-up asks for page 2 again.
			page--;
			pullToRefreshListView.onRefreshComplete();
			break;
			
		case LOAD_MORE_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>>>++++++加载更多时，请求超时>>>>");
			// Timeouts roll page back too, then show the retry-later toast.
			page--;
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context,context.getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			break;
			
		// Posted by either task when the exception code is 10115. It ends no refresh and does not
		// roll page back.
		case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>>>++++++++用户未登录>>>>");
			IdolUtil.jumpTouserLogin();
			break;	
			
		default:
			break;
		}
	}
	
	/**
	 * Static, so it holds no implicit reference to the fragment. It passes each message, together
	 * with the fragment reference kept by WeakReferenceHandler, to doHandlerStuff.
	 */
	private static class myHandler extends
			WeakReferenceHandler<MainIdolLiveList> {
		public myHandler(MainIdolLiveList reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainIdolLiveList reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
		
	/**
	 * Without arguments, from keeps 100747 and starid stays 0.
	 */
	public static MainIdolLiveList newInstance(){  
		MainIdolLiveList mainIdolLiveList = new MainIdolLiveList();  
        return mainIdolLiveList;  
    }
	
	/**
	 * The bundle's "from" and "starid" ints are read back in onViewCreated.
	 */
	public static MainIdolLiveList newInstance(Bundle bundle){  
		MainIdolLiveList mainIdolLiveList = new MainIdolLiveList();  
		mainIdolLiveList.setArguments(bundle);
        return mainIdolLiveList;  
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {// 以前在Activity里面写到setContentView(resId)就是填充视图，把layout资源加载进内存中，把WIDGET对象创建出来

		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.main_fragment_tab_idol_live_list, container, false);

		return view;

	}
	 
	/**
	 * Wires views, the adapter and the listeners before starting the cache read, so the list,
	 * adapter and handler exist before its result message can arrive. It runs each time the view
	 * is created; the receiver check below keeps registration to one per instance.
	 */
	@Override  
	public void onViewCreated(View view, Bundle savedInstanceState) {
	    super.onViewCreated(view, savedInstanceState);  
	    Logger.LOG(TAG, ">>>>+++++onViewCreated>>>>");
	    
	    // The receiver is registered on this application context, so onDestroy has to unregister
	    // from the same one.
	    this.context = getActivity().getApplicationContext();
		
		// density and the device sizes come from the activity's default display.
		DisplayMetrics dm = new DisplayMetrics();   
	    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);   
	    density = dm.density;
		deviceWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();   
        deviceHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();   	
        
	    this.imageManager = IdolApplication.getImageLoader();
		this.restHttpUtil = RestHttpUtil.getInstance(context);
		
		// Without arguments, from and starid keep their field values.
		if (getArguments() != null) {
	    	this.from = getArguments().getInt("from");
	    	this.starid = getArguments().getInt("starid");	
	    	Logger.LOG(TAG, ">>>>+++++from =="+from);
	    	Logger.LOG(TAG, ">>>>+++++starid =="+starid);
		}
	    
		this.pullToRefreshListView = (PullToRefreshListView)view.findViewById(R.id.pull_refresh_list);
		this.refreshImageView = (ImageView)view.findViewById(R.id.imgv_refresh);
		
		// The refresh image spins at a constant speed because of the linear interpolator. The list
		// is hidden until a result arrives; the success and init-failure cases clear this
		// animation and swap the two views.
		Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		refreshImageView.startAnimation(operatingAnim);
		
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		refreshImageView.setVisibility(View.VISIBLE);
		
		// Inflated with no parent. It becomes the list's empty view only once an init failure case
		// runs.
		emptyView = LayoutInflater.from(context).inflate(R.layout.idol_error_transparent, null);
		emptyTextView = (TextView)emptyView.findViewById(R.id.tv_error_tip);
		emptyImageView = (ImageView)emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout)emptyView.findViewById(R.id.ll_error);
		// Tapping the error area reloads from page 1 in the init mode, with the spinner shown and
		// the list hidden again. Offline, it goes straight back to the network error view.
		errorLinearLayout.setOnClickListener(new OnClickListener() {					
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
		    		//清空临时列表后重新请求
					if (null != idolLiveItemTempArrayList && idolLiveItemTempArrayList.size() > 0) {
						idolLiveItemTempArrayList.clear();
					}
					// Without this reset, a retry after load-more pages would request a later page
					// instead of the first.
					page = 1;
					currentMode = MODE_INIT_REFRESH;	
					startInitIdolLiveDataListTask(currentMode, starid);
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}	
			}
		});
		
		// Plain rows: no divider, no cache color hint, and a transparent selector so taps don't
		// highlight rows.
		listView = pullToRefreshListView.getRefreshableView();
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		
		//创建adapter
        this.mainIdolLiveListAdapter = new MainIdolLiveListAdapter(context, idolLiveItemArrayList);
        // The adapter shares idolLiveItemArrayList, which is why the handler refills that list in
        // place.
        listView.setAdapter(mainIdolLiveListAdapter);
        
        // The adapter is marked busy during touch scrolls and flings. When scrolling stops it is
        // marked idle and notifyDataSetChanged redraws the visible rows.
        listView.setOnScrollListener(new OnScrollListener() {
        	
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                	mainIdolLiveListAdapter.setBusy(true);
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                	mainIdolLiveListAdapter.setBusy(true);
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                	mainIdolLiveListAdapter.setBusy(false);
                	mainIdolLiveListAdapter.notifyDataSetChanged();
                    break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {
            	
            }
        });
          
        // Only pull-down is allowed until a handler case has seen at least six items.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			// Reloads the first page. The temp list is emptied and page is reset, so the result
			// replaces the shown rows instead of adding to them. Offline, it only ends the refresh
			// with a toast.
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					//清空临时列表后重新请求
					if (null != idolLiveItemTempArrayList && idolLiveItemTempArrayList.size() > 0) {
						idolLiveItemTempArrayList.clear();
					}
					page = 1;
					currentMode = MODE_PULL_DOWN_REFRESH;
					startInitIdolLiveDataListTask(currentMode, starid);
				} else {
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}	
			}

			// Pull-up loads the next page through the load-more task. It is only reachable when
			// the mode includes the end, that is BOTH.
			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullUpToRefresh>>>>");
				// Offline, the page number is advanced as the task would, since the failure message
				// decrements it.
				if (IdolUtil.checkNet(context)) {
					startLoadMoreIdolLiveDataListTask();
				} else {
					page++;
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}
        });	
        
        // Only logs. Loading more is driven by the pull-up gesture, not by reaching the last item.
        pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener(){
			@Override
			public void onLastItemVisible() {
				Logger.LOG(TAG, ">>>>==============onLastItemVisible>>>>");
			}
        }); 
        
        pullToRefreshListView.setOnPullEventListener(new OnPullEventListener<ListView>(){  		     
			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView,
					com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.State state,
					Mode direction) {
			}    	  	
        });
        
    	//注册BroadcastReceiver
        IntentFilter intentFilter = new IntentFilter();
        // The sender of the broadcast must use this exact action string, or the receiver ignores
        // the intent.
        intentFilter.addAction("main_idol_live_list_init_data");
        // Registered once per fragment, as onDestroy unregisters it only once, though the view can
        // be made again before that.
        if (mainPageReceiver == null) {
            mainPageReceiver = new MainPageReceiver();
            context.registerReceiver(mainPageReceiver, intentFilter);
        }
        
        // Started last, so its INIT_CACHE_DATA_DONE message finds the views and adapter already
        // set.
        startInitcacheDataTask();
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
	 * The receiver stays registered after the view is destroyed. It is removed only in onDestroy.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Logger.LOG(TAG, ">>>>+++++onDestroyView>>>>");
	}

	/**
	 * Unregisters with the same application context used to register. The catch stops an
	 * unregister failure, such as IllegalArgumentException for a receiver that is no longer
	 * registered, from breaking teardown.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>+++++onDestroy>>>>");
		try {
			if (mainPageReceiver != null) {
				context.unregisterReceiver(mainPageReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Handles the init broadcast at most once per fragment. It re-reads the cache only to decide
	 * what to do, and never shows the cached rows itself. With cached rows and a network it puts
	 * the list into its refreshing state; without cached rows it requests the first page, or shows
	 * the network error when offline.
	 */
	class MainPageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction()
					.equals("main_idol_live_list_init_data")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====初始化直播间数据>>>>>>");
				// The flag is set before any work, so a second broadcast arriving later returns at
				// once, even if this one's request fails.
				if (onInitData == false) {
					onInitData = true;
					
					// Same per-starid reads as the cache task, but here they run inside onReceive.
					ArrayList<IdolLive> idolLiveItemArrayList = MainFragmentMainIdolLiveListParamSharedPreference.getInstance().getIdolLiveArrayList(context, starid);
					
					String sysTime = MainFragmentMainIdolLiveListParamSharedPreference.getInstance().getIdolLiveSysTime(context, starid);
					int allcount = MainFragmentMainIdolLiveListParamSharedPreference.getInstance().getIdolLiveAllcount(context, starid);
					
					boolean cacheDataFinish = true;
					//首先查看缓存
					if (null != idolLiveItemArrayList && idolLiveItemArrayList.size() > 0) {
						cacheDataFinish = true;
						Logger.LOG(TAG, ">>>>>>>===idolLiveItemArrayList =="+idolLiveItemArrayList);
					}else{
						cacheDataFinish = false;
						Logger.LOG(TAG, ">>>>>>>===idolLiveItemArrayList == null>>>>>>>");
					}
					
					Logger.LOG(TAG, ">>>>>>++++++cacheDataFinish =="+cacheDataFinish);
					Logger.LOG(TAG, ">>>>>>++++++idolLiveItemArrayList =="+idolLiveItemArrayList);
					Logger.LOG(TAG, ">>>>>>++++++sysTime =="+sysTime);
					Logger.LOG(TAG, ">>>>>>++++++allcount =="+allcount);
					// With cached rows and no network, nothing happens, and the list keeps
					// whatever the cache task already showed.
					if(cacheDataFinish){
						Logger.LOG(TAG, ">>>>>>=====必要的模块数据已全部缓存>>>>>>");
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
					}else{
						// The cache miss is handled as in doHandlerStuff: a first-page request, or
						// INIT_NETWORK_ERROR when offline.
						Logger.LOG(TAG, ">>>>>>=====必要的模块数据没有全部缓存>>>>>>");
						//如果没有就使用网络请求
						if (IdolUtil.checkNet(context)) {
							startInitIdolLiveDataListTask(currentMode, starid);
						} else {
							handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						}	
					}		
				}			
			}
		}

	}
	
	//初始化缓存数据
	public void startInitcacheDataTask(){
		// Reads the cached list, sysTime and allcount for starid on a new thread, so the
		// preference reads stay off the calling thread. It posts them in one INIT_CACHE_DATA_DONE
		// bundle.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				ArrayList<IdolLive> idolLiveItemArrayList = MainFragmentMainIdolLiveListParamSharedPreference.getInstance().getIdolLiveArrayList(context, starid);
				
				String sysTime = MainFragmentMainIdolLiveListParamSharedPreference.getInstance().getIdolLiveSysTime(context, starid);
				int allcount = MainFragmentMainIdolLiveListParamSharedPreference.getInstance().getIdolLiveAllcount(context, starid);
				
				boolean cacheDataFinish = true;
				//首先查看缓存，有就先使用缓存数据这样会快
				if (null != idolLiveItemArrayList && idolLiveItemArrayList.size() > 0) {
					cacheDataFinish = true;
					Logger.LOG(TAG, ">>>>>>>===idolLiveItemArrayList =="+idolLiveItemArrayList);
				}else{
					cacheDataFinish = false;
					Logger.LOG(TAG, ">>>>>>>===idolLiveItemArrayList == null>>>>>>>");
				}
				
				// The message bundle carries a flag computed here, so doHandlerStuff does not
				// repeat the null-and-empty check.
				Message msg = Message.obtain();
				msg.what = INIT_CACHE_DATA_DONE;
				Bundle bundleExtra = new Bundle();
				bundleExtra.putBoolean("cacheDataFinish", cacheDataFinish);
				// putParcelableArrayList requires IdolLive to be Parcelable. A null list is stored
				// as null and read back as null.
				bundleExtra.putParcelableArrayList("idolLiveItemArrayList", idolLiveItemArrayList);
				bundleExtra.putString("sysTime", sysTime);
				bundleExtra.putInt("allcount", allcount);
				msg.setData(bundleExtra);
				handler.sendMessage(msg);
			}
		});
		thread.start();
	}
	
	
	/**
	 * Requests one page, at the fragment's current page, for the starid and mode fixed at
	 * construction. A non-empty reply sets item types, refills the temp list, writes list,
	 * allcount and sysTime to the cache, and posts INIT_IDOL_LIVE_DATA_LIST_DONE. An empty reply
	 * writes the emptied temp list to the cache and posts INIT_NO_RESULT in either mode, so a
	 * pull-down that gets no rows also shows the empty view.
	 */
	class InitIdolLiveDataListTask extends Thread {
		
		/**
		 * These shadow the fragment's currentMode and starid inside run. Changes to the fragment's
		 * values after start() don't affect this request, though page and from are still read from
		 * the fragment when run executes.
		 */
		private int mode;
		private int starid;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}
		
		public int getStarid() {
			return starid;
		}

		public void setStarid(int starid) {
			this.starid = starid;
		}

		/**
		 * mode must be MODE_INIT_REFRESH or MODE_PULL_DOWN_REFRESH. Any other value makes every
		 * failure path post nothing.
		 */
		public InitIdolLiveDataListTask(int mode, int starid) {
			super();
			this.mode = mode;
			this.starid = starid;
		}

		@Override
		public void run() {
			super.run();
			
			// channelId, imei and mac are passed with starid, page and count into each request
			// builder.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId =="+channelId);
			Logger.LOG(TAG, ">>>>>++++++imei =="+imei);
			Logger.LOG(TAG, ">>>>>++++++mac =="+mac);
			
			// The two branches differ only in request and response types. A from matching neither
			// value only logs and posts no message.
			if (from == 100747) {
				Logger.LOG(TAG, ">>>>>++++++from == MainIdolLiveListActivity.FROM_HOMEPAGE_IDOL_LIVE>>>>>>");
				GetIdolLiveListRequest getIdolLiveListRequest = new GetIdolLiveListRequest.Builder(channelId, imei, mac, starid,page, count).create();
				restHttpUtil.request(getIdolLiveListRequest, new ResponseListener<GetIdolLiveListResponse>() {

					@Override
					public void onComplete(GetIdolLiveListResponse response) {

						// A null response posts the no-result message for the mode. A non-null one
						// always replaces allcount and sysTime, even when its list is empty.
						if (response != null) {
							Logger.LOG(TAG, ">>>>>>++++++GetIdolLiveListResponse != null");

							IdolLive[] idolLiveItemList = response.list;
							// These shared fields are read later by doHandlerStuff and are also
							// written to the cache below.
							idolLiveListAllcount = response.allcount;
							
							sysTime = response.sys_time;
							
							Logger.LOG(TAG, ">>>>>>++++++idolLiveItemList =="+idolLiveItemList);
							Logger.LOG(TAG, ">>>>>>++++++idolLiveListAllcount =="+idolLiveListAllcount);
							Logger.LOG(TAG, ">>>>>>++++++sysTime =="+sysTime);
							
							// Clearing here makes the temp list hold only this reply's rows. For
							// example, after a pull-down it goes from the earlier loaded rows to
							// the new first page.
							if (null != idolLiveItemTempArrayList && idolLiveItemTempArrayList.size() > 0) {
								idolLiveItemTempArrayList.clear();
							}
							
							if (null != idolLiveItemList && idolLiveItemList.length > 0) {
								for (int i = 0; i < idolLiveItemList.length; i++) {
									// Status 2 gives item type 0; statuses 5, 1 and 4 give type 1;
									// status 3 gives type 2. For example, a status-4 item gets
									// type 1. Any other status, or a null item, leaves the type
									// unchanged, and the item is still added, null included.
									IdolLive idolLiveItem = idolLiveItemList[i];
									//根据直播状态设置列表项类型
									if (idolLiveItem != null && idolLiveItem.getLive_status() == 2) {
										Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
										idolLiveItem.setItemLiveType(0);
									}else if(idolLiveItem != null && idolLiveItem.getLive_status() == 5){
										Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
										idolLiveItem.setItemLiveType(1);
									}else if(idolLiveItem != null && idolLiveItem.getLive_status() == 1){
										Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
										idolLiveItem.setItemLiveType(1);
									}else if(idolLiveItem != null && idolLiveItem.getLive_status() == 4){
										Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
										idolLiveItem.setItemLiveType(1);
									}else if (idolLiveItem != null && idolLiveItem.getLive_status() == 3) {
										Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
										idolLiveItem.setItemLiveType(2);
									}else{
										Logger.LOG(TAG, ">>>>>>++++++live_status error>>>>>>");
									}
									idolLiveItemTempArrayList.add(idolLiveItem);
								}	
								
								//写入缓存
								MainFragmentMainIdolLiveListParamSharedPreference.getInstance().setIdolLiveArrayList(context, idolLiveItemTempArrayList, starid);
								MainFragmentMainIdolLiveListParamSharedPreference.getInstance().setIdolLiveAllcount(context, idolLiveListAllcount, starid);
								MainFragmentMainIdolLiveListParamSharedPreference.getInstance().setIdolLiveSysTime(context, sysTime, starid);
								
								handler.sendEmptyMessage(INIT_IDOL_LIVE_DATA_LIST_DONE);
							} else {
								
								// On an empty page the temp list is already cleared, so the cache
								// for this starid is overwritten with an empty list along with the
								// new allcount and sysTime.
								MainFragmentMainIdolLiveListParamSharedPreference.getInstance().setIdolLiveArrayList(context, idolLiveItemTempArrayList, starid);
								MainFragmentMainIdolLiveListParamSharedPreference.getInstance().setIdolLiveAllcount(context, idolLiveListAllcount, starid);
								MainFragmentMainIdolLiveListParamSharedPreference.getInstance().setIdolLiveSysTime(context, sysTime, starid);
								
								handler.sendEmptyMessage(INIT_NO_RESULT);
							}
						} else {
							Logger.LOG(TAG, ">>>>>>++++++GetIdolLiveListResponse == null");
							// With the pull-down mode, a null reply ends the refresh quietly. With
							// the init mode it shows the empty view.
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
						Logger.LOG(TAG, ">>>>>>++++++RestException =="+e.toString());
						// The codes route as follows. 10096 and any unlisted code post the
						// no-result message for the mode; 10097 and 10094 post the network-error
						// message; 10099 and 10098 post the timeout message; 10115 posts
						// USER_UN_LOGIN; 10114 only logs and posts nothing.
						switch (e.getCode()) {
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
				           // No message is posted for this code, so doHandlerStuff is not called.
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
			} else if (from == 100741) {
				Logger.LOG(TAG, ">>>>>++++++from == MainIdolLiveListActivity.FROM_FANCLUB_IDOL_LIVE>>>>>>");
				GetIdolLiveFanclubListRequest getIdolLiveFanclubListRequest = new GetIdolLiveFanclubListRequest.Builder(channelId, imei, mac, starid, page, count).create();
				restHttpUtil.request(getIdolLiveFanclubListRequest, new ResponseListener<GetIdolLiveFanclubListResponse>() {

					@Override
					public void onComplete(GetIdolLiveFanclubListResponse response) {

						// As above, a non-null reply always replaces allcount and sysTime, even
						// when its list is empty.
						if (response != null) {
							Logger.LOG(TAG, ">>>>>>++++++GetIdolLiveFanclubListResponse != null");

							IdolLive[] idolLiveItemList = response.list;
							idolLiveListAllcount = response.allcount;
							
							sysTime = response.sys_time;
							
							Logger.LOG(TAG, ">>>>>>++++++idolLiveItemList =="+idolLiveItemList);
							Logger.LOG(TAG, ">>>>>>++++++idolLiveListAllcount =="+idolLiveListAllcount);
							Logger.LOG(TAG, ">>>>>>++++++sysTime =="+sysTime);
							
							if (null != idolLiveItemTempArrayList && idolLiveItemTempArrayList.size() > 0) {
								idolLiveItemTempArrayList.clear();
							}
							
							// Only a non-empty list reaches the success message. An empty one
							// writes the emptied temp list to the cache and posts INIT_NO_RESULT
							// in either mode.
							if (null != idolLiveItemList && idolLiveItemList.length > 0) {
								for (int i = 0; i < idolLiveItemList.length; i++) {
									// Same status-to-type rule as the first branch: 2 gives 0, 5,
									// 1 and 4 give 1, 3 gives 2, and anything else keeps its type.
									IdolLive idolLiveItem = idolLiveItemList[i];
									//根据直播状态设置列表项类型
									if (idolLiveItem != null && idolLiveItem.getLive_status() == 2) {
										Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
										idolLiveItem.setItemLiveType(0);
									}else if(idolLiveItem != null && idolLiveItem.getLive_status() == 5){
										Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
										idolLiveItem.setItemLiveType(1);
									}else if(idolLiveItem != null && idolLiveItem.getLive_status() == 1){
										Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
										idolLiveItem.setItemLiveType(1);
									}else if(idolLiveItem != null && idolLiveItem.getLive_status() == 4){
										Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
										idolLiveItem.setItemLiveType(1);
									}else if (idolLiveItem != null && idolLiveItem.getLive_status() == 3) {
										Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
										idolLiveItem.setItemLiveType(2);
									}else{
										Logger.LOG(TAG, ">>>>>>++++++live_status error>>>>>>");
									}
									idolLiveItemTempArrayList.add(idolLiveItem);
								}	
								
								//写入缓存
								MainFragmentMainIdolLiveListParamSharedPreference.getInstance().setIdolLiveArrayList(context, idolLiveItemTempArrayList, starid);
								MainFragmentMainIdolLiveListParamSharedPreference.getInstance().setIdolLiveAllcount(context, idolLiveListAllcount, starid);
								MainFragmentMainIdolLiveListParamSharedPreference.getInstance().setIdolLiveSysTime(context, sysTime, starid);
								
								handler.sendEmptyMessage(INIT_IDOL_LIVE_DATA_LIST_DONE);
							} else {
								
								// The cache for this starid is replaced with an empty list here,
								// so a later cache read finds no rows and requests from the
								// network instead.
								MainFragmentMainIdolLiveListParamSharedPreference.getInstance().setIdolLiveArrayList(context, idolLiveItemTempArrayList, starid);
								MainFragmentMainIdolLiveListParamSharedPreference.getInstance().setIdolLiveAllcount(context, idolLiveListAllcount, starid);
								MainFragmentMainIdolLiveListParamSharedPreference.getInstance().setIdolLiveSysTime(context, sysTime, starid);
								
								handler.sendEmptyMessage(INIT_NO_RESULT);
							}
						} else {
							Logger.LOG(TAG, ">>>>>>++++++GetIdolLiveFanclubListResponse == null");
							// A null reply posts a mode-specific message only for the two known
							// modes.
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
						Logger.LOG(TAG, ">>>>>>++++++RestException =="+e.toString());
						// Same code routing as the first branch: 10096 and unlisted codes mean no
						// result, 10097 and 10094 network error, 10099 and 10098 timeout, 10115
						// USER_UN_LOGIN, and 10114 nothing.
						switch (e.getCode()) {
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
			} else {
				Logger.LOG(TAG, ">>>>>++++++from == error>>>>>>");
			}
		}	
	}
		
	//初始化直播间列表数据
	public void startInitIdolLiveDataListTask(int mode, int starid){
		// Each call starts its own thread, with mode and starid fixed for that request.
		Logger.LOG(TAG, ">>>>>>++++++startInitIdolLiveDataListTask>>>>>>>>>>>>>");
		InitIdolLiveDataListTask initIdolLiveDataListTask = new InitIdolLiveDataListTask(mode, starid);
		initIdolLiveDataListTask.start();
	}
		
	/**
	 * Requests the page after the current one. On a non-empty reply it appends the rows to the
	 * temp list and posts LOAD_MORE_IDOL_LIVE_DATA_LIST_DONE. It never writes the cache. Its
	 * failure messages roll page back, except USER_UN_LOGIN, which does not.
	 */
	class LoadMoreIdolLiveDataListTask extends Thread {
        
		public LoadMoreIdolLiveDataListTask() {
			super();
		}

		/**
		 * Started only by startLoadMoreIdolLiveDataListTask, which the pull-up listener calls when
		 * a network is present.
		 */
		@Override
		public void run() {
			super.run();
			
			// Same device values as in the init task, passed into each request builder.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId =="+channelId);
			Logger.LOG(TAG, ">>>>>imei =="+imei);
			Logger.LOG(TAG, ">>>>>mac =="+mac);
			
			// Raised before the request, so the requested page and any rollback agree. For
			// example, with page 1 the request asks for page 2, and a failure message sets page
			// back to 1. If from matches neither branch, no message is posted and page stays
			// raised.
			page++;
			Logger.LOG(TAG, ">>>>>page =="+page);
			// Same choice of request type as in the init task.
			if (from == 100747) {
				Logger.LOG(TAG, ">>>>>++++++from == MainIdolLiveListActivity.FROM_HOMEPAGE_IDOL_LIVE>>>>>>");
				GetIdolLiveListRequest getIdolLiveListRequest = new GetIdolLiveListRequest.Builder(channelId, imei, mac, starid, page, count).create();
				restHttpUtil.request(getIdolLiveListRequest, new ResponseListener<GetIdolLiveListResponse>() {

					@Override
					public void onComplete(GetIdolLiveListResponse response) {

						if (response != null) {
							Logger.LOG(TAG, ">>>>>>++++++GetIdolLiveListResponse != null");

							IdolLive[] idolLiveItemList = response.list;
							idolLiveListAllcount = response.allcount;
							
							sysTime = response.sys_time;
							
							Logger.LOG(TAG, ">>>>>>++++++idolLiveItemList =="+idolLiveItemList);
							Logger.LOG(TAG, ">>>>>>++++++idolLiveListAllcount =="+idolLiveListAllcount);
							Logger.LOG(TAG, ">>>>>>++++++sysTime =="+sysTime);
							
							// allcount and sysTime were replaced above even if this page turns out
							// to be empty.
							if (null != idolLiveItemList && idolLiveItemList.length > 0) {
								for (int i = 0; i < idolLiveItemList.length; i++) {
									IdolLive idolLiveItem = idolLiveItemList[i];
									//根据直播状态设置列表项类型
									if (idolLiveItem != null && idolLiveItem.getLive_status() == 2) {
										Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
										idolLiveItem.setItemLiveType(0);
									}else if(idolLiveItem != null && idolLiveItem.getLive_status() == 5){
										Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
										idolLiveItem.setItemLiveType(1);
									}else if(idolLiveItem != null && idolLiveItem.getLive_status() == 1){
										Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
										idolLiveItem.setItemLiveType(1);
									}else if(idolLiveItem != null && idolLiveItem.getLive_status() == 4){
										Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
										idolLiveItem.setItemLiveType(1);
									}else if (idolLiveItem != null && idolLiveItem.getLive_status() == 3) {
										Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
										idolLiveItem.setItemLiveType(2);
									}else{
										Logger.LOG(TAG, ">>>>>>++++++live_status error>>>>>>");
									}
									// Appended without clearing, so the temp list grows with each
									// page. For example, a first page of 10 plus a second of 10
									// gives 20 rows.
									idolLiveItemTempArrayList.add(idolLiveItem);							
								}				
								// The handler replaces the displayed rows with the whole temp list
								// and keeps both pull directions enabled.
								handler.sendEmptyMessage(LOAD_MORE_IDOL_LIVE_DATA_LIST_DONE);
							} else {						
								// An empty page counts as no result. The handler moves page back
								// so the same page can be asked for again.
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							}
						} else {
							Logger.LOG(TAG, ">>>>>>++++++GetIdolLiveListResponse == null");
							// A null reply is handled the same way as an empty page.
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}

					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, ">>>>>>RestException =="+e.toString());
						// Unlike the init task, unlisted codes count as network errors here. 10114
						// has no case of its own, so it also falls to the default and posts
						// LOAD_MORE_NETWORK_ERROR.
						switch (e.getCode()) {
							case 10096:                         
				               	Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
				               	handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);			           
				                break;
				           case 10097:
				        	   Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
				           	   handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);			               	
				                break;
				           case 10094:        	
				        	   Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
				           	   handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);			               	
				                break;
				           case 10099:
				               	Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
				               	 
				               	handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
				                break;
				           case 10098:
				           	     Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");				               
				           	     handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
				           	     break;
				           case 10115:
				           	     Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
				           	     handler.sendEmptyMessage(USER_UN_LOGIN);
				                 break;
				           // Every code except 10115 leads to a message that moves page back.
				           default:
				            	handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				                break;
						}
					}
				});
			} else if (from == 100741) {
				Logger.LOG(TAG, ">>>>>++++++from == MainIdolLiveListActivity.FROM_FANCLUB_IDOL_LIVE>>>>>>");
				GetIdolLiveFanclubListRequest getIdolLiveFanclubListRequest = new GetIdolLiveFanclubListRequest.Builder(channelId, imei, mac, starid, page, count).create();
				restHttpUtil.request(getIdolLiveFanclubListRequest, new ResponseListener<GetIdolLiveFanclubListResponse>() {

					@Override
					public void onComplete(GetIdolLiveFanclubListResponse response) {

						if (response != null) {
							Logger.LOG(TAG, ">>>>>>++++++GetIdolLiveFanclubListResponse != null");

							IdolLive[] idolLiveItemList = response.list;
							idolLiveListAllcount = response.allcount;
							
							sysTime = response.sys_time;
							
							Logger.LOG(TAG, ">>>>>>++++++idolLiveItemList =="+idolLiveItemList);
							Logger.LOG(TAG, ">>>>>>++++++idolLiveListAllcount =="+idolLiveListAllcount);
							Logger.LOG(TAG, ">>>>>>++++++sysTime =="+sysTime);
							
							// Non-empty pages are appended and posted as
							// LOAD_MORE_IDOL_LIVE_DATA_LIST_DONE. Empty or null replies post
							// LOAD_MORE_NO_RESULT.
							if (null != idolLiveItemList && idolLiveItemList.length > 0) {
								for (int i = 0; i < idolLiveItemList.length; i++) {
									IdolLive idolLiveItem = idolLiveItemList[i];
									//根据直播状态设置列表项类型
									if (idolLiveItem != null && idolLiveItem.getLive_status() == 2) {
										Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
										idolLiveItem.setItemLiveType(0);
									}else if(idolLiveItem != null && idolLiveItem.getLive_status() == 5){
										Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
										idolLiveItem.setItemLiveType(1);
									}else if(idolLiveItem != null && idolLiveItem.getLive_status() == 1){
										Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
										idolLiveItem.setItemLiveType(1);
									}else if(idolLiveItem != null && idolLiveItem.getLive_status() == 4){
										Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
										idolLiveItem.setItemLiveType(1);
									}else if (idolLiveItem != null && idolLiveItem.getLive_status() == 3) {
										Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
										idolLiveItem.setItemLiveType(2);
									}else{
										Logger.LOG(TAG, ">>>>>>++++++live_status error>>>>>>");
									}
									// Appended to the temp list, which the handler copies in full
									// into the displayed list.
									idolLiveItemTempArrayList.add(idolLiveItem);									
								}				
								handler.sendEmptyMessage(LOAD_MORE_IDOL_LIVE_DATA_LIST_DONE);
							} else {							
								handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
							}
						} else {
							Logger.LOG(TAG, ">>>>>>++++++GetIdolLiveListResponse == null");
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}

					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, ">>>>>>RestException =="+e.toString());
						// Same routing as the first load-more branch: 10096 means no result, 10097
						// and 10094 network error, 10099 and 10098 timeout, 10115 USER_UN_LOGIN,
						// and anything else network error.
						switch (e.getCode()) {
							case 10096:                         
				               	Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
				               	handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);			           
				                break;
				           case 10097:
				        	   Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
				           	   handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);			               	
				                break;
				           case 10094:        	
				        	   Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
				           	   handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);			               	
				                break;
				           case 10099:
				               	Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
				               	 
				               	handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
				                break;
				           case 10098:
				           	     Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");				               
				           	     handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
				           	     break;
				           case 10115:
				           	     Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
				           	     handler.sendEmptyMessage(USER_UN_LOGIN);
				                 break;              
				           default:
				            	handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				                break;
						}
					}
				});						
			} else {
				// With any other from value, page stays raised and no message is posted.
				Logger.LOG(TAG, ">>>>>++++++from == error>>>>>>");
			}
		}	
	}
	
	//加载更多直播间列表数据
	public void startLoadMoreIdolLiveDataListTask(){
		// Each call starts a new thread. The page number is advanced inside that thread, not here.
		Logger.LOG(TAG, ">>>>>>++++++startLoadMoreIdolLiveDataListTask>>>>>>>>>>>>>");
		LoadMoreIdolLiveDataListTask loadMoreIdolLiveDataListTask = new LoadMoreIdolLiveDataListTask();
		loadMoreIdolLiveDataListTask.start();
	}
}
