/*
 * Shows a cancelable two-action menu over a plan detail screen for one reply under a comment:
 * answer the reply or open the shield screen for it. Builder creates the dialog with the
 * MainPlanDetail host and the dialog style. The caller then sets the ids, the user to block, the
 * superadmin value and the nickname through the setters. Both click handlers read the stored login
 * state at tap time and send a logged-out user to login instead of acting. Answering goes out as a
 * broadcast and shielding starts MainQuanziShieldActivity in a new task. Each tap ends in dismiss,
 * which also hides the host's transparent background.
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
import com.ixrivex.android.util.logger.Logger;

public class MainPlanDetailShieldRecommentDialog extends AlertDialog {
    private static final String TAG = "MainPlanDetailShieldRecommentDialog";
    /**
     * Only the three-argument constructor sets this; both handlers use it for the login check, and
     * it is also used for sending the broadcast and for startActivity.
     */
    private Context context;
    private MainPlanDetail mainPlanDetail;
    /**
     * Forwarded only to the shield screen, under the key qzid.
     */
    private String qzid;
    private String commentid;
    /**
     * Identifies the reply; it goes into both the reply broadcast and the shield extras.
     */
    private String recommentid;
    /**
     * blackUserid and superadmin are only forwarded to the shield screen; superadmin stays 0
     * unless it is set.
     */
    private String blackUserid;
    private int superadmin;
    /**
     * Sent as recommentNickname in the reply broadcast.
     */
    private String userNickname;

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

    public MainPlanDetailShieldRecommentDialog(Context context) {
        super(context);
    }

    public MainPlanDetailShieldRecommentDialog(Context context, boolean flag,
                                               DialogInterface.OnCancelListener listener) {
        super(context, flag, listener);
    }

    /**
     * Builder.create uses this constructor, and it is the only one that stores context and
     * mainPlanDetail, which dismiss and both click handlers need.
     */
    public MainPlanDetailShieldRecommentDialog(Context context,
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
        // Resets the host's overlay before closing. Dialog.cancel also ends here, so outside taps
        // and the back button reset it too.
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
        // Cancelling by back press or an outside tap goes through dismiss, just like the two
        // buttons.
        setCanceledOnTouchOutside(true);

        //加载xml文件
        setContentView(R.layout.idol_button_shield_reply_dialog);

        //获取layout
        LinearLayout replyPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_reply);
        LinearLayout shieldPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_shield);

        //添加监听事件
        replyPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainPlanDetailShieldRecommentDialog.this, ">>>>>>++++++replyPhotoLinearLayout onClick>>>>>>");
                // Checked at tap time; any value other than 1 is treated as logged out, and
                // nothing is sent.
                int loginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (1 != loginState) {
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin();
                } else {
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");

                    Intent intentReport = new Intent();
                    // Uses the same action as the other reply menus, but carries only commentid,
                    // recommentid and recommentNickname, with no recommentuserFloor extra.
                    intentReport.setAction("quanzi_huati_detail_comment_reply");
                    Bundle bundle = new Bundle();
                    bundle.putString("commentid",commentid);
                    bundle.putString("recommentid",recommentid);
                    bundle.putString("recommentNickname",userNickname);
                    intentReport.putExtras(bundle);
                    context.sendBroadcast(intentReport);
                }
                dismiss();
            }
        });

        shieldPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainPlanDetailShieldRecommentDialog.this, ">>>>>>++++++shieldPhotoLinearLayout onClick>>>>>>");

                int loginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (1 != loginState) {
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin();
                } else {
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");

                    Intent intent = new Intent();
                    intent.setClass(context, MainQuanziShieldActivity.class);
                    // Needed so startActivity works even when the stored context is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // Here from is 2 and the target is recommentid, whereas the comment-level
                    // shield dialog sends from 1 with commentid; qzid, black_userid and superadmin
                    // are passed on unchanged.
                    bundle.putInt("from", 2);
                    bundle.putString("qzid", qzid);
                    bundle.putString("recommentid", recommentid);
                    bundle.putString("black_userid", blackUserid);
                    bundle.putInt("superadmin", superadmin);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                // Runs in both branches, so the menu closes whether the user went to login or to
                // the shield screen.
                dismiss();
            }
        });
    }

    /**
     * Holds only the context and the host; the target fields must be set on the created dialog
     * before show.
     */
    public static class Builder {
        private Context context;
        private MainPlanDetail mainPlanDetail;

        public Builder(Context context,MainPlanDetail mainPlanDetail) {
            this.context = context;
            this.mainPlanDetail = mainPlanDetail;
        }

        public MainPlanDetailShieldRecommentDialog create() {
            MainPlanDetailShieldRecommentDialog dialog = new MainPlanDetailShieldRecommentDialog(context,mainPlanDetail, R.style.dialog);
            return dialog;
        }

    }

}
