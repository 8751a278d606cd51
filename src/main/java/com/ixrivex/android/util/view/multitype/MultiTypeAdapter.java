package com.ixrivex.android.util.view.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter of a MultiTypeView: each item is its own row type, made and filled by the
 * ItemBinderFactory. A row's view is kept for its item and given back when the row is shown
 * again, so a fragment shown in it keeps its place.
 */
public class MultiTypeAdapter<T> extends RecyclerView.Adapter<MultiTypeAdapter.ItemViewHolder> {

    private final List<T> items = new ArrayList<T>();
    private final ItemBinderFactory factory;
    private final Map<Object, View> rowViews = new HashMap<Object, View>();

    public MultiTypeAdapter(List<T> items, ItemBinderFactory factory) {
        if (items != null) {
            this.items.addAll(items);
        }
        this.factory = factory;
    }

    /** Replaces the items; with refresh the list redraws at once. */
    public void notifyDataChanged(List<T> items, boolean refresh) {
        if (items != this.items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
        }
        if (refresh) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        T item = items.get(viewType);
        View view = rowViews.get(item);
        if (view == null || view.getParent() != null) {
            view = factory.createView(parent, item);
            rowViews.put(item, view);
        }
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        factory.bind(holder.itemView, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
