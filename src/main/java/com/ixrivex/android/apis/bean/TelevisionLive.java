/*
 * Describes one TV live entry: schedule time, title, stream and page addresses, station logo, live
 * state and an optional IdolLive model. It is carried between components as a Parcelable. The JSON
 * constructor fills the eight data fields, while itemType keeps its default because no JSON key
 * maps to it. The CREATOR builds each object through the no-arg constructor and reads the fields
 * in exactly the order writeToParcel writes them, itemType first and idolLive last.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class TelevisionLive implements Parcelable{
    //服务器返回的电视直播的数据类
    public static final int TELEVISION_LIVE_MAIN_TYPE = 0;
    /**
     * Only one item type constant is defined, which matches TYPE_COUNT being 1.
     */
    public static final int TYPE_COUNT = 1;

    /**
     * This is not a JSON property, so objects from the JSON constructor stay
     * TELEVISION_LIVE_MAIN_TYPE, but the parcel does carry any value set later.
     */
    private int itemType = TELEVISION_LIVE_MAIN_TYPE;

    //开场时间
    private String live_time;
    //节目名称
    private String live_title;
    //直播url
    private String live_url;
    //                          节目页面
    private String live_page;
    //电视台台标
    private String live_station;
    private String tvid;

    //是否正在直播 0-为未开始直播，1-是正在直播，2-是回看视频
    private int isliving;

    /**
     * Named forms of the three isliving codes. isliving is a plain int, and nothing in this class
     * limits it to these three values.
     */
    public static final int LIVING_PRE = 0;
    public static final int LIVING_ON = 1;
    public static final int LIVING_AFTER = 2;

    //付费直播live model
    private IdolLive idolLive;
    public static final int FULL_SCREEN_CONTROL_ON = 1;
    public static final int FULL_SCREEN_CONTROL_OFF = 0;

    public TelevisionLive() {
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getLive_time() {
        return live_time;
    }

    public void setLive_time(String live_time) {
        this.live_time = live_time;
    }

    public String getLive_title() {
        return live_title;
    }

    public void setLive_title(String live_title) {
        this.live_title = live_title;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public String getLive_page() {
        return live_page;
    }

    public void setLive_page(String live_page) {
        this.live_page = live_page;
    }

    public String getLive_station() {
        return live_station;
    }

    public void setLive_station(String live_station) {
        this.live_station = live_station;
    }

    public String getTvid() {
        return tvid;
    }

    public void setTvid(String tvid) {
        this.tvid = tvid;
    }

    public int getIsliving() {
        return isliving;
    }

    public void setIsliving(int isliving) {
        this.isliving = isliving;
    }

    public IdolLive getIdolLive() {
        return idolLive;
    }

    public void setIdolLive(IdolLive idolLive) {
        this.idolLive = idolLive;
    }

    /**
     * Prints the scalar fields for logging; idolLive is not part of the text.
     */
    @Override
    public String toString() {
        return "TelevisionLive{" +
                "itemType=" + itemType +
                ", live_time='" + live_time + '\'' +
                ", live_title='" + live_title + '\'' +
                ", live_url='" + live_url + '\'' +
                ", live_page='" + live_page + '\'' +
                ", live_station='" + live_station + '\'' +
                ", tvid='" + tvid + '\'' +
                ", isliving=" + isliving +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The JSON keys match the field names except paylive, which fills idolLive; isliving binds as
     * an int.
     */
    @JsonCreator

    public TelevisionLive(@JsonProperty("live_time")
                          String live_time,
                          @JsonProperty("live_title")
                          String live_title,
                          @JsonProperty("live_url")
                          String live_url,
                          @JsonProperty("live_page")
                          String live_page,
                          @JsonProperty("live_station")
                          String live_station,
                          @JsonProperty("tvid")
                          String tvid,
                          @JsonProperty("isliving")
                          int isliving,
                          @JsonProperty("paylive")
                          IdolLive liveModel

    ) {
        this.live_time = live_time;
        this.live_title = live_title;
        this.live_url = live_url;
        this.live_page = live_page;
        this.live_station = live_station;
        this.tvid = tvid;
        this.isliving = isliving;
        this.idolLive = liveModel;
    }


    /**
     * The read order must match writeToParcel below: one int, six strings, one int, then the
     * nested IdolLive.
     */
    public static final Parcelable.Creator<TelevisionLive> CREATOR = new Parcelable.Creator<TelevisionLive>() {
        public TelevisionLive createFromParcel(Parcel in) {
            TelevisionLive star = new TelevisionLive();
            star.itemType = in.readInt();
            star.live_time = in.readString();
            star.live_title = in.readString();
            star.live_url = in.readString();
            star.live_page = in.readString();
            star.live_station = in.readString();
            star.tvid = in.readString();
            star.isliving = in.readInt();
            // IdolLive's class loader resolves the stored class name; if null was written,
            // idolLive comes back null.
            star.idolLive = in.readParcelable(IdolLive.class.getClassLoader());
            return star;
        }

        public TelevisionLive[] newArray(int size) {
            return new TelevisionLive[size];
        }
    };

    /**
     * Writes the fields in the order CREATOR reads them; changing only one side would misalign
     * every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
        dest.writeString(this.live_time);
        dest.writeString(this.live_title);
        dest.writeString(this.live_url);
        dest.writeString(this.live_page);
        dest.writeString(this.live_station);
        dest.writeString(this.tvid);
        dest.writeInt(this.isliving);
        // The nested model goes last and is written with its class name so the reader can rebuild
        // it; when there is no paid live model, null is written instead.
        dest.writeParcelable(this.idolLive, 1714174);
    }

}
