/*
 * Defines a bottom-sheet-style discount payment dialog built from the idol_discount_pay layout,
 * plus a Builder that creates it with the R.style.dialog theme. Its views are looked up by id in
 * onCreate, after the content view is set. The specific-discount pay button passes the stored type
 * to IdolDiscountPayTask, which shows the payment type dialog, and then dismisses this dialog. The
 * close icon only dismisses it. The lifecycle and cancel overrides just delegate to AlertDialog,
 * so behaviour there is unchanged.
 */
package com.ixrivex.android.activity.main.pay.vip.discount;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.guardian.listener.IdolGuardianPayListener;

public class IdolDiscountPayDialog extends AlertDialog {
    private TextView idolVipDiscountspecificpayTv;
    private TextView idolVipDiscountspecificTv;
    private RelativeLayout discountspecificRl;
    private ImageView idolVipDiscountanimationIv;
    private Activity activity;
    private RelativeLayout rootDiscountRl;
    private RelativeLayout rootView;
    private RelativeLayout discountRl;
    private ImageView idolVipDiscountcloseIv;
    private TextView idolVipDiscountpayTv;
    /**
     * The default of 0 corresponds to IdolDiscountPayTask.PAY_TYPE_AD. Call setType before the pay
     * button is tapped, since the value is read only at click time.
     */
    private int type=0;
    private IdolGuardianPayListener listener;

    public void setType(int type) {
        this.type = type;
    }

    public void setListener(IdolGuardianPayListener listener) {
        this.listener = listener;
    }

    /**
     * The Activity doubles as the dialog context and as the host that IdolDiscountPayTask needs,
     * to show the follow-up payment dialog.
     */
    public IdolDiscountPayDialog(Activity context, int themeResId) {
        super(context,themeResId);
        this.activity=context;
    }


    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press and touches outside the content both dismiss this dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.idol_discount_pay);
        // initView relies on setContentView having run, since findViewById returns null until the
        // layout is attached.
        initView();

    }

    private void initView() {
        rootView = (RelativeLayout)this.findViewById(R.id.rl_root_view);
        rootDiscountRl = (RelativeLayout)this.findViewById(R.id.rl_root_discount);
        discountRl = (RelativeLayout)this.findViewById(R.id.rl_discount);
        idolVipDiscountanimationIv = (ImageView)this.findViewById(R.id.iv_idol_vip_discount_animation);
        idolVipDiscountpayTv = (TextView)this.findViewById(R.id.tv_idol_vip_discount_pay);
        discountspecificRl = (RelativeLayout)this.findViewById(R.id.rl_discount_specific);
        idolVipDiscountspecificTv = (TextView)this.findViewById(R.id.tv_idol_vip_discount_specific);
        idolVipDiscountspecificpayTv = (TextView)this.findViewById(R.id.tv_idol_vip_discount_specific_pay);
        idolVipDiscountcloseIv= (ImageView)this.findViewById(R.id.iv_idol_vip_discount_close);


        //点击根布局
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //正常打折界面点击支付
        idolVipDiscountpayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //特定打折界面点击支付
        idolVipDiscountspecificpayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payment dialog is requested before this one is dismissed, and it is built on
                // the stored activity rather than on this dialog's window.
                IdolDiscountPayTask.getInstance(activity).showPaytype(type);
                dismiss();
            }
        });

        idolVipDiscountcloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing sends nothing to the listener or the payment task; it only removes the
                // dialog.
                dismiss();
            }
        });

    }




    public static class Builder {
        private Activity context;

        public Builder(Activity context) {
            this.context = context;
        }

        /**
         * No type or listener is set here. Callers must call setType and setListener on the
         * returned dialog themselves.
         */
        public IdolDiscountPayDialog create() {
            // instantiate the dialog with the custom Theme
            final IdolDiscountPayDialog dialog = new IdolDiscountPayDialog(context, R.style.dialog);
            return dialog;
        }

    }
}
