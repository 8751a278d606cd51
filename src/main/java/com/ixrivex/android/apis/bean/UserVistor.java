/*
 * Records one visitor entry: the visitor's UserInfo, the visit time as a string, and a row kind
 * that marks either a list title or a normal entry. JSON fills only the user info and the time
 * through the annotated constructor, whose key "userinfo" differs from the field name user_info. A
 * Parcel round trip writes itemType, then the nested UserInfo, then the time, and reads them back
 * in that order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 我的资料 访问我的人
 * 
 * 
 */
public class UserVistor implements Parcelable {

	public static final int USER_VISTOR_MAIN_TYPE_TITLE = 0;
	public static final int USER_VISTOR_MAIN_TYPE = 1;

	public static final int TYPE_COUNT = 2;
	private UserInfo user_info;
	private String visiting_time;
	/**
	 * Starts as a normal entry (1), not the title (0), so a title row has to be set explicitly.
	 */
	private int itemType = USER_VISTOR_MAIN_TYPE;

	public UserVistor(){
		
	}
	
	@JsonCreator
	public UserVistor(@JsonProperty("userinfo")UserInfo user_info,@JsonProperty("visiting_time")String visiting_time){
		this.user_info = user_info;
		this.visiting_time = visiting_time;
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

	public String getVisiting_time() {
		return visiting_time;
	}

	public void setVisiting_time(String visiting_time) {
		this.visiting_time = visiting_time;
	}

	@Override
	public String toString() {
		return "UserVistor [user_info=" + user_info + ", visiting_time="
				+ visiting_time + ", itemType=" + itemType + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
		// writeParcelable stores the class name before the object, which lets readParcelable
		// rebuild it; a null user_info is written as null and read back as null.
		dest.writeParcelable(user_info, 1407410);
		dest.writeString(visiting_time);
	}

	public static final Parcelable.Creator<UserVistor> CREATOR = new Creator<UserVistor>() {

		@Override
		public UserVistor createFromParcel(Parcel source) {
			UserVistor userVistor = new UserVistor();
			userVistor.itemType = source.readInt();
			// UserInfo's class loader resolves the class name stored in the Parcel.
			userVistor.user_info = source.readParcelable(UserInfo.class
					.getClassLoader());
			userVistor.visiting_time = source.readString();
			return userVistor;
		}

		@Override
		public UserVistor[] newArray(int size) {
			return new UserVistor[size];
		}
	};
}
