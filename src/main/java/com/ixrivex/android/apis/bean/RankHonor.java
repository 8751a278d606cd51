/*
 * Holds one RankHonor record parsed from JSON and supports two ways of transferring it: Android
 * Parcelable and Java serialization. The parcel path writes the six strings and then rank in
 * writeToParcel, and the Parcel constructor used by CREATOR rebuilds them. Java serialization uses
 * the non-transient instance fields declared here and checks serialVersionUID. A new field has to
 * go in the same position in both parcel methods.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.io.Serializable;

/**
 * 单个艺人单条荣誉
 */
public class RankHonor extends ResponseBase implements Parcelable, Serializable {
    /**
     * A fixed serialVersionUID lets a stream written by one build be read by another while the
     * field layout stays compatible. Changing the value makes older streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 892390199199L;
	/**
	 * Delegates to the protected Parcel constructor so the read order lives in one place.
	 */
	public static final Creator<RankHonor> CREATOR = new Creator<RankHonor>() {
        public RankHonor createFromParcel(Parcel source) {
        	RankHonor rankHonor = new RankHonor(source);
  
            return rankHonor;
        }

        public RankHonor[] newArray(int size) {
            return new RankHonor[size];
        }
    };
    
	private String time;
	private String honor;
	private String background;
	private String background_time;
	private String icon;
	private String  desc;	
	/**
	 * rank is the only numeric field. It is written last in the parcel, even though the JSON
	 * constructor takes it third.
	 */
	private int rank;
	
	public RankHonor() {

	}
	
	/**
	 * Assigns every field from its named JSON property, whereas the no-argument constructor leaves
	 * all strings null and rank at 0.
	 */
	@JsonCreator
	public RankHonor(@JsonProperty("time")String time, 
			@JsonProperty("honor")String honor, 
			@JsonProperty("rank")int rank, 
			@JsonProperty("background")String background,
			@JsonProperty("background_time")String background_time,
			@JsonProperty("icon")String icon,
			@JsonProperty("desc")String desc) {
		super();
		this.time = time;
		this.honor = honor;
		this.rank = rank;
		this.background = background;
		this.background_time = background_time;
		this.icon = icon;
		this.desc = desc;
	}
	  
	public String getTime() {
		return time;
	}
	
	public void setTime(String time) {
		this.time = time;
	}
	
	public String getHonor() {
		return honor;
	}
		
	public void setHonor(String honor) {
		this.honor = honor;
	}
	
	public int getRank() {
		return rank;
	}
	
    public void setRank(int rank) {
		this.rank = rank;
	}

	public String getBackground() {
		return background;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public String getBackground_time() {
		return background_time;
	}

	public void setBackground_time(String background_time) {
		this.background_time = background_time;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes six strings and the rank in the order the Parcel constructor reads them back.
		dest.writeString(time);
		dest.writeString(honor);
		dest.writeString(background);
		dest.writeString(background_time);
		dest.writeString(icon);
		dest.writeString(desc);
		dest.writeInt(rank);
	}

	protected RankHonor(Parcel in){
		// Read order mirrors writeToParcel: time, honor, background, background_time, icon, desc, rank.
		this.time = in.readString();
		this.honor = in.readString();
		this.background = in.readString();
		this.background_time = in.readString();
		this.icon = in.readString();
		this.desc = in.readString();
		this.rank = in.readInt();
	}
}
