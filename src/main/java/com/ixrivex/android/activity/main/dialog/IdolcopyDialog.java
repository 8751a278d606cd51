/*
 * A one-button dialog that copies copyData to the system clipboard, shows a toast confirming the
 * copy, and dismisses. The caller sets copyData through its setter; the click reads it at tap
 * time. Builder creates the dialog with the R.style.dialog theme. The lifecycle overrides only
 * log.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

public class IdolcopyDialog extends AlertDialog {

	private Context context;
	/**
	 * Text placed on the clipboard. It is read when the copy button is tapped, not when the dialog
	 * is created.
	 */
	private String copyData;

	public String getCopyData() {
		return copyData;
	}

	public void setCopyData(String copyData) {
		this.copyData = copyData;
	}

	public IdolcopyDialog(Context context) {
		super(context);
	}

	public IdolcopyDialog(Context context, boolean cancelable,
			OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * The constructor Builder uses. It also keeps the context, although the copy uses the
	 * application context instead.
	 */
	public IdolcopyDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	public void setCancelable(boolean b) {
		super.setCancelable(b);
	}

	@Override
	public void setCanceledOnTouchOutside(boolean b) {
		super.setCanceledOnTouchOutside(b);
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
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.idol_copy_dialog);

		LinearLayout copyLinearLayout = (LinearLayout) findViewById(R.id.ll_copy);

		copyLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Logger.LOG(IdolcopyDialog.this,
						">>>>>>++++++copyLinearLayout onClicked>>>>");
				Logger.LOG(IdolcopyDialog.this, ">>>>>>++++++copyData =="
						+ copyData);
				// On API levels above 11, the content ClipboardManager receives a plain-text
				// ClipData labelled "data". On level 11 and below, the older text
				// ClipboardManager's setText is used.
				if (android.os.Build.VERSION.SDK_INT > 11) {
					// The clipboard service comes from the application context, not from the
					// dialog's context.
					android.content.ClipboardManager copy = (android.content.ClipboardManager) IdolApplication
							.getContext().getSystemService(
									Context.CLIPBOARD_SERVICE);
					ClipData clip = ClipData.newPlainText("data", copyData);
					copy.setPrimaryClip(clip);

				} else {
					android.text.ClipboardManager copy = (android.text.ClipboardManager) IdolApplication
							.getContext().getSystemService(
									Context.CLIPBOARD_SERVICE);
					copy.setText(copyData);

				}

				// The toast uses the application context too. It shows on every tap, after either
				// clipboard path.
				UIHelper.ToastMessage(IdolApplication.getContext(), "已复制到剪贴板");

				IdolcopyDialog.this.dismiss();

			}
		});

	}

	public static class Builder {

		private Context context;

		public Builder(Context context) {
			this.context = context;
		}

		public IdolcopyDialog create() {
			IdolcopyDialog dialog = new IdolcopyDialog(context, R.style.dialog);
			return dialog;
		}
	}

}
