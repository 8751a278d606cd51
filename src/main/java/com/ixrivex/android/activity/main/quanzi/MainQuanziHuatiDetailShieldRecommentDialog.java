/*
 * Builds a two-action popup for one entry on the MainQuanziHuatiDetail screen: reply to it, or
 * open MainQuanziShieldActivity for it. Builder supplies the context and the detail screen, the
 * caller sets the ids with the setters, and each click reads them when it runs. Both actions
 * require a stored login state of 1 and otherwise open the login screen. Unlike the other two
 * dialogs, this one has no personal center entry, and its reply broadcast carries no floor value.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

public class MainQuanziHuatiDetailShieldRecommentDialog extends AlertDialog {

    private static final String TAG = "MainQuanziHuatiDetailReplyDialog";
    /**
     * Stays null unless the three-argument constructor is used. Both click handlers need it for
     * the login check and for sending intents.
     */
    private Context context = null;
    /**
     * dismiss uses this without a null check, so it must be set through the three-argument
     * constructor.
     */
    private MainQuanziHuatiDetail mainQuanziHuatiDetail;

    private String qzid;
    private String commentid;
    /**
     * Sent both in the reply broadcast and to the shield screen. It is the only id the shield
     * action passes besides qzid and blackUserid.
     */
    private String recommentid;
    /**
     * Forwarded to the shield screen under the key black_userid.
     */
    private String blackUserid;
    /**
     * Stays 0 if its setter is never called. It is forwarded as an int extra.
     */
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

    public MainQuanziHuatiDetailShieldRecommentDialog(Context context) {
        super(context);
    }

    public MainQuanziHuatiDetailShieldRecommentDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Builder calls this constructor. The other two leave context and the detail screen null.
     */
    public MainQuanziHuatiDetailShieldRecommentDialog(Context context, MainQuanziHuatiDetail mainQuanziHuatiDetail, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.mainQuanziHuatiDetail = mainQuanziHuatiDetail;
    }

    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        Logger.LOG(this, "=====show====");
        super.show();
    }

    /**
     * Because Dialog.cancel ends in dismiss, back presses and outside taps also hide the detail
     * screen's transparent background.
     */
    public void dismiss() {
        Logger.LOG(this, "=====dismiss====");
        mainQuanziHuatiDetail.setTransparentBgVisibility(View.INVISIBLE);
        super.dismiss();
    }

    protected void onStart() {
        Logger.LOG(this, "=====onStart====");
        super.onStart();
    }

    protected void onStop() {
        Logger.LOG(this, "=====onStop====");
        super.onStop();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(true);          //点击返回键窗口消失
        this.setCanceledOnTouchOutside(true);    //点击窗口外，窗口消失
        // The layout must contain ll_reply and ll_shield. A missing id makes findViewById return
        // null and the listener setup fail.
        setContentView(R.layout.idol_button_shield_reply_dialog);
        LinearLayout replyPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_reply);
        LinearLayout shieldPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_shield);
        replyPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainQuanziHuatiDetailShieldRecommentDialog.this, ">>>>>>++++++replyPhotoLinearLayout onClick>>>>>>");
                // A state of 1 counts as logged in. Any other value leads to the login screen.
                int userState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (userState == 1) {
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                        Intent intent = new Intent();
                        // This uses the same action as the reply broadcasts in the other two
                        // dialogs but leaves out recommentuserFloor. A receiver that reads that
                        // key with getInt gets the default value.
                        intent.setAction("quanzi_huati_detail_comment_reply");
                        Bundle bundle = new Bundle();
                        bundle.putString("commentid", commentid);
                        bundle.putString("recommentid", recommentid);
                        bundle.putString("recommentNickname", userNickname);
                        intent.putExtras(bundle);
                        context.sendBroadcast(intent);

                } else {
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin();
                }

                // Runs on both branches, so the popup closes even when the user is sent to log in.
                MainQuanziHuatiDetailShieldRecommentDialog.this.dismiss();
            }
        });

        shieldPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainQuanziHuatiDetailShieldRecommentDialog.this, ">>>>>>++++++shieldPhotoLinearLayout onClick>>>>>>");
                int userState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (userState == 1) {
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    Intent intent = new Intent();
                    intent.setClass(context, MainQuanziShieldActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK keeps startActivity working when context is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // Here from is 2 and recommentid is sent.
                    // MainQuanziHuatiDetailShieldReplyDialog sends from 1 with commentid instead.
                    bundle.putInt("from", 2);
                    bundle.putString("qzid", qzid);
                    bundle.putString("recommentid", recommentid);
                    bundle.putString("black_userid", blackUserid);
                    bundle.putInt("superadmin", superadmin);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                   IdolUtil.jumpTouserLogin();
                }

                MainQuanziHuatiDetailShieldRecommentDialog.this.dismiss();
            }
        });
    }


    /**
     * Create makes a new dialog with R.style.dialog on every call. No ids are set on it, so the
     * caller must fill them in before any click.
     */
    public static class Builder {
        private Context context;
        private MainQuanziHuatiDetail mainQuanziHuatiDetail;

        public Builder(Context context, MainQuanziHuatiDetail mainQuanziHuatiDetail) {
            this.context = context;
            this.mainQuanziHuatiDetail = mainQuanziHuatiDetail;
        }

        public MainQuanziHuatiDetailShieldRecommentDialog create() {
            MainQuanziHuatiDetailShieldRecommentDialog dialog = new MainQuanziHuatiDetailShieldRecommentDialog(context, mainQuanziHuatiDetail, R.style.dialog);
            return dialog;
        }
    }
}
