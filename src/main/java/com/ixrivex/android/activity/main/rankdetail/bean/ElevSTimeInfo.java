/*
 * Parcelable holder for three long time values (star_time, end_time and now_time) so they can
 * travel in an Intent or Bundle. writeToParcel and the Parcel constructor use the same order:
 * star, end, now. Changing one without the other would put the values into the wrong fields.
 */
package com.ixrivex.android.activity.main.rankdetail.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ElevSTimeInfo implements Parcelable
{
	private long star_time;
	private long end_time;
	private long now_time;
	public long getStar_time() {
		return star_time;
	}
	public void setStar_time(long star_time) {
		this.star_time = star_time;
	}
	public long getEnd_time() {
		return end_time;
	}
	public void setEnd_time(long end_time) {
		this.end_time = end_time;
	}
	public long getNow_time() {
		return now_time;
	}
	public void setNow_time(long now_time) {
		this.now_time = now_time;
	}	
	
	
	@Override
	public int describeContents()
	{
		// 0 means the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeLong(this.star_time);
		out.writeLong(this.end_time);
		out.writeLong(this.now_time);
	}

	/**
	 * CREATOR is required by Parcelable. It rebuilds an instance through the protected Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<ElevSTimeInfo> CREATOR = new Parcelable.Creator<ElevSTimeInfo>()
	{
		@Override
		public ElevSTimeInfo createFromParcel(Parcel in)
		{
			return new ElevSTimeInfo(in);
		}

		@Override
		public ElevSTimeInfo[] newArray(int size)
		{
			return new ElevSTimeInfo[size];
		}
	};
	
	public ElevSTimeInfo() {
	}
	
	protected ElevSTimeInfo(Parcel in){
		this.star_time = in.readLong();
		this.end_time = in.readLong();
		this.now_time = in.readLong();
	}
}
