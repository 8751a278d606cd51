// Stand-in for vlayout (com.alibaba.android.vlayout), which no registry serves:
// one RecyclerView adapter made of several sub-adapters shown one after another, each a section
// with its own rows, view types and change notifications.
package com.alibaba.android.vlayout;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A section of a DelegateAdapter; onCreateLayoutHelper says how it is laid out. */
    public static abstract class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    private final boolean mHasConsistItemType;
    private final List<Adapter> mAdapters = new ArrayList<>();
    private final List<RecyclerView.AdapterDataObserver> mObservers = new ArrayList<>();

    /** Global view type -> (sub-adapter, its own view type). */
    private final SparseArray<Adapter> mTypeAdapters = new SparseArray<>();
    private final SparseArray<Integer> mTypeLocal = new SparseArray<>();
    private final IdentityHashMap<Adapter, SparseIntArray> mTypeIds = new IdentityHashMap<>();
    private int mNextType = 1;

    /**
     * hasConsistItemType true: all sections use one set of view types; false: each section's
     * view types are its own, even where the numbers are equal.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        // The layoutManager argument is ignored in this stub, unlike vlayout, where the adapter
        // hands its sections' layout helpers to that manager.
        this.mHasConsistItemType = hasConsistItemType;
    }

    /**
     * This stub never calls onCreateLayoutHelper, so sections are only stacked in order; vlayout's
     * setAdapters collects each section's helper for the layout manager.
     */
    public void setAdapters(List<Adapter> adapters) {
        for (int i = 0; i < mAdapters.size(); i++) {
            mAdapters.get(i).unregisterAdapterDataObserver(mObservers.get(i));
        }
        mAdapters.clear();
        mObservers.clear();
        if (adapters != null) {
            for (final Adapter adapter : adapters) {
                RecyclerView.AdapterDataObserver observer = new SectionObserver(adapter);
                adapter.registerAdapterDataObserver(observer);
                mAdapters.add(adapter);
                mObservers.add(observer);
            }
        }
        notifyDataSetChanged();
    }

    private int startOf(Adapter adapter) {
        int start = 0;
        for (Adapter a : mAdapters) {
            if (a == adapter) {
                return start;
            }
            start += a.getItemCount();
        }
        return -1;
    }

    /** Index of the section holding position, and position - section start in out[1]. */
    private int find(int position, int[] local) {
        int start = 0;
        for (int i = 0; i < mAdapters.size(); i++) {
            int count = mAdapters.get(i).getItemCount();
            if (position < start + count) {
                local[0] = position - start;
                return i;
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("position " + position + " beyond " + start + " rows");
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter a : mAdapters) {
            count += a.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] local = new int[1];
        Adapter adapter = mAdapters.get(find(position, local));
        int localType = adapter.getItemViewType(local[0]);
        if (mHasConsistItemType) {
            mTypeAdapters.put(localType, adapter);
            mTypeLocal.put(localType, localType);
            return localType;
        }
        SparseIntArray types = mTypeIds.get(adapter);
        if (types == null) {
            types = new SparseIntArray();
            mTypeIds.put(adapter, types);
        }
        int type = types.get(localType, 0);
        if (type == 0) {
            type = mNextType++;
            types.put(localType, type);
            mTypeAdapters.put(type, adapter);
            mTypeLocal.put(type, localType);
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Adapter adapter = mTypeAdapters.get(viewType);
        if (adapter == null) {
            throw new IllegalStateException("unknown view type " + viewType);
        }
        return adapter.onCreateViewHolder(parent, mTypeLocal.get(viewType));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] local = new int[1];
        Adapter adapter = mAdapters.get(find(position, local));
        adapter.onBindViewHolder(holder, local[0]);
    }

    private class SectionObserver extends RecyclerView.AdapterDataObserver {
        private final Adapter adapter;

        SectionObserver(Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            int start = startOf(adapter);
            if (start >= 0) notifyItemRangeChanged(start + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            int start = startOf(adapter);
            if (start >= 0) notifyItemRangeChanged(start + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            int start = startOf(adapter);
            if (start >= 0) notifyItemRangeInserted(start + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            int start = startOf(adapter);
            if (start >= 0) notifyItemRangeRemoved(start + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int start = startOf(adapter);
            if (start >= 0) notifyItemMoved(start + fromPosition, start + toPosition);
        }
    }
}
