/*
 * Models one chat room message: a numeric type, text, public time and sender, plus an itemType
 * used only to choose a list row layout. JSON fills the first four through the annotated
 * constructor, which parses type from a string. Unlike the room classes, itemType travels through
 * the Parcel too, and the sender is stored with Java serialization instead of as a Parcelable.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class ChatRoomMessage implements Parcelable {

    private int type;
    private String text;
    private String public_time;
    private UserInfoChat userInfoChat;

    //Chat room message type
    public static final int TYPE_TEXT_MSG = 0;
    /**
     * These values are meant for the type field, separate from the CHAT_ROOM_MESSAGE_TYPE_* row
     * kinds below that go in itemType; the two groups reuse the numbers 0 and 1.
     */
    public static final int TYPE_NOTIFY_MSG = 1;
    public static final int GIFT_MESSAGE = 4;
    public static final int CHAT_ROOM_MESSAGE_TYPE_TIP_ROOM_DETAIL = 0;
    public static final int CHAT_ROOM_MESSAGE_TYPE_TIP = 1;
    public static final int CHAT_ROOM_MESSAGE_TYPE_MESSAGE_LEFT = 2;
    public static final int CHAT_ROOM_MESSAGE_TYPE_MESSAGE_RIGHT = 3;
    /**
     * Row-kind count used with the CHAT_ROOM_MESSAGE_TYPE_* values.
     */
    public static final int TYPE_COUNT = 5;

    /**
     * New instances default to the room-detail tip row, 0, until a caller sets itemType.
     */
    private int itemType = CHAT_ROOM_MESSAGE_TYPE_TIP_ROOM_DETAIL;


    public ChatRoomMessage() {
    }

    /**
     * type arrives as a string and is trimmed before parsing, so " 4 " becomes 4 (GIFT_MESSAGE). A
     * null type leaves the field at 0, while a non-numeric string makes Integer.parseInt throw
     * NumberFormatException and aborts construction.
     */
    @JsonCreator
    public ChatRoomMessage(@JsonProperty("type") String type, @JsonProperty("text") String text,
                           @JsonProperty("public_time") String public_time, @JsonProperty("userInfoChat") UserInfoChat userInfoChat) {
        if (type != null) {
            this.type = Integer.parseInt(type.trim());
        }
        this.text = text;
        this.public_time = public_time;
        this.userInfoChat = userInfoChat;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPublic_time() {
        return public_time;
    }

    public void setPublic_time(String public_time) {
        this.public_time = public_time;
    }

    public UserInfoChat getUserInfoChat() {
        return userInfoChat;
    }

    public void setUserInfoChat(UserInfoChat userInfoChat) {
        this.userInfoChat = userInfoChat;
    }


    @Override
    public String toString() {
        return "ChatRoomMessage [itemType=" + itemType + ", text=" + text
                + ", public_time=" + public_time + ", userInfoChat="
                + userInfoChat + ", type=" + type + "]";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout is type, itemType, text, public_time, userInfoChat. CREATOR reads the same
        // five fields in this order, so both sides must change together.
        dest.writeInt(type);
        dest.writeInt(itemType);
        dest.writeString(text);
        dest.writeString(public_time);
        // Written with Java serialization, so UserInfoChat must stay Serializable and every object
        // it references must be serializable as well.
        dest.writeSerializable(userInfoChat);
    }

    public static final Creator<ChatRoomMessage> CREATOR = new Creator<ChatRoomMessage>() {

        @Override
        public ChatRoomMessage createFromParcel(Parcel source) {
            ChatRoomMessage chatRoomMessage = new ChatRoomMessage();
            chatRoomMessage.type = source.readInt();
            // Read second, right after type, matching the write order; this keeps the row kind
            // across the parcel round trip.
            chatRoomMessage.itemType = source.readInt();
            chatRoomMessage.text = source.readString();
            chatRoomMessage.public_time = source.readString();
            // readSerializable returns Serializable, so the cast is needed; it returns null when
            // null was written.
            chatRoomMessage.userInfoChat = (UserInfoChat) source.readSerializable();
            return chatRoomMessage;
        }

        @Override
        public ChatRoomMessage[] newArray(int size) {
            return new ChatRoomMessage[size];
        }
    };

}
