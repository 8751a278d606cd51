/*
 * Shows a message with cancel and confirm buttons and reports the user's choice to a
 * ClickListener. The constructors store the texts and listener. onCreate inflates and binds the
 * layout, fills the texts in initView and wires the buttons. Empty or missing button labels fall
 * back to 取消 and 确定.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivex.android.R;

public class CommonRemindDialog extends AlertDialog {

    private String mRemindTx;
    private String mCancelTx;
    private String mConfirmTx;
    @BindView(R.id.tv_msg)
    TextView mTvRemind;
    @BindView(R.id.tv_cancle)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    private ClickListener mClickListener;

    /**
     * Keeps the default button labels.
     */
    public CommonRemindDialog(@NonNull Context context, String remindTx, ClickListener clickListener) {
        super(context, R.style.dialog);
        this.mRemindTx = remindTx;
        this.mClickListener = clickListener;
    }

    public CommonRemindDialog(@NonNull Context context, String remindTx, String cancelTx, String confirmTx, ClickListener clickListener) {
        super(context, R.style.dialog);
        this.mRemindTx = remindTx;
        this.mCancelTx = cancelTx;
        this.mConfirmTx = confirmTx;
        this.mClickListener = clickListener;
    }

    /**
     * Sets no message and no listener, so the message view stays empty and both buttons only
     * dismiss.
     */
    public CommonRemindDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected CommonRemindDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common_remind, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        initView();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        initClick();
    }

    private void initClick() {
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog before notifying the listener; confirm notifies first
                // and then closes.
                dismiss();
                if (mClickListener != null) {
                    mClickListener.onCancle();
                }
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    private void initView() {
        mTvRemind.setText(mRemindTx);
        // TextUtils.isEmpty treats null and "" alike, so callers of the five-argument constructor
        // may pass null for either label.
        mTvCancel.setText(TextUtils.isEmpty(mCancelTx) ? "取消" : mCancelTx);
        mTvConfirm.setText(TextUtils.isEmpty(mConfirmTx) ? "确定" : mConfirmTx);
    }

    /**
     * onCancle fires only from the cancel button, not when the dialog is closed with back or by a
     * touch outside.
     */
    public interface ClickListener {
        void onConfirm();

        void onCancle();
    }
}
