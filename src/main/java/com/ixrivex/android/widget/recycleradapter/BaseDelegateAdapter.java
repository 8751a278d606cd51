/*
 * Keeps header views and content sections in separate lists and merges them into one list for
 * DelegateAdapter, headers first, after every change. Each header view is wrapped in a one-row
 * adapter that hands out that same view as its holder.
 */
package com.ixrivex.android.widget.recycleradapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A DelegateAdapter that can also show header views above its sections: each header view is a
 * one-row section of its own, placed before the sections given to setAdapters.
 */
public class BaseDelegateAdapter extends DelegateAdapter {
    /**
     * Parallel to mHeaderAdapters: the adapter at each index wraps the view at the same index.
     */
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<Adapter> mHeaderAdapters = new ArrayList<>();
    /**
     * Kept so that a header change can rebuild the full list without losing the sections.
     */
    private final List<Adapter> mContentAdapters = new ArrayList<>();

    public BaseDelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        super(layoutManager, hasConsistItemType);
    }

    @Override
    public void setAdapters(List<Adapter> adapters) {
        // Replaces only the content sections; the headers stay in place, and null clears the
        // content.
        mContentAdapters.clear();
        if (adapters != null) {
            mContentAdapters.addAll(adapters);
        }
        applyAdapters();
    }

    /** Puts view among the header views at index (clamped to the list). */
    public void addHeaderView(View view, int index) {
        // Null and already-added views are ignored.
        if (view == null || mHeaderViews.contains(view)) {
            return;
        }
        // Clamps into 0..size, e.g. index 7 with 2 headers becomes 2 (the end), and -1 becomes 0.
        index = Math.max(0, Math.min(index, mHeaderViews.size()));
        mHeaderViews.add(index, view);
        mHeaderAdapters.add(index, new HeaderViewAdapter(view));
        applyAdapters();
    }

    public void removeHeaderView(View view) {
        int index = mHeaderViews.indexOf(view);
        if (index < 0) {
            return;
        }
        mHeaderViews.remove(index);
        mHeaderAdapters.remove(index);
        applyAdapters();
    }

    private void applyAdapters() {
        // The whole list is handed to DelegateAdapter again on every change, with headers always
        // before content.
        List<Adapter> all = new ArrayList<>(mHeaderAdapters);
        all.addAll(mContentAdapters);
        super.setAdapters(all);
    }

    private static class HeaderViewAdapter extends Adapter<RecyclerView.ViewHolder> {
        private final View mView;

        HeaderViewAdapter(View view) {
            this.mView = view;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new SingleLayoutHelper();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A view can have only one parent, so the header is detached from any earlier one
            // before a new holder takes it.
            if (mView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
            // Full width, with the view's own height.
            mView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(mView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}
