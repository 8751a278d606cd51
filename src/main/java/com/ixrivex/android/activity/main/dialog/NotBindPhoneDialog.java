/*
 * Shows a cancelable dialog about an unbound phone, with an optional tip message, a close button
 * and a confirm button. Every close goes through dismiss, which also hides the transparent
 * background of the MainQuanziHuati host. Confirm first opens a settings screen through JumpUtil.
 * The tip text is kept in a field and reaches the view either immediately in setTipText or later
 * in onCreate, so it may be set before or after show().
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuati;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

public class NotBindPhoneDialog extends AlertDialog {


    private Context context;
    private MainQuanziHuati mainQuanziHuati;

    private String tipText;
    private TextView tipTextView;

    public String getTipText() {
        return tipText;
    }

    /**
     * Writes to the view only once onCreate has set tipTextView; before that, the stored value is
     * applied there. Null, empty and any casing of "null" leave the view's existing text
     * unchanged. For example, setTipText("Null") after a real tip was shown keeps the earlier tip
     * visible, while getTipText returns "Null".
     */
    public void setTipText(String tipText) {

        this.tipText = tipText;

        if(this.tipTextView != null) {
            if (tipText != null && !tipText.equalsIgnoreCase("") && !tipText.equalsIgnoreCase("null")) {
                this.tipTextView.setText(tipText);
            }
        }
    }

    public NotBindPhoneDialog(Context context) {
        super(context);
    }

    public NotBindPhoneDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Builder.create uses this constructor, the only one that stores the context used by the
     * confirm jump and the host used by dismiss.
     */
    public NotBindPhoneDialog(Context context, MainQuanziHuati mainQuanziHuati, int theme) {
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
     * Back-key and outside-touch cancels also reach here, since Dialog.cancel ends in dismiss, so
     * the host's background is reset on any close.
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
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // onCreate first runs on show(), so tipTextView becomes non-null only from this point.
        setContentView(R.layout.idol_quanzi_huati_mainlist_not_bind_phone_dialog);

        tipTextView = (TextView)findViewById(R.id.tv_tip);
        LinearLayout closeLinearLayout = (LinearLayout)findViewById(R.id.ll_close);
        LinearLayout confirmLinearLayout = (LinearLayout)findViewById(R.id.ll_confirm);

        if(tipText != null && !tipText.equalsIgnoreCase("") && !tipText.equalsIgnoreCase("null")){
            tipTextView.setText(tipText);
        }

        closeLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logger.LOG(NotBindPhoneDialog.this,">>>>closeLinearLayout onClicked>>>>");
                NotBindPhoneDialog.this.dismiss();
            }
        });

        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logger.LOG(NotBindPhoneDialog.this,">>>>confirmLinearLayout onClicked>>>>");
                // The jump runs before dismiss, so the dialog closes only after the call returns.
                JumpUtil.jumpToSetting(context, 10075);
                NotBindPhoneDialog.this.dismiss();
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
         * Returns a new dialog on each call; showing it is left to the caller.
         */
        public NotBindPhoneDialog create() {

            NotBindPhoneDialog notBindPhoneDialog = new NotBindPhoneDialog(context, mainQuanziHuati, R.style.dialog);

            return notBindPhoneDialog;
        }


    }
}
