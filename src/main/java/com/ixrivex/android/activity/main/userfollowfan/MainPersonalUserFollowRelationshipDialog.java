/*
 * Confirmation dialog for unfollowing a user from MainPersonalUserFollow, which reports the
 * outcome by broadcast on the stored context rather than by callback. Confirm sends
 * personal_unfollow_user_confirm with the followType and userid set on the dialog, while the close
 * button and a cancel send personal_set_dealing_follow_state. dismiss() hides the fragment's
 * transparent background on every close path, and Builder supplies the fragment and the theme.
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

public class MainPersonalUserFollowRelationshipDialog extends AlertDialog
{
	private static final String TAG = "MainPersonalUserFollowRelationshipDialog";
	private Context context;
	private MainPersonalUserFollow mainPersonalUserFollow;
	/**
	 * followType and userid are read when confirm is clicked, so the setters may be called at any
	 * time before that; unset values go out as 0 and null.
	 */
	private int followType;
	private String userid;
	public int getFollowType()
	{
		return followType;
	}

	public void setFollowType(int followType)
	{
		this.followType = followType;
	}
	public String getUserid()
	{
		return userid;
	}

	public void setUserid(String userid)
	{
		this.userid = userid;
	}
	public MainPersonalUserFollowRelationshipDialog(Context context)
	{
		super(context);
	}

	public MainPersonalUserFollowRelationshipDialog(Context context, boolean cancelable, OnCancelListener cancelListener)
	{
		super(context, cancelable, cancelListener);
	}

	/**
	 * This is the only constructor that stores context and the fragment, which the listeners and
	 * dismiss() need, so Builder uses it.
	 */
	public MainPersonalUserFollowRelationshipDialog(Context context, MainPersonalUserFollow mainPersonalUserFollow, int theme)
	{
		super(context, theme);
		this.context = context;
		this.mainPersonalUserFollow = mainPersonalUserFollow;
	}

	@Override
	public void setCancelable(boolean flag)
	{
		super.setCancelable(flag);
	}
	
	@Override
	public void setCanceledOnTouchOutside(boolean cancel)
	{
		super.setCanceledOnTouchOutside(cancel);
	}

	@Override
	public void show()
	{
		Logger.LOG(this, "=====show====");
		super.show();
	}

	@Override
	public void dismiss()
	{
		Logger.LOG(this, "=====dismiss====");
		mainPersonalUserFollow.setTransparentBgVisibility(View.INVISIBLE);
		super.dismiss();
	}

	@Override
	protected void onStart()
	{
		Logger.LOG(this, "=====onStart====");
		super.onStart();
	}

	@Override
	protected void onStop()
	{
		Logger.LOG(this, "=====onStop====");
		super.onStop();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		
		// Fires on back or an outside touch but not on the buttons, because dismiss() does not
		// trigger the cancel listener, so each close sends at most one state broadcast.
		setOnCancelListener(new OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				Logger.LOG(TAG, ">>>>>>setOnCancelListener>>>>>>>");
				Intent intent = new Intent();
				intent.setAction("personal_set_dealing_follow_state");
				context.sendBroadcast(intent);
			}
		});
		setContentView(R.layout.main_fragment_tab_personal_dialog_user_follow_relationship);
		LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
		LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
		closeLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG(MainPersonalUserFollowRelationshipDialog.this, ">>>>closeLinearLayout onClicked>>>>");
				// The state broadcast goes out before the dialog closes.
				Intent intent = new Intent();
				intent.setAction("personal_set_dealing_follow_state");
				context.sendBroadcast(intent);
				dismiss();
			}
		});
		confirmLinearLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Logger.LOG(MainPersonalUserFollowRelationshipDialog.this, ">>>>confirmLinearLayout onClicked>>>>");
				// Receivers of this action find followType as an int and userid as a String in the
				// extras.
				Intent intent = new Intent();
				intent.setAction("personal_unfollow_user_confirm");
				Bundle bundle = new Bundle();
				bundle.putInt("followType", followType);
				bundle.putString("userid", userid);
				intent.putExtras(bundle);
				context.sendBroadcast(intent);
				dismiss();
			}
		});

	}

	public static class Builder
	{
		private Context context;
		private MainPersonalUserFollow mainFragmentPersonalFollow;

		public Builder(Context context, MainPersonalUserFollow mainFragmentPersonalFollow)
		{
			this.context = context;
			this.mainFragmentPersonalFollow = mainFragmentPersonalFollow;
		}

		/**
		 * Each call returns a new dialog with the R.style.dialog theme.
		 */
		public MainPersonalUserFollowRelationshipDialog create()
		{
			return new MainPersonalUserFollowRelationshipDialog(context, mainFragmentPersonalFollow, R.style.dialog);
		}

	}

}
