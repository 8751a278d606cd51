/*
 * Shows a paged, pull-to-refresh list of videos for one star plan, chosen by the starid, _id and
 * action extras the screen is started with. onCreate sets up the views and starts
 * InitMainPlanDetailVideoDataTask, a background thread that asks RestHttpUtil for the first page.
 * Pulling up starts LoadMoreMainPlanDetailVideoDataTask for the next page. Both threads append
 * results to starPlanVideoArrayListTemp and then post a message code to handler, whose
 * doHandlerStuff copies that list into the adapter's list and switches between the loading
 * spinner, the error panel and the list. A broadcast with action activity_finish closes the
 * screen.
 */
package com.ixrivex.android.activity.main.plandetail.video;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.plandetail.MainPlanDetail;
import com.ixrivex.android.apis.StarPlanVideoListRequest;
import com.ixrivex.android.apis.StarPlanVideoListResponse;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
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

public class MainPlanDetailVideo extends BaseActivity {
	
	private static final String TAG = "MainPlanDetailVideo";
	private Context context;
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private LinearLayout actionbarReturnLinearLayout;
	private LinearLayout planVideoLinearLayout;
	private LinearLayout errorLinearLayout;
	private PullToRefreshListView pullToRefreshListView;
	private ListView listView;
	private MainPlanDetailVideoAdapter mainPlanDetailVideoAdapter;
	/**
	 * List handed to the adapter. Only doHandlerStuff changes it, by clearing it and refilling it
	 * from starPlanVideoArrayListTemp, so the adapter always gets a complete snapshot after each
	 * page.
	 */
	private ArrayList<StarPlanVideo> starPlanVideoArrayList = new ArrayList<StarPlanVideo>();
	/**
	 * Accumulates every item received since the last reset. The request threads append to it and
	 * the refresh paths clear it. For example, after a first page of 10 items and a second of 8,
	 * it holds 18 in arrival order.
	 */
	private ArrayList<StarPlanVideo> starPlanVideoArrayListTemp = new ArrayList<StarPlanVideo>();
	private TextView returnTextView;
	private TextView videoAlbumTextView;
    private TextView errorTipTextView;
    private ImageView errorTipImageView;
    private ImageView refreshImageView;
    private MainReceiver mainReceiver;
    private InitMainPlanDetailVideoDataTask initMainPlanDetailVideoDataTask;
    private LoadMoreMainPlanDetailVideoDataTask loadMoreMainPlanDetailVideoDataTask;
	/**
	 * Message codes posted to handler by the request threads and the click handlers. Each selects
	 * one branch of doHandlerStuff, so only their being distinct matters.
	 */
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int MODE_REFRESH_PULL_DOWN = 1074;
	private static final int INIT_NO_RESULT = 1077;
	private static final int LOAD_MORE_NO_RESULT = 1078;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	private static final int MODE_LOAD_MORE = 1089;
	/**
	 * Chooses the pull mode when the first page arrives: true allows only pull-down refresh, false
	 * also allows pull-up loading. It is reset to false on every refresh and retry.
	 */
	private boolean loadFinish = false;
	/**
	 * Page number sent with the next request. It starts at 1, is raised before each load-more
	 * request and is lowered again if that request fails.
	 */
	private int page = 1;
	/**明星名称*/
	private String starName;
	/**
	 * Null for the first request after a reset. It is then set to the public_time of the first
	 * item on page 1 and sent unchanged with each later load-more request.
	 */
	private String offset = null;
	/**明星ID*/
	private int starid;
	/**
	 * Plan id read from the launching intent. It is sent with every request and passed on to
	 * MainPlanDetail when the header is tapped.
	 */
	private String _id;
	/**
	 * Text from the launching intent, shown as the title in videoAlbumTextView.
	 */
	private String action;
	private View viewLine;
	
    /**
     * The request threads post codes here rather than touching views themselves, so every view
     * change goes through doHandlerStuff.
     */
    myHandler handler = new myHandler(this);
	
    /**
     * Forwards each message to doHandlerStuff on the activity passed to its constructor.
     */
    private static class myHandler extends WeakReferenceHandler<MainPlanDetailVideo> {

        public myHandler(MainPlanDetailVideo reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainPlanDetailVideo reference, Message msg) {
        	reference.doHandlerStuff(msg);
        }
    }
    
    /**
     * Applies one message code to the screen. The two initial-error codes show the error panel
     * with a matching image and text, and hide the list. The two data codes rebuild the visible
     * list from starPlanVideoArrayListTemp and show it. The remaining codes only end the pull
     * gesture, with a toast when the network failed. Unknown codes are ignored.
     */
    public void doHandlerStuff(Message msg){
    	
    	switch(msg.what){
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>初始化时，网络异常>>>>");
			// The image and text depend on the case: a network-error pair here and a data-error
			// pair for INIT_NO_RESULT. Tapping the panel retries.
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_network_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			refreshImageView.clearAnimation();
			planVideoLinearLayout.setVisibility(View.VISIBLE);
			viewLine.setVisibility(View.VISIBLE);
			pullToRefreshListView.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			refreshImageView.setVisibility(View.INVISIBLE);
			break;
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>初始化时，没有返回数据>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_access_data_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
			refreshImageView.clearAnimation();
			planVideoLinearLayout.setVisibility(View.VISIBLE);
			viewLine.setVisibility(View.VISIBLE);
			pullToRefreshListView.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			refreshImageView.setVisibility(View.INVISIBLE);
			break;
		case MODE_REFRESH_PULL_DOWN:
	    	// With loadFinish false the mode is BOTH, so the user can still pull up for page 2.
	    	// With loadFinish true, only pull-down refresh remains.
	    	if(loadFinish){
	    		pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	    	}else{
	    		pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
	    	}
	    	
	    	// The displayed list is cleared and refilled rather than appended to, because
	    	// starPlanVideoArrayListTemp already holds every page since the last reset. Appending
	    	// would repeat the earlier items.
	    	if(null != starPlanVideoArrayList&&starPlanVideoArrayList.size()>0){
	    		starPlanVideoArrayList.clear();
	    	}
	    	for (int i = 0; i < starPlanVideoArrayListTemp.size(); i++) {
				starPlanVideoArrayList.add(starPlanVideoArrayListTemp.get(i));
			}
	    	
			// This branch is the only place mainPlanDetailVideoAdapter is created. A new adapter
			// is built for every first page, so a refresh replaces the previous one entirely.
			mainPlanDetailVideoAdapter = new MainPlanDetailVideoAdapter(context, starid,starPlanVideoArrayList);
			listView.setAdapter(mainPlanDetailVideoAdapter);
			mainPlanDetailVideoAdapter.notifyDataSetChanged();
			// Ends the pull gesture if this page was requested by pulling down. It also runs after
			// the first load from onCreate.
			pullToRefreshListView.onRefreshComplete();
			
			// Stops the spinner started in onCreate or by the retry click. It then shows the
			// header, line and list, and hides the error panel and spinner.
			refreshImageView.clearAnimation();
			planVideoLinearLayout.setVisibility(View.VISIBLE);
			viewLine.setVisibility(View.VISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			errorLinearLayout.setVisibility(View.INVISIBLE);
			refreshImageView.setVisibility(View.INVISIBLE);
			break;
		// The list keeps its current items. Page stays at the raised value, so the next pull-up
		// asks for the page after it.
		case LOAD_MORE_NO_RESULT:
			Logger.LOG(context, ">>>>加载更多时，没有返回数据>>>>");
			pullToRefreshListView.onRefreshComplete();
			break;
		// A failed pull-down leaves the list as it was. Only the gesture ends, and a toast
		// explains why.
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(context, ">>>>下拉刷新时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
			break;
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(context, ">>>>加载更多时，网络异常>>>>");
			pullToRefreshListView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
			break;
		// Same refill as the first-page branch, but the existing adapter is given the list instead
		// of a new adapter being made. This relies on mainPlanDetailVideoAdapter already existing,
		// which only MODE_REFRESH_PULL_DOWN creates.
		case MODE_LOAD_MORE:
			if(null != starPlanVideoArrayList&&starPlanVideoArrayList.size()>0){
	    		starPlanVideoArrayList.clear();
	    	}
	    	for (int i = 0; i < starPlanVideoArrayListTemp.size(); i++) {
				starPlanVideoArrayList.add(starPlanVideoArrayListTemp.get(i));
			}
			mainPlanDetailVideoAdapter.setStarPlanVideoArrayList(starPlanVideoArrayList);
			mainPlanDetailVideoAdapter.notifyDataSetChanged();
			pullToRefreshListView.onRefreshComplete();
			
			refreshImageView.clearAnimation();
			planVideoLinearLayout.setVisibility(View.VISIBLE);
			viewLine.setVisibility(View.VISIBLE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			errorLinearLayout.setVisibility(View.INVISIBLE);
			refreshImageView.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>onCreate>>>>");
		// A window feature must be requested before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_tab_plan_video);
		context = this;
		IdolApplicationManager.getInstance().addActivity(this);
		restHttpUtil = RestHttpUtil.getInstance(context);
		
		DisplayMetrics dm = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();
		
		actionbarReturnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView)findViewById(R.id.tv_return);
		viewLine = findViewById(R.id.view_line);
		planVideoLinearLayout = (LinearLayout)findViewById(R.id.ll_plan_video);
		videoAlbumTextView = (TextView)findViewById(R.id.tv_video_album);
		refreshImageView = (ImageView)findViewById(R.id.imgv_refresh);
		errorLinearLayout = (LinearLayout)findViewById(R.id.ll_error);
		errorTipTextView = (TextView)findViewById(R.id.tv_error_tip);
    	errorTipImageView = (ImageView)findViewById(R.id.imgv_error_tip);
		pullToRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		
		// Tapping the header opens MainPlanDetail with starid, starName and _id under the same
		// keys this activity reads. The detail screen therefore gets the plan that produced this
		// list.
		planVideoLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, MainPlanDetail.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle(); 
				bundle.putInt("starid", starid);
				bundle.putString("starName", starName);
				bundle.putString("_id", _id);
		    	intent.putExtras(bundle);
		    	context.startActivity(intent);
			}
		});
		
		
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Retry after an initial failure. It shows the spinner, then resets paging the same way a
		// pull-down does and reloads page 1. Without network it goes straight back to the error
		// panel.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		       	hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
		       	refreshImageView.startAnimation(hyperspaceJumpAnimation);
		       	planVideoLinearLayout.setVisibility(View.VISIBLE);
		       	viewLine.setVisibility(View.VISIBLE);
		       	pullToRefreshListView.setVisibility(View.INVISIBLE);
		       	errorLinearLayout.setVisibility(View.INVISIBLE);
		       	refreshImageView.setVisibility(View.VISIBLE);
				
				if (IdolUtil.checkNet(context)) {
					starPlanVideoArrayListTemp.clear();
					page = 1;
					loadFinish = false;
					offset = null;
					startInitMainPlanDetailVideoDataTask();
				} else {
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		// Initial state until the first response: only the spinning refresh image is visible.
		Animation hyperspaceJumpAnimation = AnimationUtils
                .loadAnimation(context, R.anim.refresh_anim);
		hyperspaceJumpAnimation
                .setInterpolator(new LinearInterpolator());
		refreshImageView.startAnimation(hyperspaceJumpAnimation);
		planVideoLinearLayout.setVisibility(View.INVISIBLE);
		viewLine.setVisibility(View.INVISIBLE);
		pullToRefreshListView.setVisibility(View.INVISIBLE);
		errorLinearLayout.setVisibility(View.INVISIBLE);
		refreshImageView.setVisibility(View.VISIBLE);
		
		// The activity must be started with extras, because starid, starName, _id and action are
		// all read from them.
		Bundle bundle=getIntent().getExtras();
		starid = bundle.getInt("starid");
		starName = bundle.getString("starName");
		_id = bundle.getString("_id");
		action = bundle.getString("action");
		videoAlbumTextView.setText(action);
		
		listView = pullToRefreshListView.getRefreshableView();
		// No dividers, plus a transparent cache hint and selector, so rows draw without separators
		// or a pressed highlight.
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		//设置刷新模式（两个都可以）的方式
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		//设置刷新时滚动UI的监听器
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullDownToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					starPlanVideoArrayListTemp.clear();
					page = 1;
					loadFinish = false;
					offset = null;
					startInitMainPlanDetailVideoDataTask();
				} else {
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Logger.LOG(TAG, ">>>>onPullUpToRefresh>>>>");
				if (IdolUtil.checkNet(context)) {
					startLoadMoreMainPlanDetailVideoDataTask();
				} else {
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}
		});
		//设置加载更多 滚动监听器   
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			
			@Override
			public void onLastItemVisible() {
				Logger.LOG(context, ">>>>onLastItemVisible>>>>");
			}
		});
		// Any broadcast with action activity_finish closes this screen through MainReceiver. The
		// receiver is unregistered in onDestroy.
		IntentFilter filter = new IntentFilter();  
		filter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		registerReceiver(mainReceiver, filter);
		
		// First load. It needs no reset because page, offset and loadFinish still hold their
		// initial values.
		if (IdolUtil.checkNet(context)) {
			startInitMainPlanDetailVideoDataTask();
		} else {
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		}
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
	protected void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws if the receiver is not registered. The exception is caught and
		// printed so destruction carries on.
		try {
			if (null != mainReceiver)
				unregisterReceiver(mainReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	class MainReceiver extends BroadcastReceiver {

	    @Override
	    public void onReceive(Context context, Intent intent) {
	        String action = intent.getAction();
	        if (action.equals("activity_finish")) {
	        	finish();
	        }
	    }
	}
	
	public void startInitMainPlanDetailVideoDataTask(){
		Logger.LOG(TAG, ">>>>>>++++++startInitMainPlanDetailVideoDataTask>>>>>>>>>>>>>");
    	// A new Thread is created on each call, since a Thread can only be started once.
    	initMainPlanDetailVideoDataTask = new InitMainPlanDetailVideoDataTask();
    	initMainPlanDetailVideoDataTask.start();
    }
	
	public void startLoadMoreMainPlanDetailVideoDataTask(){
		Logger.LOG(context, ">>>>startLoadMoreMainPlanDetailVideoDataTask>>>>>>>>>>>>>");
		loadMoreMainPlanDetailVideoDataTask = new LoadMoreMainPlanDetailVideoDataTask();
		loadMoreMainPlanDetailVideoDataTask.start();
    }
	
	/**
	 * Runs on its own thread. It builds a request from the device identifiers, starid, _id, page
	 * and offset, and reports the outcome to handler as MODE_REFRESH_PULL_DOWN, INIT_NO_RESULT or
	 * INIT_NETWORK_ERROR.
	 */
	class InitMainPlanDetailVideoDataTask extends Thread {

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
	    	String imei = IdolUtil.getIMEI(context.getApplicationContext());
	    	String mac = IdolUtil.getMac(context.getApplicationContext());
	    	Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
	    	Logger.LOG(TAG, ">>>>>imei ==" + imei);
	    	Logger.LOG(TAG, ">>>>>mac ==" + mac);
			
			StarPlanVideoListRequest starPlanVideoListRequest = new StarPlanVideoListRequest.Builder(channelId,
					imei,
					mac,
					starid,
					_id,
					page,
					offset).create();
			restHttpUtil.request(starPlanVideoListRequest, new ResponseListener<StarPlanVideoListResponse>() {

				@Override
				public void onComplete(StarPlanVideoListResponse response) {
					if (null != response) {
						StarPlanVideo[] list = response.list;
						if (null != list && list.length > 0) {
							// The first item's public_time becomes the offset for every later
							// load-more request until the next reset. For example, if page 1
							// starts with an item published at time T, pages 2, 3 and so on are
							// all requested with offset T.
							offset = list[0].getPublic_time();
							if(list.length <= 0){
								loadFinish = true;
							}
							ArrayList<StarPlanVideo> tempVideoArrayList = new ArrayList<StarPlanVideo>();
							for (int i = 0; i < list.length; i++) {
								tempVideoArrayList.add(list[i]);
								// Only the shared temp list is read later; tempVideoArrayList
								// stays local to this callback.
								starPlanVideoArrayListTemp.add(list[i]);
							}
							// Logs each item's fields and changes no data.
							for (int i = 0; i < list.length; i++) {
								String _id = list[i]._id;
				    			String text = list[i].text;
				    			String author_name = list[i].author_name;
				    			String origin_author = list[i].origin_author;
				    			String public_time = list[i].public_time;
				    			String url_source = list[i].url_source;
				    			String url_page = list[i].url_page;
				    			ImgItemwithId images[] = list[i].images;
				    			Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse _id == " + _id);
				    			Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse text ==" + text);
				    			Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse author_name ==" + author_name);
				    			Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse origin_author ==" + origin_author);
				    			Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse public_time ==" + public_time);
				    			Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse url_source ==" + url_source);
				    			Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse url_page ==" + url_page);
				    			Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse images ==" + Arrays.toString(images));
							}
							// Posted after the temp list is filled, so doHandlerStuff sees the
							// whole page.
							handler.sendEmptyMessage(MODE_REFRESH_PULL_DOWN);
						}else{
							// A response with a null or empty list is treated the same as a null
							// response: the error panel shows the data-error message.
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}
					}else{
						handler.sendEmptyMessage(INIT_NO_RESULT);
					}
				}

				@Override
				public void onRestException(RestException ie) {
					Logger.LOG(TAG, ">>>>>>IdolException ==" + ie.toString());
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			});
		}
	}
	
	/**
	 * Fetches the next page with the offset taken from page 1. It reports MODE_LOAD_MORE,
	 * LOAD_MORE_NO_RESULT or LOAD_MORE_NETWORK_ERROR to handler.
	 */
	class LoadMoreMainPlanDetailVideoDataTask extends Thread {

		@Override
		public void run() {
			super.run();
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
	    	String imei = IdolUtil.getIMEI(context.getApplicationContext());
	    	String mac = IdolUtil.getMac(context.getApplicationContext());
	    	Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
	    	Logger.LOG(TAG, ">>>>>imei ==" + imei);
	    	Logger.LOG(TAG, ">>>>>mac ==" + mac);
			// Raised before the request is built, so the request carries the new number. For
			// example, after page 1 this asks for page 2.
			page = page + 1;
			StarPlanVideoListRequest starPlanVideoListRequest = new StarPlanVideoListRequest.Builder(channelId,
					imei,
					mac,
					starid,
					_id,
					page,
					offset).create();
			restHttpUtil.request(starPlanVideoListRequest, new ResponseListener<StarPlanVideoListResponse>() {

				@Override
				public void onComplete(StarPlanVideoListResponse response) {
					if (null != response) {
						StarPlanVideo[] list = response.list;
						if (null != list && list.length > 0) {
							ArrayList<StarPlanVideo> tempVideoArrayList = new ArrayList<StarPlanVideo>();
							for (int i = 0; i < list.length; i++) {
								tempVideoArrayList.add(list[i]);
								// New items go after everything already accumulated, so
								// MODE_LOAD_MORE shows the old rows followed by this page.
								starPlanVideoArrayListTemp.add(list[i]);
							}
							for (int i = 0; i < list.length; i++) {
								String _id = list[i]._id;
				    			String text = list[i].text;
				    			String author_name = list[i].author_name;
				    			String origin_author = list[i].origin_author;
				    			String public_time = list[i].public_time;
				    			String url_source = list[i].url_source;
				    			String url_page = list[i].url_page;
				    			ImgItemwithId images[] = list[i].images;
				    			Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse _id == " + _id);
				    			Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse text ==" + text);
				    			Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse author_name ==" + author_name);
				    			Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse origin_author ==" + origin_author);
				    			Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse public_time ==" + public_time);
				    			Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse url_source ==" + url_source);
				    			Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse url_page ==" + url_page);
				    			Logger.LOG(TAG, ">>>>>>StarPlanVideoListResponse images ==" + Arrays.toString(images));
							}
							// Handled in doHandlerStuff, which hands the refilled list to the
							// existing adapter.
							handler.sendEmptyMessage(MODE_LOAD_MORE);
						}else{
							// A page with no items leaves the list and page unchanged except that
							// the gesture ends.
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					}else{
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}
				}

				@Override
				public void onRestException(RestException ie) {
					Logger.LOG(TAG, ">>>>>>IdolException ==" + ie.toString());
					// Undoes the increment so a retry asks for the same page. For example, page
					// goes from 1 to 2, the request fails, page returns to 1, and the next pull-up
					// asks for page 2 again. A response with no items does not undo the increment.
					page = page - 1;
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			});
		}
	}
}
