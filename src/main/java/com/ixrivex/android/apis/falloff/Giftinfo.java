/*
 * Gson fills _id and the gifts array from the reply, turning each array element into a Gifts
 * object; a missing gifts key leaves the list null.
 */
package com.ixrivex.android.apis.falloff;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

public class Giftinfo extends ResponseBase {

    @SerializedName("_id")
    public String _id;
    @SerializedName("gifts")
    public List<Gifts> gifts;
}
