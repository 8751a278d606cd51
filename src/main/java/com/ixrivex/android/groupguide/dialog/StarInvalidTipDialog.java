/*
 * Shows a notice that a star is becoming invalid, with a day count and one confirm button.
 * setEndDay sets the number and dialogDismiss sets an optional listener. create writes the number
 * as text, then wires the confirm button to dismiss the dialog and then notify the listener with
 * BUTTON_NEGATIVE.
 */
package com.ixrivex.android.groupguide.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivex.android.R;

/**
 * 明星失效提示弹窗
 */

public class StarInvalidTipDialog extends Dialog {

    public StarInvalidTipDialog(Context context) {
        super(context);
    }

    public StarInvalidTipDialog(Context context, int theme) {
        super(context, theme);
    }

    protected StarInvalidTipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener dismissListener;
        private View contentView;

        /**
         * Defaults to 0 when setEndDay is never called, and that 0 is displayed. Any int,
         * negatives included, is shown as plain decimal text.
         */
        private int endDay;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setEndDay(int endDay) {
            this.endDay = endDay;
            return this;
        }


        public Builder dialogDismiss(DialogInterface.OnClickListener listener) {
            this.dismissListener = listener;
            return this;
        }

        /**
         * endDay is read once here, so setEndDay must be called before create for the value to
         * appear.
         */
        public StarInvalidTipDialog create() {
            LayoutInflater inflater = null;
            try {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {
            }

            final StarInvalidTipDialog dialog = new StarInvalidTipDialog(context, R.style.dialog);
            View layout = inflater.inflate(R.layout.dialog_star_invalid_tip, null);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ((TextView) layout.findViewById(R.id.star_invalid_tip_day)).setText(endDay + "");

            //确认
            layout.findViewById(R.id.star_invalid_tip_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, so the listener sees it
                    // already closing and need not close it.
                    dialog.dismiss();

                    if (dismissListener != null) {
                        dismissListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
                    }
                }
            });

            return dialog;
        }
    }
}
