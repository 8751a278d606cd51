// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): a message built on this device; it holds its elements and @-users, is never stored, has no id or sender (it never reaches the IM cloud, which is not available) and belongs to no conversation.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private final List<String> groupAtUserList = new ArrayList<>();
    private final long timestamp = System.currentTimeMillis() / 1000;

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public int getElementCount() {
        return elements.size();
    }

    public boolean isSelf() {
        return true;
    }

    public String getSender() {
        return "";
    }

    public String getMsgId() {
        return "";
    }

    public long timestamp() {
        return timestamp;
    }

    /** Deletes the stored copy; nothing is stored here, so nothing is removed. */
    public boolean remove() {
        return false;
    }

    public TIMConversation getConversation() {
        return null;
    }

    public boolean setGroupAtUserList(List<String> users) {
        groupAtUserList.clear();
        if (users != null) {
            groupAtUserList.addAll(users);
        }
        return true;
    }

    public List<String> getGroupAtUserList() {
        return new ArrayList<>(groupAtUserList);
    }
}
