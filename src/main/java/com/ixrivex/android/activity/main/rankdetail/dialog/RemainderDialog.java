/*
 * Shows a title-less dialog with a pay label and a close icon. Both buttons only dismiss it, and
 * no result is reported to the caller. onCreate calls initView, which inflates the layout, binds
 * the two views and then attaches their listeners. The listeners need the bound views, so they are
 * attached after binding.
 */
package com.ixrivex.android.activity.main.rankdetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivex.android.R;

public class RemainderDialog extends Dialog {

    private TextView tvPay;
    private ImageView ivClose;

    /**
     * Only this constructor removes the title bar and makes the window background transparent; the
     * other two keep the theme's defaults.
     */
    public RemainderDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public RemainderDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected RemainderDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_remainder);
        tvPay = findViewById(R.id.tv_pay);
        ivClose = findViewById(R.id.iv_close);
        addListener();
    }

    /**
     * Neither listener notifies anyone, so a caller can only observe the dialog closing.
     */
    private void addListener() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
