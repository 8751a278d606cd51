/*
 * A cancelable AlertDialog tied to MainFragmentMainQuanziNewAllType, built through its Builder
 * with the dialog style. onCreate sets the content view, allows cancelling by back press or
 * outside touch, and makes both its close and confirm areas dismiss it. Every dismiss first tells
 * the fragment to make its transparent background invisible, so the fragment reference must be
 * set; cancelling also broadcasts "personal_set_dealing_follow_state" without extras. The userid
 * and followType values are only stored for callers through their accessors.
 */
package com.ixrivex.android.activity.maintab.fragment.social.quanzi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainFragmentMainQuanziNewAllTypeUnFollowDialog extends AlertDialog {
	private static final String TAG = "MainPersonalUserFollowRelationshipDialog";
	private Context context;
	private MainFragmentMainQuanziNewAllType mainFragmentMainQuanziNewAllType;
	/**
	 * Stored only through the setters below; nothing inside the dialog reads it.
	 */
	private String userid;
	private int followType;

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

	public MainFragmentMainQuanziNewAllTypeUnFollowDialog(Context context) {
		super(context);
	}

	public MainFragmentMainQuanziNewAllTypeUnFollowDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * The only constructor that stores the context and fragment, which onCancel and dismiss rely
	 * on; the Builder uses it.
	 */
	public MainFragmentMainQuanziNewAllTypeUnFollowDialog(Context context,
                                                          MainFragmentMainQuanziNewAllType mainFragmentMainQuanziNewAllType,
                                                          int defStyle) {
		super(context, defStyle);
		this.context = context;
		this.mainFragmentMainQuanziNewAllType = mainFragmentMainQuanziNewAllType;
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

		// Runs on every close path, since a dialog cancelled by back press or outside touch is
		// dismissed after its cancel listener runs.
		mainFragmentMainQuanziNewAllType.setTransparentBgVisibility(View.INVISIBLE);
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

		setCancelable(true);
		setCanceledOnTouchOutside(true);

		// Fires only on a real cancel, before dismiss, so the close and confirm buttons, which
		// call dismiss directly, send no broadcast.
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
				Logger.LOG(TAG, ">>>>>>setOnCancelListener>>>>>>>");

				Intent intent = new Intent();
				intent.setAction("personal_set_dealing_follow_state");
				context.sendBroadcast(intent);

			}
		});
		// The content view must be set before the findViewById calls below, which would otherwise
		// find nothing.
		setContentView(R.layout.main_fragment_tab_personal_dialog_user_follow_relationship);
		LinearLayout closeLinearLayout = (LinearLayout) this.findViewById(R.id.ll_close);
		LinearLayout confirmLinearLayout = (LinearLayout) this.findViewById(R.id.ll_confirm);

		closeLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(MainFragmentMainQuanziNewAllTypeUnFollowDialog.this, ">>>>closeLinearLayout onClicked>>>>");
				dismiss();

			}
		});
		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(MainFragmentMainQuanziNewAllTypeUnFollowDialog.this, ">>>>confirmLinearLayout onClicked>>>>");

				// Confirm does the same as close here: it only dismisses.
				dismiss();

			}
		});

	}

	/**
	 * Keeps the context and fragment so create can pass them on; each create call returns a new
	 * dialog.
	 */
	public static class Builder {
		private Context context;
		private MainFragmentMainQuanziNewAllType mainFragmentMainQuanziNewAllType;

		public Builder(Context context, MainFragmentMainQuanziNewAllType mainFragmentMainQuanziNewAllType) {
			this.context = context;
			this.mainFragmentMainQuanziNewAllType = mainFragmentMainQuanziNewAllType;
		}

		public MainFragmentMainQuanziNewAllTypeUnFollowDialog create() {
			return new MainFragmentMainQuanziNewAllTypeUnFollowDialog(context,mainFragmentMainQuanziNewAllType, R.style.dialog);
		}

	}

}
