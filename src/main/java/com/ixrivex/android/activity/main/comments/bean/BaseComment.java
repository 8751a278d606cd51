/*
 * Models one row of a comment list: the server's comment fields are filled through the
 * JSON-annotated constructor, and the list adapter reads itemType through MultiItemEntity to pick
 * a layout for each row. The same class also serves as a row for loading, empty, section-title,
 * shop and ad entries, told apart only by itemType. itemType, userFloor and hasviewAdDetail are
 * not in the JSON constructor and are set afterwards. The class is Parcelable so a comment can be
 * passed between Android components; writeToParcel and the Parcel constructor must handle the
 * fields in the same order.
 */
package com.ixrivex.android.activity.main.comments.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrivex.android.apis.RecommentListResponse;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class BaseComment  implements  Parcelable,MultiItemEntity{

    /**
     * Row view types for the multi-item adapter. TYPE_COUNT is 10, one more than the highest type
     * (9), so a new type needs TYPE_COUNT raised with it.
     */
    public static final int TYPE_CONTENT_MESSAGE = 0;
    public static final int TYPE_CONTENT_COMMENT_LOADING = 1;
    public static final int TYPE_CONTENT_COMMENT_EMPTY = 2;
    public static final int TYPE_CONTENT_COMMENT_TITLE_HOT = 3;
    public static final int TYPE_CONTENT_COMMENT_TITLE_LATEST = 4;
    public static final int TYPE_CONTENT_COMMENT = 5;
    public static final int TYPE_CONTENT_IDOL_SHOP_ITEM = 6;
    public static final int TYPE_CONTENT_IDOL_SHOP_SERIES = 7;
    public static final int TYPE_CONTENT_IDOL_AD_API = 8;//私域广告
    public static final int TYPE_CONTENT_IDOL_AD_SDK = 9;//公域广告
    public static final int TYPE_COUNT = 10;


    /**
     * Values stored in isattituded: 0 means the user has not liked the comment, 1 means they have.
     */
    public static final int NO_ATITUDED = 0;
    public static final int HAS_ATITUDED = 1;



    /**
     * Sort keys; they match the three strings listed on BaseCommentsTypeListener.onshow (hot,
     * time, time_rev).
     */
    public static final String HOT = "hot";
    public static final String TIME = "time";
    public static final String TIME_REV = "time_rev";

    /**
     * A second set of sort labels; TYPE_HOT and HOT share the value "hot", so either compares
     * equal.
     */
    public static final String TYPE_HOT = "hot";
    public static final String TYPE_LATEST = "latest";
    public static final String TYPE_EARLIEST = "earliest";

    /**
     * Defaults to an ordinary comment row, so a comment built from JSON renders as a comment
     * unless the caller changes the type.
     */
    private int itemType = TYPE_CONTENT_COMMENT;
    /**
     * Required by MultiItemEntity; the adapter calls it to choose which layout binds this row.
     */
    public int getItemType(){
        return itemType;
    }
    public void setItemType(int itemType){
        this.itemType = itemType;
    }

    private String _id;//	评论id
    private String userid;//	userid
    private UserInfo userinfo;//	用户信息
    private String text;//	内容
    private String public_time;//	发表时间
    private RecommentListResponse recomment_list;//	回复列表信息
    private RecommentMessage recomment;//	新回复
    private ImgItemwithId[] images;//	图片列表
    private int attitude;//	点赞数目
    private int isattituded;//	是否赞过



    private int userFloor;//楼层

    /**
     * Public, set outside the JSON constructor, and kept across parcelling; it starts at 0.
     */
    public int hasviewAdDetail;//是否有显示过广告详情
    public int getUserFloor() {
        return userFloor;
    }

    public void setUserFloor(int userFloor) {
        this.userFloor = userFloor;
    }




    public BaseComment() {
    }
    /**
     * Used by the JSON layer to build a comment from server fields. itemType stays
     * TYPE_CONTENT_COMMENT, and userFloor and hasviewAdDetail stay 0.
     */
    @JsonCreator
    public BaseComment(
            @JsonProperty("_id") String _id,
            @JsonProperty("userid") String userid,
            @JsonProperty("userinfo") UserInfo userinfo,
            @JsonProperty("text") String text,
            @JsonProperty("public_time") String public_time,
            @JsonProperty("recomment_list") RecommentListResponse recomment_list,
            @JsonProperty("recomment") RecommentMessage recomment,
            @JsonProperty("images") ImgItemwithId[] images,
            @JsonProperty("attitude") int attitude,
            @JsonProperty("isattituded") int isattituded) {
        this._id = _id;
        this.userid = userid;
        this.userinfo = userinfo;
        this.text = text;
        this.public_time = public_time;
        this.recomment_list = recomment_list;
        this.recomment = recomment;
        this.images = images;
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

    public RecommentListResponse getRecomment_list() {
        return recomment_list;
    }

    public void setRecomment_list(RecommentListResponse recomment_list) {
        this.recomment_list = recomment_list;
    }

    public RecommentMessage getRecomment() {
        return recomment;
    }

    public void setRecomment(RecommentMessage recomment) {
        this.recomment = recomment;
    }

    public ImgItemwithId[] getImages() {
        return images;
    }

    public void setImages(ImgItemwithId[] images) {
        this.images = images;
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
        // Arrays.toString prints the image elements, or "null" when images is null, instead of the
        // array's identity.
        return "BaseComment{" +
                "itemType=" + itemType +
                ", _id='" + _id + '\'' +
                ", userid='" + userid + '\'' +
                ", userinfo=" + userinfo +
                ", text='" + text + '\'' +
                ", public_time='" + public_time + '\'' +
                ", recomment_list=" + recomment_list +
                ", recomment=" + recomment +
                ", images=" + Arrays.toString(images) +
                ", attitude=" + attitude +
                ", isattituded=" + isattituded +
                ", userFloor=" + userFloor +
                ", hasviewAdDetail=" + hasviewAdDetail +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each value written here is read back by the Parcel constructor in this exact order; moving,
     * adding or removing one write without the matching read shifts every field after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
        dest.writeString(this._id);
        dest.writeString(this.userid);
        dest.writeParcelable(this.userinfo, flags);
        dest.writeString(this.text);
        dest.writeString(this.public_time);
        dest.writeParcelable(this.recomment_list, flags);
        dest.writeParcelable(this.recomment, flags);
        // writeTypedArray writes the length and then each element, or -1 for a null array, which
        // createTypedArray turns back into null.
        dest.writeTypedArray(this.images, flags);
        dest.writeInt(this.attitude);
        dest.writeInt(this.isattituded);
        dest.writeInt(this.userFloor);
        dest.writeInt(this.hasviewAdDetail);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    protected BaseComment(Parcel in) {
        this.itemType = in.readInt();
        this._id = in.readString();
        this.userid = in.readString();
        // Nested Parcelables are read with their own class loaders so their classes can be found
        // when the parcel is unpacked.
        this.userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.text = in.readString();
        this.public_time = in.readString();
        this.recomment_list = in.readParcelable(RecommentListResponse.class.getClassLoader());
        this.recomment = in.readParcelable(RecommentMessage.class.getClassLoader());
        this.images = in.createTypedArray(ImgItemwithId.CREATOR);
        this.attitude = in.readInt();
        this.isattituded = in.readInt();
        this.userFloor = in.readInt();
        this.hasviewAdDetail = in.readInt();
    }

    /**
     * The static CREATOR field is what Android uses to rebuild a BaseComment, or an array of them,
     * from a Parcel.
     */
    public static final Creator<BaseComment> CREATOR = new Creator<BaseComment>() {
        @Override
        public BaseComment createFromParcel(Parcel source) {
            return new BaseComment(source);
        }

        @Override
        public BaseComment[] newArray(int size) {
            return new BaseComment[size];
        }
    };
}
