/*
 * Serializable holder for the three quality addresses. It is filled either through setters or in
 * one step from JSON through the JsonCreator constructor. Its accessors keep the underscore name,
 * as get_super and set_super.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.io.Serializable;

/**
 * The play addresses of one video in its three qualities; "super" is a Java keyword, so the field is _super.
 */
public class Definition implements Serializable {
    /**
     * Fixed id for Java serialization, so a stream written before a field change is still matched
     * to this class.
     */
    private static final long serialVersionUID = 1L;

    private String low;
    private String high;
    private String _super;

    public Definition() {
    }

    @JsonCreator
    public Definition(@JsonProperty("low") String low,
            @JsonProperty("high") String high,
            @JsonProperty("super") String _super) {
        this.low = low;
        this.high = high;
        this._super = _super;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String get_super() {
        return _super;
    }

    public void set_super(String _super) {
        this._super = _super;
    }

    @Override
    public String toString() {
        // Labels the field _super, so the printed text shows the Java name rather than the JSON
        // key.
        return "Definition{" +
                "low='" + low + '\'' +
                ", high='" + high + '\'' +
                ", _super='" + _super + '\'' +
                '}';
    }
}
