/*
 * Records one praise entry: an id, the praising user and the time, filled from JSON or from a
 * parcel. The fields are public, so CREATOR builds an empty instance and assigns them directly.
 * The parcel order is _id, userinfo, public_time. writeToParcel and createFromParcel must keep
 * that same order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetUserPraiseListItem implements Parcelable {

    public String _id;
    public UserInfo userinfo;
    public String public_time;
    
    public GetUserPraiseListItem()
    {
    	
    }
    
    @JsonCreator
    public GetUserPraiseListItem(
    		  @JsonProperty(value = "_id") String _id,
    		  @JsonProperty(value = "userinfo") UserInfo userinfo,
    		  @JsonProperty(value = "public_time") String public_time
    		) 
    {
    	this._id = _id;
    	this.userinfo = userinfo;
    	this.public_time = public_time;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public UserInfo getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(UserInfo userinfo) {
		this.userinfo = userinfo;
	}

	public String getPublic_time() {
		return public_time;
	}

	public void setPublic_time(String public_time) {
		this.public_time = public_time;
	}

	@Override
	public String toString() {
		return "GetUserPraiseListItem [_id=" + _id + ", userinfo=" + userinfo + ", public_time=" + public_time + "]";
	}

	/**
	 * Uses the no-arg constructor, then reads the three fields in the order writeToParcel writes
	 * them; a null userinfo written on the other side reads back as null.
	 */
	public static final Creator<GetUserPraiseListItem> CREATOR = new Creator<GetUserPraiseListItem>() {
	    @Override
	    public GetUserPraiseListItem createFromParcel(Parcel in) {
	      GetUserPraiseListItem item = new GetUserPraiseListItem();
	      item._id = in.readString();
	      item.userinfo = in.readParcelable(UserInfo.class.getClassLoader());
	      item.public_time = in.readString();
	      return item;
	    }

	    @Override
	    public GetUserPraiseListItem[] newArray(int size) {
	     return new GetUserPraiseListItem[size];
	    }
    };
   
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) 
    {
       dest.writeString(_id);
       dest.writeParcelable(userinfo,1744891);
       dest.writeString(public_time);
    }
	
	 
}
