/*
 * Keeps one content count entry as four strings and also builds a StarPlanContentCountLastData
 * from _id and public_time. That derived object is made in the JSON constructor and again in the
 * Parcel constructor, but it is never written to the parcel itself; it is rebuilt from the two
 * strings when the entry is read back.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * Count of one kind of plan content (type 1..4) with the latest item's id and time.
 */
public class StarPlanContentCountItem implements Parcelable {
    /**
     * Public and also reachable through getType and setType, so code may change it either way; the
     * same holds for count.
     */
    public String type;
    public String count;
    private String _id;
    private String public_time;
    /**
     * The latest item's id and time, as MainPlanDetail reads them.
     */
    public StarPlanContentCountLastData starPlanContentCountLastData;

    /**
     * Leaves starPlanContentCountLastData null, as well as all four strings.
     */
    public StarPlanContentCountItem() {
    }

    @JsonCreator
    public StarPlanContentCountItem(@JsonProperty("type") String type,
            @JsonProperty("count") String count,
            @JsonProperty("_id") String _id,
            @JsonProperty("public_time") String public_time) {
        this.type = type;
        this.count = count;
        this._id = _id;
        this.public_time = public_time;
        // Made from the same two arguments that were just stored in _id and public_time.
        this.starPlanContentCountLastData = new StarPlanContentCountLastData(_id, public_time);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        // Updates only _id; starPlanContentCountLastData keeps the values it was built with, and
        // setPublic_time behaves the same way.
        this._id = _id;
    }

    public String getPublic_time() {
        return public_time;
    }

    public void setPublic_time(String public_time) {
        this.public_time = public_time;
    }

    @Override
    public String toString() {
        return "StarPlanContentCountItem{" +
                "type='" + type + '\'' +
                ", count='" + count + '\'' +
                ", _id='" + _id + '\'' +
                ", public_time='" + public_time + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.count);
        dest.writeString(this._id);
        // Four strings in the order type, count, _id, public_time; the derived object is left out
        // because the reader rebuilds it.
        dest.writeString(this.public_time);
    }

    protected StarPlanContentCountItem(Parcel in) {
        this.type = in.readString();
        this.count = in.readString();
        this._id = in.readString();
        this.public_time = in.readString();
        // Rebuilt after _id and public_time are read, so this line must stay below those two
        // reads.
        this.starPlanContentCountLastData = new StarPlanContentCountLastData(_id, public_time);
    }

    public static final Parcelable.Creator<StarPlanContentCountItem> CREATOR = new Parcelable.Creator<StarPlanContentCountItem>() {
        @Override
        public StarPlanContentCountItem createFromParcel(Parcel source) {
            return new StarPlanContentCountItem(source);
        }

        @Override
        public StarPlanContentCountItem[] newArray(int size) {
            return new StarPlanContentCountItem[size];
        }
    };
}
