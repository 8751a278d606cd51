/*
 * Shows a purchase dialog for one kind of add-on goods, chosen by the int type that must be set
 * before the dialog is created. Types 1 and 4 sell cards by count in a two-column grid, and every
 * other type sells by month in a three-column grid. onCreate binds the views, builds the grid,
 * wires the clicks and fetches the price list. The first item returned becomes the selected
 * vipPowerItem, and tapping another item moves the selection to it. A payment icon tap runs a
 * server limit check; if that passes, an order is placed and its response is handed to
 * IdolVipMainPayTask to pay, and success dismisses the dialog and broadcasts a refresh.
 */
package com.ixrivex.android.activity.main.pay.vip;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianPayResponse;
import com.ixrivex.android.apis.bean.vip.IdolGetVipPowerItem;
import com.ixrivex.android.apis.bean.vip.IdolGetVipPowerResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ChatApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.teenmodel.RealNameResult;
import com.ixrivex.android.teenmodel.TeenModelParam;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.tabLayout.GridSpacingItemDecoration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * Handles its own view clicks through onClick, and the grid items get their own listeners in
 * setItemData.
 */
public class VipGoodsPayDialog extends AlertDialog implements
        View.OnClickListener {

    /**
     * Sent as pay_platform in the order request and passed on to requestPay.
     */
    private static final String PLATFORM_ALIPAY = "alipay";
    private static final String PLATFORM_WECHAT = "wxpay";

    /**
     * Sent as the "type" parameter of the price-list request and as goods_type in the order
     * request.
     */
    private static final String TYPE_FREEAD = "freeAd";
    private static final String TYPE_HDVIDEO = "HDvideo";
    private static final String TYPE_HPENDANT = "pendant";
    private static final String TYPE_SIGN_CARD = "sign_card";

    /**
     * Column count for month-based goods; card types use two columns instead.
     */
    private static final int SPAN_COUNT = 3;

    //增值服务类型（freeAd为无广告服务,HDvideo为高清视频加载 pendant为挂件订购）
    private String goodsType;

    private Activity activity;
    RecyclerView mRecycler;
    private BaseQuickAdapter<IdolGetVipPowerItem, BaseViewHolder> adapter;

    /**
     * The currently selected price item. It stays null until a non-empty list arrives, so payment
     * taps before that do nothing.
     */
    private IdolGetVipPowerItem vipPowerItem;
    /**
     * Read in onCreate by initRecyclerView and initRequest, so setType must be called before the
     * dialog is shown. It defaults to 0, which falls into the first case of initRequest.
     */
    private int type;

    public VipGoodsPayDialog(Activity context, int themeResId) {
        super(context, themeResId);
        activity = context;
    }

    /**
     * Price-list URL chosen in initRequest. startBuyItem declares its own local of the same name
     * for the order URL.
     */
    private String requestUrl;

    RelativeLayout mRlRoot;
    LinearLayout mLlContent;
    TextView mTvTitle;
    TextView mTvItemDesc;
    TextView mTvName;
    ImageView mIvClose;
    ImageView mIvWechat;
    ImageView mIvAlipay;
    TextView mTvBottomDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_vip_goods_pay, null);
        setContentView(view);

        // Binding must come first, because the three init calls below all use the bound view
        // fields.
        ButterKnife.bind(this, view);
        initRecyclerView();
        initClick();
        initRequest();
    }

    private void initClick() {
        String pre = getContext().getString(R.string.str_agreement_tips);
        SpannableStringBuilder ssb = new SpannableStringBuilder(pre);
        ClickableSpan click_span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JumpUtil.jumpToBrower(getContext(), "https://m.app.example/h5/buy_times_agreement.html");
            }
        };
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.rgb(255, 72, 141));
        // The link and its colour cover only the text from index 8 to the end, so the first eight
        // characters stay plain and cannot be clicked.
        ssb.setSpan(click_span, 8, pre.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(foregroundColorSpan, 8, pre.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvBottomDesc.setText(ssb);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        mTvBottomDesc.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the tapped link from flashing a background colour.
        mTvBottomDesc.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));

        // A tap on the outer root dismisses the dialog. mLlContent also gets a listener but has no
        // branch in onClick, so taps on the content are consumed and do not reach the root.
        mRlRoot.setOnClickListener(this);
        mLlContent.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mIvWechat.setOnClickListener(this);
        mIvAlipay.setOnClickListener(this);
    }

    private void initRecyclerView() {
        mRecycler.setNestedScrollingEnabled(true);
        adapter = new BaseQuickAdapter<IdolGetVipPowerItem, BaseViewHolder>(R.layout.idol_vip_pay_item) {
            @Override
            protected void convert(BaseViewHolder helper, IdolGetVipPowerItem item) {
                setItemData(helper, item);
            }
        };
        int spacing = IdolApplication.getContext().getResources().getDimensionPixelSize(R.dimen.padding_10);
        // isPatchCard picks two columns for types 1 and 4 and SPAN_COUNT otherwise. The decoration
        // below uses the same count so the spacing matches the grid.
        GridLayoutManager manager = new GridLayoutManager(getContext(), isPatchCard() ? 2 : SPAN_COUNT);
        mRecycler.setLayoutManager(manager);
        mRecycler.addItemDecoration(new GridSpacingItemDecoration(!isPatchCard() ? SPAN_COUNT : 2, spacing, false));
        mRecycler.setAdapter(adapter);
    }

    private void initRequest() {
        Map<String, Object> map = new HashMap<>();
        // Default price-list URL. Types 1 and 4 replace it, and an unknown type keeps it and sends
        // an empty map.
        requestUrl = "https://update.app.example/api_app_vip_power.php?action=get_vip_power_price_activity";
        mTvItemDesc.setText(getContext().getResources().getString(R.string.vip_item_desc));
        switch (type) {
            case 0: {
                goodsType = TYPE_FREEAD;
                map.put("type", TYPE_FREEAD);
                mTvTitle.setText(getContext().getResources().getString(R.string.title_pay_ad));
                break;
            }
            case 1: {
                // A null goodsType makes startBuyItem leave out goods_type. This case also sends
                // no "type" parameter.
                goodsType = null;
                mTvTitle.setText(getContext().getResources().getString(R.string.title_pay_gurad_card));
                mTvItemDesc.setText(getContext().getResources().getString(R.string.vip_item_desc_gurad));
                requestUrl = "https://data.app.example/api_app_rank.php?action=patchcard_list_activity";
                break;
            }
            case 2: {
                goodsType = TYPE_HDVIDEO;
                map.put("type", TYPE_HDVIDEO);
                mTvTitle.setText(getContext().getResources().getString(R.string.title_pay_hdlive));
                break;
            }
            case 3: {
                goodsType = TYPE_HPENDANT;
                map.put("type", TYPE_HPENDANT);
                mTvTitle.setText(getContext().getResources().getString(R.string.title_pay_pendant));
                break;
            }
            case 4: {
                goodsType = TYPE_SIGN_CARD;
                map.put("type", TYPE_SIGN_CARD);
                mTvTitle.setText(getContext().getResources().getString(R.string.title_pay_sign_card));
                mTvItemDesc.setText(getContext().getResources().getString(R.string.vip_item_desc_sign));
                requestUrl = "https://data.app.example/api_app_rank.php?action=patchcard_list_activity";
                break;
            }
            default: {
                break;
            }
        }
        // The buyer's nickname is read from the stored user preferences.
        mTvName.setText(UserParamSharedPreference.getInstance().getNickName(getContext()));
        startGetGoodList(requestUrl, map);
    }

    @Override
    public void onClick(View v) {
        if (v == mRlRoot) {
            dismiss();
        } else if (v == mIvClose) {
            dismiss();
        } else if (v == mIvWechat) {
            beforePayCheckLimit(PLATFORM_WECHAT);
        } else if (v == mIvAlipay) {
            beforePayCheckLimit(PLATFORM_ALIPAY);
        }
    }

    private void startGetGoodList(String requestUrl, Map<String, Object> map) {
        IdolVipMainPayTask.initVipPayList(requestUrl, map,
                new IdolVipMainPayTask.InitVipPayListener() {
                    @Override
                    public void onNext(IdolGetVipPowerResponse response) {
                        // A null or empty response leaves the grid empty and vipPowerItem null.
                        // onError is empty, so a failed request shows nothing to the user.
                        if (response != null && response.list != null && response.list.length > 0) {
                            // Marking the first item lets setItemData draw it selected, and it
                            // also becomes the item that will be paid for.
                            response.list[0].setStatuson(true);
                            vipPowerItem = response.list[0];
                            adapter.setNewData(Arrays.asList(response.list));
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    /**
     * The server decides from the price and the teen-mode flag whether payment may go ahead. A
     * limit of 0 proceeds to goTopay. Limits 1 and 5 dismiss the dialog and broadcast different
     * actions for the host to handle. Any other value dismisses the dialog and toasts the server's
     * message. Network errors are ignored.
     */
    private void beforePayCheckLimit(final String platform) {
        if (!IdolUtil.checkNet(getContext())) {
            UIHelper.ToastMessage(getContext(), getContext().getString(R.string.idol_init_network_error_msg));
            return;
        }
        if (vipPowerItem == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("rmb", vipPowerItem.getPrice());
        // The teen-mode state is sent as the string "1" or "0".
        if (TeenModelParam.getInstance().getTeenModelStatus(IdolApplication.getContext())) {
            map.put("younger_limit_open", "1");
        } else
            map.put("younger_limit_open", "0");

        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ChatApiService.class)
                .beforePayCheckLimit("https://data.app.example/api_moblie_idol.php?action=before_pay_check_limit", map), new Observer<RealNameResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(RealNameResult idolResponse) {
                if (idolResponse.getLimit() == 0) {
                    goTopay(platform);

                } else if (idolResponse.getLimit() == 1) {
                    dismiss();
                    IdolUtil.sendBroadcast("vip_center_show_real_name");
                } else if (idolResponse.getLimit() == 5) {
                    dismiss();
                    IdolUtil.sendBroadcast("vip_center_show_teen_model");
                } else {
                    dismiss();
                    UIHelper.ToastMessage(getContext(), idolResponse.getMsg());
                }

            }
        });
    }


    /**
     * Network and selection are checked again here because this runs later, from the limit-check
     * callback. A platform other than the two constants does nothing.
     */
    private void goTopay(String platform) {
        if (!IdolUtil.checkNet(getContext())) {
            UIHelper.ToastMessage(getContext(), getContext().getString(R.string.idol_init_network_error_msg));
            return;
        }
        if (vipPowerItem == null) {
            return;
        }

        switch (platform) {

            case PLATFORM_ALIPAY: {
                startBuyItem(platform);
                break;
            }

            case PLATFORM_WECHAT: {
                // The WeChat path only goes ahead when requestPay's helper reports that the app is
                // installed and supported; otherwise the user gets a toast.
                if (IdolVipMainPayTask.getInstance(getContext()).wXAppInstalledAndsupported()) {
                    startBuyItem(platform);
                } else {
                    UIHelper.ToastMessage(getContext(), getContext().getString(R.string.weixin_install_tip));
                }
                break;
            }
        }
    }

    /**
     * Fills one grid cell. Card types show the card count and other types show months, each with a
     * suffix. For example, a card value of 3 under type 1 shows "3次", under type 4 shows "3张", and
     * a month value of 6 shows "6月".
     */
    private void setItemData(BaseViewHolder helper, final IdolGetVipPowerItem item) {
        String desc;
        if (isPatchCard()) {
            if (type == 1) {
                desc = item.getCard() + "次";
            }else
                desc = item.getCard() + "张";
        } else {
            desc = item.getMonth() + "月";
        }
        helper.setText(R.id.tv_num, desc);
        helper.setText(R.id.tv_value, "¥" + item.getPrice());
        helper.setText(R.id.tv_value_ori, "¥" + item.getPrice_ori());
        ((TextView) helper.getView(R.id.tv_value_ori)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The selected item gets the "on" background with white text, and unselected items get the
        // normal background and grey or accent colours.
        if (item != null && item.isStatuson()) {
            IdolUtil.setBackgroundOfVersion(helper.getView(R.id.ll_root_view), IdolApplication.getContext().getResources().getDrawable(R.drawable.btn_guardian_paystatus_on));
            helper.setTextColor(R.id.tv_num, getContext().getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_value, getContext().getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_value_ori, getContext().getResources().getColor(R.color.white));
        } else {
            IdolUtil.setBackgroundOfVersion(helper.getView(R.id.ll_root_view), IdolApplication.getContext().getResources().getDrawable(R.drawable.btn_guardian_paystatus_normal));
            helper.setTextColor(R.id.tv_num, getContext().getResources().getColor(R.color.idol_normal_color_grey));
            helper.setTextColor(R.id.tv_value, getContext().getResources().getColor(R.color.bg_guardian_on));
            helper.setTextColor(R.id.tv_value_ori, getContext().getResources().getColor(R.color.light_gray));
        }

        // Selection is matched by object identity, so only this exact instance is marked. The
        // whole list is then redrawn so the previously selected cell loses its highlight.
        helper.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<IdolGetVipPowerItem> list = adapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) == item) {
                        list.get(i).setStatuson(true);
                    } else {
                        list.get(i).setStatuson(false);
                    }
                }
                vipPowerItem = item;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Places the order and then starts payment. amount is the card count for card types and the
     * month count otherwise. goods_type is sent only when goodsType is non-empty, and activity is
     * always 1.
     */
    private void startBuyItem(final String platform) {
        //发起订单请求
        HashMap<String, Object> hmaps = new HashMap<>();
        hmaps.put("amount", isPatchCard() ? vipPowerItem.getCard() : vipPowerItem.getMonth());
        if (!TextUtils.isEmpty(goodsType)) {
            hmaps.put("goods_type", goodsType);
        }
        hmaps.put("pay_platform", platform);
        hmaps.put("activity", 1);

        String requestUrl = "https://update.app.example/api_app_vip_power.php?action=buy_vip_power";
        // Month goods use buy_vip_power, type 1 uses buy_patch_card and type 4 uses
        // buy_patch_sign.
        if (isPatchCard()) {
            if (type == 1) {
                requestUrl = "https://update.app.example/api_app_rank.php?action=buy_patch_card";
            } else {
                requestUrl = "https://update.app.example/api_app_vip_power.php?action=buy_patch_sign";
            }
        }

        IdolVipMainPayTask.initOrderTask(requestUrl, hmaps, new IdolVipMainPayTask.InitPayOrderListener() {
            @Override
            public void onCompleted() {
                // The dialog closes once the order stream completes.
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("onError error==" + e.toString());
            }

            @Override
            public void onNext(final IdolGuardianPayResponse response) {
                Logs.i("onNext response==" + response);
                final Handler handler = new Handler();
                // requestPay runs 100 ms after the order response arrives, through a Handler bound
                // to the looper of the thread that ran onNext.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        IdolVipMainPayTask.getInstance(IdolApplication.getContext()).requestPay(platform, response,
                                activity, new IdolVipMainPayTask.RequestPayListener() {
                                    @Override
                                    public void paydone(String paytype) {
                                        Logs.i(">>>>++++paydone platform==" + paytype);
                                        // On success the dialog closes and a refresh broadcast is
                                        // sent. On failure the dialog stays open with a toast, so
                                        // the user can try again.
                                        dismiss();
                                        IdolUtil.sendBroadcast("idol_refresh_vip_center");
                                    }

                                    @Override
                                    public void payfail(String paytype) {
                                        Logs.i(">>>>++++payfail platform==" + paytype);

                                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_pre_pay_fail));
                                    }
                                });
                    }
                }, 100);
            }
        });
    }

    /**
     * True only for types 1 and 4. This drives the column count, the cell label, the order amount
     * and the order URL.
     */
    private boolean isPatchCard() {
        return type == 1 || type == 4;
    }

    /**
     * Must be called before show(), because onCreate reads type.
     */
    public void setType(int type) {
        this.type = type;
    }

    public static class Builder {

        private Activity context;

        public Builder(Activity context) {
            this.context = context;
        }

        /**
         * Uses the R.style.dialog theme and does not set a type, so the dialog uses type 0 unless
         * setType is called on it.
         */
        public VipGoodsPayDialog create() {
            return new VipGoodsPayDialog(context, R.style.dialog);
        }
    }


}
