/*
 * A cancelable prompt whose confirm area logs the current user out and opens MainWelActivity in a
 * new task with a "from" extra. The cancel area only logs the tap, so the dialog closes by back
 * press or by a touch outside it.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.register.MainWelActivity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

public class UserLoginTipDialog extends AlertDialog{
	private static final String TAG = "UserLoginTipDialog";
	/**
	 * Stored by the theme constructor; the confirm handler uses the application context instead,
	 * so it does not depend on this field.
	 */
	private Context context;
	private LinearLayout cancelLinearLayout;
	private LinearLayout confirmLinearLayout;
	public UserLoginTipDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public UserLoginTipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);

	}

	public UserLoginTipDialog(Context context) {
		super(context);
	}

	/**
	 * create always builds the dialog with R.style.dialog through the constructor that stores
	 * context.
	 */
	public static class Builder {
		private Context context;

		public Builder(Context context) {
			this.context = context;
		}

		public UserLoginTipDialog create() {
			UserLoginTipDialog dialog = new UserLoginTipDialog(context, R.style.dialog);

			return dialog;
		}
	}

	public void setCancelable(boolean flag) {
		super.setCancelable(flag); // 按返回键是否取消
	}
	public  void	setCanceledOnTouchOutside(boolean cancel){
		super.setCanceledOnTouchOutside(cancel);  //设置为false，不能取消
	}

	/**
	 * show, dismiss, onStart and onStop only add a log line before delegating.
	 */
	@Override
	public void show() {
		Logger.LOG(this,"=====show====");
		super.show();
	}
	@Override
	public void dismiss() {
		Logger.LOG(this,"=====dismiss====");
		super.dismiss();
	}
	@Override
	protected void onStart() {
		Logger.LOG(this,"=====onStart====");
		super.onStart();
	}

	@Override
	protected void onStop() {
		Logger.LOG(this,"=====onStop====");
		super.onStop();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both set to true, so back and outside taps close the dialog.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.dialog_idol_login);
		cancelLinearLayout = (LinearLayout) findViewById(R.id.ll_cancel);
		confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
		cancelLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++cancelLinearLayout onClick++++++>>>>>>");

			}
		});
		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++confirmLinearLayout onClick++++++>>>>>>");
				// Logout runs before the welcome screen starts; FLAG_ACTIVITY_NEW_TASK is needed
				// because the activity is started from the application context, not an Activity.
				IdolUtil.onUserLogout();
				Intent intent = new Intent();
				intent.setClass(IdolApplication.getContext(), MainWelActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle();
				int from = 10047;
				bundle.putInt("from", from);
				intent.putExtras(bundle);
				IdolApplication.getContext().startActivity(intent);
			}
		});
	}


}
