/*
 * Adapter for the nested replies under one comment. setData replaces the row list and the context
 * values shared by all rows (parent comment, type, star id, two ids, total, floor), redraws
 * everything and then notifies an optional DataChangeListener. Each row's item type picks its
 * holder: type 4 gets the more-replies holder and any other value gets the regular reply holder.
 * Every full bind pushes the context into the holder with setPartData before setData, and holder
 * clicks are forwarded to the single ClickItemListener.
 */
package com.ixrivex.android.activity.main.comments.social;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SocialCommentsFragmentHelperRecommentAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount is 0 before setData. setData replaces this reference with the
     * caller's list rather than copying it.
     */
    private List<RecommentMessage> data = new ArrayList<>();
    /**
     * This field and the ones below are shared by every row and change only through setData.
     */
    private BaseComment item;
    private String type;
    private int starid;
    private String _id;
    private String commentid;
    private int allcount;
    private int userFloor;
    private DataChangeListener mDataChangeListener;
    /**
     * Read when a row is clicked, not when it is bound, so setting it after setData still reaches
     * rows already bound.
     */
    private ClickItemListener mListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logs.i("onCreateViewHolder viewType ==" + viewType);
        // Only type 4 selects the more layout; every other value, including 0, falls to the
        // regular reply layout.
        if (viewType == 4) {
            return new SocialCommentsFragmentHelperRecommentMoreViewHolder(parent, R.layout.fragment_comments_item_recomment_more);
        }
        return new SocialCommentsFragmentHelperRecommentViewHolder(parent, R.layout.fragment_comments_item_recomment);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // setPartData runs before setData because the more holder's setData builds its label from
        // the allcount stored by setPartData.
        if (holder instanceof SocialCommentsFragmentHelperRecommentMoreViewHolder) {
            Logs.i("onBindViewHolder SocialCommentsFragmentHelperRecommentMoreViewHolder setPartData ==" + String.valueOf(data.get(position)));
            ((SocialCommentsFragmentHelperRecommentMoreViewHolder) holder).setPartData(item, type, starid, _id, commentid, data.get(position), allcount, userFloor);
            ((SocialCommentsFragmentHelperRecommentMoreViewHolder) holder).setData(data.get(position));
            ((SocialCommentsFragmentHelperRecommentMoreViewHolder) holder).itemClick(new BaseItemViewHolder.OnItemClickListener<RecommentMessage>() {
                // The click is forwarded to whatever mListener is set at the moment of the tap;
                // with none set, the tap is dropped.
                @Override
                public void onItemClick(RecommentMessage data) {
                    if (mListener != null) {
                        mListener.onItemClick(data);
                    }
                }
            });
        } else if (holder instanceof SocialCommentsFragmentHelperRecommentViewHolder) {
            // The regular holder gets no type or starid, since only the more row navigates with
            // them.
            Logs.i("onBindViewHolder SocialCommentsFragmentHelperRecommentViewHolder setPartData ==" + String.valueOf(data.get(position)));
            ((SocialCommentsFragmentHelperRecommentViewHolder) holder).setPartData(item, _id, commentid, data.get(position), allcount, userFloor);
            ((SocialCommentsFragmentHelperRecommentViewHolder) holder).setData(data.get(position));
            ((SocialCommentsFragmentHelperRecommentViewHolder) holder).itemClick(new BaseItemViewHolder.OnItemClickListener<RecommentMessage>() {
                @Override
                public void onItemClick(RecommentMessage data) {
                    if (mListener != null) {
                        mListener.onItemClick(data);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List payloads) {
        // An empty payload list means a full bind. Any payload only calls setPartData to refresh
        // the context values; setData is not called, so the more row's label is not rebuilt.
        if (payloads != null && payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (holder instanceof SocialCommentsFragmentHelperRecommentMoreViewHolder) {
            Logs.i("onBindViewHolder SocialCommentsFragmentHelperRecommentMoreViewHolder setPartData ==" + String.valueOf(data.get(position)));
            ((SocialCommentsFragmentHelperRecommentMoreViewHolder) holder).setPartData(item, type, starid, _id, commentid, data.get(position), allcount, userFloor);
        } else if (holder instanceof SocialCommentsFragmentHelperRecommentViewHolder) {
            Logs.i("onBindViewHolder SocialCommentsFragmentHelperRecommentViewHolder setPartData ==" + String.valueOf(data.get(position)));
            ((SocialCommentsFragmentHelperRecommentViewHolder) holder).setPartData(item, _id, commentid, data.get(position), allcount, userFloor);

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions beyond data would throw IndexOutOfBoundsException; RecyclerView only asks for
        // positions below getItemCount.
        return data.get(position).getItemType();
    }

    /**
     * Parameter order is item, list, type, starid, _id, commentid. Both ids are Strings, so
     * swapped arguments still compile, and callers must match this order.
     */
    public void setData(BaseComment item, ArrayList<RecommentMessage> datas, String type, int starid, String _id, String commentid, int allcount, int userFloor) {
        Logs.i("setData item ==" + String.valueOf(item));
        Logs.i("setData data ==" + String.valueOf(datas));
        Logs.i("setData type ==" + String.valueOf(type));
        Logs.i("setData starid ==" + String.valueOf(starid));
        Logs.i("setData _id ==" + String.valueOf(_id));
        Logs.i("setData commentid ==" + String.valueOf(commentid));
        Logs.i("setData allcount ==" + String.valueOf(allcount));
        Logs.i("setData userFloor ==" + String.valueOf(userFloor));
        this.item = item;
        this.data = datas;
        this.type = type;
        this.starid = starid;
        this._id = _id;
        this.commentid = commentid;
        this.allcount = allcount;
        this.userFloor = userFloor;
        // notifyDataSetChanged rebinds every row so the holders pick up the new context, and the
        // change listener runs after that refresh is requested.
        notifyDataSetChanged();
        showDataChange();
    }

    private void showDataChange() {
        if (mDataChangeListener != null) {
            mDataChangeListener.notifyChange();
        }
    }

    public void setDataChangeListener(DataChangeListener mDataChangeListener) {
        this.mDataChangeListener = mDataChangeListener;
    }

    public interface DataChangeListener {
        public void notifyChange();
    }

    public void setListener(ClickItemListener mListener) {
        this.mListener = mListener;
    }

    public interface ClickItemListener {
        public void onItemClick(RecommentMessage data);
    }

}
