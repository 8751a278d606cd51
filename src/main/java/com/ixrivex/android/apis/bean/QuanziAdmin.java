/*
 * Holds a user profile record, the element type of QuanziAdminList, built from JSON through the
 * annotated constructor and copied through an Android Parcel. The constructor and the parcel cover
 * the same ten fields, from _id to weibo_url, in the same order. score, level and level_img are
 * outside both paths and are set only through their setters. An object from JSON or from
 * createFromParcel therefore has them at 0, 0 and null.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziAdmin implements Parcelable {

	private String _id;
	private String nickname;
	private ImgItem image;
	private Follow follow;
	/**
	 * care_num, fans_num, bi_follow and verify are plain ints stored as given; no range is checked
	 * here.
	 */
	private int care_num;
	private int fans_num;
	private int bi_follow;
	private int verify;
	private String verify_info;
	private String weibo_url;

	private int score;
	private int level;
	private String level_img;
	public QuanziAdmin() {

	}

	@JsonCreator
	public QuanziAdmin(@JsonProperty(value = "_id") String _id, @JsonProperty(value = "nickname") String nickname,
			@JsonProperty(value = "image") ImgItem image, @JsonProperty(value = "follow") Follow follow,
			@JsonProperty(value = "care_num") int care_num, @JsonProperty(value = "fans_num") int fans_num,
			@JsonProperty(value = "bi_follow") int bi_follow, @JsonProperty(value = "verify") int verify,
			@JsonProperty(value = "verify_info") String verify_info, @JsonProperty(value = "weibo_url") String weibo_url) {
		this._id = _id;
		this.nickname = nickname;
		this.image = image;
		this.follow = follow;
		this.care_num = care_num;
		this.fans_num = fans_num;
		this.bi_follow = bi_follow;
		this.verify = verify;
		this.verify_info = verify_info;
		this.weibo_url = weibo_url;
	}

	@Override
	public String toString() {
		// Lists the same ten fields the constructor takes and leaves out score, level and
		// level_img.
		return "QuanziAdmin [_id=" + _id + ", nickname=" + nickname + ", image=" + image + ", follow=" + follow + ", care_num=" + care_num
				+ ", fans_num=" + fans_num + ", bi_follow=" + bi_follow + ", verify=" + verify + ", verify_info=" + verify_info + ", weibo_url=" + weibo_url + "]";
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

	public static final Parcelable.Creator<QuanziAdmin> CREATOR = new Parcelable.Creator<QuanziAdmin>() {
		@Override
		public QuanziAdmin createFromParcel(Parcel in) {
			// Reads mirror writeToParcel exactly: two strings, two nested parcelables, four ints,
			// then two strings. The four ints are positional, so swapping two of them in only one
			// method silently exchanges their values.
			QuanziAdmin admin = new QuanziAdmin();
			admin._id = in.readString();
			admin.nickname = in.readString();
			// Each nested object comes back null if null was written. The class loaders let
			// readParcelable find the ImgItem and Follow classes and their CREATORs.
			admin.image = in.readParcelable(ImgItem.class.getClassLoader());
			admin.follow = in.readParcelable(Follow.class.getClassLoader());
			admin.care_num = in.readInt();
			admin.fans_num = in.readInt();
			admin.bi_follow = in.readInt();
			admin.verify = in.readInt();
			admin.verify_info = in.readString();
			admin.weibo_url = in.readString();
			return admin;
		}

		public QuanziAdmin[] newArray(int size) {
			return new QuanziAdmin[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(_id);
		dest.writeString(nickname);
		dest.writeParcelable(image, 1007767);
		dest.writeParcelable(follow, 1007768);
		dest.writeInt(care_num);
		dest.writeInt(fans_num);
		dest.writeInt(bi_follow);
		dest.writeInt(verify);
		dest.writeString(verify_info);
		dest.writeString(weibo_url);
	}

}
