/*
 * Shows a retry dialog for one download entry, identified by its list position. Both buttons send
 * the same broadcast action, carrying the position and a retrydelete flag that tells the two
 * choices apart, and then dismiss the dialog. Dismissing also hides the activity's transparent
 * overlay. Builder creates the dialog with the activity reference and the dialog theme.
 */
package com.ixrivex.android.activity.main.userdownload;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.logger.Logger;

public class MyDownloadActivityTipRetryDialog extends AlertDialog {
	/**
	 * Set only by the three-argument constructor, which is the one Builder uses. dismiss calls a
	 * method on it.
	 */
	private MyDownloadActivity myDownloadActivity;
	private Context context;
	/**
	 * Sent as the "position" extra in the broadcast. It stays 0 unless setPosition is called
	 * before a button is clicked.
	 */
	private int position;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}


	public MyDownloadActivityTipRetryDialog(Context context) {
		super(context);
	}

	public MyDownloadActivityTipRetryDialog(Context context,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public MyDownloadActivityTipRetryDialog(Context context,
			MyDownloadActivity myDownloadActivity, int theme) {
		super(context, theme);
		this.myDownloadActivity = myDownloadActivity;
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
	 * Hides the activity's transparent overlay before closing. This also runs when the dialog is
	 * cancelled, because Dialog.cancel goes through dismiss.
	 */
	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		myDownloadActivity.setTransparentLinearLayout(View.INVISIBLE);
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

	private LinearLayout retryLinearLayout;
	private LinearLayout retrydeleteLinearLayout;

	/**
	 * The row views exist only after setContentView, and onCreate first runs when the dialog is
	 * shown. So the listeners are attached on the first show, not at construction.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.activity_my_download_tip_retry_dialog);
		
		retryLinearLayout = (LinearLayout) findViewById(R.id.ll_retry);
		retrydeleteLinearLayout = (LinearLayout) findViewById(R.id.ll_delete_retry);
		
		// Retry only: sends retrydelete false with the stored position.
		retryLinearLayout.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(MyDownloadActivityTipRetryDialog.this, ">>>>"+"++++++retryLinearLayout onClicked"+">>>>");
				Intent intent = new Intent();
				intent.setAction("idol_video_download_tip_retry_confirm");
				Bundle bundle = new Bundle();
				bundle.putInt("position", position);
				bundle.putBoolean("retrydelete", false);
				intent.putExtras(bundle);
				IdolApplication.getContext().sendBroadcast(intent);
				MyDownloadActivityTipRetryDialog.this.dismiss();
			}
		});
		// Same broadcast and position as retry, but with retrydelete true, so the receiver can
		// tell the two choices apart.
		retrydeleteLinearLayout.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(MyDownloadActivityTipRetryDialog.this, ">>>>"+"++++++retrydeleteLinearLayout onClicked"+">>>>");
				Logger.LOG(MyDownloadActivityTipRetryDialog.this, ">>>>"+"++++++retrydeleteLinearLayout onClicked position ==" + position);

				Intent intent = new Intent();
				intent.setAction("idol_video_download_tip_retry_confirm");
				Bundle bundle = new Bundle();
				bundle.putInt("position", position);
				bundle.putBoolean("retrydelete", true);
				intent.putExtras(bundle);
				IdolApplication.getContext().sendBroadcast(intent);
				MyDownloadActivityTipRetryDialog.this.dismiss();
			}
		});
	}

	/**
	 * Holds the context and activity until create, which passes both to the three-argument
	 * constructor.
	 */
	public static class Builder {
		private MyDownloadActivity myDownloadActivity;
		private Context context;

		public Builder(Context context, MyDownloadActivity myDownloadActivity) {
			this.context = context;
			this.myDownloadActivity = myDownloadActivity;
		}

		public MyDownloadActivityTipRetryDialog create() {
			// The dialog style sets the theme. Position is not set here, so the caller must call
			// setPosition on the returned dialog.
			MyDownloadActivityTipRetryDialog dialog=new MyDownloadActivityTipRetryDialog(context,myDownloadActivity,R.style.dialog);
			return dialog;
		}
	}
	
}
