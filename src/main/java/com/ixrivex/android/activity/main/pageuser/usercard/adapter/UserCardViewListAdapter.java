/*
 * Keeps its own running list of IdolCard and rebuilds the adapter's IdolCardItem list from it on
 * every setData call, wrapping each card with its position. Rows are bound through
 * UserCardViewListHolder.
 */
package com.ixrivex.android.activity.main.pageuser.usercard.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.idolcard.IdolCard;
import com.ixrivex.android.activity.main.idolcard.IdolCardItem;
import com.ixrivex.android.activity.main.pageuser.usercard.holder.UserCardViewListHolder;

import java.util.ArrayList;
import java.util.List;

public class UserCardViewListAdapter extends BaseQuickAdapter<IdolCardItem, BaseViewHolder> {
    /**
     * Source list that accumulates across pages, kept apart from getData(), which holds the
     * wrapped items.
     */
    private List<IdolCard> lists = new ArrayList<IdolCard>();

    public UserCardViewListAdapter(List<IdolCardItem> data) {
        super(data);
    }

    /**
     * isRefresh true replaces the cards and false appends them. Either way every item is
     * rewrapped, so 2 cards followed by an append of 3 give items indexed 0 to 4.
     */
    public void setData(List<IdolCard> datas, boolean isRefresh) {
        if (isRefresh) {
            lists.clear();
            lists.addAll(datas);
        } else {
            lists.addAll(datas);
        }

        List<IdolCardItem> temp = new ArrayList<IdolCardItem>();

        for(int index=0;index<lists.size();index++){
            temp.add(new IdolCardItem(lists.get(index),index));
        }

        getData().clear();
        getData().addAll(temp);
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Returns the custom holder so the instanceof check in convert succeeds.
        return new UserCardViewListHolder(mLayoutInflater.inflate(R.layout.item_user_idolcard_list, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IdolCardItem idolCardItem) {
        if (baseViewHolder instanceof UserCardViewListHolder)
            ((UserCardViewListHolder) baseViewHolder).setData(idolCardItem);
    }

}
