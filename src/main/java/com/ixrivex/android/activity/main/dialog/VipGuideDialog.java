/*
 * Points the user toward a VIP page, with the description and button text chosen by the entry mode
 * set through setFrom. The texts are picked in onCreate, which runs once on the first show, so
 * setFrom must be called before then. The button opens the VIP centre with the same mode. Every
 * dismissal, by close, button or back-key cancel, reaches the event listener through the
 * overridden dismiss.
 */
package com.ixrivex.android.activity.main.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;

/**
 * FROM_GUARD and FROM_RESIGN match no case in initView, and neither does any other value,
 * including the default 0. The layout's own texts then stay, but the mode is still passed to
 * jump2VipCenter.
 */
public class VipGuideDialog extends AlertDialog implements View.OnClickListener {
    public static final int FROM_NO_AD = 1;
    public static final int FROM_HD_LIVE = 2;
    public static final int FROM_PENDANT = 3;
    public static final int FROM_GUARD = 4;
    public static final int FROM_RESIGN = 5;


    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_goods_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_get_goods)
    TextView mTvGetgoods;

    private int from;


    public VipGuideDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    public VipGuideDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public VipGuideDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogContentView = inflater.inflate(R.layout.dialog_vip_guide, null);
        setContentView(dialogContentView);
        ButterKnife.bind(this, dialogContentView);

        // Click listeners are also attached here, so the buttons work only after the first show
        // has created the dialog.
        initView();

    }


    private void initView() {
        switch (from) {
            case FROM_NO_AD:
                mTvGetgoods.setText(getContext().getResources().getString(R.string.get_vip_goods_noad));
                mTvDesc.setText(getContext().getResources().getString(R.string.vip_goods_desc_noad));
                break;
            case FROM_HD_LIVE:
                mTvGetgoods.setText(getContext().getResources().getString(R.string.get_vip_goods_hdlive));
                mTvDesc.setText(getContext().getResources().getString(R.string.vip_goods_desc_hdlive));
                break;
            case FROM_PENDANT:
                mTvGetgoods.setText(getContext().getResources().getString(R.string.get_vip_goods_pendant));
                mTvDesc.setText(getContext().getResources().getString(R.string.vip_goods_desc_pendant));
                break;
        }

        mIvClose.setOnClickListener(this);
        mTvGetgoods.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        if (v == mIvClose) {
            dismiss();
        } else if (v == mTvGetgoods) {

            // A tap that the helper reports as a fast repeat, checked with 1000, is ignored
            // entirely: the listener is not notified and the dialog stays open.
            if (IdolUtil.isFastDoubleClick(1000)) {
                return;
            }

            // confirmClick fires before the jump and before dismiss, so the listener sees
            // confirmClick and then dismissed.
            if (null != eventListener) {
                eventListener.confirmClick();
            }

            JumpUtil.jump2VipCenter(from);
            dismiss();
        }
    }


    /**
     * Dialog.cancel also goes through dismiss, so a back-key cancel notifies dismissed as well.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (null != eventListener) {
            eventListener.dismissed();
        }
    }

    /**
     * Optional; every use checks it for null.
     */
    private EventListener eventListener;


    public interface EventListener {
        void confirmClick();

        void dismissed();

    }


    public void setFrom(int from) {
        this.from = from;
    }


    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }


}
