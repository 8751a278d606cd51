/*
 * Builds a tip dialog with an optional title, an optional message and up to three text buttons,
 * from values gathered by a fluent Builder. Each setter stores its value and returns the same
 * Builder, so calls chain in any order before create(). create() inflates the layout and attaches
 * it to a new dialog styled R.style.dialog. For each text view it either sets the stored text or
 * hides the view with GONE. It then wires each stored listener so that a click passes the dialog
 * and a button constant to it.
 */
package com.ixrivex.android.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivex.android.R;

/**
 * Adds no behaviour of its own beyond Dialog; each constructor passes straight to the matching
 * Dialog constructor, and Builder.create() uses the theme one.
 */
public class ChatGroupMsgTipDialog extends Dialog {

    public ChatGroupMsgTipDialog(Context context) {
        super(context);
    }

    public ChatGroupMsgTipDialog(Context context, int theme) {
        super(context, theme);
    }

    protected ChatGroupMsgTipDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Every field stays null until its setter runs, and create() reads null as hide this text view
     * or attach no click handler.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;

        private String positiveText;
        private String negativeText;
        private String sureText;
        private View contentView;

        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private DialogInterface.OnClickListener sureButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * A null listener is allowed: create() then attaches no click handler, though the button
         * still shows when positiveText is non-null.
         */
        public Builder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * The third button reports DialogInterface.BUTTON_NEUTRAL to its listener.
         */
        public Builder setSureButton(String sureText, DialogInterface.OnClickListener listener) {
            this.sureText = sureText;
            this.sureButtonClickListener = listener;
            return this;
        }

        /**
         * Texts are copied into the views when create() runs, but each click handler reads the
         * Builder's listener field at click time, so a later setter call changes what an already
         * built dialog's button does. Each call makes a fresh dialog and layout.
         */
        public ChatGroupMsgTipDialog create() {
            LayoutInflater inflater = null;
            try {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {
            }
            // The dialog is created before the views are wired so that the click handlers can
            // capture it as a final local and hand it to the listeners.
            final ChatGroupMsgTipDialog dialog = new ChatGroupMsgTipDialog(context, R.style.dialog);
            View layout = inflater.inflate(R.layout.dialog_chat_group_msg_tip, null);
            // The content fills the window's width and takes only the height it needs.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            //设置标题
            if (title != null) {
                ((TextView) layout.findViewById(R.id.dialog_chat_group_msg_tip_title)).setText(title);
            } else {
                ((TextView) layout.findViewById(R.id.dialog_chat_group_msg_tip_title)).setVisibility(View.GONE);
            }

            // Same show-or-hide rule as the title: a null message makes the view GONE so it takes
            // no space.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.dialog_chat_group_msg_tip_message)).setText(message);
            } else {
                ((TextView) layout.findViewById(R.id.dialog_chat_group_msg_tip_message)).setVisibility(View.GONE);
            }
            //设置确定按钮
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.dialog_chat_group_msg_tip_positive)).setText(positiveText);
            } else {
                ((TextView) layout.findViewById(R.id.dialog_chat_group_msg_tip_positive)).setVisibility(View.GONE);
            }

            // No call here dismisses the dialog, so a listener that should close it must call
            // dismiss on the DialogInterface it receives.
            if (positiveButtonClickListener != null) {
                ((TextView) layout.findViewById(R.id.dialog_chat_group_msg_tip_positive)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        positiveButtonClickListener.onClick(dialog,
                                DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }

            // With negativeText null the negative button is GONE, so a negative listener set
            // without text has no visible button to click.
            if (negativeText != null) {
                ((TextView) layout.findViewById(R.id.dialog_chat_group_msg_tip_negative)).setText(negativeText);
            } else {
                ((TextView) layout.findViewById(R.id.dialog_chat_group_msg_tip_negative)).setVisibility(View.GONE);
            }

            if (negativeButtonClickListener != null) {
                ((TextView) layout.findViewById(R.id.dialog_chat_group_msg_tip_negative)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        negativeButtonClickListener.onClick(dialog,
                                DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }

            // Example: with only setMessage and setSureButton called, the title, positive and
            // negative views are GONE and just the message and the sure button show.
            if (sureText != null) {
                ((TextView) layout.findViewById(R.id.dialog_chat_group_msg_tip_sure)).setText(sureText);
            } else {
                ((TextView) layout.findViewById(R.id.dialog_chat_group_msg_tip_sure)).setVisibility(View.GONE);
            }

            if (sureButtonClickListener != null) {
                ((TextView) layout.findViewById(R.id.dialog_chat_group_msg_tip_sure)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        sureButtonClickListener.onClick(dialog,
                                DialogInterface.BUTTON_NEUTRAL);
                    }
                });
            }
            // The dialog is returned unshown; the caller decides when to call show().
            return dialog;
        }
    }
}
