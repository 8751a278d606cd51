/*
 * Non-cancelable dialog that reports an audit outcome. auditResultMode selects one of two strings
 * for the title, and the approve text is the default. The title is set in onCreate and again in
 * show(), because onCreate runs only on the first show while the mode may change between shows.
 * Confirm sends a bare broadcast and closes; close just closes. Both paths go through dismiss(),
 * which also hides the owner's transparent background.
 */
package com.ixrivex.android.activity.main.news;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainPlanStarNewsAuditResultDialog extends AlertDialog {
	private static final String TAG = "MainPlanStarNewsAuditResultDialog";
	
	/**
	 * 通过
	 */
	public static final int AUDIT_RESULT_APPROVE_DONE = 170041;//通过
	/**
	 * 蒙层
	 */
	public static final int AUDIT_RESULT_SHIELD_DONE = 170048;//蒙层

	
	private TextView auditResultTextView;
	/**
	 * Starts at the approve value, so a dialog shown without calling setAuditResultMode shows the
	 * approve text. A value matching neither constant leaves the title as the layout defines it.
	 */
	private int auditResultMode = AUDIT_RESULT_APPROVE_DONE;
	private Context context;
	private MainPlanStarNews mainPlanStarNews;
	private String _id;
	private int status;
	
	public MainPlanStarNewsAuditResultDialog(Context context) {
		super(context);
	}

	/**
	 * The constructor Builder uses. Only this constructor stores the context and owner, which
	 * show() and dismiss() rely on.
	 */
	public MainPlanStarNewsAuditResultDialog(Context context, MainPlanStarNews mainPlanStarNews, int theme) {
		super(context, theme);
		this.context = context;
		this.mainPlanStarNews = mainPlanStarNews;
	}

	public MainPlanStarNewsAuditResultDialog(Context context,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}


	public int getAuditResultMode() {
		return auditResultMode;
	}


	public void setAuditResultMode(int auditResultMode) {
		this.auditResultMode = auditResultMode;
	}
	
	
	
	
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

		// super.show() must come first. On the first show it triggers onCreate, which assigns
		// auditResultTextView; setting the text before that would hit a null field.
		super.show();
		/**
		 * 属性部分：实体关联
		 */
		if(this.auditResultMode == AUDIT_RESULT_APPROVE_DONE) {
			
			// The text is re-applied on every show. For example, switching the mode from approve
			// to shield between two shows changes the title, even though onCreate does not run
			// again.
			auditResultTextView.setText(context.getResources().getString(R.string.edit_profile_publish_approve));
		}else  if(this.auditResultMode == AUDIT_RESULT_SHIELD_DONE) {
			
			auditResultTextView.setText(context.getResources().getString(R.string.edit_profile_publish_shield));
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
		// Back press and outside taps are disabled, so the only ways out are the close and confirm
		// buttons.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.main_fragment_tab_plan_edit_news_list_fragment_audit_dialog_result);

		// This must be assigned before the mode check below, and show() reuses the same reference
		// on later shows.
		auditResultTextView = (TextView) findViewById(R.id.tv_audit_tip_title);
		
		LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
		LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
		
		/**
		 * 属性部分：实体关联
		 */
		if(auditResultMode == AUDIT_RESULT_APPROVE_DONE) {
			
			auditResultTextView.setText(context.getResources().getString(R.string.edit_profile_publish_approve));
		}else  if(auditResultMode == AUDIT_RESULT_SHIELD_DONE) {
			
			auditResultTextView.setText(context.getResources().getString(R.string.edit_profile_publish_shield));
		}

		closeLinearLayout
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						Logger.LOG(MainPlanStarNewsAuditResultDialog.this, ">>>>>>++++++closeLinearLayout onClicked>>>>");
						MainPlanStarNewsAuditResultDialog.this.dismiss();
						
					}
				});
		
		
		confirmLinearLayout
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						Logger.LOG(MainPlanStarNewsAuditResultDialog.this, ">>>>>>++++++confirmLinearLayout onClicked>>>>");
						
						/**
						 * 广播机制：广播意图
						 */
						Intent intent = new Intent();
						// Only the action is sent, with no extras. Any receiver for it learns that
						// the user confirmed, but gets no item data.
						intent.setAction("idol_star_plan_news_finish");
						context.sendBroadcast(intent);
	
						// Dismissing here also hides the owner's background, the same as the close
						// button does.
						MainPlanStarNewsAuditResultDialog.this.dismiss();
						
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
		

		public MainPlanStarNewsAuditResultDialog create() {
			// Always passes the owner and the R.style.dialog theme, so dismiss() has a non-null
			// owner.
			return new MainPlanStarNewsAuditResultDialog(this.context,this.mainPlanStarNews,R.style.dialog);
		}

	}

}
