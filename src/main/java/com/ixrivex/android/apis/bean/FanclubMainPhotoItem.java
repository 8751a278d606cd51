/*
 * Describes one record: id, publish time, an md5 string, author id and lid, plus nested ImgItem
 * and ImgItemSize objects. JSON data enters through the annotated constructor. Parcel transport
 * runs through writeToParcel and CREATOR, which nest the two objects with writeParcelable and
 * readParcelable. itemType travels in the parcel but is not set by the JSON constructor.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class FanclubMainPhotoItem implements Parcelable{	
	//数据类型
	private int itemType = 0;
			
	public static final int TYPE_CONTENT = 0;
	public static final int TYPE_COUNT = 1;
	
	private String _id;
	private String public_time;
	private String md5;
	private String authorid;
	private String lid;
	/**
	 * Both nested objects are stored by reference and may be null.
	 */
	private ImgItem img_url;
	private ImgItemSize size;
	public String get_id() {
		return _id;
	}
	public int getItemType() {
		return itemType;
	}
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	public String getPublic_time() {
		return public_time;
	}
	public void setPublic_time(String public_time) {
		this.public_time = public_time;
	}
	public String getMd5() {
		return md5;
	}
	public void setMd5(String md5) {
		this.md5 = md5;
	}
	public String getAuthorid() {
		return authorid;
	}
	public void setAuthorid(String authorid) {
		this.authorid = authorid;
	}
	public String getLid() {
		return lid;
	}
	public void setLid(String lid) {
		this.lid = lid;
	}
	public ImgItem getImg_url() {
		return img_url;
	}
	public void setImg_url(ImgItem img_url) {
		this.img_url = img_url;
	}
	
	public ImgItemSize getSize() {
		return size;
	}
	public void setSize(ImgItemSize size) {
		this.size = size;
	}
	@Override
	public String toString() {
		return "FanclubMainPhotoItem{itemType=" + itemType + ", _id='" + _id
				+ "', public_time='" + public_time + "', md5='" + md5
				+ "', authorid='" + authorid + "', lid='" + lid + "', img_url="
				+ img_url + ", size=" + size + "}";
	}
	/**
	 * Seven JSON keys, one per data field; itemType stays at its default of 0.
	 */
	@JsonCreator
	public FanclubMainPhotoItem(	@JsonProperty("_id") String _id,
			@JsonProperty("public_time") String public_time,
			@JsonProperty("md5") String md5,
			@JsonProperty("authorid") String authorid,
			@JsonProperty("lid") String lid,
			@JsonProperty("img_url") ImgItem img_url,
			@JsonProperty("size") ImgItemSize size
														) {
		super();
		this._id = _id;
		this.public_time = public_time;
		this.md5 = md5;
		this.authorid = authorid;
		this.lid = lid;
		this.img_url = img_url;
		this.size = size;
	}
	public FanclubMainPhotoItem() {
		super();
	}
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * readParcelable needs a class loader that can find the nested class, so each call passes the
	 * loader of the type it reads. The two calls must stay in write order, img_url before size.
	 */
	public static final Parcelable.Creator<FanclubMainPhotoItem> CREATOR = new Parcelable.Creator<FanclubMainPhotoItem>() {
		public FanclubMainPhotoItem createFromParcel(Parcel in){
			FanclubMainPhotoItem fanclubMainPhotoItem = new FanclubMainPhotoItem();
			fanclubMainPhotoItem.itemType = in.readInt();
			fanclubMainPhotoItem._id = in.readString();
			fanclubMainPhotoItem.public_time = in.readString();			
			fanclubMainPhotoItem.md5 = in.readString();
			fanclubMainPhotoItem.authorid = in.readString();
			fanclubMainPhotoItem.lid = in.readString();
			fanclubMainPhotoItem.img_url = in.readParcelable(ImgItem.class.getClassLoader());
			fanclubMainPhotoItem.size = in.readParcelable(ImgItemSize.class.getClassLoader());
			

		    return fanclubMainPhotoItem;
	    }

	    @Override
	    public FanclubMainPhotoItem[] newArray(int size) {
	        return new FanclubMainPhotoItem[size];
	    }
	 };
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
		dest.writeString(_id);
		dest.writeString(public_time);
		dest.writeString(md5);		
		dest.writeString(authorid);
		dest.writeString(lid);
		// A null img_url or size is written as a null entry and read back as null. The second
		// argument is passed to the nested object as its write flags.
		dest.writeParcelable(img_url, 1871004);
		dest.writeParcelable(size, 1871007);
	}
}
