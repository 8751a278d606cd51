/*
 * Prompts the user to turn on push notifications. Confirm opens the system notification settings
 * through NotificationScan.gotoSet, then dismisses. Cancel dismisses and, in notRemind mode, also
 * stores false under "notify_tips_on". The cancel label also changes with that mode. Unlike the
 * privacy dialog, this one does not turn off cancelling.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.util.NotificationScan;

public class PushRemindDialog extends AlertDialog {
    /**
     * Chooses both the cancel label and whether cancelling writes the "notify_tips_on" preference.
     */
    private boolean notRemind;

    public PushRemindDialog(Context context) {
        super(context, R.style.dialog);
    }

    public PushRemindDialog(Context context, boolean notRemind) {
        super(context, R.style.dialog);
        this.notRemind = notRemind;
    }
    public PushRemindDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    protected PushRemindDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Assigned by PushRemindDialog_ViewBinding during ButterKnife.bind in onCreate.
     */
    TextView mTvCancel;
    TextView mTvConfirm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_push_remind, null);
        setContentView(view);

        ButterKnife.bind(this, view);
        initView();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        initClick();
    }

    private void initClick(){
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the cancel path writes the preference; confirming leaves it unchanged.
                if (notRemind) {
                    SPUtils.put(getContext(), "notify_tips_on", false);
                }
                dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings are opened before dismiss, with the dialog's own context.
                NotificationScan.gotoSet(getContext());
                dismiss();
            }
        });
    }

    private void initView() {
        // In notRemind mode the label reads "不再提醒" (do not remind again); otherwise it reads "取消"
        // (cancel).
        mTvCancel.setText(notRemind ? "不再提醒" : "取消");
    }
}
