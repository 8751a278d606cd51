/*
 * Holds the result of uploading a video's cover image: the image object and a publish time string.
 * It is filled from the "img_url" and "public_time" JSON properties through the annotated
 * constructor. It can also be sent across Android components as a Parcelable laid out as the image
 * first, then the time. writeToParcel and createFromParcel must stay in step, so a new field has
 * to be appended to both in the same position.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UploadVideoImgResponse extends ResponseBase implements Parcelable{
	private static final long serialVersionUID = 1L;
	/**
	 * 图片的完整路径
	*/
	private ImgItem img_url;
	
	/**
	 * 发布时间
	*/
	private String public_time;

	public UploadVideoImgResponse() {
        super();
    }

    @JsonCreator
    public UploadVideoImgResponse(@JsonProperty("img_url") ImgItem img_url,
            @JsonProperty("public_time") String public_time) {
        super();
        this.img_url = img_url;
        this.public_time = public_time;
    }

	public ImgItem getImg_url() {
		return img_url;
	}

	public void setImg_url(ImgItem img_url) {
		this.img_url = img_url;
	}

	public String getPublic_time() {
		return public_time;
	}

	public void setPublic_time(String public_time) {
		this.public_time = public_time;
	}
	
	public static final Parcelable.Creator<UploadVideoImgResponse> CREATOR = new Creator<UploadVideoImgResponse>() {
		@Override
		public UploadVideoImgResponse createFromParcel(Parcel source) {
			UploadVideoImgResponse response = new UploadVideoImgResponse();
			// Read in the order writeToParcel writes. The ImgItem class loader lets the parcel
			// find ImgItem's CREATOR; the result is null if null was written.
			response.img_url = source.readParcelable(ImgItem.class.getClassLoader());
			response.public_time = source.readString();
			return response;
		}

		@Override
		public UploadVideoImgResponse[] newArray(int size) {
			return new UploadVideoImgResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The second argument reaches ImgItem's writeToParcel as its flags. A null img_url is
		// written as a null marker and reads back as null.
		dest.writeParcelable(img_url, 16680);
		dest.writeString(public_time);
	}

	
}
