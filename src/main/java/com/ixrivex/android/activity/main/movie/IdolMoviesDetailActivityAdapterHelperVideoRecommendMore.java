/*
 * Screen that hosts one fragment listing more recommended videos for a movie. onCreate hides the
 * title bar, locks orientation, registers the activity with the application-wide manager, reads an
 * "_id" extra and hands it to the fragment in a new Bundle. The fragment goes into rl_fragment
 * only on first creation. The activity finishes when the return area is tapped or when an
 * "activity_finish" broadcast arrives. The receiver registered in onCreate is unregistered in
 * onDestroy.
 */
package com.ixrivex.android.activity.main.movie;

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
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class IdolMoviesDetailActivityAdapterHelperVideoRecommendMore extends BaseActivity {

	private static final String TAG = "IdolMoviesDetailActivityAdapterHelperVideoRecommendMore";

	private MainReceiver mainReceiver;

	/**
	 * Messages delivered here are passed with this activity to myHandler.handleMessage, which
	 * forwards them to doHandlerStuff; that method only logs.
	 */
	myHandler handler = new myHandler(this);

	public void doHandlerStuff(Message msg) {
		Logger.LOG(TAG, ">>>>>>++++++doHandlerStuff>>>>>>");
	}

	private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivityAdapterHelperVideoRecommendMore> {

		public myHandler(IdolMoviesDetailActivityAdapterHelperVideoRecommendMore reference) {
			super(reference);
		}

		@Override
		public void handleMessage(IdolMoviesDetailActivityAdapterHelperVideoRecommendMore reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	private Context context;
	private LinearLayout rootViewLinearLayout;
	private RelativeLayout titlebarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;
	private TextView returnTextView;
	private TextView titleTextView;
	private RelativeLayout fragmentRelativeLayout;

	private float density;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Read from the launching intent's extras; stays null when there are no extras or no "_id"
	 * key, and that null is still passed to the fragment.
	 */
	private String _id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>++++++onCreate>>>>");

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);  //去掉标题栏 
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR); // 不随传感器旋转


		// Must run after requestWindowFeature, since Android rejects window feature requests once
		// content has been set.
		setContentView(R.layout.activity_idol_movies_detail_recommend_more);
		context = this;

		IdolApplicationManager.getInstance().addActivity(this); // 管理Activity

		DisplayMetrics dm = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();  
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();




		rootViewLinearLayout = (LinearLayout) findViewById(R.id.ll_root_view);

		titlebarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);

		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		returnTextView = (TextView) findViewById(R.id.tv_return);
		titleTextView = (TextView) findViewById(R.id.tv_title);

		fragmentRelativeLayout = (RelativeLayout) findViewById(R.id.rl_fragment);



		Bundle bundleExtra = null;
		try {
			// getExtras returns null when the intent carries no extras; any exception is printed
			// and also leaves bundleExtra null.
			bundleExtra = getIntent().getExtras();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(bundleExtra != null) {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra != null>>>>>>");
			_id = bundleExtra.getString("_id");
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++_id ==" + _id);
		} else {
			Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++bundleExtra == null>>>>>>");
		}




		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
				finish();
			}
		});

		//动态注册广播过滤器
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		// The receiver is bound to this activity's context, so it has to be unregistered in
		// onDestroy or it outlives the activity.
		registerReceiver(mainReceiver, intentFilter);


		// 新建一个Fragment
		Bundle beginTransactionBundle = new Bundle();
		beginTransactionBundle.putString("_id", _id);
		IdolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragment fragment = IdolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragment.newInstance(beginTransactionBundle);
		// After recreation the fragment manager restores the earlier fragment itself, so adding
		// again would stack a duplicate; in that case the newly built fragment is simply dropped.
		// commitAllowingStateLoss lets the commit go through even if state was already saved.
		if (savedInstanceState == null) {
			getSupportFragmentManager()
			.beginTransaction()
			.add(R.id.rl_fragment,fragment)
			.commitAllowingStateLoss();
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


	// 关闭Activity后触发的事件
	@Override
	protected void onDestroy() {
		super.onDestroy();

		try {

			// unregisterReceiver throws when the receiver is not registered; the catch keeps that
			// from failing destruction.
			if(mainReceiver != null) {
				unregisterReceiver(mainReceiver);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	class MainReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {

			// Only the action added to the filter in onCreate is delivered here, so any other
			// screen can close this one by sending that broadcast.
			if(intent.getAction().equals("activity_finish")) {
				IdolMoviesDetailActivityAdapterHelperVideoRecommendMore.this.finish();
			}
		}

	}




}
