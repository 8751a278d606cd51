/*
 * Binds one reply under a social comment into a list row and shows it as one line of highlighted
 * text. The adapter is expected to call setPartData first, which stores the parent comment, and
 * then setData, which picks a format by comparing the reply's target with the parent comment's
 * author. Both the whole row and the text view pass clicks to the listener set through itemClick,
 * and each click passes whichever reply was stored last.
 */
package com.ixrivex.android.activity.main.comments.social;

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

public class SocialCommentsFragmentHelperRecommentViewHolder extends BaseItemViewHolder<RecommentMessage> {
    private RecommentMessage recomment;
    /**
     * Set through itemClick. A click that comes before it is set, or while no reply is stored, is
     * dropped by the null checks.
     */
    private OnItemClickListener<RecommentMessage> mListener;
    private LinearLayout rootViewLinearLayout;
    private HighlightTextView recommentTextView;

    /**
     * Parent comment supplied by setPartData. Its author's nickname decides whether a reply is
     * shown as a direct answer or as a reply to someone else.
     */
    private BaseComment item;

    private String _id;
    private String commentid;
    private int allcount;
    private int userFloor;


    public SocialCommentsFragmentHelperRecommentViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        rootViewLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_rootview);
        recommentTextView = (HighlightTextView) itemView.findViewById(R.id.tv_recomment);


        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i("itemView onClick recomment ==" + recomment);
                if (mListener != null && recomment != null) {
                    mListener.onItemClick(recomment);
                }
            }
        });
    }

    @Override
    public void setData(RecommentMessage recomment) {
        this.recomment = recomment;
        Logs.i("setData recomment ==" + this.recomment);
        Logs.i("setData item ==" + this.item);
        // The text is rebuilt only when the reply has text and an author nickname and the parent
        // comment has userinfo. Otherwise the recycled view keeps its earlier content.
        if (recomment != null && recomment.getText() != null) {
            if (recomment != null && recomment.getUserinfo() != null && recomment.getUserinfo().getNickname() != null) {
                if (this.item != null && this.item.getUserinfo() != null) {
                    // The plain "nickname:text" form is chosen when the reply has no nested
                    // target, or when the target's nickname equals the parent author's nickname,
                    // ignoring case. For example, a reply to the comment's own author shows as
                    // "Ann:hi".
                    if ((recomment != null && recomment.getRecomment() == null) || (recomment != null && recomment.getRecomment() != null && recomment.getRecomment().getUserinfo() != null && recomment.getRecomment().getUserinfo().getNickname() != null && recomment.getRecomment().getUserinfo().getNickname().equalsIgnoreCase(this.item.getUserinfo().getNickname()))) {
                        recommentTextView.newInstance()
                                .addContent(recomment.getUserinfo().getNickname() + ":" + recomment.getText());
                        // Only the author's nickname is highlighted, from index 0 to the
                        // nickname's length.
                        recommentTextView.addFontColorStyle(Color.parseColor("#FFAF2B"), 0, recomment.getUserinfo().getNickname().length());
                        recommentTextView.build();
                    }  else if (recomment != null && recomment.getRecomment() != null && recomment.getRecomment().getUserinfo() != null && recomment.getRecomment().getUserinfo().getNickname() != null){
                        recommentTextView.newInstance()
                                .addContent(recomment.getUserinfo().getNickname() + "回复" + "@" + recomment.getRecomment().getUserinfo().getNickname() + ":" + recomment.getText());
                        recommentTextView.addFontColorStyle(Color.parseColor("#FFAF2B"), 0, recomment.getUserinfo().getNickname().length());
                        // The second span starts after nickname plus marker and ends after the
                        // "@target" part. For "Ann" replying to "Bo", the content "Ann回复@Bo:hi"
                        // gets spans 0–3 and 5–8.
                        recommentTextView.addFontColorStyle(Color.parseColor("#FFAF2B"), (recomment.getUserinfo().getNickname() + "回复").length(), (recomment.getUserinfo().getNickname() + "回复" + "@" + recomment.getRecomment().getUserinfo().getNickname()).length());
                        recommentTextView.build();
                    } else {
                        recommentTextView.newInstance()
                                .addContent(recomment.getUserinfo().getNickname() + ":" + recomment.getText());
                        recommentTextView.addFontColorStyle(Color.parseColor("#FFAF2B"), 0, recomment.getUserinfo().getNickname().length());
                        recommentTextView.build();
                    }

                }
            }
        }
        // Re-set on every bind, and it reads the fields at click time, so it reports the reply
        // that is currently stored.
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
    public void itemClick(BaseItemViewHolder.OnItemClickListener<RecommentMessage> listener) {
        this.mListener = listener;
    }

    /**
     * Stores the parent comment used by the next setData. It also replaces the stored reply, so a
     * click between the two calls reports this reply.
     */
    public void setPartData(BaseComment item, String _id, String commentid, RecommentMessage recomment, int allcount, int userFloor) {
        Logs.i("setPartData item ==" + item);
        Logs.i("setPartData _id ==" + _id);
        Logs.i("setPartData commentid ==" + commentid);
        Logs.i("setPartData recomment ==" + recomment);
        Logs.i("setPartData allcount ==" + allcount);
        Logs.i("setPartData userFloor ==" + userFloor);
        this.item = item;
        this._id = _id;
        this.commentid = commentid;
        this.recomment = recomment;
        this.allcount = allcount;
        this.userFloor = userFloor;
    }
}
