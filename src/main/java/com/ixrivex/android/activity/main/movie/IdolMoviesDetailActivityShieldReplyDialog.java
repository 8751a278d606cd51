/*
 * Shows a three-option popup for a comment on the movie detail screen: open the author's personal
 * page, reply to the comment, or open the shield screen against the author. After Builder.create
 * the caller fills the fields through the setters and calls show(); each click handler reads the
 * fields only when tapped. Replying and shielding need login state 1, otherwise login opens. The
 * personal page needs no login. Every option finishes with dismiss(), which also resets the detail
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
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

/**
 * 自定义评论回复屏蔽Dialog
 *
 */
public class IdolMoviesDetailActivityShieldReplyDialog extends AlertDialog{
	private static final String TAG = "IdolMoviesDetailActivityShieldReplyDialog";
	private String qzid;
	private String commentid;
	private String recommentid;
	private String type;
	private String nickName;
	/**
	 * userid opens the personal page, while blackUserid goes to the shield screen. The two are set
	 * separately, so both must be filled for both options to target the author.
	 */
	private String userid;
	private String blackUserid;
	private int superadmin;
	/**
	 * Sent with the reply broadcast; it stays 0 unless set.
	 */
	private int recommentuserFloor;
	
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

	public IdolMoviesDetailActivityShieldReplyDialog(Context context) {
		super(context);
	}

	public IdolMoviesDetailActivityShieldReplyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Only this constructor stores context and the detail activity, which dismiss() and all three
	 * handlers use; Builder.create relies on it.
	 */
	public IdolMoviesDetailActivityShieldReplyDialog(Context context, IdolMoviesDetailActivity idolMoviesDetailActivity, int theme) {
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
		// The transparent background is reset before super.dismiss(). Back-key and outside-touch
		// cancels also pass through dismiss(), so the reset happens on every close path.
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
		setCancelable(true);
		// A tap outside the options closes the popup through dismiss() without running any option.
		setCanceledOnTouchOutside(true);
		// The layout must contain ll_personal_page, ll_reply and ll_shield; the lookups are used
		// without null checks.
		setContentView(R.layout.idol_button_shield_reply_quanzi_huati_dialog);
		LinearLayout personalPageLayout = (LinearLayout) findViewById(R.id.ll_personal_page);
		LinearLayout replyLayout = (LinearLayout) findViewById(R.id.ll_reply);
		LinearLayout shieldLayout = (LinearLayout) findViewById(R.id.ll_shield);
		
		personalPageLayout.setOnClickListener(new View.OnClickListener() {
			 
              @Override
              public void onClick(View v) {
              	Logger.LOG(IdolMoviesDetailActivityShieldReplyDialog.this, ">>>>>>++++++personalPageLinearLayout onClicked>>>>>>");
              	// This opens the author's page directly with no login check, then closes the
              	// popup.
              	JumpUtil.jumpToPersonalCenter(context, userid);
              	dismiss();
            }
        }); 
		
		replyLayout.setOnClickListener(new View.OnClickListener() {
			 
              @Override
              public void onClick(View v) {
              	Logger.LOG(IdolMoviesDetailActivityShieldReplyDialog.this, ">>>>>>++++++replyPhotoLinearLayout onClicked>>>>>>");
              	// Only login state 1 counts as logged in; any other value opens login and nothing
              	// is sent.
              	if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
            		// 已经登录
            		Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
            		Intent it = new Intent();
                	// Reply handling happens in whichever receiver listens for this action. The
                	// extras carry the comment id, the replied-to id, the nickname and the floor
                	// number.
                	it.setAction("quanzi_huati_detail_comment_reply");
                	Bundle bundle = new Bundle();
                	bundle.putString("commentid", commentid);
                	bundle.putString("recommentid", recommentid);
                	bundle.putString("recommentNickname", nickName);
                	bundle.putInt("recommentuserFloor", recommentuserFloor);
                	it.putExtras(bundle);
                	context.sendBroadcast(it);
            	} else {
            		Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
            		IdolUtil.jumpTouserLogin();
            	}
              	// This is outside the if/else, so the popup closes after the tap either way.
              	dismiss();
            }
        }); 
		
		shieldLayout.setOnClickListener(new View.OnClickListener() {
			 
              @Override
              public void onClick(View v) {
              	Logger.LOG(IdolMoviesDetailActivityShieldReplyDialog.this, ">>>>>>++++++shieldPhotoLinearLayout onClicked>>>>>>");
              	if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
            		// 已经登录
            		Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
            		Intent it = new Intent();
                	it.setClass(context, MainQuanziShieldActivity.class);
                	// FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the stored
                	// context is not an Activity.
                	it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
                	Bundle bundle = new Bundle();
                	// 1从回复处屏蔽
                	bundle.putInt("from", 1);
                	// For "from" 1 the shield screen gets commentid; recommentid is not put in
                	// this bundle even when it has been set.
                	bundle.putString("qzid", qzid);
                	bundle.putString("commentid", commentid);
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
		 * Each call returns a new dialog that is not yet shown, themed with R.style.dialog; the
		 * caller must set the fields and call show().
		 */
		public IdolMoviesDetailActivityShieldReplyDialog create() {
			// instantiate the dialog with the custom Theme
			final IdolMoviesDetailActivityShieldReplyDialog dialog = new IdolMoviesDetailActivityShieldReplyDialog(context, idolMoviesDetailActivity, R.style.dialog);
			return dialog;
		}
	}

}
