/*
 * Shows a cancellable failure notice over the MainQuanziHuatiReply screen, created through the
 * nested Builder with the dialog style. onCreate sets the layout and wires the confirm row to
 * dismiss. A back press or a touch outside the window also closes it. Each way of closing goes
 * through dismiss, which first sets the host activity's transparent background to View.INVISIBLE
 * and then closes the window, so the host's dimming layer goes away with the notice. show,
 * dismiss, onStart and onStop each write a log entry.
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

public class MainQuanziHuatiReplyPublishFailDialog extends AlertDialog {
    /**
     * Host activity whose transparent background dismiss hides. Only the constructor taking a
     * MainQuanziHuatiReply and a theme stores it, and dismiss needs it.
     */
    private MainQuanziHuatiReply context;
    public MainQuanziHuatiReplyPublishFailDialog(Context context) {
        super(context);

    }

    public MainQuanziHuatiReplyPublishFailDialog(Context context, boolean cancelable,
                                    DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    /**
     * This is the constructor the Builder calls, and the only one that keeps the host for dismiss.
     */
    public MainQuanziHuatiReplyPublishFailDialog(MainQuanziHuatiReply context, int theme) {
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
        // The overlay is hidden before super.dismiss. Android's Dialog.cancel calls dismiss, so
        // this also runs when the dialog closes from a back press or an outside touch.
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
        // The dialog stays cancellable with outside touches enabled, so the user can leave a
        // failure notice without tapping confirm.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.idol_quanzi_huati_detail_publish_dialog_fail);

        LinearLayout confirmLinearLayout = (LinearLayout) this.findViewById(R.id.ll_confirm);
        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(MainQuanziHuatiReplyPublishFailDialog.this, ">>>>confirmLinearLayout onClicked>>>>");
                MainQuanziHuatiReplyPublishFailDialog.this.dismiss();
            }
        });
    }

    public static class Builder {
        private MainQuanziHuatiReply context;


        public Builder(MainQuanziHuatiReply context) {
            this.context = context;
        }

        public MainQuanziHuatiReplyPublishFailDialog create(){
            // Every dialog made here uses the R.style.dialog theme.
            MainQuanziHuatiReplyPublishFailDialog dialog = new MainQuanziHuatiReplyPublishFailDialog(context,R.style.dialog);
            return dialog;
        }

    }
}
