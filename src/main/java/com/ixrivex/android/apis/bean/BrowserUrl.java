/*
 * Plain holder for one history entry. It is built either empty and filled through setters, or in
 * one step from JSON through the JsonCreator constructor, keyed by type and url.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * One page of the in-app browser's history: its address and how it was opened (0, 1 or 2).
 */
public class BrowserUrl {
    /**
     * Stored as given; neither the constructor nor the setter checks its range.
     */
    private int type;
    private String url;

    public BrowserUrl() {
    }

    @JsonCreator
    public BrowserUrl(@JsonProperty("type") int type,
            @JsonProperty("url") String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // url is quoted and type is not, so a null url prints as 'null' inside quotes.
        return "BrowserUrl{" +
                "type=" + type +
                ", url='" + url + '\'' +
                '}';
    }
}
