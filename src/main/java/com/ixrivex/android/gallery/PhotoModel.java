package com.ixrivex.android.gallery;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 本地相册中的一张照片
 *
 * Travels between the selector screens as the "photosChecked" extra. Two models are equal when
 * they name the same file, so a list passed through a Bundle still matches the grid's photos.
 */
public class PhotoModel implements Parcelable {

	private String originalPath;
	/** 1 when the photo is checked, 0 when not. */
	private int isChecked;

	public PhotoModel() {
	}

	public PhotoModel(String originalPath) {
		this.originalPath = originalPath;
	}

	public String getOriginalPath() {
		return originalPath;
	}

	public void setOriginalPath(String originalPath) {
		this.originalPath = originalPath;
	}

	public int getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(int isChecked) {
		this.isChecked = isChecked;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof PhotoModel)) {
			return false;
		}
		PhotoModel other = (PhotoModel) o;
		return originalPath == null ? other.originalPath == null : originalPath.equals(other.originalPath);
	}

	@Override
	public int hashCode() {
		return originalPath == null ? 0 : originalPath.hashCode();
	}

	@Override
	public String toString() {
		return "PhotoModel [originalPath=" + originalPath + ", isChecked=" + isChecked + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(originalPath);
		dest.writeInt(isChecked);
	}

	public static final Creator<PhotoModel> CREATOR = new Creator<PhotoModel>() {

		@Override
		public PhotoModel createFromParcel(Parcel source) {
			PhotoModel photoModel = new PhotoModel();
			photoModel.originalPath = source.readString();
			photoModel.isChecked = source.readInt();
			return photoModel;
		}

		@Override
		public PhotoModel[] newArray(int size) {
			return new PhotoModel[size];
		}
	};

}
