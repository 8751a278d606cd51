/*
 * Shows a message dialog whose description is set with setDesc before the first show. onCreate
 * inflates dialog_exchange, binds the views, and passes the description through
 * StringUtil.highlightForNum with the vip_name_on colour into tv_desc. Pressing the action button
 * calls the optional CloseListener and then dismisses the dialog.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.util.StringUtil;

public class ExchangeDialog extends AlertDialog implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    /**
     * Consumed once in initView, so changing it after onCreate does not update the text.
     */
    private String desc;
    private CloseListener closeListener;

    public ExchangeDialog(Context context) {
        super(context, R.style.dialog);
    }

    public ExchangeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ExchangeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_exchange, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        initView();
        initClick();
    }

    private void initView() {
        // The colour comes from the app's resources, and the result of highlightForNum, not the
        // raw string, is what the user sees.
        mTvDesc.setText(StringUtil.highlightForNum(desc, getContext().getResources().getColor(R.color.vip_name_on)));
    }

    private void initClick() {
        mTvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mTvNext) {
            // The listener is optional, and it runs before dismiss, so the dialog is still showing
            // when onClose is called.
            if (closeListener != null) {
                closeListener.onClose();
            }
            dismiss();
        }
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * In the shown code, only the action button fires this; cancelling by back press or outside
     * touch does not.
     */
    public interface CloseListener {
        void onClose();
    }
}
