/*
 * Shows a two-action menu for a photo comment: reply and report. The host sets contentId, nickName
 * and starid, and the two tap handlers built in onCreate read them when the user taps. Reply goes
 * out as a broadcast for the photo screen to act on, while report opens the MainFoundReport
 * activity. Both first check that the user is logged in and otherwise send the user to login. Each
 * handler ends in dismiss, which hides the host's transparent background before the dialog closes,
 * and Builder.create gives a dialog with the context and host already set.
 */
package com.ixrivex.android.activity.main.photo;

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
import com.ixrivex.android.util.logger.Logger;

public class MainPlanStarPhotoReplyDialog extends AlertDialog {

    private final static String TAG = "MainPlanStarPhotoReplyDialog";

    private Context context;
    private MainPlanStarPhotoMain mainPlanStarPhotoMain;
    /**
     * The two actions use different fields: reply sends contentId and nickName, while report sends
     * starid and contentId.
     */
    private int starid;
    private String nickName;
    private String contentId;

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


    public MainPlanStarPhotoReplyDialog(Context context) {
        super(context);
    }

    public MainPlanStarPhotoReplyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * This constructor keeps context and host; the click handlers use context and dismiss uses the
     * host. Builder.create calls this one.
     */
    public MainPlanStarPhotoReplyDialog(Context context, MainPlanStarPhotoMain mainPlanStarPhotoMain, int theme) {
        super(context, theme);
        this.context = context;
        this.mainPlanStarPhotoMain = mainPlanStarPhotoMain;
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

        // Hidden before super.dismiss, so every way of closing, including the back key and an
        // outside touch, restores the host's background.
        mainPlanStarPhotoMain.setTransparentBgVisibility(View.INVISIBLE);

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
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        this.setContentView(R.layout.idol_button_reply_report_dialog);


        LinearLayout replyPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_reply);
        LinearLayout reportPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_report);

        replyPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logger.LOG(MainPlanStarPhotoReplyDialog.this, ">>>>replyPhotoLinearLayout onClicked>>>>");
                int userloginStatus = UserParamSharedPreference.getInstance().getUserLoginState(context);
                // Only a login state of 1 lets the reply go ahead; any other value jumps to the
                // login screen.
                if (userloginStatus == 1) {
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    //回复
                    Intent intent = new Intent();
                    intent.setAction("photo_detail_comment_reply");
                    Bundle bundle = new Bundle();
                    // contentId is sent as recommentid and nickName as recommentNickname, the keys
                    // the reply receiver reads; a null nickname is passed as null.
                    bundle.putString("recommentid", contentId);
                    bundle.putString("recommentNickname", nickName);
                    intent.putExtras(bundle);
                    context.sendBroadcast(intent);

                } else {
                    IdolUtil.jumpTouserLogin();
                }

                dismiss();

            }
        });

        reportPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logger.LOG(MainPlanStarPhotoReplyDialog.this, ">>>>reportPhotoLinearLayout onClicked>>>>");
                int userloginStatus = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (userloginStatus == 1) {
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    //弹出举报
                    Intent intent = new Intent();
                    intent.setClass(context, MainFoundReport.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity, because Android requires this flag for launches from other
                    // contexts.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // starid goes out as text, so 42 becomes "42". type is the fixed string 3 for
                    // a report from this reply menu, while the report-only dialog sends 2 to the
                    // same activity.
                    bundle.putString("starid", starid + "");
                    bundle.putString("type", "3");
                    bundle.putString("contentid", contentId);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    IdolUtil.jumpTouserLogin();
                }
                // Dismisses on both branches, after either the activity launch or the login jump.
                dismiss();

            }
        });


    }


    public static class Builder {
        private Context context;
        private MainPlanStarPhotoMain mainPlanStarPhotoMain;

        public Builder(Context context, MainPlanStarPhotoMain mainPlanStarPhotoMain) {
            this.context = context;
            this.mainPlanStarPhotoMain = mainPlanStarPhotoMain;
        }


        /**
         * Uses R.style.dialog; the caller sets the ids and the nickname on the returned dialog.
         */
        public MainPlanStarPhotoReplyDialog create() {
            // instantiate the dialog with the custom Theme
            final MainPlanStarPhotoReplyDialog mainPlanStarPhotoReplyDialog = new MainPlanStarPhotoReplyDialog(context, mainPlanStarPhotoMain, R.style.dialog);

            return mainPlanStarPhotoReplyDialog;
        }
    }

}
