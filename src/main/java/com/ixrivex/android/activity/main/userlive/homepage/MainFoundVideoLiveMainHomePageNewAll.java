/*
 * An activity that hosts a live-video feed fragment and, when startInitIdolLive is called with a
 * live id, loads that one pay-live record and opens it. The call shows a tip and a transparent
 * overlay, then starts an InitPayLiveDataTask thread. That thread sends a PayLiveSingleRequest
 * through RestHttpUtil. Its listener posts a success or failure message to the handler, and
 * doHandlerStuff then hides the overlay. On success it also jumps to the live screen with the
 * parcelled IdolLive. The screen closes when the return bar is tapped or when an "activity_finish"
 * broadcast arrives.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.maintab.fragment.video.MainFragmentMainFeedVideoliveNew;
import com.ixrivex.android.apis.PayLiveSingleRequest;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundVideoLiveMainHomePageNewAll extends BaseActivity {
	
	private static final String TAG = "MainFoundVideoLiveMainHomePageNewAll";
	
	private RelativeLayout rootViewRelativeLayout;
	private RelativeLayout titlebarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;
	private RelativeLayout fragmentRelativeLayout;
	
	private LinearLayout needIdolliveTipLinearLayout;
	private TextView needIdolliveTipTextView;
	private LinearLayout transparentLinearLayout;
	
	private Context context;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;

	/**
	 * The two message codes only need to differ from each other. doHandlerStuff compares them
	 * against msg.what; nothing else reads their values.
	 */
	private static final int REFRESH_MAIN_PAY_LIVE_DONE = 140741;
	private static final int REFRESH_MAIN_PAY_LIVE_FAIL = 140747;
	private MainReceiver mainReceiver;
	/**
	 * The handler is built during field initialisation, so it is bound to the thread that
	 * constructs the activity. myHandler passes every message on to doHandlerStuff of the activity
	 * it was given.
	 */
	myHandler handler = new myHandler(this);
	private static class myHandler extends WeakReferenceHandler<MainFoundVideoLiveMainHomePageNewAll> {
		public myHandler(MainFoundVideoLiveMainHomePageNewAll reference) {
			super(reference);
		}

		/**
		 * Do things handler stuff.
		 *
		 * @param reference
		 * 		the reference
		 * @param msg
		 * 		the msg
		 */
		@Override
		public void handleMessage(MainFoundVideoLiveMainHomePageNewAll reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
	/**
	 * Both known codes undo what startInitIdolLive made visible, by hiding the tip and the
	 * overlay. On success the IdolLive is read under the "idolLive" key that onComplete wrote, and
	 * is passed to JumpUtil with the value 4. Any other code is ignored.
	 */
	public void doHandlerStuff(Message msg) {

		switch (msg.what) {
			case REFRESH_MAIN_PAY_LIVE_DONE:
				Logger.LOG(TAG, ">>>>>>++++++REFRESH_MAIN_PAY_LIVE_DONE>>>>>>");
				needIdolliveTipLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				Bundle bundleExtra = msg.getData();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>>>>>");
					IdolLive idolLive = bundleExtra.getParcelable("idolLive");
					JumpUtil.jumpToIdolLiveNew(context,idolLive, 4);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>>>>>");
				}

				break;
			case REFRESH_MAIN_PAY_LIVE_FAIL:
				Logger.LOG(TAG, ">>>>>>++++++REFRESH_MAIN_PAY_LIVE_FAIL>>>>>>");
				needIdolliveTipLinearLayout.setVisibility(View.INVISIBLE);
				transparentLinearLayout.setVisibility(View.INVISIBLE);
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		// requestWindowFeature must run before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//屏幕方向不随物理感应旋转
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_tab_found_video_homepage_live_main_all);
		context = MainFoundVideoLiveMainHomePageNewAll.this;
		IdolApplicationManager.getInstance().addActivity(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
		
		rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_root_view);
		titlebarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) findViewById(R.id.tv_return);
		titleTextView = (TextView) findViewById(R.id.tv_title);
		fragmentRelativeLayout = (RelativeLayout) findViewById(R.id.rl_fragment);
		
		needIdolliveTipLinearLayout = (LinearLayout) findViewById(R.id.ll_need_idol_live_tip);
		needIdolliveTipTextView = (TextView) findViewById(R.id.tv_need_idol_live_tip);
		transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);

		actionbarReturnLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});
		// The receiver registered here is the one onDestroy unregisters. Any broadcast with the
		// action "activity_finish" finishes this screen.
		IntentFilter filter = new IntentFilter();
		filter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		registerReceiver(mainReceiver, filter);
		// The feed fragment is built on every creation, but it is only added below on a first
		// creation.
		Bundle bundle = new Bundle();
		bundle.putBoolean("autoInit", true);
		MainFragmentMainFeedVideoliveNew mainFragmentMainFeedVideoliveNew = MainFragmentMainFeedVideoliveNew.newInstance(bundle);
		// On recreation the FragmentManager restores the fragment it already had, so adding
		// another one would stack two feeds in rl_fragment. commitAllowingStateLoss commits even
		// if the state has already been saved.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.rl_fragment, mainFragmentMainFeedVideoliveNew).commitAllowingStateLoss();
		}
	}

	class MainReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("activity_finish")) {
				Logger.LOG(TAG, ">>>>>>++++++MainDetailReceiver activity_finish>>>>>>");
				finish();
			}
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
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered. That exception is caught here so onDestroy can finish.
		try {
			if (mainReceiver != null) {
				unregisterReceiver(mainReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	
	/**
	 * The id is rejected without any visible effect in three cases: null, "", and "null" in any
	 * letter case (for example "NULL"). When there is no network the method also returns quietly,
	 * and the overlay is never shown.
	 */
	public void startInitIdolLive(String liveId) {
		if(liveId == null || liveId.equalsIgnoreCase("") || liveId.equalsIgnoreCase("null")) {
			return;
		}
		if (IdolUtil.checkNet(context)) {
			needIdolliveTipLinearLayout.setVisibility(View.VISIBLE);
			transparentLinearLayout.setVisibility(View.VISIBLE);
			startInitPayLiveDataTask(liveId);
		}
	}
	
	/**
	 * The thread carries one live id, which run reads once to build the request.
	 */
	class InitPayLiveDataTask extends Thread {

		private String _id;

		public String get_id() {
			return _id;
		}

		public void set_id(String _id) {
			this._id = _id;
		}

		public InitPayLiveDataTask(String id) {
			this._id = id;
		}

		public void run() {
			super.run();

			// channelId, imei and mac are only logged here; the request built below uses _id
			// alone.
			String channelId = com.ixrivex.android.util.IdolUtil.getChanelId(context
					.getApplicationContext());
			String imei = com.ixrivex.android.util.IdolUtil.getIMEI(context.getApplicationContext());
			String mac = com.ixrivex.android.util.IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			
			PayLiveSingleRequest request = new PayLiveSingleRequest.Builder(_id).create();
			// The callbacks never touch views themselves. They go through handler, so any view
			// change happens in doHandlerStuff.
			restHttpUtil.request(request, new ResponseListener<IdolLive>() {

				@Override
				public void onComplete(IdolLive response) {
					if(response != null){
						Logger.LOG(TAG,">>>>>>response != null");
						IdolLive idolLive = response;
						Logger.LOG(TAG, ">>>>>>++++++idolLive ==" + idolLive);
						Message message = Message.obtain();
						message.what = REFRESH_MAIN_PAY_LIVE_DONE;
						Bundle bundle = new Bundle();
						bundle.putParcelable("idolLive", idolLive);
						message.setData(bundle);
						handler.sendMessage(message);
						return;
					}else{
						// A null response counts as a failure. Because the message is delayed by
						// 1000 ms, the overlay stays visible for at least one second before it is
						// hidden.
						handler.sendEmptyMessageDelayed(REFRESH_MAIN_PAY_LIVE_FAIL, 1000);
						return;
					}
				}

				@Override
				public void onRestException(RestException e) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());
					handler.sendEmptyMessageDelayed(REFRESH_MAIN_PAY_LIVE_FAIL, 1000);
				}
			});
		}
	}
	
	/**
	 * Each call starts a new thread, and nothing stops two requests from running at once.
	 */
	public void startInitPayLiveDataTask(String id){
		Logger.LOG(TAG, ">>>>>>++++++startInitPayVideoDataTask>>>>>>>>>>>>>");
		InitPayLiveDataTask task = new InitPayLiveDataTask(id);
		task.start();
	}
    
}
