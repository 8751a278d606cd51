/*
 * Shows a confirm-or-close dialog for deleting one item, whose id is held in contentId. onCreate
 * inflates the layout and wires two buttons. Close only dismisses the dialog. Confirm checks the
 * stored login state, then either broadcasts a delete request carrying the id under "messageid" or
 * sends the user to the login screen. Both buttons end in dismiss, which also hides the
 * transparent background on the owning MainFoundWeibo.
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
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundWeiboMoreDeleteDialog extends AlertDialog {
	
	private final static String TAG = "MainFoundWeiboMoreDeleteDialog";
	private MainFoundWeibo mainFoundWeibo;
	private Context context;
	private String contentId;
	
	
	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public MainFoundWeiboMoreDeleteDialog(Context context) {
		super(context);

	}

	public MainFoundWeiboMoreDeleteDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);

	}

	/**
	 * Only this constructor sets context and mainFoundWeibo, which dismiss and the confirm handler
	 * both read. Builder.create uses it.
	 */
	public MainFoundWeiboMoreDeleteDialog(Context context, MainFoundWeibo mainFoundWeibo, int theme) {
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

		this.setContentView(R.layout.idol_button_more_delete_dialog);

		LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
		LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);

		closeLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(MainFoundWeiboMoreDeleteDialog.this, ">>>>closeLinearLayout onClicked>>>>");
				dismiss();
			}
		});

		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(MainFoundWeiboMoreDeleteDialog.this, ">>>>confirmLinearLayout onClicked>>>>");
				// A stored login state of 1 counts as logged in, and any other value takes the
				// login branch.
				boolean login = UserParamSharedPreference.getInstance().getUserLoginState(context) == 1;
				if(login){
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					//发送
					Intent intent = new Intent();
					intent.setAction("main_fragment_found_weibo_online_delete_comment");
					Bundle mBundle = new Bundle();
					// contentId is read at click time, so the id sent is whatever setContentId
					// last stored. If it was never set, the extra is null.
					mBundle.putString("messageid", contentId);
					intent.putExtras(mBundle);
					context.sendBroadcast(intent);
					
				}else{
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}
				
				// Runs after either branch, so the dialog closes whether the broadcast was sent or
				// the login screen was opened.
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

		public MainFoundWeiboMoreDeleteDialog create() {
			// Builds the dialog with the app's dialog style and with the owner whose background
			// dismiss hides.
			return new MainFoundWeiboMoreDeleteDialog(context, mainFoundWeibo, R.style.dialog);
		}
	}
	
}
