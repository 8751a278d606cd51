/*
 * Holds one user's profile as read from JSON and carries it between Android components as a
 * Parcel. The @JsonCreator constructor fills the profile fields from a JSON object. itemType and
 * followType are not JSON properties, so they keep their defaults until set. writeToParcel and
 * CREATOR.createFromParcel must visit the same fields in the same order with the same types,
 * because a Parcel stores values by position with no names. The nested ImgItem travels as its own
 * Parcelable and is loaded back through ImgItem's class loader.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 用户个人信息，达人信思主题
 * 
 * 
 */
public class UserMaster implements Parcelable {
	/**
	 * Equals the count of the two item-type values below, 0 and 1; keep it in step if an item type
	 * is added.
	 */
	public static final int TYPE_COUNT = 2;
	/**
	 * Values for itemType; a fresh instance is a user entry rather than a title until setItemType
	 * changes it.
	 */
	public static final int MASTER_RECOMMEND_TYPE_TITLE = 0;
	public static final int MASTER_RECOMMEND_TYPE_USER = 1;
	/**
	 * Values for followType; UserMasterData declares the same three numbers, so changing them on
	 * one side alone would let the two classes disagree.
	 */
	public static final int MASTER_STATUS_FOLLOW = 17001;
	public static final int MASTER_STATUS_FOLLOWED = 17003;
	public static final int MASTER_STATUS_FOLLOW_ING = 17004;
	// 非达人
	public static final int USER_IS_NOT_VIP = 0;
	// 达人
	public static final int USER_IS_VIP = 1;
	// 已经过期达人
	public static final int USER_IS_EXPIRE_VIP = 2;
	// 非后援团团长
	public static final int USER_IS_NOT_FC = 0;
	// 后援团团长
	public static final int USER_IS_FC = 1;
	// 已经过期后援团
	public static final int USER_IS_EXPIRE_FC = 2;
	// 后援团圈子管理员
	public static final int NOT_QUANZI_ADMIN = 0;
	public static final int QUANZI_ADMIN = 1;
	// 用户不在黑名单中
	public static final int USER_NOT_IN_BLACKLIST = 0;
	// 用户在黑名单中
	public static final int USER_IN_BLACKLIST = 1;
	// 非认证用户
	public static final int NOT_VERIFY_USER = 0;
	// 认证用户
	public static final int VERIFY_USER = 1;
	// 认证达人作者
	public static final int VERIFY_USER_MASTER = 2;

	/**
	 * Not part of the JSON; defaults to a user entry, is the first value written to the parcel,
	 * and otherwise changes only through setItemType.
	 */
	private int itemType = MASTER_RECOMMEND_TYPE_USER;
	/**
	 * Also outside the JSON; starts at MASTER_STATUS_FOLLOW and is the second value in the parcel.
	 */
	private int followType = MASTER_STATUS_FOLLOW;
	// 达人的用户id
	private String _id;
	// 用户昵称
	private String nickname;
	// 用户头像
	private ImgItem image;
	// 关注数量
	private int care_num;
	// 粉丝数量
	private int fans_num;
	// 相互关注数
	private int bi_follow;
	// 是否被加入黑名单，0.非黑名单 1.黑名单
	private int blacklist = USER_NOT_IN_BLACKLIST;
	// 是否是达人,0.否 1.是
	private int is_vip = USER_IS_NOT_VIP;
	// 是否是女团官方粉丝团账号，0.否 1.是 2.过期
	private int is_fc = USER_IS_NOT_FC;
	// 微章图片，仅后援团才有
	private String pendant_img;
	// 后援团过期时间，格式时间戳
	private String fc_expire_time;
	// 是否是加V用户的标记
	private int verify = NOT_VERIFY_USER;
	// 加V信息
	private String verify_info;
	// 微博地址
	private String weibo_url;
	// 积分
	private int score;
	// 经验等级
	private int level;
	// 等级图片
	private String level_img;
	// 位置
	private String location_str;
	// 达人分类
	private String daren_type_str;
	// 达人简介
	private String daren_intro;
	// 达人详细介绍
	private String daren_desc;

	/**
	 * Rebuilds a UserMaster from a Parcel written by writeToParcel. Each read must match the write
	 * at the same position. For example, swapping care_num and fans_num on one side alone would
	 * silently exchange the two counts, because both are ints and nothing checks names.
	 */
	public static final Parcelable.Creator<UserMaster> CREATOR = new Parcelable.Creator<UserMaster>() {

		@Override
		public UserMaster createFromParcel(Parcel source) {
			// Starts from the no-arg constructor and then overwrites every field, so the parceled
			// itemType and followType replace the defaults.
			UserMaster createData = new UserMaster();
			createData.itemType = source.readInt();
			createData.followType = source.readInt();
			createData._id = source.readString();
			createData.nickname = source.readString();
			// readParcelable reads the class name stored by writeParcelable and resolves it with
			// ImgItem's class loader; an image that was null when written comes back as null.
			createData.image = source.readParcelable(ImgItem.class
					.getClassLoader());
			createData.care_num = source.readInt();
			createData.fans_num = source.readInt();
			createData.bi_follow = source.readInt();
			createData.blacklist = source.readInt();
			createData.is_vip = source.readInt();
			createData.is_fc = source.readInt();
			// A string written as null by writeString reads back as null, so every string field
			// here may be null after unparceling.
			createData.pendant_img = source.readString();
			createData.fc_expire_time = source.readString();
			createData.verify = source.readInt();
			createData.verify_info = source.readString();
			createData.weibo_url = source.readString();
			createData.score = source.readInt();
			createData.level = source.readInt();
			createData.level_img = source.readString();
			createData.location_str = source.readString();
			createData.daren_type_str = source.readString();
			createData.daren_intro = source.readString();
			createData.daren_desc = source.readString();
			return createData;
		}

		@Override
		public UserMaster[] newArray(int size) {
			// Required by the Parcelable contract for typed arrays; every element starts as null.
			return new UserMaster[size];
		}
	};

	/**
	 * Used by CREATOR; leaves every field at its declared default, for example blacklist, is_vip,
	 * is_fc and verify at 0, itemType at the user entry, and the strings and image null.
	 */
	public UserMaster() {
	}

	/**
	 * Called by the JSON layer with the named properties. The JSON key fc_logo, not pendant_img,
	 * fills pendant_img. No parameter covers itemType or followType, so they keep their defaults.
	 */
	@JsonCreator
	public UserMaster(@JsonProperty("_id") String _id,
			@JsonProperty("nickname") String nickname,
			@JsonProperty("image") ImgItem image,
			@JsonProperty("care_num") int care_num,
			@JsonProperty("fans_num") int fans_num,
			@JsonProperty("bi_follow") int bi_follow,
			@JsonProperty("blacklist") int blacklist,
			@JsonProperty("is_vip") int is_vip,
			@JsonProperty("is_fc") int is_fc,
			@JsonProperty("fc_logo") String pendant_img,
			@JsonProperty("fc_expire_time") String fc_expire_time,
			@JsonProperty("verify") int verify,
			@JsonProperty("verify_info") String verify_info,
			@JsonProperty("weibo_url") String weibo_url,
			@JsonProperty("score") int score, @JsonProperty("level") int level,
			@JsonProperty("level_img") String level_img,
			@JsonProperty("location_str") String location_str,
			@JsonProperty("daren_type_str") String daren_type_str,
			@JsonProperty("daren_intro") String daren_intro,
			@JsonProperty("daren_desc") String daren_desc) {
		super();
		this._id = _id;
		this.nickname = nickname;
		this.image = image;
		this.care_num = care_num;
		this.fans_num = fans_num;
		this.bi_follow = bi_follow;
		this.blacklist = blacklist;
		this.is_vip = is_vip;
		this.is_fc = is_fc;
		this.pendant_img = pendant_img;
		this.fc_expire_time = fc_expire_time;
		this.verify = verify;
		this.verify_info = verify_info;
		this.weibo_url = weibo_url;
		this.score = score;
		this.level = level;
		this.level_img = level_img;
		this.location_str = location_str;
		this.daren_type_str = daren_type_str;
		this.daren_intro = daren_intro;
		this.daren_desc = daren_desc;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public int getFollowType() {
		return followType;
	}

	public void setFollowType(int followType) {
		this.followType = followType;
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

	public String getLocation_str() {
		return location_str;
	}

	public void setLocation_str(String location_str) {
		this.location_str = location_str;
	}

	public String getDaren_type_str() {
		return daren_type_str;
	}

	public void setDaren_type_str(String daren_type_str) {
		this.daren_type_str = daren_type_str;
	}

	public String getDaren_intro() {
		return daren_intro;
	}

	public void setDaren_intro(String daren_intro) {
		this.daren_intro = daren_intro;
	}

	public String getDaren_desc() {
		return daren_desc;
	}

	public void setDaren_desc(String daren_desc) {
		this.daren_desc = daren_desc;
	}

	/**
	 * Wraps string fields in single quotes, so a null string shows as 'null'; image prints through
	 * its own toString, or as null.
	 */
	@Override
	public String toString() {
		return "UserMaster{itemType=" + itemType + ", followType="
				+ followType + ", _id='" + _id + "', nickname='" + nickname
				+ "', image=" + image + ", care_num=" + care_num
				+ ", fans_num=" + fans_num + ", bi_follow=" + bi_follow
				+ ", blacklist=" + blacklist + ", is_vip=" + is_vip
				+ ", is_fc=" + is_fc + ", pendant_img='" + pendant_img
				+ "', fc_expire_time='" + fc_expire_time + "', verify=" + verify
				+ ", verify_info='" + verify_info + "', weibo_url='" + weibo_url
				+ "', score=" + score + ", level=" + level + ", level_img='"
				+ level_img + "', location_str='" + location_str
				+ "', daren_type_str='" + daren_type_str + "', daren_intro='"
				+ daren_intro + "', daren_desc='" + daren_desc + "'}";
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes 23 values in a fixed order that createFromParcel mirrors: the two state ints first,
	 * then the profile fields in declaration order. Inserting or removing a field means editing
	 * both methods at the same position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
		dest.writeInt(followType);
		dest.writeString(_id);
		dest.writeString(nickname);
		// writeParcelable records the class name, then calls ImgItem's writeToParcel with this
		// number as its flags instead of this method's flags; a null image writes only a null
		// marker.
		dest.writeParcelable(image, 17400101);
		dest.writeInt(care_num);
		dest.writeInt(fans_num);
		dest.writeInt(bi_follow);
		dest.writeInt(blacklist);
		dest.writeInt(is_vip);
		dest.writeInt(is_fc);
		dest.writeString(pendant_img);
		dest.writeString(fc_expire_time);
		dest.writeInt(verify);
		dest.writeString(verify_info);
		dest.writeString(weibo_url);
		dest.writeInt(score);
		dest.writeInt(level);
		dest.writeString(level_img);
		dest.writeString(location_str);
		dest.writeString(daren_type_str);
		dest.writeString(daren_intro);
		dest.writeString(daren_desc);
	}
}
