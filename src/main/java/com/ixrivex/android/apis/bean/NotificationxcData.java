/*
 * Carries a notification's _id and action strings. It is built from JSON through the annotated
 * constructor or rebuilt from a Parcel through CREATOR, which starts from the empty constructor
 * and assigns both fields directly. writeToParcel writes them in the same order the creator reads
 * them back.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class NotificationxcData  implements Parcelable{

	private String _id;               //主键id
	private String action;            //跳转
	 
	public NotificationxcData(){
		
	}
	
	/**
	 * @param _id 主键id
	 * @param action 跳转
	 */
	@JsonCreator
	public NotificationxcData(@JsonProperty("_id") String _id,
							  @JsonProperty("action") String action){
		this._id = _id;
		this.action = action;
	 
	}


	public String get_id() {
		return _id;
	}


	public void set_id(String _id) {
		this._id = _id;
	}


	public String getAction() {
		return action;
	}


	public void setAction(String action) {
		this.action = action;
	}


	@Override
	public String toString() {
		return "NotificationxcData [_id=" + _id + ", action=" + action + "]";
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A Parcel stores no names, so _id must stay first and action second here and in
		// createFromParcel. writeString also accepts null, which reads back as null.
		dest.writeString(_id);
		dest.writeString(action);
	}
	public final static Creator<NotificationxcData> CREATOR = new Creator<NotificationxcData>() {
		@Override
		public NotificationxcData createFromParcel(Parcel source) {
			NotificationxcData item = new NotificationxcData();
			item._id = source.readString();
			item.action = source.readString();
			return item;
		}

		@Override
		public NotificationxcData[] newArray(int size) {
			return new NotificationxcData[size];
		}
	};
}
