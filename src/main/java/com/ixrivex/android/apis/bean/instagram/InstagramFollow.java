/*
 * Describes one followed account with two ids, a user name, a picture address, a full name and a
 * follower count, all kept as strings. It can be created from JSON keys or sent between Android
 * components as a Parcelable. Because every field is a string, the Parcel format is just six
 * strings in declaration order. writeToParcel writes them and the protected constructor called by
 * CREATOR reads them back.
 */
package com.ixrivex.android.apis.bean.instagram;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class InstagramFollow implements Parcelable {

    private String user_insid;
    private String ins_username;
    private String insid;
    private String profile_picture;
    private String full_name;
    /**
     * Follower count is kept as text exactly as received. Code that needs a number has to parse it
     * and cope with null or non-numeric values.
     */
    private String fans_num;

    public InstagramFollow() {
    }
    /**
     * Each JSON key matches its field name one to one, unlike Instagram, where add_time feeds
     * public_time.
     */
    @JsonCreator
    public InstagramFollow(@JsonProperty("user_insid") String user_insid,
                           @JsonProperty("ins_username") String ins_username,
                           @JsonProperty("insid") String insid,
                           @JsonProperty("profile_picture") String profile_picture,
                           @JsonProperty("full_name") String full_name,
                           @JsonProperty("fans_num") String fans_num) {
        this.user_insid = user_insid;
        this.ins_username = ins_username;
        this.insid = insid;
        this.profile_picture = profile_picture;
        this.full_name = full_name;
        this.fans_num = fans_num;
    }

    public String getUser_insid() {
        return user_insid;
    }

    public void setUser_insid(String user_insid) {
        this.user_insid = user_insid;
    }

    public String getIns_username() {
        return ins_username;
    }

    public void setIns_username(String ins_username) {
        this.ins_username = ins_username;
    }

    public String getInsid() {
        return insid;
    }

    public void setInsid(String insid) {
        this.insid = insid;
    }

    public String getProfile_picture() {
        return profile_picture;
    }

    public void setProfile_picture(String profile_picture) {
        this.profile_picture = profile_picture;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getFans_num() {
        return fans_num;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    @Override
    public String toString() {
        return "InstagramFollow [user_insid=" + user_insid + ", ins_username=" + ins_username + ", insid=" + insid + ", profile_picture=" + profile_picture + ", full_name=" + full_name + ", fans_num=" + fans_num + "]";
    }

    /**
     * The order here is the wire format: user_insid, ins_username, insid, profile_picture,
     * full_name, fans_num. writeString accepts null, so missing values come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_insid);
        dest.writeString(this.ins_username);
        dest.writeString(this.insid);
        dest.writeString(this.profile_picture);
        dest.writeString(this.full_name);
        dest.writeString(this.fans_num);
    }

    /**
     * Reads the six strings in the same order writeToParcel wrote them. Swapping two lines would
     * not fail; because every field has the same type, it would silently put, for example, the
     * insid value into ins_username.
     */
    protected InstagramFollow(Parcel in) {
        this.user_insid = in.readString();
        this.ins_username = in.readString();
        this.insid = in.readString();
        this.profile_picture = in.readString();
        this.full_name = in.readString();
        this.fans_num = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by name through reflection during unparcelling, so it stays public static final
     * CREATOR. newArray only allocates and leaves its elements null.
     */
    public static final Parcelable.Creator<InstagramFollow> CREATOR = new Parcelable.Creator<InstagramFollow>() {
        @Override
        public InstagramFollow createFromParcel(Parcel source) {
            return new InstagramFollow(source);
        }

        @Override
        public InstagramFollow[] newArray(int size) {
            return new InstagramFollow[size];
        }
    };
}
