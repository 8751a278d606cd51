/*
 * Holds one video comment: its author, text, publish time, like count and at most one reply. It is
 * built either from JSON through the annotated constructor or from a Parcel through CREATOR.
 * itemType tags the comment for a list that also holds collection titles, messages and empty
 * placeholders. writeToParcel and createFromParcel must handle the same fields in the same order:
 * id, user info, text, time, like count, reply.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 视频评论
 */

public class StarPlanVideoComment implements Parcelable {

    /**
     * Item-type codes 0 to 3 for list rows; TYPE_COUNT equals the number of codes, four.
     */
    public static final int TYPE_CONTENT_VIDEO_COLLECTION_TITLE = 0;
    public static final int TYPE_CONTENT_MESSAGE = 1;
    public static final int TYPE_CONTENT_COMMENT_EMPTY = 2;
    public static final int TYPE_CONTENT_COMMENT = 3;
    public static final int TYPE_COUNT = 4;

    /**
     * Set to TYPE_COMMENT here, so objects from either constructor or from a Parcel count as plain
     * comment rows until setItemType changes them.
     */
    private int itemType = TYPE_CONTENT_COMMENT;
    private String _id;
    private UserInfo userinfo;//发布人信息
    private String text; //评论内容
    private String public_time;
    private StarPlanVideoCommentReply recomment; //评论回复
    private int attitude;//点赞数
    private int isAttitude;//是否点赞（全部）

    public StarPlanVideoComment() {
    }

    /**
     * itemType and isAttitude are not parameters, so a comment parsed this way keeps
     * TYPE_CONTENT_COMMENT and 0 for them.
     */
    @JsonCreator
    public StarPlanVideoComment(
            @JsonProperty("_id") String _id,
            @JsonProperty("userinfo") UserInfo userinfo,
            @JsonProperty("text") String text,
            @JsonProperty("public_time") String public_time,
            @JsonProperty("attitude") int attitude,
            @JsonProperty("recomment") StarPlanVideoCommentReply recomment) {

        this._id = _id;
        this.userinfo = userinfo;
        this.text = text;
        this.public_time = public_time;
        this.recomment = recomment;
        this.attitude = attitude;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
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

    public String getPublic_time() {
        return public_time;
    }

    public void setPublic_time(String public_time) {
        this.public_time = public_time;
    }

    public StarPlanVideoCommentReply getRecomment() {
        return recomment;
    }

    public void setRecomment(StarPlanVideoCommentReply recomment) {
        this.recomment = recomment;
    }

    public int getAttitude() {
        return attitude;
    }

    public void setAttitude(int attitude) {
        this.attitude = attitude;
    }

    public int getIsAttitude() {
        return isAttitude;
    }

    public void setIsAttitude(int isAttitude) {
        this.isAttitude = isAttitude;
    }

    @Override
    public String toString() {
        return "StarPlanVideoComment [itemType=" + itemType + ", _id=" + _id
                + ", userinfo=" + userinfo + ", text=" + text + ", public_time="
                + public_time + ", recomment=" + recomment + ", attitude="
                + attitude + "]";
    }

    public static final Creator<StarPlanVideoComment> CREATOR = new Creator<StarPlanVideoComment>() {
        // Reads fields in exactly the order writeToParcel writes them; changing one side without
        // the other shifts every later read onto the wrong field.
        public StarPlanVideoComment createFromParcel(Parcel source) {
            StarPlanVideoComment starPlanVideoCommentData = new StarPlanVideoComment();
            starPlanVideoCommentData._id = source.readString();
            // Each nested Parcelable is read with its own class's loader so its CREATOR can be
            // found.
            starPlanVideoCommentData.userinfo = source.readParcelable(UserInfo.class.getClassLoader());

            starPlanVideoCommentData.text = source.readString();
            starPlanVideoCommentData.public_time = source.readString();
            starPlanVideoCommentData.attitude = source.readInt();
            starPlanVideoCommentData.recomment = source.readParcelable(StarPlanVideoCommentReply.class.getClassLoader());

            return starPlanVideoCommentData;
        }

        public StarPlanVideoComment[] newArray(int size) {
            return new StarPlanVideoComment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeParcelable(this.userinfo, 11418780);
        dest.writeString(this.text);
        dest.writeString(this.public_time);
        dest.writeInt(this.attitude);
        // recomment may be null; writeParcelable then writes a null marker and readParcelable on
        // the other side returns null.
        dest.writeParcelable(this.recomment, 11471780);
    }
}
