package com.ixrivex.android.ezpermission;

/**
 * Outcome of one runtime permission request.
 */
public enum GrantResult {

    GRANT(0),
    DENIED(-1);

    private final int value;

    GrantResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
