/*
 * Confirmation dialog tied to a MainPlanStarNews owner. The caller builds it through Builder, sets
 * an _id and a status, then shows it. On confirm it checks connectivity first. With a network it
 * broadcasts an intent carrying those values and closes; without one it shows a toast and stays
 * open. Every close that goes through dismiss() also hides the owner's transparent background.
 */
package com.ixrivex.android.activity.main.news;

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

public class MainPlanStarNewsAuditApproveDialog extends AlertDialog {
	private static final String TAG = "MainPlanStarNewsAuditApproveDialog";

	private Context context;
	/**
	 * Only the three-argument constructor sets this field, and dismiss() dereferences it. So the
	 * other two constructors leave a dialog whose dismiss() needs this field to be set first.
	 */
	private MainPlanStarNews mainPlanStarNews;
	/**
	 * Read only when the confirm button is pressed. _id and status must be set through their
	 * setters before the user confirms, since nothing else in this class assigns them.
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


	public MainPlanStarNewsAuditApproveDialog(Context context) {
		super(context);
	}

	public MainPlanStarNewsAuditApproveDialog(Context context,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * The constructor Builder uses. It keeps the context, which is needed for resource lookups,
	 * the network check and sending the broadcast, and it keeps the owner whose background
	 * dismiss() resets.
	 */
	public MainPlanStarNewsAuditApproveDialog(Context context,MainPlanStarNews mainPlanStarNews, int theme) {
		super(context, theme);
		this.context = context;
		this.mainPlanStarNews = mainPlanStarNews;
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
		
		// Runs on every close path that calls dismiss(), whether close, confirm or a cancel. This
		// keeps the owner's backdrop from staying visible once the dialog is gone.
		this.mainPlanStarNews.setTransparentBgVisibility(View.INVISIBLE);
		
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
		// Back press and outside taps are allowed here. Because a cancel ends in dismiss(), these
		// gestures also reset the owner's background.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.main_fragment_tab_plan_edit_news_list_fragment_audit_dialog_approve);

		LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
		LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);

		closeLinearLayout
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						Logger.LOG(MainPlanStarNewsAuditApproveDialog.this, ">>>>>>++++++closeLinearLayout onClicked>>>>");
						MainPlanStarNewsAuditApproveDialog.this.dismiss();
					}
				});
		
		confirmLinearLayout
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						Logger.LOG(MainPlanStarNewsAuditApproveDialog.this, ">>>>>>++++++confirmLinearLayout onClicked>>>>");
						
						// Without a network, nothing is broadcast and the dialog stays open, so
						// the user can retry after reconnecting.
						boolean isNetWorkOK = IdolUtil.checkNet(context);
						if(isNetWorkOK) {
							
							/**
							 * 广播机制：广播意图
							 */
							Intent intent = new Intent();
							// Receivers match on this action string. The bundle carries the stored
							// _id, the stored status and a fixed from value of 14008.
							intent.setAction("main_edit_news_audit_approve_confirm_news_main");
							Bundle bundle = new Bundle();
							bundle.putString("_id", _id);
							bundle.putInt("status", status);
							bundle.putInt("from", 14008);
							intent.putExtras(bundle);
							context.sendBroadcast(intent);
							
							// Closes only after the broadcast has gone out, so the owner's
							// background is reset once the request has been handed off.
							MainPlanStarNewsAuditApproveDialog.this.dismiss();
							
						}else {
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
						
					}
				});

	}

	/**
	 * 内部类：Builder
	 */
	public static class Builder {
		private Context context;
		private MainPlanStarNews mainPlanStarNews;

		public Builder(Context context,MainPlanStarNews mainPlanStarNews) {
			this.context = context;
			this.mainPlanStarNews = mainPlanStarNews;
		}

		public MainPlanStarNewsAuditApproveDialog create() {
			// Always uses the R.style.dialog theme and the owner-aware constructor, so every
			// dialog made here has the owner reference that dismiss() needs.
			return new MainPlanStarNewsAuditApproveDialog(this.context,this.mainPlanStarNews,R.style.dialog);
		}
	}
}
