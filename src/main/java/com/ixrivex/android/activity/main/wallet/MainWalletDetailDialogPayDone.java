/*
 * Pops up a fixed payment-complete notice over the wallet detail screen, using its own layout with
 * a single confirm button. Builder creates it with R.style.dialog, and the caller shows it. Every
 * dismissal, whether by confirm, the back key or an outside touch, sets the detail screen's
 * transparent background back to INVISIBLE.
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

public class MainWalletDetailDialogPayDone extends AlertDialog {

    private Context context;
    private MainWalletDetail mainWalletDetail;

    public MainWalletDetailDialogPayDone(Context context) {
        super(context);;
    }

    public MainWalletDetailDialogPayDone(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);;
    }

    /**
     * Only this constructor stores mainWalletDetail, which dismiss relies on; Builder always uses
     * it.
     */
    public MainWalletDetailDialogPayDone(Context context, MainWalletDetail mainWalletDetail, int defStyle) {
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
        Logger.LOG(this, "=====show====");
        super.show();

    }

    @Override
    public void dismiss() {
        Logger.LOG(this, "=====dismiss====");
        super.dismiss();
        // The background is reset after the dialog closes, so the dimmed backdrop goes away
        // together with the notice.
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
        // Cancelling by back or an outside touch also passes through dismiss, so the background
        // reset applies in every case.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.idol_wallet_detail_dialog_pay_done);
        TextView tipTextView = (TextView) findViewById(R.id.tv_tip);
        LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);

        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(MainWalletDetailDialogPayDone.this,">>>>>>++++++++++++confirmLinearLayout onClicked>>>>");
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
         * Returns the dialog without showing it; the caller decides when to call show.
         */
        public MainWalletDetailDialogPayDone create() {
            // instantiate the dialog with the custom Theme
            final MainWalletDetailDialogPayDone dialog = new MainWalletDetailDialogPayDone(mContext, mainWalletDetail,R.style.dialog);


            return dialog;
        }
    }
}
