/*
 * Shows a cancelable dialog that fetches a list of priced plan items, lays them out in a
 * two-column grid and passes the chosen item with a payment platform string to a listener set from
 * outside. onCreate binds views and wires their clicks, builds an empty grid adapter, then starts
 * the request. When the list arrives, its first item is flagged selected and stored in item.
 * Tapping a cell replaces item, re-flags every entry by comparing prices and resubmits the same
 * list so the cells redraw. The two pay buttons set platform and hand the current item and
 * platform to listener.payVip; item is null until the list arrives or a cell is tapped.
 */
package com.ixrivex.android.activity.main.pay.vip.freead;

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

/**
 * A dialog window whose selection state lives in item and list and is shared by the request
 * callback, the grid cell clicks and the pay buttons.
 */
public class IdolFreeAdMainPayDialog extends AlertDialog {

    private Activity context;
    private RelativeLayout view;
    private LinearLayout guardianLl;
    private TextView usernameTv;
    private RelativeLayout closeRl;
    private RelativeLayout wechatpayRl;
    private RelativeLayout alipayRl;
    private RecyclerView mRecyclerView;
    /**
     * The same list object that the adapter shows; the cell click handler edits its flags in
     * place.
     */
    private List<IdolGetVipPowerItem> list;
    private MultiItemAdapter adapter;
    private TextView agreementTv;

    /**
     * The item currently selected. It is set from the first element of the response or from a
     * tapped cell, and it is read by both pay buttons.
     */
    private IdolGetVipPowerItem item;
    private IdolVipMainPayTaskListener listener;
    private int value;
    /**
     * Starts as PLATFORM_WECHAT and is overwritten by whichever pay button is tapped. It is also
     * passed into each cell bind.
     */
    private String platform = PLATFORM_WECHAT;

    private static final String TAG = IdolFreeAdMainPayDialog.class.getSimpleName();
    private static final String PLATFORM_WECHAT = "wxpay";
    private static final String PLATFORM_ALIPAY = "alipay";

    public IdolFreeAdMainPayDialog(Activity context, int style) {
        super(context,style);
        this.context = context;
    }

    /**
     * May stay null; every pay handler checks it first, so taps do nothing until a listener is
     * set.
     */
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.idol_vip_freead_pay);
        // initView must run first because initRecyclerView uses mRecyclerView. The adapter must
        // exist before the request starts, since the callback calls dealResponse on it.
        initView();

        initRecyclerView();

        String urlString = "https://update.app.example/api_app_vip_power.php?action=get_vip_power_price_activity";

        // An empty parameter map, so the request carries no extra parameters beyond those in the
        // URL.
        HashMap<String,Object> map = new HashMap<>();


        IdolVipMainPayTask.initVipPayList(urlString, map, new IdolVipMainPayTask.InitVipPayListener() {
            @Override
            public void onNext(IdolGetVipPowerResponse response) {
                // A null response, a null list or an empty list leaves the grid empty and item
                // null.
                if(response != null && response.list != null && response.list.length > 0) {
                    // Only index 0 is flagged here; the other items keep whatever flag the
                    // response gave them. With three items, the first cell draws as selected.
                    response.list[0].setStatuson(true);
                    item = response.list[0];
                    // Arrays.asList gives a fixed-size view over the response array, so later
                    // changes go through the same objects rather than a copy.
                    dealResponse(Arrays.asList(response.list));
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
        // A tap on the root view closes the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // This empty handler consumes taps inside the panel, so they do not reach the root view
        // and close the dialog.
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
                // Fixes the platform to PLATFORM_WECHAT, so the installed-and-supported check
                // always runs. When that check fails, a toast is shown and the listener is not
                // called.
                platform = PLATFORM_WECHAT;
                if (platform != null && platform.equalsIgnoreCase(PLATFORM_WECHAT)) {
                    if (IdolVipMainPayTask.getInstance(IdolApplication.getContext()).wXAppInstalledAndsupported()) {
                        if (listener != null) {
                            listener.payVip(item , platform);
                        }
                    } else {
                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.weixin_install_tip));
                    }
                } else {
                    if (listener != null) {
                        listener.payVip(item , platform);
                    }
                }
            }
        });

        alipayRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With PLATFORM_ALIPAY the equalsIgnoreCase test is false, so the app check is
                // skipped and the listener is called directly.
                platform = PLATFORM_ALIPAY;
                if (platform != null && platform.equalsIgnoreCase(PLATFORM_WECHAT)) {
                    if (IdolVipMainPayTask.getInstance(IdolApplication.getContext()).wXAppInstalledAndsupported()) {
                        if (listener != null) {
                            listener.payVip(item , platform);
                        }
                    } else {
                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.weixin_install_tip));
                    }
                } else {
                    if (listener != null) {
                        listener.payVip(item , platform);
                    }
                }
            }
        });

        agreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context rather than from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", "https://m.app.example/h5/buy_times_agreement.html");
                IdolApplication.getContext().startActivity(intent);
            }
        });
    }

    private void initRecyclerView() {
        /** Perform operations on adapters */
        mRecyclerView.setNestedScrollingEnabled(true);

        adapter = new MultiItemAdapter(new ArrayList<IdolGetVipPowerItem>());

        int paddingSpace = IdolApplication.getContext().getResources().getDimensionPixelSize(R.dimen.padding_10);

        mRecyclerView.addItemDecoration(new SpaceItemDecoration(paddingSpace));
        // Two columns with every span size 1, so each cell takes one column; for example, 5 items
        // fill 3 rows, with the last row half full.
        final GridLayoutManager manager = new GridLayoutManager(IdolApplication.getContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(manager);
        // Load-more only logs here, and dealResponse ends it after each data set.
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
     * Keeps a reference to the list for the cell click handler and gives it to the adapter.
     * loadMoreEnd(true) stops further load-more calls and hides the load-more footer.
     */
    private void dealResponse(List<IdolGetVipPowerItem> value) {
        list = value;
        adapter.setNewData(value);
        adapter.loadMoreEnd(true);
    }

    private void setItemData(BaseViewHolder helper, IdolGetVipPowerItem item) {
        // The adapter registers only view type 0, so only that case binds anything.
        switch (helper.getItemViewType()) {
            case 0:
                IdolFreeAdMainPayDialogAdapterHelper.convert(helper, item, platform, new IdolFreeAdMainPayDialogAdapterHelper.ClickItemListener() {
                    @Override
                    public void onItemClick(IdolGetVipPowerItem item) {
                        // Records the tapped item as the selection before the flags are
                        // recomputed.
                        IdolFreeAdMainPayDialog.this.item = item;
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                IdolGetVipPowerItem entry = list.get(i);
                                // Selection is matched by price string, ignoring case, not by
                                // identity. With prices "6", "12" and "6", tapping either "6" cell
                                // flags the first and third entries.
                                if (entry != null && entry.getPrice() != null && entry.getPrice().equalsIgnoreCase(IdolFreeAdMainPayDialog.this.item.getPrice())) {
                                    entry.setStatuson(true);
                                } else {
                                    entry.setStatuson(false);
                                }
                            }
                            // Resubmits the same list so every cell is rebound with its new flag.
                            dealResponse(list);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Maps view type 0 to the item layout; each item's view type comes from the item itself,
     * through the multi-item adapter's element type.
     */
    private class MultiItemAdapter extends BaseMultiItemQuickAdapter<IdolGetVipPowerItem, BaseViewHolder> {

        public MultiItemAdapter(List<IdolGetVipPowerItem> datas) {
            super(datas);
            addItemType(0, R.layout.idol_vip_pay_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, IdolGetVipPowerItem item) {
            // Hands binding back to the dialog so cell clicks can update the dialog's selection
            // state.
            setItemData(helper, item);
        }
    }

    /**
     * Creates the dialog with R.style.dialog; callers still need setListener before a pay button
     * does anything.
     */
    public static class Builder {
        private Activity context;
        public Builder(Activity context) {
            this.context = context;
        }

        public IdolFreeAdMainPayDialog create() {
            IdolFreeAdMainPayDialog dialog = new IdolFreeAdMainPayDialog(context, R.style.dialog);
            return dialog;
        }
    }
}
