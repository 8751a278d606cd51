/*
 * Builds a simple tip dialog from a fixed layout in which both the positive and the cancel button
 * only cancel the dialog. The Builder keeps just the context. create() inflates the layout,
 * attaches it under the dialog style and wires both buttons, then returns the dialog without
 * showing it, so the caller still has to call show().
 */
package com.ixrivex.android.activity.main.browser;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrivex.android.R;

public class AccountTipDialog extends Dialog {
    public AccountTipDialog(Context context) {
        super(context);
    }

    public AccountTipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AccountTipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Each create() call inflates a new layout and returns a new dialog instance, so one Builder
     * can produce several independent dialogs.
     */
    public static class Builder {
        private Context context;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public AccountTipDialog create() {
            LayoutInflater inflater = null;
            try {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {
            }
            final AccountTipDialog dialog = new AccountTipDialog(context, R.style.dialog);
            View layout = inflater.inflate(R.layout.dialog_account_tip, null);
            // The layout fills the window width and wraps its content in height; addContentView
            // adds it to the dialog window.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            layout.findViewById(R.id.dialog_account_tip_positive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // cancel() runs any cancel listener the caller attaches to the dialog before
                    // dismissing, which dismiss() alone would skip.
                    dialog.cancel();

                }
            });

            layout.findViewById(R.id.dialog_account_tip_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();


                }
            });

            return dialog;
        }


    }
}
