/*
 * Asks the user to confirm an unfollow from the fan list and reports the answer by broadcast
 * instead of a callback. The caller sets followType and userid and then calls show, and the first
 * show runs onCreate, which inflates the layout and wires both buttons. Confirm sends
 * personal_fanlist_unfollow_user_confirm with those values, while close and cancel send
 * personal_fanlist_reset_dealing_follow_state. Every exit passes through dismiss, which hides the
 * owner's transparent background.
 */
package com.ixrivex.android.activity.main.userfollowfan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainPersonalUserFanRelationshipDialog extends AlertDialog {

	private final static String TAG = "MainPersonalUserFanRelationshipDialog";
	
	/**
	 * Set only by the three-argument constructor; every broadcast is sent through it.
	 */
	private Context context;

	/**
	 * Read when confirm is clicked, so setter calls made after show but before the click still
	 * count; values never set go out as 0 and null.
	 */
	private int followType;
	private String userid;
	
	private MainPersonalUserFan mainPersonalUserFan;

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

	public MainPersonalUserFanRelationshipDialog(Context context) {
		super(context);
	}

	public MainPersonalUserFanRelationshipDialog(Context context,
			boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Builder uses this constructor, and it is the only one that stores the context and the owner
	 * screen.
	 */
	public MainPersonalUserFanRelationshipDialog(Context context, MainPersonalUserFan mainPersonalUserFan, int theme) {
		super(context, theme);
		this.context = context;
		this.mainPersonalUserFan = mainPersonalUserFan;
	}

	@Override
	public void setCancelable(boolean flag) {
		super.setCancelable(flag);
	}

	@Override
	public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
		super.setCanceledOnTouchOutside(canceledOnTouchOutside);
	}

	@Override
	public void show() {
		Logger.LOG(this, "=====show====");
		super.show();
		
	}

	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		// Runs on close, confirm and cancel alike, since Dialog.cancel ends in dismiss.
		mainPersonalUserFan.setTransparentBgVisibility(View.INVISIBLE);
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
		// Cancel fires on back press or outside touch and sends the same action as the close
		// button, so receivers get one reset either way.
		this.setOnCancelListener(new OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				Logger.LOG(TAG, ">>>>>>setOnCancelListener>>>>>>>");
				Intent intent = new Intent();
				intent.setAction("personal_fanlist_reset_dealing_follow_state");
				context.sendBroadcast(intent);
			}
		});

		setContentView(R.layout.main_fragment_tab_personal_dialog_user_follow_relationship);
		LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
		LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
		
		// Close calls dismiss, not cancel, so the cancel listener does not run and the reset
		// broadcast goes out exactly once.
		closeLinearLayout.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(MainPersonalUserFanRelationshipDialog.this, ">>>>closeLinearLayout onClicked>>>>");	
				Intent intent = new Intent();
				intent.setAction("personal_fanlist_reset_dealing_follow_state");
				context.sendBroadcast(intent);
				
				dismiss();
			}
		});
		confirmLinearLayout.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
		        Logger.LOG(MainPersonalUserFanRelationshipDialog.this, ">>>>confirmLinearLayout onClicked>>>>");
				Intent intent = new Intent();
				intent.setAction("personal_fanlist_unfollow_user_confirm");
				// The extras carry followType and userid from the setters, a null response, and
				// from fixed to from_fan; confirm sends no reset broadcast.
				Bundle bundle = new Bundle();
				bundle.putInt("followType", followType);
				bundle.putString("userid", userid);
				bundle.putParcelable("response", null);
				bundle.putString("from", "from_fan");
				intent.putExtras(bundle);
				context.sendBroadcast(intent);
	
				dismiss();   
			}
		});	

	}

	public static class Builder {
		private Context context;
		private MainPersonalUserFan mainPersonalUserFan;

		public Builder(Context context, MainPersonalUserFan mainPersonalUserFan) {
			this.context = context;
			this.mainPersonalUserFan = mainPersonalUserFan;
		}

		/**
		 * Only builds the dialog with R.style.dialog; setting followType and userid and calling
		 * show are left to the caller.
		 */
		public MainPersonalUserFanRelationshipDialog create() {
			MainPersonalUserFanRelationshipDialog personlUserFanRelationshipDialog = new MainPersonalUserFanRelationshipDialog(context, mainPersonalUserFan, R.style.dialog);
			return personlUserFanRelationshipDialog;
		}

	}
}
