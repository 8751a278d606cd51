package com.ixrivex.android.widget.recycleradapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, with footer views after the items. Subclasses make
 * and bind the item rows; onBindItemViewHolder gets the adapter position, and item i is at
 * position mHeaderSize + i.
 */
public abstract class BaseWrapperRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** View types from here up are footers (by index). */
    private static final int TYPE_FOOTER_BASE = Integer.MAX_VALUE / 2;

    private final List<T> mItems = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    /** Rows before the items. No header rows are added here, so it stays 0. */
    protected int mHeaderSize = 0;

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(VH holder, int position);

    /** The view type of item rows; one type unless overridden. */
    public int getItemViewTypeInner(int position) {
        return 0;
    }

    public List<T> getItems() {
        return mItems;
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    public void addAll(Collection<? extends T> items) {
        if (items == null) {
            return;
        }
        int start = mHeaderSize + mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        if (view == null || mFooterViews.contains(view)) {
            return;
        }
        mFooterViews.add(view);
        notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        if (mFooterViews.remove(view)) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mHeaderSize + mItems.size() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= mHeaderSize + mItems.size()) {
            return TYPE_FOOTER_BASE + (position - mHeaderSize - mItems.size());
        }
        return getItemViewTypeInner(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_FOOTER_BASE) {
            View footer = mFooterViews.get(viewType - TYPE_FOOTER_BASE);
            // A footer view may still hang on a parent from an earlier holder.
            if (footer.getParent() instanceof ViewGroup) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            return (VH) new RecyclerView.ViewHolder(footer) {
            };
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (position >= mHeaderSize && position < mHeaderSize + mItems.size()) {
            onBindItemViewHolder(holder, position);
        }
    }
}
