/*
 * Offers a single delete action for a reply under a comment. Tapping it checks the stored login
 * state: a logged-in user triggers a broadcast carrying the circle, comment and reply ids, and
 * anyone else is sent to the login flow. The caller must set qzid, commentid and recommentid
 * through the setters before the user taps, because the click reads the fields at that moment.
 * Every path ends in dismiss, which also hides the host's transparent background.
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
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

public class MainQuanziHuatiDetailDeleteRecommentDialog extends AlertDialog {
	private final static String TAG = "MainQuanziHuatiDetailDeleteRecommentDialog";
	private Context context;
	private MainQuanziHuatiDetail mainQuanziHuatiDetail;
	/**
	 * Circle id, comment id and reply id are copied into the delete broadcast as is. A value that
	 * was never set goes out as null.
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





	public MainQuanziHuatiDetailDeleteRecommentDialog(Context context) {
		super(context);
	}

	public MainQuanziHuatiDetailDeleteRecommentDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * The context is used for the login-state lookup and for sending the broadcast. The host is
	 * used only by dismiss.
	 */
	public MainQuanziHuatiDetailDeleteRecommentDialog(Context context, MainQuanziHuatiDetail mainQuanziHuatiDetail, int theme) {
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
	 * Dialog.cancel goes through dismiss, so back press and outside touch also hide the host
	 * background.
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
		// Unlike the delete-done dialog, this one can be closed without acting, by back press or
		// outside touch.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.idol_button_delete_dialog);

		LinearLayout deletePhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_delete);
		deletePhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(MainQuanziHuatiDetailDeleteRecommentDialog.this, ">>>>>>++++++" +"deletePhotoLinearLayout" + " onClick>>>>>>");
				// Login state is read on each tap, not once when the dialog is built, so a login
				// or logout made while it is open still counts. Only the value 1 takes the delete
				// path.
				int userState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userState ==1) {
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					
					Intent intent = new Intent();
					// Receivers registered for this action do the actual deletion; the dialog does
					// no network work of its own.
					intent.setAction("quanzi_huati_detail_recomment_delete");
					Bundle b = new Bundle();
					b.putString("commentid",commentid);
					b.putString("recommentid",recommentid);
					b.putString("qzid",qzid);
					
					intent.putExtras(b);
					context.sendBroadcast(intent);
				} else {
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
					
				}
				
				
				// Runs after either branch, so the dialog closes whether the delete was broadcast
				// or the login screen was opened.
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
		public MainQuanziHuatiDetailDeleteRecommentDialog create() {
			// Builds the dialog with R.style.dialog. The ids still have to be set on the returned
			// dialog before it is tapped.
			MainQuanziHuatiDetailDeleteRecommentDialog dialog = new MainQuanziHuatiDetailDeleteRecommentDialog(context,
					mainQuanziHuatiDetail,R.style.dialog);
			
			return dialog;
		}
	}


}
