/*
 * RecyclerView adapter for the images of one comment. setData() stores the comment, its image list
 * and the total count, then refreshes the list and notifies an optional data-change listener.
 * Binding passes the comment, the image and the count to each view holder, and clicks on a holder
 * are forwarded to a ClickItemListener.
 */
package com.ixrivex.android.activity.main.comments;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BaseCommentsFragmentHelperCommentImagesAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so the count is 0 until setData() runs; setData() then keeps the list passed
     * in, not a copy.
     */
    private List<ImgItemwithId> data = new ArrayList<>();
    private DataChangeListener mDataChangeListener;
    private ClickItemListener mListener;

    /**
     * Comment that owns these images, plus the image count given by the caller; both are handed to
     * every holder.
     */
    private BaseComment item;
    private int allcount;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logs.i("onCreateViewHolder item ==" + item);
        // Every view type gets the same holder and layout; the viewType argument is not used.
        return new BaseCommentsFragmentHelperCommentImagesViewHolder(parent, R.layout.fragment_comments_item_photo);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Logs.i("onBindViewHolder item ==" + item);
        if (holder instanceof BaseCommentsFragmentHelperCommentImagesViewHolder) {
            Logs.i("onBindViewHolder QuanziCommentsFragmentHelperCommentImagesViewHolder setPartData ==" + data.get(position));
            ((BaseCommentsFragmentHelperCommentImagesViewHolder) holder).setPartData(item, data.get(position), allcount);
            ((BaseCommentsFragmentHelperCommentImagesViewHolder) holder).setData(data.get(position));
            ((BaseCommentsFragmentHelperCommentImagesViewHolder) holder).itemClick(new BaseItemViewHolder.OnItemClickListener<ImgItemwithId>() {
                @Override
                public void onItemClick(ImgItemwithId data) {
                    if (mListener != null) {
                        mListener.onItemClick(data);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        Logs.i("+++onBindViewHolder item ==" + item);
        // Only an empty payload list does a full bind; a non-empty list, and also a null one,
        // takes the else branch and refreshes only the partial data.
        if (payloads != null && payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Logs.i("++++++onBindViewHolder item ==" + item);
            if (holder instanceof BaseCommentsFragmentHelperCommentImagesViewHolder) {
                Logs.i("onBindViewHolder QuanziCommentsFragmentHelperCommentImagesViewHolder setPartData ==" + data.get(position));
                ((BaseCommentsFragmentHelperCommentImagesViewHolder) holder).setPartData(item, data.get(position), allcount);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each image item's own type.
        return data.get(position).getItemType();
    }

    /**
     * Sets all three values before notifyDataSetChanged(), so the rebind sees the new comment,
     * list and count together; the listener is told only after the notify call.
     */
    public void setData(BaseComment item, ArrayList<ImgItemwithId> data, int allcount) {
        Logs.i("setData item ==" + item);
        Logs.i("setData data ==" + data);
        Logs.i("setData allcount ==" + allcount);
        this.item = item;
        this.data = data;
        this.allcount = allcount;
        notifyDataSetChanged();
        showDataChange();
    }

    /**
     * Does nothing when no data-change listener has been set.
     */
    private void showDataChange() {
        if (mDataChangeListener != null) {
            mDataChangeListener.notifyChange();
        }
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.mDataChangeListener = dataChangeListener;
    }

    public void setListener(ClickItemListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the clicked image; set by the caller of setListener().
     */
    public interface ClickItemListener {
        void onItemClick(ImgItemwithId imgItemwithId);
    }

    /**
     * Told after setData() has replaced the data.
     */
    public interface DataChangeListener {
        void notifyChange();
    }
}
