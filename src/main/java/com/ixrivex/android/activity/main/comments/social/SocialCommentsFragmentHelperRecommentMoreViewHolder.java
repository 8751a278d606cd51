/*
 * Row holder for the trailing "more replies" entry in a comment's reply list. The adapter first
 * calls setPartData to store the parent comment, post type, star id, ids, reply total and floor,
 * then calls setData to draw the total as a coloured label. Tapping the label opens the
 * single-comment screen through JumpUtil with the stored values. A tap elsewhere on the row
 * forwards the row's RecommentMessage to the listener set by itemClick.
 */
package com.ixrivex.android.activity.main.comments.social;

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

public class SocialCommentsFragmentHelperRecommentMoreViewHolder extends BaseItemViewHolder<RecommentMessage> {

    private BaseComment item;
    private RecommentMessage recomment;
    private int allcount;
    private String type;
    private int starid;
    private String _id;
    private String commentid;
    private int userFloor;
    private LinearLayout rootViewLinearLayout;
    private HighlightTextView recommentTextView;
    private OnItemClickListener<RecommentMessage> mListener;

    public SocialCommentsFragmentHelperRecommentMoreViewHolder(final ViewGroup parent, int layoutId) {
        super(parent, layoutId);
        rootViewLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_rootview);
        recommentTextView = (HighlightTextView) itemView.findViewById(R.id.tv_recomment);
        // The listener is looked up at tap time, and a row bound with a null message ignores taps.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i(">>>+++itemView onClick recomment ==" + String.valueOf(recomment));
                if (mListener != null) {
                    if (recomment != null) {
                        mListener.onItemClick(recomment);
                    }
                }
            }
        });
    }

    @Override
    public void setData(RecommentMessage recomment) {
        this.recomment = recomment;
        Logs.i("recomment ==" + String.valueOf(recomment));
        // The label uses the allcount from the last setPartData, so that call must come first; a
        // total of 12 reads 共12条回复>.
        recommentTextView.newInstance().addContent("共" + allcount + "条回复>");
        // The colour span runs from index 0 to the full label length, so it covers the whole text.
        recommentTextView.addFontColorStyle(Color.parseColor("#FFAF2B"), 0, ("共" + allcount + "条回复>").length());
        recommentTextView.build();
        // This text view has its own click listener, so taps on the label open the single-comment
        // screen and do not reach the itemView listener.
        recommentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i("+++>>>+++jump2SocialCommentsSingle+++");
                // The values are read at tap time from the latest setPartData, with _id and
                // commentid as the adapter stored them.
                JumpUtil.jump2SocialCommentsSingle(type, starid, _id, commentid, userFloor);
            }
        });
    }

    @Override
    public void itemClick(OnItemClickListener<RecommentMessage> listener) {
        this.mListener = listener;
    }

    public void setPartData(BaseComment item, String type, int starid, String _id, String commentid, RecommentMessage recomment, int allcount, int userFloor) {
        Logs.i("setPartData item ==" + String.valueOf(item));
        Logs.i("setPartData type ==" + String.valueOf(type));
        Logs.i("setPartData starid ==" + String.valueOf(starid));
        Logs.i("setPartData _id ==" + String.valueOf(_id));
        Logs.i("setPartData commentid ==" + String.valueOf(commentid));
        Logs.i("setPartData recomment ==" + String.valueOf(recomment));
        Logs.i("setPartData allcount ==" + String.valueOf(allcount));
        Logs.i("setPartData userFloor ==" + String.valueOf(userFloor));
        this.item = item;
        this.type = type;
        this.starid = starid;
        this._id = _id;
        this.commentid = commentid;
        // recomment is also set here, so a payload-only bind keeps the tap target current without
        // rebuilding the label.
        this.recomment = recomment;
        this.allcount = allcount;
        this.userFloor = userFloor;
    }
}
