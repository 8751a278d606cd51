/*
 * One price option parsed from JSON: a coin amount and a type, both kept as strings, so callers
 * must convert coin before doing arithmetic.
 */
package com.ixrivex.android.activity.main.firework.data;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class FireworkPrice extends ResponseBase {
    private static final long serialVersionUID = 1L;

    @JsonProperty("coin")
    public String coin;

    @JsonProperty("type")
    public String type;

    @Override
    public String toString() {
        return "FireworkPrice{" +
                "coin='" + coin + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
