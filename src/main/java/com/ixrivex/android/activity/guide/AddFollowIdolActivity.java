/*
 * Hosts the add-follow screen: onCreate reads an int "from" extra and, on a fresh start only,
 * passes it in a Bundle to AddFollowIdolActivityFragment. It then registers a receiver that
 * finishes the activity on either of two broadcast actions. The fragment's return button sends one
 * of those actions, so it closes this activity indirectly. onRestart broadcasts a restart action
 * that the fragment listens for to refresh its done button, and onDestroy unregisters the
 * receiver.
 */
package com.ixrivex.android.activity.guide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.logger.Logger;

public class AddFollowIdolActivity extends BaseActivity {
	private static final String TAG = "AddFollowIdolActivity";
	public static final int FROM_REGISTER = 1001; // 从注册页面跳转过来
	public static final int FROM_PERSONAL_PAGE = 1002; // 从用户个人页面跳转过来
	/**
	 * Only this value changes the fragment's title, return button and done button; the fragment
	 * also compares against its literal 1004.
	 */
	public static final int FROM_REGISTER_HOMEPAGE = 1004; // 从注册首页跳转过来
	private Context context;
	
	/**
	 * Stays 0 when the intent has no extras or no "from" key, and 0 matches none of the FROM_
	 * constants.
	 */
	private int from ;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private AddFollowIdolActivityReceiver addFollowIdolActivityReceiver;
		
	public int getFrom() {
		return from;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.activity_idol_follow);
        context = this;
		IdolApplicationManager.getInstance().addActivity(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);  
        
        density = dm.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();  
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();  
		
		Bundle bundleExtra = null;
        try{
        	// getExtras() returns null when the intent carries no extras, which sends control to
        	// the else branch and leaves from at 0.
        	bundleExtra = getIntent().getExtras();
		} catch (Exception e) {
        	e.printStackTrace();
		}     
        if (bundleExtra != null) {
        	Logger.LOG(TAG,">>>>>>>>>>>>>>>++++++bundleExtra != null>>>>>>");
        	from = getIntent().getIntExtra("from", 0);
        }else {
        	Logger.LOG(TAG,">>>>>>>>>>>>>>>++++++bundleExtra == null>>>>>>");
        }
        
		// After recreation the fragment manager restores the existing fragment with its saved
		// arguments, so adding it again would stack a second copy in root_view.
		if (savedInstanceState == null) {
			Bundle bundle = new Bundle();
			bundle.putInt("from", from);
			AddFollowIdolActivityFragment addFollowIdolActivityFragment = AddFollowIdolActivityFragment.newInstance(bundle);
			// commitAllowingStateLoss avoids the exception commit() throws when the activity state
			// has already been saved.
			getSupportFragmentManager().beginTransaction().add(R.id.root_view, addFollowIdolActivityFragment).commitAllowingStateLoss();
		}

		
		/**动态注册监听器*/
        IntentFilter filter = new IntentFilter();       
        filter.addAction("add_follow_idol_finish");
        filter.addAction("activity_finish");
        addFollowIdolActivityReceiver = new AddFollowIdolActivityReceiver();
        // Registered through this activity, so onDestroy must unregister it or the receiver leaks
        // with the activity.
        context.registerReceiver(addFollowIdolActivityReceiver, filter);
		
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onRestart() {
		super.onRestart();
		// The fragment's receiver listens for this action and re-evaluates its done button when
		// the user comes back to the screen.
		Intent intentBroadcast = new Intent();
		intentBroadcast.setAction("idol_follow_state_changed_on_restart");
		IdolApplication.getContext().sendBroadcast(intentBroadcast);
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch keeps destruction from crashing.
        try {
			if(addFollowIdolActivityReceiver != null){
				unregisterReceiver(addFollowIdolActivityReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	class AddFollowIdolActivityReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Both actions lead to the same finish(), and only the log line differs.
			if ((intent.getAction()).equalsIgnoreCase("add_follow_idol_finish")) {
				Logger.LOG(TAG, ">>>>>>++++++ADD_FOLLOW_IDOL_FINISH>>>>>>");
				finish();
			}else if ((intent.getAction()).equalsIgnoreCase("activity_finish")) {
				Logger.LOG(TAG, ">>>>>>++++++ACTIVITY_FINISH>>>>>>");
				finish();
			}
			
		}

	}
	
}
