/*
 * Shows a cancelable notice dialog with one confirm button and an optional tip message. Every
 * close hides the transparent background of the MainQuanziHuati host that opened it.
 * Builder.create builds the dialog with the dialog style, and the caller then shows it. The tip
 * text can be set before or after showing, because it is kept in a field and pushed into the view
 * once the layout exists.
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
import com.ixrivex.android.util.logger.Logger;

public class NotBannedWordDialog extends AlertDialog {


    private Context context;
    private MainQuanziHuati mainQuanziHuati;

    private String tipText;
    private TextView tipTextView;

    public String getTipText() {
        return tipText;
    }

    /**
     * Stores the text and writes it to the view only if onCreate has already inflated the layout;
     * otherwise onCreate applies it later. Null, empty and "null" in any casing (for example
     * "NULL") keep the layout's own text. These values also do not clear a tip that is already
     * shown, while getTipText still returns them.
     */
    public void setTipText(String tipText) {

        this.tipText = tipText;

        if(this.tipTextView != null) {
            if (tipText != null && !tipText.equalsIgnoreCase("") && !tipText.equalsIgnoreCase("null")) {
                this.tipTextView.setText(tipText);
            }
        }
    }

    public NotBannedWordDialog(Context context) {
        super(context);
    }

    public NotBannedWordDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Builder.create uses this constructor, the only one that stores the host that dismiss relies
     * on.
     */
    public NotBannedWordDialog(Context context, MainQuanziHuati mainQuanziHuati, int theme) {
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
     * Runs for the confirm button and also for back-key and outside-touch cancels, since
     * Dialog.cancel ends in dismiss. The host's transparent background is therefore reset on every
     * kind of close.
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

        // onCreate runs on the first show(), so tipTextView stays null until here, and the check
        // below picks up text that setTipText stored earlier.
        setContentView(R.layout.idol_quanzi_huati_mainlist_banned_word_dialog);

        tipTextView = (TextView)findViewById(R.id.tv_tip);
        LinearLayout confirmLinearLayout = (LinearLayout)findViewById(R.id.ll_confirm);

        if(tipText != null && !tipText.equalsIgnoreCase("") && !tipText.equalsIgnoreCase("null")){
            tipTextView.setText(tipText);
        }

        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logger.LOG(NotBannedWordDialog.this,">>>>confirmLinearLayout onClicked>>>>");
                NotBannedWordDialog.this.dismiss();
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
         * Each call returns a new dialog that has not been shown yet.
         */
        public NotBannedWordDialog create() {

            NotBannedWordDialog notBannedWordDialog = new NotBannedWordDialog(context, mainQuanziHuati, R.style.dialog);

            return notBannedWordDialog;
        }


    }
}
