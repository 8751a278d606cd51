/*
 * Shows a sending dialog for MainQuanziShieldActivity, with a text view and a progress bar from
 * the main_fragment_tab_found_report_dialog_ing layout. Unlike a blocking progress dialog, it can
 * be closed with the back key or a touch outside. Taps on the text view or the progress bar are
 * only logged. Builder creates it with the activity and R.style.dialog. On every dismiss, it hides
 * the activity's transparent background.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainQuanziSendShieldDialog extends AlertDialog {
	
	/**
	 * The owning shield activity. Only the themed constructor sets it, and dismiss uses it.
	 */
	private MainQuanziShieldActivity context;

	public MainQuanziSendShieldDialog(Context context) {
		super(context);
	}
	
	public MainQuanziSendShieldDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	/**
	 * Builder uses this constructor. The activity serves as both the window's Context and the
	 * stored owner.
	 */
	public MainQuanziSendShieldDialog(MainQuanziShieldActivity context, int theme) {
		super(context, theme);
		this.context=context;
	}
	
	public static class Builder {
		private MainQuanziShieldActivity context;
		
		public Builder(MainQuanziShieldActivity context) {
			this.context = context;
		}
		
		public MainQuanziSendShieldDialog create() {
			return new MainQuanziSendShieldDialog(context,R.style.dialog);
		}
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
	
	@Override
	public void dismiss() {
		Logger.LOG(this,"=====dismiss====");
		// The background is hidden before super.dismiss. Because a cancel also goes through
		// dismiss, the background is cleared whether code or the user closes the dialog.
		context.setTransparentBgVisibility(View.INVISIBLE);
		super.dismiss();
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
		// The user can close the dialog at any time, which also hides the activity's background
		// through dismiss.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.main_fragment_tab_found_report_dialog_ing);
		TextView sendIngTextView = (TextView) findViewById(R.id.tv_send_ing);
		ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressbar);
		
		
		sendIngTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Logger.LOG(MainQuanziSendShieldDialog.this, ">>>>sendIngTextView onClicked>>>>");
			}
		});
		
		progressBar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Logger.LOG(MainQuanziSendShieldDialog.this, ">>>>progressBar onClicked>>>>");
			}
		});
		
	}

}
