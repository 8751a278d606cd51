/*
 * Builds the fan guard list: UserInfo pages are collected into an internal list, wrapped as
 * indexed FansItem rows and bound by FansGuardListHolder from item_fans_guard_list. Each setData
 * call replaces the adapter's data with a fresh item list built from the whole collected list, so
 * rows keep a consecutive index from 0.
 */
package com.ixrivex.android.activity.main.rankdetail.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.rankdetail.FansItem;
import com.ixrivex.android.activity.main.rankdetail.holder.FansGuardListHolder;
import com.ixrivex.android.apis.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class FansGuardListAdapter extends BaseQuickAdapter<FansItem, BaseViewHolder> {

    private Activity context;
    /**
     * Collected users. A refresh clears it first, and a load-more only appends to it.
     */
    private List<UserInfo> userInfoList = new ArrayList<>();

    public FansGuardListAdapter(List<FansItem> rankItemList) {
        super(rankItemList);
    }

    /**
     * The activity is kept for convert to pass to each holder. For example, a refresh with 15
     * users and then a load-more with 5 gives 20 items indexed 0 to 19. The adapter's data is
     * cleared and refilled in place, then every row is redrawn.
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
        return new FansGuardListHolder(mLayoutInflater.inflate(R.layout.item_fans_guard_list, parent, false));
    }


    @Override
    protected void convert(final BaseViewHolder helper, FansItem item) {
        // Only FansGuardListHolder rows get data. Holders of any other type stay as inflated.
        if (helper instanceof FansGuardListHolder) {
            ((FansGuardListHolder) helper).setData(context, item);
        }
    }


}
