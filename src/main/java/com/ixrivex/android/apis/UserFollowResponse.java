/*
 * Holds a user's follow summary, filled by the JSON layer through the annotated constructor and
 * passed between Android components as a Parcelable. It also carries an itemType tag whose values
 * are the TYPE_ constants, with TYPE_COUNT giving how many there are. writeToParcel and
 * createFromParcel share a fixed field order. itemType is not part of the parcel, so a rebuilt
 * object falls back to TYPE_CONTENT_MIDDLE.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.Follow;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.io.Serializable;

public class UserFollowResponse extends ResponseBase implements Parcelable, Serializable{
	// 关注
	public static final int FOLLOW_TYPE_FOLLOW = 0;
	// 被粉丝关注
	public static final int FOLLOW_TYPE_FOLLOWED = 1;
	// 互相关注
	public static final int FOLLOW_TYPE_FOLLOW_BOTH = 2;

	// 个人页-没有关注的提示
	public static final int TYPE_PERSONAL_NO_FOLLOW_TIP = 4;
	/**
	 * The five TYPE_ values cover 0 to 4, each used once, although they are not declared in
	 * numeric order.
	 */
	public static final int TYPE_CONTENT_HEADER = 0;
	public static final int TYPE_CONTENT_BOTTOM = 2;
	// 个人页-封面
	public static final int TYPE_PERSONAL_PAGE_COVER = 3;
	public static final int TYPE_CONTENT_MIDDLE = 1;

	/**
	 * TYPE_COUNT is one more than the highest type value, so types run from 0 to TYPE_COUNT - 1,
	 * and adding a type means raising this value.
	 */
	public static final int TYPE_COUNT = 5;

	private static final long serialVersionUID = 1011877L;
	/**
	 * Starts as TYPE_CONTENT_MIDDLE (1) in both constructors; neither JSON nor the parcel sets it,
	 * so only setItemType changes it.
	 */
	private int itemType = TYPE_CONTENT_MIDDLE;

	private String _id;
	private String nickname;
	private ImgItem image;
	private int care_num;
	private int fans_num;
	private int bi_follow;
	private int self_care_num;
	private Follow follow;

	public UserFollowResponse() {
		super();
	}

	/**
	 * The JSON layer supplies each field from the key named in its annotation, and itemType stays
	 * at its default.
	 */
	@JsonCreator
	public UserFollowResponse(@JsonProperty("_id") String _id, 
			@JsonProperty("nickname") String nickname,
			@JsonProperty("image") ImgItem image, 
			@JsonProperty("care_num") int care_num,
			@JsonProperty("fans_num") int fans_num, 
			@JsonProperty("bi_follow") int bi_follow,
			@JsonProperty("self_care_num") int self_care_num, 
			@JsonProperty("follow") Follow follow) 
	{
		super();
		this._id = _id;
		this.nickname = nickname;
		this.image = image;
		this.care_num = care_num;
		this.fans_num = fans_num;
		this.bi_follow = bi_follow;
		this.self_care_num = self_care_num;
		this.follow = follow;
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

	public int getSelf_care_num() {
		return self_care_num;
	}

	public void setSelf_care_num(int self_care_num) {
		this.self_care_num = self_care_num;
	}

	public Follow getFollow() {
		return follow;
	}

	public void setFollow(Follow follow) {
		this.follow = follow;
	}

	@Override
	public String toString() {
		return "UserFollowResponse [itemType=" + itemType + ", _id=" + _id + ", nickname=" + nickname + ", image="
				+ image + ", care_num=" + care_num + ", fans_num=" + fans_num + ", bi_follow=" + bi_follow
				+ ", self_care_num=" + self_care_num + ", follow=" + follow + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes eight values in a fixed order that createFromParcel reads back one for one; itemType
	 * is not written.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(_id);
		dest.writeString(nickname);
		// writeParcelable stores the class name with the data, and a null image is written as a
		// null marker that reads back as null; the second argument is passed on as flags.
		dest.writeParcelable(image, 1007767);
		dest.writeInt(care_num);
		dest.writeInt(fans_num);
		dest.writeInt(bi_follow);
		dest.writeInt(self_care_num);
		dest.writeParcelable(follow, 1007768);
	}

	public static final Parcelable.Creator<UserFollowResponse> CREATOR = new Creator<UserFollowResponse>() {

		@Override
		public UserFollowResponse[] newArray(int size) {
			return new UserFollowResponse[size];
		}

		@Override
		public UserFollowResponse createFromParcel(Parcel source) {
			// Starts from the no-arg constructor, so itemType comes back as TYPE_CONTENT_MIDDLE
			// whatever it was before parceling.
			UserFollowResponse response = new UserFollowResponse();
			response._id = source.readString();
			response.nickname = source.readString();
			// readParcelable uses ImgItem's class loader to find its CREATOR, and its generic
			// return type is inferred from the field, so no cast is needed.
			response.image = source.readParcelable(ImgItem.class.getClassLoader());
			response.care_num = source.readInt();
			response.fans_num = source.readInt();
			response.bi_follow = source.readInt();
			response.self_care_num = source.readInt();
			response.follow = source.readParcelable(Follow.class.getClassLoader());
			return response;
		}
	};

}
