/*
 * Shows a dialog that lists VIP price options in a two-column grid, with WeChat and Alipay buttons
 * that pass the selected option and platform code to an outside listener. onCreate applies the
 * layout, wires the views and sets up the grid before it requests the price list. When the list
 * arrives, the first entry is flagged as selected and stored in item. Selection lives on each
 * entry's statuson flag. A cell tap sets item, re-flags the entries by price and passes the same
 * list back to the adapter so every cell is redrawn. setListener must be called before a pay
 * button is tapped, or the tap does nothing.
 */
package com.ixrivex.android.activity.main.pay.vip.live;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.pay.vip.IdolVipMainPayTask;
import com.ixrivex.android.activity.main.pay.vip.IdolVipMainPayTaskListener;
import com.ixrivex.android.apis.bean.vip.IdolGetVipPowerItem;
import com.ixrivex.android.apis.bean.vip.IdolGetVipPowerResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.follow.widget.avatar.SpaceItemDecoration;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class IdolLiveMainPayDialog extends AlertDialog {


    private static final String TAG = "IdolLiveMainPayDialog";
    /**
     * Platform codes passed to payVip. WeChat is the default until a button sets platform.
     */
    private final static String PLATFORM_WECHAT = "wxpay";
    private final static String PLATFORM_ALIPAY = "alipay";

    private RelativeLayout view;
    private LinearLayout guardianLl;
    private TextView usernameTv;
    private RelativeLayout closeRl;
    private RelativeLayout wechatpayRl;
    private RelativeLayout alipayRl;
    private RecyclerView mRecyclerView;
    private TextView agreementTv;

    private Activity context;
    private int value;
    private MultiItemAdapter adapter;
    private IdolVipMainPayTaskListener listener;
    private String platform = PLATFORM_WECHAT;
    /**
     * The option that payVip receives. It stays null until the price list arrives, and a pay tap
     * before then passes null.
     */
    private IdolGetVipPowerItem item;
    /**
     * The list last given to dealResponse. It is scanned again on every cell tap to move the
     * selection flag.
     */
    private List<IdolGetVipPowerItem> list;

    public void setListener(IdolVipMainPayTaskListener listener){
        this.listener = listener;
    }

    /**
     * value is the theme resource id passed to AlertDialog. Builder passes R.style.dialog.
     */
    public IdolLiveMainPayDialog(Activity context, int value) {

        super(context, value);
        this.context = context;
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
        // Back and outside taps both dismiss the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.idol_vip_live_pay);
        initView();
        initRecyclerView();

        // Sends the request with empty parameters. A null response or an empty list leaves the
        // grid empty and item null. Nothing is done on completion or on error.
        IdolVipMainPayTask.initVipPayList("https://update.app.example/api_app_vip_power.php?action=get_vip_power_price_activity", new HashMap<>(), new IdolVipMainPayTask.InitVipPayListener() {
            @Override
            public void onNext(IdolGetVipPowerResponse vipPowerResponse) {
                if(null != vipPowerResponse){
                    if(null != vipPowerResponse.list && vipPowerResponse.list.length > 0 ){
                        // Flagging the first entry before it reaches the adapter makes it render
                        // highlighted and makes it the default payment target.
                        vipPowerResponse.list[0].setStatuson(true);
                        item = vipPowerResponse.list[0];
                        dealResponse(Arrays.asList(vipPowerResponse.list));
                    }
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

    private void initView() {
        view = (RelativeLayout) findViewById(R.id.rl_root_view);
        guardianLl = (LinearLayout) findViewById(R.id.ll_guardian);
        usernameTv = (TextView) findViewById(R.id.tv_username);
        closeRl = (RelativeLayout) findViewById(R.id.rl_close);
        wechatpayRl = (RelativeLayout) findViewById(R.id.rl_idol_pay_wechat);
        alipayRl = (RelativeLayout) findViewById(R.id.rl_idol_pay_ali);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        agreementTv = (TextView) findViewById(R.id.tv_agreement);

        usernameTv.setText(UserParamSharedPreference.getInstance().getNickName(IdolApplication.getContext()));
        // Any tap that reaches the root layout closes the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Swallows clicks so taps inside the panel do not reach the dismissing root view
        guardianLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        closeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Calls payVip only if the WeChat app is installed and supported. Otherwise it shows a
        // toast and no payment starts.
        wechatpayRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                platform = PLATFORM_WECHAT;
                if (platform != null && platform.equalsIgnoreCase("wxpay")) {
                    if (IdolVipMainPayTask.getInstance(IdolApplication.getContext()).wXAppInstalledAndsupported()) {
                        if(listener != null){
                            listener.payVip(item, platform);
                        }
                    } else {
                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.weixin_install_tip));
                    }
                } else {
                    if(listener != null){
                        listener.payVip(item, platform);
                    }
                }
            }
        });

        alipayRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // platform is now alipay, so the wxpay test fails and the else branch calls payVip
                // with no app check.
                platform = PLATFORM_ALIPAY;
                if (platform != null && platform.equalsIgnoreCase("wxpay")) {
                    if (IdolVipMainPayTask.getInstance(IdolApplication.getContext()).wXAppInstalledAndsupported()) {
                        if(listener != null){
                            listener.payVip(item, platform);
                        }
                    } else {
                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.weixin_install_tip));
                    }
                } else {
                    if(listener != null){
                        listener.payVip(item, platform);
                    }
                }
            }
        });

        agreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on the
                // application context rather than on an Activity.
                Intent intent = new Intent();
                intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", "https://m.app.example/h5/buy_times_agreement.html");
                IdolApplication.getContext().startActivity(intent);
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(true);
        adapter = new MultiItemAdapter(new ArrayList<IdolGetVipPowerItem>());
        int paddingSpacing = IdolApplication.getContext().getResources().getDimensionPixelSize(R.dimen.padding_10);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(paddingSpacing));
        // Two columns, and each position spans one, so for example four options fill two rows of
        // two.
        GridLayoutManager layoutManager = new GridLayoutManager(IdolApplication.getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        // The load-more callback only logs. dealResponse ends load-more straight after each data
        // set, so no further pages are fetched.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        Logs.i("onLoadMoreRequested");
                    }
                });
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Replaces the adapter data and ends load-more. It is called once after the fetch and again
     * after every selection change with the same list, which rebinds every cell so the highlight
     * moves.
     */
    private void dealResponse(List<IdolGetVipPowerItem> items) {

        this.list = items;
        adapter.setNewData(items);
        adapter.loadMoreEnd(true);
    }

    /**
     * Binds only view type 0, the single layout MultiItemAdapter registers.
     */
    private void setItemData(BaseViewHolder helper, IdolGetVipPowerItem vh) {
        if (helper.getItemViewType() == 0) {
            IdolLiveMainPayDialogAdapterHelper.convert(helper, vh, platform, new IdolLiveMainPayDialogAdapterHelper.ClickItemListener() {
                @Override
                public void onItemClick(IdolGetVipPowerItem item) {
                    // Entries are matched by price string, ignoring case. If two options share a
                    // price, for example both "18", tapping one flags both as selected.
                    IdolLiveMainPayDialog.this.item = item;

                    if (list != null && list.size() > 0) {
                        IdolGetVipPowerItem mPowerItem;
                        for (int i = 0; i < list.size(); i++) {
                            mPowerItem = list.get(i);
                            if (null != mPowerItem && null != mPowerItem.getPrice() && mPowerItem.getPrice().equalsIgnoreCase(IdolLiveMainPayDialog.this.item.getPrice())) {
                                mPowerItem.setStatuson(true);
                            } else {
                                mPowerItem.setStatuson(false);
                            }
                        }
                        dealResponse(list);
                    }

                }

            });
        }
    }

    /**
     * Binding is delegated to setItemData so that cell taps can update the dialog's item and list
     * fields.
     */
    private class MultiItemAdapter extends BaseMultiItemQuickAdapter<IdolGetVipPowerItem, BaseViewHolder> {
        public MultiItemAdapter(List<IdolGetVipPowerItem> data) {
            super(data);
            addItemType(0, R.layout.idol_vip_pay_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, IdolGetVipPowerItem item) {
            setItemData(helper, item);
        }
    }

    public static class Builder {

        private Activity context;

        public Builder(Activity context) {
            this.context = context;
        }

        /**
         * The caller still has to call setListener and show on the returned dialog.
         */
        public IdolLiveMainPayDialog create() {
            IdolLiveMainPayDialog payGuardianAliDialog = new IdolLiveMainPayDialog(context, R.style.dialog);
            return payGuardianAliDialog;
        }
    }
}
