/*
 * Models one comment as the author's UserInfo, the comment text and a StarLightWallCommentReply.
 * It is built either from JSON through the annotated constructor or from a Parcel through CREATOR.
 * The parcel layout puts the text first, then the user info, then the reply, and createFromParcel
 * reads in that same order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserComment implements Parcelable {

    private UserInfo userinfo;
    private String text;
    private StarLightWallCommentReply recomment;

    public UserComment() {
        super();
    }

    @JsonCreator
    public UserComment (@JsonProperty("userinfo") UserInfo userinfo,
                        @JsonProperty("text") String text,
                        @JsonProperty("recomment") StarLightWallCommentReply recomment) {
        super();
        this.userinfo = userinfo;
        this.text = text;
        this.recomment = recomment;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public StarLightWallCommentReply getRecomment() {
        return recomment;
    }

    public void setRecomment(StarLightWallCommentReply recomment) {
        this.recomment = recomment;
    }

    @Override
    public String toString() {
        return "UserComment [userinfo=" + userinfo + ", text=" + text
                + ", recomment=" + recomment + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        // writeParcelable records the object's class name before its contents, or a null marker.
        // readParcelable needs that name to find the matching CREATOR through the given class
        // loader.
        dest.writeParcelable(this.userinfo, 1008);
        dest.writeParcelable(this.recomment, 17704);
    }

    public static final Creator<UserComment> CREATOR = new Creator<UserComment>() {

        public UserComment createFromParcel(Parcel source) {
            // Sets the fields directly rather than through the JSON constructor. The reads must
            // stay in the text, userinfo, recomment order that writeToParcel uses.
            UserComment userComment = new UserComment();
            userComment.text = source.readString();
            userComment.userinfo = source.readParcelable(UserInfo.class.getClassLoader());
            userComment.recomment = source.readParcelable(StarLightWallCommentReply.class.getClassLoader());
            return userComment;
        }

        @Override
        public UserComment[] newArray(int size) {
            return new UserComment[size];
        }
    };
}
