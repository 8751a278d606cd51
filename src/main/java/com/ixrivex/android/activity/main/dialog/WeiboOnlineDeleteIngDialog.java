/*
 * Shows a fixed "deleting" message in the common dialog layout. The dialog can be cancelled with
 * the back key but not by tapping outside, and it logs show, dismiss, start and stop. It also owns
 * a handler, created with the dialog, that forwards its messages to doHandlerStuff, which only
 * logs. Builder creates instances through the three-argument constructor with the dialog style.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.weiboonline.MainFoundWeibo;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

public class WeiboOnlineDeleteIngDialog  extends AlertDialog {
    /**
     * Only the three-argument constructor sets this, and onCreate reads it. So only dialogs made
     * by that constructor, as Builder makes them, can be shown.
     */
    private Context context;
    private MainFoundWeibo mainFoundWeibo;
    private final static String TAG = "WeiboOnlineDeleteIngDialog" ;
    public WeiboOnlineDeleteIngDialog(Context context) {
        super(context);
    }

    public WeiboOnlineDeleteIngDialog(Context context, MainFoundWeibo mainFoundWeibo, int theme) {
        super(context, theme);
        this.context = context;
        this.mainFoundWeibo = mainFoundWeibo;
    }
    public WeiboOnlineDeleteIngDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Called for each message the handler delivers; the message content is not read.
     */
    public void doHandlerStuff(Message message){
        Logger.LOG(TAG, ">>>>doHandlerStuff>>>>");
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
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.idol_common_dialog);
        TextView textView = (TextView)this.findViewById(R.id.textview);
        // The text comes from the application context's resources, so context must be set as noted
        // on the field.
        textView.setText(context.getApplicationContext().getResources().getString(R.string.interactive_delete_ing));


    }
    public static  class Builder {

        private Context context;
        private MainFoundWeibo mainFoundWeibo;

        public Builder(Context context, MainFoundWeibo mainFoundWeibo) {
            this.context = context;
            this.mainFoundWeibo = mainFoundWeibo;
        }

        /**
         * Each call builds a new, unshown dialog from the stored arguments.
         */
        public WeiboOnlineDeleteIngDialog create() {
            WeiboOnlineDeleteIngDialog subscribeGoodsDialog = new WeiboOnlineDeleteIngDialog(context, mainFoundWeibo, R.style.dialog);
            return subscribeGoodsDialog;
        }

    }

    /**
     * Created during construction, whichever constructor is used, so every instance has its own
     * handler bound to itself.
     */
    myHandler handler = new myHandler(this);
    /**
     * The base class passes the dialog as the first argument of handleMessage, and the message is
     * forwarded to that dialog.
     */
    private static class myHandler extends WeakReferenceHandler<WeiboOnlineDeleteIngDialog> {

        public myHandler(WeiboOnlineDeleteIngDialog t) {
            super(t);
        }

        @Override
        public void handleMessage(WeiboOnlineDeleteIngDialog t, Message msg) {
            t.doHandlerStuff(msg);
        }
    };
}
