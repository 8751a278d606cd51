/*
 * Holds the author of a post or comment as four strings: id, screen name, name and avatar address.
 * It is built from JSON through the annotated constructor or the setters and passed in a Parcel.
 * There, writeToParcel and the Parcel constructor share one fixed order of the four strings.
 */
package com.ixrivex.android.apis.bean.weibo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * The author of a weibo post or comment.
 */
public class WeiboUser implements Parcelable {
    private String id;
    /**
     * screen_name and name are separate fields filled from separate JSON keys; nothing here copies
     * one into the other when one is missing.
     */
    private String screen_name;
    private String name;
    private String profile_image_url;

    /**
     * Leaves all four fields null.
     */
    public WeiboUser() {
    }

    @JsonCreator
    public WeiboUser(@JsonProperty("id") String id,
            @JsonProperty("screen_name") String screen_name,
            @JsonProperty("name") String name,
            @JsonProperty("profile_image_url") String profile_image_url) {
        this.id = id;
        this.screen_name = screen_name;
        this.name = name;
        this.profile_image_url = profile_image_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }

    @Override
    public String toString() {
        return "WeiboUser{" +
                "id='" + id + '\'' +
                ", screen_name='" + screen_name + '\'' +
                ", name='" + name + '\'' +
                ", profile_image_url='" + profile_image_url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, screen_name, name, profile_image_url. Since all four are strings, a
        // change here must be made at the same place in the reading constructor, or values land in
        // the wrong fields without error.
        dest.writeString(this.id);
        dest.writeString(this.screen_name);
        dest.writeString(this.name);
        dest.writeString(this.profile_image_url);
    }

    protected WeiboUser(Parcel in) {
        this.id = in.readString();
        this.screen_name = in.readString();
        this.name = in.readString();
        this.profile_image_url = in.readString();
    }

    /**
     * Weibo rebuilds its user through readParcelable, which looks up this static CREATOR field by
     * name through the class loader it is given.
     */
    public static final Parcelable.Creator<WeiboUser> CREATOR = new Parcelable.Creator<WeiboUser>() {
        @Override
        public WeiboUser createFromParcel(Parcel source) {
            return new WeiboUser(source);
        }

        @Override
        public WeiboUser[] newArray(int size) {
            return new WeiboUser[size];
        }
    };
}
