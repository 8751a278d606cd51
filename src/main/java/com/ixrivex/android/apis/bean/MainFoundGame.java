/*
 * Pairs a url with an array of IdolGame entries, set by the annotated constructor or the setters
 * and moved through Parcel. The array is written as an explicit count followed by a typed array,
 * and the reader sizes the array by that count before filling it.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class MainFoundGame implements Parcelable {

	private String url;
	private IdolGame[] list;


	public MainFoundGame() {
		super();
	}

	@JsonCreator
	public MainFoundGame(
		@JsonProperty("url") String url,
		@JsonProperty("list") IdolGame[] list) {
		super();
		this.url = url;
		this.list = list;
	}
	public String getUrl() {
		return url;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public IdolGame[] getList() {
		return list;
	}
	
	public void setList(IdolGame[] list) {
		this.list = list;
	}
	
	@Override
	public String toString() {
		return "MainFoundGame{url='" + url + "', list=" + Arrays.toString(list) + "}";
	}
	
	
	/** Parcelable methods **/
	public static final Parcelable.Creator<MainFoundGame> CREATOR = new Creator<MainFoundGame>() {
	
			@Override
			public MainFoundGame createFromParcel(Parcel in) {
				MainFoundGame mInfoObj = new MainFoundGame();
				
				mInfoObj.url = in.readString();
				// The first int sizes the array. readTypedArray then reads its own stored length
				// and throws if the two differ, so both writes in writeToParcel are needed. For
				// example, three games are written as 3, then 3 again, then the three entries.
				mInfoObj.list = new IdolGame[in.readInt()];in.readTypedArray(mInfoObj.list, IdolGame.CREATOR);
	
				return mInfoObj;
			}
	
			@Override
			public MainFoundGame[] newArray(int size) {
				return new MainFoundGame[size];
			}
	
		};

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel out, int arg1) {
		out.writeString(url);
		out.writeInt(list.length);out.writeTypedArray(list, 1700749);

	}

}
