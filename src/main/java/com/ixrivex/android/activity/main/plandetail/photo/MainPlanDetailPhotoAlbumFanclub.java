/*
 * Shows a paged grid of photo-album items for one star and one plan `_id`, fetched by
 * `StarPlanPhotoAlbumFanclubListRequest`. `onCreate` shows a spinning refresh image, then starts a
 * background thread that sends the request. That thread's callbacks add items to the temporary
 * list and send only message codes to the handler. `doHandlerStuff` then copies the temporary list
 * into the list backing the adapter and switches between the spinner, the error panel and the
 * grid. A pull down or a tap on the error panel resets to page 1 with no offset, while a pull up
 * asks for the next page. An `activity_finish` broadcast closes the screen.
 */
package com.ixrivex.android.activity.main.plandetail.photo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.StarPlanPhotoAlbumFanclubListRequest;
import com.ixrivex.android.apis.StarPlanPhotoAlbumFanclubListResponse;
import com.ixrivex.android.apis.bean.FanclubMainPhotoItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshGridView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * 应援活动-详情里面的图集列表。
 */
public class MainPlanDetailPhotoAlbumFanclub extends BaseActivity {

	
	private static final String TAG = "MainPlanDetailPhotoAlbumFanclub";
	
	private Context context;
	private RestHttpUtil restHttpUtil;

	private float density;
	private int deviceWidth;
	private int deviceHeight;

	private LinearLayout actionbarReturnLinearLayout;
 
	private PullToRefreshGridView pullToRefreshGridView;
	private GridView gridView;
	
	private ImageView refreshImageView;
	private LinearLayout errorLinearLayout;
	private ImageView errorTipImageView;
	private TextView errorTipTextView;
	
	private LinearLayout loadingDarkLinearLayout;
	private ImageView loadingRefreshImageView;
	
	
	/**
	 * `starid`, `starName` and `_id` come from the launching intent's extras and are passed to the
	 * adapter and to every request.
	 */
	private int starid;
	private String starName;
	private String _id;
	private MainPlanDetailPhotoAlbumFanclubAdapter mainPlanDetailPhotoAlbumAdapter;
	
	
	/**
	 * List the adapter displays. It is only rebuilt inside `doHandlerStuff`, by copying the whole
	 * temporary list, so it changes only when a success message is handled.
	 */
	private ArrayList<FanclubMainPhotoItem> starPlanPhotoAlbumArrayList = new ArrayList<FanclubMainPhotoItem>();
	/**
	 * Holds every item fetched since the last reset: the initial load adds one page, and each
	 * load-more appends another. For example, with `count` 15, an initial load plus one load-more
	 * leaves 30 items here, and all 30 are copied into the display list.
	 */
	private ArrayList<FanclubMainPhotoItem> starPlanPhotoAlbumArrayListTemp = new ArrayList<FanclubMainPhotoItem>();//用做临时存储变量。
	private int allcount;//所有的图集数目
	/**
	 * Page 1 is the initial or refreshed load. It is raised before each load-more request and
	 * lowered again only if that request throws a `RestException`.
	 */
	private int page = 1;//当前第几页
	/**
	 * Page size sent with every request.
	 */
	private int count = 15;
	/**
	 * Null on the first request after a reset. After a non-empty initial load it holds the first
	 * item's `public_time` and is sent with later load-more requests.
	 */
	private String offset = null;
	
	private MainReceiver mainReceiver;
	private ImageManager imageManager;
	
	/**
	 * The handler keeps the activity through `WeakReferenceHandler` and forwards each message to
	 * `doHandlerStuff`. The request callbacks touch no views themselves; they only send the codes
	 * below.
	 */
	myHandler handler = new myHandler(this);
	
	/**
	 * Message codes: `INIT_*` for the first or reset load, `ON_REFRESH_*` for a pull down without
	 * network, `LOAD_MORE_*` for pull-up paging, and `MODE_*` for successful data to display.
	 */
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_NO_RESULT = 1070;
	private static final int MODE_LOAD_MORE = 1044;
	private static final int MODE_REFRESH_PULL_DOWN = 1077;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	
	
	
	private static class myHandler extends WeakReferenceHandler<MainPlanDetailPhotoAlbumFanclub>{

		public myHandler(MainPlanDetailPhotoAlbumFanclub reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainPlanDetailPhotoAlbumFanclub reference, Message msg) {
			reference.doHandlerStuff(msg);	
		}
		
	}
	/**
	 * Turns each message code into UI state. The error codes show the error panel or a toast. The
	 * two `MODE_*` codes rebuild the display list from the temporary list, push paging state into
	 * the adapter, and reveal the grid.
	 */
	public void doHandlerStuff(Message msg){
		switch(msg.what){
		// Swaps the grid for the error panel with the network-error image and text, and stops the
		// spinner. `onRefreshComplete` also ends a pull down that was in progress.
		case INIT_NETWORK_ERROR:{
			Logger.LOG(TAG, ">>>>初始化时，网络异常>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_network_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			pullToRefreshGridView.setVisibility(View.INVISIBLE);
			pullToRefreshGridView.onRefreshComplete();
			
		}
		break;
		// Same panel as the network error but with the data-error image and text. Unlike that
		// case, it does not call `onRefreshComplete`.
		case INIT_NO_RESULT:{
			Logger.LOG(TAG, ">>>>初始化时，没有返回数据>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_access_data_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			pullToRefreshGridView.setVisibility(View.INVISIBLE);
		}
		break;
		// Leaves the list and page as they are and only ends the pull-up indicator.
		case LOAD_MORE_NO_RESULT:{//加载更多时，已经是最后一页，没有新的数据了，恢复。
			Logger.LOG(context, ">>>>加载更多时，没有返回数据>>>>");
			pullToRefreshGridView.onRefreshComplete();
		}break;
		case LOAD_MORE_NETWORK_ERROR:{//网络异常
			Logger.LOG(context, ">>>>加载更多时，网络异常>>>>");
			pullToRefreshGridView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
			
		}
		break;
		case ON_REFRESH_NETWORK_ERROR:{
			Logger.LOG(context, ">>>>下拉刷新时，网络异常>>>>");
			pullToRefreshGridView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
		}
		break;
		// Reached after a successful initial, tap-to-retry or pull-down load. Setting mode `BOTH`
		// enables pull-up paging alongside pull down.
		case MODE_REFRESH_PULL_DOWN:{
			pullToRefreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
			if(starPlanPhotoAlbumArrayList!=null && starPlanPhotoAlbumArrayList.size()>0){
				starPlanPhotoAlbumArrayList.clear();
			}
			// Copies rather than reassigns, so the display list keeps its identity while its
			// content mirrors the temporary list in full.
			for(int i=0;i<starPlanPhotoAlbumArrayListTemp.size();i++){
				starPlanPhotoAlbumArrayList.add(starPlanPhotoAlbumArrayListTemp.get(i));
			}
			
			
			// The adapter keeps its own copies of `allcount`, `page`, `_id` and `offset` from
			// construction time, so they are pushed again on every refresh.
			mainPlanDetailPhotoAlbumAdapter.setAllcount(allcount);
			mainPlanDetailPhotoAlbumAdapter.setCurrentPage(page);
			mainPlanDetailPhotoAlbumAdapter.set_id(_id);
			mainPlanDetailPhotoAlbumAdapter.setOffset(offset);
			mainPlanDetailPhotoAlbumAdapter.setPhotoItemList(starPlanPhotoAlbumArrayList);
			
			mainPlanDetailPhotoAlbumAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.INVISIBLE);
			pullToRefreshGridView.setVisibility(View.VISIBLE);
			pullToRefreshGridView.onRefreshComplete();
		}
		break;
		// Same rebuild as a refresh, except that the pull mode is left unchanged.
		case MODE_LOAD_MORE:{
			if(starPlanPhotoAlbumArrayList!=null && starPlanPhotoAlbumArrayList.size()>0){
				starPlanPhotoAlbumArrayList.clear();
			}
			for(int i=0;i<starPlanPhotoAlbumArrayListTemp.size();i++){
				starPlanPhotoAlbumArrayList.add(starPlanPhotoAlbumArrayListTemp.get(i));
			}
			
			
	
			mainPlanDetailPhotoAlbumAdapter.setAllcount(allcount);
			mainPlanDetailPhotoAlbumAdapter.setCurrentPage(page);
			mainPlanDetailPhotoAlbumAdapter.set_id(_id);
			mainPlanDetailPhotoAlbumAdapter.setOffset(offset);
			mainPlanDetailPhotoAlbumAdapter.setPhotoItemList(starPlanPhotoAlbumArrayList);
			
			mainPlanDetailPhotoAlbumAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.INVISIBLE);
			pullToRefreshGridView.setVisibility(View.VISIBLE);
			pullToRefreshGridView.onRefreshComplete();
		}
		break;
		}	
	}
	
	
	/**
	 * Reads the intent extras, which must be present because `getExtras()` is dereferenced at
	 * once, and then binds the views and adapter. It registers the finish receiver and the refresh
	 * and retry listeners, then starts the first load, or shows the network error when
	 * `IdolUtil.checkNet` returns false.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>onCreate>>>>");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		this.setContentView(R.layout.main_fragment_tab_plan_photo_album_fanclub);
		context = this;
		IdolApplicationManager.getInstance().addActivity(this);

		Bundle intentBundle = this.getIntent().getExtras();
		starid = intentBundle.getInt("starid");
		starName = intentBundle.getString("starName");
		_id = intentBundle.getString("_id");
		Logger.LOG(TAG, ">>>>>>++++++starid ==" + starid);
		Logger.LOG(TAG, ">>>>>>++++++starName ==" + starName);
		Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
		
		restHttpUtil = RestHttpUtil.getInstance(context);
		DisplayMetrics dm = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();

		imageManager = IdolApplication.getImageLoader();
		
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		pullToRefreshGridView = (PullToRefreshGridView) findViewById(R.id.gridview);
		loadingDarkLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_dark);
		loadingRefreshImageView = (ImageView) findViewById(R.id.imgv_loading_refresh);
		loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
		
		
		gridView = pullToRefreshGridView.getRefreshableView();
		refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
		errorLinearLayout = (LinearLayout) findViewById(R.id.ll_error);
		errorTipTextView = (TextView) findViewById(R.id.tv_error_tip);
		errorTipImageView = (ImageView) findViewById(R.id.imgv_error_tip);
		// A transparent cache hint and a transparent selector stop the grid from painting a
		// background or highlight behind items while scrolling or on touch.
		gridView.setCacheColorHint(0);
        gridView.setSelector(new ColorDrawable(0));  
		
		
		// At this point `allcount` is 0, `page` is 1, `offset` is null and the list is empty. The
		// real values reach the adapter later through its setters in `doHandlerStuff`.
		mainPlanDetailPhotoAlbumAdapter = new MainPlanDetailPhotoAlbumFanclubAdapter(context, starid,starName,allcount,page,_id,offset,starPlanPhotoAlbumArrayList);
		gridView.setAdapter(mainPlanDetailPhotoAlbumAdapter);
		// Marks the adapter busy while the user is touch-scrolling or flinging, then clears the
		// flag and redraws once scrolling stops. The adapter can use the flag to defer work while
		// the grid is moving.
		gridView.setOnScrollListener(new AbsListView.OnScrollListener() {	
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					mainPlanDetailPhotoAlbumAdapter.setBusy(false);
					mainPlanDetailPhotoAlbumAdapter.notifyDataSetChanged();
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainPlanDetailPhotoAlbumAdapter.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					mainPlanDetailPhotoAlbumAdapter.setBusy(true);
					break;
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
		
		// Initial state: the rotating refresh image is visible and both the grid and the error
		// panel are hidden, until the first message arrives.
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lir = new LinearInterpolator();
		animation.setInterpolator(lir);
		refreshImageView.startAnimation(animation);
		pullToRefreshGridView.setVisibility(View.INVISIBLE);
		refreshImageView.setVisibility(View.VISIBLE);
		errorLinearLayout.setVisibility(View.INVISIBLE);
		
		
		// Any `activity_finish` broadcast received while this screen is alive closes it. The
		// receiver is unregistered in `onDestroy`.
		IntentFilter filter = new IntentFilter();
		filter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		this.registerReceiver(mainReceiver, filter);
		
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		
		// Set a listener to be invoked when the list should be refreshed.
		pullToRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
			
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				// A pull down clears the accumulated items and resets `page` and `offset` before
				// reloading, so the result replaces the grid instead of extending it.
				if(IdolUtil.checkNet(context)){
					//下拉刷新
					if(starPlanPhotoAlbumArrayListTemp!=null && starPlanPhotoAlbumArrayListTemp.size()>0){
						starPlanPhotoAlbumArrayListTemp.clear();
					}
					page = 1;
					offset = null;
					startInitMainPlanDetailPhotoAlbumDataTask();
				}else{
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
				
			}

			
			
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				// A pull up does not reset anything. The load-more task raises `page` itself and
				// appends to the temporary list.
				if(IdolUtil.checkNet(context)){
					//上拉加载更多
					startLoadMoreMainPlanDetailPhotoAlbumDataTask();
				}else{
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);//网络异常
				}
				
			}
		});
		
		// Tapping the error panel restores the spinner state from `onCreate` and retries from a
		// full reset, just like a pull down.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, ">>>>errorLinearLayout onClick>>>>");
				Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				LinearInterpolator lir = new LinearInterpolator();
				animation.setInterpolator(lir);
				refreshImageView.startAnimation(animation);
				refreshImageView.setVisibility(View.VISIBLE);
				errorLinearLayout.setVisibility(View.INVISIBLE);
				pullToRefreshGridView.setVisibility(View.INVISIBLE);
				
				if(IdolUtil.checkNet(context)){
					//点击重新加载
					if(starPlanPhotoAlbumArrayListTemp!=null && starPlanPhotoAlbumArrayListTemp.size()>0){
						starPlanPhotoAlbumArrayListTemp.clear();
					}
					page = 1;
					offset = null;
					startInitMainPlanDetailPhotoAlbumDataTask();
				}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		
		if(IdolUtil.checkNet(context)){
			startInitMainPlanDetailPhotoAlbumDataTask();	
		}else{
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		}
	}
	
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		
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
	 * `unregisterReceiver` throws if the receiver is not registered, so the call is wrapped and
	 * any exception is only printed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			if(mainReceiver!=null){
				this.unregisterReceiver(mainReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Inner class, so `finish()` closes the enclosing activity.
	 */
	class MainReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
	
			if (intent.getAction().equals("activity_finish")) {
				finish();
			}
		}

	}
	
	/**
	 *初始化请求接口数据任务 
	 */
	public void startInitMainPlanDetailPhotoAlbumDataTask(){
		// Each call starts a new thread. Nothing here stops a second load from starting while one
		// is still running.
		Logger.LOG(context,">>>>startInitMainPlanDetailPhotoAlbumDataTask>>>>>>>>>>>>>");
		InitMainPlanDetailPhotoAlbumDataTask task = new InitMainPlanDetailPhotoAlbumDataTask();
		task.start();
	}
	/**
	 * 加载更多.
	 */
	public void startLoadMoreMainPlanDetailPhotoAlbumDataTask(){
		Logger.LOG(context,">>>>startLoadMoreMainPlanDetailPhotoAlbumDataTask>>>>>>>>>>>>>");
		LoadMoreMainPlanDetailPhotoAlbumDataTask task = new LoadMoreMainPlanDetailPhotoAlbumDataTask();
		task.start();
	}
	
	/**
	 * Requests the current `page` (1 after any reset) with the current `offset`. Its callbacks
	 * fill the temporary list and signal success or failure through the handler.
	 */
	class InitMainPlanDetailPhotoAlbumDataTask extends Thread {
		
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(MainPlanDetailPhotoAlbumFanclub.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(MainPlanDetailPhotoAlbumFanclub.this.context.getApplicationContext());
			String mac  = IdolUtil.getMac(MainPlanDetailPhotoAlbumFanclub.this.context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
				
			// Besides the paging fields, the request carries channel id, IMEI and MAC values read
			// on this worker thread.
			StarPlanPhotoAlbumFanclubListRequest  starPlanPhotoAlbumRequest = new StarPlanPhotoAlbumFanclubListRequest.Builder(channelId, imei, mac,starid,_id,page,count,offset).create();
			restHttpUtil.request(starPlanPhotoAlbumRequest, new ResponseListener<StarPlanPhotoAlbumFanclubListResponse>() {
				@Override
				public void onComplete(StarPlanPhotoAlbumFanclubListResponse response) {
					// A null response and an empty or null list both lead to `INIT_NO_RESULT`.
					// Only a `RestException` produces `INIT_NETWORK_ERROR`.
					if(response!=null){
						FanclubMainPhotoItem starPlanPhotoAlbumArray[] = response.list;
						// `allcount` is taken from any non-null response, even one whose list is
						// empty.
						allcount = response.allcount;
						if (starPlanPhotoAlbumArray != null && starPlanPhotoAlbumArray.length > 0) {
							//根据public_time做分页
							offset = starPlanPhotoAlbumArray[0].getPublic_time();
							ArrayList<FanclubMainPhotoItem>  starPlanPhotoAlbumArrayListTempTemp = new ArrayList<FanclubMainPhotoItem>();
							for(int i=0;i<starPlanPhotoAlbumArray.length;i++){
								starPlanPhotoAlbumArrayListTempTemp.add(starPlanPhotoAlbumArray[i]);
								
								// Items are appended, not replacing what is there. Callers clear
								// the temporary list first when resetting, and the very first load
								// starts with it empty.
								starPlanPhotoAlbumArrayListTemp.add(starPlanPhotoAlbumArray[i]);
								
							}
							handler.sendEmptyMessage(MODE_REFRESH_PULL_DOWN);
								
						}else{
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}
					}else{
						handler.sendEmptyMessage(INIT_NO_RESULT);
					}
					
				}
				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>onRestException ==" + e.toString());		
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			});
		}

	}
	

	/**
	 * Asks for the next page with the same `offset` and appends the results. An empty or null
	 * result ends the pull without changing the grid.
	 */
	class LoadMoreMainPlanDetailPhotoAlbumDataTask extends Thread {
		
		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(MainPlanDetailPhotoAlbumFanclub.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(MainPlanDetailPhotoAlbumFanclub.this.context.getApplicationContext());
			String mac  = IdolUtil.getMac(MainPlanDetailPhotoAlbumFanclub.this.context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
				
			// Raised before the request so it carries the next page number. For example, after the
			// initial load `page` goes from 1 to 2, and a `RestException` brings it back to 1.
			page = page + 1;
			StarPlanPhotoAlbumFanclubListRequest  starPlanPhotoAlbumRequest = new StarPlanPhotoAlbumFanclubListRequest.Builder(channelId, imei, mac,starid,_id,page,count,offset).create();
			restHttpUtil.request(starPlanPhotoAlbumRequest, new ResponseListener<StarPlanPhotoAlbumFanclubListResponse>() {
				@Override
				public void onComplete(StarPlanPhotoAlbumFanclubListResponse response) {
					if(response!=null){
						FanclubMainPhotoItem starPlanPhotoAlbumArray[] = response.list;
						
						// `allcount` is not updated here; it keeps the value from the last initial
						// or refresh load.
						if (starPlanPhotoAlbumArray != null && starPlanPhotoAlbumArray.length > 0) {
							ArrayList<FanclubMainPhotoItem>  starPlanPhotoAlbumArrayListTempTemp = new ArrayList<FanclubMainPhotoItem>();
							for(int i=0;i<starPlanPhotoAlbumArray.length;i++){
								starPlanPhotoAlbumArrayListTempTemp.add(starPlanPhotoAlbumArray[i]);
								starPlanPhotoAlbumArrayListTemp.add(starPlanPhotoAlbumArray[i]);
								
							}
										
							handler.sendEmptyMessage(MODE_LOAD_MORE);
							
						}else{
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					}else{
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}
					
				}
				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>onRestException ==" + e.toString());		
					// Undoes the increment so the next pull-up asks for the same page again.
					page = page - 1;
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			});
		}

	}
	
}
