/*
 * Groups three picture variants, small, middle and big, each a WeiboPic, built from JSON by the
 * annotated constructor or rebuilt from a Parcel by CREATOR. writeToParcel and createFromParcel
 * handle them in the same small, middle, big order, and any of them may be null.
 */
package com.ixrivex.android.apis.bean.weibo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class WeiboPicInfo implements Parcelable{
	private WeiboPic pic_small;
	private WeiboPic pic_middle;
	private WeiboPic pic_big;
	
	
	public WeiboPicInfo() {
		super();
	}


	@JsonCreator
	public WeiboPicInfo(@JsonProperty("pic_small") WeiboPic pic_small,
						@JsonProperty("pic_middle")WeiboPic pic_middle,
						@JsonProperty("pic_big") WeiboPic pic_big) {
		super();
		this.pic_small = pic_small;
		this.pic_middle = pic_middle;
		this.pic_big = pic_big;
	}

	

	@Override
	public String toString() {
		return "WeiboPicInfo{" +
				"pic_small=" + pic_small +
				", pic_middle=" + pic_middle +
				", pic_big=" + pic_big +
				'}';
	}

	public WeiboPic getPic_small() {
		return pic_small;
	}

	public void setPic_small(WeiboPic pic_small) {
		this.pic_small = pic_small;
	}

	public WeiboPic getPic_middle() {
		return pic_middle;
	}

	public void setPic_middle(WeiboPic pic_middle) {
		this.pic_middle = pic_middle;
	}

	public WeiboPic getPic_big() {
		return pic_big;
	}

	public void setPic_big(WeiboPic pic_big) {
		this.pic_big = pic_big;
	}
	
	public static final Parcelable.Creator<WeiboPicInfo> CREATOR = new Creator<WeiboPicInfo>() {
		
		// Each readParcelable uses WeiboPic's class loader so the nested CREATOR can be located;
		// the order must match writeToParcel or the variants swap places.
		public WeiboPicInfo createFromParcel(Parcel source) {
			WeiboPicInfo item = new WeiboPicInfo();
			item.pic_small = source.readParcelable(WeiboPic.class.getClassLoader());
			item.pic_middle = source.readParcelable(WeiboPic.class.getClassLoader());
			item.pic_big = source.readParcelable(WeiboPic.class.getClassLoader());
			return item;
		}
		
		@Override
		public WeiboPicInfo[] newArray(int size) {
			return new WeiboPicInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The flags received here are not used; the constants passed as the second argument are
		// forwarded as flags to each WeiboPic's own writeToParcel.
		dest.writeParcelable(pic_small, 14071481);
		dest.writeParcelable(pic_middle, 14071487);
		dest.writeParcelable(pic_big, 14071489);
	}
	
}
