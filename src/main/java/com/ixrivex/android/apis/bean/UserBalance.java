/*
 * Carries four balance values, each kept as a String, and lets them pass between Android
 * components as a Parcelable. writeToParcel writes coin, star, card and bubble in that order.
 * CREATOR restores each instance through the protected Parcel constructor, which reads them back
 * in the same order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBalance implements Parcelable {

    private String coin;

    private String star;

    private String card;

    private String bubble;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getBubble() {
        return bubble;
    }

    public void setBubble(String bubble) {
        this.bubble = bubble;
    }

    @Override
    public String toString() {
        return "UserBalance{" +
                "coin='" + coin + '\'' +
                ", star='" + star + '\'' +
                ", card='" + card + '\'' +
                ", bubble='" + bubble + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coin);
        dest.writeString(this.star);
        dest.writeString(this.card);
        dest.writeString(this.bubble);
    }

    public UserBalance() {
    }

    /**
     * Must read the four strings in the order writeToParcel writes them. readString returns null
     * for a field that was written as null, so unset values survive the round trip.
     */
    protected UserBalance(Parcel in) {
        this.coin = in.readString();
        this.star = in.readString();
        this.card = in.readString();
        this.bubble = in.readString();
    }

    public static final Parcelable.Creator<UserBalance> CREATOR = new Parcelable.Creator<UserBalance>() {
        @Override
        public UserBalance createFromParcel(Parcel source) {
            return new UserBalance(source);
        }

        @Override
        public UserBalance[] newArray(int size) {
            return new UserBalance[size];
        }
    };
}
