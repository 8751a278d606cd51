/*
 * Shows a cancelable dialog with reply and report rows for a news comment, each gated on the
 * stored login state. Reply sends a "news_detail_comment_reply" broadcast with the comment id and
 * nickname. Report starts MainFoundReport with the star id, a type of 1 and the content id. When
 * the login state is not 1, either row calls IdolUtil.jumpTouserLogin instead. Callers must set
 * starid, contentId and nickName before a tap, since the handlers read them then, and every
 * dismissal also hides the MainPlanStarNews transparent background.
 */
package com.ixrivex.android.activity.main.news;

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
import com.ixrivex.android.util.logger.Logger;

public class MainPlanStarNewsReplyDialog extends AlertDialog {
    private final static String TAG = "MainPlanStarNewsReplyDialog";
    private Context context;
    private MainPlanStarNews mainPlanStarNews;

    private int starid;
    private String contentId;
    private String nickName;

    public int getStarid() {
        return starid;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public MainPlanStarNewsReplyDialog(Context context) {
        super(context);
    }

    public MainPlanStarNewsReplyDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public MainPlanStarNewsReplyDialog(Context context, MainPlanStarNews mainPlanStarNews, int theme) {
        super(context, theme);
        // Only this constructor assigns context and mainPlanStarNews, which the handlers and
        // dismiss need; Builder.create uses it.
        this.context = context;
        this.mainPlanStarNews = mainPlanStarNews;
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
        // Dialog.cancel routes through dismiss, so back-key and outside-touch cancels also hide
        // the background here.
        mainPlanStarNews.setTransparentBgVisibility(View.INVISIBLE);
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
        setCancelable(true);// 可以用“返回键”取消
        setCanceledOnTouchOutside(true);
        // The content view must be set before the two findViewById calls below, or they return
        // null.
        setContentView(R.layout.idol_button_reply_report_dialog);

        LinearLayout replyPhotoLinearLayout = (LinearLayout) this.findViewById(R.id.ll_reply);
        LinearLayout reportPhotoLinearLayout = (LinearLayout) this.findViewById(R.id.ll_report);

        /***********************************************
         * 回复
         ***********************************************
         */
        replyPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(MainPlanStarNewsReplyDialog.this, ">>>>replyPhotoLinearLayout onClicked>>>>");
                // The login state is read at tap time, so a login made while the dialog is open is
                // seen; only a value of 1 takes the reply path.
                if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    /*跳转评论*/
                    Intent intent = new Intent();
                    intent.setAction("news_detail_comment_reply");
                    Bundle bundle = new Bundle();
                    // The extras name the target comment: contentId goes in as "recommentid" and
                    // nickName as "recommentNickname", and a null nickName is passed through as
                    // null.
                    bundle.putString("recommentid", contentId);
                    bundle.putString("recommentNickname", nickName);
                    intent.putExtras(bundle);
                    context.sendBroadcast(intent);
                } else {
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin();
                }


                // Dismissal runs on both branches, so the dialog closes whether the broadcast went
                // out or the login call was made.
                dismiss();
            }
        });

        /***********************************************
         * 举报
         ***********************************************
         */
        reportPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(MainPlanStarNewsReplyDialog.this, ">>>>reportPhotoLinearLayout onClicked>>>>");
                if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    /*跳转举报*/
                    Intent intent = new Intent();
                    intent.setClass(context, MainFoundReport.class);
                    // Without this flag, startActivity fails when context is not an Activity,
                    // because Android requires a new task for launches from other contexts.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // The report screen receives every value as a String, so a starid of 42
                    // becomes "42" and type is the string "1".
                    bundle.putString("starid", "" + starid);
                    bundle.putString("type", "" + 1);
                    bundle.putString("contentid", contentId);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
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
        private MainPlanStarNews mainPlanStarNews;

        public Builder(Context context, MainPlanStarNews mainPlanStarNews) {
            this.context = context;
            this.mainPlanStarNews = mainPlanStarNews;
        }

        public MainPlanStarNewsReplyDialog create() {
            // create builds the dialog but does not show it.
            MainPlanStarNewsReplyDialog dialog = new MainPlanStarNewsReplyDialog(context, mainPlanStarNews, R.style.dialog);
            return dialog;
        }
    }
}
