/*
 * Lists cards that have not been obtained, one row per card, using its own holder type. Every call
 * to setData rebuilds the adapter's whole data set from a card list that grows across pages and
 * then redraws every row.
 */
package com.ixrivex.android.activity.main.idolcard.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.idolcard.IdolCard;
import com.ixrivex.android.activity.main.idolcard.IdolCardItem;
import com.ixrivex.android.activity.main.idolcard.holder.IdolCardNotObtainedListHolder;

import java.util.ArrayList;
import java.util.List;

public class IdolCardNotObtainedListAdapter extends BaseQuickAdapter<IdolCardItem, BaseViewHolder> {

    /**
     * Holds every card loaded so far, across all pages. The adapter's own item list is always
     * rebuilt from it.
     */
    private List<IdolCard> idolCardList = new ArrayList<IdolCard>();

    public IdolCardNotObtainedListAdapter(List<IdolCardItem> data) {
        super(data);
    }

    /**
     * On refresh this list replaces the stored cards, otherwise it is appended. It must not be
     * null, because ArrayList.addAll throws on null.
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
            // Each card is paired with its position in the full list, not within its page. For
            // example, 10 cards followed by a load-more of 5 gives indices 0–14.
            IdolCardItem mPair = new IdolCardItem(idolCardList.get(i), i);
            idolCardItemList.add(mPair);
        }

        // The adapter's data is cleared and refilled in place, and the whole list is then notified
        // as changed.
        getData().clear();
        getData().addAll(idolCardItemList);
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        IdolCardNotObtainedListHolder idolCardNotObtainedListHolder = new IdolCardNotObtainedListHolder(mLayoutInflater.inflate(R.layout.item_idol_card_not_obtained_list, parent, false));
        return idolCardNotObtainedListHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, IdolCardItem item) {
        // Binding only happens for the custom holder, so a plain BaseViewHolder row is left
        // unbound.
        if (helper instanceof IdolCardNotObtainedListHolder) {
            ((IdolCardNotObtainedListHolder) helper).setData(item);
        }
    }
}
