/*
 * Holds one followed account as seven strings: id, screen name, avatar and profile addresses,
 * description, verification reason and follower count. Values arrive through the annotated
 * constructor or the setters. They cross component boundaries as a Parcel, where writeToParcel and
 * the Parcel constructor use the same seven-string order.
 */
package com.ixrivex.android.apis.bean.weibo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * A weibo account the star started to follow.
 */
public class WeiboFollow implements Parcelable {
    private String id;
    private String screen_name;
    private String profile_image_url;
    private String profile_url;
    private String description;
    private String verified_reason;
    /**
     * Kept as a String exactly as received, so any comparison or sum needs parsing first, and text
     * that is not a number can be stored.
     */
    private String follower_count;

    /**
     * Leaves all seven fields null; the getters then return null rather than empty text.
     */
    public WeiboFollow() {
    }

    /**
     * Each parameter takes the JSON key of its own name, so the parameter order here need not
     * match the order of keys in the JSON.
     */
    @JsonCreator
    public WeiboFollow(@JsonProperty("id") String id,
            @JsonProperty("screen_name") String screen_name,
            @JsonProperty("profile_image_url") String profile_image_url,
            @JsonProperty("profile_url") String profile_url,
            @JsonProperty("description") String description,
            @JsonProperty("verified_reason") String verified_reason,
            @JsonProperty("follower_count") String follower_count) {
        this.id = id;
        this.screen_name = screen_name;
        this.profile_image_url = profile_image_url;
        this.profile_url = profile_url;
        this.description = description;
        this.verified_reason = verified_reason;
        this.follower_count = follower_count;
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

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }

    public String getProfile_url() {
        return profile_url;
    }

    public void setProfile_url(String profile_url) {
        this.profile_url = profile_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVerified_reason() {
        return verified_reason;
    }

    public void setVerified_reason(String verified_reason) {
        this.verified_reason = verified_reason;
    }

    public String getFollower_count() {
        return follower_count;
    }

    public void setFollower_count(String follower_count) {
        this.follower_count = follower_count;
    }

    /**
     * Wraps every value in quotes, so a null field prints as 'null' and looks the same as the text
     * null.
     */
    @Override
    public String toString() {
        return "WeiboFollow{" +
                "id='" + id + '\'' +
                ", screen_name='" + screen_name + '\'' +
                ", profile_image_url='" + profile_image_url + '\'' +
                ", profile_url='" + profile_url + '\'' +
                ", description='" + description + '\'' +
                ", verified_reason='" + verified_reason + '\'' +
                ", follower_count='" + follower_count + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All seven values are strings, so their order is the only thing tying each slot to its
        // field. Reordering here without the same change in the reading constructor would swap
        // fields without any error.
        dest.writeString(this.id);
        dest.writeString(this.screen_name);
        dest.writeString(this.profile_image_url);
        dest.writeString(this.profile_url);
        dest.writeString(this.description);
        dest.writeString(this.verified_reason);
        dest.writeString(this.follower_count);
    }

    protected WeiboFollow(Parcel in) {
        // Reads in the write order above; a null written for any field reads back as null.
        this.id = in.readString();
        this.screen_name = in.readString();
        this.profile_image_url = in.readString();
        this.profile_url = in.readString();
        this.description = in.readString();
        this.verified_reason = in.readString();
        this.follower_count = in.readString();
    }

    /**
     * Parcel readers use this to rebuild the type; newArray only sizes an array of nulls.
     */
    public static final Parcelable.Creator<WeiboFollow> CREATOR = new Parcelable.Creator<WeiboFollow>() {
        @Override
        public WeiboFollow createFromParcel(Parcel source) {
            return new WeiboFollow(source);
        }

        @Override
        public WeiboFollow[] newArray(int size) {
            return new WeiboFollow[size];
        }
    };
}
