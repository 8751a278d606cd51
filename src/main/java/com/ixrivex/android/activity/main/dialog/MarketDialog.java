/*
 * Prompts the user to go to an app market and, on confirm, launches the market intent that GetUri
 * builds. Confirm dismisses first, then gets an intent from GetUri.getIntent and starts it only
 * when GetUri.judge returns false for that intent; otherwise it only logs. Close only dismisses.
 * Builder.create supplies R.style.dialog through the themed constructor, the only one that keeps
 * the Context used to build and start the intent.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.GetUri;
import com.ixrivex.android.util.logger.Logger;

public class MarketDialog extends AlertDialog {
    /**
     * Used by GetUri and startActivity in the confirm handler; only the themed constructor assigns
     * it.
     */
    private Context context;

    public MarketDialog(Context context) {
        super(context);
    }

    public MarketDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public MarketDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean isOutside) {
        super.setCanceledOnTouchOutside(isOutside);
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
        // Back press and outside touches close the dialog the same way the close button does,
        // without launching anything.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.idol_market_dialog);
        LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
        LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);

        closeLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(MarketDialog.this, ">>>>closeLinearLayout onClicked>>>>");
                MarketDialog.this.dismiss();
            }
        });
        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(MarketDialog.this, ">>>>confirmLinearLayout onClicked>>>>");

                // Dismissed before any launch attempt, so the dialog closes whether the market
                // opens, is skipped or fails.
                MarketDialog.this.dismiss();

                new GetUri();
                //判断应用市场是否存在,提供对应的跳转路径
                Intent i = GetUri.getIntent(context);

                // A false result from judge is the only case that starts the activity; a true
                // result skips startActivity and is only logged.
                if (!GetUri.judge(context, i)) {
                    Logger.LOG(MarketDialog.this, ">>>>=======跳转应用市场>>>>");
                    // Any exception from startActivity, such as no activity resolving the intent,
                    // is caught and printed, so it does not propagate out of the click handler.
                    try {
                        context.startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Logger.LOG(MarketDialog.this, ">>>>======~跳转应用市场>>>>");
                }

            }
        });

    }


    public static class Builder {

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public MarketDialog create() {
            // R.style.dialog gives the window theme, and this constructor is the one that stores
            // the Context.
            MarketDialog dialog = new MarketDialog(context, R.style.dialog);
            return dialog;
        }
    }
}
