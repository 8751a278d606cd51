/*
 * Builds a notice dialog that asks the user to complete real-name verification. It reuses the
 * verification layout but hides its three input rows, so only the title, the message and the two
 * buttons remain. Button texts and listeners come from the builder's setters, which must be called
 * before create(). The confirm view is wired only when a positive listener exists. The cancel view
 * falls back to cancel() when no negative listener is given.
 */
package com.ixrivex.android.teenmodel;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivex.android.R;

public class RealNameTipDialog extends Dialog {

	public RealNameTipDialog(Context context) {
		super(context);
	}

	public RealNameTipDialog(Context context, int theme) {
		super(context, theme);
	}

	protected RealNameTipDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Stores the button texts and listeners until create() turns them into a dialog.
	 */
	public static class Builder {
		private Context context;
		private String positiveText;
		private String negativeText;
		private View contentView;
		private OnClickListener positiveButtonClickListener;
		private OnClickListener negativeButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setPositiveButton(String positiveButtonText, OnClickListener listener) {
			this.positiveText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeButtonText, OnClickListener listener) {
			this.negativeText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * Create the custom dialog
		 */
		public RealNameTipDialog create() {
			LayoutInflater inflater = null;
			try {
				inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			} catch (Exception e) {
			}

			// instantiate the dialog with the custom Theme
			final RealNameTipDialog dialog = new RealNameTipDialog(context, R.style.dialog);
			// Shares the layout used by RealNameInputDialog.
			View layout = inflater.inflate(R.layout.dialog_real_name_tip, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			((TextView) layout.findViewById(R.id.dialog_real_name_tip_title)).setText("付费安全提醒");
			((TextView) layout.findViewById(R.id.dialog_real_name_tip_message)).setText("根据国家引导未成年人理性追星的相关政策要求，请您完成实名认证。");
			// Hides the three input rows of the shared layout, leaving a plain message dialog.
			layout.findViewById(R.id.dialog_real_name_tip_view01).setVisibility(View.GONE);
			layout.findViewById(R.id.dialog_real_name_tip_view02).setVisibility(View.GONE);
			layout.findViewById(R.id.dialog_real_name_tip_view03).setVisibility(View.GONE);
			if (positiveText != null) {
				((TextView) layout.findViewById(R.id.dialog_real_name_tip_positive)).setText(positiveText);
			}
			// With no positive listener the confirm view keeps its text but does nothing when
			// clicked.
			if (positiveButtonClickListener != null) {
				((TextView) layout.findViewById(R.id.dialog_real_name_tip_positive)).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// The dialog stays open unless the listener dismisses it.
						positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
					}
				});
			}

			// set the cancel button
			if (negativeText != null) {
				((TextView) layout.findViewById(R.id.dialog_real_name_tip_negative)).setText(negativeText);
			}
			((TextView) layout.findViewById(R.id.dialog_real_name_tip_negative)).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// A supplied listener replaces the default cancel behaviour completely.
					if (negativeButtonClickListener != null) {
						negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
					} else {
						dialog.cancel();
					}
				}
			});
			return dialog;
		}
	}


}
