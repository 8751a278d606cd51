/*
 * A vertical RecyclerView for chat messages. It keeps the item listener and hands it to the
 * adapter in either set order. When scrolling stops with the first row visible, it asks a
 * load-more handler for older messages. It can also scroll to the last row and show a long-press
 * menu. The menu copies the text of text and call messages to the clipboard, and deletes a message
 * from its IM message and from the adapter's data source.
 */
package com.ixrivex.android.chat.view.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import com.ixrivex.android.chat.kit.MessageInfo;

/**
 * The chat's message list. Scrolling to its top asks for older messages.
 */
public class MessageLayout extends RecyclerView {

    private MessageListAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private OnLoadMoreHandler mLoadMoreHandler;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checked only when scrolling comes to rest, so each stop at the top gives one
                // loadMore call. The cast needs the layout manager to still be a
                // LinearLayoutManager.
                if (newState == SCROLL_STATE_IDLE && mLoadMoreHandler != null
                        && ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition() == 0) {
                    mLoadMoreHandler.loadMore();
                }
            }
        });
    }

    public void setAdapter(MessageListAdapter adapter) {
        mAdapter = adapter;
        // Passes on the stored listener, which may be null, so the listener may be set before or
        // after the adapter.
        adapter.setOnItemClickListener(mOnItemClickListener);
        super.setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(listener);
        }
    }

    public void setLoadMoreHandler(OnLoadMoreHandler handler) {
        mLoadMoreHandler = handler;
    }

    public void scrollToEnd() {
        // With no adapter or no items this does nothing, since count - 1 would be -1.
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    /**
     * The long-press menu of the message at index (in the data source): copy its text, or delete
     * it from this device.
     */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View anchor) {
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        // Copy is offered only for text and call messages; delete is offered for every message.
        if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT || messageInfo.getMsgType() == MessageInfo.MSG_TYPE_CALL) {
            // Item id 1 means copy and id 2 means delete; the click handler below tells them apart
            // by these ids.
            menu.getMenu().add(0, 1, 0, "复制");
        }
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == 1) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // Puts getContent() on the clipboard as plain text labelled "message".
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", messageInfo.getContent()));
                } else if (item.getItemId() == 2 && mAdapter != null && index >= 0 && index < mAdapter.getDataSource().size()) {
                    if (messageInfo.getTIMMessage() != null) {
                        // The IM message is removed first, when there is one; a message without
                        // one is only dropped from the list.
                        messageInfo.getTIMMessage().remove();
                    }
                    mAdapter.getDataSource().remove(index);
                    // Refreshes the whole list, so rows after the removed index move up and are
                    // bound again at their new positions.
                    mAdapter.notifyDataSetChanged();
                }
                // Returns true for every item, whether or not anything was done.
                return true;
            }
        });
        menu.show();
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onNotifyTipsClick(MessageInfo messageInfo, String id);

        void onBuildUpClick();
    }

    public interface OnLoadMoreHandler {
        void loadMore();
    }
}
