/*
 * Shows the introduction before the application form, with a back button and a next button. Next
 * starts IdolMasterApplyAcitivty and finishes this screen, so the form replaces it on the back
 * stack. An "activity_finish" broadcast also closes it; the receiver registered in onCreate is
 * released in onDestroy.
 */
package com.ixrivex.android.activity.main.quanzi.master;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.util.logger.Logger;

public class IdolMasterIntroduceActivity extends BaseActivity {

	private static final String TAG = IdolMasterIntroduceActivity.class.getName();

	private Context context;
	private IdolDarenIntroduceReceiver receiver;

	private LinearLayout returnLinearLayout;
	private TextView nextTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.LOG(TAG, "onCreate>>>>");
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.activity_daren_introduce);
		context = this;
		// Registers this screen with the application-wide manager.
		IdolApplicationManager.getInstance().addActivity(this);

		IntentFilter filter = new IntentFilter();
		filter.addAction("activity_finish");
		receiver = new IdolDarenIntroduceReceiver();
		registerReceiver(receiver, filter);
		initView();
		setOnclickEvent();
	}

	private void initView() {
		returnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
		nextTextView = (TextView) findViewById(R.id.tv_next);
	}

	private void setOnclickEvent() {
		returnLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		nextTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, IdolMasterApplyAcitivty.class);
				// The new-task flag is set on the intent before the start.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				// Finishing here means back from the form does not return to the introduction.
				finish();
			}
		});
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
		// A failed unregister is only logged, so onDestroy still ends normally.
		try {
			if(receiver != null) {
				context.unregisterReceiver(receiver);
			}
		} catch (Exception e) {
			Logger.LOG(TAG, ">>>>>>++++++");
		}
	}

	/**
	 * 广播接收器
	 * 
	 */

	class IdolDarenIntroduceReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the finish action is in the filter, so this check is the sole branch.
			if (intent.getAction().equalsIgnoreCase("activity_finish")) {
				finish();
			}
		}
	}
}
