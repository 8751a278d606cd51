/*
 * Offers three actions on a comment in the social detail screen: open a user's personal page,
 * reply, or report. Callers fill the identifier fields through the setters and then show the
 * dialog, and the click handlers read those fields at tap time. Reply and report first read the
 * stored login state and send users who are not logged in to the login flow instead. Reply hands
 * its data to a broadcast receiver and report opens MainFoundReport. Every handler ends with
 * dismiss, which also hides the screen's transparent background.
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
import com.ixrivex.android.activity.main.report.MainFoundReport;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundsocialDetailReplyDialog extends AlertDialog {

    /**
     * Tag for the login-state log lines; the other log calls pass the dialog itself.
     */
    private static final String TAG = "MainFoundsocialDetailReplyDialog";
    /**
     * These fields are read only inside the click handlers, so setting them after show still takes
     * effect if it happens before the tap. Strings that are never set go into the extras as null.
     */
    private String qzid;
    private String type;
    private String commentid;
    private String recommentid;
    private String nickName;
    /**
     * Floor number of the user being replied to. It stays 0 unless setRecommentuserFloor is
     * called, and only the reply action sends it.
     */
    private int recommentuserFloor = 0;
    private String userid;

    /**
     * Used for the login check, the broadcast and startActivity. It is kept apart from
     * mainFoundsocialDetail, which here only resets the background in dismiss.
     */
    private Context context;
    private MainFoundsocialDetail mainFoundsocialDetail;
    private LinearLayout linearLayoutPersonalCenter;
    private LinearLayout linearLayoutReply;
    private LinearLayout linearLayoutReport;

    public String getQzid() {
        return qzid;
    }

    public void setQzid(String qzid) {
        this.qzid = qzid;
    }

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

    public MainFoundsocialDetailReplyDialog(Context context) {
        super(context);
    }

    public MainFoundsocialDetailReplyDialog(Context context, boolean cancelable,
                                            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The only constructor that stores context and mainFoundsocialDetail. Builder.create uses it,
     * and the click handlers and dismiss rely on both.
     */
    public MainFoundsocialDetailReplyDialog(Context context, MainFoundsocialDetail mainFoundsocialDetail, int theme) {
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
        // Hides the screen's transparent background before closing. Since cancel runs through
        // dismiss, back presses and outside taps reset it too.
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
        // Unlike the publishing dialog, this menu closes on a back press or an outside tap.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.idol_button_reply_report_quanzi_huati_dialog);
        //个人中心、回复、举报
        linearLayoutPersonalCenter =(LinearLayout)findViewById(R.id.ll_personal_page);
        linearLayoutReply = (LinearLayout) findViewById(R.id.ll_reply);
        linearLayoutReport = (LinearLayout) findViewById(R.id.ll_report);

        linearLayoutPersonalCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(  MainFoundsocialDetailReplyDialog.this, ">>>>>>++++++personalPageLinearLayout onClicked>>>>>>");
                // Opens the page of userid, then closes the menu.
                JumpUtil.jumpToPersonalCenter(context,userid);
                dismiss();
            }
        });


        linearLayoutReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainFoundsocialDetailReplyDialog.this, ">>>>>>++++++replyPhotoLinearLayout onClicked>>>>>>");
                //处理是否登录的逻辑
                int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                // A stored value of 1 is treated as logged in; any other value goes to the login
                // branch.
                if (userLoginState == 1) {
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    Intent intent1 = new Intent();
                    // The intent names only an action, so whichever receiver is registered for it
                    // gets the comment ids, the nickname under recommentNickname, and the floor.
                    intent1.setAction("quanzi_huati_detail_comment_reply");
                    Bundle bundle = new Bundle();
                    bundle.putString("commentid",commentid);
                    bundle.putString("recommentid",recommentid);
                    bundle.putString("recommentNickname",nickName);
                    bundle.putInt("recommentuserFloor",recommentuserFloor);
                    intent1.putExtras(bundle);
                    context.sendBroadcast(intent1);

                } else {
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin();
                }
                // Dismiss runs on both branches, so the menu closes whether the reply was sent or
                // the user was sent to login.
                dismiss();
            }
        });


        linearLayoutReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainFoundsocialDetailReplyDialog.this, ">>>>>>++++++reportPhotoLinearLayout onClicked>>>>>>");
                //处理是否登录的逻辑
                int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (userLoginState == 1) {
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    Intent intent1 = new Intent();
                    intent1.setClass(context, MainFoundReport.class);
                    // NEW_TASK lets startActivity succeed when context is not an Activity.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // The report extras use their own key names: quanzi_id for qzid,
                    // quanzi_reporttype for type and quanzi_contentid for commentid. recommentid
                    // is not sent.
                    bundle.putString("type","10");
                    bundle.putString("quanzi_id",qzid);
                    bundle.putString("quanzi_reporttype",type);
                    bundle.putString("quanzi_contentid",commentid);
                    intent1.putExtras(bundle);
                    context.startActivity(intent1);


                } else {
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin();
                }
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
         * Builds the themed dialog without showing it or filling any fields; callers set the ids
         * and then call show.
         */
        public MainFoundsocialDetailReplyDialog create() {

            final MainFoundsocialDetailReplyDialog dialog = new MainFoundsocialDetailReplyDialog(context, mainFoundsocialDetail, R.style.dialog);
            return dialog;
        }
    }

}
