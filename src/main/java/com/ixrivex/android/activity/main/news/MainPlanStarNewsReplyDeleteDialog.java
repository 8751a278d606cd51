/*
 * Shows a cancelable dialog with a single delete row for a news comment. Tapping the row sends a
 * "news_detail_comment_delete" broadcast carrying the star id and content id, then dismisses the
 * dialog. Callers build it through Builder, set starid and contentId, then call show; these fields
 * are read only when the row is tapped. Every dismissal, including back-key and outside-touch
 * cancels, also hides the transparent background of the MainPlanStarNews passed in.
 */
package com.ixrivex.android.activity.main.news;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainPlanStarNewsReplyDeleteDialog extends AlertDialog {

    private Context context;
    private MainPlanStarNews mainPlanStarNews;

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

    public MainPlanStarNewsReplyDeleteDialog(Context context) {
        super(context);
    }

    public MainPlanStarNewsReplyDeleteDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public MainPlanStarNewsReplyDeleteDialog(Context context, MainPlanStarNews mainPlanStarNews, int theme) {
        super(context, theme);
        // context and mainPlanStarNews are assigned only here, and Builder.create always uses this
        // constructor; both dismiss and the click handler depend on these two fields.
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
        // The background is hidden before the dialog closes so both go away together.
        // Dialog.cancel routes through dismiss, so back-key and outside-touch cancels reach this
        // line too.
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
        // The layout must be set before findViewById. Otherwise findViewById returns null and
        // attaching the listener throws.
        setContentView(R.layout.idol_button_delete_dialog);

        LinearLayout deletePhotoLinearLayout = (LinearLayout) this.findViewById(R.id.ll_delete);

        /***********************************************
         * 删除
         ***********************************************
         */
        deletePhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(MainPlanStarNewsReplyDeleteDialog.this, ">>>>>>++++++deletePhotoLinearLayout onClicked>>>>");
                Intent intent = new Intent();
                intent.setAction("news_detail_comment_delete");
                Bundle bundle = new Bundle();
                // starid goes in as an int here, while the report dialogs send it as a String, so
                // receivers of this action must read it with getInt.
                bundle.putInt("starid", starid);
                bundle.putString("contentid", contentId);
                intent.putExtras(bundle);
                context.sendBroadcast(intent);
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

        public MainPlanStarNewsReplyDeleteDialog create() {
            // create only builds the dialog with the R.style.dialog theme; the caller still sets
            // the ids and calls show.
            MainPlanStarNewsReplyDeleteDialog dialog = new MainPlanStarNewsReplyDeleteDialog(context, mainPlanStarNews, R.style.dialog);
            return dialog;
        }
    }
}
