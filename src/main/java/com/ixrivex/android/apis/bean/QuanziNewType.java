/*
 * Holds a QuanziNewType entry with a typeid and title from JSON, plus two local ints, itemType and
 * quanziNewTypeOn, and moves it between components as a Parcelable. The CREATOR fills a fresh
 * instance field by field in the order writeToParcel writes them: itemType, typeid, title, then
 * quanziNewTypeOn.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziNewType implements Parcelable{
	
	public static final int TYPE_QUANZI_NEW_MAIN_TYPE = 0;
	/**
	 * TYPE_COUNT is 1, which matches the single itemType value TYPE_QUANZI_NEW_MAIN_TYPE.
	 */
	public static final int TYPE_COUNT = 1;
	
	public static final int TYPE_QUANZI_NEW_TYPE_OFF = 0;
	public static final int TYPE_QUANZI_NEW_TYPE_ON = 1;
	
	public static final Creator<QuanziNewType> CREATOR = new Creator<QuanziNewType>() {
        public QuanziNewType createFromParcel(Parcel source) {
        	QuanziNewType mQuanziNewType = new QuanziNewType(); 
        	mQuanziNewType.itemType = source.readInt();
        	mQuanziNewType.typeid = source.readString();
        	mQuanziNewType.title = source.readString();
        	mQuanziNewType.quanziNewTypeOn  = source.readInt();
            return mQuanziNewType;
        }

        public QuanziNewType[] newArray(int size) {
            return new QuanziNewType[size];
        }
    };

    private int itemType = TYPE_QUANZI_NEW_MAIN_TYPE;
	/**
	 * Starts as TYPE_QUANZI_NEW_TYPE_OFF (0). The JSON constructor does not set it, so only
	 * setQuanziNewTypeOn or a parcel can change it.
	 */
	private int quanziNewTypeOn = TYPE_QUANZI_NEW_TYPE_OFF;
	private String typeid;
	private String title;
	
	public QuanziNewType() {
		
	}
	
	/**
	 * Sets only typeid and title, so itemType and quanziNewTypeOn keep their field defaults of 0
	 * each.
	 */
	@JsonCreator
	public QuanziNewType(@JsonProperty("typeid")String typeid, 
			@JsonProperty("title")String title) {
		super();
		this.typeid = typeid;
		this.title = title;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
	
	public int getQuanziNewTypeOn() {
		return quanziNewTypeOn;
	}

	public void setQuanziNewTypeOn(int quanziNewTypeOn) {
		this.quanziNewTypeOn = quanziNewTypeOn;
	}

	public String getTypeid() {
		return typeid;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public String toString() {
		return "QuanziNewType [itemType=" + itemType + ", quanziNewTypeOn=" +  quanziNewTypeOn + ", typeid=" + typeid
				+ ", title=" + title + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
		dest.writeString(typeid);
		dest.writeString(title);
		dest.writeInt(quanziNewTypeOn);
	}

}
