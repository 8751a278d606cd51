/*
 * Offers reply and shield actions on a follow-up comment in the social detail screen. Callers set
 * the ids, nickname and superadmin value through the setters and then show the dialog, and the
 * click handlers read them at tap time. Both actions check the stored login state and send users
 * who are not logged in to login instead. Reply broadcasts the comment data to whichever receiver
 * listens for the reply action, and shield opens MainQuanziShieldActivity. Both end with dismiss,
 * which hides the screen's transparent background.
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
import com.ixrivex.android.util.logger.Logger;

public class MainFoundsocialDetailShieldRecommentDialog extends AlertDialog {

    /**
     * Tag for the login-state log lines; the other log calls pass the dialog itself.
     */
    private static final String TAG = "MainFoundsocialDetailShieldRecommentDialog";
    private String qzid;
    private String commentid;
    private String recommentid;
    /**
     * Sent as black_userid to the shield screen; the reply action does not use it.
     */
    private String blackUserid;//拉入黑名单的人的id
    /**
     * Passed unchanged as an int to the shield screen. It stays 0 when setSuperadmin is never
     * called.
     */
    private int superadmin;
    /**
     * Reply sends this under the recommentNickname key, the same key the reply dialog's broadcast
     * uses.
     */
    private String userNickname;//设置跟帖人的昵称

    private Context context;
    private MainFoundsocialDetail mainFoundsocialDetail;
    private LinearLayout linearLayoutReply;
    private LinearLayout linearLayoutShield;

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

    public MainFoundsocialDetailShieldRecommentDialog(Context context) {
        super(context);
    }

    public MainFoundsocialDetailShieldRecommentDialog(Context context, boolean cancelable,
                                                      DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The only constructor that stores both context and mainFoundsocialDetail. The click handlers
     * and dismiss depend on them, and Builder.create uses this constructor.
     */
    public MainFoundsocialDetailShieldRecommentDialog(Context context, MainFoundsocialDetail mainFoundsocialDetail, int theme) {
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

    @Override
    public void dismiss() {
        Logger.LOG(this, "=====dismiss====");
        // Resets the screen's transparent background before closing. Cancels from a back press or
        // an outside tap reach here too, since cancel calls dismiss.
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
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.idol_button_shield_reply_dialog);

        linearLayoutReply = (LinearLayout) findViewById(R.id.ll_reply);
        linearLayoutShield = (LinearLayout) findViewById(R.id.ll_shield);


        linearLayoutReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainFoundsocialDetailShieldRecommentDialog.this, ">>>>>>++++++replyPhotoLinearLayout onClick>>>>>>");
                //处理是否登录的逻辑
                int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                // A value of 1 means logged in. Every other value leads to the login screen, and
                // the dialog is dismissed either way.
                if (userLoginState == 1) {
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    Intent intent1 = new Intent();
                    // Same action as the reply dialog's broadcast, but this one carries no
                    // recommentuserFloor extra.
                    intent1.setAction("quanzi_huati_detail_comment_reply");
                    Bundle bundle = new Bundle();
                    bundle.putString("commentid",commentid);
                    bundle.putString("recommentid",recommentid);
                    bundle.putString("recommentNickname",userNickname);
                    intent1.putExtras(bundle);
                    context.sendBroadcast(intent1);

                } else {
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin();
                }
                dismiss();
            }
        });


        linearLayoutShield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainFoundsocialDetailShieldRecommentDialog.this, ">>>>>>++++++shieldPhotoLinearLayout onClick>>>>>>");
                //处理是否登录的逻辑
                int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (userLoginState == 1) {
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    Intent intent1 = new Intent();
                    intent1.setClass(context, MainQuanziShieldActivity.class);
                    // NEW_TASK lets startActivity work from a context that is not an Activity.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // from is fixed at 2 for this entry point. commentid is not passed; only qzid,
                    // recommentid, the blacklisted user's id and superadmin are.
                    bundle.putInt("from",2);
                    bundle.putString("qzid",qzid);
                    bundle.putString("recommentid",recommentid);
                    bundle.putString("black_userid",blackUserid);
                    bundle.putInt("superadmin",superadmin);
                    intent1.putExtras(bundle);

                    context.startActivity(intent1);

                } else {
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin();
                }
                // Closing after either branch also resets the screen background through dismiss.
                dismiss();
            }
        });

    }


    public static class Builder {
        private Context context;
        private MainFoundsocialDetail mainFoundsocialDetail;

        public Builder(Context context, MainFoundsocialDetail mainFoundsocialDetail) {
            this.context = context;
            this.mainFoundsocialDetail = mainFoundsocialDetail;
        }



        /**
         * Returns a dialog that is not yet shown, with the dialog style and both references set.
         * The ids and the superadmin value stay at their defaults until the caller sets them.
         */
        public MainFoundsocialDetailShieldRecommentDialog create() {

            final MainFoundsocialDetailShieldRecommentDialog dialog = new MainFoundsocialDetailShieldRecommentDialog(context, mainFoundsocialDetail, R.style.dialog);
            return dialog;
        }
    }

}
