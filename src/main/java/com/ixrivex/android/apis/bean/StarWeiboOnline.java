/*
 * Describes one entry of a star's online Weibo list, holding a begin time, an end time, an online
 * time string and the settings itemType, graphType and pixelcount. The JSON creator fills only
 * begin_time and end_time; every other field starts at its default or comes from a setter. Only
 * graphType and the three time strings pass through a Parcel. A rebuilt object therefore has
 * itemType TYPE_GRAPH_COUNT and pixelcount 1, whatever the sender held.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 明星最新在线微博图表item
 */
public class StarWeiboOnline implements Parcelable {

    /**
     * 表示微博在线指数的每一个item包括图表和评论内容
     */
    public static final int TYPE_CONTENT_COUNT = 6;
    public static final int TYPE_GRAPH_COUNT = 3;
    public static final int HAS_READ = 1;
    /**
     * The CONTENT_TYPE_ values run from 0 to 5, six in all, which matches TYPE_CONTENT_COUNT
     * above.
     */
    public static final int CONTENT_TYPE_GRAPH = 0;
    public static final int CONTENT_TYPE_COMMENT_TITLE = 1;
    public static final int CONTENT_TYPE_COMMENT_NO_RESULT = 2;
    public static final int CONTENT_TYPE_COMMENT = 3;
    public static final int CONTENT_TYPE_COMMENT_BOTTOM = 4;
    public static final int CONTENT_TYPE_TIME = 5;

    /**
     * OFF_LINE and NOW_ONLINE share the value 0, so a comparison with either one matches the same
     * items.
     */
    public static final int ON_LINE = 2;
    public static final int OFF_LINE = 0;
    public static final int NOW_ONLINE = 0;

    /**
     * Defaults to TYPE_GRAPH_COUNT (3). writeToParcel does not write this field, so it comes back
     * as 3 after a parcel round trip.
     */
    private int itemType = TYPE_GRAPH_COUNT;
    //图表显示在上/中/下
    private int graphType = CONTENT_TYPE_GRAPH;
    //取多少条值
    private int pixelcount = 1;
    private String begin_time;
    private String end_time;
    private String weiboOnlineTime;


    public StarWeiboOnline() {
    }

    @JsonCreator
    public StarWeiboOnline(@JsonProperty("begin_time") String begin_time, @JsonProperty("end_time") String end_time) {
        super();
        this.begin_time = begin_time;
        this.end_time = end_time;
    }


    public int getPixelcount() {
        return pixelcount;
    }

    public void setPixelcount(int pixelcount) {
        this.pixelcount = pixelcount;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getGraphType() {
        return graphType;
    }

    public void setGraphType(int graphType) {
        this.graphType = graphType;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getWeiboOnlineTime() {
        return weiboOnlineTime;
    }

    public void setWeiboOnlineTime(String weiboOnlineTime) {
        this.weiboOnlineTime = weiboOnlineTime;
    }

    @Override
    public String toString() {
        return "StarWeiboOnline [itemType=" + graphType + ", begin_time="
                + begin_time + ", end_time=" + end_time + ", weiboOnlineTime="
                + weiboOnlineTime + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes graphType, begin_time, end_time and weiboOnlineTime in that order, and
     * createFromParcel reads the same four back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(graphType);
        dest.writeString(begin_time);
        dest.writeString(end_time);
        dest.writeString(weiboOnlineTime);
    }

    public static final Parcelable.Creator<StarWeiboOnline> CREATOR = new Parcelable.Creator<StarWeiboOnline>() {
        public StarWeiboOnline createFromParcel(Parcel in) {
            StarWeiboOnline starWeiboOnline = new StarWeiboOnline();
            starWeiboOnline.graphType = in.readInt();
            starWeiboOnline.begin_time = in.readString();
            starWeiboOnline.end_time = in.readString();
            starWeiboOnline.weiboOnlineTime = in.readString();
            return starWeiboOnline;
        }

        public StarWeiboOnline[] newArray(int size) {
            return new StarWeiboOnline[size];
        }
    };

}
