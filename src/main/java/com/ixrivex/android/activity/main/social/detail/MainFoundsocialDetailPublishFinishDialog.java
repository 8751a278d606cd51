/*
 * Dialog shown on the social detail screen once publishing has finished. It shows a fixed layout
 * with no buttons or listeners and cannot be cancelled by the user. The code that showed it must
 * close it by calling dismiss, which also hides the detail screen's transparent background.
 */
package com.ixrivex.android.activity.main.social.detail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundsocialDetailPublishFinishDialog extends AlertDialog{
	/**
	 * Set only by the two-argument constructor, which Builder uses; dismiss uses it.
	 */
	private MainFoundsocialDetail mainFoundsocialDetail;
	public MainFoundsocialDetailPublishFinishDialog(Context context) {
		super(context);
	}
	public MainFoundsocialDetailPublishFinishDialog(Context context,
													   boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	/**
	 * The detail screen doubles as the Context handed to AlertDialog.
	 */
	public MainFoundsocialDetailPublishFinishDialog(MainFoundsocialDetail mainFoundsocialDetail,int theme) {
		super(mainFoundsocialDetail,theme);
		this.mainFoundsocialDetail = mainFoundsocialDetail;
	}

	@Override
	public void setCancelable(boolean flag) {
		super.setCancelable(flag);
	}

	@Override
	public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
		super.setCanceledOnTouchOutside(canceledOnTouchOutside);
	}
	@Override
	public void show() {
		Logger.LOG(this, "=====show====");
		super.show();
	}
	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		// Runs before super.dismiss, so the background is hidden whenever the caller closes this
		// dialog.
		mainFoundsocialDetail.setTransparentBgVisibility(View.INVISIBLE);
		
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
		// Back and outside touches are ignored, so the dialog stays up until code dismisses it.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.idol_quanzi_huati_detail_publish_dialog_finish);

	}
	/**
	 * Keeps only the detail screen and builds the dialog with R.style.dialog.
	 */
	public static class Builder {
		private MainFoundsocialDetail mainFoundsocialDetail;

		public Builder(MainFoundsocialDetail mainFoundsocialDetail) {

			this.mainFoundsocialDetail = mainFoundsocialDetail;
		}
		public MainFoundsocialDetailPublishFinishDialog create() {
			MainFoundsocialDetailPublishFinishDialog mainFoundsocialDetailPublishFinishDialog = new MainFoundsocialDetailPublishFinishDialog(
					mainFoundsocialDetail,R.style.dialog);

			return mainFoundsocialDetailPublishFinishDialog;
		}
	}
}
