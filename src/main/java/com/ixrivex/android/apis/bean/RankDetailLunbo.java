/*
 * Holds a RankDetailLunbo record of four strings, _id, img, url and sort, and moves it as a
 * Parcelable. The CREATOR delegates to the protected Parcel constructor, which reads the strings
 * in the same order writeToParcel writes them. There is no JSON constructor, so the fields are
 * filled only through setters or a parcel.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RankDetailLunbo implements Parcelable{

	 public static final Creator<RankDetailLunbo> CREATOR = new Creator<RankDetailLunbo>() {
	        public RankDetailLunbo createFromParcel(Parcel source) {
	        	RankDetailLunbo rankDetailLunbo = new RankDetailLunbo(source);
	  
	            return rankDetailLunbo;
	        }

	        public RankDetailLunbo[] newArray(int size) {
	            return new RankDetailLunbo[size];
	        }
	    };
	    
	private String _id;
	private String img;
	private String url;
	/**
	 * sort is a String, so comparing it directly orders by text: "10" sorts before "9".
	 */
	private String sort;


	@Override
	public String toString() {
		return "RankDetailLunbo{" + "_id='" + _id + '\'' + ", img='" + img + '\'' + ", url='" + url + '\'' + ", sort='" + sort + '\'' + '}';
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(_id);
		dest.writeString(img);
		dest.writeString(url);
		dest.writeString(sort);
	}

	public RankDetailLunbo(){}

	/**
	 * Reads _id, img, url and sort in the order writeToParcel writes them. Any of them may be
	 * null, because writeString keeps nulls.
	 */
	protected RankDetailLunbo(Parcel in){
		this._id = in.readString();
		this.img = in.readString();
		this.url = in.readString();
		this.sort = in.readString();
	}
}
