/*
 * Represents one favorites entry for a video. It holds the StarPlanVideo itself, a
 * StarInfoListItem, a StarPlanVideoCollection in vc and a publish time string. Objects are built
 * from JSON through the annotated constructor or restored from a Parcel through CREATOR. The
 * Parcel layout is itemType, video, starinfo, vc, public_time, and both sides must keep that
 * order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 每一条Item的数据,表示一条收藏
 */
public class UserEnshrineVideo implements Parcelable {

    /**
     * 收藏类型个数
     */
    public final static int TYPE_COUNT = 1;
    /**
     * 数据项
     */
    public final static int ITEM_TYPE_MAIN = 0;

    /**
     * Set to ITEM_TYPE_MAIN, the only type defined here (TYPE_COUNT is 1). JSON parsing leaves it
     * alone, but it is still carried through the Parcel.
     */
    private int itemType = ITEM_TYPE_MAIN;

    public StarPlanVideo video;

    public StarInfoListItem starinfo;

    public StarPlanVideoCollection vc;

    public String public_time;

    public UserEnshrineVideo() {
        super();
    }

    @JsonCreator
    public UserEnshrineVideo(@JsonProperty("video") StarPlanVideo video, @JsonProperty("starinfo") StarInfoListItem starinfo, @JsonProperty("vc") StarPlanVideoCollection vc, @JsonProperty("public_time") String public_time) {
        super();
        this.video = video;
        this.starinfo = starinfo;
        this.vc = vc;
        this.public_time = public_time;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public StarPlanVideo getVideo() {
        return video;
    }

    public void setVideo(StarPlanVideo video) {
        this.video = video;
    }

    public StarInfoListItem getStarinfo() {
        return starinfo;
    }

    public void setStarinfo(StarInfoListItem starinfo) {
        this.starinfo = starinfo;
    }

    public StarPlanVideoCollection getVc() {
        return vc;
    }

    public void setVc(StarPlanVideoCollection vc) {
        this.vc = vc;
    }

    public String getPublic_time() {
        return public_time;
    }

    public void setPublic_time(String public_time) {
        this.public_time = public_time;
    }

    @Override
    public String toString() {
        return "UserEnshrineVideo{" +
                "itemType=" + itemType +
                ", video=" + video +
                ", starinfo=" + starinfo +
                ", vc=" + vc +
                ", public_time='" + public_time + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // itemType goes first as a plain int. The three nested objects follow through
        // writeParcelable, which stores each class name so the reading side can find the right
        // CREATOR.
        dest.writeInt(this.itemType);
        dest.writeParcelable(this.video, 17444101);
        dest.writeParcelable(this.starinfo, 17444104);
        dest.writeParcelable(this.vc, 17444107);
        dest.writeString(this.public_time);
    }

    public static final Creator<UserEnshrineVideo> CREATOR = new Creator<UserEnshrineVideo>() {

        @Override
        public UserEnshrineVideo createFromParcel(Parcel source) {
            // Reads back in the same order, passing each nested type's class loader. An object
            // written as null comes back as null.
            UserEnshrineVideo userEnshrineVideo = new UserEnshrineVideo();
            userEnshrineVideo.itemType = source.readInt();
            userEnshrineVideo.video = source.readParcelable(StarPlanVideo.class.getClassLoader());
            userEnshrineVideo.starinfo = source.readParcelable(StarInfoListItem.class.getClassLoader());
            userEnshrineVideo.vc = source.readParcelable(StarPlanVideoCollection.class.getClassLoader());
            userEnshrineVideo.public_time = source.readString();

            return userEnshrineVideo;
        }

        @Override
        public UserEnshrineVideo[] newArray(int size) {
            return new UserEnshrineVideo[size];
        }
    };
}
