/*
 * Holds one user's full profile as returned by the user detail call, and lets it be passed between
 * Android components as a Parcelable. Values arrive in one of two ways: the all-arguments
 * constructor, whose parameters carry the same keys as the fields, or the no-argument constructor
 * followed by setters. writeToParcel and the protected Parcel constructor are a matched pair that
 * move the same 39 values in one fixed order. CREATOR calls that constructor to rebuild copies on
 * the receiving side. Every getter and setter reads or replaces its field directly, with no checks
 * or conversion.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.LiveNum;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.UserPendant;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetUserInfoDetailResponse extends ResponseBase implements Parcelable {

	/**
	 * Named values 1 and 2, the same numbers the note on the verify field gives for personal and
	 * organisation verification.
	 */
	public static final int IDOL_VERIFY_USER = 1;
	public static final int IDOL_VERIFY_MASTER = 2;

	private static final long serialVersionUID = 1L;
	@JsonProperty("_id")
	private String _id;//用户id
	@JsonProperty("nickname")
	private String nickname;
	/**
	 * A nested Parcelable. It may be null, and writeParcelable and readParcelable carry a null
	 * through the parcel as null.
	 */
	@JsonProperty("image")
	private ImgItem image;//用户头像
	@JsonProperty("care_num")
	private int care_num;//关注数量
	@JsonProperty("fans_num")
	private int fans_num;//粉丝数量
	@JsonProperty("favorite_star")
	private String favorite_star;
	@JsonProperty("sex")
	private int sex;
	@JsonProperty("birthday")
	private String birthday;
	/**
	 * Two numeric location codes sit beside a ready-made text form. No code here keeps
	 * location_str in step with the codes, so a caller changing one must set the others too.
	 */
	@JsonProperty("location_first")
	private int location_first;
	@JsonProperty("location_second")
	private int location_second;
	@JsonProperty("location_str")
	private String location_str;
	@JsonProperty("sign")//签名
	private String sign;
	@JsonProperty("background_img")
	private String background_img;//主页背景
	/**
	 * Stored as an int, so the raw number from the payload is kept as-is, like is_vip, is_svip and
	 * is_fc. It moves through the parcel with writeInt and readInt.
	 */
	@JsonProperty("bi_follow")
	private int bi_follow;

	@JsonProperty("verify")
	private int verify;//是否是认证用户 // 1：个人认证 2：机构认证
	@JsonProperty("verify_info")
	private String verify_info;//认证内容
	@JsonProperty("weibo_url")
	private String weibo_url;

	@JsonProperty("score")
	private int score;//积分

	@JsonProperty("level")
	private int level;//等级 es 11
	@JsonProperty("level_img")
	private String level_img;//等级图片
	@JsonProperty("quanzhu")
	private QuanziNew quanzhu;//圈主标识
	@JsonProperty("phone")
	private String phone;//手机号
	/**
	 * Reached through getDaren and setDaren, and filled from the constructor parameter named
	 * daren, so a search for daren_intro alone misses its accessors.
	 */
	@JsonProperty("daren_intro")
	private String daren_intro;//大神简介
	@JsonProperty("admin_score")
	private String admin_score;//能力

	@JsonProperty("admin_title")
	private int admin_title;//大神 ， 一般 = 0
	@JsonProperty("admin_title_cn")
	private String admin_title_cn;//大神标识，如：爬行榜大神 一般 = ""
	@JsonProperty("is_vip")
	private int is_vip;//是否是VIP用户
	@JsonProperty("is_svip")
	private int is_svip;//是否是钻石VIP
	/**
	 * The raw expiry and its text form are separate fields with separate setters. Updating one
	 * leaves the other unchanged.
	 */
	@JsonProperty("vip_expire_time")
	private String vip_expire_time;//VIP到期时间
	@JsonProperty("vip_expire_time_str")
	private String vip_expire_time_str;//VIP到期时间字符串
	@JsonProperty("publish_num")
	private int publish_num;
	@JsonProperty("is_fc")
	private int is_fc;

	@JsonProperty("vip_discount")
	private String vip_discount;//vip折扣
	@JsonProperty("live_all_num")
	private LiveNum live_all_num;
	@JsonProperty("idol_num")
	private int idol_num;
	@JsonProperty("sina_uid")
	private String sina_uid;

	/**
	 * The JSON key is pendant, but the field, its accessors and the parcel code use user_pendant.
	 * Renaming the field must keep the annotation value.
	 */
	@JsonProperty("pendant")
	private UserPendant user_pendant;
	@JsonProperty("register_time")
	private String register_time;
	/**
	 * The key starid maps to star_id, so the key and the field name differ only by the underscore.
	 */
	@JsonProperty("starid")
	private int star_id;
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

	public String getFavorite_star() {
		return favorite_star;
	}

	public void setFavorite_star(String favorite_star) {
		this.favorite_star = favorite_star;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public int getLocation_first() {
		return location_first;
	}

	public void setLocation_first(int location_first) {
		this.location_first = location_first;
	}

	public int getLocation_second() {
		return location_second;
	}

	public void setLocation_second(int location_second) {
		this.location_second = location_second;
	}

	public String getLocation_str() {
		return location_str;
	}

	public void setLocation_str(String location_str) {
		this.location_str = location_str;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getBackground_img() {
		return background_img;
	}

	public void setBackground_img(String background_img) {
		this.background_img = background_img;
	}

	public int getBi_follow() {
		return bi_follow;
	}

	public void setBi_follow(int bi_follow) {
		this.bi_follow = bi_follow;
	}

	/**
	 * Leaves every int at 0 and every reference at null until setters fill them.
	 */
	public GetUserInfoDetailResponse() {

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
	public QuanziNew getQuanzhu() {
		return quanzhu;
	}
	public void setQuanzhu(QuanziNew quanzhu) {
		this.quanzhu = quanzhu;
	}

	/**
	 * Accessor pair for daren_intro under a shortened name. Apart from the constructors and the
	 * parcel code, this is the only way to read or change that field.
	 */
	public String getDaren() {
		return daren_intro;
	}
	public void setDaren(String daren_intro) {
		this.daren_intro = daren_intro;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAdmin_score() {
		return admin_score;
	}
	public void setAdmin_score(String admin_score) {
		this.admin_score = admin_score;
	}
	public int getAdmin_title() {
		return admin_title;
	}
	public void setAdmin_title(int admin_title) {
		this.admin_title = admin_title;
	}
	public String getAdmin_title_cn() {
		return admin_title_cn;
	}
	public void setAdmin_title_cn(String admin_title_cn) {
		this.admin_title_cn = admin_title_cn;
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

	public int getPublish_num() {
		return publish_num;
	}

	public void setPublish_num(int publish_num) {
		this.publish_num = publish_num;
	}

	public int getIs_fc() {
		return is_fc;
	}

	public void setIs_fc(int is_fc) {
		this.is_fc = is_fc;
	}

	public String getVip_discount() {
		return vip_discount;
	}

	public void setVip_discount(String vip_discount) {
		this.vip_discount = vip_discount;
	}

	public LiveNum getLive_all_num() {
		return live_all_num;
	}

	public void setLive_all_num(LiveNum live_all_num) {
		this.live_all_num = live_all_num;
	}

	public int getIdol_num() {
		return idol_num;
	}

	public void setIdol_num(int idol_num) {
		this.idol_num = idol_num;
	}

	public String getSina_uid() {
		return sina_uid;
	}

	public void setSina_uid(String sina_uid) {
		this.sina_uid = sina_uid;
	}

	public UserPendant getUser_pendant() {
		return user_pendant;
	}

	public void setUser_pendant(UserPendant user_pendant) {
		this.user_pendant = user_pendant;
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

	/**
	 * All-arguments constructor marked for the JSON layer. Each parameter is tagged with the key
	 * of the field it fills, and the body assigns by name, so the parameter list and the field
	 * declarations do not share one order. For example, vip_expire_time_str comes after
	 * vip_discount here but is declared earlier. The daren parameter fills daren_intro.
	 */
	@JsonCreator
	public GetUserInfoDetailResponse(
			@JsonProperty("_id")String _id,
			@JsonProperty("nickname") String nickname,
			@JsonProperty("image") ImgItem image,
			@JsonProperty("care_num") int care_num,
			@JsonProperty("fans_num") int fans_num,
			@JsonProperty("favorite_star") String favorite_star,
			@JsonProperty("sex") int sex,
			@JsonProperty("birthday") String birthday,
			@JsonProperty("location_first") int location_first,
			@JsonProperty("location_second") int location_second,
			@JsonProperty("location_str") String location_str,
			@JsonProperty("sign")String sign,
			@JsonProperty("background_img") String background_img,
			@JsonProperty("bi_follow") int bi_follow,

			@JsonProperty("verify") int verify,
			@JsonProperty("verify_info") String verify_info,
			@JsonProperty("weibo_url") String weibo_url,

			@JsonProperty("score") int score,
			@JsonProperty("level") int level,
			@JsonProperty("level_img") String level_img,
			@JsonProperty("quanzhu") QuanziNew quanzhu,
			@JsonProperty("phone") String phone,
			@JsonProperty("daren_intro")String daren,
			@JsonProperty("admin_score") String admin_score,
			@JsonProperty("admin_title") int admin_title,
			@JsonProperty("admin_title_cn") String admin_title_cn,
			@JsonProperty("is_vip") int is_vip,
			@JsonProperty("is_svip") int is_svip,
			@JsonProperty("vip_expire_time") String vip_expire_time,
			@JsonProperty("publish_num") int publish_num,
			@JsonProperty("is_fc") int is_fc,

			@JsonProperty("vip_discount") String vip_discount,
			@JsonProperty("vip_expire_time_str")String vip_expire_time_str,
			@JsonProperty("live_all_num")LiveNum live_all_num,
			@JsonProperty("idol_num")int idol_num,
			@JsonProperty("sina_uid")String sina_uid,

			@JsonProperty("pendant")UserPendant user_pendant,
			@JsonProperty("register_time")String register_time,
			@JsonProperty("starid")int star_id
			) {
		this._id = _id;
		this.nickname = nickname;
		this.image = image;
		this.care_num = care_num;
		this.fans_num = fans_num;
		this.favorite_star = favorite_star;
		this.sex = sex;
		this.birthday = birthday;
		this.location_first = location_first;
		this.location_second = location_second;
		this.location_str = location_str;
		this.sign = sign;
		this.background_img = background_img;
		this.bi_follow = bi_follow;

		this.verify = verify;
		this.verify_info = verify_info;
		this.weibo_url = weibo_url;

		this.score = score;
		this.level = level;
		this.level_img = level_img;
		this.quanzhu = quanzhu;
        this.daren_intro = daren;
        this.phone = phone;
		this.admin_score = admin_score;
		this.admin_title = admin_title;
		this.admin_title_cn = admin_title_cn;
		this.is_vip = is_vip;
		this.is_svip = is_svip;
		this.vip_expire_time = vip_expire_time;
		this.vip_expire_time_str = vip_expire_time_str;
		this.publish_num = publish_num;
		this.is_fc = is_fc;
		this.vip_discount = vip_discount;
		this.live_all_num = live_all_num;
		this.idol_num = idol_num;
		this.sina_uid = sina_uid;

		this.user_pendant = user_pendant;
		this.register_time = register_time;
		this.star_id = star_id;
	}




	/**
	 * Builds a one-line dump of all 39 values. String fields are wrapped in single quotes, and
	 * nested objects print through their own toString. Java concatenation turns null into the text
	 * null, so a null nickname prints as nickname='null', the same as a nickname that literally
	 * reads null.
	 */
	@Override
	public String toString() {
		return "GetUserInfoDetailResponse{" +
				"_id='" + _id + '\'' +
				", nickname='" + nickname + '\'' +
				", image=" + image +
				", care_num=" + care_num +
				", fans_num=" + fans_num +
				", favorite_star='" + favorite_star + '\'' +
				", sex=" + sex +
				", birthday='" + birthday + '\'' +
				", location_first=" + location_first +
				", location_second=" + location_second +
				", location_str='" + location_str + '\'' +
				", sign='" + sign + '\'' +
				", background_img='" + background_img + '\'' +
				", bi_follow=" + bi_follow +
				", verify=" + verify +
				", verify_info='" + verify_info + '\'' +
				", weibo_url='" + weibo_url + '\'' +
				", score=" + score +
				", level=" + level +
				", level_img='" + level_img + '\'' +
				", quanzhu=" + quanzhu +
				", daren_intro='" + daren_intro + '\'' +
				", phone='" + phone + '\'' +
				", admin_score='" + admin_score + '\'' +
				", admin_title=" + admin_title +
				", admin_title_cn='" + admin_title_cn + '\'' +
				", is_vip=" + is_vip +
				", is_svip=" + is_svip +
				", vip_expire_time='" + vip_expire_time + '\'' +
				", vip_expire_time_str='" + vip_expire_time_str + '\'' +
				", publish_num=" + publish_num +
				", is_fc=" + is_fc +
				", vip_discount='" + vip_discount + '\'' +
				", live_all_num=" + live_all_num +
				", idol_num=" + idol_num +
				", sina_uid='" + sina_uid + '\'' +
				", user_pendant=" + user_pendant +
				", register_time='" + register_time + '\'' +
				", star_id=" + star_id +
				'}';
	}

	/**
	 * Returns 0, declaring that this object's own output has no special contents such as file
	 * descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * A Parcel keeps no field names, so the Parcel constructor must read back in exactly this
	 * order. Adding, dropping or swapping a write without the matching read shifts every later
	 * value. For example, writing sex before fans_num would load the sex number into fans_num.
	 * Here daren_intro is written before phone, the reverse of their declaration order. The four
	 * nested objects go through writeParcelable, which records their class so they can be
	 * restored, and flags is passed down unchanged.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this._id);
		dest.writeString(this.nickname);
		dest.writeParcelable(this.image, flags);
		dest.writeInt(this.care_num);
		dest.writeInt(this.fans_num);
		dest.writeString(this.favorite_star);
		dest.writeInt(this.sex);
		dest.writeString(this.birthday);
		dest.writeInt(this.location_first);
		dest.writeInt(this.location_second);
		dest.writeString(this.location_str);
		dest.writeString(this.sign);
		dest.writeString(this.background_img);
		dest.writeInt(this.bi_follow);
		dest.writeInt(this.verify);
		dest.writeString(this.verify_info);
		dest.writeString(this.weibo_url);
		dest.writeInt(this.score);
		dest.writeInt(this.level);
		dest.writeString(this.level_img);
		dest.writeParcelable(this.quanzhu, flags);
		dest.writeString(this.daren_intro);
		dest.writeString(this.phone);
		dest.writeString(this.admin_score);
		dest.writeInt(this.admin_title);
		dest.writeString(this.admin_title_cn);
		dest.writeInt(this.is_vip);
		dest.writeInt(this.is_svip);
		dest.writeString(this.vip_expire_time);
		dest.writeString(this.vip_expire_time_str);
		dest.writeInt(this.publish_num);
		dest.writeInt(this.is_fc);
		dest.writeString(this.vip_discount);
		dest.writeParcelable(this.live_all_num, flags);
		dest.writeInt(this.idol_num);
		dest.writeString(this.sina_uid);
		dest.writeParcelable(this.user_pendant, flags);
		dest.writeString(this.register_time);
		dest.writeInt(this.star_id);
	}

	/**
	 * Rebuilds an instance from a parcel made by writeToParcel, reading in the same order. Each
	 * nested object is read with its own class's loader so readParcelable can find that type's
	 * CREATOR. A null written on the other side comes back as null.
	 */
	protected GetUserInfoDetailResponse(Parcel in) {
		this._id = in.readString();
		this.nickname = in.readString();
		this.image = in.readParcelable(ImgItem.class.getClassLoader());
		this.care_num = in.readInt();
		this.fans_num = in.readInt();
		this.favorite_star = in.readString();
		this.sex = in.readInt();
		this.birthday = in.readString();
		this.location_first = in.readInt();
		this.location_second = in.readInt();
		this.location_str = in.readString();
		this.sign = in.readString();
		this.background_img = in.readString();
		this.bi_follow = in.readInt();
		this.verify = in.readInt();
		this.verify_info = in.readString();
		this.weibo_url = in.readString();
		this.score = in.readInt();
		this.level = in.readInt();
		this.level_img = in.readString();
		this.quanzhu = in.readParcelable(QuanziNew.class.getClassLoader());
		this.daren_intro = in.readString();
		this.phone = in.readString();
		this.admin_score = in.readString();
		this.admin_title = in.readInt();
		this.admin_title_cn = in.readString();
		this.is_vip = in.readInt();
		this.is_svip = in.readInt();
		this.vip_expire_time = in.readString();
		this.vip_expire_time_str = in.readString();
		this.publish_num = in.readInt();
		this.is_fc = in.readInt();
		this.vip_discount = in.readString();
		this.live_all_num = in.readParcelable(LiveNum.class.getClassLoader());
		this.idol_num = in.readInt();
		this.sina_uid = in.readString();
		this.user_pendant = in.readParcelable(UserPendant.class.getClassLoader());
		this.register_time = in.readString();
		this.star_id = in.readInt();
	}

	/**
	 * The public static CREATOR field is how the Android framework rebuilds instances.
	 * createFromParcel hands the parcel to the protected Parcel constructor.
	 */
	public static final Creator<GetUserInfoDetailResponse> CREATOR = new Creator<GetUserInfoDetailResponse>() {
		@Override
		public GetUserInfoDetailResponse createFromParcel(Parcel source) {
			return new GetUserInfoDetailResponse(source);
		}

		// Returns an array of the requested size with every slot null, for unparcelling arrays of
		// this type.
		@Override
		public GetUserInfoDetailResponse[] newArray(int size) {
			return new GetUserInfoDetailResponse[size];
		}
	};
}
