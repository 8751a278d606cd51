/*
 * Represents one followed idol entry: a StarInfoListItem plus its head image, add time and
 * position. It also carries three local values that never come from JSON: the lock-screen idol
 * flag, the pendant switch state and an unread count. The JSON constructor fills only the four
 * server fields, while type and the local values keep their field defaults. Equality and hashing
 * follow starinfo, so two entries for the same star match in collections, and Parcel read and
 * write share one field order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserFollow implements Parcelable {

	public static final int USER_FOLLOW_TYPE_IDOL = 0;
	public static final int USER_SIGN_IDOL = 1;

	public static final int NOT_SUER_SIGN_IDOL = 0;

	public static final int NOT_LOCK_SCREEN_IDOL = 0;
	public static final int LOCK_SCREEN_IDOL = 1;

	public static final int IDOL_PENDANT_STATE_OFF = 0;
	public static final int IDOL_PENDANT_STATE_ON = 1;

	/**
	 * Set to the literal 4 rather than derived from the constants above.
	 */
	public static final int TYPE_COUNT = 4;

	/**
	 * Defaults to USER_FOLLOW_TYPE_IDOL; the int constructor is the only constructor that sets a
	 * different value.
	 */
	private int type = USER_FOLLOW_TYPE_IDOL;
	private String head_img;
	private StarInfoListItem starinfo;
	private String add_time;
	private int location;

	/**
	 * 是否为锁屏偶像
	 */
	private int isLockScreenIdol;

	/**
	 *     锁屏的开关是否打开标识，默认是关闭的
	 */
	private int stateOn = IDOL_PENDANT_STATE_OFF;

	/**
	 * 未读消息数
	 */
	private int unreadNum;

	public UserFollow() {
		super();
	}

	public UserFollow(int type) {
		super();
		this.type = type;
	}

	@JsonCreator
	public UserFollow(
			@JsonProperty("head_img") String head_img,
			@JsonProperty("starinfo") StarInfoListItem starinfo,
			@JsonProperty("add_time") String add_time,
			@JsonProperty("location") int location) {
		this.head_img = head_img;
		this.starinfo = starinfo;
		this.add_time = add_time;
		this.location = location;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getHead_img() {
		return head_img;
	}

	public void setHead_img(String head_img) {
		this.head_img = head_img;
	}

	public StarInfoListItem getStarinfo() {
		return starinfo;
	}

	public void setStarinfo(StarInfoListItem starinfo) {
		this.starinfo = starinfo;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public int getLocation() {
		return location;
	}

	public void setLocation(int location) {
		this.location = location;
	}

	public int getIsLockScreenIdol() {
		return isLockScreenIdol;
	}

	public void setIsLockScreenIdol(int isLockScreenIdol) {
		this.isLockScreenIdol = isLockScreenIdol;
	}

	/**
	 * Reads and writes the same isLockScreenIdol field as the lock-screen accessors, so setting
	 * one changes what the other returns.
	 */
	public int getUserSignIdol() {
		return isLockScreenIdol;
	}

	public void setUserSignIdol(int userSignIdol) {
		this.isLockScreenIdol = userSignIdol;
	}

	public int getStateOn() {
		return stateOn;
	}

	public void setStateOn(int stateOn) {
		this.stateOn = stateOn;
	}

	public int getUnreadNum() {
		return unreadNum;
	}

	public void setUnreadNum(int unreadNum) {
		this.unreadNum = unreadNum;
	}

	@Override
	public boolean equals(Object o) {
		// Returns false for null or any other type. Beyond that, a row without starinfo
		// equals only itself.
		if (o == null || !(o instanceof UserFollow)) {
			return false;
		}

		StarInfoListItem starInfoListItem = this.starinfo;
		StarInfoListItem other = ((UserFollow) o).getStarinfo();
		if (starInfoListItem == null) {
			return this == o;
		}
		// Delegates to StarInfoListItem.equals with the other entry's starinfo, which may be null.
		return starInfoListItem.equals(other);
	}

	@Override
	public int hashCode() {
		// StarInfoListItem keeps the identity hashCode and matches by sid, sina_uid or insid
		// depending on its platform, so follows with equal starinfo can only share a fixed hash.
		return starinfo == null ? super.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "UserFollow{" +
				"type=" + type +
				", head_img='" + head_img + '\'' +
				", starinfo=" + starinfo +
				", add_time='" + add_time + '\'' +
				", location=" + location +
				", isLockScreenIdol=" + isLockScreenIdol +
				", stateOn=" + stateOn +
				", unreadNum=" + unreadNum +
				'}';
	}

	// **********************************************************************
	// For Parcelable
	// **********************************************************************
	public static final Parcelable.Creator<UserFollow> CREATOR = new Creator<UserFollow>() {

		@Override
		public UserFollow createFromParcel(Parcel source) {
			// Reads in the order writeToParcel writes: type, head_img, starinfo, add_time,
			// location, then the three local values. A field added to one side must be added at
			// the same position on the other.
			UserFollow userFollow = new UserFollow();
			userFollow.type = source.readInt();
			userFollow.head_img = source.readString();
			// Uses StarInfoListItem's class loader so readParcelable can resolve the nested type
			// from the class name written with it.
			userFollow.starinfo = source.readParcelable(StarInfoListItem.class.getClassLoader());
			userFollow.add_time = source.readString();
			userFollow.location = source.readInt();
			userFollow.isLockScreenIdol = source.readInt();
			userFollow.stateOn = source.readInt();
			userFollow.unreadNum = source.readInt();

			return userFollow;
		}

		@Override
		public UserFollow[] newArray(int size) {
			return new UserFollow[size];
		}

	};

	/**
	 * Returns 0: no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.type);
		dest.writeString(this.head_img);
		// Passes the fixed value 174718 as the flags for the nested starinfo instead of the flags
		// argument.
		dest.writeParcelable(this.starinfo, 174718);
		dest.writeString(this.add_time);
		dest.writeInt(this.location);
		dest.writeInt(this.isLockScreenIdol);
		dest.writeInt(this.stateOn);
		dest.writeInt(this.unreadNum);
	}

	// **********************************************************************

}
