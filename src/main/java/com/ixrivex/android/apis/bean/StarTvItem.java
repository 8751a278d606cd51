/*
 * Describes one live broadcast entry: title, start time, replay flag and id, page address,
 * duration, source and an audio stream address, plus an itemType. JSON decoding goes through the
 * @JsonCreator constructor, which sets every data field except itemType, so decoded items keep the
 * default TV_TYPE_TODAY_OFF until setItemType is called. writeToParcel and
 * CREATOR.createFromParcel move all nine fields through a Parcel in one fixed order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 星辰直播item
 */
public class StarTvItem implements Parcelable {

    /**
     * 表示昨日星辰直播的每一个item
     */
    public static final int TV_TYPE_YESTODAY_ON = 0;

    /**
     * 表示今日星辰直播已上线的item
     */
    public static final int TV_TYPE_TODAY_ON = 1;

    /**
     * 表示今日星辰直播未上线的item
     */
    public static final int TV_TYPE_TODAY_OFF = 2;

    /**
     * 表示未来一天的星辰item
     */
    public static final int TV_TYPE_TOMORROW = 3;

    /**
     * 表示未来两天的星辰item
     */
    public static final int TV_TYPE_AFTER_TOMORROW = 4;

    /**
     * 总共items的数目
     */
    public static final int TYPE_COUNT = 5;


    /**
     * 星辰未上线link
     */
    public static final int XINGCHENG_OFF = 0;

    /**
     * 星辰上线link
     */
    public static final int XINGCHENG_ON= 1;


    /**
     * Defaults to TV_TYPE_TODAY_OFF (2). The five TV_TYPE_ constants run from 0 to 4, so
     * TYPE_COUNT of 5 is one more than the largest; setItemType accepts any int without checking
     * that range.
     */
    private int itemType = TV_TYPE_TODAY_OFF;

    private String title;
    //开始时间
    private String begin_time;
    //isXC: 是否有回看内容id（0：没有，1：有）
    @JsonProperty("isxc")
    public int isxc;
    //xcId: 回看内容id
    @JsonProperty("xcid")
    public String xcid;
    //pageUrl: 页面地址
    private String page_url;
    //length，直播时长
    private String length;
    //直播链接的出处
    private String url_source;
    //直播音频串流的URL地址
    public String audio_translate_rtmp;

    public StarTvItem() {

    }

    /**
     * Marked as the JSON creator so the decoder maps each named key to a parameter. itemType is
     * not a parameter, so it keeps its default here.
     */
    @JsonCreator
    public StarTvItem(@JsonProperty("title") String title, @JsonProperty("begin_time") String begin_time, @JsonProperty("isxc") int isxc, @JsonProperty("xcid") String xcid, @JsonProperty("page_url") String page_url, @JsonProperty("length") String length, @JsonProperty("url_source") String url_source,@JsonProperty("audio_translate_rtmp") String audio_translate_rtmp) {
        super();
        this.title = title;
        this.begin_time = begin_time;
        this.isxc = isxc;
        this.xcid = xcid;
        this.page_url = page_url;
        this.length = length;
        this.url_source = url_source;
        this.audio_translate_rtmp=audio_translate_rtmp;
    }


    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public int getIsxc() {
        return isxc;
    }

    public void setIsxc(int isxc) {
        this.isxc = isxc;
    }

    public String getXcid() {
        return xcid;
    }

    public void setXcid(String xcid) {
        this.xcid = xcid;
    }

    public String getPage_url() {
        return page_url;
    }

    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getUrl_source() {
        return url_source;
    }

    public void setUrl_source(String url_source) {
        this.url_source = url_source;
    }

    public String getAudio_translate_rtmp() {
        return audio_translate_rtmp;
    }

    public void setAudio_translate_rtmp(String audio_translate_rtmp) {
        this.audio_translate_rtmp = audio_translate_rtmp;
    }

    @Override
    public String toString() {
        return "StarTvItem [itemType=" + itemType + ", title=" + title
                + ", begin_time=" + begin_time + ", isxc=" + isxc + ", xcid="
                + xcid + ", page_url=" + page_url + ", length=" + length
                + ", url_source=" + url_source + ", audio_translate_rtmp=" + audio_translate_rtmp + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes itemType first, then the eight data fields. createFromParcel below must read them in
     * this same order and with the same int or string kinds, since a Parcel stores no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeString(title);
        dest.writeString(begin_time);
        dest.writeInt(isxc);
        dest.writeString(xcid);
        dest.writeString(page_url);
        dest.writeString(length);
        dest.writeString(url_source);
        dest.writeString(audio_translate_rtmp);

    }

    /**
     * Rebuilds an item through the no-argument constructor and then assigns the private fields
     * directly, which a nested class is allowed to do. Because itemType is read from the parcel,
     * an item keeps its type across a parcel round trip, unlike an item decoded from JSON.
     */
    public static final Parcelable.Creator<StarTvItem> CREATOR = new Parcelable.Creator<StarTvItem>() {
        public StarTvItem createFromParcel(Parcel in) {
            StarTvItem item = new StarTvItem();
            item.itemType = in.readInt();
            item.title = in.readString();
            item.begin_time = in.readString();
            item.isxc = in.readInt();
            item.xcid = in.readString();
            item.page_url = in.readString();
            item.length = in.readString();
            item.url_source = in.readString();
            item.audio_translate_rtmp = in.readString();

            return item;
        }

        public StarTvItem[] newArray(int size) {
            return new StarTvItem[size];
        }
    };

}
