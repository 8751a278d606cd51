/*
 * Response body holding two balances as strings, diamond and magic_bean, each filled from the JSON
 * key of the same name; toString prints both on one line.
 */
package com.ixrivex.android.activity.main.firework.data;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class FireworkDiamond extends ResponseBase {
    private static final long serialVersionUID = 1L;

    @JsonProperty("diamond")
    public String diamond;

    @JsonProperty("magic_bean")
    public String magic_bean;

    @Override
    public String toString() {
        return "FireworkDiamond{" +
                "diamond='" + diamond + '\'' +
                ", magic_bean='" + magic_bean + '\'' +
                '}';
    }
}
