/*
 * Tells the user their support coins fall short, showing the total needed and how many they have.
 * It offers a button that opens the wallet page and a close button. Callers use
 * show(VoteStarResponse), which calls show() first so onCreate has found the views before any text
 * is set.
 */
package com.ixrivex.android.activity.main.rankdetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.VoteStarResponse;
import com.ixrivex.android.util.JumpUtil;

public class DiamondNotEnoughDialog extends Dialog {

    private TextView tvPay;
    private ImageView ivClose;
    private TextView mTvDesc;
    private TextView mTvRemain;

    public DiamondNotEnoughDialog(@NonNull Context context) {
        super(context);
        // Only this constructor drops the title bar and clears the window background.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public DiamondNotEnoughDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DiamondNotEnoughDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diamond_not_enough_dialog);
        tvPay = findViewById(R.id.tv_pay);
        ivClose = findViewById(R.id.iv_close);
        mTvDesc = findViewById(R.id.tv_intro_name);
        mTvRemain = findViewById(R.id.tv_coin_remain);
        addListener();
    }

    public void show(VoteStarResponse response) {
        show();
        // The figure shown is needCoin plus hasCoin; for example, needCoin 30 and hasCoin 70 show
        // 100.
        mTvDesc.setText("你的应援币不足" + (response.needCoin + response.hasCoin) + "个");
        mTvRemain.setText("当前剩余" + response.hasCoin + "应援币");
    }

    private void addListener() {
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the wallet detail page, then closes this dialog.
                JumpUtil.jump2WalletDetail();
                dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
