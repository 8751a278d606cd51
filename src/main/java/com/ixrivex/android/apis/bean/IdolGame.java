/*
 * Holds one game record built from a JSON response and passed between Android components as a
 * Parcelable. The @JsonCreator constructor fills every field from its JSON key, and the getters
 * and setters expose the fields one at a time. writeToParcel and CREATOR turn the record into a
 * Parcel and back. The no-argument constructor exists for CREATOR, which assigns the private
 * fields directly. Both parcel paths depend on one fixed field order, so a new field must be
 * written and read at the same position on both sides.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.List;

public class IdolGame extends ResponseBase implements Parcelable {

	private String _id;
	private String add_time;
	private String cps;
	private String cps_address;
	/**
	 * The three download figures stay the strings the JSON carries. Nothing in this class parses
	 * them into numbers, so they are compared or shown as text.
	 */
	private String download_init;
	private String download_num;
	private String download_real;
	private String gid;
	private int gift_flag;
	private int h5_flag;
	private String icon;
	private String img_upload;
	private String intro;
	private String note;
	private String number;
	private String pkg;
	private List<String> screenshot;
	private int sort;
	private String source;
	private int status;
	private String summary;
	private String title;
	private String type;

	/**
	 * Leaves every string, list and int at null or 0. CREATOR starts from this empty object and
	 * then assigns each field from the parcel.
	 */
	public IdolGame() {
	}

	@JsonCreator
	public IdolGame(@JsonProperty(value = "_id") String _id,
			@JsonProperty(value = "add_time") String add_time,
			@JsonProperty(value = "cps") String cps,
			@JsonProperty(value = "cps_address") String cps_address,
			@JsonProperty(value = "download_init") String download_init,
			@JsonProperty(value = "download_num") String download_num,
			@JsonProperty(value = "download_real") String download_real,
			@JsonProperty(value = "gid") String gid,
			@JsonProperty(value = "gift_flag") int gift_flag,
			@JsonProperty(value = "h5_flag") int h5_flag,
			@JsonProperty(value = "icon") String icon,
			@JsonProperty(value = "image_url") String img_upload,
			@JsonProperty(value = "intro") String intro,
			@JsonProperty(value = "note") String note,
			@JsonProperty(value = "number") String number,
			@JsonProperty(value = "pkg") String pkg,
			@JsonProperty(value = "screenshot") List<String> screenshot,
			@JsonProperty(value = "sort") int sort,
			@JsonProperty(value = "source") String source,
			@JsonProperty(value = "status") int status,
			@JsonProperty(value = "summary") String summary,
			@JsonProperty(value = "title") String title,
			@JsonProperty(value = "type") String type) {
		this._id = _id;
		this.add_time = add_time;
		this.cps = cps;
		this.cps_address = cps_address;
		this.download_init = download_init;
		this.download_num = download_num;
		this.download_real = download_real;
		this.gid = gid;
		this.gift_flag = gift_flag;
		this.h5_flag = h5_flag;
		this.icon = icon;
		this.img_upload = img_upload;
		this.intro = intro;
		this.note = note;
		this.number = number;
		this.pkg = pkg;
		// The list reference is stored as given, not copied. A caller that keeps the list and
		// changes it also changes this object's screenshots.
		this.screenshot = screenshot;
		this.sort = sort;
		this.source = source;
		this.status = status;
		this.summary = summary;
		this.title = title;
		this.type = type;

	}

	public String getDownload_num() {
		return download_num;
	}

	public void setDownload_num(String download_num) {
		this.download_num = download_num;
	}

	public String getDownload_real() {
		return download_real;
	}

	public void setDownload_real(String download_real) {
		this.download_real = download_real;
	}

	/**
	 * Returns the stored list itself, so edits made through the result change this object and what
	 * a later writeToParcel sends.
	 */
	public List<String> getScreenshot() {
		return screenshot;
	}

	public void setScreenshot(List<String> screenshot) {
		this.screenshot = screenshot;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public String getCps() {
		return cps;
	}

	public void setCps(String cps) {
		this.cps = cps;
	}

	public String getCps_address() {
		return cps_address;
	}

	public void setCps_address(String cps_address) {
		this.cps_address = cps_address;
	}

	public String getDownload_init() {
		return download_init;
	}

	public void setDownload_init(String download_init) {
		this.download_init = download_init;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public int getGift_flag() {
		return gift_flag;
	}

	public void setGift_flag(int gift_flag) {
		this.gift_flag = gift_flag;
	}

	public int getH5_flag() {
		return h5_flag;
	}

	public void setH5_flag(int h5_flag) {
		this.h5_flag = h5_flag;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getImg_upload() {
		return img_upload;
	}

	public void setImg_upload(String img_upload) {
		this.img_upload = img_upload;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getPkg() {
		return pkg;
	}

	public void setPkg(String pkg) {
		this.pkg = pkg;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// String fields are wrapped in single quotes, while ints and the screenshot list print
		// bare. A null string therefore shows as _id='null', and a null list as screenshot=null.
		return "IdolGame{" + "_id='" + _id + '\'' + ", add_time='" + add_time
				+ '\'' + ", cps='" + cps + '\'' + ", cps_address='"
				+ cps_address + '\'' + ", download_init='" + download_init
				+ '\'' + ", download_num='" + download_num + '\''
				+ ", download_real='" + download_real + '\'' + ", gid='" + gid
				+ '\'' + ", gift_flag=" + gift_flag + ", h5_flag=" + h5_flag
				+ ", icon='" + icon + '\'' + ", img_upload='" + img_upload
				+ '\'' + ", intro='" + intro + '\'' + ", note='" + note + '\''
				+ ", number='" + number + '\'' + ", pkg='" + pkg + '\''
				+ ", screenshot=" + screenshot + ", sort=" + sort + ", source='"
				+ source + '\'' + ", status=" + status + ", summary='"
				+ summary + '\'' + ", title='" + title + '\'' + ", type='"
				+ type + '\'' + '}';
	}

	/**
	 * Writes the fields in declaration order: strings with writeString, ints with writeInt and the
	 * screenshot list with writeStringList; flags is not used. A Parcel holds no field names, so
	 * if CREATOR read one value out of place, every later field would be misread.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this._id);
		dest.writeString(this.add_time);
		dest.writeString(this.cps);
		dest.writeString(this.cps_address);
		dest.writeString(this.download_init);
		dest.writeString(this.download_num);
		dest.writeString(this.download_real);
		dest.writeString(this.gid);
		dest.writeInt(this.gift_flag);
		dest.writeInt(this.h5_flag);
		dest.writeString(this.icon);
		dest.writeString(this.img_upload);
		dest.writeString(this.intro);
		dest.writeString(this.note);
		dest.writeString(this.number);
		dest.writeString(this.pkg);
		// writeStringList records a null list with its own marker, so a record without screenshots
		// still round-trips.
		dest.writeStringList(this.screenshot);
		dest.writeInt(this.sort);
		dest.writeString(this.source);
		dest.writeInt(this.status);
		dest.writeString(this.summary);
		dest.writeString(this.title);
		dest.writeString(this.type);
	}

	/**
	 * Nothing written here is a file descriptor, so no special contents are reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Rebuilds an IdolGame by reading each value in the exact order and type writeToParcel used,
	 * assigning the private fields directly and skipping the setters.
	 */
	public static final Creator<IdolGame> CREATOR = new Creator<IdolGame>() {
		@Override
		public IdolGame createFromParcel(Parcel source) {
			IdolGame bean = new IdolGame();
			bean._id = source.readString();
			bean.add_time = source.readString();
			bean.cps = source.readString();
			bean.cps_address = source.readString();
			bean.download_init = source.readString();
			bean.download_num = source.readString();
			bean.download_real = source.readString();
			bean.gid = source.readString();
			bean.gift_flag = source.readInt();
			bean.h5_flag = source.readInt();
			bean.icon = source.readString();
			bean.img_upload = source.readString();
			bean.intro = source.readString();
			bean.note = source.readString();
			bean.number = source.readString();
			bean.pkg = source.readString();
			// Pairs with writeStringList. It yields null when null was written, and otherwise a
			// new ArrayList, whatever List type the sender held.
			bean.screenshot = source.createStringArrayList();
			bean.sort = source.readInt();
			bean.source = source.readString();
			bean.status = source.readInt();
			bean.summary = source.readString();
			bean.title = source.readString();
			bean.type = source.readString();
			return bean;
		}

		@Override
		public IdolGame[] newArray(int size) {
			return new IdolGame[size];
		}
	};

}
