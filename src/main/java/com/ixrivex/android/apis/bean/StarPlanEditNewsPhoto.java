/*
 * Pairs an _id with a url, set only through the two-argument constructor or the setters. It has no
 * no-argument constructor, no JSON annotation and no Parcel support.
 */
package com.ixrivex.android.apis.bean;

public class StarPlanEditNewsPhoto {
	private String _id;
	private String url;
	public String get_id() {
		return _id;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public StarPlanEditNewsPhoto(String _id, String url) {
		super();
		this._id = _id;
		this.url = url;
	}
	@Override
	public String toString() {
		return "StarPlanEditPhotoToUpload [_id=" + _id + ", url=" + url + "]";
	}
	
}
