/*
 * Holds the accumulated rank items and rebuilds the displayed honor rows from them. Each
 * GuardRankItem is wrapped in a GuardHonorListItem together with its index. setData either
 * replaces or extends the kept list, then re-wraps all of it and redraws every row. convert passes
 * each row to the holder that onCreateDefViewHolder inflated.
 */
package com.ixrivex.android.activity.main.pageuser.userhonor.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.pageuser.userhonor.holder.UserHonorViewListHolder;
import com.ixrivex.android.apis.bean.GuardHonorListItem;
import com.ixrivex.android.apis.bean.GuardRankItem;

import java.util.ArrayList;
import java.util.List;

public class UserHonorViewListAdapter extends BaseQuickAdapter<GuardHonorListItem, BaseViewHolder> {

    /**
     * Source items behind the rows; the adapter's own data is always rebuilt from this list, never
     * edited directly.
     */
    private List<GuardRankItem> lists;

    public UserHonorViewListAdapter(List<GuardHonorListItem> data) {
        super(data);
        lists = new ArrayList<>();
    }

    /**
     * With isRefresh true the kept list is replaced, otherwise appended to; e.g. 2 kept plus 3 new
     * with false gives 5 rows indexed 0 to 4, while true gives 3 rows indexed 0 to 2. The items
     * are copied into the kept list, so a subList view may be passed.
     */
    public void setData(List<GuardRankItem> list, boolean isRefresh) {
        if (isRefresh) {
            lists.clear();
            lists.addAll(list);
        } else {
            lists.addAll(list);
        }
        List<GuardHonorListItem> listItems = new ArrayList<>();
        // Indexes are recomputed over the whole kept list on every call, so appended items
        // continue the numbering.
        for (int i = 0; i < lists.size(); i++) {
            listItems.add(new GuardHonorListItem(lists.get(i), i));
        }
        // The adapter's backing list is cleared and refilled in place, then notifyDataSetChanged
        // redraws all rows rather than only the changed ones.
        getData().clear();
        getData().addAll(listItems);
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new UserHonorViewListHolder(mLayoutInflater.inflate(R.layout.item_guardhonor_list, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder holder, final GuardHonorListItem item) {
        // Only honor holders are bound; a holder of any other type is left as it is.
        if (holder instanceof UserHonorViewListHolder) {
            UserHonorViewListHolder contentHolder = (UserHonorViewListHolder) holder;
            contentHolder.setData(item);
        }
    }
}
