/*
 * Describes one user row in a fans or follow list: identity, avatar, follow counts and relation,
 * membership and verification flags, level and pendant data. Instances come from the JSON
 * constructor, from a Parcel via CREATOR and the protected Parcel constructor, or from the empty
 * constructor with its field defaults. itemType sits outside the JSON payload and picks which of
 * the six row layouts a list shows. Writing and reading a Parcel share one fixed field order, with
 * the three nested objects handled as Parcelables.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.io.Serializable;

public class UserFansListItem implements Parcelable, Serializable {

	/**
	 * Pins the Java serialization stream version; changing it makes previously serialized
	 * instances fail to deserialize.
	 */
	private static final long serialVersionUID = 101180L;
	public static final int TYPE_CONTENT_HEADER = 0;
	public static final int TYPE_CONTENT_MIDDLE = TYPE_CONTENT_HEADER + 1;
	public static final int TYPE_CONTENT_BOTTOM = TYPE_CONTENT_HEADER + 2;
	public static final int TYPE_PERSONAL_PAGE_COVER = TYPE_CONTENT_HEADER + 3;
	public static final int TYPE_PERSONAL_NO_FAN_TIP = TYPE_CONTENT_HEADER + 4;
	public static final int TYPE_PERSONAL_LOADING_TIP = TYPE_CONTENT_HEADER + 5;
	/**
	 * Evaluates to 6, one past TYPE_PERSONAL_LOADING_TIP (5), so it counts row types 0 to 5; a new
	 * row type needs this offset raised as well.
	 */
	public static final int TYPE_COUNT = TYPE_CONTENT_HEADER + 6;

	/**
	 * Flag values are plain ints and overlap across groups: USER_IS_VIP, USER_IS_SVIP and
	 * USER_IS_FC all equal 1, and VERIFY_USER_MASTER and both expired variants equal 2. A value
	 * only has meaning together with the field it came from.
	 */
	public static final int USER_IS_VIP = 1;
	public static final int USER_IS_NOT_VIP = 0;
	public static final int USER_IS_SVIP = 1;
	public static final int USER_IS_NOT_SVIP = 0;
	public static final int USER_IS_FC = 1;
	public static final int USER_IS_NOT_FC = 0;
	public static final int NOT_VERIFY_USER = 0;
	public static final int VERIFY_USER = 1;
	public static final int VERIFY_USER_MASTER = 2;
	public static final int USER_IS_EXPIRE_VIP = 2;
	public static final int USER_IS_EXPIRE_FC = 2;

	public static final int QUANZI_ADMIN = 1;
	public static final int NOT_QUANZI_ADMIN = 0;
	
	/**
	 * These are follow relation codes 0 to 3; nothing in this class compares bi_follow or follow
	 * against them.
	 */
	public static final int FOLLOW_TYPE_FOLLOW = 0;
	public static final int FOLLOW_TYPE_FOLLOWED = 1;
	public static final int FOLLOW_TYPE_FOLLOW_BOTH = 2;
	public static final int FOLLOW_TYPE_FOLLOWING = 3;
	
	/**
	 * Blacklist flags, 0 for not listed and 1 for listed; no field in this class stores them.
	 */
	public static final int USER_NOT_IN_BLACKLIST = 0;
	public static final int USER_IN_BLACKLIST = 1;
	
	/**
	 * Defaults to TYPE_CONTENT_MIDDLE, and the JSON constructor does not touch it, so parsed users
	 * show as ordinary middle rows unless setItemType is called.
	 */
	private int itemType = TYPE_CONTENT_MIDDLE;

	private String _id;
	private String nickname;
	private ImgItem image;
	private int care_num;
	private int fans_num;
	private int bi_follow;
	private Follow follow;
	/**
	 * These defaults apply only to the empty constructor; the JSON and Parcel constructors assign
	 * all three from their input.
	 */
	private int is_vip = USER_IS_NOT_VIP;
	private int is_svip = USER_IS_NOT_SVIP;
	private int is_fc = USER_IS_NOT_FC;
	private String pendant_img;
	private String fc_expire_time;
	private int verify = NOT_VERIFY_USER;
	private String verify_info;
	private String weibo_url;
	private int score;
	private int level;
	private String level_img;
	private UserPendant user_pendant;

	public UserFansListItem() {
		super();
	}

	/**
	 * Maps JSON keys to fields. Two names differ: fc_logo feeds pendant_img and pendant feeds
	 * user_pendant, so renaming a field does not change the key it is read from.
	 */
	@JsonCreator
	public UserFansListItem(
			@JsonProperty("_id") String _id, @JsonProperty("nickname") String nickname,
			@JsonProperty("image") ImgItem image, @JsonProperty("care_num") int care_num,
			@JsonProperty("fans_num") int fans_num, @JsonProperty("bi_follow") int bi_follow,
			@JsonProperty("follow") Follow follow, @JsonProperty("is_vip") int is_vip,
			@JsonProperty("is_svip") int is_svip,
			@JsonProperty("is_fc") int is_fc, @JsonProperty("fc_logo") String pendant_img,
			@JsonProperty("fc_expire_time") String fc_expire_time, @JsonProperty("verify") int verify, 
			@JsonProperty("verify_info") String verify_info, @JsonProperty("weibo_url") String weibo_url, 
			@JsonProperty("score") int score, @JsonProperty("level") int level, 
			@JsonProperty("level_img") String level_img, @JsonProperty("pendant") UserPendant user_pendant) {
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
		return "UserFansListItem{" +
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

	// **********************************************************************
	// For Parcelable
	// **********************************************************************
	public static final Parcelable.Creator<UserFansListItem> CREATOR = new Creator<UserFansListItem>() {

		@Override
		public UserFansListItem createFromParcel(Parcel source) {
			// Delegates to the protected Parcel constructor so the read order sits beside
			// writeToParcel in this class.
			UserFansListItem userFansListItem = new UserFansListItem(source);
			
			return userFansListItem;
		}

		@Override
		public UserFansListItem[] newArray(int size) {
			return new UserFansListItem[size];
		}

	};
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them. Ints and strings are read
	 * directly, and ImgItem, Follow and UserPendant go through readParcelable with their own class
	 * loaders so the nested types can be resolved. A new field must be added at the same position
	 * in both methods.
	 */
	protected UserFansListItem(Parcel in) {
		this.itemType = in.readInt();
		this._id = in.readString();
		this.nickname = in.readString();
		// readParcelable gives back null when writeParcelable was handed a null image, so an
		// absent avatar survives the round trip.
		this.image = in.readParcelable(ImgItem.class.getClassLoader());
		this.care_num = in.readInt();
		this.fans_num = in.readInt();
		this.bi_follow = in.readInt();
		this.follow = in.readParcelable(Follow.class.getClassLoader());
		this.is_vip = in.readInt();
		this.is_svip = in.readInt();
		this.is_fc = in.readInt();
		this.pendant_img = in.readString();
		this.fc_expire_time = in.readString();
		this.verify = in.readInt();
		this.verify_info = in.readString();
		this.weibo_url = in.readString();							
		this.score = in.readInt();
		this.level = in.readInt();
		this.level_img = in.readString();
		this.user_pendant = in.readParcelable(UserPendant.class.getClassLoader());
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Nested objects go through writeParcelable, which records the class name ahead of the
	 * object's data so readParcelable can rebuild the right type; the caller's flags are passed
	 * through unchanged.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.itemType);
		dest.writeString(this._id);
		dest.writeString(this.nickname);
		dest.writeParcelable(this.image, flags);
		dest.writeInt(this.care_num);
		dest.writeInt(this.fans_num);
		dest.writeInt(this.bi_follow);
		dest.writeParcelable(this.follow, flags);
		dest.writeInt(this.is_vip);
		dest.writeInt(this.is_svip);
		dest.writeInt(this.is_fc);
		dest.writeString(this.pendant_img);
		dest.writeString(this.fc_expire_time);
		dest.writeInt(this.verify);
		dest.writeString(this.verify_info);
		dest.writeString(this.weibo_url);
		dest.writeInt(this.score);
		dest.writeInt(this.level);
		dest.writeString(this.level_img);
		dest.writeParcelable(this.user_pendant, flags);
	}

	// **********************************************************************

}
