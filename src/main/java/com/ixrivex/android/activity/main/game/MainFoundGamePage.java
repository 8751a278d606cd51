/*
 * Acts as a pass-through screen. When it is launched with extras, it reads the int "starid", opens
 * BrowserActivity on a game page whose query carries that id, and then finishes itself. Without
 * extras it stays on its own layout and only logs. It also registers itself with
 * IdolApplicationManager and records display density and size; the lifecycle overrides only log.
 */
package com.ixrivex.android.activity.main.game;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundGamePage extends BaseActivity{
	
	private static final String TAG = "MainFoundGamePage";
	private Context context;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private int starid;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++"+"onCreate"+">>>>");
		// Android requires window features to be requested before setContentView, so this call
		// must stay above the layout inflation.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_tab_found_game);
		context = this;
		IdolApplicationManager.getInstance().addActivity(this);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			
			Logger.LOG(TAG, ">>>>>>>>++++++"+"starid ==" + starid);
			
			// Bundle.getInt returns 0 when the key is absent, so a bundle without "starid" still
			// opens the browser with starid=0.
			starid = bundle.getInt("starid");
			Intent intent = new Intent();
			intent.setClass(context, BrowserActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("url", "http://game.fanapp.example/?starid="+starid);
			intent.putExtra("from", 10071);
			context.startActivity(intent);
			// Finishing right after the launch drops this page from the back stack, so Back from
			// the browser skips it.
			finish();
			
		}else{
			Logger.LOG(TAG, ">>>>>>>>++++++"+"starid == null"+">>>>>>");
		}
		
	}
	@Override
	public void onResume() {
		super.onResume();
		Logger.LOG(TAG, ">>>>>>++++++"+"onResume"+">>>>");

	}
	
	@Override
	public void onPause() {
		super.onPause();
		Logger.LOG(TAG, ">>>>>>++++++"+"onPause"+">>>>");

	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG(TAG, ">>>>>>++++++"+"onDestroy"+">>>>");

	}

}
