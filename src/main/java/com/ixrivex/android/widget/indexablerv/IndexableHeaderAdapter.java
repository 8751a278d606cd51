package com.ixrivex.android.widget.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A section shown above the lettered sections of an IndexableLayout, under its own mark in the
 * side index (indexTitle). suspensionTag is the text of its title row; with none, the section
 * has no title row.
 */
public abstract class IndexableHeaderAdapter<T> {
    private final String mIndexTitle;
    private final String mSuspensionTag;
    private final List<T> mDatas = new ArrayList<>();
    private OnItemHeaderClickListener<T> mListener;

    public IndexableHeaderAdapter(String indexTitle, String suspensionTag, List<T> datas) {
        this.mIndexTitle = indexTitle;
        this.mSuspensionTag = suspensionTag;
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    /** The RecyclerView view type of this section's rows; it must differ between headers. */
    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public String getIndexTitle() {
        return mIndexTitle;
    }

    public String getSuspensionTag() {
        return mSuspensionTag;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setOnItemHeaderClickListener(OnItemHeaderClickListener<T> listener) {
        this.mListener = listener;
    }

    OnItemHeaderClickListener<T> getOnItemHeaderClickListener() {
        return mListener;
    }

    public interface OnItemHeaderClickListener<T> {
        void onItemClick(View v, int originalPosition, T entity);
    }
}
