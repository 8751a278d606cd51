/*
 * Shows a two-option popup for a reply under a comment on the movie detail screen: reply to it, or
 * open the shield screen against its author. Fields are filled through the setters after
 * Builder.create and read only when an option is tapped. Both options need login state 1;
 * otherwise the login screen opens. Either way the popup then dismisses, which resets the detail
 * activity's transparent background.
 */
package com.ixrivex.android.activity.main.movie;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.quanzi.MainQuanziShieldActivity;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

/**
 * 自定义评论回复屏蔽Dialog
 *
 */
public class IdolMoviesDetailActivityShieldRecommentDialog extends AlertDialog{
	private static final String TAG = "IdolMoviesDetailActivityShieldRecommentDialog";
	private String qzid;
	private String commentid;
	private String recommentid;
	/**
	 * The user to shield, sent as black_userid; it is set apart from userNickname, which only
	 * labels the reply.
	 */
	private String blackUserid;
	/**
	 * Passed unchanged to the shield screen under "superadmin"; this dialog never reads it itself.
	 */
	private int superadmin;
	private String userNickname;
	
	private Context context;
	private IdolMoviesDetailActivity idolMoviesDetailActivity;// 详情
	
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
	
	public String getBlackUserid() {
		return blackUserid;
	}

	public void setBlackUserid(String blackUserid) {
		this.blackUserid = blackUserid;
	}

	public int getSuperadmin() {
		return superadmin;
	}

	public void setSuperadmin(int superadmin) {
		this.superadmin = superadmin;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	public IdolMoviesDetailActivityShieldRecommentDialog(Context context) {
		super(context);
	}

	public IdolMoviesDetailActivityShieldRecommentDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Only this constructor stores context and the detail activity, which dismiss() and both click
	 * handlers use; Builder.create goes through it.
	 */
	public IdolMoviesDetailActivityShieldRecommentDialog(Context context, IdolMoviesDetailActivity idolMoviesDetailActivity, int theme) {
		super(context, theme);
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
		// The background reset comes before super.dismiss(), and canceling also routes through
		// dismiss(), so every close path restores the screen behind.
		idolMoviesDetailActivity.setTransparentBgVisibility(View.INVISIBLE);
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
		// A tap outside the two options closes the popup through dismiss() without running either
		// option.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		// The layout must provide ll_reply and ll_shield; both lookups are used without null
		// checks.
		setContentView(R.layout.idol_button_shield_reply_dialog);
		LinearLayout replyLayout = (LinearLayout) findViewById(R.id.ll_reply);
		LinearLayout shieldLayout = (LinearLayout) findViewById(R.id.ll_shield);
		replyLayout.setOnClickListener(new View.OnClickListener() {
			 
              @Override
              public void onClick(View v) {
              	Logger.LOG(IdolMoviesDetailActivityShieldRecommentDialog.this, ">>>>>>++++++replyPhotoLinearLayout onClick>>>>>>");
              	// Only login state 1 lets the action run; any other value opens login instead.
              	if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
            		// 已经登录
            		Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
            		Intent it = new Intent();
                	// This is the same broadcast action as the comment-level dialogs use, but this
                	// bundle carries no recommentuserFloor. A receiver calling getInt on that key
                	// therefore gets the Bundle default of 0.
                	it.setAction("quanzi_huati_detail_comment_reply");
                	Bundle bundle = new Bundle();
                	bundle.putString("commentid", commentid);
                	bundle.putString("recommentid", recommentid);
                	bundle.putString("recommentNickname", userNickname);
                	it.putExtras(bundle);
                	context.sendBroadcast(it);
            	} else {
            		Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
            		IdolUtil.jumpTouserLogin();
            	}
              	// This runs after either branch, so each tap closes the popup.
              	dismiss();
            }
        }); 
		shieldLayout.setOnClickListener(new View.OnClickListener() {
			 
              @Override
              public void onClick(View v) {
              	Logger.LOG(IdolMoviesDetailActivityShieldRecommentDialog.this, ">>>>>>++++++shieldPhotoLinearLayout onClick>>>>>>");
              	if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
            		// 已经登录
            		Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
            		Intent it = new Intent();
                	it.setClass(context, MainQuanziShieldActivity.class);
                	// FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the stored
                	// context is not an Activity.
                	it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
                	Bundle bundle = new Bundle();
                	// Here "from" is 2 and the bundle carries recommentid, while the comment-level
                	// shield dialog sends 1 with commentid. So "from" tells the shield screen
                	// which of the two ids came with it.
                	bundle.putInt("from", 2);
                	bundle.putString("qzid", qzid);
                	bundle.putString("recommentid", recommentid);
                	bundle.putString("black_userid", blackUserid);
                	bundle.putInt("superadmin", superadmin);
        			it.putExtras(bundle);
                	context.startActivity(it);
            	} else {
            		Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
            		IdolUtil.jumpTouserLogin();
            	}
              	dismiss();
            }
        }); 
	}

	public static class Builder {
		private IdolMoviesDetailActivity idolMoviesDetailActivity;
		private Context context;
		public Builder(Context context, IdolMoviesDetailActivity idolMoviesDetailActivity) {
			this.context = context;
			this.idolMoviesDetailActivity = idolMoviesDetailActivity;
		}
		/**
		 * Each call returns a new dialog that is not yet shown, themed with R.style.dialog;
		 * setters and show() are left to the caller.
		 */
		public IdolMoviesDetailActivityShieldRecommentDialog create() {
			// instantiate the dialog with the custom Theme
			final IdolMoviesDetailActivityShieldRecommentDialog dialog = new IdolMoviesDetailActivityShieldRecommentDialog(context, idolMoviesDetailActivity, R.style.dialog);
			return dialog;
		}
	}

}
