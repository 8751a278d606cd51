/*
 * Shows a cancelable dialog with one report row for a news comment. Tapping the row opens
 * MainFoundReport with the star id, a type of 1 and the content id, then dismisses; there is no
 * login check. Callers build it through Builder, set starid and contentId before a tap, and call
 * show. Every dismissal also hides the MainPlanStarNews transparent background.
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
import com.ixrivex.android.util.logger.Logger;

public class MainPlanStarNewsReplyReportDialog extends AlertDialog {
    private Context context;
    private MainPlanStarNews mainPlanStarNews;

    /**
     * contentId and starid are read when the report row is tapped, not when the dialog is created.
     */
    private String contentId;
    private String nickName;
    private int starid;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getStarid() {
        return starid;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public MainPlanStarNewsReplyReportDialog(Context context) {
        super(context);
    }

    public MainPlanStarNewsReplyReportDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public MainPlanStarNewsReplyReportDialog(Context context, MainPlanStarNews mainPlanStarNews, int theme) {
        super(context, theme);
        // context and mainPlanStarNews are set only by this constructor, which Builder.create
        // uses; the report launch and dismiss both rely on them.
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
        // Because Dialog.cancel calls dismiss, this also runs when the user backs out or touches
        // outside.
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
        // The layout is set before findViewById so the report row exists when the listener is
        // attached.
        setContentView(R.layout.idol_button_more_report_dialog);

        LinearLayout reportPhotoLinearLayout = (LinearLayout) this.findViewById(R.id.ll_report);

        /***********************************************
         * 举报
         ***********************************************
         */
        reportPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(MainPlanStarNewsReplyReportDialog.this, ">>>>reportPhotoLinearLayout onClicked>>>>");
                Intent intent = new Intent();
                intent.setClass(context, MainFoundReport.class);
                // The flag lets startActivity succeed from a non-Activity context, which Android
                // otherwise rejects.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                // Every extra is a String: a starid of 7 is sent as "7" and type as "1", the same
                // as the report path in MainPlanStarNewsReplyDialog.
                bundle.putString("starid", "" + starid);
                bundle.putString("type", "" + 1);
                bundle.putString("contentid", contentId);
                intent.putExtras(bundle);
                context.startActivity(intent);
                // Dismissed right after launching so the transparent background is cleared as the
                // report screen opens.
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

        public MainPlanStarNewsReplyReportDialog create() {
            // Returns an unshown dialog themed with R.style.dialog.
            MainPlanStarNewsReplyReportDialog dialog = new MainPlanStarNewsReplyReportDialog(context, mainPlanStarNews, R.style.dialog);
            return dialog;
        }
    }
}
