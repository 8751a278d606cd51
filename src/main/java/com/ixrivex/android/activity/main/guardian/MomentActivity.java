/*
 * Shows a star's list of dated entries in two tabs, not done and done, loaded page by page from a
 * remote endpoint. initedViews registers the broadcast receiver, builds the list and the loading
 * and empty states, then reads the "defaulTab" and "star" extras and selects a tab, which starts
 * the first fetch. startGetMoments sends the star id, the user id, a type chosen by the current
 * tab and an offset cursor, and each non-empty page moves that cursor to its last item's xdate. On
 * the not-done tab a row's action opens a patch dialog. A successful patch, or an
 * "update_moment_list" broadcast, removes the rows for that date through dealguradResult.
 * currIndex, offset and the adapter's data are shared by all of these paths.
 */
package com.ixrivex.android.activity.main.guardian;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.dialog.SignGuradTipsDialog;
import com.ixrivex.android.activity.main.idolcard.IdolCard;
import com.ixrivex.android.activity.main.plandetail.v2.LoadMorePhoto;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.HttpData;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.DialogMethod;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.statusbar.StatusBarUtil;
import com.ixrivex.android.widget.CustomToast;
import com.ixrivex.android.widget.empty.MomentAnimateCallback;
import com.ixrivex.android.widget.empty.MomentEmptyCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.functions.Func1;

/**
 * One onClick handles the back button and both tab labels, telling them apart by comparing the
 * view object.
 */
public class MomentActivity extends BaseActivityNew implements View.OnClickListener {
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;

    @BindView(R.id.tv_not_do)
    TextView mTvNotdo;
    @BindView(R.id.tv_done)
    TextView mTvDone;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private LoadService loadService;
    private CustomToast mLoadingToast;
    private TextView mTvTips;

    private BaseQuickAdapter<StarPlanMonthListItem, BaseViewHolder> adapter;
    private StarInfoListItem star;

    /**
     * Paging cursor: null or empty means the first page. After each non-empty page it holds the
     * last item's xdate, which is sent as "offset" on the next load-more.
     */
    private String offset;
    public static final int TAB_NOT_DO = 0;
    public static final int TAB_DONE = 1;
    /**
     * Selected tab, TAB_NOT_DO or TAB_DONE. It picks the request type, the row visuals and the
     * click actions, and it is read again whenever rows bind or are clicked.
     */
    private int currIndex = 0;
    private ActivityReceiver receiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_moment;
    }

    @Override
    public void initedViews() {
        // The receiver is registered on context here and unregistered in onDestroy.
        initReceiever();
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.bg_titlebar_moment), 0);
        clicklistener();
        initRecycler();
        initLoadSir();
        Bundle bundle = getIntent().getExtras();
        // The not-done tab is the default. The "star" extra must be present because every request
        // and patch reads its sid.
        int defaulTab = bundle.getInt("defaulTab", 0);
        star = bundle.getParcelable("star");
        // Selecting the tab also fetches the first page, so this must follow initRecycler and
        // initLoadSir, which create the adapter and loadService that the fetch uses.
        changeNavStatus(defaulTab);
    }

    private void initReceiever() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_moment_list");
        receiver = new ActivityReceiver();
        context.registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        // The null check stops a second unregister, which Android would reject with
        // IllegalArgumentException.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }


    private void initLoadSir() {
        // Wraps the recycler so that it can be replaced by the loading animation or the empty
        // view.
        loadService = new LoadSir.Builder()
                .addCallback(new MomentAnimateCallback())
                .addCallback(new MomentEmptyCallback())
                .build()
                .register(mRecycler);

        loadService.setCallBack(MomentEmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                mTvTips = view.findViewById(R.id.tv_tips);
                // Tapping the empty view retries the first page for whichever tab is current.
                view.findViewById(R.id.ll_empty).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startGetMoments(false);
                    }
                });
            }
        });
    }

    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        (adapter = new BaseQuickAdapter<StarPlanMonthListItem, BaseViewHolder>(R.layout.recycler_item_moment) {
            @Override
            protected void convert(BaseViewHolder helper, StarPlanMonthListItem item) {
                setItemData(helper, item);
            }
        }).setLoadMoreView(new LoadMorePhoto());
        // Runs when the list nears its end. When offline it only shows a toast and sends no
        // request.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (IdolUtil.checkNet(context)) {
                    startGetMoments(true);
                } else {
                    String hint = MomentActivity.this.getResources().getString(R.string.idol_on_refresh_network_error);
                    UIHelper.ToastCustomMessage(context, hint);
                }
            }
        }, mRecycler);
        mRecycler.setAdapter(adapter);
    }

    private void clicklistener() {
        mIvFinish.setOnClickListener(this);
        mTvNotdo.setOnClickListener(this);
        mTvDone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mIvFinish) {
            finish();
        } else if (view == mTvNotdo) {
            // Tapping the active tab again is ignored, so it does not reset and refetch.
            if (currIndex != TAB_NOT_DO) {
                changeNavStatus(TAB_NOT_DO);
            }
        } else if (view == mTvDone) {
            if (currIndex != TAB_DONE) {
                changeNavStatus(TAB_DONE);
            }
        }
    }

    private void changeNavStatus(int index) {
        // Highlights the chosen label and greys the other, sets the empty-state tip, stores the
        // index, and then reloads from the first page.
        mTvNotdo.setBackground(index == TAB_NOT_DO ? getResources().getDrawable(R.drawable.bg_banyuan_ff9800_fill) : getResources().getDrawable(R.drawable.bg_transparent));
        mTvDone.setBackground(index == TAB_DONE ? getResources().getDrawable(R.drawable.bg_banyuan_ff9800_fill) : getResources().getDrawable(R.drawable.bg_transparent));
        mTvNotdo.setTextColor(index == TAB_NOT_DO ? getResources().getColor(R.color.white) : getResources().getColor(R.color.idol_normal_color_grey));
        mTvDone.setTextColor(index == TAB_DONE ? getResources().getColor(R.color.white) : getResources().getColor(R.color.idol_normal_color_grey));
        mTvTips.setText(index == TAB_NOT_DO ? getResources().getString(R.string.tips_moment_empty_done) : getResources().getString(R.string.tips_moment_empty_notdo));
        currIndex = index;
        startGetMoments(false);
    }


    private void startGetMoments(boolean isLoadMore) {
        // A first-page load shows the loading animation and clears the cursor. A load-more keeps
        // both and appends below the current rows.
        if (!isLoadMore) {
            loadService.showCallback(MomentAnimateCallback.class);
        }
        if (!isLoadMore) {
            offset = null;
        }
        final boolean _loadmore = isLoadMore;
        final Map<String, Object> map = new HashMap<>();
        map.put("starid", star.getSid());
        map.put("userid", UserParamSharedPreference.getInstance().getUserId(context));
        // The server type is "unrank" for the not-done tab and "rank" for the done tab.
        map.put("type", currIndex == TAB_NOT_DO ? "unrank" : "rank");
        // The offset is sent only once a previous page has set it, so first pages ask from the
        // start.
        if (!TextUtils.isEmpty(offset)) {
            map.put("offset", offset);
        }
        // The response envelope is mapped to its list. Errors on a first page show the empty view,
        // and errors on a load-more end paging and show a toast.
        IdolHttpRequest.setSubscribe(
                RetrofitUtil.getRetrofit().create(ApiService.class).getMomentList("https://data.app.example/api_app_rank.php?action=star_xingcheng_bigeven", map).map(new Func1<HttpData<List<StarPlanMonthListItem>>, List<StarPlanMonthListItem>>() {
                    @Override
                    public List<StarPlanMonthListItem> call(HttpData<List<StarPlanMonthListItem>> listFavoriteStarItemHttpData) {
                        List<StarPlanMonthListItem> list = listFavoriteStarItemHttpData.getList();
                        return list;
                    }
                }), new Observer<List<StarPlanMonthListItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.i("onError:" + e.toString());
                        if (_loadmore) {
                            adapter.loadMoreEnd();
                            failToast();
                        } else {
                            loadService.showCallback(MomentEmptyCallback.class);
                        }
                    }

                    @Override
                    public void onNext(List<StarPlanMonthListItem> list) {
                        // Example: a first page of 10 items sets offset to the tenth item's xdate
                        // and replaces the rows. A later empty page calls loadMoreEnd, which stops
                        // further load-more calls.
                        if (list != null && list.size() > 0) {
                            offset = list.get(list.size() - 1).getXdate();
                            if (_loadmore) {
                                adapter.addData(list);
                                adapter.loadMoreComplete();
                            } else {
                                loadService.showSuccess();
                                adapter.setNewData(list);
                            }
                        } else {
                            if (_loadmore) {
                                adapter.loadMoreEnd();
                            } else {
                                loadService.showCallback(MomentEmptyCallback.class);
                            }
                        }
                    }
                });
    }

    private void setItemData(BaseViewHolder helper, StarPlanMonthListItem item) {
        // xdate must be a numeric string. It is parsed as a long and formatted as epoch
        // milliseconds, and Long.parseLong throws NumberFormatException on anything else.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        final IdolCard idolCard = item.getRank_card();
        helper.setText(R.id.tv_title, df.format(Long.parseLong(item.getXdate())) + " " + item.getAction());
        helper.setText(R.id.tv_desc, item.getDesc());
        // setGone shows the view when the flag is true, so the done mark appears only on the done
        // tab.
        helper.setGone(R.id.iv_done, currIndex != TAB_NOT_DO);
        // The action label starts visible and is hidden only for a done row without a card.
        helper.setGone(R.id.tv_todo, true);
        // With no card, the cover and the holder count are hidden, and only not-done rows keep a
        // patch label.
        if (idolCard == null) {
            if (currIndex == TAB_NOT_DO) {
                helper.setText(R.id.tv_todo, "补守护");
            } else {
                helper.setGone(R.id.tv_todo, false);
            }
            helper.setGone(R.id.iv_cover, false);
            helper.setGone(R.id.tv_pp, false);
        } else {

            // user_total is parsed as an int and formatted, and an empty value shows a count of
            // zero.
            if (!TextUtils.isEmpty(idolCard.user_total)) {
                helper.setText(R.id.tv_pp, "已有" + StringUtil.formatNum5(Integer.parseInt(idolCard.user_total)) + "人获得此卡");
            } else {
                helper.setText(R.id.tv_pp, "已有0人获得此卡");
            }
            if (currIndex == TAB_NOT_DO) {
                helper.setText(R.id.tv_todo, "补守护领取真爱卡");
            } else {
                helper.setText(R.id.tv_todo, "查看已获得真爱卡");
            }
            helper.setGone(R.id.tv_pp, true);
            helper.setGone(R.id.iv_cover, true);
            GlideManager.loadCommonImg(context, idolCard.mini_img, helper.getView(R.id.iv_cover));
        }
        // On the not-done tab this reports the tap and starts the patch flow. On the done tab it
        // opens the card detail with status 1.
        helper.setOnClickListener(R.id.tv_todo, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currIndex == TAB_NOT_DO) {
                    ReportApi.mtaMomentRenew(star);
                    startGetVipPower(item);
                } else {
                    //查看真爱卡
                    idolCard.status = 1;
                    JumpUtil.jump2CardDetail(idolCard);
                }
            }
        });

        helper.setOnClickListener(R.id.iv_cover, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status is 1 on the done tab and 0 otherwise, and it is set on the shared card
                // object before the detail opens.
                idolCard.status = (currIndex != TAB_NOT_DO) ? 1 : 0;
                JumpUtil.jump2CardDetail(idolCard);
            }
        });
    }

    /**
     * Opens the patch dialog for this row's xdate_str, passing the literal 1 as given. Success
     * shows a toast and removes matching rows, and failure shows the network-error toast.
     */
    private void startGetVipPower(final StarPlanMonthListItem item) {
        DialogMethod.doPatch(this, 1,
                star.getSid(),
                item.getXdate_str(),
                new SignGuradTipsDialog.ResultListener() {
                    @Override
                    public void onSuccess(String xdate) {
                        UIHelper.ToastMessage(context, "补守护成功");
                        dealguradResult(xdate);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        failToast();
                    }
                });
    }

    private void failToast() {
        UIHelper.ToastMessage(context, "网络错误");
    }

    private void dealguradResult(String xdate) {
        // An empty date removes nothing.
        if (TextUtils.isEmpty(xdate)) {
            return;
        }
        List<StarPlanMonthListItem> list = adapter.getData();
        if (list != null && list.size() > 0) {
            // Iterator.remove drops every row whose xdate_str equals the date while looping. The
            // list returned by getData is edited in place, so notifyDataSetChanged is needed to
            // redraw.
            for (Iterator<StarPlanMonthListItem> it = list.iterator(); it.hasNext(); ) {
                StarPlanMonthListItem star = it.next();
                if (!TextUtils.isEmpty(star.getXdate_str()) && star.getXdate_str().equals(xdate)) {
                    it.remove();
                }
            }
            adapter.notifyDataSetChanged();
            // If the removal emptied the list, the empty view replaces it.
            if (adapter.getData() == null || adapter.getData().size() <= 0) {
                loadService.showCallback(MomentEmptyCallback.class);
            }
        }
    }

    /**
     * Lets other screens report a patched date through the "update_moment_list" action and its
     * "xdate" extra. The date is handled the same way as a dialog success.
     */
    class ActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("update_moment_list")) {
                String xdate = intent.getStringExtra("xdate");
                if (!TextUtils.isEmpty(xdate)) {
                    dealguradResult(xdate);
                }
            }
        }
    }

}
