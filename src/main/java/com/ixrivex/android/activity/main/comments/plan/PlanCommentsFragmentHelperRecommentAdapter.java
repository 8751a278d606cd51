/*
 * RecyclerView adapter for the nested replies under one plan comment. setData stores the message
 * list together with the parent comment, plan id, comment id and reply total, then refreshes the
 * whole list and notifies an optional DataChangeListener. Each message's item type picks the
 * holder: 4 gives the more row and any other value the regular reply row. Binding pushes the
 * shared context into the holder with setPartData, then the message with setData, and wires the
 * holder's click to the ClickItemListener set by setListener.
 */
package com.ixrivex.android.activity.main.comments.plan;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PlanCommentsFragmentHelperRecommentAdapter extends RecyclerView.Adapter {
    private ClickItemListener mListener;
    private DataChangeListener mDataChangeListener;

    /**
     * Starts empty, so getItemCount is 0 until setData runs. After that it is the list object
     * passed in, not a copy.
     */
    private List<RecommentMessage> data = new ArrayList<RecommentMessage>();
    /**
     * This field and the three below hold context copied into every holder on bind: the parent
     * comment, the plan id, the parent comment id and the total reply count.
     */
    private BaseComment item;
    private String id;
    private String commentid;
    private int allcount;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logs.i("onCreateViewHolder viewType ==" + viewType);
        // 类型4为“更多”项
        if (viewType == 4) {
            return new PlanCommentsFragmentHelperRecommentMoreViewHolder(parent, R.layout.fragment_comments_item_recomment_more);
        }
        // Every view type other than 4 uses the regular reply holder and layout.
        return new PlanCommentsFragmentHelperRecommentViewHolder(parent, R.layout.fragment_comments_item_recomment);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // setPartData runs before setData because the more holder builds its label from the
        // allcount that setPartData stores.
        if (holder instanceof PlanCommentsFragmentHelperRecommentMoreViewHolder) {
            Logs.i("onBindViewHolder SocialCommentsFragmentHelperRecommentMoreViewHolder setPartData ==" + data.get(position));
            PlanCommentsFragmentHelperRecommentMoreViewHolder viewHolder = (PlanCommentsFragmentHelperRecommentMoreViewHolder) holder;
            viewHolder.setPartData(item, id, commentid, data.get(position), allcount);
            viewHolder.setData(data.get(position));
            // The holder's click is forwarded to whatever listener the adapter holds at click
            // time, so a listener set after binding still receives it.
            viewHolder.itemClick(new BaseItemViewHolder.OnItemClickListener<RecommentMessage>() {
                public void onItemClick(RecommentMessage recommentMessage) {
                    if (mListener != null) {
                        mListener.onItemClick(recommentMessage);
                    }
                }
            });
        } else if (holder instanceof PlanCommentsFragmentHelperRecommentViewHolder) {
            Logs.i("onBindViewHolder SocialCommentsFragmentHelperRecommentViewHolder setPartData ==" + data.get(position));
            PlanCommentsFragmentHelperRecommentViewHolder viewHolder = (PlanCommentsFragmentHelperRecommentViewHolder) holder;
            viewHolder.setPartData(item, id, commentid, data.get(position), allcount);
            viewHolder.setData(data.get(position));
            viewHolder.itemClick(new BaseItemViewHolder.OnItemClickListener<RecommentMessage>() {
                public void onItemClick(RecommentMessage recommentMessage) {
                    if (mListener != null) {
                        mListener.onItemClick(recommentMessage);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, List payloads) {
        // Only an empty, non-null payload list triggers a full bind. A non-empty or null list only
        // refreshes the holder's context through setPartData, leaving the displayed message and
        // click wiring from the last full bind.
        if (payloads != null && payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof PlanCommentsFragmentHelperRecommentMoreViewHolder) {
                Logs.i("onBindViewHolder SocialCommentsFragmentHelperRecommentMoreViewHolder setPartData ==" + data.get(position));
                PlanCommentsFragmentHelperRecommentMoreViewHolder viewHolder = (PlanCommentsFragmentHelperRecommentMoreViewHolder) holder;
                viewHolder.setPartData(item, id, commentid, data.get(position), allcount);
            } else if (holder instanceof PlanCommentsFragmentHelperRecommentViewHolder) {
                Logs.i("onBindViewHolder SocialCommentsFragmentHelperRecommentViewHolder setPartData ==" + data.get(position));
                PlanCommentsFragmentHelperRecommentViewHolder viewHolder = (PlanCommentsFragmentHelperRecommentViewHolder) holder;
                viewHolder.setPartData(item, id, commentid, data.get(position), allcount);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read from the message itself, so the type-4 placeholder added by
        // PlanCommentsFragmentHelperRecomment produces the more row.
        return data.get(position).getItemType();
    }

    public void setData(BaseComment item, ArrayList<RecommentMessage> info, String id, String commentid, int allcount) {
        Logs.i("setData item ==" + item);
        Logs.i("setData data ==" + info);
        Logs.i("setData _id ==" + id);
        Logs.i("setData commentid ==" + commentid);
        Logs.i("setData allcount ==" + allcount);
        this.item = item;
        this.data = info;
        this.id = id;
        this.commentid = commentid;
        this.allcount = allcount;
        // notifyDataSetChanged rebinds every row, and then the change listener, if one is set, is
        // told.
        notifyDataSetChanged();
        showDataChange();
    }

    private void showDataChange() {
        if (mDataChangeListener != null) {
            mDataChangeListener.notifyChange();
        }
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        mDataChangeListener = dataChangeListener;
    }

    public void setListener(ClickItemListener mListener) {
        this.mListener = mListener;
    }

    public interface ClickItemListener {
        void onItemClick(RecommentMessage recommentMessage);
    }


    public interface DataChangeListener {
        void notifyChange();
    }
}
