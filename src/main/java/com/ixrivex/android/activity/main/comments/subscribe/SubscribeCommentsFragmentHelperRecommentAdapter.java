/*
 * A RecyclerView adapter for a comment's nested replies. It holds the reply list plus the context
 * every row needs: the comment, subscription id, comment id and total count. setData replaces all
 * of these at once, refreshes the whole list and notifies an optional DataChangeListener. A
 * message's item type picks the row: 4 builds a
 * SubscribeCommentsFragmentHelperRecommentMoreViewHolder, any other type a regular reply holder. A
 * full bind passes the context through setPartData, then sets the message and a click hook that
 * forwards to the ClickItemListener.
 */
package com.ixrivex.android.activity.main.comments.subscribe;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SubscribeCommentsFragmentHelperRecommentAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount is 0 until setData. setData stores the caller's list itself
     * rather than a copy.
     */
    private List<RecommentMessage> data = new ArrayList<>();
    private ClickItemListener mListener;
    private BaseComment item;
    private String _id;
    private String commentid;
    /**
     * Total reply count, passed to every row and shown by the more row.
     */
    private int allcount;
    private DataChangeListener mDataChangeListener;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Logs.i("onCreateViewHolder viewType ==" + viewType);
        // view type 4 is the "more replies" row
        if (viewType == 4) {
            return new SubscribeCommentsFragmentHelperRecommentMoreViewHolder(parent, R.layout.fragment_comments_item_recomment_more);
        }else {
            return new SubscribeCommentsFragmentHelperRecommentViewHolder(parent, R.layout.fragment_comments_item_recomment);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SubscribeCommentsFragmentHelperRecommentMoreViewHolder) {
            SubscribeCommentsFragmentHelperRecommentMoreViewHolder socialCommentsFragmentHelperRecommentMoreViewHolder = (SubscribeCommentsFragmentHelperRecommentMoreViewHolder) viewHolder;
            Logs.i("onBindViewHolder SocialCommentsFragmentHelperRecommentMoreViewHolder setPartData ==" + String.valueOf(data.get(i)));
            // setPartData must run before setData, because the more row builds its label from
            // allcount inside setData. Swapped, the label would show the previous bind's count.
            socialCommentsFragmentHelperRecommentMoreViewHolder.setPartData(item, _id,  commentid, data.get(i), allcount);
            socialCommentsFragmentHelperRecommentMoreViewHolder.setData(data.get(i));
            // The hook reads mListener only when a tap happens, so a listener set after setData
            // still receives clicks.
            socialCommentsFragmentHelperRecommentMoreViewHolder.itemClick(new BaseItemViewHolder.OnItemClickListener<RecommentMessage>() {
                @Override
                public void onItemClick(RecommentMessage recomment) {
                    if (mListener != null) {
                        mListener.onItemClick(recomment);
                    }
                }
            });
        }else if (viewHolder instanceof SubscribeCommentsFragmentHelperRecommentViewHolder) {
            SubscribeCommentsFragmentHelperRecommentViewHolder socialCommentsFragmentHelperRecommentViewHolder = (SubscribeCommentsFragmentHelperRecommentViewHolder) viewHolder;
            Logs.i("onBindViewHolder SocialCommentsFragmentHelperRecommentViewHolder setPartData ==" + String.valueOf(data.get(i)));
            socialCommentsFragmentHelperRecommentViewHolder.setPartData(item, _id,  commentid, data.get(i), allcount);
            socialCommentsFragmentHelperRecommentViewHolder.setData(data.get(i));
            socialCommentsFragmentHelperRecommentViewHolder.itemClick(new BaseItemViewHolder.OnItemClickListener<RecommentMessage>() {
                @Override
                public void onItemClick(RecommentMessage recomment) {
                    if (mListener != null) {
                        mListener.onItemClick(recomment);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // An empty payload list means a full bind. A non-empty one only refreshes the context
        // through setPartData, keeping the label, message and click hook from the last full bind.
        if(payloads != null && payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }else {
            if (holder instanceof SubscribeCommentsFragmentHelperRecommentMoreViewHolder) {
                SubscribeCommentsFragmentHelperRecommentMoreViewHolder socialCommentsFragmentHelperRecommentMoreViewHolder = (SubscribeCommentsFragmentHelperRecommentMoreViewHolder) holder;
                Logs.i("onBindViewHolder SocialCommentsFragmentHelperRecommentMoreViewHolder setPartData ==" + String.valueOf(data.get(position)));
                socialCommentsFragmentHelperRecommentMoreViewHolder.setPartData(item, _id,  commentid, data.get(position), allcount);
            }else if (holder instanceof SubscribeCommentsFragmentHelperRecommentViewHolder) {
                SubscribeCommentsFragmentHelperRecommentViewHolder socialCommentsFragmentHelperRecommentViewHolder = (SubscribeCommentsFragmentHelperRecommentViewHolder) holder;
                Logs.i("onBindViewHolder SocialCommentsFragmentHelperRecommentViewHolder setPartData ==" + String.valueOf(data.get(position)));
                socialCommentsFragmentHelperRecommentViewHolder.setPartData(item, _id,  commentid, data.get(position), allcount);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each row's type comes from its own message, so the caller decides which rows become more
        // rows by giving a message type 4.
        return data.get(position).getItemType();
    }


    /**
     * The fields are assigned before notifyDataSetChanged so the rebind reads the new values. The
     * DataChangeListener is told only after the adapter has been notified.
     */
    public void setData(BaseComment _item, ArrayList<RecommentMessage> _data, String __id, String _commentid, int _allcount) {
        Logs.i("setData item ==" + _item);
        Logs.i("setData data ==" + _data);
        Logs.i("setData _id ==" + __id);
        Logs.i("setData commentid ==" + _commentid);
        Logs.i("setData allcount ==" + _allcount);
        item = _item;
        data = _data;
        _id = __id;
        commentid = _commentid;
        allcount = _allcount;
        notifyDataSetChanged();
        showDataChange();
    }


    private void showDataChange() {
        if(mDataChangeListener != null) {
            mDataChangeListener.notifyChange();
        }
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        mDataChangeListener = dataChangeListener;
    }

    /**
     * Optional observer, called after each setData.
     */
    public interface DataChangeListener {
        void notifyChange();
    }


    /**
     * Receives the message of the tapped row, including the appended more-row message.
     */
    public interface ClickItemListener {
        void onItemClick(RecommentMessage recommentMessage);
    }

    public void setListener(ClickItemListener listener) {
        mListener = listener;
    }

}
