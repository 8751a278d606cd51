/*
 * Describes one type or area entry of the video library together with the show it points to. It
 * holds ids, names, rating text, update text, a cover image and a selected flag. It is filled from
 * JSON through the annotated constructor and can pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the nine fields in the same order, mixing
 * strings, an int, a nested Parcelable and a byte.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One video collection type (or area) of the video library, with the show it stands for.
 */
public class VideoCollectionType implements Parcelable {
    private String _id;
    private String name;
    private String value;
    private String title;
    /**
     * The only int among the parceled fields, written with writeInt; it defaults to 0 when never
     * set.
     */
    private int type;
    private String rating;
    private String update_desc_str;
    private ImgItem cover;
    /**
     * Also taken by the JSON constructor, so a reply can preset it; setSelected changes it
     * afterwards.
     */
    private boolean selected;

    public VideoCollectionType() {
    }

    @JsonCreator
    public VideoCollectionType(@JsonProperty("_id") String _id,
            @JsonProperty("name") String name,
            @JsonProperty("value") String value,
            @JsonProperty("title") String title,
            @JsonProperty("type") int type,
            @JsonProperty("rating") String rating,
            @JsonProperty("update_desc_str") String update_desc_str,
            @JsonProperty("cover") ImgItem cover,
            @JsonProperty("selected") boolean selected) {
        this._id = _id;
        this.name = name;
        this.value = value;
        this.title = title;
        this.type = type;
        this.rating = rating;
        this.update_desc_str = update_desc_str;
        this.cover = cover;
        this.selected = selected;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getUpdate_desc_str() {
        return update_desc_str;
    }

    public void setUpdate_desc_str(String update_desc_str) {
        this.update_desc_str = update_desc_str;
    }

    public ImgItem getCover() {
        return cover;
    }

    public void setCover(ImgItem cover) {
        this.cover = cover;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "VideoCollectionType{" +
                "_id='" + _id + '\'' +
                ", name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", rating='" + rating + '\'' +
                ", update_desc_str='" + update_desc_str + '\'' +
                ", cover=" + cover +
                ", selected=" + selected +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is _id, name, value, title, type, rating, update_desc_str, cover, selected. The
     * reader must follow it step for step, because Parcel stores no names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.rating);
        dest.writeString(this.update_desc_str);
        // writeParcelable stores the cover's class name before its contents, or a null marker when
        // cover is null. It passes flags down so the nested write sees the same context.
        dest.writeParcelable(this.cover, flags);
        // The flag travels as one byte: 1 for true and 0 for false.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected VideoCollectionType(Parcel in) {
        this._id = in.readString();
        this.name = in.readString();
        this.value = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        this.rating = in.readString();
        this.update_desc_str = in.readString();
        // Uses ImgItem's class loader so the class name written by writeParcelable can be
        // resolved; a null cover comes back as null.
        this.cover = in.readParcelable(ImgItem.class.getClassLoader());
        // Any nonzero byte reads as true, which matches the 1 written above.
        this.selected = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name to rebuild the object; createFromParcel delegates to
     * the protected constructor.
     */
    public static final Parcelable.Creator<VideoCollectionType> CREATOR = new Parcelable.Creator<VideoCollectionType>() {
        @Override
        public VideoCollectionType createFromParcel(Parcel source) {
            return new VideoCollectionType(source);
        }

        @Override
        public VideoCollectionType[] newArray(int size) {
            return new VideoCollectionType[size];
        }
    };
}
