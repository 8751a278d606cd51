/*
 * Holds a notification entry with an item type, an id, text and an orientation string. It is built
 * from JSON through the annotated constructor or through setters, and moves as a Parcelable whose
 * writeToParcel and CREATOR share one field order. Unlike the JSON path, the parcel also carries
 * itemType.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolLiveNotificationItem implements Parcelable{
    // data type
    public final static int USER_NOTIFICATION_MAIN_TYPE = 0;
    /**
     * Set to 1, which equals the number of item-type constants declared here, namely
     * USER_NOTIFICATION_MAIN_TYPE.
     */
    public final static int TYPE_COUNT = 1;

    /**
     * Defaults to 0. The JSON constructor never sets it, so items built from JSON keep this value
     * unless setItemType changes it.
     */
    private int itemType = USER_NOTIFICATION_MAIN_TYPE;
	private String id;
	private String text;

	/**
	 * 横竖屏
	 */
	private String orientation;


	public IdolLiveNotificationItem(){
	}

	@JsonCreator
	public IdolLiveNotificationItem(@JsonProperty("id") String id , @JsonProperty("text") String text, @JsonProperty("orientation") String orientation){
		this.id = id;
		this.text = text;
		this.orientation = orientation;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getOrientation() {
		return orientation;
	}

	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}

	@Override
	public String toString() {
		return "IdolLiveNotificationItem{" +
				"itemType=" + itemType +
				", id='" + id + '\'' +
				", text='" + text + '\'' +
				", orientation='" + orientation + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// itemType is written first so that a type changed through setItemType survives a parcel
		// round trip. The three strings follow in the same order CREATOR reads them.
		dest.writeInt(itemType);
		dest.writeString(id);
		dest.writeString(text);
		dest.writeString(orientation);
	}
	
	public static final Creator<IdolLiveNotificationItem> CREATOR = new Creator<IdolLiveNotificationItem>() {
		@Override
		public IdolLiveNotificationItem createFromParcel(Parcel parcel) {
			IdolLiveNotificationItem item = new IdolLiveNotificationItem();
			// Overwrites the default item type with the parcelled value before reading id, text
			// and orientation in write order.
			item.itemType = parcel.readInt();
			item.id = parcel.readString();
			item.text = parcel.readString();
			item.orientation = parcel.readString();
			return item;
		}

		@Override
		public IdolLiveNotificationItem[] newArray(int size) {
			return new IdolLiveNotificationItem[size];
		}
	};

}
