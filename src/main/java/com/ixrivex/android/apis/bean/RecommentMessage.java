/*
 * Models a reply in a comment thread that can also stand for a non-reply row in a list. It
 * implements MultiItemEntity and reports itemType as its view type. A reply may hold another
 * RecommentMessage in recomment, so both JSON construction and parceling recurse through that
 * chain until it ends in null. The JSON and no-argument constructors leave itemType at
 * TYPE_QUANZI_HUATI_REPLY. A row takes another kind only through setItemType or through a parcel
 * that carries another value. Parceling writes itemType first and then the data fields, and the
 * Parcel constructor restores them in that order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class RecommentMessage implements Parcelable, MultiItemEntity {
    /**
     * 帖子详情
     */
    public static final int TYPE_QUANZI_HUATI_REPLY_DETAIL = 0;
    /**
     * 评论
     */
    public static final int TYPE_QUANZI_HUATI_REPLY = 1;
    /**
     * 正在加载评论
     */
    public static final int TYPE_QUANZI_HUATI_REPLY_LOADING = 2;
    /**
     * 没有评论
     */
    public static final int TYPE_QUANZI_HUATI_REPLY_EMPTY = 3;
    /**
     * 评论加载更多
     */
    public static final int TYPE_QUANZI_HUATI_REPLY_MORE = 4;
    /**
     * 评论头部
     */
    public static final int TYPE_QUANZI_HUATI_REPLY_TITLE = 5;
    /**
     * view types count
     */
    public static final int TYPE_COUNT = 6;
    /**
     * Defaults to 1, so an instance built from JSON is a plain reply row. The declared kinds run
     * from 0 to 5, one less than TYPE_COUNT.
     */
    private int itemType = TYPE_QUANZI_HUATI_REPLY;

    private String _id;
    private String userid;
    private UserInfo userinfo;
    private String text;
    private String public_time;
    private String commentid;
    private String recommentid;
    /**
     * A nested reply of the same type. A chain n levels deep is written and read by n recursive
     * Parcel calls.
     */
    private RecommentMessage recomment;

    private String messageid;
    private String qzid;
    private int attitude;
    private int isattituded;

    /**
     * Declared explicitly because the other constructors remove the implicit default. It sets
     * nothing beyond the field defaults, so itemType is 1 and every reference is null.
     */
    public RecommentMessage() {

    }

    /**
     * Each parameter's annotation names its JSON property. Because the recomment argument is
     * itself a RecommentMessage, the inner reply must be built before this one. itemType is not a
     * parameter and keeps its default.
     */
    @JsonCreator
    public RecommentMessage(@JsonProperty("_id") String _id,
                            @JsonProperty("userid") String userid,
                            @JsonProperty("userinfo") UserInfo userinfo,
                            @JsonProperty("text") String text,
                            @JsonProperty("public_time") String public_time,
                            @JsonProperty("commentid") String commentid,
                            @JsonProperty("recommentid") String recommentid,
                            @JsonProperty("recomment") RecommentMessage recomment,
                            @JsonProperty("messageid") String messageid,
                            @JsonProperty("qzid") String qzid,
                            @JsonProperty("attitude")int attitude,
                            @JsonProperty("isattituded")int isattituded) {
        this._id = _id;
        this.userid = userid;
        this.userinfo = userinfo;
        this.text = text;
        this.public_time = public_time;
        this.commentid = commentid;
        this.recommentid = recommentid;
        this.userinfo = userinfo;
        this.recomment = recomment;

        this.messageid = messageid;
        this.qzid = qzid;
        this.attitude = attitude;
        this.isattituded = isattituded;

    }

    /**
     * An adapter built on MultiItemEntity reads this to choose the row's layout, so a placeholder
     * row differs from a reply only by this value.
     */
    @Override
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

    public String getCommentid() {
        return commentid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public String getRecommentid() {
        return recommentid;
    }

    public void setRecommentid(String recommentid) {
        this.recommentid = recommentid;
    }

    public RecommentMessage getRecomment() {
        return recomment;
    }

    public void setRecomment(RecommentMessage recomment) {
        this.recomment = recomment;
    }

    public String getMessageid() {
        return messageid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }

    public String getQzid() {
        return qzid;
    }

    public void setQzid(String qzid) {
        this.qzid = qzid;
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
     * recomment is appended through its own toString, so a nested chain prints recursively inside
     * the outer braces.
     */
    @Override
    public String toString() {
        return "RecommentMessage{" +
                "itemType=" + itemType +
                ", _id='" + _id + '\'' +
                ", userid='" + userid + '\'' +
                ", userinfo=" + userinfo +
                ", text='" + text + '\'' +
                ", public_time='" + public_time + '\'' +
                ", commentid='" + commentid + '\'' +
                ", recommentid='" + recommentid + '\'' +
                ", recomment=" + recomment +
                ", messageid='" + messageid + '\'' +
                ", qzid='" + qzid + '\'' +
                ", attitude=" + attitude +
                ", isattituded=" + isattituded +
                '}';
    }



    public static final Creator<RecommentMessage> CREATOR = new Creator<RecommentMessage>() {
        @Override
        public RecommentMessage createFromParcel(Parcel source) {
            return new RecommentMessage(source);
        }

        @Override
        public RecommentMessage[] newArray(int size) {
            return new RecommentMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // itemType is written first so the Parcel constructor restores the row kind before any
        // data. A loading row of type 2 stays type 2 after a round trip, which the JSON path
        // cannot produce.
        dest.writeInt(this.itemType);
        dest.writeString(this._id);
        dest.writeString(this.userid);
        dest.writeParcelable(this.userinfo, flags);
        dest.writeString(this.text);
        dest.writeString(this.public_time);
        dest.writeString(this.commentid);
        dest.writeString(this.recommentid);
        // Writes the nested reply's class name and then its fields by calling its writeToParcel,
        // recursing until a null recomment is reached.
        dest.writeParcelable(this.recomment, flags);
        dest.writeString(this.messageid);
        dest.writeString(this.qzid);
        dest.writeInt(this.attitude);
        dest.writeInt(this.isattituded);
    }

    protected RecommentMessage(Parcel in) {
        this.itemType = in.readInt();
        this._id = in.readString();
        this.userid = in.readString();
        this.userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.text = in.readString();
        this.public_time = in.readString();
        this.commentid = in.readString();
        this.recommentid = in.readString();
        // Reads back the nested reply with this class's loader, re-entering this constructor once
        // for each level of the chain.
        this.recomment = in.readParcelable(RecommentMessage.class.getClassLoader());
        this.messageid = in.readString();
        this.qzid = in.readString();
        this.attitude = in.readInt();
        this.isattituded = in.readInt();
    }
}
