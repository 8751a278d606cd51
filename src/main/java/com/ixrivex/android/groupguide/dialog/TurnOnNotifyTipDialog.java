/*
 * Shows a prompt asking the user to turn on notifications, with a go-to-settings button and a
 * close button. The settings button only forwards BUTTON_POSITIVE to its optional listener and
 * leaves the dialog open. The close button dismisses first and then forwards BUTTON_NEGATIVE. Both
 * listeners are read from the Builder at click time, so they may be set before or after create.
 */
package com.ixrivex.android.groupguide.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrivex.android.R;

/**
 * 打开通知弹窗
 */

public class TurnOnNotifyTipDialog extends Dialog {

    public TurnOnNotifyTipDialog(Context context) {
        super(context);
    }

    public TurnOnNotifyTipDialog(Context context, int theme) {
        super(context, theme);
    }

    protected TurnOnNotifyTipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Each call inflates a new layout and returns a new dialog; the Builder keeps only the
         * listeners.
         */
        public TurnOnNotifyTipDialog create() {
            LayoutInflater inflater = null;
            try {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {
            }
            final TurnOnNotifyTipDialog dialog = new TurnOnNotifyTipDialog(context, R.style.dialog);
            View layout = inflater.inflate(R.layout.dialog_turn_on_notify_tip, null);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            //去设置
            layout.findViewById(R.id.turn_on_notify_tip_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a positive listener, tapping this button does nothing. With one, the
                    // dialog stays open unless the listener dismisses it, for example after
                    // opening settings.
                    if (positiveButtonClickListener != null) {
                        positiveButtonClickListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
                    }

                }
            });

            //关闭
            layout.findViewById(R.id.turn_on_notify_tip_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal happens even when no negative listener is set, so this button
                    // always closes the popup.
                    dialog.dismiss();

                    if (negativeButtonClickListener != null) {
                        negativeButtonClickListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
                    }

                }
            });

            return dialog;
        }
    }
}
