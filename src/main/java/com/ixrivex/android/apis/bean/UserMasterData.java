/*
 * Wraps one entry of a homepage list: a type code and a topic message from JSON, plus a UserMaster
 * and two local state ints that the JSON constructor leaves alone. All five fields go into a
 * Parcel in the order followType, itemType, type, data_quanzi, userMaster, and createFromParcel
 * reads them back in that same order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 达人个人信息，达人圈子主题
 * 
 * 
 */
public class UserMasterData implements Parcelable {

	/**
	 * Equals the six homepage item types, 0 through 5, listed below.
	 */
	public static final int TYPE_COUNT = 6;

	/**
	 * 达人首页帖子类型,0.多图 1.双图 2.单图 3.无图 4.推荐达人 5.空关注
	 */
	public static final int MASTER_HOMEPAGE_TYPE_PHOTO_MULTI = 0;
	public static final int MASTER_HOMEPAGE_TYPE_PHOTO_DOUBLE = 1;
	public static final int MASTER_HOMEPAGE_TYPE_PHOTO_SINGLE = 2;
	public static final int MASTER_HOMEPAGE_TYPE_NO_PHOTO = 3;
	public static final int MASTER_HOMEPAGE_TYPE_RECOMMEND = 4;
	public static final int MASTER_HOMEPAGE_TYPE_FOLLOW_EMPTY = 5;

	// 非认证用户
	public static final int NOT_VERIFY_USER = 0;
	// 认证用户
	public static final int VERIFY_USER = 1;
	/**
	 * These are the same numbers as the follow states in UserMaster, so a value copied between the
	 * two classes keeps its meaning.
	 */
	public static final int MASTER_STATUS_FOLLOW = 17001;
	public static final int MASTER_STATUS_FOLLOWED = 17003;
	public static final int MASTER_STATUS_FOLLOW_ING = 17004;

	/**
	 * Filled from the JSON key type; nothing in this class derives itemType from it.
	 */
	public int type;
	public QuanziHuatiMessage data_quanzi;
	private int followType = MASTER_STATUS_FOLLOW;
	private int itemType = MASTER_HOMEPAGE_TYPE_PHOTO_MULTI;
	/**
	 * Not filled from JSON; stays null until setUserMaster is called, and a null value is parceled
	 * and read back as null.
	 */
	public UserMaster userMaster;

	public static final Parcelable.Creator<UserMasterData> CREATOR = new Parcelable.Creator<UserMasterData>() {

		@Override
		public UserMasterData createFromParcel(Parcel source) {
			// Reads followType before itemType, the reverse of their declaration order, to mirror
			// writeToParcel.
			UserMasterData createData = new UserMasterData();
			createData.followType = source.readInt();
			createData.itemType = source.readInt();
			createData.type = source.readInt();
			createData.data_quanzi = source
					.readParcelable(QuanziHuatiMessage.class.getClassLoader());
			createData.userMaster = source.readParcelable(UserMaster.class
					.getClassLoader());
			return createData;
		}

		@Override
		public UserMasterData[] newArray(int size) {
			return new UserMasterData[size];
		}
	};

	public UserMasterData() {
	}

	/**
	 * Sets only type and data_quanzi; followType, itemType and userMaster keep their defaults
	 * (follow, multi-photo and null).
	 */
	@JsonCreator
	public UserMasterData(@JsonProperty("type") int type,
			@JsonProperty("data_quanzi") QuanziHuatiMessage data_quanzi) {
		super();
		this.type = type;
		this.data_quanzi = data_quanzi;
	}

	public int getFollowType() {
		return followType;
	}

	public void setFollowType(int followType) {
		this.followType = followType;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public UserMaster getUserMaster() {
		return userMaster;
	}

	public void setUserMaster(UserMaster userMaster) {
		this.userMaster = userMaster;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public QuanziHuatiMessage getData_quanzi() {
		return data_quanzi;
	}

	public void setData_quanzi(QuanziHuatiMessage data_quanzi) {
		this.data_quanzi = data_quanzi;
	}

	@Override
	public String toString() {
		return "UserMasterData [followType=" + followType + ", itemType="
				+ itemType + ", type=" + type + ", data_quanzi=" + data_quanzi
				+ ", userMaster=" + userMaster + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(followType);
		dest.writeInt(itemType);
		dest.writeInt(type);
		// Each nested object writes its class name, and its own writeToParcel receives the given
		// number as flags; readParcelable finds the classes again through the QuanziHuatiMessage
		// and UserMaster class loaders.
		dest.writeParcelable(data_quanzi, 18400804);
		dest.writeParcelable(userMaster, 18400701);
	}
}
