/*
 * Carries a general reply: ok, _id, an int error_code and error_description. It is filled from
 * JSON through the annotated constructor. For Parcelable it delegates to a protected Parcel
 * constructor, and CREATOR calls that constructor. writeToParcel and that constructor must agree
 * on field order.
 */
package com.ixrivex.android.apis.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * Normal response
 */
public class NormalResponse extends ResponseBase implements Parcelable {
	private String ok;
	private String _id;
	private int error_code;
	private String error_description;

	public static final String RESPONSE_CODE_NORMAL = "1";

	/**
	 * Leaves error_code at 0 and the strings null.
	 */
	public NormalResponse() {

	}

	/**
	 * Maps the four JSON keys to the fields. An int parameter cannot hold null, so error_code
	 * always gets a number here.
	 */
	@JsonCreator
	public NormalResponse(@JsonProperty("ok") String ok, @JsonProperty("_id") String _id,
						  @JsonProperty("error_code") int error_code, @JsonProperty("error_description") String error_description) {
		this.ok = ok;
		this._id = _id;
        this.error_code = error_code;
		this.error_description = error_description;
	}

	public String getOk() {
		return ok;
	}

	public void setOk(String ok) {
		this.ok = ok;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public int getError_code() {
		return error_code;
	}

	public void setError_code(int error_code) {
		this.error_code = error_code;
	}

	public String getError_description() {
		return error_description;
	}

	public void setError_description(String error_description) {
		this.error_description = error_description;
	}

	/**
	 * Wraps the string fields in single quotes so empty and null values stay distinguishable, for
	 * example ok='' versus ok='null'.
	 */
	@Override
	public String toString() {
		return "NormalResponse{" +
				"ok='" + ok + '\'' +
				", _id='" + _id + '\'' +
				", error_code=" + error_code +
				", error_description='" + error_description + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the fields in the order string, string, int, string. The Parcel constructor below
	 * reads them back in that same sequence.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.ok);
		dest.writeString(this._id);
		dest.writeInt(this.error_code);
		dest.writeString(this.error_description);
	}

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them. Reordering either side would
	 * shift every later value.
	 */
	protected NormalResponse(Parcel in) {
		this.ok = in.readString();
		this._id = in.readString();
		this.error_code = in.readInt();
		this.error_description = in.readString();
	}

	/**
	 * Delegates to the protected Parcel constructor, so the read logic lives in one place.
	 */
	public static final Creator<NormalResponse> CREATOR = new Creator<NormalResponse>() {
		@Override
		public NormalResponse createFromParcel(Parcel source) {
			return new NormalResponse(source);
		}

		@Override
		public NormalResponse[] newArray(int size) {
			return new NormalResponse[size];
		}
	};
}
