/*
 * Holds one user-ranking entry: title, score, the user's info, their tag totals and a rank
 * position. It also carries an item type for a gold, silver, bronze or plain row, and a flag for
 * whether the tag list still needs initialising. JSON input fills title, score, user_info and
 * tag_list, while rankNum, itemType and needInitTagList come from setters. writeToParcel and
 * CREATOR exchange every field except needInitTagList in one fixed order. A length prefix lets a
 * null tag array survive the trip.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class UserRank  implements Parcelable {

	/**
	 * 等级主列表
	 */
	public static final int USER_RANK_MAIN_TYPE = 0;
	public static final int USER_RANK_MAIN_TYPE_GOLD = 1;
	public static final int USER_RANK_MAIN_TYPE_SILVER = 2;
	public static final int USER_RANK_MAIN_TYPE_BRONZE = 3;
	
	/**
	 * Gridview等级列表
	 */
	public static final int TYPE_COUNT = 4;
	
	
	/**
	 * 不需要初始化tag标签列表
	 */
	public static final int NOT_NEED_INIT_TAG_LIST = 0;
	/**
	 * 需要初始化tag标签列表
	 */
	public static final int NEED_INIT_TAG_LIST = 1;
	/**
	 * Starts at NEED_INIT_TAG_LIST (1). An instance rebuilt from a parcel also starts there, since
	 * this flag is not among the parcelled fields.
	 */
	private int needInitTagList = NEED_INIT_TAG_LIST;
	
	
	private int itemType = USER_RANK_MAIN_TYPE;
	private int title;
	private int score;
	private UserInfo user_info;
	private UserTagTotal[] tag_list;
	
	private int rankNum;
	
	
	public UserRank() {
		
	}
	
	@JsonCreator
	public UserRank(@JsonProperty("title")int title, @JsonProperty("score")int score, @JsonProperty("user_info")UserInfo user_info, @JsonProperty("tag_list")UserTagTotal[] tag_list) {
		this.title = title;
		this.score = score;
		this.user_info = user_info;
		this.tag_list = tag_list;
	}
	
	public int getNeedInitTagList() {
		return needInitTagList;
	}
	public void setNeedInitTagList(int needInitTagList) {
		this.needInitTagList = needInitTagList;
	}
	public int getItemType() {
		return itemType;
	}
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
	public int getTitle() {
		return title;
	}
	public void setTitle(int title) {
		this.title = title;
	}
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public UserInfo getUser_info() {
		return user_info;
	}
	public void setUser_info(UserInfo user_info) {
		this.user_info = user_info;
	}
	public UserTagTotal[] getTag_list() {
		return tag_list;
	}
	public void setTag_list(UserTagTotal[] tag_list) {
		this.tag_list = tag_list;
	}
	

	public int getRankNum() {
		return rankNum;
	}

	public void setRankNum(int rankNum) {
		this.rankNum = rankNum;
	}

	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public String toString() {
		return "UserRank [title=" + title + ", score=" + score + ", user_info="
				+ user_info + ", tag_list=" + Arrays.toString(tag_list)
				+ ", rankNum=" + rankNum + ", needInitTagList="
				+ needInitTagList + ", itemType=" + itemType + "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
		dest.writeInt(title);
		dest.writeInt(score);
		dest.writeParcelable(user_info, 17418701);
        // Writes -1 for a null array and otherwise its length, for example 3 for three tags. The
        // reader uses this prefix to decide whether to allocate an array at all.
        dest.writeInt(tag_list == null ? -1 : tag_list.length);
        if (tag_list != null) {
            dest.writeTypedArray(tag_list, 17418702);
        }
        dest.writeInt(rankNum);
	}
	public static final Parcelable.Creator<UserRank> CREATOR = new Parcelable.Creator<UserRank>() {
		public UserRank createFromParcel(Parcel source) {
			UserRank  userRank =new  UserRank();
			userRank.itemType = source.readInt();
			userRank.title = source.readInt();
			userRank.score = source.readInt();
			userRank.user_info =source.readParcelable(UserInfo.class.getClassLoader());
			// readTypedArray fills a caller-supplied array and needs its length to match the one
			// writeTypedArray recorded, so the array is sized from the prefix first. A prefix of
			// -1 skips the read and leaves tag_list null.
			int tagCount = source.readInt();
			if (tagCount >= 0) {
				userRank.tag_list =new UserTagTotal [tagCount];
				source.readTypedArray(userRank.tag_list, UserTagTotal.CREATOR);
			}
			// rankNum is read last because writeToParcel writes it after the tag array, and
			// reading it earlier would misalign every later value.
			userRank.rankNum  =source.readInt();
			return userRank;

		}
		public UserRank[] newArray(int size) {
			return new UserRank[size];
		}
	};
}
