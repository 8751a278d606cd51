/*
 * Fields are filled by the JSON mapper from the @JsonProperty keys, so the server key, not the
 * Java name, must match; for example, "bind_third" feeds bindThird.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * The reply to binding (or freeing) a phone number; ok 4 means the number is bound to another account, named here.
 */
public class BindPhoneResponse extends ResponseBase {
    private static final long serialVersionUID = 1L;

    /**
     * The reply code is compared as an int, unlike the String ok in the report replies.
     */
    @JsonProperty("ok")
    public int ok;

    @JsonProperty("error_description")
    public String error_description;

    @JsonProperty("bind_third")
    public int bindThird;

    @JsonProperty("bind_idol_num")
    public String bindIdolNum;

    @JsonProperty("bind_nickname")
    public String bindNickname;

    public int getOk() {
        return ok;
    }

    public String getError_description() {
        return error_description;
    }

    public int getBindThird() {
        return bindThird;
    }

    public String getBindIdolNum() {
        return bindIdolNum;
    }

    public String getBindNickname() {
        return bindNickname;
    }

    @Override
    public String toString() {
        return "BindPhoneResponse{" +
                "ok=" + ok +
                ", error_description='" + error_description + '\'' +
                ", bindThird=" + bindThird +
                ", bindIdolNum='" + bindIdolNum + '\'' +
                ", bindNickname='" + bindNickname + '\'' +
                '}';
    }
}
