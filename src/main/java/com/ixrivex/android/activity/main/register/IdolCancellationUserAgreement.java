/*
 * Shows an agreement text read from the asset file idol_cancellation_user_agreement.idol in a
 * TextView, under a title bar whose return area finishes the activity. onCreate sets up the
 * window, registers the activity with IdolApplicationManager, logs the screen metrics, loads the
 * text and registers a receiver for the "activity_finish" broadcast. A broadcast with that action
 * closes the activity, and onDestroy unregisters the receiver. Messages sent to the static handler
 * are passed to doHandlerStuff.
 */
package com.ixrivex.android.activity.main.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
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
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class IdolCancellationUserAgreement extends BaseActivity {
	private static final String TAG = "IdolCancellationUserAgreement";

	private RestHttpUtil restHttpUtil;// 服务器端请求对象

	private ImageManager imageManager;

	private Context context;


	// 本界面上的数据
	private float density;// 屏幕密度
	/**
	 * Filled in onCreate from the default display and written to the log there.
	 */
	private int deviceWidth = 0;// 屏幕宽度
	private int deviceHeight = 0;// 屏幕高度

	// 本界面上的控件
	private RelativeLayout titleBarRelativeLayout;// title bar
	// 返回按钮
	private LinearLayout actionbarReturnLinearLayout;// 纯文字返回按钮
	
	private TextView idolUserAgreementTextView; //爱豆协议的文本

	private MainReceiver mainReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
		// Must come before setContentView, because Android throws when a window feature is
		// requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Fixes the orientation so that turning the device does not rotate the screen.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

		setContentView(R.layout.idol_cancellation_user_agreement);

		this.context = this;

		restHttpUtil = RestHttpUtil.getInstance(this);
		imageManager = IdolApplication.getImageLoader();

		IdolApplicationManager.getInstance().addActivity(this);


		// 设置获得屏幕的真实宽高
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
		Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);

		titleBarRelativeLayout = (RelativeLayout) this
				.findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		
		idolUserAgreementTextView = (TextView) findViewById(R.id.tv_idol_user_agreement);

		// 返回上一页
		actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG,
						">>>>>+++++actionbarReturnLinearLayout onCllick>>>>>");
				// 回到上一界面
				IdolCancellationUserAgreement.this.finish();
			}
		});

		//在此解析文本数据
		String idolUserAgreementString = readIdolUserAgreement();
		// readIdolUserAgreement gives null when the asset is missing, unreadable or empty, and
		// setText(null) leaves the TextView blank.
		idolUserAgreementTextView.setText(idolUserAgreementString);
			
		IntentFilter filter = new IntentFilter();
		filter.addAction("activity_finish");
		mainReceiver = new MainReceiver();
		// Registered on this activity's own context, which is the same context that onDestroy
		// unregisters from.
		context.registerReceiver(mainReceiver, filter);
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
		Logger.LOG(TAG, ">>>>>++++onDestroy>>>>>>");

		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered; the catch keeps that from failing onDestroy.
		try{
			if(mainReceiver != null){
				context.unregisterReceiver(mainReceiver);
		}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 读取爱豆协议
	 */
	public String readIdolUserAgreement(){
		String userAgreement = null;
		// getFromAssets returns "" on any read error, so an error and an empty file both end as
		// null below.
		userAgreement = this.getFromAssets("idol_cancellation_user_agreement.idol");
		
		if(!TextUtils.isEmpty(userAgreement)){
			return userAgreement;
		}
		return null;
	}
	
	// 获取assets 资产目录下的文本数据
	private String getFromAssets(String fileName) {
		try {

			// Reads line by line and adds "\n" after each line, so line endings come out as "\n"
			// and the text always ends with one: a file "a\r\nb" gives "a\nb\n".
			InputStreamReader inputReader = new InputStreamReader(context
					.getResources().getAssets().open(fileName));
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";
			String Result = "";
			while ((line = bufReader.readLine()) != null)
				Result += line+"\n";

			return Result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	// Handler的优化代码
	myHandler handler = new myHandler(this);

	/**
	 * Declared static so the handler holds no implicit reference to the activity; the activity
	 * reaches handleMessage through WeakReferenceHandler.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolCancellationUserAgreement> {

		public myHandler(IdolCancellationUserAgreement activity) {

			super(activity);
		}

		@Override
		public void handleMessage(IdolCancellationUserAgreement activity, Message msg) {
			activity.doHandlerStuff(msg);
		}

	}

	/**
	 * Called for every message myHandler handles; its empty body means those messages change
	 * nothing.
	 */
	public void doHandlerStuff(Message msg) {
	}

	/**
	 * A non-static inner class, so onReceive can call finish on the enclosing activity.
	 */
	class MainReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Compares the action with the same string the filter in onCreate registered.
			if (intent.getAction().equals("activity_finish")) {
				Logger.LOG(TAG,
						">>>>>>++++++MainReceiver activity_finish>>>>>>");
				IdolCancellationUserAgreement.this.finish();
			}
		}
	}

}
