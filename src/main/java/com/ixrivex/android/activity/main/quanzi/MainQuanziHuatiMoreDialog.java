/*
 * Shows a cancelable one-option delete dialog over MainQuanziHuati for the feed item in feedid.
 * Tapping delete checks the stored login state. If logged in, it broadcasts a delete intent
 * carrying feedid through the application context; otherwise it jumps to login. In both cases the
 * dialog then closes. dismiss() hides the activity's backdrop before closing the window.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

public class MainQuanziHuatiMoreDialog extends AlertDialog {

	private static final String TAG = "MainQuanziHuatiMoreDialog";
	private Context context;
	private MainQuanziHuati mainQuanziHuati;
	/**
	 * Set by the caller after create(); if it is not set, the broadcast carries a null feedid.
	 */
	private String feedid;

	public String getFeedid() {
		return feedid;
	}

	public void setFeedid(String feedid) {
		this.feedid = feedid;
	}

	public MainQuanziHuatiMoreDialog(Context context) {
		super(context);
	}

	public MainQuanziHuatiMoreDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public MainQuanziHuatiMoreDialog(Context context,
			MainQuanziHuati mainQuanziHuati, int theme) {
		super(context, theme);

		this.context = context;
		this.mainQuanziHuati = mainQuanziHuati;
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
		// There is no null check, so the activity must have been supplied through the themed
		// constructor.
		this.mainQuanziHuati.setTransparentBgVisibility(View.INVISIBLE);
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

		// Cancelling by back key or outside touch goes through dismiss(), so the backdrop is
		// hidden then too.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);

		setContentView(R.layout.idol_button_delete_dialog);
		LinearLayout deletePhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_delete);
		deletePhotoLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Logger.LOG(MainQuanziHuatiMoreDialog.this,
						 ">>>>deletePhotoLinearLayout onClicked>>>>");
				// Only a stored state of 1 broadcasts. Any other value sends the user to login,
				// and no delete intent is sent.
				if (UserParamSharedPreference.getInstance().getUserLoginState(
						MainQuanziHuatiMoreDialog.this.context) == 1) {
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");

					Intent intent = new Intent();
					// Unlike MainQuanziHuatiMoreDeleteDialog's action, this one has no "_on"
					// suffix.
					intent.setAction("idol_quanzi_huati_new_video_upload_fail_delete_confirm");
					Bundle bundle = new Bundle();
					bundle.putString("feedid",MainQuanziHuatiMoreDialog.this.feedid);
					intent.putExtras(bundle);
					// Uses the application context, so the stored dialog context is not needed
					// here.
					IdolApplication.getContext().sendBroadcast(intent);
				} else {
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					// 用户未登录
					IdolUtil.jumpTouserLogin();
				}
				// Closes the dialog after either branch.
				MainQuanziHuatiMoreDialog.this.dismiss();
			}
		});
	}

	public static class Builder {
		private Context context;
		private MainQuanziHuati mainQuanziHuati;

		public Builder(Context context, MainQuanziHuati mainQuanziHuati) {
			this.context = context;
			this.mainQuanziHuati = mainQuanziHuati;
		}

		/**
		 * Returns the themed dialog unshown; the caller then sets feedid and calls show().
		 */
		public MainQuanziHuatiMoreDialog create() {
			MainQuanziHuatiMoreDialog dialog = new MainQuanziHuatiMoreDialog(
					context, mainQuanziHuati, R.style.dialog);
			return dialog;
		}
	}
}
