/*
 * Shows a pull-to-refresh grid of photos, fetched page by page from the server for the ids
 * received in the launching intent. onCreate wires up the views, listeners and a broadcast
 * receiver, then starts InitMainPlanDetailPhotoAlbumDataTask. Pull-down and the error panel
 * restart that task, and pull-up runs LoadMoreMainPlanDetailPhotoAlbumDataTask. Both tasks build a
 * request from page and offset, append the results to starPlanPhotoAlbumArrayListTemp on their own
 * thread, and send a message code to handler. Its doHandlerStuff copies the accumulated list into
 * the adapter and switches between spinner, grid and error panel. page, offset, allcount and the
 * temp list are the state the tasks and the handler share.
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
import android.text.TextUtils;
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
import com.ixrivex.android.apis.StarPlanPhotoAlbumListRequest;
import com.ixrivex.android.apis.StarPlanPhotoAlbumListResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarPlanPhotoAlbum;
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
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MainPlanDetailPhotoAlbum extends BaseActivity {

	private static final String TAG = "MainPlanDetailPhotoAlbum";

	/**
	 * Message codes switched on in doHandlerStuff; each value only needs to differ from the
	 * others.
	 */
	private static final int INIT_NETWORK_ERROR = 1014;
	private static final int INIT_NO_RESULT = 1070;
	private static final int ON_REFRESH_NETWORK_ERROR = 1047;
	private static final int LOAD_MORE_NETWORK_ERROR = 1087;
	
	/**
	 * MODE_LOAD_MORE follows a non-empty later page and MODE_REFRESH_PULL_DOWN a non-empty first
	 * page, while LOAD_MORE_NO_RESULT follows an empty list or a null response for a later page.
	 */
	private static final int MODE_LOAD_MORE = 1044;
    private static final int LOAD_MORE_NO_RESULT = 1078;
    private static final int MODE_REFRESH_PULL_DOWN = 1077;


	/**
	 * The activity itself, set in onCreate; the background tasks use it to reach the application
	 * context.
	 */
	private Context context;

	private LinearLayout actionbarReturnLinearLayout;
	private LinearLayout loadingDarkLinearLayout;
	private ImageView loadingRefreshImageView;
	private LinearLayout errorLinearLayout;
	private ImageView errorTipImageView;
	private TextView  errorTipTextView;
	private ImageView  refreshImageView;

	private float density;

	private RestHttpUtil restHttpUtil;

	private ImageManager imageManager;
	
	private PullToRefreshGridView pullToRefreshGridView;
	private GridView gridView;
	/**
	 * Receives the current paging state through setters on every success message, not only at
	 * construction.
	 */
	private MainPlanDetailPhotoAlbumAdapter mainPlanDetailPhotoAlbumAdapter;

	private int starid;
	private String starName;
	private String _id;
	/**
	 * Set only from first-page responses; load-more responses leave it unchanged, so the adapter
	 * keeps the first page's value.
	 */
	private int allcount;
	
	private String come_from;

	private int deviceWidth;
	private int deviceHeight;

	/**
	 * The list the adapter shows. doHandlerStuff clears it and refills it from the temp list, so
	 * after each success message it holds the same items as the temp list.
	 */
	private ArrayList<StarPlanPhotoAlbum> starPlanPhotoAlbumArrayList = new ArrayList<StarPlanPhotoAlbum>();
	/**
	 * Accumulates every item loaded since the last reset: each task appends its page, and a
	 * pull-down or error-panel retry clears it before a new first page. The request callbacks
	 * write it and doHandlerStuff reads it.
	 */
	private ArrayList<StarPlanPhotoAlbum> starPlanPhotoAlbumArrayListTemp = new ArrayList<StarPlanPhotoAlbum>();
	
	private MainReceiver mainReceiver;

	/**
	 * 1-based page number sent with each request. Load-more raises it before its request and
	 * lowers it again if the request throws. For example, after the first page it is 1, a pull-up
	 * sends 2, and an exception brings it back to 1, while an empty reply leaves it at 2.
	 */
	private int page = 1;
	
	/**
	 * null until a first page arrives. The first-page response sets it to the public time of that
	 * page's first item, and later pages send that value unchanged. It is reset to null together
	 * with page.
	 */
	private String offset = null;

	myHandler handler = new myHandler(this);

	/**
	 * Holds the activity through WeakReferenceHandler and passes each message to that activity's
	 * doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<MainPlanDetailPhotoAlbum> {
		public myHandler(MainPlanDetailPhotoAlbum activity) {
			super(activity);
		}

		@Override
		public void handleMessage(MainPlanDetailPhotoAlbum activity, Message msg) {
			activity.doHandlerStuff(msg);
		}
	}

	/**
	 * Applies the UI change for a message code sent by the tasks or listeners. Success codes
	 * rebuild the adapter's list and show the grid, and error codes show the error panel or a
	 * toast. Every case except INIT_NO_RESULT and default calls onRefreshComplete to end the pull
	 * animation.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case MODE_LOAD_MORE:
			// The displayed list is rebuilt from the whole temp list rather than having the new
			// page appended. Earlier pages stay visible because they are still in the temp list.
			if (starPlanPhotoAlbumArrayList != null && starPlanPhotoAlbumArrayList.size() > 0) {
				starPlanPhotoAlbumArrayList.clear();
			}
			for (int i = 0; i < starPlanPhotoAlbumArrayListTemp.size(); i++) {
				starPlanPhotoAlbumArrayList.add(starPlanPhotoAlbumArrayListTemp.get(i));
			}

			// Pushes paging state into the adapter before notifying it, so the adapter sees the
			// page and offset that produced this list.
			mainPlanDetailPhotoAlbumAdapter.setAllcount(allcount);
			mainPlanDetailPhotoAlbumAdapter.setCurrentPage(page);
			mainPlanDetailPhotoAlbumAdapter.set_id(_id);
			mainPlanDetailPhotoAlbumAdapter.setOffset(offset);
			mainPlanDetailPhotoAlbumAdapter.setPhotoItemList(starPlanPhotoAlbumArrayList);
			mainPlanDetailPhotoAlbumAdapter.notifyDataSetChanged();

			// Stops the spinner started in onCreate or by a click on the error panel.
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);

			errorLinearLayout.setVisibility(View.INVISIBLE);

			pullToRefreshGridView.setVisibility(View.VISIBLE);
			pullToRefreshGridView.onRefreshComplete();
			break;
		// Reached when the first-page response is null or has an empty list. Shows the error panel
		// with the access-data image and text and hides the grid.
		case INIT_NO_RESULT:
			Logger.LOG(TAG, ">>>>初始化时，没有返回数据>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView),
					R.drawable.idol_access_data_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);

			errorLinearLayout.setVisibility(View.VISIBLE);

			pullToRefreshGridView.setVisibility(View.INVISIBLE);
			break;
		// Same panel as INIT_NO_RESULT but with the network-error image and text. It is reached
		// when the first load or a retry from the panel has no network, and when a first-page
		// request (also that of a pull-down refresh) fails.
		case INIT_NETWORK_ERROR:
			Logger.LOG(TAG, ">>>>初始化时，网络异常>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView),
					R.drawable.idol_network_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);

			errorLinearLayout.setVisibility(View.VISIBLE);

			pullToRefreshGridView.setVisibility(View.INVISIBLE);
			// Needed when this follows a failed pull-down, which leaves the grid refreshing until
			// onRefreshComplete is called.
			pullToRefreshGridView.onRefreshComplete();
			
			break;
		case MODE_REFRESH_PULL_DOWN:
			// Turns on pull-up as well as pull-down once a first page has loaded, which makes
			// load-more reachable.
			pullToRefreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
			
			if (starPlanPhotoAlbumArrayList != null && starPlanPhotoAlbumArrayList.size() > 0) {
				starPlanPhotoAlbumArrayList.clear();
			}
			
			for (int i = 0; i < starPlanPhotoAlbumArrayListTemp.size(); i++) {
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
			
			break;
		// The grid and temp list stay as they were, because a pull-down without network skips the
		// reset; only the refresh ends and a toast is shown.
		case ON_REFRESH_NETWORK_ERROR:
			Logger.LOG(context, ">>>>下拉刷新时，网络异常>>>>");
			pullToRefreshGridView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
			break;
		case LOAD_MORE_NETWORK_ERROR:
			Logger.LOG(context, ">>>>加载更多时，网络异常>>>>");
			pullToRefreshGridView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
			break;
		// An empty or null later page ends the pull silently, and page stays at its raised value.
		case LOAD_MORE_NO_RESULT:
	        Logger.LOG(context, ">>>>加载更多时，没有返回数据>>>>");
	        pullToRefreshGridView.onRefreshComplete();
	        break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>onCreate>>>>");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_tab_plan_photo_album);

		context = MainPlanDetailPhotoAlbum.this;

		IdolApplicationManager ideaApplicationManager = IdolApplicationManager.getInstance();
		ideaApplicationManager.addActivity(MainPlanDetailPhotoAlbum.this);

		//获取intent传过来的值
		Bundle bundle = getIntent().getExtras();
		starid = bundle.getInt("starid");
		starName = bundle.getString("starName");
		_id = bundle.getString("_id");
		
		come_from = bundle.getString("come_from");
		// A null or empty come_from falls back to "from_else_photo", which is passed on to the
		// adapter.
		if (TextUtils.isEmpty(come_from)) {
			come_from = "from_else_photo";
		}	

		Logger.LOG(TAG, ">>>>>>++++++starid ==" + starid);
		Logger.LOG(TAG, ">>>>>>++++++starName ==" + starName);
		Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
		
		//获取RestHttpUtil的实例:此类封装了访问服务器的操作方法
		restHttpUtil = RestHttpUtil.getInstance(MainPlanDetailPhotoAlbum.this);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		//获取屏幕的宽和高
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		
		//获取ImageManager的实例
		imageManager = IdolApplication.getImageLoader();
		
		// Records a view of this screen with the app's own counter and as a Umeng analytics event.
		PublicMethod.commonCount("view_image_detail", null, null);
		MobclickAgent.onEvent(context, "idol_photo_detail");
		
		//获取控件
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		pullToRefreshGridView = (PullToRefreshGridView) findViewById(R.id.gridview);
		loadingDarkLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_dark);		
		loadingRefreshImageView = (ImageView) findViewById(R.id.imgv_loading_refresh);		
		// The dark loading overlay stays hidden; refreshImageView serves as the spinner here.
		loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
		
		//获取PullToRefreshGridView内部的GridView并设置attribute
		gridView = pullToRefreshGridView.getRefreshableView();
		refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
		errorLinearLayout = (LinearLayout) findViewById(R.id.ll_error);
		errorTipTextView = (TextView) findViewById(R.id.tv_error_tip);
		errorTipImageView = (ImageView) findViewById(R.id.imgv_error_tip);
		// Color 0 is transparent, so the grid draws no cache-hint background while scrolling and
		// no highlight on pressed cells.
		gridView.setCacheColorHint(0);
		gridView.setSelector(new ColorDrawable(0));
		// Built from the initial field values: allcount 0, page 1, offset null and the still-empty
		// display list. Later success messages update these through setters.
		mainPlanDetailPhotoAlbumAdapter = new MainPlanDetailPhotoAlbumAdapter(MainPlanDetailPhotoAlbum.this, starid,
				starName, allcount, page, _id, offset, starPlanPhotoAlbumArrayList, come_from);
		gridView.setAdapter(mainPlanDetailPhotoAlbumAdapter);
		gridView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {


				// Marks the adapter busy while the grid is moving. When scrolling goes idle it
				// clears the flag and notifies the adapter, so visible cells are bound again with
				// busy false.
				switch (scrollState){

				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:  
					mainPlanDetailPhotoAlbumAdapter.setBusy(true);
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:  
					mainPlanDetailPhotoAlbumAdapter.setBusy(false);
					mainPlanDetailPhotoAlbumAdapter.notifyDataSetChanged();
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:    
					mainPlanDetailPhotoAlbumAdapter.setBusy(true);
					break;  
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}

		});

		//使用动画来刷新
		Animation refreshRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		// A linear interpolator gives the spinner a constant speed; the error-panel click repeats
		// this same setup.
		LinearInterpolator linearInterpolator = new LinearInterpolator();
		refreshRotateAnimation.setInterpolator(linearInterpolator);
		refreshImageView.startAnimation(refreshRotateAnimation);
		
		// Starting state: spinner visible, grid and error panel hidden until the first message
		// arrives.
		pullToRefreshGridView.setVisibility(View.INVISIBLE);
		refreshImageView.setVisibility(View.VISIBLE);
		errorLinearLayout.setVisibility(View.INVISIBLE);
		
		
		// Any broadcast with action "activity_finish" closes this activity; onDestroy unregisters
		// the receiver.
		IntentFilter filter=new IntentFilter();
		filter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		registerReceiver(mainReceiver, filter);

		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});

		pullToRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
			
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<GridView> refreshView) {
				// Resets paging so the init task fetches page 1 with no offset and rebuilds the
				// temp list from scratch.
				if (IdolUtil.checkNet(context)) {
					starPlanPhotoAlbumArrayListTemp.clear();
					page = 1;
					offset = null;
					startInitMainPlanDetailPhotoAlbumDataTask();
				} else {// 网络异常
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<GridView> refreshView) {
				// page is raised inside the load-more task, not here.
				if (IdolUtil.checkNet(context)) {
					startLoadMoreMainPlanDetailPhotoAlbumDataTask();
				} else {// 网络异常
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
				
			}
		});
		
		// Retry from the error panel: shows the spinner again and hides the panel and grid before
		// reloading.
		errorLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				Logger.LOG(TAG, ">>>>errorLinearLayout onClick>>>>");
			
				//使用动画来刷新
				Animation refreshRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				LinearInterpolator linearInterpolator = new LinearInterpolator();
				refreshRotateAnimation.setInterpolator(linearInterpolator);
				refreshImageView.startAnimation(refreshRotateAnimation);
				
				refreshImageView.setVisibility(View.VISIBLE);
				errorLinearLayout.setVisibility(View.INVISIBLE);
				pullToRefreshGridView.setVisibility(View.INVISIBLE);
				
				// Same reset as a pull-down, but with no network it returns to the error panel
				// instead of showing a toast.
				if (IdolUtil.checkNet(context)) {
					starPlanPhotoAlbumArrayListTemp.clear();
					page = 1;
					offset = null;
					startInitMainPlanDetailPhotoAlbumDataTask();
				} else {// 网络异常
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
		
		// First load on entry; without network the error panel replaces the spinner at once.
		if (IdolUtil.checkNet(context)) {
			startInitMainPlanDetailPhotoAlbumDataTask();
		} else {// 网络异常
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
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
	protected void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws if the receiver is not registered; the exception is caught and
		// printed so destruction continues.
		try {
			if (mainReceiver != null) {
				this.unregisterReceiver(mainReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each call starts a new thread that makes one first-page request.
	 */
	public void startInitMainPlanDetailPhotoAlbumDataTask() {
		Logger.LOG(context, ">>>>startInitMainPlanDetailPhotoAlbumDataTask>>>>>>>>>>>>>");
		InitMainPlanDetailPhotoAlbumDataTask initMainPlanDetailPhotoAlbumDataTask = new InitMainPlanDetailPhotoAlbumDataTask();
		initMainPlanDetailPhotoAlbumDataTask.start();
	}
	
	public void startLoadMoreMainPlanDetailPhotoAlbumDataTask() {
		Logger.LOG(context, ">>>>startLoadMoreMainPlanDetailPhotoAlbumDataTask>>>>>>>>>>>>>");
		LoadMoreMainPlanDetailPhotoAlbumDataTask loadMoreMainPlanDetailPhotoAlbumDataTask = new LoadMoreMainPlanDetailPhotoAlbumDataTask();
		loadMoreMainPlanDetailPhotoAlbumDataTask.start();
	}

	/**
	 * Overridden without calling super, so nothing is saved into savedInstanceState.
	 */
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
	}

	/**
	 * Fetches the page held in page with the current offset, which are 1 and null after a reset.
	 * It appends the results to the temp list and sends MODE_REFRESH_PULL_DOWN, INIT_NO_RESULT or
	 * INIT_NETWORK_ERROR.
	 */
	class InitMainPlanDetailPhotoAlbumDataTask extends Thread {
		public InitMainPlanDetailPhotoAlbumDataTask() {
		}

		@Override
		public void run() {
			super.run();
			
			// Device and channel values are read on each request and go into the request builder.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			
			String mac = IdolUtil.getMac(context.getApplicationContext());
			
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
			
			// page, offset, _id and starid are read when the request is built, so a reset must
			// happen before the task starts.
			StarPlanPhotoAlbumListRequest starPlanPhotoAlbumListRequest = new StarPlanPhotoAlbumListRequest.Builder(channelId, imei, mac, _id, starid, page, offset).create();
			restHttpUtil.request(starPlanPhotoAlbumListRequest, new ResponseListener<StarPlanPhotoAlbumListResponse>() {

				@Override
				public void onComplete(StarPlanPhotoAlbumListResponse response) {
					if (response != null) { 
						StarPlanPhotoAlbum[] starPlanPhotoAlbumArray = response.list; 
						// allcount is taken from any non-null response, even one whose list is
						// empty.
						allcount = response.allcount;
						if (starPlanPhotoAlbumArray != null && starPlanPhotoAlbumArray.length > 0) {
							// This local list shadows the field of the same name; only the items
							// added to the temp list reach the display.
							ArrayList<StarPlanPhotoAlbum> starPlanPhotoAlbumArrayList = new ArrayList<StarPlanPhotoAlbum>();
							for (int i = 0; i < starPlanPhotoAlbumArray.length; i++) {
								starPlanPhotoAlbumArrayList.add(starPlanPhotoAlbumArray[i]);
								starPlanPhotoAlbumArrayListTemp.add(starPlanPhotoAlbumArray[i]);
							}
							for (int i = 0; i < starPlanPhotoAlbumArray.length; i++) {
								String id = starPlanPhotoAlbumArray[i]._id;
								String text = starPlanPhotoAlbumArray[i].text;
								String author_name = starPlanPhotoAlbumArray[i].author_name;
								String origin_author = starPlanPhotoAlbumArray[i].origin_author;
								String public_time = starPlanPhotoAlbumArray[i].public_time;
								ImgItem img_url = starPlanPhotoAlbumArray[i].img_url;
								
								// Always reads index 0, so offset ends as the first item's public
								// time. For example, items with times t1, t2 and t3 give offset
								// t1.
								offset = starPlanPhotoAlbumArray[0].getPublic_time();
								
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoAlbumListResponse _id == " + id);
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoAlbumListResponse text ==" + text);
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoAlbumListResponse author_name ==" + author_name);
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoAlbumListResponse origin_author ==" + origin_author);
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoAlbumListResponse public_time ==" + public_time);
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoAlbumListResponse img_url getThumbnail_pic==" + img_url.getThumbnail_pic());
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoAlbumListResponse img_url getMiddle_pic==" + img_url.getMiddle_pic());
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoAlbumListResponse img_url getOrigin_pic==" + img_url.getOrigin_pic());

							}
							// Success for a first page; the handler copies the temp list into the
							// adapter and turns on both pull modes.
							handler.sendEmptyMessage(MODE_REFRESH_PULL_DOWN);
						} else {
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}
					} else {
						handler.sendEmptyMessage(INIT_NO_RESULT);
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>onRestException ==" + e.toString());
					// A failed first-page request, including one from a pull-down, shows the full
					// error panel and hides the grid, even if items were shown before.
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			});
		}
	}
	
	/**
	 * Fetches the next page with the unchanged offset and appends it to the temp list. It sends
	 * MODE_LOAD_MORE, LOAD_MORE_NO_RESULT or LOAD_MORE_NETWORK_ERROR.
	 */
	class LoadMoreMainPlanDetailPhotoAlbumDataTask extends Thread {
	    public LoadMoreMainPlanDetailPhotoAlbumDataTask() {
	        
	    }

	    @Override
	    public void run() {
	        super.run();

	        String channelId = IdolUtil.getChanelId(context.getApplicationContext());

	        String imei = IdolUtil.getIMEI(context.getApplicationContext());

	        String mac = IdolUtil.getMac(context.getApplicationContext());

	        Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
	        Logger.LOG(TAG, ">>>>>imei ==" + imei);
	        Logger.LOG(TAG, ">>>>>mac ==" + mac);

	        // Raised before the request so it asks for the next page; for example, page 1 becomes
	        // 2.
	        page = page + 1;

	        StarPlanPhotoAlbumListRequest starPlanPhotoAlbumListRequest = new StarPlanPhotoAlbumListRequest.Builder(channelId,
	                imei, mac, _id, starid, page, offset).create();
	        restHttpUtil.request(starPlanPhotoAlbumListRequest,
	                new ResponseListener<StarPlanPhotoAlbumListResponse>() {

	                    @Override
	                    public void onComplete(StarPlanPhotoAlbumListResponse response) {
	                        if (response != null) {
	                            StarPlanPhotoAlbum[] starPlanPhotoAlbumArray = response.list;
	                            // Unlike the init task, this branch reads neither allcount nor
	                            // offset from the response.
	                            if (starPlanPhotoAlbumArray != null && starPlanPhotoAlbumArray.length > 0) {
	                                ArrayList<StarPlanPhotoAlbum> starPlanPhotoAlbumArrayList = new ArrayList<StarPlanPhotoAlbum>();
	                                for (int i = 0; i < starPlanPhotoAlbumArray.length; i++) {
	                                    starPlanPhotoAlbumArrayList.add(starPlanPhotoAlbumArray[i]);
	                                    starPlanPhotoAlbumArrayListTemp.add(starPlanPhotoAlbumArray[i]);
	                                }
	                                for (int i = 0; i < starPlanPhotoAlbumArray.length; i++) {
	                                    String id = starPlanPhotoAlbumArray[i]._id;
	                                    String text = starPlanPhotoAlbumArray[i].text;
	                                    String author_name = starPlanPhotoAlbumArray[i].author_name;
	                                    String origin_author = starPlanPhotoAlbumArray[i].origin_author;
	                                    String public_time = starPlanPhotoAlbumArray[i].public_time;
	                                    ImgItem img_url = starPlanPhotoAlbumArray[i].img_url;

	                                    Logger.LOG(TAG, ">>>>>>StarPlanPhotoAlbumListResponse _id == " + id);
	                                    Logger.LOG(TAG, ">>>>>>StarPlanPhotoAlbumListResponse text ==" + text);
	                                    Logger.LOG(TAG, ">>>>>>StarPlanPhotoAlbumListResponse author_name ==" + author_name);
	                                    Logger.LOG(TAG, ">>>>>>StarPlanPhotoAlbumListResponse origin_author ==" + origin_author);
	                                    Logger.LOG(TAG, ">>>>>>StarPlanPhotoAlbumListResponse public_time ==" + public_time);
	                                    Logger.LOG(TAG, ">>>>>>StarPlanPhotoAlbumListResponse img_url getThumbnail_pic=="
	                                            + img_url.getThumbnail_pic());
	                                    Logger.LOG(TAG, ">>>>>>StarPlanPhotoAlbumListResponse img_url getMiddle_pic=="
	                                            + img_url.getMiddle_pic());
	                                    Logger.LOG(TAG, ">>>>>>StarPlanPhotoAlbumListResponse img_url getOrigin_pic=="
	                                            + img_url.getOrigin_pic());

	                                }
	                                // The handler rebuilds the display from the temp list, which
	                                // now holds this page after the earlier ones.
	                                handler.sendEmptyMessage(MODE_LOAD_MORE);
	                            } else {// 返回的数据数组为空，－加载更多无数据
	                                handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
	                            }
	                        } else {// 返回response为null，－加载更多无数据
	                            handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
	                        }
	                    }

	                    @Override
	                    public void onRestException(RestException e) {
	                        Logger.LOG(TAG, ">>>>>>onRestException ==" + e.toString());
	                        // Undoes the increment so the next pull-up asks for the same page
	                        // again.
	                        page = page - 1;
	                        handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
	                    }
	                });
	    }
	}

	/**
	 * Finishes this activity when it receives the "activity_finish" action it was registered for
	 * in onCreate.
	 */
	class MainReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action=intent.getAction();
			if(action.equals("activity_finish")){
				finish();
			}

		}

	}
}
