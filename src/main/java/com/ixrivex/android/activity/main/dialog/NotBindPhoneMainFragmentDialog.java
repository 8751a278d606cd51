/*
 * Shows a cancelable dialog about an unbound phone, with an optional tip message, a close button
 * and a confirm button. Unlike the host-bound variants, it takes only a context: dismiss just logs
 * and closes, with no host view to update. Confirm opens a settings screen through JumpUtil and
 * then closes. The tip text is stored in a field and applied either at once or in onCreate, so it
 * may be set before or after show().
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

public class NotBindPhoneMainFragmentDialog extends AlertDialog {


    private Context context;

    private String tipText;
    private TextView tipTextView;

    public String getTipText() {
        return tipText;
    }

    /**
     * Updates the view only after onCreate has assigned tipTextView; earlier calls are applied
     * when the layout is inflated. Null, empty and "null" in any letter case keep whatever text
     * the view already has. For example, "NULL" neither sets nor clears the tip, though getTipText
     * returns it.
     */
    public void setTipText(String tipText) {

        this.tipText = tipText;

        if(this.tipTextView != null) {
            if (tipText != null && !tipText.equalsIgnoreCase("") && !tipText.equalsIgnoreCase("null")) {
                this.tipTextView.setText(tipText);
            }
        }
    }

    public NotBindPhoneMainFragmentDialog(Context context) {
        super(context);
    }

    public NotBindPhoneMainFragmentDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The only constructor that stores the context used by the confirm jump, which is why
     * Builder.create calls it with the dialog style.
     */
    public NotBindPhoneMainFragmentDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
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
     * Also reached when the back key or an outside touch cancels the dialog, because Dialog.cancel
     * ends in dismiss.
     */
    public void dismiss() {
        Logger.LOG(this,"=====dismiss====");
        super.dismiss();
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
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // onCreate runs on the first show(), so before this point tipTextView is null and
        // setTipText only stores its value.
        setContentView(R.layout.idol_quanzi_huati_mainlist_not_bind_phone_dialog);

        tipTextView = (TextView)findViewById(R.id.tv_tip);
        LinearLayout closeLinearLayout = (LinearLayout)findViewById(R.id.ll_close);
        LinearLayout confirmLinearLayout = (LinearLayout)findViewById(R.id.ll_confirm);

        if(tipText != null && !tipText.equalsIgnoreCase("") && !tipText.equalsIgnoreCase("null")){
            tipTextView.setText(tipText);
        }

        closeLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logger.LOG(NotBindPhoneMainFragmentDialog.this,">>>>closeLinearLayout onClicked>>>>");
                NotBindPhoneMainFragmentDialog.this.dismiss();
            }
        });

        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logger.LOG(NotBindPhoneMainFragmentDialog.this,">>>>confirmLinearLayout onClicked>>>>");
                // The settings jump is issued first, and the dialog closes after the call returns.
                JumpUtil.jumpToSetting(context, 10075);
                NotBindPhoneMainFragmentDialog.this.dismiss();
            }
        });
    }

    public static class Builder {

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call makes a new, unshown dialog from the stored context.
         */
        public NotBindPhoneMainFragmentDialog create() {

            NotBindPhoneMainFragmentDialog notBindPhoneMainFragmentDialog = new NotBindPhoneMainFragmentDialog(context, R.style.dialog);

            return notBindPhoneMainFragmentDialog;
        }


    }
}
