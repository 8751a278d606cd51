package com.ixrivex.android.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Like BaseItemViewHolder, for rows that can also be deleted: the listener hears clicks on the
 * item and on its delete button.
 */
public abstract class BaseItemViewHolderv2<T> extends RecyclerView.ViewHolder {

    protected Context context;

    public BaseItemViewHolderv2(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        context = parent.getContext();
    }

    public abstract void setData(T data);

    public abstract void itemClick(OnItemClickListener<T> listener);

    public interface OnItemClickListener<T> {
        void onItemClick(T data);

        void onItemDelClick(T data);
    }
}
