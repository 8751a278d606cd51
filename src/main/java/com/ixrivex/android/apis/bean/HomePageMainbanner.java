/*
 * Holds one main banner entry read from JSON, with an _id, an adv_id, a web link, an image link
 * and a title, and carries it between Android components as a Parcelable. The JSON framework
 * builds it through the annotated five-argument constructor, while the Parcel path uses the empty
 * constructor and then assigns the fields directly. initHomepageBanner is not bound to any JSON
 * key, so it starts at 0 and changes only through its setter or when read back from a parcel.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainbanner implements Parcelable
{
	@JsonProperty("_id")
	public String _id;
	@JsonProperty("adv_id")
	public String adv_id;
	@JsonProperty("web_url")
	public String web_url;
	@JsonProperty("img_url")
	public String img_url;
	@JsonProperty("title")
	public String title;
	/**
	 * Has no JsonProperty mapping, so JSON parsing leaves it at the int default 0; it still
	 * travels through the parcel as the last value written and read.
	 */
	public int initHomepageBanner;
	
	/**
	 * Needed by CREATOR, which builds an empty object and then fills every field from the parcel
	 * in write order.
	 */
	public HomePageMainbanner()
	{
		
	}
	
	@JsonCreator
	public HomePageMainbanner(
			@JsonProperty("_id") String _id,
			@JsonProperty("adv_id") String adv_id, 
			@JsonProperty("web_url") String web_url,
			@JsonProperty("img_url") String img_url,
			@JsonProperty("title") String title)
	{
		this._id = _id;
		this.adv_id=adv_id;
		this.web_url=web_url;
		this.img_url=img_url;
		this.title=title;
	}
	
	public String get_id() {
		return _id;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	public String getAdv_id() {
		return adv_id;
	}
	public void setAdv_id(String adv_id) {
		this.adv_id = adv_id;
	}
	public String getWeb_url() {
		return web_url;
	}
	public void setWeb_url(String web_url) {
		this.web_url = web_url;
	}
	public String getImg_url() {
		return img_url;
	}
	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getInitHomepageBanner() {
		return initHomepageBanner;
	}
	public void setInitHomepageBanner(int initHomepageBanner) {
		this.initHomepageBanner = initHomepageBanner;
	}
	@Override
	public String toString() 
	{
		return "HomePageMainbanner{" +
                "_id='" + _id + '\'' +
                ", adv_id='" + adv_id + '\'' +
                ", web_url='" + web_url + '\'' +
                ", img_url='" + img_url + '\'' +
                ", title='" + title + '\'' +
                ", initHomepageBanner=" + initHomepageBanner +
                '}';
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(_id);
		dest.writeString(adv_id);
		dest.writeString(web_url);
		dest.writeString(img_url);
		dest.writeString(title);
		dest.writeInt(initHomepageBanner);
	}
	
	public static final Parcelable.Creator<HomePageMainbanner> CREATOR = new Parcelable.Creator<HomePageMainbanner>() {
        public HomePageMainbanner createFromParcel(Parcel in) {
        	HomePageMainbanner homePageMainbanner = new HomePageMainbanner();
        	homePageMainbanner._id=in.readString();
        	homePageMainbanner.adv_id=in.readString();
        	homePageMainbanner.web_url=in.readString();
        	homePageMainbanner.img_url=in.readString();
        	homePageMainbanner.title=in.readString();
        	homePageMainbanner.initHomepageBanner=in.readInt();
            return homePageMainbanner;  
        }  
  
        public HomePageMainbanner[] newArray(int size) { 
        	return new HomePageMainbanner[size];  
        }  
    }; 
   
}
