/*
 * Shows an in-progress dialog, with a text and a progress bar, while a report is being sent for a
 * MainFoundReport owner. It can be cancelled by back or an outside touch, and every close goes
 * through dismiss, which hides the owner's transparent background first. The Builder creates it
 * with the dialog theme through the constructor that stores the owner.
 */
package com.ixrivex.android.activity.main.report;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundReportIngDialog extends AlertDialog {

	/**
	 * Only the themed constructor sets this field, and dismiss calls setTransparentBgVisibility on
	 * it.
	 */
	private MainFoundReport context;

	public void setCancelable(boolean flag){
		super.setCancelable(flag);
	}
	
	public void setCanceledOnTouchOutside(boolean flag){
		super.setCanceledOnTouchOutside(flag);
	}
	
	public MainFoundReportIngDialog(Context context) {
		super(context);
	}

	public MainFoundReportIngDialog(MainFoundReport context, int theme){
		super(context, theme);
		this.context = context;
	}
	
	public MainFoundReportIngDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public void show(){
		Logger.LOG(this, "=====show====");
		super.show();
	}
	
	/**
	 * Dialog.cancel also ends here, so a back press or outside touch hides the background as well.
	 */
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
		
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.main_fragment_tab_found_report_dialog_ing);
		
		TextView sendIngTextView = (TextView)findViewById(R.id.tv_send_ing);
		ProgressBar progressBar = (ProgressBar)findViewById(R.id.progressbar);
		// Both click listeners only log. The dialog never closes itself, so the caller or a cancel
		// must end it.
		sendIngTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Logger.LOG(MainFoundReportIngDialog.this, ">>>>sendIngTextView onClicked>>>>");
				
			}	
		});
		progressBar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Logger.LOG(MainFoundReportIngDialog.this, ">>>>progressBar onClicked>>>>");
				
			}	
		});
		
	}

	
	/**
	 * Keeps the owner so that create can pass it to the themed constructor that stores it for
	 * dismiss.
	 */
	public static class Builder {
		private MainFoundReport context;

		public Builder(MainFoundReport context) {
			this.context = context;
		}

		public MainFoundReportIngDialog create() {
			return new MainFoundReportIngDialog(context, R.style.dialog);
		}
	}
}
