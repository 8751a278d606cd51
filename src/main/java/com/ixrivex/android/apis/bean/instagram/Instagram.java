/*
 * Holds one post record (an id, a time string, text, still-image and video variant sets, and an
 * optional array of mixed media items) that can be built from JSON keys or passed between Android
 * components as a Parcelable. The JSON constructor and the Parcel constructor each fill all six
 * fields. writeToParcel and the Parcel constructor must keep the same field order, because a
 * Parcel is read back by position. The nested InstagramPicInfo, InstagramVideoInfo and
 * InstagramMixPics values travel through their own Parcelable code.
 */
package com.ixrivex.android.apis.bean.instagram;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class Instagram implements Parcelable {

    private String _id;
    private String public_time;
    private String text;
    private InstagramPicInfo images;
    private InstagramVideoInfo videos;
    private InstagramMixPics[] mix_pics;

    public Instagram() {
    }

    /**
     * The JSON key for public_time is add_time, not public_time. Renaming either the key or the
     * field without the other breaks that mapping; the other five keys match their field names.
     */
    @JsonCreator
    public Instagram(@JsonProperty("_id") String _id,
                     @JsonProperty("add_time") String public_time,
                     @JsonProperty("text") String text,
                     @JsonProperty("images") InstagramPicInfo images,
                     @JsonProperty("videos") InstagramVideoInfo videos,
                     @JsonProperty("mix_pics") InstagramMixPics[] mix_pics) {
        this._id = _id;
        this.public_time = public_time;
        this.text = text;
        this.images = images;
        this.videos = videos;
        this.mix_pics = mix_pics;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getPublic_time() {
        return public_time;
    }

    public void setPublic_time(String public_time) {
        this.public_time = public_time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public InstagramPicInfo getImages() {
        return images;
    }

    public void setImages(InstagramPicInfo images) {
        this.images = images;
    }

    public InstagramVideoInfo getVideos() {
        return videos;
    }

    public void setVideos(InstagramVideoInfo videos) {
        this.videos = videos;
    }

    public InstagramMixPics[] getMix_pics() {
        return mix_pics;
    }

    public void setMix_pics(InstagramMixPics[] mix_pics) {
        this.mix_pics = mix_pics;
    }

    @Override
    public String toString() {
        return "Instagram{" +
                "_id='" + _id + '\'' +
                ", public_time='" + public_time + '\'' +
                ", text='" + text + '\'' +
                ", images=" + images +
                ", videos=" + videos +
                ", mix_pics=" + Arrays.toString(mix_pics) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three strings first, then the two nested objects, then the array. writeParcelable
     * stores each object's class name ahead of its data, so a null image or video round-trips as
     * null. writeTypedArray stores a length of -1 for a null array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.public_time);
        dest.writeString(this.text);
        dest.writeParcelable(this.images, flags);
        dest.writeParcelable(this.videos, flags);
        dest.writeTypedArray(this.mix_pics, flags);
    }

    /**
     * Reads fields back in exactly the write order. Each nested type resolves its stored class
     * name with its own class loader, and createTypedArray returns null when the stored length is
     * -1.
     */
    protected Instagram(Parcel in) {
        this._id = in.readString();
        this.public_time = in.readString();
        this.text = in.readString();
        this.images = in.readParcelable(InstagramPicInfo.class.getClassLoader());
        this.videos = in.readParcelable(InstagramVideoInfo.class.getClassLoader());
        this.mix_pics = in.createTypedArray(InstagramMixPics.CREATOR);
    }

    /**
     * Android looks this field up by name through reflection when unparcelling, so it must stay
     * public static final and be named CREATOR. newArray only allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<Instagram> CREATOR = new Parcelable.Creator<Instagram>() {
        @Override
        public Instagram createFromParcel(Parcel source) {
            return new Instagram(source);
        }

        @Override
        public Instagram[] newArray(int size) {
            return new Instagram[size];
        }
    };
}
