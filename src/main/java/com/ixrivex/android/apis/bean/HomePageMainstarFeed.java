/*
 * Wraps a single add_time string from a JSON response, extends ResponseBase, and can be passed
 * through a Parcel; JSON fills it through the annotated constructor, and the Parcel path writes
 * and reads back only add_time.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainstarFeed extends ResponseBase implements Parcelable
{
	public String add_time;
	
	public HomePageMainstarFeed()
	{
		
	}
	
	@JsonCreator
	public HomePageMainstarFeed(@JsonProperty("add_time") String add_time)
	{
		this.add_time=add_time;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	@Override
	public String toString() {
		return "HomePageMainstarFeed{" +
                "add_time='" + add_time + '\'' +
                '}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(add_time);
	}
	
	public static final Parcelable.Creator<HomePageMainstarFeed> CREATOR = new Parcelable.Creator<HomePageMainstarFeed>() {
        public HomePageMainstarFeed createFromParcel(Parcel in) {
        	HomePageMainstarFeed homePageMainstarFeed = new HomePageMainstarFeed();
        	homePageMainstarFeed.add_time=in.readString();
            return homePageMainstarFeed;  
        }  
  
        public HomePageMainstarFeed[] newArray(int size) { 
        	return new HomePageMainstarFeed[size];  
        }  
    }; 
}
