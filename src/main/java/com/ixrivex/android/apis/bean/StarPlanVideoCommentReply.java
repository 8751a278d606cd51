/*
 * Holds one reply to a video comment: its text, author and publish time. StarPlanVideoComment
 * carries one of these as its reply. It is built from JSON through the annotated constructor or
 * from a Parcel through CREATOR, which reads text, user info and time in the order writeToParcel
 * writes them.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 发表视频评论,回复
 */

public class StarPlanVideoCommentReply implements Parcelable {

    private String text;
    private UserInfo userinfo;
    private String public_time;

    public StarPlanVideoCommentReply() {
    }

    @JsonCreator
    public StarPlanVideoCommentReply(
            @JsonProperty("text") String text,
            @JsonProperty("userinfo") UserInfo userinfo,
            @JsonProperty("public_time") String public_time) {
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
        return "StarPlanVideoCommentReply [text=" + text + ", userinfo="
                + userinfo + ", public_time=" + public_time + "]";
    }

    public static final Creator<StarPlanVideoCommentReply> CREATOR = new Creator<StarPlanVideoCommentReply>() {

        @Override
        public StarPlanVideoCommentReply createFromParcel(Parcel source) {
            // Starts from the empty constructor and fills the fields directly, in the same order
            // that writeToParcel wrote them.
            StarPlanVideoCommentReply reply = new StarPlanVideoCommentReply();

            reply.text = source.readString();
            reply.userinfo = source.readParcelable(UserInfo.class.getClassLoader());
            reply.public_time = source.readString();
            return reply;
        }

        @Override
        public StarPlanVideoCommentReply[] newArray(int size) {
            return new StarPlanVideoCommentReply[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        // userinfo may be null; readParcelable then yields null on the reading side.
        dest.writeParcelable(this.userinfo, 180471480);
        dest.writeString(this.public_time);
    }
}
