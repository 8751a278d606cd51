/*
 * Shows a dialog for the publishing stage of the MainFoundsocialDetail screen that back presses
 * and outside taps cannot close, and hides that screen's transparent background when the dialog is
 * dismissed. Builder passes the activity to the themed constructor, which keeps it for dismiss.
 * show and the start and stop callbacks only add log lines around the platform behaviour.
 */
package com.ixrivex.android.activity.main.social.detail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainFoundsocialDetailPublishIngDialog extends AlertDialog {


    /**
     * The owning screen. Only the themed constructor sets it, and dismiss calls
     * setTransparentBgVisibility on it.
     */
    private MainFoundsocialDetail context;
    private LinearLayout linearLayoutClose;

    public MainFoundsocialDetailPublishIngDialog(Context context) {
        super(context);
    }

    public MainFoundsocialDetailPublishIngDialog(Context context, boolean cancelable,
                                                 DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public MainFoundsocialDetailPublishIngDialog(MainFoundsocialDetail context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    public void setCancelable(boolean cancelable) {

        super.setCancelable(cancelable);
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
        // The background is hidden before super.dismiss, so the screen's overlay goes away
        // together with the dialog. A cancel also passes through here, because Dialog.cancel ends
        // in dismiss.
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
        // Back presses and taps outside do not close this dialog, so it leaves the screen only
        // through an explicit dismiss call.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.idol_quanzi_huati_detail_publish_dialog_ing);

        linearLayoutClose = (LinearLayout) findViewById(R.id.ll_close);


        linearLayoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainFoundsocialDetailPublishIngDialog.this, ">>>>++++++closeLinearLayout onClicked>>>>");
            }
        });

    }


    public static class Builder {
        private MainFoundsocialDetail context;

        public Builder(MainFoundsocialDetail context) {
            this.context = context;
        }

        /**
         * Returns the dialog with the dialog style and the screen attached, but does not show it;
         * callers call show themselves.
         */
        public MainFoundsocialDetailPublishIngDialog create() {

            final MainFoundsocialDetailPublishIngDialog dialog = new MainFoundsocialDetailPublishIngDialog(context, R.style.dialog);
            return dialog;
        }
    }

}
