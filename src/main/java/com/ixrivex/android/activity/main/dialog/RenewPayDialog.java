/*
 * Lets the user buy patch days that restore a sign-in or guard streak, in one of four modes picked
 * by from. setFrom and setStarid must be called before the dialog is shown. onCreate then sets the
 * titles, wires the clicks, builds the option list and fetches the options, and the first option
 * is preselected. Tapping an option updates mPatchItem and the pay rows. The pay buttons run a
 * server limit check, then goTopay, then startBuyPatch, which places the order at payUrl and
 * reports back through BuyListener and a broadcast; the free card row skips the check and orders
 * with PLATFORM_NO.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianPayResponse;
import com.ixrivex.android.activity.main.pay.vip.IdolVipMainPayTask;
import com.ixrivex.android.apis.bean.PatchItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.ChatApiService;
import com.ixrivex.android.retrofit.HttpData;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

/**
 * 补签 补守护 的购买dialog
 * from==1  补签
 * from==2  补守护
 */
public class RenewPayDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Star id sent with the list and order requests; 0 means the parameter is left out of both.
     */
    private int starid;
    /**
     * Sent as the list request's type; initRequest sets it to "days" only in the two single-renew
     * modes, so the for-all modes send no type.
     */
    private String type;
    /**
     * Endpoint for the patch option list, chosen in initRequest by from.
     */
    private String url;
    /**
     * Endpoint that creates the purchase order in startBuyPatch.
     */
    private String payUrl;

    public static final int FROM_SIGN_RENEW = 1;//补签
    public static final int FROM_GUARD_RENEW = 2;//补守护
    public static final int FROM_SIGN_FOR_ALL = 3;//一键补签
    public static final int FROM_GUARD_FOR_ALL = 4;//一键补守护
    /**
     * One of the four FROM_ constants. onCreate reads it, so it must be set before the dialog is
     * first shown; any other value matches no case in initView, initRequest or getItemDesc.
     */
    private int from;


    /**
     * Platform codes sent as pay_platform; PLATFORM_NO marks an order placed without paying and
     * makes needPay false in the broadcast.
     */
    public static final String PLATFORM_WECHAT = "wxpay";
    public static final String PLATFORM_ALIPAY = "alipay";
    public static final String PLATFORM_NO = "no";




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
    @BindView(R.id.tv_select_desc)
    TextView mTvSelectDesc;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.iv_wechat)
    ImageView mIvWechat;
    @BindView(R.id.iv_alipay)
    ImageView mIvAlipay;
    @BindView(R.id.ll_user_rmb)
    LinearLayout mLluserRMB;
    @BindView(R.id.ll_user_card)
    LinearLayout mLlUserCard;
    @BindView(R.id.tv_user_card) TextView mTvUserCard;

    /**
     * Option the next order uses; null until the list arrives, then set to the first item and
     * replaced on each row tap.
     */
    private PatchItem mPatchItem;
    private BaseQuickAdapter<PatchItem,BaseViewHolder> adapter;
    /**
     * Applies the app's dialog theme; the other constructors are protected.
     */
    public RenewPayDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    protected RenewPayDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected RenewPayDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before the init steps because each of them touches bound fields.
        // initRecyclerView runs before initRequest so the adapter exists when the list response or
        // a pay click reaches it.
        super.onCreate(savedInstanceState);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_renew_pay, null);
        setContentView(v);
        ButterKnife.bind(this,v);
        //处理url 根据不同的type 走不同的网络请求
        initView();
        initClick();
        initRecyclerView();
        initRequest();
    }

    /**
     * Both signing modes share one list and order endpoint pair, and both guard modes share the
     * other; the modes differ only in type, titles and item descriptions.
     */
    private void initRequest() {
        switch (from){
            case FROM_SIGN_RENEW:
                type = "days";
                url = "https://data.fanclub.example/api_app_vip_power.php?action=patch_sign_n_list";
                payUrl = "https://update.fanclub.example/api_app_vip_power.php?action=buy_patch_sign_n";
                break;
            case FROM_GUARD_RENEW:
                type = "days";
                url = "https://data.fanclub.example/api_app_vip_power.php?action=patch_rank_n_list";
                payUrl = "https://update.fanclub.example/api_app_vip_power.php?action=buy_patch_rank_n";
                break;
            case FROM_SIGN_FOR_ALL:
                url = "https://data.fanclub.example/api_app_vip_power.php?action=patch_sign_n_list";
                payUrl = "https://update.fanclub.example/api_app_vip_power.php?action=buy_patch_sign_n";
                break;
            case FROM_GUARD_FOR_ALL:
                url = "https://data.fanclub.example/api_app_vip_power.php?action=patch_rank_n_list";
                payUrl = "https://update.fanclub.example/api_app_vip_power.php?action=buy_patch_rank_n";
                break;
        }
        startGetPatchList();
    }



    private void initRecyclerView(){
        mRecycler.setLayoutManager(new LinearLayoutManager(IdolApplication.getContext()));
        // Rows are drawn by setItemData; the whole data set is replaced at once by setNewData in
        // startGetPatchList.
        adapter = new BaseQuickAdapter<PatchItem, BaseViewHolder>(R.layout.recycler_item_renew_pay) {

            @Override
            protected void convert(BaseViewHolder helper, PatchItem item) {
                setItemData(helper, item);
            }
        };
        mRecycler.setAdapter(adapter);
    }


    /**
     * Titles are fixed per mode; the signing modes share one subtitle string and the guard modes
     * share the other.
     */
    private void initView(){
        //初始化 昵称
        mTvName.setText(UserParamSharedPreference.getInstance().getNickName(getContext()));
        switch (from){
            case FROM_SIGN_RENEW:
                mTvType.setText("恢复连续签到天数");
                mTvSelectDesc.setText(R.string.renew_sign_sub_desc);
                break;
            case FROM_GUARD_RENEW:
                mTvType.setText("恢复连续守护");
                mTvSelectDesc.setText(R.string.renew_gurad_sub_desc);
                break;
            case FROM_SIGN_FOR_ALL:
                mTvType.setText("一键补签");
                mTvSelectDesc.setText(R.string.renew_sign_sub_desc);
                break;
            case FROM_GUARD_FOR_ALL:
                mTvType.setText("一键补守护");
                mTvSelectDesc.setText(R.string.renew_gurad_sub_desc);
                break;
        }

    }
    private void initClick(){
        // The first 8 characters of the agreement tip stay plain, and from index 8 to the end the
        // text is colored and opens the agreement page in a browser. The string needs at least 8
        // characters, or setSpan throws.
        String string = getContext().getString(R.string.str_agreement_tips);
        SpannableStringBuilder spannable = new SpannableStringBuilder(string);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                JumpUtil.jumpToBrower(getContext(), "https://m.fanclub.example/h5/buy_times_agreement.html");
            }
        };

        ForegroundColorSpan span = new ForegroundColorSpan(Color.rgb(255, 72, 141));
        spannable.setSpan(clickableSpan,8,string.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span, 8, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvBottomDesc.setText(spannable);
        // LinkMovementMethod lets the ClickableSpan receive taps; the transparent highlight hides
        // the tap highlight on the link.
        mTvBottomDesc.setMovementMethod(LinkMovementMethod.getInstance());
        mTvBottomDesc.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
        mRlRoot.setOnClickListener(this);
        mLlContent.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mIvWechat.setOnClickListener(this);
        mIvAlipay.setOnClickListener(this);
        mTvUserCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Tapping the outer root or the close icon dismisses the dialog. The content panel has its
        // own empty listener, which consumes taps inside it so they do not reach the root and
        // dismiss. The pay icons go through the limit check; the card row orders at once with
        // PLATFORM_NO.
        if (view == mRlRoot) {
            this.dismiss();
        } else if (view == mLlContent) {
        } else if (view == mIvClose) {
            this.dismiss();
        } else if (view == mIvWechat){
           beforePayCheckLimit(PLATFORM_WECHAT);
        }else if (view == mIvAlipay){
            beforePayCheckLimit(PLATFORM_ALIPAY);
        }else if (view == mTvUserCard){
            startBuyPatch(mPatchItem,PLATFORM_NO);
        }
    }


    /**
     * Uses the first checked item, falling back to index 0, and sends its card_price as rmb
     * together with the teen-mode flag as "1" or "0". Does nothing while the list is empty or not
     * yet loaded.
     */
    private void beforePayCheckLimit(final String platform){
        List<PatchItem> data = adapter.getData();
        if (data!=null&&data.size()>0){
            int position = 0;
            for (int i = 0; i < data.size(); i++) {
                PatchItem patchItem = data.get(i);
                if (patchItem.isCheck()){
                    position = i;
                    break;
                }
            }
            Map<String, Object> params = new HashMap<>();
            params.put("rmb",data.get(position).getCard_price());
            if(TeenModelParam.getInstance().getTeenModelStatus(IdolApplication.getContext())) {
                params.put("younger_limit_open", "1");
            } else {
                params.put("younger_limit_open", "0");
            }

            Observable<RealNameResult> observable = RetrofitUtil.getRetrofit().create(ChatApiService.class)
                    .beforePayCheckLimit("https://data.fanclub.example/api_moblie_idol.php?action=before_pay_check_limit", params);
            IdolHttpRequest.setSubscribe(observable, new Observer<RealNameResult>() {

                @Override
                public void onCompleted() {}

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onNext(RealNameResult realNameResult) {
                    // Limit codes: 0 goes on to payment. 1 closes this dialog and asks for
                    // real-name verification. 5 closes it and shows the teen mode dialog. Any
                    // other code closes it and toasts the server message.
                    if(realNameResult.getLimit() == 0L) {
                        goTopay(platform);
                    } else if(realNameResult.getLimit() == 1L) {
                        dismiss();
                        DialogMethod.showRealNameDialog(getContext());
                    } else if(realNameResult.getLimit() == 5L) {
                        dismiss();
                        DialogMethod.showTeenModelDioalog(getContext());
                    } else {
                        dismiss();
                        UIHelper.ToastMessage(getContext(), realNameResult.getMsg());
                    }
                }
            });

        }
    }

    /**
     * Switches between the paid row and the free card row for the chosen option.
     */
    private void changePayStatus(PatchItem item){

        String card_price = item.getCard_price();
        // needPay is true only for a non-empty price above zero. For example, "6.00" shows the pay
        // row and hides the card row. "0" or "" makes the pay row INVISIBLE, which keeps its
        // space, and shows the card row with its days label. A non-numeric price makes parseDouble
        // throw.
        boolean needPay = !TextUtils.isEmpty(card_price) && Double.parseDouble(card_price) > 0;
        String zfb = "";
        if (isSign()){
            zfb = "一键补签" + item.getPatch_sign_days()+"天";
        }else {
            zfb = "一键补守护" + item.getPatch_rank_days()+"天";
        }
        mTvUserCard.setText(zfb);

        mLluserRMB.setVisibility(needPay? View.VISIBLE : View.INVISIBLE);
        mLlUserCard.setVisibility(needPay? View.GONE: View.VISIBLE);
    }
    /**
     * Asks for the patch options of this user, adding starid and type only when set. The response
     * wrapper is unwrapped to its list; errors are only logged.
     */
    private void startGetPatchList(){
        Map<String, Object> params = new HashMap<>();

        if (starid != 0){
            params.put("starid", starid);
        }
        params.put("userid",UserParamSharedPreference.getInstance().getUserId(getContext()));
        if(!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        Observable<List<PatchItem>> observable  = RetrofitUtil.getRetrofit()
                .create(ApiService.class)
                .getPatchList(url, params)
                .map(new Func1<HttpData<List<PatchItem>>, List<PatchItem>>() {
                    @Override
                    public List<PatchItem> call(HttpData<List<PatchItem>> listHttpData) {
                        return listHttpData.getList();
                    }
                });


        IdolHttpRequest.setSubscribe(observable, new Observer<List<PatchItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("onError:"+e.toString());
            }

            @Override
            public void onNext(List<PatchItem> patchItemList) {
                // The first item is checked before setNewData so it is drawn highlighted; an empty
                // list leaves the rows blank and mPatchItem null.
                if (patchItemList != null && patchItemList.size()>0) {

                    //默认选中第一条
                    PatchItem patchItem = patchItemList.get(0);
                    changePayStatus(patchItem);
                    patchItem.setCheck(true);
                    mPatchItem = patchItemList.get(0);
                    adapter.setNewData(patchItemList);
                }
            }


        });
}


    /**
     * Without a network it toasts and stops. The wechat path also needs that app installed and
     * supported; any platform other than the two constants does nothing.
     */
    private void goTopay(String platform){
        if (!IdolUtil.checkNet(getContext())){
            UIHelper.ToastMessage(getContext(),getContext().getString(R.string.idol_init_network_error_msg));
            return;
        }
        switch (platform){
            case PLATFORM_WECHAT:
                if (IdolVipMainPayTask.getInstance(getContext()).wXAppInstalledAndsupported()){
                    startBuyPatch(mPatchItem,platform);
                }else {

                    UIHelper.ToastMessage(getContext(),getContext().getString(R.string.weixin_install_tip));
                }
                break;
            case PLATFORM_ALIPAY:
                    startBuyPatch(mPatchItem,platform);
                break;
        }

    }

    /**
     * Background and text colors follow isCheck, so exactly the selected row is highlighted after
     * each notifyDataSetChanged.
     */
    private void setItemData(BaseViewHolder helper, final PatchItem item) {
        helper.setBackgroundRes(R.id.rl_root,item.isCheck()?R.drawable.bg_corners_fill_ff5981:R.drawable.bg_corners_fill_f5f5f5 );
        helper.setTextColor(R.id.tv_item_title,item.isCheck()?getContext().getResources().getColor(R.color.white):getContext().getResources().getColor(R.color.very_dark_gray_5));
        helper.setTextColor(R.id.tv_price,item.isCheck()?getContext().getResources().getColor(R.color.white):getContext().getResources().getColor(R.color.bg_renew_item_on));
        helper.setTextColor(R.id.tv_item_desc,item.isCheck()?getContext().getResources().getColor(R.color.renew_item_price_on):getContext().getResources().getColor(R.color.renew_item_price_off));
        helper.setTextColor(R.id.tv_pre_price,item.isCheck()?getContext().getResources().getColor(R.color.renew_item_price_on):getContext().getResources().getColor(R.color.renew_item_price_off));
        helper.setText(R.id.tv_item_title,item.getTitle());
        helper.setText(R.id.tv_item_desc,getItemDesc(item));

        ((TextView)helper.getView(R.id.tv_price)).setText(StringUtil.changeTextSize("¥"+item.getCard_price(),18));
        TextView preTv = (TextView) helper.getView(R.id.tv_pre_price);
        // setFlags replaces all paint flags, so anti-aliasing is set again next to strike-through.
        preTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        preTv.setText("原价"+item.getPrice_ori());

        // Makes the tapped row the only checked item, updates the pay rows, redraws every row and
        // records the row as mPatchItem. This keeps the price sent by beforePayCheckLimit and the
        // item ordered by startBuyPatch on the same option.
        helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<PatchItem> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    PatchItem patchItem = data.get(i);
                    patchItem.setCheck(false);
                }
                item.setCheck(true);
                changePayStatus(item);
                adapter.notifyDataSetChanged();
                mPatchItem = item;
            }
        });

    }

    /**
     * Must be called before show, since onCreate reads from.
     */
    public void setFrom(int from) {
        this.from = from;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }

    /**
     * Dismisses first, so the dialog closes whatever the outcome. end_time comes from the chosen
     * item, starid is sent only when nonzero, and pay_platform is left out only for an empty
     * platform.
     */
    private void startBuyPatch(final PatchItem item,final String platform){
        RenewPayDialog.this.dismiss();
        HashMap<String, Object> params = new HashMap<>();
        params.put("end_time",item.getEnd_time());
        if (starid != 0)
            params.put("starid",starid);
        if (!TextUtils.isEmpty(platform))
            params.put("pay_platform",platform);

        IdolVipMainPayTask.initOrderTask(payUrl, params, new IdolVipMainPayTask.InitPayOrderListener() {
            @Override
            public void onError(Throwable throwable) {
                if (mBuyListener!=null){
                    mBuyListener.onBuyError(throwable);
                }
            }

            @Override
            public void onNext(IdolGuardianPayResponse response) {

                // With a listener and a non-null response, it broadcasts renew_order_done with
                // needPay (false only for PLATFORM_NO) and the days bought (sign or rank days by
                // mode), then calls onBuySuccess. A null response gives onBuyError. With no
                // listener nothing is reported and no broadcast is sent.
                if (mBuyListener!=null&&response!=null){
                    Intent intent = new Intent();
                    intent.setAction("renew_order_done");
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("needPay",!platform.equals(PLATFORM_NO));
                    bundle.putInt("days",isSign()?item.getPatch_sign_days():item.getPatch_rank_days());
                    intent.putExtras(bundle);
                    IdolApplication.getContext().sendBroadcast(intent);
                    mBuyListener.onBuySuccess(platform,response);
                }else if (mBuyListener!=null){
                    mBuyListener.onBuyError(new Throwable("请求失败"));
                }

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * True for the two signing modes, which pick sign days and sign texts over rank ones.
     */
    private boolean isSign(){
        return from == FROM_SIGN_RENEW||from == FROM_SIGN_FOR_ALL;
    }

    /**
     * Text for the streak length after buying: signing modes show sign_continuous and guard modes
     * show rank_continuous, each suffixed with the day unit. Any other from returns null.
     */
    private String getItemDesc(PatchItem item){
        String result = null;
        switch (from){
            case FROM_SIGN_RENEW:
                result = "恢复连续签到后连续签到天数：" + item.getSign_continuous()+"天";
                break;
            case FROM_GUARD_RENEW:
                result = "恢复连续守护后连续守护天数：" + item.getRank_continuous()+"天";
                break;
            case FROM_SIGN_FOR_ALL:
                result = "补签后连续签到天数：" + item.getSign_continuous()+"天";
                break;
            case FROM_GUARD_FOR_ALL:
                result = "补守护后连续守护天数：" + item.getRank_continuous()+"天";
                break;
        }
        return result;
    }

    /**
     * Receives order results from startBuyPatch. It is optional, but without it neither the
     * callbacks nor the broadcast happen.
     */
    private BuyListener mBuyListener;
    public void setmBuyListener(BuyListener listener){
        this.mBuyListener = listener;
    }

    /**
     * onBuySuccess receives the platform code used and the server's order response.
     */
    public interface BuyListener{
        void onBuySuccess(String payPlatForm,IdolGuardianPayResponse result);
        void onBuyError(Throwable e);
    }

}
