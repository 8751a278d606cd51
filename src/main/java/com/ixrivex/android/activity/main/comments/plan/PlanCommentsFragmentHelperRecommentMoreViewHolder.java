/*
 * View holder for the trailing more row of a reply list. setPartData stores the parent comment,
 * plan id, comment id, message and reply total. setData then renders a colored label containing
 * the total and makes the label open the single-comment page. A tap elsewhere on the row is
 * forwarded with the stored message to the listener given through itemClick.
 */
package com.ixrivex.android.activity.main.comments.plan;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.HighlightTextView;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

public class PlanCommentsFragmentHelperRecommentMoreViewHolder extends BaseItemViewHolder<RecommentMessage> {
    private OnItemClickListener<RecommentMessage> mListener;
    private RecommentMessage recomment;

    private LinearLayout rootViewLinearLayout;
    private HighlightTextView recommentTextView;
    private BaseComment item;
    private String _id;
    private String commentid;
    private int allcount;

    public PlanCommentsFragmentHelperRecommentMoreViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
        rootViewLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_rootview);
        recommentTextView = (HighlightTextView) itemView.findViewById(R.id.tv_recomment);
        // The listener and message are read at click time, so a tap that comes before itemClick or
        // setData has run does nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logs.i(">>>+++itemView onClick recomment ==" + recomment);
                if (mListener != null && recomment != null) {
                    mListener.onItemClick(recomment);
                }
            }
        });
    }

    @Override
    public void setData(RecommentMessage recomment) {
        this.recomment = recomment;
        Logs.i("recomment ==" + recomment);
        // allcount must already hold the value from setPartData. With 12 replies the label is
        // built from 12 followed by '>', and the color spans from index 0 to the full label
        // length.
        String format = "共" + allcount + "条回复";
        String arrow = ">";
        recommentTextView.newInstance().addContent(format + arrow);
        recommentTextView.addFontColorStyle(Color.parseColor("#FFAF2B"), 0, (format + arrow).length());
        recommentTextView.build();
        // The label takes its own taps, so a tap on it opens the page and does not reach the row's
        // click forwarder.
        recommentTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logs.i("+++>>>+++jump2PlanCommentsSingle+++");

                // Opens the single-comment page with a fixed id string, followed by the plan id
                // and the parent comment id stored by setPartData.
                JumpUtil.jump2PlanCommentsSingle("569793ff7a117399398b46ab", _id, commentid);

            }
        });
    }

    @Override
    public void itemClick(OnItemClickListener<RecommentMessage> listener) {
        mListener = listener;
    }

    public void setPartData(BaseComment item, String id, String commentid, RecommentMessage recomment, int allcount) {
        Logs.i("setPartData item ==" + item);
        Logs.i("setPartData _id ==" + id);
        Logs.i("setPartData commentid ==" + commentid);
        Logs.i("setPartData recomment ==" + recomment);
        Logs.i("setPartData allcount ==" + allcount);
        this.item = item;
        this._id = id;
        this.commentid = commentid;
        this.recomment = recomment;
        this.allcount = allcount;
    }
}
