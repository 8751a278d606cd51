/*
 * Response for the firework page: the posts in express_list, the balances in diamond and the price
 * options in price_list, each read from the JSON key named on it.
 */
package com.ixrivex.android.activity.main.firework.data;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class FireworkListResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    @JsonProperty("express_list")
    public Firework[] express_list;

    @JsonProperty("diamond")
    public FireworkDiamond diamond;

    @JsonProperty("price_list")
    public FireworkPrice[] price_list;

    @Override
    public String toString() {
        // Arrays.toString prints null for a missing array instead of throwing, so this works on
        // partial responses.
        return "FireworkListResponse{" +
                "express_list=" + Arrays.toString(express_list) +
                ", diamond=" + diamond +
                ", price_list=" + Arrays.toString(price_list) +
                '}';
    }
}
