/*
 * Wraps a single text string that the JSON layer fills through the "text" creator parameter, and
 * that moves between components as a one-string Parcelable.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class MeyuText implements Parcelable{

	public MeyuText() {
		
	}
	
	/**
	 * Used by the JSON layer; the no-arg constructor above leaves text null and serves the Parcel
	 * path.
	 */
	@JsonCreator
	public MeyuText(@JsonProperty("text") String text) {
		this.text = text;
	}
	
	private String text;

	
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return "MeyuText [text=" + text + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	
		// This is the only value written, and createFromParcel reads exactly one string back, so a
		// null text stays null.
		dest.writeString(text);
		
		
	}
	
    public static final Parcelable.Creator<MeyuText> CREATOR = new Parcelable.Creator<MeyuText>() {  
        public MeyuText createFromParcel(Parcel in) {  
        	MeyuText meyuText = new MeyuText(); 
			meyuText.text = in.readString();
		   
        	return meyuText;  
        }  
        public MeyuText[] newArray(int size) {  
            return new MeyuText[size];  
        }  
    };
	
}
