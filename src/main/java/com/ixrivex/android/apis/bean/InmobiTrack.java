/*
 * Groups eight tracking link strings, one for each video playback event from start through resume,
 * in one Serializable object. The annotated constructor takes all eight in one call, each
 * parameter tagged with its JSON key by JsonProperty, while the no-arg constructor leaves every
 * link null for the setters to fill. Nothing here fires the links; callers read them through the
 * getters.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.io.Serializable;

/**
 * The tracking links of a video ad, one per playback event.
 */
public class InmobiTrack implements Serializable {
    /**
     * Each link is null until it is set, so code that reads a getter has to handle null for events
     * that were never filled.
     */
    private String start;
    private String creativeView;
    private String firstQuartile;
    private String midPoint;
    private String thirdQuartile;
    private String complete;
    private String pause;
    private String resume;

    public InmobiTrack() {
    }

    /**
     * Parameter order follows the field order; adding an event means adding a field, a tagged
     * parameter, a getter and setter, and a toString part.
     */
    @JsonCreator
    public InmobiTrack(@JsonProperty("start") String start,
            @JsonProperty("creativeView") String creativeView,
            @JsonProperty("firstQuartile") String firstQuartile,
            @JsonProperty("midPoint") String midPoint,
            @JsonProperty("thirdQuartile") String thirdQuartile,
            @JsonProperty("complete") String complete,
            @JsonProperty("pause") String pause,
            @JsonProperty("resume") String resume) {
        // Stores each argument as given, with no null check and no URL check.
        this.start = start;
        this.creativeView = creativeView;
        this.firstQuartile = firstQuartile;
        this.midPoint = midPoint;
        this.thirdQuartile = thirdQuartile;
        this.complete = complete;
        this.pause = pause;
        this.resume = resume;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getCreativeView() {
        return creativeView;
    }

    public void setCreativeView(String creativeView) {
        this.creativeView = creativeView;
    }

    public String getFirstQuartile() {
        return firstQuartile;
    }

    public void setFirstQuartile(String firstQuartile) {
        this.firstQuartile = firstQuartile;
    }

    public String getMidPoint() {
        return midPoint;
    }

    public void setMidPoint(String midPoint) {
        this.midPoint = midPoint;
    }

    public String getThirdQuartile() {
        return thirdQuartile;
    }

    public void setThirdQuartile(String thirdQuartile) {
        this.thirdQuartile = thirdQuartile;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public String getPause() {
        return pause;
    }

    public void setPause(String pause) {
        this.pause = pause;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    @Override
    public String toString() {
        // Prints every link in single quotes in field order, with unset links shown as 'null'.
        return "InmobiTrack{" +
                "start='" + start + '\'' +
                ", creativeView='" + creativeView + '\'' +
                ", firstQuartile='" + firstQuartile + '\'' +
                ", midPoint='" + midPoint + '\'' +
                ", thirdQuartile='" + thirdQuartile + '\'' +
                ", complete='" + complete + '\'' +
                ", pause='" + pause + '\'' +
                ", resume='" + resume + '\'' +
                '}';
    }
}
