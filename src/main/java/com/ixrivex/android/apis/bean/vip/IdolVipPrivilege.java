/*
 * Groups a member's four VIP benefits (ad-free, HD video, pendant and guardian card), each held as
 * its own Parcelable object. It is built from JSON through the annotated constructor, which binds
 * the keys "freeAd", "HDvideo", "pendant" and "guardianCard". The three timed benefits each carry
 * an expiry string and a remaining-day count; the card benefit carries only a number. For Parcel
 * transport, each child is written with writeParcelable and read back with its own class loader,
 * in one fixed order.
 */
package com.ixrivex.android.apis.bean.vip;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * vip权益实体
 */

public class IdolVipPrivilege implements Parcelable {
    /**
     * freeAd : {"expire_time":"2017-08-18","last_days":2}
     * HDvideo : {"expire_time":"0000-00-00","last_days":0}
     * pendant : {"expire_time":"2017-11-18","last_days":93}
     * guardianCard : {"num":15}
     */

    private IdolVipPrivilegeAdFree freeAd;
    /**
     * The field name keeps the capitalization of its JSON key "HDvideo", and the getter and setter
     * follow the same spelling.
     */
    private IdolVipPrivilegeHdVideo HDvideo;
    private IdolVipPrivilegePendant pendant;
    private IdolVipPrivilegeGuardiancard guardianCard;


  /**
   * There is no no-arg constructor, so instances come only from this JSON constructor or from the
   * Parcel constructor.
   */
  @JsonCreator
    public IdolVipPrivilege(@JsonProperty("freeAd") IdolVipPrivilegeAdFree freeAd,
                          @JsonProperty("HDvideo") IdolVipPrivilegeHdVideo HDvideo,
                          @JsonProperty("pendant") IdolVipPrivilegePendant pendant,
                          @JsonProperty("guardianCard")IdolVipPrivilegeGuardiancard guardianCard){
        this.freeAd = freeAd;
        this.HDvideo = HDvideo;
        this.pendant = pendant;
        this.guardianCard = guardianCard;
    }

    public IdolVipPrivilegeAdFree getFreeAd() {
        return freeAd;
    }

    public void setFreeAd(IdolVipPrivilegeAdFree freeAd) {
        this.freeAd = freeAd;
    }

    public IdolVipPrivilegeHdVideo getHDvideo() {
        return HDvideo;
    }

    public void setHDvideo(IdolVipPrivilegeHdVideo HDvideo) {
        this.HDvideo = HDvideo;
    }

    public IdolVipPrivilegePendant getPendant() {
        return pendant;
    }

    public void setPendant(IdolVipPrivilegePendant pendant) {
        this.pendant = pendant;
    }

    public IdolVipPrivilegeGuardiancard getGuardianCard() {
        return guardianCard;
    }

    public void setGuardianCard(IdolVipPrivilegeGuardiancard guardianCard) {
        this.guardianCard = guardianCard;
    }

    @Override
    public String toString() {
        return "IdolVipPrivilege{" +
                "freeAd=" + freeAd +
                ", HDvideo=" + HDvideo +
                ", pendant=" + pendant +
                ", guardianCard=" + guardianCard +
                '}';
    }

    public static final Creator<IdolVipPrivilege> CREATOR = new Creator<IdolVipPrivilege>() {
        @Override
        public IdolVipPrivilege createFromParcel(Parcel source) {
            return new IdolVipPrivilege(source);
        }

        @Override
        public IdolVipPrivilege[] newArray(int size) {
            return new IdolVipPrivilege[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each child's class name ahead of its data, or a null marker, so a
        // null benefit comes back as null after a round trip.
        dest.writeParcelable(this.freeAd, flags);
        dest.writeParcelable(this.HDvideo, flags);
        dest.writeParcelable(this.pendant, flags);
        dest.writeParcelable(this.guardianCard, flags);
    }

    protected IdolVipPrivilege(Parcel in) {
        // Passing each child's class loader lets readParcelable resolve the class name that
        // writeParcelable stored. The four reads must stay in the order freeAd, HDvideo, pendant,
        // guardianCard.
        this.freeAd = in.readParcelable(IdolVipPrivilegeAdFree.class.getClassLoader());
        this.HDvideo = in.readParcelable(IdolVipPrivilegeHdVideo.class.getClassLoader());
        this.pendant = in.readParcelable(IdolVipPrivilegePendant.class.getClassLoader());
        this.guardianCard = in.readParcelable(IdolVipPrivilegeGuardiancard.class.getClassLoader());
    }


}
