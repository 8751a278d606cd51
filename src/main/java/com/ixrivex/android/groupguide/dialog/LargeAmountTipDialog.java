/*
 * Shows a confirmation popup before a count of stars is sent to a named star. It has a title line
 * and an amount line, two configurable buttons and a close button. The variable part of each text
 * line is coloured #FF488D. setTitle supplies the name and count, while setPositiveButton and
 * setNegativeButton each supply a button text and a listener. create fills in the texts and binds
 * clicks only where a listener was given. Neither configurable button dismisses the dialog; the
 * close button cancels it.
 */
package com.ixrivex.android.groupguide.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivex.android.R;

/**
 * 支付窗口
 */

public class LargeAmountTipDialog extends Dialog {

    public LargeAmountTipDialog(Context context) {
        super(context);
    }

    public LargeAmountTipDialog(Context context, int theme) {
        super(context, theme);
    }

    protected LargeAmountTipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private Context context;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private View contentView;

        private String starName;
        /**
         * Defaults to 0, so without setTitle the amount line still appears, showing 0.
         */
        private long starNum = 0L;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * starName may be null, in which case the title view keeps its layout text; starNum is
         * always shown.
         */
        public Builder setTitle(String starName, long starNum) {
            this.starName = starName;
            this.starNum = starNum;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Button texts and listeners are read once here, so set them before calling create.
         */
        public LargeAmountTipDialog create() {
            LayoutInflater inflater = null;
            try {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {
            }
            final LargeAmountTipDialog dialog = new LargeAmountTipDialog(context, R.style.dialog);
            View layout = inflater.inflate(R.layout.dialog_large_amount_tip, null);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


            //设置明星名字
            if (starName != null) {
                // The title is only replaced when a name is set.
                setStarNameTextColor(starName, (TextView) layout.findViewById(R.id.large_amount_tip_title));
            }

            // The long is turned into decimal text first, so the colour span can cover exactly its
            // digits, including a leading minus sign.
            setStarNumTextColor(starNum + "", (TextView) layout.findViewById(R.id.large_amount_tip_text));

            //确定按钮
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.large_amount_tip_positive)).setText(positiveText);
            }

            // With no listener no click handler is installed here, and the button keeps whatever
            // click behaviour the layout gives it.
            if (positiveButtonClickListener != null) {
                ((TextView) layout.findViewById(R.id.large_amount_tip_positive)).setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                //不关闭窗口
                                positiveButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_POSITIVE);
                            }
                        });
            }

            //支付按钮
            if (negativeText != null) {
                ((TextView) layout.findViewById(R.id.large_amount_tip_negative)).setText(negativeText);
            }

            // Like the positive button, this handler passes the dialog to the listener and does
            // not close it.
            if (negativeButtonClickListener != null) {
                ((TextView) layout.findViewById(R.id.large_amount_tip_negative)).setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
            }

            //关闭按钮
            ((TextView) layout.findViewById(R.id.large_amount_tip_cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancel rather than dismiss, so any OnCancelListener set on the dialog runs
                    // before it closes.
                    dialog.cancel();
                }
            });

            return dialog;
        }

        /**
         * 设置明星名字的颜色
         *
         * @param textView
         */
        private void setStarNameTextColor(String starName, TextView textView) {
            // The prefix "助力" is two characters, so the span starts at index 2 and ends at 2 plus
            // the name length. For example, the name "Ann" gives "助力Ann" with the colour on
            // indices 2 to 5. A null name never reaches this method.
            SpannableString spannableString = new SpannableString("助力" + starName);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF488D"));
            spannableString.setSpan(colorSpan, 2, starName.length() + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }

        /**
         * 设置守护星数量的颜色
         *
         * @param textView
         */
        private void setStarNumTextColor(String starNum, TextView textView) {
            // The prefix "即将送出 " is four characters plus a space, five in all, so the span starts
            // at 5. For example, starNum "120" gives a span from 5 to 8, covering just the digits
            // before "守护星".
            SpannableString spannableString = new SpannableString("即将送出 " + starNum + "守护星");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF488D"));
            spannableString.setSpan(colorSpan, 5, starNum.length() + 5,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }
}
