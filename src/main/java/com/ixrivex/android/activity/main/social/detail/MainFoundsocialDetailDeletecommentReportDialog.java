/*
 * Dialog for a comment on a social detail screen with three actions: open the commenter's personal
 * page, delete the comment, or report it. The caller builds it through Builder, sets qzid, type,
 * commentid and userid through the setters, then shows it. Delete sends a broadcast and report
 * opens MainFoundReport, but both first require the login state to be 1, otherwise the login
 * screen opens. The personal page action needs no login. Each action ends in dismiss, which hides
 * the detail screen's transparent background before the dialog closes.
 */
package com.ixrivex.android.activity.main.social.detail;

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

public class MainFoundsocialDetailDeletecommentReportDialog extends AlertDialog{
	private static final String TAG="MainFoundsocialDetailDeletecommentReportDialog";
	private Context context;

	private MainFoundsocialDetail mainFoundsocialDetail;


	private String qzid;//圈子ID
	private String type;//举报类型
	/**
	 * Sent as the id to delete and as the reported content id.
	 */
	private String commentid;
	/**
	 * Used only by the personal page action.
	 */
	private String userid;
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

	public MainFoundsocialDetailDeletecommentReportDialog(Context context) {
		super(context);
	}
	public MainFoundsocialDetailDeletecommentReportDialog(Context context,
															 boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	/**
	 * Only this constructor sets context and mainFoundsocialDetail, and the click handlers and
	 * dismiss all use them, so the dialog must be built here or through Builder.
	 */
	public MainFoundsocialDetailDeletecommentReportDialog(Context context, MainFoundsocialDetail mainFoundsocialDetail,int theme) {
		super(context,theme);
		this.context = context;	
		this.mainFoundsocialDetail = mainFoundsocialDetail;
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
		// Hidden before super.dismiss, so every action and every cancel leaves the background
		// hidden.
		mainFoundsocialDetail.setTransparentBgVisibility(View.INVISIBLE);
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
		// Back and outside touches close the dialog without running any action.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		// This layout must contain ll_personal_page, ll_delete and ll_report, because each view
		// found below is used without a null check.
		setContentView(R.layout.idol_button_delete_report_quanzi_huati_dialog);

		LinearLayout personalPageLinearLayout = (LinearLayout) findViewById(R.id.ll_personal_page);
		LinearLayout deletePhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_delete);
		LinearLayout reportPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_report);
		// Opens the personal center for userid without checking the login state, unlike the other
		// two actions.
		personalPageLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(MainFoundsocialDetailDeletecommentReportDialog.this, ">>>>>>++++++personalPageLinearLayout onClick>>>>>>");
				JumpUtil.jumpToPersonalCenter(context, userid);
				dismiss();	
			}
		});					
		deletePhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(MainFoundsocialDetailDeletecommentReportDialog.this, ">>>>>>++++++deletePhotoLinearLayout onClick>>>>>>");
        		// Only login state 1 goes ahead; any other value sends the user to login and the
        		// dialog still closes.
        		if(UserParamSharedPreference.getInstance().getUserLoginState(context)==1){
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					Intent intent = new Intent();
					// Carries only commentid and qzid, with no reply id, so receivers of this
					// action can tell a comment delete from a reply delete.
					intent.setAction("quanzi_huati_detail_comment_delete");
					Bundle bundle = new Bundle();
					bundle.putString("commentid",commentid);
					bundle.putString("qzid",qzid);
					intent.putExtras(bundle);
					context.sendBroadcast(intent);
        		}else{
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
        			IdolUtil.jumpTouserLogin();
        		}
				dismiss();
			}
		});
		reportPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(MainFoundsocialDetailDeletecommentReportDialog.this, ">>>>>>++++++reportPhotoLinearLayout onClicked>>>>>>");
        		if(UserParamSharedPreference.getInstance().getUserLoginState(context)==1){
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					Intent intent = new Intent();
					// FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is
					// not an Activity.
					intent.setClass(context, MainFoundReport.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle();
					// The fixed value "10" always goes under "type". The dialog's own type field
					// is sent separately under quanzi_reporttype, together with qzid as quanzi_id
					// and commentid as quanzi_contentid.
					bundle.putString("type","10");
					bundle.putString("quanzi_id",qzid);
					bundle.putString("quanzi_reporttype",type);
					bundle.putString("quanzi_contentid",commentid);
					intent.putExtras(bundle);
					context.startActivity(intent);
        		}else{
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
        			IdolUtil.jumpTouserLogin();
        		}
				// Closes the dialog after either branch, so a tap never leaves it open.
				dismiss();
			}
		});

	}
	/**
	 * Keeps only the context and the detail screen and applies R.style.dialog; the four ids still
	 * have to be set on the dialog it returns.
	 */
	public static class Builder {
		private Context context;
		private MainFoundsocialDetail mainFoundsocialDetail;

		public Builder(Context context,MainFoundsocialDetail mainFoundsocialDetail) {
			this.context = context;
			this.mainFoundsocialDetail = mainFoundsocialDetail;
		}
		public MainFoundsocialDetailDeletecommentReportDialog create() {
			MainFoundsocialDetailDeletecommentReportDialog mainFoundsocialDetailDeletecommentReportDialog = new MainFoundsocialDetailDeletecommentReportDialog(
					context,mainFoundsocialDetail,R.style.dialog);
			return mainFoundsocialDetailDeletecommentReportDialog;
		}
	}
}
