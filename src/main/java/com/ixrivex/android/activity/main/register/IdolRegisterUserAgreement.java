/*
 * Shows a fixed user agreement, read from an app asset file, on a full-screen, title-less screen
 * whose orientation ignores the sensor. onCreate builds the view, registers the activity with the
 * application manager, loads the text synchronously into a TextView and registers a receiver for
 * the "activity_finish" broadcast. The screen closes from the return bar, from that broadcast, or
 * through the manager, and onDestroy unregisters the receiver. Messages sent to the handler are
 * passed to doHandlerStuff, which currently ignores them.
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
import android.view.View.OnClickListener;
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

public class IdolRegisterUserAgreement extends BaseActivity {

	private final static String TAG = "IdolRegisterUserAgreement";
	private Context context;
	private RestHttpUtil restHttpUtil;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private ImageManager imageManager;

	private RelativeLayout titleBarRelativeLayout;
	private LinearLayout actionbarReturnLinearLayout;

	private TextView idolUserAgreementTextView;

	private MainReceiver mainReceiver;

	/**
	 * Messages posted here reach the activity only through myHandler, which calls doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);


	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, ">>>>>>++++++onCreate>>>>>>");
		// Window features must be requested before setContentView, otherwise Android throws at
		// runtime, so this order must be kept.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

		this.setContentView(R.layout.idol_register_user_agreement);
		// Kept so that getFromAssets and onDestroy use the same activity context that registered
		// the receiver.
		context = this;
		restHttpUtil = RestHttpUtil.getInstance(this);

		imageManager = IdolApplication.getImageLoader();

		// 在当前的activity中注入activity自身，以实现在其他地方关闭此activity.
		IdolApplicationManager.getInstance().addActivity(this);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		density = displayMetrics.density;
		// These values are in pixels, while density is the scale factor from the display metrics;
		// all three are only logged here.
		deviceWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = this.getWindowManager().getDefaultDisplay().getHeight();
		Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);
		
		titleBarRelativeLayout = (RelativeLayout) this.findViewById(R.id.title_bar);
		actionbarReturnLinearLayout = (LinearLayout) this.findViewById(R.id.ll_actionbar_return);

		idolUserAgreementTextView = (TextView) this.findViewById(R.id.tv_idol_user_agreement);

		actionbarReturnLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>+++++actionbarReturnLinearLayout onCllick>>>>>");
				finish();
			}
		});
		
		// Reads the asset on the main thread before the screen appears; if the asset is missing or
		// empty this is null and the TextView shows no text.
		String idolUserAgreementString=readIdolUserAgreement();
		idolUserAgreementTextView.setText(idolUserAgreementString);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("activity_finish"); // for close

		mainReceiver = new MainReceiver();
		// Registered on the activity context, so it must be unregistered in onDestroy or the
		// activity's receiver leaks.
		context.registerReceiver(mainReceiver, intentFilter);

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
		// 取消注册通知信息的广播接受器
		try {
			// unregisterReceiver throws if the receiver is not registered, so the try block keeps
			// onDestroy from failing.
			if (mainReceiver != null) {
				context.unregisterReceiver(mainReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null, not an empty string, when the asset could not be read or has no content.
	 */
	public String readIdolUserAgreement() {
		String idolUserAgreementString = null;
		String Content = "idol_register_user_agreement.idol";
		Content = getFromAssets(Content);
		if (!TextUtils.isEmpty(Content)) {
			idolUserAgreementString = Content;
		}
		return idolUserAgreementString;
	}

	/**
	 * Appends a newline after every line, so a file "a\r\nb" gives "a\nb\n"; any failure opening
	 * or reading the asset returns an empty string.
	 */
	private String getFromAssets(String fileName) {
		try {
			InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";
			String Result = "";
			while ((line = bufReader.readLine()) != null)
				Result += line + "\n";
			return Result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	public void doHandlerStuff(Message msg) {
	}

	class MainReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The filter only carries this action, but the check keeps other actions from closing
			// the screen.
			if (intent.getAction().equals("activity_finish")) {
				Logger.LOG(TAG, ">>>>>>++++++MainReceiver activity_finish>>>>>>");
				finish();
			}
		}
	}
	
	/**
	 * Declared static so it holds no implicit reference to the activity; the activity is passed in
	 * through the constructor.
	 */
	private static class myHandler extends
			WeakReferenceHandler<IdolRegisterUserAgreement> {

		public myHandler(IdolRegisterUserAgreement reference) {
			super(reference);
		}

		@Override
		public void handleMessage(IdolRegisterUserAgreement reference,
				Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

}
