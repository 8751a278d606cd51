/*
 * Result of a video delete: the ok flag and the deleted _id. It is filled either through the JSON
 * creator constructor or by Parcel unpacking, so it can pass between Android components.
 * writeToParcel writes ok, then _id, and CREATOR reads them back in that same order. Both sides
 * must stay aligned, or the two values swap.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class HomePageMainFeedVideoDelResponse extends ResponseBase implements Parcelable{
	
	/**
	 * The ok value named as normal; compare it with equals, since ok is a String.
	 */
	public final static String RESPONSE_CODE_NORMAL			= "1";
	

	public static final Parcelable.Creator<HomePageMainFeedVideoDelResponse> CREATOR = new Parcelable.Creator<HomePageMainFeedVideoDelResponse>() {  
        @Override
        public HomePageMainFeedVideoDelResponse createFromParcel(Parcel in) {  
        	HomePageMainFeedVideoDelResponse homePageMainFeedVideoDelResponse = new HomePageMainFeedVideoDelResponse();  
        	// Reads ok before _id, matching the write order in writeToParcel.
        	homePageMainFeedVideoDelResponse.setOk(in.readString());
        	homePageMainFeedVideoDelResponse.set_id(in.readString());  
            return homePageMainFeedVideoDelResponse;  
        }  
  
        @Override
        public HomePageMainFeedVideoDelResponse[] newArray(int size) {  
            return new HomePageMainFeedVideoDelResponse[size];  
        }  
    };  
	
	private String ok;
	private String _id;

	/**
	 * Used by CREATOR, which then fills the fields through the setters.
	 */
	public HomePageMainFeedVideoDelResponse() {
		
	}
	
    /**
     * The JSON decoder builds instances through this constructor, matching the keys ok and _id to
     * the arguments.
     */
    @JsonCreator
    public HomePageMainFeedVideoDelResponse(@JsonProperty("ok") String ok , @JsonProperty("_id") String _id ) {
    	this.ok             = ok;
    	this._id            = _id;
    }
    

    public String getOk() {
        return ok;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }
    
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Parcel accepts a null string here, and readString returns null for it on the other side.
		parcel.writeString(ok);
		parcel.writeString(_id);
	}
}
