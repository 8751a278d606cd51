/*
 * A pop-up menu of three actions on a comment in a social detail screen: open the poster's
 * personal page, reply to the comment, or shield it. The caller fills the ids and names through
 * the setters, and each click handler reads them only when it runs. Reply sends an implicit
 * broadcast carrying the comment data, and shield starts MainQuanziShieldActivity. Both of these
 * first check that the login state equals 1 and otherwise open the login screen. Every path ends
 * in dismiss, which also hides the owning screen's transparent background.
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
import com.ixrivex.android.activity.main.quanzi.MainQuanziShieldActivity;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundsocialDetailShieldReplyDialog  extends AlertDialog {
	  private final static String TAG = "MainFoundsocialDetailShieldReplyDialog";


	  /**
	   * Read by all three click handlers. It is set only by the three-argument constructor.
	   */
	  private Context context;
	  /**
	   * The screen that opened the dialog. dismiss calls its setTransparentBgVisibility, so it
	   * must be set before the dialog closes.
	   */
	  private MainFoundsocialDetail mainFoundsocialDetail;
	  /**
	   * qzid, blackUserid and superadmin go only to the shield activity, and commentid goes to
	   * both the reply broadcast and the shield activity. recommentid, nickName and
	   * recommentuserFloor go only to the reply broadcast, and userid only to the personal page
	   * jump.
	   */
	  private String qzid;
	  private String commentid;
	  private String recommentid;
	  private String type;
	  private String nickName;
	  private int   recommentuserFloor;
	  private String userid;
	  private String blackUserid;
	  private int   superadmin;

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

	/**
	   * Constructor.
	   *
	   * @param context the context to use
	   */
	  public MainFoundsocialDetailShieldReplyDialog(Context context) {
	    super(context);
	  }

	  /**
	   * Leaves context and mainFoundsocialDetail null, and dismiss and the click handlers read
	   * both of them.
	   */
	  public MainFoundsocialDetailShieldReplyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
	    super(context, cancelable, cancelListener);
	  }

	  /**
	   * The only constructor that stores the context and the owning screen; Builder.create uses
	   * it.
	   */
	  public MainFoundsocialDetailShieldReplyDialog(Context context, MainFoundsocialDetail mainFoundsocialDetail, int theme) {
	    super(context, theme);
	    this.context = context;
	    this.mainFoundsocialDetail = mainFoundsocialDetail;
	  }

	  @Override
	  public void setCancelable(boolean cancelable) {
		    super.setCancelable(cancelable);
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
	   * Runs after every click, so the owner's background is hidden whether or not an action
	   * succeeded.
	   */
	  @Override
	  public void dismiss() {
			Logger.LOG(this, "=====dismiss====");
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

	  /**
	   * Builds the content from the layout and wires the three rows; the fields are read at click
	   * time, not here.
	   */
	  @Override
	  protected void onCreate(final Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Both back press and a touch outside the dialog close it.
	    setCancelable(true);
	    setCanceledOnTouchOutside(true);
	    setContentView(R.layout.idol_button_shield_reply_quanzi_huati_dialog);
	    LinearLayout personalPageLinearLayout = (LinearLayout)findViewById(R.id.ll_personal_page);
	    LinearLayout replyPhotoLinearLayout = (LinearLayout)findViewById(R.id.ll_reply);
	    LinearLayout shieldPhotoLinearLayout = (LinearLayout)findViewById(R.id.ll_shield);
        personalPageLinearLayout.setOnClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View v) {
				Logger.LOG(MainFoundsocialDetailShieldReplyDialog.this, ">>>>>>++++++personalPageLinearLayout onClicked>>>>>>");

				// Needs no login check; it opens the personal page for whatever userid was set,
				// which may be null if never set.
				JumpUtil.jumpToPersonalCenter(context, userid);
				dismiss();
			}  	
        });
        replyPhotoLinearLayout.setOnClickListener(new View.OnClickListener(){

          @Override
          public void onClick(View v) {
            
			Logger.LOG(MainFoundsocialDetailShieldReplyDialog.this, ">>>>>>++++++replyPhotoLinearLayout onClicked>>>>>>");
			// Only a state of exactly 1 counts as logged in; any other value sends the user to
			// login instead.
			if (UserParamSharedPreference.getInstance().getUserLoginState(MainFoundsocialDetailShieldReplyDialog.this.context) == 1) {
				Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
				
				// The receiver of this action must read the same bundle keys; renaming a key here
				// silently breaks the reply.
				Intent intent = new Intent();
				intent.setAction("quanzi_huati_detail_comment_reply");
		        Bundle bundle = new Bundle();
		        bundle.putString("commentid", commentid);
		        bundle.putString("recommentid", recommentid);
				bundle.putString("recommentNickname", nickName);
				// recommentuserFloor defaults to 0 when the setter was never called.
				bundle.putInt("recommentuserFloor", recommentuserFloor);
				
		        intent.putExtras(bundle);
				MainFoundsocialDetailShieldReplyDialog.this.context.sendBroadcast(intent);
				
			}
			else {
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
			}
  
			 // Runs after both the broadcast and the login jump, so the menu never stays open.
			 dismiss(); 
          }     
         });
        shieldPhotoLinearLayout.setOnClickListener(new View.OnClickListener(){

          @Override
          public void onClick(View v) {
            
			Logger.LOG(MainFoundsocialDetailShieldReplyDialog.this, ">>>>>>++++++shieldPhotoLinearLayout onClicked>>>>>>");
			if (UserParamSharedPreference.getInstance().getUserLoginState(MainFoundsocialDetailShieldReplyDialog.this.context) == 1) {
				Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
				
				Intent intent = new Intent();
				intent.setClass(context, MainQuanziShieldActivity.class);
				// Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a
				// Context that is not an Activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle();
				// A fixed "from" value of 1 is passed; how it is read is up to the shield
				// activity.
				bundle.putInt("from", 1);
	            bundle.putString("qzid", qzid);
	            bundle.putString("commentid", commentid);
	            bundle.putString("black_userid", blackUserid);
	            bundle.putInt("superadmin", superadmin);
	            intent.putExtras(bundle);
	            context.startActivity(intent);  
				
			}
			else {
					Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
					IdolUtil.jumpTouserLogin();
			}
  
			 dismiss(); 
          }     
         });         
	  }


	  /**
	   * Carries the context and owning screen, and applies the R.style.dialog theme.
	   */
	  public static class Builder {
	    private Context context;
	    private MainFoundsocialDetail mainFoundsocialDetail;


	    
	    public Builder(Context context, MainFoundsocialDetail mainFoundsocialDetail) {
	      this.context = context;
	      this.mainFoundsocialDetail = mainFoundsocialDetail;

	    }

	    /**
	     * Returns the dialog without showing it, so the caller can fill the setters before calling
	     * show.
	     */
	    public MainFoundsocialDetailShieldReplyDialog create() {
	      // instantiate the dialog with the custom Theme
	      final MainFoundsocialDetailShieldReplyDialog dialog =
	          new MainFoundsocialDetailShieldReplyDialog(context, mainFoundsocialDetail, R.style.dialog);
	      return dialog;
	    }

	  }



	  
	
}
