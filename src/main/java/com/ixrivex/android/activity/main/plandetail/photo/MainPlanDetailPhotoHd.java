/*
 * Shows a star's photo list in a pull-to-refresh grid, loading pages from the server on worker
 * threads and applying the results through a handler. onCreate reads the star id, name, _id and
 * come_from from the intent extras and builds the grid and its adapter. It then starts the first
 * load, or shows the network error page when offline. Each request thread appends its items to
 * starPlanPhotoHdArrayListTemp and posts a message code. doHandlerStuff then copies that list into
 * the one the adapter shows, pushes page, offset, _id and allcount to the adapter, and switches
 * between the spinner, the error page and the grid. Pull-down and a tap on the error page reset
 * page to 1 and offset to null before reloading, pull-up asks for the next page, and an
 * "activity_finish" broadcast closes the screen.
 */
package com.ixrivex.android.activity.main.plandetail.photo;

import android.app.Activity;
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
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.StarPlanPhotoHdListRequest;
import com.ixrivex.android.apis.StarPlanPhotoHdListResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarPlanPhotoHd;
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
 * Screen that holds the paging state shared by the request threads, the refresh listeners and the
 * handler.
 */
public class MainPlanDetailPhotoHd extends Activity {
	private final static String TAG = "MainPlanDetailPhotoHd";
	
	/**
	 * Message codes posted to handler and dispatched in doHandlerStuff; they are used only as
	 * switch cases, so they need only be distinct.
	 */
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int MODE_LOAD_MORE = 1044;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int MODE_REFRESH_PULL_DOWN = 1077;
	
	
	private static final int INIT_NO_RESULT = 1070;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	
	private Context context;
	
	private RestHttpUtil restHttpUtil;
	
	private float density ;
	private int deviceWidth ;
	private int deviceHeight;
	
	private ImageManager imageManager;
	private PullToRefreshGridView pullToRefreshGridView;
	private GridView gridView;
	private MainPlanDetailPhotoHdAdapter mainPlanDetailPhotoHdAdapter;
	
	
	private int starid;
	private String starName;
	/**
	 * List the adapter displays; the same instance is given to the adapter at construction and
	 * again through setPhotoItemList, and it is cleared and refilled rather than replaced.
	 */
	private ArrayList<StarPlanPhotoHd> starPlanPhotoHdArrayList = new ArrayList<StarPlanPhotoHd>();
	/**
	 * Accumulates every item received since the last reset: request threads append to it,
	 * pull-down and the error-page retry clear it, and the handler copies it into the displayed
	 * list.
	 */
	private ArrayList<StarPlanPhotoHd> starPlanPhotoHdArrayListTemp = new ArrayList<StarPlanPhotoHd>();
	/**
	 * Total reported by the latest first-page response; load-more responses do not update it.
	 */
	private int allcount;
	/**
	 * 1-based page number sent with each request; it is reset to 1 before a reload, advanced by
	 * load-more, and stepped back if that request fails.
	 */
	private int page = 1;
	private String _id;
	/**
	 * Null for a first-page request; after a first-page response it holds the public_time of that
	 * page's first item, and load-more requests send it unchanged alongside page.
	 */
	private String offset = null;
	
	private ImageView refreshImageView;
	private LinearLayout errorLinearLayout;
	private TextView errorTipTextView;
	private ImageView errorTipImageView;
	
	private InitMainPlanDetailPhotoHdDataTask initMainPlanDetailPhotoHdDataTask;
	private LoadMoreMainPlanDetailPhotoHdDataTask loadMoreMainPlanDetailPhotoHdDataTask;
	
	private String come_from;
	private MainReceiver mainReceiver;
	
	/**
	 * Passes each message, whether from the request threads or the refresh listeners, to
	 * doHandlerStuff on the activity it was built with.
	 */
	myHandler handler = new myHandler(this);
	private static class myHandler extends WeakReferenceHandler<MainPlanDetailPhotoHd> {

        public myHandler(MainPlanDetailPhotoHd reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainPlanDetailPhotoHd reference, Message msg) {
        	reference.doHandlerStuff(msg);
        }
    };
    
    /**
     * Applies each result code to the views. The two success codes differ only in that the
     * pull-down one also switches the grid to Mode.BOTH. Both rebuild the displayed list from the
     * temp list, since the temp list already holds every page loaded since the last reset. Errors
     * during the first load replace the grid with the error page. Errors during refresh or
     * load-more keep the grid and only end the refresh indicator, with a toast for network
     * failures.
     */
    public void doHandlerStuff(Message msg){
    	switch (msg.what) {
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>初始化时，网络异常>>>>");
    		imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_network_error);
    		errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
    		
    		refreshImageView.clearAnimation();
    		refreshImageView.setVisibility(View.INVISIBLE);
    		errorLinearLayout.setVisibility(View.VISIBLE);
    		pullToRefreshGridView.setVisibility(View.INVISIBLE);
    		break;
		case MODE_LOAD_MORE:
			// Clearing and refilling keeps the adapter's list instance; e.g. after page 1 returned
			// 20 items and page 2 another 20, the temp list holds 40 and the grid is redrawn with
			// all 40.
			if(starPlanPhotoHdArrayList != null && starPlanPhotoHdArrayList.size() > 0){
				starPlanPhotoHdArrayList.clear();
			}
		
			for(int i = 0; i < starPlanPhotoHdArrayListTemp.size(); i++){
				starPlanPhotoHdArrayList.add(starPlanPhotoHdArrayListTemp.get(i));
			}
			
			mainPlanDetailPhotoHdAdapter.setAllcount(allcount);
			mainPlanDetailPhotoHdAdapter.setCurrentPage(page);
			mainPlanDetailPhotoHdAdapter.set_id(_id);
			mainPlanDetailPhotoHdAdapter.setOffset(offset);
			mainPlanDetailPhotoHdAdapter.setPhotoItemList(starPlanPhotoHdArrayList);
			mainPlanDetailPhotoHdAdapter.notifyDataSetChanged();
			
			refreshImageView.clearAnimation();
    		refreshImageView.setVisibility(View.INVISIBLE);
    		errorLinearLayout.setVisibility(View.INVISIBLE);
    		pullToRefreshGridView.setVisibility(View.VISIBLE);
			
			pullToRefreshGridView.onRefreshComplete();
			break;
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(context, ">>>>下拉刷新时，网络异常>>>>");
			pullToRefreshGridView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
			break;
		
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>初始化时，没有返回数据>>>>");
    		imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_access_data_error);
    		errorTipTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
    		refreshImageView.clearAnimation();
    		refreshImageView.setVisibility(View.INVISIBLE);
    		errorLinearLayout.setVisibility(View.VISIBLE);
    		pullToRefreshGridView.setVisibility(View.INVISIBLE);
			break;
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(context, ">>>>加载更多时，没有返回数据>>>>");
			pullToRefreshGridView.onRefreshComplete();
			break;
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(context, ">>>>加载更多时，网络异常>>>>");
			pullToRefreshGridView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
			break;
		case MODE_REFRESH_PULL_DOWN:
			// Mode.BOTH enables pulling up as well as down, so load-more becomes available once a
			// first page has arrived.
			pullToRefreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
			
			if(starPlanPhotoHdArrayList != null && starPlanPhotoHdArrayList.size() > 0){
				starPlanPhotoHdArrayList.clear();
			}
		
			for(int i = 0; i < starPlanPhotoHdArrayListTemp.size(); i++){
				starPlanPhotoHdArrayList.add(starPlanPhotoHdArrayListTemp.get(i));
			}
			
			mainPlanDetailPhotoHdAdapter.setAllcount(allcount);
			mainPlanDetailPhotoHdAdapter.setCurrentPage(page);
			mainPlanDetailPhotoHdAdapter.set_id(_id);
			mainPlanDetailPhotoHdAdapter.setOffset(offset);
			mainPlanDetailPhotoHdAdapter.setPhotoItemList(starPlanPhotoHdArrayList);
			mainPlanDetailPhotoHdAdapter.notifyDataSetChanged();
			
			refreshImageView.clearAnimation();
    		refreshImageView.setVisibility(View.INVISIBLE);
    		errorLinearLayout.setVisibility(View.INVISIBLE);
    		pullToRefreshGridView.setVisibility(View.VISIBLE);
			
			pullToRefreshGridView.onRefreshComplete();
			break;
		}
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>onCreate>>>>");
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_tab_plan_photo_hd);
		context = MainPlanDetailPhotoHd.this;
		IdolApplicationManager.getInstance().addActivity(this);
		// getExtras returns null when the intent carries no extras, so the starter must supply
		// them; a missing starid reads as 0.
		Bundle extras = getIntent().getExtras();
		starid = extras.getInt("starid");
		starName = extras.getString("starName");
		_id = extras.getString("_id");
		come_from = extras.getString("come_from");
		
		// A missing or empty come_from falls back to from_else_photo before it is handed to the
		// adapter.
		if(TextUtils.isEmpty(come_from)){
			come_from = "from_else_photo";
		}
		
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
		
		pullToRefreshGridView=(PullToRefreshGridView)this.findViewById(R.id.gridview);
		gridView = pullToRefreshGridView.getRefreshableView();
		
		refreshImageView = (ImageView)this.findViewById(R.id.imgv_refresh);
		errorLinearLayout=(LinearLayout)this.findViewById(R.id.ll_error);
		errorTipTextView=(TextView)this.findViewById(R.id.tv_error_tip);
		errorTipImageView=(ImageView)this.findViewById(R.id.imgv_error_tip);

		// A zero colour hint and a transparent selector stop the grid from painting a solid
		// background while scrolling or a highlight on touch.
		gridView.setCacheColorHint(0); 
		gridView.setSelector(new ColorDrawable(0));
		
		// The adapter gets the initial allcount (0), page (1) and offset (null) here; later values
		// are pushed through its setters by doHandlerStuff.
		mainPlanDetailPhotoHdAdapter = new MainPlanDetailPhotoHdAdapter(context, starid, starName, allcount, page, _id, offset, starPlanPhotoHdArrayList, come_from);
		gridView.setAdapter(mainPlanDetailPhotoHdAdapter);
		
		gridView.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// busy is set while the finger drags or the grid flings; on idle it is cleared and
				// notifyDataSetChanged re-binds the visible cells so the adapter can act on the
				// cleared flag.
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_IDLE:
					mainPlanDetailPhotoHdAdapter.setBusy(false); 
					mainPlanDetailPhotoHdAdapter.notifyDataSetChanged();
					break;
				case OnScrollListener.SCROLL_STATE_FLING:
					mainPlanDetailPhotoHdAdapter.setBusy(true);
					break;
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					mainPlanDetailPhotoHdAdapter.setBusy(true);
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});
		
		// The spinner runs at even speed with a linear interpolator until a handler message clears
		// it, and the grid stays hidden until then.
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator lir = new LinearInterpolator();
		anim.setInterpolator(lir);
		refreshImageView.startAnimation(anim);
		
		pullToRefreshGridView.setVisibility(View.INVISIBLE);
		refreshImageView.setVisibility(View.VISIBLE);
		errorLinearLayout.setVisibility(View.INVISIBLE);
		
		// Set a listener to be invoked when the list should be refreshed.
		pullToRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				// Pull-down discards everything loaded so far and restarts from page 1 with no
				// offset; with no network it only ends the refresh indicator and shows a toast.
				if(IdolUtil.checkNet(MainPlanDetailPhotoHd.this.context)){
					starPlanPhotoHdArrayListTemp.clear();
					page = 1;
					offset = null;
					startInitMainPlanDetailPhotoHdDataTask();
				}else{
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				// Pull-up requests the next page; the task itself advances page.
				if(IdolUtil.checkNet(MainPlanDetailPhotoHd.this.context)){
					startLoadMoreMainPlanDetailPhotoHdDataTask();
					} else {
						handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
					}
			}
		});
		
		// 接受广播后关闭
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("activity_finish"); // 只有持有相同的action的接受者才能接收此广播
        mainReceiver = new MainReceiver();
        registerReceiver(mainReceiver, intentFilter);// 动态注册
		
		// Tapping the error page shows the spinner again and retries the first load from page 1,
		// or shows the network error page once more if still offline.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>errorLinearLayout onClick>>>>");
				Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
        		LinearInterpolator lir = new LinearInterpolator();  
        		anim.setInterpolator(lir); 
        		refreshImageView.startAnimation(anim);
        		refreshImageView.setVisibility(View.VISIBLE);
        		errorLinearLayout.setVisibility(View.INVISIBLE);
        		pullToRefreshGridView.setVisibility(View.INVISIBLE);
				if(IdolUtil.checkNet(MainPlanDetailPhotoHd.this.context)){
					starPlanPhotoHdArrayListTemp.clear();
					page = 1;
					offset = null;
					startInitMainPlanDetailPhotoHdDataTask();
				}else{
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
        });
		
		// The first load uses the field defaults, page 1 and a null offset.
		if(IdolUtil.checkNet(context)){
			startInitMainPlanDetailPhotoHdDataTask();
		}else{
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		}
	}
	
	/**
	 * Saves nothing, and since super is not called the default saving of view state is skipped as
	 * well.
	 */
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
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered; the catch keeps onDestroy from failing in that case.
		try{
			if(mainReceiver != null){
				unregisterReceiver(mainReceiver);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Each call starts a new thread; an earlier task still running is not stopped, and the field
	 * keeps only the latest one.
	 */
	public void startInitMainPlanDetailPhotoHdDataTask(){
		Logger.LOG(context, ">>>>startInitMainPlanDetailPhotoHdDataTask>>>>>>>>>>>>>");
		initMainPlanDetailPhotoHdDataTask = new InitMainPlanDetailPhotoHdDataTask();
		initMainPlanDetailPhotoHdDataTask.start();
	}
	
	public void startLoadMoreMainPlanDetailPhotoHdDataTask(){
		Logger.LOG(context, ">>>>startLoadMoreMainPlanDetailPhotoHdDataTask>>>>>>>>>>>>>");
		loadMoreMainPlanDetailPhotoHdDataTask = new LoadMoreMainPlanDetailPhotoHdDataTask();
		loadMoreMainPlanDetailPhotoHdDataTask.start();
	}
	
	
    /**
     * Finishes this activity when the dynamically registered "activity_finish" broadcast arrives,
     * so other screens can close it.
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
	 * Requests the page held in page (1 after any reset) with the current offset and reports the
	 * outcome as a message code.
	 */
	class InitMainPlanDetailPhotoHdDataTask extends Thread{
		@Override 
		public void run() { 
			// Thread.run does nothing here, as this thread was built without a Runnable.
			super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            
            Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>imei ==" + imei);
            Logger.LOG(TAG, ">>>>>mac ==" + mac);
            // The request carries the channel, IMEI and MAC read above plus the star id, _id and
            // paging state.
            StarPlanPhotoHdListRequest starPlanPhotoHdListRequest = new StarPlanPhotoHdListRequest.Builder(channelId, imei, mac, _id, starid, page, offset).create();
            restHttpUtil.request(starPlanPhotoHdListRequest, new ResponseListener<StarPlanPhotoHdListResponse>() {
                @Override
                public void onComplete(StarPlanPhotoHdListResponse responseBean) {
                	// A null response and an empty list both post INIT_NO_RESULT, which shows the
                	// error page and hides the grid even during a pull-down refresh.
                	if(responseBean != null){
    					final StarPlanPhotoHd[] resultArray = responseBean.list;
    					allcount = responseBean.allcount;
    					if(resultArray != null && resultArray.length > 0){
    						// This local list shadows the field of the same name; the displayed
    						// list changes only when the handler copies the temp list.
    						final ArrayList<StarPlanPhotoHd> starPlanPhotoHdArrayList = new ArrayList<StarPlanPhotoHd>();//已保存结果的数组
    						for(int i = 0; i < resultArray.length; i++){
    							StarPlanPhotoHd starPlanPhotoHd = resultArray[i];
    							starPlanPhotoHdArrayList.add(starPlanPhotoHd);
    							starPlanPhotoHdArrayListTemp.add(starPlanPhotoHd);
    						}
    						
    					    for(int i = 0; i < resultArray.length; i++){
    							// This local _id shadows the field, so the _id sent with later
    							// requests stays as read from the intent.
    							String _id = resultArray[i]._id;
    							String text = resultArray[i].text;
    							String author_name = resultArray[i].author_name;
    							String origin_author = resultArray[i].origin_author;
    							String public_time = resultArray[i].public_time;
    							ImgItem img_url = resultArray[i].img_url;
    							// offset becomes the first item's public_time, the same value on
    							// every pass, and load-more requests send it with their page
    							// number.
    							offset = resultArray[0].getPublic_time();
    							Logger.LOG(TAG, ">>>>>>StarPlanPhotoHdListResponse _id == " + _id);
        						Logger.LOG(TAG, ">>>>>>StarPlanPhotoHdListResponse text ==" + text );
        						Logger.LOG(TAG, ">>>>>>StarPlanPhotoHdListResponse author_name ==" + author_name);
        						Logger.LOG(TAG, ">>>>>>StarPlanPhotoHdListResponse origin_author ==" + origin_author );
        						Logger.LOG(TAG, ">>>>>>StarPlanPhotoHdListResponse public_time ==" + public_time);
        						Logger.LOG(TAG, ">>>>>>StarPlanPhotoHdListResponse img_url getThumbnail_pic==" + img_url.getThumbnail_pic());
        						Logger.LOG(TAG, ">>>>>>StarPlanPhotoHdListResponse img_url getMiddle_pic==" + img_url.getMiddle_pic());
        						Logger.LOG(TAG, ">>>>>>StarPlanPhotoHdListResponse img_url getOrigin_pic==" + img_url.getOrigin_pic());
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
                	// A visible grid means content is already shown, so the failure is reported as
                	// a refresh error with a toast rather than with the initial error page.
                	if(pullToRefreshGridView.getVisibility() == View.VISIBLE){
                		handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
                	}else{
                		handler.sendEmptyMessage(INIT_NETWORK_ERROR);
                	}
                }
            });
		}
	}
	
	/**
	 * Requests the next page with the offset kept from the first page and appends its items to the
	 * temp list.
	 */
	class LoadMoreMainPlanDetailPhotoHdDataTask extends Thread{
		@Override 
		public void run() { 
			super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            
            Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>imei ==" + imei);
            Logger.LOG(TAG, ">>>>>mac ==" + mac);
            // page is advanced before the request is built. After a first-page load with page 1,
            // the first pull-up asks for page 2 and the next for page 3. A failed request steps
            // it back.
            page++;
            StarPlanPhotoHdListRequest starPlanPhotoHdListRequest = new StarPlanPhotoHdListRequest.Builder(channelId, imei, mac, _id, starid, page, offset).create();
            restHttpUtil.request(starPlanPhotoHdListRequest, new ResponseListener<StarPlanPhotoHdListResponse>() {
                @Override
                public void onComplete(StarPlanPhotoHdListResponse responseBean) {
                	// A null or empty response ends the indicator without stepping page back, so
                	// the next pull-up asks for the page after the empty one.
                	if(responseBean != null){
    					final StarPlanPhotoHd[] resultArray = responseBean.list;
    					if(resultArray != null && resultArray.length > 0){
    						final ArrayList<StarPlanPhotoHd> starPlanPhotoHdArrayList2 = new ArrayList<StarPlanPhotoHd>();//已保存结果的数组
    						for(int i = 0; i < resultArray.length; i++){
        						StarPlanPhotoHd starPlanPhotoHd = resultArray[i];
        						starPlanPhotoHdArrayList2.add(starPlanPhotoHd);
        						// Appending keeps earlier pages in the temp list, which the
        						// handler copies whole into the grid.
        						starPlanPhotoHdArrayListTemp.add(starPlanPhotoHd);
        					}
    						
    						for(int i = 0; i < resultArray.length; i++){
    							String _id = resultArray[i]._id;
    							String text = resultArray[i].text;
    							String author_name = resultArray[i].author_name;
    							String origin_author = resultArray[i].origin_author;
    							String public_time = resultArray[i].public_time;
    							ImgItem img_url = resultArray[i].img_url;
    							
    							Logger.LOG(TAG, ">>>>>>StarPlanPhotoHdListResponse _id == " + _id);
        						Logger.LOG(TAG, ">>>>>>StarPlanPhotoHdListResponse text ==" + text );
        						Logger.LOG(TAG, ">>>>>>StarPlanPhotoHdListResponse author_name ==" + author_name);
        						Logger.LOG(TAG, ">>>>>>StarPlanPhotoHdListResponse origin_author ==" + origin_author );
        						Logger.LOG(TAG, ">>>>>>StarPlanPhotoHdListResponse public_time ==" + public_time);
        						Logger.LOG(TAG, ">>>>>>StarPlanPhotoHdListResponse img_url getThumbnail_pic==" + img_url.getThumbnail_pic());
        						Logger.LOG(TAG, ">>>>>>StarPlanPhotoHdListResponse img_url getMiddle_pic==" + img_url.getMiddle_pic());
        						Logger.LOG(TAG, ">>>>>>StarPlanPhotoHdListResponse img_url getOrigin_pic==" + img_url.getOrigin_pic());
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
                	// Undoes the increment made before the request, so a retry asks for the same
                	// page again.
                	page--;
                	handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
                }
			});
		}
	}
}
