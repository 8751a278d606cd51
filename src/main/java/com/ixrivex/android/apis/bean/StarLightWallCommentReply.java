/*
 * Holds one reply to a wall comment: text, an author UserInfo and a publish time as a string, set
 * through the JSON constructor or setters. As a Parcelable it writes text, then the author as a
 * nested Parcelable, then the time. CREATOR reads the three back in that same order into a
 * no-argument instance.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 类描述：星光照亮我的梦想墙_评论回复
 **/
public class StarLightWallCommentReply implements Parcelable {

    private String text;
    private UserInfo userinfo;
    private String public_time;

    public StarLightWallCommentReply() {
        super();
    }

    @JsonCreator
    public StarLightWallCommentReply(@JsonProperty("text") String text,
                                     @JsonProperty("userinfo") UserInfo userinfo,
                                     @JsonProperty("public_time") String public_time) {
        super(); // 默认 构造方法
        this.text = text;
        this.userinfo = userinfo;
        this.public_time = public_time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public String getPublic_time() {
        return public_time;
    }

    public void setPublic_time(String public_time) {
        this.public_time = public_time;
    }

    @Override
    public String toString() {
        return "StarLightWallCommentReply [text=" + text + ", userinfo=" + userinfo + ", public_time=" + public_time + "]";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.text);
        // The author is written with its class name so that readParcelable can rebuild it, and a
        // null userinfo round-trips as null.
        parcel.writeParcelable(userinfo, 18011788);
        parcel.writeString(this.public_time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StarLightWallCommentReply> CREATOR = new Creator<StarLightWallCommentReply>() {
        @Override
        public StarLightWallCommentReply createFromParcel(Parcel parcel) {
            // The no-argument constructor is used and the fields are assigned directly, so the
            // read order alone decides which value lands in which field.
            StarLightWallCommentReply starLightWallCommentReply = new StarLightWallCommentReply();
            starLightWallCommentReply.text = parcel.readString();
            starLightWallCommentReply.userinfo = parcel.readParcelable(UserInfo.class.getClassLoader());
            starLightWallCommentReply.public_time = parcel.readString();
            return starLightWallCommentReply;
        }
        @Override
        public StarLightWallCommentReply[] newArray(int size) {
            return new StarLightWallCommentReply[size];
        }
    };
}
