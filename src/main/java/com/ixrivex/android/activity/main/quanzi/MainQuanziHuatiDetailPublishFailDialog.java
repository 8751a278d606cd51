/*
 * Shows the idol_quanzi_huati_detail_publish_dialog_fail layout over the MainQuanziHuatiDetail
 * host. The user can close it by back press, an outside tap or its confirm area. The Builder hands
 * the host and R.style.dialog to the theme constructor. dismiss relies on that host: it first sets
 * the host's transparent background to INVISIBLE and then removes the window.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainQuanziHuatiDetailPublishFailDialog extends AlertDialog {
	private MainQuanziHuatiDetail context;

	public MainQuanziHuatiDetailPublishFailDialog(Context context) {
		super(context);
	}

	public MainQuanziHuatiDetailPublishFailDialog(Context context, boolean isCancelable, 
			OnCancelListener cancelListener) {
		super(context, isCancelable, cancelListener);
	}

	/**
	 * Stores the host that dismiss calls into. Builder.create builds through this constructor.
	 */
	public MainQuanziHuatiDetailPublishFailDialog(MainQuanziHuatiDetail context,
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
		// Runs before super.dismiss, so the host's background is reset on confirm and also when a
		// cancel leads to dismiss.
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
		// Both switches are on, so back and outside taps close the dialog as well as confirm.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.idol_quanzi_huati_detail_publish_dialog_fail);
		LinearLayout confirmLl = (LinearLayout)this.findViewById(R.id.ll_confirm);
		confirmLl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(MainQuanziHuatiDetailPublishFailDialog.this, ">>>>confirmLinearLayout onClicked>>>>");
				// Closes through the overridden dismiss so that the host's background is reset
				// too.
				dismiss();
			}
		});
	}
	
	public static class Builder {
		private MainQuanziHuatiDetail context;
		public Builder(MainQuanziHuatiDetail context) {
			this.context = context;
		}

		public MainQuanziHuatiDetailPublishFailDialog create() {
			MainQuanziHuatiDetailPublishFailDialog dialog = new MainQuanziHuatiDetailPublishFailDialog(context, R.style.dialog);
			return dialog;
		}
	}
	


}
