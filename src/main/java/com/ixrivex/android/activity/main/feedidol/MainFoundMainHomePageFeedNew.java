/*
 * Shows one star's feed inside a single fragment, and closes either from the title bar's return
 * area or when an "activity_finish" broadcast arrives. onCreate reads the launching intent's
 * extras and copies the star id, offset and star item into the fragment's arguments with autoInit
 * set to true. It adds the fragment only on a fresh start, reports a statistics event when the
 * star item has a usable name, and registers the broadcast receiver that onDestroy unregisters.
 * setTransparentBgVisibility lets callers show or hide a transparent overlay layout.
 */
package com.ixrivex.android.activity.main.feedidol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class MainFoundMainHomePageFeedNew extends BaseActivity {
	private static final String TAG = "MainFoundMainHomePageFeedNew";


	private Context context;

	private RelativeLayout rootViewRelativeLayout;
	private RelativeLayout titlebarRelativeLayout;
	//logo title
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;

	private RelativeLayout fragmentRelativeLayout;

	private LinearLayout transparentLinearLayout;
	
	/**
	 * Screen size in pixels and the display density, captured once in onCreate.
	 */
	private int deviceWidth;
	private int deviceHeight;
	private float density;

	/**
	 * Set to -1 when the extras lack a "starid" key, but stays 0 when the intent has no extras at
	 * all.
	 */
	private int starid;
	private StarInfoListItem starInfoListItem;
	
	/**
	 * Null when the extras lack an "offset" key or there are no extras.
	 */
	private String offset;

	private MainReceiver mainReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_tab_found_main_feed_main);
		
		context = this;
		IdolApplicationManager.getInstance().addActivity(MainFoundMainHomePageFeedNew.this);
		 DisplayMetrics dm = new DisplayMetrics();  
		  getWindowManager().getDefaultDisplay().getMetrics(dm);  
	        density = dm.density;
	        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
			deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
	        
        rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_root_view);
		titlebarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) findViewById(R.id.tv_return);
		titleTextView = (TextView) findViewById(R.id.tv_title);
		fragmentRelativeLayout = (RelativeLayout) findViewById(R.id.rl_fragment);
		transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);
		
		
		Bundle bundleExtra =  this.getIntent().getExtras();
		if(bundleExtra != null){
			Logger.LOG(TAG, ">>>>>>>+++++++++bundleExtra != null>>>>");

			starid = bundleExtra.getInt("starid", -1);//明星ID
			starInfoListItem = (StarInfoListItem) bundleExtra.getParcelable("starInfoListItem"); 
			offset = bundleExtra.getString("offset", null);

		}else{
			Logger.LOG(TAG, ">>>>>>>+++++++++bundleExtra == null>>>>");
		}

		Logger.LOG(TAG, ">>>>>>>+++++++++starid =="+starid);
		Logger.LOG(TAG, ">>>>>>>+++++++++offset =="+offset);
		
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});
		
		// These arguments are built even when the extras were missing, so the fragment can receive
		// starid 0 and null for the offset and star item.
		Bundle bundle = new Bundle();
		bundle.putBoolean("autoInit", true);
		bundle.putInt("starid", starid);
		bundle.putString("offset", offset);
		bundle.putParcelable("starInfoListItem", starInfoListItem);
		
		MainFoundMainHomePageFeedNewFragment newFragment = MainFoundMainHomePageFeedNewFragment.newInstance(bundle);
		
		// On recreation the fragment manager restores the fragment it already holds, so adding it
		// again would stack a second copy; commitAllowingStateLoss avoids an exception if state
		// has already been saved.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.rl_fragment, newFragment).commitAllowingStateLoss();
		}

		//计入统计
		if(starInfoListItem != null && starInfoListItem.getName() != null
				&& !starInfoListItem.getName().equalsIgnoreCase("") 
				&& !starInfoListItem.getName().equalsIgnoreCase("null")){

			// Reported only when the star name is non-null, not empty and not the literal "null"
			// in any letter case; any exception from building or sending the report is printed and
			// swallowed so onCreate still finishes.
			try {
				Map<String, String> properties = new HashMap<String, String>();
				properties.put("star_id", ""+starid);
				properties.put("star_name", ""+starInfoListItem.getName());
				
				ReportApi.mtaRequst(properties, "MainPlanStarNews_more_homepage_feed_more");
				
			}catch(Exception e){
				e.printStackTrace();
			}
		}

		// Registered last and paired with the unregister in onDestroy; without that pairing the
		// receiver would leak past the activity's lifetime.
		IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("activity_finish");
        mainReceiver = new MainReceiver();
        registerReceiver(mainReceiver, intentFilter);
	}

	
	/**
	 * Non-static inner class so it can call this activity's finish; the filter in onCreate admits
	 * only "activity_finish".
	 */
	class MainReceiver extends BroadcastReceiver{
		 
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action.equals("activity_finish")){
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
		// unregisterReceiver throws if the receiver is not registered, so the catch keeps teardown
		// from crashing.
		try {
			if (mainReceiver != null) {
				unregisterReceiver(mainReceiver);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
    }
	
	//     GONE;
	//        INVISIBLE;
	//        VISIBLE;
	public void setTransparentBgVisibility(int type){
		// The value goes straight to setVisibility, so it must be one of View's visibility
		// constants.
		transparentLinearLayout.setVisibility(type);
	}
	
}
