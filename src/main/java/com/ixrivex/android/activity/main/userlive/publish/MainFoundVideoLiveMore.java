/*
 * An activity that shows a "more" list of live videos in one of three modes, chosen by the
 * "idolVideoLiveType" int in the launching intent's extras. In onCreate it reads that type, sets
 * the title, and adds a MainFoundVideoLiveMoreFragment whose arguments carry the type and, for
 * types 2 and 3, a mode string. If the extras are missing or the type is not 1, 2 or 3, the title
 * and fragment container are left unset. The screen closes on a tap of the return bar or on an
 * "activity_finish" broadcast.
 */
package com.ixrivex.android.activity.main.userlive.publish;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundVideoLiveMore extends BaseActivity {
	
	private static final String TAG = "MainFoundVideoLiveMore";
	
	private LinearLayout rootViewLinearLayout;
	private RelativeLayout titlebarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;
	private RelativeLayout fragmentRelativeLayout;
	
	private Context context;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	private ImageManager imageManager;
	private RestHttpUtil restHttpUtil;
	
	/**
	 * The default of 2 is used only when the intent has no extras. When extras exist, getInt
	 * replaces it, and it becomes 0 if the key is absent; 0 matches no case in the switch.
	 */
	private int idolVideoLiveType = 2;

	private MainReceiver mainReceiver;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//屏幕方向不随物理感应旋转
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_tab_found_video_live_more_main);
		context = MainFoundVideoLiveMore.this;
		IdolApplicationManager.getInstance().addActivity(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(context);
		
		rootViewLinearLayout = (LinearLayout) findViewById(R.id.ll_root_view);
		titlebarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) findViewById(R.id.tv_return);
		titleTextView = (TextView) findViewById(R.id.tv_title);
		fragmentRelativeLayout = (RelativeLayout) findViewById(R.id.rl_fragment);
		
		// The receiver registered here is the one onDestroy unregisters. Any broadcast with the
		// action "activity_finish" finishes this screen.
		IntentFilter filter = new IntentFilter();
		filter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		registerReceiver(mainReceiver, filter);
		// getExtras returns null when the intent carries no extras. In that case the else branch
		// only logs, and no fragment is added.
		Bundle bundleExtra = null;
		try {
			Intent intent = getIntent();
			bundleExtra = intent.getExtras();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (bundleExtra != null) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra != null>>>>>>");
			idolVideoLiveType = bundleExtra
					.getInt("idolVideoLiveType");
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++idolVideoLiveType ==" + idolVideoLiveType);
			// Example: with type 2, the title becomes "更多预告", and the fragment receives
			// auto_init=true, idolVideoLiveType=2 and idolVideoLiveTrailerMode="101". Type 3
			// passes idolVideoLiveLastMode="103" instead, and type 1 passes no mode string.
			switch (idolVideoLiveType) {
			case 1:
				Logger.LOG(TAG,
						">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_ON ==");
				titleTextView.setText("更多直播");
				Bundle liveOnbundle = new Bundle();
				liveOnbundle.putBoolean("auto_init", true);
				liveOnbundle.putInt("idolVideoLiveType", idolVideoLiveType);
				MainFoundVideoLiveMoreFragment mainFoundVideoLiveOnFragment = MainFoundVideoLiveMoreFragment.newInstance(liveOnbundle);
				// The fragment is added only on a first creation, because the FragmentManager
				// restores it on recreation. This same guard is repeated in each case.
				if (savedInstanceState == null) {
					getSupportFragmentManager().beginTransaction().add(R.id.rl_fragment, mainFoundVideoLiveOnFragment).commitAllowingStateLoss();
				}
				break;
			case 2:
				Logger.LOG(TAG,
						">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_TRAILER ==");
				titleTextView.setText("更多预告");
				Bundle trailerbundle = new Bundle();
				trailerbundle.putBoolean("auto_init", true);
				trailerbundle.putInt("idolVideoLiveType", idolVideoLiveType);
				trailerbundle.putString("idolVideoLiveTrailerMode", "101");
				MainFoundVideoLiveMoreFragment mainFoundVideoLiveTrailerFragment = MainFoundVideoLiveMoreFragment.newInstance(trailerbundle);
				if (savedInstanceState == null) {
					getSupportFragmentManager().beginTransaction().add(R.id.rl_fragment, mainFoundVideoLiveTrailerFragment).commitAllowingStateLoss();
				}
				break;
			case 3:
				Logger.LOG(TAG,
						">>>>>>>===HOME_PAGE_MAIN_FEED_VIDEO_LIVE_NEW_TYPE_LAST ==");
				titleTextView.setText("更多回看");
				Bundle lastbundle = new Bundle();
				lastbundle.putBoolean("auto_init", true);
				lastbundle.putInt("idolVideoLiveType", idolVideoLiveType);
				lastbundle.putString("idolVideoLiveLastMode", "103");
				MainFoundVideoLiveMoreFragment mainFoundVideoLiveLastFragment = MainFoundVideoLiveMoreFragment.newInstance(lastbundle);
				if (savedInstanceState == null) {
					getSupportFragmentManager().beginTransaction().add(R.id.rl_fragment, mainFoundVideoLiveLastFragment).commitAllowingStateLoss();
				}
				break;
			}

		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra == null>>>>>>");
		}
		
		// The click listener is set after the switch, so the return bar works even when no
		// fragment was added.
		actionbarReturnLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});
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
		// registered. That exception is caught here so onDestroy can complete.
		try {
			if (mainReceiver != null) {
				unregisterReceiver(mainReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
}
