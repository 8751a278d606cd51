/*
 * Models one related-video entry that is built from JSON through the annotated constructor, or
 * rebuilt from an Android Parcel through CREATOR, and is written out again by writeToParcel. The
 * JSON constructor and the no-argument constructor both replace a missing starlist with a
 * one-element array that holds a blank StarInfoListItem, so an object from either one can be
 * parceled. writeToParcel and createFromParcel share a fixed field order that differs from the
 * declaration order. Any field that is added or moved must change on both sides at the same
 * position.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class TelevisionRelateVideo implements Parcelable {
    /**
     * Default value of itemType, which every instance holds until setItemType changes it.
     */
    public static final int TELEVISION_RELATE_VIDEO_MAIN_TYPE = 0;

    /**
     * Counts the item-type constants declared here. There is only
     * TELEVISION_RELATE_VIDEO_MAIN_TYPE, so the value is 1.
     */
    public static final int TYPE_COUNT = 1;

    /**
     * Starts at TELEVISION_RELATE_VIDEO_MAIN_TYPE (0). The JSON constructor leaves it at that
     * value, and the parcel round trip carries it as the first int.
     */
    private int itemType = TELEVISION_RELATE_VIDEO_MAIN_TYPE;
    private String _id;
    private String episode;
    private String url_source;
    private String url_page;
    private String url_download;
    private PlayListDownload playlist_download;
    private int type;
    private String title;
    private String desc;
    private int isempty;
    private String subtitle_url;
    private String periods;
    /**
     * Not null after either constructor. writeToParcel reads its length, so it must be non-null
     * whenever the object is parceled.
     */
    private StarInfoListItem[] starlist;
    private String public_time;
    private String play_start;
    private String play_end;
    private String qqvid;
    private String sohuvid;
    /**
     * The JSON constructor does not set this, so it starts false on every item built from JSON.
     */
    private boolean isSelected;
    /**
     * Passed to writeSerializable, so Definition has to remain Serializable for the parcel code to
     * compile.
     */
    private Definition playlist;
    private String payliveid;

    /**
     * The field has no initializer, so the null check always passes here and every no-argument
     * instance gets a one-element starlist. createFromParcel starts from this constructor and then
     * replaces the array.
     */
    public TelevisionRelateVideo() {
        if (starlist == null) {
            starlist = new StarInfoListItem[1];
            StarInfoListItem starInfoListItem = new StarInfoListItem();
            starlist[0] = starInfoListItem;
        }
    }

    /**
     * The JSON layer uses this to build the object from named properties, and each argument maps
     * to the field of the same name. itemType and isSelected keep their defaults. Example: a null
     * starlist argument is replaced below by an array of length 1, so writeToParcel later writes
     * the count 1.
     */
    @JsonCreator
    public TelevisionRelateVideo(@JsonProperty("_id") String _id,
                                 @JsonProperty("episode") String episode,
                                 @JsonProperty("url_source") String url_source,
                                 @JsonProperty("url_page") String url_page,
                                 @JsonProperty("url_download") String url_download,
                                 @JsonProperty("playlist_download") PlayListDownload playlist_download,
                                 @JsonProperty("type") int type,
                                 @JsonProperty("title") String title,
                                 @JsonProperty("desc") String desc,
                                 @JsonProperty("isempty") int isempty,
                                 @JsonProperty("subtitle_url") String subtitle_url,
                                 @JsonProperty("periods") String periods,
                                 @JsonProperty("starlist") StarInfoListItem[] starlist,
                                 @JsonProperty("public_time") String public_time,
                                 @JsonProperty("play_start") String play_start,
                                 @JsonProperty("play_end") String play_end,
                                 @JsonProperty("qqvid") String qqvid,
                                 @JsonProperty("sohuvid") String sohuvid,
                                 @JsonProperty("playlist") Definition playlist,
                                 @JsonProperty("payliveid") String payliveid) {
        this._id = _id;
        this.episode = episode;
        this.url_source = url_source;
        this.url_page = url_page;
        this.url_download = url_download;
        this.playlist_download = playlist_download;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.isempty = isempty;
        this.subtitle_url = subtitle_url;
        this.periods = periods;
        this.starlist = starlist;
        // Keeps starlist.length usable in writeToParcel for objects built from JSON. An empty
        // array from JSON is kept as it is and parcels with length 0.
        if (this.starlist == null) {
            this.starlist = new StarInfoListItem[1];
            StarInfoListItem starInfoListItem = new StarInfoListItem();
            this.starlist[0] = starInfoListItem;
        }
        this.public_time = public_time;
        this.play_start = play_start;
        this.play_end = play_end;
        this.qqvid = qqvid;
        this.sohuvid = sohuvid;
        this.playlist = playlist;
        this.payliveid = payliveid;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getEpisode() {
        return episode;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public String getUrl_source() {
        return url_source;
    }

    public void setUrl_source(String url_source) {
        this.url_source = url_source;
    }

    public String getUrl_page() {
        return url_page;
    }

    public void setUrl_page(String url_page) {
        this.url_page = url_page;
    }

    public String getUrl_download() {
        return url_download;
    }

    public void setUrl_download(String url_download) {
        this.url_download = url_download;
    }

    public PlayListDownload getPlaylist_download() {
        return playlist_download;
    }

    public void setPlaylist_download(PlayListDownload playlist_download) {
        this.playlist_download = playlist_download;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIsempty() {
        return isempty;
    }

    public void setIsempty(int isempty) {
        this.isempty = isempty;
    }

    public String getSubtitle_url() {
        return subtitle_url;
    }

    public void setSubtitle_url(String subtitle_url) {
        this.subtitle_url = subtitle_url;
    }

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    /**
     * Returns the stored array itself, not a copy. Changes to its elements show up in this object
     * and in what it parcels later.
     */
    public StarInfoListItem[] getStarlist() {
        return starlist;
    }

    /**
     * Stores the array by reference. Unlike the constructors, it applies no default when given
     * null.
     */
    public void setStarlist(StarInfoListItem[] starlist) {
        this.starlist = starlist;
    }

    public String getPublic_time() {
        return public_time;
    }

    public void setPublic_time(String public_time) {
        this.public_time = public_time;
    }

    public String getPlay_start() {
        return play_start;
    }

    public void setPlay_start(String play_start) {
        this.play_start = play_start;
    }

    public String getPlay_end() {
        return play_end;
    }

    public void setPlay_end(String play_end) {
        this.play_end = play_end;
    }

    public String getQqvid() {
        return qqvid;
    }

    public void setQqvid(String qqvid) {
        this.qqvid = qqvid;
    }

    public String getSohuvid() {
        return sohuvid;
    }

    public void setSohuvid(String sohuvid) {
        this.sohuvid = sohuvid;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Definition getPlaylist() {
        return playlist;
    }

    public void setPlaylist(Definition playlist) {
        this.playlist = playlist;
    }

    public String getPayliveid() {
        return payliveid;
    }

    public void setPayliveid(String payliveid) {
        this.payliveid = payliveid;
    }

    /**
     * Arrays.toString prints each StarInfoListItem instead of the array's identity hash.
     */
    @Override
    public String toString() {
        return "TelevisionRelateVideo{" +
                "itemType=" + itemType +
                ", _id='" + _id + '\'' +
                ", episode='" + episode + '\'' +
                ", url_source='" + url_source + '\'' +
                ", url_page='" + url_page + '\'' +
                ", url_download='" + url_download + '\'' +
                ", playlist_download=" + playlist_download +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", isempty=" + isempty +
                ", subtitle_url='" + subtitle_url + '\'' +
                ", periods='" + periods + '\'' +
                ", starlist=" + Arrays.toString(starlist) +
                ", public_time='" + public_time + '\'' +
                ", play_start='" + play_start + '\'' +
                ", play_end='" + play_end + '\'' +
                ", qqvid='" + qqvid + '\'' +
                ", sohuvid='" + sohuvid + '\'' +
                ", isSelected=" + isSelected +
                ", playlist=" + playlist +
                ", payliveid='" + payliveid + '\'' +
                '}';
    }

    /**
     * The value 0 declares that the flattened contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order: itemType; the text and int fields up to periods; the starlist count, then the
     * typed array; public_time, play_start, play_end, qqvid, sohuvid, url_download; playlist as
     * Serializable; playlist_download as Parcelable; and payliveid. Null Strings, a null
     * Serializable and a null Parcelable are all recorded and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
        dest.writeString(this._id);
        dest.writeString(this.episode);
        dest.writeString(this.url_source);
        dest.writeString(this.url_page);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeInt(this.isempty);
        dest.writeString(this.subtitle_url);
        dest.writeString(this.periods);
        // createFromParcel reads this extra count to size the array before it calls
        // readTypedArray. writeTypedArray also writes its own length, and readTypedArray compares
        // that length with the array it is given and throws on a mismatch.
        dest.writeInt(this.starlist.length);
        dest.writeTypedArray(this.starlist, 1741170);
        dest.writeString(this.public_time);
        dest.writeString(this.play_start);
        dest.writeString(this.play_end);
        dest.writeString(this.qqvid);
        dest.writeString(this.sohuvid);
        dest.writeString(this.url_download);
        dest.writeSerializable(this.playlist);
        // PlayListDownload has to implement Parcelable to be written here. It is read back with
        // its own class loader.
        dest.writeParcelable(this.playlist_download, 1741171);
        dest.writeString(this.payliveid);
    }

    /**
     * Rebuilds an item by starting from the no-argument constructor and then overwriting each
     * field in exactly the order writeToParcel wrote them. Reading one field out of order shifts
     * every later read.
     */
    public static final Creator<TelevisionRelateVideo> CREATOR = new Creator<TelevisionRelateVideo>() {
        @Override
        public TelevisionRelateVideo createFromParcel(Parcel in) {
            TelevisionRelateVideo parcelData = new TelevisionRelateVideo();
            parcelData.itemType = in.readInt();
            parcelData._id = in.readString();
            parcelData.episode = in.readString();
            parcelData.url_source = in.readString();
            parcelData.url_page = in.readString();
            parcelData.type = in.readInt();
            parcelData.title = in.readString();
            parcelData.desc = in.readString();
            parcelData.isempty = in.readInt();
            parcelData.subtitle_url = in.readString();
            parcelData.periods = in.readString();
            // Example: an item written with a one-element starlist gives readInt() == 1 here.
            // readTypedArray then fills an array of length 1 through StarInfoListItem.CREATOR.
            parcelData.starlist = new StarInfoListItem[in.readInt()];
            in.readTypedArray(parcelData.starlist, StarInfoListItem.CREATOR);
            parcelData.public_time = in.readString();
            parcelData.play_start = in.readString();
            parcelData.play_end = in.readString();
            parcelData.qqvid = in.readString();
            parcelData.sohuvid = in.readString();
            parcelData.url_download = in.readString();
            // The cast matches the writeSerializable of a Definition. A null written there comes
            // back as null.
            parcelData.playlist = (Definition) in.readSerializable();
            parcelData.playlist_download = in.readParcelable(PlayListDownload.class.getClassLoader());
            parcelData.payliveid = in.readString();
            return parcelData;
        }

        // Allocates an empty array of the requested size, which Parcel uses when it reads arrays
        // of this type.
        @Override
        public TelevisionRelateVideo[] newArray(int size) {
            return new TelevisionRelateVideo[size];
        }
    };
}
