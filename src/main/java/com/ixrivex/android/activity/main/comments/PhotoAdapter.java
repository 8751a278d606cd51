/*
 * Backs a RecyclerView of picked photos plus an add tile, choosing the holder by each item's type.
 * Item taps and delete taps from either holder are forwarded to one adapter-level listener.
 * setData swaps in the caller's list, requests a full redraw and then notifies the data-change
 * listener. Binds with a non-empty payload list only refresh the holder's stored item. An empty
 * payload list falls through to the full bind, which sets the item and reattaches the click
 * listener.
 */
package com.ixrivex.android.activity.main.comments;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolderv2;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty so getItemCount is 0 before setData; after setData it is the caller's list
     * itself, so edits to that list show up on the next bind.
     */
    private List<HorizontalPhoto> data = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the photo tile; every other value, including 0, gets the add tile.
        if (viewType == 1) {
            return new PhotoAdapterViewHolder(parent, R.layout.popup_comment_view_photo);
        } else {
            return new PhotoAdapterAddViewHolder(parent, R.layout.popup_comment_view_photo_add);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoAdapterViewHolder) {
            final PhotoAdapterViewHolder viewHolder = (PhotoAdapterViewHolder) holder;
            viewHolder.setData(data.get(position));
            // A fresh listener is attached on every full bind; it reads mListener at tap time, so
            // setListener may be called before or after binding.
            viewHolder.itemClick(new BaseItemViewHolderv2.OnItemClickListener<HorizontalPhoto>() {
                @Override
                public void onItemClick(HorizontalPhoto X) {
                    if (viewHolder != null) {
                        if (mListener != null) {
                            mListener.onItemClick(X);
                        }
                    }
                }

                @Override
                public void onItemDelClick(HorizontalPhoto X) {
                    if (viewHolder != null) {
                        if (mListener != null) {
                            mListener.onItemDelClick(X);
                        }
                    }
                }
            });
        } else if (holder instanceof PhotoAdapterAddViewHolder) {
            final PhotoAdapterAddViewHolder viewHolder = (PhotoAdapterAddViewHolder) holder;
            // The add holder only stores the item; the listener still forwards delete callbacks,
            // although this holder only raises item clicks.
            viewHolder.setData(data.get(position));
            viewHolder.itemClick(new BaseItemViewHolderv2.OnItemClickListener<HorizontalPhoto>() {
                @Override
                public void onItemClick(HorizontalPhoto X) {
                    if (viewHolder != null) {
                        if (mListener != null) {
                            mListener.onItemClick(X);
                        }
                    }
                }

                @Override
                public void onItemDelClick(HorizontalPhoto X) {
                    if (viewHolder != null) {
                        if (mListener != null) {
                            mListener.onItemDelClick(X);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // A null or non-empty payload list counts as a partial update: only the holder's stored
        // item is replaced, with no image reload and no new click listener. An empty list takes
        // the full bind.
        if (payloads == null || !payloads.isEmpty()) {
            if (holder instanceof PhotoAdapterViewHolder) {
                final PhotoAdapterViewHolder viewHolder = (PhotoAdapterViewHolder) holder;
                viewHolder.setPartData(data.get(position));
            } else if (holder instanceof PhotoAdapterAddViewHolder) {
                final PhotoAdapterAddViewHolder viewHolder = (PhotoAdapterAddViewHolder) holder;
                viewHolder.setPartData(data.get(position));
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the item, so the 1-versus-other split in
        // onCreateViewHolder decides the tile; the position must lie inside the list.
        return data.get(position).getItemType();
    }

    public void setData(List<HorizontalPhoto> data) {
        this.data = data;

        // The redraw is requested before the data-change listener runs, so the listener sees the
        // new item count.
        this.notifyDataSetChanged();

        showDataChange();
    }

    private void showDataChange() {
        if (mDataChangeListener != null) {
            mDataChangeListener.AvatarNotifyChange();
        }
    }

    public interface DataChangeListener {
        void AvatarNotifyChange();
    }

    /**
     * Optional; without it setData only redraws.
     */
    private DataChangeListener mDataChangeListener;

    public void setDataChangeListener(DataChangeListener listener) {
        mDataChangeListener = listener;
    }

    public interface ClickItemListener {
        void onItemClick(HorizontalPhoto photo);

        void onItemDelClick(HorizontalPhoto photo);
    }

    /**
     * Single receiver for taps from both holder kinds; while it is null, taps are dropped.
     */
    private ClickItemListener mListener;

    public void setListener(ClickItemListener listener) {
        mListener = listener;
    }
}
