/*
 * Presents a two-choice gender picker over ModifyProfileActivityNew. When shown, it reads the
 * stored gender from UserParamSharedPreference and marks the matching row. Tapping a row writes
 * the male or female resource string back to that preference, broadcasts the
 * modify_profile_update_personal_data action and dismisses the dialog. Dismissing also hides the
 * activity's transparent background through the owning activity. Builder uses the theme
 * constructor, which is the only one here that sets both the activity and the context that show
 * and dismiss read.
 */
package com.ixrivex.android.activity.main.profile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

public class ModifyProfileActivityNewGenderDialog extends AlertDialog {
	private static final String TAG = "ModifyProfileActivityNewGenderDialog";
	/**
	 * Owning screen that dismiss calls back into. Only the theme constructor sets it.
	 */
	private ModifyProfileActivityNew modifyProfileActivityNew;
	/**
	 * Used to read resources and preferences and to send broadcasts. Only the theme constructor
	 * sets it.
	 */
	private Context	context;

	private RelativeLayout maleRelativeLayout;
	private TextView maleTextView;
	private ImageView maleOnImageView;

	private RelativeLayout femaleRelativeLayout;
	private TextView femaleTextView;
	private ImageView femaleOnImageView;

	private TextView confirmTextView;
	private View lineEditNickNameView;

	public ModifyProfileActivityNewGenderDialog(Context context) {
		super(context);
	}

	public ModifyProfileActivityNewGenderDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public ModifyProfileActivityNewGenderDialog(ModifyProfileActivityNew modifyProfileActivityNew, Context context,int theme) {
		super(context, theme);
		this.modifyProfileActivityNew = modifyProfileActivityNew;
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

	/**
	 * Shows the dialog and marks the currently stored gender.
	 */
	@Override
	public void show() {
		Logger.LOG(this, "=====show====");
		// super.show() must run first: on the first show the dialog's onCreate runs inside it, and
		// that is where the check-mark image views are looked up. Before that call they are still
		// null.
		super.show();
		String userGender = UserParamSharedPreference.getInstance().getUserGender(context);
		// The stored value is compared case-insensitively with the same resource strings the click
		// handlers save, so a value this dialog wrote lands in one of the first two branches. Null
		// or any other text hides both marks.
		if ((null != userGender) && userGender.equalsIgnoreCase(context.getResources().getString(R.string.idol_modify_profile_user_gender_male))) {
			Logger.LOG(this, "====" + context.getResources().getString(R.string.idol_modify_profile_user_gender_male));
			maleOnImageView.setVisibility(View.VISIBLE);
			femaleOnImageView.setVisibility(View.INVISIBLE);
		} else if ((null != userGender) && userGender.equalsIgnoreCase(context.getResources().getString(R.string.idol_modify_profile_user_gender_female))) {
			Logger.LOG(this, "====" + context.getResources().getString(R.string.idol_modify_profile_user_gender_female));
			maleOnImageView.setVisibility(View.INVISIBLE);
			femaleOnImageView.setVisibility(View.VISIBLE);
		} else {
			Logger.LOG(this, ">>>>>>++++++userGender != null>>>>>>");
			maleOnImageView.setVisibility(View.INVISIBLE);
			femaleOnImageView.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		// Clears the activity's background before closing. Dialog.cancel also ends in dismiss, so
		// back-press and outside-touch closes clear it too.
		modifyProfileActivityNew.setTransparentBgVisibility(View.INVISIBLE);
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
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Both back-press and touches outside the dialog close it, and both routes reach the
		// dismiss override.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.main_activity_modify_profile_new_dialog_gender);

		maleRelativeLayout = (RelativeLayout)findViewById(R.id.rl_male);
		maleTextView = (TextView)findViewById(R.id.tv_male);
		maleOnImageView = (ImageView)findViewById(R.id.imgv_male_on);

		femaleRelativeLayout = (RelativeLayout)findViewById(R.id.rl_female);
		femaleTextView = (TextView)findViewById(R.id.tv_female);
		femaleOnImageView = (ImageView)findViewById(R.id.imgv_female_on);

		maleRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++maleRelativeLayout onClick>>>>>>");
				// Stores the exact resource string that show compares against, so reopening the
				// dialog marks this row.
				UserParamSharedPreference.getInstance().setUserGender(context, context.getResources().getString(R.string.idol_modify_profile_user_gender_male));
				Intent intent = new Intent();
				intent.setAction("modify_profile_update_personal_data");
				// An implicit broadcast with no extras; receivers must re-read the preference to
				// learn the new gender.
				context.sendBroadcast(intent);

				// Closed only after the preference is written and the broadcast sent.
				dismiss();
			}
		});

		femaleRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++femaleRelativeLayout onClick>>>>>>");
				UserParamSharedPreference.getInstance().setUserGender(context, context.getResources().getString(R.string.idol_modify_profile_user_gender_female));
				Intent intent = new Intent();
				intent.setAction("modify_profile_update_personal_data");
				context.sendBroadcast(intent);

				dismiss();
			}
		});
	}

	public static class Builder
	{
		private Context context;

		private ModifyProfileActivityNew modifyProfileActivityNew;

		public Builder (ModifyProfileActivityNew modifyProfileActivityNew, Context context)
		{
			this.modifyProfileActivityNew = modifyProfileActivityNew;
			this.context = context;
		}

		public ModifyProfileActivityNewGenderDialog create()
		{
			// The dialog is created with the R.style.dialog theme. Inflation and view lookup wait
			// until onCreate, on first show.
			ModifyProfileActivityNewGenderDialog modifyProfileActivityNewGenderDialog = new ModifyProfileActivityNewGenderDialog(modifyProfileActivityNew, context, R.style.dialog);
			return modifyProfileActivityNewGenderDialog;
		}
	}
}
