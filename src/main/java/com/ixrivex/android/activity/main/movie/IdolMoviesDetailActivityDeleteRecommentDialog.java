/*
 * Shows a one-button dialog over the movie detail screen that, on tap, either broadcasts a delete
 * request for a reply or sends the user to log in. A caller builds it through Builder, sets qzid,
 * commentid and recommentid with the setters, then calls show(). The click handler reads those
 * fields when tapped, not when the dialog is created, so they may be set any time before the tap.
 * Closing goes through the overridden dismiss(), which also hides the host activity's transparent
 * background.
 */
package com.ixrivex.android.activity.main.movie;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

public class IdolMoviesDetailActivityDeleteRecommentDialog extends AlertDialog {

	/**
	 * Assigned only by the three-argument constructor; the click handler uses it both to read the
	 * login state and to send the broadcast.
	 */
	private Context context;
	private static final String TAG = "IdolMoviesDetailActivityDeleteRecommentDialog";

	/**
	 * Host screen whose transparent background dismiss() hides; like context, it is assigned only
	 * by the three-argument constructor.
	 */
	private IdolMoviesDetailActivity idolMoviesDetailActivity;

	/**
	 * These three ids are copied into the broadcast extras at tap time; an id that was never set
	 * is put into the bundle as null.
	 */
	private String qzid;
	private String commentid;
	private String recommentid;
	
	

	public String getQzid() {
		return qzid;
	}

	public void setQzid(String qzid) {
		this.qzid = qzid;
	}

	public String getCommentid() {
		return commentid;
	}

	public void setCommentid(String commentid) {
		this.commentid = commentid;
	}

	public String getRecommentid() {
		return recommentid;
	}

	public void setRecommentid(String recommentid) {
		this.recommentid = recommentid;
	}

	public IdolMoviesDetailActivityDeleteRecommentDialog(Context context) {
		super(context);
	}

	public IdolMoviesDetailActivityDeleteRecommentDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * The only constructor that stores the context and host that onCreate's handler and dismiss()
	 * rely on; resources is passed on as the dialog theme, and Builder.create() supplies
	 * R.style.dialog.
	 */
	public IdolMoviesDetailActivityDeleteRecommentDialog(Context context, IdolMoviesDetailActivity idolMoviesDetailActivity, int resources) {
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
		// Clears the dim layer the host shows behind the dialog before the dialog itself goes
		// away.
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
		// Lets back presses and touches outside the dialog close it, as well as the delete row.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		setContentView(R.layout.idol_button_delete_dialog);
		LinearLayout deletePhotoLinearLayout = (LinearLayout) this
				.findViewById(R.id.ll_delete);
		deletePhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(IdolMoviesDetailActivityDeleteRecommentDialog.this,
						">>>>>>++++++deletePhotoLinearLayout onClick>>>>>>");
				int loginState = UserParamSharedPreference.getInstance()
						.getUserLoginState(context);
				// Only a stored login state of 1 sends the broadcast; any other value goes to the
				// login screen instead.
				if (1 == loginState) {
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					Intent intent = new Intent();
					// Listeners for this action receive the ids under the keys commentid,
					// recommentid and qzid, so renaming a key breaks that contract.
					intent.setAction("quanzi_huati_detail_recomment_delete");
					Bundle bundle = new Bundle();
					bundle.putString("commentid", commentid);
					bundle.putString("recommentid", recommentid);
					bundle.putString("qzid", qzid);
					intent.putExtras(bundle);
					context.sendBroadcast(intent);
				} else {
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}
				// Runs after both branches, so the dialog closes whether the delete was sent or
				// the user was sent to log in.
				IdolMoviesDetailActivityDeleteRecommentDialog.this.dismiss();
			}
		});

		
	}
	
	/**
	 * Keeps the context and host until create(), which only constructs the dialog; the caller
	 * still has to set the ids and call show().
	 */
	public static class Builder {
	
		public Builder(Context context,
				IdolMoviesDetailActivity idolMoviesDetailActivity) {
			this.context = context;
			this.idolMoviesDetailActivity = idolMoviesDetailActivity;
		}

		private Context context;
		private IdolMoviesDetailActivity idolMoviesDetailActivity;

		public IdolMoviesDetailActivityDeleteRecommentDialog create() {

			// instantiate the dialog with the custom Theme
			final IdolMoviesDetailActivityDeleteRecommentDialog dialog = new IdolMoviesDetailActivityDeleteRecommentDialog(
					context, idolMoviesDetailActivity, R.style.dialog);
			return dialog;
		}
		
	}
	
}
