/*
 * Shows a promotional discount dialog for a VIP campaign, filled from a VipGoodsActivity: a header
 * image, a title and a subtitle. Closing it only dismisses it. Tapping the action view hands the
 * stored type to IdolDiscountPayTask, which opens the payment dialog, and then dismisses this one.
 * The response and type must be set before the first show, because the views are filled once, in
 * onCreate.
 */
package com.ixrivex.android.activity.main.pay.vip.discount;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.VipGoodsActivity;

public class DiscountDialog extends AlertDialog implements View.OnClickListener {
    ImageView mIvHeader;
    ImageView mIvClose;
    TextView mTvDo;
    TextView mTvTitle;
    TextView mTvDesc;
    private VipGoodsActivity response;
    /**
     * Passed unchanged to IdolDiscountPayTask.showPaytype when the action view is tapped. The
     * default of 0 matches IdolDiscountPayTask.PAY_TYPE_AD.
     */
    private int type=0;//（0：广告；1：守护，3：挂件，4：续费，2：直播）
    private Activity activity;

    public void setType(int type) {
        this.type = type;
    }

    public DiscountDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The activity is kept separately from the context so that the click handler can give it to
     * IdolDiscountPayTask.getInstance. The dialog always uses the R.style.dialog theme here.
     */
    public DiscountDialog(Context context, Activity activity) {
        super(context, R.style.dialog);
        this.activity=activity;
    }

    protected DiscountDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        // The content view must be set before ButterKnife binds the fields, and the fields must be
        // bound before initView and initClick use them. Otherwise those fields are still null.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_discount, null);
        setContentView(view);
        butterknife.ButterKnife.bind(this, view);
        initView();
        initClick();
    }

    private void initView() {
        // With no response, the views keep whatever the layout defines. Calling setResponse after
        // the dialog has been created does not refresh them.
        if (response != null) {
            mTvTitle.setText(response.getTitle());
            mTvDesc.setText(response.getSub_title());
            GlideManager.loadCommonImg(this.getContext(),response.getCover(), mIvHeader);
        }

    }

    private void initClick() {
        mIvClose.setOnClickListener(this);
        mTvDo.setOnClickListener(this);
    }

    public void setResponse(VipGoodsActivity response) {
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        if (v == mIvClose) {
            dismiss();
        } else if (v == mTvDo) {
            // getInstance also replaces the task's static activity with this dialog's activity, so
            // the payment dialog opens on it.
            IdolDiscountPayTask.getInstance(activity).showPaytype(type);
            dismiss();

        }
    }
}
