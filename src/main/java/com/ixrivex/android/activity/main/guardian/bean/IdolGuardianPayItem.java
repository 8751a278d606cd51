/*
 * One purchasable card bundle in a list adapter with several row kinds, built from card, price and
 * price_ori in JSON. The selected flag exists only on the client: JSON never sets it, it starts
 * false, and the parcel carries it as a byte. No no-argument constructor exists, so instances come
 * only from the JSON constructor or from CREATOR.
 */
package com.ixrivex.android.activity.main.guardian.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolGuardianPayItem implements Parcelable, MultiItemEntity {

	/**
	 * The only row kind defined here; getItemType returns it unless setItemType changes it.
	 */
	public static final int IDOL_MAIN_TYPE = 0;

	private int itemType = IDOL_MAIN_TYPE;

	private int card;
	/**
	 * Prices stay as the text received; this class does no parsing or formatting.
	 */
	private String price;
	private String price_ori;

	// 是否选中
	private boolean statuson;


	@JsonCreator
	public IdolGuardianPayItem(@JsonProperty("card") int card,
							   @JsonProperty("price") String price,
							   @JsonProperty("price_ori") String price_ori) {
		this.card = card;
		this.price = price;
		this.price_ori = price_ori;
	}

	@Override
	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public int getCard() {
		return card;
	}

	public void setCard(int card) {
		this.card = card;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPrice_ori() {
		return price_ori;
	}

	public void setPrice_ori(String price_ori) {
		this.price_ori = price_ori;
	}

	public boolean isStatuson() {
		return statuson;
	}

	public void setStatuson(boolean statuson) {
		this.statuson = statuson;
	}

	@Override
	public String toString() {
		return "IdolGuardianPayItem{" +
				"itemType=" + itemType +
				", card=" + card +
				", price=" + price +
				", price_ori=" + price_ori +
				", statuson=" + statuson +
				'}';
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.itemType);
		dest.writeInt(this.card);
		dest.writeString(this.price);
		dest.writeString(this.price_ori);
		// True is written as 1 and false as 0, and the Parcel constructor below treats any nonzero
		// byte as true.
		dest.writeByte(this.statuson ? (byte) 1 : (byte) 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<IdolGuardianPayItem> CREATOR = new Creator<IdolGuardianPayItem>() {
		@Override
		public IdolGuardianPayItem createFromParcel(Parcel source) {
			return new IdolGuardianPayItem(source);
		}

		@Override
		public IdolGuardianPayItem[] newArray(int size) {
			return new IdolGuardianPayItem[size];
		}
	};

	protected IdolGuardianPayItem(Parcel in) {
		// Reads in the order writeToParcel wrote: itemType, card, price, price_ori, then the
		// selected flag.
		this.itemType = in.readInt();
		this.card = in.readInt();
		this.price = in.readString();
		this.price_ori = in.readString();
		this.statuson = in.readByte() != 0;
	}
}
