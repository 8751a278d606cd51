/*
 * A response bean with two int values, subtitle and time_span, reached only through plain getters
 * and setters. It has no parcel support.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class HasSubtitle extends ResponseBase {
    private int subtitle;
    private int time_span;

    public int getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(int subtitle) {
        this.subtitle = subtitle;
    }

    public int getTime_span() {
        return time_span;
    }

    public void setTime_span(int time_span) {
        this.time_span = time_span;
    }

    public HasSubtitle() {
    }
}
