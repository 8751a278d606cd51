/*
 * Pop-up menu for one reply in a subscription detail screen, with three choices: open the writer's
 * personal page, reply to the comment, or shield it. The caller gets it from Builder, fills the
 * comment and user fields through the setters, then calls show. Each click reads those fields at
 * tap time, so they must be set before the user taps. The reply choice broadcasts the comment
 * data, the shield choice opens the shield screen, and every choice ends in dismiss, which also
 * hides the host detail's transparent background.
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
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

public class MainFragmentMainsubscribeDetailShieldReplyDialog extends AlertDialog {

	private static final String TAG = "MainFragmentMainsubscribeDetailShieldReplyDialog";
	/**
	 * Only the three-argument constructor sets context and the host detail; the other two
	 * constructors leave both null, yet the click handlers and dismiss dereference them.
	 */
	private Context context;
	/**
	 * commentid goes into both the reply broadcast and the shield extras, while recommentid,
	 * nickName and recommentuserFloor go only into the reply broadcast.
	 */
	private String commentid;
	private String recommentid;
	private String type;
	private String nickName;
	/**
	 * userid picks the personal page to open, while blackUserid is what the shield screen receives
	 * as black_userid; they are set separately.
	 */
	private String userid;
	private String blackUserid;
	/**
	 * Passed unchanged to the shield screen as the int extra superadmin.
	 */
	private int superadmin;
	private int recommentuserFloor;
	
	private MainFragmentMainsubscribeDetail mainFragmentMainsubscribeDetail;
	
	
	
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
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



	public int getRecommentuserFloor() {
		return recommentuserFloor;
	}

	public void setRecommentuserFloor(int recommentuserFloor) {
		this.recommentuserFloor = recommentuserFloor;
	}

	public MainFragmentMainsubscribeDetailShieldReplyDialog(Context context) {
		super(context);
	}

	public MainFragmentMainsubscribeDetailShieldReplyDialog(Context context,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Builder uses this constructor; the stored context launches screens and sends the broadcast,
	 * and the stored host is needed by dismiss.
	 */
	public MainFragmentMainsubscribeDetailShieldReplyDialog(Context context,
			MainFragmentMainsubscribeDetail mainFragmentMainsubscribeDetail,int themeResId) {
		super(context,themeResId);
		this.context = context;
		this.mainFragmentMainsubscribeDetail = mainFragmentMainsubscribeDetail;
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

	/**
	 * Every click handler ends here, and Dialog's cancel path also calls dismiss, so the host's
	 * transparent background is hidden however the menu closes.
	 */
	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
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
		// Enables closing by the back key and by a tap outside, both of which reach dismiss.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.idol_button_shield_reply_quanzi_huati_dialog);
		// The lookups come after setContentView; if an id is missing from that layout the view is
		// null and setOnClickListener throws.
		LinearLayout personalPageLinearLayout = (LinearLayout)findViewById(R.id.ll_personal_page);
		LinearLayout replyLinearLayout = (LinearLayout)findViewById(R.id.ll_reply);
		LinearLayout shieldLinearLayout = (LinearLayout)findViewById(R.id.ll_shield);


		
		
		personalPageLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(MainFragmentMainsubscribeDetailShieldReplyDialog.this, ">>>>>>++++++personalPageLinearLayout onClicked>>>>>>");
				 // Opens the page with no login check, unlike the other two choices.
				 JumpUtil.jumpToPersonalCenter(context, userid);
				dismiss();			}
		});
		
		replyLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(MainFragmentMainsubscribeDetailShieldReplyDialog.this, ">>>>>>++++++replyPhotoLinearLayout onClicked>>>>>>");
				// A state of 1 means logged in; any other value sends the user to login instead,
				// and the menu still closes.
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userLoginState == 1) {// 1：已登录
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					// The receiver must listen for this exact action and read the same four extra
					// keys.
					Intent intent4 = new Intent();
					intent4.setAction("quanzi_huati_detail_comment_reply");
					Bundle bundle = new Bundle();
					bundle.putString("commentid", commentid);
					bundle.putString("recommentid", recommentid);
					bundle.putString("recommentNickname", nickName);
					bundle.putInt("recommentuserFloor", recommentuserFloor);
					intent4.putExtras(bundle);
					context.sendBroadcast(intent4);

					
				}else{
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}
				
				dismiss();
			}
		});
		
		
		
		shieldLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(MainFragmentMainsubscribeDetailShieldReplyDialog.this, ">>>>>>++++++shieldPhotoLinearLayout onClicked>>>>>>");
				int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
				if (userLoginState == 1) {// 1：已登录
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					
					Intent intent = new Intent();
					intent.setClass(context, MainQuanziShieldActivity.class);
					// The new-task flag lets startActivity succeed when the stored context is not
					// an Activity, as Android requires for such contexts.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle();
					// from is fixed at 1 for this entry point.
					bundle.putInt("from", 1);
					bundle.putString("commentid", commentid);
					bundle.putString("black_userid", blackUserid);
					bundle.putInt("superadmin", superadmin);
					intent.putExtras(bundle);
					
					context.startActivity(intent);
					
				}else{
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
				}
			    
				dismiss();
			}
		});
	}
	
	public static class Builder {
		private Context context;
		private MainFragmentMainsubscribeDetail mainFragmentMainsubscribeDetail;
	
		public Builder(Context context,MainFragmentMainsubscribeDetail mainFragmentMainsubscribeDetail) {
			this.context = context;
			this.mainFragmentMainsubscribeDetail = mainFragmentMainsubscribeDetail;
		}
	
		/**
		 * The returned dialog uses R.style.dialog and has all setter fields empty, so the caller
		 * fills them before show.
		 */
		public MainFragmentMainsubscribeDetailShieldReplyDialog create() {
			
			return new MainFragmentMainsubscribeDetailShieldReplyDialog(context,mainFragmentMainsubscribeDetail,R.style.dialog);
		}
	}
}
