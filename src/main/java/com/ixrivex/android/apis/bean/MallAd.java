/*
 * Holds one ad entry (an id, an image address, a click target and an int add time), filled from
 * JSON through the field-level JsonProperty bindings and carried between Android components as a
 * Parcelable. writeToParcel and the CREATOR must agree on field order: three strings, then one
 * int.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonProperty;

public class MallAd	implements Parcelable {
	

	public MallAd(){
		
	}
	
	@Override
	public String toString() {
		return "IdolUserBell [_id=" + _id + ", ad_pic_url=" + ad_pic_url
				+ ", click_url=" + click_url + ", add_time=" + add_time + "]";
	}

	@JsonProperty("_id")
	private String _id;
	@JsonProperty("ad_pic_url")
	private String ad_pic_url;
	@JsonProperty("click_url")
	private String click_url;
	@JsonProperty("add_time")
	private int add_time;
	


	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes _id, ad_pic_url, click_url and add_time in that order; reordering them here without
	 * changing createFromParcel would shift every value into the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(_id);
		dest.writeString(ad_pic_url);
		dest.writeString(click_url);
		dest.writeInt(add_time);
	
		
	}
	
    public static final Parcelable.Creator<MallAd> CREATOR = new Parcelable.Creator<MallAd>() {  
        public MallAd createFromParcel(Parcel in) {  
        	// Starts from the no-arg constructor and sets the private fields directly, which the
        	// nested class is allowed to do.
        	MallAd mallAd = new MallAd(); 
			mallAd._id = in.readString();
			mallAd.ad_pic_url = in.readString();
			mallAd.click_url = in.readString();
			mallAd.add_time = in.readInt();
           
        	return mallAd;  
        }  
        public MallAd[] newArray(int size) {  
            return new MallAd[size];  
        }  
    };


	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getAd_pic_url() {
		return ad_pic_url;
	}

	public void setAd_pic_url(String ad_pic_url) {
		this.ad_pic_url = ad_pic_url;
	}

	public String getClick_url() {
		return click_url;
	}

	public void setClick_url(String click_url) {
		this.click_url = click_url;
	}

	public int getAdd_time() {
		return add_time;
	}

	public void setAdd_time(int add_time) {
		this.add_time = add_time;
	}
	
}
