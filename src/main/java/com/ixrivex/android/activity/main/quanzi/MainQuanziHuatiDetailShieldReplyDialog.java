/*
 * Builds a three-action popup for one comment on the MainQuanziHuatiDetail screen: open the
 * author's personal center, send a reply, or open MainQuanziShieldActivity. It combines the
 * personal center and reply actions of the reply dialog with the shield action of the
 * shield-recomment dialog. The caller gets it from Builder and sets the ids with the setters. Each
 * handler reads those ids when clicked, so values set after show still apply. Reply and shield
 * need a stored login state of 1, while the personal center action does not check it. Every
 * handler ends in dismiss, which sets the detail screen's transparent background to INVISIBLE.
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
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

public class MainQuanziHuatiDetailShieldReplyDialog extends AlertDialog {

    private static final String TAG = "MainQuanziHuatiDetailReplyDialog";
    /**
     * Stays null unless the three-argument constructor is used. All three click handlers depend on
     * it.
     */
    private Context context = null;
    /**
     * dismiss dereferences this without a null check, so only dialogs built with the
     * three-argument constructor can be dismissed normally.
     */
    private MainQuanziHuatiDetail mainQuanziHuatiDetail;

    private String qzid;
    /**
     * Used by both the reply broadcast and the shield intent. The shield action sends it with from
     * set to 1.
     */
    private String commentid;
    /**
     * Only the reply broadcast sends this id. The shield action here does not pass it.
     */
    private String recommentid;
    /**
     * Has getters and setters, but no handler in this dialog sends it.
     */
    private String type;
    private String nickName;
    /**
     * Used only to open the personal center.
     */
    private String userid;
    /**
     * Forwarded to the shield screen under the key black_userid.
     */
    private String blackUserid;
    /**
     * Stays 0 if its setter is never called. It is sent as an int extra.
     */
    private int superadmin;
    /**
     * Stays 0 if its setter is never called. The reply broadcast sends it as recommentuserFloor.
     */
    private int recommentuserFloor;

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

    public MainQuanziHuatiDetailShieldReplyDialog(Context context) {
        super(context);
    }

    public MainQuanziHuatiDetailShieldReplyDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Builder calls this constructor. It is the only one that sets context and the detail screen.
     */
    public MainQuanziHuatiDetailShieldReplyDialog(Context context, MainQuanziHuatiDetail mainQuanziHuatiDetail, int themeResId) {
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
     * Dialog.cancel ends in dismiss, so this also runs for back presses and outside taps allowed
     * in onCreate.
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
        // The layout must provide ll_personal_page, ll_reply and ll_shield. A missing id leaves
        // findViewById returning null and the listener setup throwing.
        setContentView(R.layout.idol_button_shield_reply_quanzi_huati_dialog);

        LinearLayout personalPageLinearLayout = (LinearLayout) findViewById(R.id.ll_personal_page);
        LinearLayout replyPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_reply);
        LinearLayout shieldPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_shield);
        personalPageLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainQuanziHuatiDetailShieldReplyDialog.this, ">>>>>>++++++personalPageLinearLayout onClicked>>>>>>");
                // Opens the personal center for userid without checking the login state.
                JumpUtil.jumpToPersonalCenter(MainQuanziHuatiDetailShieldReplyDialog.this.context, MainQuanziHuatiDetailShieldReplyDialog.this.userid);
                MainQuanziHuatiDetailShieldReplyDialog.this.dismiss();
            }
        });
        replyPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainQuanziHuatiDetailShieldReplyDialog.this, ">>>>>>++++++replyPhotoLinearLayout onClicked>>>>>>");
                // A state of 1 counts as logged in. Any other value opens the login screen
                // instead.
                int userState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (userState == 1) {
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                        Intent intent = new Intent();
                        // This broadcast carries the same keys as the one in
                        // MainQuanziHuatiDetailReplyDialog: both ids, the nickname as
                        // recommentNickname, and the floor.
                        intent.setAction("quanzi_huati_detail_comment_reply");
                        Bundle bundle = new Bundle();
                        bundle.putString("commentid", commentid);
                        bundle.putString("recommentid", recommentid);
                        bundle.putString("recommentNickname", nickName);
                        bundle.putInt("recommentuserFloor", recommentuserFloor);
                        intent.putExtras(bundle);
                        context.sendBroadcast(intent);
                } else {
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin();
                }

                // Runs on both branches, so the popup closes whether or not the user was logged
                // in.
                MainQuanziHuatiDetailShieldReplyDialog.this.dismiss();
            }
        });

        shieldPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainQuanziHuatiDetailShieldReplyDialog.this, ">>>>>>++++++shieldPhotoLinearLayout onClicked>>>>>>");
                int userState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (userState == 1) {
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    Intent intent = new Intent();
                    intent.setClass(context, MainQuanziShieldActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // Here from is 1 and commentid is sent. The shield-recomment dialog sends from
                    // 2 with recommentid instead.
                    bundle.putInt("from", 1);
                    bundle.putString("qzid", qzid);
                    bundle.putString("commentid", commentid);
                    bundle.putString("black_userid", blackUserid);
                    bundle.putInt("superadmin", superadmin);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin();
                }

                MainQuanziHuatiDetailShieldReplyDialog.this.dismiss();
            }
        });
    }

    /**
     * Each call to create returns a new dialog with R.style.dialog and no ids set. The caller must
     * call the setters before the user clicks.
     */
    public static class Builder {
        private Context context;
        private MainQuanziHuatiDetail mainQuanziHuatiDetail;

        public Builder(Context context, MainQuanziHuatiDetail mainQuanziHuatiDetail) {
            this.context = context;
            this.mainQuanziHuatiDetail = mainQuanziHuatiDetail;
        }

        public MainQuanziHuatiDetailShieldReplyDialog create() {
            MainQuanziHuatiDetailShieldReplyDialog dialog = new MainQuanziHuatiDetailShieldReplyDialog(context, mainQuanziHuatiDetail, R.style.dialog);
            return dialog;
        }
    }
}
