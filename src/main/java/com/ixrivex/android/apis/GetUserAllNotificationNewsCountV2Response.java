/*
 * Holds four notification counts, with no messages, as read from JSON and passed on through a
 * Parcel or Java serialization. The JsonCreator constructor binds each count by its newscount_N
 * key. writeToParcel and createFromParcel move the four ints in the same order, 0 to 3, and the
 * empty constructor gives createFromParcel an object to fill.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.io.Serializable;

public class GetUserAllNotificationNewsCountV2Response extends ResponseBase implements Parcelable,Serializable {
    /**
     * Same value as in GetUserAllNotificationNewsCountResponse; Java serialization also records
     * the class name, so the two classes are told apart.
     */
    private static final long serialVersionUID = 10718801L;

	
	private int newscount_0;	
	
	private int newscount_1;	
	
	private int newscount_2;	

	/**
	 * The last of four counts; unlike the non-V2 response, this class has no newscount_4.
	 */
	private int newscount_3;	
	
 
	/**
	 * 构造方法
	 */
	public GetUserAllNotificationNewsCountV2Response() {

	}
	

	/**
	 * 构造方法
	 */
	@JsonCreator
	public GetUserAllNotificationNewsCountV2Response(
			@JsonProperty("newscount_0")            int newscount_0,
			@JsonProperty("newscount_1")            int newscount_1,
			@JsonProperty("newscount_2")            int newscount_2,
			@JsonProperty("newscount_3")            int newscount_3) {
		super();
		this.newscount_0= newscount_0;

		this.newscount_1= newscount_1;

		this.newscount_2= newscount_2;

		this.newscount_3= newscount_3;
	}

	
	public int getNewscount_0() {
		return newscount_0;
	}


	public void setNewscount_0(int newscount_0) {
		this.newscount_0 = newscount_0;
	}


	public int getNewscount_1() {
		return newscount_1;
	}


	public void setNewscount_1(int newscount_1) {
		this.newscount_1 = newscount_1;
	}


	public int getNewscount_2() {
		return newscount_2;
	}


	public void setNewscount_2(int newscount_2) {
		this.newscount_2 = newscount_2;
	}


	public int getNewscount_3() {
		return newscount_3;
	}


	public void setNewscount_3(int newscount_3) {
		this.newscount_3 = newscount_3;
	}


	@Override
	public String toString() {
		return "GetUserAllNotificationNewsCountV2Response [newscount_0="
				+ newscount_0 + ", newscount_1=" + newscount_1
				+ ", newscount_2=" + newscount_2 + ", newscount_3="
				+ newscount_3 + "]";
	}




	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Writes four ints, slot 0 first. A new field must be added at the same position here and in
	 * createFromParcel.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(newscount_0);
	 
		dest.writeInt(newscount_1);


		dest.writeInt(newscount_2);
		dest.writeInt(newscount_3);
 	}
	/**
	 * GetUserAllNotificationNewsCountV2Response变量的Parcelable实现
	 */
	public static final Parcelable.Creator<GetUserAllNotificationNewsCountV2Response> CREATOR = new Parcelable.Creator<GetUserAllNotificationNewsCountV2Response>() {
		public GetUserAllNotificationNewsCountV2Response createFromParcel(
				Parcel source) {
			// Each readInt takes the next int in the Parcel, so this order is the only thing
			// linking a value to its field.
			GetUserAllNotificationNewsCountV2Response GetUserAllNotificationNewsCountV2Response = new GetUserAllNotificationNewsCountV2Response();
			GetUserAllNotificationNewsCountV2Response.newscount_0 = source.readInt();
			GetUserAllNotificationNewsCountV2Response.newscount_1 = source.readInt();
			GetUserAllNotificationNewsCountV2Response.newscount_2 = source.readInt();
			GetUserAllNotificationNewsCountV2Response.newscount_3 = source.readInt();
  			return GetUserAllNotificationNewsCountV2Response;
			
		}

		public GetUserAllNotificationNewsCountV2Response[] newArray(int size) {
			return new GetUserAllNotificationNewsCountV2Response[size];
		}
	};
}
