/*
 * Hosts the movie-library screen, with no title bar and a fixed orientation. onCreate loads the
 * layout, adds a VideoMoviesLibFragment into rl_fragment, and wires the return button to finish
 * and the search button to the search screen. It also registers a receiver for "activity_finish"
 * broadcasts on the application context, and onDestroy unregisters it from that same context. Any
 * part of the app that sends that action therefore closes this screen.
 */
package com.ixrivex.android.activity.main.movie;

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
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

public class IdolMoviesLibraryActivityNew extends BaseActivity {

	private static final String TAG = "IdolMoviesLibraryActivityNew";
	private Context context;


	private int deviceWidth;
	private int deviceHeight;
	private float density;

	private RestHttpUtil restHttpUtil;

	private RelativeLayout titlebarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView titleTextView;
	private LinearLayout searchLinearLayout;

	private IdolMoviesLibraryNewActivityReceiver idolMoviesLibraryNewActivityReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
    	setContentView(R.layout.activity_idol_movies_library_new);
    	// The application context is kept so that registerReceiver below and unregisterReceiver in
    	// onDestroy are called on the same context object.
    	context = IdolMoviesLibraryActivityNew.this.getApplicationContext();

    	DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		
 
		restHttpUtil = RestHttpUtil.getInstance(context);

		// Registers this activity with the application-wide manager as soon as the views are about
		// to be bound.
		IdolApplicationManager.getInstance().addActivity(this);
		titlebarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		titleTextView = (TextView) findViewById(R.id.tv_title);
		searchLinearLayout = (LinearLayout) findViewById(R.id.ll_search);
		VideoMoviesLibFragment videoMoviesLibFragment = VideoMoviesLibFragment.newInstance();
		// Only on first creation. After a configuration change or process restore, the fragment
		// manager re-adds the saved fragment itself, so adding here again would stack a second
		// copy in rl_fragment.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.rl_fragment, videoMoviesLibFragment).commitAllowingStateLoss();
		}



		IntentFilter idolMoviesLibraryNewActivityIntentFilter = new IntentFilter();
		idolMoviesLibraryNewActivityIntentFilter.addAction("activity_finish");
		idolMoviesLibraryNewActivityReceiver = new IdolMoviesLibraryNewActivityReceiver();
		// From here until onDestroy, an "activity_finish" broadcast from anywhere in the app
		// reaches the receiver below and finishes this screen.
		context.registerReceiver(idolMoviesLibraryNewActivityReceiver, idolMoviesLibraryNewActivityIntentFilter);

		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				IdolMoviesLibraryActivityNew.this.finish();

			}});

		searchLinearLayout.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++searchLinearLayout onClick>>>>>>");
				// Opens the search screen through JumpUtil, passing the application context rather
				// than this activity.
				JumpUtil.jumpToSearchAc(context,2,null,1);

			}});
		
	}
	
	 @Override
		protected void onPause() {
		 super.onPause();
		 Logger.LOG(TAG, ">>>>>>++++++onPause>>>>>>");
	 }
	 
	 @Override
	 protected void onResume() {
		 super.onResume();
		 Logger.LOG(TAG, ">>>>>>++++++onResume>>>>>>");
	 }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>>++++++onDestroy>>>>>>");
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, so the catch keeps a failed unregister from crashing destruction.
		try {
			if (this.idolMoviesLibraryNewActivityReceiver != null) {
				// the receiver was registered on the application context
				context.unregisterReceiver(this.idolMoviesLibraryNewActivityReceiver);
			}
		} catch (Exception e) {
			 e.printStackTrace();
		}
	}


	/**
	 * Non-static inner class, so the finish() below closes the enclosing activity instance.
	 */
	class IdolMoviesLibraryNewActivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            // The filter only admits "activity_finish", and the comparison ignores case.
            if(intentAction.equalsIgnoreCase("activity_finish")) {
                Logger.LOG(TAG, ">>>>>>++++++activity_finish>>>>>>");
				finish();
            }
        }
    }
}
