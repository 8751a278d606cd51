/*
 * Describes one comment under a star's latest Weibo: its id, author id and UserInfo, text, publish
 * time, like count and whether the current user has liked it, plus an itemType. JSON decoding uses
 * the @JsonCreator constructor, which leaves itemType at CONTENT_TYPE_COMMENT. writeToParcel and
 * CREATOR carry all eight fields, and the nested UserInfo is written and read as a Parcelable in
 * the same position.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 最新微博评论item
 */
public class StarWeiboOnlineComment implements Parcelable {

    /**
     * 表示微博在线指数的每一个item包括图表和评论内容
     */
    public static final int TYPE_CONTENT_COUNT = 5;
    /**
     * The CONTENT_TYPE_ values in this class are 0 to 4, five in all, which is what
     * TYPE_CONTENT_COUNT of 5 counts.
     */
    public static final int CONTENT_TYPE_COMMENT_TITLE = 1;
    public static final int CONTENT_TYPE_COMMENT_NO_RESULT = 2;
    public static final int CONTENT_TYPE_COMMENT = 3;
    public static final int CONTENT_TYPE_COMMENT_BOTTOM = 4;
    /**
     * 图表的包装item
     */
    public static final int CONTENT_TYPE_GRAPH = 0;
    /**
     * These match the 0 and 1 values that isattituded holds.
     */
    public static final int HAS_ATITUDED = 1;
    public static final int NO_ATITUDED = 0;


    /**
     * Defaults to CONTENT_TYPE_COMMENT (3), so a decoded comment counts as that type until
     * setItemType changes it.
     */
    private int itemType = CONTENT_TYPE_COMMENT;

    private String _id;
    private String userid;
    private UserInfo userinfo;
    private String text;
    private String public_time;
    //赞的数量
    private int attitude;
    //是否已经赞过（0-否，1-是）
    private int isattituded;

    public StarWeiboOnlineComment() {
    }

    /**
     * Parameter names map the JSON keys, and userinfo is decoded as a nested UserInfo object.
     */
    @JsonCreator
    public StarWeiboOnlineComment(@JsonProperty("_id") String _id, @JsonProperty("userid") String userid, @JsonProperty("userinfo") UserInfo userinfo, @JsonProperty("text") String text, @JsonProperty("public_time") String public_time, @JsonProperty("attitude") int attitude, @JsonProperty("isattituded") int isattituded) {
        super();
        this._id = _id;
        this.userid = userid;
        this.userinfo = userinfo;
        this.text = text;
        this.public_time = public_time;
        this.attitude = attitude;
        this.isattituded = isattituded;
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

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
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

    public int getAttitude() {
        return attitude;
    }

    public void setAttitude(int attitude) {
        this.attitude = attitude;
    }

    public int getIsattituded() {
        return isattituded;
    }

    public void setIsattituded(int isattituded) {
        this.isattituded = isattituded;
    }

    @Override
    public String toString() {
        return "StarWeiboComment [itemType=" + itemType + ", _id=" + _id
                + ", userid=" + userid + ", userinfo=" + userinfo + ", text="
                + text + ", public_time=" + public_time + ", attitude="
                + attitude + ", isattituded=" + isattituded + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order itemType, _id, userid, userinfo, text, public_time, attitude,
     * isattituded. createFromParcel reads in the same order, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeString(_id);
        dest.writeString(userid);
        // writeParcelable requires UserInfo to be Parcelable, and the second argument is passed to
        // it as its flags.
        dest.writeParcelable(userinfo, 178444701);
        dest.writeString(text);
        dest.writeString(public_time);
        dest.writeInt(attitude);
        dest.writeInt(isattituded);

    }

    public static final Parcelable.Creator<StarWeiboOnlineComment> CREATOR = new Parcelable.Creator<StarWeiboOnlineComment>() {
        public StarWeiboOnlineComment createFromParcel(Parcel in) {
            StarWeiboOnlineComment starWeiboComment = new StarWeiboOnlineComment();
            starWeiboComment.itemType = in.readInt();
            starWeiboComment._id = in.readString();
            starWeiboComment.userid = in.readString();
            // Uses UserInfo's class loader so the parcel can find the UserInfo class when it
            // rebuilds the nested object.
            starWeiboComment.userinfo = in.readParcelable(UserInfo.class.getClassLoader());
            starWeiboComment.text = in.readString();
            starWeiboComment.public_time = in.readString();
            starWeiboComment.attitude = in.readInt();
            starWeiboComment.isattituded = in.readInt();

            return starWeiboComment;
        }

        public StarWeiboOnlineComment[] newArray(int size) {
            return new StarWeiboOnlineComment[size];
        }
    };

}
