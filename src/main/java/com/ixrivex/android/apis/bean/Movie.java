/*
 * Describes one media entry: its metadata strings and ints, two images, star and sub-item arrays,
 * transfer fields and an attached AdIdol. It is filled from JSON through the JsonCreator
 * constructor and moved between components as a Parcelable. Both constructors leave starlist and
 * sublist non-null, each defaulting to a one-element array holding a blank item, and writeToParcel
 * relies on this when it reads their lengths. writeToParcel and the CREATOR must list fields in
 * identical order. itemType is never parceled, so a copy read back has itemType 0. adIdol and
 * playingId have no JSON parameter and are set only through setters or the Parcel.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class Movie implements Parcelable {

    /**
     * Not referenced inside this class; itemType's initial value of 0 equals TYPE_CONTENT.
     */
    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_COUNT = 1;

    /**
     * These int codes are not read anywhere in this class.
     */
    public static final int MOVIE_TYPE_MOVIE = 1;
    public static final int MOVIE_TYPE_TV = 2;
    public static final int MOVIE_TYPE_VARIETY = 3;
    public static final int MOVIE_TYPE_ANIMATION = 4;
    public static final int MOVIE_TYPE_PROGRAM = 5;

    public static final int UPDATE_STATE_NOT_PLAY = 0;
    public static final int UPDATE_STATE_UPDATING = 1;
    public static final int UPDATE_STATE_FINISH = 2;
    /**
     * Unlike the int constants above, this one is a String, and it is not referenced in this
     * class.
     */
    public static final String MOVIE_UNAVAILABLE = "2";

    /**
     * In a freshly created object, starlist and sublist are always null at this point, so both
     * defaults are always applied. createFromParcel later replaces them with arrays sized from the
     * Parcel.
     */
    public Movie() {
        if (starlist == null) {
            // 设置默认值
            starlist = new StarInfoListItem[1];
            // A single blank item rather than an empty array, so readers of starlist[0] find an
            // element.
            StarInfoListItem starInfoListItem = new StarInfoListItem();
            starlist[0] = starInfoListItem;
        }

        if (sublist == null) {
            sublist = new TelevisionSublist[1];
            TelevisionSublist televisionSublist = new TelevisionSublist();
            sublist[0] = televisionSublist;
        }
    }

    /**
     * JSON entry point. A null "starlist" or "sublist" becomes a one-element array holding a blank
     * item; for example, a null sublist yields sublist.length 1, not 0. A non-null empty array is
     * stored as given, with length 0.
     */
    @JsonCreator
    public Movie(@JsonProperty("_id") String _id,
                 @JsonProperty("add_time") String add_time,
                 @JsonProperty("update_time") String update_time,
                 @JsonProperty("title") String title,
                 @JsonProperty("episode_count") int episode_count,
                 @JsonProperty("full_desc_str") String full_desc_str,
                 @JsonProperty("cover") ImgItem cover,
                 @JsonProperty("screen_img") ImgItem screen_img,
                 @JsonProperty("type") int type,
                 @JsonProperty("update_desc") String update_desc,
                 @JsonProperty("download_page") String download_page,
                 @JsonProperty("phase") int phase,
                 @JsonProperty("update_desc_str") String update_desc_str,
                 @JsonProperty("rating") String rating,
                 @JsonProperty("stars_str") String stars_str,
                 @JsonProperty("starlist") StarInfoListItem[] starlist,
                 @JsonProperty("status") String status,
                 @JsonProperty("sublist") TelevisionSublist[] sublist,
                 @JsonProperty("transfer_url") String transfer_url,
                 @JsonProperty("transfer_logo") String transfer_logo,
                 @JsonProperty("transfer_name") String transfer_name,
                 @JsonProperty("copyright") int copyright,
                 @JsonProperty("view") int view,
                 @JsonProperty("area") String area
    ) {
        this._id = _id;
        this.add_time = add_time;
        this.update_time = update_time;
        this.title = title;
        this.episode_count = episode_count;
        this.full_desc_str = full_desc_str;
        this.cover = cover;
        this.screen_img = screen_img;
        this.type = type;
        this.update_desc = update_desc;
        this.download_page = download_page;
        this.phase = phase;
        this.update_desc_str = update_desc_str;
        this.rating = rating;
        this.stars_str = stars_str;
        this.starlist = starlist;
        // The check tests the parameter, so a null argument is replaced rather than stored, and
        // writeToParcel can still read starlist.length.
        if (starlist == null) {
            // 设置默认值
            this.starlist = new StarInfoListItem[1];
            StarInfoListItem starInfoListItem = new StarInfoListItem();
            this.starlist[0] = starInfoListItem;
        }
        this.status = status;
        this.sublist = sublist;
        // Same null replacement as starlist, applied to sublist.
        if (sublist == null) {
            this.sublist = new TelevisionSublist[1];
            TelevisionSublist televisionSublist = new TelevisionSublist();
            this.sublist[0] = televisionSublist;
        }
        this.transfer_url = transfer_url;
        this.transfer_logo = transfer_logo;
        this.transfer_name = transfer_name;
        this.copyright = copyright;
        this.view = view;
        this.area = area;
    }

    /**
     * Not part of the JSON or the Parcel; it starts at 0 and changes only through setItemType.
     */
    private int itemType = 0;
    private String _id;
    private String add_time;
    private String update_time;
    private String title;
    private int episode_count;
    private String full_desc_str;
    private ImgItem cover;
    private ImgItem screen_img;
    private int type;
    private String update_desc;
    private String update_desc_str;
    private String rating;
    private String download_page;
    private int phase;
    private String stars_str;
    private StarInfoListItem[] starlist;
    private String status;
    private TelevisionSublist[] sublist;
    private String transfer_url;
    private String transfer_logo;
    private String transfer_name;
    private int copyright;
    private int view;
    private String area;
    /**
     * adIdol and playingId have no constructor parameter; they are filled by setters or by
     * createFromParcel.
     */
    private AdIdol adIdol;
    private String playingId;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getEpisode_count() {
        return episode_count;
    }

    public void setEpisode_count(int episode_count) {
        this.episode_count = episode_count;
    }

    public String getFull_desc_str() {
        return full_desc_str;
    }

    public void setFull_desc_str(String full_desc_str) {
        this.full_desc_str = full_desc_str;
    }

    public ImgItem getCover() {
        return cover;
    }

    public void setCover(ImgItem cover) {
        this.cover = cover;
    }

    public ImgItem getScreen_img() {
        return screen_img;
    }

    public void setScreen_img(ImgItem screen_img) {
        this.screen_img = screen_img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUpdate_desc() {
        return update_desc;
    }

    public void setUpdate_desc(String update_desc) {
        this.update_desc = update_desc;
    }

    public String getUpdate_desc_str() {
        return update_desc_str;
    }

    public void setUpdate_desc_str(String update_desc_str) {
        this.update_desc_str = update_desc_str;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getDownload_page() {
        return download_page;
    }

    public void setDownload_page(String download_page) {
        this.download_page = download_page;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public String getStars_str() {
        return stars_str;
    }

    public void setStars_str(String stars_str) {
        this.stars_str = stars_str;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements show up in this
     * object and in later parcels.
     */
    public StarInfoListItem[] getStarlist() {
        return starlist;
    }

    /**
     * Must be non-null before writeToParcel runs, since that method reads starlist.length; the
     * constructors' one-item default is not reapplied here.
     */
    public void setStarlist(StarInfoListItem[] starlist) {
        this.starlist = starlist;
    }

    public TelevisionSublist[] getSublist() {
        return sublist;
    }

    /**
     * Same rule as setStarlist: writeToParcel reads sublist.length, so the array must not be null
     * when the object is parceled.
     */
    public void setSublist(TelevisionSublist[] sublist) {
        this.sublist = sublist;
    }

    public String getTransfer_url() {
        return transfer_url;
    }

    public void setTransfer_url(String transfer_url) {
        this.transfer_url = transfer_url;
    }

    public String getTransfer_logo() {
        return transfer_logo;
    }

    public void setTransfer_logo(String transfer_logo) {
        this.transfer_logo = transfer_logo;
    }

    public String getTransfer_name() {
        return transfer_name;
    }

    public void setTransfer_name(String transfer_name) {
        this.transfer_name = transfer_name;
    }

    public int getCopyright() {
        return copyright;
    }

    public void setCopyright(int copyright) {
        this.copyright = copyright;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
    }

    public AdIdol getAdIdol() {
        return adIdol;
    }

    public void setAdIdol(AdIdol adIdol) {
        this.adIdol = adIdol;
    }

    public String getPlayingId() {
        return playingId;
    }

    public void setPlayingId(String playingId) {
        this.playingId = playingId;
    }

    /**
     * Arrays.toString prints the array elements rather than the array's identity.
     */
    @Override
    public String toString() {
        return "Movie{" +
                "itemType=" + itemType +
                ", _id='" + _id + '\'' +
                ", add_time='" + add_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", title='" + title + '\'' +
                ", episode_count=" + episode_count +
                ", full_desc_str='" + full_desc_str + '\'' +
                ", cover=" + cover +
                ", screen_img=" + screen_img +
                ", type=" + type +
                ", update_desc='" + update_desc + '\'' +
                ", update_desc_str='" + update_desc_str + '\'' +
                ", rating='" + rating + '\'' +
                ", download_page='" + download_page + '\'' +
                ", phase=" + phase +
                ", stars_str='" + stars_str + '\'' +
                ", starlist=" + Arrays.toString(starlist) +
                ", status='" + status + '\'' +
                ", sublist=" + Arrays.toString(sublist) +
                ", transfer_url='" + transfer_url + '\'' +
                ", transfer_logo='" + transfer_logo + '\'' +
                ", transfer_name='" + transfer_name + '\'' +
                ", copyright=" + copyright +
                ", view=" + view +
                ", area=" + area +
                ", adIdol=" + adIdol +
                ", playingId=" + playingId +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order differs from the declaration order, with rating and area written last after
     * playingId, and createFromParcel must match it field for field. A new field has to be added
     * at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(add_time);
        dest.writeString(update_time);
        dest.writeString(title);
        dest.writeInt(episode_count);
        dest.writeString(full_desc_str);
        // The literal second arguments here and below become the flags passed to each nested
        // writeToParcel.
        dest.writeParcelable(cover, 100117);
        dest.writeParcelable(screen_img, 100118);
        dest.writeInt(type);
        dest.writeString(update_desc);
        dest.writeString(download_page);
        dest.writeInt(phase);
        dest.writeString(update_desc_str);
        dest.writeString(stars_str);
        dest.writeString(status);
        // The explicit length lets the reader allocate a correctly sized array before calling
        // readTypedArray. readTypedArray also reads the count that writeTypedArray writes and
        // throws if the two differ. For example, three sub-items write 3, then 3 again, followed
        // by each item.
        dest.writeInt(sublist.length);
        dest.writeTypedArray(sublist, 100119);
        dest.writeString(transfer_url);
        dest.writeString(transfer_logo);
        dest.writeString(transfer_name);
        dest.writeInt(copyright);
        dest.writeInt(view);
        // adIdol may be null; writeParcelable records that, and readParcelable then returns null.
        dest.writeParcelable(adIdol, 100140);
        // Same length-then-typed-array pattern as sublist, placed after adIdol to match the
        // reader.
        dest.writeInt(starlist.length);
        dest.writeTypedArray(starlist, 100141);
        dest.writeString(playingId);
        dest.writeString(rating);
        dest.writeString(area);
    }

    public static final Creator<Movie> CREATOR = new Creator<Movie>() {
        @Override
        public Movie createFromParcel(Parcel source) {
            // The no-arg constructor installs the one-item defaults, which the two sized arrays
            // below overwrite; itemType stays 0.
            Movie mMovie = new Movie();
            mMovie._id = source.readString();
            mMovie.add_time = source.readString();
            mMovie.update_time = source.readString();
            mMovie.title = source.readString();
            mMovie.episode_count = source.readInt();
            mMovie.full_desc_str = source.readString();
            mMovie.cover = source.readParcelable(ImgItem.class.getClassLoader());
            mMovie.screen_img = source.readParcelable(ImgItem.class.getClassLoader());
            mMovie.type = source.readInt();
            mMovie.update_desc = source.readString();
            mMovie.download_page = source.readString();
            mMovie.phase = source.readInt();
            mMovie.update_desc_str = source.readString();
            mMovie.stars_str = source.readString();
            mMovie.status = source.readString();
            // Sizes the array from the length that writeToParcel wrote. readTypedArray then fills
            // it through TelevisionSublist.CREATOR, leaving a null slot wherever a null element
            // was written.
            mMovie.sublist = new TelevisionSublist[source.readInt()];
            source.readTypedArray(mMovie.sublist, TelevisionSublist.CREATOR);
            mMovie.transfer_url = source.readString();
            mMovie.transfer_logo = source.readString();
            mMovie.transfer_name = source.readString();
            mMovie.copyright = source.readInt();
            mMovie.view = source.readInt();
            mMovie.adIdol = source.readParcelable(AdIdol.class.getClassLoader());
            // Read at the position where writeToParcel put starlist, after adIdol, using the same
            // sizing as sublist.
            mMovie.starlist = new StarInfoListItem[source.readInt()];
            source.readTypedArray(mMovie.starlist, StarInfoListItem.CREATOR);
            mMovie.playingId = source.readString();
            // rating and area are read last because writeToParcel writes them last, not in
            // declaration order.
            mMovie.rating = source.readString();
            mMovie.area = source.readString();
            return mMovie;
        }

        @Override
        public Movie[] newArray(int size) {
            return new Movie[size];
        }
    };
}
