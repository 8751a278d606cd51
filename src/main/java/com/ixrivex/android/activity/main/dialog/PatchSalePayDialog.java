/*
 * Sells one time-limited discount item, either patch-sign cards or patch-guard times chosen by the
 * from field, and pays for it through one of two platforms. onCreate inflates the layout, binds
 * views with ButterKnife, fills the header, agreement link and click handlers, creates the one-row
 * adapter and then requests the item, whose answer replaces the adapter data. Tapping a platform
 * icon runs a limit check on the item's price; only limit 0 leads to goTopay, which checks the
 * network and shows a tips dialog whose confirm calls startBuyPatch. That dialog closes this one,
 * creates the order and reports the outcome to the BuyListener. setFrom must be called before the
 * dialog is shown, because onCreate reads from.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianPayResponse;
import com.ixrivex.android.activity.main.pay.vip.IdolVipMainPayTask;
import com.ixrivex.android.apis.bean.PatchSaleItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.ChatApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.teenmodel.RealNameResult;
import com.ixrivex.android.teenmodel.TeenModelParam;
import com.ixrivex.android.util.DialogMethod;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class PatchSalePayDialog extends AlertDialog implements View.OnClickListener{

    /**
     * Sent unchanged as the pay_platform order parameter and used to pick the branch in the tips
     * dialog's confirm handler.
     */
    public static final String PLATFORM_WECHAT = "wxpay";
    public static final String PLATFORM_ALIPAY = "alipay";

    /**
     * Values for from; the default 0 matches neither, so the request uses rank_card_limit and the
     * header title is left as the layout's text.
     */
    public static final int FROM_SIGN_DISCOUNT = 1;
    public static final int FROM_GUARD_DISCOUNT = 2;

    @BindView(R.id.rl_root_view)
    RelativeLayout mRlRoot;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_username)
    TextView mTvName;
    @BindView(R.id.tv_bottom_desc)
    TextView mTvBottomDesc;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.iv_wechat)
    ImageView mIvWechat;
    @BindView(R.id.iv_alipay)
    ImageView mIvAlipay;

    private int from;
    private BuyListener mBuyListener;

    /**
     * Holds at most one item, and its data list is the only source of the price and goods for the
     * payment path, so nothing can be paid until the request has filled it.
     */
    private BaseQuickAdapter<PatchSaleItem, BaseViewHolder> adapter;

    /**
     * Public constructor applies the custom R.style.dialog theme; the others pass their arguments
     * straight to AlertDialog.
     */
    public PatchSalePayDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    protected PatchSalePayDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected PatchSalePayDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_patch_sale_pay, null);
        setContentView(view);
        // Binds against the inflated view, which is why binding comes after setContentView and
        // before any method that touches the bound fields.
        ButterKnife.bind(this, view);

        initView();
        initClick();
        // The adapter is created before the request starts because onNext writes into it when the
        // answer arrives.
        initRecyclerView();
        startGetPatchSale();
    }

    private void startGetPatchSale() {
        Map<String, Object> map = new HashMap<>();
        String type;
        // FROM_SIGN_DISCOUNT asks for sign_card_limit; any other value, including
        // FROM_GUARD_DISCOUNT and the default 0, asks for rank_card_limit.
        if (from == FROM_SIGN_DISCOUNT) type = "sign_card_limit";
        else type = "rank_card_limit";
        map.put("type", type);
        IdolHttpRequest.setSubscribe(
                RetrofitUtil.getRetrofit().create(ApiService.class).getPatchSale("https://data.app.example/api_app_vip_power.php?action=time_limit_activity", map),
                new Observer<PatchSaleItem>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the list stays empty, so later wechat or alipay
                        // taps do nothing because beforePayCheckLimit requires a non-empty list.
                        Logs.i("onError:" + e.toString());
                    }

                    @Override
                    public void onNext(PatchSaleItem item) {
                        // A null answer keeps the current data; otherwise the item is marked
                        // checked and becomes the only row, replacing any earlier one.
                        if (item != null) {
                            List<PatchSaleItem> list =new ArrayList<>();
                            item.setCheck(true);
                            list.add(item);
                            adapter.setNewData(list);
                        }
                    }
                }
        );

    }

    private void initRecyclerView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(IdolApplication.getContext()));
        adapter = new BaseQuickAdapter<PatchSaleItem, BaseViewHolder>(R.layout.recycler_item_patch_sale_pay) {
            @Override
            protected void convert(BaseViewHolder helper, PatchSaleItem item) {
                setItemData(helper, item);
            }
        };
        mRecycler.setAdapter(adapter);

    }

    private void initView(){
        mTvName.setText(UserParamSharedPreference.getInstance().getNickName(getContext()));
        // No default branch, so a from value other than 1 or 2 leaves the type text unchanged.
        switch (from){
            case FROM_SIGN_DISCOUNT:
                mTvType.setText("补签特惠");
                break;

            case FROM_GUARD_DISCOUNT:
                mTvType.setText("补守护特惠");
                break;

        }
    }

    private void initClick(){
        String tips = getContext().getString(R.string.str_agreement_tips);
       SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tips);
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JumpUtil.jumpToBrower(getContext(), "https://m.app.example/h5/buy_times_agreement.html");
            }
        };
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.rgb(0xff, 0x48, 0x8d));
        // Both spans cover offset 8 to the end of the string resource, so that part becomes the
        // tappable, pink agreement link while the first eight characters stay plain.
        spannableStringBuilder.setSpan(span1, 8, tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(span2, 8, tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvBottomDesc.setText(spannableStringBuilder);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; the transparent
        // highlight hides the tint shown while the link is pressed.
        mTvBottomDesc.setMovementMethod(LinkMovementMethod.getInstance());
        mTvBottomDesc.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
        // The content layout gets this listener but has no branch in onClick, so taps on the
        // content are consumed and do not fall through to the root, while taps on the root around
        // it dismiss.
        mRlRoot.setOnClickListener(this);
        mLlContent.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mIvWechat.setOnClickListener(this);
        mIvAlipay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mRlRoot){
            dismiss();
        }else if (v == mIvClose){
            dismiss();
        }else if (v == mIvWechat) {
            beforePayCheckLimit(PLATFORM_WECHAT);
        }else if (v == mIvAlipay) {
            beforePayCheckLimit(PLATFORM_ALIPAY);
        }
    }
    /**
     * Only acts when the adapter holds an item; it sends that item's price and the teen-mode flag,
     * and the server's limit code decides whether payment continues.
     */
    private void beforePayCheckLimit(final String platform) {
        final List<PatchSaleItem> datas = adapter.getData();

        if (datas != null && datas.size() > 0) {
            Map<String,Object> params=new HashMap<>();
            params.put("rmb", datas.get(0).getPrice());
            // The teen-mode status is sent as "1" or "0" under younger_limit_open.
            if (TeenModelParam.getInstance().getTeenModelStatus(IdolApplication.getContext())) {
                params.put("younger_limit_open", "1");
            } else {
                params.put("younger_limit_open", "0");
            }

            IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ChatApiService.class).beforePayCheckLimit("https://data.app.example/api_moblie_idol.php?action=before_pay_check_limit",params), new Observer<RealNameResult>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(RealNameResult result) {
                    // 0 continues to goTopay with the dialog still open; 1 and 5 close it and open
                    // the real-name or teen-model dialog; any other code closes it and toasts the
                    // server's message.
                    if (result.getLimit() == 0) {
                        goTopay(platform);
                    } else if (result.getLimit() == 1) {
                        dismiss();
                        DialogMethod.showRealNameDialog(getContext());
                    } else if (result.getLimit() == 5) {
                        dismiss();
                        DialogMethod.showTeenModelDioalog(getContext());
                    } else {
                        dismiss();
                        UIHelper.ToastMessage(getContext(), result.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            });


        }
    }
    /**
     * Stops with a toast when there is no network; otherwise it rewrites the header text by from
     * and asks the user to confirm through the sign/guard tips dialog before buying.
     */
    private void goTopay(final String platform) {
        if(!IdolUtil.checkNet(getContext())) {
            UIHelper.ToastMessage(getContext(), getContext().getString(R.string.idol_init_network_error_msg));
            return;
        }
        final List<PatchSaleItem> datas = adapter.getData();
        if (datas != null && datas.size() > 0){
            switch (from){
                case FROM_SIGN_DISCOUNT:
                    mTvType.setText("补签特惠");
                    break;

                case FROM_GUARD_DISCOUNT:
                    mTvType.setText("补守护特惠");
                    break;

            }
            // The tips dialog gets 0 for the sign discount and 1 for every other from value.
            DialogMethod.showSignGuradTipsDg(getContext(), from == FROM_SIGN_DISCOUNT ? 0 : 1, new SignGuradTipsDialog.ClickListener() {
                @Override
                public void onConfirmClick() {
                    switch (platform) {
                        case PatchSalePayDialog.PLATFORM_WECHAT:
                            // The wechat path first checks that the app is installed and supported
                            // and only toasts if not; the alipay path buys straight away; any
                            // other platform string does nothing.
                            if (IdolVipMainPayTask.getInstance(PatchSalePayDialog.this.getContext()).wXAppInstalledAndsupported()) {
                                startBuyPatch(datas.get(0), platform);
                            } else {
                                UIHelper.ToastMessage(PatchSalePayDialog.this.getContext(), PatchSalePayDialog.this.getContext().getString(R.string.weixin_install_tip));
                            }
                            break;
                        case PatchSalePayDialog.PLATFORM_ALIPAY:
                            startBuyPatch(datas.get(0), platform);
                            break;
                    }
                }
            });
        }
    }



    /**
     * Row title combines the item's amount with a sign-card or guard-times suffix and a matching
     * description, chosen by from in the same way as the request type.
     */
    private void setItemData(final BaseViewHolder helper, final PatchSaleItem item) {
        if (from == FROM_SIGN_DISCOUNT){
            helper.setText(R.id.tv_item_title, item.getAmount() + "张补签卡");
            helper.setText(R.id.tv_item_desc, getContext().getResources().getString(R.string.tips_time_limit_sign));
        }else {
            helper.setText(R.id.tv_item_title, item.getAmount() + "次补守护");
            helper.setText(R.id.tv_item_desc, getContext().getResources().getString(R.string.tips_time_limit_rank));
        }

        TextView tvPrice = ((TextView) helper.getView(R.id.tv_price));
        tvPrice.setText(StringUtil.topicNoStyle("¥" + item.getPrice(), getContext().getResources().getColor(R.color.white), 18));
        TextView mTvOriPrice = ((TextView) helper.getView(R.id.tv_pre_price));
        // setFlags replaces all paint flags, so anti-alias is set again together with the
        // strike-through on the original price.
        mTvOriPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mTvOriPrice.setText("原价" + item.getPrice_ori());


        helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Closes the dialog before the order request, so the listener is called after the dialog has
     * been dismissed; the order carries goods_type, pay_platform and amount from the item.
     */
    private void startBuyPatch(PatchSaleItem item, final String platform) {
        dismiss();

        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_type", item.getGoods_type());
        params.put("pay_platform", platform);
        params.put("amount", item.getAmount());
        IdolVipMainPayTask.initOrderTask("https://update.app.example/api_app_vip_power.php?action=buy_time_limit_activity", params, new IdolVipMainPayTask.InitPayOrderListener() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Both results reach the caller only if setmBuyListener was called; with no
                // listener the outcome is dropped.
                if (mBuyListener != null) mBuyListener.onBuyError(e);
            }

            @Override
            public void onNext(IdolGuardianPayResponse response) {
                if (mBuyListener != null) mBuyListener.onBuySuccess(platform, response);
            }
        });
    }


    /**
     * Must be called before show, since onCreate uses the value for the header, the request type
     * and the row text.
     */
    public void setFrom(int from) {
        this.from = from;
    }

    public void setmBuyListener(BuyListener mBuyListener) {
        this.mBuyListener = mBuyListener;
    }

    /**
     * Lets the caller continue payment with the order response and platform, or handle a failed
     * order request.
     */
    public interface BuyListener {
        void onBuySuccess(String platform, IdolGuardianPayResponse response);

        void onBuyError(Throwable e);
    }

}
