/*
 * Shows a popup inviting the user to join a group. It has a join button, a close button meant for
 * when the join limit has been reached, and a general close button. Each button only forwards to
 * its own optional listener, with BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL respectively.
 * None of the three buttons dismisses the dialog, so closing it is up to the listeners.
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
 * 参与加群弹窗
 */

public class JoinGroupTipDialog extends Dialog {

    public JoinGroupTipDialog(Context context) {
        super(context);
    }

    public JoinGroupTipDialog(Context context, int theme) {
        super(context, theme);
    }

    protected JoinGroupTipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Each of the three listeners is optional and is read from its field at click time. A button
     * whose listener is null does nothing when tapped.
     */
    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private DialogInterface.OnClickListener closeButtonClickListener;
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

        public Builder setCloseButton(DialogInterface.OnClickListener listener) {
            this.closeButtonClickListener = listener;
            return this;
        }

        /**
         * Call the setters before this method or after it: the handlers look up the listeners only
         * when tapped.
         */
        public JoinGroupTipDialog create() {
            LayoutInflater inflater = null;
            try {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {
            }
            final JoinGroupTipDialog dialog = new JoinGroupTipDialog(context, R.style.dialog);
            View layout = inflater.inflate(R.layout.dialog_join_group_tip, null);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            //立即参与
            layout.findViewById(R.id.join_group_tip_join).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no positive listener, tapping join has no effect and the dialog stays
                    // open.
                    if (positiveButtonClickListener != null) {
                        positiveButtonClickListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
                    }
                }
            });

            //加群次数达到上限---关闭
            layout.findViewById(R.id.join_group_tip_limit_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The limit-reached close reports BUTTON_NEGATIVE, which lets a single shared
                    // listener tell it apart from the general close.
                    if (negativeButtonClickListener != null) {
                        negativeButtonClickListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
                    }
                }
            });

            //关闭按钮---关闭
            layout.findViewById(R.id.join_group_tip_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The general close reports BUTTON_NEUTRAL and, like the other buttons, leaves
                    // dismissal to the listener.
                    if (closeButtonClickListener != null) {
                        closeButtonClickListener.onClick(dialog, Dialog.BUTTON_NEUTRAL);
                    }
                }
            });

            return dialog;
        }
    }
}
