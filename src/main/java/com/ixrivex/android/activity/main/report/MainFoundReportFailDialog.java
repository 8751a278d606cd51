/*
 * Shows a report-failure dialog tied to a MainFoundReport owner. Whenever it closes, dismiss first
 * sets the owner's transparent background to INVISIBLE and then closes the dialog. The Builder
 * creates it with the dialog theme through the constructor that stores the owner.
 */
package com.ixrivex.android.activity.main.report;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundReportFailDialog extends AlertDialog {

	/**
	 * Only the themed constructor sets this field. dismiss calls setTransparentBgVisibility on it,
	 * so dismiss needs an instance built through that constructor or the Builder.
	 */
	private MainFoundReport context;

	public void setCancelable(boolean flag){
		super.setCancelable(flag);
	}
	
	public void setCanceledOnTouchOutside(boolean flag){
		super.setCanceledOnTouchOutside(flag);
	}
	
	public MainFoundReportFailDialog(Context context) {
		super(context);
	}

	public MainFoundReportFailDialog(MainFoundReport context, int theme){
		super(context, theme);
		this.context = context;
	}
	
	public MainFoundReportFailDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public void show(){
		Logger.LOG(this, "=====show====");
		super.show();
	}
	
	/**
	 * Back presses and outside touches cancel the dialog, and Dialog.cancel ends in dismiss, so
	 * the background is hidden on every close path.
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
		setContentView(R.layout.main_fragment_tab_found_report_dialog_fail);
		
		LinearLayout closeLinearLayout = (LinearLayout)findViewById(R.id.ll_close);
		LinearLayout confirmLinearLayout = (LinearLayout)findViewById(R.id.ll_confirm);
		// The close area only logs; the dialog closes through confirm, back or an outside touch.
		closeLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Logger.LOG(MainFoundReportFailDialog.this, ">>>>closeLinearLayout onClicked>>>>");
				
			}
		});
		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Logger.LOG(MainFoundReportFailDialog.this, ">>>>confirmLinearLayout onClicked>>>>");
				MainFoundReportFailDialog.this.dismiss();
			}	
		});
		
	}

	
	/**
	 * Keeps the MainFoundReport owner so that create can pass it to the constructor that stores
	 * it.
	 */
	public static class Builder {
		private MainFoundReport context;

		public Builder(MainFoundReport context) {
			this.context = context;
		}

		public MainFoundReportFailDialog create() {
			return new MainFoundReportFailDialog (context, R.style.dialog);
		}
	}
}
