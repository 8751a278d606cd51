/*
 * Shows a cancelable one-option delete dialog over MainQuanziHuatiReply for a single reply.
 * Tapping delete broadcasts an intent carrying commentid, recommentid and qzid through the
 * dialog's own context, then dismisses. There is no login check on this path. dismiss() hides the
 * screen's backdrop before the window closes. The caller sets the three ids through their setters
 * after create(); any id left unset travels as a null extra.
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
import com.ixrivex.android.util.logger.Logger;

public class MainQuanziHuatiReplyDeleteRecommentDialog extends AlertDialog {

	private Context context;
	private MainQuanziHuatiReply mainQuanziHuatiReply;
	/**
	 * The three ids below are copied into the broadcast under keys with the same names as the
	 * fields.
	 */
	private String commentid;
	private String qzid;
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

	public MainQuanziHuatiReplyDeleteRecommentDialog(Context context) {
		super(context);
	}

	public MainQuanziHuatiReplyDeleteRecommentDialog(Context context,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * The Builder uses this constructor. It is the only one that stores context and the screen,
	 * and both are needed by the delete tap and by dismiss().
	 */
	public MainQuanziHuatiReplyDeleteRecommentDialog(Context context,
			MainQuanziHuatiReply mainQuanziHuatiReply, int theme) {
		super(context, theme);

		this.context = context;
		this.mainQuanziHuatiReply = mainQuanziHuatiReply;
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
		// Not null-checked, so mainQuanziHuatiReply must come from the themed constructor.
		this.mainQuanziHuatiReply.setTransparentBgVisibility(View.INVISIBLE);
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

		// Back and outside-touch cancels reach dismiss(), so they also hide the backdrop.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);

		setContentView(R.layout.idol_button_delete_dialog);
		LinearLayout deletePhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_delete);
		deletePhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Logger.LOG(
						MainQuanziHuatiReplyDeleteRecommentDialog.this,
						">>>>>>++++++deletePhotoLinearLayout onClick>>>>>>");

				// 发送删除跟帖的广播
				Intent intent = new Intent();
				// Receivers registered for this action get all three ids from the extras bundle.
				intent.setAction("quanzi_huati_detail_all_reply_recomment_delete");
				Bundle bundle = new Bundle();
				bundle.putString("commentid",MainQuanziHuatiReplyDeleteRecommentDialog.this.commentid);
				bundle.putString("recommentid",MainQuanziHuatiReplyDeleteRecommentDialog.this.recommentid);
				bundle.putString("qzid",MainQuanziHuatiReplyDeleteRecommentDialog.this.qzid);
				intent.putExtras(bundle);
				// Sent through the stored context rather than the application context, so this
				// dialog must be built with a non-null context via the Builder.
				MainQuanziHuatiReplyDeleteRecommentDialog.this.context.sendBroadcast(intent);
				// Dismisses only after the broadcast has been sent.
				MainQuanziHuatiReplyDeleteRecommentDialog.this.dismiss();
			}
		});
	}

	public static class Builder {
		private Context context;
		private MainQuanziHuatiReply mainQuanziHuatiReply;

		public Builder(Context context,
				MainQuanziHuatiReply mainQuanziHuatiReply) {
			this.context = context;
			this.mainQuanziHuatiReply = mainQuanziHuatiReply;
		}

		/**
		 * Builds the themed dialog unshown; the ids must be set before the user taps delete.
		 */
		public MainQuanziHuatiReplyDeleteRecommentDialog create() {
			MainQuanziHuatiReplyDeleteRecommentDialog dialog = new MainQuanziHuatiReplyDeleteRecommentDialog(
					context, mainQuanziHuatiReply, R.style.dialog);
			return dialog;
		}
	}
}
