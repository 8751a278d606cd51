/*
 * Tells the user they lack enough stars for a gift, shows their remaining stars and coins and how
 * many coins are still needed. It hands the cost to a PayListener when the pay label is tapped.
 * show(response, cost, starId) stores the cost, shows the dialog so onCreate binds the views, then
 * fills the three texts from the response. Tapping pay dismisses first and then calls the listener
 * with the stored cost. The listener can be set at any time before the tap.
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
import com.ixrivex.android.apis.bean.NeedCoinsResponse;

public class StarPayDialog extends Dialog {

    private TextView tvPay;
    private ImageView ivClose;
    private TextView mTvStarNeed;
    private TextView mTvStarRemain;
    private TextView mTvCoinNeed;

    private PayListener payListener;
    private NeedCoinsResponse needCoinsResponse;
    /**
     * Holds the cost from the latest show call; the pay callback reports this value.
     */
    private long cost;
    private int starId;

    /**
     * Only this constructor removes the title bar and makes the window background transparent; the
     * other two keep the theme's defaults.
     */
    public StarPayDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public StarPayDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected StarPayDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_star_pay);
        tvPay = findViewById(R.id.tv_pay);
        ivClose = findViewById(R.id.iv_close);
        mTvStarNeed = findViewById(R.id.tv_star_need);
        mTvStarRemain = findViewById(R.id.tv_star_remain);
        mTvCoinNeed = findViewById(R.id.tv_coin_count);
        addListener();
    }

    public void show(NeedCoinsResponse needCoinsResponse, long cost, int starId) {
        this.cost = cost;
        this.starId = starId;
        // The framework runs onCreate on the first show, so the text views are bound before they
        // are written below.
        show();
        // A null response leaves the texts and the stored response as they were, from the layout
        // or an earlier call.
        if (needCoinsResponse != null) {
            this.needCoinsResponse = needCoinsResponse;
            // The cost is spliced into the message, so a cost of 5 yields a line ending in "5颗".
            mTvStarNeed.setText("你的守护星不足" + cost + "颗");
            mTvStarRemain.setText("当前剩余：" + needCoinsResponse.getHas_stars() + "守护星，" + needCoinsResponse.getHas_coin() + "应援币");
            mTvCoinNeed.setText("还需" + needCoinsResponse.getNeed_coin() + "应援币才可赠送");
        }
    }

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
                // With no listener set, the tap only closes the dialog.
                dismiss();
                if (payListener != null) {
                    payListener.onPay(cost);
                }
            }
        });
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    /**
     * Receives the cost passed to the most recent show call.
     */
    public interface PayListener {
        void onPay(long cost);
    }


}
