/*
 * Shows a cancelable confirm-or-close dialog over MainQuanziHuati for one feed item, identified by
 * feedid. On confirm it checks the stored login state. If the user is logged in, it broadcasts an
 * intent with the feedid extra through the application context; otherwise it sends the user to the
 * login flow. Both branches then dismiss, and dismiss() hides the activity's backdrop before
 * closing the window. The caller must set feedid with setFeedid before the user confirms, or the
 * extra is null.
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

public class MainQuanziHuatiMoreDeleteDialog extends AlertDialog {

	private static final String TAG = "MainQuanziHuatiMoreDeleteDialog";
	private Context context;
	private MainQuanziHuati mainQuanziHuati;
	/**
	 * Id sent in the broadcast. Nothing sets it at construction; the caller sets it after
	 * create().
	 */
	private String feedid;

	public String getFeedid() {
		return feedid;
	}

	public void setFeedid(String feedid) {
		this.feedid = feedid;
	}

	public MainQuanziHuatiMoreDeleteDialog(Context context) {
		super(context);
	}

	public MainQuanziHuatiMoreDeleteDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * The Builder uses this constructor; it is the only one that stores context and the activity.
	 */
	public MainQuanziHuatiMoreDeleteDialog(Context context,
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
		// The backdrop is hidden before the window closes, with no null check. So mainQuanziHuati
		// must be non-null, and only the themed constructor sets it.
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

		// Back and outside-touch cancels pass through dismiss(), so they also hide the backdrop.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);

		setContentView(R.layout.idol_button_more_delete_dialog);
		LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
		LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
		closeLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Logger.LOG(MainQuanziHuatiMoreDeleteDialog.this,
						">>>>closeLinearLayout onClicked>>>>");
				MainQuanziHuatiMoreDeleteDialog.this.dismiss();
			}
		});
		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Logger.LOG(MainQuanziHuatiMoreDeleteDialog.this,
						">>>>confirmLinearLayout onClicked>>>>");
				// A state of 1 takes the branch logged as "user logged in". Any other value goes
				// to the login screen instead of broadcasting.
				if (UserParamSharedPreference.getInstance().getUserLoginState(
						MainQuanziHuatiMoreDeleteDialog.this.context) == 1) {
					
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					Intent intent = new Intent();
					// This action ends in "_on", unlike the one MainQuanziHuatiMoreDialog sends,
					// so a receiver can tell the two dialogs' deletes apart.
					intent.setAction("idol_quanzi_huati_new_video_upload_fail_delete_confirm_on");
					Bundle bundle = new Bundle();
					bundle.putString("feedid",MainQuanziHuatiMoreDeleteDialog.this.feedid);
					intent.putExtras(bundle);
					// Sent through the application context, not the dialog's stored context.
					IdolApplication.getContext().sendBroadcast(intent);
				} else {
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					// 用户未登录
					IdolUtil.jumpTouserLogin();
				}
				// Runs after either branch, so the dialog always closes on confirm.
				MainQuanziHuatiMoreDeleteDialog.this.dismiss();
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
		 * Builds the themed dialog but does not show it; feedid is still unset at this point.
		 */
		public MainQuanziHuatiMoreDeleteDialog create() {
			MainQuanziHuatiMoreDeleteDialog dialog = new MainQuanziHuatiMoreDeleteDialog(
					context, mainQuanziHuati, R.style.dialog);
			return dialog;
		}
	}
}
