/*
 * Shows a cancelable three-action menu over a plan detail screen for one comment: open the
 * author's personal page, reply to it, or open the shield screen for it. Builder creates the
 * dialog with the MainPlanDetail host and the dialog style. The caller then fills in ids,
 * nickname, floor, the user to block and the superadmin value through the setters. The click
 * handlers read these fields at tap time. The personal page opens without a login check, while
 * reply and shield first require the stored login state to be 1. Reply is sent as a broadcast and
 * shield starts MainQuanziShieldActivity; each handler ends in dismiss, which also hides the
 * host's transparent background.
 */
package com.ixrivex.android.activity.main.plandetail;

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

public class MainPlanDetailShieldReplyDialog extends AlertDialog {
    private static final String TAG = "MainPlanDetailShieldReplyDialog";
    /**
     * Only the three-argument constructor sets this; the jumps, the login checks, the broadcast
     * and startActivity all read it.
     */
    private Context context;
    private MainPlanDetail mainPlanDetail;
    private String qzid;
    /**
     * Used by both the reply broadcast and the shield extras; here it is the shield target.
     */
    private String commentid;
    /**
     * Sent only in the reply broadcast; the shield action does not use it.
     */
    private String recommentid;
    private String type;
    private String nickName;//被回复者昵称
    /**
     * Passed unchanged to JumpUtil.jumpToPersonalCenter.
     */
    private String userid;//被回复者用户id
    /**
     * blackUserid and superadmin go only to the shield screen; superadmin stays 0 unless it is
     * set.
     */
    private String blackUserid;
    private int superadmin;
    /**
     * Sent with a reply as recommentuserFloor; it stays 0 when never set.
     */
    private int recommentuserFloor;//被回复者楼层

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

    public MainPlanDetailShieldReplyDialog(Context context) {
        super(context);
    }

    public MainPlanDetailShieldReplyDialog(Context context, boolean flag,
                                           DialogInterface.OnCancelListener listener) {
        super(context, flag, listener);
    }

    /**
     * Builder.create uses this constructor, and it is the only one that stores context and
     * mainPlanDetail, which dismiss and every handler read.
     */
    public MainPlanDetailShieldReplyDialog(Context context,
                                           MainPlanDetail mainPlanDetail,
                                           int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.mainPlanDetail = mainPlanDetail;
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
        Logger.LOG(this,"=====show====");
        super.show();
    }

    @Override
    public void dismiss() {
        Logger.LOG(this,"=====dismiss====");
        // Resets the host's overlay before the window closes. Dialog.cancel also calls dismiss, so
        // outside taps and back presses reset it as well.
        mainPlanDetail.setTransparentBgVisibility(View.INVISIBLE);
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

        //初始化工作可以放在这里
        setCancelable(true);
        // A back press or an outside touch cancels the dialog, which ends in the dismiss override
        // above.
        setCanceledOnTouchOutside(true);

        //加载xml文件
        setContentView(R.layout.idol_button_shield_reply_quanzi_huati_dialog);

        //获取layout
        LinearLayout personalPageLinearLayout = (LinearLayout) findViewById(R.id.ll_personal_page);
        LinearLayout replyPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_reply);
        LinearLayout shieldPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_shield);

        //添加监听事件
        personalPageLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainPlanDetailShieldReplyDialog.this,">>>>>>++++++personalPageLinearLayout onClicked>>>>>>");
                // Opens the page without checking login, then closes the menu.
                JumpUtil.jumpToPersonalCenter(context,userid);
                dismiss();
            }
        });
        replyPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainPlanDetailShieldReplyDialog.this, ">>>>>>++++++replyPhotoLinearLayout onClicked>>>>>>");
                // Read at tap time; any state other than 1 sends the user to login and skips the
                // broadcast.
                int loginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (1 != loginState) {
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin();
                } else {
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    Intent intentReport = new Intent();
                    // Goes to any receiver registered for this action. For example, commentid
                    // "c1", recommentid "r2" and floor 4 arrive under commentid, recommentid and
                    // recommentuserFloor, with nickName under recommentNickname.
                    intentReport.setAction("quanzi_huati_detail_comment_reply");
                    Bundle bundle = new Bundle();
                    bundle.putString("commentid",commentid);
                    bundle.putString("recommentid",recommentid);
                    bundle.putString("recommentNickname",nickName);
                    bundle.putInt("recommentuserFloor",recommentuserFloor);
                    intentReport.putExtras(bundle);
                    context.sendBroadcast(intentReport);
                }
                dismiss();
            }
        });

        shieldPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainPlanDetailShieldReplyDialog.this,">>>>>>++++++shieldPhotoLinearLayout onClicked>>>>>>");
                int loginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (1 != loginState) {
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin();
                } else {
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    Intent intent = new Intent();
                    intent.setClass(context, MainQuanziShieldActivity.class);
                    // Lets startActivity work when the stored context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // Here from is 1 and the target is commentid, whereas the reply-level shield
                    // dialog sends from 2 with recommentid instead.
                    bundle.putInt("from",1);
                    bundle.putString("qzid", qzid);
                    bundle.putString("commentid", commentid);
                    bundle.putString("black_userid", blackUserid);
                    // qzid, black_userid and superadmin are passed through as set; unset strings
                    // go in as null and superadmin as 0.
                    bundle.putInt("superadmin", superadmin);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                // Runs after either branch, so the menu closes even when the user is sent to
                // login.
                dismiss();
            }
        });
    }

    /**
     * Holds only the context and the host; the caller fills in the target fields on the created
     * dialog and then calls show.
     */
    public static class Builder {
        private Context context;
        private MainPlanDetail mainPlanDetail;

        public Builder(Context context,MainPlanDetail mainPlanDetail) {
            this.context = context;
            this.mainPlanDetail = mainPlanDetail;
        }

        public MainPlanDetailShieldReplyDialog create() {
            // Every dialog made here gets the R.style.dialog theme and the host passed to the
            // Builder.
            MainPlanDetailShieldReplyDialog dialog = new MainPlanDetailShieldReplyDialog(context,mainPlanDetail, R.style.dialog);
            return dialog;
        }

    }
}
