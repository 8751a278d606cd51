/*
 * Binds one reply under a circle comment into a list row. setPartData stores the parent comment
 * and the reply, and setData builds the reply's colored text from both. The whole row and the text
 * view each pass the reply shown at click time to the listener set through itemClick. setData
 * reads the parent comment stored by setPartData, so setPartData must run first or no text is
 * written.
 */
package com.ixrivex.android.activity.main.comments.quanzi;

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

public class QuanziCommentsFragmentHelperRecommentViewHolder extends BaseItemViewHolder<RecommentMessage> {

    private LinearLayout rootViewLinearLayout;
    private HighlightTextView recommentTextView;

    /**
     * Reply currently shown. Both setData and setPartData write it, and the click handlers read it
     * only when a click happens, so a click always reports the latest bind.
     */
    private RecommentMessage recomment;

    private OnItemClickListener<RecommentMessage> mListener;

    /**
     * Parent comment; its author's nickname decides whether a reply also names its target. Only
     * setPartData sets it.
     */
    private BaseComment item;
    private String _id;
    private String commentid;
    private int allcount;

    public QuanziCommentsFragmentHelperRecommentViewHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);
        rootViewLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_rootview);
        recommentTextView = (HighlightTextView) itemView.findViewById(R.id.tv_recomment);

        // Row clicks forward the same reply as text clicks; nothing is sent until itemClick has
        // set a listener.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logs.i("itemView onClick recomment ==" + recomment);
                if (mListener != null && recomment != null) {
                    mListener.onItemClick(recomment);
                }
            }
        });
    }

    @Override
    public void setData(final RecommentMessage recomment) {
        this.recomment = recomment;
        Logs.i("setData recomment ==" + recomment);
        Logs.i("setData item ==" + item);
        // Text is written only when the reply has text and an author nickname and the parent
        // comment has user info; otherwise the text view keeps whatever it showed before.
        if (recomment != null && recomment.getText() != null && recomment != null && recomment.getUserinfo() != null && recomment.getUserinfo().getNickname() != null) {
            if (item != null && item.getUserinfo() != null) {
                // The plain "nickname:text" form is used when the reply answers nobody, or answers
                // the parent comment's author (nicknames compared ignoring case).
                if ((recomment != null && recomment.getRecomment() == null) || (recomment != null && recomment.getRecomment() != null && recomment.getRecomment().getUserinfo() != null && recomment.getRecomment().getUserinfo().getNickname() != null && recomment.getRecomment().getUserinfo().getNickname().equalsIgnoreCase(item.getUserinfo().getNickname()))) {
                    recommentTextView.newInstance()
                            .addContent(recomment.getUserinfo().getNickname() + ":" + recomment.getText());
                    recommentTextView.addFontColorStyle(Color.parseColor("#FFAF2B"), 0, recomment.getUserinfo().getNickname().length());
                    recommentTextView.build();
                } else if (recomment != null && recomment.getRecomment() != null && recomment.getRecomment().getUserinfo() != null && recomment.getRecomment().getUserinfo().getNickname() != null) {
                    recommentTextView.newInstance()
                            .addContent(recomment.getUserinfo().getNickname() + "回复@" + recomment.getRecomment().getUserinfo().getNickname() + ":" + recomment.getText());
                    recommentTextView.addFontColorStyle(Color.parseColor("#FFAF2B"), 0, recomment.getUserinfo().getNickname().length());
                    // Span offsets worked through: author "Ann" and target "Bob" give
                    // "Ann回复@Bob:hi". The first span covers 0–3 and this one covers 5–9, which is
                    // "@Bob".
                    recommentTextView.addFontColorStyle(Color.parseColor("#FFAF2B"), (recomment.getUserinfo().getNickname() + "回复").length(), (recomment.getUserinfo().getNickname() + "回复@" + recomment.getRecomment().getUserinfo().getNickname()).length());
                    recommentTextView.build();
                } else {
                    recommentTextView.newInstance()
                            .addContent(recomment.getUserinfo().getNickname() + ":" + recomment.getText());
                    recommentTextView.addFontColorStyle(Color.parseColor("#FFAF2B"), 0, recomment.getUserinfo().getNickname().length());
                    recommentTextView.build();
                }
            }
        }

        // A new listener is set on every bind. It reads the field, not the parameter, when
        // clicked.
        recommentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logs.i("+++>>>+++setData recommentTextView View.OnClickListener+++");
                if (mListener != null && recomment != null) {
                    mListener.onItemClick(recomment);
                }
            }
        });

    }

    @Override
    public void itemClick(OnItemClickListener<RecommentMessage> listener) {
        mListener = listener;
    }

    /**
     * Stores the values the next setData needs and also replaces the shown reply. _id, commentid
     * and allcount are only logged and stored here.
     */
    public void setPartData(BaseComment item, String _id, String commentid, RecommentMessage recomment, int allcount) {
        Logs.i("setPartData item ==" + item);
        Logs.i("setPartData _id ==" + _id);
        Logs.i("setPartData commentid ==" + commentid);
        Logs.i("setPartData recomment ==" + recomment);
        Logs.i("setPartData allcount ==" + allcount);
        this.item = item;
        this._id = _id;
        this.commentid = commentid;
        this.recomment = recomment;
        this.allcount = allcount;
    }
}
