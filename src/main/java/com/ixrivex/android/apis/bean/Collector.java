/*
 * Holds one user's profile as the API delivers it: identity, avatar, verification grade, score and
 * level, blacklist state, VIP, SVIP and fan-club states with their expiry strings, pendant data,
 * fan count and follow flags. The JsonCreator constructor fills every field from a JSON object,
 * and the setters let callers change values afterwards. writeToParcel and the Parcel constructor
 * carry the object between Android components. The status fields are plain ints whose meanings are
 * listed by the constants at the top, but the class never checks a field against them, so any int
 * passes through unchanged.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 采集者信息
 *
 */
public class Collector implements Parcelable {
    /**
     * Codes stored in verify, which the initialiser sets to NOT_VERIFY_USER (0) for an object made
     * with the no-arg constructor.
     */
    public final static int VERIFY_USER = 1;// 认证用户
    public final static int NOT_VERIFY_USER = 0;// 未认证用户（普通用户）
    public final static int VERIFY_USER_MASTER = 2;// “大神”

    /**
     * Codes stored in blacklist.
     */
    public final static int USER_NOT_IN_BLACKLIST = 0; //用户未被拉入黑名单
    public final static int USER_IN_BLACKLIST = 1;//用户被拉入黑名单

    /**
     * Codes stored in is_svip; unlike is_vip and is_fc there is no expired state.
     */
    public final static int USER_IS_SVIP = 1;//用户是SVIP
    public final static int USER_IS_NOT_SVIP = 0;//用户不是SVIP

    /**
     * Codes stored in is_vip; 2 marks a membership that has lapsed, and the matching end time is
     * kept as a string in vip_expire_time.
     */
    public final static int USER_IS_VIP = 1;//用户是VIP
    public final static int USER_IS_NOT_VIP = 0;//用户不是VIP
    public final static int USER_IS_EXPIRE_VIP = 2;//用户VIP已经过期

    /**
     * Codes stored in is_fc, following the same 0, 1, 2 pattern as the VIP codes, with the end
     * time in fc_expire_time.
     */
    public final static int USER_IS_FC = 1;//用户是FANCLUB
    public final static int USER_IS_NOT_FC = 0;//用户不是FANCLUB
    public final static int USER_IS_EXPIRE_FC = 2;//用户FANCLUB已经过期

    /**
     * No field of this class holds this pair of codes; they are only declared here.
     */
    public final static int QUANZI_ADMIN = 1;//用户是圈子的管理员
    public final static int NOT_QUANZI_ADMIN = 0;//用户不是圈子的管理员

    /**
     * Follow-relation codes; no accessor in this class reads or checks them.
     */
    public final static int FOLLOW_TYPE_FOLLOW = 0;
    public final static int FOLLOW_TYPE_FOLLOWED = 1;// 我没关注他 他关注我
    public final static int FOLLOW_TYPE_FOLLOW_BOTH = 2;// 互相关注 我关注了他 他关注了我

    /**
     * Server-side identifier, bound from the JSON key _id and exposed through get_id and set_id.
     */
    private String _id;
    private String nickname;// 昵称
    private ImgItem image;// 用户头像
    private int verify = 0;// 0表示普通用户， 1表示认证用户， 2表示“大神”
    private String verify_info;// 认证描述
    private String weibo_url;// 微博地址
    private int score;// 贡献值
    private int level;// 等级值
    private String level_img;//等级图文名称
    private int blacklist = 0;//0 表示用户没有拉入黑名单  ， 1 表示用户已经拉入黑名单
    private int is_vip = 0;//1 表示用户是vip ， 2表示用户已经过期   0表示用户不是vip
    private int is_svip = 0;//0 表示用户不是svip ， 1 表示用户是svip
    private int is_fc = 0;//1 表示用户是FC ， 2表示用户已经过期 0表示用户不是FC
    /**
     * Kept as the raw string from JSON; nothing here parses it into a date.
     */
    private String vip_expire_time;//vip过期时间
    /**
     * Filled from the JSON key fc_logo rather than a key named pendant_img, so changing that
     * annotation changes what arrives here.
     */
    private String pendant_img;//用户勋章logo
    private String fc_expire_time ;//FC过期时间
    /**
     * Filled from the JSON key pendant; written and read as a nested Parcelable.
     */
    private UserPendant user_pendant;//勋章和星钻信息
    private String head_img;
    private int fans_num;
    private int isfollow;
    private int bi_follow;



    /**
     * Leaves strings and objects null and unannotated ints at 0; the initialisers give verify,
     * blacklist and the membership flags their explicit 0 state.
     */
    public Collector() {

    }

    /**
     * Each parameter is bound by the key in its annotation, not by position, so the order here can
     * differ from both the field order and the parcel order. Two keys differ from the field names
     * they fill: fc_logo goes to pendant_img and pendant goes to user_pendant.
     */
    @JsonCreator
    public Collector(@JsonProperty("_id") String id, @JsonProperty("nickname") String nickname, @JsonProperty("image") ImgItem image
            , @JsonProperty("verify") int verify, @JsonProperty("verify_info") String verify_info
            , @JsonProperty("weibo_url") String weibo_url, @JsonProperty("score") int score
            , @JsonProperty("level") int level, @JsonProperty("level_img") String level_img
            ,@JsonProperty("blacklist") int blacklist, @JsonProperty("is_vip") int is_vip
            ,@JsonProperty("is_svip") int is_svip
           ,@JsonProperty("vip_expire_time") String vip_expire_time
           ,@JsonProperty("is_fc") int is_fc,@JsonProperty("fc_logo") String pendant_img
           ,@JsonProperty("fc_expire_time") String fc_expire_time,@JsonProperty("pendant") UserPendant user_pendant
           ,@JsonProperty("bi_follow") int bi_follow,@JsonProperty("head_img") String head_img
           ,@JsonProperty("fans_num") int fans_num,@JsonProperty("isfollow") int isfollow){
        this._id = id;
        this.nickname = nickname;
        this.image = image;
        this.verify = verify;
        this.verify_info = verify_info;
        this.weibo_url = weibo_url;
        this.score = score;
        this.level = level;
        this.level_img = level_img;
        this.blacklist = blacklist;
        this.is_vip = is_vip;
        this.is_svip = is_svip;
        this.vip_expire_time = vip_expire_time;
        this.is_fc = is_fc;
        this.pendant_img = pendant_img;
        this.fc_expire_time = fc_expire_time;
        this.user_pendant = user_pendant;
        this.bi_follow = bi_follow;
        this.head_img = head_img;
        this.fans_num = fans_num;
        this.isfollow = isfollow;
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

    public int getBlacklist() {
        return blacklist;
    }

    public void setBlacklist(int blacklist) {
        this.blacklist = blacklist;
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

    public String getVip_expire_time() {
        return vip_expire_time;
    }

    public void setVip_expire_time(String vip_expire_time) {
        this.vip_expire_time = vip_expire_time;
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

    public UserPendant getUser_pendant() {
        return user_pendant;
    }

    public void setUser_pendant(UserPendant user_pendant) {
        this.user_pendant = user_pendant;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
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

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    @Override
    public String toString() {
        // Prints every field for logging, quoting string values; image and user_pendant use their
        // own toString output.
        return "Collector{" +
                "_id='" + _id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", image=" + image +
                ", verify=" + verify +
                ", verify_info='" + verify_info + '\'' +
                ", weibo_url='" + weibo_url + '\'' +
                ", score=" + score +
                ", level=" + level +
                ", level_img='" + level_img + '\'' +
                ", blacklist=" + blacklist +
                ", is_vip=" + is_vip +
                ", is_svip=" + is_svip +
                ", is_fc=" + is_fc +
                ", vip_expire_time='" + vip_expire_time + '\'' +
                ", pendant_img='" + pendant_img + '\'' +
                ", fc_expire_time='" + fc_expire_time + '\'' +
                ", user_pendant=" + user_pendant +
                ", head_img='" + head_img + '\'' +
                ", fans_num=" + fans_num +
                ", isfollow=" + isfollow +
                ", bi_follow=" + bi_follow +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 21 values in a fixed order that the Parcel constructor reads back one for one.
        // Adding, removing or reordering a value here without the same change there shifts every
        // later read onto the wrong field.
        dest.writeString(this._id);
        dest.writeString(this.nickname);
        // writeParcelable records the concrete class together with the data and accepts a null
        // image, which readParcelable later returns as null.
        dest.writeParcelable(this.image, flags);
        dest.writeInt(this.verify);
        dest.writeString(this.verify_info);
        dest.writeString(this.weibo_url);
        dest.writeInt(this.score);
        dest.writeInt(this.level);
        dest.writeString(this.level_img);
        dest.writeInt(this.blacklist);
        dest.writeInt(this.is_vip);
        dest.writeInt(this.is_svip);
        dest.writeInt(this.is_fc);
        dest.writeString(this.vip_expire_time);
        dest.writeString(this.pendant_img);
        dest.writeString(this.fc_expire_time);
        dest.writeParcelable(this.user_pendant, flags);
        dest.writeString(this.head_img);
        dest.writeInt(this.fans_num);
        dest.writeInt(this.isfollow);
        dest.writeInt(this.bi_follow);
    }

    protected Collector(Parcel in) {
        // Mirrors writeToParcel value for value; it is protected, so other code rebuilds instances
        // through CREATOR.
        this._id = in.readString();
        this.nickname = in.readString();
        // The ImgItem class loader lets the nested parcelable's class be found when it is
        // unmarshalled in another component.
        this.image = in.readParcelable(ImgItem.class.getClassLoader());
        this.verify = in.readInt();
        this.verify_info = in.readString();
        this.weibo_url = in.readString();
        this.score = in.readInt();
        this.level = in.readInt();
        this.level_img = in.readString();
        this.blacklist = in.readInt();
        this.is_vip = in.readInt();
        this.is_svip = in.readInt();
        this.is_fc = in.readInt();
        this.vip_expire_time = in.readString();
        this.pendant_img = in.readString();
        this.fc_expire_time = in.readString();
        // Uses the UserPendant class loader for the same reason as the image above.
        this.user_pendant = in.readParcelable(UserPendant.class.getClassLoader());
        this.head_img = in.readString();
        this.fans_num = in.readInt();
        this.isfollow = in.readInt();
        this.bi_follow = in.readInt();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances from a Parcel;
     * newArray supplies typed arrays of Collector.
     */
    public static final Parcelable.Creator<Collector> CREATOR = new Parcelable.Creator<Collector>() {
        @Override
        public Collector createFromParcel(Parcel source) {
            return new Collector(source);
        }

        @Override
        public Collector[] newArray(int size) {
            return new Collector[size];
        }
    };
}
