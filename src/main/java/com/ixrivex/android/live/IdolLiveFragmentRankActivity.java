/*
 * An activity that hosts IdolLiveFragmentRank under a title bar with a back area. onCreate reads
 * videoId and cid from the launch extras and builds the fragment's arguments: autoInit true, the
 * stored user id, a null roomId, roomType 4 and rankType 2. It adds the fragment only on a fresh
 * start. A receiver registered in onCreate finishes the activity on either of two broadcast
 * actions, and onDestroy unregisters it. Tapping the back area also finishes.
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
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

public class IdolLiveFragmentRankActivity extends BaseActivity{

	private static final String TAG = "IdolLiveFragmentRankActivity";
	private Context context;
	// 获取屏幕密度
	private float density ;
	private int deviceWidth ;
	private int deviceHeight ;
	private RelativeLayout rootViewRelativeLayout;
	private RelativeLayout titleBarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout ;
	private TextView returnTextView;
	private TextView titleTextView;
	
	private IdolLiveFragmentRankActivityReceiver idolLiveFragmentRankActivityReceiver;
	
	private String videoId;
	private String cid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++" +"onCreate>>>>");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// NOSENSOR ignores the physical rotation sensor when choosing the orientation.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.idol_live_rank_activity);
		context = this;
		IdolApplicationManager.getInstance().addActivity(this);
		// 获取屏幕密度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density  = dm.density;
		// 屏幕宽度（像素）
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		// 屏幕高度（像素）
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		
		rootViewRelativeLayout = (RelativeLayout)findViewById(R.id.rl_root_view);
		titleBarRelativeLayout = (RelativeLayout)findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView)findViewById(R.id.tv_return);
		titleTextView = (TextView)findViewById(R.id.tv_title);
		// With no extras, videoId and cid stay null and are passed into the fragment arguments as
		// null.
		Intent intent = getIntent();
		if (intent != null) {
			Logger.LOG(TAG, ">>>>>>++++++++++++++++++" +"intent != null>>>>");
			Bundle bundleExtra = intent.getExtras();
			if (bundleExtra != null) {
				Logger.LOG(TAG, ">>>>>>++++++++++++++++++" +"bundleExtra != null>>>>");
				videoId = bundleExtra.getString("videoId");
				cid = bundleExtra.getString("cid");
			}
		}
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++" +"videoId =="+videoId);
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++" +"cid =="+cid);
		
		
		Bundle args = new Bundle();
		args.putBoolean("autoInit", true);
		args.putString("videoId", videoId);
		args.putString("cid", cid);
		// The current user's id comes from the shared preferences, read through the application
		// context.
		args.putString("liveUserId", UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()));
		args.putString("roomId", null);
		args.putInt("roomType", 4);
		args.putInt("rankType", 2);
		IdolLiveFragmentRank idolLiveFragmentRank = IdolLiveFragmentRank.newInstance(args);
		// On recreation the fragment manager restores the fragment added earlier, so adding it
		// again would stack a duplicate. commitAllowingStateLoss lets the commit go through even
		// after state has been saved.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.rl_fragment, idolLiveFragmentRank).commitAllowingStateLoss();
		}
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("main_idol_live_fragment_rank_activity_finish");
		intentFilter.addAction("activity_finish");
		idolLiveFragmentRankActivityReceiver = new IdolLiveFragmentRankActivityReceiver();
		// The receiver is registered on this activity, so it must be unregistered in onDestroy.
		context.registerReceiver(idolLiveFragmentRankActivityReceiver,intentFilter);
		
		
	
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++" +"actionbarReturnLinearLayout onClick>>>>");
				finish();
			}
		});

	}
	
	/**
	 * As an inner class, its finish() calls refer to the enclosing activity. Both actions end it
	 * the same way.
	 */
	class IdolLiveFragmentRankActivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equalsIgnoreCase("main_idol_live_fragment_rank_activity_finish")){
				finish();
			}else if(intent.getAction().equalsIgnoreCase("activity_finish")){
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
		// unregisterReceiver throws if the receiver is not registered. The exception is caught and
		// printed so teardown carries on.
		try {
			if (idolLiveFragmentRankActivityReceiver != null) {
				context.unregisterReceiver(idolLiveFragmentRankActivityReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
