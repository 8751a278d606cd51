/*
 * Shows a tip text with confirm and cancel areas, passes each tap to a DiaologClickCallBack and
 * then closes itself. The text and callback go in through setters before showing: onCreate reads
 * the text once, and the click handlers call the callback without checking it. The lifecycle
 * overrides only add log lines around the default behavior. Builder.create returns an instance
 * that uses the app's dialog style.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class DiamondsLackDialog extends AlertDialog {
    private static final String TAG = DiamondsLackDialog.class.getSimpleName();
    private LinearLayout confirmLinearLayout;
    private LinearLayout cancelLinearLayout;
    private Context context;
    private String tvRemind;
    private DiaologClickCallBack clickCallBack;

    public DiamondsLackDialog(Context context) {
        super(context);
    }

    public DiamondsLackDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The only constructor that records the context; Builder.create uses it.
     */
    public DiamondsLackDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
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
        Logger.LOG(this, "=====onCreate====");
        super.onCreate(savedInstanceState);
        // Back and a touch outside both close the dialog without calling the callback.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_diamonds_lack);
        confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
        cancelLinearLayout = (LinearLayout) findViewById(R.id.ll_cancel);
        TextView tvTip = (TextView) findViewById(R.id.tv_tip);
        // The remind text is read only here, so calling setTvRemind after the dialog has first
        // been shown does not change the view.
        tvTip.setText(getTvRemind() + "");
        cancelLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, "取消>>>>");
                // For both areas the callback runs before the dialog closes.
                clickCallBack.onClickCancle();
                DiamondsLackDialog.this.dismiss();
            }
        });

        confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, "确认>>>>");
                clickCallBack.onClickConfirm();
                DiamondsLackDialog.this.dismiss();
            }
        });
    }

    public String getTvRemind() {
        return tvRemind;
    }

    public void setTvRemind(String tvRemind) {
        this.tvRemind = tvRemind;
    }

    public DiaologClickCallBack getClickCallBack() {
        return clickCallBack;
    }

    public void setClickCallBack(DiaologClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    /**
     * The layouts are assigned in onCreate, so both visibility setters work only after the dialog
     * has been shown once. status takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setCancelLlVisible(int status) {
        cancelLinearLayout.setVisibility(status);
    }

    public void setConfirmLlVisible(int status) {
        confirmLinearLayout.setVisibility(status);
    }

    public interface DiaologClickCallBack {
        void onClickCancle();

        void onClickConfirm();
    }

    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;

        }

        /**
         * Builds an instance with R.style.dialog; the caller still sets the text and callback
         * before show.
         */
        public DiamondsLackDialog create() {
            // instantiate the dialog with the custom Theme
            final DiamondsLackDialog dialog = new DiamondsLackDialog(
                    context, R.style.dialog);
            return dialog;
        }


    }
}
