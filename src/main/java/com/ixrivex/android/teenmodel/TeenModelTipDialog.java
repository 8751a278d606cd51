/*
 * Builds the teen-mode prompt dialog from a fixed layout. Builder collects the title, message,
 * button texts and click listeners, and create inflates the layout, fills or hides each text view
 * and wires the buttons. A positive click sets TeenModelParam.jumpTeenModelActivity before the
 * caller's listener runs.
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

/**
 * 青少年模式提示弹框
 */
public class TeenModelTipDialog extends Dialog {
	
	public TeenModelTipDialog(Context context) {
		super(context);
	}
	
	public TeenModelTipDialog(Context context, int theme) {
		super(context, theme);
	}
	
	protected TeenModelTipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	/**
	 * Each setter returns the builder so calls can chain; nothing is inflated until create.
	 */
	public static class Builder {
		private Context context;
		private String title;
		private String message;
		private String positiveText;
		private String negativeText;
		private View contentView;
		private DialogInterface.OnClickListener positiveButtonClickListener;
		private DialogInterface.OnClickListener negativeButtonClickListener;
		
		public Builder(Context context) {
			this.context = context;
		}
		
		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}
		
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}
		
		public Builder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener) {
			this.positiveText = positiveText;
			this.positiveButtonClickListener = listener;
			return this;
		}
		
		public Builder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
			this.negativeText = negativeText;
			this.negativeButtonClickListener = listener;
			return this;
		}
		
		/**
		 * Uses the R.style.dialog theme and adds the layout at full width and wrap-content height;
		 * each call makes a new dialog from the current builder values.
		 */
		public TeenModelTipDialog create() {
			LayoutInflater inflater = null;
			try {
				inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			} catch (Exception e) {
			}
			final TeenModelTipDialog dialog = new TeenModelTipDialog(context, R.style.dialog);
			View layout = inflater.inflate(R.layout.dialog_teen_model_tip, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			
			// A null text hides its view with GONE; an empty string keeps the view visible.
			if (title != null) {
				((TextView) layout.findViewById(R.id.dialog_teen_model_tip_title)).setText(title);
			} else {
				((TextView) layout.findViewById(R.id.dialog_teen_model_tip_title)).setVisibility(View.GONE);
			}
			
			if (message != null) {
				((TextView) layout.findViewById(R.id.dialog_teen_model_tip_message)).setText(message);
			} else {
				((TextView) layout.findViewById(R.id.dialog_teen_model_tip_message)).setVisibility(View.GONE);
			}
			
			if (positiveText != null) {
				((TextView) layout.findViewById(R.id.dialog_teen_model_tip_positive)).setText(positiveText);
			} else {
				((TextView) layout.findViewById(R.id.dialog_teen_model_tip_positive)).setVisibility(View.GONE);
			}
			// A listener without text is attached to a hidden button, and a text without a
			// listener shows a button that does nothing when clicked. Neither click dismisses the
			// dialog, so the listener must do that if needed.
			if (positiveButtonClickListener != null) {
				((TextView) layout.findViewById(R.id.dialog_teen_model_tip_positive)).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Set before the listener runs, so any code the listener triggers already
						// sees the flag as true.
						TeenModelParam.jumpTeenModelActivity = true;
						positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
					}
				});
			}
			
			if (negativeText != null) {
				((TextView) layout.findViewById(R.id.dialog_teen_model_tip_negative)).setText(negativeText);
			} else {
				((TextView) layout.findViewById(R.id.dialog_teen_model_tip_negative)).setVisibility(View.GONE);
			}
			if (negativeButtonClickListener != null) {
				((TextView) layout.findViewById(R.id.dialog_teen_model_tip_negative)).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
					}
				});
			}
			return dialog;
		}
	}
}
