/*
 * Offers two actions on a reply to a circle comment: reply to it, or block its author. The caller
 * creates it through the Builder and sets the comment ids, nickname, user id to block and
 * superadmin value before showing it; the handlers read these at tap time. Reply sends the same
 * broadcast action as the reply dialog, here without a floor extra, while block opens the shield
 * activity. Both require a stored login state of 1 and otherwise open login. Each tap then calls
 * dismiss, which also hides the host's transparent background.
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
import com.ixrivex.android.activity.main.quanzi.MainQuanziShieldActivity;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

public class MainFragmentMainsubscribeDetailShieldRecommentDialog extends  AlertDialog{
	
	private static final String TAG = "MainFragmentMainsubscribeDetailShieldRecommentDialog";
	private String commentid;//评论id
	private String recommentid;//回复评论id
	private String userNickname;//回复评论用户昵称
	private String blackUserid;//黑名单用户id
	/**
	 * Set, together with the host, only by the three-argument constructor that the Builder calls;
	 * the handlers and dismiss rely on both.
	 */
	private Context context;
	private MainFragmentMainsubscribeDetail mainFragmentMainsubscribeDetail;
	/**
	 * Passed through unchanged to the shield activity under the key superadmin; this dialog never
	 * reads it itself.
	 */
	private int superadmin;
	
	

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


	public MainFragmentMainsubscribeDetailShieldRecommentDialog(Context context) {
		super(context);
	}
	
	public MainFragmentMainsubscribeDetailShieldRecommentDialog(Context context,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public MainFragmentMainsubscribeDetailShieldRecommentDialog(
			Context context,
			MainFragmentMainsubscribeDetail mainFragmentMainsubscribeDetail,
			int theme) {
		super(context, theme);
		this.context = context;
		this.mainFragmentMainsubscribeDetail = mainFragmentMainsubscribeDetail;
		
	}
	
	public static class Builder {
		private Context context;
		private MainFragmentMainsubscribeDetail mainFragmentMainsubscribeDetail;
		
		public Builder(Context context,  MainFragmentMainsubscribeDetail mainFragmentMainsubscribeDetail) {
			this.context = context;
			this.mainFragmentMainsubscribeDetail = mainFragmentMainsubscribeDetail;
		}

		public MainFragmentMainsubscribeDetailShieldRecommentDialog create() {
			return new MainFragmentMainsubscribeDetailShieldRecommentDialog(context,mainFragmentMainsubscribeDetail,
					R.style.dialog);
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
		// Hiding the host background here covers every close path, since cancelling by back press
		// or outside tap also ends in dismiss.
		mainFragmentMainsubscribeDetail.setTransparentBgVisibility(View.INVISIBLE);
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
        
		// Cancellable by back press and outside tap, matching the reply dialog rather than the
		// in-progress one.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		
        setContentView(R.layout.idol_button_shield_reply_dialog);
        
        LinearLayout replyPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_reply);//回复评论
        LinearLayout shieldPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_shield);//屏蔽用户
        
        replyPhotoLinearLayout.setOnClickListener(new  android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(MainFragmentMainsubscribeDetailShieldRecommentDialog.this,">>>>>>++++++replyPhotoLinearLayout onClick>>>>>>");
				
				if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){//用户已登录
					Logger.LOG(TAG,">>>>++++++++++用户已登录>>>>");
					Intent intent = new Intent();
					// Same action and keys as the reply dialog's broadcast but with no
					// recommentuserFloor, so a receiver reading that int with getInt gets the
					// default.
					intent.setAction("quanzi_huati_detail_comment_reply");
					Bundle bundle = new Bundle();
					bundle.putString("commentid", commentid);//评论的id
					bundle.putString("recommentid", recommentid);//回复的评论的id
					bundle.putString("recommentNickname", userNickname);//回复的评论的昵称
					intent.putExtras(bundle);
			        context.sendBroadcast(intent);  
					
				    
				}else{//用户未登录
					Logger.LOG(TAG,">>>>++++++++++用户未登录>>>>");

					IdolUtil.jumpTouserLogin();
				
				}
				dismiss();
			}
		});
        
        shieldPhotoLinearLayout.setOnClickListener(new  android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(MainFragmentMainsubscribeDetailShieldRecommentDialog.this,">>>>>>++++++shieldPhotoLinearLayout onClick>>>>>>");
				
				// Login is checked at tap time, not when the dialog opens, so a login made while
				// the dialog is showing counts.
				if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){//用户已登录
					Logger.LOG(TAG,">>>>++++++++++用户已登录>>>>");
				    
			    	Intent intent = new Intent();
					// The NEW_TASK flag below lets this start from a non-Activity context.
					intent.setClass(context,MainQuanziShieldActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle();
					// The shield activity gets the reply's id under recommentid, not the parent
					// commentid, together with the user to block and the superadmin value.
					bundle.putInt("from", 2);//评论屏蔽用户
					bundle.putString("recommentid", recommentid);//评论的id
					bundle.putString("black_userid", blackUserid);//要屏蔽的用户id
					bundle.putInt("superadmin", superadmin);
					intent.putExtras(bundle);
					context.startActivity(intent);
				    
			    }else{//用户未登录
					Logger.LOG(TAG,">>>>++++++++++用户未登录>>>>");

					IdolUtil.jumpTouserLogin();
				
				}
				// Closes after either branch, so the dialog is gone whether the shield screen or
				// login opened.
				dismiss();
			}
		});
        
        
    }  
}
