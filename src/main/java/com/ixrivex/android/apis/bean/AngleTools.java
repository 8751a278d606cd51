/*
 * Holds ten double fields, from steal_percent to level_card, with plain getters and setters and no
 * checks on the values. It lets them pass between Android components as a Parcelable.
 * writeToParcel writes the ten values in declaration order, and the Parcel constructor reads them
 * back in that same order. That shared order is the only thing tying the two methods together.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AngleTools implements Parcelable {

    /**
     * Every field is a double, even steal_times and level_card, and each starts at 0.0 until a
     * setter runs.
     */
    private double steal_percent;
    private double copper_gloves;
    private double silver_gloves;
    private double gold_gloves;
    private double platinum_gloves;
    private double strong_guard_card;
    private double steal_times;
    private double see_eye;
    private double selected_steal;
    private double level_card;

    public double getSteal_percent() {
        return steal_percent;
    }

    public void setSteal_percent(double steal_percent) {
        this.steal_percent = steal_percent;
    }

    public double getCopper_gloves() {
        return copper_gloves;
    }

    public void setCopper_gloves(double copper_gloves) {
        this.copper_gloves = copper_gloves;
    }

    public double getSilver_gloves() {
        return silver_gloves;
    }

    public void setSilver_gloves(double silver_gloves) {
        this.silver_gloves = silver_gloves;
    }

    public double getGold_gloves() {
        return gold_gloves;
    }

    public void setGold_gloves(double gold_gloves) {
        this.gold_gloves = gold_gloves;
    }

    public double getPlatinum_gloves() {
        return platinum_gloves;
    }

    public void setPlatinum_gloves(double platinum_gloves) {
        this.platinum_gloves = platinum_gloves;
    }

    public double getStrong_guard_card() {
        return strong_guard_card;
    }

    public void setStrong_guard_card(double strong_guard_card) {
        this.strong_guard_card = strong_guard_card;
    }

    public double getSteal_times() {
        return steal_times;
    }

    public void setSteal_times(double steal_times) {
        this.steal_times = steal_times;
    }

    public double getSee_eye() {
        return see_eye;
    }

    public void setSee_eye(double see_eye) {
        this.see_eye = see_eye;
    }

    public double getSelected_steal() {
        return selected_steal;
    }

    public void setSelected_steal(double selected_steal) {
        this.selected_steal = selected_steal;
    }

    public double getLevel_card() {
        return level_card;
    }

    public void setLevel_card(double level_card) {
        this.level_card = level_card;
    }

    /**
     * CREATOR is the static field Android uses to rebuild AngleTools from a Parcel; newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<AngleTools> CREATOR = new Creator<AngleTools>() {
        @Override
        public AngleTools createFromParcel(Parcel in) {
            return new AngleTools(in);
        }

        @Override
        public AngleTools[] newArray(int size) {
            return new AngleTools[size];
        }
    };



    /**
     * No-arg constructor for building the object field by field; all ten values start at 0.0.
     */
    public AngleTools() {

    }

    /**
     * Returns 0 because nothing written is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ten writeDouble calls in field order, matched by ten readDouble calls in the constructor
     * below. If one side alone swapped two lines, the values would trade places. For example,
     * gold_gloves would come back in silver_gloves.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.steal_percent);
        dest.writeDouble(this.copper_gloves);
        dest.writeDouble(this.silver_gloves);
        dest.writeDouble(this.gold_gloves);
        dest.writeDouble(this.platinum_gloves);
        dest.writeDouble(this.strong_guard_card);
        dest.writeDouble(this.steal_times);
        dest.writeDouble(this.see_eye);
        dest.writeDouble(this.selected_steal);
        dest.writeDouble(this.level_card);
    }

    /**
     * Must mirror writeToParcel value for value, since a Parcel of doubles carries no field names.
     */
    protected AngleTools(Parcel in) {
        this.steal_percent = in.readDouble();
        this.copper_gloves = in.readDouble();
        this.silver_gloves = in.readDouble();
        this.gold_gloves = in.readDouble();
        this.platinum_gloves = in.readDouble();
        this.strong_guard_card = in.readDouble();
        this.steal_times = in.readDouble();
        this.see_eye = in.readDouble();
        this.selected_steal = in.readDouble();
        this.level_card = in.readDouble();
    }

    /**
     * Prints all ten values in declaration order.
     */
    @Override
    public String toString() {
        return "AngleTools{" +
                "steal_percent=" + steal_percent +
                ", copper_gloves=" + copper_gloves +
                ", silver_gloves=" + silver_gloves +
                ", gold_gloves=" + gold_gloves +
                ", platinum_gloves=" + platinum_gloves +
                ", strong_guard_card=" + strong_guard_card +
                ", steal_times=" + steal_times +
                ", see_eye=" + see_eye +
                ", selected_steal=" + selected_steal +
                ", level_card=" + level_card +
                '}';
    }
}
