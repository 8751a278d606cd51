/*
 * A user row for follow lists and personal-page screens, filled from JSON through the annotated
 * constructor and carried between Android components as a Parcelable or through Java
 * serialization. Besides the JSON fields, itemType picks which of six row layouts shows the item;
 * it travels through Parcel but never comes from JSON. The Parcel constructor and writeToParcel
 * must handle the same fields in the same order. Java serialization writes every field, nested
 * ImgItem, Follow and UserPendant objects included, so those types must be Serializable whenever
 * the fields are non-null.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.io.Serializable;

public class UserFollowListItem implements Parcelable, Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 101187L;
    /**
     * Equals the number of row-type values below, 0 through 5; keep it equal to that count if a
     * type is added.
     */
    public static final int TYPE_COUNT = 6;
    /**
     * Values for itemType; each selects a row layout.
     */
    public static final int TYPE_CONTENT_HEADER = 0;
    public static final int TYPE_CONTENT_MIDDLE = 1;
    public static final int TYPE_CONTENT_BOTTOM = 2;
    public static final int TYPE_PERSONAL_PAGE_COVER = 3;//个人主页图header
    public static final int TYPE_PERSONAL_NO_FOLLOW_TIP = 4;//个人主页默认描述header
    public static final int TYPE_PERSONAL_LOADING_TIP = 5;//个人主页默认图中间区域还在加载中


    /**
     * Codes for verify; the field defaults to 0, the non-verified code, and the order of levels is
     * not numeric, since 2 ranks above 1.
     */
    public static final int VERIFY_USER = 1;//认证用户
    public static final int NOT_VERIFY_USER = 0;//非认证用户
    public static final int VERIFY_USER_MASTER = 2;//认证大咖


    /**
     * Follow-relationship codes 0 to 2.
     */
    public static final int  FOLLOW_TYPE_FOLLOW = 0;
    public static final int  FOLLOW_TYPE_FOLLOWED = 1;
    public static final int  FOLLOW_TYPE_FOLLOW_BOTH = 2;

    /**
     * Codes for is_vip; because 2 marks an expired VIP, a VIP check should compare against
     * USER_IS_VIP rather than test for nonzero.
     */
    public static final int USER_IS_NOT_VIP = 0;
    public static final int USER_IS_VIP = 1;
    public static final int USER_IS_EXPIRE_VIP = 2;//过期VIP

    public static final int USER_IS_NOT_SVIP = 0;
    public static final int USER_IS_SVIP = 1;

    /**
     * Codes for is_fc, with the same expired value 2 as the VIP codes.
     */
    public static final int USER_IS_NOT_FC = 0;
    public static final int USER_IS_FC = 1;
    public static final int USER_IS_EXPIRE_FC = 2;

    public static final int NOT_QUANZI_ADMIN = 0;
    public static final int QUANZI_ADMIN = 1;//圈子管理员

    public static final int USER_IN_BLACKLIST = 1;//用户在黑名单中
    public static final int USER_NOT_IN_BLACKLIST = 0;//用户不在黑名单中

    /**
     * Android finds this field by the name CREATOR to rebuild instances; it defers to the
     * protected Parcel constructor.
     */
    public static final Creator<UserFollowListItem> CREATOR = new Parcelable.Creator<UserFollowListItem>() {
        @Override
        public UserFollowListItem createFromParcel(Parcel p) {
            return new UserFollowListItem(p); // Just use the constructor
        }

        @Override
        public UserFollowListItem[] newArray(int size) {
            // Returns an array of the given size filled with nulls.
            return new UserFollowListItem[size];
        }
    };

    /**
     * The default is TYPE_CONTENT_MIDDLE. The JSON constructor never sets itemType, so parsed
     * items stay middle rows until setItemType is called.
     */
    private int itemType = TYPE_CONTENT_MIDDLE;
    private String _id;
    private String nickname;
    private ImgItem image;
    /**
     * Counts taken as ints straight from the JSON care_num and fans_num keys.
     */
    private int care_num;
    private int fans_num;
    private int bi_follow ;
    private Follow follow;
    /**
     * The 0 defaults apply only to the no-arg constructor; the JSON constructor overwrites all
     * three with its arguments.
     */
    private int is_vip = 0;
    private int is_svip = 0;
    private int is_fc = 0;
    /**
     * Filled from the JSON key "fc_logo", not a key named pendant_img.
     */
    private String pendant_img;
    /**
     * Kept as the raw string from JSON; nothing here parses it as a date.
     */
    private String fc_expire_time;
    private int verify = 0;
    private String verify_info;
    private String weibo_url;
    private int score ;
    private int level ;
    private String level_img;
    /**
     * Filled from the JSON key "pendant".
     */
    private UserPendant user_pendant;

    /**
     * Leaves every object field null and every int at its default, with itemType set to a middle
     * row.
     */
    public UserFollowListItem() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or moving a
     * field on one side only shifts every later read, so the same change must be made in both
     * places.
     */
    protected UserFollowListItem(Parcel in) {
        itemType = in.readInt();
        _id = in.readString();
        nickname = in.readString();
        // Passing the nested type's class loader lets the Parcel resolve the class name that
        // writeParcelable stored; a null written there reads back as null.
        image   = in.readParcelable(ImgItem.class.getClassLoader());
        care_num = in.readInt();
        fans_num = in.readInt();
        bi_follow = in.readInt();
        follow   = in.readParcelable(Follow.class.getClassLoader());
        is_vip = in.readInt();
        is_svip = in.readInt();
        is_fc = in.readInt();

        pendant_img = in.readString();
        fc_expire_time = in.readString();
        verify = in.readInt();

        verify_info = in.readString();
        weibo_url = in.readString();
        score = in.readInt();
        level = in.readInt();
        level_img = in.readString();

        user_pendant   = in.readParcelable(UserPendant.class.getClassLoader());
    }

    /**
     * Maps JSON keys to fields one to one, except that "fc_logo" goes to pendant_img and "pendant"
     * to user_pendant.
     */
    @JsonCreator
    public UserFollowListItem(
            @JsonProperty("_id") String _id,
            @JsonProperty("nickname") String nickname,
            @JsonProperty("image") ImgItem image,
            @JsonProperty("care_num") int care_num,
            @JsonProperty("fans_num") int fans_num,
            @JsonProperty("bi_follow") int bi_follow,
            @JsonProperty("follow") Follow follow,
            @JsonProperty("is_vip") int is_vip,
            @JsonProperty("is_svip") int is_svip,
            @JsonProperty("is_fc") int is_fc,
            @JsonProperty("fc_logo") String pendant_img,
            @JsonProperty("fc_expire_time") String fc_expire_time,
            @JsonProperty("verify") int verify,
            @JsonProperty("verify_info") String verify_info,
            @JsonProperty("weibo_url") String weibo_url,
            @JsonProperty("score") int score,
            @JsonProperty("level") int level,
            @JsonProperty("level_img") String level_img,
            @JsonProperty("pendant") UserPendant user_pendant
    ) {

        this._id = _id;
        this.nickname = nickname;
        this.image = image;
        this.care_num = care_num;
        this.fans_num = fans_num;
        this.bi_follow = bi_follow;
        this.follow = follow;
        this.is_vip = is_vip;
        this.is_svip = is_svip;
        this.is_fc = is_fc;
        this.pendant_img = pendant_img;
        this.fc_expire_time = fc_expire_time;
        this.verify = verify;
        this.verify_info = verify_info;
        this.weibo_url = weibo_url;
        this.score = score;
        this.level = level;
        this.level_img = level_img;
        this.user_pendant = user_pendant;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * Accepts any int with no range check; callers pass one of the TYPE_ values from 0 to 5.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public ImgItem getImage() {
        return image;
    }

    public void setImage(ImgItem image) {
        this.image = image;
    }

    public int getCare_num() {
        return care_num;
    }

    public void setCare_num(int care_num) {
        this.care_num = care_num;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getBi_follow() {
        return bi_follow;
    }

    public void setBi_follow(int bi_follow) {
        this.bi_follow = bi_follow;
    }

    public Follow getFollow() {
        return follow;
    }

    public void setFollow(Follow follow) {
        this.follow = follow;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getIs_svip() {
        return is_svip;
    }

    public void setIs_svip(int is_svip) {
        this.is_svip = is_svip;
    }

    public int getIs_fc() {
        return is_fc;
    }

    public void setIs_fc(int is_fc) {
        this.is_fc = is_fc;
    }

    public String getPendant_img() {
        return pendant_img;
    }

    public void setPendant_img(String pendant_img) {
        this.pendant_img = pendant_img;
    }

    public String getFc_expire_time() {
        return fc_expire_time;
    }

    public void setFc_expire_time(String fc_expire_time) {
        this.fc_expire_time = fc_expire_time;
    }

    public int getVerify() {
        return verify;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    public String getVerify_info() {
        return verify_info;
    }

    public void setVerify_info(String verify_info) {
        this.verify_info = verify_info;
    }

    public String getWeibo_url() {
        return weibo_url;
    }

    public void setWeibo_url(String weibo_url) {
        this.weibo_url = weibo_url;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevel_img() {
        return level_img;
    }

    public void setLevel_img(String level_img) {
        this.level_img = level_img;
    }

    public UserPendant getUser_pendant() {
        return user_pendant;
    }

    public void setUser_pendant(UserPendant user_pendant) {
        this.user_pendant = user_pendant;
    }

    @Override
    public String toString() {
        // Lists every field, itemType included, with nested objects shown through their own
        // toString.
        return "UserFollowListItem{" +
                "itemType=" + itemType +
                ", _id='" + _id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", image=" + image +
                ", care_num=" + care_num +
                ", fans_num=" + fans_num +
                ", bi_follow=" + bi_follow +
                ", follow=" + follow +
                ", is_vip=" + is_vip +
                ", is_svip=" + is_svip +
                ", is_fc=" + is_fc +
                ", pendant_img='" + pendant_img + '\'' +
                ", fc_expire_time='" + fc_expire_time + '\'' +
                ", verify=" + verify +
                ", verify_info='" + verify_info + '\'' +
                ", weibo_url='" + weibo_url + '\'' +
                ", score=" + score +
                ", level=" + level +
                ", level_img='" + level_img + '\'' +
                ", user_pendant=" + user_pendant +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order of the Parcel constructor and must stay in step
        // with it.
        dest.writeInt(itemType);
        dest.writeString(_id);
        dest.writeString(nickname);
        // writeParcelable stores the class name before the data, so the reader can recreate the
        // right type; null is allowed.
        dest.writeParcelable(image,flags);
        dest.writeInt(care_num);
        dest.writeInt(fans_num);
        dest.writeInt(bi_follow);
        dest.writeParcelable(follow,flags);
        dest.writeInt(is_vip);
        dest.writeInt(is_svip);

        dest.writeInt(is_fc);
        dest.writeString(pendant_img);
        dest.writeString(fc_expire_time);
        dest.writeInt(verify);
        dest.writeString(verify_info);
        dest.writeString(weibo_url);
        dest.writeInt(score);
        dest.writeInt(level);
        dest.writeString(level_img);
        dest.writeParcelable(user_pendant,flags);
    }

}
