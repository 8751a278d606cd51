/*
 * Bundles one user's profile and account values, mostly as strings, together with two nested
 * Parcelable objects, so the whole record can be passed between Android components in a Parcel.
 * Plain getters and setters expose each field with no checks or conversion. writeToParcel and the
 * protected Parcel constructor form a pair that handles the same 28 fields in the same order, and
 * CREATOR is the route from a Parcel back to an object. Any field added, removed or moved must be
 * changed in both places, and normally in toString as well.
 */
package com.ixrivex.android.chat.bean.cluster;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {

    private String wx_openid;
    /**
     * Counts such as this one, fans_num, idol_num, score and the level values are held as strings,
     * so they may be null and must be parsed before comparing or adding.
     */
    private String care_num;
    private String publish_num;
    /**
     * Times here and in last_login_time and vip_expire_time are plain strings with no format
     * enforced by this class; vip_expire_time_str is a separate field stored beside them.
     */
    private String register_time;
    private String _id;
    private String wx_nickname;
    private String fans_num;
    private String wx_unionid;
    /**
     * is_vip, abnormal, bi_follow and is_admin are strings rather than booleans, and this class
     * never interprets them, so any yes/no reading is left to callers.
     */
    private String is_vip;
    private String idol_num;
    private String last_login_time;
    /**
     * Nested Parcelable; it may be null and is written and read together with its class name.
     */
    private HeadImage image;
    private String abnormal;
    private String vip_expire_time;
    private String nickname;
    private String user_type;
    private String vip_expire_time_str;
    private String score;
    private String level;
    private String level_img;
    private String level_img_v6;
    private String score_left;
    private String next_level_score;
    private String bi_follow;
    /**
     * The only int field: it is 0 when never set and, unlike the string fields, can never be null.
     */
    private int grou_gather_vote_times;
    private String gather_times;
    /**
     * The second nested Parcelable; like image, it is restored with its own class's class loader.
     */
    private Angles angle;
    private String is_admin;

    public String getWx_openid() {
        return wx_openid;
    }

    public void setWx_openid(String wx_openid) {
        this.wx_openid = wx_openid;
    }

    public String getCare_num() {
        return care_num;
    }

    public void setCare_num(String care_num) {
        this.care_num = care_num;
    }

    public String getPublish_num() {
        return publish_num;
    }

    public void setPublish_num(String publish_num) {
        this.publish_num = publish_num;
    }

    public String getRegister_time() {
        return register_time;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getWx_nickname() {
        return wx_nickname;
    }

    public void setWx_nickname(String wx_nickname) {
        this.wx_nickname = wx_nickname;
    }

    public String getFans_num() {
        return fans_num;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public String getWx_unionid() {
        return wx_unionid;
    }

    public void setWx_unionid(String wx_unionid) {
        this.wx_unionid = wx_unionid;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getIdol_num() {
        return idol_num;
    }

    public void setIdol_num(String idol_num) {
        this.idol_num = idol_num;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public HeadImage getImage() {
        return image;
    }

    public void setImage(HeadImage image) {
        this.image = image;
    }

    public String getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(String abnormal) {
        this.abnormal = abnormal;
    }

    public String getVip_expire_time() {
        return vip_expire_time;
    }

    public void setVip_expire_time(String vip_expire_time) {
        this.vip_expire_time = vip_expire_time;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getVip_expire_time_str() {
        return vip_expire_time_str;
    }

    public void setVip_expire_time_str(String vip_expire_time_str) {
        this.vip_expire_time_str = vip_expire_time_str;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel_img() {
        return level_img;
    }

    public void setLevel_img(String level_img) {
        this.level_img = level_img;
    }

    public String getLevel_img_v6() {
        return level_img_v6;
    }

    public void setLevel_img_v6(String level_img_v6) {
        this.level_img_v6 = level_img_v6;
    }

    public String getScore_left() {
        return score_left;
    }

    public void setScore_left(String score_left) {
        this.score_left = score_left;
    }

    public String getNext_level_score() {
        return next_level_score;
    }

    public void setNext_level_score(String next_level_score) {
        this.next_level_score = next_level_score;
    }

    public String getBi_follow() {
        return bi_follow;
    }

    public void setBi_follow(String bi_follow) {
        this.bi_follow = bi_follow;
    }

    public int getGrou_gather_vote_times() {
        return grou_gather_vote_times;
    }

    public void setGrou_gather_vote_times(int grou_gather_vote_times) {
        this.grou_gather_vote_times = grou_gather_vote_times;
    }

    public String getGather_times() {
        return gather_times;
    }

    public void setGather_times(String gather_times) {
        this.gather_times = gather_times;
    }

    public Angles getAngle() {
        return angle;
    }

    public void setAngle(Angles angle) {
        this.angle = angle;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    @Override
    public String toString() {
        // Prints every field, with strings in single quotes and the int and nested objects
        // unquoted; null values print as null, and image and angle use their own toString.
        return "UserInfo{" +
                "wx_openid='" + wx_openid + '\'' +
                ", care_num='" + care_num + '\'' +
                ", publish_num='" + publish_num + '\'' +
                ", register_time='" + register_time + '\'' +
                ", _id='" + _id + '\'' +
                ", wx_nickname='" + wx_nickname + '\'' +
                ", fans_num='" + fans_num + '\'' +
                ", wx_unionid='" + wx_unionid + '\'' +
                ", is_vip='" + is_vip + '\'' +
                ", idol_num='" + idol_num + '\'' +
                ", last_login_time='" + last_login_time + '\'' +
                ", image=" + image +
                ", abnormal='" + abnormal + '\'' +
                ", vip_expire_time='" + vip_expire_time + '\'' +
                ", nickname='" + nickname + '\'' +
                ", user_type='" + user_type + '\'' +
                ", vip_expire_time_str='" + vip_expire_time_str + '\'' +
                ", score='" + score + '\'' +
                ", level='" + level + '\'' +
                ", level_img='" + level_img + '\'' +
                ", level_img_v6='" + level_img_v6 + '\'' +
                ", score_left='" + score_left + '\'' +
                ", next_level_score='" + next_level_score + '\'' +
                ", bi_follow='" + bi_follow + '\'' +
                ", grou_gather_vote_times=" + grou_gather_vote_times +
                ", gather_times='" + gather_times + '\'' +
                ", angle=" + angle +
                ", is_admin='" + is_admin + '\'' +
                '}';
    }

    /**
     * Leaves every string and nested object null and the int at 0 until the setters are called.
     */
    public UserInfo() {
    }

    @Override
    public int describeContents() {
        // Returns 0, so the object reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel's only layout: strings, then image after last_login_time,
        // the int after bi_follow, and angle after gather_times. For example, adding a writeString
        // after _id without a matching readString would give wx_nickname the new value and leave
        // every later field off by one position.
        dest.writeString(this.wx_openid);
        dest.writeString(this.care_num);
        dest.writeString(this.publish_num);
        dest.writeString(this.register_time);
        dest.writeString(this._id);
        dest.writeString(this.wx_nickname);
        dest.writeString(this.fans_num);
        dest.writeString(this.wx_unionid);
        dest.writeString(this.is_vip);
        dest.writeString(this.idol_num);
        dest.writeString(this.last_login_time);
        // writeParcelable stores the class name before the contents, which is why a null image is
        // allowed and why the reader can rebuild the right type.
        dest.writeParcelable(this.image, flags);
        dest.writeString(this.abnormal);
        dest.writeString(this.vip_expire_time);
        dest.writeString(this.nickname);
        dest.writeString(this.user_type);
        dest.writeString(this.vip_expire_time_str);
        dest.writeString(this.score);
        dest.writeString(this.level);
        dest.writeString(this.level_img);
        dest.writeString(this.level_img_v6);
        dest.writeString(this.score_left);
        dest.writeString(this.next_level_score);
        dest.writeString(this.bi_follow);
        // Written with writeInt rather than writeString, so the constructor must use readInt at
        // the same position.
        dest.writeInt(this.grou_gather_vote_times);
        dest.writeString(this.gather_times);
        dest.writeParcelable(this.angle, flags);
        dest.writeString(this.is_admin);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a Parcel holds no field
     * names, only positions, so this order is the only link between the two methods.
     */
    protected UserInfo(Parcel in) {
        this.wx_openid = in.readString();
        this.care_num = in.readString();
        this.publish_num = in.readString();
        this.register_time = in.readString();
        this._id = in.readString();
        this.wx_nickname = in.readString();
        this.fans_num = in.readString();
        this.wx_unionid = in.readString();
        this.is_vip = in.readString();
        this.idol_num = in.readString();
        this.last_login_time = in.readString();
        // Passes HeadImage's class loader so the nested class named in the parcel can be found
        // while unmarshalling; the result is null if a null image was written.
        this.image = in.readParcelable(HeadImage.class.getClassLoader());
        this.abnormal = in.readString();
        this.vip_expire_time = in.readString();
        this.nickname = in.readString();
        this.user_type = in.readString();
        this.vip_expire_time_str = in.readString();
        this.score = in.readString();
        this.level = in.readString();
        this.level_img = in.readString();
        this.level_img_v6 = in.readString();
        this.score_left = in.readString();
        this.next_level_score = in.readString();
        this.bi_follow = in.readString();
        this.grou_gather_vote_times = in.readInt();
        this.gather_times = in.readString();
        this.angle = in.readParcelable(Angles.class.getClassLoader());
        this.is_admin = in.readString();
    }

    /**
     * Android expects a public static field named CREATOR on a Parcelable; the framework calls it
     * to rebuild UserInfo from a Parcel.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            // Returns an array of the given size filled with nulls, which the framework then fills
            // when reading arrays of UserInfo.
            return new UserInfo[size];
        }
    };
}
