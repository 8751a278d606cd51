/*
 * Shows a cancelable menu with a single report option for one item. The item is identified by
 * contentId and starid, which the caller sets before the user taps. Tapping report checks the
 * stored login state. A logged-in user gets MainFoundReport, started with the star id, a fixed
 * type and the content id, and anyone else is sent to login. The click ends in dismiss, which also
 * hides the transparent background on the owning MainFoundWeibo.
 */
package com.ixrivex.android.activity.main.weiboonline;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.report.MainFoundReport;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundWeiboMoreReportDialog extends AlertDialog {
	
	private final static String TAG = "MainFoundWeiboMoreReportDialog";
	private MainFoundWeibo mainFoundWeibo;
	private Context context;
	private String contentId;
	private int starid;
	
	public int getStarid() {
		return starid;
	}

	public void setStarid(int starid) {
		this.starid = starid;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public MainFoundWeiboMoreReportDialog(Context context) {
		super(context);

	}

	public MainFoundWeiboMoreReportDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);

	}

	/**
	 * Only this constructor sets context and mainFoundWeibo, which dismiss and the report handler
	 * read. Builder.create uses it.
	 */
	public MainFoundWeiboMoreReportDialog(Context context, MainFoundWeibo mainFoundWeibo, int theme) {
		super(context, theme);
		this.context = context;
		this.mainFoundWeibo = mainFoundWeibo;
		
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
	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		// Hides the owner's transparent background before closing, so the backdrop clears once the
		// report option has been handled.
		mainFoundWeibo.setTransparentBgVisibility(View.INVISIBLE);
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

		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);

		this.setContentView(R.layout.idol_button_more_report_dialog);

		LinearLayout reportPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_report);

		reportPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(MainFoundWeiboMoreReportDialog.this, ">>>>reportPhotoLinearLayout onClicked>>>>");
				// A stored login state of 1 counts as logged in, and any other value takes the
				// login branch.
				boolean login = UserParamSharedPreference.getInstance().getUserLoginState(context) == 1;
				if(login){
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					Intent intent = new Intent();
					intent.setClass(context, MainFoundReport.class);
					// Lets startActivity work even when context is not an Activity, since
					// launching from a non-Activity context needs a new task.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					Bundle bundle = new Bundle();
					// starid is sent as a string: 12 becomes "12", and an unset starid becomes
					// "0". contentid is whatever setContentId last stored.
					bundle.putString("starid", ""+starid);
					bundle.putString("type", "8");
					bundle.putString("contentid", contentId);
					
					intent.putExtras(bundle);
					context.startActivity(intent);
					
				}else{
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();

				}
				// Runs after either branch, so the menu closes whether the report screen or the
				// login screen was opened.
				dismiss();
			}
		});

	}
	
	public static class Builder {
		private Context context;
		private MainFoundWeibo mainFoundWeibo;

		public Builder(Context context,MainFoundWeibo mainFoundWeibo) {
			this.context = context;
			this.mainFoundWeibo = mainFoundWeibo;
		}

		public MainFoundWeiboMoreReportDialog create() {
			return new MainFoundWeiboMoreReportDialog(context, mainFoundWeibo, R.style.dialog);
		}
	}
	
}
