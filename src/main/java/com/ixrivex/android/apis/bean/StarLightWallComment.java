/*
 * Represents one comment on a wall entry, with an id, an author UserInfo, text, a string publish
 * time and at most one reply. It is built from JSON or through setters and passed as a Parcelable.
 * itemType defaults to TYPE_CONTENT_COMMENT and tags the row as a message, an empty-comment hint
 * or a comment, and TYPE_COUNT equals the three values 0 to 2. Parceling writes the five data
 * fields and nests the author and the reply as Parcelables, but itemType is set by neither the
 * parcel nor the JSON constructor.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 类描述：星光照亮我的梦想墙_评论
 **/
public class StarLightWallComment implements Parcelable {

    /**
     * 消息 类型
     */
    public static final int TYPE_CONTENT_MESSAGE = 0;
    /**
     * 空评论提示类型
     */
    public static final int TYPE_CONTENT_COMMENT_EMPTY = 1;
    /**
     * 评论内容类型
     */
    public static final int TYPE_CONTENT_COMMENT = 2;
    /**
     * 总项数，也就是默认提供的组件个数
     */
    public static final int TYPE_COUNT = 3;


    /**
     * writeToParcel skips this field, so a copy rebuilt by CREATOR always starts at
     * TYPE_CONTENT_COMMENT. For example, an item set to TYPE_CONTENT_COMMENT_EMPTY (1) reads back
     * as 2.
     */
    private int itemType = TYPE_CONTENT_COMMENT;
    private String _id;
    private UserInfo userinfo;
    private String text;
    private String public_time;
    private StarLightWallCommentReply recomment;

    public StarLightWallComment() {
        super();
    }

    @JsonCreator
    public StarLightWallComment(@JsonProperty("_id") String _id,
                                @JsonProperty("userinfo") UserInfo userinfo,
                                @JsonProperty("text") String text,
                                @JsonProperty("public_time") String public_time,
                                @JsonProperty("recomment") StarLightWallCommentReply recomment) {
        super(); // 默认 构造方法
        this._id = _id;
        this.userinfo = userinfo;
        this.text = text;
        this.public_time = public_time;
        this.recomment = recomment;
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

    public StarLightWallCommentReply getRecomment() {
        return recomment;
    }

    public void setRecomment(StarLightWallCommentReply recomment) {
        this.recomment = recomment;
    }

    @Override
    public String toString() {
        return "StarLightWallComment [itemType=" + itemType + ", _id=" + _id + ", userinfo=" + userinfo + ", text="
                + text + ", public_time=" + public_time + ", recomment=" + recomment + "]";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this._id);
        // writeParcelable records the object's class name and then calls its writeToParcel with
        // the given flags. A null userinfo is written as a null marker and read back as null.
        parcel.writeParcelable(userinfo, 17411784);
        parcel.writeString(this.text);
        parcel.writeString(this.public_time);
        // The reply is written last, matching the final read in CREATOR, and a null reply
        // round-trips as null.
        parcel.writeParcelable(recomment, 17411787);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StarLightWallComment> CREATOR = new Creator<StarLightWallComment>() {
        @Override
        public StarLightWallComment createFromParcel(Parcel parcel) {
            StarLightWallComment starLightWallComment = new StarLightWallComment();
            starLightWallComment._id = parcel.readString();
            // readParcelable needs a class loader that can find the recorded class, so each nested
            // read passes the loader of its expected type.
            starLightWallComment.userinfo = parcel.readParcelable(UserInfo.class.getClassLoader());
            starLightWallComment.text = parcel.readString();
            starLightWallComment.public_time = parcel.readString();
            starLightWallComment.recomment = parcel.readParcelable(StarLightWallCommentReply.class.getClassLoader());
            return starLightWallComment;
        }
        @Override
        public StarLightWallComment[] newArray(int size) {
            return new StarLightWallComment[size];
        }
    };
}
