/*
 * Provides a prize dialog built through a nested Builder, where callers set a title, an icon URL
 * with a message, and a confirm listener, then call create(). create() inflates the dialog layout
 * under the dialog style and fills only the parts whose values were set, leaving the rest as the
 * layout defines them. The confirm view forwards clicks to the listener with the dialog and
 * BUTTON_POSITIVE, so the listener decides whether the dialog closes.
 */
package com.ixrivex.android.activity.main.supportcoin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;

public class WinThePrizeDialog extends Dialog {

    public WinThePrizeDialog(Context context) {
        super(context);
    }

    public WinThePrizeDialog(Context context, int theme) {
        super(context, theme);
    }

    protected WinThePrizeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {

        private Context context;

        private String title;
        private String iconUrl;
        private String message;

        private DialogInterface.OnClickListener positiveButtonClickListener;

        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Icon and message are independent. A null URL skips the image load, and a null message
         * leaves the message view unchanged; a message of 3天会员 is shown as 获得3天会员.
         */
        public Builder setPrizeTab(String iconUrl, String message) {
            this.iconUrl = iconUrl;
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            positiveButtonClickListener = listener;
            return this;
        }

        public WinThePrizeDialog create() {
            LayoutInflater inflater = null;
            try {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {
            }
            // R.style.dialog supplies the window theme, and the layout is added at full width with
            // wrapped height.
            final WinThePrizeDialog dialog = new WinThePrizeDialog(context, R.style.dialog);
            View layout = inflater.inflate(R.layout.dialog_win_the_prize, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (title != null) {
                ((TextView) layout.findViewById(R.id.dialog_win_the_prize_title)).setText(title);
            }

            if (iconUrl != null) {
                ImageView imageView = ((ImageView) layout.findViewById(R.id.dialog_win_the_prize_icon));
                // The image request uses the application context, so it is not cancelled together
                // with the dialog or the activity.
                Glide.with(IdolApplication.getContext())
                        .load(iconUrl)
                        .into(imageView);
            }

            if (message != null) {
                ((TextView) layout.findViewById(R.id.dialog_win_the_prize_message)).setText("获得" + message);
            }

            // Without a listener this code sets no click handler on the confirm view, so tapping
            // it does not close the dialog.
            if (positiveButtonClickListener != null) {
                ((TextView) layout.findViewById(R.id.dialog_win_the_prize_sure))
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // The listener field is read when the click happens, and the
                                // dialog passed is the one built by this create() call.
                                positiveButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_POSITIVE);
                            }
                        });
            }
            return dialog;
        }

    }

}
