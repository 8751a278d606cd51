/*
 * Offers one delete action for a reply under a comment. The caller sets commentid and recommentid
 * before the user taps. On the tap, a stored login state of 1 sends a broadcast with both ids for
 * a registered receiver to perform the deletion, and any other state opens the login flow. In both
 * cases the dialog then closes through dismiss, which hides the host's transparent background.
 * Back presses and outside taps can also close it.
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
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

public class MainFragmentMainsubscribeDetailDeleteRecommentDialog extends AlertDialog{
	private static final String TAG = "MainFragmentMainsubscribeDetailDeleteRecommentDialog";

	private MainFragmentMainsubscribeDetail mainFragmentMainsubscribeDetail;
	/**
	 * Context used for the login check and for sending the broadcast; it is kept apart from the
	 * host screen, which only has its background hidden.
	 */
	private Context context;
	/**
	 * Read when the tap happens, not when the dialog is built, so the value set last before the
	 * tap is the one sent.
	 */
	private String commentid;
	private String recommentid;
	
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

	public MainFragmentMainsubscribeDetailDeleteRecommentDialog(Context context) {
		super(context);
	}

	public MainFragmentMainsubscribeDetailDeleteRecommentDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Used by Builder; it stores both the context and the host, because the click handler needs
	 * the context and dismiss needs the host.
	 */
	public MainFragmentMainsubscribeDetailDeleteRecommentDialog(Context context, MainFragmentMainsubscribeDetail mainFragmentMainsubscribeDetail, int theme) {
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
		public MainFragmentMainsubscribeDetailDeleteRecommentDialog create(){
			return new MainFragmentMainsubscribeDetailDeleteRecommentDialog(context, mainFragmentMainsubscribeDetail, R.style.dialog);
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
		// Also runs on back press and outside tap, since a dialog's cancel ends in dismiss.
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
		// Cancellable, unlike the delete-progress and publish-finish dialogs, so the user can back
		// out without deleting.
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		setContentView(R.layout.idol_button_delete_dialog);
		LinearLayout deletePhotoLinearLayout = (LinearLayout)this.findViewById(R.id.ll_delete);
		deletePhotoLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(MainFragmentMainsubscribeDetailDeleteRecommentDialog.this, ">>>>>>++++++deletePhotoLinearLayout onClick>>>>>>");
				// Only a login state of exactly 1 sends the delete; every other value goes to
				// login instead.
				if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					Intent intent = new Intent();
		    		// A receiver must register this exact action string, or the deletion never
		    		// happens.
		    		intent.setAction("quanzi_huati_detail_recomment_delete");
		    		Bundle recommentDeleteBundle = new Bundle();
					recommentDeleteBundle.putString("commentid", MainFragmentMainsubscribeDetailDeleteRecommentDialog.this.commentid);
					recommentDeleteBundle.putString("recommentid", MainFragmentMainsubscribeDetailDeleteRecommentDialog.this.recommentid);
					intent.putExtras(recommentDeleteBundle);
		    		context.sendBroadcast(intent);
				}else{
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}
				// Closes the dialog on both branches, after the broadcast or the login jump has
				// been started.
				dismiss();
			}
		});
	}
}
