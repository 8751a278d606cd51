/*
 * Binds a LoadMore item into a footer row that shows either the loading indicator or the
 * end-of-list text, depending on the item's loadEnd flag at each bind.
 */
package com.ixrivex.android.apis.bean.viewbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.LoadMore;

import me.drakeet.multitype.ItemViewBinder;

public class LoadMoreViewBinder extends ItemViewBinder<LoadMore, LoadMoreViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected LoadMoreViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.load_more_draws, parent, false);
        return new LoadMoreViewBinder.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull LoadMoreViewBinder.ViewHolder holder, LoadMore item) {
        //加载是否全部
        if (item.loadEnd) {
            // Both branches set both views, so a recycled footer never keeps the other state;
            // INVISIBLE rather than GONE keeps the hidden view's space, so the row height stays
            // the same when it switches.
            holder.mLlLoadMore.setVisibility(View.INVISIBLE);
            holder.mLoadEnd.setVisibility(View.VISIBLE);
        } else {
            holder.mLlLoadMore.setVisibility(View.VISIBLE);
            holder.mLoadEnd.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Looks up the two views once per holder, so binding only toggles their visibility.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlLoadMore;
        TextView mLoadEnd;

        ViewHolder(View itemView) {
            super(itemView);
            mLlLoadMore = itemView.findViewById(R.id.ll_load_more);
            mLoadEnd = itemView.findViewById(R.id.tv_last_item);
        }
    }
}
