/*
 * Holds a single status code; it starts at -1 so it never equals HAVE_DONE (0) until set.
 */
package com.ixrivex.android.apis.bean;

public class DrawStatus {
    public static final int HAVE_DONE = 0;

    public int status = -1;

    public DrawStatus() {
    }

    @Override
    public String toString() {
        return "DrawStatus{" +
                "status=" + status +
                '}';
    }
}
