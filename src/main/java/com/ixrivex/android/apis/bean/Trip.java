/*
 * Holds a record with an id, a numeric star id and an image string. It is filled either through
 * the annotated JSON constructor or through setters, and it travels between Android components as
 * a Parcelable. writeToParcel and CREATOR must agree on one field order: string, int, string.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class Trip implements Parcelable
  
{  
     
	private String _id;
	
	private int starid;
	
	private String img;
	
	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public int getStarid() {
		return starid;
	}

	public void setStarid(int starid) {
		this.starid = starid;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public Trip() {
		super();
	}
	
	/**
	 * Used by the JSON layer, which matches parameters to keys by their JsonProperty names, so
	 * renaming a Java parameter does not change the mapping.
	 */
	@JsonCreator
	public Trip(@JsonProperty("_id") String _id,
			@JsonProperty("type") String type,
			@JsonProperty("starid") int starid,
			@JsonProperty("img") String img) {
		super();
		this._id = _id;
		this.starid = starid;
		this.img = img;
	}

	@Override
	public String toString() {
		return "StarDongtai [_id=" + _id + ", starid=" + starid
				+ ", img=" + img + "]";
	}
	
	
	 
	public static final Parcelable.Creator<Trip> CREATOR = new Parcelable.Creator<Trip>()  
    {  
        // Reads the fields in exactly the order writeToParcel writes them. Swapping any read would
        // shift the stream and corrupt every later field.
        public Trip createFromParcel(Parcel in)  
        {  
        	Trip person = new Trip();  
        	person._id = in.readString(); 
        	person.starid = in.readInt(); 
        	person.img = in.readString();  
            return person;  
        }  
  
        public Trip[] newArray(int size)  
        {  
            return new Trip[size];  
        }  
    };  
  
  
    public int describeContents()  
    {  
        return 0;  
    }  
  
    @Override  
    public void writeToParcel(Parcel dest, int flags)  
    {  
    	dest.writeString(_id);  
    	dest.writeInt(starid); 
    	dest.writeString(img); 
    }  
}
