/*
 * Gson maps one gift object onto these public fields by their SerializedName keys, so renaming a
 * Java field keeps the JSON key it reads.
 */
package com.ixrivex.android.apis.falloff;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class Gifts extends ResponseBase {

    @SerializedName("desc")
    public String desc;
    /**
     * Arrives as a String, not a number, so callers must parse it before doing arithmetic with it.
     */
    @SerializedName("deduction_fee")
    public String deduction_fee;
    @SerializedName("gift_type")
    public String gift_type;

    @SerializedName("icon")
    public String icon;
    @SerializedName("name")
    public String name;
    @SerializedName("gift_id")
    public String gift_id;
    @SerializedName("gift_id_2")
    public String gift_id_2;
    /**
     * An int, so a missing gift_count key leaves the value at 0.
     */
    @SerializedName("gift_count")
    public int gift_count;
    @SerializedName("time_limit_str")
    public String time_limit_str;
}
