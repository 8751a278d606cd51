package com.ixrivex.android.chat.view.chat;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrivex.android.chat.view.input.InputLayout;
import com.ixrivex.android.chat.view.message.MessageLayout;
import com.ixrivex.android.chat.view.message.MessageListAdapter;

/**
 * A chat screen's body: the message list over the input area.
 */
public abstract class AbsChatLayout extends LinearLayout {

    protected MessageLayout mMessageLayout;
    protected InputLayout mInputLayout;
    protected MessageListAdapter mAdapter;
    protected OnMessageLoadFinishListener mMessageLoadFinishListener;

    public AbsChatLayout(Context context) {
        this(context, null);
    }

    public AbsChatLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mMessageLayout = new MessageLayout(context);
        addView(mMessageLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mInputLayout = new InputLayout(context);
        addView(mInputLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Joins the list to its adapter.
     */
    public void initDefault() {
        mAdapter = new MessageListAdapter();
        mMessageLayout.setAdapter(mAdapter);
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    public MessageListAdapter getAdapter() {
        return mAdapter;
    }

    public void setMessageLoadFinishListener(OnMessageLoadFinishListener listener) {
        mMessageLoadFinishListener = listener;
    }

    /**
     * Leaves the chat; the screen calls it when it ends.
     */
    public abstract void exitChat();

    public interface OnMessageLoadFinishListener {
        /** A page of messages was loaded (or could not be). */
        void onMessageLoadFinishListener();

        /** The user joined or left the group (or was removed) while in the chat. */
        void onAddOrMoveChatStatusChange();
    }
}
