/*
 * Holds the ok string from the bind-open-status reply and can be passed between components as a
 * Parcelable. The JsonCreator constructor fills ok during parsing, the no-argument constructor
 * serves CREATOR, and writeToParcel and createFromParcel move only that one string.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetBindOpenstatusResponse extends ResponseBase implements Parcelable{
	/**
	 * A value to compare with getOk(); because ok is a String, equals gives a reliable match where
	 * == does not.
	 */
	public static final String RESPONSE_CODE_NORMAL = "1";
    private static final long serialVersionUID = 1L;
    
    private String ok;
    
    public GetBindOpenstatusResponse(){
	        	
	}
    @JsonCreator
	public GetBindOpenstatusResponse(@JsonProperty("ok")String ok){
		this.ok=ok;
	}

	public String getOk() {
		return ok;
	}
	public void setOk(String ok) {
		this.ok = ok;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ok);
	}

	 public static final Creator<GetBindOpenstatusResponse> CREATOR = new Creator<GetBindOpenstatusResponse>() {
	        @Override
	        public GetBindOpenstatusResponse createFromParcel(Parcel in) {
	        	GetBindOpenstatusResponse obj = new GetBindOpenstatusResponse();
	        	obj.ok= in.readString();
	            return obj;
	        }

	        @Override
	        public GetBindOpenstatusResponse[] newArray(int size) {
	            return new GetBindOpenstatusResponse[size];
	        }
	    };
}
