/*
 * Shows a cancellable approve dialog over the audit fragment. Confirm sends a broadcast carrying
 * the item id and status that the caller set on the dialog, and close just dismisses. Every
 * dismiss also tells the fragment to hide its transparent background. Builder is the path that
 * supplies both the context and the fragment, and both are needed: the context for the confirm
 * click and the fragment for dismiss.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

public class MainPlanStarEditNewsListAuditFragmentAuditApproveDialog extends AlertDialog {
	
	private final static String TAG = "MainPlanStarEditNewsListAuditFragmentAuditApproveDialog";
	private Context context;
	
	/**
	 * Set only by the three-argument constructor; dismiss calls into it, so dialogs built with the
	 * other two constructors have no fragment to call.
	 */
	private MainPlanStarEditNewsListAuditFragment mainPlanStarEditNewsListAuditFragment;
	
	/**
	 * Caller must call set_id and setStatus before the user can confirm, since both values are
	 * copied into the broadcast at click time.
	 */
	private String _id;
	private int status;
	
	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public MainPlanStarEditNewsListAuditFragmentAuditApproveDialog(Context context) {
		super(context);
	}

	public MainPlanStarEditNewsListAuditFragmentAuditApproveDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	/**
	 * Used by Builder; it is the only constructor that stores the context and the fragment.
	 */
	public MainPlanStarEditNewsListAuditFragmentAuditApproveDialog(Context context, MainPlanStarEditNewsListAuditFragment mainPlanStarEditNewsListAuditFragment, int theme) {
		super(context, theme);
		this.context = context;
		this.mainPlanStarEditNewsListAuditFragment = mainPlanStarEditNewsListAuditFragment;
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
		Logger.LOG(this, "=====show===="); 
		super.show();
	}
	
	/**
	 * Hides the fragment's dimming background first, so the fragment is restored however the
	 * dialog closes.
	 */
	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss===="); 
		mainPlanStarEditNewsListAuditFragment.setTransparentBgVisibility(View.INVISIBLE);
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
		// Back or a tap outside cancels the dialog, and Dialog.cancel ends in dismiss, so those
		// paths also run the overridden dismiss.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		setContentView(R.layout.main_fragment_tab_plan_edit_news_list_fragment_audit_dialog_approve);
		LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
		LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
		
		closeLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(MainPlanStarEditNewsListAuditFragmentAuditApproveDialog.this, ">>>>>>++++++closeLinearLayout onClicked>>>>");
				MainPlanStarEditNewsListAuditFragmentAuditApproveDialog.this.dismiss();
			}
		});
		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(MainPlanStarEditNewsListAuditFragmentAuditApproveDialog.this, ">>>>>>++++++confirmLinearLayout onClicked>>>>");
				// The broadcast goes out only when the network check passes; otherwise a toast is
				// shown and the dialog stays open so the user can retry.
				if(IdolUtil.checkNet(context))
				{
					Intent aIntent = new Intent();
					aIntent.setAction("main_edit_news_audit_approve_confirm");
					Bundle aBundle = new Bundle();
					aBundle.putString("_id", _id);
					aBundle.putInt("status", status);
					// A fixed origin code sent with every approve broadcast from this dialog,
					// alongside the caller-set id and status.
					aBundle.putInt("from", 14001);
					aIntent.putExtras(aBundle);
					context.sendBroadcast(aIntent);
					MainPlanStarEditNewsListAuditFragmentAuditApproveDialog.this.dismiss();
				}else{
					UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
	}
	
	public static class Builder {
		
		private Context context;
		private MainPlanStarEditNewsListAuditFragment mainPlanStarEditNewsListAuditFragment;
		
		public Builder(Context context,MainPlanStarEditNewsListAuditFragment mainPlanStarEditNewsListAuditFragment) {
			this.context = context;
			this.mainPlanStarEditNewsListAuditFragment = mainPlanStarEditNewsListAuditFragment;
		}
		
		
		/**
		 * Always applies the R.style.dialog theme; the caller still has to set _id and status on
		 * the returned dialog before showing it.
		 */
		public MainPlanStarEditNewsListAuditFragmentAuditApproveDialog create() {
			final MainPlanStarEditNewsListAuditFragmentAuditApproveDialog dialog = new MainPlanStarEditNewsListAuditFragmentAuditApproveDialog(context, mainPlanStarEditNewsListAuditFragment, R.style.dialog);
			return dialog;
		}
	
	}

}
