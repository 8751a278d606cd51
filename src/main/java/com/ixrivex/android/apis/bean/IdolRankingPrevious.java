/*
 * Holds one previous ranking period as an array of IdolRanking entries with begin and end date
 * strings, filled either from JSON through the annotated constructor or from a Parcel.
 * writeToParcel emits an element count, then the typed array, then the two dates, and CREATOR
 * reads them back in that same order, so the two methods must change together.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolRankingPrevious extends ResponseBase implements Parcelable{
	/**
	 * 韩国风云榜
	 */
	public final static int KOREA_RANK = 1;
	/**
	 * 中国星动榜
	 */
	public final static int CHN_RANK = 2;
	/**
	 * May be null when built by the no-argument constructor or from JSON; writeToParcel treats
	 * null as empty.
	 */
	private IdolRanking[] list;
	private String begindate;
	private String enddate;
	
	public IdolRankingPrevious() {
		super();
	}
	public IdolRanking[] getList() {
		return list;
	}
	public void setList(IdolRanking[] list) {
		this.list = list;
	}
	public String getBegindate() {
		return begindate;
	}
	public void setBegindate(String begindate) {
		this.begindate = begindate;
	}
	public String getEnddate() {
		return enddate;
	}
	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}
	@JsonCreator
	public IdolRankingPrevious(@JsonProperty("list") IdolRanking[] list,
			@JsonProperty("begindate") String begindate,
			@JsonProperty("enddate") String enddate) {
		super();
		this.list = list;
		this.begindate = begindate;
		this.enddate = enddate;
	}
	public static final Parcelable.Creator<IdolRankingPrevious> CREATOR
    = new Parcelable.Creator<IdolRankingPrevious>() {
        public IdolRankingPrevious createFromParcel(Parcel in) {

        	IdolRankingPrevious item = new IdolRankingPrevious();
            // Reads the extra count written first so the array can be pre-sized, since
            // readTypedArray fills an existing array whose length must match; three entries
            // written give three slots here.
            int numcpus = in.readInt();
            item.list = new IdolRanking[numcpus];
            in.readTypedArray(item.list, IdolRanking.CREATOR);
        	item.begindate = in.readString();
        	item.enddate = in.readString();
            
            return item;
        }
        public IdolRankingPrevious[] newArray(int size) {
            return new IdolRankingPrevious[size];
        }
    };
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		// Substituting an empty array keeps the count at 0, so a null list comes back from a
		// Parcel as an empty array rather than null.
		IdolRanking[] entries = list != null ? list : new IdolRanking[0];
		dest.writeInt(entries.length);
		dest.writeTypedArray(entries, 18047728);
		dest.writeString(begindate);
		dest.writeString(enddate);
	}
}
