/*
 * One entry of a mixed-media post: a video flag kept as a string, plus an image variant set and a
 * video variant set. It can be built from JSON or from a Parcel. writeToParcel and the protected
 * Parcel constructor share one order (flag, image, video), and Instagram rebuilds arrays of these
 * through CREATOR.
 */
package com.ixrivex.android.apis.bean.instagram;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class InstagramMixPics implements Parcelable {

    /**
     * Kept as the raw string from JSON. Nothing here interprets it, so callers decide whether the
     * image or the video is the one to use.
     */
    private String is_video;
    private InstagramPicInfo image;
    private InstagramVideoInfo video;

    public InstagramMixPics() {
    }

    @JsonCreator
    public InstagramMixPics(@JsonProperty("is_video") String is_video, @JsonProperty("image") InstagramPicInfo image, @JsonProperty("video") InstagramVideoInfo video) {
        this.is_video = is_video;
        this.image = image;
        this.video = video;
    }

    /**
     * Returns the raw flag string, which is null after the no-arg constructor.
     */
    public String is_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }
    public InstagramPicInfo getImage() {
        return image;
    }

    public void setImage(InstagramPicInfo image) {
        this.image = image;
    }

    public InstagramVideoInfo getVideo() {
        return video;
    }

    public void setVideo(InstagramVideoInfo video) {
        this.video = video;
    }

    @Override
    public String toString() {
        return "InstagramMixPics{" +
                "is_video=" + is_video +
                ", image='" + image + '\'' +
                ", video='" + video + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nested objects go through writeParcelable, which stores their class name first, so a null
     * image or video is written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.is_video);
        dest.writeParcelable(this.image, flags);
        dest.writeParcelable(this.video, flags);
    }

    /**
     * Must read in write order; each nested value is resolved with its own class loader.
     */
    protected  InstagramMixPics(Parcel in) {
        this.is_video = in.readString();
        this.image = in.readParcelable(InstagramPicInfo.class.getClassLoader());
        this.video = in.readParcelable(InstagramVideoInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<InstagramMixPics> CREATOR = new Parcelable.Creator<InstagramMixPics>() {
        @Override
        public InstagramMixPics createFromParcel(Parcel source) {
            return new InstagramMixPics(source);
        }

        @Override
        public InstagramMixPics[] newArray(int size) {
            return new InstagramMixPics[size];
        }
    };
}
