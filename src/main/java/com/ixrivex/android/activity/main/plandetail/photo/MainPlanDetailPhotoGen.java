/*
 * Shows a star's photo-set list for one plan entry in a pull-to-refresh grid, fetching pages
 * through a REST list request on worker threads. onCreate reads starid, starName, _id and
 * come_from from the intent extras and builds the adapter over starPlanPhotoGenArrayList. It then
 * starts the first fetch, or posts INIT_NETWORK_ERROR when there is no connection. Pull-down and a
 * tap on the error panel reset page to 1 and offset to null before refetching, while pull-up moves
 * to the next page and appends. Request callbacks only fill starPlanPhotoGenArrayListTemp and post
 * a message code, and doHandlerStuff then copies that list into the displayed one and pushes the
 * paging values to the adapter. An "activity_finish" broadcast closes the screen.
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
import android.view.View.OnClickListener;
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
import com.ixrivex.android.apis.StarPlanPhotoGenListRequest;
import com.ixrivex.android.apis.StarPlanPhotoGenListResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarPlanPhotoGen;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshGridView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * 行程详情 —— 写真集列表界面
 */
public class MainPlanDetailPhotoGen extends Activity {
	private static final String TAG = "MainPlanDetailPhotoGen";
	private LinearLayout errorLinearLayout;
	private GridView  gridView;
	private ImageManager imageManager;
	private InitMainPlanDetailPhotoGenDataTask  initMainPlanDetailPhotoGenDataTask;//刷新任务
	private LoadMoreMainPlanDetailPhotoGenDataTask  loadMoreMainPlanDetailPhotoGenDataTask;//加载更多任务
	private ImageView  errorTipImageView;//出错图片
	private TextView  errorTipTextView;//出错文字
	private PullToRefreshGridView  pullToRefreshGridView;
	private MainReceiver  mainReceiver;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private MainPlanDetailPhotoGenAdapter  mainPlanDetailPhotoGenAdapter;
	private ImageView  refreshImageView; //刷新Image视图
	/**
	 * 请求网络的工具类
	 */
	private RestHttpUtil  restHttpUtil;
	/**
	 * Set to this activity in onCreate; the request threads, listeners and handler all read it, so
	 * none of them may run before onCreate.
	 */
	private Context context;
	/**
	 * 初始化时，网络异常
	 */
	private static final int INIT_NETWORK_ERROR=1014;
	/**
	 * 下拉刷新时，网络异常
	 */
	private static final int ON_REFRESH_NETWORK_ERROR=1047;
	/**
	 * 模式是加载更多
	 */
	private static final int MODE_LOAD_MORE=1044;
	/**
	 * 加载更多，网络异常
	 */
	private static final int LOAD_MORE_NETWORK_ERROR=1087;
	/**
	 * 初始化无结果
	 */
	private static final int INIT_NO_RESULT=1070;
	/**
	 * 初始化或下拉刷新，获取数据成功
	 */
	private static final int MODE_REFRESH_PULL_DOWN=1077;
	/**
	 * 加载更多，无结果
	 */
	private static final int LOAD_MORE_NO_RESULT=1078;
	 /**
     * 当前明星id
     */
    private int  starid;
    /**
     * 当前明星名称
     */
    private String starName;
    /**
     * _id流水号
     */
    private String _id;
	/**
	 * 存放星图实体类
	 */
	private ArrayList<StarPlanPhotoGen> starPlanPhotoGenArrayList=new ArrayList<StarPlanPhotoGen>();
	/**
	 * 存放星图实体类，刷新时用
	 */
	private ArrayList<StarPlanPhotoGen> starPlanPhotoGenArrayListTemp=new ArrayList<StarPlanPhotoGen>();
	/**
	 * 总数量
	 */
	private int allcount=0;
	/**
	 * 当前页数
	 */
	private int page=1;
	/**
	 * 偏移量，取第一项的发布时间
	 */
	private String offset=null;
	/**
	 * 从哪个界面来，默认为"from_else_photo"
	 */
	private String come_from;
	
	/**
	 * Receives the codes posted by the request callbacks and the pull listeners, and hands each
	 * one to doHandlerStuff, so all view changes are made in one place.
	 */
	myHandler handler = new myHandler(this);
	/**
	 * Static, so it holds no implicit reference to the activity; the activity reaches
	 * handleMessage as the reference argument supplied by WeakReferenceHandler.
	 */
	private static class myHandler extends WeakReferenceHandler<MainPlanDetailPhotoGen> {
		public myHandler(MainPlanDetailPhotoGen reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainPlanDetailPhotoGen reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Maps each message code to a view state. The two INIT codes hide the grid and spinner and
	 * show the error panel with a matching image and text. The pull-error and load-more no-result
	 * codes only end the pull indicator and leave the shown grid as it was. The two success codes
	 * rebuild the displayed list from the temp list. Any other code is ignored.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case INIT_NETWORK_ERROR:
			//初始化时网络异常
			Logger.LOG(TAG, ">>>>初始化时，网络异常>>>>");
			// The error panel has a click listener set in onCreate, so this state is where the
			// user retries the first load.
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_network_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			pullToRefreshGridView.setVisibility(View.INVISIBLE);
			break;
		// Posted when an init or refresh response is null or has an empty list, so an empty
		// pull-down also hides a grid that was showing.
		case INIT_NO_RESULT:
			//初始化时,没有返回数据
			Logger.LOG(TAG, ">>>>初始化时，没有返回数据>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_access_data_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			pullToRefreshGridView.setVisibility(View.INVISIBLE);
			break;
		// Only stops the pull indicator and shows a toast; items already loaded stay visible.
		case ON_REFRESH_NETWORK_ERROR:
			//下拉刷新时，网络异常
			Logger.LOG(context, ">>>>下拉刷新时，网络异常>>>>");
			pullToRefreshGridView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
			break;
		case MODE_REFRESH_PULL_DOWN:
			//下拉刷新时，网络正常，更新UI
			pullToRefreshGridView.setMode(Mode.BOTH);
			// The displayed list is the same object the adapter was built with, so it is cleared
			// and refilled in place. The temp list holds every item fetched since the last reset,
			// so copying it whole gives, for example, 20 + 20 = 40 items after one pull-up.
			if(starPlanPhotoGenArrayList!=null&&starPlanPhotoGenArrayList.size()>0){
				starPlanPhotoGenArrayList.clear();
			}
			for (int i = 0; i < starPlanPhotoGenArrayListTemp.size(); i++) {
				starPlanPhotoGenArrayList.add(starPlanPhotoGenArrayListTemp.get(i));
			}			
			// The adapter constructor got only the values of that moment (allcount 0, page 1,
			// offset null), so the current paging values are pushed again after each fetch.
			mainPlanDetailPhotoGenAdapter.setAllcount(allcount);
			mainPlanDetailPhotoGenAdapter.setCurrentPage(page);
			mainPlanDetailPhotoGenAdapter.set_id(_id);
			mainPlanDetailPhotoGenAdapter.setOffset(offset);
			mainPlanDetailPhotoGenAdapter.setPhotoItemList(starPlanPhotoGenArrayList);
			mainPlanDetailPhotoGenAdapter.notifyDataSetChanged();
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.INVISIBLE);
			pullToRefreshGridView.setVisibility(View.VISIBLE);
			pullToRefreshGridView.onRefreshComplete();
			
			break;

		case LOAD_MORE_NETWORK_ERROR:
			//加载更多时，网络异常
			Logger.LOG(context, ">>>>加载更多时，网络异常>>>>");
			pullToRefreshGridView.onRefreshComplete();
			UIHelper.ToastMessage(context, getResources().getString(R.string.idol_load_more_network_error));
			break;
		// Unlike the exception path, page is not rolled back here. If page 2 comes back empty,
		// page stays 2, and the next pull-up asks for page 3.
		case LOAD_MORE_NO_RESULT:
			//加载更多时,没有返回数据
			Logger.LOG(context, ">>>>加载更多时，没有返回数据>>>>");
			pullToRefreshGridView.onRefreshComplete();
			break;
			
		// Same rebuild as the refresh case, except that the pull mode is left unchanged.
		case MODE_LOAD_MORE:
			//加载更多时，网络正常，更新UI
			if(starPlanPhotoGenArrayList!=null&&starPlanPhotoGenArrayList.size()>0){
				starPlanPhotoGenArrayList.clear();
			}
			for (int i = 0; i < starPlanPhotoGenArrayListTemp.size(); i++) {
				starPlanPhotoGenArrayList.add(starPlanPhotoGenArrayListTemp.get(i));
			}			
			mainPlanDetailPhotoGenAdapter.setAllcount(allcount);
			mainPlanDetailPhotoGenAdapter.setCurrentPage(page);
			mainPlanDetailPhotoGenAdapter.set_id(_id);
			mainPlanDetailPhotoGenAdapter.setOffset(offset);
			mainPlanDetailPhotoGenAdapter.setPhotoItemList(starPlanPhotoGenArrayList);
			mainPlanDetailPhotoGenAdapter.notifyDataSetChanged();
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

		// Window features must be requested before setContentView, so this call stays ahead of
		// inflating the layout.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_tab_plan_photo_gen);
		context = this;
		IdolApplicationManager.getInstance().addActivity(this);
		//得到意图对象
		Intent intent=getIntent();
		//根据意图获取数据
		Bundle  bData=intent.getExtras();
		// The launching intent must carry these extras; getExtras returns null when it carries
		// none. A missing starid reads as 0.
		starid=bData.getInt("starid");
		starName=bData.getString("starName");
		_id=bData.getString("_id");
		come_from=bData.getString("come_from");
		// Covers both a missing value and an empty string, so the adapter always receives a
		// non-empty come_from.
		if(TextUtils.isEmpty(come_from)){
			come_from="from_else_photo";
		}
		Logger.LOG(TAG, ">>>>>>++++++starid ==" + starid);
		Logger.LOG(TAG, ">>>>>>++++++starName ==" + starName);
		Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);

		restHttpUtil=RestHttpUtil.getInstance(context);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
        deviceWidth=getWindowManager().getDefaultDisplay().getWidth();
    	deviceHeight=getWindowManager().getDefaultDisplay().getHeight();
		imageManager=IdolApplication.getImageLoader();

		pullToRefreshGridView=(PullToRefreshGridView)findViewById(R.id.gridview);
		// The adapter and the scroll listener attach to the inner GridView, while pull handling
		// and the refresh indicator belong to the wrapper.
		gridView = pullToRefreshGridView.getRefreshableView();
		refreshImageView = (ImageView)findViewById(R.id.imgv_refresh);
		errorLinearLayout = (LinearLayout)findViewById(R.id.ll_error);
		errorTipTextView = (TextView)findViewById(R.id.tv_error_tip);
		errorTipImageView = (ImageView) findViewById(R.id.imgv_error_tip);
		// Zero is a fully transparent color, both here and in the ColorDrawable selector below.
		gridView.setCacheColorHint(0);
		//透明的选择器
		gridView.setSelector(new ColorDrawable(0));
		// Passes the live starPlanPhotoGenArrayList, so changes the handler makes to that list
		// reach the adapter before notifyDataSetChanged.
		mainPlanDetailPhotoGenAdapter=new MainPlanDetailPhotoGenAdapter(context, starid, starName, allcount, page, _id, offset, starPlanPhotoGenArrayList, come_from);
		gridView.setAdapter(mainPlanDetailPhotoGenAdapter);
		
		// Marks the adapter busy while the grid is touch-scrolled or flung. On idle it clears the
		// flag and calls notifyDataSetChanged, so the visible rows are bound again once scrolling
		// stops.
		gridView.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                case OnScrollListener.SCROLL_STATE_FLING:
                	mainPlanDetailPhotoGenAdapter.setBusy(true);
                    break;
                case OnScrollListener.SCROLL_STATE_IDLE:
                	mainPlanDetailPhotoGenAdapter.setBusy(false);
                	mainPlanDetailPhotoGenAdapter.notifyDataSetChanged();
                    break;
                case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                	mainPlanDetailPhotoGenAdapter.setBusy(true);
                    break;
                }
            }



            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {
            }
        });
		//旋转动画
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		LinearInterpolator interpolator = new LinearInterpolator();
		animation.setInterpolator(interpolator);
		// Starts in the loading state: spinner visible, grid and error panel hidden until the
		// first message arrives.
		refreshImageView.startAnimation(animation);
		pullToRefreshGridView.setVisibility(View.INVISIBLE);
		refreshImageView.setVisibility(View.VISIBLE);
		errorLinearLayout.setVisibility(View.INVISIBLE);

		pullToRefreshGridView.setOnRefreshListener(new OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				// Clears the temp list and resets page and offset before the task starts, so the
				// request asks for page 1 with no offset, and the handler rebuilds from the new
				// page only.
				if(IdolUtil.checkNet(context)){
					//如果有网络
					starPlanPhotoGenArrayListTemp.clear();
					page=1;
					offset=null;
					startInitMainPlanDetailPhotoGenDataTask();
				}else{
					//如果没有网络
					handler.sendEmptyMessage(ON_REFRESH_NETWORK_ERROR);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				// Nothing is reset here; the load-more task increments page itself and appends to
				// the temp list.
				if(IdolUtil.checkNet(context)){
					//如果有网络
					startLoadMoreMainPlanDetailPhotoGenDataTask();
				}else{
					//如果没有网络
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}
			}

		});
		//注册
		IntentFilter filter=new IntentFilter();
        // Any sender of this action closes the screen; the receiver is registered here and
        // unregistered in onDestroy.
        filter.addAction("activity_finish");
        mainReceiver=new MainReceiver();
        registerReceiver( mainReceiver, filter);
    	//errorLayout设置监听事件
    	errorLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>errorLinearLayout onClick>>>>");
				//旋转动画
				Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
				LinearInterpolator interpolator = new LinearInterpolator();
				animation.setInterpolator(interpolator);
				refreshImageView.startAnimation(animation);
				refreshImageView.setVisibility(View.VISIBLE);
				errorLinearLayout.setVisibility(View.INVISIBLE);
				pullToRefreshGridView.setVisibility(View.INVISIBLE);
				// Uses the same reset as pull-down but reports failure with the INIT codes,
				// because the grid is hidden at this point.
				if(IdolUtil.checkNet(context)){
					//如果有网络
					starPlanPhotoGenArrayListTemp.clear();
					page=1;
					offset=null;
					startInitMainPlanDetailPhotoGenDataTask();
				}else{
					//如果没有网络
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
				}
			}
		});
    	//判断网络，并获取详细数据
		if(IdolUtil.checkNet(context)){
			//如果有网络
			startInitMainPlanDetailPhotoGenDataTask();
		}else{
			//如果没有网络
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
		}
	}
	


	@Override
	protected void onStart() {
		super.onStart();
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
		// registered; any such exception is caught and printed so onDestroy still finishes.
		try{
			if(mainReceiver!=null){
				unregisterReceiver(mainReceiver);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Because super is not called, the views' own state is not stored either, and a recreated
	 * activity starts over from the intent extras.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		//不保存状态
	}

	//开始加载初始化数据任务
	public void startInitMainPlanDetailPhotoGenDataTask() {
		Logger.LOG(context, ">>>>startInitMainPlanDetailPhotoGenDataTask>>>>>>>>>>>>>");
		// Each call creates and starts a new thread. The field only keeps the latest one, and an
		// earlier task that is still running is not stopped.
		initMainPlanDetailPhotoGenDataTask=new InitMainPlanDetailPhotoGenDataTask();
		initMainPlanDetailPhotoGenDataTask.start();
	}
	//开始加载更多数据任务
	public void startLoadMoreMainPlanDetailPhotoGenDataTask() {
		Logger.LOG(context, ">>>>startLoadMoreMainPlanDetailPhotoGenDataTask>>>>>>>>>>>>>");
		loadMoreMainPlanDetailPhotoGenDataTask=new LoadMoreMainPlanDetailPhotoGenDataTask();
		loadMoreMainPlanDetailPhotoGenDataTask.start();
	}
	
	/**
	 * 获得数据任务
	 */
	class InitMainPlanDetailPhotoGenDataTask extends  Thread{

		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
			// Uses the current page and offset fields; after a reset or on the first load these
			// are 1 and null.
			StarPlanPhotoGenListRequest  starPlanPhotoGenListRequest=new StarPlanPhotoGenListRequest.Builder(channelId, imei, mac,_id,starid,page,offset).create();
			// The listener only updates fields and posts message codes; it never touches views
			// directly.
			restHttpUtil.request(starPlanPhotoGenListRequest, new ResponseListener<StarPlanPhotoGenListResponse>() {
				@Override
				public void onComplete(StarPlanPhotoGenListResponse  starPlanPhotoGenListResponse) {
					if(starPlanPhotoGenListResponse!=null){
						StarPlanPhotoGen[] temp=starPlanPhotoGenListResponse.list;
						// allcount is updated whenever a response arrives, even when its list is
						// empty.
						allcount=starPlanPhotoGenListResponse.allcount;
						// A null or empty list is treated the same as a null response and leads to
						// INIT_NO_RESULT.
						if(temp!=null&&temp.length>0){
							ArrayList<StarPlanPhotoGen> arrayList=new ArrayList<StarPlanPhotoGen>();
							for (int i = 0,len=temp.length; i <len; i++) {
								arrayList.add(temp[i]);
								// After a reset the temp list was cleared, so it now holds just
								// this page; the handler copies it into the displayed list.
								starPlanPhotoGenArrayListTemp.add(temp[i]);
							}
							
							for (int i = 0,len=temp.length; i <len; i++){
								String _id =temp[i]._id;
								String text=temp[i].text;
								String author_name=temp[i].author_name;
								String origin_author=temp[i].origin_author;
								String public_time=temp[i].public_time;
								ImgItem img_url=temp[i].img_url;
								// offset becomes the public_time of the first item of this page,
								// whatever the loop index. Load-more requests later send this
								// value unchanged, with only the page number advancing.
								offset = temp[0].getPublic_time();
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoGenListResponse _id == " + _id );
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoGenListResponse text ==" + text);
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoGenListResponse author_name ==" + author_name);
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoGenListResponse origin_author ==" + origin_author);
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoGenListResponse public_time ==" + public_time);
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoGenListResponse img_url getThumbnail_pic=="+img_url.getThumbnail_pic());
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoGenListResponse img_url getMiddle_pic=="+img_url.getMiddle_pic());
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoGenListResponse img_url getOrigin_pic=="+img_url.getOrigin_pic());
							}
							// Posted once after the whole page has been appended, so the handler
							// always sees a complete page.
							handler.sendEmptyMessage(MODE_REFRESH_PULL_DOWN);// 获取数据成功，更新UI
						}else{
							//没有数据时，处理逻辑
							handler.sendEmptyMessage(INIT_NO_RESULT);
						}
					}else{
						//没有数据时，处理逻辑
						handler.sendEmptyMessage(INIT_NO_RESULT);
					}
				}
				
				@Override
				public void onRestException(RestException e) {
					// A REST failure is logged and reported as a network error to the handler.
					Logger.LOG(TAG, ">>>>>>onRestException ==" + e.toString());
					// isRefreshing tells the two failure cases apart. A pull-down failure only
					// shows a toast and keeps the grid, while a first load or error-panel retry
					// shows the error panel.
					handler.sendEmptyMessage(pullToRefreshGridView.isRefreshing() ? ON_REFRESH_NETWORK_ERROR : INIT_NETWORK_ERROR);
				}
			});
			
			
		}
		
	}
	
	/**
	 * 加载更多数据任务
	 */
	class LoadMoreMainPlanDetailPhotoGenDataTask extends Thread {
		@Override
		public void run() {
			super.run();

			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
			// Incremented before the request is built, so from page 1 this asks for page 2.
			page++;
			// offset is not changed by load-more, so each later page is requested against the
			// first page's publish time.
			StarPlanPhotoGenListRequest  starPlanPhotoGenListRequest=new StarPlanPhotoGenListRequest.Builder(channelId, imei, mac,_id,starid,page,offset).create();
			restHttpUtil.request(starPlanPhotoGenListRequest,new ResponseListener<StarPlanPhotoGenListResponse>() {
				
				@Override
				public void onComplete(StarPlanPhotoGenListResponse starPlanPhotoGenListResponse) {
					if (starPlanPhotoGenListResponse != null) {
						StarPlanPhotoGen[] temp = starPlanPhotoGenListResponse.list;
						// An empty or null list posts LOAD_MORE_NO_RESULT, which ends the pull
						// indicator and leaves the grid as it was.
						if (temp != null && temp.length > 0) {
							ArrayList<StarPlanPhotoGen> arrayList = new ArrayList<StarPlanPhotoGen>();
							for (int i = 0, len = temp.length; i < len; i++) {
								arrayList.add(temp[i]);
								// Appended after the items of earlier pages, so the handler's copy
								// shows every page loaded so far, in request order.
								starPlanPhotoGenArrayListTemp.add(temp[i]);
							}

							for (int i = 0, len = temp.length; i < len; i++) {
								String _id = temp[i]._id;
								String text = temp[i].text;
								String author_name = temp[i].author_name;
								String origin_author = temp[i].origin_author;
								String public_time = temp[i].public_time;
								ImgItem img_url = temp[i].img_url;
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoGenListResponse _id == " + _id);
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoGenListResponse text ==" + text);
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoGenListResponse author_name ==" + author_name);
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoGenListResponse origin_author ==" + origin_author);
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoGenListResponse public_time ==" + public_time);
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoGenListResponse img_url getThumbnail_pic=="+ img_url.getThumbnail_pic());
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoGenListResponse img_url getMiddle_pic=="+ img_url.getMiddle_pic());
								Logger.LOG(TAG, ">>>>>>StarPlanPhotoGenListResponse img_url getOrigin_pic=="+ img_url.getOrigin_pic());
							}
							// The handler rebuilds the displayed list from the temp list, which
							// holds all pages since the last reset.
							handler.sendEmptyMessage(MODE_LOAD_MORE);// 获取数据成功，更新UI
						} else {
							handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
						}
					} else {
						handler.sendEmptyMessage(LOAD_MORE_NO_RESULT);
					}
				}


				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>onRestException ==" + e.toString());
					// Undoes the increment made before the request, so a retry asks for the same
					// page: a failed page 2 returns page to 1, and the next pull-up requests page
					// 2 again.
					page--;
					handler.sendEmptyMessage(LOAD_MORE_NETWORK_ERROR);
				}

			});

		}

	}
	/**
	 * 自己的receiver类
	 */
	class MainReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only this action is acted on; the filter registered in onCreate also contains only
			// this action.
			if(intent.getAction().equals("activity_finish")){
				// The receiver is an inner class, so it closes the outer activity; the receiver
				// itself is unregistered in onDestroy.
				MainPlanDetailPhotoGen.this.finish();
			}
		}
		
	}
}
