/*
 * Shows a publishing-in-progress dialog over MainQuanziHuatiReply, created through the nested
 * Builder with the dialog style. Back press and outside touch are both disabled, so the host must
 * call dismiss when publishing ends. dismiss sets the host's transparent background to
 * View.INVISIBLE before closing the window. The close row in the layout gets a click listener that
 * only writes a log entry and leaves the dialog open.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainQuanziHuatiReplyPublishIngDialog extends AlertDialog {

    /**
     * Host activity whose overlay dismiss hides. Only the constructor taking a
     * MainQuanziHuatiReply and a theme sets it.
     */
    private MainQuanziHuatiReply context;
    public MainQuanziHuatiReplyPublishIngDialog(Context context) {
        super(context);

    }
    public MainQuanziHuatiReplyPublishIngDialog(Context context, boolean cancelable,
                                                   DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    /**
     * The constructor the Builder calls, and the one that stores the host for dismiss.
     */
    public MainQuanziHuatiReplyPublishIngDialog(MainQuanziHuatiReply context, int theme) {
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
        // Neither back press nor an outside touch can close the dialog while it is shown.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.idol_quanzi_huati_detail_publish_dialog_ing);

        LinearLayout closeLinearLayout = (LinearLayout) this.findViewById(R.id.ll_close);
        // A tap on the close row only logs. It does not call dismiss.
        closeLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(MainQuanziHuatiReplyPublishIngDialog.this, ">>>>++++++closeLinearLayout onClicked>>>>");
            }
        });

    }

    public static class Builder {
        private MainQuanziHuatiReply context;


        public Builder(MainQuanziHuatiReply context) {
            this.context = context;
        }

        public MainQuanziHuatiReplyPublishIngDialog create(){
            // The dialog is built with the R.style.dialog theme.
            MainQuanziHuatiReplyPublishIngDialog dialog = new MainQuanziHuatiReplyPublishIngDialog(context,R.style.dialog);
            return dialog;
        }

    }
}
