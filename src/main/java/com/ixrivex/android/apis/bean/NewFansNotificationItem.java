/*
 * Holds a title, a text and a UserInfo for one notice. It is built either from JSON through the
 * annotated constructor or from a Parcel through CREATOR. writeToParcel writes title, text, then
 * userinfo, and createFromParcel reads them back in that order, so the two must change together.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * FileName: NewFansNotificationItem
 * Profile: 新粉
 */

public class NewFansNotificationItem implements Parcelable {

	public String title;
	public String text;
	public UserInfo userinfo;
	
	public NewFansNotificationItem(){
		
	}
	
	@JsonCreator
	public NewFansNotificationItem(
			@JsonProperty("title") String title,
			@JsonProperty("text") String text,
			@JsonProperty("userinfo") UserInfo userinfo) {
		
		this.title = title;
		this.text = text;
		this.userinfo = userinfo;
	}
	
	public static final Parcelable.Creator<NewFansNotificationItem> CREATOR = new Parcelable.Creator<NewFansNotificationItem>() {
		public NewFansNotificationItem createFromParcel(Parcel source) {
			NewFansNotificationItem p = new NewFansNotificationItem();
			p.title = source.readString();
			p.text = source.readString();
			// readParcelable uses UserInfo's class loader to rebuild the nested object from the
			// class name writeParcelable stored; a null userinfo comes back as null.
			p.userinfo = source.readParcelable(UserInfo.class.getClassLoader());
			return p;
		}

		@Override
		public NewFansNotificationItem[] newArray(int size) {
			return new NewFansNotificationItem[size];
		}
	};
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(text);
		dest.writeParcelable(userinfo, 191001);
	}
}
