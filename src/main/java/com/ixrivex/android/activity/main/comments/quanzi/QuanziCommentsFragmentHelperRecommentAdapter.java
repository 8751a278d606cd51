/*
 * RecyclerView adapter for the replies under one comment. setData stores the row list plus values
 * shared by every row (parent comment, from, qzid, _id, commentid, allcount) and triggers a full
 * refresh. getItemViewType reads each entry's own item type: an entry of type ITEM_TYPE_MORE
 * becomes the footer holder and every other entry a normal reply holder. On a full bind the shared
 * values reach the holder through setPartData before setData, and each holder's clicks are
 * forwarded to the single ClickItemListener.
 */
package com.ixrivex.android.activity.main.comments.quanzi;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QuanziCommentsFragmentHelperRecommentAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so getItemCount returns 0 before setData runs; setData then replaces this
     * reference with the caller's list without copying it.
     */
    private List<RecommentMessage> data = new ArrayList<>();
    private ClickItemListener mListener;
    /**
     * Optional hook fired at the end of every setData call.
     */
    private DataChangeListener mDataChangeListener;
    private BaseComment item;
    private int from;
    private String qzid;
    private String _id;
    private String commentid;
    /**
     * Total reply count passed to every holder; the footer shows it, and it can be larger than
     * data.size().
     */
    private int allcount;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logs.i("onCreateViewHolder viewType ==" + viewType);
        // Any view type other than 4 gets a normal reply holder.
        if (viewType == QuanziCommentsFragmentHelperRecommentMoreViewHolder.ITEM_TYPE_MORE) {
            return new QuanziCommentsFragmentHelperRecommentMoreViewHolder(parent, R.layout.fragment_comments_item_recomment_more);
        } else {
            return new QuanziCommentsFragmentHelperRecommentViewHolder(parent, R.layout.fragment_comments_item_recomment);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof QuanziCommentsFragmentHelperRecommentMoreViewHolder) {
            Logs.i("onBindViewHolder SocialCommentsFragmentHelperRecommentMoreViewHolder setPartData ==" + String.valueOf(data.get(position)));
            QuanziCommentsFragmentHelperRecommentMoreViewHolder quanziCommentsFragmentHelperRecommentMoreViewHolder = (QuanziCommentsFragmentHelperRecommentMoreViewHolder) holder;
            // setPartData runs first because the footer's setData builds its text from the
            // allcount that setPartData stores.
            quanziCommentsFragmentHelperRecommentMoreViewHolder.setPartData(item, from, qzid, _id, commentid, data.get(position), allcount);
            quanziCommentsFragmentHelperRecommentMoreViewHolder.setData(data.get(position));
            quanziCommentsFragmentHelperRecommentMoreViewHolder.itemClick(new BaseItemViewHolder.OnItemClickListener<RecommentMessage>() {
                @Override
                public void onItemClick(RecommentMessage recomment) {
                    if (mListener != null) {
                        mListener.onItemClick(recomment);
                    }
                }
            });
        } else if (holder instanceof QuanziCommentsFragmentHelperRecommentViewHolder) {
            Logs.i("onBindViewHolder SocialCommentsFragmentHelperRecommentViewHolder setPartData ==" + String.valueOf(data.get(position)));
            QuanziCommentsFragmentHelperRecommentViewHolder quanziCommentsFragmentHelperRecommentViewHolder = (QuanziCommentsFragmentHelperRecommentViewHolder) holder;
            // The normal reply holder receives item, _id, commentid, the reply and allcount; from
            // and qzid are passed only to the footer.
            quanziCommentsFragmentHelperRecommentViewHolder.setPartData(item, _id, commentid, data.get(position), allcount);
            quanziCommentsFragmentHelperRecommentViewHolder.setData(data.get(position));
            // mListener is read at tap time, so a listener set after this bind still receives the
            // click.
            quanziCommentsFragmentHelperRecommentViewHolder.itemClick(new BaseItemViewHolder.OnItemClickListener<RecommentMessage>() {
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List payloads) {
        // An empty payload list means a full bind. A non-empty or null list only refreshes the
        // stored fields through setPartData, keeping the text and click wiring from the earlier
        // full bind.
        if (payloads != null && payloads.isEmpty()){
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof QuanziCommentsFragmentHelperRecommentMoreViewHolder) {
                Logs.i("onBindViewHolder SocialCommentsFragmentHelperRecommentMoreViewHolder setPartData ==" + String.valueOf(data.get(position)));
                QuanziCommentsFragmentHelperRecommentMoreViewHolder quanziCommentsFragmentHelperRecommentMoreViewHolder = (QuanziCommentsFragmentHelperRecommentMoreViewHolder) holder;
                quanziCommentsFragmentHelperRecommentMoreViewHolder.setPartData(item, from, qzid, _id, commentid, data.get(position), allcount);
            } else if (holder instanceof QuanziCommentsFragmentHelperRecommentViewHolder) {
                Logs.i("onBindViewHolder SocialCommentsFragmentHelperRecommentViewHolder setPartData ==" + String.valueOf(data.get(position)));
                QuanziCommentsFragmentHelperRecommentViewHolder quanziCommentsFragmentHelperRecommentViewHolder = (QuanziCommentsFragmentHelperRecommentViewHolder) holder;
                quanziCommentsFragmentHelperRecommentViewHolder.setPartData(item, _id, commentid, data.get(position), allcount);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the entry itself, so the footer appears wherever its entry sits
        // in the list; it is appended last.
        return data.get(position).getItemType();
    }

    public void setData(BaseComment item, ArrayList<RecommentMessage> data, int from, String qzid, String _id, String commentid, int allcount) {
        Logs.i("setData item ==" + item);
        Logs.i("setData data ==" + data);
        Logs.i("setData from ==" + from);
        Logs.i("setData qzid ==" + qzid);
        Logs.i("setData _id ==" + _id);
        Logs.i("setData commentid ==" + commentid);
        Logs.i("setData allcount ==" + allcount);
        this.item = item;
        this.data = data;
        this.from = from;
        this.qzid = qzid;
        this._id = _id;
        this.commentid = commentid;
        this.allcount = allcount;
        // Rebinds every row, so all holders pick up the new shared fields.
        notifyDataSetChanged();
        // The change hook runs after notifyDataSetChanged, so the new list is already in place
        // when it fires.
        showDataChange();
    }

    private void showDataChange() {
        if (mDataChangeListener != null) {
            mDataChangeListener.notifyChange();
        }
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.mDataChangeListener = dataChangeListener;
    }

    public interface DataChangeListener {
        void notifyChange();
    }

    public void setListener(ClickItemListener listener) {
        this.mListener = listener;
    }

    public interface ClickItemListener {
        void onItemClick(RecommentMessage recomment);
    }
}
