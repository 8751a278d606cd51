/*
 * Vote summary for a star, parsed from four JSON keys and passed between components as a Parcel.
 * All four values are kept as strings, including day counts and scores, so callers must parse them
 * if they need numbers. writeToParcel and the protected Parcel constructor use the same order:
 * starrq, continual_days, rq_score_all, all_days.
 */
package com.ixrivex.android.activity.main.guardian.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolGuardianVote implements Parcelable {

	public String starrq;
	public String continual_days;
	public String rq_score_all;
	public String all_days;

	/**
	 * The only public constructor; the protected one exists for CREATOR.
	 */
	@JsonCreator
	public IdolGuardianVote(@JsonProperty("starrq") String starrq,
							@JsonProperty("continual_days") String continual_days,
							@JsonProperty("rq_score_all") String rq_score_all,
							@JsonProperty("all_days") String all_days) {
		this.starrq = starrq;
		this.continual_days = continual_days;
		this.rq_score_all = rq_score_all;
		this.all_days = all_days;
	}

	@Override
	public String toString() {
		return "IdolGuardianVote{" +
				"starrq='" + starrq + '\'' +
				", continual_days='" + continual_days + '\'' +
				", rq_score_all='" + rq_score_all + '\'' +
				", all_days='" + all_days + '\'' +
				'}';
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.starrq);
		dest.writeString(this.continual_days);
		dest.writeString(this.rq_score_all);
		dest.writeString(this.all_days);
	}

	public static final Creator<IdolGuardianVote> CREATOR = new Creator<IdolGuardianVote>() {
		@Override
		public IdolGuardianVote createFromParcel(Parcel source) {
			return new IdolGuardianVote(source);
		}

		@Override
		public IdolGuardianVote[] newArray(int size) {
			return new IdolGuardianVote[size];
		}
	};

	/**
	 * A null string written by writeToParcel comes back as null here, so values that were absent
	 * stay absent across the parcel.
	 */
	protected IdolGuardianVote(Parcel in) {
		this.starrq = in.readString();
		this.continual_days = in.readString();
		this.rq_score_all = in.readString();
		this.all_days = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
