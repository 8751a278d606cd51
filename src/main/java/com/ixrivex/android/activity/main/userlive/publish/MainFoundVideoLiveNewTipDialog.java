/*
 * A themed AlertDialog that shows a tip with a confirm button and is tied to an owning
 * MainFoundVideoLiveNew. Confirming, cancelling or touching outside all end in dismiss, which
 * tells the owner to hide its transparent background before closing. Build the dialog through
 * Builder, which uses the constructor that stores the owner; dismiss needs that owner.
 */
package com.ixrivex.android.activity.main.userlive.publish;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundVideoLiveNewTipDialog extends AlertDialog {
	
	private static final String TAG = "MainFoundVideoLiveNewTipDialog";

	/**
	 * This field is set only by the three-argument constructor; dismiss reads it.
	 */
	private MainFoundVideoLiveNew mainFoundVideoLiveNew;
	private Context context;
	
	private TextView liveTipTextView;
	private TextView confirmTextView;
	
	public MainFoundVideoLiveNewTipDialog(Context context) {
		super(context);
	}

	public MainFoundVideoLiveNewTipDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public MainFoundVideoLiveNewTipDialog(MainFoundVideoLiveNew mainFoundVideoLiveNew, Context context, int theme) {
		super(context, theme);
		this.mainFoundVideoLiveNew = mainFoundVideoLiveNew;
		this.context = context;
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

	/**
	 * Dialog.cancel ends in dismiss, so back presses and outside touches reach this override as
	 * well as the confirm button. The owner's background is hidden before the window goes away.
	 */
	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		mainFoundVideoLiveNew.setTransparentBgVisibility(View.INVISIBLE);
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

	/**
	 * onCreate runs on the first show, so the cancel settings and the confirm listener take effect
	 * from then on.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCancelable(true);
		setCanceledOnTouchOutside(true);

		setContentView(R.layout.main_fragment_tab_found_video_live_new_main_dialog_tip);
		liveTipTextView = (TextView) findViewById(R.id.tv_live_tip);
		confirmTextView = (TextView) findViewById(R.id.tv_confirm);
		
		confirmTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(MainFoundVideoLiveNewTipDialog.this, "=====confirmTextView onClick====");
				MainFoundVideoLiveNewTipDialog.this.dismiss();
			}
		});
	}


	public static class Builder {

		private MainFoundVideoLiveNew mainFoundVideoLiveNew;
		private Context context;


		public Builder(MainFoundVideoLiveNew mainFoundVideoLiveNew,Context context) {
			this.mainFoundVideoLiveNew = mainFoundVideoLiveNew;
			this.context = context;
		}
		
		public MainFoundVideoLiveNewTipDialog create() {
			// The dialog uses the R.style.dialog theme, and the stored owner and context are
			// passed through to the dialog.
			MainFoundVideoLiveNewTipDialog dialog = new MainFoundVideoLiveNewTipDialog(mainFoundVideoLiveNew,context, R.style.dialog);
			return dialog;
		}

	}
	
	
}
