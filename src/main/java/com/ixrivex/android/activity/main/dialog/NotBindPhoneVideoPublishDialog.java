/*
 * Shows a cancelable dialog about an unbound phone for the publish screen, with an optional tip
 * message, a close button and a confirm button. Every close, including back-key and outside-touch
 * cancels, goes through dismiss, which also hides the publish host's transparent background.
 * Confirm first opens a settings screen through JumpUtil. Builder.create passes the host, the
 * context and the dialog style. The caller shows the dialog and may set the tip before or after
 * doing so.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.quanzi.publish.MainFragmentMainQuanziHuatiPublishNew;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

public class NotBindPhoneVideoPublishDialog extends AlertDialog {


    private Context context;
    private MainFragmentMainQuanziHuatiPublishNew mainFragmentMainQuanziHuatiPublishNew;

    private String tipText;
    private TextView tipTextView;

    public String getTipText() {
        return tipText;
    }

    /**
     * Applies the text to the view only after onCreate has assigned tipTextView; a value stored
     * before then is shown by onCreate instead. Null, empty and "null" in any casing keep the
     * layout's text, and they also do not clear a tip set earlier. For example, after "Bind first"
     * is shown, setTipText(null) leaves "Bind first" visible, while getTipText returns null.
     */
    public void setTipText(String tipText) {

        this.tipText = tipText;

        if(this.tipTextView != null) {
            if (tipText != null && !tipText.equalsIgnoreCase("") && !tipText.equalsIgnoreCase("null")) {
                this.tipTextView.setText(tipText);
            }
        }
    }

    public NotBindPhoneVideoPublishDialog(Context context) {
        super(context);
    }

    public NotBindPhoneVideoPublishDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Builder.create uses this constructor because it is the only one that stores both the context
     * for the confirm jump and the host that dismiss updates.
     */
    public NotBindPhoneVideoPublishDialog(Context context, MainFragmentMainQuanziHuatiPublishNew mainFragmentMainQuanziHuatiPublishNew, int theme) {
        super(context, theme);
        this.context = context;
        this.mainFragmentMainQuanziHuatiPublishNew = mainFragmentMainQuanziHuatiPublishNew;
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
     * Because Dialog.cancel ends in dismiss, this runs for button clicks, the back key and outside
     * touches alike. The host background is hidden to INVISIBLE after every close.
     */
    public void dismiss() {
        Logger.LOG(this,"=====dismiss====");
        super.dismiss();
        mainFragmentMainQuanziHuatiPublishNew.setTransparentBgVisibility(View.INVISIBLE);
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
        // These two calls let the back key and a touch outside the window cancel the dialog, which
        // then passes through dismiss.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // onCreate runs on the first show(), so tipTextView is null until the lookup below.
        setContentView(R.layout.idol_quanzi_huati_mainlist_not_bind_phone_dialog);

        tipTextView = (TextView)findViewById(R.id.tv_tip);
        LinearLayout closeLinearLayout = (LinearLayout)findViewById(R.id.ll_close);
        LinearLayout confirmLinearLayout = (LinearLayout)findViewById(R.id.ll_confirm);

        if(tipText != null && !tipText.equalsIgnoreCase("") && !tipText.equalsIgnoreCase("null")){
            tipTextView.setText(tipText);
        }

        closeLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logger.LOG(NotBindPhoneVideoPublishDialog.this,">>>>closeLinearLayout onClicked>>>>");
                NotBindPhoneVideoPublishDialog.this.dismiss();
            }
        });

        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logger.LOG(NotBindPhoneVideoPublishDialog.this,">>>>confirmLinearLayout onClicked>>>>");
                // The jump is issued before dismiss, so the dialog and the host background stay as
                // they are until the call returns.
                JumpUtil.jumpToSetting(context, 10075);
                NotBindPhoneVideoPublishDialog.this.dismiss();
            }
        });
    }

    public static class Builder {

        private MainFragmentMainQuanziHuatiPublishNew mainFragmentMainQuanziHuatiPublishNew;
        private Context context;

        public Builder(MainFragmentMainQuanziHuatiPublishNew mainFragmentMainQuanziHuatiPublishNew, Context context) {
            this.mainFragmentMainQuanziHuatiPublishNew = mainFragmentMainQuanziHuatiPublishNew;
            this.context = context;
        }

        /**
         * Each call returns a new dialog that has not been shown; calling show() is up to the
         * caller.
         */
        public NotBindPhoneVideoPublishDialog create() {

            NotBindPhoneVideoPublishDialog notBindPhoneDialog = new NotBindPhoneVideoPublishDialog(context, mainFragmentMainQuanziHuatiPublishNew, R.style.dialog);

            return notBindPhoneDialog;
        }


    }
}
