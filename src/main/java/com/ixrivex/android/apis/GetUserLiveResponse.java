/*
 * Maps a live-user reply onto three private fields bound by @JsonProperty, which are read and
 * changed through plain getters and setters.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetUserLiveResponse extends ResponseBase {
    @JsonProperty("_id")
    private String _id;

    @JsonProperty("title")
    private String title;

    /**
     * An int status code from "live_status"; its meanings aren't defined here, and it holds 0
     * until something sets it.
     */
    @JsonProperty("live_status")
    private int live_status;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }
}
