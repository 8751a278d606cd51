/*
 * Plain data holder for one row of the conversation list, filled through setters and read through
 * getters. It checks nothing, so any field keeps its default (null, false or 0) until a caller
 * sets it.
 */
package com.ixrivex.android.chat.view.conversation;

import com.ixrivex.android.chat.bean.group.GroupList;

/**
 * One row of the conversation list: an IM conversation joined with the app's group it belongs to.
 */
public class ConversationInfo {
    private String id;// IM会话ID（腾讯群ID）
    private boolean group;
    private GroupList groupList;// 对应的群
    /**
     * The unread count exactly as the caller set it; nothing here keeps it at zero or above.
     */
    private int unRead;
    private String lastMessage;
    private long lastMessageTime;// 秒

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public GroupList getGroupList() {
        return groupList;
    }

    public void setGroupList(GroupList groupList) {
        this.groupList = groupList;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }
}
