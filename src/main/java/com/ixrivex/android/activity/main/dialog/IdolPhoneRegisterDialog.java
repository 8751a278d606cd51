/*
 * A dialog built from the dialog_phone_register layout with confirm and cancel buttons. Each
 * button logs a line under TAG and dismisses. Nothing is reported back to the caller. Builder
 * creates it with the R.style.dialog theme. The lifecycle overrides only log before handing off to
 * AlertDialog.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class IdolPhoneRegisterDialog extends AlertDialog {

    /**
     * Log label for the button clicks. The lifecycle logs use the dialog instance instead.
     */
    private static final String TAG = "IdolPhoneRegisterDialog";

    public IdolPhoneRegisterDialog(Context context) {
        super(context);
    }

    public IdolPhoneRegisterDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The constructor Builder uses to apply the dialog theme.
     */
    public IdolPhoneRegisterDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setCancelable(boolean b) {
        super.setCancelable(b);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean b) {
        super.setCanceledOnTouchOutside(b);
    }

    @Override
    public void show() {
        Logger.LOG(this, "=====show====");
        super.show();
    }

    @Override
    public void dismiss() {
        Logger.LOG(this, "=====dismiss====");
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
        // Back presses and outside taps close the dialog just as either button does.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_phone_register);

        LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
        LinearLayout cancelLinearLayout = (LinearLayout) findViewById(R.id.ll_cancel);

        // Cancel and confirm differ only in the text they log. Neither button sets a result or
        // calls a listener.
        cancelLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, "取消>>>>");
                dismiss();
            }
        });

        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, "确认>>>>");
                dismiss();
            }
        });
    }


    /**
     * Keeps only a context. create() always applies R.style.dialog.
     */
    public static class Builder {

        private Context context;


        public Builder(Context context) {
            this.context = context;
        }

        public IdolPhoneRegisterDialog create() {
            IdolPhoneRegisterDialog dialog = new IdolPhoneRegisterDialog(context, R.style.dialog);
            return dialog;
        }
    }

}
