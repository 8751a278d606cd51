/*
 * Wraps a single id string so it can be built from JSON through the annotated constructor and
 * passed between Android components as a Parcelable. The parcel carries only that one string:
 * writeToParcel writes it, and CREATOR reads it back into an object made with the no-argument
 * constructor.
 */
package com.ixrivex.android.apis.bean.weibo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class WeiboActionLog implements Parcelable {

	private String id;

	public WeiboActionLog() {
		super();
	}

	@JsonCreator
	public WeiboActionLog(@JsonProperty("id") String id) {
		super();
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return "WeiboActionLog [id=" + id + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
	}

	public static final Parcelable.Creator<WeiboActionLog> CREATOR = new Parcelable.Creator<WeiboActionLog>() {
		public WeiboActionLog createFromParcel(Parcel source) {
			WeiboActionLog tempWeiboActionLog = new WeiboActionLog();
			// Must stay the mirror of writeToParcel, which writes id and nothing else; a null id
			// comes back as null.
			tempWeiboActionLog.id = source.readString();

			return tempWeiboActionLog;
		}

		public WeiboActionLog[] newArray(int size) {
			return new WeiboActionLog[size];
		}
	};

}
