/*
 * Carries one feed item (subid, title, subTitle, image_url and web_url) that can be filled from
 * JSON through the annotated constructor or passed between Android components as a Parcel. The
 * JSON path binds each @JsonProperty key to the field of the same name. The Parcel path pairs
 * CREATOR with writeToParcel, and the two must read and write the five strings in one shared
 * order. Getters and setters wrap the same public fields, so direct field access and accessor
 * calls see identical state.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainFeedVideoIdolItem extends ResponseBase implements Parcelable{ 
	private static final long serialVersionUID = 1L;
	
	public String subid;
	public String title;
	
	public String subTitle;
	public String image_url;
	public String web_url;
	
	public HomePageMainFeedVideoIdolItem() {
		super();
	}
	
	/**
	 * The JSON layer calls this with the value of each named key, and the arguments are stored as
	 * given with no checks, so a null argument stays null in the item.
	 */
	@JsonCreator
	public HomePageMainFeedVideoIdolItem(
			@JsonProperty("subid") String subid,
			@JsonProperty("title") String title,
			
			@JsonProperty("subTitle") String subTitle,
			@JsonProperty("image_url") String image_url,
			@JsonProperty("web_url") String web_url
			) {
		super();
		this.subid = subid;
		this.title = title;
		
		this.subTitle = subTitle;
		this.image_url = image_url;
		this.web_url = web_url;
	}


	public String getSubid() {
		return subid;
	}

	public void setSubid(String subid) {
		this.subid = subid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public String getWeb_url() {
		return web_url;
	}

	public void setWeb_url(String web_url) {
		this.web_url = web_url;
	}

	
	@Override
	public String toString() {
		return "HomePageMainFeedVideoIdolItem{subid='" + subid + "', title='"
				+ title + "', subTitle='" + subTitle + "', image_url='"
				+ image_url + "', web_url='" + web_url + "'}";
	}

	/**
	 * Rebuilds an item through the no-argument constructor and then reads five strings in exactly
	 * the order writeToParcel wrote them; swapping two reads would shift values, e.g. the title
	 * would land in subid.
	 */
	public static final Parcelable.Creator<HomePageMainFeedVideoIdolItem> CREATOR = new Parcelable.Creator<HomePageMainFeedVideoIdolItem>() {
		public HomePageMainFeedVideoIdolItem createFromParcel(Parcel in) {    
			HomePageMainFeedVideoIdolItem content = new HomePageMainFeedVideoIdolItem(); 			
			
			content.subid = in.readString();
			content.title = in.readString();
			
			content.subTitle = in.readString();
			content.image_url = in.readString();
			content.web_url = in.readString();
			return content;
		}			

		// Required by Parcelable for typed arrays: returns an array of the requested size whose
		// slots are all null.
		public HomePageMainFeedVideoIdolItem[] newArray(int size) {   			
			return new HomePageMainFeedVideoIdolItem[size];  
		}
	};
	

	@Override
	public int describeContents() {
		// Returns 0 because only strings are parcelled and no file descriptors are carried.
		return 0;
	}

	/**
	 * Fixed write order subid, title, subTitle, image_url, web_url; a null field is written as a
	 * null string, which readString returns as null.
	 */
	public void writeToParcel(Parcel dest, int arg1) {
		
		dest.writeString(subid);
		dest.writeString(title);
		dest.writeString(subTitle);
		dest.writeString(image_url);
		dest.writeString(web_url);
	}
	
}
