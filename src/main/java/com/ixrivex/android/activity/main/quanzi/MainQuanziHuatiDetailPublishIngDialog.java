/*
 * Shows the idol_quanzi_huati_detail_publish_dialog_ing layout over the MainQuanziHuatiDetail host
 * as a modal dialog that back press and outside taps cannot close. The Builder supplies the host
 * and R.style.dialog through the theme constructor. Whoever owns the dialog ends it by calling
 * dismiss, which sets the host's transparent background to INVISIBLE before removing the window.
 * onCreate also attaches a click listener to the ll_close area.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainQuanziHuatiDetailPublishIngDialog extends AlertDialog {
	private MainQuanziHuatiDetail context;

	public MainQuanziHuatiDetailPublishIngDialog(Context context) {
		super(context);
	}

	public MainQuanziHuatiDetailPublishIngDialog(Context context, boolean isCancelable, 
			OnCancelListener cancelListener) {
		super(context, isCancelable, cancelListener);
	}

	/**
	 * Only this constructor stores the host that dismiss calls into, and Builder.create builds
	 * through it.
	 */
	public MainQuanziHuatiDetailPublishIngDialog(MainQuanziHuatiDetail context,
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
		// Runs before super.dismiss, so the host's background is reset whenever the owner closes
		// the dialog.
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
		// With cancel and outside-touch closing both off, dismissal rests with code that calls
		// dismiss.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.idol_quanzi_huati_detail_publish_dialog_ing);
		LinearLayout closeLinearLayout = (LinearLayout)findViewById(R.id.ll_close);
		closeLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Logger.LOG(MainQuanziHuatiDetailPublishIngDialog.this, ">>>>++++++closeLinearLayout onClicked>>>>");
				
			}
		});

	}

	
	public static class Builder {
		private MainQuanziHuatiDetail context;
		public Builder(MainQuanziHuatiDetail context) {
			this.context = context;
		}

		public MainQuanziHuatiDetailPublishIngDialog create() {
			MainQuanziHuatiDetailPublishIngDialog dialog = new MainQuanziHuatiDetailPublishIngDialog(context, R.style.dialog);
			return dialog;
		}
	}
	


}
