/*
 * Shows one MainProjectconfluence fragment under a title bar whose text depends on an integer type
 * read from the launching intent's extras. onCreate sets up the window, stores display metrics,
 * picks the title, makes the return button finish the activity, passes the same type to the
 * fragment in a new bundle, and registers a broadcast receiver. The receiver finishes the activity
 * on an "activity_finish" broadcast, and onDestroy unregisters it through the same context field.
 * Messages sent to the handler reach doHandlerStuff, which only logs them.
 */
package com.ixrivex.android.activity.main.projectconfluence;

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
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class MainProjectconfluenceActivity extends BaseActivity
{
	
	private static final String TAG = "MainProjectconfluenceActivity";
	
	myHandler handler = new myHandler(this);
	
	
	/**
	 * Being a static nested class, it holds no implicit reference to the activity; handleMessage
	 * gets the activity from WeakReferenceHandler and forwards the message to doHandlerStuff.
	 */
	private static class myHandler extends WeakReferenceHandler<MainProjectconfluenceActivity>
	{
		public myHandler(MainProjectconfluenceActivity reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainProjectconfluenceActivity reference,Message msg) {
			reference.doHandlerStuff( msg);
		}
	};
	
	public  void doHandlerStuff(Message msg)
	{
		Logger.LOG(TAG, ">>>>>>++++++doHandlerStuff>>>>>>");

	}
	

	private Context context;
	private MainPageReceiver mainPageReceiver;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private ImageManager imageManager;

	private LinearLayout titleBarLinearLayout;
	private TextView titleTextView;
	private LinearLayout actionbarReturnLinearLayout;
	
	/**
	 * Stays 0 when the intent carries no extras, and then neither title branch below matches.
	 */
	private int mainProjectType = 0;
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>+++++onViewCreated>>>>");
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		
		setContentView(R.layout.main_fragment_tab_project_confluence_activity);
		context =this;
		IdolApplicationManager.getInstance().addActivity(this);
		DisplayMetrics dm = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(dm);  
		density  = dm.density;
		deviceWidth  = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		imageManager = IdolApplication.getImageLoader();
		
		titleBarLinearLayout = (LinearLayout)findViewById(R.id.ll_title_bar);
		
		titleTextView = (TextView)findViewById(R.id.tv_title);
		
		actionbarReturnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);
		
		
		Intent intent = this.getIntent();
		if(null != intent)
		{
			Bundle bundle = intent.getExtras();
			// With extras present but no "mainProjectType" key, getInt falls back to 100740, so
			// the first title is shown.
			if(null != bundle)
			{
				// 100740 = activities list, 100741 = welfare list
				mainProjectType = bundle.getInt("mainProjectType", 100740);

			}
		}
		Logger.LOG(TAG, ">>>>>>++++++mainProjectType =="+mainProjectType);
	
		// Any other value leaves the title text as the layout defines it.
		if(mainProjectType == 100740)
		{
			titleTextView.setText("活动汇");
		}else if(mainProjectType == 100741)
		{
			titleTextView.setText("福利社");
		}
		

		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});
	
		
		// The fragment gets its own bundle holding only the resolved type, not the intent's
		// original extras.
		Bundle bundle = new Bundle();
		bundle.putInt("mainProjectType", mainProjectType);
		MainProjectconfluence mainProjectconfluence= MainProjectconfluence.newInstance(bundle);

		// On recreation the fragment manager restores the fragment it already holds, so adding
		// another here would stack a duplicate; the instance built above is then simply not used.
		if(null == savedInstanceState)
		{
			getSupportFragmentManager().beginTransaction()
				.add(R.id.rl_fragment, mainProjectconfluence).commitAllowingStateLoss();
		}
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("activity_finish");
		mainPageReceiver = new MainPageReceiver();
		// context is this activity, so the receiver lives as long as the activity and has to be
		// unregistered in onDestroy.
		this.context.registerReceiver(mainPageReceiver, intentFilter);
	
	}
	
	class MainPageReceiver extends BroadcastReceiver 
	{
		@Override
	    public void onReceive(Context context, Intent intent)
		{
			if(intent.getAction().equals("activity_finish"))
			{
				Logger.LOG(TAG, ">>>>>>>>>>=====接收到该广播后，所有activity都将被finish>>>>>>");
				// Calls finish on the enclosing activity, which ends this screen however it was
				// reached.
				finish();
				
			}
		}
	}  
	


	@Override
	public void onResume() 
	{
		super.onResume();
		
	}


	@Override
	public void onPause() {
		super.onPause();
	}


	@Override
	public void onDestroy() 
	{
		super.onDestroy();

		Logger.LOG(TAG, ">>>>+++++onDestroy>>>>");

	   try
		{
		   // Null when onCreate stopped before registration; unregisterReceiver throws
		   // IllegalArgumentException for a receiver that is not registered, which the catch logs
		   // instead of crashing teardown.
		   if(null != mainPageReceiver)
			{
				context.unregisterReceiver(mainPageReceiver);
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	

}
