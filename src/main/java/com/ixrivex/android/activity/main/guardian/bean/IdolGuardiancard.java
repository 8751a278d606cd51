/*
 * Card count parsed from the num key and parcelled as one int. CREATOR rebuilds it through the
 * protected constructor, which reads that int back.
 */
package com.ixrivex.android.activity.main.guardian.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolGuardiancard implements Parcelable {

	public int num;

	/**
	 * The JSON entry point; because num is public, it can also be changed directly afterwards.
	 */
	@JsonCreator
	public IdolGuardiancard(@JsonProperty("num") int num) {
		this.num = num;
	}

	@Override
	public String toString() {
		return "IdolGuardiancard{" +
				"num='" + num + '\'' +
				'}';
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.num);
	}

	public static final Creator<IdolGuardiancard> CREATOR = new Creator<IdolGuardiancard>() {
		@Override
		public IdolGuardiancard createFromParcel(Parcel source) {
			return new IdolGuardiancard(source);
		}

		@Override
		public IdolGuardiancard[] newArray(int size) {
			return new IdolGuardiancard[size];
		}
	};

	protected IdolGuardiancard(Parcel in) {
		this.num = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
