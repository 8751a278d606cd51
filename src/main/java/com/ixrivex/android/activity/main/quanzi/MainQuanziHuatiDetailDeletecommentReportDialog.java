/*
 * Offers three actions on a topic comment: open the author's personal page, delete the comment, or
 * report it. Delete and report first check the stored login state and send users who are not
 * logged in to the login flow. Delete goes out as a broadcast; report starts MainFoundReport with
 * the ids in extras. The caller sets qzid, commentid, userid and type before a tap, because each
 * handler reads them when clicked. Each action ends in dismiss, which hides the host's transparent
 * background.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.report.MainFoundReport;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

public class MainQuanziHuatiDetailDeletecommentReportDialog extends AlertDialog {
	private final static String TAG = "MainQuanziHuatiDetailDeletecommentReportDialog";
	private Context context;
	private MainQuanziHuatiDetail mainQuanziHuatiDetail;
	/**
	 * These values are read only inside the click handlers. userid feeds the personal page, and
	 * type is passed through as the report's type extra.
	 */
	private String qzid;
	private String commentid;
	private String userid;
	private String type;
	public String getQzid() {
		return qzid;
	}

	public void setQzid(String qzid) {
		this.qzid = qzid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	
	
	
	
	public String getCommentid() {
		return commentid;
	}

	public void setCommentid(String commentid) {
		this.commentid = commentid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public MainQuanziHuatiDetailDeletecommentReportDialog(Context context) {
		super(context);
	}

	public MainQuanziHuatiDetailDeletecommentReportDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * The context serves the login lookup, the broadcast and activity launches. The host is used
	 * only by dismiss to hide its background.
	 */
	public MainQuanziHuatiDetailDeletecommentReportDialog(Context context, MainQuanziHuatiDetail mainQuanziHuatiDetail, int theme) {
		super(context, theme);
		this.context = context;
		this.mainQuanziHuatiDetail = mainQuanziHuatiDetail;
	}

	public void setCancelable(boolean flag) {
		super.setCancelable(flag);
	}

	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);
	}

	public void show() {
		Logger.LOG(this, "=====show====");
		super.show();
	}

	/**
	 * Every button calls this, and cancel by back press or outside touch also routes here, so the
	 * host background is hidden on each way out.
	 */
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		mainQuanziHuatiDetail.setTransparentBgVisibility(View.INVISIBLE);
		super.dismiss();
	}

	protected void onStart() {
		Logger.LOG(this, "=====onStart====");
		super.onStart();
	}

	protected void onStop() {
		Logger.LOG(this, "=====onStop====");
		super.onStop();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The dialog can be closed without choosing an action.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.idol_button_delete_report_quanzi_huati_dialog);

		LinearLayout personalPageLinearLayout = (LinearLayout) findViewById(R.id.ll_personal_page);
		LinearLayout deletePhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_delete);
		LinearLayout reportPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_report);
		
		personalPageLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(MainQuanziHuatiDetailDeletecommentReportDialog.this, ">>>>>>++++++" +"personalPageLinearLayout" + " onClick>>>>>>");
				// No login check here, so opening a personal page works for any user.
				JumpUtil.jumpToPersonalCenter(context, userid);
				dismiss();
			}
		});

		deletePhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(MainQuanziHuatiDetailDeletecommentReportDialog.this, ">>>>>>++++++" +"deletePhotoLinearLayout" + " onClick>>>>>>");
				// The login state is re-read on each tap. Only the value 1 takes the delete path;
				// any other value opens login instead.
				int userState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userState ==1) {
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					Intent intent = new Intent();
					// Unlike the reply delete, this broadcast carries only the comment and circle
					// ids, with no reply id.
					intent.setAction("quanzi_huati_detail_comment_delete");
					Bundle b = new Bundle();
					b.putString("commentid",commentid);
					b.putString("qzid",qzid);
					
					intent.putExtras(b);
					context.sendBroadcast(intent);
				} else {
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
					
				}
				
				
				dismiss();
			}
		});
		reportPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(MainQuanziHuatiDetailDeletecommentReportDialog.this, ">>>>>>++++++" +"reportPhotoLinearLayout" + " onClicked>>>>>>");
				int userState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				// Reporting needs the same login check as deleting; a non-1 state opens login and
				// starts no report screen.
				if (userState ==1) {
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					Intent intent;
		    	    intent = new Intent();
		    	    intent.setClass(context, MainFoundReport.class);
		    	    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the stored context
		    	    // is not an Activity.
		    	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    	    Bundle bundle = new Bundle();
		    	    // type is the fixed string "10". The circle id, the caller-set report type and
		    	    // the comment id go in under their own quanzi_ keys.
		    	    bundle.putString("type", "10");
		    	    bundle.putString("quanzi_id", qzid);
		    	    bundle.putString("quanzi_reporttype", type);
		    	    bundle.putString("quanzi_contentid", commentid);
		    	    intent.putExtras(bundle);
		    	    context.startActivity(intent);
				} else {
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
					
				}
				
				// Closes the dialog after either branch, even when the report screen is still
				// starting.
				dismiss();
			}
		});
		
		
	}
	public static class Builder {
		private Context context;
		private MainQuanziHuatiDetail mainQuanziHuatiDetail;

		public Builder(Context context,MainQuanziHuatiDetail mainQuanziHuatiDetail) {
			this.context = context;
			this.mainQuanziHuatiDetail = mainQuanziHuatiDetail;
		}
		//不带监听器方法
		public MainQuanziHuatiDetailDeletecommentReportDialog create() {
			// Builds the dialog with R.style.dialog. Its fields stay unset until the caller uses
			// the setters.
			MainQuanziHuatiDetailDeletecommentReportDialog dialog = new MainQuanziHuatiDetailDeletecommentReportDialog(context,
					mainQuanziHuatiDetail,R.style.dialog);
			
			return dialog;
		}
	}


}
