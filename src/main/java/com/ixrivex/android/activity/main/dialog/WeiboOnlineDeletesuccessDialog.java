/*
 * Shows a fixed "delete succeeded" message in the common success layout. The dialog can be
 * cancelled with the back key but not by tapping outside, and it logs show, dismiss, start and
 * stop. Builder creates instances through the three-argument constructor with the dialog style.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.weiboonline.MainFoundWeibo;
import com.ixrivex.android.util.logger.Logger;

public class WeiboOnlineDeletesuccessDialog  extends AlertDialog {
    /**
     * Only the three-argument constructor sets this, and onCreate reads it. So only dialogs made
     * by that constructor, as Builder makes them, can be shown.
     */
    private Context context;
    private MainFoundWeibo mainFoundWeibo;

    public WeiboOnlineDeletesuccessDialog(Context context) {
        super(context);
    }


    public WeiboOnlineDeletesuccessDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public WeiboOnlineDeletesuccessDialog(Context context, MainFoundWeibo mainFoundWeibo, int theme) {
        super(context, theme);
        this.context = context;
        this.mainFoundWeibo = mainFoundWeibo;
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);//false为不可撤消，true为可撤消。

    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);//false为点窗体外不能撤消，true为点窗体外可撤消。

    }

    @Override
    public void show() {
        // The log comes before super.show, so on the first show it appears ahead of the onCreate
        // work and the onStart log.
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
        // These calls go through the pass-through overrides above; the back key cancels and
        // outside taps do not.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.idol_common_success_dialog);
        TextView textView = (TextView)this.findViewById(R.id.textview);
        // The text is read from the application context's resources.
        textView.setText(context.getApplicationContext().getResources().getString(R.string.interactive_delete_success));

    }
    /**
     * Stores the arguments and builds a new, unshown dialog on each create call.
     */
    public static  class Builder {

        private Context context;
        private MainFoundWeibo mainFoundWeibo;

        public Builder(Context context, MainFoundWeibo mainFoundWeibo) {
            this.context = context;
            this.mainFoundWeibo = mainFoundWeibo;
        }

        public WeiboOnlineDeletesuccessDialog create() {
            WeiboOnlineDeletesuccessDialog subscribeGoodsDialog = new WeiboOnlineDeletesuccessDialog(context, mainFoundWeibo, R.style.dialog);
            return subscribeGoodsDialog;
        }

    }




}
