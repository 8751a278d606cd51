/*
 * Shows a publish-finished dialog over MainQuanziHuatisocialDetailReply, created through the
 * nested Builder with the dialog style. It shares the finish layout with the reply screen's
 * version. Back press and outside touch are both disabled and no view is wired to close it, so it
 * stays up until code calls dismiss. dismiss hides the host activity's transparent background
 * before closing the window, and show, dismiss, onStart and onStop each log their step.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainQuanziHuatisocialDetailReplyPublishFinishDialog extends AlertDialog {
    /**
     * Host whose overlay dismiss hides. Only the constructor taking a
     * MainQuanziHuatisocialDetailReply and a theme resource sets it.
     */
    private MainQuanziHuatisocialDetailReply context;

    public MainQuanziHuatisocialDetailReplyPublishFinishDialog(Context context) {
        super(context);

    }

    public MainQuanziHuatisocialDetailReplyPublishFinishDialog(Context context, boolean cancelable,
                                                        DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The constructor the Builder calls. It is the one that keeps the host reference.
     */
    public MainQuanziHuatisocialDetailReplyPublishFinishDialog(MainQuanziHuatisocialDetailReply context, int themeResId) {
        super(context, themeResId);
        this.context = context;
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
        // The overlay is hidden first, then the window is closed.
        context.setTransparentBgVisibility(View.INVISIBLE);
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
        // The dialog cannot be cancelled by the user, so only an explicit dismiss call removes it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.idol_quanzi_huati_detail_publish_dialog_finish);
    }

    public static class Builder {
        private MainQuanziHuatisocialDetailReply context;


        public Builder(MainQuanziHuatisocialDetailReply context) {
            this.context = context;
        }

        public MainQuanziHuatisocialDetailReplyPublishFinishDialog create(){
            // The dialog is built with the R.style.dialog theme.
            MainQuanziHuatisocialDetailReplyPublishFinishDialog dialog = new MainQuanziHuatisocialDetailReplyPublishFinishDialog(context,R.style.dialog);
            return dialog;
        }

    }
}
