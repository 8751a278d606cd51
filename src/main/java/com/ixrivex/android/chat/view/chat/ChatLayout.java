/*
 * Runs one group conversation on screen over the IM SDK. setChatInfo must come after initDefault,
 * because it uses the adapter that initDefault creates. It gets the conversation, registers the
 * message listener and loads the newest page. The load-more handler fetches pages older than the
 * adapter's first message, while mLoading and mNoMore keep fetches from overlapping or repeating.
 * Arriving messages are filtered to this group and appended, and a group tip can rename the title
 * or report the user's own membership change through the finish listener. exitChat removes the
 * listener that setChatInfo added.
 */
package com.ixrivex.android.chat.view.chat;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.ixrivex.android.chat.config.TUIKitImpl;
import com.ixrivex.android.chat.kit.ChatInfo;
import com.ixrivex.android.chat.kit.MessageInfo;
import com.ixrivex.android.chat.kit.MessageInfoUtil;
import com.ixrivex.android.chat.util.ToastUtil;
import com.ixrivex.android.chat.view.input.InputLayout;
import com.ixrivex.android.chat.view.message.MessageLayout;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMGroupTipsType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.Collections;
import java.util.List;

/**
 * The group chat over the IM SDK: loads the group's messages page by page (older ones when the
 * list is scrolled to its top), adds the ones that arrive, sends what the input area gives and
 * marks the chat read. Without a started IM SDK there is nothing to load and sending fails.
 */
public class ChatLayout extends AbsChatLayout {
    private static final String TAG = "TUIKit--ChatLayout";
    /**
     * Messages asked for per fetch; a reply shorter than this means the history is used up.
     */
    private static final int PAGE = 20;

    private ChatInfo mChatInfo;
    private TextView mTitleView;
    /**
     * Stays null when the IM SDK did not start, and every load, receive and send path checks it
     * first.
     */
    private TIMConversation mConversation;
    /**
     * True from the start of a fetch until its callback runs, so scrolling to the top twice does
     * not start a second fetch.
     */
    private boolean mLoading;
    /**
     * Set once a page returns fewer than PAGE messages and never cleared, so this layout stops
     * asking for older ones.
     */
    private boolean mNoMore;

    private final TIMMessageListener mMessageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            onNewMessagesReceived(list);
            return false;
        }
    };

    public ChatLayout(Context context) {
        super(context);
    }

    public ChatLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initDefault() {
        // Must run first: it creates mAdapter, which the send and load handlers below rely on.
        super.initDefault();
        mInputLayout.setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public void sendMessage(MessageInfo messageInfo) {
                ChatLayout.this.sendMessage(messageInfo);
            }
        });
        mMessageLayout.setLoadMoreHandler(new MessageLayout.OnLoadMoreHandler() {
            @Override
            public void loadMore() {
                loadMessages();
            }
        });
    }

    /**
     * Opens the chat of the group; the title view shows the group's new name when it changes.
     */
    public void setChatInfo(ChatInfo chatInfo, TextView titleView) {
        mChatInfo = chatInfo;
        mTitleView = titleView;
        // Without a started SDK no listener is added, and loadMessages only reports a finished
        // load.
        if (TUIKitImpl.TUIkitInitSuccess) {
            mConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, chatInfo.getId());
            TIMManager.getInstance().addMessageListener(mMessageListener);
        }
        loadMessages();
    }

    private void loadMessages() {
        if (mLoading || mNoMore) {
            return;
        }
        // Reports a finish even when there is nothing to load, so the screen can stop waiting.
        if (mConversation == null) {
            if (mMessageLoadFinishListener != null) {
                mMessageLoadFinishListener.onMessageLoadFinishListener();
            }
            return;
        }
        mLoading = true;
        mAdapter.setLoading(true);
        // The oldest message shown anchors the next older page, and null asks for the newest page.
        // With 20 messages shown, the next fetch asks for up to 20 before the first of them.
        final TIMMessage oldest = mAdapter.getDataSource().isEmpty() ? null : mAdapter.getDataSource().get(0).getTIMMessage();
        mConversation.getMessage(PAGE, oldest, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "loadMessages err code = " + code + ", desc = " + desc);
                finishLoading();
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                // For example, a reply of 13 messages sets mNoMore, and later load-more calls
                // return at once.
                mNoMore = timMessages.size() < PAGE;
                // the SDK gives the newest first
                List<MessageInfo> page = MessageInfoUtil.createMessageInfoList(timMessages);
                // Reversed to oldest-first and put in front, so the whole list stays in time
                // order.
                Collections.reverse(page);
                mAdapter.getDataSource().addAll(0, page);
                mAdapter.notifyDataSetChanged();
                // After the first page the list jumps to the newest message and the chat is marked
                // read. Later pages keep the same message in view: with 20 inserted at the top,
                // the former first message is now at position 20.
                if (oldest == null) {
                    mMessageLayout.scrollToEnd();
                    mConversation.setReadMessage(null, null);
                } else {
                    mMessageLayout.scrollToPosition(page.size());
                }
                finishLoading();
            }
        });
    }

    private void finishLoading() {
        mLoading = false;
        mAdapter.setLoading(false);
        if (mMessageLoadFinishListener != null) {
            mMessageLoadFinishListener.onMessageLoadFinishListener();
        }
    }

    private void onNewMessagesReceived(List<TIMMessage> list) {
        if (mConversation == null) {
            return;
        }
        boolean added = false;
        boolean statusChanged = false;
        // the SDK gives the newest first
        for (int i = list.size() - 1; i >= 0; i--) {
            TIMMessage timMessage = list.get(i);
            TIMConversation conversation = timMessage.getConversation();
            if (conversation == null || conversation.getType() != TIMConversationType.Group
                    || !TextUtils.equals(conversation.getPeer(), mChatInfo.getId())) {
                continue;
            }
            MessageInfo info = MessageInfoUtil.createMessageInfo(timMessage);
            if (info == null) {
                continue;
            }
            mAdapter.getDataSource().add(info);
            added = true;
            statusChanged |= onGroupTips(timMessage);
        }
        // One refresh, scroll and read mark for the whole batch, and only when something was
        // added.
        if (added) {
            mAdapter.notifyDataSetChanged();
            mMessageLayout.scrollToEnd();
            mConversation.setReadMessage(null, null);
        }
        if (statusChanged && mMessageLoadFinishListener != null) {
            mMessageLoadFinishListener.onAddOrMoveChatStatusChange();
        }
    }

    /**
     * Follows a group event: a new group name goes to the title; true when the user joined, left
     * or was removed.
     */
    private boolean onGroupTips(TIMMessage timMessage) {
        TIMElem elem = timMessage.getElement(0);
        if (elem.getType() != TIMElemType.GroupTips) {
            return false;
        }
        TIMGroupTipsElem tips = (TIMGroupTipsElem) elem;
        if (tips.getTipsType() == TIMGroupTipsType.ModifyGroupInfo) {
            // The new name is read from the conversation, not from the tip; an empty one leaves
            // the title as it was.
            String name = mConversation.getGroupName();
            if (!TextUtils.isEmpty(name) && mTitleView != null) {
                mTitleView.setText(name);
            }
            return false;
        }
        // Only the logged-in user's own change counts: for a quit it is matched against the
        // operator, and for a join or kick against the affected list.
        String self = TIMManager.getInstance().getLoginUser();
        if (tips.getTipsType() == TIMGroupTipsType.Quit) {
            return TextUtils.equals(tips.getOpUser(), self);
        }
        if (tips.getTipsType() == TIMGroupTipsType.Join || tips.getTipsType() == TIMGroupTipsType.Kick) {
            return tips.getUserList() != null && tips.getUserList().contains(self);
        }
        return false;
    }

    private void sendMessage(final MessageInfo messageInfo) {
        if (mConversation == null) {
            ToastUtil.toastShortMessage("发送失败，请稍后再试");
            return;
        }
        // The message is shown at once, before the send result. A failure leaves it in the list
        // and shows a toast; a success fills in the id the SDK gave it.
        messageInfo.setFromUser(TIMManager.getInstance().getLoginUser());
        mAdapter.getDataSource().add(messageInfo);
        mAdapter.notifyDataSetChanged();
        mMessageLayout.scrollToEnd();
        mConversation.sendMessage(messageInfo.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("发送失败 code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                messageInfo.setId(timMessage.getMsgId());
            }
        });
    }

    @Override
    public void exitChat() {
        // Only a non-null conversation means setChatInfo registered the listener.
        if (mConversation != null) {
            TIMManager.getInstance().removeMessageListener(mMessageListener);
        }
    }
}
