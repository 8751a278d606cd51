/*
 * Renders one reply under a comment as a single highlighted line and passes taps on it to a
 * registered listener. setPartData stores the parent comment (item) that setData depends on, so it
 * has to run before setData. itemClick supplies the listener. setData picks one of three text
 * layouts from the reply's parent reply and the comment author's nickname, then colours the
 * nickname spans. Both click handlers read the recomment field at click time, so they report
 * whatever reply was stored last.
 */
package com.ixrivex.android.activity.main.comments.subscribe;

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

public class SubscribeCommentsFragmentHelperRecommentViewHolder extends BaseItemViewHolder<RecommentMessage> {
	
	private LinearLayout rootViewLinearLayout;
	private HighlightTextView recommentTextView;
	private RecommentMessage recomment;
	private String _id;
	private String commentid;
	private int allcount;
	/**
	 * Parent comment from setPartData; setData rebuilds nothing while this or its user info is
	 * null.
	 */
	private BaseComment item;
	/**
	 * Set by itemClick; taps are ignored while it is null.
	 */
	private OnItemClickListener<RecommentMessage> mListener;
	
	public SubscribeCommentsFragmentHelperRecommentViewHolder(final ViewGroup parent, int layoutId) {
		super(parent, layoutId);
		rootViewLinearLayout = (LinearLayout)itemView.findViewById(R.id.ll_rootview);
		recommentTextView = (HighlightTextView)itemView.findViewById(R.id.tv_recomment);
		//点击列表的一条回复
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i("itemView onClick recomment ==" + String.valueOf(recomment));
				// Reads the field when clicked, so a recycled holder reports the reply it was
				// bound to last.
				if(mListener != null){
					if(recomment != null) {
						mListener.onItemClick(recomment);
					}
				}
			}
		});
	}

	@Override
	public void setData(final RecommentMessage recomment){
		this.recomment = recomment;

		Logs.i("setData recomment ==" + recomment);
		Logs.i("setData item ==" + item);

		// Every one of these must be non-null, otherwise the text view is not rebuilt and keeps
		// what it showed before.
		if (recomment != null && recomment.getText() != null && recomment != null &&  recomment.getUserinfo() != null && recomment.getUserinfo().getNickname() != null &&  item != null && item.getUserinfo() != null){
			//顶级评论
			if ((recomment != null &&  recomment.getRecomment() == null) || (recomment != null && recomment.getRecomment() != null && recomment.getRecomment().getUserinfo() != null && recomment.getRecomment().getUserinfo().getNickname() != null && recomment.getRecomment().getUserinfo().getNickname().equalsIgnoreCase(item.getUserinfo().getNickname()))){
				recommentTextView.newInstance()
						.addContent(recomment.getUserinfo().getNickname()+":"+ recomment.getText());
				recommentTextView.addFontColorStyle(Color.parseColor("#FFAF2B"),0, recomment.getUserinfo().getNickname().length());
				recommentTextView.build();
				//非顶级评论,需要显示@高楼的名字
			}else if (recomment != null && recomment.getRecomment() != null && recomment.getRecomment().getUserinfo() != null && recomment.getRecomment().getUserinfo().getNickname() != null){
				recommentTextView.newInstance()
						.addContent(recomment.getUserinfo().getNickname()+"回复@"+ recomment.getRecomment().getUserinfo().getNickname()+":"+ recomment.getText());
				recommentTextView.addFontColorStyle(Color.parseColor("#FFAF2B"),0, recomment.getUserinfo().getNickname().length());
				recommentTextView.addFontColorStyle(Color.parseColor("#FFAF2B"), (recomment.getUserinfo().getNickname()+"回复").length(), (recomment.getUserinfo().getNickname()+"回复"+"@"+ recomment.getRecomment().getUserinfo().getNickname()).length());
				recommentTextView.build();
			}else {
				recommentTextView.newInstance()
						.addContent(recomment.getUserinfo().getNickname()+":"+ recomment.getText());
				recommentTextView.addFontColorStyle(Color.parseColor("#FFAF2B"),0, recomment.getUserinfo().getNickname().length());
				recommentTextView.build();
			}
		}

		// Installed again on every bind; like the item view's listener, it reads the recomment
		// field when clicked.
		recommentTextView.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view){
				Logs.i("+++>>>+++" + "setData recommentTextView View.OnClickListener" + "+++");
				if(mListener != null){
					if(recomment != null) {
						mListener.onItemClick(recomment);
					}
				}
			}
		});
	}

	@Override
	public void itemClick(OnItemClickListener<RecommentMessage> listener) {
		this.mListener = listener;
	}

	/**
	 * Must be called before setData. It also writes recomment, which setData then replaces with
	 * its own argument.
	 */
	public void setPartData(BaseComment item, String _id, String commentid, RecommentMessage recomment, int allcount) {

		Logs.i("setPartData item ==" + item);
		Logs.i("setPartData _id ==" + _id);
		Logs.i("setPartData commentid ==" + commentid);
		Logs.i("setPartData recomment ==" + recomment);
		Logs.i("setPartData allcount ==" + allcount);

		this.item = item;
		this._id = _id;
		this.commentid  = commentid;
		this.recomment = recomment;
		this.allcount = allcount;

	}
}
