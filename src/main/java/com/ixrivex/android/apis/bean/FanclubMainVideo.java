/*
 * Holds one video entry with its id, title, cover picture, star id, url, length, author id and two
 * timestamps, all kept as strings. The JSON constructor fills the nine server fields. itemType is
 * a local list-row tag that stays TYPE_CONTENT unless setItemType changes it. writeToParcel and
 * CREATOR.createFromParcel move all ten fields in one fixed order, so the two must always be
 * edited together.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class FanclubMainVideo implements Parcelable {
    /**
     * Row-type tags for itemType; TYPE_COUNT is 1, one more than the only tag, TYPE_CONTENT.
     */
    public static final int TYPE_CONTENT = 0X00;
    public static final int TYPE_COUNT = 0X01;

    /**
     * Not part of the JSON, so every object built by the JSON constructor starts as TYPE_CONTENT;
     * only setItemType and the parcel round trip carry another value.
     */
    private int itemType = TYPE_CONTENT ;
    private String _id;
    private String title;
    private String cover_pic;
    private String starid;
    private String url;
    private String video_length;
    private String authorid;
    private String update_time;
    private String add_time;

    /**
     * Empty constructor used by CREATOR, which then assigns every field directly; an object made
     * here by any other caller has all strings null and itemType TYPE_CONTENT.
     */
    public FanclubMainVideo() {
    }

    @JsonCreator
    public FanclubMainVideo(@JsonProperty("_id") String _id, @JsonProperty("title") String title,
                            @JsonProperty("cover_pic") String cover_pic, @JsonProperty("starid") String starid,
                            @JsonProperty("url") String url, @JsonProperty("video_length") String video_length,
                            @JsonProperty("authorid") String authorid, @JsonProperty("update_time") String update_time,
                            @JsonProperty("add_time") String add_time
    ) {
        this._id = _id;
        this.title = title;
        this.cover_pic = cover_pic;
        this.starid = starid;
        this.url = url;
        this.video_length = video_length;
        this.authorid = authorid;
        this.update_time = update_time;
        this.add_time = add_time;
    }

    public int getItemType() {
        return this.itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getAdd_time() {
        return add_time;
    }
    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
    public String getUpdate_time() {
        return update_time;
    }
    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
    public String getAuthorid() {
        return authorid;
    }
    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }
    public String getVideo_length() {
        return video_length;
    }
    public void setVideo_length(String video_length) {
        this.video_length = video_length;
    }
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public String getStarid() {
        return starid;
    }
    public void setStarid(String starid) {
        this.starid = starid;
    }
    public String getCover_pic() {
        return cover_pic;
    }
    public void setCover_pic(String cover_pic) {
        this.cover_pic = cover_pic;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String get_id() {
        return _id;
    }
    public void set_id(String _id) {
        this._id = _id;
    }
    @Override
    public String toString() {
        return "FanclubMainVideo{" +
                "itemType=" + itemType +
                ", _id='" + _id + '\'' +
                ", title='" + title + '\'' +
                ", cover_pic='" + cover_pic + '\'' +
                ", starid='" + starid + '\'' +
                ", url='" + url + '\'' +
                ", video_length='" + video_length + '\'' +
                ", authorid='" + authorid + '\'' +
                ", update_time='" + update_time + '\'' +
                ", add_time='" + add_time + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here, itemType first and then the nine strings, is the read order in
        // createFromParcel; a new field must go at the same position in both, or every later field
        // is read into the wrong slot.
        dest.writeInt(itemType);
        dest.writeString(_id);
        dest.writeString(title);
        dest.writeString(cover_pic);
        dest.writeString(starid);
        dest.writeString(url);
        dest.writeString(video_length);
        dest.writeString(authorid);
        dest.writeString(update_time);
        dest.writeString(add_time);
    }

    public static final Creator<FanclubMainVideo> CREATOR = new Creator<FanclubMainVideo>() {
        @Override
        public FanclubMainVideo createFromParcel(Parcel source) {
            // Reads the fields in the order writeToParcel wrote them; writeString and readString
            // carry a null string back as null.
            FanclubMainVideo fanclubMainVideo = new FanclubMainVideo();
            fanclubMainVideo.itemType = source.readInt();
            fanclubMainVideo._id = source.readString();
            fanclubMainVideo.title = source.readString();
            fanclubMainVideo.cover_pic = source.readString();
            fanclubMainVideo.starid = source.readString();
            fanclubMainVideo.url = source.readString();
            fanclubMainVideo.video_length = source.readString();
            fanclubMainVideo.authorid = source.readString();
            fanclubMainVideo.update_time = source.readString();
            fanclubMainVideo.add_time = source.readString();
            return fanclubMainVideo;
        }

        @Override
        public FanclubMainVideo[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects
            // for typed array reads.
            return new FanclubMainVideo[size];
        }
    };
}
