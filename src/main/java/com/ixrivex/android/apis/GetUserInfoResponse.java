/*
 * Carries the user profile that GetUserInfoRequest is typed to return, as 41 fields: counts, 0/1
 * flags, third-party account bindings, membership expiry values and four nested objects. An
 * instance comes from the annotated all-argument constructor, which binds each parameter to a JSON
 * key, or from the Parcel constructor reached through CREATOR, which restores what writeToParcel
 * flattened. Both Parcel methods share one positional layout, so a field added, removed or moved
 * must change in both at the same point. Accessors read and replace fields with no checks, and
 * toString prints every field on one line.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.Follow;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.LiveNum;
import com.ixrivex.android.apis.bean.UserPendant;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetUserInfoResponse extends ResponseBase implements Parcelable {
    /**
     * Matters only if instances pass through Java serialization; the Parcel methods below never
     * consult it.
     */
    private static final long serialVersionUID = 1L;
    public final static int IDOL_VERIFY_USER = 1;

    /**
     * createFromParcel hands off to the protected Parcel constructor, so the read order is kept in
     * one place. newArray only allocates an array of the requested length, with every slot null.
     */
    public static final Creator<GetUserInfoResponse> CREATOR = new Creator<GetUserInfoResponse>() {
        @Override
        public GetUserInfoResponse createFromParcel(Parcel in) {
            return new GetUserInfoResponse(in);
        }

        @Override
        public GetUserInfoResponse[] newArray(int size) {
            return new GetUserInfoResponse[size];
        }
    };

    /**
     * Each field carries the same JSON key as its constructor parameter. Where the key and the
     * field name differ, the key string, not the Java name, is what gets matched in the payload.
     */
    @JsonProperty("_id")
    private String _id;//    String    用户编号

    @JsonProperty("nickname")
    private String nickname;//    String    用户昵称

    @JsonProperty("image")
    private ImgItem image;//      Object    用户图片

    @JsonProperty("head_img")
    private String head_img;//       String    头像

    /**
     * Can be null when unset. writeParcelable and readParcelable carry a null reference through a
     * Parcel as null, so code reading getFollow() still has to check for it.
     */
    @JsonProperty("follow")
    private Follow follow;//       Object    关注特别关注备注数  仅仅当传入参数中有 userid时返回

    @JsonProperty("care_num")
    private int care_num;//       Number    关注数量

    @JsonProperty("fans_num")
    private int fans_num;//       Number    粉丝数量，

    @JsonProperty("bi_follow")
    private int bi_follow;//     Number    互相关注数量

    @JsonProperty("isfirst")
    private int isfirst;//        Number    是否未设置 明星，如果未设置返回1。否则返回0

    @JsonProperty("fromopen")
    private int fromopen;//      Number    是否第三方登录( 0:不是，1：是)

    @JsonProperty("sina_uid")
    private String sina_uid;//       String    新浪绑定的uid

    /**
     * Bound to the key qq_unionid although the field and its accessors say openid. Renaming the
     * field leaves the key alone; changing the key means editing this annotation and the matching
     * constructor parameter together.
     */
    @JsonProperty("qq_unionid")
    private String qq_openid;//       String    qq  开放平台 openid

    @JsonProperty("sina_nickname")
    private String sina_nickname;//   String    新浪昵称

    @JsonProperty("qq_nickname")
    private String qq_nickname;//    String    qq昵称

    /**
     * Any int is stored, whether it comes from JSON or from setVerify. A value outside the
     * documented -1 to 2 is not rejected here.
     */
    @JsonProperty("verify")
    private int verify;//       Number    -1  表示未认证    0 表示认证中  1：通过  2 未通过

    @JsonProperty("verify_info")
    private String verify_info;//       String    认证信息提示

    @JsonProperty("weibo_url")
    private String weibo_url;//       String    微博换取的临时uid

    @JsonProperty("score")
    private int score;//         Number    积分

    @JsonProperty("level")
    private int level;//          Number    等级

    @JsonProperty("level_img")
    private String level_img;//     String    用户等级图片

    @JsonProperty("score_left")
    private int score_left;//    Number  用户升级所需积字分

    @JsonProperty("next_level_score")
    private int next_level_score;// 用户下一个等级

    @JsonProperty("phone")
    private String phone;//       String    手机号

    /**
     * These flags stay plain ints with no mapping to boolean. A value of 2 would pass through
     * unchanged, and code testing == 1 would disagree on it with code testing != 0.
     */
    @JsonProperty("blacklist")
    private int blacklist;//    Number    (0:不是，1：是)

    @JsonProperty("is_fc")
    private int is_fc;//        Number    (0:不是，1：是)   基金会

    @JsonProperty("is_vip")
    private int is_vip;//        Number    (0:不是，1：是）

    @JsonProperty("is_svip")
    private int is_svip;//       Number    是否为超级vip

    /**
     * Expiry values are Strings even though they hold timestamps. Comparing one with sys_time
     * needs a parse first, and Long.parseLong throws on an empty or non-numeric string.
     */
    @JsonProperty("vip_expire_time")
    private String vip_expire_time;//          String    vip有效期（unix时间戳）

    @JsonProperty("vip_expire_time_str")
    private String vip_expire_time_str;//          String    vip有效期（格式化"yyyy-MM-dd",vip_expire_time > 0时，有效）

    @JsonProperty("fc_expire_time")
    private String fc_expire_time;//          String     基金会有效期（unix时间戳）

    @JsonProperty("fc_expire_time_str")
    private String fc_expire_time_str;//          String     基金会有效期（格式化"yyyy-MM-dd",vip_expire_time > 0时，有效）

    @JsonProperty("publish_num")
    private int publish_num;//    Number    发帖数

    @JsonProperty("sys_time")
    private long sys_time;//        Number    系统时间

    /**
     * LiveNum is parceled with writeParcelable, like image, follow and pendant. Changing it to a
     * type that is not Parcelable would stop writeToParcel from compiling.
     */
    @JsonProperty("live_all_num")
    private LiveNum live_all_num;//  Object    活动

    /**
     * Held as text, so arithmetic on this count needs parsing first.
     */
    @JsonProperty("idol_num")
    private String idol_num;//        String    偶像币数量

    /**
     * Bound to the key pendant, not user_pendant. The nested object is parceled whole, so
     * UserPendant must stay Parcelable.
     */
    @JsonProperty("pendant")
    private UserPendant user_pendant;// _id      String       头像挂饰id
    // name      String       头像挂饰名称
    // level     Number       头像挂饰等级
    // starid    Number       头像挂饰明星  id
    // flower    String       头像挂饰鲜花数量
    // pic       _object          {s,m,b}     头像挂饰图片

    @JsonProperty("last_login_time")
    private String last_login_time;//        String    上次登录时间

    @JsonProperty("register_time")
    private String register_time;//        String    注册时间

    /**
     * Bound to the key starid while the field and accessors say star_id. It is an int here,
     * whereas GetUserInfoRequest sends starid as a String.
     */
    @JsonProperty("starid")
    private int star_id;//        Number    用户明星id

    /**
     * Bound to wx_unionid, following the same key-versus-name pattern as qq_openid.
     */
    @JsonProperty("wx_unionid")
    private String wx_openid;//       String    wx  开放平台 openid

    @JsonProperty("wx_nickname")
    private String wx_nickname;//    String    wx昵称

    /**
     * Leaves every reference field null and every number 0. Anything read before a setter or the
     * Parcel constructor fills it comes back as null or 0.
     */
    public GetUserInfoResponse() {
    }

    /**
     * Takes one argument per field in declaration order, except that phone comes before
     * next_level_score here. For JSON binding the order does not matter, since each parameter
     * names its key. Java callers passing positional arguments must follow this signature exactly,
     * though: swapping two adjacent ints such as care_num and fans_num still compiles and silently
     * stores each count in the other field.
     */
    @JsonCreator
    public GetUserInfoResponse(
            @JsonProperty("_id") String _id,
            @JsonProperty("nickname") String nickname,
            @JsonProperty("image") ImgItem image,
            @JsonProperty("head_img") String head_img,
            @JsonProperty("follow") Follow follow,
            @JsonProperty("care_num") int care_num,
            @JsonProperty("fans_num") int fans_num,
            @JsonProperty("bi_follow") int bi_follow,
            @JsonProperty("isfirst") int isfirst,
            @JsonProperty("fromopen") int fromopen,

            @JsonProperty("sina_uid") String sina_uid,
            @JsonProperty("qq_unionid") String qq_openid,
            @JsonProperty("sina_nickname") String sina_nickname,
            @JsonProperty("qq_nickname") String qq_nickname,
            @JsonProperty("verify") int verify,
            @JsonProperty("verify_info") String verify_info,
            @JsonProperty("weibo_url") String weibo_url,
            @JsonProperty("score") int score,
            @JsonProperty("level") int level,
            @JsonProperty("level_img") String level_img,
            @JsonProperty("score_left") int score_left,
            @JsonProperty("phone") String phone,

            @JsonProperty("next_level_score") int next_level_score,
            @JsonProperty("blacklist") int blacklist,
            @JsonProperty("is_fc") int is_fc,
            @JsonProperty("is_vip") int is_vip,
            @JsonProperty("is_svip") int is_svip,
            @JsonProperty("vip_expire_time") String vip_expire_time,
            @JsonProperty("vip_expire_time_str") String vip_expire_time_str,
            @JsonProperty("fc_expire_time") String fc_expire_time,
            @JsonProperty("fc_expire_time_str") String fc_expire_time_str,
            @JsonProperty("publish_num") int publish_num,

            @JsonProperty("sys_time") long sys_time,
            @JsonProperty("live_all_num") LiveNum live_all_num,
            @JsonProperty("idol_num") String idol_num,
            @JsonProperty("pendant") UserPendant user_pendant,
            @JsonProperty("last_login_time") String last_login_time,
            @JsonProperty("register_time") String register_time,
            @JsonProperty("starid") int star_id,
            @JsonProperty("wx_unionid") String wx_openid,
            @JsonProperty("wx_nickname") String wx_nickname) {
        // Plain assignments with no null checks and no copying, so the nested objects are shared
        // with whoever passed them in.
        this._id = _id;
        this.nickname = nickname;
        this.image = image;
        this.head_img = head_img;
        this.follow = follow;
        this.care_num = care_num;
        this.fans_num = fans_num;
        this.bi_follow = bi_follow;
        this.isfirst = isfirst;
        this.fromopen = fromopen;

        this.sina_uid = sina_uid;
        this.qq_openid = qq_openid;
        this.sina_nickname = sina_nickname;
        this.qq_nickname = qq_nickname;
        this.verify = verify;
        this.verify_info = verify_info;
        this.weibo_url = weibo_url;
        this.score = score;
        this.level = level;
        this.level_img = level_img;
        this.score_left = score_left;
        this.phone = phone;

        this.next_level_score = next_level_score;
        this.blacklist = blacklist;
        this.is_fc = is_fc;
        this.is_vip = is_vip;
        this.is_svip = is_svip;
        this.vip_expire_time = vip_expire_time;
        this.vip_expire_time_str = vip_expire_time_str;
        this.fc_expire_time = fc_expire_time;
        this.fc_expire_time_str = fc_expire_time_str;
        this.publish_num = publish_num;

        this.sys_time = sys_time;
        this.live_all_num = live_all_num;
        this.idol_num = idol_num;
        this.user_pendant = user_pendant;
        this.last_login_time = last_login_time;
        this.register_time = register_time;
        this.star_id = star_id;
        this.wx_openid = wx_openid;
        this.wx_nickname = wx_nickname;
    }

    /**
     * The accessors below return and store fields directly. Setters accept null and any number,
     * and a setter on a nested object replaces the reference instead of copying it.
     */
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

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public Follow getFollow() {
        return follow;
    }

    public void setFollow(Follow follow) {
        this.follow = follow;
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

    public int getIsfirst() {
        return isfirst;
    }

    public void setIsfirst(int isfirst) {
        this.isfirst = isfirst;
    }

    public int getFromopen() {
        return fromopen;
    }

    public void setFromopen(int fromopen) {
        this.fromopen = fromopen;
    }

    public String getSina_uid() {
        return sina_uid;
    }

    public void setSina_uid(String sina_uid) {
        this.sina_uid = sina_uid;
    }

    public String getQq_openid() {
        return qq_openid;
    }

    public void setQq_openid(String qq_openid) {
        this.qq_openid = qq_openid;
    }

    public String getSina_nickname() {
        return sina_nickname;
    }

    public void setSina_nickname(String sina_nickname) {
        this.sina_nickname = sina_nickname;
    }

    public String getQq_nickname() {
        return qq_nickname;
    }

    public void setQq_nickname(String qq_nickname) {
        this.qq_nickname = qq_nickname;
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

    public int getScore_left() {
        return score_left;
    }

    public void setScore_left(int score_left) {
        this.score_left = score_left;
    }

    public int getNext_level_score() {
        return next_level_score;
    }

    public void setNext_level_score(int next_level_score) {
        this.next_level_score = next_level_score;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getBlacklist() {
        return blacklist;
    }

    public void setBlacklist(int blacklist) {
        this.blacklist = blacklist;
    }

    public int getIs_fc() {
        return is_fc;
    }

    public void setIs_fc(int is_fc) {
        this.is_fc = is_fc;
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

    public String getVip_expire_time_str() {
        return vip_expire_time_str;
    }

    public void setVip_expire_time_str(String vip_expire_time_str) {
        this.vip_expire_time_str = vip_expire_time_str;
    }

    public String getFc_expire_time() {
        return fc_expire_time;
    }

    public void setFc_expire_time(String fc_expire_time) {
        this.fc_expire_time = fc_expire_time;
    }

    public String getFc_expire_time_str() {
        return fc_expire_time_str;
    }

    public void setFc_expire_time_str(String fc_expire_time_str) {
        this.fc_expire_time_str = fc_expire_time_str;
    }

    public int getPublish_num() {
        return publish_num;
    }

    public void setPublish_num(int publish_num) {
        this.publish_num = publish_num;
    }

    public long getSys_time() {
        return sys_time;
    }

    public void setSys_time(long sys_time) {
        this.sys_time = sys_time;
    }

    public LiveNum getLive_all_num() {
        return live_all_num;
    }

    public void setLive_all_num(LiveNum live_all_num) {
        this.live_all_num = live_all_num;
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

    public String getRegister_time() {
        return register_time;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public int getStar_id() {
        return star_id;
    }

    public void setStar_id(int star_id) {
        this.star_id = star_id;
    }

    public UserPendant getUser_pendant() {
        return user_pendant;
    }

    public void setUser_pendant(UserPendant user_pendant) {
        this.user_pendant = user_pendant;
    }

    public String getWx_openid() {
        return wx_openid;
    }

    public void setWx_openid(String wx_openid) {
        this.wx_openid = wx_openid;
    }

    public String getWx_nickname() {
        return wx_nickname;
    }

    public void setWx_nickname(String wx_nickname) {
        this.wx_nickname = wx_nickname;
    }

    /**
     * Strings are wrapped in single quotes, so a null nickname prints as nickname='null'. Numbers
     * and nested objects print bare, each nested object through its own toString.
     */
    @Override
    public String toString() {
        return "GetUserInfoResponse{" +
                "_id='" + _id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", image=" + image +
                ", head_img='" + head_img + '\'' +
                ", follow=" + follow +
                ", care_num=" + care_num +
                ", fans_num=" + fans_num +
                ", bi_follow=" + bi_follow +
                ", isfirst=" + isfirst +
                ", fromopen=" + fromopen +
                ", sina_uid='" + sina_uid + '\'' +
                ", qq_openid='" + qq_openid + '\'' +
                ", sina_nickname='" + sina_nickname + '\'' +
                ", qq_nickname='" + qq_nickname + '\'' +
                ", verify=" + verify +
                ", verify_info='" + verify_info + '\'' +
                ", weibo_url='" + weibo_url + '\'' +
                ", score=" + score +
                ", level=" + level +
                ", level_img='" + level_img + '\'' +
                ", score_left=" + score_left +
                ", next_level_score=" + next_level_score +
                ", phone='" + phone + '\'' +
                ", blacklist=" + blacklist +
                ", is_fc=" + is_fc +
                ", is_vip=" + is_vip +
                ", is_svip=" + is_svip +
                ", vip_expire_time='" + vip_expire_time + '\'' +
                ", vip_expire_time_str='" + vip_expire_time_str + '\'' +
                ", fc_expire_time='" + fc_expire_time + '\'' +
                ", fc_expire_time_str='" + fc_expire_time_str + '\'' +
                ", publish_num=" + publish_num +
                ", sys_time=" + sys_time +
                ", live_all_num=" + live_all_num +
                ", idol_num='" + idol_num + '\'' +
                ", user_pendant=" + user_pendant +
                ", last_login_time='" + last_login_time + '\'' +
                ", register_time='" + register_time + '\'' +
                ", star_id=" + star_id +
                ", wx_openid='" + wx_openid + '\'' +
                ", wx_nickname='" + wx_nickname + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the values written below is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in a fixed order that the Parcel constructor reads back position by
        // position. A Parcel stores no names, so a write inserted here without the matching read
        // at the same point makes every later read take its neighbor's value.
        dest.writeString(_id);
        dest.writeString(nickname);
        // writeParcelable records the nested object's class name before its contents and writes a
        // marker for null, which lets the reader restore null. The flags are passed on so the
        // nested types see the same write flags.
        dest.writeParcelable(image, flags);
        dest.writeString(head_img);
        dest.writeParcelable(follow, flags);
        dest.writeInt(care_num);
        dest.writeInt(fans_num);
        dest.writeInt(bi_follow);
        dest.writeInt(isfirst);
        dest.writeInt(fromopen);

        dest.writeString(sina_uid);
        dest.writeString(qq_openid);
        dest.writeString(sina_nickname);
        dest.writeString(qq_nickname);
        dest.writeInt(verify);
        dest.writeString(verify_info);
        dest.writeString(weibo_url);
        dest.writeInt(score);
        dest.writeInt(level);
        dest.writeString(level_img);
        dest.writeInt(score_left);
        dest.writeInt(next_level_score);
        dest.writeString(phone);

        dest.writeInt(blacklist);
        dest.writeInt(is_fc);
        dest.writeInt(is_vip);
        dest.writeInt(is_svip);
        dest.writeString(vip_expire_time);
        dest.writeString(vip_expire_time_str);
        dest.writeString(fc_expire_time);
        dest.writeString(fc_expire_time_str);
        dest.writeInt(publish_num);

        // The only long in the layout, written with writeLong. The matching read must be readLong;
        // readInt would take half of the value and misalign every field after it.
        dest.writeLong(sys_time);
        dest.writeParcelable(live_all_num, flags);
        dest.writeString(idol_num);
        dest.writeParcelable(user_pendant, flags);
        dest.writeString(last_login_time);
        dest.writeString(register_time);
        dest.writeInt(star_id);
        dest.writeString(wx_openid);
        dest.writeString(wx_nickname);
    }

    /**
     * Mirrors writeToParcel. readString, readInt and readLong each consume the next value in
     * sequence, so every read must match the type and position of its write.
     */
    protected GetUserInfoResponse(Parcel in) {
        _id = in.readString();
        nickname = in.readString();
        // A nested object needs a class loader to find its CREATOR. Using the nested type's own
        // loader lets that type be found, and a null that was written comes back as null.
        image = in.readParcelable(ImgItem.class.getClassLoader());
        head_img = in.readString();
        follow = in.readParcelable(Follow.class.getClassLoader());
        care_num = in.readInt();
        fans_num = in.readInt();
        bi_follow = in.readInt();
        isfirst = in.readInt();
        fromopen = in.readInt();

        sina_uid = in.readString();
        qq_openid = in.readString();
        sina_nickname = in.readString();
        qq_nickname = in.readString();
        verify = in.readInt();
        verify_info = in.readString();
        weibo_url = in.readString();
        score = in.readInt();
        level = in.readInt();
        level_img = in.readString();
        score_left = in.readInt();
        next_level_score = in.readInt();
        phone = in.readString();

        blacklist = in.readInt();
        is_fc = in.readInt();
        is_vip = in.readInt();
        is_svip = in.readInt();
        vip_expire_time = in.readString();
        vip_expire_time_str = in.readString();
        fc_expire_time = in.readString();
        fc_expire_time_str = in.readString();
        publish_num = in.readInt();

        // Must stay readLong to match writeLong; after it come the remaining nested objects and
        // strings in write order.
        sys_time = in.readLong();
        live_all_num = in.readParcelable(LiveNum.class.getClassLoader());
        idol_num = in.readString();
        user_pendant = in.readParcelable(UserPendant.class.getClassLoader());
        last_login_time = in.readString();
        register_time = in.readString();
        star_id = in.readInt();
        wx_openid = in.readString();
        wx_nickname = in.readString();
    }
}
