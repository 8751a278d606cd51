/*
 * A vertical RecyclerView for conversation rows. It stores one item-click listener and hands it to
 * whichever adapter is set, so the listener and the adapter can be set in either order without the
 * listener being lost.
 */
package com.ixrivex.android.chat.view.conversation;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * The vertical list of group conversations.
 */
public class ConversationListLayout extends RecyclerView {

    private ConversationListAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationListLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Every constructor reaches this one through the chain, so the list lays rows out
        // vertically, top to bottom, unless a caller later swaps the layout manager.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    public void setAdapter(ConversationListAdapter adapter) {
        mAdapter = adapter;
        // Passes on the stored listener, which may still be null, so a listener set before the
        // adapter reaches it; the adapter itself must not be null.
        adapter.setOnItemClickListener(mOnItemClickListener);
        super.setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        // With no adapter yet, the listener is only stored, and setAdapter passes it on later.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(listener);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }
}
