/*
 * Shows a confirm-only dialog over a MainQuanziHuatiDetail screen. Tapping the confirm control
 * closes the dialog and then finishes that screen. Back-key and outside-touch cancelling are
 * turned off in onCreate, so confirm is the only way out. Every dismiss also hides the screen's
 * transparent backdrop. The Builder creates the dialog with the R.style.dialog theme and the
 * screen reference; the lifecycle overrides only log.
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

public class MainQuanziHuatiDetailshieldingDialog extends AlertDialog {

	private Context context;
	/**
	 * Screen whose backdrop is hidden on dismiss and which confirm finishes. Only the themed
	 * constructor or the setter fills it, so both uses check it for null.
	 */
	private MainQuanziHuatiDetail mainQuanziHuatiDetail;

	public MainQuanziHuatiDetail getMainQuanziHuatiDetail() {
		return mainQuanziHuatiDetail;
	}

	public void setMainQuanziHuatiDetail(
			MainQuanziHuatiDetail mainQuanziHuatiDetail) {
		this.mainQuanziHuatiDetail = mainQuanziHuatiDetail;
	}

	public MainQuanziHuatiDetailshieldingDialog(Context context) {
		super(context);
	}

	public MainQuanziHuatiDetailshieldingDialog(Context context,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * The Builder uses this constructor. The other two leave context and the screen null, so a
	 * dialog built with them closes without touching any screen.
	 */
	public MainQuanziHuatiDetailshieldingDialog(Context context,
			MainQuanziHuatiDetail mainQuanziHuatiDetail, int theme) {
		super(context, theme);

		this.context = context;
		this.mainQuanziHuatiDetail = mainQuanziHuatiDetail;
	}

	@Override
	public void setCancelable(boolean flag) {
		super.setCancelable(flag);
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
		// The window is dismissed first and the backdrop reset afterwards; a null screen just
		// skips the reset.
		super.dismiss();
		if (null != this.mainQuanziHuatiDetail) {
			this.mainQuanziHuatiDetail.setTransparentBgVisibility(View.INVISIBLE);
		}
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

		// With cancelling disabled, the confirm handler below is the only path that calls
		// dismiss().
		this.setCancelable(false);
		this.setCanceledOnTouchOutside(false);

		setContentView(R.layout.idol_quanzi_huati_shielding_dialog);

		LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Logger.LOG(
						MainQuanziHuatiDetailshieldingDialog.this,
						">>>>>>++++++++++++++++++confirmLinearLayout onClicked>>>>");
				// Dismissing before finish() runs the backdrop reset in dismiss() while the screen
				// is still alive.
				MainQuanziHuatiDetailshieldingDialog.this.dismiss();
				if (mainQuanziHuatiDetail != null) {
					mainQuanziHuatiDetail.finish();
				}
			}
		});
	}

	public static class Builder {
		private Context context;
		private MainQuanziHuatiDetail mainQuanziHuatiDetail;

		public Builder(Context context,
				MainQuanziHuatiDetail mainQuanziHuatiDetail) {
			this.context = context;
			this.mainQuanziHuatiDetail = mainQuanziHuatiDetail;
		}

		/**
		 * Builds the dialog but does not show it; the caller must call show().
		 */
		public MainQuanziHuatiDetailshieldingDialog create() {
			MainQuanziHuatiDetailshieldingDialog dialog = new MainQuanziHuatiDetailshieldingDialog(
					context, mainQuanziHuatiDetail, R.style.dialog);
			return dialog;
		}
	}
}
