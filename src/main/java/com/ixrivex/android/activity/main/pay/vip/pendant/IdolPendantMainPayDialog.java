/*
 * Shows a cancelable dialog where the user picks a priced plan from a two-column grid and then
 * taps WeChat or Alipay to pay for it. onCreate builds the views and an empty grid, then requests
 * the plan list and preselects the first entry when it arrives. Tapping a cell updates the shared
 * selection (item and the selected flags on list) and rebinds the grid. A payment-row tap records
 * the channel in platform and hands item and platform to the listener, so setListener must be
 * called before the user can pay. item stays null until the list response arrives.
 */
package com.ixrivex.android.activity.main.pay.vip.pendant;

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

public class IdolPendantMainPayDialog extends AlertDialog{

    private static final String TAG = "IdolPendantMainPayDialog";
    private Activity context;
    private RelativeLayout view;
    private LinearLayout guardianLl;
    private TextView usernameTv;
    private RelativeLayout closeRl;
    private RelativeLayout alipayRl;
    private RecyclerView mRecyclerView;
    private MultiItemAdapter adapter;
    /**
     * Currently selected plan: set to the first entry when the list arrives and replaced on each
     * cell tap. A payment tap sends this value to the listener.
     */
    private IdolGetVipPowerItem item;
    private int value;
    /**
     * Items shown by the adapter; selection changes set flags on these same objects before they
     * are rebound.
     */
    private List<IdolGetVipPowerItem> list;
    private TextView agreementTv;

    /**
     * Last chosen payment channel: it starts as WeChat and each payment-row tap overwrites it
     * before calling the listener. It is also passed to the cell binder.
     */
    private String platform = "wxpay";
    private static final String PLATFORM_WECHAT = "wxpay";
    private static final String PLATFORM_ALIPAY = "alipay";

    /**
     * Receives payVip calls; while it is unset, payment taps do nothing apart from the WeChat
     * install toast.
     */
    private IdolVipMainPayTaskListener listener;
    private RelativeLayout wechatpayRl;

    public IdolPendantMainPayDialog(Activity context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public void setListener(IdolVipMainPayTaskListener listener) {
        this.listener = listener;
    }


    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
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

    /**
     * Views and the empty adapter are set up before the request starts, because the response
     * callback writes into adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.idol_vip_pendant_pay);
        initView();
        initRecyclerView();
        // The request carries no extra parameters, and completion and error are ignored, so on
        // failure the grid stays empty and item stays null.
        IdolVipMainPayTask.initVipPayList("https://update.app.example/api_app_vip_power.php?action=get_vip_power_price_activity", new HashMap(), new IdolVipMainPayTask.InitVipPayListener() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(IdolGetVipPowerResponse response) {
                if(response != null) {
                    if(response != null && response.list != null && response.list.length > 0) {
                        // Preselects the first plan so that a payment tap made without choosing a
                        // cell still has an item to send, and so that cell is drawn highlighted.
                        response.list[0].setStatuson(true);
                        item = response.list[0];
                        dealResponse(Arrays.asList(response.list));
                    }
                }
            }
        });
    }

    private void initView(){
        view = (RelativeLayout)findViewById(R.id.rl_root_view);
        guardianLl = (LinearLayout)findViewById(R.id.ll_guardian);
        usernameTv = (TextView)findViewById(R.id.tv_username);
        closeRl = (RelativeLayout)findViewById(R.id.rl_close);
        wechatpayRl = (RelativeLayout)findViewById(R.id.rl_idol_pay_wechat);
        alipayRl = (RelativeLayout)findViewById(R.id.rl_idol_pay_ali);
        mRecyclerView = (RecyclerView)findViewById(R.id.recyclerview);
        agreementTv = (TextView)findViewById(R.id.tv_agreement);

        usernameTv.setText(UserParamSharedPreference.getInstance().getNickName(IdolApplication.getContext()));
        // Taps on the root background outside the content area close the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Consumes clicks so that taps inside the content do not close the dialog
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
        wechatpayRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For WeChat the listener is called only when the WeChat app is installed and
                // supported; otherwise a toast asks the user to install it and nothing is paid.
                platform = PLATFORM_WECHAT;
                if(platform != null && platform.equalsIgnoreCase(PLATFORM_WECHAT)) {
                    if (IdolVipMainPayTask.getInstance(IdolApplication.getContext()).wXAppInstalledAndsupported()) {
                        if(listener != null) {
                            listener.payVip(item, platform);
                        }
                    } else {
                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.weixin_install_tip));
                    }
                } else {
                    if(listener != null) {
                        listener.payVip(item, platform);
                    }
                }
            }
        });
        alipayRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alipay fails the WeChat test below, so it skips the install check and goes
                // straight to the listener with the current item.
                platform = PLATFORM_ALIPAY;
                if(platform != null && platform.equalsIgnoreCase(PLATFORM_WECHAT)) {
                    if (IdolVipMainPayTask.getInstance(IdolApplication.getContext()).wXAppInstalledAndsupported()) {
                        if(listener != null) {
                            listener.payVip(item, platform);
                        }
                    } else {
                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.weixin_install_tip));
                    }
                } else {
                    if(listener != null) {
                        listener.payVip(item, platform);
                    }
                }
            }
        });
        agreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NEW_TASK is needed because the browser is started from the application context
                // rather than from an activity.
                Intent openBrowser = new Intent();
                openBrowser.setClass(IdolApplication.getContext(), BrowserActivity.class);
                openBrowser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                openBrowser.putExtra("url", "https://m.app.example/h5/buy_times_agreement.html");
                IdolApplication.getContext().startActivity(openBrowser);
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(true);
        adapter = new MultiItemAdapter(new ArrayList<IdolGetVipPowerItem>());
        int spacingInPixels = IdolApplication.getContext().getResources().getDimensionPixelSize(R.dimen.padding_10);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        // Two columns with every cell spanning one, so plans are laid out in pairs; for example
        // five plans fill three rows, with the last row holding one cell.
        GridLayoutManager manager = new GridLayoutManager(IdolApplication.getContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(manager);
        // Load-more only logs, because dealResponse ends loading as soon as data is set.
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
     * Replaces the adapter data and ends load-more with its footer hidden, since the whole list
     * comes in one response. It is also called after a selection change, to rebind every cell.
     */
    private void dealResponse(List<IdolGetVipPowerItem> list) {
        this.list = list;
        adapter.setNewData(list);
        adapter.loadMoreEnd(true);
    }

    private void setItemData(BaseViewHolder holder, IdolGetVipPowerItem item) {
        // Only view type 0 is registered by MultiItemAdapter, so every bound cell takes this
        // branch.
        switch (holder.getItemViewType()) {
            case 0:
                IdolPendantMainPayDialogAdapterHelper.convert(holder, item, platform, new IdolPendantMainPayDialogAdapterHelper.ClickItemListener() {
                    @Override
                    public void onItemClick(IdolGetVipPowerItem item) {
                        // Matching is by price, not by identity: each entry whose price equals the
                        // tapped one is marked selected and all others are cleared. For example,
                        // with prices 30, 60 and 60, tapping either 60 marks both 60 entries.
                        IdolPendantMainPayDialog.this.item = item;
                        if(list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                IdolGetVipPowerItem item2 = list.get(i);
                                if(item2 != null && item2.getPrice() != null && item2.getPrice().equalsIgnoreCase(IdolPendantMainPayDialog.this.item.getPrice())) {
                                    item2.setStatuson(true);
                                } else {
                                    item2.setStatuson(false);
                                }
                            }
                            // Resetting the same list forces a full rebind, so the new
                            // highlighting shows.
                            dealResponse(list);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Single-type adapter that maps type 0 to the cell layout and delegates each bind to
     * setItemData.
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

    /**
     * Only applies the dialog style; callers set the listener on the returned dialog before
     * showing it.
     */
    public static class Builder {

        private Activity context;

        public Builder(Activity context) {
            this.context = context;
        }

        public IdolPendantMainPayDialog create() {
            IdolPendantMainPayDialog dialog = new IdolPendantMainPayDialog(context, R.style.dialog);
            return dialog;
        }
    }
}
