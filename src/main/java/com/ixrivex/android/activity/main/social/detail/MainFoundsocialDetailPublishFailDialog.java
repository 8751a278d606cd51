/*
 * Dialog shown on the social detail screen when publishing fails. It has one confirm row, which
 * only closes the dialog. The detail screen itself serves as the dialog's context, and closing it
 * hides that screen's transparent background. Callers create it through Builder and then call
 * show.
 */
package com.ixrivex.android.activity.main.social.detail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundsocialDetailPublishFailDialog extends AlertDialog{
	/**
	 * Set only by the two-argument constructor. dismiss uses it, so the other constructors leave a
	 * dialog that cannot close cleanly.
	 */
	private MainFoundsocialDetail mainFoundsocialDetail;
	public MainFoundsocialDetailPublishFailDialog(Context context) {
		super(context);
	}
	public MainFoundsocialDetailPublishFailDialog(Context context,
													 boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	/**
	 * The detail screen is passed to AlertDialog as the Context, so the dialog's lifetime is tied
	 * to that screen.
	 */
	public MainFoundsocialDetailPublishFailDialog(MainFoundsocialDetail mainFoundsocialDetail,int theme) {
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
		// Hidden before super.dismiss, so the background clears on a confirm tap, a back press or
		// an outside touch alike.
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
		// Unlike the finish dialog, this one can also be closed with back or an outside touch.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.idol_quanzi_huati_detail_publish_dialog_fail);
		LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
		// The only action on this dialog; it runs dismiss and nothing else, so there is no retry.
		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(MainFoundsocialDetailPublishFailDialog.this, ">>>>confirmLinearLayout onClicked>>>>");
				dismiss();
			}
		});
	}
	/**
	 * Keeps only the detail screen and builds the dialog with R.style.dialog, using the screen as
	 * the context.
	 */
	public static class Builder {
		private MainFoundsocialDetail mainFoundsocialDetail;

		public Builder(MainFoundsocialDetail mainFoundsocialDetail) {
			this.mainFoundsocialDetail = mainFoundsocialDetail;
		}
		public  MainFoundsocialDetailPublishFailDialog create() {
			MainFoundsocialDetailPublishFailDialog mainFoundsocialDetailPublishFailDialog = new  MainFoundsocialDetailPublishFailDialog(
					mainFoundsocialDetail,R.style.dialog);

			return mainFoundsocialDetailPublishFailDialog;
		}
	}
}
