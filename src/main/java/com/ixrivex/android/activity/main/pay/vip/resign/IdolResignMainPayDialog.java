/*
 * Shows a cancelable dialog that fetches a list of priced packages from a remote endpoint, lays
 * them out in a two-column grid and lets the user pick one and a payment platform. When the
 * response arrives, the first package is flagged as selected and stored in item. Tapping a cell
 * re-flags every package by price and rebinds the whole list through dealResponse. The WeChat and
 * Alipay areas hand the current item and platform string to the listener given by setListener. A
 * tap on the root view or the close area dismisses the dialog.
 */
package com.ixrivex.android.activity.main.pay.vip.resign;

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
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class IdolResignMainPayDialog extends AlertDialog {
    private static final String TAG = "IdolResignMainPayDialog";
    private static final String PLATFORM_WECHAT = "wxpay";
    private static final String PLATFORM_ALIPAY = "alipay";
    private Activity context;
    private RelativeLayout view;
    private RelativeLayout closeRl;
    private RelativeLayout wechatpayRl;
    private RelativeLayout alipayRl;
    private LinearLayout guardianLl;
    private TextView usernameTv;
    private TextView agreementTv;
    private RecyclerView mRecyclerView;
    private MultiItemAdapter adapter;
    /**
     * Same list object the adapter shows; selection flags are changed in place on its items, and
     * it stays null until a non-empty response arrives.
     */
    private List<IdolGetVipPowerItem> list;
    /**
     * Package passed to payVip; it is set to the first package on load and replaced on each cell
     * tap.
     */
    private IdolGetVipPowerItem item;
    /**
     * Payment platform code sent with payVip; the pay buttons overwrite it before each call, and
     * it is also handed to the cell binder.
     */
    private String platform = PLATFORM_WECHAT;
    private int value;
    private IdolVipMainPayTaskListener listener;
    /**
     * Builder only applies the R.style.dialog theme; the listener still has to be set on the
     * created dialog.
     */
    public static class Builder {
        private Activity context;
        public Builder(Activity context) {
            this.context = context;
        }
        public IdolResignMainPayDialog create() {
            return new IdolResignMainPayDialog(context, R.style.dialog);
        }
    }

    public IdolResignMainPayDialog(Activity context, int style) {
        super(context, style);
        this.context = context;
    }

    public void setListener(IdolVipMainPayTaskListener listener) {
        this.listener = listener;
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
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The content view must be set before initView, because findViewById finds nothing until
        // then, and initRecyclerView uses mRecyclerView found by initView.
        setContentView(R.layout.idol_vip_resign_pay);
        initView();
        initRecyclerView();
        // The request carries an empty parameter map; only onNext changes the dialog.
        IdolVipMainPayTask.initVipPayList("https://update.app.example/api_app_vip_power.php?action=get_vip_power_price_activity", new HashMap<>(), new IdolVipMainPayTask.InitVipPayListener() {
            @Override
            public void onNext(IdolGetVipPowerResponse userinfo) {
                // A null or empty list leaves the grid empty and item unset.
                if (userinfo != null && userinfo.list != null && userinfo.list.length > 0) {
                    // Preselects the first package, so with packages of 6 and 12 the 6 cell is
                    // drawn selected and a pay tap at once sends it.
                    userinfo.list[0].setStatuson(true);
                    item = userinfo.list[0];
                    dealResponse(Arrays.asList(userinfo.list));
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
        // The root view fills the dialog, so a tap on the backdrop around the panel dismisses it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The empty listener makes this area clickable, so taps inside it are consumed and do not
        // reach the root view's dismiss.
        guardianLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        closeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        wechatpayRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before calling the listener, WeChat needs the installed-and-supported check from
                // IdolVipMainPayTask; if it fails, only a toast is shown.
                platform = PLATFORM_WECHAT;
                if (platform != null && platform.equalsIgnoreCase(PLATFORM_WECHAT)) {
                    if (IdolVipMainPayTask.getInstance(IdolApplication.getContext()).wXAppInstalledAndsupported()) {
                        if (listener != null)
                            listener.payVip(item, platform);
                    } else
                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.weixin_install_tip));
                } else {
                    if (listener != null)
                        listener.payVip(item, platform);
                }
            }
        });
        alipayRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With platform set to alipay, the WeChat test is false and the else branch calls
                // payVip directly, with no app check.
                platform = PLATFORM_ALIPAY;
                if (platform != null && platform.equalsIgnoreCase(PLATFORM_WECHAT)) {
                    if (IdolVipMainPayTask.getInstance(IdolApplication.getContext()).wXAppInstalledAndsupported()) {
                        if (listener != null)
                            listener.payVip(item, platform);
                    } else
                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.weixin_install_tip));
                } else {
                    if (listener != null)
                        listener.payVip(item, platform);
                }
            }
        });
        agreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                i.setClass(IdolApplication.getContext(),
                        BrowserActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context rather than an Activity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // BrowserActivity receives the page to open under the "url" extra.
                i.putExtra("url",
                        "https://m.app.example/h5/buy_times_agreement.html");
                IdolApplication.getContext().startActivity(i);
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(true);
        adapter = new MultiItemAdapter(new ArrayList<>());
        // The adapter starts empty; dealResponse fills it once the request returns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(IdolApplication.getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize;
                // Both branches return 1, so every cell takes one of the two columns; five
                // packages give three rows, the last holding one cell.
                switch (position % 3) {
                    case 2:
                        spanSize = 1;
                        break;
                    case 0:
                    default:
                        spanSize = 1;
                        break;
                }
                return spanSize;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        //上拉加载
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
     * Keeps the list reference for later selection changes, then rebinds every cell;
     * loadMoreEnd(true) marks that no further page exists.
     */
    private void dealResponse(List<IdolGetVipPowerItem> list1) {
        list = list1;
        adapter.setNewData(list1);
        adapter.loadMoreEnd(true);
    }

    /**
     * Only view type 0 is registered, bound with idol_vip_pay_item.
     */
    private class MultiItemAdapter extends BaseMultiItemQuickAdapter<IdolGetVipPowerItem, BaseViewHolder> {
        public MultiItemAdapter(List<IdolGetVipPowerItem> data) {
            super(data);
            addItemType(0, R.layout.idol_vip_pay_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, IdolGetVipPowerItem item) {
            setItemData(holder, item);
        }
    }

    private void setItemData(BaseViewHolder helper, final IdolGetVipPowerItem item) {
        // Only type 0 is bound; any other view type is left without data.
        switch (helper.getItemViewType()) {
            case 0:
                IdolResignMainPayDialogAdapterHelper.convert(helper, item, platform, new IdolResignMainPayDialogAdapterHelper.ClickItemListener() {
                    @Override
                    public void onItemClick(IdolGetVipPowerItem item) {
                        // Selection goes by price string, compared case-insensitively, so packages
                        // sharing a price are all flagged: with prices 6, 12, 6, tapping the first
                        // flags the first and third.
                        IdolResignMainPayDialog.this.item = item;
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                IdolGetVipPowerItem info = list.get(i);
                                if (info != null && info.getPrice() != null && info.getPrice().equalsIgnoreCase(IdolResignMainPayDialog.this.item.getPrice())) {
                                    info.setStatuson(true);
                                } else {
                                    // Every non-matching package is cleared, so the earlier
                                    // selection is dropped.
                                    info.setStatuson(false);
                                }
                            }
                            // Re-setting the same list redraws all cells with the updated flags.
                            dealResponse(list);
                        }
                    }
                });
                break;
        }
    }
}
