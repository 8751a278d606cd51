/*
 * Hosts a star's video-live homepage fragment under a title bar, and lets a logged-in, online user
 * tap an add button to start a background fetch of the first page of live items for the current
 * user id. While the fetch runs, a transparent overlay, a tip and a rotating icon are shown. The
 * listener stores the response through UserVideoLiveTrailerListParamSharedPreference and posts a
 * delayed message to the handler. The handler hides the overlay and opens the trailer list when
 * items came back, or the publish screen when the list was empty, the response was null or the
 * request failed. An "activity_finish" broadcast closes the screen.
 */
package com.ixrivex.android.activity.main.userlive.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.userlive.publish.MainFoundVideoLiveNew;
import com.ixrivex.android.activity.main.userlive.publish.MainFoundVideoLiveNewTrailerList;
import com.ixrivex.android.apis.HomePageMainFeedVideoLiveUserListRequest;
import com.ixrivex.android.apis.HomePageMainFeedVideoLiveUserListResponse;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.UserVideoLiveTrailerListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFoundVideoLiveMainHomePageNew extends BaseActivity{

	private final static String TAG = "MainFoundVideoLiveMainHomePageNew";
	
	private Context context;
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;
	
	private RelativeLayout rootViewRelativeLayout;
	
	//Title
	private RelativeLayout titlebarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;
	private LinearLayout addVideoLinearLayout;
	
	private RelativeLayout fragmentRelativeLayout;
	
	//透明背景
	private LinearLayout transparentLinearLayout;
	//提交中的提示
	private LinearLayout needIdolLiveTipLinearLayout;
	//提交中的旋转图标
	private ImageView refreshImageView;
	/**
	 * Read from the "starid" extra, falling back to -1 when extras exist but lack the key; it
	 * stays 0 when the intent has no extras at all, and it is passed unchanged to the fragment.
	 */
	private int starid;
	/**
	 * Stays null when the intent has no extras; the title is shown only for a value that is
	 * neither empty nor the literal text "null", compared case-insensitively.
	 */
	private String starName;
	
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	/**
	 * Request paging: every fetch in this class asks for page 1 with 10 items, since neither field
	 * is changed here.
	 */
	private int page = 1;
	private int count = 10;
	/**
	 * Overwritten from each non-null response and persisted together with the item list.
	 */
	private String sysTime;
	private int allcount;
	
	private ArrayList<IdolLive> idolLiveArrayList = new ArrayList<IdolLive>();
	/**
	 * Reused buffer that is cleared on each non-null response, refilled from the response array
	 * and then persisted.
	 */
	private ArrayList<IdolLive> idolLiveArrayListTemp = new ArrayList<IdolLive>();
	
	private MainReceiver mainReceiver;
	//初始化VideoLive数据完成
	private static final int INIT_VIDEO_DATA_DONE = 10081;
	//初始化完成，并没有数据
	private static final int INIT_VIDEO_DATA_FAIL = 10084;
	
	/**
	 * Routes the messages that the fetch listener sends into doHandlerStuff on the activity that
	 * the handler refers to.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFoundVideoLiveMainHomePageNew> {
		public myHandler(MainFoundVideoLiveMainHomePageNew reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainFoundVideoLiveMainHomePageNew reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	myHandler handler = new myHandler(this);

	/**
	 * Both cases first undo the loading state by stopping the rotation and hiding the icon, the
	 * tip and the transparent background, and only then start the next screen. The activity itself
	 * stays open. DONE opens the trailer list, which reads the stored list; FAIL opens the publish
	 * screen. Each new screen is started with a "from" extra of 100741.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
			case INIT_VIDEO_DATA_DONE:
				Logger.LOG(TAG, ">>>>++++++++++init_video_data_done>>>>");
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
				Intent inten = new Intent();
				inten.setClass(context, MainFoundVideoLiveNewTrailerList.class);
				inten.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundlein = new Bundle();
				bundlein.putInt("from", 100741);
				inten.putExtras(bundlein);
				context.startActivity(inten);
				break;
			case INIT_VIDEO_DATA_FAIL:
				Logger.LOG(TAG, ">>>>++++++++++init_video_data_fail>>>>");
				refreshImageView.clearAnimation();
				refreshImageView.setVisibility(View.INVISIBLE);
				needIdolLiveTipLinearLayout.setVisibility(View.INVISIBLE);
				setTransparentBgVisibility(View.INVISIBLE);
				Intent inten1 = new Intent();
				inten1.setClass(context, MainFoundVideoLiveNew.class);
				inten1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundlein1 = new Bundle();
				bundlein1.putInt("from", 100741);
				inten1.putExtras(bundlein1);
				context.startActivity(inten1);
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		//取消标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//不随传感器旋转
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		// requestWindowFeature above must run before setContentView, because Android rejects
		// window features that are requested after the content has been set.
		this.setContentView(R.layout.main_fragment_tab_found_video_homepage_live_main);
		this.context = this;
		// Registers this activity with the application-wide activity manager.
		IdolApplicationManager.getInstance().addActivity(this);
		this.imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
		
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		this.density = metric.density;
		this.deviceWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		this.deviceHeight = this.getWindowManager().getDefaultDisplay().getHeight();

		rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_root_view);

		//Title
        titlebarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
        actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        returnTextView = (TextView) findViewById(R.id.tv_return);
        titleTextView = (TextView) findViewById(R.id.tv_title);
		addVideoLinearLayout = (LinearLayout) findViewById(R.id.ll_add_video);
		
		fragmentRelativeLayout = (RelativeLayout) findViewById(R.id.rl_fragment);
		//透明背景
		transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
		//提交中的提示
		needIdolLiveTipLinearLayout = (LinearLayout) findViewById(R.id.ll_need_idol_live_tip);
		//提交中的旋转图标
		refreshImageView = (ImageView) findViewById(R.id.imgv_refresh);
	
		Intent bundleIntent = getIntent();
		Bundle bundleExtra = bundleIntent.getExtras();
		// Without extras, starid and starName keep their field defaults of 0 and null.
		if(bundleExtra != null){
			Logger.LOG(TAG, ">>>>>>>+++++++++bundleExtra != null>>>>");
			starid = bundleExtra.getInt("starid", -1);
			starName = bundleExtra.getString("starName", "");
		}else{
			Logger.LOG(TAG, ">>>>>>>+++++++++bundleExtra == null>>>>");
		}
		
		if(starName != null && !starName.equalsIgnoreCase("") && !starName.equalsIgnoreCase("null")){
			Logger.LOG(TAG, ">>>>>>>+++++++++starName =="+starName);
			titleTextView.setText(starName);
			titleTextView.setVisibility(View.VISIBLE);
		}else{
			titleTextView.setVisibility(View.INVISIBLE);
		}
		
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});
		
		// Guard order: no network shows a toast, a login state other than 1 jumps to login, and
		// only a logged-in user gets the overlay and the fetch.
		addVideoLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++addVideoLinearLayout onClick>>>>>>");
				if(IdolUtil.checkNet(context)){
					int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
					if(userLoginState == 1){
						setTransparentBgVisibility(View.VISIBLE);
		        		// The animation is started before the icon is made visible, and the
		        		// LinearInterpolator keeps the spin at a constant speed instead of easing
		        		// at each turn.
		        		Animation animation = AnimationUtils.loadAnimation(context, R.anim.refresh_anim);
		        		// 设置匀速旋转
		        		animation.setInterpolator(new LinearInterpolator());
		        		refreshImageView.startAnimation(animation);
		        		refreshImageView.setVisibility(View.VISIBLE);
		        		needIdolLiveTipLinearLayout.setVisibility(View.VISIBLE);
		        		// Each tap starts a new thread. The result comes back through the handler
		        		// about one second after the response arrives.
		        		startInitVideoLiveNewListDataTask();
					}else{
						IdolUtil.jumpTouserLogin();
					}
				}else{
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		// Paired with unregisterReceiver in onDestroy.
		registerReceiver(mainReceiver, intentFilter);
		
		Bundle mainBundle = new Bundle();
		mainBundle.putInt("starid", starid);
		
		MainFoundVideoLiveMainHomePageNewFragment videoFragment = MainFoundVideoLiveMainHomePageNewFragment.newInstance(mainBundle);
		// On recreation the fragment manager restores the earlier fragment by itself, so adding it
		// again would stack a second copy in rl_fragment; commitAllowingStateLoss avoids the
		// exception a plain commit throws once state has been saved.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.rl_fragment, videoFragment).commitAllowingStateLoss();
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
		// unregisterReceiver throws if the receiver is not registered, so any exception is caught
		// and printed, which lets destruction finish.
		try {
			if(mainReceiver != null){
				unregisterReceiver(mainReceiver);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Toggles the transparent overlay that covers the screen while the fetch runs.
	 */
	public void setTransparentBgVisibility(int visibility) {
		transparentLinearLayout.setVisibility(visibility);
	}
	
	public void startInitVideoLiveNewListDataTask(){
		Logger.LOG(TAG, ">>>>>>++++++startInitVideoLiveNewDataTask>>>>>>>>>>>>>");
		InitVideoLiveNewListDataTask init = new InitVideoLiveNewListDataTask();
		init.start();
	}
	
	class InitVideoLiveNewListDataTask extends Thread{
		@Override
		public void run() {
			super.run();
			//这里获取imei,mac和channelId
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac = IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			// Builds the request from channelId, imei, mac, the fixed strings "2" and "1", the
			// stored user id and the page and count fields, so this request always asks for page 1
			// with 10 items.
			HomePageMainFeedVideoLiveUserListRequest request = new HomePageMainFeedVideoLiveUserListRequest.Builder(channelId, imei, mac,"2","1", UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()), page, count).create();
			RestHttpUtil.getInstance(context).request(request, new ResponseListener<HomePageMainFeedVideoLiveUserListResponse>() {
				@Override
				public void onComplete(HomePageMainFeedVideoLiveUserListResponse respone) {
					// A null response skips persistence entirely and goes straight to FAIL, so
					// whatever was stored before stays in place.
					if(null != respone){
						Logger.LOG(TAG, ">>>>>>++++++HomePageMainFeedVideoLiveUserListResponse != null");
						IdolLive[] idolLiveItemList = respone.list;
						sysTime = respone.sys_time;
						allcount = respone.allcount;
						Logger.LOG(TAG, ">>>>>>++++++idolLiveItemList ==" + idolLiveItemList);
						Logger.LOG(TAG, ">>>>>>++++++sysTime ==" + sysTime);
						Logger.LOG(TAG, ">>>>>>++++++allcount ==" + allcount);
						
						// Clearing first keeps repeated taps from piling up items; for example, a
						// second tap whose response holds 3 items stores 3, not the earlier items
						// plus 3.
						if(idolLiveArrayListTemp != null && idolLiveArrayListTemp.size() > 0){
							idolLiveArrayListTemp.clear();
						}
						if(idolLiveItemList != null && idolLiveItemList.length > 0){
							for(int i = 0; i <idolLiveItemList.length; i++){
								IdolLive idolLive = idolLiveItemList[i];
								idolLiveArrayListTemp.add(idolLive);
							}
							// List, sysTime and allcount are written before the message is sent,
							// so the trailer list screen started on DONE finds them already
							// stored.
							UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListArrayList(context, idolLiveArrayListTemp);
							UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListsysTime(context, sysTime);
							UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListAllcount(context, allcount);
							handler.sendEmptyMessageDelayed(INIT_VIDEO_DATA_DONE, 1000);
						}else{
							// A null or empty array still persists the now-empty buffer together
							// with the response's sysTime and allcount, so stale items from an
							// earlier fetch do not survive into the store.
							UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListArrayList(context, idolLiveArrayListTemp);
							UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListsysTime(context, sysTime);
							UserVideoLiveTrailerListParamSharedPreference.getInstance().setUserVideoTrailerListAllcount(context, allcount);
							handler.sendEmptyMessageDelayed(INIT_VIDEO_DATA_FAIL, 1000);
						}
					}else{
						Logger.LOG(TAG, ">>>>>>++++++HomePageMainFeedVideoLiveUserListResponse == null");
						// A null response and a REST exception take the same FAIL path, with the
						// same one-second delay as the other outcomes.
						handler.sendEmptyMessageDelayed(INIT_VIDEO_DATA_FAIL, 1000);
					}
				}
				
				@Override
				public void onRestException(RestException ex) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + ex.toString());
					handler.sendEmptyMessageDelayed(INIT_VIDEO_DATA_FAIL, 1000);
				}
			});
			
		}
		
	}
	
	/**
	 * Closes this screen whenever a broadcast with the "activity_finish" action arrives; the
	 * intent filter admits only that action.
	 */
	class MainReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("activity_finish")){
				finish();
			}
		}
	}

}
