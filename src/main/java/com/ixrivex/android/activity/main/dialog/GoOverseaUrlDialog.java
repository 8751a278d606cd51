/*
 * Asks the user before leaving the app for an external link. The confirm button opens the stored
 * URL in a browser and closes the dialog; cancel and the close icon only close it. ButterKnife
 * binds the views in onCreate, before the handlers are attached.
 */
package com.ixrivex.android.activity.main.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;

public class GoOverseaUrlDialog extends AlertDialog {
    TextView mTvCancel;
    TextView mTvConfirm;
    ImageView mIvClose;
    private String url;

    public GoOverseaUrlDialog(Context context) {
        // Applies the app's dialog theme; the themed constructor lets callers pick another theme.
        super(context, R.style.dialog);
    }

    public GoOverseaUrlDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected GoOverseaUrlDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_go_oversea_url, null, false);
        setContentView(view);
        ButterKnife.bind(this, view);
        initView();
        initClick();
    }

    private void initClick() {
        mTvCancel.setOnClickListener(v -> dismiss());
        mTvConfirm.setOnClickListener(v -> {
            // The URL is read at click time, so setUrl may be called any time before the user
            // confirms. The application context is used rather than the dialog's own context.
            JumpUtil.jumpToBrower(IdolApplication.getContext(), url);
            dismiss();
        });
        mIvClose.setOnClickListener(v -> dismiss());
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private void initView() {
    }
}
