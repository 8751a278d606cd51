/*
 * Hosts a live-stream list screen for one star. It reads from, starid and star_name from the
 * launching intent, sets the title, and adds a MainIdolLiveList fragment given from and starid. It
 * then reacts to three broadcasts through MainPageReceiver, which is registered in onCreate and
 * unregistered in onDestroy. An enter broadcast shows a loading overlay and starts
 * InitPayLiveDataTask on its own thread. That task requests the live by id and posts a done or
 * fail message to handler, and doHandlerStuff then opens the live or shows a toast; a share
 * broadcast opens the share sheet and a finish broadcast closes the screen.
 */
package com.ixrivex.android.activity.main.livelist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.PayLiveSingleRequest;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class MainIdolLiveListActivity extends BaseActivity {
	/**
	 * The FROM_ values hold the same numbers as INIT_PAY_DATA_DONE and INIT_PAY_DATA_FAIL. Only
	 * the INIT_ names are matched in doHandlerStuff, while a from value is passed on to the
	 * fragment.
	 */
	public static final int FROM_FANCLUB_IDOL_LIVE = 0x18985;
	public static final int FROM_HOMEPAGE_IDOL_LIVE = 0x1898b;
	public static final int INIT_PAY_DATA_DONE = 0x18985;
	public static final int INIT_PAY_DATA_FAIL = 0x1898b;
	/**
	 * Set to this activity in onCreate, and used by the receiver, the request thread and
	 * doHandlerStuff for toasts, resources and receiver registration.
	 */
	private Context context;
	
	private static final String TAG = "MainIdolLiveListActivity";
	
	/**
	 * transparentLinearLayout and loadingDarkLinearLayout together form the loading overlay: both
	 * are shown when a live is entered and both are hidden in each branch of doHandlerStuff.
	 */
	private LinearLayout titleBarLinearLayout,actionbarReturnLinearLayout,transparentLinearLayout,loadingDarkLinearLayout;
	private TextView titleTextView,progressbarTextView;

	private RestHttpUtil restHttpUtil;
	
	private IdolLive idolLive;
	
	/**
	 * Starts at the FROM_HOMEPAGE_IDOL_LIVE value and is overwritten whenever the intent has
	 * extras; Bundle.getInt returns 0 for a missing key, so extras without from give 0, not this
	 * default.
	 */
	private int from = 0x1898b;
	
	private int starid;
	
	private String starName;
	
	private ImageManager imageManager;
	
	private float density;
	
	private int deviceWidth,deviceHeight;
	
	myHandler handler = new myHandler(this);
	
	/**
	 * Forwards each message to doHandlerStuff on the activity it was built with, so results from
	 * the request thread reach the views through this handler rather than being applied on that
	 * thread.
	 */
	private static class myHandler extends WeakReferenceHandler<MainIdolLiveListActivity> {
		
		public myHandler(MainIdolLiveListActivity reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainIdolLiveListActivity reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
		
	}

	/**
	 * Handles the two results of InitPayLiveDataTask. On success the IdolLive is read from the
	 * message Bundle under idolLive, the key the task writes, and handed to JumpUtil; on failure a
	 * toast is shown. Both branches hide the overlay.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case INIT_PAY_DATA_DONE:
			Logger.LOG(TAG, ">>>>>>++++++++init_pay_data_done>>>>");
			Bundle bundleExtra = msg.getData();
			if (bundleExtra != null) {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>>>>>");
				IdolLive idolLive = (IdolLive) bundleExtra.getParcelable("idolLive");
				JumpUtil.jumpToIdolLiveNew(context, idolLive);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>>>>>");
			}
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			break;
		case INIT_PAY_DATA_FAIL:
			Logger.LOG(TAG, ">>>>>>++++++++init_pay_data_fail>>>>");
			loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
			transparentLinearLayout.setVisibility(View.INVISIBLE);
			UIHelper.ToastMessage(context, context.getResources().getString(R.string.main_idol_live_enter_fail));
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>+++++onViewCreated>>>>");
		// requestWindowFeature has to run before setContentView, because the platform throws once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_tab_idol_live_list_activity);
		MainIdolLiveListActivity.this.context = this;
		IdolApplicationManager.getInstance().addActivity(this);  
		restHttpUtil = RestHttpUtil.getInstance(MainIdolLiveListActivity.this.context);	
		//get Density and screen resolution
		DisplayMetrics metric = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metric);
	    density = metric.density;
	    deviceWidth = getWindowManager().getDefaultDisplay().getWidth(); //屏幕宽（像素，如：480px）
	    deviceHeight = getWindowManager().getDefaultDisplay().getHeight();// 屏幕高度（像素）

		this.imageManager = IdolApplication.getImageLoader();
		
		Intent intent = this.getIntent();
		if (intent != null) {
			Logger.LOG(TAG, ">>>>+++++intent !=null>>>>");
			Bundle bundleExtra = intent.getExtras();
			if (bundleExtra != null) {
				Logger.LOG(TAG, ">>>>+++++bundleExtra !=null>>>>");
				from = bundleExtra.getInt("from");
				starid = bundleExtra.getInt("starid");
				starName = bundleExtra.getString("star_name");
			} else {
				Logger.LOG(TAG, ">>>>+++++bundleExtra ==null>>>>");
			}
		} else {
			Logger.LOG(TAG, ">>>>+++++intent ==null>>>>");
		}
		
		titleBarLinearLayout = (LinearLayout) findViewById(R.id.ll_title_bar);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		titleTextView = (TextView) findViewById(R.id.tv_title);
		transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
		loadingDarkLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_dark);
		progressbarTextView = (TextView) findViewById(R.id.tv_progressbar);
		
		// Rejects null, empty and the literal text null in any letter case. For a name X the title
		// becomes X followed by a fixed suffix; otherwise the layout's own title is kept.
		if (starName != null && !starName.equalsIgnoreCase("") && !starName.equalsIgnoreCase("null")) {
			Logger.LOG(TAG, ">>>>+++++starName !=null>>>>");
			titleTextView.setText(starName + "直播间");
		} else {
			Logger.LOG(TAG, ">>>>+++++starName ==null>>>>");
		}
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});
		
		MainIdolLiveList fragment = null;
		Bundle fragmentBundle = new Bundle();
		fragmentBundle.putInt("from", from);
		fragmentBundle.putInt("starid", starid);
		fragment = MainIdolLiveList.newInstance(fragmentBundle);
		// The fragment is built on every create but added only on a fresh start, because after
		// recreation the fragment manager restores the earlier one and adding again would stack a
		// second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.rl_fragment, fragment).commitAllowingStateLoss();	
		}
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("main_idol_live_detail_enter");
		intentFilter.addAction("main_idol_live_detail_share");
		intentFilter.addAction("activity_finish");
		mainPageReceiver = new MainPageReceiver();
		// From Android 13 the platform flag marks the receiver as not exported; on older releases
		// senders must instead hold the permission from IdolBroadcastConfig.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(mainPageReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(mainPageReceiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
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
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>+++++onDestroy>>>>");
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, and the catch keeps onDestroy from failing in that case.
		try {
			if (mainPageReceiver != null) {
				context.unregisterReceiver(mainPageReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs one pay-live request for a live id off the UI thread, and its result reaches the UI
	 * only through handler messages. Each enter broadcast creates a new instance, so several can
	 * run at once.
	 */
	class InitPayLiveDataTask extends Thread {
		private String _id;
		public String get_id() {
			return _id;
		}
		public void set_id(String _id) {
			this._id = _id;
		}
		public InitPayLiveDataTask(String _id) {
			this._id = _id;
		}
		@Override
		public void run() {
			super.run();	
			// The channel id, IMEI and MAC are read here only to be logged; the request is built
			// from _id alone.
			String channelId = IdolUtil.getChanelId(MainIdolLiveListActivity.this.context.getApplicationContext());
			String imei = IdolUtil.getIMEI(MainIdolLiveListActivity.this.context.getApplicationContext());
			String mac = IdolUtil.getMac(MainIdolLiveListActivity.this.context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
			Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
			PayLiveSingleRequest request = new PayLiveSingleRequest.Builder(_id).create();
			restHttpUtil.request(request, new ResponseListener<IdolLive>() {

				@Override
				public void onComplete(IdolLive response) {
					// A response counts as success only if it is non-null and has an id. Any other
					// response, like an exception, sends INIT_PAY_DATA_FAIL, so every outcome ends
					// with the overlay hidden.
					if (response != null && response.get_id() != null) {
						Logger.LOG(TAG, ">>>>>>response != null");
						Message msg = Message.obtain();
						msg.what = INIT_PAY_DATA_DONE;
						Bundle bundle = new Bundle();
						bundle.putParcelable("idolLive", response);
						msg.setData(bundle);
						handler.sendMessage(msg);
					} else {
						handler.sendEmptyMessage(INIT_PAY_DATA_FAIL);
					}
				}

				@Override
				public void onRestException(RestException exception) {
					Logger.LOG(TAG, ">>>>>>++++++RestException ==" + exception.toString());
					handler.sendEmptyMessage(INIT_PAY_DATA_FAIL);
				}
			});
		}
	}
	
	/**
	 * Opens the share sheet only when IdolUtil.checkNet reports a connection, and otherwise shows
	 * a network-error toast. The photo URL is passed to showShare before the target URL, the
	 * reverse of this method's parameter order.
	 */
	public void startInitMobshareTask(String mobShareTitle,String mobShareTitleContent,String mMobShareTargetUrl,String mMobSharePhotoUrl) {
		if(IdolUtil.checkNet(MainIdolLiveListActivity.this.context)) {
			//连上网络开始走程序
			ShareSdkManager.showShare(MainIdolLiveListActivity.this, mobShareTitle, mobShareTitleContent, mMobSharePhotoUrl, mMobShareTargetUrl);
		} else {
			UIHelper.ToastMessage(MainIdolLiveListActivity.this.context, context.getResources().getString(R.string.idol_init_network_error_msg));
		}
	}
	
	/**
	 * Called from the enter branch of the receiver after the overlay is shown. start returns at
	 * once, and the request runs on the new thread.
	 */
	public void startInitPayLiveDataTask(String _id) {
		Logger.LOG(TAG, ">>>>>>++++++startInitPayVideoDataTask>>>>>>>>>>>>>");
		InitPayLiveDataTask initPayLiveDataTask = new InitPayLiveDataTask(_id);
		initPayLiveDataTask.start();
	}
	
	/**
	 * Dispatches on the action string. Each branch matches one of the three actions added to the
	 * filter in onCreate, and any other action is ignored.
	 */
	class MainPageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("main_idol_live_detail_enter")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====main_idol_live_detail_enter>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++++bundleExtra != null>>>>");
					IdolLive idolLive = (IdolLive) bundleExtra.getParcelable("idolLive");
					Logger.LOG(TAG, ">>>>>>++++++++idolLive ==" + idolLive);
					MainIdolLiveListActivity.this.idolLive = idolLive;
					// Without a network only a toast is shown and the overlay stays hidden. The id
					// must also be non-null, non-empty and not the text null before any request
					// starts.
					if (IdolUtil.checkNet(context)) {
						if (idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("")
								&& !idolLive.get_id().equalsIgnoreCase("null")) {
							Logger.LOG(TAG, ">>>>>>++++++++idolLive != null>>>>");
							transparentLinearLayout.setVisibility(View.VISIBLE);
							loadingDarkLinearLayout.setVisibility(View.VISIBLE);
							// live status: 2 trailer, 5 connecting, 1 on, 3 playback, 4 end
							if (idolLive != null && idolLive.getLive_status() == 2) {
								Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
								startInitPayLiveDataTask(idolLive.get_id());
							} else if (idolLive != null && idolLive.getLive_status() == 5) {
								Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
								startInitPayLiveDataTask(idolLive.get_id());
							} else if (idolLive != null && idolLive.getLive_status() == 1) {
								Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
								startInitPayLiveDataTask(idolLive.get_id());
							} else if (idolLive != null && idolLive.getLive_status() == 3) {
								Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
								startInitPayLiveDataTask(idolLive.get_id());
							} else if (idolLive != null && idolLive.getLive_status() == 4) {
								Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
								startInitPayLiveDataTask(idolLive.get_id());
							} else {
								Logger.LOG(TAG, ">>>>>>++++++live_status error>>>>>>");
							}
						}
					} else {
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
					}
				}
			} else if (intent.getAction().equals("main_idol_live_detail_share")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====main_idol_live_detail_share>>>>>>");
				Bundle bundleExtra = intent.getExtras();
				if (bundleExtra != null) {
					Logger.LOG(TAG, ">>>>>>++++++++bundleExtra != null>>>>");
					// The share content is always a single space. The title and URLs come from the
					// broadcast and are null when their keys are missing.
					String mobShareTitle = bundleExtra.getString("mobShareTitle");
					String mMobShareTargetUrl = bundleExtra.getString("mMobShareTargetUrl");
					String mMobSharePhotoUrl = bundleExtra.getString("mMobSharePhotoUrl");
					Logger.LOG(TAG, ">>>>>>++++++++mobShareTitle ==" + mobShareTitle);
					Logger.LOG(TAG, ">>>>>>++++++++mobShareTitlecontent ==" + " ");
					Logger.LOG(TAG, ">>>>>>++++++++mMobShareTargetUrl ==" + mMobShareTargetUrl);
					Logger.LOG(TAG, ">>>>>>++++++++mMobSharePhotoUrl ==" + mMobSharePhotoUrl);
					startInitMobshareTask(mobShareTitle, " ", mMobShareTargetUrl, mMobSharePhotoUrl);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++++bundleExtra == null>>>>");
				}
			} else if (intent.getAction().equals("activity_finish")) {
				Logger.LOG(TAG, ">>>>>>>>>>=====接收到该广播后，所有activity都将被finish>>>>>>");
				// Any broadcast with this action closes the screen, and onDestroy then unregisters
				// the receiver.
				finish();
			}
		}
		
	}
	
	/**
	 * Null until onCreate creates and registers it; onDestroy unregisters it only when it is set.
	 */
	private MainPageReceiver mainPageReceiver;
}
