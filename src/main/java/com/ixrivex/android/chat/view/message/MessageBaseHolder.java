package com.ixrivex.android.chat.view.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrivex.android.chat.kit.MessageInfo;

/**
 * Base of every row holder of the message list.
 */
public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {

    protected View rootView;
    protected MessageListAdapter mAdapter;
    protected MessageLayout.OnItemClickListener onItemClickListener;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    public void setAdapter(MessageListAdapter adapter) {
        mAdapter = adapter;
    }

    public void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Shows the message of the given adapter position.
     */
    public abstract void layoutViews(MessageInfo msg, int position);
}
