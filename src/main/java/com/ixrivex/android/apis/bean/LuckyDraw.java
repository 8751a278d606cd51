/*
 * Describes one lucky-draw activity by its title, picture, related stars and time-limit flag, and
 * can be passed through a Parcel. writeToParcel writes a string, a string, a string list and a
 * byte, and the Parcel constructor reads them back in that same order. CREATOR relies on that
 * constructor.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LuckyDraw implements Parcelable {
    
	private String activity_title;//活动标题
	
	private String pic_url;//活动图片
	
	private List<String> relevance_stars;//活动关联的明星

	@Override
	public String toString() {
		return "LuckyDraw{" +
				"activity_title='" + activity_title + '\'' +
				", pic_url='" + pic_url + '\'' +
				", relevance_stars=" + relevance_stars +
				", is_time_limit=" + is_time_limit +
				'}';
	}

	public String getActivity_title() {
		return activity_title;
	}

	public void setActivity_title(String activity_title) {
		this.activity_title = activity_title;
	}

	public String getPic_url() {
		return pic_url;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	public List<String> getRelevance_stars() {
		return relevance_stars;
	}

	public void setRelevance_stars(List<String> relevance_stars) {
		this.relevance_stars = relevance_stars;
	}

	public boolean is_time_limit() {
		return is_time_limit;
	}

	public void setIs_time_limit(boolean is_time_limit) {
		this.is_time_limit = is_time_limit;
	}

	/**
	 * Declared after its accessors; the boolean getter is named is_time_limit() and has no get
	 * prefix.
	 */
	private boolean is_time_limit;
	
	

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.activity_title);
		dest.writeString(this.pic_url);
		dest.writeStringList(this.relevance_stars);
		// The flag goes out as byte 1 for true and 0 for false, and the reader treats any non-zero
		// byte as true.
		dest.writeByte(this.is_time_limit ? (byte) 1 : (byte) 0);
	}

	public LuckyDraw() {
	}

	protected LuckyDraw(Parcel in) {
		this.activity_title = in.readString();
		this.pic_url = in.readString();
		// createStringArrayList gives a new ArrayList, or null when a null list was written.
		this.relevance_stars = in.createStringArrayList();
		this.is_time_limit = in.readByte() != 0;
	}

	public static final Parcelable.Creator<LuckyDraw> CREATOR = new Parcelable.Creator<LuckyDraw>() {
		@Override
		public LuckyDraw createFromParcel(Parcel source) {
			return new LuckyDraw(source);
		}

		@Override
		public LuckyDraw[] newArray(int size) {
			return new LuckyDraw[size];
		}
	};
}
