/*
 * Holds four integer totals and moves them across a Parcel. writeToParcel and the Parcel
 * constructor both use the order rank_star, rank_coin, angle_exp, rank_card. Apart from that, the
 * fields have no behaviour beyond their getters and setters.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskGiftTotal implements Parcelable {
    private int rank_star;
    private int rank_coin;
    //天仙经验值
    private int angle_exp;
    private int rank_card;




    /**
     * Prints all four values for logging, for example TaskGiftTotal{rank_star=3, rank_coin=10,
     * angle_exp=0, rank_card=1}.
     */
    @Override
    public String toString() {
        return "TaskGiftTotal{" +
                "rank_star=" + rank_star +
                ", rank_coin=" + rank_coin +
                ", angle_exp=" + angle_exp +
                ", rank_card=" + rank_card +
                '}';
    }

    public int getRank_star() {
        return rank_star;
    }

    public void setRank_star(int rank_star) {
        this.rank_star = rank_star;
    }

    public int getRank_coin() {
        return rank_coin;
    }

    public void setRank_coin(int rank_coin) {
        this.rank_coin = rank_coin;
    }

    public int getAngle_exp() {
        return angle_exp;
    }

    public void setAngle_exp(int angle_exp) {
        this.angle_exp = angle_exp;
    }

    public int getRank_card() {
        return rank_card;
    }

    public void setRank_card(int rank_card) {
        this.rank_card = rank_card;
    }

    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * Writes four ints in field order. Reordering them here without changing the Parcel
     * constructor would swap values on the way back, for example rank_coin being read into
     * rank_star.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rank_star);
        dest.writeInt(this.rank_coin);
        dest.writeInt(this.angle_exp);
        dest.writeInt(this.rank_card);
    }

    /**
     * All four totals start at 0.
     */
    public TaskGiftTotal() {
    }

    /**
     * Reads the four ints in the same order that writeToParcel wrote them.
     */
    protected TaskGiftTotal(Parcel in) {
        this.rank_star = in.readInt();
        this.rank_coin = in.readInt();
        this.angle_exp = in.readInt();
        this.rank_card = in.readInt();
    }

    public static final Parcelable.Creator<TaskGiftTotal> CREATOR = new Parcelable.Creator<TaskGiftTotal>() {
        @Override
        public TaskGiftTotal createFromParcel(Parcel source) {
            return new TaskGiftTotal(source);
        }

        @Override
        public TaskGiftTotal[] newArray(int size) {
            return new TaskGiftTotal[size];
        }
    };
}
