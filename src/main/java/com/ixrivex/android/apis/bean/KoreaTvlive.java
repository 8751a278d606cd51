/*
 * Extends ResponseBase with a String ok, a source URL, an error message and a long review_time,
 * each behind a plain getter and setter.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class KoreaTvlive extends ResponseBase {


    /**
     * A String here, not an int as in JoinGroup, so callers compare it as text.
     */
    private String ok;
    private String url_source;
    private String error_msg;
    private long review_time;

    public String getOk() {
        return ok;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public String getUrl_source() {
        return url_source;
    }

    public void setUrl_source(String url_source) {
        this.url_source = url_source;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }


    public long getReview_time() {
        return review_time;
    }

    public void setReview_time(long review_time) {
        this.review_time = review_time;
    }
}
