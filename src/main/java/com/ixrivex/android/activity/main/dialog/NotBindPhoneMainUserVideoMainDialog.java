/*
 * Shows a cancelable dialog about an unbound phone for the MyVideoActivity screen, with an
 * optional tip message, a close button and a confirm button. Confirm opens a settings screen
 * through JumpUtil and then closes. Close, back and outside touch only close the dialog, since
 * dismiss here changes no other view. Builder.create passes the activity, the context and the
 * dialog style. The tip text may be set before or after show(), because onCreate applies any value
 * stored earlier.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.uservideo.MyVideoActivity;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

public class NotBindPhoneMainUserVideoMainDialog extends AlertDialog {


    private Context context;
    private MyVideoActivity myVideoActivity;

    private String tipText;
    private TextView tipTextView;

    public String getTipText() {
        return tipText;
    }

    /**
     * Pushes the text to the view only after onCreate has set tipTextView; otherwise the value
     * waits in the field for onCreate. Null, empty and "null" in any casing leave the current text
     * untouched. So setTipText("") after a shown tip keeps that tip on screen, while getTipText
     * returns "".
     */
    public void setTipText(String tipText) {

        this.tipText = tipText;

        if(this.tipTextView != null) {
            if (tipText != null && !tipText.equalsIgnoreCase("") && !tipText.equalsIgnoreCase("null")) {
                this.tipTextView.setText(tipText);
            }
        }
    }

    public NotBindPhoneMainUserVideoMainDialog(Context context) {
        super(context);
    }

    public NotBindPhoneMainUserVideoMainDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The only constructor that stores the context, which the confirm handler passes to JumpUtil.
     * Builder.create relies on it for that reason.
     */
    public NotBindPhoneMainUserVideoMainDialog(Context context, MyVideoActivity myVideoActivity, int theme) {
        super(context, theme);
        this.context = context;
        this.myVideoActivity = myVideoActivity;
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
     * Only logs and closes; cancels by back key or outside touch also end here, since
     * Dialog.cancel ends in dismiss.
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

        // onCreate runs on the first show(), so tipTextView is assigned here and not earlier.
        setContentView(R.layout.idol_quanzi_huati_mainlist_not_bind_phone_dialog);

        tipTextView = (TextView)findViewById(R.id.tv_tip);
        LinearLayout closeLinearLayout = (LinearLayout)findViewById(R.id.ll_close);
        LinearLayout confirmLinearLayout = (LinearLayout)findViewById(R.id.ll_confirm);

        if(tipText != null && !tipText.equalsIgnoreCase("") && !tipText.equalsIgnoreCase("null")){
            tipTextView.setText(tipText);
        }

        closeLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logger.LOG(NotBindPhoneMainUserVideoMainDialog.this,">>>>closeLinearLayout onClicked>>>>");
                NotBindPhoneMainUserVideoMainDialog.this.dismiss();
            }
        });

        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logger.LOG(NotBindPhoneMainUserVideoMainDialog.this,">>>>confirmLinearLayout onClicked>>>>");
                // The jump call comes before dismiss, so the dialog closes only once it returns.
                JumpUtil.jumpToSetting(context, 10075);
                NotBindPhoneMainUserVideoMainDialog.this.dismiss();
            }
        });
    }

    public static class Builder {

        private MyVideoActivity myVideoActivity;
        private Context context;

        public Builder(MyVideoActivity myVideoActivity, Context context) {
            this.myVideoActivity = myVideoActivity;
            this.context = context;
        }

        /**
         * Builds a fresh dialog on each call without showing it.
         */
        public NotBindPhoneMainUserVideoMainDialog create() {

            NotBindPhoneMainUserVideoMainDialog notBindPhoneDialog = new NotBindPhoneMainUserVideoMainDialog(context, myVideoActivity, R.style.dialog);

            return notBindPhoneDialog;
        }


    }
}
