/*
 * One element of a mixed media list: a string is_video marker plus an optional image and an
 * optional video, built from JSON or restored from a Parcel. writeToParcel and the Parcel
 * constructor handle is_video, image and video in the same order, and either nested object may be
 * null and comes back as null.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 混合图文视频
 */
public class IdolsubscribeDetailMixPics implements Parcelable {


	/**
	 * Kept as the raw string from JSON; this class neither interprets it nor requires that only
	 * one of image and video be set.
	 */
	private String is_video;
	private ImgItemwithId image;

	private StarPlanVideoDetailResponse video;

	public IdolsubscribeDetailMixPics() {
	}

	@JsonCreator
	public IdolsubscribeDetailMixPics(@JsonProperty(value = "is_video") String is_video,
	                                  @JsonProperty(value = "image") ImgItemwithId image,
	                                  @JsonProperty(value = "video") StarPlanVideoDetailResponse video) {
		this.is_video = is_video;
		this.image = image;
		this.video = video;
	}

	public String getIs_video() {
		return is_video;
	}

	public void setIs_video(String is_video) {
		this.is_video = is_video;
	}

	public ImgItemwithId getImage() {
		return image;
	}

	public void setImage(ImgItemwithId image) {
		this.image = image;
	}

	public StarPlanVideoDetailResponse getVideo() {
		return video;
	}

	public void setVideo(StarPlanVideoDetailResponse video) {
		this.video = video;
	}

	@Override
	public String toString() {
		return "IdolsubscribeDetailMixPics{" +
				"is_video='" + is_video + '\'' +
				", image=" + image +
				", video=" + video +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.is_video);
		dest.writeParcelable(this.image, flags);
		dest.writeParcelable(this.video, flags);
	}

	protected IdolsubscribeDetailMixPics(Parcel in) {
		this.is_video = in.readString();
		// Each nested class's loader is passed so the parcel can instantiate the class name that
		// writeParcelable recorded.
		this.image = in.readParcelable(ImgItemwithId.class.getClassLoader());
		this.video = in.readParcelable(StarPlanVideoDetailResponse.class.getClassLoader());
	}

	/**
	 * Android looks up this static field by name; IdolsubscribeDetail's createTypedArray also
	 * calls it to rebuild each element through the protected Parcel constructor.
	 */
	public static final Creator<IdolsubscribeDetailMixPics> CREATOR = new Creator<IdolsubscribeDetailMixPics>() {
		@Override
		public IdolsubscribeDetailMixPics createFromParcel(Parcel source) {
			return new IdolsubscribeDetailMixPics(source);
		}

		@Override
		public IdolsubscribeDetailMixPics[] newArray(int size) {
			return new IdolsubscribeDetailMixPics[size];
		}
	};
}
