/*
 * Holds the creator of an item as a nickname and an ImgItem avatar, built from JSON by key and
 * parcelled as the nickname string followed by the image.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class CreatedBy implements Parcelable{
	private String nickname;
	private ImgItem image;
	
	public CreatedBy() {
		super();
	}
	@JsonCreator
	public CreatedBy(@JsonProperty("nickname")String nickname,@JsonProperty("image")ImgItem image) {
		this.nickname = nickname;
		this.image = image;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public ImgItem getImage() {
		return image;
	}
	public void setImage(ImgItem image) {
		this.image = image;
	}
	@Override
	public String toString() {
        return "CreatedBy [nickname="+nickname+", image="+image+"]";
    }
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(nickname);
		// The image follows the nickname, matching the read order in CREATOR; a null image is
		// accepted and reads back as null.
		dest.writeParcelable(image, 171007);
	}
	public final static Parcelable.Creator<CreatedBy> CREATOR = new Parcelable.Creator<CreatedBy>() {
		public CreatedBy createFromParcel(Parcel source) {
			CreatedBy item = new CreatedBy();
			item.nickname = source.readString();
			// The ImgItem class loader is needed to find the nested parcelable's class while
			// reading.
			item.image = source.readParcelable(ImgItem.class.getClassLoader());
			return item;
		}

		public CreatedBy[] newArray(int size) {
			return new CreatedBy[size];
		}

	};
	
}
