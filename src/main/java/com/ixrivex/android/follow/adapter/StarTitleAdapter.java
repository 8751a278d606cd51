/*
 * Shows a single search title row, or none, as one linear vlayout section. The row appears while
 * the held SearchStarTitleItem is non-null and not flagged hasEmpty. Tapping the title hands the
 * item to the listener's ClickMore callback.
 */
package com.ixrivex.android.follow.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixrivex.android.R;
import com.ixrivex.android.follow.entity.SearchStarTitleItem;
import com.ixrivex.android.follow.holder.SearchTitleViewHolder;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

/**
 * Description:明星标题Adapter
 */
public class StarTitleAdapter extends DelegateAdapter.Adapter{
    /**
     * May be null, in which case getItemCount returns 0 and no row is created.
     */
    private SearchStarTitleItem searchStarTitleItem;
    private OnItemClickListener onItemClickListener;

    public StarTitleAdapter(SearchStarTitleItem searchStarTitleItem){
        this.searchStarTitleItem = searchStarTitleItem;
    }

    public void setData(SearchStarTitleItem searchStarTitleItem){
        this.searchStarTitleItem = searchStarTitleItem;
        // Redrawing recomputes the row count. For example, a new item with hasEmpty set hides the
        // title.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper =new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchTitleViewHolder(parent, R.layout.item_search_title);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof SearchTitleViewHolder){
            SearchTitleViewHolder searchTitleViewHolder = (SearchTitleViewHolder)holder;
            searchTitleViewHolder.setData(searchStarTitleItem);
            // A new wrapper is set on each bind and reads onItemClickListener at tap time, so a
            // listener set later still takes effect. With no listener set, the tap does nothing.
            searchTitleViewHolder.itemClick(new BaseItemViewHolder.OnItemClickListener<SearchStarTitleItem>() {
                @Override
                public void onItemClick(SearchStarTitleItem data) {
                    if(onItemClickListener != null){
                        onItemClickListener.ClickMore(data);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A non-null item with hasEmpty false gives 1 row. hasEmpty true or a null item gives 0
        // rows.
        if(searchStarTitleItem != null && !searchStarTitleItem.hasEmpty){
            return 1;
        }else{
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks this only for an existing row, and a row exists only when the item is
        // non-null. The view type is the item's searchType.
        return searchStarTitleItem.searchType;
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void ClickMore(SearchStarTitleItem searchStarTitleItem);
    }
}
