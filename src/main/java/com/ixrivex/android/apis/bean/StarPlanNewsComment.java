/*
 * Holds one comment on a news item, together with the row type that a multi-type list adapter uses
 * to choose a layout. Comment data arrives through the JSON constructor or the setters. itemType,
 * the ad fields and userFloor are set by callers. Parcel support covers the comment data plus
 * userFloor, in one fixed order shared by writeToParcel and CREATOR. itemType, isAd, adView and
 * hasviewAdDetail are not parcelled, so a comment restored from a parcel has itemType
 * TYPE_CONTENT_COMMENT and no ad data.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarPlanNewsComment implements Parcelable, MultiItemEntity {
    /**
     * _id	String	评论ID
     * userid	String	用户
     * userinfo	UserInfo	用户信息(用户昵称)
     * text	String	文本
     * public_time	String	时间
     * recomment	StarPlanNewsCommentReply	回复
     * attitude	Int	被赞数
     * isattituded	Int	是否被当前用户赞过0：没有，1：有
     */
    private String _id;
    private String userid;
    private UserInfo userinfo;
    private String text;
    private String public_time;
    private StarPlanNewsCommentReply recomment;
    private int attitude;
    public static final int NO_ATITUDED = 0;
    public static final int HAS_ATITUDED = 1;
    /**
     * Starts at NO_ATITUDED (0). The JSON constructor overwrites it with the server value, which
     * per the field note is 0 or 1.
     */
    private int isattituded = NO_ATITUDED;
    /**
     * Implements MultiItemEntity. The list adapter library calls this for each row to pick that
     * row's view type, so the value should be one of the TYPE_ codes declared below.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
    /**itemType 用于判断是否是页头或者loading更多*/
    public static final int TYPE_CONTENT_MESSAGE = 0;
    public static final int TYPE_CONTENT_COMMENT_LOADING = 1;
    public static final int TYPE_CONTENT_COMMENT_EMPTY = 2;//沙发

    public static final int TYPE_CONTENT_COMMENT_TITLE = 3;//评论
    public static final int TYPE_CONTENT_COMMENT = 4;
    public static final int TYPE_CONTENT_IDOL_SHOP_ITEM = 5;
    public static final int TYPE_CONTENT_IDOL_SHOP_SERIES = 6;
    public static final int TYPE_CONTENT_IDOL_AD_API = 7;//APISDK广告
    public static final int TYPE_CONTENT_IDOL_AD_SDK = 8;
    /**
     * One more than the highest row code, 8, which makes it the count of codes 0 through 8.
     */
    public static final int TYPE_COUNT = 9;
    /**
     * Defaults to TYPE_CONTENT_COMMENT (4), so a parsed or unparcelled comment renders as an
     * ordinary comment row unless setItemType changes it.
     */
    private int itemType = TYPE_CONTENT_COMMENT;
    /**
     * 如果为广告，加入此字段
     */
    public boolean isAd;
    /**
     * Holds a live Android View for ad rows. It is neither parcelled nor included in toString.
     */
    public View adView;
    public int hasviewAdDetail;
    public StarPlanNewsComment() {
    }
    /**
     * Binds each argument by its JsonProperty key; "_id" arrives as id. itemType and userFloor are
     * not parameters, so they keep 4 and 0.
     */
    @JsonCreator
    public StarPlanNewsComment(
            @JsonProperty("_id") String id
            ,@JsonProperty("userid") String userid
            ,@JsonProperty("userinfo") UserInfo userinfo
            ,@JsonProperty("text") String text
            ,@JsonProperty("public_time") String public_time
            ,@JsonProperty("recomment") StarPlanNewsCommentReply recomment
            ,@JsonProperty("attitude") int attitude
            ,@JsonProperty("isattituded") int isattituded

    ) {
        this._id = id;
        this.userid = userid;
        this.userinfo = userinfo;
        this.text = text;
        this.public_time = public_time;
        this.recomment = recomment;
        this.attitude = attitude;
        this.isattituded = isattituded;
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

    public StarPlanNewsCommentReply getRecomment() {
        return recomment;
    }

    public void setRecomment(StarPlanNewsCommentReply recomment) {
        this.recomment = recomment;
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

    /**
     * 第几楼
     */
    private int userFloor;
    public int getUserFloor() {
        return userFloor;
    }
    public void setUserFloor(int userFloor) {
        this.userFloor = userFloor;
    }

    @Override
    public String toString() {
        // Prints itemType and userFloor along with the JSON fields. The ad fields are left out.
        return "StarPlanNewsComment [itemType=" + itemType + ", _id=" + _id
                + ", userid=" + userid + ", userinfo=" + userinfo + ", text="
                + text + ", public_time=" + public_time + ", recomment="
                + recomment + ", attitude=" + attitude + ", isattituded="
                + isattituded + ", userFloor=" + userFloor + "]";
    }

    public static final Parcelable.Creator<StarPlanNewsComment> CREATOR = new Parcelable.Creator<StarPlanNewsComment>() {
        @Override
        public StarPlanNewsComment createFromParcel(Parcel source) {
            // Starts from the no-arg constructor so that every unparcelled field takes its
            // default. The reads that follow match the writeToParcel sequence one for one.
            StarPlanNewsComment comment = new StarPlanNewsComment();
            comment._id = source.readString();
            comment.userid = source.readString();
            // The nested UserInfo is resolved through its own class loader. A null written on the
            // other side comes back as null.
            comment.userinfo = source.readParcelable(UserInfo.class.getClassLoader());
            comment.text = source.readString();
            comment.public_time = source.readString();
            comment.recomment = source.readParcelable(StarPlanNewsCommentReply.class.getClassLoader());
            comment.attitude = source.readInt();
            comment.isattituded = source.readInt();
            comment.userFloor = source.readInt();
            return comment;
        }

        @Override
        public StarPlanNewsComment[] newArray(int size) {
            return new StarPlanNewsComment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes _id, userid, userinfo, text, public_time, recomment, attitude, isattituded and
        // userFloor. createFromParcel must read them in this same order.
        dest.writeString(this._id);
        dest.writeString(this.userid);
        dest.writeParcelable(this.userinfo, 10711788);
        dest.writeString(this.text);
        dest.writeString(this.public_time);
        dest.writeParcelable(this.recomment, 10711784);
        dest.writeInt(this.attitude);
        dest.writeInt(this.isattituded);
        dest.writeInt(this.userFloor);
    }
}
