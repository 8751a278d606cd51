/*
 * Carries one media item that may hold an image, a video address or both, plus an ImgSize. It is
 * parceled as a nested Parcelable, a string, then another nested Parcelable. The only declared
 * constructor reads that sequence back, so Java supplies no no-arg constructor.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 吐槽内容媒体（内容可能是图片和视频混合类型，有可能有一个为空）
 */
public class MixMedia implements Parcelable {
    private SocialImg image;
    private String video;
    private ImgSize size;

    public SocialImg getImage() {
        return image;
    }

    public void setImage(SocialImg image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public ImgSize getSize() {
        return size;
    }

    public void setSize(ImgSize size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "MixMedia{" +
                "image=" + image +
                ", video='" + video + '\'' +
                ", size=" + size +
                '}';
    }


    public static final Parcelable.Creator<MixMedia> CREATOR = new Parcelable.Creator<MixMedia>() {

            @Override
            public MixMedia createFromParcel(Parcel source) {
                return new MixMedia(source);
            }

            @Override
            public MixMedia[] newArray(int size) {
                return new MixMedia[size];
            }
        };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The incoming flags are forwarded to the nested image and size. Either one may be null;
        // writeParcelable records the null, and readParcelable returns null for it.
        dest.writeParcelable(this.image, flags);
        dest.writeString(this.video);
        dest.writeParcelable(this.size, flags);
    }

    protected MixMedia(Parcel in) {
        // Each nested value is resolved with its own class's loader, so the Parcel can create
        // SocialImg and ImgSize instances.
        this.image = in.readParcelable(SocialImg.class.getClassLoader());
        this.video = in.readString();
        this.size = in.readParcelable(ImgSize.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }
}
