/*
 * Models a chat room (id, title, description, creator, image, type, times, member count and latest
 * message) that is built from JSON through the annotated constructor and passed between Android
 * components as a Parcelable. The nested creator, image and latest message objects are parceled as
 * Parcelables of their own, so each must stay Parcelable. itemType is a display-only field used to
 * pick a list row layout; it is neither in the JSON constructor nor in the parcel. writeToParcel
 * and CREATOR share a fixed field order that both must follow.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class ChatRoom implements Parcelable {

    private String _id;
    private String title;
    private String desc;
    /**
     * Nested object parceled through its own writeToParcel; may be null, since writeParcelable and
     * readParcelable both accept a null value.
     */
    private CreatedBy create_by;
    private ImgItem img;
    private int type;
    private String public_time;
    private int join_people;
    private String sys_time;
    /**
     * Filled from the JSON key last_message, but its getter and setter are named
     * getChatRoomLatestMessage and setChatRoomLatestMessage.
     */
    private ChatRoomLatestMessage last_message;

    /**
     * Four row kinds, 0 through 3, and TYPE_COUNT gives how many there are, so any new row kind
     * needs TYPE_COUNT raised with it.
     */
    public static final int TYPE_TOPIC = 0;
    public static final int TYPE_TOPIC_BOTTOM = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_VIDEO_BOTTOM = 3;
    public static final int TYPE_COUNT = 4;
    /**
     * These two values sit in a separate group from the row kinds above and overlap them
     * numerically (1 and 2), so they must not be compared with itemType.
     */
    public static final int RESULT_TYPE_TOPIC = 1;
    public static final int RESULT_TYPE_VIDEO = 2;
    /**
     * Every instance starts as a topic row; CREATOR builds through the no-arg constructor, so a
     * room read back from a Parcel is also TYPE_TOPIC whatever it was before writing.
     */
    private int itemType = TYPE_TOPIC;

    public ChatRoom() {
    }

    @JsonCreator
    public ChatRoom(@JsonProperty("_id") String _id, @JsonProperty("title") String title,@JsonProperty("desc") String desc,
                    @JsonProperty("create_by") CreatedBy create_by,@JsonProperty("img") ImgItem img,@JsonProperty("type") int type,
                    @JsonProperty("public_time")String public_time,@JsonProperty("join_people")int join_people,
                    @JsonProperty("sys_time")String sys_time,@JsonProperty("last_message") ChatRoomLatestMessage chatRoomLatestMessage) {

        this._id = _id;
        this.title = title;
        this.desc = desc;
        this.create_by = create_by;
        this.img = img;
        this.type = type;
        this.public_time = public_time;
        this.join_people = join_people;
        this.sys_time = sys_time;
        this.last_message = chatRoomLatestMessage;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public CreatedBy getCreate_by() {
        return create_by;
    }

    public void setCreate_by(CreatedBy create_by) {
        this.create_by = create_by;
    }

    public ImgItem getImg() {
        return img;
    }

    public void setImg(ImgItem img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPublic_time() {
        return public_time;
    }

    public void setPublic_time(String public_time) {
        this.public_time = public_time;
    }

    public int getJoin_people() {
        return join_people;
    }

    public void setJoin_people(int join_people) {
        this.join_people = join_people;
    }

    public String getSys_time() {
        return sys_time;
    }

    public void setSys_time(String sys_time) {
        this.sys_time = sys_time;
    }

    public ChatRoomLatestMessage getChatRoomLatestMessage() {
        return last_message;
    }

    public void setChatRoomLatestMessage(ChatRoomLatestMessage last_message) {
        this.last_message = last_message;
    }

    @Override
    public String toString() {
        // Labels the latest message as chatRoomLatestMessage, the getter name, not the JSON key.
        return "ChatRoom [itemType=" + itemType + ", _id=" + _id + ", title="
                + title + ", desc=" + desc + ", create_by=" + create_by
                + ", img=" + img + ", type=" + type + ", public_time="
                + public_time + ", join_people=" + join_people + ", sys_time="
                + sys_time + ", chatRoomLatestMessage=" + last_message + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeParcelable(create_by, 100117);
        dest.writeParcelable(img, 100118);
        dest.writeInt(type);
        dest.writeString(public_time);
        dest.writeInt(join_people);
        dest.writeString(sys_time);
        dest.writeParcelable(last_message, 100119);
    }

    public static final Creator<ChatRoom> CREATOR = new Creator<ChatRoom>() {

        @Override
        public ChatRoom createFromParcel(Parcel source) {
            // Starts from the no-arg constructor so itemType takes its field default before the
            // parceled fields are assigned.
            ChatRoom chatRoom = new ChatRoom();
            chatRoom._id = source.readString();
            chatRoom.title = source.readString();
            chatRoom.desc = source.readString();
            // Each nested read uses the loader of its expected class so the class name stored by
            // writeParcelable can be resolved.
            chatRoom.create_by = source.readParcelable(CreatedBy.class.getClassLoader());
            chatRoom.img = source.readParcelable(ImgItem.class.getClassLoader());
            chatRoom.type = source.readInt();
            chatRoom.public_time = source.readString();
            chatRoom.join_people = source.readInt();
            chatRoom.sys_time = source.readString();
            chatRoom.last_message = source.readParcelable(ChatRoomLatestMessage.class.getClassLoader());
            return chatRoom;
        }

        @Override
        public ChatRoom[] newArray(int size) {
            return new ChatRoom[size];
        }
    };
}
