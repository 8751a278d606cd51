/*
 * Holds the reply to a photo publish: the new item's _id and its ImgItem image. JSON reading goes
 * through the @JsonCreator constructor. As a Parcelable, the object is written by writeToParcel
 * and rebuilt by CREATOR in the same field order.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarPlanEditNewsPhotoPublishResponse implements Parcelable{

	public String _id;
	public ImgItem img_url;
	public StarPlanEditNewsPhotoPublishResponse() {
		super();
	}
	public String get_id() {
		return _id;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	
	public ImgItem getImg_url() {
		return img_url;
	}
	public void setImg_url(ImgItem img_url) {
		this.img_url = img_url;
	}
	/**
	 * Used for JSON input, while the no-argument constructor is kept for CREATOR, which fills
	 * fields through the setters.
	 */
	@JsonCreator
	public StarPlanEditNewsPhotoPublishResponse(@JsonProperty("_id") String _id,
			@JsonProperty("img_url") ImgItem img_url) {
		super();
		this._id = _id;
		this.img_url = img_url;
	}
	
	//Parcelable methods
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The order here, _id then img_url, must match createFromParcel, since a Parcel is read
		// back by position, not by name.
		parcel.writeString(_id);	
		
		parcel.writeParcelable(img_url, 100714717);

	}
	
	//Implement the Parcelable interface
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static final Parcelable.Creator<StarPlanEditNewsPhotoPublishResponse> CREATOR = new Creator() {
		
		@Override
		public StarPlanEditNewsPhotoPublishResponse createFromParcel(Parcel source) {
			StarPlanEditNewsPhotoPublishResponse real = new StarPlanEditNewsPhotoPublishResponse();
			real.set_id(source.readString());
			// Passes ImgItem's own class loader so readParcelable can find that class when
			// unpacking.
			real.setImg_url((ImgItem)source.readParcelable(ImgItem.class.getClassLoader()));
			return real;
		}

		@Override
		public StarPlanEditNewsPhotoPublishResponse[] newArray(int size) {
			return new StarPlanEditNewsPhotoPublishResponse[size];
		}
	};

}
