/*
 * Shows a non-cancellable dialog that tells the user a delete is done and closes the host
 * MainQuanziHuatiDetail activity when its confirm area is tapped. The Builder creates the dialog
 * with the host and the dialog theme. onCreate inflates the layout and wires the confirm click.
 * dismiss hides the host's transparent background before the dialog closes.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainQuanziHuatiDetailDeleteDoneDialog extends AlertDialog {
	private final static String TAG = "MainQuanziHuatiDetailDeleteDoneDialog";
	/**
	 * Host activity. Only the two-argument theme constructor sets it; dismiss and the confirm
	 * click both call into it.
	 */
	private MainQuanziHuatiDetail mainQuanziHuatiDetail;

	public MainQuanziHuatiDetailDeleteDoneDialog(Context context) {
		super(context);
	}

	public MainQuanziHuatiDetailDeleteDoneDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public MainQuanziHuatiDetailDeleteDoneDialog(MainQuanziHuatiDetail mainQuanziHuatiDetail, int theme) {
		super(mainQuanziHuatiDetail, theme);
		this.mainQuanziHuatiDetail = mainQuanziHuatiDetail;
	}

	public void setCancelable(boolean flag) {
		super.setCancelable(flag);
	}

	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);
	}

	public void show() {
		Logger.LOG(this, "=====show====");
		super.show();
	}

	/**
	 * Hides the host's dimming background before the window goes, so the background is not left
	 * visible behind a closed dialog.
	 */
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		mainQuanziHuatiDetail.setTransparentBgVisibility(View.INVISIBLE);
		super.dismiss();
	}

	protected void onStart() {
		Logger.LOG(this, "=====onStart====");
		super.onStart();
	}

	protected void onStop() {
		Logger.LOG(this, "=====onStop====");
		super.onStop();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Back press and outside touch are both switched off, so the confirm area is the only way
		// to leave the dialog.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.idol_quanzi_huati_detail_delete_done_dialog);

		LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++" +"confirmLinearLayout" + " onClick>>>>>>");
				// Finishing the host activity ends the detail screen; the dialog's own dismiss is
				// not called here.
				mainQuanziHuatiDetail.finish();
			}
		});

	}
	public static class Builder {
		private MainQuanziHuatiDetail context;

		public Builder(MainQuanziHuatiDetail context) {
			this.context = context;
		}
		//不带监听器方法
		public MainQuanziHuatiDetailDeleteDoneDialog create() {
			// Always uses R.style.dialog and the builder's host as both context and host.
			MainQuanziHuatiDetailDeleteDoneDialog dialog = new MainQuanziHuatiDetailDeleteDoneDialog(context,
					R.style.dialog);

			return dialog;
		}

	}


}
