/*
 * Groups three sizes of one picture (thumbnail, middle and origin), each a WeiboPic. It is
 * parcelled by writing the three with writeParcelable. The protected Parcel constructor, which
 * CREATOR calls, reads them back in the same order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.weibo.WeiboPic;

public class IdolPic  implements Parcelable{

	private WeiboPic thumbnail;
	private WeiboPic middle;
	private WeiboPic origin;
	
	
	@Override
	public String toString() {
		return "IdolPic{" +
				"thumbnail=" + thumbnail +
				", middle=" + middle +
				", origin=" + origin +
				'}';
	}

	public WeiboPic getThumbnail() {
		return thumbnail;
	}
	public void setThumbnail(WeiboPic thumbnail) {
		this.thumbnail = thumbnail;
	}
	public WeiboPic getMiddle() {
		return middle;
	}
	public void setMiddle(WeiboPic middle) {
		this.middle = middle;
	}
	public WeiboPic getOrigin() {
		return origin;
	}
	public void setOrigin(WeiboPic origin) {
		this.origin = origin;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeParcelable accepts null, so an unset size travels as null and readParcelable
		// returns null for it.
		dest.writeParcelable(this.thumbnail, flags);
		dest.writeParcelable(this.middle, flags);
		dest.writeParcelable(this.origin, flags);
	}

	public IdolPic() {
	}

	protected IdolPic(Parcel in) {
		// The WeiboPic class loader lets readParcelable find the type; the three reads must follow
		// the thumbnail, middle, origin order of writeToParcel.
		this.thumbnail = in.readParcelable(WeiboPic.class.getClassLoader());
		this.middle = in.readParcelable(WeiboPic.class.getClassLoader());
		this.origin = in.readParcelable(WeiboPic.class.getClassLoader());
	}

	public static final Parcelable.Creator<IdolPic> CREATOR = new Parcelable.Creator<IdolPic>() {
		@Override
		public IdolPic createFromParcel(Parcel source) {
			return new IdolPic(source);
		}

		@Override
		public IdolPic[] newArray(int size) {
			return new IdolPic[size];
		}
	};
}
