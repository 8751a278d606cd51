/*
 * Shows a star's plan photos as up to two swipeable pages, each the window of an embedded child
 * activity, with a tab strip above them. On create it checks the network and starts a worker
 * thread that requests the HD photo list. That request's callback, on success or failure, posts a
 * message whose handling starts a second thread for the preview list. When the second count
 * arrives, the handler builds a page and a tab title for each count above zero, or shows the error
 * panel. A refresh spinner, the error panel, the tab strip and the pager swap visibility together
 * at each step.
 */
package com.ixrivex.android.activity.main.plandetail.photo;

import android.app.ActivityGroup;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.plandetail.MainPlanDetail;
import com.ixrivex.android.apis.StarPlanPhotoGenListRequest;
import com.ixrivex.android.apis.StarPlanPhotoGenListResponse;
import com.ixrivex.android.apis.StarPlanPhotoHdListRequest;
import com.ixrivex.android.apis.StarPlanPhotoHdListResponse;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.ScrollableTabView;
import com.ixrivex.android.util.view.ScrollingTabsAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends ActivityGroup so that child activities can be started through getLocalActivityManager
 * and their decor views used as pager pages.
 */
public class MainPlanDetailPhoto extends ActivityGroup{
	
	
	private static final String TAG= "MainPlanDetailPhoto";
	/**
	 * Set to this activity in onCreate, then read by the click listeners, the worker threads and
	 * the message handler.
	 */
	private Context context = null;

	/** ViewPager */
	private ViewPager viewPager;
	/** Tabs显示Scroll */
	private ScrollableTabView scrollableTabView;
	/** ViewPager的当前选中页 */
	private static final int DEFAULT_SELECTED = 0;
	/** 刷新标识 */
	private ImageView refreshImageView;
	/**
	 * Shown for a network error or for an empty result, and the same layout is the retry button.
	 */
	private LinearLayout errorLinearLayout;
	private TextView errorTipTextView;
	private ImageView errorTipImageView;
	
	
	/** Tab显示内容适配器 */
	private ScrollingTabsAdapter scrollingTabsAdapter;
	/** actionBar 左侧Return */
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	
	private LinearLayout planPhotoLinearLayout;
	private TextView photoAlbumTextView;

	/**
	 * These five values are read from the launching intent's extras in onCreate, and then passed
	 * to both request builders and to both child activities.
	 */
	private int starid;
	private String starName;
	private String _id;
	private String action;
	private String come_from;
	
	/**
	 * Filled once in onCreate from the default display.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	private RestHttpUtil restHttpUtil;
	private InitMainPlanDetailPhotoGenDataTask initMainPlanDetailPhotoGenDataTask;
	private InitMainPlanDetailPhotoHdDataTask initMainPlanDetailPhotoHdDataTask;
	
	private ImageManager imageManager;
	private int hdPhotoNum;//高清图张数
	private int genPhotoNum;//预览图张数
	/**
	 * Both request builders get these values as they stand, so every request here asks for page 1
	 * with a null offset.
	 */
	private int page = 1;
	private String offset = null;
	/**
	 * Registered in onCreate and unregistered in onDestroy, so an "activity_finish" broadcast can
	 * close this screen.
	 */
	private MainReceiver mainReceiver;
	
	//message codes used by the handler
	private static final int  GET_HD_PHOTO_COUNT_FINISH = 1001;
	/**
	 * Message flow: GET_HD_PHOTO_COUNT_FINISH starts the preview request, and
	 * GET_GEN_PHOTO_COUNT_FINISH builds the pages or posts INIT_NO_RESULT.
	 */
	private static final int  GET_GEN_PHOTO_COUNT_FINISH = 1002;
	
	private static final int INIT_NETWORK_ERROR = 1004;
	private static final int INIT_NO_RESULT = 1007;
	
	/**
	 * Tab titles in the same order as the pages that initViewPager adds, so tab index i selects
	 * page i.
	 */
	private ArrayList<String> dataArrayList = new ArrayList<String>();
	private RelativeLayout scrollableTabViewBottomRelativeLayout;
	
	/**
	 * Worker-thread callbacks post codes to this handler and never touch views themselves.
	 */
	myHandler handler = new myHandler(this);

    private static class myHandler extends WeakReferenceHandler<MainPlanDetailPhoto> {

		public myHandler(MainPlanDetailPhoto reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainPlanDetailPhoto reference, Message message) {
			// Hands every message to the activity's doHandlerStuff.
			reference.doHandlerStuff(message);
		}
    }
    
    
	/**
	 * Runs the step named by msg.what. Each branch sets the spinner, the error panel, the tab
	 * strip and the pager to one consistent state.
	 */
	public void doHandlerStuff(Message msg) {
		
		switch(msg.what){
		 
		case  GET_HD_PHOTO_COUNT_FINISH:
			
			// The two counts are fetched one after the other: the preview request starts only
			// here, after the HD callback has run. Both counts are therefore final when
			// GET_GEN_PHOTO_COUNT_FINISH arrives.
			this.startInitMainPlanDetailPhotoGenDataTask();
			
			break;
		case  GET_GEN_PHOTO_COUNT_FINISH:
			// Picks the layout from the two counts. Example: hdPhotoNum 12 and genPhotoNum 0 take
			// the second branch, which gives one HD page and one tab whose title ends in "[ 12 ]".
			// If both counts are 0, including when both requests failed and the counts kept their
			// defaults, the last branch posts INIT_NO_RESULT.
			if(hdPhotoNum > 0 && genPhotoNum > 0)
			{
				initViewPager(true, true);
				// HD comes before preview here, which matches the page order in initViewPager.
				dataArrayList.add("高清图"+"[ "+hdPhotoNum+" ]");
				dataArrayList.add("预览图"+"[ "+genPhotoNum+" ]");
				
				this.initScrollableTabs(viewPager, dataArrayList);
				 
				// The spinner's animation is cleared first, because a view that is still animating
				// can keep drawing after it is made invisible.
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				errorLinearLayout.setVisibility(View.INVISIBLE);
				
				scrollableTabViewBottomRelativeLayout.setVisibility(View.VISIBLE);
				scrollableTabView.setVisibility(View.VISIBLE);
				viewPager.setVisibility(View.VISIBLE);
			}
			else if(hdPhotoNum > 0 && genPhotoNum == 0)
			{
				initViewPager(true, false);
				dataArrayList.add("高清图"+"[ "+hdPhotoNum+" ]");
				
				this.initScrollableTabs(viewPager, dataArrayList);
				 
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				errorLinearLayout.setVisibility(View.INVISIBLE);
				
				scrollableTabViewBottomRelativeLayout.setVisibility(View.VISIBLE);
				scrollableTabView.setVisibility(View.VISIBLE);
				viewPager.setVisibility(View.VISIBLE);
			}
			else if(hdPhotoNum == 0 && genPhotoNum > 0)
			{
				initViewPager(false, true);
				dataArrayList.add("预览图"+"[ "+genPhotoNum+" ]");
				
				this.initScrollableTabs(viewPager, dataArrayList);
				 
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				errorLinearLayout.setVisibility(View.INVISIBLE);
				
				scrollableTabViewBottomRelativeLayout.setVisibility(View.VISIBLE);
				scrollableTabView.setVisibility(View.VISIBLE);  
				viewPager.setVisibility(View.VISIBLE);
			}
			else
			{
				//INIT_NO_RESULT
				handler.sendEmptyMessage(INIT_NO_RESULT);
			}
			

			break;
		case INIT_NETWORK_ERROR:
			// The network-error image and text go into the shared error panel, and the content
			// views are hidden.
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_network_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
			
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			
			scrollableTabViewBottomRelativeLayout.setVisibility(View.INVISIBLE);
			scrollableTabView.setVisibility(View.INVISIBLE);
			viewPager.setVisibility(View.INVISIBLE);
			
			break;
		case INIT_NO_RESULT:
			// Same panel as for a network error, but with the "no data" image and text.
			imageManager.cacheResourceImage(new ImageWrapper(errorTipImageView), R.drawable.idol_access_data_error);
			errorTipTextView.setText(context.getResources().getString(R.string.idol_on_access_data_error));
			
			refreshImageView.clearAnimation();
			refreshImageView.setVisibility(View.INVISIBLE);
			errorLinearLayout.setVisibility(View.VISIBLE);
			
			scrollableTabViewBottomRelativeLayout.setVisibility(View.INVISIBLE);
			scrollableTabView.setVisibility(View.INVISIBLE);
			viewPager.setVisibility(View.INVISIBLE);
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>");
		
		// Window features have to be requested before setContentView, so this call must stay above
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// The orientation is fixed, so sensor rotation does not recreate this group and its child
		// activities.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		
		this.setContentView(R.layout.main_fragment_tab_plan_photo);
		
		context = MainPlanDetailPhoto.this;
		
		IdolApplicationManager.getInstance().addActivity(this);
		
		DisplayMetrics dm = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(dm);  
		density = dm.density;  
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();  
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();   
		 
		imageManager = IdolApplication.getImageLoader(); 
		restHttpUtil = RestHttpUtil.getInstance(context);
		
		// Counts the view for the reporting helper and the analytics agent once on each creation.
		PublicMethod.commonCount("view_image_detail", null,null);
		MobclickAgent.onEvent(context, "idol_photo_detail");
		 
		
		actionbarReturnLinearLayout = (LinearLayout)this.findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView)this.findViewById(R.id.tv_return);
		planPhotoLinearLayout = (LinearLayout)this.findViewById(R.id.ll_plan_photo);
		
		photoAlbumTextView = (TextView)this.findViewById(R.id.tv_photo_album);
		
		scrollableTabViewBottomRelativeLayout = (RelativeLayout)this.findViewById(R.id.rl_scrollabletabview_bottom);
		scrollableTabView = (ScrollableTabView)this.findViewById(R.id.scrollabletabview);
		viewPager = (ViewPager)this.findViewById(R.id.viewpager);
		 
		refreshImageView = (ImageView)this.findViewById(R.id.imgv_refresh);
		
		errorLinearLayout = (LinearLayout)this.findViewById(R.id.ll_error);
		errorTipTextView = (TextView)this.findViewById(R.id.tv_error_tip);
		errorTipImageView = (ImageView)this.findViewById(R.id.imgv_error_tip);
	
		// The spinner runs while the counts load, and the error panel and the content stay hidden
		// until the handler decides.
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim); 
		LinearInterpolator lin = new LinearInterpolator(); 
		anim.setInterpolator(lin); 
		refreshImageView.startAnimation(anim); 
		refreshImageView.setVisibility(View.VISIBLE);
		
		errorLinearLayout.setVisibility(View.INVISIBLE);
		
		scrollableTabViewBottomRelativeLayout.setVisibility(View.INVISIBLE);
		scrollableTabView.setVisibility(View.INVISIBLE);
		viewPager.setVisibility(View.INVISIBLE);

		IntentFilter mainIntentFilter = new IntentFilter();
		mainIntentFilter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		this.registerReceiver(mainReceiver, mainIntentFilter);
		
	
		// Tapping the error panel retries. It resets the views to the loading state and reruns the
		// whole HD-then-preview chain, or it posts the network error again if there is still no
		// connection.
		errorLinearLayout.setOnClickListener(new OnClickListener() {
				
			@Override
			public void onClick(View v) {
				 
				//正在刷新图标
				Animation anim = AnimationUtils.loadAnimation(context, R.anim.refresh_anim); 
				LinearInterpolator lin = new LinearInterpolator(); 
				anim.setInterpolator(lin); 
				refreshImageView.startAnimation(anim);
				refreshImageView.setVisibility(View.VISIBLE);
				
				errorLinearLayout.setVisibility(View.INVISIBLE);
				
				scrollableTabViewBottomRelativeLayout.setVisibility(View.INVISIBLE);
				scrollableTabView.setVisibility(View.INVISIBLE);  
				viewPager.setVisibility(View.INVISIBLE);
				
				if(IdolUtil.checkNet(context)==true){
					startInitMainPlanDetailPhotoHdDataTask();
				}else{
					// 提示用户网络问题
					handler.sendEmptyMessage(INIT_NETWORK_ERROR);
					return;
				}
				 
			}
		});
		
		actionbarReturnLinearLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				MainPlanDetailPhoto.this.finish();
				
			}
		});
		
		// Opens MainPlanDetail with this photo set's ids. The name is put under the key "star"
		// here, while the child pages receive it as "starName".
		planPhotoLinearLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
		     	Intent intent = new Intent();
				intent.setClass(context,MainPlanDetail.class);
				// Adds FLAG_ACTIVITY_NEW_TASK to the intent before the launch.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle();  
			    bundle.putInt("starid", starid);
				bundle.putString("star", starName);
				bundle.putString("_id", _id);
			    
				intent.putExtras(bundle); 
				context.startActivity(intent);
		 
			}
		});
		 
		
		// Note that the name is read from the key "starName", and that action becomes the album
		// label text.
		Bundle bundle = getIntent().getExtras();
		starid = bundle.getInt("starid");
		starName = bundle.getString("starName");
		_id = bundle.getString("_id");
		action = bundle.getString("action");
		come_from = bundle.getString("come_from");
		
		// A missing or empty come_from becomes "from_else_photo" before it is passed to the child
		// pages.
		if(TextUtils.isEmpty(come_from)){
			come_from = "from_else_photo";
		}
		
		photoAlbumTextView.setText(action);
		
		// The report call sits inside a try block, so if it throws, the error is only printed and
		// the loading below still runs.
		try {
			Map<String,String> map = new HashMap<String,String>();
			map.put("star_id", starid+"");
			map.put("star_name", starName);
			ReportApi.mtaRequst(map, "MainFoundPhotoFragment_collection");
		} catch (Exception e) {
			e.printStackTrace();
		}
		 
		// Starts the count chain only when there is a connection. Otherwise the error panel is
		// shown and nothing is requested.
		if(IdolUtil.checkNet(context)==true){
			startInitMainPlanDetailPhotoHdDataTask();
		}else{
			// 提示用户网络问题
			handler.sendEmptyMessage(INIT_NETWORK_ERROR);
			return;
		}
 
	}
 
	@Override
	protected void onStart() {
		super.onStart();
	}

	
	/**
	 * super is not called here, so no view or fragment state is written into outState.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    //不保存状态
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
		// Paired with MobclickAgent.onPause in onPause, so the analytics agent can time each
		// visible session.
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() 
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	class MainReceiver extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			// Reacts only to "activity_finish", the single action that is registered in its
			// filter.
			if (intent.getAction().equals("activity_finish")) {
				MainPlanDetailPhoto.this.finish();
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The unregister call is wrapped so that an exception from it is printed and does not end
		// onDestroy.
		try {
			if (mainReceiver != null) {
				this.unregisterReceiver(mainReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//初始化ViewPager
	private void initViewPager(boolean isHaveHdData, boolean isHaveGenData){
		Logger.LOG(MainPlanDetailPhoto.this, ">>>>android.os.Build.VERSION.SDK_INT ==" + android.os.Build.VERSION.SDK_INT);
		// The version check only writes a log line, and both branches leave the pager as it is.
		if (Build.VERSION.SDK_INT> android.os.Build.VERSION_CODES.HONEYCOMB) {

			Logger.LOG(MainPlanDetailPhoto.this, ">>>>android.os.Build.VERSION.SDK_INT >= 11 添加ViewPager滑动切换特效>>>>");
			
		} else {
			Logger.LOG(MainPlanDetailPhoto.this, ">>>>android.os.Build.VERSION.SDK_INT < 11 不添加ViewPager滑动切换特效>>>>");
		}
 
		//添加要显示的vlist;
		List<View> mViewList = new ArrayList<View>();
		// Builds the pages in a fixed order: the HD child first, then the preview child, each
		// started under its own id in the local activity manager. Its decor window becomes the
		// page view. The adapter then gets this list, page 0 is selected, and the listener is set
		// to keep the tabs in step with swipes.
		if(isHaveHdData)
	    { 
		   Intent intent = new Intent(MainPlanDetailPhoto.this, MainPlanDetailPhotoHd.class); 
		   Bundle bundle = new Bundle();  
		   
		   bundle.putInt("starid", starid);
		   bundle.putString("starName", starName);
		   bundle.putString("_id", _id);
		   bundle.putString("come_from",come_from);
		   
		   intent.putExtras(bundle); 
		 
		   // Each child gets the same four extras, so it can load its own list for the same star
		   // and photo set.
		   mViewList.add(getLocalActivityManager().startActivity("MainPlanDetailPhotoHd", intent).getDecorView());
	    
	    }
		if(isHaveGenData)
	    {
		   Intent intent = new Intent(MainPlanDetailPhoto.this, MainPlanDetailPhotoGen.class);
		   Bundle bundle = new Bundle();  
		   bundle.putInt("starid", starid);
		   bundle.putString("starName", starName);
		   bundle.putString("_id", _id);
		   bundle.putString("come_from",come_from);
		   
		   intent.putExtras(bundle); 
		   
		   mViewList.add(getLocalActivityManager().startActivity("MainPlanDetailPhotoGen", intent).getDecorView());
	     
	    }
	 
		//填充适配器
		viewPager.setAdapter(new ViewPagerAdapter(context, mViewList));
		//设置默认开始页
		viewPager.setCurrentItem(DEFAULT_SELECTED);
		//设置页卡切换监听
		viewPager.setOnPageChangeListener(new ViewPagerOnPageChangeListener());
			 
	}

	//初始噶ScrollableTabs
	private void initScrollableTabs(ViewPager vPager, ArrayList<String> tabTitles)
	{
		// Binds the titles to the tab strip and links the strip to the pager, so that tapping a
		// tab can move the pager.
		scrollingTabsAdapter = new ScrollingTabsAdapter(this, tabTitles);
		scrollableTabView.setAdapter(scrollingTabsAdapter);
        //设置viewpage
		scrollableTabView.setViewPage(vPager);
		
	}

	
	/**
	 * ViewPager 视图适配器
	 * 
	 * @ClassName: ViewPagerAdapter
	 */
	public class ViewPagerAdapter extends PagerAdapter {

		/** Tab显示内容列表  */
		public List<View> mViewList;
		/** Context  */
		private Context context;

		/**
		 * Holds the page views that initViewPager built. The pages are added and removed from this
		 * list and never inflated again.
		 */
		public ViewPagerAdapter( Context context,List<View> mViewList) 
		{
			this.context = context;
			this.mViewList = mViewList;
		}

		/**
		 * 获取ViewPager的数量
		 */
		@Override
		public int getCount() {

			// The count is 1 or 2, matching the number of tab titles.
			return mViewList.size();
		}

		@Override
		public void startUpdate(ViewGroup container) {

		}

		/**
		 * 设置ViewPager的内容view。
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			((ViewPager) container).addView(mViewList.get(position));
			// The page view itself is returned as the key object, which is why isViewFromObject
			// can compare by identity.
			return mViewList.get(position);
		}

		@Override
		public void finishUpdate(ViewGroup container) {

		}

		/**
		 * 删除position位置的View
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

			((ViewPager) container).removeView(mViewList.get(position));
		}

		@Override
		public boolean isViewFromObject(View view, Object object) 
		{
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		@Override
		public Parcelable saveState() {

			// Returns null, so the pager keeps no adapter state across re-creation.
			return null;
		}

	}

	
	/**
	 * Only onPageSelected acts: a swipe to page n highlights tab n, because tabs and pages share
	 * the same order.
	 */
	public class ViewPagerOnPageChangeListener implements OnPageChangeListener
	{
		
		@Override 
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) 
		{
			//选择一个scrollableTabView
			if (scrollableTabView != null) 
			{
				scrollableTabView.selectTab(position);
			}
			 
		}

	}
	
	/* 此段代码是创建了一个线程*/
	public void startInitMainPlanDetailPhotoGenDataTask()
	{
		Logger.LOG(TAG,">>>>>>++++++startInitMainPlanDetailPhotoGenDataTask>>>>>>>>>>>>>");
		// Every call creates and starts a new thread, and the field keeps only the latest one.
		initMainPlanDetailPhotoGenDataTask = new InitMainPlanDetailPhotoGenDataTask();
		initMainPlanDetailPhotoGenDataTask.start();
	}
	class InitMainPlanDetailPhotoGenDataTask extends Thread{

		/**
		 * Reads the channel id, IMEI and MAC, then sends the preview list request. Only allcount
		 * from the response is used here.
		 */
		public void run(){
			super.run();
				 
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
				 
			StarPlanPhotoGenListRequest request = new StarPlanPhotoGenListRequest.Builder(channelId, imei, mac, _id, starid, page, offset).create();
			restHttpUtil.request(request, new ResponseListener<StarPlanPhotoGenListResponse>()
			{
				
				@Override
				public void onComplete(StarPlanPhotoGenListResponse response) {
					// A null response leaves genPhotoNum at its previous value, 0 on the first
					// load, and the finish message is sent in either case.
					if(response!= null)
					{
						genPhotoNum = response.allcount;		
					}
					//通知 GET_GEN_PHOTO_COUNT_FINISH
					handler.sendEmptyMessage(GET_GEN_PHOTO_COUNT_FINISH);
				}	
				
				@Override
				public void onRestException(RestException e) {
					// A failure still posts the finish message, so the handler always reaches a
					// final state, with the preview count unchanged.
					Logger.LOG(TAG,">>>>>>IdolException ==" + e.toString());
					//通知 GET_GEN_PHOTO_COUNT_FINISH
					handler.sendEmptyMessage(GET_GEN_PHOTO_COUNT_FINISH);
				}
			});
			}
	}
	
	/* 此段代码是创建了一个线程*/
	public void startInitMainPlanDetailPhotoHdDataTask()
	{
		Logger.LOG(TAG,">>>>>>++++++startInitMainPlanDetailPhotoHdDataTask>>>>>>>>>>>>>");
		initMainPlanDetailPhotoHdDataTask = new InitMainPlanDetailPhotoHdDataTask();
		initMainPlanDetailPhotoHdDataTask.start();
	}
	class InitMainPlanDetailPhotoHdDataTask extends Thread{

		public void run(){
			super.run();
				 
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
				 
			// Same request parameters as the preview request. Its result decides only hdPhotoNum.
			StarPlanPhotoHdListRequest request = new StarPlanPhotoHdListRequest.Builder(channelId, imei, mac, _id, starid, page, offset).create();
			restHttpUtil.request(request, new ResponseListener<StarPlanPhotoHdListResponse>()
			{
				
				@Override
				public void onComplete(StarPlanPhotoHdListResponse response) {
					if(response!= null)
					{
						// A null response skips this assignment, and the count then stays 0 on the
						// first load.
						hdPhotoNum = response.allcount;
						
						
					}
					// Posted after success and also after a null response, and this message is
					// what starts the preview request.
					handler.sendEmptyMessage(GET_HD_PHOTO_COUNT_FINISH);
				}			
				
				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG,">>>>>>IdolException ==" + e.toString());
					 
					// Failure posts the same message as success, so the preview count is still
					// requested even when the HD call fails.
					handler.sendEmptyMessage(GET_HD_PHOTO_COUNT_FINISH);
					
				}
			});
		}	
	}


	  /**
	   * Any exception thrown while a key event is dispatched is printed and reported as not
	   * handled (false), and it does not propagate.
	   */
	  @Override
	    public boolean dispatchKeyEvent(KeyEvent event) {
		 
	        try {
	          return super.dispatchKeyEvent(event);
	        } catch (Exception e) {
	        	e.printStackTrace();
	        	return false;
	        }
	    }

}
