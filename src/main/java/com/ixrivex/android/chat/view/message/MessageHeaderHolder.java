/*
 * Renders the list's top "loading" row, expanding it while loading and collapsing it otherwise.
 * setLoadingStatus stores the flag, and layoutViews reads it on the next bind.
 */
package com.ixrivex.android.chat.view.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrivex.android.chat.kit.MessageInfo;

/**
 * 消息列表头部（加载中）Holder
 */
public class MessageHeaderHolder extends MessageBaseHolder {

    /**
     * Read only in layoutViews, so a change takes effect when the row is rebound.
     */
    private boolean mLoading;

    public MessageHeaderHolder(View itemView) {
        super(itemView);
    }

    public void setLoadingStatus(boolean isLoading) {
        mLoading = isLoading;
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // Casting assumes the row is attached to a RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rootView.getLayoutParams();
        if (mLoading) {
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            rootView.setVisibility(View.VISIBLE);
        } else {
            // Zero size together with GONE makes the header take no space.
            layoutParams.height = 0;
            layoutParams.width = 0;
            rootView.setVisibility(View.GONE);
        }
        // Setting the params back makes the new size take effect.
        rootView.setLayoutParams(layoutParams);
    }
}
