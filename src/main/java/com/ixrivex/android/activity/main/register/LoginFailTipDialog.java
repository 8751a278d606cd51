/*
 * Tip dialog with one confirm button, built on AlertDialog, that logs its show, dismiss, start and
 * stop calls. In onCreate it inflates its own layout and closes when the confirm area is tapped.
 * Builder creates it with the dialog style theme through the one constructor that also stores the
 * activity.
 */
package com.ixrivex.android.activity.main.register;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class LoginFailTipDialog extends AlertDialog {
	private Activity activity;

	public LoginFailTipDialog(Context context) {
		super(context);

	}

	public LoginFailTipDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);

	}

	/**
	 * Creates an AlertDialog with a given theme.
	 */
	public LoginFailTipDialog(Activity activity,  int theme) {
		super(activity, theme);
		// Only this constructor records the activity; the other two leave the field null.
		this.activity = activity;
	}
	
	@Override
	public void setCancelable(boolean flag) {
		super.setCancelable(flag);
	}
	@Override
	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);
	}
	@Override
	public void show() {
		Logger.LOG(this, "=====show====");
		super.show();
	}

	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		super.dismiss();
	}
	@Override
	protected void onStart() {
		Logger.LOG(this, "=====onStart====");
		super.onStart();
	}
	@Override
	protected void onStop() {
		Logger.LOG(this, "=====onStop====");
		super.onStop();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The back key may cancel the dialog but a touch outside it may not, so the user closes it
		// with back or the confirm area.
		setCancelable(true);
		setCanceledOnTouchOutside(false);
		this.setContentView(R.layout.login_fail_tip_dialog);

		LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Logger.LOG(LoginFailTipDialog.this, "=====confirmLinearLayout onClick====");
				dismiss();
			}
		});
	}

	public static class Builder
	{

		private Activity context;

		public Builder(Activity context) {
			this.context = context;
		}

		/**
		 * Creates the dialog without showing it; the caller must call show(), and that first show
		 * runs onCreate and inflates the layout.
		 */
		public LoginFailTipDialog create() {
			LoginFailTipDialog dialog = new LoginFailTipDialog(context, R.style.dialog);
			return dialog;
		}
	}
}
