/*
 * Shows an about dialog from the idol_about_dialog layout; it closes through its close area or a
 * touch outside. Builder.create makes it with the dialog style, and the lifecycle overrides only
 * log before deferring to AlertDialog.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class AboutDialog extends AlertDialog {
	private LinearLayout closeLinearLayout;
	/**
	 * Set only by the (Context, int) constructor, which Builder uses; the other two constructors
	 * leave it null.
	 */
	private Context context;
	
	public AboutDialog(Context context) {
		super(context);
	}

	public AboutDialog(Context context, boolean cancelable,
                       DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public AboutDialog(Context context, int theme) {
		super(context, theme);
		this.context=context;
	}

	/**
	 * Plain delegations to AlertDialog; onCreate calls both with true.
	 */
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
		// Set in onCreate so they apply whichever constructor built the dialog.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.idol_about_dialog);
		// Must follow setContentView, since the close view only exists after the layout is
		// inflated; a null result would make the next line throw.
		closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
		closeLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(AboutDialog.this, ">>>>closeLinearLayout onClicked>>>>");
				dismiss();
			}
		});
	}
	
    /**
     * Creates the dialog with the R.style.dialog theme.
     */
    public static class Builder{
		private Context context;
		
		public Builder(Context context) {
			this.context=context;
		}
		
		public AboutDialog create() {
			return new AboutDialog(context,R.style.dialog);
		}
	}
}
