/*
 * Asks the user to confirm buying a guardian and reports the choice through
 * IdolGuardianbuyListener. Unlike the result dialogs, it can be closed by back or an outside tap,
 * by the close icon, or by the pay label. The pay label first calls buyGuardian() when a listener
 * is set. Builder is the only path that sets idolGuardianMain, which the overridden dismiss()
 * dereferences.
 */
package com.ixrivex.android.activity.main.guardian;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.guardian.listener.IdolGuardianbuyListener;

public class IdolGuardianMainGuardianBuyDialog extends AlertDialog {
	private IdolGuardianbuyListener listener;

	/**
	 * The listener is read only when the pay label is tapped, so it may be set before or after
	 * show(); if it is left null, paying just closes the dialog.
	 */
	public void setListener(IdolGuardianbuyListener listener) {
		this.listener = listener;
	}

	private Context context;
	private IdolGuardianMain idolGuardianMain;

	public IdolGuardianMainGuardianBuyDialog(Context context) {
		super(context);

	}

	public IdolGuardianMainGuardianBuyDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);

	}

	public IdolGuardianMainGuardianBuyDialog(Context context,  IdolGuardianMain idolGuardianMain, int theme) {
		super(context, theme);
		this.context = context;
		this.idolGuardianMain = idolGuardianMain;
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
		
		super.show();
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Back and outside taps cancel the dialog, and cancelling goes through dismiss(), so the
		// background is reset on those routes as well as on the close and pay buttons.
		this.idolGuardianMain.setTransparentBgVisibility(View.INVISIBLE);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		setContentView(R.layout.idol_guardian_dialog_pay_confirm);
		RelativeLayout idol_layout_vip_bangdinfeisg = (RelativeLayout) this.findViewById(R.id.rl_root_view);
		
		TextView idol_vip_bangdding_fole_regis_zhifu_TextView = (TextView) this
				.findViewById(R.id.tv_pay);

		ImageView iv_dialog_close = (ImageView) this
				.findViewById(R.id.iv_dialog_close);

		// The empty listener makes the root view consume taps on the dialog body, so those taps do
		// nothing.
		idol_layout_vip_bangdinfeisg.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		iv_dialog_close.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		idol_vip_bangdding_fole_regis_zhifu_TextView
				.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// buyGuardian() runs before dismiss(), so the callback fires while the
						// dialog is still showing.
						if (listener != null) {
							listener.buyGuardian();
						}
						dismiss();
					}
				});

	}

	public static class Builder {
		private IdolGuardianMain idolGuardianMain;
		private Context context;

		public Builder(IdolGuardianMain idolGuardianMain, Context context) {
			this.idolGuardianMain = idolGuardianMain;
			this.context = context;
		}

		public IdolGuardianMainGuardianBuyDialog create() {
			// instantiate the dialog with the custom Theme
			final IdolGuardianMainGuardianBuyDialog dialog = new IdolGuardianMainGuardianBuyDialog(context, idolGuardianMain, R.style.dialog);

			return dialog;
		}

	}

}
