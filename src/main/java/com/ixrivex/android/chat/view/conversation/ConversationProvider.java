package com.ixrivex.android.chat.view.conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversations the list shows. A new data source refreshes the adapter it is attached to.
 */
public class ConversationProvider {

    private final List<ConversationInfo> mDataSource = new ArrayList<>();
    private IConversationAdapter mAdapter;

    public List<ConversationInfo> getDataSource() {
        return mDataSource;
    }

    public void setDataSource(List<ConversationInfo> dataSource) {
        List<ConversationInfo> items = new ArrayList<>(dataSource);
        mDataSource.clear();
        mDataSource.addAll(items);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void attachAdapter(IConversationAdapter adapter) {
        mAdapter = adapter;
    }
}
