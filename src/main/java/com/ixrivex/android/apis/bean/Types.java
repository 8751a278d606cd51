/*
 * Pairs a guide-list tab name with a checked flag. The one-argument constructor sets only the
 * type, so checked stays false until setChecked is called. The empty constructor leaves type null.
 */
package com.ixrivex.android.apis.bean;

/**
 * One tab of the idol guide lists and whether it is chosen.
 */
public class Types {
    private String type;
    private boolean checked;

    public Types(String type) {
        this.type = type;
    }

    public Types() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        return "Types{" +
                "type='" + type + '\'' +
                ", checked=" + checked +
                '}';
    }
}
