/*
 * Turns a growing list of UserInfo records into FansItem rows for a BaseQuickAdapter list. Each
 * row is drawn by a FansContributionHolder inflated from item_fans_contribution. setData keeps its
 * own running copy of users and rebuilds the whole item list from it on every call, so each item's
 * index is its position in the combined list.
 */
package com.ixrivex.android.activity.main.rankdetail.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.rankdetail.FansItem;
import com.ixrivex.android.activity.main.rankdetail.holder.FansContributionHolder;
import com.ixrivex.android.apis.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ContributionListAdapter extends BaseQuickAdapter<FansItem, BaseViewHolder> {

    private Activity context;
    /**
     * Running source list across load-more pages, emptied only when setData is called with
     * isRefresh true.
     */
    private List<UserInfo> userInfoList = new ArrayList<>();

    public ContributionListAdapter(List<FansItem> rankItemList) {
        super(rankItemList);
    }

    /**
     * The activity passed here is stored for convert, so rows bound before the first setData get a
     * null context. For example, a refresh with 20 users followed by a load-more of 10 yields 30
     * FansItems indexed 0 to 29, and notifyDataSetChanged rebinds every row.
     */
    public void setData(Activity mContext, List<UserInfo> items, boolean isRefresh) {
        this.context = mContext;
        if (isRefresh) {
            userInfoList.clear();
            userInfoList.addAll(items);
        } else {
            userInfoList.addAll(items);
        }
        int size = userInfoList.size();
        List<FansItem> list = new ArrayList<FansItem>();
        for (int index = 0; index < size; index++) {
            UserInfo userInfo = userInfoList.get(index);
            FansItem rankItem = new FansItem(userInfo, index);
            list.add(rankItem);
        }
        getData().clear();
        getData().addAll(list);
        notifyDataSetChanged();
    }


    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new FansContributionHolder(mLayoutInflater.inflate(R.layout.item_fans_contribution, parent, false));
    }

    @Override
    protected void convert(final BaseViewHolder helper, FansItem item) {
        // Holders of any other type are left unbound.
        if (helper instanceof FansContributionHolder) {
            ((FansContributionHolder) helper).setData(context, item);
        }
    }

}
