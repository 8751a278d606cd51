/*
 * Displays an IdolFullGiftView in an activity without a title bar; the view is initialised in
 * onCreate and released in onDestroy. onCreate also fills IDOL_LIVE_FRAGMENT_RANK_GIFT_NUM
 * IdolLiveNewData objects with fixed gift name, name and image addresses. It registers a receiver
 * that finishes the activity on the "activity_finish" broadcast, and the return row in the title
 * bar calls finish().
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
import com.ixrivex.android.apis.bean.IdolLiveNewData;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolFullGiftView;

public class IdolLiveFragmentRankNewFullGift extends BaseActivity {
	
	private static final String TAG = "IdolLiveFragmentRankNewFullGift";
	
	private Context context;
	
	private RelativeLayout rootViewRelativeLayout;
	
	private RelativeLayout titleBarRelativeLayout;
	
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;
	

    
    /**
     * Found in onCreate, given init() before anything else uses it, and released with destory() in
     * onDestroy.
     */
    private IdolFullGiftView idolFullGiftview;
    
    /**
     * Number of passes of the data-filling loop in onCreate; public static, so other classes can
     * read it.
     */
    public static final int IDOL_LIVE_FRAGMENT_RANK_GIFT_NUM = 3;
    
	private float density;
    private int deviceWidth;
    private int deviceHeight;
    
    private IdolLiveFragmentRankNewActivityReceiver idolLiveFragmentRankNewActivityReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++++++++++++++onCreate>>>>");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.idol_live_rank_new_full_gift);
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
        
		idolFullGiftview = (IdolFullGiftView) findViewById(R.id.idol_full_gift_view);
		// init receives this activity twice, once as the activity and once as the context stored
		// just above.
		idolFullGiftview.init(this, context);
		
		// Each pass builds a new IdolLiveNewData holding the same fixed strings; with the constant
		// at 3 that makes three identical objects.
		for (int i = 0; i < IDOL_LIVE_FRAGMENT_RANK_GIFT_NUM; i++) {
			IdolLiveNewData idolLiveNewData = new IdolLiveNewData();
			idolLiveNewData.setGiftName("应援棒");
			idolLiveNewData.setName("爱豆");
			idolLiveNewData.setGif_bg("http://cdn.example/middle/2016/12/19/b0c3dda0a0b38e9839108990d56c21641482158544.png");
			idolLiveNewData.setGif_main("http://cdn.example/middle/2016/12/19/d27eeed8d1854559dd26eedd416a733f1482158574.png");
			idolLiveNewData.setGif_anime("http://cdn.example/middle/2016/12/19/c84324c4bab5cb2ea46bf3b8a900e8401482158564.png");
		}
		
		
		IntentFilter filter = new IntentFilter();
	    // Only "activity_finish" is filtered, so unlike IdolLiveFragmentRankNewActivity this
	    // screen has no finish action of its own.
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
		// The receiver is removed before the gift view is released; any exception from either step
		// is printed and not rethrown.
		try{
			if (idolLiveFragmentRankNewActivityReceiver != null) {
				context.unregisterReceiver(idolLiveFragmentRankNewActivityReceiver);
			}
			if (idolFullGiftview != null) {
				idolFullGiftview.destory();
			}
		} catch(Exception e){
			e.printStackTrace();
		} 
	}
	
	class IdolLiveFragmentRankNewActivityReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Compared without regard to case; the filter lets no other action through.
			if (intent.getAction().equalsIgnoreCase("activity_finish")) {
				IdolLiveFragmentRankNewFullGift.this.finish();
			}
		}

	}

}
