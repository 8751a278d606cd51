/*
 * A server reply whose public fields are filled by the framework's JSON mapping through the
 * @JsonProperty keys; the getters return those same fields and toString is for logging.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.AppNotice;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * The newest client version the server offers, and the notices to show.
 */
public class AppUpdateState extends ResponseBase {
    private static final long serialVersionUID = 1L;

    @JsonProperty("version")
    public String version;

    /**
     * Kept as a String, so it has to be parsed before it can be compared numerically with an
     * installed version code.
     */
    @JsonProperty("version_code")
    public String version_code;

    @JsonProperty("force_update")
    public int force_update;

    @JsonProperty("url")
    public String url;

    @JsonProperty("md5")
    public String md5;

    @JsonProperty("desc")
    public String desc;

    /**
     * May be null; Arrays.toString then prints "null" instead of throwing.
     */
    @JsonProperty("list")
    public AppNotice[] list;

    public String getVersion() {
        return version;
    }

    public String getVersion_code() {
        return version_code;
    }

    public int getForce_update() {
        return force_update;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the array itself, not a copy, so changes a caller makes to it are seen by every
     * holder.
     */
    public AppNotice[] getList() {
        return list;
    }

    @Override
    public String toString() {
        return "AppUpdateState{" +
                "version='" + version + '\'' +
                ", version_code='" + version_code + '\'' +
                ", force_update=" + force_update +
                ", url='" + url + '\'' +
                ", md5='" + md5 + '\'' +
                ", desc='" + desc + '\'' +
                ", list=" + java.util.Arrays.toString(list) +
                '}';
    }
}
