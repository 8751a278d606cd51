/*
 * Shows a paged list of social activity records for the star whose id arrives in the launching
 * intent's "starid" extra. initedViews sets up the list, pull-to-refresh and click handlers, then
 * calls initData for the first request. startGetMediaList sends starid plus an optional offset
 * cursor. The map step saves the server time and the weibo switch. onNext filters the page through
 * dealType, tags each item, and either replaces the list on refresh or appends to it on load-more.
 * When a row is drawn, MultiItemAdapter.convert calls setItemData, which passes the row to
 * SocialDataAdapterHelper together with the saved server time.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.social;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.HttpData;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.statusbar.StatusBarUtil;
import com.ixrivex.android.util.view.LoadMoreYellow;
import com.ixrivex.android.util.view.LoadingView;
import com.ixrivex.android.util.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.functions.Func1;

public class MediaSocialActivity extends BaseActivityNew implements View.OnClickListener {

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.multi_state_view)
    MultipleStatusView mMultipView;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_ayout)
    SmartRefreshLayout refreshLayout;

    private Context mContext;
    private int starid;
    /**
     * The adapter is built on this list. After a response, onNext points the field at that page's
     * filtered list.
     */
    private List<MainFoundsocialDetailItem> mDatas = new ArrayList<>();
    private MultiItemAdapter adapter;
    private LoadingView mLoadingView;
    /**
     * Paging cursor. Null or empty requests the first page; otherwise it holds the add_time of the
     * last item of the previous response.
     */
    private String offset;
    /**
     * This holds the sys_time of the most recent response as a string. Every row bound afterwards
     * receives this value, so older rows redrawn after a new page use the newer time.
     */
    private String sysTime;
    /**
     * This value is copied onto every item of the next page that arrives.
     */
    private int weiboSwitch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_media_social;
    }

    @Override
    public void initedViews() {
        // If light status-bar mode can be enabled, the bar is white; otherwise it falls back to
        // dark gray.
        if (StatusBarUtil.SetStatusBarLightMode(this, true)) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);
        }
        mContext = MediaSocialActivity.this;
        mLoadingView = new LoadingView(MediaSocialActivity.this);
        // The launching intent must carry extras. If the "starid" key is missing, getInt reads it
        // as 0.
        Bundle extras = getIntent().getExtras();
        starid = extras.getInt("starid");
        // The adapter has to exist before initData, because the first response is handed straight
        // to it.
        initRecyclerView();
        initRefresh();
        initClick();
        initData();
    }

    private void initData() {
        // Without a network, no request is sent and the no-network state is shown. The retry
        // button calls this method again.
        if (IdolUtil.checkNet(mContext)) {
            startGetMediaList(false);
        } else {
            mMultipView.showNoNetwork();
        }
    }

    private void initRefresh() {
        refreshLayout.setDragRate(2);
        refreshLayout.setHeaderMaxDragRate(1.2f);
        refreshLayout.setReboundDuration(500);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (IdolUtil.checkNet(mContext)) {
                    // Clearing the cursor makes the request fetch the first page, and its result
                    // replaces the whole list through setNewData.
                    offset = null;
                    startGetMediaList(false);
                } else {
                    MediaSocialActivity.this.refreshLayout.finishRefresh();
                    UIHelper.ToastCustomMessage(mContext, mContext.getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MultiItemAdapter(mDatas);
        adapter.setLoadMoreView(new LoadMoreYellow());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting to the RecyclerView runs the check and request on a later turn of the
                // message loop, outside the adapter's load-more callback.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (IdolUtil.checkNet(IdolApplication.getContext())) {
                            // With no data on screen, nothing is requested.
                            if (adapter.getData() != null && adapter.getData().size() > 0) {
                                startGetMediaList(true);
                            }
                        } else {
                            UIHelper.ToastCustomMessage(context, getResources().getString(R.string.idol_on_refresh_network_error));
                            adapter.loadMoreEnd();
                        }
                    }
                });
            }
        });
        mRecyclerView.setAdapter(adapter);
    }


    private void initClick() {
        mIvFinish.setOnClickListener(this);
        mMultipView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v == mIvFinish) {
            finish();
        }
    }

    private void startGetMediaList(final boolean isloadmoring) {
        // Parameters always include starid; offset is added only when it is non-empty. For
        // example, the first call sends just {starid}, and after a page whose last add_time was X
        // the next call sends {starid, offset=X}.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("starid", starid);
        if (!TextUtils.isEmpty(offset)) {
            paramsMap.put("offset", offset);
        }
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit()
                .create(ApiService.class)
                .getSocialMediaList("https://data.fanapp.example/api_moblie_idol_star_dongtai.php?action=get_star_dongtai_media", paramsMap)
                .map(new Func1<HttpData<List<MainFoundsocialDetailItem>>, List<MainFoundsocialDetailItem>>() {
                    @Override
                    public List<MainFoundsocialDetailItem> call(HttpData<List<MainFoundsocialDetailItem>> httpData) {
                        sysTime = String.valueOf(httpData.getSys_time());
                        weiboSwitch = httpData.getWeibo_switch();
                        Logs.i("系统时间：" + sysTime);
                        return httpData.getList();
                    }
                }), new Observer<List<MainFoundsocialDetailItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("获取列表 onError:" + e.toString());
                // A failed load-more ends paging. A failed first load or refresh shows the empty
                // state.
                if (isloadmoring) {
                    adapter.loadMoreEnd();
                } else {
                    refreshLayout.finishRefresh();
                    mMultipView.showEmpty();
                }
            }

            @Override
            public void onNext(List<MainFoundsocialDetailItem> list) {
                Logs.i("获取列表 onNext()");
                // The emptiness check runs on the raw page, before filtering. For example, a page
                // of 5 items that all have unsupported types still moves the cursor forward, adds
                // an empty page and calls loadMoreComplete, so the next load-more continues past
                // those 5 items.
                if (list != null && list.size() > 0) {
                    Logs.i("列表大小：" + list.size());
                    // dealType filters the response list in place. mDatas becomes that filtered
                    // page, not the accumulated data.
                    // The cursor for the next page is the add time of the last item received.
                    offset = list.get(list.size() - 1).getAdd_time();
                    mDatas = dealType(list);
                    Logs.i("列表大小：" + mDatas.size());
                    Logs.i("分类型处理后列表大小：" + mDatas.size());
                    for (int i = 0; i < mDatas.size(); i++) {
                        Logs.i("列表数据：" + i + " = " + mDatas.get(i).getItemType());
                        mDatas.get(i).setIdentity("media");
                        mDatas.get(i).setWeibo_switch(weiboSwitch);
                    }

                    // loadMoreComplete lets the adapter ask for another page. The refresh path
                    // replaces the data and switches the status view to content.
                    if (isloadmoring) {
                        adapter.addData(mDatas);
                        adapter.loadMoreComplete();
                    } else {
                        adapter.setNewData(mDatas);
                        refreshLayout.finishRefresh();
                        mMultipView.showContent();
                    }
                } else {
                    // An empty page means no more data: loadMoreEnd stops further load-more
                    // requests.
                    if (isloadmoring) {
                        adapter.loadMoreEnd();
                    } else {
                        refreshLayout.finishRefresh();
                        mMultipView.showEmpty();
                    }
                }
            }
        });
    }

    /**
     * Items are filtered in place with Iterator.remove, and each kept item gets the view type its
     * type string maps to. Comment maps to 10, like maps to 9 and rollcall maps to 7; every other
     * type is dropped. For example, [comment, share, like] becomes [comment→10, like→9]. Each
     * item's type must be non-null, because a switch on a null String throws NullPointerException.
     */
    private List<MainFoundsocialDetailItem> dealType(List<MainFoundsocialDetailItem> list) {
        Iterator<MainFoundsocialDetailItem> listIterator = list.iterator();
        while (listIterator.hasNext()) {
            MainFoundsocialDetailItem detailItem = listIterator.next();
            String type = detailItem.getType();
            switch (type) {
                case "weibo_be_comment":
                    detailItem.setItemType(10);
                    break;
                case "weibo_be_like":
                    detailItem.setItemType(9);
                    break;
                case "weibo_be_rollcall":
                    detailItem.setItemType(7);
                    break;
                default:
                    listIterator.remove();
                    break;
            }
        }
        return list;
    }


    /**
     * These case values must match the item types set in dealType. Each binder receives the latest
     * sysTime, the constant 4 and the adapter's current header count. Types 10 and 9 also pass
     * true; type 7 does not.
     */
    private void setItemData(BaseViewHolder helper, MainFoundsocialDetailItem item) {
        switch (helper.getItemViewType()) {
            case 10:
                SocialDataAdapterHelper.converWeiboComment(helper, item, sysTime, true,4,adapter.getHeaderLayoutCount());
                break;
            case 9:
                SocialDataAdapterHelper.converWeiboPraise(helper, item, sysTime, true,4,adapter.getHeaderLayoutCount());
                break;
            case 7:
                SocialDataAdapterHelper.converWeiboBeAt(helper, item, sysTime,4,adapter.getHeaderLayoutCount());
                break;
        }
    }

    /**
     * This registers one layout for each of the three view types that dealType can assign.
     */
    private class MultiItemAdapter extends BaseMultiItemQuickAdapter<MainFoundsocialDetailItem, BaseViewHolder> {
        public MultiItemAdapter(List<MainFoundsocialDetailItem> data) {
            super(data);
            addItemType(10, R.layout.recycler_item_social_weibo_comment);
            addItemType(9, R.layout.recycler_item_social_weibo_praise);
            addItemType(7, R.layout.recycler_item_social_weibo_at);
        }

        @Override
        protected void convert(BaseViewHolder helper, MainFoundsocialDetailItem item) {
            setItemData(helper, item);
        }

    }

}
