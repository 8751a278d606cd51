/*
 * Lists Weibo search results as one linear section of a vlayout DelegateAdapter. setData installs
 * a new FollowStarEntity list and refreshes the rows. On bind, each holder receives its entity and
 * the shared click listener.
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
import com.ixrivex.android.follow.holder.SearchWeiboViewHolder;

import java.util.ArrayList;

/**
 * Description:微博 搜索Adapter
 */
public class SearchWeiboStarAdapter extends DelegateAdapter.Adapter {
    /**
     * A single view type covers every row. RecyclerView recycles holders by view type, and this
     * value differs from the idol (201) and Ins (203) search adapters.
     */
    private final int itemType;
    private ItemClickListener onItemClickListener;
    /**
     * The list begins empty, so the row count is 0 before setData runs. It has to stay non-null
     * because getItemCount calls size() on it.
     */
    public ArrayList<FollowStarEntity> followStarEntities;
    public SearchWeiboStarAdapter(){
        itemType = 202;
        followStarEntities = new ArrayList<>();
    }

    public void setData(ArrayList<FollowStarEntity> followStarEntities){
        // The caller's list object itself is kept and every row is redrawn.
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
        return new SearchWeiboViewHolder(parent, R.layout.item_search_weibo);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof SearchWeiboViewHolder){
            SearchWeiboViewHolder searchIdolViewHolder = (SearchWeiboViewHolder) holder;
            searchIdolViewHolder.setData(followStarEntities.get(position));
            // The listener is captured at bind time, so swapping it later affects only rows bound
            // after the swap.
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
