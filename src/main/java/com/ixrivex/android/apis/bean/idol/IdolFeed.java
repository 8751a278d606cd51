/*
 * Holds one feed post, made of an id, a creation time string, content, a type and an array of
 * ImgItemNew images. It is built by the JSON layer through the annotated constructor or by Android
 * from a Parcel. The two non-Parcel constructors guarantee that images is not null, putting in a
 * one-element array holding a fresh ImgItemNew. The Parcel path and setImages keep whatever they
 * receive. writeToParcel and the Parcel constructor must use the same field order, and CREATOR
 * links that constructor to the platform.
 */
package com.ixrivex.android.apis.bean.idol;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.ImgItemNew;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class IdolFeed implements Parcelable {

    private String _id;
    private String ctime;
    private String content;
    private String type;
    private ImgItemNew[] images;

    /**
     * The field has no initializer, so images is always null here and the placeholder array is
     * always created.
     */
    public IdolFeed() {
        // Always hold at least one (empty) image entry
        if (images == null) {
            images = new ImgItemNew[1];
            ImgItemNew iin = new ImgItemNew();
            images[0] = iin;
        }
    }

    /**
     * The JSON layer calls this constructor with each value taken from its named key. A non-null
     * images array, even an empty one, is kept as given. Only a missing or null array is swapped
     * for the single placeholder entry.
     */
    @JsonCreator
    public IdolFeed(@JsonProperty("_id") String id, @JsonProperty("ctime") String ctime
            , @JsonProperty("content") String content, @JsonProperty("type") String type
            , @JsonProperty("images") ImgItemNew[] images) {
        this._id = id;
        this.ctime = ctime;
        this.content = content;
        this.type = type;
        this.images = images;
        if (images == null) {
            this.images = new ImgItemNew[1];
            ImgItemNew iin = new ImgItemNew();
            this.images[0] = iin;
        }
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ImgItemNew[] getImages() {
        return images;
    }

    /**
     * Stores the argument as given, null included. Unlike the constructors, it adds no
     * placeholder.
     */
    public void setImages(ImgItemNew[] images) {
        this.images = images;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each image element through its own toString, and prints null if
        // the array is null.
        return "IdolFeed{" +
                "_id='" + _id + '\'' +
                ", ctime='" + ctime + '\'' +
                ", content='" + content + '\'' +
                ", type='" + type + '\'' +
                ", images=" + Arrays.toString(images) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.ctime);
        dest.writeString(this.content);
        dest.writeString(this.type);
        // writeTypedArray writes a length and then each element through its own writeToParcel. A
        // null array is written as a -1 length.
        dest.writeTypedArray(this.images, flags);
    }

    protected IdolFeed(Parcel in) {
        this._id = in.readString();
        this.ctime = in.readString();
        this.content = in.readString();
        this.type = in.readString();
        // Uses ImgItemNew.CREATOR to rebuild each element. A -1 length comes back as null here,
        // because this path does not add the placeholder.
        this.images = in.createTypedArray(ImgItemNew.CREATOR);
    }

    public static final Creator<IdolFeed> CREATOR = new Creator<IdolFeed>() {
        @Override
        public IdolFeed createFromParcel(Parcel source) {
            return new IdolFeed(source);
        }

        @Override
        public IdolFeed[] newArray(int size) {
            return new IdolFeed[size];
        }
    };
}
