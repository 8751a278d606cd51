/*
 * A publishing progress dialog that stays on screen until dismissed in code. Its Builder creates
 * it with the publish activity and R.style.dialog, but does not show it. Dismissing it first makes
 * the activity's transparent background invisible, then closes the dialog.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainPlanStarEditNewsPublishIngDialog extends AlertDialog {
	
	/**
	 * Only the theme constructor sets this field, so only dialogs built that way or through the
	 * Builder can be dismissed; the other constructors leave it null and dismiss would then fail.
	 */
	private MainPlanStarEditNewsPublish context;

	public MainPlanStarEditNewsPublishIngDialog(Context context) {
		super(context);
	}

	public MainPlanStarEditNewsPublishIngDialog(Context context,
			boolean cancelable, OnCancelListener listener) {
		super(context, cancelable, listener);
	}

	public MainPlanStarEditNewsPublishIngDialog(MainPlanStarEditNewsPublish context, int theme) {
		super(context, theme);
		this.context = context;
	}
	
	@Override
	public void setCancelable(boolean cancelable) {
		super.setCancelable(cancelable);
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
		// The host's background is hidden before the dialog itself goes.
		context.setTransparentBgVisibility(View.INVISIBLE);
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
		// Neither the back key nor a touch outside closes this dialog; it closes only through
		// dismiss.
		setCancelable(false);
		setCanceledOnTouchOutside(false);

		setContentView(R.layout.main_fragment_tab_plan_edit_news_publish_dialog_ing);

		LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
		// A tap on the close area is only logged.
		closeLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(MainPlanStarEditNewsPublishIngDialog.this, ">>>>closeLinearLayout onClicked>>>>");
			}
		});
		

	}
	
	public static class Builder {
		private MainPlanStarEditNewsPublish context;
		public Builder(MainPlanStarEditNewsPublish context) {
			this.context = context;
		}
		/**
		 * Each call makes a new dialog that the caller still has to show.
		 */
		public MainPlanStarEditNewsPublishIngDialog create() {
			return new MainPlanStarEditNewsPublishIngDialog(context,R.style.dialog);
		}
	}
}
