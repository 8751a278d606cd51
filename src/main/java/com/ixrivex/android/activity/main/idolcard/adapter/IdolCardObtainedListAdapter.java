/*
 * Backs the list of obtained cards and mirrors the not-obtained adapter. Loaded pages gather in a
 * private list, and each update rebuilds the adapter data from that list with positions, then
 * refreshes every row.
 */
package com.ixrivex.android.activity.main.idolcard.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.idolcard.IdolCard;
import com.ixrivex.android.activity.main.idolcard.IdolCardItem;
import com.ixrivex.android.activity.main.idolcard.holder.IdolCardObtainedListHolder;

import java.util.ArrayList;
import java.util.List;

public class IdolCardObtainedListAdapter extends BaseQuickAdapter<IdolCardItem, BaseViewHolder> {

    /**
     * The source of truth for all pages loaded so far. setData derives the visible items from it.
     */
    private List<IdolCard> idolCardList = new ArrayList<IdolCard>();

    public IdolCardObtainedListAdapter(List<IdolCardItem> data) {
        super(data);
    }

    /**
     * A refresh discards earlier pages, while load-more keeps them and adds the new page after
     * them. A null list throws a NullPointerException.
     */
    public void setData(List<IdolCard> tmpMyConllectionsList, boolean isRefresh){
        if (isRefresh) {//刷新
            idolCardList.clear();
            idolCardList.addAll(tmpMyConllectionsList);
        } else {//加载更多
            idolCardList.addAll(tmpMyConllectionsList);
        }
        List<IdolCardItem> idolCardItemList = new ArrayList<IdolCardItem>();
        for (int i = 0; i < idolCardList.size(); i++) {
            // The index is the card's overall position. For example, after pages of 20 and 8 cards
            // the last item gets index 27.
            IdolCardItem mPair = new IdolCardItem(idolCardList.get(i), i);
            idolCardItemList.add(mPair);
        }

        // Replaces the contents of the list the adapter holds rather than swapping the list, then
        // redraws the whole list.
        getData().clear();
        getData().addAll(idolCardItemList);
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        IdolCardObtainedListHolder idolCardObtainedListHolder = new IdolCardObtainedListHolder(mLayoutInflater.inflate(R.layout.item_idol_card_obtained_list, parent, false));
        return idolCardObtainedListHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, IdolCardItem item) {
        // Rows that are not of this adapter's holder type are left unbound.
        if (helper instanceof IdolCardObtainedListHolder) {
            ((IdolCardObtainedListHolder) helper).setData(item);
        }
    }
}
