/*
 * Holds one feed entry parsed from JSON, plus an itemType tag that is not part of the JSON: a time
 * string, an integer type, four payload references (news, image, video, weibo), star info and a
 * star id. It defines two separate numbering schemes, the STAR_HOMEPAGE_TYPE constants 0 to 9 for
 * itemType and the FEED_TYPE constants 1 to 4. writeToParcel writes itemType first and the rest in
 * field order, and CREATOR reads them back in that same order into a new instance.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainListItem implements Parcelable {

    private static final long serialVersionUID = 1711887L;
    //0
    public static final int STAR_HOMEPAGE_TYPE_NEWS_PHOTO_MULTI = 0;// news 多张图
    //1
    public static final int STAR_HOMEPAGE_TYPE_NEWS_PHOTO_DOUBLE = 1;// news 2张图
    //2
    public static final int STAR_HOMEPAGE_TYPE_NEWS_PHOTO_SINGLE = 2;// news single
    //3
    public static final int STAR_HOMEPAGE_TYPE_NEWS_NO_PHOTO = 3;// news 无图
    //4
    public static final int STAR_HOMEPAGE_TYPE_WEIBO_PHOTO_MULTI = 4;// weibo多张图
    //5
    public static final int STAR_HOMEPAGE_TYPE_WEIBO_PHOTO_DOUBLE = 5;// weibo2张图
    //6
    public static final int STAR_HOMEPAGE_TYPE_WEIBO_PHOTO_SINGLE = 6;// weibo single
    //7
    public static final int STAR_HOMEPAGE_TYPE_WEIBO_NO_PHOTO = 7;// weibo无图
    //8
    public static final int STAR_HOMEPAGE_TYPE_PHOTO = 8;// photo
    //9
    public static final int STAR_HOMEPAGE_TYPE_VIDEO = 9;// video

    /**
     * Defaults to STAR_HOMEPAGE_TYPE_PHOTO (8). The JSON constructor leaves it alone, so it
     * changes only through setItemType or unparcelling.
     */
    private int itemType = STAR_HOMEPAGE_TYPE_PHOTO;

    /**
     * The constants above run 0 through 9, so TYPE_COUNT is one more than the highest; adding a
     * constant above means raising this too.
     */
    public static final int TYPE_COUNT = 10;

    /**
     * This numbering differs from the itemType constants: FEED_TYPE_PHOTO is 2, while 2 as an
     * itemType is STAR_HOMEPAGE_TYPE_NEWS_PHOTO_SINGLE, so the two must not be interchanged.
     */
    public static final int FEED_TYPE_NEWS = 1;// news
    public static final int FEED_TYPE_PHOTO = 2;// photo
    public static final int FEED_TYPE_VIDEO = 3;// video
    public static final int FEED_TYPE_WEIBO = 4;// weibo


    private String public_time;
    /**
     * Stored as received; this class never checks it against the FEED_TYPE values or derives
     * itemType from it.
     */
    private int type;
    /**
     * Four payload slots, each independently nullable. This class does not enforce that only one
     * is set, and null slots round-trip through the parcel as null.
     */
    private StarPlanNews data_news;
    private StarPlanPhoto data_image;
    private StarPlanVideo data_video;
    private StarPlanWeibo data_weibo;
    private StarInfoListItem starinfo;
    private int starid;

    public HomePageMainListItem() {
        super();
    }

    /**
     * itemType is not a parameter here, so parsed items start at the default of 8.
     */
    @JsonCreator
    public HomePageMainListItem(@JsonProperty("public_time") String public_time, @JsonProperty("type") int type,@JsonProperty("data_news") StarPlanNews data_news,
                                @JsonProperty("data_image") StarPlanPhoto data_image, @JsonProperty("data_video") StarPlanVideo data_video, @JsonProperty("data_weibo") StarPlanWeibo data_weibo,
                                @JsonProperty("starinfo") StarInfoListItem starinfo,@JsonProperty("starid") int starid) {
        super();
        this.public_time = public_time;
        this.type = type;
        this.data_news = data_news;
        this.data_image = data_image;
        this.data_video = data_video;
        this.data_weibo = data_weibo;
        this.starinfo = starinfo;
        this.starid = starid;
    }

    public int getItemType() {

        return itemType;
    }

    public void setItemType(int itemType) {

        this.itemType = itemType;
    }


    public String getPublic_time() {
        return public_time;
    }

    public void setPublic_time(String public_time) {
        this.public_time = public_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public StarPlanNews getData_news() {
        return data_news;
    }

    public void setData_news(StarPlanNews data_news) {
        this.data_news = data_news;
    }

    public StarPlanPhoto getData_image() {
        return data_image;
    }

    public void setData_image(StarPlanPhoto data_image) {
        this.data_image = data_image;
    }

    public StarPlanVideo getData_video() {
        return data_video;
    }

    public void setData_video(StarPlanVideo data_video) {
        this.data_video = data_video;
    }

    public StarPlanWeibo getData_weibo() {
        return data_weibo;
    }

    public void setData_weibo(StarPlanWeibo data_weibo) {
        this.data_weibo = data_weibo;
    }

    public StarInfoListItem getStarinfo() {
        return starinfo;
    }

    public void setStarinfo(StarInfoListItem starinfo) {
        this.starinfo = starinfo;
    }

    public int getStarid() {
        return starid;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }

    @Override
    public String toString() {
        return "HomePageMainListItem [itemType=" + itemType+", public_time=" + public_time + ", type=" + type
                + ", data_news=" + data_news + ", data_image=" + data_image + ", data_video=" + data_video
                + ", starinfo=" + starinfo + ", starid=" + starid + "]";
    }

    public static final Parcelable.Creator<HomePageMainListItem> CREATOR = new Parcelable.Creator<HomePageMainListItem>() {
        public HomePageMainListItem createFromParcel(Parcel pc) {
            HomePageMainListItem si = new HomePageMainListItem();
            // itemType is read first because writeToParcel writes it first, ahead of public_time.
            si.itemType = pc.readInt();
            si.public_time = pc.readString();
            si.type = pc.readInt();
            // Each readParcelable uses the named class's loader to resolve the class name stored
            // by writeParcelable; the four payloads come back in news, image, video, weibo order.
            si.data_news = pc.readParcelable(StarPlanNews.class.getClassLoader());
            si.data_image= pc.readParcelable(StarPlanPhoto.class.getClassLoader());
            si.data_video = pc.readParcelable(StarPlanVideo.class.getClassLoader());
            si.data_weibo= pc.readParcelable(StarPlanWeibo.class.getClassLoader());
            si.starinfo= pc.readParcelable(StarInfoListItem.class.getClassLoader());
            si.starid=pc.readInt();
            return si;
        }

        @Override
        public HomePageMainListItem[] newArray(int size) {
            return new HomePageMainListItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeString(public_time);
        dest.writeInt(type);
        // The numbers passed here become the flags handed to each payload's writeToParcel; a null
        // payload writes only a null marker.
        dest.writeParcelable(data_news, 17487640);
        dest.writeParcelable(data_image, 17487641);
        dest.writeParcelable(data_video, 17487647);
        dest.writeParcelable(data_weibo, 17487648);
        dest.writeParcelable(starinfo, 17487649);
        dest.writeInt(starid);
    }
}
