/*
 * Shows the report-finished dialog for a MainFoundReport owner. When confirmed, it closes and
 * sends a broadcast with action main_found_report_activity_finish through the owner. onCreate
 * makes it non-cancelable, and dismiss hides the owner's transparent background before closing.
 * The Builder creates it with the dialog theme through the constructor that stores the owner.
 */
package com.ixrivex.android.activity.main.report;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundReportFinishDialog extends AlertDialog {

	/**
	 * Only the themed constructor sets this field. Both dismiss and the confirm broadcast use it,
	 * so instances should come from that constructor or the Builder.
	 */
	private MainFoundReport context;

	public void setCancelable(boolean flag){
		super.setCancelable(flag);
	}
	
	public void setCanceledOnTouchOutside(boolean flag){
		super.setCanceledOnTouchOutside(flag);
	}
	
	public MainFoundReportFinishDialog(Context context) {
		super(context);
	}

	public MainFoundReportFinishDialog(MainFoundReport context, int theme){
		super(context, theme);
		this.context = context;
	}
	
	public MainFoundReportFinishDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public void show(){
		Logger.LOG(this, "=====show====");
		super.show();
	}
	
	public void dismiss(){
		Logger.LOG(this, "=====dismiss====");
		context.setTransparentBgVisibility(View.INVISIBLE);
		super.dismiss();
	}
	
	protected void onStart(){
		Logger.LOG(this, "=====onStart====");
		super.onStart();
	}
	
	protected void onStop(){
		Logger.LOG(this, "=====onStop====");
		super.onStop();
	}
	
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		// Back and outside touches are ignored, which leaves confirm as the user's only way to
		// close the dialog.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.main_fragment_tab_found_report_dialog_finish);
		
		LinearLayout closeLinearLayout = (LinearLayout)findViewById(R.id.ll_close);
		LinearLayout confirmLinearLayout = (LinearLayout)findViewById(R.id.ll_confirm);
		closeLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The close area only logs and does not close the dialog.
				Logger.LOG(MainFoundReportFinishDialog.this, ">>>>closeLinearLayout onClicked>>>>");
				
			}
		});
		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Logger.LOG(MainFoundReportFinishDialog.this, ">>>>confirmLinearLayout onClicked>>>>");
				// dismiss runs first and hides the background; only then is the broadcast sent.
				// The action string must match the one the receiving side registers for.
				MainFoundReportFinishDialog.this.dismiss();
				Intent mIntent = new Intent();
				mIntent.setAction("main_found_report_activity_finish");  
				context.sendBroadcast(mIntent);
			}	
		});
	}

	
	/**
	 * Keeps the owner so that create can pass it to the themed constructor, which stores it for
	 * dismiss and the broadcast.
	 */
	public static class Builder {
		private MainFoundReport context;

		public Builder(MainFoundReport context) {
			this.context = context;
		}

		public MainFoundReportFinishDialog create() {
			return new MainFoundReportFinishDialog (context, R.style.dialog);
		}
	}
}
