/*
 * Offers three actions on one circle comment: open the commenter's personal page, reply to it, or
 * report it. The caller creates it through the Builder, fills the comment fields with the setters,
 * then shows it. The click handlers read those fields at tap time, so any field left unset goes
 * out as null or 0. Reply sends a broadcast and report starts the report activity; both first
 * check the saved login state and otherwise send the user to login. Every action ends with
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
import com.ixrivex.android.activity.main.report.MainFoundReport;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

public class MainFragmentMainsubscribeDetailReplyDialog extends  AlertDialog{
	
	private static final String TAG = "MainFragmentMainsubscribeDetailReplyDialog";
	private String commentid;//评论id
	private String recommentid;//回复评论id
	private String nickName;//回复评论用户昵称
	private int recommentuserFloor;//回复评论用户楼层
	private String userid;//评论用户id
	/**
	 * Context used for jumps, broadcasts and activity starts; like the host below it, it is set
	 * only by the three-argument constructor that the Builder calls.
	 */
	private Context context;
	private MainFragmentMainsubscribeDetail mainFragmentMainsubscribeDetail;
	private String type;//举报类型
	
	
	
	public String getType() {
		return type;
	}
	
	
	public void setType(String type) {
		this.type = type;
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
	
	
	
	public String getNickName() {
		return nickName;
	}


	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	
	
	public int getRecommentuserFloor() {
		return recommentuserFloor;
	}


	public void setRecommentuserFloor(int recommentuserFloor) {
		this.recommentuserFloor = recommentuserFloor;
	}
	

	

	public String getUserid() {
		return userid;
	}


	public void setUserid(String userid) {
		this.userid = userid;
	}
	

	public MainFragmentMainsubscribeDetailReplyDialog(Context context) {
		super(context);
	}
	
	public MainFragmentMainsubscribeDetailReplyDialog(Context context,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Only this constructor stores the context and the host, and the click handlers and dismiss
	 * use both, so create these dialogs through the Builder.
	 */
	public MainFragmentMainsubscribeDetailReplyDialog(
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
		
		public Builder(Context context, MainFragmentMainsubscribeDetail mainFragmentMainsubscribeDetail) {
			this.context = context;
			this.mainFragmentMainsubscribeDetail = mainFragmentMainsubscribeDetail;
		}

		public MainFragmentMainsubscribeDetailReplyDialog create() {
			return new MainFragmentMainsubscribeDetailReplyDialog(context,mainFragmentMainsubscribeDetail,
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
		// Hides the host's transparent background before delegating, so each dismiss, whether from
		// a button or from cancelling, also clears it.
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
        
		// Unlike the in-progress dialog, back presses and outside taps may cancel this one;
		// cancelling goes through dismiss and so also clears the background.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		
        setContentView(R.layout.idol_button_reply_report_quanzi_huati_dialog);
        
        LinearLayout personalPageLinearLayout = (LinearLayout) findViewById(R.id.ll_personal_page);//个人主页
        LinearLayout replyPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_reply);//回复评论
        LinearLayout reportPhotoLinearLayout= (LinearLayout) findViewById(R.id.ll_report);//举报评论
        
        personalPageLinearLayout.setOnClickListener(new  android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(MainFragmentMainsubscribeDetailReplyDialog.this,">>>>>>++++++personalPageLinearLayout onClicked>>>>>>");
				
				// Opens the profile of the commenter in userid; no login check is made on this
				// path.
				JumpUtil.jumpToPersonalCenter(context, userid);
				
				dismiss();
			}
		});
        
        replyPhotoLinearLayout.setOnClickListener(new  android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(MainFragmentMainsubscribeDetailReplyDialog.this,">>>>>>++++++replyPhotoLinearLayout onClicked>>>>>>");
				
				// A stored login state of 1 counts as logged in; any other value sends the user to
				// login instead.
				if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){//用户已登录
					Logger.LOG(TAG,">>>>++++++++++用户已登录>>>>");
					Intent intent = new Intent();
					// The reply is requested by broadcast rather than by a direct call; any
					// receiver registered for this action reads the extras below, so the keys must
					// match what it reads.
					intent.setAction("quanzi_huati_detail_comment_reply");
					Bundle bundle = new Bundle();
					bundle.putString("commentid", commentid);//回复评论的id，对于一级评论则是评论的id
					bundle.putString("recommentid", recommentid);//回复的评论的id
					bundle.putString("recommentNickname", nickName);//回复的评论的昵称
					bundle.putInt("recommentuserFloor", recommentuserFloor);//回复评论用户楼层
					intent.putExtras(bundle);
			        context.sendBroadcast(intent);  
					
				    
				}else{//用户未登录
					Logger.LOG(TAG,">>>>++++++++++用户未登录>>>>");

					IdolUtil.jumpTouserLogin();
				
				}
				// Runs after either branch, so the dialog closes whether the reply was sent or
				// login was opened.
				dismiss();
			}
		});
        
        
        reportPhotoLinearLayout.setOnClickListener(new  android.view.View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(MainFragmentMainsubscribeDetailReplyDialog.this,">>>>>>++++++reportPhotoLinearLayout onClicked>>>>>>");
				
				if(UserParamSharedPreference.getInstance().getUserLoginState(context) == 1){//用户已登录
					Logger.LOG(TAG,">>>>++++++++++用户已登录>>>>");
				    
			    	Intent intent = new Intent();
					intent.setClass(context, MainFoundReport.class);
					// Needed because context may be any Context, and starting an activity from
					// outside an Activity requires a new task.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle();
					// The fixed category "10" is sent together with the circle report type and the
					// comment id as the content id.
					bundle.putString("type", "10");//举报分类 
					bundle.putString("quanzi_reporttype", type);//圈子举报类型
					bundle.putString("quanzi_contentid", commentid);//圈子内容id，即评论id
					intent.putExtras(bundle);
					context.startActivity(intent);
				}else{//用户未登录
					Logger.LOG(TAG,">>>>++++++++++用户未登录>>>>");

					IdolUtil.jumpTouserLogin();
				
				}
				dismiss();	
			}
		});
        
        
    }  
}
