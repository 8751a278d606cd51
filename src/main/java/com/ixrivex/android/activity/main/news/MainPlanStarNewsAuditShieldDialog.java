/*
 * Dialog with a text field in which the user enters a note for the item identified by _id and
 * status. The caller builds it through Builder, sets those values, then shows it; each show clears
 * the field. On confirm, if the network check passes, it broadcasts the id, status and typed text
 * and closes. Otherwise it shows a toast and keeps the text so the user can retry. Every close
 * through dismiss() hides the owner's transparent background.
 */
package com.ixrivex.android.activity.main.news;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

public class MainPlanStarNewsAuditShieldDialog extends AlertDialog {
	private static final String TAG = "MainPlanStarNewsAuditShieldDialog";


	/**
	 * Assigned in onCreate, so it is null until the first show runs onCreate. That is why show()
	 * checks it for null.
	 */
	private EditText auditshieldEditText;

	private Context context;
	/**
	 * The owner is set only by the three-argument constructor and is dereferenced in dismiss().
	 * _id and status must be set through the setters before confirm, which reads them.
	 */
	private MainPlanStarNews mainPlanStarNews;private String _id;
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


	public MainPlanStarNewsAuditShieldDialog(Context context) {
		super(context);
	}

	public MainPlanStarNewsAuditShieldDialog(Context context,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public MainPlanStarNewsAuditShieldDialog(Context context,MainPlanStarNews mainPlanStarNews, int theme) {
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

		// After super.show() the field exists. Clearing it here means text typed before an earlier
		// close does not carry over into the next show.
		super.show();
		if(auditshieldEditText != null) {
			auditshieldEditText.setText("");
		}
	}
	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		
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
		// Back press and outside taps are allowed, and because a cancel ends in dismiss(), they
		// also reset the owner's background.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.main_fragment_tab_plan_edit_news_list_fragment_audit_dialog_shield);

		/**
		 * 属性部分：实体绑定
		 */
		auditshieldEditText = (EditText) findViewById(R.id.edt_audit_shield);

		
		LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
		LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);

		closeLinearLayout
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						Logger.LOG(MainPlanStarNewsAuditShieldDialog.this, ">>>>>>++++++closeLinearLayout onClicked>>>>");
						MainPlanStarNewsAuditShieldDialog.this.dismiss();
					}
				});
		
		confirmLinearLayout
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						Logger.LOG(MainPlanStarNewsAuditShieldDialog.this, ">>>>>>++++++confirmLinearLayout onClicked>>>>");
						// Without a network the dialog stays open and the typed text is kept, so
						// the user does not have to retype it.
						boolean isNetWorkOK = IdolUtil.checkNet(context);
						if(isNetWorkOK) {
							
							/**
							 * 广播机制：广播意图
							 */
							Intent intent = new Intent();
							// The receiver matches on this action. Besides _id and status, the
							// bundle carries returnText and a fixed from value of 14008.
							intent.setAction("main_edit_news_audit_shield_confirm_news_main");
							Bundle bundle = new Bundle();
							bundle.putString("_id", _id);
							bundle.putInt("status", status);
							// The text is sent exactly as typed, without trimming or a length
							// check. An empty field sends an empty string.
							bundle.putString("returnText", auditshieldEditText.getText().toString());
							bundle.putInt("from", 14008);
							intent.putExtras(bundle);
							context.sendBroadcast(intent);
							
							MainPlanStarNewsAuditShieldDialog.this.dismiss();
							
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

		public MainPlanStarNewsAuditShieldDialog create() {
			// Always builds with the R.style.dialog theme and the owner, so dismiss() has the
			// owner it dereferences.
			return new MainPlanStarNewsAuditShieldDialog(this.context,this.mainPlanStarNews,R.style.dialog);
		}
	}
}
