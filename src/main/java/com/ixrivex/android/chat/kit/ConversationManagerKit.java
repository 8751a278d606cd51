package com.ixrivex.android.chat.kit;

import com.ixrivex.android.chat.base.IUIKitCallBack;
import com.ixrivex.android.chat.bean.group.GroupList;
import com.ixrivex.android.chat.config.TUIKitImpl;
import com.ixrivex.android.chat.view.conversation.ConversationInfo;
import com.ixrivex.android.chat.view.conversation.ConversationProvider;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps the group conversation list: one row for each of the user's groups (the app's group
 * list), with the unread count and last message of its IM group conversation, newest first.
 * Watchers hear the total unread count after each load.
 */
public class ConversationManagerKit {

    private static ConversationManagerKit instance;

    private List<GroupList> mGroupList = new ArrayList<>();
    private final ConversationProvider mProvider = new ConversationProvider();
    private final List<MessageUnreadWatcher> mUnreadWatchers = new ArrayList<>();

    public static ConversationManagerKit getInstance() {
        if (instance == null) {
            instance = new ConversationManagerKit();
        }
        return instance;
    }

    /**
     * The user's groups; a null list means none.
     */
    public void setGroupList(List<GroupList> groupList) {
        mGroupList = groupList == null ? new ArrayList<GroupList>() : new ArrayList<>(groupList);
    }

    /**
     * Rebuilds the rows, hands the provider to the callback (when given) and the total unread
     * count to the watchers. Without a started IM SDK the rows carry no messages.
     */
    public void loadConversation(IUIKitCallBack callBack) {
        List<ConversationInfo> list = new ArrayList<>();
        int unreadTotal = 0;
        for (GroupList group : mGroupList) {
            ConversationInfo info = new ConversationInfo();
            info.setId(group.getTx_gid());
            info.setGroup(true);
            info.setGroupList(group);
            if (TUIKitImpl.TUIkitInitSuccess && group.getTx_gid() != null) {
                TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, group.getTx_gid());
                if (conversation != null) {
                    info.setUnRead((int) conversation.getUnreadMessageNum());
                    TIMMessage last = conversation.getLastMsg();
                    MessageInfo lastInfo = MessageInfoUtil.createMessageInfo(last);
                    if (lastInfo != null) {
                        info.setLastMessage(lastInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT
                                || lastInfo.getMsgType() == MessageInfo.MSG_TYPE_CALL
                                || lastInfo.getMsgType() == MessageInfo.MSG_TYPE_GROUP_TIPS ? lastInfo.getContent() : "[消息]");
                        info.setLastMessageTime(lastInfo.getMsgTime());
                    }
                }
            }
            unreadTotal += info.getUnRead();
            list.add(info);
        }
        Collections.sort(list, new Comparator<ConversationInfo>() {
            @Override
            public int compare(ConversationInfo o1, ConversationInfo o2) {
                return Long.compare(o2.getLastMessageTime(), o1.getLastMessageTime());
            }
        });
        mProvider.setDataSource(list);
        if (callBack != null) {
            callBack.onSuccess(mProvider);
        }
        for (MessageUnreadWatcher watcher : new ArrayList<>(mUnreadWatchers)) {
            watcher.updateUnread(unreadTotal);
        }
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (watcher != null && !mUnreadWatchers.contains(watcher)) {
            mUnreadWatchers.add(watcher);
        }
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}
