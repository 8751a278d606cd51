/*
 * Data holder for the reply to a sprite task request, carrying a single count "num" read from JSON
 * and packable into a Parcel.
 */
package com.ixrivex.android.activity.main.sprite;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolSpriteTaskResp extends ResponseBase implements Parcelable {

	private int num;
	
	
	public IdolSpriteTaskResp() {

	}
    /**
     * Sets num from the JSON key "num".
     */
    @JsonCreator
	public IdolSpriteTaskResp(@JsonProperty("num") int num) {
		super();
		this.num = num;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	
	@Override
	public String toString() {
		return "IdolSpriteStarTaskResp{" +
				"num=" + num +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes only num; the Parcel constructor reads that single int back, so any new field must be
	 * added to both methods in the same order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.num);
	}

	protected IdolSpriteTaskResp(Parcel in) {
		this.num = in.readInt();
	}

	public static final Parcelable.Creator<IdolSpriteTaskResp> CREATOR = new Parcelable.Creator<IdolSpriteTaskResp>() {
		@Override
		public IdolSpriteTaskResp createFromParcel(Parcel source) {
			return new IdolSpriteTaskResp(source);
		}

		@Override
		public IdolSpriteTaskResp[] newArray(int size) {
			return new IdolSpriteTaskResp[size];
		}
	};
}
