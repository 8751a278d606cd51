/*
 * Full-screen activity that hosts the latest-videos fragment for one star. It reads starid from
 * the launching intent's extras, hands it to the fragment in a new Bundle, and wires the back and
 * search buttons. It registers for the "activity_finish" broadcast so it closes when that action
 * is sent, and unregisters in onDestroy. Messages posted to its handler are routed to
 * doHandlerStuff, which only logs them.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.video;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

/**
 * 
 * 类描述: 最新
 */
public class MainFoundVideoHomePageIdolLatestMore extends BaseActivity {
	
	private static final String TAG = "MainFoundVideoHomePageIdolLatestMore";
	
	private Context context;

	private int starid;

	private float density;
	private int deviceWidth;
	private int deviceHeight;

	private LinearLayout rootViewLinearLayout;
	private RelativeLayout titlebarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;
	private LinearLayout searchLinearLayout;
	private RelativeLayout fragmentRelativeLayout;

	private MainReceiver mainReceiver;
	
	/**
	 * The handler passes this activity to its superclass and forwards each message it handles,
	 * with the activity, to doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);
	private static class myHandler extends
	WeakReferenceHandler<MainFoundVideoHomePageIdolLatestMore> {

		public myHandler(
				MainFoundVideoHomePageIdolLatestMore reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainFoundVideoHomePageIdolLatestMore reference,
				Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	public void doHandlerStuff(Message msg){
		Logger.LOG(TAG, ">>>>>>++++++doHandlerStuff>>>>>>");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		
		// Window features have to be requested before setContentView adds content, so this line
		// must stay ahead of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置无标题
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_tab_found_video_homepage_more_idol_latest_main);
		context = this;
		IdolApplicationManager.getInstance().addActivity(this);

		final DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		this.density = metrics.density;
		this.deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		this.deviceHeight = getWindowManager().getDefaultDisplay().getHeight();

		rootViewLinearLayout = (LinearLayout) findViewById(R.id.ll_root_view);
		titlebarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) findViewById(R.id.tv_return);
		titleTextView = (TextView) findViewById(R.id.tv_title);
		searchLinearLayout = (LinearLayout) findViewById(R.id.ll_search);
		fragmentRelativeLayout = (RelativeLayout) findViewById(R.id.rl_fragment);
		
		Bundle bundleExtra = null;
		// getExtras returns null when the intent carries no extras, and any exception is also
		// turned into null; in both cases starid stays at 0.
		try {
			bundleExtra = getIntent().getExtras();
		}catch (Exception e) {
			e.printStackTrace();
			bundleExtra = null;
		}
		if (bundleExtra != null) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra != null>>>>>>");
			// getInt yields 0 when the bundle has no "starid" key.
			starid = bundleExtra.getInt("starid");
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++starid ==" + starid);
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra == null>>>>>>");
		}

		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});

		searchLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++searchLinearLayout onClick>>>>>>");
				JumpUtil.jumpToSearchAc(context, 0, null,3);
			}
		});

		// broadcast action
		IntentFilter intentFilter = new IntentFilter();
		// Only this action is registered, so onReceive finishes the activity for the broadcasts
		// that reach it through this filter.
		intentFilter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		registerReceiver(mainReceiver, intentFilter);
		// The fragment gets starid through its own arguments bundle. It is built even on
		// recreation, but added only when there is no saved state, because the fragment manager
		// restores the earlier fragment by itself.
		Bundle bundle = new Bundle();
		bundle.putInt("starid",starid);
		MainFoundVideoHomePageIdolLatestMoreFragment mainFoundVideoHomePageIdolLatestMoreFragment = MainFoundVideoHomePageIdolLatestMoreFragment.newInstance(bundle);
		if (savedInstanceState == null) {
			// commitAllowingStateLoss lets the transaction go through even after the activity's
			// state has been saved.
			getSupportFragmentManager().beginTransaction().add(R.id.rl_fragment,mainFoundVideoHomePageIdolLatestMoreFragment).commitAllowingStateLoss();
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
		// registered, so the call is wrapped and any exception is only printed.
		try {
			if (mainReceiver != null) {
				unregisterReceiver(mainReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	class MainReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("activity_finish")) {
				finish();
			}
		}
	}
}
