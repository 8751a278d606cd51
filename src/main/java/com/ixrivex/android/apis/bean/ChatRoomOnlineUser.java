/*
 * Models one online user in a chat room (id, nickname, avatar image) plus an itemType that chooses
 * between a user row and a user-count row in a list. JSON fills the three data fields through the
 * annotated constructor; Parcel round trips go through writeToParcel and CREATOR in the same field
 * order. itemType is not parceled and is not a JSON property.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class ChatRoomOnlineUser implements Parcelable {

    /**
     * Two row kinds, 0 and 1, and TYPE_COUNT gives how many there are.
     */
    public static final int TYPE_ONLINE_USER_COUNT = 0;
    public static final int TYPE_ONLINE_USER = 1;
    public static final int TYPE_COUNT = 2;
    private String _id;
    private String nickname;
    private ImgItem image;
    /**
     * Defaults to a user row; a count row must be set explicitly with
     * setItemType(TYPE_ONLINE_USER_COUNT).
     */
    private int itemType = TYPE_ONLINE_USER;

    public ChatRoomOnlineUser() {
    }

    /**
     * Binds _id, nickname and image from JSON; itemType keeps its TYPE_ONLINE_USER default.
     */
    @JsonCreator
    public ChatRoomOnlineUser(@JsonProperty("_id") String _id, @JsonProperty("nickname") String nickname, @JsonProperty("image")ImgItem image) {
        this._id = _id;
        this.nickname = nickname;
        this.image = image;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public ImgItem getImage() {
        return image;
    }

    public void setImage(ImgItem image) {
        this.image = image;
    }


    @Override
    public String toString() {
        return "ChatRoomOnlineUser [itemType=" + itemType + ", _id=" + _id
                + ", nickname=" + nickname + ", image=" + image + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(nickname);
        dest.writeParcelable(image, 100118);
    }

    public static final Creator<ChatRoomOnlineUser> CREATOR = new Creator<ChatRoomOnlineUser>() {

        @Override
        public ChatRoomOnlineUser createFromParcel(Parcel source) {
            // Built through the no-arg constructor, so the copy's itemType is TYPE_ONLINE_USER
            // even when the written object was a count row.
            ChatRoomOnlineUser chatRoomOnlineUser = new ChatRoomOnlineUser();
            chatRoomOnlineUser._id = source.readString();
            chatRoomOnlineUser.nickname = source.readString();
            // Uses ImgItem's loader to resolve the class name stored by writeParcelable; returns
            // null if the image was null.
            chatRoomOnlineUser.image = source.readParcelable(ImgItem.class.getClassLoader());
            return chatRoomOnlineUser;
        }

        @Override
        public ChatRoomOnlineUser[] newArray(int size) {
            return new ChatRoomOnlineUser[size];
        }
    };

}
