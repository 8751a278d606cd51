/*
 * Data holder for the JSON reply to a sprite star-collect request, also packable into an Android
 * Parcel. The JSON-annotated constructor fills the five fields from keys of the same names, and
 * the Parcel constructor reads them back in the same order writeToParcel wrote them.
 */
package com.ixrivex.android.activity.main.sprite;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolSpriteStarCollectResp extends ResponseBase implements Parcelable {

	/**
	 * Public string constant holding "1"; nothing in this class compares any field against it.
	 */
	public static final String RESPONSE_CODE_NORMAL = "1";	
	
	private String ok;
	private String _id;
	private int error_code;
	private String error;
	private String error_description;
	
	/**
	 * Leaves every String field null and error_code 0, for callers that fill the object through
	 * the setters.
	 */
	public IdolSpriteStarCollectResp() {

	}
	/**
	 * Each JSON key maps straight onto the field of the same name, including the leading
	 * underscore in "_id".
	 */
	@JsonCreator
	public IdolSpriteStarCollectResp(@JsonProperty("ok") String ok,
			@JsonProperty("_id") String _id,
			@JsonProperty("error_code") int error_code,
			@JsonProperty("error") String error,
			@JsonProperty("error_description") String error_description) {
		super();
		this.ok = ok;
		this._id = _id;
		this.error_code = error_code;
		this.error = error;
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
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
	public String getError_description() {
		return error_description;
	}
	public void setError_description(String error_description) {
		this.error_description = error_description;
	}
	
	@Override
	public String toString() {
		return "IdolSpriteStarCollectResp{" +
				"ok='" + ok + '\'' +
				", _id='" + _id + '\'' +
				", error_code=" + error_code +
				", error='" + error + '\'' +
				", error_description='" + error_description + '\'' +
				'}';
	}

	/**
	 * Zero tells the framework the parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order (ok, _id, error_code, error, error_description) must match the read order in
	 * the Parcel constructor below; reordering either side would shift values into the wrong
	 * fields.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.ok);
		dest.writeString(this._id);
		dest.writeInt(this.error_code);
		dest.writeString(this.error);
		dest.writeString(this.error_description);
	}

	protected IdolSpriteStarCollectResp(Parcel in) {
		this.ok = in.readString();
		this._id = in.readString();
		this.error_code = in.readInt();
		this.error = in.readString();
		this.error_description = in.readString();
	}

	/**
	 * Android looks up this public static CREATOR field by name to rebuild instances from a
	 * Parcel, including arrays of them through newArray.
	 */
	public static final Parcelable.Creator<IdolSpriteStarCollectResp> CREATOR = new Parcelable.Creator<IdolSpriteStarCollectResp>() {
		@Override
		public IdolSpriteStarCollectResp createFromParcel(Parcel source) {
			return new IdolSpriteStarCollectResp(source);
		}

		@Override
		public IdolSpriteStarCollectResp[] newArray(int size) {
			return new IdolSpriteStarCollectResp[size];
		}
	};
}
