/*
 * Holds one user's profile: id, nickname, avatar, status flags, scores, level images, pendant,
 * honor, rank and login/expiry counters. It is filled either from JSON through the annotated
 * constructor or from a Parcel through CREATOR. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order with the same read/write types, because a Parcel has no
 * field names and a mismatch shifts every later value. The int status fields take the values of
 * the public constants declared below.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserInfo implements Parcelable {
	private String _id;
	private String nickname;
	private ImgItem image;
	/**
	 * The field initialisers here and on blacklist, is_vip, is_svip and is_fc only survive the
	 * no-arg and three-argument constructors; the JSON and Parcel constructors overwrite every
	 * field.
	 */
	private int qz_admin = NOT_QUANZI_ADMIN;
	private int verify = NOT_VERIFY_USER;
	private String verify_info;
	private String weibo_url;
	private int score;
	private int level;
	private String level_img;
	private String level_img_v6;
	private int blacklist = USER_NOT_IN_BLACKLIST;
	private int is_vip = USER_IS_NOT_VIP;
	private int is_svip = USER_IS_NOT_SVIP;
	private String vip_expire_time;
	private String vip_expire_time_str;
	private int is_fc = USER_IS_NOT_FC;
	private String pendant_img;
	private String fc_expire_time;
	/**
	 * No initialiser is given, so this starts at 0, which is numerically FOLLOW_TYPE_FOLLOW.
	 */
	private int bi_follow;
	private String sign;
	private int star_id;
	private int idol_num;
	private UserPendant pendant;
	private RankHonor honor;
	private int rank;
	private int rq_score;//总人气
	private int continual_days;//连续登陆次数
	private int expire_days;//fc过期天数

	public static final int USER_NOT_IN_BLACKLIST = 0;
	public static final int USER_IN_BLACKLIST = 1;

	public static final int NOT_QUANZI_ADMIN = 0;
	public static final int QUANZI_ADMIN = 1;

	public static final int NOT_VERIFY_USER = 0;
	public static final int VERIFY_USER = 1;
	/**
	 * verify can hold three values here, so treat it as a level rather than a boolean;
	 * VERIFY_USER_MASTER is 2.
	 */
	public static final int VERIFY_USER_MASTER = 2;

	public static final int USER_IS_NOT_VIP = 0;
	public static final int USER_IS_VIP = 1;
	/**
	 * is_vip has a third state, USER_IS_EXPIRE_VIP = 2, so a check like is_vip != USER_IS_NOT_VIP
	 * also matches 2.
	 */
	public static final int USER_IS_EXPIRE_VIP = 2;

	public static final int USER_IS_NOT_SVIP = 0;
	public static final int USER_IS_SVIP = 1;

	public static final int USER_IS_NOT_FC = 0;
	public static final int USER_IS_FC = 1;
	/**
	 * is_fc uses the same three-state pattern as is_vip: 0, 1 and USER_IS_EXPIRE_FC = 2.
	 */
	public static final int USER_IS_EXPIRE_FC = 2;

	public static final int FOLLOW_TYPE_FOLLOW = 0;
	public static final int FOLLOW_TYPE_FOLLOWED = 1;
	public static final int FOLLOW_TYPE_FOLLOW_BOTH = 2;

	/**
	 * Android uses CREATOR to rebuild instances; it hands the Parcel to the protected constructor,
	 * and newArray returns an array whose slots are all null.
	 */
	public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
		@Override
		public UserInfo createFromParcel(Parcel source) {
			return new UserInfo(source);
		}

		@Override
		public UserInfo[] newArray(int size) {
			return new UserInfo[size];
		}
	};

	public UserInfo() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. A field added to one method
	 * must be added at the same position in the other, or every value after it is read into the
	 * wrong field.
	 */
	protected UserInfo(Parcel in) {
		_id = in.readString();
		nickname = in.readString();
		// Nested Parcelables are read with their own class's loader so their CREATOR can be found;
		// a null written by writeParcelable comes back as null.
		image = in.readParcelable(ImgItem.class.getClassLoader());
		qz_admin = in.readInt();
		verify = in.readInt();
		verify_info = in.readString();
		weibo_url = in.readString();
		score = in.readInt();
		level = in.readInt();
		level_img = in.readString();
		level_img_v6 = in.readString();
		blacklist = in.readInt();
		is_vip = in.readInt();
		is_svip = in.readInt();
		vip_expire_time = in.readString();
		vip_expire_time_str = in.readString();
		is_fc = in.readInt();
		pendant_img = in.readString();
		fc_expire_time = in.readString();
		bi_follow = in.readInt();
		sign = in.readString();
		star_id = in.readInt();
		idol_num = in.readInt();
		pendant = in.readParcelable(UserPendant.class.getClassLoader());
		honor = in.readParcelable(RankHonor.class.getClassLoader());
		rank = in.readInt();
		rq_score = in.readInt();
		continual_days = in.readInt();
		expire_days = in.readInt();
	}

	/**
	 * Sets only id, nickname and image; every other field keeps its initialiser or the Java
	 * default of null or 0.
	 */
	public UserInfo(String _id, String nickname, ImgItem image) {
		super();
		this._id = _id;
		this.nickname = nickname;
		this.image = image;
	}

	@JsonCreator
	public UserInfo(@JsonProperty("_id") String _id,
					@JsonProperty("nickname") String nickname,
					@JsonProperty("image") ImgItem image,
					@JsonProperty("qz_admin") int qz_admin,
					@JsonProperty("verify") int verify,
					@JsonProperty("verify_info") String verify_info,
					@JsonProperty("weibo_url") String weibo_url,
					@JsonProperty("score") int score,
					@JsonProperty("level") int level,
					@JsonProperty("level_img") String level_img ,
					@JsonProperty("level_img_v6") String level_img_v6,
					@JsonProperty("blacklist") int blacklist,
					@JsonProperty("is_vip") int is_vip,
					@JsonProperty("is_svip") int is_svip,
					@JsonProperty("vip_expire_time") String vip_expire_time,
					@JsonProperty("vip_expire_time_str") String vip_expire_time_str,
					@JsonProperty("is_fc") int is_fc,
					@JsonProperty("fc_logo") String pendant_img ,
					@JsonProperty("fc_expire_time") String fc_expire_time,
					@JsonProperty("bi_follow") int bi_follow ,
					@JsonProperty("sign") String sign ,
					@JsonProperty("idol_num") int idol_num,
					@JsonProperty("star_id") int star_id,
					@JsonProperty("pendant") UserPendant pendant,
					@JsonProperty("honor") RankHonor honor,
					@JsonProperty("rank") int rank,
					@JsonProperty("rq_score") int rq_score,
					@JsonProperty("continual_days") int continual_days,
					@JsonProperty("expire_days") int expire_days
					) {
		this._id = _id;
		this.nickname = nickname;
		this.image = image;
		this.qz_admin = qz_admin;
		this.verify = verify;
		this.verify_info = verify_info;
		this.weibo_url = weibo_url;
		this.score = score;
		this.level = level;
		this.level_img = level_img;
		this.level_img_v6 = level_img_v6;
		this.blacklist = blacklist;
		this.is_vip = is_vip;
		this.is_svip = is_svip;
		this.vip_expire_time = vip_expire_time;
		this.vip_expire_time_str = vip_expire_time_str;
		this.is_fc = is_fc;
		// The JSON key is "fc_logo", but the value is stored in pendant_img, so getPendant_img
		// returns what the server sent as fc_logo.
		this.pendant_img = pendant_img;
		this.fc_expire_time = fc_expire_time;
		this.bi_follow = bi_follow;
		this.sign = sign;
		// Arguments arrive as idol_num then star_id, the reverse of the field and Parcel order, so
		// Java callers must pass them in this argument order.
		this.idol_num = idol_num;
		this.star_id = star_id;

		this.pendant = pendant;
		this.honor = honor;
		this.rank = rank;
		this.rq_score = rq_score;

		this.continual_days = continual_days;
		this.expire_days = expire_days;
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

	public int getQz_admin() {
		return qz_admin;
	}

	public void setQz_admin(int qz_admin) {
		this.qz_admin = qz_admin;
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

	public String getLevel_img_v6() {
		return level_img_v6;
	}

	public void setLevel_img_v6(String level_img_v6) {
		this.level_img_v6 = level_img_v6;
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

	public String getVip_expire_time_str() {
		return vip_expire_time_str;
	}

	public void setVip_expire_time_str(String vip_expire_time_str) {
		this.vip_expire_time_str = vip_expire_time_str;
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

	public int getBi_follow() {
		return bi_follow;
	}

	public void setBi_follow(int bi_follow) {
		this.bi_follow = bi_follow;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public int getIdol_num() {
		return idol_num;
	}

	public void setIdol_num(int idol_num) {
		this.idol_num = idol_num;
	}

	public int getStar_id() {
		return star_id;
	}

	public void setStar_id(int star_id) {
		this.star_id = star_id;
	}

	public UserPendant getPendant() {
		return pendant;
	}

	public void setPendant(UserPendant pendant) {
		this.pendant = pendant;
	}

	public RankHonor getHonor() {
		return honor;
	}

	public void setHonor(RankHonor honor) {
		this.honor = honor;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getRq_score() {
		return rq_score;
	}

	public void setRq_score(int rq_score) {
		this.rq_score = rq_score;
	}

	public int getContinual_days() {
		return continual_days;
	}

	public void setContinual_days(int continual_days) {
		this.continual_days = continual_days;
	}

	public int getExpire_days() {
		return expire_days;
	}

	public void setExpire_days(int expire_days) {
		this.expire_days = expire_days;
	}

	@Override
	public String toString() {
		// Nested image, pendant and honor are printed through their own toString, and null
		// references print as "null".
		return "UserInfo{" +
				"_id='" + _id + '\'' +
				", nickname='" + nickname + '\'' +
				", image=" + image +
				", qz_admin=" + qz_admin +
				", verify=" + verify +
				", verify_info='" + verify_info + '\'' +
				", weibo_url='" + weibo_url + '\'' +
				", score=" + score +
				", level=" + level +
				", level_img='" + level_img + '\'' +
				", level_img_v6='" + level_img_v6 + '\'' +
				", blacklist=" + blacklist +
				", is_vip=" + is_vip +
				", is_svip=" + is_svip +
				", vip_expire_time='" + vip_expire_time + '\'' +
				", vip_expire_time_str='" + vip_expire_time_str + '\'' +
				", is_fc=" + is_fc +
				", pendant_img='" + pendant_img + '\'' +
				", fc_expire_time='" + fc_expire_time + '\'' +
				", bi_follow=" + bi_follow +
				", sign='" + sign + '\'' +
				", star_id=" + star_id +
				", idol_num=" + idol_num +
				", pendant=" + pendant +
				", honor=" + honor +
				", rank=" + rank +
				", rq_score=" + rq_score +
				", continual_days=" + continual_days +
				", expire_days=" + expire_days +
				'}';
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the Parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is the wire format the Parcel constructor reads back, so keep it in step
		// with that constructor.
		dest.writeString(this._id);
		dest.writeString(this.nickname);
		// writeParcelable records the concrete class name before the object, which lets
		// readParcelable rebuild it, and it records a null marker when image is null.
		dest.writeParcelable(this.image, flags);
		dest.writeInt(this.qz_admin);
		dest.writeInt(this.verify);
		dest.writeString(this.verify_info);
		dest.writeString(this.weibo_url);
		dest.writeInt(this.score);
		dest.writeInt(this.level);
		dest.writeString(this.level_img);
		dest.writeString(this.level_img_v6);
		dest.writeInt(this.blacklist);
		dest.writeInt(this.is_vip);
		dest.writeInt(this.is_svip);
		dest.writeString(this.vip_expire_time);
		dest.writeString(this.vip_expire_time_str);
		dest.writeInt(this.is_fc);
		dest.writeString(this.pendant_img);
		dest.writeString(this.fc_expire_time);
		dest.writeInt(this.bi_follow);
		dest.writeString(this.sign);
		// star_id is written before idol_num, matching the Parcel constructor, not the JSON
		// constructor's argument order.
		dest.writeInt(this.star_id);
		dest.writeInt(this.idol_num);
		dest.writeParcelable(this.pendant, flags);
		dest.writeParcelable(this.honor, flags);
		dest.writeInt(this.rank);
		dest.writeInt(this.rq_score);
		dest.writeInt(this.continual_days);
		dest.writeInt(this.expire_days);
	}
}
