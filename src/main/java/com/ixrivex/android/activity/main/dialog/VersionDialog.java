/*
 * Shows the app's current version as "当前版本：v" followed by the version name, with a close area that
 * dismisses the dialog. show, dismiss, onStart and onStop log a line and then delegate to the
 * platform. Only the (context, theme) constructor stores the context that onCreate passes to
 * IdolUtil.getVersionName. Builder.create() uses that constructor.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

public class VersionDialog extends AlertDialog {

	private Context context;

	/**
	 * This constructor and the one-argument one leave the context field unset, and onCreate reads
	 * that field for the version name.
	 */
	public VersionDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public VersionDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;

	}

	public VersionDialog(Context context) {
		super(context);
	}

	/**
	 * These overrides only delegate to the superclass.
	 */
	public void setCancelable(boolean cancelable) {
		super.setCancelable(cancelable);

	}

	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);

	}

	/**
	 * Each lifecycle override logs with this dialog as the tag source before calling the
	 * superclass.
	 */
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
		setCancelable(true);
		// Both back and a tap outside close the dialog, as does the close area.
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.idol_version_dialog);
		TextView versionTextView = (TextView) findViewById(R.id.tv_version_title);
		LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
		// The version name is looked up from the context stored by the theme constructor.
		versionTextView.setText("当前版本：v"+IdolUtil.getVersionName(context));
		closeLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(VersionDialog.this , ">>>>closeLinearLayout onClicked>>>>");
				dismiss();
			}
		});
	  }

	  public static class Builder {

		private Context context;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * create() only constructs the dialog with the R.style.dialog theme, and the caller still
		 * calls show().
		 */
		public VersionDialog create() {
			VersionDialog dialog = new VersionDialog(context, R.style.dialog);
			return dialog;
		}

	}
}
