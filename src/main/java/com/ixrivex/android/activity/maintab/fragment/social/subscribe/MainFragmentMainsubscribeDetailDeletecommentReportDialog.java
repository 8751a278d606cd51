/*
 * Shows a cancellable menu of three actions on one comment: open the author's personal page,
 * delete the comment, or report it. The caller sets userid, commentid and type before the user
 * taps. Delete sends a broadcast carrying commentid, and report starts MainFoundReport with the
 * ids. Both of these require a stored login state of 1 and otherwise open the login flow, while
 * the personal page needs no login. Each action ends in dismiss, which hides the host's
 * transparent background.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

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

public class MainFragmentMainsubscribeDetailDeletecommentReportDialog extends AlertDialog{
	private static final String TAG = "MainFragmentMainsubscribeDetailDeletecommentReportDialog";
	private MainFragmentMainsubscribeDetail mainFragmentMainsubscribeDetail;
	private Context context;
	/**
	 * Report kind, forwarded as quanzi_reporttype; only the report action reads it.
	 */
	private String type;
	/**
	 * Comment id, read by both the delete and the report actions at tap time.
	 */
	private String commentid;
	/**
	 * Author id, read only by the personal-page action.
	 */
	private String userid;
	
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

	public MainFragmentMainsubscribeDetailDeletecommentReportDialog(Context context) {
		super(context);
	}

	public MainFragmentMainsubscribeDetailDeletecommentReportDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Used by Builder; the context serves the login checks, the broadcast and the activity starts,
	 * and the host is used only by dismiss.
	 */
	public MainFragmentMainsubscribeDetailDeletecommentReportDialog(Context context, MainFragmentMainsubscribeDetail mainFragmentMainsubscribeDetail, int theme) {
		super(context, theme);
		this.context = context;
		this.mainFragmentMainsubscribeDetail = mainFragmentMainsubscribeDetail;
	}
	
	public static class Builder{
		private Context context;
		private MainFragmentMainsubscribeDetail mainFragmentMainsubscribeDetail;
		public Builder(Context context, MainFragmentMainsubscribeDetail mainFragmentMainsubscribeDetail){
			this.context = context;
			this.mainFragmentMainsubscribeDetail = mainFragmentMainsubscribeDetail;
		}
		public MainFragmentMainsubscribeDetailDeletecommentReportDialog create(){
			return new MainFragmentMainsubscribeDetailDeletecommentReportDialog(context, mainFragmentMainsubscribeDetail, R.style.dialog);
		}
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
		// Because cancel ends in dismiss, this also runs on back press and outside tap.
		this.mainFragmentMainsubscribeDetail.setTransparentBgVisibility(View.INVISIBLE);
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
		setContentView(R.layout.idol_button_delete_report_quanzi_huati_dialog);
		LinearLayout picPersonalPageLinearLayout = (LinearLayout)this.findViewById(R.id.ll_personal_page);
		LinearLayout deletePhotoLinearLayout = (LinearLayout)this.findViewById(R.id.ll_delete);
		LinearLayout reportPhotoLinearLayout = (LinearLayout)this.findViewById(R.id.ll_report);
		picPersonalPageLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(MainFragmentMainsubscribeDetailDeletecommentReportDialog.this, ">>>>>>++++++personalPageLinearLayout onClick>>>>>>");
				// No login check on this path, so logged-out users can still open a personal page.
				JumpUtil.jumpToPersonalCenter(context, userid);
				dismiss();
			}
		});
		deletePhotoLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(MainFragmentMainsubscribeDetailDeletecommentReportDialog.this, ">>>>>>++++++deletePhotoLinearLayout onClick>>>>>>");
				if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					Intent myPhotoDeleteIntent = new Intent();
					// The broadcast carries only commentid, unlike the reply deletion, which also
					// sends recommentid; a receiver must register this action.
					myPhotoDeleteIntent.setAction("quanzi_huati_detail_comment_delete");
					Bundle myPhotoDeleteBundle2 = new Bundle();
					myPhotoDeleteBundle2.putString("commentid", MainFragmentMainsubscribeDetailDeletecommentReportDialog.this.commentid);
					myPhotoDeleteIntent.putExtras(myPhotoDeleteBundle2);
					context.sendBroadcast(myPhotoDeleteIntent);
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
				Logger.LOG(MainFragmentMainsubscribeDetailDeletecommentReportDialog.this, ">>>>>>++++++reportPhotoLinearLayout onClicked>>>>>>");
				if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					Intent reportIntent = new Intent();
					reportIntent.setClass(context, MainFoundReport.class);
					// FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the stored context
					// is not an Activity.
					reportIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle reportBundle = new Bundle();
					// A fixed value that every report from this dialog sends; the comment's own
					// report kind travels separately as quanzi_reporttype.
					reportBundle.putString("type", "10");
					reportBundle.putString("quanzi_reporttype", MainFragmentMainsubscribeDetailDeletecommentReportDialog.this.type);
					reportBundle.putString("quanzi_contentid", MainFragmentMainsubscribeDetailDeletecommentReportDialog.this.commentid);
					reportIntent.putExtras(reportBundle);
					context.startActivity(reportIntent);
				}else{
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}
				// Runs after either branch, so the menu closes whether the report screen or the
				// login flow opened.
				dismiss();
			}
		});
	}
}
