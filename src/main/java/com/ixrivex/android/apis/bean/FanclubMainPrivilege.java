/*
 * Holds one entry of three strings, an image, a title and a description, plus an itemType code. It
 * is filled from JSON by the annotated constructor, by setters, or from a Parcel through CREATOR.
 * The read order must match writeToParcel: itemType, then image, title and description.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class FanclubMainPrivilege  implements Parcelable{	//数据类型
	/**
	 * Neither constructor sets it, so it stays 0 (TYPE_CONTENT) unless setItemType or a parcel
	 * supplies a value.
	 */
	private int itemType = 0;

	public static final int TYPE_CONTENT = 0;
	public static final int TYPE_COUNT = 1;
	
	private String privilege_image;
	private String privilege_title;
	private String privilege_desc;
    
	
	public int getItemType() {
		return itemType;
	}
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
	public String getPrivilege_desc() {
		return privilege_desc;
	}
	public void setPrivilege_desc(String privilege_desc) {
		this.privilege_desc = privilege_desc;
	}
	public String getPrivilege_title() {
		return privilege_title;
	}
	public void setPrivilege_title(String privilege_title) {
		this.privilege_title = privilege_title;
	}
	public String getPrivilege_image() {
		return privilege_image;
	}
	public void setPrivilege_image(String privilege_image) {
		this.privilege_image = privilege_image;
	}


	@Override
	public String toString() {
		return "FanclubMainPrivilege{itemType=" + itemType
				+ ", privilege_image='" + privilege_image
				+ "', privilege_title='" + privilege_title + "', privilege_desc='"
				+ privilege_desc + "'}";
	}


	public FanclubMainPrivilege() {
		super();
	}
    /**
     * Parameters come in the order image, title, description, which differs from the getter order
     * above. Callers who build it by hand must follow this order.
     */
    @JsonCreator
    public FanclubMainPrivilege( 
		    @JsonProperty("privilege_image") String privilege_image,
			@JsonProperty("privilege_title") String privilege_title,
			@JsonProperty("privilege_desc") String privilege_desc
        ) {
		super();
		this.privilege_image = privilege_image;
		this.privilege_title = privilege_title;
		this.privilege_desc = privilege_desc;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Reads one int and three strings, the same sequence that writeToParcel writes.
	 */
	public static final Parcelable.Creator<FanclubMainPrivilege> CREATOR = new Parcelable.Creator<FanclubMainPrivilege>() {
		public FanclubMainPrivilege createFromParcel(Parcel in){
			FanclubMainPrivilege fanclubMainPrivilege = new FanclubMainPrivilege();
			fanclubMainPrivilege.itemType = in.readInt();
			fanclubMainPrivilege.privilege_image = in.readString();
			fanclubMainPrivilege.privilege_title = in.readString();
			fanclubMainPrivilege.privilege_desc = in.readString();			
		    return fanclubMainPrivilege;
	    }

	    @Override
	    public FanclubMainPrivilege[] newArray(int size) {
	        return new FanclubMainPrivilege[size];
	    }
	 };

	/**
	 * flags is ignored. itemType goes first so the reader can take it before the strings.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
		dest.writeString(privilege_image);
		dest.writeString(privilege_title);
		dest.writeString(privilege_desc);		
	}
}
