/*
 * Holds one reply attached to a comment: its text, the replying user's info and its time. It is
 * built by the JSON layer through the annotated constructor, by setters, or from a parcel via
 * CREATOR. CREATOR reads text, userinfo and public_time in the same order writeToParcel writes
 * them.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 回复
 */
public class StarPlanNewsCommentReply implements Parcelable {
    /**
     * text	String	文本
     * userinfo	UserInfo	用户信息
     */
    private String text;
    private UserInfo userinfo;
    /**
     * public_time is not in the field note above, but it is bound from JSON and parcelled just
     * like text and userinfo.
     */
    private String public_time;
    public StarPlanNewsCommentReply() {
    }

    /**
     * Binds the three fields by their JsonProperty keys. The no-arg constructor leaves them all
     * null instead.
     */
    @JsonCreator
    public StarPlanNewsCommentReply(
            @JsonProperty("text") String text
            ,@JsonProperty("userinfo") UserInfo userinfo
            ,@JsonProperty("public_time") String public_time
    ) {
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
        return "StarPlanNewsCommentReply [text=" + text + ", userinfo="
                + userinfo + ", public_time=" + public_time
                + "]";
    }


    public static final Parcelable.Creator<StarPlanNewsCommentReply> CREATOR = new Parcelable.Creator<StarPlanNewsCommentReply>() {
        @Override
        public StarPlanNewsCommentReply createFromParcel(Parcel source) {
            // Starts from the no-arg constructor and then fills the fields in write order: text,
            // userinfo, public_time.
            StarPlanNewsCommentReply reply = new StarPlanNewsCommentReply();
            reply.text = source.readString();
            // UserInfo's own class loader lets readParcelable find its CREATOR. A null userinfo
            // round-trips as null.
            reply.userinfo = source.readParcelable(UserInfo.class.getClassLoader());
            reply.public_time = source.readString();
            return reply;
        }

        @Override
        public StarPlanNewsCommentReply[] newArray(int size) {
            return new StarPlanNewsCommentReply[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must be read at the same position in CREATOR, or every later read
        // is shifted.
        dest.writeString(this.text);
        dest.writeParcelable(this.userinfo, 18117488);
        dest.writeString(this.public_time);
    }
}
