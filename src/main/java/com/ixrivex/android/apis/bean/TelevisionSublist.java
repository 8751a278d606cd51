/*
 * Models one sub-list episode entry that is built from JSON through the annotated constructor, or
 * restored from an Android Parcel through CREATOR, and is written out again by writeToParcel.
 * Alongside the payload fields it holds display state: itemType, itemVarietyType, itemProgramType
 * and itemPitch. Each of these defaults to 0 and is left alone by the JSON constructor. A missing
 * starlist becomes a one-element array holding a blank StarInfoListItem, so objects from either
 * constructor can be parceled. The parcel format is a fixed sequence shared by writeToParcel and
 * createFromParcel, so both sides must always change together.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;
import com.ixrivex.android.util.rxdownload.bean.DownloadState;

import java.util.Arrays;

public class TelevisionSublist implements Parcelable {
    /**
     * Values for itemPitch: OFF_PITCH (0) is the default and ON_PITCH (1) is the alternative.
     */
    public static final int TELEVISION_SUBLIST_OFF_PITCH = 0;
    public static final int TELEVISION_SUBLIST_ON_PITCH = 1;

    /**
     * Default for itemType. TYPE_COUNT is 1 because it counts this one constant.
     */
    public static final int TELEVISION_SUB_LIST_MAIN_TYPE = 0;

    /**
     * Values for itemProgramType. TYPE_COUNT_PROGRAM (2) equals the number of these constants, 0
     * and 1.
     */
    public static final int TELEVISION_SUB_LIST_MAIN_TYPE_PROGRAM = 0;
    public static final int TELEVISION_SUB_LIST_MAIN_TYPE_PROGRAM_ALL = 1;

    /**
     * Values for itemVarietyType. TYPE_COUNT_VARIETY (3) equals the number of these constants, 0,
     * 1 and 2. Several groups reuse 0, so a value only has meaning together with the field that
     * holds it.
     */
    public static final int TELEVISION_SUB_LIST_MAIN_TYPE_VARIETY = 0;
    public static final int TELEVISION_SUB_LIST_MAIN_TYPE_VARIETY_ALL = 1;
    public static final int TELEVISION_SUB_LIST_MAIN_TYPE_VARIETY_ALL_BOTTOM = 2;

    public static final int TYPE_COUNT = 1;

    public static final int TYPE_COUNT_PROGRAM = 2;

    public static final int TYPE_COUNT_VARIETY = 3;

    public static final int EMPTY = 1;

    /**
     * All four display fields start at their group's 0 value. They change only through their
     * setters or when restored from a parcel.
     */
    private int itemType = TELEVISION_SUB_LIST_MAIN_TYPE;
    private int itemVarietyType = TELEVISION_SUB_LIST_MAIN_TYPE_VARIETY;
    private int itemProgramType = TELEVISION_SUB_LIST_MAIN_TYPE_PROGRAM;
    private int itemPitch = TELEVISION_SUBLIST_OFF_PITCH;

    /**
     * Neither constructor assigns this, so it stays null until setDownloadState is called.
     */
    private DownloadState downloadState;

    private String _id;
    private String episode;
    private String episode_cn;
    private String url_source;
    private String url_page;
    private String url_download;
    private PlayListDownload playlist_download;
    /**
     * Unlike the int type field of TelevisionRelateVideo, this one is text, so it is parceled with
     * writeString.
     */
    private String type;
    private String title;
    private int isempty;
    private String subtitle_url;
    private String periods;
    private StarInfoListItem[] starlist;
    private String public_time;
    private String play_start;
    private String play_end;
    private String qqvid;
    private String sohuvid;
    private boolean isSelected;
    private Definition playlist;
    /**
     * Written with writeSerializable, so SpareUrls has to remain Serializable.
     */
    private SpareUrls all_video_url;
    private String is_outer_vip;
    private String web_url;

    /**
     * starlist has no initializer, so this check always passes and every no-argument instance
     * begins with one blank StarInfoListItem. CREATOR builds on this constructor.
     */
    public TelevisionSublist() {
        if (starlist == null) {
            starlist = new StarInfoListItem[1];
            StarInfoListItem starInfoListItem = new StarInfoListItem();
            starlist[0] = starInfoListItem;
        }
    }

    /**
     * Each argument maps to the field of the same name. The display fields, downloadState and
     * isSelected keep their defaults. Example: called with a null starlist, the object ends with a
     * starlist of length 1.
     */
    @JsonCreator
    public TelevisionSublist(@JsonProperty("_id") String _id,
                             @JsonProperty("episode") String episode,
                             @JsonProperty("episode_cn") String episode_cn,
                             @JsonProperty("url_source") String url_source,
                             @JsonProperty("url_page") String url_page,
                             @JsonProperty("url_download") String url_download,
                             @JsonProperty("playlist_download") PlayListDownload playlist_download,
                             @JsonProperty("type") String type,
                             @JsonProperty("title") String title,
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
                             @JsonProperty("all_video_url") SpareUrls all_video_url,
                             @JsonProperty("is_outer_vip") String is_outer_vip,
                             @JsonProperty("web_url") String web_url) {
        this._id = _id;
        this.episode = episode;
        this.episode_cn = episode_cn;
        this.url_source = url_source;
        this.url_page = url_page;
        this.url_download = url_download;
        this.playlist_download = playlist_download;
        this.type = type;
        this.title = title;
        this.isempty = isempty;
        this.subtitle_url = subtitle_url;
        this.periods = periods;
        this.starlist = starlist;
        // Keeps starlist non-null for objects built from JSON, so writeToParcel can read
        // starlist.length. An empty array passes through unchanged and parcels with length 0.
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
        this.all_video_url = all_video_url;
        this.is_outer_vip = is_outer_vip;
        this.web_url = web_url;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemVarietyType() {
        return itemVarietyType;
    }

    public void setItemVarietyType(int itemVarietyType) {
        this.itemVarietyType = itemVarietyType;
    }

    public int getItemProgramType() {
        return itemProgramType;
    }

    public void setItemProgramType(int itemProgramType) {
        this.itemProgramType = itemProgramType;
    }

    public int getItemPitch() {
        return itemPitch;
    }

    public void setItemPitch(int itemPitch) {
        this.itemPitch = itemPitch;
    }

    public DownloadState getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(DownloadState downloadState) {
        this.downloadState = downloadState;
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

    public String getEpisode_cn() {
        return episode_cn;
    }

    public void setEpisode_cn(String episode_cn) {
        this.episode_cn = episode_cn;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
     * Returns the stored array reference, not a copy.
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

    public SpareUrls getAll_video_url() {
        return all_video_url;
    }

    public void setAll_video_url(SpareUrls all_video_url) {
        this.all_video_url = all_video_url;
    }

    public String getIs_outer_vip() {
        return is_outer_vip;
    }

    public void setIs_outer_vip(String is_outer_vip) {
        this.is_outer_vip = is_outer_vip;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    /**
     * Includes the display fields and downloadState. starlist goes through Arrays.toString so that
     * its elements print.
     */
    @Override
    public String toString() {
        return "TelevisionSublist{" +
                "itemType=" + itemType +
                ", itemVarietyType=" + itemVarietyType +
                ", itemProgramType=" + itemProgramType +
                ", itemPitch=" + itemPitch +
                ", downloadState=" + downloadState +
                ", _id='" + _id + '\'' +
                ", episode='" + episode + '\'' +
                ", episode_cn='" + episode_cn + '\'' +
                ", url_source='" + url_source + '\'' +
                ", url_page='" + url_page + '\'' +
                ", url_download='" + url_download + '\'' +
                ", playlist_download=" + playlist_download +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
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
                ", all_video_url=" + all_video_url +
                ", is_outer_vip='" + is_outer_vip + '\'' +
                ", web_url='" + web_url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write sequence: itemType, itemVarietyType, itemProgramType; the id, episode and url strings;
     * type, title, isempty, subtitle_url, periods; the starlist count, then the array;
     * public_time, itemPitch, play_start, play_end, qqvid, sohuvid, url_download; playlist,
     * playlist_download, all_video_url, is_outer_vip, web_url. Null Strings, Serializables and the
     * Parcelable are recorded and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
        dest.writeInt(this.itemVarietyType);
        dest.writeInt(this.itemProgramType);
        dest.writeString(this._id);
        dest.writeString(this.episode);
        dest.writeString(this.episode_cn);
        dest.writeString(this.url_source);
        dest.writeString(this.url_page);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeInt(this.isempty);
        dest.writeString(this.subtitle_url);
        dest.writeString(this.periods);
        // createFromParcel reads this count to size the array. writeTypedArray also adds its own
        // length, and readTypedArray checks that length against the array and throws on a
        // mismatch.
        dest.writeInt(this.starlist.length);
        dest.writeTypedArray(this.starlist, 1741170);
        dest.writeString(this.public_time);
        // itemPitch sits between public_time and play_start, and createFromParcel reads it at the
        // same point. Moving it on only one side would misread every field that follows.
        dest.writeInt(this.itemPitch);
        dest.writeString(this.play_start);
        dest.writeString(this.play_end);
        dest.writeString(this.qqvid);
        dest.writeString(this.sohuvid);
        dest.writeString(this.url_download);
        dest.writeSerializable(this.playlist);
        dest.writeParcelable(this.playlist_download, 1741171);
        dest.writeSerializable(this.all_video_url);
        dest.writeString(this.is_outer_vip);
        dest.writeString(this.web_url);
    }

    /**
     * Starts from the no-argument constructor, replaces its default starlist, and assigns every
     * field in the order writeToParcel wrote them.
     */
    public static final Creator<TelevisionSublist> CREATOR = new Creator<TelevisionSublist>() {
        @Override
        public TelevisionSublist createFromParcel(Parcel in) {
            TelevisionSublist parcelData = new TelevisionSublist();
            parcelData.itemType = in.readInt();
            parcelData.itemVarietyType = in.readInt();
            parcelData.itemProgramType = in.readInt();
            parcelData._id = in.readString();
            parcelData.episode = in.readString();
            parcelData.episode_cn = in.readString();
            parcelData.url_source = in.readString();
            parcelData.url_page = in.readString();
            parcelData.type = in.readString();
            parcelData.title = in.readString();
            parcelData.isempty = in.readInt();
            parcelData.subtitle_url = in.readString();
            parcelData.periods = in.readString();
            // Example: a sublist written with a two-element starlist gives 2 here. readTypedArray
            // then creates both elements through StarInfoListItem.CREATOR.
            parcelData.starlist = new StarInfoListItem[in.readInt()];
            in.readTypedArray(parcelData.starlist, StarInfoListItem.CREATOR);
            parcelData.public_time = in.readString();
            parcelData.itemPitch = in.readInt();
            parcelData.play_start = in.readString();
            parcelData.play_end = in.readString();
            parcelData.qqvid = in.readString();
            parcelData.sohuvid = in.readString();
            parcelData.url_download = in.readString();
            parcelData.playlist = (Definition) in.readSerializable();

            // Loads PlayListDownload through its own class loader, matching the writeParcelable
            // call.
            parcelData.playlist_download = in.readParcelable(PlayListDownload.class.getClassLoader());
            // The cast matches the writeSerializable of all_video_url. A null written there comes
            // back as null.
            parcelData.all_video_url = (SpareUrls) in.readSerializable();
            parcelData.is_outer_vip = in.readString();
            parcelData.web_url = in.readString();
            return parcelData;
        }

        // Allocates an empty array of the requested size, which Parcel uses when it reads arrays
        // of this type.
        @Override
        public TelevisionSublist[] newArray(int size) {
            return new TelevisionSublist[size];
        }
    };
}
