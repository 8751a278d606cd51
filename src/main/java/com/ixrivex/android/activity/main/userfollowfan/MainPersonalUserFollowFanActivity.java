/*
 * Hosts the follow/fan fragment for one user. It reads from, userid, followNum and fanNum from the
 * launching intent, adds a flag drawn from RandomNumUtil, and passes all five to
 * MainPersonalUserFollowFan as arguments. In onCreate it also starts a background thread that
 * sends a notification-count clear request. It registers a receiver so that two broadcast actions
 * can close it, and onDestroy unregisters that receiver. Pressing back moves the new-fans unread
 * count out of the stored total and refreshes the main tab badge before the normal back handling
 * runs.
 */
package com.ixrivex.android.activity.main.userfollowfan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.NotificationNewscountClearRequest;
import com.ixrivex.android.apis.NotificationNewscountClearResponse;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.NotificationParam;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.logger.Logger;

public class MainPersonalUserFollowFanActivity extends BaseActivity
{

	private static final String TAG = "MainPersonalUserFollowFanActivity";
	
	private Context context;
	private RestHttpUtil restHttpUtil;
	private MainActivityReceiver mainActivityReceiver;
	/**
	 * Drawn once per onCreate and handed to the fragment under the "flag" argument key.
	 */
	private int flag; // 标识，唯一一个
	/**
	 * Stays 0 when the intent has no extras; userid then stays null and the counts stay 0, and all
	 * are still passed to the fragment.
	 */
	private int from = 0;
	private String userid;
	private int followNum;
	private int fanNum;
	
	/** 设备的像素密度 */
	private float density;
	/** 设备的宽度 */
	private int deviceWidth;
	/** 设备的高度 */
	private int deviceHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_personal_user_follow_fan_main_activity);

		context = this;
		restHttpUtil = RestHttpUtil.getInstance(this);
		/** 往activity数组中添加activity */
		IdolApplicationManager.getInstance().addActivity(MainPersonalUserFollowFanActivity.this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		// Started before the extras are read; the request it sends takes nothing from them or from
		// this activity's fields.
		startInitNotificationUnreadDataTask();
		
		try
		{
			// Bundle.getInt returns 0 and getString returns null for missing keys, so a bundle
			// that lacks some keys still yields defaults for them.
			Bundle bundleExtra = this.getIntent().getExtras();
			if (bundleExtra != null)
			{
				Logger.LOG(TAG, ">>>>>>>>++++++ bundleExtra != null>>>>>");
				from = bundleExtra.getInt("from");
				userid = bundleExtra.getString("userid");
				followNum = bundleExtra.getInt("followNum");
				fanNum = bundleExtra.getInt("fanNum");
			}
			else
			{
				Logger.LOG(TAG, ">>>>>>>>++++++ bundleExtra == null>>>>>");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// A new value is drawn every time onCreate runs, including after recreation, when the
		// restored fragment keeps the arguments it was first given.
		setFlag(RandomNumUtil.random8(Integer.MAX_VALUE));
		Logger.LOG(TAG, ">>>flag 生成的标记" + getFlag());
		
		Bundle bundleArguments = new Bundle();
		bundleArguments.putInt("from", from);
		bundleArguments.putString("userid", userid);
		bundleArguments.putInt("followNum", followNum);
		bundleArguments.putInt("fanNum", fanNum);
		bundleArguments.putInt("flag", getFlag());
		MainPersonalUserFollowFan mainFragmentPersonalUserFollowAndFan = MainPersonalUserFollowFan.newInstance(bundleArguments);
		// Only on a fresh start: after recreation the fragment manager restores the fragment
		// already in root_view, and adding again would stack a second copy.
		// commitAllowingStateLoss lets the commit proceed even if state was already saved.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.root_view, mainFragmentPersonalUserFollowAndFan).commitAllowingStateLoss();
		}
		
		IntentFilter mIntentFilter = new IntentFilter();
		mIntentFilter.addAction("main_personal_user_follow_fan_activity_finish");
		mIntentFilter.addAction("activity_finish");
		mainActivityReceiver = new MainActivityReceiver();
		// Registered on the activity context; onDestroy unregisters this same instance.
		context.registerReceiver(mainActivityReceiver, mIntentFilter);
	}

	// 通知接收器

	class MainActivityReceiver extends BroadcastReceiver
	{
		/**
		 * Both actions end this activity, and matching ignores case.
		 */
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (intent.getAction().equalsIgnoreCase("main_personal_user_follow_fan_activity_finish"))
			{
				finish();
			}
			else if (intent.getAction().equalsIgnoreCase("activity_finish"))
			{
				finish();
			}
		}

	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		try
		{
			// unregisterReceiver throws IllegalArgumentException for a receiver that is not
			// registered; the null check and the catch keep onDestroy from failing in that case.
			if(mainActivityReceiver != null)
			{
				context.unregisterReceiver(mainActivityReceiver);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	public int getFlag()
	{
		return flag;
	}
	public void setFlag(int flag)
	{
		this.flag = flag;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		// Worked case: a total of 9 with 3 new fans stores 6, while a total of 2 with 5 new fans
		// gives -3, which is clamped to 0. The new-fans count is then zeroed and the tab badge
		// refreshed.
		case KeyEvent.KEYCODE_BACK:
			int newFansNumber = NotificationParam.getInstance().getNotificationNewFansUnread(context);
			int totalNumber = NotificationParam.getInstance().getNotificationTotalUnread(context);
			int requestTotalNumber = totalNumber-newFansNumber;
			if(requestTotalNumber<0)
			{
				requestTotalNumber = 0;
			}
			NotificationParam.getInstance().setNotificationTotalUnread(context, requestTotalNumber);
			NotificationParam.getInstance().setNotificationNewFansUnread(context, 0);
			IdolUtil.updateMainTabnotice();
			break;
		}
		// Back still reaches the base handling, so the activity closes as usual after the counts
		// are updated.
		return super.onKeyDown(keyCode, event);
	}
	
	public void startInitNotificationUnreadDataTask()
	{
		Logger.LOG(TAG, ">>>>startInitNotificationUnreadDataTask>>>>>>>>>>>>>");
		InitNotificationUnreadDataTask initNotificationUnreadDataTask = new InitNotificationUnreadDataTask();
		initNotificationUnreadDataTask.start();
	}

	/**
	 * Runs the clear request off the main thread; its callback only logs, so nothing here changes
	 * the stored unread counts.
	 */
	class InitNotificationUnreadDataTask extends Thread
	{

		@Override
		public void run()
		{
			super.run();
			
			// channelId, imei and mac are only logged; the request is built without them.
			String channelId = IdolUtil.getChanelId(context.getApplicationContext());
			String imei = IdolUtil.getIMEI(context.getApplicationContext());
			String mac =  IdolUtil.getMac(context.getApplicationContext());
			Logger.LOG(TAG, ">>>>>channelId ==" + channelId);
			Logger.LOG(TAG, ">>>>>imei ==" + imei);
			Logger.LOG(TAG, ">>>>>mac ==" + mac);
			// The request is built from the fixed builder argument 4 alone.
			NotificationNewscountClearRequest notificationNewscountClearRequest = new NotificationNewscountClearRequest.Builder(4).create();
			restHttpUtil.request(notificationNewscountClearRequest, new ResponseListener<NotificationNewscountClearResponse>()
			{
				@Override
				public void onComplete(NotificationNewscountClearResponse response)
				{
					if (response != null && response.getOk() != null)
					{
						// Success is recognised only when ok equals "1", ignoring case; any other
						// reply, or a null response, passes without a log line.
						if (response.getOk().equalsIgnoreCase("1"))
						{
							Logger.LOG(TAG, ">>>>>>>>++++++清空完成>>>>>>");
						}
					}
				}

				@Override
				public void onRestException(RestException e)
				{
					Logger.LOG(TAG, ">>>>>>>>++++++RestException ==" + e.toString() + ">>>>>>");
				}
			});
		}
		
	}

}
