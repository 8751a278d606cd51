/*
 * Carries a QuanziRule pair, qzid and rule, parsed from JSON and passed as a Parcelable. The
 * CREATOR reads qzid and then rule, matching the order in writeToParcel. qzid can only be set by
 * the JSON constructor or a parcel, because the class has accessors for rule alone.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziRule implements Parcelable{
	
	public static final Creator<QuanziRule> CREATOR = new Creator<QuanziRule>() {
        public QuanziRule createFromParcel(Parcel source) {
        	// Starts from the no-argument constructor and assigns the private fields directly,
        	// which the nested anonymous class is allowed to do.
        	QuanziRule mQuanziRule = new QuanziRule(); 
        	mQuanziRule.qzid = source.readString();
        	mQuanziRule.rule = source.readString();
            return mQuanziRule;
        }

        public QuanziRule[] newArray(int size) {
            return new QuanziRule[size];
        }
    };

	private String qzid;
	private String rule;
	
	public QuanziRule() {
		
	}
	
	@JsonCreator
	public QuanziRule(@JsonProperty("qzid")String qzid, 
			@JsonProperty("rule")String rule) {
		super();
		this.qzid = qzid;
		this.rule = rule;
	}

	public String getRule() {
		return rule;
	}
	
	public void setRule(String rule) {
		this.rule = rule;
	}
	
	@Override
	public String toString() {
		return "QuanziAdminList [qzid=" + qzid + "rule" + rule + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(qzid);
		dest.writeString(rule);
	}

}
