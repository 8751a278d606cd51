/*
 * Models the latest message shown for a chat room: its text, public_time string and the user who
 * sent it. It is created from JSON through the annotated constructor and carried in Parcels via
 * CREATOR. writeToParcel and createFromParcel follow the same three-field order, and the sender is
 * parceled as a nested Parcelable.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class ChatRoomLatestMessage implements Parcelable {

    private String text;
    private String public_time;
    private UserInfo userinfo;

    public ChatRoomLatestMessage() {
    }

    /**
     * Binds the JSON keys text, public_time and userinfo to the matching fields; missing keys
     * leave them null.
     */
    @JsonCreator
    public ChatRoomLatestMessage(@JsonProperty("text") String text, @JsonProperty("public_time") String public_time, @JsonProperty("userinfo") UserInfo userinfo) {
        this.text = text;
        this.public_time = public_time;
        this.userinfo = userinfo;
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

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }


    @Override
    public String toString() {
        return "ChatRoomLatestMessage [text=" + text + ", public_time="
                + public_time + ", userinfo=" + userinfo + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(public_time);
        // The flags argument is passed through to UserInfo's own writeToParcel; a null userinfo is
        // written as a null marker and read back as null.
        dest.writeParcelable(userinfo, 110117);
    }

    public static final Creator<ChatRoomLatestMessage> CREATOR = new Creator<ChatRoomLatestMessage>() {

        @Override
        public ChatRoomLatestMessage createFromParcel(Parcel source) {
            // Builds through the no-arg constructor, then reads text, public_time and userinfo in
            // the order writeToParcel wrote them.
            ChatRoomLatestMessage chatRoomMessage = new ChatRoomLatestMessage();
            chatRoomMessage.text = source.readString();
            chatRoomMessage.public_time = source.readString();
            chatRoomMessage.userinfo = source.readParcelable(UserInfo.class.getClassLoader());
            return chatRoomMessage;
        }

        @Override
        public ChatRoomLatestMessage[] newArray(int size) {
            return new ChatRoomLatestMessage[size];
        }
    };

}
