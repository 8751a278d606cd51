/*
 * Shows a screen that hosts MainFoundVideoHomePageIdolMoreFragment for a single star. onCreate
 * reads the "starid" extra, wires the back and search buttons, registers a receiver for the
 * "activity_finish" broadcast, and adds the fragment with that id. onDestroy unregisters the
 * receiver. The activity also registers itself with IdolApplicationManager, and any
 * "activity_finish" broadcast closes it.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundVideoHomePageIdolMore extends BaseActivity{

	 private static final String TAG = "MainFoundVideoHomePageIdolMore";
	 
	 private Context context = null;
	 private float density = 0.0F;
	 private int deviceWidth = 0;
     private int deviceHeight = 0;
     
     private LinearLayout rootViewLinearLayout ;
	 private RelativeLayout titlebarRelativeLayout;
     private LinearLayout actionbarReturnLinearLayout;
 	 private TextView returnTextView;
 	 private TextView titleTextView;
 	 private LinearLayout searchLinearLayout;	 
 	
 	 private RelativeLayout fragmentRelativeLayout;
 	
 	 private MainReceiver mainReceiver = null;
 	 /**
 	  * Stays 0 when the extra is absent, because Bundle.getInt returns 0 for a missing key. That
 	  * value is then passed on to the fragment.
 	  */
 	 private int starid;//当前选中的明星ID
 	 
 	     /**
 	      * Being static, it holds no implicit reference to the activity. It forwards each message
 	      * to doHandlerStuff, which only logs.
 	      */
 	     private static class myHandler extends WeakReferenceHandler<MainFoundVideoHomePageIdolMore> {

		public myHandler(MainFoundVideoHomePageIdolMore activity) {
			super(activity);
		}

		@Override
		public void handleMessage(MainFoundVideoHomePageIdolMore activity, Message msg) {
			activity.doHandlerStuff(msg);
		}

	}
	
	myHandler handler = new myHandler(this);
	
	public void doHandlerStuff(Message msg) {
		 Logger.LOG(TAG, ">>>>>>++++++doHandlerStuff>>>>>>");	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
		// requestWindowFeature has to come before setContentView, or Android throws an
		// AndroidRuntimeException. NOSENSOR stops the orientation from following the device
		// sensor.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.main_fragment_tab_found_video_homepage_more_idol_main);		
		context = this;
		IdolApplicationManager.getInstance().addActivity(this);//将当筐体加入到管理器中作统一管理的等操作	
	
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		
		rootViewLinearLayout = (LinearLayout)findViewById(R.id.ll_root_view);
		titlebarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) findViewById(R.id.tv_return);
		titleTextView = (TextView) findViewById(R.id.tv_title);
		searchLinearLayout = (LinearLayout) findViewById(R.id.ll_search);
		
		fragmentRelativeLayout = (RelativeLayout)findViewById(R.id.rl_fragment);
		
		//处理Intent传进来的意图
        Bundle bundleExtra = null;
        // getExtras returns null when nothing was sent, and any exception is also treated as no
        // extras. In both cases starid stays 0.
        try {
		     Intent mIntent = getIntent();
		     bundleExtra = mIntent.getExtras();
	     } catch (Exception e) {
		       e.printStackTrace();
		       bundleExtra = null;
	       }
	      if(bundleExtra != null){
	    	  Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra != null>>>>>>");	
	        
	    	      starid = bundleExtra.getInt("starid");//获取传递过来的明星ID
					Logger .LOG(TAG, ">>>>>>>>>>>>>>>++++++starid ==" + starid);
	
			} else {
					Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra == null>>>>>>");
			}

        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				MainFoundVideoHomePageIdolMore.this.finish();
			}
		});
	        
	    searchLinearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++searchLinearLayout onClick>>>>>>");
					JumpUtil.jumpToSearchAc(context, 0, null, 3);
				}
			});
		
		 // Registered in code, so it lives only as long as this activity and is unregistered in
		 // onDestroy. Any sender of an "activity_finish" broadcast closes this screen.
		 mainReceiver = new MainReceiver();//创建BroadcastReceiver接收器对象。
		 IntentFilter intentFilter = new IntentFilter();//定义IntentFilter 对象。
		 intentFilter.addAction("activity_finish");
		 this.registerReceiver(mainReceiver, intentFilter);//采用代码动态注册方式。
		 
		 android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();	
		 Bundle mBundle = new Bundle();
		 mBundle.putInt("starid", starid);

		 MainFoundVideoHomePageIdolMoreFragment mFragment = 
				 MainFoundVideoHomePageIdolMoreFragment.newInstance(mBundle);	
		 android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
	     // When the activity is recreated, the fragment manager restores the fragment it already
	     // holds. Adding the fragment only on a fresh start avoids two copies in rl_fragment.
	     // commitAllowingStateLoss lets the commit go through even if state has already been
	     // saved.
	     if (savedInstanceState == null) {
	     	fragmentTransaction.add(R.id.rl_fragment, mFragment ).commitAllowingStateLoss();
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


	/*************************接受activity销毁广播处理 Start **********************************************/
	 /* 接收器*/  
    class MainReceiver extends BroadcastReceiver{  

        /**
         * Only the "activity_finish" action ends the activity, and that is the only action the
         * filter in onCreate admits.
         */
        @Override  
        public void onReceive(Context context, Intent intent) {          

	        //获取Intent中的Action  
	        String action = intent.getAction();  
	        if(action.equals("activity_finish")){  
	        	 finish();
	        }
	    }  	  
    }

    @Override
	protected void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered. The catch keeps that from crashing teardown.
		try {
	        if (mainReceiver != null) {
	            unregisterReceiver(mainReceiver);
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}
	
	/*************************接受activity销毁广播处理 End **********************************************/
	
}
