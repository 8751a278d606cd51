/*
 * Groups five VIP benefit holdings, each a VipGoods, into one object that can travel through a
 * Parcel. Each nested VipGoods is written with writeParcelable and read back in the same order
 * using VipGoods' class loader, so any of them may be null and comes back null. CREATOR hands the
 * Parcel to the protected constructor, which does all the reading.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VipPowers implements Parcelable {

    /**
     * Every benefit field starts null, and its getter returns null for a benefit that was never
     * set, so callers must check for null before reading its expiry or count.
     */
    private VipGoods freeAd;
    private VipGoods HDvideo;
    private VipGoods pendant;
    private VipGoods guardianCard;
    private VipGoods sign_card;

    public VipGoods getFreeAd() {
        return freeAd;
    }

    public void setFreeAd(VipGoods freeAd) {
        this.freeAd = freeAd;
    }

    public VipGoods getHDvideo() {
        return HDvideo;
    }

    public void setHDvideo(VipGoods HDvideo) {
        this.HDvideo = HDvideo;
    }

    public VipGoods getPendant() {
        return pendant;
    }

    public void setPendant(VipGoods pendant) {
        this.pendant = pendant;
    }

    public VipGoods getGuardianCard() {
        return guardianCard;
    }

    public void setGuardianCard(VipGoods guardianCard) {
        this.guardianCard = guardianCard;
    }

    public VipGoods getSign_card() {
        return sign_card;
    }

    public void setSign_card(VipGoods sign_card) {
        this.sign_card = sign_card;
    }

    @Override
    public String toString() {
        return "VipPowers{" +
                "freeAd=" + freeAd +
                ", HDvideo=" + HDvideo +
                ", pendant=" + pendant +
                ", guardianCard=" + guardianCard +
                ", sign_card=" + sign_card +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name and then calls VipGoods.writeToParcel with the
        // same flags. Five such blocks follow one another in the Parcel.
        dest.writeParcelable(this.freeAd, flags);
        dest.writeParcelable(this.HDvideo, flags);
        dest.writeParcelable(this.pendant, flags);
        dest.writeParcelable(this.guardianCard, flags);
        dest.writeParcelable(this.sign_card, flags);
    }

    public VipPowers() {
    }

    /**
     * The reads must follow the five writes above: freeAd, HDvideo, pendant, guardianCard,
     * sign_card. Swapping two of them would give one benefit another benefit's data.
     */
    protected VipPowers(Parcel in) {
        // VipGoods' class loader resolves the class name stored before each nested object.
        this.freeAd = in.readParcelable(VipGoods.class.getClassLoader());
        this.HDvideo = in.readParcelable(VipGoods.class.getClassLoader());
        this.pendant = in.readParcelable(VipGoods.class.getClassLoader());
        this.guardianCard = in.readParcelable(VipGoods.class.getClassLoader());
        this.sign_card = in.readParcelable(VipGoods.class.getClassLoader());
    }

    public static final Parcelable.Creator<VipPowers> CREATOR = new Parcelable
            .Creator<VipPowers>() {
        @Override
        public VipPowers createFromParcel(Parcel source) {
            return new VipPowers(source);
        }

        @Override
        public VipPowers[] newArray(int size) {
            return new VipPowers[size];
        }
    };
}
