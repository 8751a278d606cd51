/*
 * Builds a coupon tip dialog whose title, description and positive-button text can be overridden.
 * It can also show an optional close control and a positive callback. The Builder setters store
 * values and return the builder for chaining. create() then inflates the layout, applies only the
 * non-null texts so the layout's own defaults stay for the rest, and wires the buttons. The
 * positive button cancels the dialog and then reports BUTTON_POSITIVE, while the close control
 * only cancels. The returned dialog is not yet shown.
 */
package com.ixrivex.android.activity.main.browser;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivex.android.R;

public class CouponTipDialog extends Dialog {
    public CouponTipDialog(Context context) {
        super(context);
    }

    public CouponTipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CouponTipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public static class Builder {
        private Context context;
        private String title;
        private String desc;
        private String positiveText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private View contentView;
        /**
         * False unless showCancelBtn(true) is called, so by default the close control is not
         * visible.
         */
        private boolean showCancel; // 是否显示cancel按钮

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Either value may be null, in which case create() leaves that text as the layout defines
         * it.
         */
        public Builder setTitleDesc(String title, String desc ){
            this.title = title;
            this.desc = desc;
            return this;
        }

        public Builder showCancelBtn(boolean show ){
            this.showCancel = show;
            return this;
        }

        /**
         * A null listener is allowed; the positive button then only cancels the dialog.
         */
        public Builder setPositiveButton(String text,
                                         DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }


        public CouponTipDialog create() {
            LayoutInflater inflater = null;
            try {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {
            }
            final CouponTipDialog dialog = new CouponTipDialog(context, R.style.dialog);
            View layout = inflater.inflate(R.layout.dialog_coupon_tip, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // set the dialog title
            if (title != null){
                ((TextView) layout.findViewById(R.id.dialog_coupon_tip_title)).setText(title);
            }

            // set the dialog text
            if (desc != null){
                ((TextView) layout.findViewById(R.id.dialog_coupon_tip_text)).setText(desc);
            }

            // set the positive button text
            if (positiveText != null){
                ((TextView) layout.findViewById(R.id.dialog_coupon_tip_positive)).setText(positiveText);
            }

            layout.findViewById(R.id.dialog_coupon_tip_positive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is cancelled before the listener runs, so the listener receives
                    // this same dialog already closing, with which BUTTON_POSITIVE.
                    dialog.cancel();
                    if (positiveButtonClickListener != null){
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }

            });

            // INVISIBLE rather than GONE keeps the close control's space in the layout, so hiding
            // it does not shift the other views. Its listener is still attached below, but an
            // invisible view receives no taps.
            layout.findViewById(R.id.dialog_coupon_tip_close).setVisibility(showCancel ? View.VISIBLE : View.INVISIBLE);

            layout.findViewById(R.id.dialog_coupon_tip_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();

                }
            });

            return dialog;
        }


    }
}
