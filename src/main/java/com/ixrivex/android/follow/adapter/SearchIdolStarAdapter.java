/*
 * Lists idol search results as one linear section of a vlayout DelegateAdapter. setData swaps in a
 * list of FollowStarEntity and refreshes the rows. Each row's holder receives its entity and the
 * shared click listener.
 */
package com.ixrivex.android.follow.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixrivex.android.R;
import com.ixrivex.android.follow.ItemClickListener;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.holder.SearchIdolViewHolder;

import java.util.ArrayList;

/**
 * Description:Idol 搜索Adapter
 */
public class SearchIdolStarAdapter extends DelegateAdapter.Adapter {
    /**
     * Every row gets this same view type. RecyclerView recycles holders by view type, and this
     * value differs from those in the Ins (203) and Weibo (202) search adapters.
     */
    private final int itemType;
    private ItemClickListener onItemClickListener;
    /**
     * The list starts empty so getItemCount returns 0 before data arrives. It must never be null,
     * because getItemCount calls size() on it.
     */
    public ArrayList<FollowStarEntity> followStarEntities;
    public SearchIdolStarAdapter(){
        itemType = 201;
        followStarEntities = new ArrayList<>();
    }

    public void setData(ArrayList<FollowStarEntity> followStarEntities){
        // Keeps the caller's list object itself rather than a copy, then redraws every row.
        this.followStarEntities = followStarEntities;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper =new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchIdolViewHolder(parent, R.layout.item_search_idol);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof SearchIdolViewHolder){
            SearchIdolViewHolder searchIdolViewHolder = (SearchIdolViewHolder) holder;
            searchIdolViewHolder.setData(followStarEntities.get(position));
            // The listener is captured at bind time, so a later setItemClickListener reaches only
            // rows bound after that call.
            searchIdolViewHolder.setClickListener(onItemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return followStarEntities.size();
    }

    public void setItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }
}
