package com.ixrivex.android.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * A row inflated from a layout into its parent (not attached), which shows one item (setData) and
 * reports clicks on it to a listener (itemClick).
 */
public abstract class BaseItemViewHolder<T> extends RecyclerView.ViewHolder {

    protected Context context;

    public BaseItemViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        context = parent.getContext();
    }

    public abstract void setData(T data);

    public abstract void itemClick(OnItemClickListener<T> listener);

    public interface OnItemClickListener<T> {
        void onItemClick(T data);
    }
}
