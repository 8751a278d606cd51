/*
 * View holder for the footer row under a comment's replies. It shows the total reply count as
 * colored text. Tapping that text opens the single-comment page through JumpUtil, while a tap on
 * the rest of the row goes to the listener set by itemClick. setPartData has to run before
 * setData, because the text is built from the stored allcount.
 */
package com.ixrivex.android.activity.main.comments.quanzi;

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

public class QuanziCommentsFragmentHelperRecommentMoreViewHolder extends BaseItemViewHolder<RecommentMessage> {
    /**
     * Must equal the item type 4 that QuanziCommentsFragmentHelperRecomment sets on the footer
     * entry it appends.
     */
    public static final int ITEM_TYPE_MORE = 4;
    private LinearLayout rootViewLinearLayout;
    private HighlightTextView recommentTextView;
    private RecommentMessage recomment;
    private OnItemClickListener<RecommentMessage> mListener;
    private BaseComment item;
    private int from;
    private String qzid;
    private String _id;
    private String commentid;
    private int allcount;

    public QuanziCommentsFragmentHelperRecommentMoreViewHolder(ViewGroup itemView, int layoutId) {
        super(itemView, layoutId);
        rootViewLinearLayout = (LinearLayout) this.itemView.findViewById(R.id.ll_rootview);
        recommentTextView = (HighlightTextView) this.itemView.findViewById(R.id.tv_recomment);
        // Installed once per holder; it reads recomment and mListener at tap time, so it follows
        // whatever was bound last.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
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
        // For allcount 7 the text is "共7条回复>", six characters long, and the color span covers all
        // of them, from 0 to 6.
        recommentTextView.newInstance().addContent("共" + allcount + "条回复>");
        recommentTextView.addFontColorStyle(Color.parseColor("#FFAF2B"), 0, ("共" + allcount + "条回复>").length());
        recommentTextView.build();
        // Because the text view has its own click listener, taps on the text are handled here and
        // do not reach the itemView handler.
        recommentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logs.i("+++>>>+++jump2QuanziCommentsSingle+++");
                // Uses the from, qzid, _id and commentid last stored by setPartData.
                JumpUtil.jump2QuanziCommentsSingle(from, qzid, _id, commentid);
            }
        });
    }

    @Override
    public void itemClick(OnItemClickListener<RecommentMessage> listener) {
        this.mListener = listener;
    }

    public void setPartData(BaseComment item, int from, String qzid, String _id, String commentid, RecommentMessage recomment, int allcount) {
        Logs.i("setPartData item ==" + item);
        Logs.i("setPartData from ==" + from);
        Logs.i("setPartData qzid ==" + qzid);
        Logs.i("setPartData _id ==" + _id);
        Logs.i("setPartData commentid ==" + commentid);
        Logs.i("setPartData recomment ==" + recomment);
        Logs.i("setPartData allcount ==" + allcount);
        this.item = item;
        this.from = from;
        this.qzid = qzid;
        this._id = _id;
        this.commentid = commentid;
        // setData sets recomment too; the adapter passes both calls the same entry.
        this.recomment = recomment;
        this.allcount = allcount;
    }
}
