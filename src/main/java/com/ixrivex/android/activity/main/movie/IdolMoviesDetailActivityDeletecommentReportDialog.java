/*
 * Shows a three-option menu over the movie detail screen for one comment: open the author's
 * personal page, delete the comment, or report it. A caller builds it through Builder, sets qzid,
 * type, commentid and userid, then calls show(); each handler reads those fields when tapped.
 * Delete and report first check the stored login state and send the user to the login screen when
 * it is not 1; the personal-page option does no login check. Each option ends with dismiss(),
 * which hides the host activity's transparent background.
 */
package com.ixrivex.android.activity.main.movie;

import android.app.AlertDialog;
import android.content.Context;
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

public class IdolMoviesDetailActivityDeletecommentReportDialog extends AlertDialog {

	/**
	 * Assigned only by the three-argument constructor; all three click handlers use it.
	 */
	private Context context;
	private static final String TAG = "IdolMoviesDetailActivityDeletecommentReportDialog";

	/**
	 * Host screen whose transparent background dismiss() hides.
	 */
	private IdolMoviesDetailActivity idolMoviesDetailActivity;
	
	/**
	 * qzid and commentid feed both the delete broadcast and the report screen; type goes only to
	 * the report screen; userid goes only to the personal-page jump.
	 */
	private String qzid;
	private String type;
	private String commentid;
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


	public IdolMoviesDetailActivityDeletecommentReportDialog(Context context) {
		super(context);
	}

	public IdolMoviesDetailActivityDeletecommentReportDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * The only constructor that stores context and the host, which the handlers and dismiss() rely
	 * on; resources becomes the dialog theme, R.style.dialog when created by Builder.
	 */
	public IdolMoviesDetailActivityDeletecommentReportDialog(Context context, IdolMoviesDetailActivity idolMoviesDetailActivity, int resources) {
		super(context, resources);
		this.context = context;
		this.idolMoviesDetailActivity = idolMoviesDetailActivity;
		
		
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
		// Hides the host's dim layer before the dialog closes.
		this.idolMoviesDetailActivity.setTransparentBgVisibility(View.INVISIBLE);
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
		// Back presses and outside touches also close the menu.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		setContentView(R.layout.idol_button_delete_report_quanzi_huati_dialog);
		LinearLayout personalPageLinearLayout = (LinearLayout) this
				.findViewById(R.id.ll_personal_page);
		LinearLayout deletePhotoLinearLayout = (LinearLayout) this
				.findViewById(R.id.ll_delete);
		LinearLayout reportPhotoLinearLayout = (LinearLayout) this
				.findViewById(R.id.ll_report);

		personalPageLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(
						IdolMoviesDetailActivityDeletecommentReportDialog.this,
						">>>>>>++++++personalPageLinearLayout onClick>>>>>>");
				// No login check here; userid is passed on exactly as it was set.
				JumpUtil.jumpToPersonalCenter(context, userid);
				IdolMoviesDetailActivityDeletecommentReportDialog.this
						.dismiss();
			}
		});

		deletePhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(
						IdolMoviesDetailActivityDeletecommentReportDialog.this,
						">>>>>>++++++deletePhotoLinearLayout onClick>>>>>>");
				int loginState = UserParamSharedPreference.getInstance()
						.getUserLoginState(context);
				// Only a stored login state of 1 sends the delete broadcast; any other value leads
				// to the login screen.
				if (1 == loginState) {
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					Intent intent = new Intent();
					// Unlike the reply delete, this broadcast carries just commentid and qzid,
					// under those key names.
					intent.setAction("quanzi_huati_detail_comment_delete");
					Bundle bundle = new Bundle();
					bundle.putString("commentid", commentid);
					bundle.putString("qzid", qzid);
					intent.putExtras(bundle);
					context.sendBroadcast(intent);
				} else {
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}
				IdolMoviesDetailActivityDeletecommentReportDialog.this
						.dismiss();
			}
		});

		reportPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(
						IdolMoviesDetailActivityDeletecommentReportDialog.this,
						">>>>>>++++++reportPhotoLinearLayout onClicked>>>>>>");
				int loginState = UserParamSharedPreference.getInstance()
						.getUserLoginState(context);
				// Reporting uses the same login gate as deleting.
				if (1 == loginState) {
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					Intent intent = new Intent();
					intent.setClass(context, MainFoundReport.class);
					// Needed because context need not be an Activity, and Android rejects
					// startActivity from a non-Activity context unless this flag is set.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle();
					// The type extra is fixed to "10" for every report from this menu; the
					// dialog's own type field goes separately as quanzi_reporttype.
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

				// Runs after both branches, so the menu closes whether the report screen opened or
				// the user was sent to log in.
				IdolMoviesDetailActivityDeletecommentReportDialog.this
						.dismiss();

			}
		});
	}
	
	/**
	 * Keeps the context and host until create(), which constructs but does not show the dialog.
	 */
	public static class Builder {
		
		public Builder(Context context,
				IdolMoviesDetailActivity idolMoviesDetailActivity) {
			this.context = context;
			this.idolMoviesDetailActivity = idolMoviesDetailActivity;
		}

		private Context context;
		private IdolMoviesDetailActivity idolMoviesDetailActivity;

		public IdolMoviesDetailActivityDeletecommentReportDialog create() {

			// instantiate the dialog with the custom Theme
			final IdolMoviesDetailActivityDeletecommentReportDialog dialog = new IdolMoviesDetailActivityDeletecommentReportDialog(
					context, idolMoviesDetailActivity, R.style.dialog);
			return dialog;
		}
		
	}
}
