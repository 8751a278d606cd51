/*
 * Shows a cancellable failure notice over the MainQuanziHuatisocialDetailReply screen, created
 * through the nested Builder with the dialog style. It reuses the failure layout from the reply
 * screen's version, and its confirm row calls dismiss. A back press or outside touch also closes
 * it. Each close goes through dismiss, which sets the host activity's transparent background to
 * View.INVISIBLE and then closes the window. show, dismiss, onStart and onStop each write a log
 * entry.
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

public class MainQuanziHuatisocialDetailReplyPublishFailDialog extends AlertDialog {
    /**
     * Host activity whose overlay dismiss hides. Only the constructor taking a
     * MainQuanziHuatisocialDetailReply and a theme resource sets it.
     */
    private MainQuanziHuatisocialDetailReply context;
    public MainQuanziHuatisocialDetailReplyPublishFailDialog(Context context) {
        super(context);

    }

    public MainQuanziHuatisocialDetailReplyPublishFailDialog(Context context, boolean cancelable,
                                                             DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The constructor the Builder calls, and the one that stores the host for dismiss.
     */
    public MainQuanziHuatisocialDetailReplyPublishFailDialog(MainQuanziHuatisocialDetailReply context, int themeResId) {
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
        // Hides the host's overlay before the window closes. This also runs on cancel, since
        // Dialog.cancel calls dismiss.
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
        // Cancellable with outside touches enabled, so confirm is not the only way out.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.idol_quanzi_huati_detail_publish_dialog_fail);

        LinearLayout confirmLinearLayout = (LinearLayout) this.findViewById(R.id.ll_confirm);
        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(MainQuanziHuatisocialDetailReplyPublishFailDialog.this, ">>>>confirmLinearLayout onClicked>>>>");
                // Confirm has no action of its own beyond closing the dialog.
                MainQuanziHuatisocialDetailReplyPublishFailDialog.this.dismiss();
            }
        });
    }

    public static class Builder {
        private MainQuanziHuatisocialDetailReply context;


        public Builder(MainQuanziHuatisocialDetailReply context) {
            this.context = context;
        }

        public MainQuanziHuatisocialDetailReplyPublishFailDialog create(){
            // The dialog is built with the R.style.dialog theme.
            MainQuanziHuatisocialDetailReplyPublishFailDialog dialog = new MainQuanziHuatisocialDetailReplyPublishFailDialog(context,R.style.dialog);
            return dialog;
        }

    }
}
