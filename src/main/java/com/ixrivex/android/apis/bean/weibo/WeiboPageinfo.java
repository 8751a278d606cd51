/*
 * Holds one page record of fifteen fields as a plain data object, filled either by a JSON layer
 * through the annotated constructor or copied across Android components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order into an instance made by the no-argument constructor, so the two lists must
 * stay in step. The nested picture and media objects travel inside the parcel as their own
 * Parcelables. Every getter and setter reads or writes one field directly with no checks, so any
 * reference field may be null.
 */
package com.ixrivex.android.apis.bean.weibo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class WeiboPageinfo implements Parcelable
{
	private String page_id;
	private String page_title;
	private String page_url;
	private String scheme;
	private String page_pic;
	private String content1;
	private String type;
	private String content2;
	private String address;
	private String object_type;
	/**
	 * The only primitive field, so unlike the others it can never be null; it is parceled with
	 * writeInt/readInt between object_type and object_id.
	 */
	private int act_status;
	private String object_id;
	private String page_desc;
	private WeiboPicInfo pic_info;
	private WeiboMediaInfo media_info;
	
	/**
	 * Used by CREATOR, which assigns the fields directly afterwards; until then every reference is
	 * null and act_status is 0.
	 */
	public WeiboPageinfo()
	{
	}
	
	/**
	 * Binds each parameter to the JSON key named in its JsonProperty annotation and stores it as
	 * given, without copying or validation, so pic_info and media_info are the same objects the
	 * caller passed in.
	 */
	@JsonCreator
	public WeiboPageinfo(@JsonProperty("page_id")String page_id,
					     @JsonProperty("page_title")String page_title,
						 @JsonProperty("page_url")String page_url,
						 @JsonProperty("scheme")String scheme,
						 @JsonProperty("page_pic")String page_pic,
						 @JsonProperty("content1")String content1,
						 @JsonProperty("type")String type,
						 @JsonProperty("content2")String content2,
						 @JsonProperty("address")String address,
						 @JsonProperty("object_type")String object_type,
						 @JsonProperty("act_status")int act_status,
						 @JsonProperty("object_id")String object_id,
						 @JsonProperty("page_desc")String page_desc,
						 @JsonProperty("pic_info") WeiboPicInfo pic_info,
						 @JsonProperty("media_info") WeiboMediaInfo media_info) {
		super();
		this.page_id = page_id;
		this.page_title = page_title;
		this.page_url = page_url;
		this.scheme = scheme;
		this.page_pic = page_pic;
		this.content1 = content1;
		this.type = type;
		this.content2 = content2;
		this.address = address;
		this.object_type = object_type;
		this.act_status = act_status;
		this.object_id = object_id;
		this.page_desc = page_desc;
		this.pic_info = pic_info;
		this.media_info = media_info;
	}
	public String getPage_id() {
		return page_id;
	}
	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}
	public String getPage_title() {
		return page_title;
	}
	public void setPage_title(String page_title) {
		this.page_title = page_title;
	}
	public String getPage_url() {
		return page_url;
	}
	public void setPage_url(String page_url) {
		this.page_url = page_url;
	}
	public String getScheme() {
		return scheme;
	}
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}
	public String getPage_pic() {
		return page_pic;
	}
	public void setPage_pic(String page_pic) {
		this.page_pic = page_pic;
	}
	public String getContent1() {
		return content1;
	}
	public void setContent1(String content1) {
		this.content1 = content1;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getContent2() {
		return content2;
	}
	public void setContent2(String content2) {
		this.content2 = content2;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getObject_type() {
		return object_type;
	}
	public void setObject_type(String object_type) {
		this.object_type = object_type;
	}
	public int getAct_status() {
		return act_status;
	}
	public void setAct_status(int act_status) {
		this.act_status = act_status;
	}
	public String getObject_id() {
		return object_id;
	}
	public void setObject_id(String object_id) {
		this.object_id = object_id;
	}
	public String getPage_desc() {
		return page_desc;
	}
	public void setPage_desc(String page_desc) {
		this.page_desc = page_desc;
	}
	
	
	public WeiboPicInfo getPic_info() {
		return pic_info;
	}

	public void setPic_info(WeiboPicInfo pic_info) {
		this.pic_info = pic_info;
	}
	

	public WeiboMediaInfo getMedia_info() {
		return media_info;
	}

	public void setMedia_info(WeiboMediaInfo media_info) {
		this.media_info = media_info;
	}
		
	/**
	 * pic_info and media_info are rendered through their own toString, and null fields print as
	 * the text null.
	 */
	@Override
	public String toString() {
		return "WeiboPageinfo [page_id=" + page_id + ", page_title="
				+ page_title + ", page_url=" + page_url + ", scheme=" + scheme
				+ ", page_pic=" + page_pic + ", content1=" + content1
				+ ", type=" + type + ", content2=" + content2 + ", address="
				+ address + ", object_type=" + object_type + ", act_status="
				+ act_status + ", object_id=" + object_id + ", page_desc="
				+ page_desc + ", pic_info=" + pic_info + ", media_info="
				+ media_info + "]";
	}

	public static final Parcelable.Creator<WeiboPageinfo> CREATOR = new Creator<WeiboPageinfo>() {

		// Reads in exactly the order writeToParcel writes: thirteen flat values (twelve strings,
		// with act_status as the eleventh value), then pic_info, then media_info. Reordering
		// either side alone shifts every later value into the wrong field.
		public WeiboPageinfo createFromParcel(Parcel source) {
			WeiboPageinfo item = new WeiboPageinfo();
			item.page_id = source.readString();
			item.page_title = source.readString();
			item.page_url = source.readString();
			item.scheme = source.readString();
			item.page_pic = source.readString();
			item.content1 = source.readString();
			item.type = source.readString();
			item.content2 = source.readString();
			item.address = source.readString();
			item.object_type = source.readString();
			item.act_status = source.readInt();
			item.object_id = source.readString();
			item.page_desc = source.readString();
			// Passing the nested class's loader lets readParcelable find that class's CREATOR; a
			// null written by writeParcelable comes back as null.
			item.pic_info = source.readParcelable(WeiboPicInfo.class
					.getClassLoader());
			item.media_info = source.readParcelable(WeiboMediaInfo.class
					.getClassLoader());
			return item;
		}

		@Override
		public WeiboPageinfo[] newArray(int size) {
			return new WeiboPageinfo[size];
		}
	};

	/**
	 * 0 means the parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(page_id);
		dest.writeString(page_title);
		dest.writeString(page_url);
		dest.writeString(scheme);
		dest.writeString(page_pic);
		dest.writeString(content1);
		dest.writeString(type);
		dest.writeString(content2);
		dest.writeString(address);
		dest.writeString(object_type);
		dest.writeInt(act_status);
		dest.writeString(object_id);
		dest.writeString(page_desc);
		// The second argument is handed to the nested object's writeToParcel as its flags;
		// WeiboPicInfo.writeToParcel ignores its flags, so this value does not change what is
		// written for pic_info.
		dest.writeParcelable(pic_info, 108404107);
		dest.writeParcelable(media_info, 108404108);
	}

	

}
