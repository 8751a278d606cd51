/*
 * Holds the reply after publishing a photo: an id and an ImgItem, built from JSON through the
 * annotated constructor or from a Parcel through CREATOR. writeToParcel writes _id and then
 * img_url, and createFromParcel must read them back in that same order.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 发布图片后返回的数据
 */
public class PhotoPublishResponse implements Parcelable {

    public String _id;
    public ImgItem img_url;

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
  

    public static final Parcelable.Creator<PhotoPublishResponse> CREATOR = new Parcelable.Creator<PhotoPublishResponse>() {
        public PhotoPublishResponse createFromParcel(Parcel in) {
        	PhotoPublishResponse object = new PhotoPublishResponse();
            object._id = in.readString();
            // ImgItem's class loader is passed so the nested Parcelable can be recreated; with the
            // wrong loader the class could fail to be found while unparceling.
            object.img_url = in.readParcelable(ImgItem.class.getClassLoader());
            return object;
        }

        public PhotoPublishResponse[] newArray(int size) {
            return new PhotoPublishResponse[size];
        }
    };

    public PhotoPublishResponse() {
        super();
    }

    @JsonCreator
    public PhotoPublishResponse( @JsonProperty("_id") String _id,
    		@JsonProperty("img_url") ImgItem img_url) {
        super();
        this._id = _id;
        this.img_url = img_url;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(_id);
        out.writeParcelable(img_url, 1871488);
    }

    /**
     * Returns 0, meaning no file descriptors are flagged in the parcel contents.
     */
    public int describeContents() {
        return 0;
    }
}
