/*
 * Pops up a dialog showing a bean amount and a yuan amount for the wallet detail screen. A caller
 * builds it through Builder, sets the two values with setBean and setRmb, and then calls show. The
 * values are copied into the text views in onCreate, on the first show, and again after every
 * show, so new values set before a later show appear too. Dismissing it, by the confirm button,
 * back key or an outside touch, hides the detail screen's transparent background.
 */
package com.ixrivex.android.activity.main.wallet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class MainWalletDetailDialog extends AlertDialog {

    private Context context;
    private MainWalletDetail mainWalletDetail;
    /**
     * These are kept as plain text and only formatted on display; a null value shows as the word
     * null, for example "￥null".
     */
    private String bean;
    private String rmb;
    private TextView beanTextView;
    private TextView rmbTextView;

    public String getBean() {
        return bean;
    }

    public void setBean(String bean) {
        this.bean = bean;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public MainWalletDetailDialog(Context context) {
        super(context);;
    }

    public MainWalletDetailDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);;
    }

    /**
     * This is the only constructor that stores mainWalletDetail, which dismiss needs; Builder
     * always uses it.
     */
    public MainWalletDetailDialog(Context context, MainWalletDetail mainWalletDetail, int defStyle) {
        super(context, defStyle);
        this.context = context;
        this.mainWalletDetail = mainWalletDetail;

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
        // On the first call, super.show() runs onCreate, which finds the views, so the checks
        // below are already non-null. On later calls onCreate does not run again, and only these
        // lines refresh the amounts.
        Logger.LOG(this, "=====show====");
        super.show();
        if(beanTextView != null){
            beanTextView.setText(""+bean);
        }
        if(rmbTextView != null){
            rmbTextView.setText("￥"+rmb);
        }

    }

    @Override
    public void dismiss() {
        Logger.LOG(this, "=====dismiss====");
        // Every dismissal resets the owning screen's transparent background to INVISIBLE, so the
        // dialog and the dimmed background are always hidden together.
        super.dismiss();
        mainWalletDetail.setTransparentBgVisibility(View.INVISIBLE);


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
        // Both back and an outside touch cancel the dialog, and Dialog's cancel goes through
        // dismiss, so the background is hidden in those cases as well.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.idol_wallet_detail_dialog);
        LinearLayout beanLinearLayout = (LinearLayout) findViewById(R.id.ll_bean);
        TextView beanPreTextView = (TextView) findViewById(R.id.tv_bean_pre);
        beanTextView = (TextView) findViewById(R.id.tv_bean);
        LinearLayout rmbLinearLayout = (LinearLayout) findViewById(R.id.ll_rmb);
        TextView rmbPreTextView = (TextView) findViewById(R.id.tv_rmb_pre);
        rmbTextView = (TextView) findViewById(R.id.tv_rmb);
        TextView beanExtractTextView = (TextView) findViewById(R.id.tv_bean_extract);
        LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);

        if(beanTextView != null){
            beanTextView.setText(""+bean);
        }
        if(rmbTextView != null){
            rmbTextView.setText("￥"+rmb);
        }

        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainWalletDetailDialog.this,">>>>>>++++++++++++confirmLinearLayout onClicked>>>>");
                dismiss();
            }
        });
    }


    public static class Builder {
        private Context mContext;
        private MainWalletDetail mainWalletDetail;

        public Builder(MainWalletDetail mainWalletDetail, Context context) {
            this.mainWalletDetail = mainWalletDetail;
            this.mContext = context;
        }

        /**
         * Only builds the dialog with R.style.dialog; the caller must still set the amounts and
         * call show.
         */
        public MainWalletDetailDialog create() {
            // instantiate the dialog with the custom Theme
            final MainWalletDetailDialog dialog = new MainWalletDetailDialog(mContext, mainWalletDetail,R.style.dialog);


            return dialog;
        }
    }
}
