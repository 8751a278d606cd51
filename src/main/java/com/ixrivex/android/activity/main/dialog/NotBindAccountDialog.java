/*
 * Shows a cancelable dialog telling the user an account is not bound, with a close button and a
 * confirm button. Both buttons end in dismiss, which also resets the transparent background of the
 * MainQuanziHuati host to INVISIBLE. Confirm first opens a settings screen through JumpUtil.
 * Builder.create supplies the host, the context and the dialog style, and the caller must then
 * call show().
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuati;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

public class NotBindAccountDialog extends AlertDialog {

    private Context context;
    private MainQuanziHuati mainQuanziHuati;

    public NotBindAccountDialog(Context context) {
        super(context);
    }

    public NotBindAccountDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The only constructor that stores context and host. The confirm handler needs the context,
     * and dismiss needs the host, so Builder.create uses this one.
     */
    public NotBindAccountDialog(Context context, MainQuanziHuati mainQuanziHuati, int theme) {
        super(context, theme);
        this.context = context;
        this.mainQuanziHuati = mainQuanziHuati;
    }

    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    public void setCanceledOnTouchOutside(boolean outside) {
        super.setCanceledOnTouchOutside(outside);
    }

    public void show() {
        Logger.LOG(this,"=====show====");
        super.show();
    }

    /**
     * Also reached by back-key and outside-touch cancels, because Dialog.cancel ends in dismiss.
     * The host background is hidden after every close, not just button clicks.
     */
    public void dismiss() {
        Logger.LOG(this,"=====dismiss====");
        super.dismiss();
        mainQuanziHuati.setTransparentBgVisibility(View.INVISIBLE);
    }

    protected void onStart(){
        Logger.LOG(this,"=====onStart====");
        super.onStart();
    }

    protected void onStop() {
        Logger.LOG(this,"=====onStop====");
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the back key and a touch outside the window close the dialog as well as the two
        // buttons.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setContentView(R.layout.idol_quanzi_huati_mainlist_not_bind_account_dialog);

        LinearLayout closeLinearLayout = (LinearLayout)findViewById(R.id.ll_close);
        LinearLayout confirmLinearLayout = (LinearLayout)findViewById(R.id.ll_confirm);

        closeLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logger.LOG(NotBindAccountDialog.this,">>>>closeLinearLayout onClicked>>>>");
                NotBindAccountDialog.this.dismiss();

            }
        });

        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logger.LOG(NotBindAccountDialog.this,">>>>confirmLinearLayout onClicked>>>>");
                // The jump call runs before dismiss, so the dialog and the host background stay as
                // they are until the call returns.
                JumpUtil.jumpToSetting(context, 10075);
                NotBindAccountDialog.this.dismiss();
            }
        });
    }

    public static class Builder {

        private MainQuanziHuati mainQuanziHuati;
        private Context context;

        public Builder(MainQuanziHuati mainQuanziHuati, Context context) {
            this.mainQuanziHuati = mainQuanziHuati;
            this.context = context;
        }

        /**
         * Builds a new, unshown dialog on each call.
         */
        public NotBindAccountDialog create() {

            NotBindAccountDialog notBindAccountDialog = new NotBindAccountDialog(context, mainQuanziHuati, R.style.dialog);

            return notBindAccountDialog;
        }


    }
}
