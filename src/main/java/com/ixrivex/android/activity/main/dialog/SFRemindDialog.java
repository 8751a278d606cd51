/*
 * Asks whether to keep or close the reminder, using three controls. Close writes "1" under the
 * "sf_remind" key in ACache, shows a toast, runs the optional callback and dismisses. Retain only
 * shows a toast and dismisses, and the X icon only dismisses. SFDialog sets the callback so that
 * it closes along with this dialog.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.util.ACache;
import com.ixrivex.android.util.UIHelper;

/**
 * 关闭提醒弹框
 */
public class SFRemindDialog extends AlertDialog implements View.OnClickListener {


    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_close)
    TextView mTvClose;
    @BindView(R.id.tv_retain)
    TextView mTvRetain;
    /**
     * Optional; when null, close still saves the flag and dismisses.
     */
    private ClickCallback clickCallback;

    public SFRemindDialog(Context context) {
        super(context, R.style.dialog);
    }

    public SFRemindDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SFRemindDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches do not close it, so the user has to choose one of the controls.
        this.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sf_remind_dialog, null);
        this.setContentView(view);
        ButterKnife.bind(this, view);
        initView();
        initClick();
    }


    private void initView() {

    }

    private void initClick() {
        mIvClose.setOnClickListener(this);
        mTvClose.setOnClickListener(this);
        mTvRetain.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mIvClose) {
            dismiss();
        } else if (view == mTvClose) {
            // Saves the flag before the callback and dismiss run, so it is stored even if the
            // callback closes other dialogs.
            ACache.get(getContext()).put("sf_remind","1");
            UIHelper.ToastMessage(getContext(), "关闭成功");
            if (clickCallback!=null){
                // Runs before this dialog's own dismiss.
                clickCallback.onCloseClick();
            }
            dismiss();
        } else if (view == mTvRetain) {
            UIHelper.ToastMessage(getContext(), "保留成功");
            dismiss();
        }
    }

    /**
     * Called only for the close choice, never for retain or the X icon.
     */
    public interface ClickCallback {
        void onCloseClick();
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }
}
