/*
 * Holds a count and the latest message for each of slots 0 to 3, plus a fifth count with no
 * message, as read from JSON and passed on through a Parcel or Java serialization. Slot 0's
 * message is a NotificationItem, while slots 1 to 3 use NotificationItemInteractive. writeToParcel
 * writes each count followed by its message. createFromParcel reads them back in the same order
 * into an instance made by the empty constructor.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.NotificationItem;
import com.ixrivex.android.apis.bean.NotificationItemInteractive;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.io.Serializable;

public class GetUserAllNotificationNewsCountResponse extends ResponseBase implements Parcelable,Serializable {
    private static final long serialVersionUID = 10718801L;

	
	private int newscount_0;	

	/**
	 * Unlike lastmessage_1 to lastmessage_3, this is a NotificationItem, and it is read back with
	 * that class's loader.
	 */
	private NotificationItem lastmessage_0;
	
	private int newscount_1;	

	private NotificationItemInteractive  lastmessage_1;
	
	private int newscount_2;	

	private NotificationItemInteractive  lastmessage_2;
	
	private int newscount_3;	

	private NotificationItemInteractive  lastmessage_3;
	
	/**
	 * The only count without a paired message; it is the last value in the Parcel.
	 */
	private int newscount_4;	

 
	/**
	 * 构造方法
	 */
	public GetUserAllNotificationNewsCountResponse() {

	}
	

	/**
	 * 构造方法
	 */
	@JsonCreator
	public GetUserAllNotificationNewsCountResponse(
			@JsonProperty("newscount_0")            int newscount_0,
			@JsonProperty("lastmessage_0")          NotificationItem lastmessage_0,
			@JsonProperty("newscount_1")            int newscount_1,
			@JsonProperty("lastmessage_1")          NotificationItemInteractive lastmessage_1,
			@JsonProperty("newscount_2")            int newscount_2,
			@JsonProperty("lastmessage_2")          NotificationItemInteractive lastmessage_2,
			@JsonProperty("newscount_3")            int newscount_3,
			@JsonProperty("lastmessage_3")          NotificationItemInteractive lastmessage_3,
			@JsonProperty("newscount_4")            int newscount_4) {
		super();
		// Each argument is bound by its JsonProperty key, so reordering the parameters does not
		// change which field gets which value.
		this.newscount_0= newscount_0;
		this.lastmessage_0= lastmessage_0;
		this.newscount_1= newscount_1;
		this.lastmessage_1= lastmessage_1;
		this.newscount_2= newscount_2;
		this.lastmessage_2= lastmessage_2;
		this.newscount_3= newscount_3;
		this.lastmessage_3= lastmessage_3;
		this.newscount_4= newscount_4;
	}

	
	
	public int getNewscount_0() {
		return newscount_0;
	}


	public void setNewscount_0(int newscount_0) {
		this.newscount_0 = newscount_0;
	}


	public NotificationItem getLastmessage_0() {
		return lastmessage_0;
	}


	public void setLastmessage_0(NotificationItem lastmessage_0) {
		this.lastmessage_0 = lastmessage_0;
	}


	public int getNewscount_1() {
		return newscount_1;
	}


	public void setNewscount_1(int newscount_1) {
		this.newscount_1 = newscount_1;
	}


	public NotificationItemInteractive getLastmessage_1() {
		return lastmessage_1;
	}


	public void setLastmessage_1(NotificationItemInteractive lastmessage_1) {
		this.lastmessage_1 = lastmessage_1;
	}


	public int getNewscount_2() {
		return newscount_2;
	}


	public void setNewscount_2(int newscount_2) {
		this.newscount_2 = newscount_2;
	}


	public NotificationItemInteractive getLastmessage_2() {
		return lastmessage_2;
	}


	public void setLastmessage_2(NotificationItemInteractive lastmessage_2) {
		this.lastmessage_2 = lastmessage_2;
	}


	public int getNewscount_3() {
		return newscount_3;
	}


	public void setNewscount_3(int newscount_3) {
		this.newscount_3 = newscount_3;
	}


	public NotificationItemInteractive getLastmessage_3() {
		return lastmessage_3;
	}


	public void setLastmessage_3(NotificationItemInteractive lastmessage_3) {
		this.lastmessage_3 = lastmessage_3;
	}


	public int getNewscount_4() {
		return newscount_4;
	}


	public void setNewscount_4(int newscount_4) {
		this.newscount_4 = newscount_4;
	}


	/**
	 * 描述方法。
	 *
	 * @return 类的详细描述。
	 */
	@Override
	public String toString() {
		return "GetUserAllNotificationNewsCountResponse [newscount_0="
				+ newscount_0 + ", lastmessage_0=" + lastmessage_0
				+ ", newscount_1=" + newscount_1 + ", lastmessage_1="
				+ lastmessage_1 + ", newscount_2=" + newscount_2
				+ ", lastmessage_2=" + lastmessage_2 + ", newscount_3="
				+ newscount_3 + ", lastmessage_3=" + lastmessage_3
				+ ", newscount_4=" + newscount_4 + "]";
	}


	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * The layout is a count-then-message pair for each of slots 0 to 3, followed by newscount_4
	 * alone, nine entries in all. A null message is written as a null marker and reads back as
	 * null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(newscount_0);
		// The second argument is handed to the message's own writeToParcel as flags; each slot
		// passes a different value.
		dest.writeParcelable(lastmessage_0, 1044781);


		dest.writeInt(newscount_1);
		dest.writeParcelable(lastmessage_1, 1044782);


		dest.writeInt(newscount_2);
		dest.writeParcelable(lastmessage_2, 1044783);


		dest.writeInt(newscount_3);
		dest.writeParcelable(lastmessage_3, 1044784);


		// Written last with no message after it, so createFromParcel must also read it last.
		dest.writeInt(newscount_4);
	}
	/**
	 * GetUserAllNotificationNewsCountResponse变量的Parcelable实现
	 */
	public static final Parcelable.Creator<GetUserAllNotificationNewsCountResponse> CREATOR = new Parcelable.Creator<GetUserAllNotificationNewsCountResponse>() {
		// Each cast names the declared type of that slot's field, and each readParcelable uses the
		// matching class's loader.
		public GetUserAllNotificationNewsCountResponse createFromParcel(
				Parcel source) {
			// The local variable has the same name as the class; it is the instance being filled,
			// created empty by the no-argument constructor.
			GetUserAllNotificationNewsCountResponse GetUserAllNotificationNewsCountResponse = new GetUserAllNotificationNewsCountResponse();
			GetUserAllNotificationNewsCountResponse.newscount_0 = source.readInt();
			GetUserAllNotificationNewsCountResponse.lastmessage_0 = (NotificationItem)source.readParcelable(NotificationItem.class.getClassLoader());

			GetUserAllNotificationNewsCountResponse.newscount_1 = source.readInt();
			GetUserAllNotificationNewsCountResponse.lastmessage_1 = (NotificationItemInteractive)source.readParcelable(NotificationItemInteractive.class.getClassLoader());

			GetUserAllNotificationNewsCountResponse.newscount_2 = source.readInt();
			GetUserAllNotificationNewsCountResponse.lastmessage_2 = (NotificationItemInteractive)source.readParcelable(NotificationItemInteractive.class.getClassLoader());

			GetUserAllNotificationNewsCountResponse.newscount_3 = source.readInt();
			GetUserAllNotificationNewsCountResponse.lastmessage_3 = (NotificationItemInteractive)source.readParcelable(NotificationItemInteractive.class.getClassLoader());

			// Read after lastmessage_3 to match the final writeInt in writeToParcel.
			GetUserAllNotificationNewsCountResponse.newscount_4 = source.readInt();
			return GetUserAllNotificationNewsCountResponse;
			
		}

		public GetUserAllNotificationNewsCountResponse[] newArray(int size) {
			return new GetUserAllNotificationNewsCountResponse[size];
		}
	};
}
