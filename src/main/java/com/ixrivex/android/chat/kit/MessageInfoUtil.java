/*
 * Converts between IM SDK messages and MessageInfo. Incoming messages go through
 * createMessageInfo, which judges only the first element. Outgoing ones are built as one-element
 * TIMMessages and wrapped by buildSelf into a MessageInfo marked as the user's own. Custom
 * messages carry their kind as a decimal string in the element's desc and their body as UTF-8
 * bytes, so buildCustomMessage and createMessageInfo must agree on both. getChatInfo separately
 * turns a push payload into its group's ChatInfo, using the stored group list.
 */
package com.ixrivex.android.chat.kit;

import android.text.TextUtils;

import com.ixrivex.android.chat.bean.group.GroupList;
import com.ixrivex.android.chat.config.TUIKit;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMGroupTipsType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns IM messages into MessageInfo and back, and a chat push payload into the ChatInfo of its
 * group.
 */
public class MessageInfoUtil {

    /**
     * The one charset used to encode and decode custom bodies, so bytes written by
     * buildCustomMessage read back as the same text.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * The group chat a push payload ("chat_group_message", with the IM group id in "tx_gid")
     * points at, named after the stored group list; null when the payload names no group.
     */
    public static ChatInfo getChatInfo(String pushMessage) {
        String groupId;
        try {
            // Malformed JSON returns null. A missing key gives optString's empty default, which
            // the next check also turns into null.
            groupId = new JSONObject(pushMessage).optString("tx_gid");
        } catch (Exception e) {
            return null;
        }
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }
        ChatInfo info = new ChatInfo();
        info.setId(groupId);
        info.setType(TIMConversationType.Group);
        // Only the id and type are certain. The display fields are copied from the first stored
        // group with the same tx_gid, and they stay unset when the list is null or has no match.
        List<GroupList> groups = UserParamSharedPreference.getInstance().getGroupList(TUIKit.getAppContext());
        if (groups != null) {
            for (GroupList group : groups) {
                if (groupId.equals(group.getTx_gid())) {
                    info.setChatName(group.getName());
                    info.setNumberName(group.getNumber_name());
                    info.setChatFaceUrl(group.getImg());
                    info.setStar_name(group.getStar_name());
                    info.setStarid(group.getStarid());
                    info.setGid(group.getGid());
                    info.setIs_delete(group.getIs_delete());
                    info.setIs_quit(group.getIs_quit());
                    info.setIs_admin_idol(group.isIs_admin_idol());
                    break;
                }
            }
        }
        return info;
    }

    /**
     * The message as the chat shows it, or null for a message without elements.
     */
    public static MessageInfo createMessageInfo(TIMMessage timMessage) {
        // A null message or one with no elements yields null, which createMessageInfoList then
        // drops.
        if (timMessage == null || timMessage.getElementCount() == 0) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(timMessage);
        info.setId(timMessage.getMsgId());
        info.setFromUser(timMessage.getSender());
        info.setSelf(timMessage.isSelf());
        info.setMsgTime(timMessage.timestamp());
        // Only element 0 decides the kind and content; any further elements are not read.
        TIMElem elem = timMessage.getElement(0);
        TIMElemType type = elem.getType();
        if (type == TIMElemType.Text) {
            info.setContent(((TIMTextElem) elem).getText());
            List<String> atUsers = timMessage.getGroupAtUserList();
            // Text with a non-empty @ list becomes a call message, and the list is put into a new
            // ArrayList.
            if (atUsers != null && !atUsers.isEmpty()) {
                info.setMsgType(MessageInfo.MSG_TYPE_CALL);
                info.setUserIdList(new ArrayList<>(atUsers));
            } else {
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            }
        } else if (type == TIMElemType.Custom) {
            TIMCustomElem custom = (TIMCustomElem) elem;
            int customType;
            try {
                // desc holds the kind as a decimal string, so "130" gives MSG_TYPE_NOTIFY_TIPS. A
                // null or non-numeric desc throws NumberFormatException, and the message falls
                // back to the text kind.
                customType = Integer.parseInt(custom.getDesc());
            } catch (NumberFormatException e) {
                customType = MessageInfo.MSG_TYPE_TEXT;
            }
            info.setMsgType(customType);
            // Null data gives empty content rather than null.
            info.setContent(custom.getData() == null ? "" : new String(custom.getData(), UTF8));
        } else if (type == TIMElemType.Image) {
            info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
            info.setContent("[图片]");
        } else if (type == TIMElemType.GroupTips) {
            info.setMsgType(MessageInfo.MSG_TYPE_GROUP_TIPS);
            info.setContent(groupTipsText((TIMGroupTipsElem) elem));
        } else {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setContent("[不支持的消息]");
        }
        return info;
    }

    public static List<MessageInfo> createMessageInfoList(List<TIMMessage> timMessages) {
        List<MessageInfo> list = new ArrayList<>();
        if (timMessages != null) {
            for (TIMMessage timMessage : timMessages) {
                MessageInfo info = createMessageInfo(timMessage);
                if (info != null) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    /**
     * A text message; with mentioned users it is sent as a call (@) message.
     */
    public static MessageInfo buildTextMessage(String text, List<String> atUsers) {
        TIMMessage timMessage = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        timMessage.addElement(elem);
        if (atUsers != null && !atUsers.isEmpty()) {
            // The @ list is set only when it is non-empty; the same test picks the call kind
            // passed to buildSelf.
            timMessage.setGroupAtUserList(atUsers);
        }
        return buildSelf(timMessage, atUsers != null && !atUsers.isEmpty() ? MessageInfo.MSG_TYPE_CALL : MessageInfo.MSG_TYPE_TEXT, text, atUsers);
    }

    /**
     * A custom message of the given kind with a JSON body.
     */
    public static MessageInfo buildCustomMessage(int msgType, String content) {
        TIMMessage timMessage = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setDesc(String.valueOf(msgType));
        // content must be non-null here, since its bytes are taken directly.
        elem.setData(content.getBytes(UTF8));
        timMessage.addElement(elem);
        return buildSelf(timMessage, msgType, content, null);
    }

    private static MessageInfo buildSelf(TIMMessage timMessage, int msgType, String content, List<String> atUsers) {
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(timMessage);
        info.setSelf(true);
        info.setMsgType(msgType);
        info.setContent(content);
        if (atUsers != null) {
            info.setUserIdList(new ArrayList<>(atUsers));
        }
        // The send time is the device clock in seconds, the same unit as timestamp() on received
        // messages; for example, 5250 ms gives 5.
        info.setMsgTime(System.currentTimeMillis() / 1000);
        return info;
    }

    private static String groupTipsText(TIMGroupTipsElem tips) {
        // Joins the affected users with "、", so users a and b give "a、b" in the join or kick text.
        // Quit names the operator instead of the list, and tip types not handled give an empty
        // string.
        String users = tips.getUserList() == null ? "" : TextUtils.join("、", tips.getUserList());
        TIMGroupTipsType tipsType = tips.getTipsType();
        if (tipsType == TIMGroupTipsType.Join) {
            return "\"" + users + "\"加入群组";
        } else if (tipsType == TIMGroupTipsType.Quit) {
            return "\"" + tips.getOpUser() + "\"退出群组";
        } else if (tipsType == TIMGroupTipsType.Kick) {
            return "\"" + users + "\"被踢出群组";
        } else if (tipsType == TIMGroupTipsType.ModifyGroupInfo) {
            return "群资料已修改";
        }
        return "";
    }
}
