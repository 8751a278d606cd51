/*
 * Holds one banner entry (title, link, image, tags, display window) and carries it between Android
 * components as a Parcelable. Data comes in either through the no-arg constructor plus setters or
 * through CREATOR, which rebuilds an instance from a Parcel written by writeToParcel. The two
 * sides share a fixed field order, so writeToParcel and the Parcel constructor must always be
 * edited together.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BannerItem implements Parcelable {

    /**
     * Class-level int constant with value 1, shared by callers.
     */
    public static final int END = 1;

    private String title;
    private String web_url;
    private String img_upload;
    /**
     * May be null; the parcel code writes a null list as a null marker and reads it back as null
     * rather than as an empty list.
     */
    private List<String> star_tag;
    private String detail_id;
    private String tag_str;
    private String tag;
    private String sort;
    /**
     * begin_time/end_time and the two *_timestamp fields are separate values; nothing in this
     * class derives one from the other or keeps them in step, so callers must set both forms.
     */
    private String begin_time;
    private String end_time;
    private long begin_time_timestamp;
    private long end_time_timestamp;
    private boolean is_time_limit;
    private int end;

    /**
     * Android looks up this static field by name to unparcel the class, so it must stay public,
     * static and named CREATOR; each call delegates to the protected Parcel constructor.
     */
    public static final Creator<BannerItem> CREATOR = new Creator<BannerItem>() {
        public BannerItem createFromParcel(Parcel source) {
            return new BannerItem(source);
        }

        public BannerItem[] newArray(int size) {
            return new BannerItem[size];
        }
    };

    @Override
    public String toString() {
        // Lists every field, including the raw star_tag list, so the output is only as readable as
        // the list's own toString.
        return "BannerItem{" +
                "title='" + title + '\'' +
                ", web_url='" + web_url + '\'' +
                ", img_upload='" + img_upload + '\'' +
                ", star_tag=" + star_tag +
                ", detail_id='" + detail_id + '\'' +
                ", tag_str='" + tag_str + '\'' +
                ", tag='" + tag + '\'' +
                ", sort='" + sort + '\'' +
                ", begin_time='" + begin_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", begin_time_timestamp=" + begin_time_timestamp +
                ", end_time_timestamp=" + end_time_timestamp +
                ", is_time_limit=" + is_time_limit +
                ", end=" + end +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getImg_upload() {
        return img_upload;
    }

    public void setImg_upload(String img_upload) {
        this.img_upload = img_upload;
    }

    public List<String> getStar_tag() {
        return star_tag;
    }

    public void setStar_tag(List<String> star_tag) {
        this.star_tag = star_tag;
    }

    public String getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }

    public String getTag_str() {
        return tag_str;
    }

    public void setTag_str(String tag_str) {
        this.tag_str = tag_str;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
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

    public long getBegin_time_timestamp() {
        return begin_time_timestamp;
    }

    public void setBegin_time_timestamp(long begin_time_timestamp) {
        this.begin_time_timestamp = begin_time_timestamp;
    }

    public long getEnd_time_timestamp() {
        return end_time_timestamp;
    }

    public void setEnd_time_timestamp(long end_time_timestamp) {
        this.end_time_timestamp = end_time_timestamp;
    }

    /**
     * Unlike the other getters this one has no get/is prefix added to the field name; it returns
     * the field as it is.
     */
    public boolean is_time_limit() {
        return is_time_limit;
    }

    public void setIs_time_limit(boolean is_time_limit) {
        this.is_time_limit = is_time_limit;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.web_url);
        dest.writeString(this.img_upload);
        dest.writeStringList(this.star_tag);
        dest.writeString(this.detail_id);
        dest.writeString(this.tag_str);
        dest.writeString(this.tag);
        dest.writeString(this.sort);
        dest.writeString(this.begin_time);
        dest.writeString(this.end_time);
        dest.writeLong(this.begin_time_timestamp);
        dest.writeLong(this.end_time_timestamp);
        // Parcel has no boolean write here, so the flag is stored as one byte, 1 for true and 0
        // for false; the constructor treats any non-zero byte as true.
        dest.writeByte(this.is_time_limit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.end);
    }

    /**
     * Leaves every field at its default (null, 0, false) until setters fill it.
     */
    public BannerItem() {
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them; only CREATOR and
     * subclasses call it.
     */
    protected BannerItem(Parcel in) {
        this.title = in.readString();
        this.web_url = in.readString();
        this.img_upload = in.readString();
        // createStringArrayList returns a new ArrayList, or null when the writer stored a null
        // list.
        this.star_tag = in.createStringArrayList();
        this.detail_id = in.readString();
        this.tag_str = in.readString();
        this.tag = in.readString();
        this.sort = in.readString();
        this.begin_time = in.readString();
        this.end_time = in.readString();
        this.begin_time_timestamp = in.readLong();
        this.end_time_timestamp = in.readLong();
        this.is_time_limit = in.readByte() != 0;
        this.end = in.readInt();
    }
}
