/*
 * Shows a dialog with a single report action for a photo comment. The host sets starid and
 * contentId. The tap handler built in onCreate opens the MainFoundReport activity with them if the
 * user is logged in, and jumps to login otherwise. dismiss hides the host's transparent background
 * before closing, and every way of closing (a tap, the back key or an outside touch) goes through
 * it. Builder.create supplies the context and host that the handler and dismiss depend on.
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

public class MainPlanStarPhotoReplyReportDialog extends AlertDialog {

    private final static String TAG = "MainPlanStarPhotoReplyReportDialog";

    private Context context;
    private MainPlanStarPhotoMain mainPlanStarPhotoMain;

    private int starid;
    private String nickName;
    /**
     * nickName has a getter and a setter, but the report action does not read it; it uses only
     * starid and contentId.
     */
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

    public MainPlanStarPhotoReplyReportDialog(Context context) {
        super(context);
    }

    public MainPlanStarPhotoReplyReportDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Sets context and host, which the tap handler and dismiss read later; Builder.create calls
     * this constructor.
     */
    public MainPlanStarPhotoReplyReportDialog(Context context, MainPlanStarPhotoMain mainPlanStarPhotoMain, int theme) {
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
        // Runs first so that the host's background is restored whichever way the dialog closes.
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

        this.setContentView(R.layout.idol_button_more_report_dialog);


        LinearLayout reportPhotoLinearLayout = (LinearLayout) findViewById(R.id.ll_report);

        reportPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logger.LOG(MainPlanStarPhotoReplyReportDialog.this, ">>>>reportPhotoLinearLayout onClicked>>>>");
                // A login state of 1 counts as logged in; any other value leads to the login
                // screen, and no report is opened.
                int userloginStatus = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (userloginStatus == 1) {
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    //弹出举报
                    Intent intent = new Intent();
                    intent.setClass(context, MainFoundReport.class);
                    // NEW_TASK is needed because context may not be an Activity, and Android
                    // refuses a plain startActivity from such a context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // starid is sent as text, so 7 becomes "7". type is the fixed string 2, while
                    // the reply-and-report dialog sends 3 to the same activity.
                    bundle.putString("starid", starid + "");
                    bundle.putString("type", "2");
                    bundle.putString("contentid", contentId);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    IdolUtil.jumpTouserLogin();
                }
                // Closes on both branches, after either the launch or the login jump.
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
         * Applies R.style.dialog. The caller should set starid and contentId on the result before
         * the user taps report.
         */
        public MainPlanStarPhotoReplyReportDialog create() {
            // instantiate the dialog with the custom Theme
            final MainPlanStarPhotoReplyReportDialog mainPlanStarPhotoReplyReportDialog = new MainPlanStarPhotoReplyReportDialog(context, mainPlanStarPhotoMain, R.style.dialog);

            return mainPlanStarPhotoReplyReportDialog;
        }
    }

}
