/*
 * A row holder for the last entry of the nested reply list; it shows the total reply count and
 * opens the single-comment page. setPartData must come before setData: setData builds the label
 * from allcount, and the text tap uses the _id and commentid that setPartData stores. A tap
 * elsewhere on the row forwards the current message to the listener given through itemClick.
 */
package com.ixrivex.android.activity.main.comments.subscribe;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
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

public class SubscribeCommentsFragmentHelperRecommentMoreViewHolder extends BaseItemViewHolder<RecommentMessage> {

    private RecommentMessage recomment;
    private HighlightTextView recommentTextView;
    private OnItemClickListener<RecommentMessage> mListener;
    private LinearLayout rootViewLinearLayout;
    private String _id;
    private String commentid;
    private int allcount;
    private BaseComment item;

    public SubscribeCommentsFragmentHelperRecommentMoreViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        rootViewLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_rootview);
        recommentTextView = (HighlightTextView) itemView.findViewById(R.id.tv_recomment);
        // Set once here, the listener reads recomment and mListener at tap time, so binds need not
        // reset it. Nothing is forwarded until both are set.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i(">>>+++itemView onClick recomment ==" + String.valueOf(recomment));
                if (mListener != null) {
                    if(recomment != null) {
                        mListener.onItemClick(recomment);
                    }
                }
            }
        });
    }

    @Override
    public void setData( final RecommentMessage _recomment) {
        recomment = _recomment;
        Logs.i("recomment ==" + _recomment);
        // The label is 共, the count, then 条回复> (N replies in total), and the colour span runs from
        // index 0 to the label's length. For example, allcount 12 gives 共12条回复>, 7 characters.
        recommentTextView.newInstance().addContent("共"+allcount+"条回复>");
        recommentTextView.addFontColorStyle(Color.parseColor("#FFAF2B"),0,("共"+allcount+"条回复>").length());
        recommentTextView.build();

        recommentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i("+++>>>+++jump2SubscribeCommentsSingle+++");
                // Uses the subscription id and comment id from the latest setPartData call.
                JumpUtil.jump2SubscribeCommentsSingle( _id, commentid);
            }
        });

    }


    @Override
    public void itemClick(OnItemClickListener<RecommentMessage> listener) {
        mListener = listener;
    }



    /**
     * Stores context only and redraws nothing; the label changes on the next setData.
     */
    public void setPartData(BaseComment _item, String __id, String _commentid, RecommentMessage _recomment, int _allcount) {
        Logs.i("setPartData item ==" + _item);
        Logs.i("setPartData _id ==" + __id);
        Logs.i("setPartData commentid ==" + _commentid);
        Logs.i("setPartData recomment ==" + _recomment);
        Logs.i("setPartData allcount ==" + _allcount);
        item = _item;
        _id = __id;
        commentid = _commentid;
        recomment = _recomment;
        allcount =_allcount;
    }
}
