/*
 * Shows a modal dialog over the MainQuanziHuatiDetail host whose confirm area finishes that host.
 * Back press and outside taps are switched off in onCreate, so of the handlers set here only
 * confirm leaves it. The Builder passes the host and R.style.dialog into the theme constructor,
 * and dismiss uses that host reference to set the host's transparent background to INVISIBLE.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainQuanziHuatiDetailMasterDeleteDoneDialog extends AlertDialog {
	/**
	 * Logger.
	 */
	private static final String TAG = "MainQuanziHuatiDetailMasterDeleteDoneDialog";
	private MainQuanziHuatiDetail mainQuanziHuatiDetail;

	public MainQuanziHuatiDetailMasterDeleteDoneDialog(Context context) {
		super(context);
	}

	public MainQuanziHuatiDetailMasterDeleteDoneDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Only this constructor stores the host. dismiss calls into that reference, and Builder.create
	 * builds through here.
	 */
	public MainQuanziHuatiDetailMasterDeleteDoneDialog(MainQuanziHuatiDetail mainQuanziHuatiDetail,
			int theme) { 
		super(mainQuanziHuatiDetail, theme);
		this.mainQuanziHuatiDetail = mainQuanziHuatiDetail;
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
		// Runs before super.dismiss, so the host's transparent background is reset on every
		// dismissal, whatever triggered it.
		mainQuanziHuatiDetail.setTransparentBgVisibility(View.INVISIBLE);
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
		// With both switches off, neither back nor an outside tap can close the dialog. Closing is
		// left to the confirm handler below or to code that calls dismiss.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.idol_quanzi_huati_detail_master_delete_done_dialog);
		LinearLayout confirmLinearLayout = (LinearLayout)findViewById(R.id.ll_confirm);
		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++confirmLinearLayout onClick>>>>>>");
				// Finishes the host itself rather than only dismissing this dialog.
				mainQuanziHuatiDetail.finish();
			}
		});

	}

	
	public static class Builder {
		private MainQuanziHuatiDetail context;

		public Builder(MainQuanziHuatiDetail context) {
			this.context = context;
		}

		public MainQuanziHuatiDetailMasterDeleteDoneDialog create() {
			MainQuanziHuatiDetailMasterDeleteDoneDialog dialog = new MainQuanziHuatiDetailMasterDeleteDoneDialog(
							context, R.style.dialog);
			return dialog;
		}
	}

	


}
