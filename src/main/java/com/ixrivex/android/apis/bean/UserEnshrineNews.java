/*
 * Represents one favorites entry that wraps a StarPlanNews item with a StarInfoListItem and a
 * publish time string. There is a single layout type, so itemType stays at ITEM_TYPE_MAIN unless
 * it is set otherwise. Objects come either from JSON through the annotated constructor or from a
 * Parcel through CREATOR. Both Parcel methods use the order itemType, news, starinfo, public_time.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 每一条Item的数据,表示一条收藏
 */
public class UserEnshrineNews implements Parcelable {

    /**
     * 收藏类型个数
     */
    public final static int TYPE_COUNT = 1;
    /**
     * 数据项
     */
    public final static int ITEM_TYPE_MAIN = 0;

    /**
     * TYPE_COUNT is 1, so 0 is the only value defined for this field. It is still written to and
     * read from the Parcel like the other fields.
     */
    private int itemType = ITEM_TYPE_MAIN;

    public StarPlanNews news;

    public StarInfoListItem starinfo;

    public String public_time;

    public UserEnshrineNews() {
        super();
    }

    @JsonCreator
    public UserEnshrineNews(@JsonProperty("news") StarPlanNews news, @JsonProperty("starinfo") StarInfoListItem starinfo, @JsonProperty("public_time") String public_time) {
        super();
        this.news = news;
        this.starinfo = starinfo;
        this.public_time = public_time;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public StarPlanNews getNews() {
        return news;
    }

    public void setNews(StarPlanNews news) {
        this.news = news;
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
        return "UserEnshrineNews{" +
                "itemType=" + itemType +
                ", news=" + news +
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
        dest.writeInt(this.itemType);
        // Each nested object is written with its class name first, so the reader can resolve
        // StarPlanNews and StarInfoListItem through their own class loaders.
        dest.writeParcelable(this.news, 17444101);
        dest.writeParcelable(this.starinfo, 17444104);
        dest.writeString(this.public_time);
    }

    public static final Creator<UserEnshrineNews> CREATOR = new Creator<UserEnshrineNews>() {

        @Override
        public UserEnshrineNews createFromParcel(Parcel source) {
            // The reads must mirror writeToParcel one to one. A mismatch would shift the stream
            // and misread every later value.
            UserEnshrineNews userEnshrineNews = new UserEnshrineNews();
            userEnshrineNews.itemType = source.readInt();
            userEnshrineNews.news = source.readParcelable(StarPlanNews.class.getClassLoader());
            userEnshrineNews.starinfo = source.readParcelable(StarInfoListItem.class.getClassLoader());
            userEnshrineNews.public_time = source.readString();

            return userEnshrineNews;
        }

        @Override
        public UserEnshrineNews[] newArray(int size) {
            return new UserEnshrineNews[size];
        }
    };
}
