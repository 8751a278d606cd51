/*
 * Holds one entry of a user ranking: identity, avatar image, follow, fan and bezan counts,
 * verification, score and level, plus a display slot in itemType. JSON parsing goes through the
 * annotated constructor, which fills every data field but leaves itemType at its default. Parcel
 * transport goes through writeToParcel and the CREATOR, which must handle the same fields in the
 * same order and with the same types, since together they form one wire format. The getters and
 * setters read and write the fields directly, with no checks.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 八仙榜
 * 
 * <p>
 * Class: StarLightWallRankItem
 * </p>
 * 
 * 
 */
public class StarLightWallRankItem implements Parcelable {

	/**
	 * Display slots for itemType, numbered 0 to 2; TYPE_COUNT is the number of slots, one more
	 * than the highest value.
	 */
	public final static int TYPE_CONTENT_HEADER = 0;
	public final static int TYPE_CONTENT_MIDDLE = 1;
	public final static int TYPE_CONTENT_BOTTOM = 2;
	public final static int TYPE_COUNT = 3;
	
	/**
	 * Starts as TYPE_CONTENT_BOTTOM and neither constructor changes it; only setItemType or
	 * reading a parcel gives it another value.
	 */
	private int itemType = TYPE_CONTENT_BOTTOM;
	public String _id;

	/**
	 * 名字
	 */
	public String nickname;

	/**
	 * Sent through a parcel as a nested object; a null image is written as a null marker and read
	 * back as null.
	 */
	public ImgItem image;

	/**
	 * 关注数
	 */
	public int care_num;

	/**
	 * 粉丝数
	 */
	public int fans_num;

	/**
	 * 碧赞数
	 */
	public int bezan_num;

	/**
	 * 是否认证 1-认证 0-无认证
	 */
	private int verify;

	/**
	 * 认证 信息
	 */
	private String verify_info;

	/**
	 * 微博 url
	 */
	private String weibo_url;

	/**
	 * 用户积分(等级积分值)
	 */
	private int score;

	/**
	 * 用户等级
	 */
	private int level;

	/**
	 * 等级icon的图标链接
	 */
	private String level_img;

	public StarLightWallRankItem() {

	}

	/**
	 * Copies all twelve JSON properties into fields; itemType is not among them, so an item built
	 * here reports TYPE_CONTENT_BOTTOM.
	 */
	@JsonCreator
	public StarLightWallRankItem(@JsonProperty("_id") String _id,
			@JsonProperty("nickname") String nickname, @JsonProperty("image") ImgItem image,
			@JsonProperty("care_num") int care_num, @JsonProperty("fans_num") int fans_num, @JsonProperty("bezan_num") int bezan_num,
			@JsonProperty("verify") int verify, @JsonProperty("verify_info") String verify_info,
			@JsonProperty("weibo_url") String weibo_url, @JsonProperty("score") int score,
			@JsonProperty("level") int level, @JsonProperty("level_img") String level_img) {
		this._id = _id;
		this.nickname = nickname;
		this.image = image;
		this.care_num = care_num;
		this.fans_num = fans_num;
		this.bezan_num = bezan_num;
		this.verify = verify;
		this.verify_info = verify_info;
		this.weibo_url = weibo_url;
		this.score = score;
		this.level = level;
		this.level_img = level_img;
	}

	public int getItemType() {
		return itemType;
	}

	/**
	 * Stores any int without checking it against the TYPE_ constants.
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

	public int getBezan_num() {
		return bezan_num;
	}

	public void setBezan_num(int bezan_num) {
		this.bezan_num = bezan_num;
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

	@Override
	public String toString() {
		return "StarLightWallRankItem [" + "itemType=" + itemType + ", _id=" + _id + ", nickname=" + nickname + ", image=" + image + ", care_num=" + care_num
				+ ", fans_num=" + fans_num + ", bezan_num=" + bezan_num + ", verify=" + verify + ", verify_info=" + verify_info + ", weibo_url=" + weibo_url
				+ ", score=" + score + ", level=" + level + ", level_img=" + level_img + "]";
	}
	
	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order below is the wire format: itemType, _id, nickname, image, the three
		// counts, verify, verify_info, weibo_url, score, level, level_img. createFromParcel reads
		// in this exact order, so inserting, removing or reordering a write here without the same
		// change there shifts every later read onto the wrong field.
		dest.writeInt(this.itemType);
		dest.writeString(this._id);
		dest.writeString(this.nickname);
		// writeParcelable stores the class name ahead of the object, and the read side resolves
		// that name with ImgItem's class loader.
		dest.writeParcelable(image, 101787);

		dest.writeInt(this.care_num);
		dest.writeInt(this.fans_num);
		dest.writeInt(this.bezan_num);
		
		dest.writeInt(this.verify);
		dest.writeString(this.verify_info);
		dest.writeString(this.weibo_url);

		dest.writeInt(this.score);
		dest.writeInt(this.level);
		dest.writeString(this.level_img);
		
	}

	public static final Creator<StarLightWallRankItem> CREATOR = new Creator<StarLightWallRankItem>() {

		@Override
		public StarLightWallRankItem createFromParcel(Parcel source) {
			// Starts from the no-arg constructor, then overwrites itemType with the sent value, so
			// the default does not survive a round trip.
			StarLightWallRankItem mStarLightWallRankItem = new StarLightWallRankItem();
		    mStarLightWallRankItem.itemType = source.readInt();
		    mStarLightWallRankItem._id = source.readString();
			mStarLightWallRankItem.nickname = source.readString();
			mStarLightWallRankItem.image = source.readParcelable(ImgItem.class.getClassLoader());
			mStarLightWallRankItem.care_num = source.readInt();
			mStarLightWallRankItem.fans_num = source.readInt();
			mStarLightWallRankItem.bezan_num = source.readInt();
			
			mStarLightWallRankItem.verify = source.readInt();
			mStarLightWallRankItem.verify_info = source.readString();
			mStarLightWallRankItem.weibo_url = source.readString();

			mStarLightWallRankItem.score = source.readInt();
			mStarLightWallRankItem.level = source.readInt();
			mStarLightWallRankItem.level_img = source.readString();
			
			return mStarLightWallRankItem;
		}

		@Override
		public StarLightWallRankItem[] newArray(int size) {
			// Returns an array of the given size with every slot null.
			return new StarLightWallRankItem[size];
		}

	};
	
}
