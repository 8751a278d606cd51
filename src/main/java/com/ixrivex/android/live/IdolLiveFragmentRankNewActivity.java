/*
 * Hosts IdolLiveFragmentRankNew in an activity without a title bar, adding it to R.id.rl_fragment.
 * onCreate copies liveUserId and roomId from the launching intent's extras into a new argument
 * bundle with fixed autoInit, roomType, rankType and screenType values, then adds the fragment
 * only on first creation. A broadcast receiver registered in onCreate and unregistered in
 * onDestroy finishes the activity on either of two actions. The return row in the title bar
 * finishes it directly.
 */
package com.ixrivex.android.live;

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
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.logger.Logger;

public class IdolLiveFragmentRankNewActivity extends BaseActivity {
	
	private static final String TAG = "IdolLiveFragmentRankNewActivity";
	
	private Context context;
	
	private RelativeLayout rootViewRelativeLayout;
	
	private RelativeLayout titleBarRelativeLayout;
	
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;
	
	
	/**
	 * Copied from the intent extras; each stays null when there are no extras or its key is
	 * absent, and is passed on to the fragment as null.
	 */
	private String liveUserId;
	private String roomId;
	
	/**
	 * Read from the default display in onCreate; width and height are in pixels.
	 */
	private float density;
    private int deviceWidth;
    private int deviceHeight;
    
    /**
     * Registered near the end of onCreate and removed in onDestroy, which checks it for null
     * first.
     */
    private IdolLiveFragmentRankNewActivityReceiver idolLiveFragmentRankNewActivityReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++onCreate>>>>");
		// requestWindowFeature has to come before setContentView; the platform rejects feature
		// requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    // NOSENSOR makes the activity ignore the rotation sensor when choosing orientation.
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.idol_live_rank_new_activity);
		context = this;
		IdolApplicationManager.getInstance().addActivity(this);
		DisplayMetrics dm = new DisplayMetrics();      
		getWindowManager().getDefaultDisplay().getMetrics(dm);      
		density = dm.density;      
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		
		rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_root_view);
		
		titleBarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) findViewById(R.id.tv_return);
		titleTextView = (TextView) findViewById(R.id.tv_title);
	
		Intent intent = getIntent();
		if (intent != null) {
			Logger.LOG(TAG, ">>>>>>++++++++++++++++++intent != null>>>>");
			Bundle bundleExtra = intent.getExtras();
			if (bundleExtra != null) {
				 Logger.LOG(TAG, ">>>>>>++++++++++++++++++bundleExtra != null>>>>");
				 liveUserId = bundleExtra.getString("liveUserId");
				 roomId = bundleExtra.getString("roomId");
			}
		}
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++liveUserId ==" + liveUserId);
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++roomId ==" + roomId);
		// Builds the fragment's arguments. For example, an intent with roomId "12" and no
		// liveUserId gives roomId "12", liveUserId null, autoInit true, roomType 1, rankType 2 and
		// screenType 0.
		Bundle bundleExtra = new Bundle();
		bundleExtra.putBoolean("autoInit", true);
		bundleExtra.putString("liveUserId", liveUserId);
		bundleExtra.putString("roomId", roomId);
		bundleExtra.putInt("roomType", 1);
		bundleExtra.putInt("rankType", 2);
		bundleExtra.putInt("screenType", 0);
		IdolLiveFragmentRankNew idolLiveFragmentRankNew = IdolLiveFragmentRankNew.newInstance(bundleExtra);
		// After a recreation the fragment manager restores the earlier fragment itself, so adding
		// again would stack a second copy; the instance built above is then not attached.
		if (savedInstanceState == null) {
			// commitAllowingStateLoss lets the transaction commit even after the activity's state
			// has been saved.
			getSupportFragmentManager().beginTransaction().add(R.id.rl_fragment, idolLiveFragmentRankNew).commitAllowingStateLoss();
		}
		
		// Both actions lead to finish(), so a sender of either one can close this screen.
		IntentFilter filter = new IntentFilter();
	    filter.addAction("main_idol_live_fragment_rank_activity_new_finish");
	    filter.addAction("activity_finish");
	    idolLiveFragmentRankNewActivityReceiver = new IdolLiveFragmentRankNewActivityReceiver();
		context.registerReceiver(idolLiveFragmentRankNewActivityReceiver,filter);
		
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>");
				finish();
			}
		});
		
	}
	
	@Override
	public void onResume(){
		super.onResume();
		
	}
	
	@Override
	public void onPause(){
		super.onPause();
		
	}

	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered; the catch prints such an error instead of letting it escape onDestroy.
		try{
			if (idolLiveFragmentRankNewActivityReceiver != null) {
				context.unregisterReceiver(idolLiveFragmentRankNewActivityReceiver);
			}
		} catch(Exception e){
			e.printStackTrace();
		} 
	}
	
	class IdolLiveFragmentRankNewActivityReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Matching ignores case; the filter lets only these two actions reach the receiver.
			if (intent.getAction().equalsIgnoreCase("main_idol_live_fragment_rank_activity_new_finish")) {
                IdolLiveFragmentRankNewActivity.this.finish();
			} else if (intent.getAction().equalsIgnoreCase("activity_finish")) {
				IdolLiveFragmentRankNewActivity.this.finish();
			}
		}

	}

}
