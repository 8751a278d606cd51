package com.ixrivex.android.chat.view.conversation;

/**
 * What the conversation list needs of its adapter: a data provider to show, and a refresh.
 */
public interface IConversationAdapter {

    void setDataProvider(ConversationProvider provider);

    void notifyDataSetChanged();
}
