/*
 * Carries five public fields of a notification, filled by key through the annotated constructor
 * and passed between components as a Parcelable. writeToParcel writes planstarid as an int and
 * then the four strings, and createFromParcel reads them in that same order into a new instance,
 * so the two must change together.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class LiveNotificationItem implements Parcelable {

	public int planstarid;
	
	public String starname;
	
	public String xcid;

	public String action;

	public String xbegintime;

	/**
	 * Used by CREATOR before it assigns the fields; until then planstarid is 0 and the strings are
	 * null.
	 */
	public LiveNotificationItem() {

	}
	
	@JsonCreator
	public LiveNotificationItem(@JsonProperty("planstarid") int planstarid, @JsonProperty("starname") String starname,
			@JsonProperty("xcid") String xcid, @JsonProperty("action") String action,
			@JsonProperty("xbegintime") String xbegintime) {

		this.planstarid = planstarid;
		this.starname = starname;
		this.xcid = xcid;

		this.action = action;
		this.xbegintime = xbegintime;

	}
	
	/**
	 * Reads the int first and then starname, xcid, action and xbegintime, the exact order
	 * writeToParcel uses; a null string round-trips as null.
	 */
	public static final Parcelable.Creator<LiveNotificationItem> CREATOR = new Parcelable.Creator<LiveNotificationItem>() {
		public LiveNotificationItem createFromParcel(Parcel source) {
			LiveNotificationItem responseObj = new LiveNotificationItem();

			responseObj.planstarid = source.readInt();
			responseObj.starname = source.readString();
			responseObj.xcid = source.readString();
			responseObj.action = source.readString();
			responseObj.xbegintime = source.readString();

			return responseObj;
		}

		public LiveNotificationItem[] newArray(int size) {
			return new LiveNotificationItem[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The flags argument is ignored; adding a field here needs the matching read in CREATOR at the
	 * same position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeInt(planstarid);
		dest.writeString(starname);
		dest.writeString(xcid);

		dest.writeString(action);
		dest.writeString(xbegintime);
	}
}
