/*
 * Adapts a list to a ListView-style widget by passing every row to the abstract convert, which
 * binds data through a MyViewHolder. getView first gets a holder, then calls convert with the item
 * and position, and returns the holder's view. That holder is reused from the recycled view when
 * its layout id matches. Layout ids and view types come from one fixed layout id or, when a
 * MultiItemTypeSupport is given, from that support for each position and item.
 */
package com.ixrivex.android.refactor.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseAdapterHelper<T> extends BaseAdapter {
    private static final String TAG = "BaseAdapterHelper";

    private List<T> mDatas;
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected final int mItemLayoutId;
    protected MultiItemTypeSupport<T> mMultiItemSupport;

    public BaseAdapterHelper(Context context, List<T> datas, int itemLayoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        mItemLayoutId = itemLayoutId;
    }

    public BaseAdapterHelper(Context context, List<T> datas, int itemLayoutId, MultiItemTypeSupport<T> multiItemTypeSupport) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
        mItemLayoutId = itemLayoutId;
        mMultiItemSupport = multiItemTypeSupport;
    }


    @Override
    public int getCount() {

        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public T getItem(int position) {

        return mDatas != null ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is kept for positions at or past the end of the list (see getItemViewType), so
        // the count is one more than the support's count. Without a support only types 0 and 1
        // exist, which gives 2.
        return mMultiItemSupport != null ? mMultiItemSupport.getViewTypeCount() + 1 : 2;
    }


    @Override
    public int getItemViewType(int position) {
        // Example with 3 items and no support: positions 0 to 2 give type 1 and position 3 gives
        // type 0. With a support, positions inside the list take their type from it.
        if (mMultiItemSupport != null) {
            return position < mDatas.size() ? mMultiItemSupport.getItemViewType(position, mDatas.get(position)) : 0;
        } else {
            return position < mDatas.size() ? 1 : 0;
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder must exist before convert runs, because convert writes into its child views.
        // The returned view is the holder's, which may be a fresh inflation rather than
        // convertView.
        MyViewHolder viewHolder = getViewHolder(position, convertView, parent);
        convert(viewHolder, getItem(position), position);
        return viewHolder.getConvertView();
    }



    /**
     * 通过重复利用convertView获得viewHolder
     * 如果convertview为空则直接通过layoutid获得，否则通过convertview里的tag获得，并且每次都赋值postion，以便拿到当前position
     *
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    private MyViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {
        if (mMultiItemSupport != null) {
            return MyViewHolder.getInstance(mContext, convertView, parent, mMultiItemSupport.getLayoutId(position, mDatas.get(position)), position);
        } else {
            return MyViewHolder.getInstance(mContext, convertView, parent, mItemLayoutId, position);
        }
    }

    public abstract void convert(MyViewHolder holder, T t, int position);


    private boolean isBusy;

    public boolean isBusy() {
        return isBusy;
    }

    public void setBusy(boolean busy) {
        isBusy = busy;
    }

    public List<T> getmDatas() {
        return mDatas;
    }

    /**
     * Swaps the list reference without notifying, so call notifyDataSetChanged afterwards for the
     * widget to read the new count and rows.
     */
    public void setmDatas(List<T> mDatas) {
        this.mDatas = mDatas;
    }


}
