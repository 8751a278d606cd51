/*
 * Represents one favorites entry with a video part, an image part and a publish time string.
 * itemType tells list code which of the TYPE_COUNT layouts to use. JSON fills the three data
 * fields but not itemType. A Parcel round trip carries itemType along with the rest, in the order
 * itemType, video, image, time.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 每一条Item的数据,表示一条收藏
 */
public class UserEnshrine implements Parcelable {

    /**
     * 收藏类型个数
     */
    public final static int TYPE_COUNT = 2;

    /**
     * 视频
     */
    public static final int USER_COLLECTION_ITEM_VIDEO = 0;
    /**
     * 单张图片
     */
    public static final int USER_COLLECTION_ITEM_PICTURE = 1;

    /**
     * Starts as the video type. The JSON constructor leaves it unchanged, so an entry parsed from
     * JSON reports video until setItemType is called.
     */
    private int itemType = USER_COLLECTION_ITEM_VIDEO;

    public UserEnshrineVideo data_video;

    public UserEnshrinePhoto data_image;

    public String public_time;

    public UserEnshrine() {
        super();
    }

    /**
     * Maps the data_video, data_image and public_time keys onto the public fields; itemType is not
     * part of the mapping.
     */
    @JsonCreator
    public UserEnshrine (@JsonProperty("data_video") UserEnshrineVideo data_video,
                         @JsonProperty("data_image") UserEnshrinePhoto data_image,
                         @JsonProperty("public_time") String public_time) {
        super();
        this.data_video = data_video;
        this.data_image = data_image;
        this.public_time = public_time;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

        public UserEnshrineVideo getData_video() {
        return data_video;
    }

    public void setData_video(UserEnshrineVideo data_video) {
        this.data_video = data_video;
    }

    public UserEnshrinePhoto getData_image() {
        return data_image;
    }

    public void setData_image(UserEnshrinePhoto data_image) {
        this.data_image = data_image;
    }

    public String getPublic_time() {
        return public_time;
    }

    public void setPublic_time(String public_time) {
        this.public_time = public_time;
    }

    @Override
    public String toString() {
        return "UserEnshrine [itemType=" + itemType + ", data_video=" + data_video
                + ", data_image=" + data_image + ", public_time=" + public_time + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes itemType first because createFromParcel reads it first. The two data objects
        // follow as nested parcelables, each prefixed with its class name, and the time string
        // comes last.
        dest.writeInt(this.itemType);
        dest.writeParcelable(this.data_video, 14847841);
        dest.writeParcelable(this.data_image, 14847848);
        dest.writeString(this.public_time);
    }

    public static final Creator<UserEnshrine> CREATOR = new Creator<UserEnshrine>() {

        @Override
        public UserEnshrine createFromParcel(Parcel source) {
            UserEnshrine userEnshrine = new UserEnshrine();
            // Reads the values back in the exact order they were written. Any added field must be
            // appended at the same place on both sides.
            userEnshrine.itemType = source.readInt();
            userEnshrine.data_video = source.readParcelable(StarPlanVideo.class.getClassLoader());
            userEnshrine.data_image = source.readParcelable(StarPlanPhotoAlbum.class.getClassLoader());
            userEnshrine.public_time = source.readString();

            return userEnshrine;
        }

        @Override
        public UserEnshrine[] newArray(int size) {
            return new UserEnshrine[size];
        }
    };
}
