/*
 * Offers two actions on a comment or a reply in the topic detail screen. The reply action
 * broadcasts the target nickname to a receiver listening for the comment-reply action. The shield
 * action opens MainQuanziShieldActivity with the ids that are set through the setters. The click
 * handlers read the fields only when tapped, so the caller must create the dialog through Builder
 * and set qzid, the comment or reply id, blackUserid, superadmin and type before the user taps.
 * Every path ends in dismiss, which hides the owning reply screen's transparent background.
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

public class MainQuanziHuatisocialDetailReplycommentShieldDialog extends AlertDialog {

	//帖子评论
	public static final int TYPE_QUANZI_COMMENT=10071;
	//评论回复
	public static final int TYPE_QUANZI_RECOMMENT=10072;
	
	/**
	 * Used to send the broadcast and to start MainQuanziShieldActivity. It is kept separate from
	 * the reply screen field.
	 */
	private Context context;
	/**
	 * The screen whose transparent background dismiss hides. Only the three-argument constructor
	 * sets it.
	 */
	private MainQuanziHuatisocialDetailReply mainQuanziHuatiReply;
	private String qzid;
	private String commentid;
	private String recommentid;
	private String recommentNickname;
	private String blackUserid;
	private int superadmin;
	/**
	 * Defaults to TYPE_QUANZI_COMMENT. Unless setType changes it, the shield action sends "from" 1
	 * together with commentid.
	 */
	private int type=TYPE_QUANZI_COMMENT;
	
	
	public MainQuanziHuatisocialDetailReplycommentShieldDialog(Context context) {
		super(context);
	}
	
	/**
	 * Builder uses this constructor. It stores both the context and the reply screen, and dismiss
	 * depends on the reply screen.
	 */
	public MainQuanziHuatisocialDetailReplycommentShieldDialog(Context context,
			MainQuanziHuatisocialDetailReply mainQuanziHuatiReply,int theme) {
		super(context,theme);
		this.context=context;
		this.mainQuanziHuatiReply=mainQuanziHuatiReply;
	}
	
	public MainQuanziHuatisocialDetailReplycommentShieldDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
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
	
	
	public String getRecommentNickname() {
		return recommentNickname;
	}

	public void setRecommentNickname(String recommentNickname) {
		this.recommentNickname = recommentNickname;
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
	
	
	public int getType() {
		return type;
	}

	/**
	 * Only TYPE_QUANZI_COMMENT and TYPE_QUANZI_RECOMMENT open the shield activity. Any other value
	 * only logs and then dismisses.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public static class Builder {
		private Context context;
		private MainQuanziHuatisocialDetailReply mainQuanziHuatiReply;
		
		public Builder(Context context,
				MainQuanziHuatisocialDetailReply mainQuanziHuatiReply) {
			this.context = context;
			this.mainQuanziHuatiReply=mainQuanziHuatiReply;
		}
		
		public MainQuanziHuatisocialDetailReplycommentShieldDialog create() {
			return new MainQuanziHuatisocialDetailReplycommentShieldDialog(context,mainQuanziHuatiReply,R.style.dialog);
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
		Logger.LOG(this,"=====show====");
		super.show();
	}
	
	@Override
	public void dismiss() {
		Logger.LOG(this,"=====dismiss====");
		// The background is hidden before super.dismiss. Because a cancel also goes through
		// dismiss, the overlay is cleared however the dialog closes.
		mainQuanziHuatiReply.setTransparentBgVisibility(View.INVISIBLE);
		super.dismiss();
	}
	
	@Override
	protected void onStart() {
		Logger.LOG(this,"=====onStart====");
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		Logger.LOG(this,"=====onStop====");
		super.onStop();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The back key and touches outside are allowed to close this dialog.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.idol_button_shield_reply_dialog);
		LinearLayout replyPhotoLinearLayout=(LinearLayout)findViewById(R.id.ll_reply);
		LinearLayout shieldPhotoLinearLayout=(LinearLayout)findViewById(R.id.ll_shield);
		
		replyPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	
          		Logger.LOG(MainQuanziHuatisocialDetailReplycommentShieldDialog.this, ">>>>>>++++++replyPhotoLinearLayout onClick>>>>>>");
          	
          		Intent replycommentIntent = new Intent();  
          		// The action string and the "recommentNickname" extra key must match what the
          		// receiver expects. A null nickname is still put into the bundle as null.
          		replycommentIntent.setAction("quanzi_huati_detail_comment_reply_all_direct");  
						Bundle bundle = new Bundle();  
						bundle.putString("recommentNickname", recommentNickname);  
						replycommentIntent.putExtras(bundle);
          		context.sendBroadcast(replycommentIntent);
          		
          		// The dialog closes only after the broadcast is sent.
          		dismiss();
            }
        });
		
		shieldPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	
          		Logger.LOG(MainQuanziHuatisocialDetailReplycommentShieldDialog.this, ">>>>>>++++++shieldPhotoLinearLayout onClick>>>>>>");
          		
          		// The type chooses which id is sent. A comment sends commentid with "from" 1, and
          		// a reply sends recommentid with "from" 2.
          		if(type==TYPE_QUANZI_COMMENT){
          			
          			Logger.LOG(MainQuanziHuatisocialDetailReplycommentShieldDialog.this, ">>>>>>++++++type_quanzi_comment>>>>>>");
          			
          			Intent intent = new Intent();
					intent.setClass(context, MainQuanziShieldActivity.class);
					// FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
					// Activity.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					Bundle bundle = new Bundle();  
					bundle.putInt("from", 1); 
					bundle.putString("qzid", qzid); 
					bundle.putString("commentid", commentid);
					// The key is "black_userid", not the field name. The shield activity reads the
					// value under this key.
					bundle.putString("black_userid", blackUserid);
					bundle.putInt("superadmin", superadmin);
					intent.putExtras(bundle);
					
					context.startActivity(intent);
          			
          		}else if(type==TYPE_QUANZI_RECOMMENT){
          			
          			Logger.LOG(MainQuanziHuatisocialDetailReplycommentShieldDialog.this, ">>>>>>++++++type_quanzi_recomment>>>>>>");
          			
          			Intent intent = new Intent();
					intent.setClass(context, MainQuanziShieldActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					Bundle bundle = new Bundle();  
					// This branch carries recommentid in place of commentid. The qzid,
					// black_userid and superadmin keys are the same as in the comment branch.
					bundle.putInt("from", 2);
					bundle.putString("qzid", qzid); 
					bundle.putString("recommentid", recommentid);
					bundle.putString("black_userid", blackUserid);
					bundle.putInt("superadmin", superadmin);
					intent.putExtras(bundle);
					
					context.startActivity(intent);
          			
          		}else{
          			
          			Logger.LOG(MainQuanziHuatisocialDetailReplycommentShieldDialog.this, ">>>>>>++++++type error>>>>>>");
          		}
          		
          		// The dialog is dismissed after all three branches, including the type error case.
          		dismiss();
            }
        });
	}

}
