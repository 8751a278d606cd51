/*
 * Holds one entry of a live ranking: a user's info, their magic bean count and their rank
 * position. An item type chooses among eight rows: plain, gold, silver, bronze, and a white
 * variant of each. JSON supplies magic_bean_num and userinfo, and rankNum and itemType are set
 * afterwards. The parcel carries itemType, user_info, rankNum and bean in that order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserRankLive  implements Parcelable {

	/**
	 * 等级主列表
	 */
	public static final int USER_RANK_MAIN_TYPE = 0x00000000;
	public static final int USER_RANK_MAIN_TYPE_GOLD  = 0x00000001;
	public static final int USER_RANK_MAIN_TYPE_SILVER = 0x00000002;
	public static final int USER_RANK_MAIN_TYPE_BRONZE = 0x00000003;
	
	/**
	 * Each white variant is its base id plus 4, for example GOLD 1 becomes GOLD_WHITE 5. This
	 * brings the ids to 0 through 7 and TYPE_COUNT to 8.
	 */
	public static final int USER_RANK_MAIN_TYPE_WHITE  = 0x00000004;
	public static final int USER_RANK_MAIN_TYPE_GOLD_WHITE  = 0x00000005;
	public static final int USER_RANK_MAIN_TYPE_SILVER_WHITE = 0x00000006;
	public static final int USER_RANK_MAIN_TYPE_BRONZE_WHITE = 0x00000007;
	
	/**
	 * Gridview等级列表
	 */
	public static final int TYPE_COUNT = 8;
	
	

	private int itemType = USER_RANK_MAIN_TYPE;
	private UserInfo user_info;
	private int rankNum;
	private int bean;
	
	public UserRankLive() {
		
	}
	
	/**
	 * Only bean and user_info come from JSON. rankNum stays 0 and itemType stays
	 * USER_RANK_MAIN_TYPE until their setters run.
	 */
	@JsonCreator
	public UserRankLive(@JsonProperty("magic_bean_num")int bean, @JsonProperty("userinfo")UserInfo user_info) {
		this.bean = bean;
		this.user_info = user_info;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public UserInfo getUser_info() {
		return user_info;
	}

	public void setUser_info(UserInfo user_info) {
		this.user_info = user_info;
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
		return "UserRankLive{" +
				"user_info=" + user_info +
				", rankNum=" + rankNum +
				", bean=" + bean +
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
		dest.writeParcelable(user_info, 17418701);
        dest.writeInt(rankNum);
        dest.writeInt(bean);
	}
	
	public static final Parcelable.Creator<UserRankLive> CREATOR = new Parcelable.Creator<UserRankLive>() {
		public UserRankLive createFromParcel(Parcel source) {
			UserRankLive  userRankLive =new  UserRankLive();
			userRankLive.itemType = source.readInt();
			// A user_info that was null when written goes through as a null marker and reads back
			// as null here.
			userRankLive.user_info =source.readParcelable(UserInfo.class.getClassLoader());
			userRankLive.rankNum  =source.readInt();
			userRankLive.bean  =source.readInt();
			return userRankLive;

		}
		public UserRankLive[] newArray(int size) {
			return new UserRankLive[size];
		}
	};
}
