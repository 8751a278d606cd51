/*
 * Holds the decoded details of one live: status, id, action, description, a numeric type with its
 * display text, an image, a flag, a station string, the live items and two time strings. Each
 * comes from its own JSON key into a public field with a plain getter, and toString prints every
 * field, using Arrays.toString for live.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.LiveItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One live of a star's plan, with its live items.
 */
public class StarliveSingleResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    @JsonProperty("ok")
    public String ok;

    /**
     * The JSON key keeps its leading underscore, so renaming the field must not change the key.
     */
    @JsonProperty("_id")
    public String _id;

    @JsonProperty("action")
    public String action;

    @JsonProperty("desc")
    public String desc;

    /**
     * type is an int, while type_cn carries its display text; the two are separate keys and
     * nothing here keeps them consistent.
     */
    @JsonProperty("type")
    public int type;

    @JsonProperty("type_cn")
    public String type_cn;

    @JsonProperty("img")
    public String img;

    /**
     * This is an int read from the key spelled "islving", so keep the key exactly as it is if the
     * field is renamed.
     */
    @JsonProperty("islving")
    public int islving;

    @JsonProperty("public_station")
    public String public_station;

    /**
     * An array of LiveItem that is null when the key is missing.
     */
    @JsonProperty("live")
    public LiveItem[] live;

    @JsonProperty("xbegintime")
    public String xbegintime;

    @JsonProperty("xdate")
    public String xdate;

    public String getOk() {
        return ok;
    }

    public String get_id() {
        return _id;
    }

    public String getAction() {
        return action;
    }

    public String getDesc() {
        return desc;
    }

    public int getType() {
        return type;
    }

    public String getType_cn() {
        return type_cn;
    }

    public String getImg() {
        return img;
    }

    public int getIslving() {
        return islving;
    }

    public String getPublic_station() {
        return public_station;
    }

    /**
     * Returns the decoded array itself, so changes to it show in this response.
     */
    public LiveItem[] getLive() {
        return live;
    }

    public String getXbegintime() {
        return xbegintime;
    }

    public String getXdate() {
        return xdate;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numeric ones are not, and a missing live
        // array prints as "null".
        return "StarliveSingleResponse{" +
                "ok='" + ok + '\'' +
                ", _id='" + _id + '\'' +
                ", action='" + action + '\'' +
                ", desc='" + desc + '\'' +
                ", type=" + type +
                ", type_cn='" + type_cn + '\'' +
                ", img='" + img + '\'' +
                ", islving=" + islving +
                ", public_station='" + public_station + '\'' +
                ", live=" + java.util.Arrays.toString(live) +
                ", xbegintime='" + xbegintime + '\'' +
                ", xdate='" + xdate + '\'' +
                '}';
    }
}
