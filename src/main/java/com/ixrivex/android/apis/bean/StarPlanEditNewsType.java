/*
 * Holds a news type entry for a selectable list and can be made three ways: by name and value,
 * from JSON with all four values, or from a parcel. checked is a public field that also has a
 * getter and setter, so list code can flip it directly.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One news classification: shown name, value sent to the server, and whether it is checked (1) or not (0); itemType picks the row layout (0 for a plain row).
 */
public class StarPlanEditNewsType implements Parcelable {
    private String name;
    private String value;
    public int checked;
    private int itemType;

    /**
     * Sets only name and value; checked and itemType stay 0.
     */
    public StarPlanEditNewsType(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public StarPlanEditNewsType() {
    }

    /**
     * The full form: each parameter is tagged with its JSON key, and all four fields take their
     * values as given, with no range check on checked or itemType.
     */
    @JsonCreator
    public StarPlanEditNewsType(@JsonProperty("name") String name,
            @JsonProperty("value") String value,
            @JsonProperty("checked") int checked,
            @JsonProperty("itemType") int itemType) {
        this.name = name;
        this.value = value;
        this.checked = checked;
        this.itemType = itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public String toString() {
        // checked and itemType print as bare ints, and name and value in single quotes.
        return "StarPlanEditNewsType{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", checked=" + checked +
                ", itemType=" + itemType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is name, value, checked, itemType; the Parcel constructor reads in this order,
        // so a new field must be added at the same place in both.
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeInt(this.checked);
        dest.writeInt(this.itemType);
    }

    protected StarPlanEditNewsType(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
        this.checked = in.readInt();
        this.itemType = in.readInt();
    }

    public static final Parcelable.Creator<StarPlanEditNewsType> CREATOR = new Parcelable.Creator<StarPlanEditNewsType>() {
        @Override
        public StarPlanEditNewsType createFromParcel(Parcel source) {
            return new StarPlanEditNewsType(source);
        }

        @Override
        public StarPlanEditNewsType[] newArray(int size) {
            return new StarPlanEditNewsType[size];
        }
    };
}
