/*
 * Shows a confirmation dialog with a tip text, a close button and a confirm button, tied to a
 * publish screen passed in through the Builder or the three-argument constructor. The tip text can
 * be set before or after the view exists: it is stored in a field and applied in onCreate, or
 * applied at once if the view is already built. Every close path goes through the overridden
 * dismiss, which resets the screen's transparent background to INVISIBLE after the dialog closes.
 * Confirm also finishes the publish screen.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.quanzi.publish.MainFragmentMainQuanziHuatiPublishNew;
import com.ixrivex.android.util.logger.Logger;

public class OpenconfirmVideoPublishDialog extends AlertDialog{

	private Context context;
	/**
	 * Kept so that text set before onCreate can still be applied once the TextView has been
	 * inflated.
	 */
	private String tipText;




	public String getTipText() {
		return tipText;
	}

	/**
	 * Before onCreate tipTextView is still null, so the text is only stored; null, empty or "null"
	 * (any case) is ignored, leaving the layout's own text in place.
	 */
	public void setTipText(String tipText) {
		this.tipText = tipText;
		if (tipTextView != null && tipText != null&& !tipText.equalsIgnoreCase("")&& !tipText.equalsIgnoreCase("null")) {
			tipTextView.setText(tipText);
		}

	}

	private TextView tipTextView;
	private MainFragmentMainQuanziHuatiPublishNew mainFragmentMainQuanziHuatiPublishNew;
	
	/**
	 * Builds the dialog with the custom R.style.dialog theme and the given publish screen; the tip
	 * text is set on the returned dialog afterwards.
	 */
	public static class Builder {
		private Context context;
		private MainFragmentMainQuanziHuatiPublishNew idolVideoPublishDetailActivity;

		public Builder(MainFragmentMainQuanziHuatiPublishNew activity, Context context) {
			this.idolVideoPublishDetailActivity = activity;
			this.context = context;
		}

		/**
		 * Create the custom dialog
		 */
		public OpenconfirmVideoPublishDialog create() {
			// instantiate the dialog with the custom Theme
			final OpenconfirmVideoPublishDialog dialog = new OpenconfirmVideoPublishDialog(context,
					idolVideoPublishDetailActivity, R.style.dialog);

			return dialog;
		}

	}

	public OpenconfirmVideoPublishDialog(Context context) {
		super(context);
	}

	public OpenconfirmVideoPublishDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Only this constructor stores the publish screen, which dismiss and the confirm click both
	 * use.
	 */
	public OpenconfirmVideoPublishDialog(Context context, MainFragmentMainQuanziHuatiPublishNew mainFragmentMainQuanziHuatiPublishNew, int theme) {
		super(context, theme);
		this.context = context;
		this.mainFragmentMainQuanziHuatiPublishNew = mainFragmentMainQuanziHuatiPublishNew;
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
		Logger.LOG(this,"=====show====");
		super.show();
	}
	/**
	 * Back presses and outside touches cancel the dialog, and Dialog.cancel ends in dismiss, so
	 * the background reset runs for every way the dialog closes.
	 */
	@Override
	public void dismiss() {
		Logger.LOG(this,"=====dismiss====");
		super.dismiss();
		mainFragmentMainQuanziHuatiPublishNew.setTransparentBgVisibility(View.INVISIBLE);
	}
	@Override
	protected void onStart() {
		Logger.LOG(this,"=====onStart====");
		super.onStart();
	}

	@Override
	protected void onStop() {
		Logger.LOG(this,"=====onStop====");
		super.onStop();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets the user close by back press or by touching outside, both of which reach the
		// overridden dismiss.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.idol_quanzi_huati_mainlist_open_confirm_dialog);
		tipTextView =  (TextView) findViewById(R.id.tv_tip);
		LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
		LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
		// Applies text stored by setTipText before the view existed, with the same null, empty and
		// "null" filter.
		if (tipText != null && !tipText.equalsIgnoreCase("")&& !tipText.equalsIgnoreCase("null")) {
			tipTextView.setText(tipText);
		}
		closeLinearLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Logger.LOG(OpenconfirmVideoPublishDialog.this,">>>>closeLinearLayout onClicked>>>>");
				dismiss();
			}
		});
		// Dismisses first, so the background is reset, then finishes the publish screen if one was
		// given.
		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Logger.LOG(OpenconfirmVideoPublishDialog.this,">>>>confirmLinearLayout onClicked>>>>");
				dismiss();
				if (mainFragmentMainQuanziHuatiPublishNew != null){
					mainFragmentMainQuanziHuatiPublishNew.finish();
				}
			}
		});
	}
}
