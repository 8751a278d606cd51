/*
 * Shows a list of promoted games, with an optional block of "lunbotu" entries represented at the
 * top of the list by a single placeholder row. On start the activity reads both lists from a
 * shared-preference cache and posts them to its own handler. If the cache has games it shows them
 * and then puts the list into its refreshing state. Otherwise it starts a network load. Worker
 * threads build a list request from the shared page, count and offset fields, fill the two Temp
 * lists, flag each game as installed or not, and send a message code to the handler.
 * doHandlerStuff then copies the Temp lists into the lists the adapter holds and switches between
 * the loading spinner, the list and an error empty view. currentMode, page and the four lists are
 * shared between the UI code and these threads.
 */
package com.ixrivex.android.activity.main.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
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
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.FoundGamepromotionListRequest;
import com.ixrivex.android.apis.FoundGamepromotionListResponse;
import com.ixrivex.android.apis.bean.FoundGamePromotion;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.api.FoundrecommendListGameParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Activity screen for the promoted-game list. All UI changes after a load go through
 * doHandlerStuff, driven by message codes that the cache loader, the worker threads and the
 * listeners send to handler.
 */
public class MainFoundGamePromotion  extends BaseActivity { 
	
	private static final String TAG = "MainFoundGamePromotion";
	
    /**
     * Set to this in onCreate. The worker threads read it to get the application context for
     * device identifiers, install checks and the preference cache.
     */
    private Context context;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Shared image loader from the application; used here only to put an error drawable into the
	 * empty view.
	 */
	private ImageManager imageManager;
    /**
     * Per-context REST client that runs both list requests and calls back through a
     * ResponseListener.
     */
    private RestHttpUtil restHttpUtil;
	private PullToRefreshListView pullToRefreshListView;
	/**
	 * The inner ListView of pullToRefreshListView. Divider, selector, adapter and scroll listener
	 * are set on it directly.
	 */
	private ListView listView;
	private LinearLayout actionbarReturnLinearLayout;
	/**
	 * Spinner shown while the first load or an error-view retry is running. Every done message and
	 * every INIT_* failure stops its animation and hides it again.
	 */
	private ImageView refreshImageView = null;
	
	/**
	 * Inflated once in onCreate without a parent. It is attached through setEmptyView only in the
	 * INIT_* failure cases, and its errorLinearLayout acts as the retry button.
	 */
	private View emptyView = null;    
	private LinearLayout errorLinearLayout;
	private ImageView emptyImageView = null;
	private TextView emptyTextView = null;

	/**
	 * Tells the init thread's callbacks whether a failure belongs to the first load or to a
	 * pull-down refresh. The callbacks read this field rather than the task's own mode, so it is
	 * assigned before every startInitFoundGamePromotionDataTask call.
	 */
	private int currentMode = MODE_INIT_REFRESH;
	
	/**
	 * One-based page number sent with each request. Refresh and retry reset it to 1. The load-more
	 * thread increments it before sending, and every load-more failure message decrements it, so
	 * the same page is asked for again next time. For example, 1 becomes 2 for the request, and a
	 * timeout brings it back to 1.
	 */
	private int page = 1;
	/**
	 * Page size passed to every list request.
	 */
	private int count = 10;
	/**
	 * Passed to every list request alongside page. Refresh and retry reset it to null.
	 */
	private String offset = null;
	
	/**
	 * Constructed with the two display lists below. The done cases in doHandlerStuff refill those
	 * same list objects and also pass them in again through the setters.
	 */
	private MainFoundGamePromotionAdapter mainFoundGamePromotionAdapter;
	
	/**
	 * The lunbotu list as displayed; the adapter holds this instance.
	 */
	private ArrayList<FoundGamePromotion> foundGamePromotionLunbotuArrayList = new ArrayList<FoundGamePromotion>();
	/**
	 * Filled by the init thread from the response and persisted to the cache; copied into the
	 * display list on INIT_FOUND_GAME_PROMOTION_DATA_DONE.
	 */
	private ArrayList<FoundGamePromotion> foundGamePromotionLunbotuArrayListTemp = new ArrayList<FoundGamePromotion>();	
	/**
	 * The game list as displayed. It is rebuilt from foundGamePromotionArrayListTemp on every done
	 * message, so it never holds items that Temp lacks.
	 */
	private ArrayList<FoundGamePromotion> foundGamePromotionArrayList = new ArrayList<FoundGamePromotion>();
	/**
	 * Accumulates every page fetched since the last refresh, plus the itemType 0 placeholder at
	 * index 0 when lunbotu entries exist. Load-more appends to it, and refresh, retry and cache
	 * load clear it first.
	 */
	private ArrayList<FoundGamePromotion> foundGamePromotionArrayListTemp = new ArrayList<FoundGamePromotion>();
	
    /**
     * Closes this activity when an "activity_finish" broadcast arrives; registered in onCreate and
     * unregistered in onDestroy.
     */
    private MainReceiver mainReceiver;
	
	/**
	 * Values for currentMode. Any other value makes the init callbacks send no message at all.
	 */
	private final static int MODE_INIT_REFRESH = 0X000A;
	private final static int MODE_PULL_DOWN_REFRESH = 0X000B;
       
    /**
     * Handler:跟新UI
     */
	private static final int INIT_NETWORK_ERROR = 1014;
	/**
	 * Failure codes, one set per phase. INIT_* replace the list with the error empty view, the
	 * pull-down codes only end the refresh and may show a toast, and LOAD_MORE_* also step page
	 * back by one.
	 */
	private static final int PULL_TO_REFRESH_TIMEOUT_ERROR = 1068;
	private static final int LOAD_MORE_TIMEOUT_ERROR = 1069;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int INIT_NO_RESULT = 1077;
	private static final int INIT_TIMEOUT_ERROR = 1089;//初始化
	private static final int LOAD_MORE_NO_RESULT = 1008;
	private static final int PULL_TO_REFRESH_NO_RESULT = 1037;//下拉刷新
	
	/**
	 * 初始化缓存数据标志
	 */
	private static final int INIT_CACHE_DATA_DONE = 108401;//初始化缓存数据完成
	/**
	 * Success codes. Cache-done carries its data in the message Bundle, while the other two read
	 * the Temp lists that the worker threads have already filled.
	 */
	private static final int INIT_FOUND_GAME_PROMOTION_DATA_DONE = 108407;//初始化推荐游戏数据完成
	private static final int LOAD_MORE_FOUND_GAME_PROMOTION_DATA_DONE = 108408;//加载更多推荐游戏数据完成
    
	/**
	 * Sent for exception code 10115 in both thread types, whatever the mode; leads to the login
	 * screen.
	 */
	private static final int USER_UN_LOGIN = 17441;//用户没有登陆
	
	/**
	 * Single entry point for UI updates. Cache loading, worker-thread callbacks, listeners and the
	 * retry button all post codes here instead of touching views directly.
	 */
	MainFoundGamePromotion.myHandler handler = new MainFoundGamePromotion.myHandler(this); 
	/**
	 * Receives the activity as a reference through its WeakReferenceHandler base and forwards
	 * every message to its doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFoundGamePromotion> {

		public myHandler(MainFoundGamePromotion reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainFoundGamePromotion reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	};	
	
	/**
	 * Applies the outcome named by msg.what to the lists, adapter and views. Unknown codes fall
	 * through to default and change nothing.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		// Fresh first page or pull-down result. For example, 3 lunbotu entries and 10 games yield
		// a display list of 11 rows, the first being the placeholder.
		case INIT_FOUND_GAME_PROMOTION_DATA_DONE:
			Logger.LOG(TAG, ">>>>init_found_game_promotion_data_done>>>>");		
			if(foundGamePromotionLunbotuArrayList != null && foundGamePromotionLunbotuArrayList.size() != 0){
				foundGamePromotionLunbotuArrayList.clear();
			}
			if(foundGamePromotionLunbotuArrayListTemp != null && foundGamePromotionLunbotuArrayListTemp.size() > 0){
				for(int index = 0; index < foundGamePromotionLunbotuArrayListTemp.size(); index ++){
					foundGamePromotionLunbotuArrayList.add(foundGamePromotionLunbotuArrayListTemp.get(index));
				}
			}
			// The placeholder goes into Temp rather than the display list, so it stays at index 0
			// when load-more later appends pages and the display list is rebuilt from Temp.
			if(foundGamePromotionLunbotuArrayList != null && foundGamePromotionLunbotuArrayList.size() > 0){
				Logger.LOG(TAG, ">>>>>>++++++foundGamePromotionLunbotuArrayList !=null>>>>>>");
				FoundGamePromotion foundGamePromotion = new FoundGamePromotion();
				foundGamePromotion.setItemType(0);
				foundGamePromotionArrayListTemp.add(0, foundGamePromotion);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++foundGamePromotionLunbotuArrayList ==null>>>>>>");			
			}
			if(foundGamePromotionArrayList != null && foundGamePromotionArrayList.size() != 0){
				foundGamePromotionArrayList.clear();
			}
			if(foundGamePromotionArrayListTemp != null && foundGamePromotionArrayListTemp.size() > 0){
				for(int index = 0; index < foundGamePromotionArrayListTemp.size(); index ++){
					foundGamePromotionArrayList.add(foundGamePromotionArrayListTemp.get(index));
				}
			}
			// Both lists are handed to the adapter again before notifyDataSetChanged, so the
			// adapter redraws the new contents.
			mainFoundGamePromotionAdapter.setNeedRefresh(true);
			mainFoundGamePromotionAdapter.setFoundGamePromotionLunbotuArrayList(foundGamePromotionLunbotuArrayList);
			mainFoundGamePromotionAdapter.setFoundGamePromotionArrayList(foundGamePromotionArrayList);
			mainFoundGamePromotionAdapter.notifyDataSetChanged();
			// End of a successful load: stop and hide the spinner, reveal the list and close any
			// pull indicator that is still open.
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();		
			break;
		// Result of startInitcacheDataTask. Only the "cacheDataFinish" flag decides whether cached
		// data is shown; the lunbotu list is used only when that flag is true.
		case INIT_CACHE_DATA_DONE:
			Logger.LOG(TAG, ">>>>>>++++++init_cache_data_done>>>>>>");	
			Bundle bundleExtra = msg.getData();
			if(bundleExtra != null){
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");	
				// Bundle.getBoolean returns false if the key is absent, which is the same as "no
				// cache".
				boolean cacheDataFinish = bundleExtra.getBoolean("cacheDataFinish");		
				ArrayList<FoundGamePromotion> foundGamePromotionLunbotuArrayListTemp_temp = bundleExtra.getParcelableArrayList("foundGamePromotionLunbotuArrayListTemp");
                ArrayList<FoundGamePromotion> foundGamePromotionArrayListTemp_temp = bundleExtra.getParcelableArrayList("foundGamePromotionArrayListTemp");
				Logger.LOG(TAG, ">>>>>>++++++cacheDataFinish =="+cacheDataFinish);
				Logger.LOG(TAG, ">>>>>>++++++foundGamePromotionLunbotuArrayListTemp =="+foundGamePromotionLunbotuArrayListTemp_temp);	
				Logger.LOG(TAG, ">>>>>>++++++foundGamePromotionArrayListTemp =="+foundGamePromotionArrayListTemp_temp);	
				// Cached entries are rebuilt the same way as a network result: each one is marked
				// itemType 1, and a type 0 placeholder is put at index 0 only when the cached
				// lunbotu list is non-empty.
				if(cacheDataFinish == true){
					Logger.LOG(TAG, ">>>>>>++++++已缓存推荐数据>>>>>>");
					if(foundGamePromotionLunbotuArrayList != null && foundGamePromotionLunbotuArrayList.size() > 0){
						foundGamePromotionLunbotuArrayList.clear();
					}
					if(foundGamePromotionLunbotuArrayListTemp_temp != null && foundGamePromotionLunbotuArrayListTemp_temp.size() > 0){
						for(int index = 0; index < foundGamePromotionLunbotuArrayListTemp_temp.size(); index ++){
							FoundGamePromotion foundGamePromotion = foundGamePromotionLunbotuArrayListTemp_temp.get(index);
							foundGamePromotion.setItemType(1);
							foundGamePromotionLunbotuArrayList.add(foundGamePromotion);
						}
					}	

					// Temp is cleared first, so the cached page replaces whatever is already there
					// instead of being appended to it.
					if(foundGamePromotionArrayListTemp != null && foundGamePromotionArrayListTemp.size() > 0){
						foundGamePromotionArrayListTemp.clear();
					}
					if(foundGamePromotionArrayListTemp_temp != null && foundGamePromotionArrayListTemp_temp.size() > 0){
						for(int index = 0; index < foundGamePromotionArrayListTemp_temp.size(); index ++){
							FoundGamePromotion foundGamePromotion = foundGamePromotionArrayListTemp_temp.get(index);
							foundGamePromotion.setItemType(1);				
							foundGamePromotionArrayListTemp.add(foundGamePromotion);
						}
					}	   
					if(foundGamePromotionLunbotuArrayList != null && foundGamePromotionLunbotuArrayList.size() > 0){
						Logger.LOG(TAG, ">>>>>>++++++MainFoundGamePromotionAcitivty.this.foundGamePromotionLunbotuArrayList != null>>>>>>");
						FoundGamePromotion foundGamePromotion = new FoundGamePromotion();
						foundGamePromotion.setItemType(0);
						foundGamePromotionArrayListTemp.add(0, foundGamePromotion);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++MainFoundGamePromotionAcitivty.this.foundGamePromotionLunbotuArrayList == null>>>>>>");			
					}
					if(foundGamePromotionArrayList != null && foundGamePromotionArrayList.size() > 0){
						foundGamePromotionArrayList.clear();
					}
					if(foundGamePromotionArrayListTemp != null && foundGamePromotionArrayListTemp.size() > 0){
						Logger.LOG(TAG, ">>>>>>++++++MainFoundGamePromotionAcitivty.this.foundGamePromotionArrayListTemp !=null>>>>>>");
						for(int index = 0; index < foundGamePromotionArrayListTemp.size(); index ++){				
							foundGamePromotionArrayList.add(foundGamePromotionArrayListTemp.get(index));
						}
					}else{
						Logger.LOG(TAG, ">>>>>>++++++MainFoundGamePromotionAcitivty.this.foundGamePromotionArrayListTemp ==null>>>>>>");
					}
					mainFoundGamePromotionAdapter.setNeedRefresh(true);
					mainFoundGamePromotionAdapter.setFoundGamePromotionLunbotuArrayList(foundGamePromotionLunbotuArrayList);
					mainFoundGamePromotionAdapter.setFoundGamePromotionArrayList(foundGamePromotionArrayList);
					mainFoundGamePromotionAdapter.notifyDataSetChanged();
					refreshImageView.clearAnimation();
					refreshImageView.setVisibility(View.INVISIBLE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					pullToRefreshListView.onRefreshComplete();				
					// With a network available, the cached rows stay on screen and the list is
					// scrolled to the top. After a 100 ms delay it is put into its refreshing
					// state without scrolling, to load current data over the cached rows.
					if(IdolUtil.checkNet(context)){
						pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);      	
						listView.setSelection(0);
						handler.postDelayed(new Runnable(){
							public void run(){
								pullToRefreshListView.setRefreshing(false);
							}	
						}, 100);  
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++没有缓存推荐数据>>>>>>");
					if(IdolUtil.checkNet(context)){
						currentMode = MODE_INIT_REFRESH;
						startInitFoundGamePromotionDataTask(MODE_INIT_REFRESH);
					}else{
						handler.sendEmptyMessage(INIT_NETWORK_ERROR);
					}
				}
			}else{
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra==null>>>>>>");	
			}		
			break;
		// Load-more result. The display list is rebuilt from Temp, which still holds the
		// placeholder and all earlier pages; the lunbotu list is left untouched.
		case LOAD_MORE_FOUND_GAME_PROMOTION_DATA_DONE:
			Logger.LOG(TAG, ">>>>load_more_found_game_promotion_data_done>>>>");		
			if(foundGamePromotionArrayList != null && foundGamePromotionArrayList.size() != 0){
				foundGamePromotionArrayList.clear();
			}
			if(foundGamePromotionArrayListTemp != null && foundGamePromotionArrayListTemp.size() > 0){
				for(int index = 0; index < foundGamePromotionArrayListTemp.size(); index ++){
					foundGamePromotionArrayList.add(foundGamePromotionArrayListTemp.get(index));
				}
			}
			mainFoundGamePromotionAdapter.setFoundGamePromotionArrayList(foundGamePromotionArrayList);
			mainFoundGamePromotionAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			pullToRefreshListView.onRefreshComplete();		
			break;
		// Each LOAD_MORE_* failure undoes the increment made in
		// LoadMoreFoundGamePromotionDataTask, so page again names the last page that loaded.
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(TAG, ">>>>加载更多时，没有返回数据>>>>");
			page--;	
			pullToRefreshListView.onRefreshComplete();
			break;
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>加载更多时，网络异常>>>>");
			page--;		
			pullToRefreshListView.onRefreshComplete();
            UIHelper.ToastMessage(context,getResources().getString(R.string.idol_load_more_network_error));			
			break;	
		case LOAD_MORE_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>加载更多时，请求超时>>>>");
			page--;		
			pullToRefreshListView.onRefreshComplete();	
			UIHelper.ToastMessage(context,getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
			break;	
			
			
		// For pull-down failures the rows already shown stay in place. Only the indicator is
		// closed, plus a toast for network and timeout errors.
		case PULL_TO_REFRESH_NO_RESULT:
			Logger.LOG(TAG, ">>>>下拉刷新时，没有返回数据>>>>");	
			pullToRefreshListView.onRefreshComplete();
			break;
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();	         
	        UIHelper.ToastMessage(context,getResources().getString(R.string.idol_on_refresh_network_error));	
			break;
		case PULL_TO_REFRESH_TIMEOUT_ERROR:
			Logger.LOG(TAG, ">>>>下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();	         
	        UIHelper.ToastMessage(context,getResources().getString(R.string.idol_on_network_timeout_error_retry_later));		
			break;
		// The three INIT_* failures share one pattern: attach emptyView with an error image and
		// message, then reveal the list so the empty view is visible. They differ only in drawable
		// and text.
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>初始化时，没有返回数据>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
			emptyTextView.setText(context.getResources().getString(R.string.idol_init_recommend_game_list_data_error_msg));			
			mainFoundGamePromotionAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>初始化时，网络异常>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);		
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));		
			mainFoundGamePromotionAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;
		case INIT_TIMEOUT_ERROR: 
			Logger.LOG(TAG, ">>>>初始化时，请求超时>>>>");
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			pullToRefreshListView.setEmptyView(emptyView);
			imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);		
			emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));       
			mainFoundGamePromotionAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			break;

		case USER_UN_LOGIN:
			Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
			IdolUtil.jumpTouserMainWelLogin();
			break;
			
			

		default:
			break;
		}		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		// Android requires requestWindowFeature to be called before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_tab_found_game_promotion);
		context = this;	
		// Registers this screen with the application-wide activity manager.
		IdolApplicationManager.getInstance().addActivity(this);
	    // Screen metrics are read from the default display.
	    DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm); 	  	   
		density  = dm.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
	    deviceHeight = getWindowManager().getDefaultDisplay().getHeight();	
	    
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context); 
		pullToRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		refreshImageView = (ImageView)findViewById(R.id.imgv_refresh);		
        actionbarReturnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);
		// Loading spinner. A LinearInterpolator keeps the rotation speed constant; it stays on
		// screen until the first done or INIT_* message.
		Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim); 
		LinearInterpolator lin = new LinearInterpolator();  
		operatingAnim.setInterpolator(lin);  
		refreshImageView.startAnimation(operatingAnim);	
    	// The list stays hidden until data or an error is ready, so the spinner is the only thing
    	// visible during the first load.
    	pullToRefreshListView.setVisibility(View.INVISIBLE);
    	refreshImageView.setVisibility(View.VISIBLE);	
	    LayoutInflater mInflater = LayoutInflater.from(context);   
		emptyView = mInflater.inflate(R.layout.idol_error, null);   
		emptyTextView = (TextView)emptyView.findViewById(R.id.tv_error_tip);
        emptyImageView = (ImageView)emptyView.findViewById(R.id.imgv_error_tip);
		errorLinearLayout = (LinearLayout)emptyView.findViewById(R.id.ll_error); 		
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});
		// Retry from the error view. It resets the same state as a pull-down refresh, but with the
		// spinner shown and MODE_INIT_REFRESH, so a repeat failure brings the empty view back.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim); 
				LinearInterpolator lin = new LinearInterpolator();  
				operatingAnim.setInterpolator(lin);  
				refreshImageView.startAnimation(operatingAnim);	
		    	refreshImageView.setVisibility(View.VISIBLE);	
		    	pullToRefreshListView.setVisibility(View.INVISIBLE);
		    	if(IdolUtil.checkNet(context)){
		    		if(foundGamePromotionArrayListTemp != null && foundGamePromotionArrayListTemp.size() != 0){
		    			foundGamePromotionArrayListTemp.clear();
		    		}
		    		page = 1;
		    		offset = null;
		    		mainFoundGamePromotionAdapter.setNeedRefresh(true);
		    		currentMode = MODE_INIT_REFRESH;
					startInitFoundGamePromotionDataTask(MODE_INIT_REFRESH);
		    	}else{
		    		handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		    	}				
			}
		});	
        
        // No divider, a transparent cache colour hint and a transparent selector, so row
        // backgrounds show no default list styling.
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);    
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));  
        // The adapter keeps these two list instances; doHandlerStuff refills them in place.
        mainFoundGamePromotionAdapter = new MainFoundGamePromotionAdapter(context, foundGamePromotionLunbotuArrayList, foundGamePromotionArrayList);
	    listView.setAdapter(mainFoundGamePromotionAdapter);
	    // The adapter's busy flag is set while the list is touch-scrolled or flung. When scrolling
	    // stops it is cleared and notifyDataSetChanged rebinds the visible rows.
	    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
	    	
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                	mainFoundGamePromotionAdapter.setBusy(true);
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                	mainFoundGamePromotionAdapter.setBusy(false);
                	mainFoundGamePromotionAdapter.notifyDataSetChanged();
                	
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                	mainFoundGamePromotionAdapter.setBusy(true);
                    break;
                }
            }

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				
			} 
			

	    });  	
	    
	    // Every setMode call in this class passes PULL_FROM_START.
	    pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");				
				if(IdolUtil.checkNet(context)){
		    		if(foundGamePromotionArrayListTemp != null && foundGamePromotionArrayListTemp.size() != 0){
		    			foundGamePromotionArrayListTemp.clear();
		    		}
		    		page = 1;
		    		offset = null;
		    		currentMode = MODE_PULL_DOWN_REFRESH;
					startInitFoundGamePromotionDataTask(MODE_PULL_DOWN_REFRESH);
		    	}else{
		    		handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
		    	}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullUpToRefresh>>>>");				
		    	if(IdolUtil.checkNet(context)){
		    		startLoadMoreFoundGamePromotionDataTask();
		    	}else{
		    		handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
		    	}			
			}
		});   
		
	    //最后条目是否可见
	    pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

	        @Override
	        public void onLastItemVisible() {
	        	Logger.LOG(context, ">>>>onLastItemVisible>>>>");
	        }
	    }); 
	   
	    //设置监听下拉事件
	    pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
	    	
	        @Override
	        public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
	        }
	    });	
	    
	    //注册一个广播
	    IntentFilter mFilter01 = new IntentFilter();
		// Any broadcast with action "activity_finish" closes this screen.
		mFilter01.addAction("activity_finish");	 
		mainReceiver = new MainReceiver();
		registerReceiver(mainReceiver, mFilter01);
	    
		// Runs last so that the handler code it triggers finds every view and the adapter already
		// set up.
		startInitcacheDataTask();
	}
	
	@Override
	protected void onStart()
	{		
		super.onStart();
		Logger.LOG(TAG, ">>>>++++++onStart>>>>");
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
	protected void onStop() {
		Logger.LOG(TAG, ">>>>>>++++++onStop>>>>>>");	
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>++++++onDestroy>>>>");
		try{
			if(mainReceiver != null){
				context.unregisterReceiver(mainReceiver);		
			}	
			if(mainFoundGamePromotionAdapter != null){
				mainFoundGamePromotionAdapter.unregisterReceiver();	
			}
		}catch(Exception e){
			e.printStackTrace();					
		}			
	}
	
	
	/**
	 * Inner receiver that calls the enclosing activity's finish.
	 */
	class MainReceiver extends BroadcastReceiver{
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("activity_finish")) {
				Logger.LOG(TAG, ">>>>++++++MainDetailReceiver activity_finish>>>>");
				finish();
			}
			
	    }
	}
	
	/**
	 * Returns false without asking the system when the package name is null, empty or the text
	 * "null" in any letter case. Otherwise returns the result of IdolAppUtil.appIsInstalled.
	 */
	public boolean getappIsInstalled(String package_name) {
		Logger.LOG(TAG, ">>>>>>++++++getAppstate packageName =="+package_name);
		if(package_name != null && !package_name.equalsIgnoreCase("") && !package_name.equalsIgnoreCase("null")){
			Logger.LOG(TAG, ">>>>>>++++++packageName != null>>>>>>");
			boolean appIsInstalledOrNot = IdolAppUtil.appIsInstalled(context, package_name);
			if(appIsInstalledOrNot == true){
				return true;
			}else{
				return false;
			}			
		}else{
			Logger.LOG(TAG, ">>>>>>++++++packageName == null>>>>>>");
			return false;
		}
	}	
	
	/**
	 * Runs on the calling thread and reads both cached lists from the preference store. It posts
	 * them in a Bundle under the keys that the INIT_CACHE_DATA_DONE case reads back.
	 */
	public void startInitcacheDataTask(){
		ArrayList<FoundGamePromotion> foundGamePromotionLunbotuArrayListTemp = FoundrecommendListGameParamSharedPreference.getInstance().getFoundGamePromotionLunbotuArrayList(context);
		ArrayList<FoundGamePromotion> foundGamePromotionArrayListTemp = FoundrecommendListGameParamSharedPreference.getInstance().getFoundGamePromotionArrayList(context);
		
		boolean cacheDataFinish = false;

			// Only the main game list decides whether the cache counts as present. A cache holding
			// just lunbotu entries is treated as empty.
			if(foundGamePromotionArrayListTemp != null && foundGamePromotionArrayListTemp.size() > 0){
				cacheDataFinish = true;
				Logger.LOG(TAG, ">>>>>>>===foundGamePromotionArrayListTemp =="+foundGamePromotionArrayListTemp);
			}else{
				cacheDataFinish = false;
				Logger.LOG(TAG, ">>>>>>>===foundGamePromotionArrayListTemp == null>>>>>>>");
			}		

		
		Message msg = Message.obtain();
		msg.what = INIT_CACHE_DATA_DONE;
		Bundle bundleExtra = new Bundle();
		bundleExtra.putBoolean("cacheDataFinish", cacheDataFinish);
		bundleExtra.putParcelableArrayList("foundGamePromotionLunbotuArrayListTemp", foundGamePromotionLunbotuArrayListTemp);
		bundleExtra.putParcelableArrayList("foundGamePromotionArrayListTemp", foundGamePromotionArrayListTemp);
		msg.setData(bundleExtra);
		handler.sendMessage(msg);		
	}
	
	/**
	 * The mode is stored on the new thread, but the response callbacks branch on currentMode.
	 */
	public void startInitFoundGamePromotionDataTask(int mode){	
		Logger.LOG(TAG, ">>>>>>++++++startInitFoundGamePromotionDataTask>>>>>>>>>>>>>");	
        new InitFoundGamePromotionDataTask(mode).start();
	}
	
	/**
	 * Starts a thread for the next page; page is incremented inside its run method.
	 */
	public void startLoadMoreFoundGamePromotionDataTask(){	
		Logger.LOG(TAG, ">>>>>>++++++LoadMoreFoundGamePromotionDataTask>>>>>>>>>>>>>");	
		new LoadMoreFoundGamePromotionDataTask().start();
	}	
	
	/**
	 * Worker thread for the first load and pull-down refresh. It replaces both Temp lists with the
	 * server response, persists them and reports through handler.
	 */
	class InitFoundGamePromotionDataTask extends Thread{	
		private int mode = MODE_INIT_REFRESH;	
		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
		}

		public InitFoundGamePromotionDataTask(int mode){
			super();
			this.mode = mode;
		}
		
		@Override
		public void run() {
			super.run();  	
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());	
			Logger.LOG(TAG, ">>>>>++++++channelId =="+channelId);
			Logger.LOG(TAG, ">>>>>++++++imei =="+imei);
			Logger.LOG(TAG, ">>>>>++++++mac =="+mac);

			FoundGamepromotionListRequest foundGamepromotionListRequest = new FoundGamepromotionListRequest.Builder(channelId, imei, mac, page, count, offset).create();
			restHttpUtil.request(foundGamepromotionListRequest, new ResponseListener<FoundGamepromotionListResponse>() {
	
			@Override
			public void onComplete(FoundGamepromotionListResponse response) {
				if(response != null){
					Logger.LOG(TAG, ">>>>>>++++++FoundGamepromotionListResponse != null");
					// The lunbotu Temp list is cleared and refilled, then saved even when the
					// response has none. An empty lunbotu array therefore also empties the cached
					// lunbotu list.
					FoundGamePromotion[] foundGamePromotionLunbotuList = response.lunbotu_list;	
					if(foundGamePromotionLunbotuArrayListTemp != null && foundGamePromotionLunbotuArrayListTemp.size() > 0){
						foundGamePromotionLunbotuArrayListTemp.clear();
					}
					if(foundGamePromotionLunbotuList != null && foundGamePromotionLunbotuList.length > 0){
						Logger.LOG(TAG, ">>>>>>++++++foundGamePromotionLunbotuList != null>>>>>>");
						for(int index = 0; index < foundGamePromotionLunbotuList.length; index ++){
							FoundGamePromotion foundGamePromotion = foundGamePromotionLunbotuList[index];						
							foundGamePromotionLunbotuArrayListTemp.add(foundGamePromotion);
						}	
						FoundrecommendListGameParamSharedPreference.getInstance().setFoundGamePromotionLunbotuArrayList(context, foundGamePromotionLunbotuArrayListTemp);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++foundGamePromotionLunbotuList == null>>>>>>");	
						FoundrecommendListGameParamSharedPreference.getInstance().setFoundGamePromotionLunbotuArrayList(context, foundGamePromotionLunbotuArrayListTemp);
					}
					
					FoundGamePromotion[] foundGamePromotionList = response.list;
					if(foundGamePromotionArrayListTemp != null && foundGamePromotionArrayListTemp.size() > 0){
						foundGamePromotionArrayListTemp.clear();
					}
					// Each element is appended whether or not it is null. Only non-null elements
					// get an install flag: 1 when the package is installed, otherwise 0, including
					// when the package name is empty.
					if(foundGamePromotionList != null && foundGamePromotionList.length > 0){
						Logger.LOG(TAG, ">>>>>>++++++foundGamePromotionList != null>>>>>>");
						for(int index = 0; index < foundGamePromotionList.length; index ++){
							FoundGamePromotion foundGamePromotion = foundGamePromotionList[index];
							if(foundGamePromotion != null){
		
									Logger.LOG(TAG, ">>>>>>++++++foundGamePromotion != null>>>>>>");
									String package_name = foundGamePromotion.getPackage_name();
									if(package_name != null && !package_name.equalsIgnoreCase("") && !package_name.equalsIgnoreCase("null")){
										Logger.LOG(TAG, ">>>>>>++++++package_name != null>>>>>>");
										boolean appIsInstalledOrNot = getappIsInstalled(package_name);	
										if(appIsInstalledOrNot == true){										
											Logger.LOG(TAG, ">>>>>>++++++appIsInstalled>>>>>>");							
											foundGamePromotion.setInstall(1);
										}else{
											Logger.LOG(TAG, ">>>>>>++++++appNotInstalled>>>>>>");	
											foundGamePromotion.setInstall(0);
										}
									}else{
										Logger.LOG(TAG, ">>>>>>++++++package_name == null>>>>>>");	
										foundGamePromotion.setInstall(0);
									}								
								
							}else{
								Logger.LOG(TAG, ">>>>>>++++++foundGamePromotion == null>>>>>>");		
							}		
							
							foundGamePromotionArrayListTemp.add(foundGamePromotion);
						}	
						// Both lists are saved to the cache before the UI is told, so a later
						// startInitcacheDataTask shows this same result.
						FoundrecommendListGameParamSharedPreference.getInstance().setFoundGamePromotionArrayList(context, foundGamePromotionArrayListTemp);
						handler.sendEmptyMessage(INIT_FOUND_GAME_PROMOTION_DATA_DONE);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++foundGamePromotionList == null>>>>>>");	
						switch(currentMode){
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
					Logger.LOG(TAG, ">>>>>>++++++UserMasterFollowListResponse == null");
					switch(currentMode){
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
				Logger.LOG(TAG, e.toString());			
				int result = e.getCode();
				if(result == 10096){
					//服务器错误
					Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
					
					switch(currentMode){
					case MODE_INIT_REFRESH:
						handler.sendEmptyMessage(INIT_NO_RESULT);
						break;
					case MODE_PULL_DOWN_REFRESH:
						handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						break;						
					default:
						break;	
					}	
					
				}else if(result == 10097){
					//网络错误
					Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
					
					switch(currentMode){
					case MODE_INIT_REFRESH:
						handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						break;
					case MODE_PULL_DOWN_REFRESH:
						handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						break;						
					default:
						break;	
					}	
					
				}else if(result == 10094){
					//网络不可用
					Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
					
					switch(currentMode){
					case MODE_INIT_REFRESH:
						handler.sendEmptyMessage(INIT_NETWORK_ERROR);
						break;
					case MODE_PULL_DOWN_REFRESH:
						handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
						break;						
					default:
						break;	
					}	
					
				}else if(result == 10098){
					//服务器响应超时
					Logger.LOG(TAG, ">>>>++++++onRestException 服务器响应超时>>>>");
					
					switch(currentMode){
					case MODE_INIT_REFRESH:
						handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						break;
					case MODE_PULL_DOWN_REFRESH:
						handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						break;						
					default:
						break;	
					}	
					
				}else if(result == 10099){
					//服务器请求超时
					Logger.LOG(TAG, ">>>>++++++onRestException 服务器请求超时>>>>");
					
					
					switch(currentMode){
					case MODE_INIT_REFRESH:
						handler.sendEmptyMessage(INIT_TIMEOUT_ERROR);
						break;
					case MODE_PULL_DOWN_REFRESH:
						handler.sendEmptyMessage(PULL_TO_REFRESH_TIMEOUT_ERROR);
						break;						
					default:
						break;	
					}	
					
				}else if(result == 10114){
					//登陆失败
					Logger.LOG(TAG, ">>>>onRestException 登陆失败>>>>");
					switch(currentMode){
					case MODE_INIT_REFRESH:
						handler.sendEmptyMessage(INIT_NO_RESULT);
						break;
					case MODE_PULL_DOWN_REFRESH:
						handler.sendEmptyMessage(PULL_TO_REFRESH_NO_RESULT);
						break;
					default:
						break;
					}
					
					
				}else if(result == 10115){
					//用户没有登陆
					Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
					handler.sendEmptyMessage(USER_UN_LOGIN);
				}else{
					
					switch(currentMode){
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
		});	 				
	}
	}
	
	/**
	 * Worker thread for the next page. It appends to foundGamePromotionArrayListTemp without
	 * clearing it and does not write to the cache.
	 */
	class LoadMoreFoundGamePromotionDataTask extends Thread{	
		public LoadMoreFoundGamePromotionDataTask(){
			super();
		}
		
		@Override
		public void run() {
			super.run();  	
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());	
			Logger.LOG(TAG, ">>>>>++++++channelId =="+channelId);
			Logger.LOG(TAG, ">>>>>++++++imei =="+imei);
			Logger.LOG(TAG, ">>>>>++++++mac =="+mac);	
			// Incremented before the request is built. After a first load page is 1, so the first
			// pull-up asks for page 2.
			page ++;
			FoundGamepromotionListRequest foundGamepromotionListRequest = new FoundGamepromotionListRequest.Builder(channelId, imei, mac, page, count, offset).create();
			restHttpUtil.request(foundGamepromotionListRequest, new ResponseListener<FoundGamepromotionListResponse>() {
	
			@Override
			public void onComplete(FoundGamepromotionListResponse response) {
				if(response != null){
					Logger.LOG(TAG, ">>>>>>FoundGamepromotionListResponse != null");
					FoundGamePromotion[] foundGamePromotionList = response.list;
					// New entries are appended after the placeholder and earlier pages, with the
					// same per-element install flagging as the init thread.
					if(foundGamePromotionList != null && foundGamePromotionList.length > 0){
						Logger.LOG(TAG, ">>>>>>++++++foundGamePromotionList != null>>>>>>");
						for(int index = 0; index < foundGamePromotionList.length; index ++){
							FoundGamePromotion foundGamePromotion = foundGamePromotionList[index];	
							if(foundGamePromotion != null){

									Logger.LOG(TAG, ">>>>>>++++++foundGamePromotion != null>>>>>>");
									String package_name = foundGamePromotion.getPackage_name();
									if(package_name != null && !package_name.equalsIgnoreCase("") && !package_name.equalsIgnoreCase("null")){
										Logger.LOG(TAG, ">>>>>>++++++package_name != null>>>>>>");
										boolean appIsInstalledOrNot = getappIsInstalled(package_name);	
										if(appIsInstalledOrNot == true){										
											Logger.LOG(TAG, ">>>>>>++++++appIsInstalled>>>>>>");							
											foundGamePromotion.setInstall(1);
										}else{
											Logger.LOG(TAG, ">>>>>>++++++appNotInstalled>>>>>>");	
											foundGamePromotion.setInstall(0);
										}
									}else{
										Logger.LOG(TAG, ">>>>>>++++++package_name == null>>>>>>");	
										foundGamePromotion.setInstall(0);
									}								
								
							}else{
								Logger.LOG(TAG, ">>>>>>++++++foundGamePromotion == null>>>>>>");		
							}		
							foundGamePromotionArrayListTemp.add(foundGamePromotion);
						}	
						
					}
					// Sent whenever a response arrives, even with an empty array, so page keeps
					// its increment. Only a null response rolls it back, through
					// LOAD_MORE_NO_RESULT.
					handler.sendEmptyMessage(LOAD_MORE_FOUND_GAME_PROMOTION_DATA_DONE);
				}else{
					handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
				}

			}
	
			@Override
			public void onRestException(RestException e) {
				// 10096 maps to no-result, 10097, 10094 and unrecognised codes to network error,
				// 10098 and 10099 to timeout, and 10115 to login. All except login make the
				// handler step page back by one.
				int result = e.getCode();
				if(result == 10096){
					//服务器错误
					Logger.LOG(TAG, ">>>>++++++RestException 服务器错误>>>>");
					handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
				}else if(result == 10097){
					//网络错误
					Logger.LOG(TAG, ">>>>++++++RestException 网络错误>>>>");
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}else if(result == 10094){
					//网络不可用
					Logger.LOG(TAG, ">>>>++++++RestException 网络不可用>>>>");
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}else if(result == 10098){
					//服务器响应超时
					Logger.LOG(TAG, ">>>>++++++RestException 服务器响应超时>>>>");
					handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
				}else if(result == 10099){
					//服务器请求超时
					Logger.LOG(TAG, ">>>>++++++RestException 服务器请求超时>>>>");
					handler.sendEmptyMessage(LOAD_MORE_TIMEOUT_ERROR);
				}else if(result == 10115){
					//用户没有登陆
					Logger.LOG(TAG, ">>>>++++++RestException 用户没有登陆>>>>");
					handler.sendEmptyMessage(USER_UN_LOGIN);
				}else{
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);	
				}
			}
		}); 				
	}
}
}
