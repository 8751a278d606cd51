/*
 * Full-screen host activity for the register/login flow. It places an IdolLoginRegisterFragment in
 * rl_container and passes along any extras from the launching intent. It registers itself with
 * IdolApplicationManager and listens for a broadcast that finishes it. onDestroy undoes both
 * registrations.
 */
package com.ixrivex.android.activity.main.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.logger.Logger;

/**
 * 注册/登陆主界面
 *
 */

public class MainRegisterLoginActivity extends BaseActivity {
	
private static final String TAG =  MainRegisterLoginActivity.class.getName();
    public static final int FROM_USER_UN_LOGIN = 10047;
    public static final int FROM_USER_LOGOUT = 10048;
	private MainRegisterLoginReceiver mainRegisterLoginReceiver;
	private Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must be called before setContentView, so the no-title feature and
		// full-screen flags are set ahead of inflating the layout.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main_activity_register_login);

		context = this;
		
	    IdolApplicationManager.getInstance().addActivity(MainRegisterLoginActivity.this);

		// Any extras from the launching intent are passed on unchanged as the fragment's
		// arguments; with none, the fragment gets no arguments.
		IdolLoginRegisterFragment splashFragment = new IdolLoginRegisterFragment();
		Bundle bundle =  getIntent ().getExtras ();
		if(null != bundle)
		{
			Logger.LOG(TAG, "MainRegisterLoginActivity recieve bundle: "+bundle.toString());
			splashFragment.setArguments(bundle);
		}else{
			Logger.LOG(TAG, ">>>>++++++++++normal login_register>>>>");
		}

		// On recreation the fragment manager restores the fragment itself, so adding only on a
		// fresh start avoids a second copy. commitAllowingStateLoss lets the add go through even
		// after state has been saved.
		if (null == savedInstanceState) {
			getSupportFragmentManager ().beginTransaction ().add (R.id.rl_container, splashFragment).commitAllowingStateLoss ();
		}


		// A broadcast with this action finishes this screen; the receiver is unregistered in
		// onDestroy.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("finish_main_register_login_activity");
		mainRegisterLoginReceiver = new MainRegisterLoginReceiver();
		MainRegisterLoginActivity.this.context.registerReceiver(mainRegisterLoginReceiver, intentFilter);

	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes both registrations made in onCreate; any exception is printed, not rethrown.
		try {
			if (null != mainRegisterLoginReceiver) {
				MainRegisterLoginActivity.this.context.unregisterReceiver(mainRegisterLoginReceiver);
			}

			IdolApplicationManager.getInstance().removeActivity(MainRegisterLoginActivity.this);//移除当前Activity到Activity管理器中

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	class MainRegisterLoginReceiver extends BroadcastReceiver {
	    @Override
	    public void onReceive(Context context, Intent intent) {
	        String action = intent.getAction();
	        // Any other action delivered here is ignored and leaves the activity open.
	        if (action.equals("finish_main_register_login_activity")) {
	        	MainRegisterLoginActivity.this.finish();
			}
	    }
	}
	}
