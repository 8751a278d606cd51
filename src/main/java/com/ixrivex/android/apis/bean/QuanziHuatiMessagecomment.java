/*
 * Holds one comment: its author, text, images and like counts, the parent QuanziHuatiMessage and a
 * RecommentListResponse. It is filled from JSON by the annotated constructor, or rebuilt from a
 * Parcel through CREATOR. Beside the server data it keeps local state that JSON never sets.
 * itemType picks which kind of item the object stands for, and status records a publish in
 * progress, done or failed. writeToParcel and the Parcel constructor must handle fields in the
 * same order, because Parcel values carry no names.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.RecommentListResponse;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class QuanziHuatiMessagecomment  implements Parcelable {

    /**
     * istop defaults to 0, the same value as TYPE_NOT_TOP. Nothing in this class checks istop
     * against these two constants.
     */
    public static final int TYPE_NOT_TOP = 0;
    public static final int TYPE_TOP = 1;

    /**
     * Each constant equals its own suffix, 0 through 10.
     */
    public static final int QUANZI_HUATI_MESSAGE_COMMENT_IMAGE_0 = 0;
    public static final int QUANZI_HUATI_MESSAGE_COMMENT_IMAGE_1 = 1;
    public static final int QUANZI_HUATI_MESSAGE_COMMENT_IMAGE_2 = 2;
    public static final int QUANZI_HUATI_MESSAGE_COMMENT_IMAGE_3 = 3;
    public static final int QUANZI_HUATI_MESSAGE_COMMENT_IMAGE_4 = 4;
    public static final int QUANZI_HUATI_MESSAGE_COMMENT_IMAGE_5 = 5;
    public static final int QUANZI_HUATI_MESSAGE_COMMENT_IMAGE_6 = 6;
    public static final int QUANZI_HUATI_MESSAGE_COMMENT_IMAGE_7 = 7;
    public static final int QUANZI_HUATI_MESSAGE_COMMENT_IMAGE_8 = 8;
    public static final int QUANZI_HUATI_MESSAGE_COMMENT_IMAGE_9 = 9;
    public static final int QUANZI_HUATI_MESSAGE_COMMENT_IMAGE_10= 10;

    /**
     * These are the values for status. New instances start at STATUS_PUBLISH_DONE, so only code
     * that calls setStatus puts a comment into the publishing or failed state.
     */
    public static final int STATUS_ON_PUBLISH = 10071;
    public static final int STATUS_PUBLISH_DONE = 10074;
    public static final int STATUS_PUBLISH_FAIL = 10078;

    /**
     * The two ad kinds continue the item-type numbering after TYPE_QUANZI_HUATI_IDOL_SHOP_SERIES
     * (7). TYPE_COUNT is 11, which is above every item-type value declared here; the largest is 9.
     */
    public static final int TYPE_CONTENT_IDOL_AD_API = 8;
    public static final int TYPE_CONTENT_IDOL_AD_SDK = 9;
    public static final  int TYPE_COUNT = 11;
    /**
     * Reading TYPE_QUANZI_HUATI_COMMENT before its declaration compiles because it is a static
     * field, set before any instance exists. Every new instance therefore starts as an ordinary
     * comment (4) until setItemType changes it.
     */
    private int itemType = TYPE_QUANZI_HUATI_COMMENT;
    public static final int TYPE_QUANZI_HUATI_DETAIL = 0;
    public static final int TYPE_QUANZI_HUATI_COMMENT_TOP = 1;
    public static final int TYPE_QUANZI_HUATI_COMMENT_ALL = 2;
    public static final int TYPE_QUANZI_HUATI_COMMENT_LOADING = 3;
    public static final int TYPE_QUANZI_HUATI_COMMENT = 4;
    public static final int TYPE_QUANZI_HUATI_COMMENT_BLANK = 5;
    public static final int TYPE_QUANZI_HUATI_IDOL_SHOP_ITEM = 6;//爱豆店铺商品卡
    public static final int TYPE_QUANZI_HUATI_IDOL_SHOP_SERIES = 7;//爱豆店铺系列卡


    private int status = STATUS_PUBLISH_DONE;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private String _id;
    private String userid;
    private UserInfo userinfo;
    private String text;
    private String public_time;
    private ImgItemwithId[] images;
    private String messageid;

    private QuanziHuatiMessage message;
    private RecommentListResponse recomment_list;
    private int rank;
    private int userFloor;

    public static final int NO_ATITUDED = 0;
    public static final int HAS_ATITUDED = 1;
    /**
     *  	是否已经赞同 [1 是 0 否]
     */
    private int isattituded;
    /**
     * 总共赞了多少
     */
    private int attitude;
    private int istop = 0;
    /**
     * hasviewAdDetail is neither written to the Parcel nor printed by toString. A copy rebuilt
     * from a Parcel therefore has it back at 0.
     */
    public int hasviewAdDetail;
    private AdIdol adIdol;
    /**
     * This is a public field and is also reached through isAd() and setAd(), so both routes share
     * one value. It travels in the Parcel as a single byte.
     */
    public boolean isAd;
    public QuanziHuatiMessagecomment() {
    }

    /**
     * Fields absent from this constructor keep their declared defaults: itemType, status,
     * userFloor, adIdol, isAd and hasviewAdDetail. A comment read from JSON is therefore an
     * ordinary comment (4), marked STATUS_PUBLISH_DONE, with isAd false and adIdol null.
     */
    @JsonCreator
    public QuanziHuatiMessagecomment(
            @JsonProperty("_id") String _id,
            @JsonProperty("userid") String userid,
            @JsonProperty("userinfo") UserInfo userinfo,
            @JsonProperty("text") String text,
            @JsonProperty("public_time") String public_time,
            @JsonProperty("images") ImgItemwithId[] images,
            @JsonProperty("messageid") String messageid,
            @JsonProperty("message") QuanziHuatiMessage message,
            @JsonProperty("recomment_list") RecommentListResponse recomment_list,
            @JsonProperty("rank") int rank,
            @JsonProperty("istop") int istop,
            @JsonProperty("isattituded") int isattituded,
            @JsonProperty("attitude") int attitude) {
        this._id = _id;
        this.userid = userid;
        this.userinfo = userinfo;
        this.text = text;
        this.public_time = public_time;
        this.images = images;
        this.messageid = messageid;
        this.message = message;
        this.recomment_list = recomment_list;
        this.rank= rank;
        this.istop= istop;
        this.isattituded= isattituded;
        this.attitude= attitude;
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

    /**
     * Returns the held array itself, not a copy, so element writes by the caller change this
     * comment.
     */
    public ImgItemwithId[] getImages() {
        return images;
    }

    public void setImages(ImgItemwithId[] images) {
        this.images = images;
    }

    public String getMessageid() {
        return messageid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }

    public QuanziHuatiMessage getMessage() {
        return message;
    }

    public void setMessage(QuanziHuatiMessage message) {
        this.message = message;
    }
    public RecommentListResponse getRecomment_list() {
        return recomment_list;
    }

    public void setRecomment_list(RecommentListResponse recomment_list) {
        this.recomment_list = recomment_list;
    }

    public int getUserFloor() {
        return userFloor;
    }

    public void setUserFloor(int userFloor) {
        this.userFloor = userFloor;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getIstop() {
        return istop;
    }

    public void setIstop(int istop) {
        this.istop = istop;
    }

    public int getIsattituded() {
        return isattituded;
    }

    public void setIsattituded(int isattituded) {
        this.isattituded = isattituded;
    }

    public int getAttitude() {
        return attitude;
    }

    public void setAttitude(int attitude) {
        this.attitude = attitude;
    }

    public AdIdol getAdIdol() {
        return adIdol;
    }

    public void setAdIdol(AdIdol adIdol) {
        this.adIdol = adIdol;
    }

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    /**
     * images goes through Arrays.toString, so each element's own toString is printed rather than
     * the array's identity hash.
     */
    @Override
    public String toString() {
        return "QuanziHuatiMessagecomment{" +
                "itemType=" + itemType +
                ", status=" + status +
                ", _id='" + _id + '\'' +
                ", userid='" + userid + '\'' +
                ", userinfo=" + userinfo +
                ", text='" + text + '\'' +
                ", public_time='" + public_time + '\'' +
                ", images=" + Arrays.toString(images) +
                ", messageid='" + messageid + '\'' +
                ", message=" + message +
                ", recomment_list=" + recomment_list +
                ", rank=" + rank +
                ", userFloor=" + userFloor +
                ", isattituded=" + isattituded +
                ", attitude=" + attitude +
                ", istop=" + istop +
                ", adIdol=" + adIdol +
                '}';
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A swapped pair of same-typed
     * reads, such as rank and userFloor, would silently exchange the two values rather than fail.
     */
    protected QuanziHuatiMessagecomment(Parcel in) {
        itemType = in.readInt();
        status = in.readInt();
        _id = in.readString();
        userid = in.readString();
        // The class loader lets readParcelable find UserInfo's CREATOR. A userinfo written as null
        // comes back as null.
        userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        text = in.readString();
        public_time = in.readString();
        // createTypedArray returns null when writeTypedArray was given null. A comment with no
        // images array therefore keeps images null after the round trip instead of getting an
        // empty array.
        images = in.createTypedArray(ImgItemwithId.CREATOR);
        messageid = in.readString();
        message = in.readParcelable(QuanziHuatiMessage.class.getClassLoader());
        recomment_list = in.readParcelable(RecommentListResponse.class.getClassLoader());
        rank = in.readInt();
        userFloor = in.readInt();
        isattituded = in.readInt();
        attitude = in.readInt();
        istop = in.readInt();
        adIdol = in.readParcelable(AdIdol.class.getClassLoader());
        // Any nonzero byte reads as true. writeToParcel writes only 1 or 0.
        isAd = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeInt(status);
        dest.writeString(_id);
        dest.writeString(userid);
        dest.writeParcelable(userinfo, flags);
        dest.writeString(text);
        dest.writeString(public_time);
        dest.writeTypedArray(images, flags);
        dest.writeString(messageid);
        dest.writeParcelable(message, flags);
        dest.writeParcelable(recomment_list, flags);
        dest.writeInt(rank);
        dest.writeInt(userFloor);
        dest.writeInt(isattituded);
        dest.writeInt(attitude);
        dest.writeInt(istop);
        dest.writeParcelable(adIdol, flags);
        dest.writeByte((byte) (isAd ? 1 : 0));
    }
    /**
     * Parcel readers such as readParcelable and createTypedArray use this to rebuild instances.
     * newArray returns an array of nulls for them to fill.
     */
    public static final Creator<QuanziHuatiMessagecomment> CREATOR = new Creator<QuanziHuatiMessagecomment>() {
        @Override
        public QuanziHuatiMessagecomment createFromParcel(Parcel in) {
            return new QuanziHuatiMessagecomment(in);
        }

        @Override
        public QuanziHuatiMessagecomment[] newArray(int size) {
            return new QuanziHuatiMessagecomment[size];
        }
    };
}
