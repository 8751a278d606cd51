/*
 * A small dialog shown when clearing the cache has finished; it can be closed by back, an outside
 * tap or its close row. Builder.create is the intended entry point, building it with the shared
 * dialog style. The overrides of show, dismiss, onStart and onStop only add log lines around the
 * normal dialog behaviour.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class ClearCacheFinishDialog extends AlertDialog{

    /**
     * Set only by the theme constructor, which Builder.create uses; the other constructors leave
     * it null.
     */
    private Context context;

    public ClearCacheFinishDialog(Context context) {
        super(context);
    }

    public ClearCacheFinishDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ClearCacheFinishDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call returns a new, not yet shown dialog using R.style.dialog.
         */
        public ClearCacheFinishDialog create(){
            ClearCacheFinishDialog mClearCacheDialog = new ClearCacheFinishDialog(context, R.style.dialog);
            return mClearCacheDialog;
        }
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
        // Back and outside taps both cancel, unlike the in-progress dialog's flow, which ends with
        // a broadcast.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.idol_clear_finish_dialog);

        // The layout must contain ll_close as a LinearLayout, or the cast or the listener call
        // fails here.
        LinearLayout closeLinearLayout = (LinearLayout)findViewById(R.id.ll_close);
        closeLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(ClearCacheFinishDialog.this, ">>>>closeLinearLayout onClicked>>>>");
                ClearCacheFinishDialog.this.dismiss();
            }
        });

    }
}
