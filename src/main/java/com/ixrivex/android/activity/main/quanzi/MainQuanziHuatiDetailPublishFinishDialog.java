/*
 * Shows the idol_quanzi_huati_detail_publish_dialog_finish layout over the MainQuanziHuatiDetail
 * host. It cannot be cancelled by back press or outside taps, and it sets no click handlers, so it
 * stays until code calls dismiss. dismiss first sets the host's transparent background to
 * INVISIBLE and then removes the window. The Builder supplies the host and R.style.dialog.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainQuanziHuatiDetailPublishFinishDialog extends AlertDialog {
	private MainQuanziHuatiDetail context;
	
	public MainQuanziHuatiDetailPublishFinishDialog(Context context) {
		super(context);
	}

	public MainQuanziHuatiDetailPublishFinishDialog(Context context, boolean isCancelable, 
			OnCancelListener cancelListener) {
		super(context, isCancelable, cancelListener);
	}

	/**
	 * Keeps the host for dismiss. Builder.create builds through this constructor.
	 */
	public MainQuanziHuatiDetailPublishFinishDialog(MainQuanziHuatiDetail context,
			int theme) {
		super(context, theme);
		this.context = context;
	}

	
	@Override
	public void setCancelable(boolean flag) {
		super.setCancelable(flag);
	}
	
	@Override
	public void setCanceledOnTouchOutside(boolean cancel){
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
		// Resets the host's background before the window goes, each time the dialog is dismissed.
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
		// Back and outside taps are both disabled, and no listener is attached to the layout, so
		// closing is left to the code that owns the dialog.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.idol_quanzi_huati_detail_publish_dialog_finish);
	}

	
	public static class Builder {
		private MainQuanziHuatiDetail context;
		public Builder(MainQuanziHuatiDetail context) {
			this.context = context;
		}

		public MainQuanziHuatiDetailPublishFinishDialog create() {
			MainQuanziHuatiDetailPublishFinishDialog dialog = new MainQuanziHuatiDetailPublishFinishDialog(
					context, R.style.dialog);
			return dialog;
		}
	}
	


}
