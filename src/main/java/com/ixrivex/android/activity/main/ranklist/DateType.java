/*
 * Period a rank list covers, week or month, where each constant carries the lowercase string that
 * `getDateType` returns.
 */
package com.ixrivex.android.activity.main.ranklist;

public enum DateType {
    week("week"),
    month("month");

    private String DateTypeValue;

    DateType(String value) {
        this.DateTypeValue = value;
    }

    public String getDateType() {
        return DateTypeValue;
    }
}
