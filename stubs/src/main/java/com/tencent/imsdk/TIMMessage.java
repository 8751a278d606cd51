// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): a message. One built on this device
// holds its elements and @-users and is its sender's own; once sent, or when it comes from the IM cloud's
// stand-in, it has the cloud's id, seq, sender and time and belongs to its conversation. Removing it leaves
// it out of this device's history.
package com.tencent.imsdk;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private final List<String> groupAtUserList = new ArrayList<>();
    private long timestamp = System.currentTimeMillis() / 1000;
    private String msgId = "";
    private String sender = "";
    private long seq;
    private TIMConversation conversation;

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

    /** True for a message of the signed-in user (one not yet sent is). */
    public boolean isSelf() {
        return sender.isEmpty() || sender.equals(TIMManager.getInstance().getLoginUser());
    }

    public String getSender() {
        return sender;
    }

    public String getMsgId() {
        return msgId;
    }

    public long timestamp() {
        return timestamp;
    }

    /** Leaves the message out of this device's history; false for one that was never sent. */
    public boolean remove() {
        return TIMManager.getInstance().remove(this);
    }

    public TIMConversation getConversation() {
        return conversation;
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

    long seq() {
        return seq;
    }

    /** The elements as the cloud keeps them: [{type Text, text} | {type Custom, data (base64), desc}]. */
    String elementsJson() {
        JSONArray array = new JSONArray();
        try {
            for (TIMElem elem : elements) {
                JSONObject e = new JSONObject().put("type", elem.getType().name());
                if (elem instanceof TIMTextElem) {
                    e.put("text", ((TIMTextElem) elem).getText());
                } else if (elem instanceof TIMCustomElem) {
                    TIMCustomElem custom = (TIMCustomElem) elem;
                    e.put("data", custom.getData() == null ? "" : Base64.encodeToString(custom.getData(), Base64.NO_WRAP));
                    e.put("desc", custom.getDesc());
                }
                array.put(e);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array.toString();
    }

    /** Takes the id, seq, sender and time the cloud gave the message, and its conversation. */
    void sent(JSONObject kept, TIMConversation conversation) {
        msgId = kept.optString("_id");
        seq = kept.optLong("seq");
        sender = kept.optString("sender");
        timestamp = kept.optLong("time", timestamp);
        this.conversation = conversation;
    }

    /** A message as the cloud keeps it, in its conversation as the signed-in user sees it; null for none. */
    static TIMMessage fromCloud(JSONObject kept) {
        if (kept == null) {
            return null;
        }
        TIMMessage message = new TIMMessage();
        JSONArray elems = kept.optJSONArray("elems");
        for (int i = 0; elems != null && i < elems.length(); i++) {
            JSONObject e = elems.optJSONObject(i);
            if ("Text".equals(e.optString("type"))) {
                TIMTextElem text = new TIMTextElem();
                text.setText(e.optString("text"));
                message.addElement(text);
            } else if ("Custom".equals(e.optString("type"))) {
                TIMCustomElem custom = new TIMCustomElem();
                custom.setData(Base64.decode(e.optString("data"), Base64.NO_WRAP));
                custom.setDesc(e.optString("desc"));
                message.addElement(custom);
            }
        }
        JSONArray at = kept.optJSONArray("at");
        for (int i = 0; at != null && i < at.length(); i++) {
            message.groupAtUserList.add(at.optString(i));
        }
        String type = kept.optString("type");
        String peer = kept.optString("peer");
        String sender = kept.optString("sender");
        if ("C2C".equals(type) && peer.equals(TIMManager.getInstance().getLoginUser())) {
            peer = sender; // a message to the user is in the conversation with its sender
        }
        message.sent(kept, TIMManager.getInstance().getConversation(TIMConversationType.valueOf(type), peer));
        return message;
    }
}
