/*
 * Binds one reply inside a comment floor to a HighlightTextView. It draws either "nickname:text"
 * or "nickname回复@target:text", with the nicknames coloured. setPartData has to run before setData,
 * because setData only draws text when the parent comment stored by setPartData has user info. The
 * listener set through itemClick is shared by two click paths. A row click reports the recomment
 * field, and a click on the text reports the message that was passed to setData.
 */
package com.ixrivex.android.activity.main.comments.plan;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.HighlightTextView;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

/**
 * 评论Fragment--评论--楼层--评论
 */

public class PlanCommentsFragmentHelperRecommentViewHolder extends BaseItemViewHolder<RecommentMessage> {
    private LinearLayout rootViewLinearLayout;
    private HighlightTextView recommentTextView;
    private OnItemClickListener<RecommentMessage> mListener;
    /**
     * Reply for the current row. Both setData and setPartData write it, and the row click handler
     * reads it.
     */
    private RecommentMessage recomment;
    /**
     * Parent comment of this floor, set only through setPartData. setData compares its author
     * nickname with the reply target to decide whether to draw the reply tag.
     */
    private BaseComment item;
    private String _id;
    private String commentid;
    private int allcount;

    public PlanCommentsFragmentHelperRecommentViewHolder(ViewGroup root, int rid) {
        super(root, rid);
        rootViewLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_rootview);
        recommentTextView = (HighlightTextView) itemView.findViewById(R.id.tv_recomment);
        itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //点击这个recomment
                Logs.i("itemView onClick recomment ==" + recomment);
                // Clicks before any data is bound are ignored, because recomment stays null until
                // setData or setPartData runs.
                if (mListener != null && recomment != null) {
                    //点击
                    mListener.onItemClick(recomment);
                }
            }
        });
    }

    @Override
    public void setData(RecommentMessage item) {
        this.recomment = item;
        Logs.i("setData recomment ==" + item);
        Logs.i("setData item ==" + this.item);
        // Nothing is drawn unless the reply has text, user info and a nickname, since every branch
        // below reads them.
        if (item != null && item.getText() != null && item != null && item.getUserinfo() != null && item.getUserinfo().getNickname() != null) {
            //不带回复标签
            if (item != null && this.item != null && this.item.getUserinfo() != null) {
                // The plain form is used when the reply has no target, or when the target's
                // nickname equals the parent author's, ignoring case. For example, with parent
                // author "Ann", a reply from "Bob" to "ann" reading "hi" shows "Bob:hi" rather
                // than "Bob回复@ann:hi".
                if (item != null && item.getRecomment() == null
                        || item != null && item.getRecomment() != null
                        && item.getRecomment().getUserinfo() != null
                        && item.getRecomment().getUserinfo().getNickname() != null
                        && item.getRecomment().getUserinfo().getNickname().equalsIgnoreCase(this.item.getUserinfo().getNickname())) {
                    recommentTextView.newInstance()
                            .addContent(item.getUserinfo().getNickname() + ":" + item.getText());
                    // The span runs from 0 to the nickname length, so in "Bob:hi" only "Bob" is
                    // coloured.
                    recommentTextView.addFontColorStyle(Color.parseColor("#FFAF2B"), 0, (item.getUserinfo().getNickname()).length());
                    recommentTextView.build();
                } else if (item != null && item.getRecomment() != null && item.getRecomment().getUserinfo() != null && item.getRecomment().getUserinfo().getNickname() != null) {
                    recommentTextView.newInstance()
                            .addContent(item.getUserinfo().getNickname() + "回复@" + item.getRecomment().getUserinfo().getNickname() + ":" + item.getText());
                    recommentTextView.addFontColorStyle(Color.parseColor("#FFAF2B"), 0, (item.getUserinfo().getNickname()).length());
                    // The second span starts after the author name plus the two-character reply
                    // word, and ends after the target name. For "Bob回复@Ann:hi" it runs from 5 to
                    // 9, which covers "@Ann".
                    recommentTextView.addFontColorStyle(Color.parseColor("#FFAF2B"), (item.getUserinfo().getNickname() + "回复").length(), (item.getUserinfo().getNickname() + "回复" + "@" + item.getRecomment().getUserinfo().getNickname()).length());
                    recommentTextView.build();
                } else {
                    recommentTextView.newInstance()
                            .addContent(item.getUserinfo().getNickname() + ":" + item.getText());
                    recommentTextView.addFontColorStyle(Color.parseColor("#FFAF2B"), 0, (item.getUserinfo().getNickname()).length());
                    recommentTextView.build();
                }

            }
        }
        // The listener is reattached on every bind. Here item is the setData parameter, which
        // shadows the field, so the click reports the reply and not the parent comment.
        recommentTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logs.i("+++>>>+++setData recommentTextView View.OnClickListener+++");
                if (mListener != null && item != null) {
                    //点击
                    mListener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public void itemClick(OnItemClickListener<RecommentMessage> t) {
        this.mListener = t;
    }

    /**
     * Stores the parent comment that setData compares against. The recomment passed here is
     * replaced by whatever the next setData call receives.
     */
    public void setPartData(BaseComment partitem, String _id, String commentid, RecommentMessage recomment, int allcount) {
        Logs.i("setPartData item ==" + partitem);
        Logs.i("setPartData _id ==" + _id);
        Logs.i("setPartData commentid ==" + commentid);
        Logs.i("setPartData recomment ==" + recomment);
        Logs.i("setPartData allcount ==" + allcount);
        this.item = partitem;
        this._id = _id;
        this.commentid = commentid;
        this.recomment = recomment;
        this.allcount = allcount;

    }
}
