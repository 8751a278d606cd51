/*
 * Holds one ranking entry: an _id, a nickname, an ImgItem image, several int counts and codes
 * (care_num, fans_num, bi_follow, score, title, rank, verify), and the verify_info and weibo_url
 * strings. The JSON constructor fills these twelve values. itemType is separate, defaults to
 * TYPE_CONTENT and marks which of the two TYPE_* kinds an entry is. writeToParcel writes itemType
 * and then the twelve values, and CREATOR reads all thirteen back into a blank instance in the
 * same order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarPlanEditRank implements Parcelable{
	/**
	 * TYPE_COUNT counts the two TYPE_* kinds, 0 and 1.
	 */
	public static final int TYPE_COUNT = 2;
	public static final int TYPE_TITLE = 0;
	public static final int TYPE_CONTENT = 1;
	//排名对象
	private int itemType = TYPE_CONTENT;
	public String _id;
	public String nickname;
	public ImgItem image;
	public int care_num;
	public int fans_num;
	public int bi_follow;
	public int score;
	/**
	 * title is an int here, not text, so it goes through writeInt and readInt like the other
	 * counts.
	 */
	public int title;
	public int rank;
	public int verify;
	public String verify_info;
	public String weibo_url;
	/**
	 * Constructor
	 */
	public StarPlanEditRank() {

	}
	/**
	 * Every key maps to the field of the same name. itemType is not a parameter and keeps its
	 * TYPE_CONTENT default.
	 */
	@JsonCreator
	public StarPlanEditRank(@JsonProperty("_id") String _id,
			@JsonProperty("nickname") String nickname,
			@JsonProperty("image") ImgItem image,
			@JsonProperty("care_num") int care_num,
			@JsonProperty("fans_num") int fans_num,
			@JsonProperty("bi_follow") int bi_follow,
			@JsonProperty("score") int score,
			@JsonProperty("title") int title,
			@JsonProperty("rank") int rank,
			@JsonProperty("verify") int verify,
			@JsonProperty("verify_info") String verify_info,
			@JsonProperty("weibo_url") String weibo_url) {
		this._id = _id;
		this.nickname = nickname;
		this.image = image;
		this.care_num = care_num;
		this.fans_num = fans_num;
		this.bi_follow = bi_follow;
		this.score = score;
		this.title = title;
		this.rank = rank;
		this.verify = verify;
		this.verify_info = verify_info;
		this.weibo_url = weibo_url;
	}

	public int getItemType() {
		return itemType;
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

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getTitle() {
		return title;
	}

	public void setTitle(int title) {
		this.title = title;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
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

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	@Override
	public String toString() {
		return "StarPlanEditRank [itemType=" + itemType + ", _id=" + _id
				+ ", nickname=" + nickname + ", image=" + image
				+ ", care_num=" + care_num + ", fans_num=" + fans_num
				+ ", bi_follow=" + bi_follow + ", score=" + score + ", title="
				+ title + ", rank=" + rank + ", verify=" + verify
				+ ", verify_info=" + verify_info + ", weibo_url=" + weibo_url
				+ "]";
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int arg1) {
		// itemType leads the parcel, so any reader has to take it before _id.
		out.writeInt(itemType);
		out.writeString(_id);	
		out.writeString(nickname);	
		// The second argument is passed on as the write flags for the nested image. A null image
		// is written as null and read back as null.
		out.writeParcelable(image, 167471487);
		// Seven ints follow in field order, care_num through verify, and the two strings come
		// after them.
		out.writeInt(care_num);
		out.writeInt(fans_num);
		out.writeInt(bi_follow);
		out.writeInt(score);
		out.writeInt(title);
		out.writeInt(rank);
		out.writeInt(verify);
		out.writeString(verify_info);
		out.writeString(weibo_url);
	}
	
	public static final Parcelable.Creator<StarPlanEditRank> CREATOR = new Parcelable.Creator<StarPlanEditRank>() {
		public StarPlanEditRank createFromParcel(Parcel in) {
			// Each field is assigned in the same order writeToParcel wrote it. Swapping two int
			// reads would silently exchange their values, because they share a type.
			StarPlanEditRank starPlanEditRank = new StarPlanEditRank();	
			starPlanEditRank.itemType = in.readInt();
			starPlanEditRank._id = in.readString();
			starPlanEditRank.nickname = in.readString();
			// ImgItem's class loader is passed so the nested image's Creator can be found while
			// reading.
			starPlanEditRank.image = in.readParcelable(ImgItem.class.getClassLoader());
			starPlanEditRank.care_num = in.readInt();
			starPlanEditRank.fans_num = in.readInt();
			starPlanEditRank.bi_follow = in.readInt();
			starPlanEditRank.score = in.readInt();
			starPlanEditRank.title = in.readInt();
			starPlanEditRank.rank = in.readInt();
			starPlanEditRank.verify = in.readInt();
			starPlanEditRank.verify_info = in.readString();
			starPlanEditRank.weibo_url = in.readString();
			return starPlanEditRank;
		}

		public StarPlanEditRank[] newArray(int size) {
			return new StarPlanEditRank[size];
		}
	};
	
}
