/*
 * Shows a title-less screen with a fixed orientation, built from the login pendant dialog layout.
 * Its cancel control only closes the screen, and its confirm control calls
 * IdolUtil.jumpTouserLogin and then closes it. onCreate registers the activity with
 * IdolApplicationManager, reads the display density and size for logging, and wires both click
 * listeners. The other lifecycle callbacks only log.
 */
package com.ixrivex.android.activity.main.setting;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

public class WindowManagerAlertPendantActivity extends Activity
{
	private Context context = null;
	private final static String TAG = "WindowManagerAlertPendantActivity";
	private float density ;
	private int  deviceWidth ;
	private int  deviceHeight ;
	
	
	private RestHttpUtil restHttpUtil = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView or the framework throws, so this
		// call has to stay ahead of the layout being set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// NOSENSOR keeps the orientation from following the device sensor, so the dialog layout is
		// not re-created on rotation.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		
		
		
		setContentView(R.layout.dialog_idol_login_pendant);
		context = this;
		IdolApplicationManager.getInstance().addActivity(this);
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		// The width and height are raw pixel counts from the default display; they are only logged
		// here.
		deviceWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = this.getWindowManager().getDefaultDisplay().getHeight();  
		restHttpUtil = RestHttpUtil.getInstance(context);
		
		Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);
		
		// The casts assume ll_cancel and ll_confirm are LinearLayouts in
		// dialog_idol_login_pendant. Another view type throws ClassCastException, and a missing id
		// gives null, which then fails on setOnClickListener.
		LinearLayout cancelLinearLayout = (LinearLayout)findViewById(R.id.ll_cancel);
		LinearLayout confirmLinearLayout = (LinearLayout)findViewById(R.id.ll_confirm);
		cancelLinearLayout.setOnClickListener(new View.OnClickListener()
		{
            
            @Override
            public void onClick(View v)
            {
            	WindowManagerAlertPendantActivity.this.finish();
            }
        });
		confirmLinearLayout.setOnClickListener(new View.OnClickListener()
		{
            
            @Override
            public void onClick(View v)
            {
            	// The login jump is requested before finish(), so it is issued while this activity
            	// is still running.
            	IdolUtil.jumpTouserLogin();
            	WindowManagerAlertPendantActivity.this.finish();
            }
        });
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		Logger.LOG(this, ">>>>>>++++++++++++++++++onPause>>>>");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		Logger.LOG(this, ">>>>>>++++++++++++++++++onResume>>>>");
	}
	
	 
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Logger.LOG(this, ">>>>>>++++++++++++++++++onDestroy>>>>");
	}

	

	/**
	 * The back key returns false without reaching super.onKeyDown, and the menu key is reported as
	 * handled so it does nothing here. Every other key goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		Logger.LOG(this, ">>>>>>++++++++++++++++++onKeyDown>>>>");
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			return false;
		}
		else if (keyCode == KeyEvent.KEYCODE_MENU)
		{
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		Logger.LOG(this, ">>>>>>++++++++++++++++++onAttachedToWindow>>>>");
	}

}
