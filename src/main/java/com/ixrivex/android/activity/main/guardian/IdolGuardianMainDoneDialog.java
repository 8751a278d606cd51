/*
 * Shows a fixed success message in a dialog that back and outside taps cannot close, built through
 * Builder with the custom dialog style. Only the three-argument constructor sets idolGuardianMain,
 * which dismiss() dereferences, so instances made with the other constructors throw
 * NullPointerException on dismiss.
 */
package com.ixrivex.android.activity.main.guardian;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrivex.android.R;

public class IdolGuardianMainDoneDialog extends AlertDialog {

	private Context context;
	private IdolGuardianMain idolGuardianMain;

	public IdolGuardianMainDoneDialog(Context context) {
		super(context);

	}

	public IdolGuardianMainDoneDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);

	}

	public IdolGuardianMainDoneDialog(Context context,  IdolGuardianMain idolGuardianMain, int theme) {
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
		// Runs on every dismissal after the window is gone, setting the owning screen's
		// transparent background back to INVISIBLE.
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
		// These calls keep the dialog on screen until code calls dismiss(); neither back nor an
		// outside tap closes it.
		this.setCancelable(false);
		this.setCanceledOnTouchOutside(false);
		setContentView(R.layout.idol_resign_dialog_done);

		TextView resignTextView = (TextView) this.findViewById(R.id.tv_resign);
		
		resignTextView.setText("补守护成功");

		// The empty listener makes the text clickable without any action, so a tap on it does not
		// close the dialog.
		resignTextView.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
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

		public IdolGuardianMainDoneDialog create() {
			// instantiate the dialog with the custom Theme
			final IdolGuardianMainDoneDialog dialog = new IdolGuardianMainDoneDialog(context, idolGuardianMain, R.style.dialog);

			return dialog;
		}

	}

}
