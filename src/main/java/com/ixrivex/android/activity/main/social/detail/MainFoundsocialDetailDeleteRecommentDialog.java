/*
 * Dialog with a single delete action for a reply to a comment. The caller builds it through
 * Builder, fills in qzid, commentid and recommentid through the setters, and shows it. A tap
 * either broadcasts a delete intent carrying those three ids or opens the login screen, and the
 * dialog then closes. Every close goes through dismiss, which first hides the detail screen's
 * transparent background.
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
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundsocialDetailDeleteRecommentDialog  extends AlertDialog{
	private static final String TAG="MainFoundsocialDetailDeleteRecommentDialog";
	/**
	 * context and mainFoundsocialDetail are set only by the three-argument constructor. The click
	 * handler and dismiss both use them, so this dialog must be created through that constructor
	 * or through Builder.
	 */
	private Context context;

	private MainFoundsocialDetail mainFoundsocialDetail;


	/**
	 * The ids are read only when the delete row is tapped, so the setters must be called before
	 * the user taps. Any id left unset goes into the bundle as null.
	 */
	private String qzid;
	private String recommentid;
	private String commentid;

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

	public MainFoundsocialDetailDeleteRecommentDialog(Context context) {
		super(context);
	}
	public MainFoundsocialDetailDeleteRecommentDialog(Context context,
														 boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	public MainFoundsocialDetailDeleteRecommentDialog(Context context, MainFoundsocialDetail mainFoundsocialDetail,int theme) {
		super(context,theme);
		this.context = context;	
		this.mainFoundsocialDetail = mainFoundsocialDetail;
	}

	/**
	 * Forwards straight to AlertDialog; onCreate calls it with true.
	 */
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
		// Runs before super.dismiss, so the background is hidden on every close, including the one
		// after a tap.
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
		// Back and outside touches both close the dialog, so it never blocks the detail screen.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.idol_button_delete_dialog);

		LinearLayout deletePhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_delete);
		deletePhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(MainFoundsocialDetailDeleteRecommentDialog.this, ">>>>>>++++++deletePhotoLinearLayout onClick>>>>>>");
        		// Only login state 1 sends the broadcast; any other value opens the login screen
        		// instead.
        		if(UserParamSharedPreference.getInstance().getUserLoginState(context)==1){
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					Intent intent = new Intent();
					// Receivers match on this action string and read the keys commentid,
					// recommentid and qzid from its extras.
					intent.setAction("quanzi_huati_detail_recomment_delete");
					Bundle bundle = new Bundle();
					bundle.putString("commentid",commentid);
					bundle.putString("recommentid",recommentid);
					bundle.putString("qzid",qzid);
					intent.putExtras(bundle);
					context.sendBroadcast(intent);
        		}else{
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
        			IdolUtil.jumpTouserLogin();
        		}
				// Reached from both branches, so the dialog closes whether the broadcast was sent
				// or login was opened.
				dismiss();
			}
		});
	}
	/**
	 * Stores only the context and the detail screen and builds the dialog with R.style.dialog; the
	 * ids must still be set on the dialog it returns.
	 */
	public static class Builder {
		private Context context;
		private MainFoundsocialDetail mainFoundsocialDetail;

		public Builder(Context context,MainFoundsocialDetail mainFoundsocialDetail) {
			this.context = context;
			this.mainFoundsocialDetail = mainFoundsocialDetail;
		}
		public MainFoundsocialDetailDeleteRecommentDialog create() {
			MainFoundsocialDetailDeleteRecommentDialog mainFoundsocialDetailDeleteRecommentDialog = new MainFoundsocialDetailDeleteRecommentDialog(
					context,mainFoundsocialDetail,R.style.dialog);
			return mainFoundsocialDetailDeleteRecommentDialog;
		}
	}
}
