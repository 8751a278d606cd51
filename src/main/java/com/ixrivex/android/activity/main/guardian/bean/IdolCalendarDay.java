/*
 * Describes one day cell of a sign-in calendar shown by a multi-type list adapter. The JSON layer
 * fills date, sign_time, starid and day_status through the annotated constructor. Year, month,
 * day, week, sign_status, register_before and itemType are set afterwards with setters, so a
 * freshly parsed object keeps their defaults until then. getItemType, from MultiItemEntity, picks
 * the cell layout, and the Parcelable members copy every field through a Parcel in one fixed
 * order.
 */
package com.ixrivex.android.activity.main.guardian.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolCalendarDay  implements Parcelable, MultiItemEntity {

	/**
	 * There are eight cell kinds, numbered 0 to 7. TYPE_COUNT below equals their number, 8, and
	 * has to grow with them if a kind is added.
	 */
	public static final int IDOL_CALENDAR_DAY_MAIN_TYPE_EMPTY = 0;
	public static final int DOL_CALENDAR_DAY_MAIN_TYPE_PRE_GUARDIANED = 1;
	public static final int DOL_CALENDAR_DAY_MAIN_TYPE_PRE = 2;
	public static final int DOL_CALENDAR_DAY_MAIN_TYPE_NOW_GUARDIANED = 3;
	public static final int DOL_CALENDAR_DAY_MAIN_TYPE_NOW = 4;
	public static final int DOL_CALENDAR_DAY_MAIN_TYPE_BEHIND = 5;
	public static final int DOL_CALENDAR_DAY_MAIN_TYPE_REGISTER = 6;
	public static final int DOL_CALENDAR_DAY_MAIN_TYPE_REGISTERED = 7;

	public static final int TYPE_COUNT = 8;

	/**
	 * Gives the day's position relative to the current day: -1 for before, 0 for the current day
	 * and 1 for after. A parsed day_status is stored as given, with no range check.
	 */
	public static final int DAY_STATUS_BEFORE = -1;
	public static final int DAY_STATUS_NOW = 0;
	public static final int DAY_STATUS_AFTER = 1;

	/**
	 * Weekday numbering starts at Monday as 1 and ends at Sunday as 7, unlike java.util.Calendar,
	 * where Sunday is 1.
	 */
	public static final int DAY_WEEK_MONDAY = 1;
	public static final int DAY_WEEK_TUESDAY = 2;
	public static final int DAY_WEEK_WEDNESDAY = 3;
	public static final int DAY_WEEK_THURSDAY = 4;
	public static final int DAY_WEEK_FRIDAY = 5;
	public static final int DAY_WEEK_SATURDAY = 6;
	public static final int DAY_WEEK_DAYSUNDAY = 7;

	public static final int DEFAULT_EMPTY_DAY = 0;

	public static final int SIGN_STATUS_NOT_SIGN = 0;
	public static final int SIGN_STATUS_HAS_SIGN = 1;

	private String date;
	private String sign_time;
	private String starid;
	/**
	 * Keeps the current-day status when the object is made with the no-argument constructor and
	 * the field is never set. The JSON constructor and the parcel path always overwrite it.
	 */
	private int day_status = DAY_STATUS_NOW;

	private String year;
	private String month;
	private String day;
	private String week;

	/**
	 * Not read from JSON, so it stays at not signed until setSign_status sets it or a parcel
	 * supplies it.
	 */
	private int sign_status = SIGN_STATUS_NOT_SIGN;
	private int itemType = IDOL_CALENDAR_DAY_MAIN_TYPE_EMPTY;
	/**
	 * Zero until set; no constant in this class names its values.
	 */
	private int register_before;

	public IdolCalendarDay() {}

	@JsonCreator
	public IdolCalendarDay(
			@JsonProperty("date") String date,
			@JsonProperty("sign_time") String sign_time,
			@JsonProperty("starid") String starid,
			@JsonProperty("day_status") int day_status) {
		this.date = date;
		this.sign_time = sign_time;
		this.starid = starid;
		this.day_status = day_status;
	}

	@Override
	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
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

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getSign_time() {
		return sign_time;
	}

	public void setSign_time(String sign_time) {
		this.sign_time = sign_time;
	}

	public String getStarid() {
		return starid;
	}

	public void setStarid(String starid) {
		this.starid = starid;
	}

	public int getDay_status() {
		return day_status;
	}

	public void setDay_status(int day_status) {
		this.day_status = day_status;
	}

	public int getSign_status() {
		return sign_status;
	}

	public void setSign_status(int sign_status) {
		this.sign_status = sign_status;
	}

	public int getRegister_before() {
		return register_before;
	}

	public void setRegister_before(int register_before) {
		this.register_before = register_before;
	}

	@Override
	public String toString() {
		return "IdolCalendarDay{" +
				"itemType=" + itemType +
				", date='" + date + '\'' +
				", year='" + year + '\'' +
				", month='" + month + '\'' +
				", day='" + day + '\'' +
				", week='" + week + '\'' +
				", sign_time='" + sign_time + '\'' +
				", starid='" + starid + '\'' +
				", day_status=" + day_status +
				", sign_status=" + sign_status +
				", register_before=" + register_before +
				'}';
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order is a contract with createFromParcel, because ints and strings are read
		// back by position. Moving, adding or dropping one write without the matching read shifts
		// every later field. A null string survives the round trip as null.
		dest.writeInt(this.itemType);
		dest.writeString(this.date);
		dest.writeString(this.year);
		dest.writeString(this.month);
		dest.writeString(this.day);
		dest.writeString(this.week);
		dest.writeString(this.sign_time);
		dest.writeString(this.starid);
		dest.writeInt(this.day_status);
		dest.writeInt(this.sign_status);
		dest.writeInt(this.register_before);
	}

	public static final Parcelable.Creator<IdolCalendarDay> CREATOR = new Parcelable.Creator<IdolCalendarDay>() {
		public IdolCalendarDay createFromParcel(Parcel source) {
			// Built with the no-argument constructor and filled field by field, in exactly the
			// order writeToParcel used.
			IdolCalendarDay mIdolCalendarDay = new IdolCalendarDay();
			mIdolCalendarDay.itemType = source.readInt();
			mIdolCalendarDay.date = source.readString();
			mIdolCalendarDay.year = source.readString();
			mIdolCalendarDay.month = source.readString();
			mIdolCalendarDay.day = source.readString();
			mIdolCalendarDay.week = source.readString();
			mIdolCalendarDay.sign_time = source.readString();
			mIdolCalendarDay.starid = source.readString();
			mIdolCalendarDay.day_status = source.readInt();
			mIdolCalendarDay.sign_status = source.readInt();
			mIdolCalendarDay.register_before = source.readInt();
			return mIdolCalendarDay;
		}

		public IdolCalendarDay[] newArray(int size) {
			return new IdolCalendarDay[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
