/*
 * Represents one favorites entry built around a QuanziHuatiMessage, with a StarInfoListItem and a
 * publish time string. itemType selects one of the five layouts given by the constants above. The
 * JSON constructor fills message, starinfo and public_time. itemType is set separately and travels
 * with the other fields through the Parcel.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 每一条Item的数据,表示一条收藏
 */
public class UserEnshrineHuati implements Parcelable {

    /**
     * 收藏类型个数
     */
    public final static int TYPE_COUNT = 5;
    /**
     * 一个收藏项的类型是 多张图片
     */
    public final static int MAIN_TYPE_QUANZI_HUATI_MULTI_PHOTO = 0;
    /**
     * 一个收藏项的类型是 两张图片
     */
    public final static int MAIN_TYPE_QUANZI_HUATI_DOUBLE_PHOTO = 1;
    /**
     * 一个收藏项的类型是 单张图片
     */
    public final static int MAIN_TYPE_QUANZI_HUATI_SINGLE_PHOTO = 2;
    /**
     * 一个收藏项的类型是 无图片
     */
    public final static int MAIN_TYPE_QUANZI_HUATI_NO_PHOTO = 3;
    /**
     * 一个收藏项的类型是 视频
     */
    public final static int MAIN_TYPE_QUANZI_HUATI_VIDEO = 4;

    /**
     * Defaults to the multi-photo type, 0. JSON parsing does not touch it, so callers that need
     * another layout must call setItemType. The defined values 0 to 4 match TYPE_COUNT of 5.
     */
    private int itemType = MAIN_TYPE_QUANZI_HUATI_MULTI_PHOTO;

    public QuanziHuatiMessage message;

    public StarInfoListItem starinfo;

    public String public_time;

    public UserEnshrineHuati() {
        super();
    }

    @JsonCreator
    public UserEnshrineHuati(@JsonProperty("message") QuanziHuatiMessage message, @JsonProperty("starinfo") StarInfoListItem starinfo, @JsonProperty("public_time") String public_time) {
        super();
        this.message = message;
        this.starinfo = starinfo;
        this.public_time = public_time;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public QuanziHuatiMessage getMessage() {
        return message;
    }

    public void setMessage(QuanziHuatiMessage message) {
        this.message = message;
    }

    public StarInfoListItem getStarinfo() {
        return starinfo;
    }

    public void setStarinfo(StarInfoListItem starinfo) {
        this.starinfo = starinfo;
    }

    public String getPublic_time() {
        return public_time;
    }

    public void setPublic_time(String public_time) {
        this.public_time = public_time;
    }

    @Override
    public String toString() {
        return "UserEnshrineHuati{" +
                "itemType=" + itemType +
                ", message=" + message +
                ", starinfo=" + starinfo +
                ", public_time='" + public_time + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes itemType, message, starinfo and public_time in that order. The nested objects go
        // through writeParcelable so that readParcelable can look up their creators by class name.
        dest.writeInt(this.itemType);
        dest.writeParcelable(this.message, 17444101);
        dest.writeParcelable(this.starinfo, 17444104);
        dest.writeString(this.public_time);
    }

    public static final Creator<UserEnshrineHuati> CREATOR = new Creator<UserEnshrineHuati>() {

        @Override
        public UserEnshrineHuati createFromParcel(Parcel source) {
            // Rebuilds the entry with the no-argument constructor and assigns the fields directly,
            // reading in the order they were written. The class loaders passed are those of the
            // nested types, so their CREATOR fields can be found.
            UserEnshrineHuati userEnshrineHuati = new UserEnshrineHuati();
            userEnshrineHuati.itemType = source.readInt();
            userEnshrineHuati.message = source.readParcelable(QuanziHuatiMessage.class.getClassLoader());
            userEnshrineHuati.starinfo = source.readParcelable(StarInfoListItem.class.getClassLoader());
            userEnshrineHuati.public_time = source.readString();

            return userEnshrineHuati;
        }

        @Override
        public UserEnshrineHuati[] newArray(int size) {
            return new UserEnshrineHuati[size];
        }
    };
}
