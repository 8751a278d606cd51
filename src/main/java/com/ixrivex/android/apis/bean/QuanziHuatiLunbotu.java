/*
 * Holds an entry with a title, an image address, a web address and several ids, plus an optional
 * nested topic and message, built from JSON by the annotated constructor and passed between
 * components as a Parcelable. The nested QuanziHuati and QuanziHuatiMessage travel inside the same
 * parcel through their own CREATORs, so a change to their parcel layout changes this one's too.
 * itemType and adIdol are outside the JSON mapping and are set only by setters or by
 * createFromParcel. writeToParcel and createFromParcel must keep the same field order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziHuatiLunbotu implements Parcelable {
	
	/**
	 * These are the values itemType may take; the field below defaults to
	 * QUANZI_HUATI_LUNBOTU_TYPE_MAIN.
	 */
	public static final int QUANZI_HUATI_LUNBOTU_TYPE_MAIN = 0;
	public static final int QUANZI_HUATI_LUNBOTU_TYPE_AD = 1;
	
	private String qzid;
    private String message_id;
    private String title;
    private String image_url;
    private String web_url;
    private String adv_id;
    private String _id;
    private QuanziHuati quanziHuati;
    private QuanziHuatiMessage quanziHuatiMessage;
    
    /**
     * Not a JSON property; it is parcelled after the nested objects, unlike QuanziHuati, which
     * writes its itemType first.
     */
    private int itemType = QUANZI_HUATI_LUNBOTU_TYPE_MAIN;
    /**
     * Only filled through setAdIdol or from a parcel; the JSON constructor leaves it null.
     */
    private AdIdol adIdol;

    public QuanziHuatiLunbotu() {
        super();
    }

    /**
     * The nested objects come from the JSON keys "quanzi" and "message", not from keys matching
     * the field names.
     */
    @JsonCreator
    public QuanziHuatiLunbotu(
    		@JsonProperty("qzid") String qzid, 
    		@JsonProperty("message_id") String message_id, 
    		@JsonProperty("title") String title, 
    		@JsonProperty("image_url") String image_url, 
    		@JsonProperty("web_url") String web_url, 
    		@JsonProperty("adv_id") String adv_id, 
    		@JsonProperty("_id") String _id, 
    		@JsonProperty("quanzi") QuanziHuati quanziHuati,
    		@JsonProperty("message") QuanziHuatiMessage quanziHuatiMessage) {
        super();
        this.qzid = qzid;
        this.message_id = message_id;
        this.title = title;
        this.image_url = image_url;
        this.web_url = web_url;
        this.adv_id = adv_id;
        this._id = _id;
        this.quanziHuati = quanziHuati;
        this.quanziHuatiMessage = quanziHuatiMessage;
    }

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public String getQzid() {
		return qzid;
	}

	public void setQzid(String qzid) {
		this.qzid = qzid;
	}

	public String getMessage_id() {
		return message_id;
	}

	public void setMessage_id(String message_id) {
		this.message_id = message_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public String getWeb_url() {
		return web_url;
	}

	public void setWeb_url(String web_url) {
		this.web_url = web_url;
	}

	public String getAdv_id() {
		return adv_id;
	}

	public void setAdv_id(String adv_id) {
		this.adv_id = adv_id;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public QuanziHuati getQuanziHuati() {
		return quanziHuati;
	}

	public void setQuanziHuati(QuanziHuati quanziHuati) {
		this.quanziHuati = quanziHuati;
	}

	public QuanziHuatiMessage getQuanziHuatiMessage() {
		return quanziHuatiMessage;
	}

	public void setQuanziHuatiMessage(QuanziHuatiMessage quanziHuatiMessage) {
		this.quanziHuatiMessage = quanziHuatiMessage;
	}

	public AdIdol getAdIdol() {
		return adIdol;
	}

	public void setAdIdol(AdIdol adIdol) {
		this.adIdol = adIdol;
	}

	@Override
	public String toString() {
		// Nested objects print through their own toString, so a nested QuanziHuati adds its full
		// field list inside this string.
		return "QuanziHuatiLunbotu{" +
				"qzid='" + qzid + '\'' +
				", message_id='" + message_id + '\'' +
				", title='" + title + '\'' +
				", image_url='" + image_url + '\'' +
				", web_url='" + web_url + '\'' +
				", adv_id='" + adv_id + '\'' +
				", _id='" + _id + '\'' +
				", quanziHuati=" + quanziHuati +
				", quanziHuatiMessage=" + quanziHuatiMessage +
				", adIdol=" + adIdol +
				", itemType=" + itemType +
				'}';
	}
	
	@Override
    public int describeContents() {
        return 0;
    }
	
	
	public static final Parcelable.Creator<QuanziHuatiLunbotu> CREATOR = new Parcelable.Creator<QuanziHuatiLunbotu>() {

		@Override
		public QuanziHuatiLunbotu createFromParcel(Parcel in) {
			
			// Reads mirror writeToParcel one for one; reading a field out of order would shift
			// every later value.
			QuanziHuatiLunbotu mQuanziHuatiLunbotu = new QuanziHuatiLunbotu();
			mQuanziHuatiLunbotu.qzid = in.readString();
			mQuanziHuatiLunbotu.message_id = in.readString();
			mQuanziHuatiLunbotu.title = in.readString();
			mQuanziHuatiLunbotu.image_url = in.readString();
			mQuanziHuatiLunbotu.web_url = in.readString();
			mQuanziHuatiLunbotu.adv_id = in.readString();
			mQuanziHuatiLunbotu._id = in.readString();
			// Each nested object is read with its own class's loader and comes back null if a null
			// was written.
			mQuanziHuatiLunbotu.quanziHuati = (QuanziHuati)in.readParcelable(QuanziHuati.class.getClassLoader());
			mQuanziHuatiLunbotu.quanziHuatiMessage = (QuanziHuatiMessage)in.readParcelable(QuanziHuatiMessage.class.getClassLoader());
			mQuanziHuatiLunbotu.itemType = in.readInt();
			mQuanziHuatiLunbotu.adIdol = in.readParcelable(AdIdol.class.getClassLoader());
			
			return mQuanziHuatiLunbotu;
		}

		@Override
		public QuanziHuatiLunbotu[] newArray(int size) {
			
			return new QuanziHuatiLunbotu[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		dest.writeString(qzid);
		dest.writeString(message_id);
		dest.writeString(title);
		dest.writeString(image_url);
		dest.writeString(web_url);
		dest.writeString(adv_id);
		dest.writeString(_id);
		// writeParcelable records the object's class and then calls its writeToParcel, so the
		// nested QuanziHuati is laid out by that class's own method.
		dest.writeParcelable(quanziHuati, 177170478);
		dest.writeParcelable(quanziHuatiMessage, 177170479);
		dest.writeInt(itemType);
		// adIdol is written last, so the matching read at the end of createFromParcel must stay
		// last as well.
		dest.writeParcelable(adIdol, 177170480);
	}

}
