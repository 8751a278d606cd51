/*
 * Carries the result of a photo upload: the new item's id, its image object and its size object.
 * Unlike the other responses here, it does not extend ResponseBase. It is filled from JSON through
 * the annotated constructor, or copied between components as a Parcelable. The parcel holds the id
 * string followed by the two nested Parcelables, and createFromParcel must read them in that same
 * order.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemSize;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UploadPhotoResponse implements Parcelable {
	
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

	public ImgItemSize getSize() {
		return size;
	}

	public void setSize(ImgItemSize size) {
		this.size = size;
	}

	public String _id;
	public ImgItem img_url;
	public ImgItemSize size;


	public UploadPhotoResponse() {
		
	}

	 @JsonCreator
	public UploadPhotoResponse(@JsonProperty("_id") String _id,
			@JsonProperty("img_url") ImgItem img_url,
			@JsonProperty("size") ImgItemSize size) {
		super();
		this._id = _id;
		this.img_url = img_url;
		this.size = size;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(_id);
		// The second argument is passed to ImgItem's own writeToParcel as its flags.
		// writeParcelable also records the class name so the reader can find the CREATOR, and it
		// writes a null field as null.
		dest.writeParcelable(img_url, 1871480);
		dest.writeParcelable(size, 1871481);

	}

	public static final Parcelable.Creator<UploadPhotoResponse> CREATOR = new Creator<UploadPhotoResponse>() {
		@Override
		public UploadPhotoResponse createFromParcel(Parcel source) {
			UploadPhotoResponse response = new UploadPhotoResponse();
			response._id = source.readString();
			// The ImgItem class loader resolves the class name stored by writeParcelable. Reading
			// out of order would hand one field's bytes to another field.
			response.img_url = source.readParcelable(ImgItem.class
					.getClassLoader());
			response.size = source.readParcelable(ImgItemSize.class
					.getClassLoader());
			return response;
		}

		@Override
		public UploadPhotoResponse[] newArray(int size) {
			return new UploadPhotoResponse[size];
		}
	};

	

}
