/*
 * Holds one live-ranking entry that can describe a user or a star, together with a bean count and
 * rank position. Two independent ints classify it. itemType picks a title or a data row for the
 * idol, total-fan and current-fan sections. rankType picks gold, silver, bronze or normal. JSON
 * fills bean, user_info and star_info, while both types and rankNum come from setters. The parcel
 * sends itemType, rankType, user_info, star_info, rankNum and bean in that order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserRankLiveNew implements Parcelable {

	public static final int RANK_MAIN_TYPE_GOLD = 0;
	public static final int RANK_MAIN_TYPE_SILVER  = 1;
	public static final int RANK_MAIN_TYPE_BRONZE = 2;
	public static final int RANK_MAIN_TYPE_NORMAL = 3;

	/**
	 * Item types pair a title id with a data id for each section: idol 0/1, total fans 2/3,
	 * current fans 4/5. That gives TYPE_COUNT 6.
	 */
	public static final int USER_RANK_MAIN_TYPE_IDOL_TITLE = 0x00000000;
	public static final int USER_RANK_MAIN_TYPE_IDOL  = 0x00000001;
	public static final int USER_RANK_MAIN_TYPE_FAN_TOTAL_TITLE = 0x00000002;
	public static final int USER_RANK_MAIN_TYPE_FAN_TOTAL  = 0x00000003;
	public static final int USER_RANK_MAIN_TYPE_FAN_NOW_TITLE = 0x00000004;
	public static final int USER_RANK_MAIN_TYPE_FAN_NOW  = 0x00000005;

	public static final int TYPE_COUNT = 6;

	/**
	 * Defaults to RANK_MAIN_TYPE_NORMAL (3), so an entry never given gold, silver or bronze reads
	 * as normal.
	 */
	private int rankType = RANK_MAIN_TYPE_NORMAL;
	private int itemType = USER_RANK_MAIN_TYPE_IDOL_TITLE;
	private UserInfo user_info;
	private StarInfoListItem  star_info;
	private int rankNum;
	private int bean;
	
	public UserRankLiveNew() {
		
	}
	
	/**
	 * The JSON key star maps to star_info. itemType stays USER_RANK_MAIN_TYPE_IDOL_TITLE (0) and
	 * rankType stays normal until they are set.
	 */
	@JsonCreator
	public UserRankLiveNew(@JsonProperty("magic_bean_num")int bean, @JsonProperty("userinfo")UserInfo user_info, @JsonProperty("star")StarInfoListItem star_info) {
		this.bean = bean;
		this.user_info = user_info;
		this.star_info = star_info;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public int getRankType() {
		return rankType;
	}

	public void setRankType(int rankType) {
		this.rankType = rankType;
	}

	public UserInfo getUser_info() {
		return user_info;
	}

	public void setUser_info(UserInfo user_info) {
		this.user_info = user_info;
	}

	public StarInfoListItem getStar_info() {
		return star_info;
	}

	public void setStar_info(StarInfoListItem star_info) {
		this.star_info = star_info;
	}

	public int getRankNum() {
		return rankNum;
	}

	public void setRankNum(int rankNum) {
		this.rankNum = rankNum;
	}

	public int getBean() {
		return bean;
	}

	public void setBean(int bean) {
		this.bean = bean;
	}

	@Override
	public String toString() {
		return "UserRankLiveNew{" +
				"user_info=" + user_info +
				", star_info=" + star_info +
				", rankNum=" + rankNum +
				", bean=" + bean +
				", rankType=" + rankType +
				", itemType=" + itemType +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
		dest.writeInt(rankType);
		dest.writeParcelable(user_info, 17418701);
		dest.writeParcelable(star_info, 17418704);
        dest.writeInt(rankNum);
        dest.writeInt(bean);
	}
	
	public static final Parcelable.Creator<UserRankLiveNew> CREATOR = new Parcelable.Creator<UserRankLiveNew>() {
		public UserRankLiveNew createFromParcel(Parcel source) {
			UserRankLiveNew userRankLiveNew =new  UserRankLiveNew();
			userRankLiveNew.itemType = source.readInt();
			userRankLiveNew.rankType = source.readInt();
			userRankLiveNew.user_info =source.readParcelable(UserInfo.class.getClassLoader());
			// star_info is read with StarInfoListItem's loader, right after user_info, matching
			// the order in which writeToParcel wrote the two nested objects.
			userRankLiveNew.star_info =source.readParcelable(StarInfoListItem.class.getClassLoader());
			userRankLiveNew.rankNum  =source.readInt();
			userRankLiveNew.bean  =source.readInt();
			return userRankLiveNew;

		}
		public UserRankLiveNew[] newArray(int size) {
			return new UserRankLiveNew[size];
		}
	};
}
