/*
 * Holds a start and end offset pair; both default to 0, and neither the constructor nor the
 * setters check that start is at most end or that either is non-negative.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * Start and end offsets of a highlighted span of text.
 */
public class HighlightPosition {
    private int start;
    private int end;

    public HighlightPosition() {
    }

    public HighlightPosition(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    @Override
    public String toString() {
        // Prints the two offsets bare, for example start=3, end=7.
        return "HighlightPosition{" +
                "start=" + start +
                ", end=" + end +
                '}';
    }
}
