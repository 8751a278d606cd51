package com.ixrivex.android.chat.kit;

import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * One chat message as the chat screen shows it, made from an IM message by MessageInfoUtil.
 * Custom messages carry their kind in msgType and a JSON body in content.
 */
public class MessageInfo {

    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_STICKER = 128;
    public static final int MSG_TYPE_GIF = 129;
    /** A group notice tip; content holds "data" (the text) and "id" (the notice id). */
    public static final int MSG_TYPE_NOTIFY_TIPS = 130;
    /** A group gather call; content holds "count" and "starName". */
    public static final int MSG_TYPE_GUARDIAN = 131;
    /** A text that mentions users; userIdList holds their ids (or "全体成员"). */
    public static final int MSG_TYPE_CALL = 133;
    /** A group event (join, quit, ...) told by the IM cloud. */
    public static final int MSG_TYPE_GROUP_TIPS = 256;

    private String id;
    private String fromUser;
    private boolean self;
    private int msgType;
    private String content;
    private List<String> userIdList = new ArrayList<>();
    private long msgTime;// 秒
    private TIMMessage timMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getUserIdList() {
        return userIdList;
    }

    public void setUserIdList(List<String> userIdList) {
        this.userIdList = userIdList;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }
}
