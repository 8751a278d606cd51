/*
 * Shows a publish-finished dialog over MainQuanziHuatiReply, created through the nested Builder
 * with the dialog style. Unlike the failure notice, nothing in it is wired to close it, and both
 * back press and outside touch are disabled. It therefore stays up until code calls dismiss.
 * Dismissing first hides the host activity's transparent background, then closes the window. show,
 * dismiss, onStart and onStop each log their step.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainQuanziHuatiReplyPublishFinishDialog extends AlertDialog {
    /**
     * Host activity that dismiss uses. Only the constructor that takes a MainQuanziHuatiReply and
     * a theme sets it.
     */
    private MainQuanziHuatiReply context;
    public MainQuanziHuatiReplyPublishFinishDialog(Context context) {
        super(context);

    }

    public MainQuanziHuatiReplyPublishFinishDialog(Context context, boolean cancelable,
                                    DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    /**
     * The constructor the Builder calls. It is the one that keeps the host reference.
     */
    public MainQuanziHuatiReplyPublishFinishDialog(MainQuanziHuatiReply context, int theme) {
        super(context, theme);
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
        // Hides the host's background overlay before the window itself closes.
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
        // Not cancellable and not closed by outside touches, so only an explicit dismiss call
        // removes it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.idol_quanzi_huati_detail_publish_dialog_finish);
    }

    public static class Builder {
        private MainQuanziHuatiReply context;


        public Builder(MainQuanziHuatiReply context) {
            this.context = context;
        }

        public MainQuanziHuatiReplyPublishFinishDialog create(){
            // The dialog is built with the R.style.dialog theme.
            MainQuanziHuatiReplyPublishFinishDialog dialog = new MainQuanziHuatiReplyPublishFinishDialog(context,R.style.dialog);
            return dialog;
        }

    }
}
