/*
 * Asks the user to confirm a relationship change. Closing only dismisses the dialog. Confirming
 * sends a broadcast with the action "personal_fragment_main_unfollow_user_confirm" and then
 * dismisses it. The dialog sets its own content view in onCreate and can be cancelled by back
 * press or by touching outside.
 */
package com.ixrivex.android.activity.main.pageuser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainFragmentMainPersonalRelationshipDialog extends AlertDialog {
	private Context context;
	/**
	 * userid and followType are only stored and returned here; the confirm broadcast carries
	 * neither.
	 */
	private  String userid;
	private  int followType;
	private final static String TAG = "MainFragmentMainPersonalRelationshipDialog";
	
	public int getFollowType() {
		return followType;
	}

	public void setFollowType(int followType) {
		this.followType = followType;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public MainFragmentMainPersonalRelationshipDialog(Context context) {
		super(context);
	}

	public MainFragmentMainPersonalRelationshipDialog(Context context,
			boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Only this constructor stores the context that the confirm click uses to send its broadcast.
	 */
	public MainFragmentMainPersonalRelationshipDialog(Context context,
			int defStyle) {
		super(context, defStyle);
		this.context=context;
	}

	public static class Builder {
		private Context context;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * Builds the dialog with the dialog style through the constructor that keeps the context.
		 */
		public MainFragmentMainPersonalRelationshipDialog create() {
			MainFragmentMainPersonalRelationshipDialog customDialog = new MainFragmentMainPersonalRelationshipDialog(context, R.style.dialog);
			return customDialog;
		}
	}

	@Override
	public void setCancelable(boolean cancelable) {
		super.setCancelable(cancelable);
	}

	@Override
	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);
	}

	@Override
	public void show() {
		Logger.LOG(TAG, "=====show====");
		super.show();
	}

	@Override
	public void dismiss() {
		Logger.LOG(TAG, "=====dismiss====");
		super.dismiss();
	}

	@Override
	protected void onStart() {
		Logger.LOG(TAG, "=====onStart====");
		super.onStart();
		
	}

	@Override
	protected void onStop() {
		Logger.LOG(TAG, "=====onStop====");
		super.onStop();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both cancel paths are turned on, and the cancel listener set next does nothing.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setOnCancelListener(new OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				
			}
		});

		// The content view has to be set before findViewById, which looks up the close and confirm
		// layouts in it.
		setContentView(R.layout.main_fragment_tab_main_personal_dialog_user_relationship);
		
		LinearLayout canelLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
		LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
		
		
	
		canelLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {	
				dismiss();	
			}
		});
		
		// The broadcast intent has only an action and no extras; the dialog dismisses itself after
		// sending it.
		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {	
				Logger.LOG(TAG, ">>>>confirmLinearLayout onClicked>>>>");
				Intent intent = new Intent();
				intent.setAction("personal_fragment_main_unfollow_user_confirm");
				context.sendBroadcast(intent);
				dismiss();
			}
		});

	}

	
	
}
