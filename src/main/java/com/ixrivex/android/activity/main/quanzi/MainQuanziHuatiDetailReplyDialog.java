/*
 * Builds a popup that the MainQuanziHuatiDetail screen shows for one comment. It offers three
 * actions: open the author's personal center, send a reply, or report the comment. The caller gets
 * the dialog from Builder, fills in the ids with the setters, and then calls show. Each click
 * handler reads those fields when it runs, so setters called after show still take effect. Reply
 * and report first check the stored login state and open the login screen if the user is not
 * logged in. Every action ends in dismiss, which also sets the detail screen's transparent
 * background to INVISIBLE.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.app.AlertDialog;
import android.content.Context;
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

public class MainQuanziHuatiDetailReplyDialog extends AlertDialog {

    private static final String TAG = "MainQuanziHuatiDetailReplyDialog";
    /**
     * Stays null unless the three-argument constructor is used. The click handlers need it to read
     * the login state, send the broadcast and start activities.
     */
    private Context context = null;
    /**
     * Only the three-argument constructor sets this. dismiss calls it without a null check, so the
     * dialog should be built with that constructor, which is what Builder does.
     */
    private MainQuanziHuatiDetail mainQuanziHuatiDetail;

    /**
     * These ids are copied into the reply broadcast or the report intent without checks. A field
     * whose setter was never called is passed on as null.
     */
    private String qzid;
    private String commentid;
    private String recommentid;
    private String nickName;
    /**
     * Stays 0 if its setter is never called. The reply broadcast sends it as an int extra.
     */
    private int recommentuserFloor;
    private String type;
    /**
     * Read only by the personal center action.
     */
    private String userid;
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

    public MainQuanziHuatiDetailReplyDialog(Context context) {
        super(context);
    }

    public MainQuanziHuatiDetailReplyDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Builder uses this constructor. It is the only one that stores the context and the detail
     * screen that the handlers and dismiss depend on.
     */
    public MainQuanziHuatiDetailReplyDialog(Context context, MainQuanziHuatiDetail mainQuanziHuatiDetail, int themeResId) {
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
     * Dialog.cancel ends in dismiss, so this also runs on a back press or an outside tap, not only
     * after a button click.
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
        // The three LinearLayouts looked up below must exist in this layout. Otherwise
        // findViewById returns null and setting the listener throws.
        setContentView(R.layout.idol_button_reply_report_quanzi_huati_dialog);

        LinearLayout personalPageLinearLayout = (LinearLayout) findViewById(R.id.ll_personal_page);
        LinearLayout replyPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_reply);
        LinearLayout reportPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_report);
        personalPageLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainQuanziHuatiDetailReplyDialog.this, ">>>>>>++++++personalPageLinearLayout onClicked>>>>>>");
                // This action opens the profile for userid with no login check, unlike the other
                // two actions.
                JumpUtil.jumpToPersonalCenter(MainQuanziHuatiDetailReplyDialog.this.context, MainQuanziHuatiDetailReplyDialog.this.userid);
                MainQuanziHuatiDetailReplyDialog.this.dismiss();
            }
        });

        replyPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainQuanziHuatiDetailReplyDialog.this, ">>>>>>++++++replyPhotoLinearLayout onClicked>>>>>>");
                // A login state of 1 counts as logged in. Any other value sends the user to the
                // login screen instead.
                int userState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (userState == 1) {
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    Intent intent = new Intent();
                    // The detail screen is not called directly. Any receiver registered for this
                    // action gets the two ids, the nickname under recommentNickname, and the
                    // floor.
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

                // This runs on both branches, so the popup closes even when the user is sent to
                // log in.
                MainQuanziHuatiDetailReplyDialog.this.dismiss();
            }
        });

        reportPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainQuanziHuatiDetailReplyDialog.this, ">>>>>>++++++reportPhotoLinearLayout onClicked>>>>>>");
                int userState2 = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (userState2 == 1) {
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    Intent intent = new Intent();
                    intent.setClass(context, MainFoundReport.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // The report screen gets a fixed type string, plus the stored qzid, type and
                    // commentid under the quanzi_ keys.
                    bundle.putString("type", "10");
                    bundle.putString("quanzi_id", qzid);
                    bundle.putString("quanzi_reporttype", type);
                    bundle.putString("quanzi_contentid", commentid);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin();
                }

                MainQuanziHuatiDetailReplyDialog.this.dismiss();
            }
        });
    }


    /**
     * Holds only the context and the detail screen. Each call to create returns a new dialog with
     * R.style.dialog, and the caller still has to set the ids.
     */
    public static class Builder {
        private Context context;
        private MainQuanziHuatiDetail mainQuanziHuatiDetail;

        public Builder(Context context, MainQuanziHuatiDetail mainQuanziHuatiDetail) {
            this.context = context;
            this.mainQuanziHuatiDetail = mainQuanziHuatiDetail;
        }

        public MainQuanziHuatiDetailReplyDialog create() {
            MainQuanziHuatiDetailReplyDialog dialog = new MainQuanziHuatiDetailReplyDialog(context, mainQuanziHuatiDetail, R.style.dialog);
            return dialog;
        }
    }
}
