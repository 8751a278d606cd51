/*
 * Holds one experience record: an id, an action text, and a date split into year, month and day
 * strings. Instances are built by the JSON layer through the annotated constructor or rebuilt from
 * a Parcel through CREATOR. itemType is not part of the JSON payload, so parsed records keep
 * TYPE_USER_EXPERIENCE_MAIN until setItemType changes it. writeToParcel and createFromParcel must
 * handle the six fields in the same order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserExperience implements Parcelable {

	public static final int TYPE_USER_EXPERIENCE_MAIN = 0;
	/**
	 * Evaluates to 1, giving one row type. It is derived from the last type constant, so a type
	 * added after MAIN needs this expression to move with it.
	 */
	public static final int TYPE_COUNT = TYPE_USER_EXPERIENCE_MAIN+1;
	
	private int itemType = TYPE_USER_EXPERIENCE_MAIN;
	private String _id;
	private String action;
	private String year;
	private String month;
	private String day;

	public UserExperience() {
		super();
	}

	@JsonCreator
	public UserExperience(
			@JsonProperty("_id") String _id, @JsonProperty("action") String action,
			@JsonProperty("year") String year, @JsonProperty("month") String month,
			@JsonProperty("day") String day) {
		this._id = _id;
		this.action = action;
		this.year = year;
		this.month = month;
		this.day = day;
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

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}


	@Override
	public String toString() {
		return "UserExperience [itemType=" + itemType + ", _id=" + _id
				+ ", action=" + action + ", year=" + year + ", month=" + month
				+ ", day=" + day + "]";
	}

	// **********************************************************************
	// For Parcelable
	// **********************************************************************
	public static final Parcelable.Creator<UserExperience> CREATOR = new Creator<UserExperience>() {

		@Override
		public UserExperience createFromParcel(Parcel source) {
			// The no-arg constructor starts itemType at MAIN, but the next read overwrites it with
			// whatever was written, so the parcelled value wins.
			UserExperience userExperience = new UserExperience();
			userExperience.itemType = source.readInt();
			userExperience._id = source.readString();
			userExperience.action = source.readString();
			userExperience.year = source.readString();
			userExperience.month = source.readString();
			userExperience.day = source.readString();
			
			return userExperience;
		}

		@Override
		public UserExperience[] newArray(int size) {
			return new UserExperience[size];
		}

	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// itemType goes first, then the five strings in the order createFromParcel reads them; a
		// mismatch would shift every later field onto the wrong member.
		dest.writeInt(this.itemType);
		dest.writeString(this._id);
		dest.writeString(this.action);
		dest.writeString(this.year);
		dest.writeString(this.month);
		dest.writeString(this.day);
		
	}

	// **********************************************************************

}
