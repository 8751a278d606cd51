/*
 * Model of one chat guide message, built from JSON through the JsonCreator constructor and passed
 * between Android components as a Parcelable. writeToParcel writes the seven String fields in a
 * fixed order, and the protected Parcel constructor, which CREATOR calls, reads them back in that
 * same order. isFirstAdd is on neither path, so it comes back false after a parcel round trip.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One message of the group chat guide: type "1" text, "2" picture, "3" video.
 */
public class Chat implements Parcelable {
    private String type;
    private String name;
    private String avatar;
    private String text;
    private String pic;
    private String video;
    private String video_img;
    /**
     * Set by the chat dialog once the message has been shown; not part of the JSON or the parcel.
     */
    public boolean isFirstAdd;

    /**
     * Leaves every field null and isFirstAdd false until the setters run.
     */
    public Chat() {
    }

    /**
     * Each parameter takes the JSON key named in its annotation; the keys match the field names
     * one to one.
     */
    @JsonCreator
    public Chat(@JsonProperty("type") String type,
            @JsonProperty("name") String name,
            @JsonProperty("avatar") String avatar,
            @JsonProperty("text") String text,
            @JsonProperty("pic") String pic,
            @JsonProperty("video") String video,
            @JsonProperty("video_img") String video_img) {
        this.type = type;
        this.name = name;
        this.avatar = avatar;
        this.text = text;
        this.pic = pic;
        this.video = video;
        this.video_img = video_img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideo_img() {
        return video_img;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    @Override
    public String toString() {
        // Prints every parsed field but not isFirstAdd.
        return "Chat{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", text='" + text + '\'' +
                ", pic='" + pic + '\'' +
                ", video='" + video + '\'' +
                ", video_img='" + video_img + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Only strings are written, so there are no file descriptors to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with Chat(Parcel): type, name, avatar, text, pic, video,
        // video_img. A new field must be written here and read there at the same position.
        // writeString accepts null, and readString gives it back as null.
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.text);
        dest.writeString(this.pic);
        dest.writeString(this.video);
        dest.writeString(this.video_img);
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. An offset of one would
     * put each value into the wrong field with no error raised.
     */
    protected Chat(Parcel in) {
        this.type = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
        this.text = in.readString();
        this.pic = in.readString();
        this.video = in.readString();
        this.video_img = in.readString();
    }

    public static final Parcelable.Creator<Chat> CREATOR = new Parcelable.Creator<Chat>() {
        @Override
        public Chat createFromParcel(Parcel source) {
            // Goes through the Parcel constructor, so isFirstAdd is false on every rebuilt
            // message.
            return new Chat(source);
        }

        @Override
        public Chat[] newArray(int size) {
            // Returns an array of nulls of the given size, as the Parcelable contract expects.
            return new Chat[size];
        }
    };
}
